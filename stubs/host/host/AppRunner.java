// Stand-in for the device that hosts the app (Robolectric here): starts the backend stand-in,
// signs a seeded student in through the app's own login calls, launches the launcher activity,
// follows each activity the app starts, and shows each screen as text and as a PNG.
package host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import io.ralsavio.job.StudentApplication;
import io.ralsavio.job.data.session.StudentSession;
import io.ralsavio.job.domain.interactor.Interactor;
import io.ralsavio.job.ui.splash.view.RoutingActivity;

import static org.robolectric.Shadows.shadowOf;

public class AppRunner {

    public final Backend backend;
    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public AppRunner(Backend backend) throws IOException {
        this.backend = backend;
        backend.start();
        // Frames run as the clock moves (see idle()), so the app's endless animations can't hold
        // the main thread.
        ShadowChoreographer.setPaused(true);
        freshDevice();
    }

    /** The app's session objects outlive one test's application: start each run signed out. */
    private static void freshDevice() {
        Thread reset = new Thread(StudentSession.INSTANCE::clean);
        reset.start();
        try {
            reset.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        idle();
    }

    /** Signs in as the app's login screen does: a code is sent, then exchanged for a token. */
    public void signIn(String email) {
        Interactor interactor = StudentApplication.getInstance().mInteractor;
        interactor.getLoginInteractor().resetMailStudentPassword(email).blockingGet();
        JsonArray outbox = backend.array("outbox");
        String code = outbox.get(outbox.size() - 1).getAsJsonObject().get("code").getAsString();
        interactor.getLoginInteractor().login(email, code, "student").blockingGet();
        interactor.getUserInteractor().getUserFromNetwork().blockingGet();
    }

    /** Launches the launcher activity and follows the app to the screen it settles on. */
    public Activity launch() {
        return start(RoutingActivity.class, null);
    }

    public <A extends Activity> Activity start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return follow(controller.get());
    }

    /** Lets the app's work run, then opens each activity it started, until none is started. */
    @SuppressWarnings("unchecked")
    public Activity follow(Activity current) {
        for (int hop = 0; hop < 20; hop++) {
            Intent next = waitForStart();
            if (next == null) return current;
            ActivityController<Activity> controller;
            try {
                Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
                controller = Robolectric.buildActivity(type, next).setup();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            started.add(controller);
            current = controller.get();
        }
        return current;
    }

    private Intent waitForStart() {
        long end = System.currentTimeMillis() + 8000;
        int quiet = 0;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            if (++quiet > 40) return null;
            sleep(50);
        }
        return null;
    }

    /**
     * Runs what is posted to the main thread and a few frames, giving background work time to
     * post its results.
     */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The activity, its fragments and the texts shown, as a person would read them. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("screen: " + activity.getClass().getSimpleName() + "\n");
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                describeFragment(f, "  ", out);
            }
        }
        List<String> texts = new ArrayList<>();
        for (View window : windows(activity)) collectShownTexts(window, texts);
        out.append("  texts: ").append(texts).append("\n");
        return out.toString();
    }

    /** The activity's window, then the shown windows it opened over it (dialogs, bottom sheets). */
    @SuppressWarnings("unchecked")
    public static List<View> windows(Activity activity) {
        List<View> out = new ArrayList<>();
        out.add(activity.getWindow().getDecorView());
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (View v : new ArrayList<>((List<View>) views.get(global))) {
                if (!out.contains(v) && v.isShown() && activityOf(v.getContext()) == activity) out.add(v);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static Activity activityOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void describeFragment(Fragment f, String indent, StringBuilder out) {
        if (!f.isVisible()) return;
        out.append(indent).append("fragment: ").append(f.getClass().getSimpleName()).append("\n");
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            describeFragment(child, indent + "  ", out);
        }
    }

    public static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    /** The texts a person sees: shown and at least partly on the screen (not on a page aside). */
    private static void collectShownTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectShownTexts(group.getChildAt(i), texts);
        }
    }

    /**
     * Draws the activity's window, and the windows shown over it (dialogs, bottom sheets), each at
     * its place, into a PNG file of the screen's size (robolectric.properties' qualifiers).
     */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows(activity)) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
