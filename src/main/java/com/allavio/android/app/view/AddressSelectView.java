/*
 * Drives a step-by-step place picker: each level is one tab in addresslayout and one ListView page
 * in a non-swipeable pager, with tempTextView kept as the last tab holding the 请选择 prompt. Tapping
 * a list row records the choice in ManagerAddressChooser and asks AddressApi for that place's
 * children. A non-empty reply adds a level through notifyDataChanged, and an empty one ends
 * picking and reports the chosen places to the listener. infos, placeInfos and the manager's level
 * lists are kept index-aligned, so re-picking an earlier level cuts all three back to it. The line
 * view slides and scales under the active tab, keeping its last offset and scale in two view tags.
 */
package com.allavio.android.app.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.library.address.adapter.AdapterAddressDialog;
import com.allavio.android.app.library.address.utils.ManagerAddressChooser;
import com.allavio.android.app.goods.widget.addressdialog.AdapterViewPager;
import com.allavio.android.app.widget.SlideViewPager;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import api.request.AddressApi;

import app.util.LogUtils2;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.ViewUtils2;

public class AddressSelectView extends BaseLinearLayout implements View.OnClickListener, OnPostResultListener, AdapterView.OnItemClickListener {
    private final int GET_ADDRESS_CODE=0x01;
    SlideViewPager viewPager=null;
    AdapterViewPager adapterViewPager=null;
    View line=null;
    /**
     * Pager pages, one ListView per level; index i holds the list for level i.
     */
    List<View> infos=new ArrayList<>();
    private ManagerAddressChooser manager;
    TextView tempTextView=null;
    LinearLayout addresslayout=null;
    /**
     * Cleared when a row is tapped and set again 100 ms after ResultFinal, so a second children
     * request cannot start while one is pending.
     */
    private boolean isCanClick = true;
    private boolean isEpetHk = false;

    public AddressSelectView(Context context) {
        super(context);
        initViews(context);
    }

    public AddressSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AddressSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }


    /**
     * With json null, fetches the children of placestr; with json given, rebuilds the picker from
     * a saved selection and sends no request.
     */
    public void httpGetPlaces(String placestr,JSONObject json) {

        if(json==null) {
            AddressApi.getPlace(1, isEpetHk,getContext(), this, placestr);
        }else {
            initFirstData(json);
        }
    }

    /**
     * The place chosen at each level, index-aligned with infos and the manager's level lists; tab
     * texts are taken from it.
     */
    List<EntityPlaceInfo> placeInfos=new ArrayList<>();
    /**
     * 初始化返回地址信息
     * @param json
     */
    private void initFirstData(JSONObject json) {
        // Keys are read in level order and a missing key is skipped, so later levels shift down; a
        // reply holding only province, city and area gives three entries here and three level
        // lists in the manager.
        analysisFirstDataNext("province",json.optJSONObject("province"));
        analysisFirstDataNext("city",json.optJSONObject("city"));
        analysisFirstDataNext("area",json.optJSONObject("area"));
        analysisFirstDataNext("fourth",json.optJSONObject("fourth"));
        initFirstView();
        // The 50 ms delay lets the newly added tabs be laid out before changeLine reads their x
        // and width, which may still be zero before layout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                changeLine(tempTextView);
            }
        }, 50);

    }

    private void initFirstView() {
        // placeInfos must hold at least as many entries as the manager has level lists, since each
        // level's choice is replayed into the manager by index.
        for(int i=0;i<manager.getPlaceInfos().size();i++){
            ListView  listView=new ListView(getContext());
            listView.setDivider(null);
            listView.setTag(i);
            listView.setAdapter(new AdapterAddressDialog(LayoutInflater.from(context),manager.getPlaceInfos(i)));
            listView.setOnItemClickListener(this);
            infos.add(listView);
            manager.clickPlaceInfo(i,placeInfos.get(i));
            // Only the first three levels get a tab with the chosen name, inserted just before the
            // placeholder; a fourth level leaves the placeholder showing the prompt.
            if (i<3)
            {
                TextView tempView=new TextView(getContext());
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1.0f);
                linearParams.setMargins(ViewUtils2.sp2px(getContext(),10),0,ViewUtils2.sp2px(getContext(),10),0);
                 tempView.setGravity(Gravity.CENTER);
                tempView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tempView.setLayoutParams(linearParams);
                tempView.setText(placeInfos.get(i).getName());
                tempView.setTag(addresslayout.getChildCount()-1);
                tempView.setOnClickListener(addressTestClickListener);
                addresslayout.addView(tempView,addresslayout.getChildCount()-1);

            }else
            {
                tempTextView.setText("请选择");
            }
        }
        adapterViewPager.notifyDataSetChanged();
        viewPager.setCurrentItem(infos.size()-1,true);

    }

    /**
     * Does nothing for a null object; otherwise cur_title and cur_id become the chosen place and
     * the next array becomes one level list in the manager.
     */
    private void analysisFirstDataNext(String key, JSONObject json) {

        if(json!=null){
            EntityPlaceInfo entityValuelabel=new EntityPlaceInfo();
            entityValuelabel.setName(json.optString("cur_title"));
            entityValuelabel.setValue(json.optString("cur_id"));
            placeInfos.add(entityValuelabel);
            manager.addFirstDataInfos(json.optJSONArray("next"));
        }

    }


    @Override
    public void initViews(Context context) {
        super.initViews(context);
        inflater.inflate(com.allavio.android.user.R.layout.address_select_layout,this,true);
        manager=new ManagerAddressChooser();
        line=findViewById(R.id.line);
        line.setTag(R.id.tag_first,0);
        line.setTag(R.id.tag_second,1);
        addresslayout= (LinearLayout) findViewById(com.allavio.android.user.R.id.addresslayout);
        tempTextView= (TextView) findViewById(com.allavio.android.user.R.id.tempTextView);
        tempTextView.setOnClickListener(this);
        viewPager= (SlideViewPager) findViewById(R.id.viewPager);
        viewPager.setCanSlide(false);
        adapterViewPager= new AdapterViewPager(infos);
        viewPager.setAdapter(adapterViewPager);

    }

    @Override
    public void resultFirst(int requestCode, Object... returnParams) {

    }

    @Override
    public void resultOtherMode(JSONObject returnObj, int requestCode, Object... returnParams) {

    }

    @Override
    public void ResultSucceed(JSONObject returnObj, int requestCode, Object... returnParams) {
        if(requestCode==GET_ADDRESS_CODE){
            JSONArray jsonArray=returnObj.optJSONArray("places");

            // An empty places array means the last pick has no children, so picking is over.
            if(StringUtils.isEmptyArray(jsonArray)){//无数据         数据选择完成
                // Reporting needs at least one chosen place; the TreeMap hands them over in
                // ascending key order.
                if(manager.getChoosedPlaces().size()>=1){
                    TreeMap<Integer,EntityPlaceInfo> treeMap=manager.getChoosedPlaces();
                     String address=manager.getChoosedName();
                    if(onAddressSelectViewListener!=null){
                        onAddressSelectViewListener.OnReturnAddress(treeMap,address);
                    }
                    LogUtils2.logInfo("----最后节点 >"+address);


                }else{
                    ToastUtils.showShort("地址选择错误,请重试！");
                }

            }else
            {
                manager.addInfos(jsonArray);
                notifyDataChanged();
            }
        }
    }

    @Override
    public void ResultFailed(int requestCode, String errorMessage, Object... returnParams) {

    }

    @Override
    public void ResultFinal(int requestCode, Object... returnParams) {
        // Runs for any request code, re-enabling row taps only after a short delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isCanClick=true;

            }
        }, 100);
    }

    @Override
    public void onHttpLoading(int procent, long count, long current, boolean isUploading, Object... returnParams) {

    }
    /**
     * Moves the line under the placeholder tab once pending layout has had 50 ms to run.
     */
    public void changeLine(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                changeLine(tempTextView);
            }
        }, 50);
    }

    /**
     * Builds the page for the newest level list, at index size-1 of the manager's lists.
     */
    public void notifyDataChanged(){
        //添加上一个节点
        ListView  listView=new ListView(getContext());
        listView.setDivider(null);
        listView.setTag(manager.getPlaceInfos().size()-1);
        listView.setAdapter(new AdapterAddressDialog(LayoutInflater.from(context),manager.getPlaceInfos(manager.getPlaceInfos().size()-1)));
        listView.setOnItemClickListener(this);
        LogUtils2.logInfo("---------dd----"+viewPager.getChildCount()+" "+(viewPager.getCurrentItem()==addresslayout.getChildCount()-1));
        // True when the pick was made on the placeholder's page, so a tab named after the latest
        // choice is inserted before the placeholder. Example: tabs [Province, 请选择] on page 1;
        // picking a city leads here, giving [Province, City, 请選择] and page 2.
        if(viewPager.getChildCount()>0 && viewPager.getCurrentItem()==addresslayout.getChildCount()-1){

            TextView tempView=new TextView(getContext());
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1.0f);
            linearParams.setMargins(ViewUtils2.sp2px(getContext(),10),0,ViewUtils2.sp2px(getContext(),10),0);
            tempView.setGravity(Gravity.CENTER);
            tempView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            tempView.setLayoutParams(linearParams);
            tempView.setText(placeInfos.get(placeInfos.size()-1).getName());
            tempView.setTag(addresslayout.getChildCount()-1);
            tempView.setOnClickListener(addressTestClickListener);
            addresslayout.addView(tempView,addresslayout.getChildCount()-1);
            }else{
            // Reached on the first load and after re-picking an earlier level; that path replaced
            // infos with a subList, so a new adapter is built around the current list, and no tab
            // is added because the changed tab already shows the new name.
            adapterViewPager=new AdapterViewPager(infos);
            viewPager.setAdapter(adapterViewPager);

        }
        infos.add(listView);

        adapterViewPager.notifyDataSetChanged();
        LogUtils2.logInfo("----infos--- "+infos.size()+" "+viewPager.getChildCount()+" "+(infos.size()-1));
        viewPager.setCurrentItem(infos.size()-1,true);
        // The newest page never has a choice yet, so the placeholder goes back to the prompt.
        tempTextView.setText("请选择");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                changeLine(tempTextView);
            }
        },50);

    }
    /**
     * A tab's child index in addresslayout equals its page index, so the pager jumps to the
     * matching level.
     */
    View.OnClickListener addressTestClickListener=new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {

             viewPager.setCurrentItem(addresslayout.indexOfChild(v));
             changeLine(v);
            LogUtils2.logInfo("------asd--- "+viewPager.getCurrentItem()+" "+viewPager.getChildCount());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }
    };
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(v.getId()==com.allavio.android.user.R.id.tempTextView){
            viewPager.setCurrentItem(addresslayout.indexOfChild(v));
            changeLine(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(final AdapterView<?> parent, final View view, int position, long id) {
        if(isCanClick) {
            try {
                isCanClick = false;
                // A ListView's tag is its level index, set when its page was made.
                EntityPlaceInfo entity = manager.getPlaceInfos(Integer.parseInt(parent.getTag().toString())).get(position);
                manager.clickPlaceInfo(Integer.parseInt(parent.getTag().toString()), entity);

                // Appends when the pick is on the placeholder's page or on a page past the
                // recorded choices.
                if (viewPager.getCurrentItem() == addresslayout.getChildCount()-1 || viewPager.getCurrentItem()>=placeInfos.size()) {
                    //在最后选择
                    placeInfos.add(entity);

                    httpGetPlaces(entity.getPlaceid(),null);
                } else {
                    // Re-picking an earlier level replaces its choice, drops later tabs up to the
                    // placeholder, and cuts the three lists to current+1. Example: tabs [Province,
                    // City, Area, 请选择] on page 1; a new city leaves [Province, NewCity, 请选择] and
                    // two lists, and the reply adds the third.
                    placeInfos.set(viewPager.getCurrentItem(),entity);
                    ((TextView) addresslayout.getChildAt(viewPager.getCurrentItem())).setText(entity.getName());
                    // Removing a child shifts the next one into the same index, so the index stays put
                    for(int i=viewPager.getCurrentItem()+1;i<addresslayout.getChildCount();){
                        if(!"请选择".equals(((TextView)addresslayout.getChildAt(i)).getText().toString()))addresslayout.removeView(addresslayout.getChildAt(i));
                        else
                            break;
                    }
                    infos=infos.subList(0,viewPager.getCurrentItem() +1);
                    manager.setPlaceInfos(manager.getPlaceInfos().subList(0, viewPager.getCurrentItem() + 1));
                    placeInfos = placeInfos.subList(0, viewPager.getCurrentItem() + 1);
                    httpGetPlaces(entity.getPlaceid(),null);

                }


            } catch (Exception e) {
                // A failure before the request goes out leaves no ResultFinal to re-enable taps,
                // so it is done here.
                isCanClick = true;
                e.printStackTrace();
            }
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);

    }

    OnAddressSelectViewListener onAddressSelectViewListener=null;

    public void setOnAddressSelectViewListener(OnAddressSelectViewListener onAddressSelectViewListener) {
        this.onAddressSelectViewListener = onAddressSelectViewListener;
    }

    public interface OnAddressSelectViewListener{
        public void OnReturnAddress(TreeMap<Integer,EntityPlaceInfo> treeMap, String address);
    }
    /**
     * Moves and rescales the line in one 400 ms set; fill-after keeps the end state, since
     * animations leave layout unchanged. Scale runs from the ratio stored in tag_second (1 at
     * first) to newwidth/oldwidth about the line's center, e.g. 60/100 = 0.6, and that ratio is
     * stored for the next move.
     */
    protected void startAnimal(View view,float from,float to,float oldwidth,float newwidth){
        TranslateAnimation ta=new TranslateAnimation(from,to,0, 0);
        ta.setFillEnabled(true);//使其可以控制
        ta.setFillAfter(true);//执行完毕后，后保持样式
        ta.setFillBefore(true);
        ta.setDuration(400);//间隔时间
        LogUtils2.logInfo("----- q "+from+" "+to+" "+oldwidth+" "+newwidth);
        float tempsize=newwidth/oldwidth;
        ScaleAnimation sa=new ScaleAnimation(Float.parseFloat(line.getTag(R.id.tag_second).toString()),tempsize,1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setFillEnabled(true);//使其可以控制
        sa.setFillAfter(true);//执行完毕后，后保持样式
        sa.setFillBefore(true);
        sa.setDuration(400);//间隔时间
        AnimationSet as=new AnimationSet(false);//创建一个AnimationSet集合
        as.addAnimation(ta);//将平移模式，加入AnimationSet集合
        as.addAnimation(sa);
        as.setFillEnabled(true);//使其可以控制
        as.setFillAfter(true);//执行完毕后，后保持样式
        as.setFillBefore(true);
        as.setDuration(400);//间隔时间
        view.startAnimation(as);
        line.setTag(R.id.tag_second,tempsize);
    }
    View tempView=null;
    private void changeLine(View view) {
        float from= Float.parseFloat(line.getTag(R.id.tag_first).toString());
        float to=view.getX();
        // The width difference is halved with integer division, so an odd difference rounds toward
        // zero.
        to = view.getX()-(line.getWidth()-view.getWidth())/2;
        if(tempView!=null)
            to = view.getX()-(tempView.getWidth()-view.getWidth())/2;
        startAnimal(line,from,to,line.getWidth(),view.getWidth());
        line.setTag(R.id.tag_first,to);
    }


    /**
     * Read by every request, so set it before the first httpGetPlaces.
     */
    public void setEpetHk(boolean epetHk) {
        isEpetHk=epetHk;
    }
}
