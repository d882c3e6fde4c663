/*
 * Holds one integer constant, dataBinding, kept as a static final field.
 */
package com.app.resources;

public final class BindingIds {
    public static final int dataBinding = 2131623941;
}
