/*
 * Stand-in for Google Analytics (a service that can't be had here): describes an exception for an
 * exception hit, as "Type (@Class:method:line) {thread}" from the root cause's top frame.
 */
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.Collection;

public class StandardExceptionParser {

    /**
     * Ignores additionalPackages; the real parser picks frames by them.
     */
    public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
    }

    public String getDescription(String threadName, Throwable throwable) {
        Throwable cause = throwable;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        StackTraceElement[] frames = cause.getStackTrace();
        String where = frames.length == 0 ? ""
                : " (@" + frames[0].getClassName() + ":" + frames[0].getMethodName() + ":" + frames[0].getLineNumber() + ")";
        return cause.getClass().getSimpleName() + where + " {" + threadName + "}";
    }
}
