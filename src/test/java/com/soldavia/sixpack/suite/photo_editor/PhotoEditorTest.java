/*
 * Robolectric tests that drive the app from its entry point. A generated PNG is fed back to
 * Select_image as the picker's answer, and ResultActivity is built from the intent that screen
 * starts. ResultActivity decodes on a background executor and posts results to the main looper, so
 * settle drains both before any view is checked. The ad stubs also finish loads and closes on the
 * main looper, so idling it is what readies an interstitial or lets a save happen. Index-aligned
 * tables tie each category button to its panel and each list to its drawable prefix and item
 * count.
 */
package com.soldavia.sixpack.suite.photo_editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.ExecutorService;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final int[] BUTTONS = {R.id.caps, R.id.hair, R.id.abs, R.id.mutchs,
            R.id.glass, R.id.bread, R.id.suits, R.id.tajs};
    private static final int[] PANELS = {R.id.bedslay, R.id.hairsly, R.id.absly, R.id.mutchly,
            R.id.glassly, R.id.bredly, R.id.tablelay, R.id.tajslay};
    /**
     * LISTS, PREFIXES and COUNTS line up by index: list i holds COUNTS[i] items drawn from
     * drawables named PREFIXES[i] plus the position, so recycler_viewtable shows hh0 to hh27. The
     * bed and glass lists both use prefix b.
     */
    private static final int[] LISTS = {R.id.recycler_viewbed, R.id.recycler_viewtable,
            R.id.recycler_viewbread, R.id.recycler_viewglass, R.id.recycler_viewmutch,
            R.id.recycler_viewabs, R.id.recycler_viewhairs, R.id.recycler_viewtajs};
    private static final String[] PREFIXES = {"b", "hh", "g", "b", "e", "h", "d", "t"};
    private static final int[] COUNTS = {48, 28, 36, 15, 40, 26, 40, 10};

    /**
     * Writes an all-black PNG of the given size into the per-test temporary folder.
     */
    private File image(int width, int height) throws Exception {
        File file = folder.newFile();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * setup runs create, start and resume. The click's ACTION_GET_CONTENT intent is popped,
     * checked and answered with RESULT_OK and a file URI, which runs onActivityResult. The
     * returned launcher's next started activity is the editor intent, or none when the file didn't
     * decode.
     */
    private Activity pick(File file) {
        Activity launcher = Robolectric.buildActivity(Select_image.class).setup().get();
        launcher.findViewById(R.id.select_image).performClick();
        ShadowActivity shadow = shadowOf(launcher);
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return launcher;
    }

    /** Waits for the background decode, then runs what it posted. */
    private static void settle(ResultActivity activity) throws Exception {
        // Waiting on a no-op queued after the decode assumes the executor runs its tasks one at a
        // time in order. Idling the main looper then runs whatever the decode posted.
        ExecutorService executor = ReflectionHelpers.getField(activity, "mExecutor");
        executor.submit(new Runnable() {
            public void run() {
            }
        }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<ResultActivity> editor(File file) throws Exception {
        Intent intent = shadowOf(pick(file)).getNextStartedActivity();
        ActivityController<ResultActivity> controller =
                Robolectric.buildActivity(ResultActivity.class, intent).setup();
        settle(controller.get());
        return controller;
    }

    private static Bitmap shown(Activity activity, int id) {
        // Throws ClassCastException unless the ImageView holds a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    private static View tap(Activity activity, int list, int position) {
        // getChildAt counts only attached children, so position matches the adapter position only
        // while the list is scrolled to its start.
        View item = ((RecyclerView) activity.findViewById(list)).getChildAt(position);
        item.performClick();
        return item;
    }

    private static void touch(View view, int action, float... xy) {
        // xy holds one x, y pair per pointer, and pointer ids run from 0. For example, touch(v,
        // ACTION_MOVE, 75, 100, 225, 100) sends fingers at (75, 100) and (225, 100).
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static float[] values(Matrix matrix) {
        // Nine entries in row order, read with the Matrix.M* indices.
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    @Test
    public void pickOpensTheEditorWithTheImage() throws Exception {
        File file = image(1000, 600);
        Intent intent = shadowOf(pick(file)).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(file), intent.getData());
        assertEquals(1000, Select_image.bm1.getWidth());

        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        settle(activity);
        Bitmap decoded = shown(activity, R.id.result_image);
        // The editor shows its own down-sampled decode, not the full-size bitmap that the launcher
        // kept.
        assertNotSame(Select_image.bm1, decoded);
        // The screen's longer side, 470 px, asks for a sample size of 2.
        assertEquals(500, decoded.getWidth());
        // 1000 / 2 = 500 is at least 470, so the sample size doubles to 2; 1000 / 4 = 250 is not,
        // so doubling stops, and 600 / 2 gives 300.
        assertEquals(300, decoded.getHeight());
    }

    @Test
    public void eachCategoryButtonShowsOnlyItsPanel() throws Exception {
        ResultActivity activity = editor(image(40, 30)).get();
        for (int i = 0; i < BUTTONS.length; i++) {
            activity.findViewById(BUTTONS[i]).performClick();
            for (int j = 0; j < PANELS.length; j++) {
                assertEquals(i == j ? View.VISIBLE : View.INVISIBLE,
                        activity.findViewById(PANELS[j]).getVisibility());
            }
        }
    }

    @Test
    public void eachListShowsItsThumbnails() throws Exception {
        ResultActivity activity = editor(image(40, 30)).get();
        for (int i = 0; i < LISTS.length; i++) {
            RecyclerView list = activity.findViewById(LISTS[i]);
            RecyclerView.Adapter adapter = list.getAdapter();
            assertEquals(COUNTS[i], adapter.getItemCount());
            for (int p = 0; p < COUNTS[i]; p++) {
                // Holders are created and bound through the adapter directly, so every position is
                // checked, including those off screen.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
                adapter.bindViewHolder(holder, p);
                ImageView thumbnail = holder.itemView.findViewById(R.id.thumbnail);
                // This compares resource ids, so the thumbnail must come from the named drawable
                // resource.
                assertEquals(activity.getResources().getIdentifier(PREFIXES[i] + p, "drawable",
                        activity.getPackageName()), shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void tappingAnItemPutsItsOverlayOnThePhoto() throws Exception {
        ResultActivity activity = editor(image(40, 30)).get();
        ImageView ghost = activity.findViewById(R.id.setimageghost);
        for (int i = 0; i < LISTS.length; i++) {
            // Position 3 must be an attached child in every list; the smallest list has 10 items.
            tap(activity, LISTS[i], 3);
            assertEquals(View.VISIBLE, ghost.getVisibility());
            int expected = activity.getResources().getIdentifier(PREFIXES[i] + 3, "drawable",
                    activity.getPackageName());
            // getIdentifier returns 0 for a missing name, and this check keeps such a case from
            // passing.
            assertNotEquals(0, expected);
            assertEquals(expected, shadowOf(ghost.getDrawable()).getCreatedFromResId());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.alpha).getVisibility());
        // The done button must be running the activity's own animButtonDropA instance.
        assertSame(activity.animButtonDropA, activity.findViewById(R.id.done).getAnimation());
    }

    @Test
    public void touchMovesScalesAndRotatesTheOverlay() throws Exception {
        ResultActivity activity = editor(image(40, 30)).get();
        View ghost = activity.findViewById(R.id.setimageghost);
        tap(activity, R.id.recycler_viewbed, 1);

        touch(ghost, MotionEvent.ACTION_DOWN, 10, 10);
        // A one-finger drag from (10, 10) to (40, 50) must translate by (30, 40).
        touch(ghost, MotionEvent.ACTION_MOVE, 40, 50);
        touch(ghost, MotionEvent.ACTION_UP, 40, 50);
        float[] moved = values(activity.matrix);
        assertEquals(30f, moved[Matrix.MTRANS_X], 0.01f);
        assertEquals(40f, moved[Matrix.MTRANS_Y], 0.01f);

        // Starts the pinch from identity, so the scale read below comes from the pinch alone.
        activity.matrix.reset();
        touch(ghost, MotionEvent.ACTION_DOWN, 100, 100);
        // The second finger goes down at pointer index 1, shifted into the action, leaving the
        // fingers 100 px apart and level.
        touch(ghost, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                100, 100, 200, 100);
        touch(ghost, MotionEvent.ACTION_MOVE, 75, 100, 225, 100);
        // The spacing grows from 200 - 100 = 100 to 225 - 75 = 150, a scale of 1.5, and the
        // fingers stay level, so there is no rotation.
        assertEquals(1.5f, values(activity.matrix)[Matrix.MSCALE_X], 0.001f);
        assertEquals(0f, values(activity.matrix)[Matrix.MSKEW_Y], 0.001f);

        // The same spacing turned a quarter: no scale, a rotation by 90 degrees.
        touch(ghost, MotionEvent.ACTION_MOVE, 150, 50, 150, 150);
        // A 90 degree turn at scale 1 makes the matrix's upper left cos 90 = 0 and MSKEW_Y sin 90
        // = 1.
        assertEquals(0f, values(activity.matrix)[Matrix.MSCALE_X], 0.001f);
        assertEquals(1f, values(activity.matrix)[Matrix.MSKEW_Y], 0.001f);
    }

    @Test
    public void fingersTooCloseStartNoZoom() throws Exception {
        ResultActivity activity = editor(image(40, 30)).get();
        View ghost = activity.findViewById(R.id.setimageghost);
        touch(ghost, MotionEvent.ACTION_DOWN, 100, 100);
        // The fingers are about 7.07 px apart, which ResultActivity must treat as too close to
        // start a zoom, so the spread to (300, 300) leaves the scale at 1.
        touch(ghost, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                100, 100, 105, 105);
        touch(ghost, MotionEvent.ACTION_MOVE, 100, 100, 300, 300);
        assertEquals(1f, values(activity.matrix)[Matrix.MSCALE_X], 0.001f);
    }

    @Test
    public void opacitySetsTheOverlayAlpha() throws Exception {
        ResultActivity activity = editor(image(40, 30)).get();
        ((SeekBar) activity.findViewById(R.id.opacity)).setProgress(100);
        // The progress value of 100 becomes the overlay's image alpha unchanged.
        assertEquals(100, ((ImageView) activity.findViewById(R.id.setimageghost)).getImageAlpha());
    }

    @Test
    public void doneMergesASnapshotOfThePicture() throws Exception {
        ResultActivity activity = editor(image(40, 30)).get();
        tap(activity, R.id.recycler_viewbed, 1);
        activity.findViewById(R.id.done).performClick();
        View picture = activity.findViewById(R.id.ral1);
        Bitmap merged = shown(activity, R.id.result_image);
        // The merged bitmap is a snapshot of the ral1 view, sized to it, and afterwards
        // result_image and pickImage both show that same bitmap.
        assertEquals(picture.getWidth(), merged.getWidth());
        assertEquals(picture.getHeight(), merged.getHeight());
        assertSame(merged, shown(activity, R.id.pickImage));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.done).getVisibility());
    }

    private static File[] saved() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "Fake Injury Editor")
                .listFiles();
        // listFiles gives null when the folder doesn't exist; that counts as no files.
        return files == null ? new File[0] : files;
    }

    @Test
    public void saveWritesTheImageAfterTheAdCloses() throws Exception {
        ResultActivity activity = editor(image(40, 30)).get();
        // settle idled the main looper, which ran the stub's posted load.
        assertTrue(activity.interstitial.isLoaded());
        activity.findViewById(R.id.save).performClick();
        // The click only shows the ad. The file is written from the close callback that the stub
        // posts, which the idle below runs.
        assertEquals(0, saved().length);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, saved().length);
        File file = saved()[0];
        // Exactly one new PNG, named image plus digits and matching the saved view's size.
        assertTrue(file.getName().matches("image\\d+\\.png"));
        Bitmap written = BitmapFactory.decodeFile(file.getPath());
        assertEquals(activity.ral1.getWidth(), written.getWidth());
        assertEquals(activity.ral1.getHeight(), written.getHeight());
        assertEquals("Image Saved to Fake Injury Editor Folder", ShadowToast.getTextOfLatestToast());

        // The ad that the first item shows is replaced by one not loaded yet: a save writes at once.
        tap(activity, R.id.recycler_viewbed, 0);
        // The clock moves 1 ms before the second save; the expected count of 2 means that save
        // must not overwrite the first file.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        activity.findViewById(R.id.save).performClick();
        assertEquals(2, saved().length);
    }

    @Test
    public void shareSendsAFreshFile() throws Exception {
        ResultActivity activity = editor(image(40, 30)).get();
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("file", stream.getScheme());
        assertTrue(new File(stream.getPath()).length() > 0);

        // With a plain file in the folder's place the write fails: that is shown, nothing is sent.
        File storage = new File(Environment.getExternalStorageDirectory(), "Fake Injury Editor");
        // File.delete removes only an empty directory, so its files go first; then a plain file
        // takes the folder's name.
        for (File file : saved()) {
            file.delete();
        }
        assertTrue(storage.delete() && storage.createNewFile());
        activity.findViewById(R.id.share).performClick();
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        // A failed write must start no chooser at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void newImageAndUpArrowCloseTheEditor() throws Exception {
        ResultActivity activity = editor(image(40, 30)).get();
        activity.findViewById(R.id.change_back).performClick();
        assertTrue(activity.isFinishing());

        ResultActivity other = editor(image(40, 30)).get();
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }

    @Test
    public void lifecycleShutsDownTheDecoder() throws Exception {
        ActivityController<ResultActivity> controller = editor(image(40, 30));
        // Pauses and resumes once before the full teardown; the executor must still be shut down
        // after destroy.
        controller.pause().resume().pause().stop().destroy();
        ExecutorService executor = ReflectionHelpers.getField(controller.get(), "mExecutor");
        assertTrue(executor.isShutdown());
    }

    @Test
    public void fontReachesNestedTextViews() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        LinearLayout inner = new LinearLayout(context);
        TextView outer = new TextView(context);
        TextView nested = new TextView(context);
        root.addView(outer);
        root.addView(inner);
        inner.addView(nested);
        FontUtils.setFont(root);
        assertSame(FontUtils.TYPEFACE, outer.getTypeface());
        assertSame(FontUtils.TYPEFACE, nested.getTypeface());
    }

    @Test
    public void everyFourthItemShowsTheInterstitial() throws Exception {
        ResultActivity activity = editor(image(40, 30)).get();
        for (int p = 0; p < 4; p++) {
            // Idling first lets any interstitial made by the previous tap finish its stub load.
            shadowOf(Looper.getMainLooper()).idle();
            InterstitialAd before = activity.interstitial;
            tap(activity, R.id.recycler_viewbed, p);
            // Of these taps, only position 0 (p % 4 == 0) swaps in a new interstitial, after
            // showing the old one and so using it up. Taps 1 to 3 leave the ad loaded.
            assertEquals(p % 4 == 0, before != activity.interstitial);
            assertEquals(p % 4 != 0, before.isLoaded());
        }
    }

    @Test
    public void undecodableImageKeepsWhatIsShown() throws Exception {
        // By default Robolectric's BitmapFactory turns any bytes into a bitmap; with this off, the
        // text below decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File bad = folder.newFile("bad.png");
        try (FileOutputStream out = new FileOutputStream(bad)) {
            out.write("not an image".getBytes());
        }
        Activity launcher = pick(bad);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals("Cannot open this image", ShadowToast.getTextOfLatestToast());

        // The failed pick left bm1 as it was, so a known bitmap is put there before the editor
        // opens on the bad URI.
        Select_image.bm1 = BitmapFactory.decodeFile(image(40, 30).getPath());
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class,
                ResultActivity.createIntent(launcher, Uri.fromFile(bad)))
                .setup().get();
        settle(activity);
        // The background decode fails, so the view keeps bm1 itself.
        assertSame(Select_image.bm1, shown(activity, R.id.result_image));
    }
}
