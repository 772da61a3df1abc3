/*
 * Records skinnable attributes while the activity's layouts inflate and reapplies them when
 * SkinManager reports a skin change. A Factory2 installed before super.onCreate creates each view
 * and keeps, in skinViews, the supported attributes that reference a resource. The activity
 * registers with SkinManager after creation, then unregisters and clears the recorded views in
 * onDestroy.
 */
package cn.seldato.skin.manager.base;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.seldato.skin.manager.entity.AttrFactory;
import cn.seldato.skin.manager.entity.SkinAttr;
import cn.seldato.skin.manager.loader.SkinManager;

/**
 * 换肤界面基类：布局加载时记下控件引用资源的可换肤属性，皮肤变化时重新设置
 */
public class BaseSkinFragmentActivity extends FragmentActivity implements SkinManager.SkinObserver {

    /**
     * Insertion-ordered map from each inflated view to its skin attributes; views stay referenced
     * here until onDestroy.
     */
    private final Map<View, List<SkinAttr>> skinViews = new LinkedHashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater();
        // LayoutInflater accepts a factory only once, so when one already exists this activity
        // records no skin attributes.
        if (inflater.getFactory2() == null) {
            inflater.setFactory2(new LayoutInflater.Factory2() {
                @Override
                public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
                    View view = getDelegateView(parent, name, context, attrs);
                    collectSkinAttrs(view, context, attrs);
                    return view;
                }

                @Override
                public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
                    return onCreateView(null, name, context, attrs);
                }
            });
        }
        super.onCreate(savedInstanceState);
        SkinManager.getInstance().attach(this);
    }

    /**
     * Gives the activity's own onCreateView, which handles fragment tags, the first chance, then
     * creates the view by class name. A failure returns null, so LayoutInflater builds the view
     * itself and no skin attributes are recorded for it.
     */
    private View getDelegateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = super.onCreateView(parent, name, context, attrs);
        if (view != null) {
            return view;
        }
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            if (name.indexOf('.') < 0) {
                // Bare names resolve against android.view for View and ViewStub and against
                // android.widget otherwise, so TextView becomes android.widget.TextView; dotted
                // names are used as they are.
                String prefix = "View".equals(name) || "ViewStub".equals(name) ? "android.view." : "android.widget.";
                return inflater.createView(name, prefix, attrs);
            }
            return inflater.createView(name, null, attrs);
        } catch (Exception e) {
            return null;
        }
    }

    /** 只记录引用资源（@color/@drawable）的受支持属性 */
    private void collectSkinAttrs(View view, Context context, AttributeSet attrs) {
        if (view == null) {
            return;
        }
        List<SkinAttr> list = new ArrayList<>();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attrName = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            // A resource reference reads as "@" followed by the decimal id; theme references
            // starting with "?" and literal values are skipped.
            if (!AttrFactory.isSupportedAttr(attrName) || value == null || !value.startsWith("@")) {
                continue;
            }
            try {
                // A failure in parsing or in name lookup, such as an id with no resource entry,
                // drops only this attribute.
                int id = Integer.parseInt(value.substring(1));
                SkinAttr attr = AttrFactory.get(attrName, id,
                        context.getResources().getResourceEntryName(id),
                        context.getResources().getResourceTypeName(id));
                if (attr != null) {
                    list.add(attr);
                }
            } catch (Exception ignored) {
            }
        }
        if (!list.isEmpty()) {
            skinViews.put(view, list);
            // A view inflated while an external skin is active is skinned at once, because it was
            // created with the app's own resources.
            if (SkinManager.getInstance().isExternalSkin()) {
                for (SkinAttr attr : list) {
                    attr.apply(view);
                }
            }
        }
    }

    @Override
    public void onThemeUpdate() {
        // Reapplies every recorded attribute, in inflation order, with the resources SkinManager
        // now resolves.
        for (Map.Entry<View, List<SkinAttr>> entry : skinViews.entrySet()) {
            for (SkinAttr attr : entry.getValue()) {
                attr.apply(entry.getKey());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before clearing, so the shared SkinManager stops calling back into this
        // activity.
        SkinManager.getInstance().detach(this);
        skinViews.clear();
        super.onDestroy();
    }
}
