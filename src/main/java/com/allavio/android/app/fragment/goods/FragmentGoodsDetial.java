/*
 * Shows a goods detail screen as two stacked pages inside a vertical slide view: a template
 * fragment on top and a web view fragment below. initViews copies selected arguments into the top
 * fragment, and the slide view's page listener loads the manager's web detail URL only when the
 * user reaches the lower page. The manager passed in, or swapped in later through
 * notifyDataChanged, is shared by both pages. Arguments must be set before the view is created,
 * and setResource, showSaleDialog and ClickGoWabDetial rely on initViews having run.
 */
package com.allavio.android.app.fragment.goods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.R;
import app.config.AppConfig;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.view.verticalslideview.VerticalSlide;
import com.allavio.android.app.fragment.web.FragmentCurrencyWebView;
import com.allavio.android.app.manager.goods.detial.GoodsDetialInterface;
import com.allavio.android.app.manager.goods.detial.GoodsDetialManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

@SensorsDataIgnoreTrackAppViewScreen
@SuppressLint("ValidFragment")
public class FragmentGoodsDetial extends BaseFragment {
    private String activityCode = "";
    private VerticalSlide verticalSlide;
    private GoodsDetialInterface goodsDetialInterface;
    private String extens = "";
    /**
     * Top page; null until initViews runs and again after onDestroy, which isDestroy relies on.
     */
    private FragmentGoodsDetialTemplate fragmentGoodsDetial=null;
    private FragmentCurrencyWebView fragmentWebView=null;
    private GoodsDetialManager detialManager;
    @SuppressLint("ValidFragment")
    public FragmentGoodsDetial(){super();
        this.isLoaded=true;
    }

    /**
     * Chains to the no-argument constructor so isLoaded is set first; detialManager must be
     * non-null because initViews reads its gid.
     */
    public FragmentGoodsDetial(String activityCode, GoodsDetialInterface goodsDetialInterface,GoodsDetialManager detialManager) {
        this();
        this.activityCode = activityCode;
        this.goodsDetialInterface=goodsDetialInterface;
        this.detialManager=detialManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and child setup happen only once; later calls reuse the cached view.
        if(this.contentView==null){
            this.contentView=inflater.inflate(R.layout.fragment_goods_detial_layout,container,false);
            this.isLoaded=false;
            this.initViews();
        }
        // A View can have only one parent, so the cached view is detached from any earlier
        // container before being returned for re-attachment.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return this.contentView;
    }

    @Override
    public void initViews() {
        super.initViews();
        this.setTitle("商品详情");
        this.setPagePam(this.detialManager.getGid());
        fragmentGoodsDetial = new FragmentGoodsDetialTemplate(this.activityCode,this.detialManager);
        fragmentWebView=new FragmentCurrencyWebView();

        fragmentGoodsDetial.setGoodsDetialInterface(this.goodsDetialInterface);
        verticalSlide= (VerticalSlide) this.contentView.findViewById(R.id.dragLayout);
        // getArguments() must already be set; missing boolean and int keys fall back to false and
        // 0.
        extens = getArguments().getString("extend_pam");
        Bundle bundle = new Bundle();
        bundle.putString("extend_pam",extens);
        bundle.putBoolean(AppConfig.HK_PARAM_KEY,this.getArguments().getBoolean(AppConfig.HK_PARAM_KEY,false));
        bundle.putString("gid",this.getArguments().getString("gid"));
        bundle.putInt("GOODS_DETIAL_RESOURCE",this.getArguments().getInt("GOODS_DETIAL_RESOURCE",0));
        fragmentGoodsDetial.setArguments(bundle);
        FragmentTransaction transaction;
        transaction=getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.first,fragmentGoodsDetial);
        // Reads detialManager when the page is shown rather than now, so a manager replaced by
        // notifyDataChanged supplies the URL.
        verticalSlide.setOnShowPageListener(new VerticalSlide.PageShowListener() {
            @Override
            public void onShowNextPage() {
                fragmentWebView.loadUrl(detialManager.getInfo().getWebDetail());
            }

            @Override
            public void onShowLastPage() {
            }
        });
        transaction.replace(R.id.second,fragmentWebView);
        // Both child replacements go into a single transaction and are committed together.
        transaction.commit();

    }
    public void  notifyDataChanged(GoodsDetialManager detialManager){
        this.detialManager=detialManager;
        // The returned info is discarded; the new manager only takes effect when the listener next
        // runs.
        detialManager.getInfo();
    }
    /**
     * Scrolls the web page back, then slides to the top page and scrolls the template from the
     * callback; the null checks make this a no-op before initViews, and any exception is printed
     * rather than thrown.
     */
    public void goTop(){
        try{
            if(fragmentWebView!=null){
                this.fragmentWebView.goTop();
            }
            if(verticalSlide!=null){
                verticalSlide.goTop(new VerticalSlide.OnGoTopListener() {
                    @Override
                    public void goTop() {
                        if(fragmentGoodsDetial==null) return;
                        fragmentGoodsDetial.goTop();
                    }
                });
            }
        }catch (Exception e){e.printStackTrace();}
    }
    /**
     * Needs initViews to have run, since neither field is checked for null.
     */
    public void ClickGoWabDetial(){
        fragmentWebView.loadUrl();
        verticalSlide.goDown();
    }

    /**
     * Forwards to the top page, so it only works between initViews and onDestroy.
     */
    public void setResource(int resource){
        this.fragmentGoodsDetial.setResource(resource);
    }
    public boolean isDestroy(){
        // Reports destroyed while initViews has not yet run and after onDestroy resets the field to
        // null.
        return this.fragmentGoodsDetial==null;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        this.fragmentGoodsDetial=null;
    }

    public void showSaleDialog(int type){
        this.fragmentGoodsDetial.showSaleDialog(type);
    }

    public void setOnShowPageListener(final VerticalSlide.PageShowListener onShowPageListener) {
        // delayed so the slide view exists once the views have been created
        Handler handler = new Handler();
        // If the slide view is still null after 500 ms, the listener is dropped without notice.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(verticalSlide!=null){
                    verticalSlide.setOnShowPageListener(onShowPageListener);
                }

            }
        },500);
    }


}
