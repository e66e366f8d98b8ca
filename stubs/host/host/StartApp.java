// Stand-in for the device: README's start command runs this. It starts the backend stand-in
// seeded from the JSON file named by -Dseed, signs in the seed's "session" student if there is
// one, launches the app and prints each screen it reaches, with a PNG of each in target/screens;
// in the main shell, each tab of the bottom navigation, tapped.
package host;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.navigation.NavigationBarItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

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
        Activity last = null;
        for (var controller : runner.started) {
            last = controller.get();
            show(last, (++n) + "-" + last.getClass().getSimpleName());
        }
        // The main shell: each tab of its bottom navigation, tapped as a person would, once the
        // sheets shown over it are closed with the back key.
        List<View> tabs = new ArrayList<>();
        if (last != null) collect(last.getWindow().getDecorView(), NavigationBarItemView.class, tabs);
        for (int k = 0; k < 3 && !tabs.isEmpty() && AppRunner.windows(last).size() > 1; k++) {
            List<View> windows = AppRunner.windows(last);
            View top = windows.get(windows.size() - 1);
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            for (int i = 0; i < 10; i++) AppRunner.idle();
        }
        for (int i = 0; i < tabs.size(); i++) {
            tap(tabs.get(i));
            for (int k = 0; k < 20; k++) AppRunner.idle();
            show(last, (++n) + "-" + last.getClass().getSimpleName() + "-tab" + (i + 1));
        }
        backend.stop();
    }

    private static void show(Activity activity, String name) throws Exception {
        System.out.print(AppRunner.describe(activity));
        File png = new File("target/screens/" + name + ".png");
        AppRunner.screenshot(activity, png);
        System.out.println("  picture: " + png);
    }

    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    /** A touch at the view's centre, sent through its window. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRunner.idle();
    }
}
