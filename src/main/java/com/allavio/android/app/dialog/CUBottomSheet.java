/*
 * Bottom-anchored dialog whose content view slides up and fades in when shown, and slides down and
 * fades out before the window is really dismissed. Content comes from two nested
 * CUBottomSheetBuilder subclasses: one adds a single styled EditText, the other a ListView of
 * items with optional icon, subtitle, tag and disabled flag. The list builder shares one checked
 * index among its adapter, its scroll setup and its click handler. A tap moves the check, redraws
 * the rows and passes the dialog, row view, position and tag to the click listener.
 */
package com.allavio.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.allavio.android.app.dialog.helper.CUDisplayHelper;
import com.allavio.android.app.dialog.helper.CUResHelper;
import com.allavio.android.app.dialog.helper.CUViewHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CUBottomSheet extends Dialog {
    private static final String TAG = CUBottomSheet.class.getSimpleName();
    /**
     * Length in milliseconds of both the show and the dismiss animation.
     */
    private int mAnimationDuration = 200;
    /**
     * True while the dismiss animation runs; dismiss ignores calls until it ends, so repeated taps
     * start only one animation.
     */
    private boolean mIsAnimating = false;
    /**
     * The view that both animations move; while it is null, show skips animating and dismiss does
     * nothing at all.
     */
    public View mContentView;
    private OnBottomSheetShowListener mBottomSheetShowListener;

    public CUBottomSheet(Context context) {
        super(context, R.style.CU_BottomSheet);
    }

    /**
     * Slides the content down by its own height while fading it out, and closes the window through
     * the Dialog superclass only once that finishes.
     */
    private void animateDown() {
        if (mContentView == null) {
            return;
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(mAnimationDuration);
        // Fill-after holds the content at its hidden end position until the window goes away,
        // instead of snapping back to the start.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                // The real dismiss is posted to the view's queue rather than run inside the
                // animation callback, and any exception it throws is logged, not propagated.
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Calls Dialog.dismiss directly, because this class's own dismiss
                            // would only start another animation.
                            CUBottomSheet.super.dismiss();
                        } catch (Exception e) {
                            Log.d(TAG, "dismiss error\n" + Log.getStackTraceString(e));
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(animationSet);
    }

    /**
     * Reverse of animateDown: starts one full content height below and rises into place while
     * fading in. It sets no listener, so mIsAnimating stays false while it runs and a dismiss
     * during it starts the slide-down at once.
     */
    private void animateUp() {
        if (mContentView == null) {
            return;
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(mAnimationDuration);
        animationSet.setFillAfter(true);
        mContentView.startAnimation(animationSet);
    }

    /**
     * Callers that dismiss the sheet get the slide-down animation first; while it runs, further
     * calls are dropped.
     */
    @Override
    public void dismiss() {
        if (mIsAnimating) {
            return;
        }
        animateDown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window setup: no decor padding, height wraps the content, pinned to the bottom centre.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int deviceWidth = CUDisplayHelper.getScreenWidth(getContext());
        int deviceHeight = CUDisplayHelper.getScreenHeight(getContext());
        // Width is the shorter screen side, so a 1920 by 1080 screen in landscape gives a sheet
        // 1080 pixels wide instead of the full width.
        lp.width = deviceWidth >= deviceHeight ? deviceHeight : deviceWidth;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }


    /**
     * Only one show listener is kept; setting another replaces it.
     */
    public void setBottomSheetShowListener(OnBottomSheetShowListener bottomSheetShowListener) {
        mBottomSheetShowListener = bottomSheetShowListener;
    }

    @Override
    public void show() {
        // The window is shown before animating so the content view is attached; the show listener
        // fires right after the animation is started, not when it ends.
        super.show();
        animateUp();
        if (mBottomSheetShowListener != null) {
            mBottomSheetShowListener.onShow();
        }
    }

    /**
     * Called from show; the list builder uses it to scroll to the checked row.
     */
    public interface OnBottomSheetShowListener {

        void onShow();
    }

    /**
     * Builder whose content is one EditText. Each setter only records a value; onCreateContentView
     * applies the values when the sheet content is built.
     */
    public static class BottomEditBuilder extends CUBottomSheetBuilder<BottomEditBuilder> {

        /**
         * Created in onCreateContentView, so getEditText returns null before the content exists.
         */
        private EditText mEditText;
        private String mHint;
        /**
         * Hint colour, text colour and background hold resource ids, not colour values, and 0
         * means keep what the style gives.
         */
        private int mHintColor;
        private int mEditTextColor;
        private int mBackgroundColor;
        /**
         * Defaults to plain text input.
         */
        private int mEditInputType = InputType.TYPE_CLASS_TEXT;
        private int mMinLines;
        private String mDefaultText;

        public BottomEditBuilder(Context context) {
            super(context);
        }

        public EditText getEditText(){
            return mEditText;
        }
        @Override
        protected void onCreateContentView(CUBottomSheet dialog, ViewGroup parent, Context context) {

            mEditText = new EditText(context);
            mEditText.setHint(mHint);

            // The theme's edit style is applied first, so the explicit colours, background and
            // input type set afterwards take precedence over it.
            CUResHelper.assignEditViewWithAttr(mEditText, R.attr.cu_dialog_edit_style);
            if (mHintColor != 0) {
                mEditText.setHintTextColor(context.getResources().getColor(mHintColor));
            }

            if (mEditTextColor != 0) {
                mEditText.setTextColor(context.getResources().getColor(mEditTextColor));
            }

            if (mBackgroundColor != 0) {
                CUViewHelper.setBackgroundKeepingPadding(mEditText,
                        context.getResources().getDrawable(mBackgroundColor));
            }

            mEditText.setInputType(mEditInputType);
            if (mMinLines != 0) {
                mEditText.setMinLines(mMinLines);
            }

            // A null or empty default leaves the field blank, so the hint shows.
            if (!TextUtils.isEmpty(mDefaultText)) {
                mEditText.setText(mDefaultText);
            }

            parent.addView(mEditText);
        }

        public BottomEditBuilder setBackgroundColor(int backgroundColor) {
            mBackgroundColor = backgroundColor;
            return this;
        }

        public BottomEditBuilder setDefaultText(String defaultText) {
            mDefaultText = defaultText;
            return this;
        }

        public BottomEditBuilder setEditInputType(int editInputType) {
            mEditInputType = editInputType;
            return this;
        }

        public BottomEditBuilder setEditTextColor(int editTextColor) {
            mEditTextColor = editTextColor;
            return this;
        }

        public BottomEditBuilder setHint(String hint) {
            mHint = hint;
            return this;
        }

        public BottomEditBuilder setHintColor(int hintColor) {
            mHintColor = hintColor;
            return this;
        }

        public BottomEditBuilder setMinLines(int minLines) {
            mMinLines = minLines;
            return this;
        }
    }

    /**
     * Builds a list sheet. Items are gathered with addItem calls, then onCreateContentView
     * inflates the list layout, sizes it and attaches an adapter that reads mItems directly.
     */
    public static class BottomListSheetBuilder extends CUBottomSheetBuilder<BottomListSheetBuilder> {

        private Context mContext;
        private OnSheetItemClickListener mOnSheetItemClickListener;
        private BaseAdapter mAdapter;
        // 底部弹出框的列表的一些配置项
        private int mCheckedIndex;
        private List<BottomSheetListItemData> mItems;
        private ListView mContainerView;
        /**
         * Captured in onCreateContentView and passed to the item click listener; null before the
         * content is built.
         */
        private CUBottomSheet mDialog;
        private DialogInterface.OnDismissListener mOnBottomDialogDismissListener;

        public BottomListSheetBuilder(Context context) {
            super(context);
            mContext = context;
            mItems = new ArrayList<>();
        }

        /**
         * Needs mDialog to be set first, because a list taller than the cap registers a show
         * listener on it. The height is then fixed to the cap, and the checked row is scrolled
         * into view once the sheet shows.
         */
        private View buildViews() {
            View view = View.inflate(mContext, getContentViewLayoutId(), null);
            mContainerView = view.findViewById(R.id.listview);
            if (needToScroll()) {
                mContainerView.getLayoutParams().height = getListMaxHeight();
                mDialog.setBottomSheetShowListener(new OnBottomSheetShowListener() {
                    @Override
                    public void onShow() {
                        mContainerView.setSelection(mCheckedIndex);
                    }
                });
            }
            mAdapter = new ListAdapter();
            mContainerView.setAdapter(mAdapter);
            return view;
        }

        private boolean needToScroll() {
            // Estimated height is row height times item count, plus the title height when a title
            // is set. For example, 56-pixel rows, 20 items and a 48-pixel title give 1168, above
            // the 960 cap of a 1920-pixel-tall screen, so the list scrolls.
            int listHeight = CUResHelper.getAttrDimen(mContext, R.attr.cu_bottom_sheet_list_item_height) * mItems.size();
            if (!TextUtils.isEmpty(mTitle)) {
                listHeight += CUResHelper.getAttrDimen(mContext, R.attr.cu_bottom_sheet_title_height);
            }
            return listHeight > getListMaxHeight();
        }


        /**
         * The tag defaults to the text, so the click listener receives the title when no tag is
         * given.
         */
        public BottomListSheetBuilder addItem(String text,String subText){
            //此处未设置tag应该默认将tag设置为text
            mItems.add(new BottomSheetListItemData(text, subText, text));
            return this;
        }

        public BottomListSheetBuilder addItem(Drawable image, String text,String subText) {
            mItems.add(new BottomSheetListItemData(image, text, subText, text));
            return this;
        }

        /**
         * Items keep insertion order and duplicates are allowed; rows are told apart only by
         * position.
         */
        public BottomListSheetBuilder addItem(String text,String subText, String tag) {
            mItems.add(new BottomSheetListItemData(text, subText, tag));
            return this;
        }

        public BottomListSheetBuilder addItems(List<BottomSheetListItemData> items) {
            mItems.addAll(items);
            return this;
        }

        /**
         * Both overrides write the inherited mTitle and return this builder type so chained calls
         * keep its own methods.
         */
        @Override
        public BottomListSheetBuilder setTitle(String title){
            mTitle = title;
            return this;
        }

        @Override
        public BottomListSheetBuilder setTitle(int id) {
            // The string resource is resolved at once against mContext.
            mTitle = mContext.getResources().getString(id);
            return this;
        }
        public BottomListSheetBuilder addItem(@DrawableRes int imageId,String text,String subText, String tag) {
            Drawable image = null;
            // An id of 0 means no icon; any other value must name a drawable.
            if(imageId != 0){
                image = ContextCompat.getDrawable(mContext,imageId);
            }
            mItems.add(new BottomSheetListItemData(image, text,subText, tag));
            return this;
        }

        public BottomListSheetBuilder addItem(@DrawableRes int imageId,String text,String subText, String tag,boolean isDisabled) {
            Drawable image = null;
            if(imageId != 0){
                image = ContextCompat.getDrawable(mContext,imageId);
            }
            mItems.add(new BottomSheetListItemData(image, text,subText, tag,isDisabled));
            return this;
        }
        protected int getContentViewLayoutId() {
            return R.layout.dialog_bottom_sheet_list;
        }

        /**
         * The list is capped at half the screen height, cut to whole pixels.
         */
        protected int getListMaxHeight() {
            return (int) (CUDisplayHelper.getScreenHeight(mContext) * 0.5);
        }

        /**
         * Refreshes the rows and reapplies the height cap and selection. If the list now
         * overflows, buildViews must already have run, since mContainerView is null until then.
         */
        public void notifyDataSetChanged() {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (needToScroll()) {
                mContainerView.getLayoutParams().height = getListMaxHeight();
                mContainerView.setSelection(mCheckedIndex);
            }
        }

        /**
         * Stores the dialog before building views, which buildViews relies on, and hands any
         * dismiss listener to it.
         */
        @Override
        protected void onCreateContentView(CUBottomSheet dialog, ViewGroup parent, Context context) {
            mDialog = dialog;
            if (mOnBottomDialogDismissListener != null) {
                dialog.setOnDismissListener(mOnBottomDialogDismissListener);
            }
            parent.addView(buildViews());
        }

        public BottomListSheetBuilder setCheckedIndex(int checkedIndex) {
            mCheckedIndex = checkedIndex;
            return this;
        }

        public int getCheckedIndex() {
            return mCheckedIndex;
        }
        public BottomListSheetBuilder setOnBottomDialogDismissListener(
                DialogInterface.OnDismissListener onBottomDialogDismissListener) {
            mOnBottomDialogDismissListener = onBottomDialogDismissListener;
            return this;
        }
        public BottomListSheetBuilder setOnSheetItemClickListener(
                OnSheetItemClickListener onSheetItemClickListener) {
            mOnSheetItemClickListener = onSheetItemClickListener;
            return this;
        }

        /**
         * Receives the dialog, the tapped row view, its position and that item's tag.
         */
        public static interface OnSheetItemClickListener {

            void onClick(CUBottomSheet dialog, View itemView, int position, String tag);
        }

        private static class ViewHolder {
            ImageView imageView;
            TextView textView;
            TextView subTextView;
        }

        /**
         * Row data. The constructors chain, so every form sets text, subtext and tag, and the
         * image and disabled flag are optional extras.
         */
        public static class BottomSheetListItemData {
            Drawable image = null;
            String text;//主标题内容
            String subText;//副标题内容
            String tag = "";//校验标签
            boolean isDisabled = false;//该条目是否不可以点击

            public BottomSheetListItemData(String text,String subText, String tag) {
                this.text = text;
                this.subText = subText;
                this.tag = tag;
            }

            public BottomSheetListItemData(Drawable image, String itemText,String subText, String tag) {
                this(itemText, subText,tag);
                this.image = image;
            }

            public BottomSheetListItemData(Drawable image, String itemText,String subText, String tag,boolean isDisabled) {
                this(image, itemText,subText, tag);
                this.isDisabled = isDisabled;
            }
        }

        /**
         * Adapter over the builder's own mItems list. It reads the checked index and click
         * listener from the enclosing builder, so changes there show on the next redraw.
         */
        private class ListAdapter extends BaseAdapter {
            @Override
            public int getCount() {
                return mItems.size();
            }

            @Override
            public BottomSheetListItemData getItem(int position) {
                return mItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                // Every row reports id 0; rows are identified by position only.
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                final BottomSheetListItemData data = getItem(position);
                // Recycled rows reuse the ViewHolder kept in the view tag; children are inflated
                // and looked up only for new rows.
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_bottom_sheet_list, parent, false);
                    holder = new ViewHolder();
                    holder.imageView = convertView.findViewById(R.id.bottom_dialog_list_item_img);
                    holder.textView = convertView.findViewById(R.id.bottom_dialog_list_item_title);
                    holder.subTextView = convertView.findViewById(R.id.bottom_dialog_list_item_subtext);

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Both branches set the image, and below both set the enabled state, because a
                // recycled row may still carry the previous item's icon or state.
                if (data.image != null) {
                    holder.imageView.setImageDrawable(data.image);
                } else {
                    holder.imageView.setImageDrawable(null);
                }

                holder.textView.setText(data.text);
                holder.subTextView.setText(data.subText);

                if (data.isDisabled) {
                    holder.textView.setEnabled(false);
                    convertView.setEnabled(false);
                } else {
                    holder.textView.setEnabled(true);
                    convertView.setEnabled(true);
                }
                final ViewHolder finalHolder = holder;
                // Only the checked position shows its icon as selected, which is how the single
                // choice is drawn.
                if (mCheckedIndex  == position) {
                    holder.imageView.setSelected(true);
                } else {
                    holder.imageView.setSelected(false);
                }

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // This toggle is overwritten by the redraw below, which selects only the
                        // tapped row.
                        finalHolder.imageView.setSelected(!finalHolder.imageView.isSelected());
                        // 单选
                        mCheckedIndex = position;
                        // Resolves to the adapter's own notifyDataSetChanged, the nearest
                        // enclosing member, so the rows redraw but the builder's height-cap step
                        // does not run.
                        notifyDataSetChanged();

                        // Runs after the redraw with the dialog captured at build time; the sheet
                        // stays open unless the listener dismisses it.
                        if (mOnSheetItemClickListener != null) {
                            mOnSheetItemClickListener.onClick(mDialog, v, position, data.tag);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                return convertView;
            }
        }
    }
}
