/*
 * Centered dialog window plus three content builders: a list of text paragraphs with optional
 * images above them, one image with one message, or a caller-supplied view. Each builder only
 * implements onCreateContent, adding its views into the vertical root that
 * CUDialogBuilder.onCreate builds, after the title and before the button bar. The dialog itself
 * just drops the window title and makes the window background transparent.
 */
package com.allavio.android.app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.dialog.helper.CUDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 居中的提示对话框；内容由各个 Builder 决定
 */
public class CUDialog extends android.app.Dialog {

    public CUDialog(Context context) {
        super(context);
        // The title feature has to be requested before any content is set, which
        // CUDialogBuilder.onCreate does only after constructing the dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the builder's rounded white root show its
            // corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 一段或几段文字
     */
    public static class CUMessageDialogBuilder extends CUDialogBuilder<CUMessageDialogBuilder> {
        private final List<MessageItemData> mMessages = new ArrayList<>();

        public CUMessageDialogBuilder(Context context) {
            super(context);
        }

        public CUMessageDialogBuilder addMessage(String message) {
            return addMessage(new MessageItemData(message));
        }

        /**
         * A null item is dropped, so the chain can continue without a check.
         */
        public CUMessageDialogBuilder addMessage(MessageItemData data) {
            if (data != null) {
                mMessages.add(data);
            }
            return this;
        }

        public CUMessageDialogBuilder addMessages(List<MessageItemData> messages) {
            // A null list is ignored; the items are appended in order after any earlier ones.
            if (messages != null) {
                mMessages.addAll(messages);
            }
            return this;
        }

        @Override
        protected void onCreateContent(CUDialog dialog, ViewGroup parent, Context context) {
            // 20 dp in pixels, used as the horizontal padding; its quarter is the default vertical
            // padding, e.g. at density 2 that is 40 px across and 10 px above and below.
            int padding = CUDisplayHelper.dp2px(context, 20);
            for (MessageItemData data : mMessages) {
                // The image is added only for a nonzero id that resolves to a drawable or mipmap,
                // so a color or string id gives text only.
                if (data.imageRes != 0 && isImage(context, data.imageRes)) {
                    ImageView image = new ImageView(context);
                    image.setImageResource(data.imageRes);
                    // Width and height are in dp; 0 or less keeps the image's own size (wrap
                    // content).
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            data.imageWidth > 0 ? CUDisplayHelper.dp2px(context, data.imageWidth) : ViewGroup.LayoutParams.WRAP_CONTENT,
                            data.imageHeight > 0 ? CUDisplayHelper.dp2px(context, data.imageHeight) : ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.gravity = android.view.Gravity.CENTER_HORIZONTAL;
                    parent.addView(image, lp);
                }
                TextView text = new TextView(context);
                text.setText(data.message);
                text.setGravity(data.gravity);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // A text color resource of 0 falls back to gray #666666.
                text.setTextColor(data.textColorRes != 0
                        ? context.getResources().getColor(data.textColorRes) : Color.parseColor("#666666"));
                // A padding of -1 selects the quarter default, while 0 means no padding; other
                // values are in dp.
                text.setPadding(padding, data.paddingTop >= 0 ? CUDisplayHelper.dp2px(context, data.paddingTop) : padding / 4,
                        padding, data.paddingBottom >= 0 ? CUDisplayHelper.dp2px(context, data.paddingBottom) : padding / 4);
                parent.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        /**
         * getResourceTypeName throws for an unknown id, which this turns into false, so a bad id
         * is skipped instead of crashing the dialog.
         */
        private static boolean isImage(Context context, int resId) {
            try {
                String type = context.getResources().getResourceTypeName(resId);
                return "drawable".equals(type) || "mipmap".equals(type);
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * 一段文字：对齐方式、上方的图片（宽高 dp，0 为原大小）、文字颜色
         */
        public static class MessageItemData {
            private final String message;
            /**
             * Centered unless set otherwise; the short constructor keeps all other defaults,
             * including no image and the default color.
             */
            private int gravity = android.view.Gravity.CENTER;
            private int imageRes;
            private int textColorRes;
            private int imageWidth;
            private int imageHeight;
            /** 上下内边距 dp；-1 为默认 */
            private int paddingTop = -1;
            private int paddingBottom = -1;

            public MessageItemData(String message) {
                this.message = message;
            }

            public MessageItemData(String message, int gravity, int imageRes, int textColorRes, int imageWidth, int imageHeight) {
                this.message = message;
                this.gravity = gravity;
                this.imageRes = imageRes;
                this.textColorRes = textColorRes;
                this.imageWidth = imageWidth;
                this.imageHeight = imageHeight;
            }

            public int getGravity() {
                return gravity;
            }

            public void setGravity(int gravity) {
                this.gravity = gravity;
            }

            public void setPaddingTop(int paddingTop) {
                this.paddingTop = paddingTop;
            }

            public void setPaddingBottom(int paddingBottom) {
                this.paddingBottom = paddingBottom;
            }
        }
    }

    /**
     * 一张图片加一段文字
     */
    public static class CUImageMessageDialogBuilder extends CUDialogBuilder<CUImageMessageDialogBuilder> {
        private CharSequence mMessage;
        private int mImageResId;

        public CUImageMessageDialogBuilder(Context context) {
            super(context);
        }

        public CUImageMessageDialogBuilder setMessage(CharSequence message) {
            this.mMessage = message;
            return this;
        }

        /**
         * The string is resolved from the builder's context at call time, not when the dialog is
         * built.
         */
        public CUImageMessageDialogBuilder setMessage(int resId) {
            return setMessage(mContext.getResources().getString(resId));
        }

        public CUImageMessageDialogBuilder setImageResId(int resId) {
            this.mImageResId = resId;
            return this;
        }

        @Override
        protected void onCreateContent(CUDialog dialog, ViewGroup parent, Context context) {
            // An id of 0 means no image; unlike the paragraph builder, the resource type is not
            // checked and the image always keeps its own size.
            if (mImageResId != 0) {
                ImageView image = new ImageView(context);
                image.setImageResource(mImageResId);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = android.view.Gravity.CENTER_HORIZONTAL;
                parent.addView(image, lp);
            }
            TextView text = new TextView(context);
            text.setText(mMessage);
            text.setGravity(android.view.Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(Color.parseColor("#333333"));
            int padding = CUDisplayHelper.dp2px(context, 20);
            // Vertical padding is half of the 20 dp, e.g. 20 px each side at density 2.
            text.setPadding(padding, padding / 2, padding, padding / 2);
            parent.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 调用者给出的内容控件
     */
    public static class CustomDialogBuilder extends CUDialogBuilder<CustomDialogBuilder> {
        private View mCustomView;

        public CustomDialogBuilder(Context context) {
            super(context);
        }

        public CustomDialogBuilder setCustomView(View view) {
            this.mCustomView = view;
            return this;
        }

        @Override
        protected void onCreateContent(CUDialog dialog, ViewGroup parent, Context context) {
            // With no view set, the dialog shows only its title and buttons.
            if (mCustomView != null) {
                // A view can have only one parent, so it is detached from a previous one first;
                // this lets the same view go into a dialog built again by onCreate.
                if (mCustomView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
                }
                parent.addView(mCustomView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
