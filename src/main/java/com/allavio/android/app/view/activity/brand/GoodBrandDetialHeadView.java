/*
 * The header of a brand detail page. initView inflates the layout and binds the views when the
 * view is built. setData then fills it from GoodsBrandManager: logo, banner, name, follower count,
 * description, badges, a list of guarantee items, a row of first-part tips with separators, and
 * two icon-tip slots. It ends by syncing the follow button and asking StickyNavLayout to update
 * its top views. Taps on the follow button go to OnBrandClickListener. requestNet posts the
 * opposite follow state and, on success, flips the local flag and refreshes the button. manager is
 * set only in setData, so setFollow and requestNet depend on setData having run first.
 */
package com.allavio.android.app.view.activity.brand;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.entity.brand.EntityGoodsBrandHeadTipInfo;
import com.allavio.android.app.entity.brand.EntityGoodsBrandsIconTips;
import com.allavio.android.app.manager.brand.GoodsBrandManager;
import com.gxz.library.StickyNavLayout;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dimen.DimenUtils;

import app.image.GlideImageLoader2;

import org.json.JSONObject;

import app.util.StringUtils;
import app.util.ViewUtils2;

public class GoodBrandDetialHeadView extends LinearLayout implements View.OnClickListener {

    ImageView bannerImageView = null;
    TextView textRecommend = null;
    TextView textTagongyi = null;
    LinearLayout guaranteeLayout = null;
    LinearLayout firstPartLayout = null;
    TextView brandNameTextView = null;
    TextView descriptionTextView = null;
    TextView attentionTextView = null;
    ImageView brandLogoImageView = null;
    TextView followNumTextView = null;

    TextView one_txt;
    TextView two_txt;

    ImageView one_img;
    ImageView two_img;

    /**
     * These two lists hold the two icon-tip slots, with the first slot added first. The icon tip
     * at position i in the list fills the entries at index i.
     */
    ArrayList<TextView> textViews = new ArrayList<TextView>();
    ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
    /**
     * Maps an icon tip's type string to a local drawable. It is filled by init().
     */
    HashMap<String, Integer> iconTipMap = new HashMap<String, Integer>();
    private String brandid;
    private StickyNavLayout stickyNavLayout;
    /**
     * Stays null until setData assigns it.
     */
    GoodsBrandManager manager;

    public void setOnBrandClickListener(OnBrandClickListener onBrandClickListener) {
        this.onBrandClickListener = onBrandClickListener;
    }

    /**
     * Stays null until a listener is set; until then a follow tap is only tracked.
     */
    private OnBrandClickListener onBrandClickListener = null;

    public GoodBrandDetialHeadView(Context context) {
        super(context);
        initView(context);
    }

    public GoodBrandDetialHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodBrandDetialHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    @TargetApi(21)
    public GoodBrandDetialHeadView(Context context, AttributeSet attrs, int defStyle, int defStyleres) {
        super(context, attrs, defStyle, defStyleres);
        initView(context);
    }

    /**
     * A type not found here leaves that slot's image as it was.
     */
    private void init() {
        iconTipMap.put("good", R.drawable.good_minglei);
        iconTipMap.put("coupon", R.drawable.coupon);
        iconTipMap.put("video", R.drawable.brand_video);
        iconTipMap.put("report", R.drawable.ico_brand_report);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.brand_detail_head_layout, this, true);
        textTagongyi = ((TextView) findViewById(R.id.brand_detail_ta_gongyi));
        brandLogoImageView = ((ImageView) findViewById(R.id.brand_logo));
        bannerImageView = ((ImageView) findViewById(R.id.brand_banner_img));
        textRecommend = ((TextView) findViewById(R.id.brand_detail_recommend));
        guaranteeLayout = ((LinearLayout) findViewById(R.id.brand_gurantee));
        brandNameTextView = ((TextView) findViewById(R.id.brand_name));
        descriptionTextView = ((TextView) findViewById(R.id.brand_desc));
        attentionTextView = ((TextView) findViewById(R.id.brand_attention));
        followNumTextView = ((TextView) findViewById(R.id.brand_attention_num));
        firstPartLayout = ((LinearLayout) findViewById(R.id.first_part_layout));

        one_img = ((ImageView) findViewById(R.id.brand_one_img));
        two_img = ((ImageView) findViewById(R.id.brand_two_img));
        one_txt = (TextView) findViewById(R.id.brand_one_txt);
        two_txt = (TextView) findViewById(R.id.brand_two_txt);

        // The order here decides which slot each icon tip fills.
        textViews.add(one_txt);
        textViews.add(two_txt);

        imageViews.add(one_img);
        imageViews.add(two_img);

        attentionTextView.setOnClickListener(this);
        // iconTipMap is filled after the views are bound; it is only read later, in setData.
        init();
    }

    private void requestNet() {
        XHttpUtils xHttpUtils = new XHttpUtils(0, getContext(), HttpRequest.HttpMethod.POST, new
                OnPostResultListener() {
                    @Override
                    public void onHttpLoading(int what, long total, long current, boolean isUploading, Object... objects) {

                    }

                    @Override
                    public void resultFirst(int i, Object... objects) {

                    }

                    @Override
                    public void ResultSucceed(JSONObject jsonObject, int i, Object... objects) {
                        // Flips the flag the same way the request chose its value: "1" becomes
                        // "0", and anything else becomes "1". This keeps the button in line with
                        // what was sent. A failed request leaves the flag unchanged.
                        manager.getHeadInfo().setIsfollow("1".equals(manager.getHeadInfo().getIsfollow()) ? "0" : "1");
                        setFollow();
                    }

                    @Override
                    public void ResultFailed(int i, String s, Object... objects) {

                    }

                    @Override
                    public void ResultFinal(int i, Object... objects) {

                    }

                    @Override
                    public void resultOtherMode(JSONObject jsonObject, int i, Object... objects) {

                    }
                });
        xHttpUtils.addPara("brandid", brandid);
        // Sends the opposite of the current state, so a current value of "1" sends "0", and "0" or
        // null sends "1".
        xHttpUtils.addPara("follow", "1".equals(manager.getHeadInfo().getIsfollow()) ? "0" : "1");
        xHttpUtils.send("/brand/detail/main.html?do=Follow");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the follow button is registered with this listener, but the id check keeps other
        // views from triggering brandFollow.
        if (v.getId() == R.id.brand_attention) {
            if (onBrandClickListener != null) {
                onBrandClickListener.brandFollow();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The host implements brandFollow to decide what happens when the follow button is tapped.
     */
    public interface OnBrandClickListener {
        public void brandFollow();
    }

    public void setData(GoodsBrandManager manager, String brandid, StickyNavLayout stickyNavLayout) {
        setVisibility(VISIBLE);
        this.manager = manager;
        this.stickyNavLayout = stickyNavLayout;
        GlideImageLoader2.getInstance().display(brandLogoImageView, manager.getHeadInfo().getBrandlogo());
        // Sizes the banner to the screen width at a 282:188 ratio. For example, 1080 px wide gives
        // 1080 * 188 / 282 = 720 px high. The multiply comes before the integer divide to keep
        // precision.
        ViewUtils2.setSize(bannerImageView, DimenUtils.getScreenWidth(this.getContext()), DimenUtils.getScreenWidth(this.getContext()) * 188 / 282);
        GlideImageLoader2.getInstance().display(bannerImageView, manager.getHeadInfo().getBanner());
        this.brandid = brandid;
        brandNameTextView.setText(manager.getHeadInfo().getBrandname());
        // Shows the follower count followed by the people-unit character.
        followNumTextView.setText(manager.getHeadInfo().getFollownum() + "人");
        descriptionTextView.setText(manager.getHeadInfo().getDescription());
        // An empty or null description collapses its view with GONE, so no blank gap is left.
        if (TextUtils.isEmpty(manager.getHeadInfo().getDescription())) {
            descriptionTextView.setVisibility(GONE);
        } else {
            descriptionTextView.setVisibility(VISIBLE);
        }
        // The two badges use INVISIBLE, so their space stays reserved when they are hidden.
        textRecommend.setVisibility(manager.isRecommend() ? VISIBLE : INVISIBLE);
        textTagongyi.setVisibility(manager.isTA() ? VISIBLE : INVISIBLE);
        // 品牌保证
        guaranteeLayout.removeAllViews();
        // guaranteeLayout was cleared just above, so each setData call rebuilds the list rather
        // than adding to it.
        List<EntityGoodsBrandHeadTipInfo> guaranteTipList = manager.getHeadInfo().getHeadtips();
        // A null list makes the loop condition false at once, so no items are added.
        for (int i = 0; guaranteTipList != null && i < guaranteTipList.size(); i++) {
            // final is needed so the anonymous click listener can capture this item.
            final EntityGoodsBrandHeadTipInfo tipInfo = guaranteTipList.get(i);
            // With a null parent, the layout params on the XML root are not applied; addView gives
            // the item the container's default params.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.brand_guarantee_item, null);
            ImageView iconImageView = itemView.findViewById(R.id.icoImageView);
            GlideImageLoader2.getInstance().display(iconImageView, tipInfo.getLeft_image());
            ((TextView) itemView.findViewById(R.id.tipTextView)).setText(tipInfo.getCenter_text());
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // An item with no target still records the click but goes nowhere.
                    if (tipInfo.getTarget() != null)
                        tipInfo.getTarget().Go(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            guaranteeLayout.addView(itemView);
        }
        //第一部分
        firstPartLayout.removeAllViews();
        List<EntityGoodsBrandHeadTipInfo> tipInfoList = manager.getFirstPartData();
        // The section's visibility comes from isHaveFirstPartData, not from whether tipInfoList is
        // empty.
        findViewById(R.id.layout_firstpart).setVisibility(manager.isHaveFirstPartData() ? VISIBLE : GONE);
        for (int i = 0; tipInfoList != null && i < tipInfoList.size(); i++) {
            final EntityGoodsBrandHeadTipInfo tipInfo = tipInfoList.get(i);
            // 添加竖线
            if (i > 0) {
                View splitView = LayoutInflater.from(getContext()).inflate(R.layout.brand_split_line, null);
                // Each separator is 1 px wide and full height, with 6 dp of margin above and
                // below.
                LayoutParams layoutParams = new LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                int dp = ViewUtils2.dp2px(getContext(), 6);
                layoutParams.setMargins(0, dp, 0, dp);
                splitView.setLayoutParams(layoutParams);
                firstPartLayout.addView(splitView);
            }
            // 添加普通TIP
            View subView = LayoutInflater.from(getContext()).inflate(R.layout.brand_first_part_item, null);
            LayoutParams tipParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Every tip has weight 1, so in a horizontal row they share the width left after the
            // separators equally.
            tipParams.weight = 1;
            tipParams.gravity = Gravity.CENTER_VERTICAL;
            subView.setLayoutParams(tipParams);
            ImageView iconImageView = subView.findViewById(R.id.icoImageView);
            GlideImageLoader2.getInstance().display(iconImageView, tipInfo.getLeft_image());
            ((TextView) subView.findViewById(R.id.tipTextView)).setText(tipInfo.getRight_text());
            subView.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (tipInfo.getTarget() != null)
                        tipInfo.getTarget().Go(getContext());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            firstPartLayout.addView(subView);
        }
        ArrayList<EntityGoodsBrandsIconTips> iconTips = manager.getHeadInfo().getIcontips();
        // A null or empty list leaves both slots showing their previous content.
        if (iconTips != null && !iconTips.isEmpty()) {
            int index = 0;
            for (EntityGoodsBrandsIconTips iconTip : iconTips) {

                String key = iconTip.getType();
                String desc = iconTip.getText();

                // A type missing from iconTipMap keeps the slot's current image, but its text is
                // still replaced below.
                if (iconTipMap.containsKey(key)) {
                    int rid = iconTipMap.get(key);
                    Drawable drawable = getResources().getDrawable(rid);
                    imageViews.get(index).setImageDrawable(drawable);
                }
                // The description is parsed as HTML so that markup in it renders.
                // StringUtils.nullToEmpty is applied before parsing.
                textViews.get(index).setText(Html.fromHtml(StringUtils.nullToEmpty(desc)));
                index++;
            }
        }
        // This runs after manager is assigned above, since setFollow reads it.
        setFollow();
        // Called after all content is set, so the sticky layout works from the filled header.
        stickyNavLayout.updateTopViews();
        Log.e("dev", "mTopViewHeight数据加载完成");
    }

    public void setFollow() {
        // Only the exact value "0" shows the follow label and add icon. Any other value, null
        // included, shows the followed label, and passing 0 clears the icon.
        if ("0".equals(manager.getHeadInfo().getIsfollow())) {
            attentionTextView.setText("关注");
            ViewUtils2.setLeftIcon(attentionTextView, R.drawable.ico_brand_aditem);
        } else {
            attentionTextView.setText("已关注");
            ViewUtils2.setLeftIcon(attentionTextView, 0);
        }
    }
}
