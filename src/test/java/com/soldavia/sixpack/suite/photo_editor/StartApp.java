/*
 * Runs the app once from its launch intent under Robolectric's native graphics, on a 400 by 720 dp
 * screen, and captures each screen to a PNG. It answers the image picker with the file that the
 * image system property names. It then builds the editor from the intent the launcher starts,
 * waits for its decode and captures again. Captures are written under target/ relative to the
 * working directory, which must already exist.
 */
package com.soldavia.sixpack.suite.photo_editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app as a device would, from its launcher activity, with the image given by
 * -Dimage, and saves both screens as PNGs under target/. Not a test; the default run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(Select_image.class, launch).setup().get();
        screenshot(launcher, "target/start-select_image.png");

        launcher.findViewById(R.id.select_image).performClick();
        ShadowActivity shadow = shadowOf(launcher);
        // Popping the picker here leaves the editor intent as the next started activity below.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        // Without -Dimage the property is null, and new File throws NullPointerException.
        File image = new File(System.getProperty("image"));
        shadow.receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));

        Activity editor = Robolectric.buildActivity(ResultActivity.class,
                shadow.getNextStartedActivity()).setup().get();
        // Waits a fixed 2 s for the editor's background decode, then an idle runs what it posted;
        // a slower decode leaves the photo out of the capture.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(editor, "target/start-editor.png");
    }

    private static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws when the decor view has zero width or height, so the activity must
        // be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
