/*
 * Stand-in for a play-services internal (outside code that can't be had here): what an ad fetch
 * is asked for.
 */
package com.google.android.gms.ads.internal.request;

public class AdRequestInfoParcel {
}
