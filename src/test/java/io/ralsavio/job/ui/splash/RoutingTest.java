/*
 * Checks which activity the app opens first for each kind of seeded student. Each test builds an
 * AppRunner over a Backend seeded from a JSON file or an edited seed, and signs in where the seed
 * calls for it. It then launches the app and compares the class of the activity that opens. The
 * shared field app holds the runner, so every test must assign it before the @After method stops
 * its backend.
 */
package io.ralsavio.job.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Path;
import java.security.Permission;

import backend.Backend;
import kotlin.Unit;
import host.AppRunner;
import io.ralsavio.job.R;
import io.ralsavio.job.StudentApplication;
import io.ralsavio.job.data.session.StudentSession;
import io.ralsavio.job.ui.login.view.LoginActivity;
import io.ralsavio.job.ui.navigation.view.NavigationActivity;
import io.ralsavio.job.ui.onboarding.main.view.OnboardingActivity;
import io.ralsavio.job.ui.signup.main.view.SignupActivity;
import io.ralsavio.job.ui.splash.view.RoutingActivity;

/** The start path: RoutingActivity sends each student to the screen their state calls for. */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {

    /**
     * Assigned by launch or directly by a test, and read by stop() after each test.
     */
    private AppRunner app;

    /**
     * The seed name is resolved under the seeds folder of the working directory.
     */
    private Activity launch(String seed) throws Exception {
        app = new AppRunner(new Backend(Path.of("seeds", seed)));
        // A seed with a top-level session string is signed in with that string; without one, the
        // app starts with no one signed in.
        if (app.backend.state.has("session")) app.signIn(app.backend.state.get("session").getAsString());
        return app.launch();
    }

    @After
    public void stop() {
        // Backend.stop only stops a server that was started.
        app.backend.stop();
    }

    @Test
    public void withoutSessionTheLoginScreenOpens() throws Exception {
        assertEquals(LoginActivity.class, launch("empty.json").getClass());
    }

    @Test
    public void approvedStudentReachesTheMainShell() throws Exception {
        assertEquals(NavigationActivity.class, launch("approved.json").getClass());
    }

    @Test
    public void studentInSignupReachesTheSignupFlow() throws Exception {
        assertEquals(SignupActivity.class, launch("signup.json").getClass());
    }

    // The backend can't be reached at the start; the app routes on the student it stored.
    @Test
    public void backendDownRoutesOnTheStoredStudent() throws Exception {
        // approvedSeed edits the first account's user; a Java lambda must return Unit.INSTANCE to
        // fit the Kotlin function type.
        app = new AppRunner(new Backend(TestKit.INSTANCE.approvedSeed((seed, user) -> {
            user.addProperty("sub_status", "approved_proof_needed");
            return Unit.INSTANCE;
        })));
        app.signIn("lea.martin@example.org");
        // Sign-in happens first, so the student is stored locally; only then is the server
        // stopped, so the launch cannot reach it.
        app.backend.stop();

        assertEquals(OnboardingActivity.class, app.launch().getClass());
    }

    // Room can't read the stored user; the reset deletes the database and restarts the app.
    @Test
    public void corruptedDatabaseIsResetAndTheAppRestartsToLogin() throws Exception {
        app = new AppRunner(new Backend(Path.of("seeds", "approved.json")));
        app.signIn("lea.martin@example.org");
        StudentApplication application = StudentApplication.getInstance();
        File file = application.getDatabasePath("student.db");
        // Room's connection is closed first, so the raw connection below is the only one writing
        // the file.
        application.appDatabase.close();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Room compares this hash with the one its schema was built with, so the mismatch makes
        // its next open fail.
        db.execSQL("UPDATE room_master_table SET identity_hash = 'corrupted'");
        db.close();

        Activity splash = app.launch();
        TestKit.INSTANCE.waitUntil("the database error", () -> TestKit.INSTANCE.texts(splash).contains("Error database title"));
        // The restart ends the process, which the test's JVM must survive.
        System.setSecurityManager(new SecurityManager() {
            // An empty check lets every other permission through, including the
            // setSecurityManager(null) in the finally block.
            @Override public void checkPermission(Permission permission) {}
            // System.exit now throws instead of ending the JVM; the exception unwinds through the
            // click and reaches assertThrows.
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            assertThrows(SecurityException.class, () -> TestKit.INSTANCE.tap(splash.findViewById(R.id.snack_message_container)));
        } finally {
            // Restored even when the assertion fails, so later tests run without this manager.
            System.setSecurityManager(null);
        }

        // The restart intent is recorded before exit is called, so it is still queued after the
        // exception.
        Intent restart = shadowOf(application).getNextStartedActivity();
        assertEquals(RoutingActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The reset deleted the corrupted file, so the next launch creates an empty database.
        assertFalse(file.exists());
        // The new process has no user in memory; it reads the new, empty database.
        StudentSession.INSTANCE.setCurrentUser(null);
        assertEquals(LoginActivity.class, app.launch().getClass());
    }
}
