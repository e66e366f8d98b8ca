// Stand-in for the device's crash reporting: a background thread's uncaught exception is printed
// (the app's analytics SDK hands it on to this default handler) instead of ending the test JVM.
package host;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class CrashReporter extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("App crash in " + thread.getName() + ":");
            error.printStackTrace();
        });
    }
}
