/*
 * Declares an empty final class with no fields or methods.
 */
package com.garberix.util;

public final class AppConstants {
}
