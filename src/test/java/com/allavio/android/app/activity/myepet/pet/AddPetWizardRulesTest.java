package com.allavio.android.app.activity.myepet.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.R;
import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.myepet.pet.add.AddPetMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The add-pet wizard's checks: a birthday before saving, a name the stand-in takes; leaving step one asks first. */
@RunWith(RobolectricTestRunner.class)
public class AddPetWizardRulesTest {

    @Test
    public void stepTwoNeedsABirthdayAndANameAndStepOneAsksBeforeLeaving() throws Exception {
        UserSteps user = MyPetsJobTest.open("myPet", "");
        int before = MyPetsJobTest.pets().length();
        MyPetsJobTest.go(user, "add_petFirst", "");
        assertEquals(AddPetMainActivity.class, user.top().getClass());
        // a common variety goes straight on to step two
        RecyclerView types = user.top().findViewById(R.id.mRvPetType);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        user.settle();
        user.tap("mTvGoNext");
        assertEquals("请填写生日", ShadowToast.getTextOfLatestToast());
        user.tap("mTvBirthday");
        user.tap("确定");
        user.tap("mTvGoNext");
        assertEquals("请输入宠物昵称", ShadowToast.getTextOfLatestToast());
        assertEquals(before, MyPetsJobTest.pets().length());
        // back on step two returns to step one; back there asks before leaving
        // the start's server pop-up (another area's, shown from the queue once the screens settle) is closed first
        if (user.dialog() instanceof com.allavio.android.app.base.dialog.CurrencyDialog) user.back();
        user.back();
        user.back();
        assertTrue(user.text(), user.text().contains("下次填写") && user.text().contains("继续填写"));
    }
}
