/*
 * Test screen that lays out eight coupon items in a horizontal list, each sized from the screen
 * width. onCreate computes the item width and height, fills the list, and hands the sizes to the
 * inner adapter. The adapter applies the sizes to each item's TextView and picks its background
 * and HTML text by num1. Item clicks are received but ignored.
 */
package com.allavio.android.app.activity.test;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.base.basic.BasicEntity;
import com.pay.library.R;
import com.widget.library.CommonUtils;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;

public class ActivityTestCoupons extends BaseActivity implements OnItemClickListener {

    private MyRecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;


    /**
     * The adapter's data. Entities are added here before the adapter is created.
     */
    List<EntityCoupons> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_coupons);

        recyclerView = (MyRecyclerView) findViewById(R.id.recyclerview);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);

        LogUtils2.logInfo("屏幕" + "  宽：" + getScreenW() + " , 高：" + getScreenH());
        // Half of the screen width minus 16dp. For example, a 1080px screen at density 3 gives
        // (1080 - 48) / 2 = 516.
        float w = (getScreenW() - CommonUtils.dpToPx(this, 16.0F)) / 2;
        // Keeps a 359:162 width-to-height ratio. A width of 516 gives 162 * 516 / 359 ≈ 232.85,
        // which becomes 232 when cast to int for the adapter.
        float h = 162 * w / 359;
        // i runs from 10 to 17, giving eight entities: num1 "10" to "17" and num2 "100" to "170".
        for (int i = 10; i < 18; i++) {
            list.add(new EntityCoupons(i + "", i * 10 + ""));
        }
        adapater = new Adapater(list, (int) w, (int) h);
        adapater.setOnItemClickListener(this);
        recyclerView.setAdapter(adapater);
    }

    Adapater adapater;

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }

    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public Adapater(List data, int w, int h) {
            super(data);
            // Only item type 0 gets a layout.
            addItemType(0, R.layout.item_test_coupons);
            this.w = w;
            this.h = h;
        }

        private int w, h;

        @Override
        protected void convert(BaseViewHolder baseViewHolder, BasicEntity item) {

            // The cast holds for the list built in onCreate, which contains only EntityCoupons.
            EntityCoupons entity = (EntityCoupons) item;
            TextView txt = baseViewHolder.getView(R.id.textView);
            ViewGroup.LayoutParams params = txt.getLayoutParams();
            // The size is overridden on every bind, so all items share the computed w and h.
            params.width = w;
            params.height = h;
            txt.setLayoutParams(params);
            LogUtils2.logInfo("txt" + "  宽：" + w + " , 高：" + h);


            //优惠券
            String num1 = entity.getNum1();
            String num2 = entity.getNum2();

            // num1 "17" gets one background and no text, "13" gets a gray background with text,
            // and all others are green. With the data above, only the "17" item is blank.
            if (num1.equals("17")) {
                txt.setBackgroundResource(R.drawable.coupons_bg_never);
                txt.setText("");
            } else if (num1.equals("13")) {
                txt.setBackgroundResource(R.drawable.coupons_bg_gray);
                // Shows an enlarged currency sign, num1 enlarged further by nested big tags, then
                // a line stating the minimum order of num2. For example, "13" and "130".
                txt.setText(Html.fromHtml("<big><big>¥</big></big><big><big><big><big><big>" + num1 + "</big></big></big></big></big><big><big>立减</big></big><br/>单笔订单满" + num2 + "元可使用"));

            } else {
                txt.setBackgroundResource(R.drawable.coupons_bg_green);
                txt.setText(Html.fromHtml("<big><big>¥</big></big><big><big><big><big><big>" + num1 + "</big></big></big></big></big><big><big>立减</big></big><br/>单笔订单满" + num2 + "元可使用"));

            }


        }
    }

}
