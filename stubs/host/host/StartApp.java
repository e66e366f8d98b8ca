// Stand-in for the device: README's start command runs this. It starts the backend stand-in
// seeded from the JSON file named by -Dseed, signs in the seed's "session" student if there is
// one, launches the app and prints each screen it reaches, with a PNG of each in target/screens.
package host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Path;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = new Backend(Path.of(System.getProperty("seed", "seeds/empty.json")));
        AppRunner runner = new AppRunner(backend);
        if (backend.state.has("session")) runner.signIn(backend.state.get("session").getAsString());
        runner.launch();
        int n = 0;
        for (var controller : runner.started) {
            Activity activity = controller.get();
            System.out.print(AppRunner.describe(activity));
            File png = new File("target/screens/" + (++n) + "-" + activity.getClass().getSimpleName() + ".png");
            AppRunner.screenshot(activity, png);
            System.out.println("  picture: " + png);
        }
        backend.stop();
    }
}
