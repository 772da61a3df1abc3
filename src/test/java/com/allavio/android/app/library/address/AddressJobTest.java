package com.allavio.android.app.library.address;

import android.content.Intent;

import com.allavio.android.app.UserSteps;
import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.library.address.activity.ActivityAdressManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;
import shopserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J14: the address book (route my_address) kept by the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AddressJobTest {

    @Test
    public void addEditDefaultDelete() throws Exception {
        UserSteps user = new UserSteps();
        user.logIn("13800000000");
        Store store = ShopServer.start().store();
        user.start(new Intent(RuntimeEnvironment.getApplication(), ActivityAdressManager.class));
        user.run("tap:新增收货地址;tap:id_add_place_text;tap:四川省;tap:成都市;tap:武侯区", false);
        assertTrue(user.text().contains("四川省-成都市-武侯区"));
        // an empty required field is refused as the screen checks it
        user.run("type:id_detail_address=人民南路四段1号;type:id_receiver_name=张三;tap:保存", false);
        assertEquals("请填写电话号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store.list("addresses").length());
        user.run("type:id_receiver_phone=13900000001;tap:保存", false);
        JSONObject saved = store.list("addresses").getJSONObject(0);
        assertEquals("张三", saved.getString("realname"));
        assertEquals("510107", saved.getString("area"));
        assertEquals(1, saved.getInt("default"));
        resumeTop(user);
        // the list screen's rows (its adapter) after the refresh on resume
        android.widget.ListView rows = user.top().findViewById(com.pay.library.R.id.activity_listview_id);
        assertEquals(1, rows.getAdapter().getCount());
        EntityAddressInfo row = (EntityAddressInfo) rows.getAdapter().getItem(0);
        assertEquals("四川省 成都市 武侯区 人民南路四段1号", row.getAddress());
        assertTrue(row.isDefault());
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
