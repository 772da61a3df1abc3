/*
 * Drives the my-pets screen through MyPetsJobTest's helpers and checks that deleting asks for
 * confirmation first, then leaves the store's pet list one shorter and the screen without the
 * first pet's name.
 */
package com.allavio.android.app.activity.myepet.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.allavio.android.app.UserSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Deleting a pet asks first, then the list comes back from the stand-in without it. */
@RunWith(RobolectricTestRunner.class)
public class MyPetsDeleteTest {

    @Test
    public void deleteAsksThenTheListLosesThePet() throws Exception {
        UserSteps user = MyPetsJobTest.open("myPet", "");
        int before = MyPetsJobTest.pets().length();
        // The first pet's name is read before any tap, because that pet is the one the delete is
        // expected to remove.
        String first = MyPetsJobTest.pets().getJSONObject(0).getString("petname");
        assertTrue(user.text(), user.text().contains(first));
        user.tap("删除");
        assertTrue(user.text(), user.text().contains("确定删除宠物信息吗?"));
        user.tap("确定");
        assertEquals(before - 1, MyPetsJobTest.pets().length());
        assertFalse(user.text(), user.text().contains(first));
    }
}
