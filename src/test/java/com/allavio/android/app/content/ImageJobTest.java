/*
 * Drives the app through UserSteps against ShopServer's store, from picking a picture to checking
 * what the server kept. The flows tested are an endorsement post, a web page's picture request
 * through its JavaScript bridge, and token refetching after a one-second lifetime, both in the
 * page flow and in the upload helper alone. The last test picks pictures by folder and crops one.
 * picture() writes a JPEG that pickInGallery hands to the gallery screen as the picked result.
 * Upload tests compare the bytes the store kept with the bytes fetched back from the returned
 * address.
 */
package com.allavio.android.app.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.allavio.android.app.activity.test.ActivityTestPic;
import com.allavio.android.app.base.activity.ActivityImgBrower;
import com.allavio.android.app.library.pic_library.activity.ActivityImagePicker;
import com.allavio.android.app.library.pic_library.activity.ActivityImagePickerPhotos;
import com.allavio.android.app.library.pic_library.entity.EntityPhotoInfo;

import com.allavio.android.app.PhonePictures;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.goods.daiyan.ActivityGoodsdyPost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import cn.finalteam.galleryfinal.PhotoSelectActivity;
import shopserver.ShopServer;
import shopserver.Store;

/** A picture picked from the phone's pictures goes up to the stand-in with an endorsement and comes back at its address. */
@RunWith(RobolectricTestRunner.class)
public class ImageJobTest {

    /** A picture in the phone's pictures, as the system picker hands it back. */
    static Uri picture() throws Exception {
        // Every call writes the same file name in the app's external files folder, overwriting the
        // last one, and returns its file Uri.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "dog_with_food.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // A solid 64x48 colour gives a real, non-empty JPEG. No test checks its pixels.
        bitmap.eraseColor(0xFF3399CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** The gallery the app opens asks the system picker for an image; the user picks the picture there. */
    static void pickInGallery(UserSteps user, Uri picture) throws Exception {
        // Precondition: the gallery screen must be on top; otherwise the assertion fails with
        // user.report() as its message.
        assertTrue(user.report(), user.top() instanceof PhotoSelectActivity);
        user.pick(picture);
    }

    @Test
    public void endorsementPhotoIsUploadedAndComesBackAtItsAddress() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        // the account has a pet (made through the pet screens in its own job)
        store.add("pets", new JSONObject().put("pid", "7301").put("uid", "1").put("petname", "豆包"));
        user.startApp("daiyan", "1003");
        assertTrue(user.report(), user.top() instanceof ActivityGoodsdyPost);
        // The post screen must show the goods' subject and the reward tip, both read from the
        // store.
        assertTrue(user.text().contains(store.goods("1003").getString("subject")));
        assertTrue(user.text().contains(store.object("daiyan_rules").getString("reward_tip")));

        // choose the pet, write the text, pick the photo from the phone's pictures
        user.tap("txt_daiyan_petname");
        // The pet chooser is a dialog list, so its row is found and clicked by its text.
        ContentSteps.tapDialogRow(user, "豆包");
        user.tap("edit_content");
        // The text goes into the dialog's field and is only applied when its confirm button is
        // tapped next.
        user.type("widget_dialog_content", "豆包最爱这款粮");
        user.tap("widget_dialog_button_sure");
        user.tap("imageview_upload");
        ContentSteps.tapDialogRow(user, "相册");
        pickInGallery(user, picture());

        // submit: the photo goes up first, then the endorsement with the photo's id
        int uploads = store.list("uploads").length();
        ((ActivityGoodsdyPost) user.top()).RightListener(null);
        user.settle();
        JSONArray up = store.list("uploads");
        assertEquals(uploads + 1, up.length());
        // The newest upload entry is the one this submit made.
        JSONObject photo = up.getJSONObject(up.length() - 1);
        JSONArray endorsements = store.owned("daiyan", store.find("accounts", "uid", "1"));
        JSONObject mine = endorsements.getJSONObject(endorsements.length() - 1);
        assertEquals("1003", mine.getString("gid"));
        assertEquals("7301", mine.getString("pid"));
        assertEquals("豆包最爱这款粮", mine.getString("remark"));
        // The endorsement carries the upload's aid, which it can only have if the photo went up
        // before the post was made.
        assertEquals(photo.getString("aid"), mine.getString("aid"));

        // the photo's address answers the file that went up
        byte[] kept = store.file(new URL(photo.getString("url")).getPath());
        assertNotNull(kept);
        // Opening the address over the network must return exactly the bytes the store kept.
        try (InputStream in = new URL(photo.getString("url")).openStream()) {
            assertArrayEquals(kept, in.readAllBytes());
        }
    }

    @Test
    public void pagesPictureGoesUpToTheUploadHostAndThePageGetsItsAddress() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        // Camera and storage permissions are granted up front so the picker and upload steps are
        // not stopped by permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        user.startApp("web", "http://wap.shop.example/app/content/post");
        WebView web = WebJobTest.webView(user.top());

        // the post page asks for a picture (its bridge call), the user picks one from the phone's pictures
        Object bridge = shadowOf(web).getJavascriptInterface("native");
        java.lang.reflect.Method edit = bridge.getClass().getMethod("jsCallNativeImageEdit", String.class);
        edit.setAccessible(true);
        // "method" names the page function the app calls back with the picture's address, here
        // javascript:postPicture(...).
        edit.invoke(bridge, "{\"isEdit\":\"0\",\"method\":\"postPicture\"}");
        user.settle();
        ContentSteps.tapDialogRow(user, "相册");
        user.tap("widget_dialog_button_sure");                       // the notice of the storage permission
        pickInGallery(user, picture());

        // it goes up to the upload host over HTTPS; the page's method gets the picture's address
        for (int i = 0; i < 100 && !String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:postPicture("); i++) {
            Thread.sleep(100);
            user.settle();
        }
        // JSON escaping writes slashes as \/, so they are undone before the address is compared.
        String called = shadowOf(web).getLastLoadedUrl().replace("\\/", "/");
        // The address must sit on the upload host under the bucket named in the store's
        // upload_conf.
        assertTrue(called, called.startsWith("javascript:postPicture(\"http://oss-cn-hangzhou.aliyuncs.com/"
                + ShopServer.start().store().object("upload_conf").getString("bucket") + "/"));
        // The address is taken between the first and last double quote, so postPicture("A") yields
        // A.
        String address = called.substring(called.indexOf('"') + 1, called.lastIndexOf('"'));
        byte[] kept = ShopServer.start().store().file(new URL(address).getPath());
        assertNotNull(address, kept);
        try (InputStream in = new URL(address).openStream()) {
            assertArrayEquals(kept, in.readAllBytes());
        }
    }

    @Test
    public void aPagesPictureAfterTheUploadTokensLifetimeFetchesAFreshToken() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        ShopServer server = ShopServer.start();
        // The original conf handler is saved so the counting wrapper can call it and the finally
        // block can put it back, even if an assertion fails.
        ShopServer.Action conf = server.action("/upload.html", "conf");
        // A one-element array serves as a counter the lambda can change, since captured locals
        // must be effectively final.
        int[] fetched = {0};
        server.on("/upload.html", "conf", r -> { fetched[0]++; return conf.handle(r); });
        // A lifetime of 1 means tokens end one second after they are given.
        server.store().object("upload_conf").put("lifetime", 1);        // tokens that end a second after they are given
        // Clearing the singleton makes the first picture fetch a token rather than reuse one from
        // earlier.
        app.upload.PhotoUploadManager.instance = null;                      // the app starts without one
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            user.startApp("web", "http://wap.shop.example/app/content/post");
            WebView web = WebJobTest.webView(user.top());
            Object bridge = shadowOf(web).getJavascriptInterface("native");
            java.lang.reflect.Method edit = bridge.getClass().getMethod("jsCallNativeImageEdit", String.class);
            edit.setAccessible(true);
            // two pictures put on the post page, the second after the first token has ended
            for (String method : new String[] {"firstPicture", "secondPicture"}) {
                // The 2 s wait is longer than the 1 s lifetime, so the second picture finds the
                // first token ended.
                if (method.equals("secondPicture")) Thread.sleep(2000);
                edit.invoke(bridge, "{\"isEdit\":\"0\",\"method\":\"" + method + "\"}");
                user.settle();
                ContentSteps.tapDialogRow(user, "相册");
                // The permission notice dialog may not come back for the second picture, so its
                // button is tapped only when a dialog is open.
                if (user.dialog() != null) user.tap("widget_dialog_button_sure");
                pickInGallery(user, picture());
                for (int i = 0; i < 100 && !String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:" + method + "("); i++) {
                    Thread.sleep(100);
                    user.settle();
                }
                assertTrue(String.valueOf(shadowOf(web).getLastLoadedUrl()), shadowOf(web).getLastLoadedUrl().startsWith("javascript:" + method + "("));
            }
            // One fetch per picture. A reused, ended token would leave the count at 1.
            assertEquals(2, fetched[0]);
        } finally {
            server.on("/upload.html", "conf", conf);
        }
    }

    /** The older upload helper, asked for its credentials again after the token's lifetime, fetches a fresh token. */
    @Test
    public void theOssHelperFetchesAFreshTokenOnceItsLifetimeHasPassed() throws Exception {
        UserSteps user = new UserSteps();
        ShopServer server = ShopServer.start();
        ShopServer.Action conf = server.action("/upload.html", "conf");
        int[] fetched = {0};
        server.on("/upload.html", "conf", r -> { fetched[0]++; return conf.handle(r); });
        // Same one-second lifetime as the page test, here checked on the helper alone.
        server.store().object("upload_conf").put("lifetime", 1);
        // Clearing the singleton makes the first init fetch a token.
        com.allavio.android.app.base.utils.aliyun.AliYunOssUtils.aliYunOssInstance = null;
        try {
            com.allavio.android.app.base.utils.aliyun.AliYunOssUtils.getInstance().init(RuntimeEnvironment.getApplication());
            user.settle();
            // Waiting past the lifetime makes the second init fetch again, so the count reaches 2.
            Thread.sleep(2000);
            com.allavio.android.app.base.utils.aliyun.AliYunOssUtils.getInstance().init(RuntimeEnvironment.getApplication());
            user.settle();
            assertEquals(2, fetched[0]);
        } finally {
            server.on("/upload.html", "conf", conf);
        }
    }

    @Test
    public void localPicturesArePickedByFolderPreviewedAndTheSingleOneCropped() throws Exception {
        UserSteps user = new UserSteps();
        // is_admin 1 makes the settings list show the test row.
        ShopServer.start().store().find("accounts", "uid", "1").put("is_admin", 1); // an admin's account: settings hold the test screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhonePictures pictures = PhonePictures.install();
        pictures.add("Pictures/WeiXin", "bowl.png", 0xFF33CC99);
        File dog = pictures.add("DCIM/Camera", "dog.png", 0xFF3399CC);
        File cat = pictures.add("DCIM/Camera", "cat.png", 0xFFCC9933);      // the newest
        user.startApp(null);
        // Closes a dialog shown at start, if there is one, so later taps reach the screen.
        if (user.dialog() != null) user.back();
        user.logIn("13800000000");
        user.tap("我的");
        user.tap("iv_user_center_setting_main");
        ListView settings = (ListView) ContentSteps.adapterView(user.top().getWindow().getDecorView());
        // rows() indexes data rows only, so -1 means the row is missing.
        int test = ContentSteps.rows(settings).indexOf("测试");
        assertTrue(ContentSteps.rows(settings).toString(), test >= 0);
        // Adapter positions count header views, so the header count is added to the data index
        // before clicking.
        settings.performItemClick(settings.getAdapter().getView(test + settings.getHeaderViewsCount(), null, settings), test + settings.getHeaderViewsCount(), 0);
        user.settle();
        user.tap("图片选择");
        assertTrue(user.report(), user.top() instanceof ActivityTestPic);

        // several: the app's own album lists the phone's picture folders, the first holds the two newest
        user.tap("选择图片(多选)");
        ContentSteps.tapDialogRow(user, "Ｅ宠相册");
        user.run("wait:500", false);
        assertTrue(user.report(), user.top() instanceof ActivityImagePicker);
        // Folders are listed with their picture counts: the one holding two pictures first, then
        // the one holding one.
        assertEquals(List.of("Camera(2)", "WeiXin(1)"), ContentSteps.rows(folders(user)));
        ListView folders = folders(user);
        // A null view is passed. Position headerCount is the first folder.
        folders.performItemClick(null, folders.getHeaderViewsCount(), 0);
        user.settle();
        assertTrue(user.report(), user.top() instanceof ActivityImagePickerPhotos);
        assertTrue(user.text(), user.text().contains("Camera(2)"));
        GridView grid = user.top().findViewById(com.pay.library.R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        // The row views come straight from the adapter, and clicks on them run their listeners
        // without any layout.
        View first = grid.getAdapter().getView(0, null, grid), second = grid.getAdapter().getView(1, null, grid);
        first.findViewById(com.pay.library.R.id.img_photo).performClick();              // a preview of the folder's pictures
        user.settle();
        assertTrue(user.report(), user.top() instanceof ActivityImgBrower);
        // "1/2" is the browser's page indicator: first of the folder's two pictures.
        assertTrue(user.text(), user.text().contains("1/2"));
        user.back();
        first.findViewById(com.pay.library.R.id.checkimage).performClick();
        second.findViewById(com.pay.library.R.id.checkimage).performClick();
        ((ActivityImagePickerPhotos) user.top()).RightListener(user.top().getWindow().getDecorView());
        user.settle();
        assertTrue(user.report(), user.top() instanceof ActivityTestPic);
        GridView chosen = user.top().findViewById(com.pay.library.R.id.ImagePicker);
        assertEquals(2, chosen.getAdapter().getCount());
        assertEquals(cat.getAbsolutePath(), ((EntityPhotoInfo) chosen.getAdapter().getItem(0)).getPath());
        // Chosen pictures come back newest first: cat, then dog.
        assertEquals(dog.getAbsolutePath(), ((EntityPhotoInfo) chosen.getAdapter().getItem(1)).getPath());

        // one, cropped: the picked picture goes to the crop screen, whose result comes back to the screen
        user.tap("选择图片(单选)");
        ContentSteps.tapDialogRow(user, "Ｅ宠相册");
        user.run("wait:500", false);
        folders(user).performItemClick(null, folders(user).getHeaderViewsCount(), 0);
        user.settle();
        grid = user.top().findViewById(com.pay.library.R.id.gridview);
        // Position 1 is the second newest, dog, which the crop request must name.
        grid.getAdapter().getView(1, null, grid).findViewById(com.pay.library.R.id.checkimage).performClick();
        ((ActivityImagePickerPhotos) user.top()).RightListener(user.top().getWindow().getDecorView());
        // getNextStartedActivityForResult removes the request from the queue, so it is read before
        // settle runs anything else.
        Intent crop = shadowOf(user.top()).getNextStartedActivityForResult().intent;   // the phone's crop screen
        user.settle();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(dog), crop.getData());
        Uri out = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        Bitmap cropped = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Writes a 40x40 PNG where the crop request asked for output, as a crop screen would.
        try (FileOutputStream stream = new FileOutputStream(out.getPath())) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // Returning RESULT_OK for the crop request makes the screen add the cropped file.
        shadowOf(user.top()).receiveResult(crop, Activity.RESULT_OK, new Intent());
        user.settle();
        // The two earlier pictures plus the cropped one make 3, with the crop at index 2.
        assertEquals(3, chosen.getAdapter().getCount());
        assertEquals(out.getPath(), ((EntityPhotoInfo) chosen.getAdapter().getItem(2)).getPath());
    }

    private static ListView folders(UserSteps user) {
        // The folder list is the ListView inside the pull-to-refresh view.
        return ((com.allavio.android.app.refresh.PullToRefreshListView) user.top().findViewById(com.pay.library.R.id.activity_listview_id)).getRefreshableView();
    }
}
