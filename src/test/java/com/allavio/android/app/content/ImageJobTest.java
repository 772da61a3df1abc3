package com.allavio.android.app.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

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

import cn.finalteam.galleryfinal.PhotoSelectActivity;
import shopserver.ShopServer;
import shopserver.Store;

/** J31: a picture picked from the phone's pictures goes up to the stand-in with an endorsement and comes back at its address. */
@RunWith(RobolectricTestRunner.class)
public class ImageJobTest {

    /** A picture in the phone's pictures, as the system picker hands it back. */
    static Uri picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "dog_with_food.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3399CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** The gallery the app opens asks the system picker for an image; the user picks the picture there. */
    static void pickInGallery(UserSteps user, Uri picture) throws Exception {
        assertTrue(user.report(), user.top() instanceof PhotoSelectActivity);
        Intent asked = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        shadowOf(user.top()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picture));
        user.settle();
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
        assertTrue(user.text().contains(store.goods("1003").getString("subject")));
        assertTrue(user.text().contains(store.object("daiyan_rules").getString("reward_tip")));

        // choose the pet, write the text, pick the photo from the phone's pictures
        user.tap("txt_daiyan_petname");
        ContentSteps.tapDialogRow(user, "豆包");
        user.tap("edit_content");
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
        JSONObject photo = up.getJSONObject(up.length() - 1);
        JSONArray endorsements = store.owned("daiyan", store.find("accounts", "uid", "1"));
        JSONObject mine = endorsements.getJSONObject(endorsements.length() - 1);
        assertEquals("1003", mine.getString("gid"));
        assertEquals("7301", mine.getString("pid"));
        assertEquals("豆包最爱这款粮", mine.getString("remark"));
        assertEquals(photo.getString("aid"), mine.getString("aid"));

        // the photo's address answers the file that went up
        byte[] kept = store.file(new URL(photo.getString("url")).getPath());
        assertNotNull(kept);
        try (InputStream in = new URL(photo.getString("url")).openStream()) {
            assertArrayEquals(kept, in.readAllBytes());
        }
    }
}
