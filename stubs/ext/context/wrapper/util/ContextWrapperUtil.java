/*
 * Stand-in for the context wrapper library (outside code that can't be had here): wraps an
 * activity's base context before the activity uses it.
 */
package ext.context.wrapper.util;

import android.content.Context;
import android.content.ContextWrapper;

public final class ContextWrapperUtil {
    public static Context wrap(Context base) {
        return new ContextWrapper(base);
    }
}
