/*
 * Checks that EntityCartOrderAddress fills itself from a JSON answer through FormatByJSON and then
 * reports the address text, the default mark and the edit lock through its getters. Each case
 * builds a fresh entity and parses one object; the second case also changes the lock through its
 * setter afterwards.
 */
package com.allavio.android.app.entity.cart.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The address of an order being edited: shown text, default mark, and whether it may still be changed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EntityCartOrderAddressTest {

    @Test
    public void readsTheAddressAndItsDefaultMark() throws Exception {
        EntityCartOrderAddress address = new EntityCartOrderAddress();
        // is_default 1 reads as default, and with no can_edit_address key at all the address stays
        // editable.
        address.FormatByJSON(new JSONObject(
                "{\"addrstr\":\"重庆市 渝北区 1号\",\"realname\":\"张三\",\"phone\":\"13800000000\",\"is_default\":1}"));

        assertEquals("重庆市 渝北区 1号", address.getAddress());
        assertTrue(address.isDefault());
        assertTrue(address.isCanEditAddress());
    }

    @Test
    public void canEditAddressZeroLocksTheAddress() throws Exception {
        EntityCartOrderAddress address = new EntityCartOrderAddress();
        // The lock arrives as the string "0" while the default mark is the number 0; both read as
        // false.
        address.FormatByJSON(new JSONObject("{\"addrstr\":\"a\",\"is_default\":0,\"can_edit_address\":\"0\"}"));

        assertFalse(address.isDefault());
        assertFalse(address.isCanEditAddress());
        // Setting "1" after parsing unlocks the address again, so the getter follows a later set
        // and not only the parsed value.
        address.setCan_edit_address("1");
        assertTrue(address.isCanEditAddress());
    }
}
