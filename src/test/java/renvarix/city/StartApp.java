/*
 * Launches the app, makes its window visible and waits until the operator services are stored. It
 * then prints every shown, non-empty text on the home screen and writes a PNG of the whole window
 * under target/screens. Native graphics mode makes drawing onto the bitmap produce real pixels.
 */
package renvarix.city;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import renvarix.city.activities.HomeScreenActivity;
import renvarix.city.sharedpreference.SharedPreference;

/**
 * The host's part of starting the app (README: mvn -B test -Dtest=StartApp): launches it from its
 * manifest against the stand-in API, prints the home screen's visible texts and saves its picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // visible attaches the window so that views get real sizes. Without it the decor view
        // would measure zero, and createBitmap throws on a zero width or height.
        HomeScreenActivity home = launch().visible().get();
        waitFor(() -> new SharedPreference().getOperatorService(home) != null);
        View root = home.getWindow().getDecorView();
        System.out.println("Home screen (" + System.getProperty("renvarix.api.en") + "):");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/home.png");
        // mkdirs creates the folder when it is missing. For PNG the quality value 100 is ignored,
        // since the format is lossless.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so a hidden view's whole
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
