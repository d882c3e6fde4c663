package sm.booster.coolermaster;

import android.util.Log;

/**
 * Logs an uncaught exception, reports it to analytics, then passes it to the previous handler.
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
        // The report goes first, as the previous handler may end the process. This assumes a
        // previous handler existed; a null one throws here, after the report.
        app.reportException(throwable);
        defaultHandler.uncaughtException(thread, throwable);
    }
}
