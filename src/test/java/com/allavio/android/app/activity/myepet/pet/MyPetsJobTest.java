package com.allavio.android.app.activity.myepet.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.ActivityWelcome;
import com.allavio.android.app.activity.TabActivity;
import com.allavio.android.app.activity.myepet.pet.add.AddPetMainActivity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** My pets: the list from the store, the add-pet wizard ending with the pet in the list as main pet. */
@RunWith(RobolectricTestRunner.class)
public class MyPetsJobTest {

    /** Opens a route as a deep link hands it to the launcher, the privacy consent agreed as a first start asks. */
    public static UserSteps open(String mode, String param) throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        return user.startApp(mode, param);
    }

    /** Follows a server-sent target {mode, param} from the top screen, as the app's target taps do. */
    public static void go(UserSteps user, String mode, String param) throws Exception {
        new EntityAdvInfo(mode, param).Go(user.top());
        user.settle();
    }

    public static JSONArray pets() throws Exception {
        return ShopServer.start().store().owned("pets", ShopServer.start().store().find("accounts", "uid", "1"));
    }

    @Test
    public void addPetWizardEndsWithTheNewMainPetInTheList() throws Exception {
        UserSteps user = open("myPet", "");
        assertEquals(ActivityMypetMain.class, user.top().getClass());
        // the store's pets (the seed's 豆豆, a 金毛寻回犬, unless another test of this JVM took it away)
        JSONArray before = pets();
        for (int i = 0; i < before.length(); i++) assertTrue(user.text(), user.text().contains(before.getJSONObject(i).getString("petname")));

        // the time album's and the pet-type switch's "add a pet" hand the app this target
        go(user, "add_petFirst", "");
        assertEquals(AddPetMainActivity.class, user.top().getClass());
        // step one: the dog's common varieties end with "more", which opens the search of all varieties
        RecyclerView types = user.top().findViewById(R.id.mRvPetType);
        assertEquals(4, types.getAdapter().getItemCount());
        types.findViewHolderForAdapterPosition(3).itemView.performClick();
        user.settle();
        assertEquals(ActivityPetVarietiesRetrieval.class, user.top().getClass());
        user.type("input_petVarieties", "柯");
        assertTrue(user.text(), user.text().contains("柯基") && !user.text().contains("柴犬"));
        user.tap("柯基");
        // step two: name, sex, birthday, next
        assertEquals(AddPetMainActivity.class, user.top().getClass());
        user.type("mEtName", "团子");
        user.tap("mIvMM");
        user.tap("mTvBirthday");
        user.tap("确定");
        user.tap("mTvGoNext");

        JSONArray pets = pets();
        JSONObject added = pets.getJSONObject(pets.length() - 1);
        assertEquals("团子", added.getString("petname"));
        assertEquals("103", added.getString("type"));
        assertEquals("2", added.getString("sex"));
        assertEquals(1, added.getInt("is_main"));
        for (int i = 0; i < pets.length() - 1; i++) assertEquals(0, pets.getJSONObject(i).getInt("is_main"));

        go(user, "myPet", "");
        assertEquals(ActivityMypetMain.class, user.top().getClass());
        assertTrue(user.text(), user.text().contains("团子") && user.text().contains("柯基"));
    }

    @Test
    public void aPetAddedFromMyPetsTakesTheVarietyTappedOnItsKindsPage() throws Exception {
        UserSteps user = open("myPet", "");
        user.tap("添加宠物");
        assertEquals(ActivityUpdatePet.class, user.top().getClass());
        user.tap("品种");
        assertEquals(ActivityPetType.class, user.top().getClass());
        user.tap("狗狗");
        assertEquals(ActivityPetVarieties.class, user.top().getClass());
        // the dog's common varieties end with "more", which opens the list of all varieties
        RecyclerView varieties = user.top().findViewById(R.id.list);
        assertEquals(4, varieties.getAdapter().getItemCount());
        varieties.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.img).performClick();
        user.settle();
        assertEquals(ActivityPetVarietiesRetrieval.class, user.top().getClass());
        user.back();
        varieties.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img).performClick(); // 金毛寻回犬
        user.settle();
        user.back(); // from the kinds page to the form, which names the variety
        assertEquals(ActivityUpdatePet.class, user.top().getClass());
        assertTrue(user.text(), user.text().contains("金毛寻回犬"));

        user.type("editPetNickName", "团子");
        MyPetsEditTest.pickPhoto(user);
        user.tap("view_pet_detial_state");
        user.tap("健康");
        user.tap("view_pet_detial_sex");
        user.tap("母(MM)");
        user.tap("view_pet_detial_birth");
        user.tap("OK");
        user.tap("保存");

        assertEquals(ActivityMypetMain.class, user.top().getClass());
        JSONArray pets = pets();
        JSONObject added = pets.getJSONObject(pets.length() - 1);
        assertEquals("团子", added.getString("petname"));
        assertEquals("101", added.getString("type"));
        assertTrue(user.text(), user.text().contains("团子"));
    }
}
