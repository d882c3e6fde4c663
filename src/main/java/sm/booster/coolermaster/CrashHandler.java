package sm.booster.coolermaster;

import android.util.Log;

/**
 * Logs an uncaught exception, passes it to the previous handler, then reports it to analytics.
 */
class CrashHandler implements Thread.UncaughtExceptionHandler {

    final App app;
    final Thread.UncaughtExceptionHandler defaultHandler;

    CrashHandler(App app, Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler) {
        this.app = app;
        defaultHandler = defaultUncaughtExceptionHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("Error", String.valueOf(throwable.getMessage()));
        // The previous handler runs before the report, so if it ends the process the report is
        // never sent. This also assumes a previous handler existed; a null one throws here.
        defaultHandler.uncaughtException(thread, throwable);
        app.reportException(throwable);
    }
}
