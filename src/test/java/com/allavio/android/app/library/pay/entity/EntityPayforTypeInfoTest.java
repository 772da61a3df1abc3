/*
 * Builds EntityPayforTypeInfo from literal JSON and checks what its constructor derives from it:
 * the installment entries nested under extend_param, the param object, and a drawable id chosen by
 * type.
 */
package com.allavio.android.app.library.pay.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.allavio.android.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A pay way from the pay page: its installment options, its local icon and its pay parameters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EntityPayforTypeInfoTest {

    @Test
    public void installmentOptionsBelongToTheirPayWay() throws Exception {
        // Each element of extend_param becomes its own EntityPayforTypeInfo.
        EntityPayforTypeInfo info = new EntityPayforTypeInfo(new JSONObject(
                "{\"type\":\"alipay\",\"name\":\"花呗\",\"param\":{\"yspay\":\"0\"},"
                        + "\"extend_param\":[{\"name\":\"3期\",\"tid\":\"3\"},{\"name\":\"6期\",\"tid\":\"6\"}]}"));

        assertTrue(info.hasExtend());
        // The parent has no tid, so hasStaging is false.
        assertFalse(info.hasStaging());
        assertEquals("0", info.getParam().optString("yspay"));
        assertEquals(2, info.getExtend_param().size());
        EntityPayforTypeInfo six = info.getExtend_param().get(1);
        // The child's JSON has no type, yet it reports alipay, so it takes the type of its parent.
        assertEquals("alipay", six.getType());
        assertEquals("6", six.getTid());
        assertTrue(six.hasStaging());
    }

    @Test
    public void iconComesFromTheTypeAndUnknownTypesHaveNone() throws Exception {
        // The type weixin maps to the local drawable payway_wx.
        assertEquals(R.drawable.payway_wx, new EntityPayforTypeInfo(new JSONObject("{\"type\":\"weixin\"}")).getIco());
        EntityPayforTypeInfo other = new EntityPayforTypeInfo(new JSONObject("{\"type\":\"chinaums\"}"));
        // An unrecognised type gives 0 rather than a resource id.
        assertEquals(0, other.getIco());
        // Without extend_param, hasExtend is false.
        assertFalse(other.hasExtend());
    }
}
