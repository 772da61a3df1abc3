/*
 * Shows a default page with an image above text, plus left and right buttons. It inflates its
 * content layout and adds it to the root frame that the base class builds.
 */
package app.emptypage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.base.R;

/**
 * 图片＋文字，上下结构的缺省页面。此缺省页面带左右点缀按钮
 */
public class ButtonBuilder extends ButtonBuilderBase<ButtonBuilder> {
    public ButtonBuilder(Context mContext) {
        super(mContext);
    }

    @Override
    protected View createContentView(ViewGroup parentView) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View imageAndTextGroup = inflater.inflate(R.layout.layout_imagetextvertical, null);
        // The view is attached here as well as returned, so the base class's id lookups from the
        // root can find its children.
        parentView.addView(imageAndTextGroup);
        return imageAndTextGroup;
    }
}
