/*
 * Shows the shopping cart by hosting a cart fragment declared in the layout and routing back
 * presses and screen sharing to it. onCreate finds the fragment by id, flags it as showing a page
 * and gives it the same back listener that the back button uses.
 */
package com.allavio.android.app.activity.buycar;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.allavio.android.app.base.basic.BaseActivity;
import com.allavio.android.app.fragment.MainCarFragment;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;

import org.json.JSONObject;

/**
 * 购物车界面Activity
 */
@Route(path = "cart")
public class ActivityCart extends BaseActivity {

    private MainCarFragment carFragment;

    private View.OnClickListener back_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BackListener(v);
        }
    };

    @Override
    public String getPageName() {
        return "购物车";
    }

    @Override
    public void LoginSucceed(String username, String password) {
        super.LoginSucceed(username, password);
    }

    @Override
    public void ResultSucceed(JSONObject jsonObject, int id, Object... pam) {
        super.ResultSucceed(jsonObject, id, pam);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the fragment only when its manager's isCart() is false and isHasInfos() is
        // true. In every other case the activity closes normally. This relies on carFragment
        // having been set in onCreate.
        if (!carFragment.getManager().isCart() && carFragment.getManager().isHasInfos())
            carFragment.onBackPressed(back_listener);
        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setTitle("购物车");
        carFragment = (MainCarFragment) getSupportFragmentManager().findFragmentById(R.id.Fragment_cart_main);
        carFragment.isShowPage = true;
        carFragment.setActivitySetting(back_listener);
    }

    public void getFocus(View maker){}

    @Override
    public void sharedAppViewScreen(){
        // A Handler made here posts to the calling thread's looper, so the fragment call runs
        // about 100 ms later on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                carFragment.sharedAppViewScreen();
            }
        }, 100);
    }
}
