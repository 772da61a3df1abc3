/*
 * Builds an empty-state page with an image, a message, an optional sub-message and two optional
 * buttons. Callers chain setters to record values, listeners and a state code, then call
 * createView. createView inflates a frame root and lets the subclass add its content. It then
 * looks up the child views, applies the state's default image and text, overlays any values set
 * explicitly and wires the click listeners. Values are read only inside createView, so setters
 * called after it do not change a view it has already built.
 */
package app.emptypage;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * T is the concrete subclass. Each setter returns this cast to T, so a chain like new
 * ButtonBuilder(ctx).setState(3).setLeftText("a") keeps the subclass type.
 */
public abstract class ButtonBuilderBase<T extends ButtonBuilderBase> {
    private ViewGroup rootView;
    //点击事件监听器，针对缺省页面本身，可点击
    private ItemClickListener emptyClickListener;
    //当前的状态
    private int state = -1;
    /**
     * Must add its view to parentView and return it. The returned view gets the whole-page click
     * listener, and the later id lookups search everything under parentView, including what this
     * method added.
     */
    protected abstract View createContentView(ViewGroup parentView);
    //按钮点击事件的接口回调
    private ButtonClickListener buttonClickListener;
    /**
     * 空商品页面。
     */
    private static final int EMPTY_GOODS_IMAGE = R.drawable.default_empty_goods;
    /**
     * 空内容页面。
     */
    private static final int EMPTY_CONTENT_IMAGE = R.drawable.default_empty_content;
    /**
     * 空数据页面。
     */
    private static final int EMPTY_DATA_IMAGE = R.drawable.default_empty_data;
    /**
     * 网络异常页面。
     */
    private static final int NET_ERROR_IMAGE = R.drawable.default_net_error;
    /**
     * 加载失败页面。
     */
    private static final int LOAD_FAILED_IMAGE = EMPTY_DATA_IMAGE;
    /**
     * These view references are assigned only by createView and stay null before it runs.
     */
    private ImageView imageView;
    private TextView messageView;
    private TextView subMessageView;
    private TextView leftButton;
    private TextView rightButton;
    /**
     * 0 means no image was set. Any non-zero drawable id replaces the state's default image.
     */
    private int imageRes;
    private String message;
    /**
     * 0 keeps the background defined in the layout; the same holds for rightBackground.
     */
    private int leftBackground;
    /**
     * Parsed with Color.parseColor, for example "#FF6600". A string it cannot parse throws inside
     * createView's try, so the remaining steps, including all click listeners, are skipped; the
     * same holds for rightTextColor.
     */
    private String leftTextColor;
    private String leftText;
    private int rightBackground;
    private String rightTextColor;
    private String rightText;

    /**
     * Applied only when non-empty; otherwise the sub-message view keeps its layout text.
     */
    private String subMessage;

    public ButtonBuilderBase(Context context) {
        this.context = context;
    }

    private Context context;
    //根据状态设置默认的图片和文字
    private void applyDefaultState() {
        // state starts at -1 and only codes 0 to 4 have a case, so -1 or any other code keeps the
        // layout's own image and text. Example: setState(3) shows the network-error drawable with
        // its failure message, and state 4 reuses the empty-data drawable.
        switch (this.state) {
            case 0:
                setImageAndMessage(EMPTY_GOODS_IMAGE, "暂无商品");
                break;
            case 1:
                setImageAndMessage(EMPTY_CONTENT_IMAGE, "暂无内容");
                break;
            case 2:
                setImageAndMessage(EMPTY_DATA_IMAGE, "暂无数据");
                break;
            case 3:
                setImageAndMessage(NET_ERROR_IMAGE, "伙伴，网络请求失败");
                break;
            case 4:
                setImageAndMessage(LOAD_FAILED_IMAGE, "伙伴，页面加载失败～");
                break;
        }
    }

    private void setImageAndMessage(int imageRes, String message) {
        this.imageView.setImageDrawable(this.context.getResources().getDrawable(imageRes));
        this.messageView.setText(message);
    }

    public Context getContext() {
        return this.context;
    }

    public View createView() {
        // The cast assumes the layout root is a FrameLayout; it sits outside the try, so a
        // mismatch throws ClassCastException to the caller. The root is inflated without a parent,
        // so the caller must attach it.
        this.rootView = (FrameLayout) LayoutInflater.from(this.context).inflate(R.layout.layout_defaultpage, null);
        // Runs before the lookups so that findViewById can reach the views the subclass has just
        // added.
        View contentView = createContentView(this.rootView);
        try {
            // An id that is not found gives null, and the first use below throws. The catch only
            // prints the error, so createView still returns rootView with the later steps skipped.
            this.imageView = (ImageView) this.rootView.findViewById(R.id.defaultpage_image);
            this.messageView = (TextView) this.rootView.findViewById(R.id.defaultpage_msg);
            this.subMessageView = (TextView) this.rootView.findViewById(R.id.defaultpage_submsg);
            this.leftButton = (TextView) this.rootView.findViewById(R.id.defaultpage_left_btn);
            this.rightButton = (TextView) this.rootView.findViewById(R.id.defaultpage_right_btn);

            // Defaults are applied first so that imageRes and message, applied next, override
            // them. Example: state 2 with setMessage("x") shows the empty-data image with the text
            // x.
            applyDefaultState();
            if (this.imageRes != 0) {
                this.imageView.setImageDrawable(this.context.getResources().getDrawable(this.imageRes));
            }

            if (!TextUtils.isEmpty(this.message)) {
                this.messageView.setText(this.message);
            }

            // Each button is made visible only when it is given text; without text it keeps the
            // visibility set in the layout.
            if (!TextUtils.isEmpty(this.leftText)) {
                this.leftButton.setText(this.leftText);
                this.leftButton.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(this.leftTextColor)) {
                this.leftButton.setTextColor(Color.parseColor(this.leftTextColor));
            }
            if (this.leftBackground != 0) {
                this.leftButton.setBackground(this.context.getResources().getDrawable(this.leftBackground));
            }
            if (!TextUtils.isEmpty(this.rightText)) {
                this.rightButton.setText(this.rightText);
                this.rightButton.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(this.rightTextColor)) {
                this.rightButton.setTextColor(Color.parseColor(this.rightTextColor));
            }
            if (this.rightBackground != 0) {
                this.rightButton.setBackground(this.context.getResources().getDrawable(this.rightBackground));
            }
            if (!TextUtils.isEmpty(this.subMessage)) {
                this.subMessageView.setText(this.subMessage);
            }

            //整体点击事件
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The state code is read from the field at click time, not captured when the
                    // view was built.
                    if (ButtonBuilderBase.this.emptyClickListener != null) {
                        ButtonBuilderBase.this.emptyClickListener.onEmptyClick(ButtonBuilderBase.this.state);
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            //左侧点击事件
            this.leftButton.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Both buttons share one ButtonClickListener, and the method called tells left
                    // from right. Without a listener a click is only tracked.
                    if (ButtonBuilderBase.this.buttonClickListener != null) {
                        ButtonBuilderBase.this.buttonClickListener.onLeftClick();
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            //右侧点击
            this.rightButton.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (ButtonBuilderBase.this.buttonClickListener != null) {
                        ButtonBuilderBase.this.buttonClickListener.onRightClick();
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.rootView;
    }

    public T setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        return (T) this;
    }

    public T setLeftBackground(int leftBackground) {
        this.leftBackground = leftBackground;
        return (T) this;
    }

    public T setLeftTextColor(String leftTextColor) {
        this.leftTextColor = leftTextColor;
        return (T) this;
    }

    public T setLeftText(String leftText) {
        this.leftText = leftText;
        return (T)this;
    }

    public T setEmptyClickListener(ItemClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
        return (T) this;
    }

    public T setRightBackground(int background) {
        this.rightBackground = background;
        return (T)this;
    }

    public T setRightTextColor(String textColor) {
        this.rightTextColor = textColor;
        return (T)this;
    }

    public T setRightText(String text) {
        this.rightText = text;
        return (T) this;
    }

    public T setImageRes(int res) {
        this.imageRes = res;
        return (T) this;
    }

    /**
     * Resolves the string right away through the context. It writes the same field as setMessage,
     * so whichever of the two is called last wins; setSubMessageRes and setSubMessage work the
     * same way.
     */
    public T setMessageRes(int res) {
        this.message = this.context.getResources().getString(res);
        return (T) this;
    }

    public T setMessage(String message) {
        this.message = message;
        return (T) this;
    }

    public T setSubMessageRes(int res) {
        this.subMessage = this.context.getResources().getString(res);
        return (T) this;
    }

    public T setSubMessage(String message) {
        this.subMessage = message;
        return (T) this;
    }

    /**
     * Only 0 to 4 select a default image and message; see applyDefaultState.
     */
    public T setState(int state) {
        this.state = state;
        return (T) this;
    }

    public interface ItemClickListener {
        void onEmptyClick(int typeID);
    }

    //缺省页面有两个点击按钮，的接口
    public interface ButtonClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
