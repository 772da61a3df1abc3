package com.allavio.android.app.base.defaultpage;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Builds a placeholder page for empty, error or failed-load states. Callers chain setters that
 * only store values, then call onCreate to inflate the base layout, let the subclass add its
 * content view, and fill the view tree. T is the concrete subclass, so each setter casts this to T
 * and chaining keeps the subclass type. In onCreate, a preset image and message picked by the
 * state type go in first, and explicit values then overwrite them. Clicks on the content view
 * report the state type, the two buttons go to ButtonActionListener, and every click is also
 * passed to the analytics tracker.
 */
public abstract class DefaultPageBuilder<T extends DefaultPageBuilder> {

    /**
     * 默认加载商品信息为空状态
     */
    public static final int DEFAUL_EMPTY_GOODS_TYPE = 0;

    /**
     * 默认加载信息内容为空状态
     */
    public static final int DEFAULT_EMPTY_CONTENT_TYPE = 1;

    /**
     * 默认加载信息为空状态
     */
    public static final int DEFAULT_EMPTY_DATA_TYPE = 2;

    /**
     * 默认加载信息为网络错误状态
     */
    public static final int DEFAULT_NET_ERROR_TYPE = 3;

    /**
     * 默认加载信息为请求失败状态
     */
    public static final int DEFAULT_REQUEST_FAIL_TYPE = 4;

    /**
     * 默认商品为空消息
     */
    private static final String DEFAULT_EMPTY_GOODS_MSG = "暂无商品";

    /**
     * 默认内容为空消息
     */
    private static final String DEFAULT_EMPTY_CONTENT_MSG = "暂无内容";

    /**
     * 默认访问数据为空消息
     */
    private static final String DEFAULT_EMPTY_DATA_MSG = "暂无数据";

    /**
     * 默认网络错误消息
     */
    private static final String DEFAULT_NET_ERROR_MSG = "伙伴，网络请求失败";

    /**
     * 默认请求失败消息
     */
    private static final String DEFAULT_REQUEST_FAIL_MSF = "伙伴，页面加载失败～";

    /**
     * 默认没有商品图片
     */
    private static final int DEFAULT_EMPTY_GOODS = R.drawable.default_empty_goods;

    /**
     * 默认没有内容图片
     */
    private static final int DEFAULT_EMPTY_CONTENT = R.drawable.default_empty_content;

    /**
     * 默认没有数据图片
     */
    private static final int DEFAULT_EMPTY_DATA = R.drawable.default_empty_data;

    /**
     * 默认网络错误图片
     */
    private static final int DEFAULT_NET_ERROR = R.drawable.default_net_error;

    /**
     * 默认请求失败图片
     */
    private static final int DEFAULT_REQUEST_FAIL = R.drawable.default_empty_data;

    private Context mContext;

    /**
     * Drawable id. 0 means none was set, so the preset image for the state type, if any, stays.
     */
    private int mImageRes;

    private String mStateMsg;

    private String mStateSubMsg;

    /**
     * Starts at -1, which matches no preset, so without setStateType the layout's own image and
     * text stay unless set explicitly.
     */
    private int mStateType = -1;

    private StateWithActionListener mListener;

    private ButtonActionListener btnListener;

    private ImageView mDefaultPageImage;

    private TextView mDefaultPageTextView;

    private TextView mDefaultPageSubTextView;

    private TextView mLeftBtn;

    private TextView mRightBtn;

    private String mLeftBtnText;

    /**
     * Color string later handed to Color.parseColor, which throws IllegalArgumentException on a
     * value it can't parse. The same holds for mRightBtnColor.
     */
    private String mLeftBtnColor;

    /**
     * 0 keeps the button background from the layout. Any other value is read as a drawable id.
     */
    private int mLeftBtnBackground;

    private String mRightBtnText;

    private String mRightBtnColor;

    private int mRightBtnBackground;
    private ViewGroup mRootView;


    public DefaultPageBuilder(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public T setStateImage(int imageRes) {
        this.mImageRes = imageRes;
        return (T) this;
    }

    public T setStateMsg(String stateMsg) {
        this.mStateMsg = stateMsg;
        return (T) this;
    }

    /**
     * Resolves the string at once through mContext, so the id must be valid when this runs.
     * Resources throws NotFoundException on an unknown id.
     */
    public T setStateMsg(int stateMsg) {
        this.mStateMsg = mContext.getResources().getString(stateMsg);
        return (T) this;
    }

    public T setStateSubMsg(String stateSubMsg) {
        this.mStateSubMsg = stateSubMsg;
        return (T) this;
    }

    public T setStateSubMsg(int stateSubMsg) {
        this.mStateSubMsg = mContext.getResources().getString(stateSubMsg);
        return (T) this;
    }

    public T setListener(StateWithActionListener listener) {
        this.mListener = listener;
        return (T) this;
    }

    public T setBtnListener(ButtonActionListener listener) {
        this.btnListener = listener;
        return (T) this;
    }

    /**
     * Expects one of the type constants 0 to 4. Other values pick no preset, but they are still
     * passed to StateWithActionListener on click.
     */
    public T setStateType(int stateType) {
        this.mStateType = stateType;
        return (T) this;
    }

    public T setLeftBtnText(String leftBtnText) {
        this.mLeftBtnText = leftBtnText;
        return (T) this;
    }

    public T setLeftBtnColor(String leftBtnColor) {
        this.mLeftBtnColor = leftBtnColor;
        return (T) this;
    }

    public T setLeftBtnBackground(int leftBtnBackground) {
        this.mLeftBtnBackground = leftBtnBackground;
        return (T) this;
    }

    public T setRightBtnText(String RightBtnText) {
        this.mRightBtnText = RightBtnText;
        return (T) this;
    }

    public T setRightBtnColor(String rightBtnColor) {
        this.mRightBtnColor = rightBtnColor;
        return (T) this;
    }

    public T setRightBtnBackground(int rightBtnBackground) {
        this.mRightBtnBackground = rightBtnBackground;
        return (T) this;
    }

    /**
     * Setters only store values, so changes made after this call never reach views that were
     * already built. Each call inflates a new root and rebinds every view field.
     */
    public View onCreate() {
        mRootView = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_defaultpage, null);
        // The subclass attaches its content to the root before the lookups below. Those lookups
        // search the whole tree, so an id may sit in either the base layout or the subclass
        // content.
        View stateContentView = createStateContent(mRootView);
        try {
            mDefaultPageImage = (ImageView) mRootView.findViewById(R.id.defaultpage_image);
            mDefaultPageTextView = (TextView) mRootView.findViewById(R.id.defaultpage_msg);
            mDefaultPageSubTextView = (TextView) mRootView.findViewById(R.id.defaultpage_submsg);
            mLeftBtn = (TextView) mRootView.findViewById(R.id.defaultpage_left_btn);
            mRightBtn = (TextView) mRootView.findViewById(R.id.defaultpage_right_btn);
            // Presets go in first so the explicit image and message below override them. For
            // example, type 3 with setStateMsg("x") shows the network-error image with the text x.
            loadStateContentByType();
            if (mImageRes != 0) {
                mDefaultPageImage.setImageDrawable(mContext.getResources().getDrawable(mImageRes));
            }
            if (!TextUtils.isEmpty(mStateMsg)) {
                mDefaultPageTextView.setText(mStateMsg);
            }
            // A button is made visible only when its text is non-empty. Otherwise it keeps the
            // visibility set in the layout.
            if (!TextUtils.isEmpty(mLeftBtnText)) {
                mLeftBtn.setText(mLeftBtnText);
                mLeftBtn.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mLeftBtnColor)) {
                // A bad color string throws here. The catch below prints it and skips every later
                // step, including attaching the click listeners.
                mLeftBtn.setTextColor(Color.parseColor(mLeftBtnColor));
            }
            if (mLeftBtnBackground != 0) {
                mLeftBtn.setBackground(mContext.getResources().getDrawable(mLeftBtnBackground));
            }
            if (!TextUtils.isEmpty(mRightBtnText)) {
                mRightBtn.setText(mRightBtnText);
                mRightBtn.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mRightBtnColor)) {
                mRightBtn.setTextColor(Color.parseColor(mRightBtnColor));
            }
            if (mRightBtnBackground != 0) {
                mRightBtn.setBackground(mContext.getResources().getDrawable(mRightBtnBackground));
            }
            if (!TextUtils.isEmpty(mStateSubMsg)) {
                mDefaultPageSubTextView.setText(mStateSubMsg);
            }
            stateContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // Receives the current mStateType, which is -1 if no type was set.
                        mListener.callBack(mStateType);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            mLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (btnListener != null) {
                        btnListener.onLeftClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (btnListener != null) {
                        btnListener.onRightClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } catch (Exception e) {
            // Any failure is only logged. The root is still returned, possibly only partly filled.
            e.printStackTrace();
        }
        return mRootView;
    }

    /**
     * Maps each type constant to its preset drawable and message. The request-fail type reuses the
     * empty-data drawable, and an unknown type leaves both views as they are.
     */
    private void loadStateContentByType() {
        switch (mStateType) {
            case DEFAUL_EMPTY_GOODS_TYPE:
                setContent(DEFAULT_EMPTY_GOODS, DEFAULT_EMPTY_GOODS_MSG);
                break;
            case DEFAULT_EMPTY_CONTENT_TYPE:
                setContent(DEFAULT_EMPTY_CONTENT, DEFAULT_EMPTY_CONTENT_MSG);
                break;
            case DEFAULT_EMPTY_DATA_TYPE:
                setContent(DEFAULT_EMPTY_DATA, DEFAULT_EMPTY_DATA_MSG);
                break;
            case DEFAULT_NET_ERROR_TYPE:
                setContent(DEFAULT_NET_ERROR, DEFAULT_NET_ERROR_MSG);
                break;
            case DEFAULT_REQUEST_FAIL_TYPE:
                setContent(DEFAULT_REQUEST_FAIL, DEFAULT_REQUEST_FAIL_MSF);
                break;
        }
    }

    /**
     * Must run after the view lookups in onCreate, because it writes to mDefaultPageImage and
     * mDefaultPageTextView.
     */
    private void setContent(int defaultImage, String defaultMsg) {
        mDefaultPageImage.setImageDrawable(mContext.getResources().getDrawable(defaultImage));

        mDefaultPageTextView.setText(defaultMsg);
    }

    /**
     * Must inflate the state content, add it to parent and return it. The returned view receives
     * the whole-page click listener.
     */
    protected abstract View createStateContent(ViewGroup parent);

    public interface StateWithActionListener {

        void callBack(int stateType);
    }

    public interface ButtonActionListener {
        void onLeftClick();

        void onRightClick();
    }

    public StateWithActionListener getListener() {
        return mListener;
    }

    public ButtonActionListener getBtnListener() {
        return btnListener;
    }

}
