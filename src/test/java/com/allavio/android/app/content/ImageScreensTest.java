/*
 * Tests two image screens driven through UserSteps. The image browser, started with two post
 * covers, pages to the second and saves it into the camera folder, checked byte for byte against
 * the address. The QR screen is given a generated code picture through the gallery and must open
 * the goods the code names. Waits poll the main looper until a toast or a screen change shows the
 * work is done.
 */
package com.allavio.android.app.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.base.activity.ActivityImgBrower;
import com.allavio.android.app.base.activity.ActivityQRCode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import shopserver.ShopServer;
import shopserver.Store;

/** The image browser of a target's images, and the QR scan screen reading a code from a picture. */
@RunWith(RobolectricTestRunner.class)
public class ImageScreensTest {

    @Test
    public void imageBrowserPagesTheImagesAndSavesTheOneShown() throws Exception {
        UserSteps user = new UserSteps();
        Store store = ShopServer.start().store();
        JSONArray posts = store.list("posts");
        // The covers of the store's first two posts serve as the two image addresses.
        String first = posts.getJSONObject(0).getString("cover"), second = posts.getJSONObject(1).getString("cover");
        user.startApp("{\"mode\":\"image\",\"param\":[\"" + first + "\",\"" + second + "\"]}");
        assertTrue(user.report(), user.top() instanceof ActivityImgBrower);
        assertTrue(user.text().contains("1/2"));

        // the second image: the pager shows it and its place
        ((ViewPager) user.top().findViewById(R.id.img_browser_pager)).setCurrentItem(1);
        user.settle();
        assertTrue(user.text().contains("2/2"));

        // save it: the menu's first row downloads the image shown into the phone's camera folder
        File camera = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        File[] before = camera.listFiles();
        user.tap("sanDianImage");
        ContentSteps.tapDialogRow(user, "保存图片");
        // Polls up to 20 times at 200 ms each, idling the main looper so posted work runs, until
        // the latest toast starts with the result prefix.
        for (int i = 0; i < 20 && !ShadowToast.getTextOfLatestToast().startsWith("提示："); i++) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("提示：图片已保存至相册", ShadowToast.getTextOfLatestToast());
        File[] after = camera.listFiles();
        assertEquals((before == null ? 0 : before.length) + 1, after.length);
        // The newest file by lastModified is taken as the saved one. With >=, a tie goes to the
        // later entry in the array.
        File saved = after[0];
        for (File each : after) if (each.lastModified() >= saved.lastModified()) saved = each;
        // The bytes must match the second address, which proves the shown image was saved and not
        // the first.
        try (InputStream in = new URL(second).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void qrScreenReadsTheCodeOfAPictureAndOpensItsTarget() throws Exception {
        UserSteps user = new UserSteps();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        user.startApp("qrcode", "");
        assertTrue(user.report(), user.top() instanceof ActivityQRCode);

        // a picture of a code that holds a goods target, picked from the phone's pictures through the screen's album button
        String target = new JSONObject().put("mode", "goods").put("param", "1001").toString();
        // Encodes the target JSON as a 300x300 QR matrix.
        BitMatrix code = new QRCodeWriter().encode(target, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Set modules become black pixels and unset ones white, giving a picture the screen can
        // decode.
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) bitmap.setPixel(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "goods_code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        user.tap("photo");
        ImageJobTest.pickInGallery(user, Uri.fromFile(file));
        // Waits up to 20 times at 300 ms each for the QR screen to give way to the target's
        // screen.
        for (int i = 0; i < 20 && user.top() instanceof ActivityQRCode; i++) user.run("wait:300", false);
        // The opened screen's gid extra must be the code's param.
        assertEquals(user.report(), "1001", String.valueOf(user.top().getIntent().getExtras().get("gid")));
    }
}
