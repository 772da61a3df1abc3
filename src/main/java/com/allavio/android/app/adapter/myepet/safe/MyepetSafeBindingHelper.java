/*
 * Fills a nested RecyclerView with third-party account binding rows. Each row shows an icon, a
 * name and a status button labelled bind or unbind, chosen by isBind. Tapping a row while logged
 * out opens login. Tapping an unbound row asks the listener to start binding its type. Tapping a
 * bound row opens a confirmation dialog, and its first action calls listener.thirdPartyUnBind.
 * initMenus must be called after construction, because it attaches the layout manager, the adapter
 * and the click handler.
 */
package com.allavio.android.app.adapter.myepet.safe;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.dialog.CUDialog;
import com.allavio.android.app.dialog.CUDialogAction;
import com.allavio.android.app.entity.myepet.safe.EntityMyepetSafeData;
import com.allavio.android.app.listenner.OnMyepetSafeBindingListener;
import com.allavio.android.app.manager.jump.GoActivity;
import com.pay.library.R;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.List;

import listener.OnItemClickListener;

import app.image.GlideImageLoader2;

import app.util.AppPrefs;

public class MyepetSafeBindingHelper {

    MyRecyclerView recyerView;
    Context context;
    int column=2;
    Adapater adapater;
    /**
     * Must be non-null by the time a row is tapped, because the click handler calls it without a
     * check.
     */
    final OnMyepetSafeBindingListener listener;
    public MyepetSafeBindingHelper(MyRecyclerView recyerView, Context context,OnMyepetSafeBindingListener listener) {
        this.recyerView = recyerView;
        this.context = context;
        this.listener=listener;
    }


    public void initMenus(int column,final List<EntityMyepetSafeData> listInfos) {
        // A zero count returns before the RecyclerView is touched, so no new layout manager or
        // adapter is attached.
        if(column==0){
            return;
        }
        this.column=column;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        recyerView.setLayoutManager(linearLayoutManager);
        // The same list backs both the adapter and the click handler, so listInfos.get(position)
        // in the handler is the row that was tapped.
        adapater=new Adapater(listInfos);
        recyerView.setAdapter(adapater);
        adapater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if(AppPrefs.getInstance().isLoggedIn()){//检测登录状态
                    if(!listInfos.get(position).isBind()){
                        // An unbound row hands its type to the listener, which starts the binding
                        // flow.
                        listener.safeBindingType(listInfos.get(position).getType());
                    }else{
                        new CUDialog.CUMessageDialogBuilder(context)
                                .setTitle("温馨提示")
                                .addMessage(new CUDialog.CUMessageDialogBuilder.MessageItemData("解除绑定关系后，小主将无法享受到快捷授权登录服务噢！",
                                        3,
                                        R.dimen.sp14,
                                        R.color.main_color_ui_head_title,
                                        80,
                                        70)).
                                addAction("狠心解绑", 1, new CUDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(Dialog dialog, int index) {
                                        // The dialog is dismissed before the listener is called,
                                        // so the unbind request always runs with the dialog
                                        // closed.
                                        dialog.dismiss();
                                        // The fixed string "APP" is passed along with the row's
                                        // type.
                                        listener.thirdPartyUnBind("APP",listInfos.get(position).getType());
                                    }
                                }).
                                addAction("再想想", new CUDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(Dialog dialog, int index) {
                                        //按钮的点击事件监听器
                                        dialog.dismiss();
                                    }
                                })
                                .onCreate().
                                show();
                    }
                }else{
                    // A logged-out tap goes to login for every row, bound or not.
                    GoActivity.GoLogin(context);
                }
            }
        });
    }
    /**
     * Registers only item type 0, so every EntityMyepetSafeData shown here must report type 0 for
     * its layout to be found.
     */
    class Adapater extends BaseMultiItemQuickAdapter<BasicEntity,BaseViewHolder> {
        public Adapater(List data) {
            super(data);
            addItemType(0, R.layout.item_choose_delivery_type);
        }

        @Override
        protected void convert(BaseViewHolder helper, BasicEntity item) {
            EntityMyepetSafeData entity= (EntityMyepetSafeData) item;
            View view=helper.getView(R.id.view_bottom_line);
            // The line is hidden on the first row and shown on every other row, so lines appear
            // only between rows.
            if(helper.getPosition()==0){
                view.setVisibility(View.GONE);
            }else{
                view.setVisibility(View.VISIBLE);
            }
            // 加载图标
            ImageView imageView = helper.getView(R.id.choose_icon);
            GlideImageLoader2.getInstance().display(imageView,entity.getImg());
            helper.setText(R.id.choose_title,entity.getName());
            View viewCheck=helper.getView(R.id.choose_check);
            // This variant hides the check view and shows the status button instead.
            viewCheck.setVisibility(View.GONE);
            //选中和未选中的背景
            TextView statusB=helper.getView(R.id.choose_status_button);
            statusB.setVisibility(View.VISIBLE);
            // Both backgrounds are loaded on every bind; isBind then picks one of them.
            Drawable unchecked = context.getResources().getDrawable(R.drawable.message_toast_go_pay);
            Drawable checked = context.getResources().getDrawable(R.drawable.message_toast_go_pay_check);

            // A bound row gets the checked background, red text and the unbind label; an unbound
            // row gets the plain background, white text and the bind label.
            if(entity.isBind()){
                statusB.setBackgroundDrawable(checked);
                statusB.setTextColor(context.getResources().getColor(R.color.main_color_red_price_button));
                statusB.setText("解绑");
            }else{
                statusB.setBackgroundDrawable(unchecked);
                statusB.setTextColor(context.getResources().getColor(R.color.widget_white));
                statusB.setText("绑定");
            }
        }
    }
}
