/*
 * Checks partner phone binding, both typed by hand and picked from the phone's contacts, by
 * reading the shop server's partner_bindings list. The manual tests open the bind screen through
 * SalePagesTest.open. The contact tests register the Contacts provider below under the contacts
 * authority and allow the screen's permission request. The picker then reads three fixed rows. One
 * test drives the permission helper on a plain Activity by answering the system's request with a
 * granted result.
 */
package com.allavio.android.app.activity.epetpartner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.activity.invite.ActivityInviteFriendsMain;
import com.allavio.android.app.activity.sale.SalePagesTest;
import com.allavio.android.app.manager.jump.GoActivity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** A partner binds friends' phones by hand; the bindings are kept and the invite page counts them. */
@RunWith(RobolectricTestRunner.class)
public class PartnerBindTest {

    static int bound(String phone) throws Exception {
        // Counts the rows with this phone: 1 for a single binding, 2 if the same phone was stored
        // twice. optString gives an empty string for a row without a phone, which never matches a
        // real number.
        JSONArray bindings = ShopServer.start().store().list("partner_bindings");
        int count = 0;
        for (int i = 0; i < bindings.length(); i++) if (phone.equals(bindings.getJSONObject(i).optString("phone"))) count++;
        return count;
    }

    @Test
    public void manualBindIsKeptAndCountedOnTheInvitePage() throws Exception {
        // Counts account 1's bindings before the test, so the invite page is expected to show one
        // more.
        int before = ShopServer.start().store().owned("partner_bindings", ShopServer.start().store().find("accounts", "uid", "1")).length();
        UserSteps user = SalePagesTest.open("copartner_manual_bind", "", true);
        assertEquals(ActivityBatchBindAdd.class, user.top().getClass());
        user.type("batch_bind_Add_editText", "13900001111");
        user.type("batch_bind_Add_editText_two", "楼下邻居");
        user.tap("activity_batch_bind_tv");
        // text() shows an open dialog under a [dialog] heading, so this matches the dialog's first
        // line.
        assertTrue(user.text(), user.text().contains("[dialog]\n  成功绑定1位好友"));
        assertEquals(1, bound("13900001111"));
        // The typed remark is stored with the binding.
        assertEquals("楼下邻居", ShopServer.start().store().find("partner_bindings", "phone", "13900001111").getString("remark"));
        GoActivity.goEpetJijinInvitation(user.top());
        user.settle();
        assertEquals(ActivityInviteFriendsMain.class, user.top().getClass());
        // With 3 earlier bindings, the page would read 4人正在参与.
        assertTrue(user.text(), user.text().contains((before + 1) + "人正在参与"));
    }

    @Test
    public void aPhoneBoundBeforeIsNotBoundTwiceAndABadOneIsRefused() throws Exception {
        UserSteps user = SalePagesTest.open("copartner_manual_bind", "", true); // the stand-in starts anew here
        // Binds this phone for uid 1 after the screen opens, so the store the screen talks to has
        // it.
        ShopServer.start().store().add("partner_bindings", new org.json.JSONObject().put("uid", "1").put("phone", "13900002222").put("remark", ""));
        user.type("batch_bind_Add_editText", "12345");
        user.tap("activity_batch_bind_tv");
        // The refusal is looked for in report(), not in the screen text.
        assertTrue(user.report(), user.report().contains("手机号码格式不正确：12345"));
        assertEquals(0, bound("12345"));
        user.type("batch_bind_Add_editText", "13900002222");
        user.tap("activity_batch_bind_tv");
        // The server answers 0 new and 1 already bound, and the phone still has exactly one row.
        assertTrue(user.text(), user.text().contains("成功绑定0位好友，1位已绑定过"));
        assertEquals(1, bound("13900002222"));
    }

    /** The phone's contacts: names and numbers, as the contacts provider answers a phone query. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The columns are the ones the caller names. MatrixCursor.addRow rejects a row whose
            // length differs from the column count, so a query must name exactly two columns, name
            // then number.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Uri, selection and sort are ignored, so every query gets these three rows. The first
            // number has spaces, which the binding later stores without them.
            cursor.addRow(new Object[]{"Zhang Wei", "139 0000 3333"});
            cursor.addRow(new Object[]{"Li Na", "13900004444"});
            cursor.addRow(new Object[]{"Wang Fang", "13900005555"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The picker only reads, so the write methods change nothing and report nothing
            // changed.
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

    /** The permission helper answers a screen that is no FragmentActivity too: the contacts allowed, its listener hears so. */
    @Test
    public void thePermissionHelperAnswersAPlainScreen() throws Exception {
        // A plain Activity, not a FragmentActivity, is the case the helper must also answer.
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        StringBuilder heard = new StringBuilder();
        com.allavio.android.app.permission.MPermissionUtils.requestPermissionsResult(screen, 7, new String[]{android.Manifest.permission.READ_CONTACTS},
                new com.allavio.android.app.permission.MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        heard.append("granted");
                    }

                    @Override
                    public void onPermissionDenied() {
                        heard.append("denied");
                    }
                });
        // the system's question, answered as a user who allows
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
        // Grants the permission before the answer, so a later permission check agrees with the
        // granted result.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        org.robolectric.Shadows.shadowOf(screen).receiveResult(asked.intent, android.app.Activity.RESULT_OK, new android.content.Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{android.Manifest.permission.READ_CONTACTS})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED}));
        // Only the granted callback runs, once; a denied call would add "denied" to the string.
        assertEquals("granted", heard.toString());
    }

    /** The contacts bind, its contacts permission allowed, with the phone's contacts in its provider. */
    static UserSteps openContacts(int boundBefore) throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        // Adds distinct phones that none of the contacts has: for 4, they are 13900001000 through
        // 13900001003.
        for (int i = 0; i < boundBefore; i++) {
            ShopServer.start().store().add("partner_bindings", new org.json.JSONObject().put("uid", "1").put("phone", "1390000100" + i).put("remark", ""));
        }
        // Registered before the screen starts, so its first contacts query reaches these rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        user.startApp("copartner_contact_bind", "");
        user.allow(); // the screen asks for the contacts
        if (user.dialog() != null) user.back(); // the user closes the start's notice
        return user;
    }

    @Test
    public void contactsPickedAreBoundWithTheirNames() throws Exception {
        UserSteps user = openContacts(0);
        assertEquals(ActivityBatchBindPhoneNumberList.class, user.top().getClass());
        assertTrue(user.text(), user.text().contains("Li Na\n13900004444"));
        user.tap("Zhang Wei\n139 0000 3333");
        user.tap("activity_batch_bind_tv");
        assertEquals(ActivityBatchBind.class, user.top().getClass());
        // Either the spaced or the digits-only form may be shown.
        assertTrue(user.text(), user.text().contains("13900003333") || user.text().contains("139 0000 3333"));
        user.tap("activity_batch_bind_tv");
        assertTrue(user.text(), user.text().contains("[dialog]\n  成功绑定1位好友"));
        assertEquals(1, bound("13900003333"));
        // The remark is the contact's name with its space removed.
        assertEquals("ZhangWei", ShopServer.start().store().find("partner_bindings", "phone", "13900003333").getString("remark"));
        // A contact that was not picked stays unbound.
        assertEquals(0, bound("13900004444"));
    }

    @Test
    public void noMoreContactsArePickedThanTheBindingsLeft() throws Exception {
        // With four bound and five allowed, one pick is left.
        UserSteps user = openContacts(4); // one of the store's five left
        user.tap("Li Na\n13900004444");
        user.tap("Wang Fang\n13900005555");
        // The second pick is refused with the daily-limit message.
        assertTrue(user.report(), user.report().contains("每天最多可录入1人"));
        // The first tap moves to the bind screen, and the second submits, as in the contacts test.
        user.tap("activity_batch_bind_tv");
        user.tap("activity_batch_bind_tv");
        assertEquals(1, bound("13900004444"));
        assertEquals(0, bound("13900005555"));
    }
}
