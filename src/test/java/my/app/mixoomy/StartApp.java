/*
 * Drives a full start of the app in the test host and saves a picture of the window. If a music
 * folder is given, AppHost serves it as the MediaStore before launch, launches MainActivityMusic,
 * and runs the scan once the activity is up. The window's decor view is then drawn into a bitmap
 * and written out as a PNG.
 */
package my.app.mixoomy;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app in its host here: `mvn test -Dtest=StartApp [-Dmusic=FOLDER]`. It launches the
 * launcher screen, lets the host start and bind the player service, and with a music folder feeds
 * the host's MediaStore from it and runs the app's scan (menu Scan, Yes, permission granted). It
 * saves a picture of the window as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String music = System.getProperty("music");
        if (music != null) AppHost.MediaStoreProvider.serve(new File(music));
        MainActivityMusic activity = AppHost.launch().get();
        if (music != null) AppHost.scan(activity);
        View window = activity.getWindow().getDecorView();
        // The bitmap is sized to the laid-out decor view, and NATIVE graphics mode makes the draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // An absolute path, so the printed location is complete whatever the working directory.
        File png = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as " + png + (music == null ? "" : " (" + MainApp.player.allSongsList.size() + " songs scanned)"));
    }
}
