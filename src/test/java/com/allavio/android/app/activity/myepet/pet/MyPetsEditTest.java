package com.allavio.android.app.activity.myepet.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;

import com.allavio.android.app.UserSteps;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.ShopServer;

/** Editing a pet: a pet's name and avatar changed on its form are kept by the stand-in; its birthday is not changed there. */
@RunWith(RobolectricTestRunner.class)
public class MyPetsEditTest {

    @Test
    public void nameAndAvatarChangedAreKeptAndTheListShowsThem() throws Exception {
        UserSteps user = MyPetsJobTest.open("myPet", "");
        JSONObject pet = MyPetsJobTest.pets().getJSONObject(0);
        String birth = pet.getString("birth");
        user.tap("view_mypet_update");
        assertEquals(ActivityUpdatePet.class, user.top().getClass());
        assertTrue(user.text(), user.text().contains(birth));

        // the birthday is the one value the form does not change
        user.tap("view_pet_detial_birth");
        assertTrue(user.report(), user.report().contains("如需修改您爱宠的生日,请致电客服"));
        user.back();

        user.type("editPetNickName", "豆包");
        pickPhoto(user);
        while (!(user.top() instanceof ActivityUpdatePet)) user.back();
        user.tap("保存");

        assertEquals(ActivityMypetMain.class, user.top().getClass());
        assertEquals("豆包", pet.getString("petname"));
        assertEquals(birth, pet.getString("birth"));
        JSONObject upload = ShopServer.start().store().find("uploads", "url", pet.getString("photo"));
        assertTrue(pet.toString(), upload != null && "1".equals(upload.getString("uid")));
        assertTrue(user.text(), user.text().contains("豆包"));
    }

    /** Picks a new photo for the pet in the form, as a user does from the album. */
    static void pickPhoto(UserSteps user) throws Exception {
        user.tap("view_pet_detial_photo");
        user.tap("相册");
        if (user.dialog() != null) user.tap("widget_dialog_button_sure");
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "pet.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        int uploads = ShopServer.start().store().list("uploads").length();
        user.pick(Uri.fromFile(file));
        // the picture goes up on its own thread; its answer reaches the screen when the upload's progress dialog closes
        for (int i = 0; i < 50 && (ShopServer.start().store().list("uploads").length() == uploads || user.dialog() != null); i++) {
            Thread.sleep(100);
            user.settle();
        }
    }
}
