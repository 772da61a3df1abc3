package com.allavio.android.app.library.address;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.library.address.activity.ActivityAddressUpdate;
import com.allavio.android.app.library.address.activity.ActivityAdressManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;
import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The address book (route my_address) kept by the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AddressJobTest {

    @Test
    public void addEditDefaultDelete() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        // one more address of the account, not the default, to delete at the end
        JSONObject other = store.add("addresses", new JSONObject().put("adid", "9601").put("uid", "1").put("realname", "王五").put("mobilphone", "13900000009")
                .put("province", "500000").put("city", "500100").put("area", "500103").put("address", "解放碑1号").put("default", 0));
        int before = store.owned("addresses", store.find("accounts", "uid", "1")).length();
        user.startApp("my_address", "");
        assertTrue(user.top() instanceof ActivityAdressManager);
        user.run("tap:新增收货地址;tap:id_add_place_text;tap:四川省;tap:成都市;tap:武侯区", false);
        assertTrue(user.text().contains("四川省-成都市-武侯区"));
        // an empty required field is refused as the screen checks it
        user.run("type:id_detail_address=人民南路四段1号;type:id_receiver_name=张三;tap:保存", false);
        assertEquals("请填写电话号码", ShadowToast.getTextOfLatestToast());
        assertEquals(before, store.owned("addresses", store.find("accounts", "uid", "1")).length());
        user.run("type:id_receiver_phone=13900000001;tap:保存", false);
        JSONArray mine = store.owned("addresses", store.find("accounts", "uid", "1"));
        assertEquals(before + 1, mine.length());
        JSONObject saved = mine.getJSONObject(before);
        assertEquals("张三", saved.getString("realname"));
        assertEquals("510107", saved.getString("area"));
        assertEquals(before == 0 ? 1 : 0, saved.getInt("default"));
        resumeTop(user);
        // the list screen's rows (its adapter) after the refresh on resume
        android.widget.ListView rows = user.top().findViewById(com.pay.library.R.id.activity_listview_id);
        assertEquals(before + 1, rows.getAdapter().getCount());
        EntityAddressInfo row = (EntityAddressInfo) rows.getAdapter().getItem(before);
        assertEquals("四川省 成都市 武侯区 人民南路四段1号", row.getAddress());
        assertEquals(saved.getInt("default") == 1, row.isDefault());

        // edit the new address: another name, made the default
        rows.getChildAt(before - rows.getFirstVisiblePosition()).findViewById(com.pay.library.R.id.update).performClick();
        user.settle();
        assertTrue(user.top() instanceof ActivityAddressUpdate);
        assertTrue(user.text().contains("张三"));
        user.run("type:id_receiver_name=李四;tap:id_address_default;tap:保存", false);
        assertEquals("李四", saved.getString("realname"));
        assertEquals(1, saved.getInt("default"));
        mine = store.owned("addresses", store.find("accounts", "uid", "1"));
        for (int i = 0; i < before; i++) assertEquals(0, mine.getJSONObject(i).optInt("default"));
        resumeTop(user);
        rows = user.top().findViewById(com.pay.library.R.id.activity_listview_id);
        assertTrue(((EntityAddressInfo) rows.getAdapter().getItem(before)).isDefault());

        // delete the other address: the question first, then the store and the list without it
        int at = before - 1;
        assertEquals("9601", ((EntityAddressInfo) rows.getAdapter().getItem(at)).getAdid());
        rows.getChildAt(at - rows.getFirstVisiblePosition()).findViewById(com.pay.library.R.id.delete).performClick();
        user.settle();
        assertTrue(user.dialog() != null);
        user.run("tap:确定", false);
        assertEquals(null, store.find("addresses", "adid", "9601"));
        assertEquals(before, rows.getAdapter().getCount());
    }

    /**
     * The map pick: with the location allowed it shows the places near the current one, and a place picked there or found
     * by name hands back its point, which gives the address its region and street.
     */
    @Test
    public void mapPickFillsRegionAndStreet() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        int before = store.owned("addresses", store.find("accounts", "uid", "1")).length();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        user.startApp("my_address", "");
        user.run("tap:新增收货地址;tap:id_location_icon", false);
        assertTrue(user.top() instanceof com.allavio.android.user.independent.AddressMapActivity);
        // the nearby list of the located place
        assertTrue(user.report(), user.text().contains("人民南路四段") && user.text().contains("春熙路\n  成都市锦江区"));
        user.run("tap:人民南路四段;tap:确定", false);
        assertTrue(user.top() instanceof ActivityAddressUpdate);
        assertTrue(user.report(), user.text().contains("四川省 成都市 武侯区") && user.text().contains("成都市武侯区人民南路四段"));
        // picked again, by name this time: the region the stand-in found nearest to that point, the place as the street
        user.run("tap:id_location_icon;type:poi_search_edit=涪城", false);
        assertTrue(user.report(), user.text().contains("涪城区政府"));
        user.run("tap:涪城区政府", false);
        assertTrue(user.top() instanceof ActivityAddressUpdate);
        assertTrue(user.report(), user.text().contains("四川省 绵阳市 涪城区") && user.text().contains("绵阳市涪城区涪城区政府"));
        user.run("type:id_receiver_name=张三;type:id_receiver_phone=13900000001;tap:保存", false);
        JSONArray mine = store.owned("addresses", store.find("accounts", "uid", "1"));
        assertEquals(before + 1, mine.length());
        assertEquals("510703", mine.getJSONObject(before).getString("area"));
        assertEquals("绵阳市涪城区涪城区政府", mine.getJSONObject(before).getString("address"));
    }

    /** Android resumes the screen under one that finished; the test host does not by itself. */
    static void resumeTop(UserSteps user) throws Exception {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(user.top());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(user.top());
        user.settle();
        android.view.View decor = user.top().getWindow().getDecorView();
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(decor.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(decor.getHeight(), android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
    }
}
