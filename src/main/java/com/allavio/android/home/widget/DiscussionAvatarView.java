/*
 * Horizontal row of circular avatars that overlap each other. initDatas clears the previous
 * children and then adds one 20 dp square ImageView per URL. Every avatar after the first is
 * pulled 6 dp left with a negative margin, and each is loaded through Glide with circle crop.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 一排相互叠压的圆形头像（参与讨论/购买的用户）
 */
public class DiscussionAvatarView extends LinearLayout {
    private final int size;
    private final int overlap;

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(20 * density);
        overlap = Math.round(6 * density);
    }

    public void initDatas(List<String> avatars) {
        // Clearing first makes repeated calls replace the row rather than append to it; a null
        // list leaves the row empty.
        removeAllViews();
        if (avatars == null) {
            return;
        }
        for (int i = 0; i < avatars.size(); i++) {
            ImageView avatar = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                // At density 3, each 60 px avatar starts 18 px inside the previous one. Later
                // children draw after earlier ones, so they cover them.
                params.leftMargin = -overlap;
            }
            addView(avatar, params);
            Glide.with(getContext()).load(avatars.get(i)).apply(RequestOptions.circleCropTransform()).into(avatar);
        }
    }
}
