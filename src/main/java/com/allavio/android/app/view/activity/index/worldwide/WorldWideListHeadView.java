/*
 * Header bar with a back button, a head image and a cart button with a count badge. Clicks on the
 * back and cart buttons go to an optional HeadClickListener, and the badge mirrors the cart count
 * held by MainManager.
 */
package com.allavio.android.app.view.activity.index.worldwide;

import listener.HeadClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.manager.MainManager;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.view.image.skin.EpetImageView;

public class WorldWideListHeadView extends BaseLinearLayout implements View.OnClickListener {
    private EpetImageView btnBack;
    private EpetImageView imgHead;
    private EpetImageView imgCart;
    private TextView txtCartnum;
    protected HeadClickListener onHeadListener=null;

    public WorldWideListHeadView(Context context) {
        super(context);
        initViews(context);
    }

    public WorldWideListHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public WorldWideListHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(R.layout.worldwide_list_head_layout, this, true);
        btnBack= (EpetImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        imgHead= (EpetImageView) findViewById(R.id.img_head);
        imgCart= (EpetImageView) findViewById(R.id.img_cart);
        imgCart.setOnClickListener(this);
        txtCartnum= (TextView) findViewById(R.id.txt_cartnum);
        // The badge is filled once at inflation; callers must call setCartNumber again to reflect
        // later cart changes.
        setCartNumber();
    }

    @Override
    public void onClick(View view) {
        // Back goes to BackListener and cart goes to RightListener; with no listener set, clicks
        // are ignored, and imgHead has no click handler.
        switch (view.getId()){
            case R.id.btn_back:
                if(onHeadListener!=null){
                    onHeadListener.BackListener(view);
                }
                break;
            case R.id.img_cart:
                if(onHeadListener!=null){
                    onHeadListener.RightListener(view);
                }
                break;
        }
    }

    /**
     * The null check turns a call made before initViews has bound the badge into a no-op.
     */
    public void setCartNumber(){
        if(txtCartnum!=null){
            // A positive count shows MainManager's display string, while zero or a negative count
            // resets the text to "0" and hides the badge.
            if(MainManager.getInstance().getCarNum()>0){
                txtCartnum.setText(MainManager.getInstance().getDisCarnum());
                txtCartnum.setVisibility(View.VISIBLE);
            }else {
                txtCartnum.setText("0");
                txtCartnum.setVisibility(View.GONE);
            }
        }
    }

    public void setOnHeadListener(HeadClickListener onHeadListener){
        this.onHeadListener=onHeadListener;
    }
}
