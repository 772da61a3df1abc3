/*
 * Shows one goods category slot on the pet level screen: it inflates its own layout and binds a
 * PetMainCateInfo through setBean. setBean sets the category icon, name and red-dot flag, then
 * picks one of five display styles from the info's status code. Each style sets the same group of
 * child views, so a slot that is bound again shows nothing left over from its previous status.
 * Click listeners are spread over the container and its photo children. A separate delete listener
 * is wired to an icon that only the recommended style shows.
 */
package com.allavio.android.user.widget.pet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.allavio.android.app.base.widget.EpetImageView;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.pet.main.PetMainCateInfo;

/**
 * Description :宠物等级信息中的商品展示栏目
 */
public class PetMainGoodsView extends FrameLayout {
    //数据显示的状态
    public final static int STATUS_NONE = 0;//初始状态，未获得
    /**
     * Status codes compared against PetMainCateInfo.getStatus() in setBean; any code other than 1
     * to 4 is drawn the same way as STATUS_NONE.
     */
    public final static int STATUS_ING = 1;//正进行中
    public final static int STATUS_FINISH = 2;//实际已经获得状态
    public final static int STATUS_CART = 3;//加入购物车的状态
    public final static int STATUS_RECOMMON = 4;//推荐状态
    //数据
    private EpetImageView catePhotoView;//栏目图标
    private TextView cateNameView;//栏目名称
    private View warnView;//栏目注意标志
    //图片数据
    private ImageView deleteView;//删除图标
    private View photoBackView;//图片背景
    private View photoAlphaView;//图片的半透明状态
    private EpetImageView photoView;//图片本身
    private EpetImageView subPhotoView;
    public PetMainGoodsView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public PetMainGoodsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PetMainGoodsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Attaches the inflated layout to this FrameLayout, which is why the child lookups can run on
     * the returned view. Every constructor calls this, so the view fields are filled before
     * setBean or any listener setter can use them.
     */
    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_pet_main_goods_item_layout, this, true);
        photoView = view.findViewById(R.id.user_pet_main_goods_item_photo);
        photoAlphaView= view.findViewById(R.id.user_pet_main_goods_item_photo_alpha);
        photoBackView = view.findViewById(R.id.user_pet_main_goods_item_photo_back);
        subPhotoView = view.findViewById(R.id.user_pet_main_goods_item_sub_photo);
        catePhotoView = view.findViewById(R.id.user_pet_main_goods_item_type_icon);
        cateNameView = view.findViewById(R.id.user_pet_main_goods_item_type_name);
        warnView = view.findViewById(R.id.user_pet_main_goods_item_warn);
        deleteView = view.findViewById(R.id.user_pet_main_goods_item_delete);
    }

    /**
     * A photo with a status background is shown for statuses 1 to 4, and they differ in the back
     * drawable, in the tint strength and in whether the delete icon is visible.
     */
    public void setBean(@NonNull PetMainCateInfo info) {
        subPhotoView.setImageBean(info.getLeftImg());
        catePhotoView.setImageBean(info.getCateImg());
        cateNameView.setText(info.getCateNameDis());
        //设置是否显示小红点
        if (info.isRedIcon()) {
            warnView.setVisibility(VISIBLE);
        } else {
            warnView.setVisibility(GONE);
        }
        //设置图片的状态
        switch (info.getStatus()) {
            case STATUS_ING:
                photoView.setImageBean(info.getPhoto());
                photoView.setBackgroundResource(R.drawable.shape_pet_main_cate_back_def_drawable);
                photoBackView.setBackgroundResource(R.drawable.shape_pet_main_cate_back_ing_drawable);
                deleteView.setVisibility(GONE);
                photoAlphaView.setVisibility(VISIBLE);
                // Drawable alpha runs from 0 to 255, so 40 is a light tint of about 16 percent.
                // The finished state below uses 200, about 78 percent, which makes obtained goods
                // look clearly dimmed.
                photoAlphaView.getBackground().setAlpha(40);
                break;
            case STATUS_FINISH:
                photoView.setImageBean(info.getPhoto());
                photoView.setBackgroundResource(R.drawable.shape_pet_main_cate_back_def_drawable);
                photoBackView.setBackgroundResource(R.drawable.shape_pet_main_cate_back_finish_drawable);
                deleteView.setVisibility(GONE);
                photoAlphaView.setVisibility(VISIBLE);
                photoAlphaView.getBackground().setAlpha(200);
                break;
            case STATUS_CART:
                photoView.setImageBean(info.getPhoto());
                photoView.setBackgroundResource(R.drawable.shape_pet_main_cate_back_def_drawable);
                photoBackView.setBackgroundResource(R.drawable.shape_pet_main_cate_back_cart_drawable);
                deleteView.setVisibility(GONE);
                photoAlphaView.setVisibility(VISIBLE);
                photoAlphaView.getBackground().setAlpha(40);
                break;
            // Only this state makes the delete icon visible, so setOnDeleteListener callbacks can
            // only fire while a slot shows a recommendation.
            case STATUS_RECOMMON:
                photoView.setImageBean(info.getPhoto());
                photoView.setBackgroundResource(R.drawable.shape_pet_main_cate_back_def_drawable);
                photoBackView.setBackgroundResource(R.drawable.shape_pet_main_cate_back_recommend_drawable);
                deleteView.setVisibility(VISIBLE);
                photoAlphaView.setVisibility(VISIBLE);
                photoAlphaView.getBackground().setAlpha(40);
                break;
            case STATUS_NONE:
            default:
                // Clears both the image and its background, so a slot rebound from a filled status
                // shows only the empty-state back drawable and no overlay.
                photoView.setImageBean(null);
                photoView.setBackgroundDrawable(null);
                photoBackView.setBackgroundResource(R.drawable.user_pet_main_cate_status_0);
                deleteView.setVisibility(GONE);
                photoAlphaView.setVisibility(GONE);
                break;

        }
    }

    /**
     * The same listener is also placed on the main photo and the sub photo, so taps on those
     * children reach it too; the clicked view is passed in, which lets callers tell the three
     * apart.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        photoView.setOnClickListener(l);
        subPhotoView.setOnClickListener(l);
    }

    public void setOnDeleteListener(@NonNull View.OnClickListener l) {
        if (deleteView != null) {
            deleteView.setOnClickListener(l);
        }
    }
}
