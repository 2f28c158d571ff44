package renvarix.city;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import renvarix.city.activities.HomeScreenActivity;
import stubapi.RidesApiServer;

/**
 * Starts the stand-in rides API once per JVM and points the app's base URLs at it, and lets
 * Retrofit call back on the main looper, as it does on a device.
 */
public abstract class AppTestBase {

    private static boolean retrofitOnMainLooper;

    static {
        if (System.getProperty("renvarix.api.en") == null) {
            try {
                int port = RidesApiServer.start(0, Paths.get("stubs/api/rides.json")).port();
                System.setProperty("renvarix.api.en", "http://127.0.0.1:" + port + "/en/");
                System.setProperty("renvarix.api.de", "http://127.0.0.1:" + port + "/de/");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Before
    public void retrofitOnMainLooper() {
        if (retrofitOnMainLooper) {
            return;
        }
        // Retrofit picks its Android platform only on "Dalvik"; OkHttp must pick its JVM one first.
        okhttp3.internal.platform.Platform.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        retrofitOnMainLooper = true;
    }

    /** Starts the launcher activity from the manifest, as a user's tap on the icon does. */
    protected static ActivityController<HomeScreenActivity> launch() {
        return Robolectric.buildActivity(HomeScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the activity that the given one asked for, with its intent. */
    protected static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup();
    }
}
