/*
 * Exercises the watermark camera from its page in two flows. In the first, a shot is reviewed in
 * CameraShowPage and saved to the picture folder with a MediaModel record that PicShowPage then
 * lists. In the second, a gallery image is picked through MediaPickerPage, given a template in
 * LocalImagePage and saved. Each test starts the app's base pieces and a ServerStandIn, sends
 * MediaStore queries to a fixture provider, and records every page it opens so that stopServer can
 * destroy them. Saved files are checked to be JPEGs whose pixels differ from the plain picture
 * only where the overlay sat.
 */
package com.melririx.watercameralib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melririx.watercameralib.activity.CameraPage;
import com.melririx.watercameralib.activity.CameraShowPage;
import com.melririx.watercameralib.activity.LocalImagePage;
import com.melririx.watercameralib.activity.PicShowDetailPage;
import com.melririx.watercameralib.activity.PicShowPage;
import com.melririx.watercameralib.db.MediaModel;
import com.melririx.watercameralib.media.ui.MediaPickerPage;
import com.valrotia.base.RootApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import app.executor.SavePathUtil;
import app.executor.StoragePathUtil;
import app.executor.ViewCapture;
import app.watermark.WatermarkFactory;
import standin.ServerStandIn;
import x.DatabaseHelper;

/**
 * The watermark camera's jobs from the camera page: a shot reviewed and saved with its record,
 * then listed in the saved-photos grid; a gallery photo picked, watermarked and saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraJobsTest {
    private ServerStandIn server;
    /** The pages a test opened, destroyed after it (their bus subscriptions with them). */
    private final List<ActivityController<?>> pages = new ArrayList<>();

    /** The device's media store, holding what the test puts in it. */
    public static class MediaStoreFixture extends ContentProvider {
        /**
         * Path of the single image the fixture reports; null means the media store is empty. It is
         * static, so it outlives each test, which is why startApp resets it.
         */
        static String imagePath;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor's columns follow the caller's projection, so any query gets back a cursor
            // it can read. Only the external images URI gets a row; every other URI gets an empty
            // cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (imagePath != null && uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // The DATA column carries the file path, and every other requested column gets
                    // the number 1.
                    row[i] = MediaStore.MediaColumns.DATA.equals(projection[i]) ? imagePath : 1;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void startApp() {
        // What the app's Application does at start.
        RootApp.init(RuntimeEnvironment.getApplication());
        // Registers MediaModel with DatabaseHelper so that MediaModel.getMediaModels has a table
        // to read the saved records from.
        DatabaseHelper.init(RuntimeEnvironment.getApplication(), "clips", 2,
                Collections.singletonList(MediaModel.class.getName()));
        server = ServerStandIn.start();
        // Cleared so that a gallery image from one test does not appear in another test's picker.
        MediaStoreFixture.imagePath = null;
        // One shared storage, as on a device: the public picture folders lie in the external storage.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        // Registers the fixture under the media store's authority, so the app's MediaStore queries
        // reach it.
        Robolectric.setupContentProvider(MediaStoreFixture.class, MediaStore.AUTHORITY);
    }

    @After
    public void stopServer() {
        for (ActivityController<?> page : pages) {
            // Pausing, stopping and destroying each page in that order runs its lifecycle
            // callbacks, so no page carries over into the next test.
            page.pause().stop().destroy();
        }
        server.stop();
    }

    /** Runs the main thread's tasks until the worker threads' results have arrived. */
    private static <T> T await(Supplier<T> result) throws InterruptedException {
        // Up to 500 rounds, each giving 20 ms of looper time and then a 10 ms sleep. Both null and
        // Boolean.FALSE count as not ready, so the helper works for object results and for yes/no
        // conditions alike. A timeout throws AssertionError instead of returning.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            T value = result.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private <A extends Activity> A open(Class<A> page, Intent intent) {
        // Checks that the intent targets the expected page before building it, so a wrong
        // navigation fails here rather than later.
        assertEquals(page.getName(), intent.getComponent().getClassName());
        ActivityController<A> controller = Robolectric.buildActivity(page, intent).setup();
        pages.add(controller);
        return controller.get();
    }

    private CameraPage openCamera() {
        CameraPage camera = open(CameraPage.class, new Intent(RuntimeEnvironment.getApplication(), CameraPage.class)
                .putExtra(CameraPage.BEAN_KEY, WatermarkFactory.getAttendanceModels().get(0)));
        // The page puts its template over the preview 600 ms after start.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        ViewGroup overlay = camera.findViewById(R.id.sy_container);
        assertEquals(1, overlay.getChildCount());
        return camera;
    }

    /** The shutter: photo and overlay merged into a JPEG, compressed on a worker thread, then the review page. */
    private static Intent shoot(CameraPage camera) throws InterruptedException {
        camera.findViewById(R.id.iv_kaca).performClick();
        // getNextStartedActivityForResult stays null until the worker's result has been posted,
        // and await waits for that. The intent returned is the one the camera sent to the review
        // page.
        return await(() -> shadowOf(camera).getNextStartedActivityForResult()).intent;
    }

    private static boolean isJpeg(File file) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        // A real image is expected to be over 100 bytes and to start with the JPEG start-of-image
        // marker FF D8.
        return bytes.length > 100 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
    }

    /**
     * The saved photo shows the plain picture (one colour) but for the overlay, whose place in the
     * captured frame is scaled to the photo: pixels differ there and nowhere else.
     */
    private static void assertOverlayOnly(File saved, int plain, ViewGroup frame) {
        Bitmap photo = BitmapFactory.decodeFile(saved.getPath());
        View overlay = frame.getChildAt(0);
        // The scale factors map frame coordinates to photo pixels. For example, with a 1080-wide
        // frame and a 540-wide photo, sx is 0.5, so an overlay at x 200 that is 300 wide covers
        // photo columns 100 to 250.
        float sx = photo.getWidth() / (float) frame.getWidth(), sy = photo.getHeight() / (float) frame.getHeight();
        Rect mark = new Rect((int) (overlay.getX() * sx), (int) (overlay.getY() * sy),
                (int) ((overlay.getX() + overlay.getWidth()) * sx), (int) ((overlay.getY() + overlay.getHeight()) * sy));
        mark.inset(-4, -4); // JPEG smears the overlay's edge
        int differing = 0;
        for (int y = 0; y < photo.getHeight(); y++) {
            for (int x = 0; x < photo.getWidth(); x++) {
                int p = photo.getPixel(x, y);
                // A pixel counts as different when its red, green and blue distances from the
                // plain colour add up to more than 48. Distances of 20, 20 and 10 (total 50)
                // count; a drift of 10 on each channel (total 30) does not.
                if (Math.abs(Color.red(p) - Color.red(plain)) + Math.abs(Color.green(p) - Color.green(plain))
                        + Math.abs(Color.blue(p) - Color.blue(plain)) > 48) {
                    assertTrue(x + "," + y + " outside " + mark, mark.contains(x, y));
                    differing++;
                }
            }
        }
        // At least one differing pixel proves the overlay was drawn at all, not only that nothing
        // outside it changed.
        assertTrue(differing > 0);
    }

    private static void clickItem(RecyclerView list, int position) {
        // Measures the list and lays it out at a fixed 1080 by 1920 so its items get view holders;
        // a RecyclerView that was never laid out has none to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void shotIsReviewedSavedWithItsRecordAndListedInTheSavedPhotos() throws Exception {
        PicShowPage emptyGrid = open(PicShowPage.class, new Intent(RuntimeEnvironment.getApplication(), PicShowPage.class));
        // The grid is opened before any shot to see its empty state, so the later grid proves the
        // listing came from this save.
        assertEquals(View.VISIBLE, emptyGrid.findViewById(R.id.empty).getVisibility());

        CameraPage camera = openCamera();
        Intent review = shoot(camera);
        File shot = new File(review.getStringExtra("EXAM_DATA"));
        assertTrue(isJpeg(shot));

        CameraShowPage show = open(CameraShowPage.class, review);
        show.findViewById(R.id.save).performClick();
        File saved = new File(SavePathUtil.getPictureStorageDir(), shot.getName());
        assertTrue(isJpeg(saved));
        // The saved file must have been handed to the media scanner and recorded as the only
        // MediaModel, with that file as its thumb path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
        List<MediaModel> records = MediaModel.getMediaModels();
        assertEquals(1, records.size());
        assertEquals(saved.getAbsolutePath(), records.get(0).getThumbPath());
        // The plain colour is the top-left pixel of the captured camera preview, taken as the
        // colour of the whole picture apart from the overlay.
        assertOverlayOnly(saved, ViewCapture.captureView(camera.findViewById(R.id.gl_camera)).getPixel(0, 0),
                camera.findViewById(R.id.sy_container));
        // "Saved" closes the camera page as well.
        assertTrue(show.isFinishing());
        // The review's result is delivered to the camera by hand here; the camera finishing in
        // response completes the save-and-close.
        shadowOf(camera).receiveResult(review, Activity.RESULT_OK, shadowOf(show).getResultIntent());
        assertTrue(camera.isFinishing());

        PicShowPage grid = open(PicShowPage.class, new Intent(RuntimeEnvironment.getApplication(), PicShowPage.class));
        RecyclerView photos = grid.findViewById(R.id.rcv_data);
        assertEquals(1, photos.getAdapter().getItemCount());
        clickItem(photos, 0);
        Intent detail = shadowOf(grid).getNextStartedActivity();
        assertEquals(saved.getAbsolutePath(), detail.getStringExtra("EXAM_DATA"));
        assertFalse(open(PicShowDetailPage.class, detail).isFinishing());
    }

    @Test
    public void aFailedSaveKeepsTheShotAndRedoDiscardsIt() throws Exception {
        CameraPage camera = openCamera();
        Intent review = shoot(camera);
        File shot = new File(review.getStringExtra("EXAM_DATA"));

        CameraShowPage show = open(CameraShowPage.class, review);
        // a folder where the photo would go makes the copy fail
        assertTrue(new File(SavePathUtil.getPictureStorageDir(), shot.getName()).mkdirs());
        show.findViewById(R.id.save).performClick();
        // After the failed save, the shot is still on disk and the review page stays open. Only
        // redo deletes the shot, and no record is written.
        assertTrue(shot.exists());
        assertFalse(show.isFinishing());
        show.findViewById(R.id.redo).performClick();
        assertFalse(shot.exists());
        assertTrue(MediaModel.getMediaModels().isEmpty());
        shadowOf(camera).receiveResult(review, Activity.RESULT_OK, shadowOf(show).getResultIntent());
        assertFalse(camera.isFinishing());
    }

    @Test
    public void galleryPhotoIsPickedWatermarkedAndSaved() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery.jpg");
        // A plain white 300 by 400 picture serves as the gallery photo, so any pixel in the saved
        // copy that is not white must come from the overlay.
        Bitmap plain = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            plain.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaStoreFixture.imagePath = photo.getAbsolutePath();

        CameraPage camera = openCamera();
        camera.findViewById(R.id.iv_album).performClick();
        MediaPickerPage picker = open(MediaPickerPage.class, shadowOf(camera).getNextStartedActivity());
        RecyclerView medias = picker.findViewById(R.id.rv_medias);
        // The picker's list fills asynchronously; await pumps the looper until the list shows the
        // one fixture image.
        await(() -> medias.getAdapter() != null && medias.getAdapter().getItemCount() == 1);
        clickItem(medias, 0);
        picker.findViewById(R.id.next).performClick();

        LocalImagePage page = open(LocalImagePage.class, shadowOf(picker).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        // A template from the sheet goes over the photo.
        page.findViewById(R.id.iv_watermark).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The template sheet is a dialog the page holds as typeDialog, so its list is looked up in
        // that dialog, not in the page.
        RecyclerView templates = page.typeDialog.getDialog().findViewById(R.id.rv_watermark);
        clickItem(templates, 0);
        ViewGroup overlay = page.findViewById(R.id.sy_container);
        assertEquals(1, overlay.getChildCount());

        // The title bar's right action saves, and the save finishes asynchronously. The wait holds
        // until the save folder has exactly one file and the scanner has been given a path.
        page.findViewById(R.id.common_tv_right).performClick();
        File dir = new File(StoragePathUtil.getSaveDir(page));
        File[] saved = await(() -> {
            File[] files = dir.listFiles();
            return files != null && files.length == 1 && !ShadowMediaScannerConnection.getSavedPaths().isEmpty()
                    ? files : null;
        });
        assertTrue(isJpeg(saved[0]));
        // The compressed copy is handed to the media scanner as a file.
        File scanned = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
        assertTrue(isJpeg(scanned));
        // The page's own overlay container is the frame here, so the overlay's place is scaled
        // from the page to the photo's pixels.
        assertOverlayOnly(scanned, Color.WHITE, overlay);
        // The snackbar's "open" hands the file to a viewer through the app's FileProvider.
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar is looked up from the window's decor view, which contains it wherever it
        // was attached.
        page.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.melririx.modelmain.provider", view.getData().getAuthority());
    }
}
