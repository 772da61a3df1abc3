package com.allavio.android.app.activity.index.zerodb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.sales.db.EntitydbTypeInfo;
import com.allavio.android.app.manager.sales.db.DbByZeroManager;
import com.allavio.android.app.refresh.PullToRefreshListView;
import com.allavio.android.app.view.dialog.DbbyZeroGameDialog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older zero-price draw: goods and coins of the list answer, the category choice, the coin exchange. */
@RunWith(RobolectricTestRunner.class)
public class ZeroPriceDrawTest {

    private static final String CATEGORYS = "[{\"cateid\":\"1\",\"name\":\"猫\",\"childs\":[{\"cateid\":\"11\",\"name\":\"猫粮\"}]}]";

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static ActivityDBbyZero loaded(String list, String categorys) throws Exception {
        ActivityDBbyZero activity = Robolectric.buildActivity(ActivityDBbyZero.class).setup().get();
        activity.ResultSucceed(new JSONObject("{list:" + list + ",categorys:" + categorys
                + ",my_coins:120,sorts:[{label:'最新',value:'new'}]}"), 1);
        return activity;
    }

    @Test
    public void theGoodsShowAndTheCategoryChoiceOpensWithTheCategories() throws Exception {
        ActivityDBbyZero activity = loaded("[{dbid:'5',gid:'1001',subject:'猫爬架',price:'199',tbnum:2,need_coins:8}]", CATEGORYS);
        assertEquals("120", text(activity.getWindow().getDecorView(), R.id.my_gemamoney_num));
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.db_listview)).getRefreshableView();
        View row = rows(list).getView(0, null, list);
        assertEquals("猫爬架", text(row, R.id.sales_jtmz_subject_text));
        assertEquals("价值：￥199", text(row, R.id.sales_jtmz_price_text));
        assertEquals("投币", text(row, R.id.sales_jtmz_select_btn));

        activity.Checktype("category", 0); // 筛选 → 分类
        Intent selector = started(activity);
        assertEquals(ActivityDBbyZeroSelector.class.getName(), selector.getComponent().getClassName());
        assertEquals(new JSONArray(CATEGORYS).toString(), selector.getStringExtra("0"));
        assertEquals(1, selector.getIntExtra("1", 0));
        assertEquals("ACTION_RECEVER_TYPE_CHECKED", selector.getStringExtra("2"));
    }

    @Test
    public void anEmptyPageEndsTheDrawAndNoCategoriesMeansReloadNotSelector() throws Exception {
        ActivityDBbyZero activity = loaded("[]", "[]");
        assertEquals("本期夺宝已结束", ShadowToast.getTextOfLatestToast());
        assertNull(rows(((PullToRefreshListView) activity.findViewById(R.id.db_listview)).getRefreshableView()));
        activity.Checktype("category", 0);
        assertEquals("正在重新拉取数据", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));
    }

    @Test
    public void theExchangeTurnsEmoneyIntoCoinsAtTheRate() throws Exception {
        ActivityDBbyZero activity = loaded("[]", CATEGORYS);
        activity.ResultSucceed(new JSONObject("{my:{emoney:50,duobaonum:3,emoney_to_game_cur:10}}"), 2);
        TextView chances = activity.findViewById(R.id.duobao_num_txt);
        assertEquals("您还有3次夺宝机会", chances.getText().toString());

        activity.findViewById(R.id.get_game_money).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DbbyZeroGameDialog);
        assertEquals("您有50E宠币，1E宠币可兑换10夺宝币", text(dialog.getWindow().getDecorView(), R.id.changenum_dialog_title));
        ((EditText) dialog.findViewById(R.id.changenum_edit)).setText("60");
        dialog.findViewById(R.id.sure_btn).performClick();
        assertEquals("E宠币不足", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.changenum_edit)).setText("5");
        dialog.findViewById(R.id.sure_btn).performClick();
        assertFalse(dialog.isShowing());

        activity.ResultSucceed(new JSONObject(), 3, 5, 10); // the exchange reply, with amount and rate
        assertEquals("170", text(activity.getWindow().getDecorView(), R.id.my_gemamoney_num));

        activity.ResultSucceed(new JSONObject(), 2); // no exchange info: no chances line
        assertEquals(View.GONE, chances.getVisibility());
    }

    @Test
    public void theSelectorCategoriesStartWithAll() throws Exception {
        DbByZeroManager manager = new DbByZeroManager();
        assertTrue(manager.load(new JSONArray("[{cateid:'1',name:'猫',childs:[{cateid:'11',name:'猫粮'},"
                + "{cateid:'12',name:'猫砂'}]},{cateid:'2',name:'狗'}]")));
        List<EntitydbTypeInfo> types = manager.getTypes();
        assertEquals(3, types.size());
        assertEquals("全部", types.get(0).getName());
        assertEquals("", types.get(0).getCateid());
        assertEquals("猫", types.get(1).getName());
        assertEquals("12", types.get(1).getChilds().get(1).getCateid());
        assertEquals("猫砂", types.get(1).getChilds().get(1).getName());
        assertFalse(types.get(2).isHasChilds());

        assertFalse(manager.load(new JSONArray())); // no categories: only 全部, and a new load replaces the old
        assertEquals(1, manager.getTypes().size());
        assertFalse(manager.load(null));
    }

    /** The next screen the activity started, leaving out the login screen its own requests open for a guest. */
    private static android.content.Intent started(android.app.Activity activity) {
        android.content.Intent intent;
        do intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && com.allavio.android.app.activity.login.ActivityLogin.class.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** The list's rows under its pull-to-refresh header. */
    private static android.widget.ListAdapter rows(android.widget.ListView list) {
        return ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }
}
