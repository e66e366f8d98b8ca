package io.ralsavio.job.ui.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;

import backend.Backend;
import host.AppRunner;
import io.ralsavio.job.ui.login.view.LoginActivity;
import io.ralsavio.job.ui.navigation.view.NavigationActivity;
import io.ralsavio.job.ui.signup.main.view.SignupActivity;

/** The start path: RoutingActivity sends each student to the screen their state calls for. */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {

    private AppRunner app;

    private Activity launch(String seed) throws Exception {
        app = new AppRunner(new Backend(Path.of("seeds", seed)));
        if (app.backend.state.has("session")) app.signIn(app.backend.state.get("session").getAsString());
        return app.launch();
    }

    @After
    public void stop() {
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
}
