/*
 * Exercises the folder screen and the photo screen of the local image picker, along with
 * LocalDirectoryManager, which groups MediaStore rows by folder. Tests feed rows as MatrixCursors
 * straight to the folder screen's onLoadFinished, then tap a folder to get the Intent it starts.
 * They build the photo screen from that Intent and read the broadcast it sends, whose path list
 * holds JSON strings with a path field. The boolean mode extra chooses between ticking many photos
 * and sending one photo on tap.
 */
package com.allavio.android.app.activity.utilactivity.localimg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.widget.ListView;

import com.allavio.android.app.PhonePictures;
import com.allavio.android.app.R;
import com.allavio.android.app.manager.localimg.LocalDirectoryManager;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older local-image picker: MediaStore rows grouped by folder, a folder's photos picked and broadcast. */
@RunWith(RobolectricTestRunner.class)
public class LocalImagePickerTest {

    /**
     * The column order must match every row array built with rows: name, date added, id, file
     * path, size.
     */
    private static final String[] COLUMNS = {MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};

    /** The phone's media store, which the folder screen's loader reads in the background. Robolectric's own keeps its rows in
     *  SQLite and closes it when a test ends; a load still running then throws, and the app's crash handler ends the JVM. */
    @Before
    public void phone() {
        PhonePictures.install();
    }

    private static MatrixCursor rows(Object[]... rows) {
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        // Rows keep the given order, and the cursor starts before the first one.
        for (Object[] row : rows) cursor.addRow(row);
        return cursor;
    }

    private static Intent openFolder(boolean single) {
        // Mode true is single pick. The operation value 3 is passed through, and sent expects to
        // get it back.
        ActivityChooseImgDirectory folders = Robolectric.buildActivity(ActivityChooseImgDirectory.class,
                new Intent().putExtra("CHOOSE_IMAGE_MODE", single).putExtra("CHOOSE_IMAGE_OPEARN", 3)).setup().get();
        // The three rows fall into two folders, Camera with a.jpg and b.jpg and Pictures with
        // c.png, hence 2 adapter rows. Tapping row 0 opens the Camera folder.
        folders.onLoadFinished(null, rows(new Object[]{"a.jpg", 100, 1, "/sdcard/DCIM/Camera/a.jpg", 2048},
                new Object[]{"c.png", 90, 3, "/sdcard/Pictures/c.png", 1024},
                new Object[]{"b.jpg", 80, 2, "/sdcard/DCIM/Camera/b.jpg", 4096}));
        ListView list = folders.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        // Returns the Intent the folder screen started rather than a running screen, so each
        // caller builds the photo screen itself.
        return shadowOf(folders).getNextStartedActivity();
    }

    private static List<String> sent() {
        List<Intent> sent = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the latest broadcast is checked; with no broadcast at all, this index throws.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("choose_local_image", last.getAction());
        assertEquals(3, last.getIntExtra("choose_img_opearn", 0));
        return last.getStringArrayListExtra("choose_img_path_title");
    }

    @Test
    public void tickedPhotosOfAFolderAreBroadcast() throws Exception {
        Intent folder = openFolder(false);
        assertEquals(ActivityChoosePhoto.class.getName(), folder.getComponent().getClassName());
        // The title is the folder name with its photo count of 2 in HTML font markup.
        assertEquals("Camera<font color='#FF5B00'>(2)</font>", folder.getStringExtra("title"));

        ActivityChoosePhoto photos = Robolectric.buildActivity(ActivityChoosePhoto.class, folder).setup().get();
        photos.RightListener(null);                                 // "确定", nothing ticked yet
        assertEquals("还未选择任何图片", ShadowToast.getTextOfLatestToast());
        assertFalse(photos.isFinishing());
        ListView list = photos.findViewById(R.id.activity_listview_id);
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        // Taps on rows 0, 1 and 0 leave only row 1 ticked, which is b.jpg because a.jpg comes
        // first in the folder.
        list.performItemClick(null, 0, 0);                           // a second tap unticks
        photos.RightListener(null);
        List<String> chosen = sent();
        assertEquals(1, chosen.size());
        assertEquals("/sdcard/DCIM/Camera/b.jpg", new JSONObject(chosen.get(0)).getString("path"));
        assertTrue(photos.isFinishing());
    }

    @Test
    public void confirmWithNothingTickedKeepsTheFolderList() throws Exception {
        ActivityChooseImgDirectory folders = Robolectric.buildActivity(ActivityChooseImgDirectory.class,
                new Intent().putExtra("CHOOSE_IMAGE_MODE", false)).setup().get();
        // A single row gives a single folder, which row 0 then opens.
        folders.onLoadFinished(null, rows(new Object[]{"a.jpg", 100, 1, "/sdcard/DCIM/Camera/a.jpg", 2048}));
        ((ListView) folders.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        ActivityChoosePhoto photos = Robolectric.buildActivity(ActivityChoosePhoto.class,
                shadowOf(folders).getNextStartedActivity()).setup().get();
        photos.RightListener(null);                                 // "确定", nothing ticked
        assertEquals("还未选择任何图片", ShadowToast.getTextOfLatestToast());
        assertFalse(folders.isFinishing());                         // back still leads to the folders
    }

    @Test
    public void foldersShowAgainWhenTheLoaderHandsBackItsCursor() throws Exception {
        ActivityChooseImgDirectory folders = Robolectric.buildActivity(ActivityChooseImgDirectory.class).setup().get();
        MatrixCursor cursor = rows(new Object[]{"a.jpg", 100, 1, "/sdcard/DCIM/Camera/a.jpg", 2048},
                new Object[]{"c.png", 90, 3, "/sdcard/Pictures/c.png", 1024});
        folders.onLoadFinished(null, cursor);
        // Two passes over the same two-row cursor must still show 2 folders: the second pass
        // neither doubles them nor finds the cursor already spent.
        folders.onLoadFinished(null, cursor);                       // back on the screen: the loader's cursor again
        assertEquals(2, ((ListView) folders.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void singlePickPreviewsAndSendsTheTappedPhotoAndBadFolderCloses() throws Exception {
        ActivityChoosePhoto photos = Robolectric.buildActivity(ActivityChoosePhoto.class, openFolder(true)).setup().get();
        // The preview gets the folder's paths in folder order and the tapped index 1.
        photos.Click(0, 1);                                          // a thumbnail: preview of the folder's photos
        Intent preview = shadowOf(photos).getNextStartedActivity();
        assertEquals(List.of("/sdcard/DCIM/Camera/a.jpg", "/sdcard/DCIM/Camera/b.jpg"), preview.getStringArrayListExtra("list"));
        assertEquals(1, preview.getIntExtra("posi", -1));
        ((ListView) photos.findViewById(R.id.activity_listview_id)).performItemClick(null, 1, 1);
        // In single mode a row tap sends that one photo and closes the screen, with no confirm
        // step.
        assertEquals("/sdcard/DCIM/Camera/b.jpg", new JSONObject(sent().get(0)).getString("path"));
        assertTrue(photos.isFinishing());

        ActivityChoosePhoto bad = Robolectric.buildActivity(ActivityChoosePhoto.class,
                new Intent().putExtra("json", "").putExtra("title", "空")).setup().get();  // an empty folder's string form is ""
        assertEquals("该文件夹有图片地址或名称不合法", ShadowToast.getTextOfLatestToast());
        assertTrue(bad.isFinishing());
    }

    @Test
    public void directoryManagerGroupsRowsAndKeepsThumbs() {
        LocalDirectoryManager manager = new LocalDirectoryManager();
        // Thumbs are keyed by image id; id 2 gets an empty thumb path.
        manager.addThumb(1, "/sdcard/.thumbnails/1.jpg");
        manager.addThumb(2, "");
        MatrixCursor cursor = rows(new Object[]{"a.jpg", 100, 1, "/sdcard/DCIM/Camera/a.jpg", 2048},
                new Object[]{"b.jpg", 80, 2, "/sdcard/DCIM/Camera/b.jpg", 4096},
                new Object[]{"x", 70, 4, "", 0}, new Object[]{"y", 60, 5, "noslash", 0});
        while (cursor.moveToNext()) manager.addImage(cursor);
        // Row x, with an empty path, and row y, whose path has no slash, form no folder, which
        // leaves only Camera.
        assertEquals(1, manager.getInfos().size());
        assertEquals("/sdcard/DCIM/Camera", manager.getInfos().get(0).getDir_path());
        // The folder's icon is the thumb of a.jpg, id 1, the first photo added to it.
        assertEquals("/sdcard/.thumbnails/1.jpg", manager.getInfos().get(0).getIco());
        // b.jpg has only an empty thumb, so its own path stands in as its thumb.
        assertEquals("/sdcard/DCIM/Camera/b.jpg", manager.getInfos().get(0).getPhotoInfos().get(1).getThumb()); // no thumb: the photo
    }
}
