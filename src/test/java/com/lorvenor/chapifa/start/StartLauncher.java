package com.lorvenor.chapifa.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lorvenor.chapifa.AppRun;
import com.lorvenor.chapifa.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would (the launcher intent to MainActivity) against the server
 * stand-in with the sample data of stubs/server/data, prints the texts the screen shows and saves
 * it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartLauncher {
    @Test
    public void start() throws Exception {
        AppRun run = AppRun.withSampleData();
        MainActivity activity = AppRun.startMain();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The screen shows: " + AppRun.shownTexts(root));
        System.out.println("Screenshot: " + png.getPath());
        run.stop();
    }
}
