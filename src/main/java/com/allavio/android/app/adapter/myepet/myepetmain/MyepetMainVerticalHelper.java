/*
 * Builds a vertical list of MyepetMainListInfo rows in a MyRecyclerView. Each row shows an image,
 * a title, bottom text and a numeric badge. initMenus installs a vertical LinearLayoutManager and
 * a new adapter, then handles clicks. A user who is not logged in goes to login. For a logged-in
 * user, a type 2 entry opens a dialog with the online-service message and an action that starts a
 * chat, and any other entry goes to its target. The constructor's column count only decides which
 * row hides its separator.
 */
package com.allavio.android.app.adapter.myepet.myepetmain;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.dialog.CUDialogAction;
import com.allavio.android.app.entity.myepet.main.MyepetMainListInfo;
import com.allavio.android.app.manager.jump.GoActivity;
import com.allavio.android.app.manager.myepet.epet.ManagerMyepet;
import com.pay.library.R;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.List;

import app.image.GlideImageLoader2;
import app.util.AppPrefs;
import app.util.ChatRouter;

import listener.OnItemClickListener;

public class MyepetMainVerticalHelper {
    /**
     * Here the column count sets no width; it only selects the row that hides its separator.
     */
    int column = 4;
    MyRecyclerView recyerView;
    Context context;
    Adapater adapater;

    public MyepetMainVerticalHelper(MyRecyclerView recyerView, Context context, int column) {
        this.recyerView = recyerView;
        this.context = context;
        this.column = column;
    }

    public void initMenus(int totalWidth, final List<MyepetMainListInfo> listInfos) {
        // A zero width skips all setup, including the layout manager and click handling; the value
        // is not otherwise used.
        if (0 == totalWidth) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyerView.setLayoutManager(linearLayoutManager);
        adapater = new Adapater(listInfos);
        recyerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (AppPrefs.getInstance().isLoggedIn()) {
                    // Type 2 shows a customer-service dialog instead of jumping. Its message comes
                    // from the online-service text held by ManagerMyepet, and its single action
                    // opens the chat.
                    if (listInfos.get(i).getType() == 2){
                        new CUDialog.CUImageMessageDialogBuilder(context)
                                .setMessage(ManagerMyepet.getInstance().indexPhone.getOnline_service())
                                .setImageResId(R.drawable.ico_customer_service)
                                .addAction("在线客服", new CUDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(Dialog dialog, int position) {
                                        // The dialog is closed before the chat opens, with a fixed
                                        // consultation label and empty strings for the other
                                        // arguments.
                                        dialog.dismiss();
                                        ChatRouter.openChat(context, "", "从首页发起咨询", "");
                                    }
                                }).onCreate().show();
                    }else {
                        listInfos.get(i).getTarget().Go(context);
                    }
                } else {
                    GoActivity.GoLogin(context);
                }
            }
        });

    }

    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity, BaseViewHolder> {

        public Adapater(List data) {
            super(data);
            // The layout, drawable and view ids in this file all resolve through the R class
            // imported from the pay library.
            addItemType(0, R.layout.item_myepet_main_vertical);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            MyepetMainListInfo itemValue = (MyepetMainListInfo) item;
            View view = helper.getView(R.id.view_line);

            //调整中间分割线
            if (helper.getPosition() == (column - 1)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            ImageView image = helper.getView(R.id.image);
            GlideImageLoader2.getInstance().display(image, itemValue.getFirst_img());

            //标题
            helper.setText(R.id.tv_main_text, itemValue.getTop());

            TextView text = helper.getView(R.id.text);
            if("".equals(itemValue.getBottom())){
                text.setText(itemValue.getBottom());
            }else{
                text.setText(itemValue.getBottom());
            }

            BGABadgeTextView tv_badge = helper.getView(R.id.item_tab_badge);
            String badge = itemValue.getBadge();
            // An empty or null badge hides it. "0" shows the badge with empty text, and a positive
            // value shows the number. A negative value leaves the badge visible with its previous
            // text. A non-numeric value throws NumberFormatException from parseInt.
            if (TextUtils.isEmpty(badge)) {
                tv_badge.setVisibility(View.GONE);
            } else {
                tv_badge.setVisibility(View.VISIBLE);
                if (Integer.parseInt(badge) == 0) {
                    tv_badge.showTextBadge("");
                } else if (Integer.parseInt(badge) > 0) {
                    tv_badge.showTextBadge(badge);
                }
            }

        }
    }
}
