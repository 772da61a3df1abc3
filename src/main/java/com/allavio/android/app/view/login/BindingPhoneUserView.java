/*
 * Builds, entirely in the constructor, a bottom panel with a title and one clickable row per bound
 * account. Each row stores its list index as a tag, and onClick turns that tag back into the
 * account handed to the listener. The list passed in is kept by reference and read at click time,
 * so its order must not change afterwards.
 */
package com.allavio.android.app.view.login;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.base.dialog.CUBottomView;
import com.allavio.android.app.entity.myepet.setting.EntityBindingUserInfo;

import java.util.List;

/**
 * 手机号已绑定多个账号时, 选择要作为主账号的那一个: 每行一个账号(名称、来源、订单与代金券), 点选后回调
 */
public class BindingPhoneUserView extends CUBottomView.BaseBottomView implements View.OnClickListener {
    private final List<EntityBindingUserInfo> users;
    private OnPhoneUserViewListener listener;

    public interface OnPhoneUserViewListener {
        void chooseUser(EntityBindingUserInfo item);
    }

    public BindingPhoneUserView(Context context, List<EntityBindingUserInfo> users) {
        super(context);
        this.users = users;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
        // 15 dp in pixels, used around the panel and above and below each row.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("该手机号已绑定以下账号，请选择一个作为主账号");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        list.addView(title);
        // A null list shows the title only, with no rows.
        if (users == null) {
            return;
        }
        for (int i = 0; i < users.size(); i++) {
            EntityBindingUserInfo user = users.get(i);
            TextView item = new TextView(context);
            // A row holds the name, then the source in full-width brackets when it is non-empty,
            // then the tip on a second line; e.g. name "user1" with an empty source gives "user1",
            // then the tip.
            item.setText(user.getName() + (user.getPt_name().isEmpty() ? "" : "（" + user.getPt_name() + "）") + "\n" + user.getTip());
            item.setTextColor(Color.parseColor("#666666"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setPadding(0, padding, 0, padding);
            item.setTag(i);
            item.setOnClickListener(this);
            list.addView(item);
        }
    }

    public void setOnPhoneUserViewListener(OnPhoneUserViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps on rows do nothing.
        if (listener != null) {
            listener.chooseUser(users.get((Integer) v.getTag()));
        }
    }
}
