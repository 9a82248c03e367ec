/*
 * Gives the Robolectric tests one way to bring up the app. start() must run before anything reads
 * the base URL settings: it starts the ApiServer and GifServer once per JVM, writes their URLs
 * into default shared preferences and registers the two content providers. settle and idleFor
 * drive the paused main looper, so callbacks posted from background threads and delayed runnables
 * actually run. nextStarted pops intents the app started, and the launch overloads turn such an
 * intent into a resumed activity. keyboardFor attaches a CustomKeyboard to a focused EditText by
 * writing its private fields, and save renders any view tree to a PNG.
 */
package eldavo.effects.hdcamera.photoeffects.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.startup.InitializationProvider;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;

import standin.ApiServer;
import standin.GifServer;

/**
 * The app in its host, for the start commands and the tests: the stand-in servers with the app's
 * settings pointed at them, the manifest's providers (Robolectric creates none), the main looper
 * run until the network answers, the next screen an activity started, and screens saved as PNG.
 */
public final class Host {
    /**
     * Static so both servers outlive a single test; start() checks only api, so api and gif are
     * always set together.
     */
    public static ApiServer api;
    public static GifServer gif;

    /** Starts both stand-in servers (once per JVM) and points the app's base URL settings at them. */
    public static void start() {
        // Only the servers are guarded: the preferences and providers below are written on every
        // call, because Robolectric gives each test a fresh application and fresh preferences.
        if (api == null) {
            api = ApiServer.start();
            gif = GifServer.start();
        }
        // commit() writes synchronously, so the URLs are already readable by any activity or
        // service built after this returns.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("api_base_url", api.baseUrl())
                .putString("gif_base_url", gif.baseUrl())
                .commit();
        // setupContentProvider creates and attaches the provider. InitializationProvider's
        // creation is what runs the androidx startup initializers, which Robolectric would
        // otherwise never trigger.
        Robolectric.setupContentProvider(InitializationProvider.class, "eldavo.effects.hdcamera.photoeffects.pro.androidx-startup");
        Robolectric.setupContentProvider(TedPermissionProvider.class, "eldavo.effects.hdcamera.photoeffects.pro.tedpermission.provider");
    }

    /**
     * Runs the main looper with its clock keeping pace with real time, letting background work
     * (network, downloads) post back and delayed work come due, until done holds.
     */
    public static boolean settle(BooleanSupplier done, long timeoutMs) {
        // A wall-clock deadline, because the looper clock is moved by idleFor and cannot measure
        // real waiting.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // Each round moves the looper clock 20 ms and then sleeps 20 ms of real time, so
            // delayed work comes due at roughly the pace background threads finish.
            idleFor(20);
            // done is checked after idling and before sleeping, so a condition already met after
            // the first round returns at once.
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports failure instead of waiting out the
                // deadline.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // A last check after the deadline, so work that finished during the final sleep still
        // counts.
        return done.getAsBoolean();
    }

    /** Lets the main looper's clock run on, for delayed work (splash timers, ad timeouts). */
    public static void idleFor(long ms) {
        // Moves the main looper's clock forward by ms and runs every task due by then, including
        // tasks posted while it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        // Removes the intent from the shadow application's queue. Two calls return two successive
        // starts, and a call after the only start returns null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The intent the launcher starts the app with. */
    public static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivityIbex.class);
    }

    /** Creates, starts and resumes an activity of the app, as its launch would. */
    public static <T extends Activity> ActivityController<T> launch(Class<T> cls) {
        // setup() runs create, start, postCreate, resume and visible, so the views exist and are
        // attached when this returns.
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup();
    }

    /**
     * The keyboard service as the system starts it for a text field: created, bound to the field's
     * input connection (the field's window focused, so key events reach it) and its input view made.
     */
    public static CustomKeyboard keyboardFor(EditText field, EditorInfo info) {
        // Focus and window focus are set before the connection is made, so key events sent through
        // it reach this field.
        field.requestFocus();
        field.getViewRootImpl().windowFocusChanged(true);
        InputConnection connection = field.onCreateInputConnection(info);
        CustomKeyboard keyboard = Robolectric.buildService(CustomKeyboard.class).create().get();
        // The service is never bound by the system, so the connection and editor info that
        // InputMethodService normally holds are written straight into its fields before
        // onStartInputView reads them.
        ReflectionHelpers.setField(keyboard, "mStartedInputConnection", connection);
        ReflectionHelpers.setField(keyboard, "mInputEditorInfo", info);
        keyboard.onStartInputView(info, false);
        // Runs whatever the input view posted while it was being started.
        shadowOf(Looper.getMainLooper()).idle();
        return keyboard;
    }

    /** The view the keyboard service last set as its input view. */
    public static View inputView(CustomKeyboard keyboard) {
        return ReflectionHelpers.getField(keyboard, "mInputView");
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launch(Intent intent) throws ClassNotFoundException {
        // Builds the class the intent names, so the intent needs an explicit component, as intents
        // from nextStarted here have.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Draws the view tree into target/screens/NAME.png. */
    public static File save(View root, String name) throws Exception {
        // A view that was never laid out has width 0. It is then measured 720 px wide with
        // unbounded height, so the PNG is 720 px wide and as tall as its content.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        // Creates target/screens under the working directory if it is missing.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
