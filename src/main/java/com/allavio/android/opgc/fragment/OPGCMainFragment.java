/*
 * Runs a tabbed feed screen: a pager of OPGCFragmentTemplate pages under a MagicIndicator tab
 * strip, with a search bar, a message icon with a badge, a cat/dog switch and a pet picker popup.
 * setRefresh asks the presenter for init data, and resolveData rebuilds the pages, the tabs and
 * the pet list from the returned OpgcManager. Every onResume also requests message data, which
 * comes back through dealMessageData and drives the badge. Otto events (IsNeedRefreshPage,
 * EpetTypeChangeEvent) can trigger reloads; the fragment registers on the bus in onCreateView and
 * unregisters in onDestroy. The pet popup shows one pet, two pets or a looping gallery, and its
 * confirm button calls httpChangePet, whose result comes back in changePetFinish. petList, pid,
 * selectionPetPosition and lastPosition are shared by resolveData, the popup listeners and the
 * gallery callbacks.
 */
package com.allavio.android.opgc.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.basic.BaseMvpFragment;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.manager.petSwitch.EpetTypeSwitchManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.EpetTypeChangeEvent;
import com.allavio.android.app.base.otto.IsNeedRefreshPage;
import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;
import com.allavio.android.app.base.widget.badeview.DensityUtil;
import com.allavio.android.app.base.widget.magic_indicator.HXLinePagerIndicator;
import com.allavio.android.app.base.widget.magic_indicator.LinePagerIndicatorEx;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.android.opgc.R;
import com.allavio.android.app.adapter.FGPagerAdapter;
import com.allavio.android.home.utils.SimplePagerTitleViewUtils;
import com.allavio.android.opgc.model.ColumnModel;
import com.allavio.android.opgc.model.MsgObjModel;
import com.allavio.android.opgc.model.PetDetails;
import com.allavio.android.opgc.model.PetObjModel;
import com.allavio.android.opgc.model.SearchObjModel;
import com.allavio.android.opgc.mvp.model.OpgcManager;
import com.allavio.android.opgc.mvp.presenter.OPGCFragmentPresenter;
import com.allavio.android.opgc.mvp.view.OPGCFragmentView;
import com.allavio.android.opgc.widget.ScanViewPager;
import com.allavio.android.opgc.widget.pet_selection.ScaleTransformer;
import com.allavio.android.opgc.widget.pet_selection.SelectionPetAdapter;
import com.allavio.devin.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.squareup.otto.Subscribe;
import com.widget.library.dialog.ProgressDialog;
import com.widget.library.widget.MyImageView;

import app.config.AppConfig;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.util.BadgeUpdater;
import app.util.ImageLoadUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import dimen.DpUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Serves as the presenter's view through the OPGCFragmentView callbacks (resolveData,
 * dealMessageData, changePetFinish, cancelLoading) and listens to page changes of its own pager to
 * forward screen-view reporting.
 */
@Route(path = "opgc_main")
@SensorsDataFragmentTitle(title = "小萌书")
@Presenter(value = OPGCFragmentPresenter.class)
public class OPGCMainFragment extends BaseMvpFragment<OPGCFragmentView, OPGCFragmentPresenter> implements OPGCFragmentView, ViewPager.OnPageChangeListener{
    private TextView             tvSearch;

    private ScanViewPager mSViewpagerMainIndex;
    private MagicIndicator magicIndicator;
    private ImageView    ivOPGCSwitch;
    private LinearLayout searchLayout;
    /**
     * 存放Fragment的数组
     */
    private final ArrayList<BaseFragment> fragments    = new ArrayList<>();
    private       MyImageView             imageNews;
    private       SearchObjModel          searchObjModel;
    private       MsgObjModel             msgObjModel;
    private       PetObjModel             petObjModel;
    private BGABadgeTextView tvBadge;
    private CommonNavigator commonNavigator;
    /**
     * Index of the default column, set by resolveData to the last column whose check is 1; if no
     * column is flagged it keeps its previous value, 0 on the first load.
     */
    private int currentItem;
    /**
     * Refilled in place by resolveData, never replaced, and the popup's SelectionPetAdapter is
     * built with this same list object.
     */
    private List<PetDetails> petList = new ArrayList<>();
    /**
     * Pet id of the current choice; set by obtainPetChecked, by gallery selection and by the
     * confirm button, which sends it to httpChangePet.
     */
    private int pid; //切换宠物的pid
    private PopupWindow popupWindow;
    private View popWindowView;
    private RecyclerView popWindowRecyclerView;
    private FrameLayout flFirstSelectionPet;
    private FrameLayout flSecondSelectionPet;
    private TextView tvSelectInto;
    private LinearLayout llSmallHead;
    private SelectionPetAdapter selectionPetAdapter;
    private GalleryLayoutManager layoutManager;
    /**
     * Starts true so the first onResume loads. If an IsNeedRefreshPage event sets it true, a
     * reload runs at once and the flag stays true, so the next onResume reloads again and only
     * then clears it.
     */
    private boolean isRefresh = true;
    private boolean isFirst = true;

    @Override
    public void onResume() {
        // Message data is fetched on every resume so the badge stays current; the full init load
        // runs only while isRefresh is set.
        super.onResume();
        getMvpPresenter().httpMessageData(getContext());
        if(isRefresh){
            setRefresh(true);
            isRefresh = false;
        }
    }

    @Subscribe
    public void obtainIsNeedRefresh(IsNeedRefreshPage isNeedRefreshPage){
        if(null != isNeedRefreshPage){
            isRefresh = isNeedRefreshPage.isRefresh();
        }
        if(isRefresh)
            setRefresh(true);
    }


    @Override
    protected void initViews() {
        super.initViews();
        setTitle("小萌书");
        setAcTitle("小萌书首页");
        mSViewpagerMainIndex = contentView.findViewById(R.id.svp_opgc_index);
        magicIndicator = contentView.findViewById(R.id.magic_indicator);
        mSViewpagerMainIndex.setScanScroll(true);
        // Keeps two pages on each side of the current one alive, so neighbouring pages are not
        // destroyed while the user swipes.
        mSViewpagerMainIndex.setOffscreenPageLimit(2);
        mSViewpagerMainIndex.addOnPageChangeListener(this);
        ivOPGCSwitch = contentView.findViewById(R.id.iv_opgc_switch);
        ivOPGCSwitch.setOnClickListener(this);

        // Any petType other than "cat" or "dog" leaves the icon the layout declares.
        if("cat".equals(AppConfig.petType)){
            ivOPGCSwitch.setImageResource(R.drawable.switch_classify_cat);
        }else if("dog".equals(AppConfig.petType)){
            ivOPGCSwitch.setImageResource(R.drawable.switch_classify_dog);
        }

        searchLayout = contentView.findViewById(R.id.search_layout);
        searchLayout.setOnClickListener(this);
        tvSearch = contentView.findViewById(R.id.search_bar_main_index);
        imageNews = contentView.findViewById(R.id.image_top_news);
        imageNews.setOnClickListener(this);
        tvBadge = contentView.findViewById(R.id.messge_num);
    }

    @Override
    public void resolveData(OpgcManager opgcManager) {
        if(opgcManager.getColumnListModel() == null || opgcManager.getColumnListModel().isEmpty())
            return;
        fragments.clear();
        // The old adapter is detached before the new fragments are built, so the pager does not
        // keep the cleared list.
        mSViewpagerMainIndex.setAdapter(null);
        //解析宠物数据
        petObjModel = opgcManager.getPetObjModel();
        searchObjModel = opgcManager.getSearchObjModel();
        // When there is no pet model, petList keeps its previous contents.
        if(petObjModel != null){
            petList.clear();
            petList.addAll(petObjModel.getPetList());
            obtainPetChecked();
        }
        BaseFragment fragment;
        tvSearch.setText(searchObjModel.getTip());
        List<ColumnModel> columns = opgcManager.getColumnListModel();
        for (int i = 0; i < columns.size(); i++) {
            // With column check flags [0,1,0], currentItem becomes 1; page 1 gets the manager and
            // false, while pages 0 and 2 get null and true. Every page receives the same selection
            // pet pid.
            if(columns.get(i).getCheck() == 1){   //如果是默认页面
                currentItem = i;
                fragment = OPGCFragmentTemplate.getInstance(opgcManager, columns.get(i), false, opgcManager.getSelectionPetPid());
            }else{
                fragment = OPGCFragmentTemplate.getInstance(null, columns.get(i), true, opgcManager.getSelectionPetPid());
            }
            fragments.add(fragment);
        }
        //初始化数据，加装Fragment数组，构建新的PageAdapter
        mSViewpagerMainIndex.setAdapter(new FGPagerAdapter(getChildFragmentManager(), fragments));
        if(columns.size() > 0){
            initTabLayout(columns);
        }
    }

    /**
     * Marks the screen as busy (isCanOpearn false) until cancelLoading sets it back. Any earlier
     * dialog is cancelled first so only one is shown.
     */
    protected void setLoadingForGoods(String message) {
        Cancel();
        isCanOpearn = false;
        progressDialog = new ProgressDialog(getActivity());
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image_top_news) {
            if(msgObjModel != null && msgObjModel.getTarget() != null){
                new EntityAdvInfo(msgObjModel.getTarget().getMode(), msgObjModel.getTarget().getParam()).Go(v.getContext());
            }
        } else if (id == R.id.search_layout) {
            if(searchObjModel != null && searchObjModel.getTarget() != null)
                new EntityAdvInfo(searchObjModel.getTarget().getMode(), searchObjModel.getTarget().getParam()).Go(v.getContext());
        } else if (id == R.id.iv_opgc_switch) {//宠物种类切换
            if("cat".equals(AppConfig.petType)){
                EpetTypeSwitchManager.getInstance().switchEpetType(MyActivityManager.getInstance().getCurrentActivity(), "dog");
            }else if("dog".equals(AppConfig.petType)){
                EpetTypeSwitchManager.getInstance().switchEpetType(MyActivityManager.getInstance().getCurrentActivity(), "cat");
            }
        }
    }


    @Override
    public void onPageSelected(int position) {
        sharedAppViewScreen();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void cancelLoading() {
        isCanOpearn = true;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * @Description 初始化tab页
     */
    private void initTabLayout(final List<ColumnModel> mDatas) {
        magicIndicator.setBackgroundColor(Color.WHITE);
        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDatas == null ? 0 : mDatas.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicatorEx indicator = new HXLinePagerIndicator(context);
                indicator.setMode(2); //固定线宽模式
                indicator.setLineHeight(DpUtils.dip2px(context,5));
                indicator.setLineWidth(DpUtils.dip2px(context,15));
                indicator.setRoundRadius(DpUtils.dip2px(context,3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleViewUtils simplePagerTitleViewUtils = new SimplePagerTitleViewUtils(context);
                simplePagerTitleViewUtils.setText(mDatas.get(index).getName());
                // Normal and selected colours are the same, so the selected tab is marked only by
                // the indicator line.
                simplePagerTitleViewUtils.setNormalColor(getResources().getColor(R.color.ysf_black_333333));
                simplePagerTitleViewUtils.setSelectedColor(getResources().getColor(R.color.ysf_black_333333));
                simplePagerTitleViewUtils.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title scrolls the pager smoothly to that index;
                        // ViewPagerHelper.bind keeps the indicator in step with the pager in both
                        // directions.
                        mSViewpagerMainIndex.setCurrentItem(index,true);
                    }
                });
                return simplePagerTitleViewUtils;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator,mSViewpagerMainIndex);
        // Selects the default column after binding, so the indicator moves with it.
        mSViewpagerMainIndex.setCurrentItem(currentItem,true);
    }

    @Override
    public void sharedAppViewScreen() {
        // Runs only while the fragment is visible and the pager has child views, then hands the
        // report to the current page.
        if(isVisible() && fragments!=null && mSViewpagerMainIndex!=null && mSViewpagerMainIndex.getChildCount()>0 && fragments.get(mSViewpagerMainIndex.getCurrentItem())!=null){
            BaseFragment adapterFragment = fragments.get(mSViewpagerMainIndex.getCurrentItem());
            adapterFragment.sharedAppViewScreen();
        }
    }

    @Override
    public void dealMessageData(MsgObjModel model) {
        // Stored so that later taps on the message icon use the latest target. The badge is
        // updated only once the badge view exists.
        msgObjModel = model;
        if(tvBadge != null){
            BadgeUpdater badgeUpdater = new BadgeUpdater();
            badgeUpdater.updateBadge(tvBadge, msgObjModel.getBadge());
        }
    }

    @Override
    public CharSequence getSource() {
        // Builds the page path as this title plus "/" plus the current page's source; for example,
        // a title "A" and a page source "B" give "A/B". Before any page exists, only the title is
        // returned.
        String source = getTitle();
        if(fragments!=null && mSViewpagerMainIndex!=null && mSViewpagerMainIndex.getChildCount()>0 && fragments.get(mSViewpagerMainIndex.getCurrentItem())!=null ){
            BaseFragment adapterFragment = fragments.get(mSViewpagerMainIndex.getCurrentItem());
            source = source +"/"+ adapterFragment.getSource();
        }
        return source;
    }

    @Override
    public void setRefresh(boolean refresh) {
        // The loading dialog appears only when refresh is true, but init data is requested either
        // way; the result arrives in resolveData.
        super.setRefresh(refresh);
        if (refresh) {
            setLoading("请稍后....");
        }
        getMvpPresenter().httpInitData(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers on the bus on every call. onDestroy unregisters.
        BusProvider.getInstance().register(this);
        // The inflated view is cached across calls, and initViews runs only on the first inflate.
        if(null == contentView){
            contentView = inflater.inflate(R.layout.fragment_opgc_main, container,false);
            initViews();
        }
        // A reused view may still be attached to an old container, and a view can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    /**
     * Pet index of the last handled gallery selection, or of the checked pet found by
     * obtainPetChecked; used to skip repeated selection callbacks for the same pet.
     */
    int lastPosition = 0;
    /**
     * In gallery mode this is a raw adapter position that is reduced with % petList.size() to get
     * the pet index. In the one-pet and two-pet layouts it is the pet index, 0 or 1, directly.
     */
    int selectionPetPosition = 0;
    /**
     * 初始化滑动选择宠物的popWindow
     */
    private void initPopWindowContent() {
        // A value of 0 also means "not set yet", so the gallery starts far from position 0 at
        // size*100+1. With 3 pets that is 301, and 301 % 3 gives pet 1. After the one-pet or
        // two-pet layout sets it to 0, the next gallery open starts at that offset again.
        if(selectionPetPosition == 0){
            selectionPetPosition = petList.size() * 100 + 1;
        }

        if(layoutManager == null){
            // The layout manager is created and attached to the RecyclerView only once; later
            // opens reuse it.
            layoutManager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
            //设置滑动辅助工具
            layoutManager.attach(popWindowRecyclerView, selectionPetPosition);
            //设置图片转换器
            layoutManager.setItemTransformer(new ScaleTransformer());
            //当前选中的图片的位置改变时的监听
            layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
                @Override
                public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                    // The raw position is stored before the duplicate check, so the confirm button
                    // follows it even when the callback is skipped. For example, with 5 pets
                    // position 503 maps to pet 3.
                    selectionPetPosition = position;
                    position = position % petList.size();
                    if(lastPosition == position){
                        return;
                    }
                    lastPosition = position;
                    // All flags are cleared first so that exactly one pet ends up checked, and pid
                    // follows that pet.
                    clearPetChecked();
                    petList.get(position).setCheck(1);
                    pid = petList.get(position).getPid();
                    if(recyclerView.getAdapter() instanceof SelectionPetAdapter){
                        ((SelectionPetAdapter) recyclerView.getAdapter()).dataChange(recyclerView, petList);
                    }
                }
            });
        }

        if(selectionPetAdapter == null){
            selectionPetAdapter =new SelectionPetAdapter(getContext(), petList) {
                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return super.onCreateViewHolder(parent, viewType);
                }
            };

            //点击事件
            selectionPetAdapter.setOnItemClickListener(new SelectionPetAdapter.OnItemClickListener(){
                @Override
                public void onItemClick(View view, String position) {
                    // The position comes as a string and is parsed to an int; a non-numeric value
                    // would throw NumberFormatException. It is stored before scrolling, so the
                    // confirm button uses it even if the scroll has not finished.
                    selectionPetPosition = Integer.valueOf(position);
                    popWindowRecyclerView.smoothScrollToPosition(Integer.valueOf(position));
                }
            });

            popWindowRecyclerView.setAdapter(selectionPetAdapter);
        }else{
            // On later opens only a refresh is needed, because resolveData refilled the same list.
            selectionPetAdapter.notifyDataSetChanged();
        }
        // Brings the gallery back to the remembered position on every open.
        popWindowRecyclerView.smoothScrollToPosition(selectionPetPosition);
    }

    /**
     * 显示popWindow
     */
    @SuppressLint("NewApi")
    private void showPopupWindow(View parent) {
        // The popup view and its child views are looked up only once; popWindowRecyclerView being
        // non-null marks that setup as done.
        if(popWindowRecyclerView == null){
            if(popWindowView == null){
                popWindowView = getLayoutInflater().inflate(R.layout.pop_window_selection_pet, null);
            }
            popWindowRecyclerView = popWindowView.findViewById(R.id.rv_pop_window_main);
            llSmallHead = popWindowView.findViewById(R.id.ll_small_head);
            flFirstSelectionPet = popWindowView.findViewById(R.id.fl_first_selection_pet);
            flSecondSelectionPet = popWindowView.findViewById(R.id.fl_second_selection_pet);
            tvSelectInto = popWindowView.findViewById(R.id.tv_select_into);

            popWindowView.findViewById(R.id.fl_cancel_pop_windows).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(popupWindow != null)
                        popupWindow.dismiss();
                }
            });

            popWindowView.findViewById(R.id.iv_select_pet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reduces the stored position to a pet index; for example, raw 301 with 3 pets
                    // gives pet 1. The change request's result comes back in changePetFinish.
                    int petSelectedPosition = selectionPetPosition % petList.size();
                    pid = petList.get(petSelectedPosition).getPid();
                    getMvpPresenter().httpChangePet(getContext(), pid);
                }
            });
        }

        // The button label is set before the empty check, and it depends only on whether there is
        // exactly one pet.
        if(petList.size() == 1){
            tvSelectInto.setText("立即进入");
        }else{
            tvSelectInto.setText("立即切换");
        }

        // With no pets, the popup is neither created nor shown.
        if(petList.isEmpty())
            return;

        // A single pet is shown centred at 85dp, marked checked and not clickable.
        // selectionPetPosition is set to 0 so the confirm button picks this pet.
        if(petList.size() == 1){
            popWindowRecyclerView.setVisibility(View.GONE);
            llSmallHead.setVisibility(View.VISIBLE);
            flFirstSelectionPet.setVisibility(View.VISIBLE);
            flSecondSelectionPet.setVisibility(View.GONE);
            View showSmallInfl = popWindowView.findViewById(R.id.include1);
            ImageView ivPetImage = (ImageView)showSmallInfl.findViewById(R.id.iv_pet_image);
            TextView tvPetName = (TextView)showSmallInfl.findViewById(R.id.iv_pet_name);
            setCircleImage(ivPetImage,
                    petList.get(0).getPhoto());
            tvPetName.setText(petList.get(0).getPetname());
            selectionPetPosition = 0;
            tvPetName.setTextColor(context.getResources().getColor(R.color.colorGreen));
            showSmallInfl.findViewById(R.id.fl_pet_main).setBackgroundResource(R.drawable.opgc_epet_switchover);
            petList.get(0).setCheck(1);
            ViewGroup.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(showSmallInfl.getLayoutParams());
            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) layoutParams1;
            params1.gravity= Gravity.CENTER;
            showSmallInfl.setLayoutParams(params1);
            flFirstSelectionPet.setOnClickListener(null);
            ViewGroup.LayoutParams layoutParams = ivPetImage.getLayoutParams();
            layoutParams.height = DensityUtil.dpToPx(context,85);
            layoutParams.width = DensityUtil.dpToPx(context,85);
            ivPetImage.setLayoutParams(layoutParams);
        }else if(petList.size() == 2){
            popWindowRecyclerView.setVisibility(View.GONE);
            llSmallHead.setVisibility(View.VISIBLE);
            flFirstSelectionPet.setVisibility(View.VISIBLE);
            flSecondSelectionPet.setVisibility(View.VISIBLE);
            //获取第一个pet
            View showSmallInfl =  popWindowView.findViewById(R.id.include1);
            //获取第二个pet
            View showSmallInfl2 = popWindowView.findViewById(R.id.include2);
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(showSmallInfl.getLayoutParams());
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            params.gravity= Gravity.RIGHT;
            params.rightMargin=DensityUtil.dpToPx(context,20);;
            showSmallInfl.setLayoutParams(params);
            ImageView iv_pet_main = showSmallInfl.findViewById(R.id.iv_pet_image);
            ImageView iv_pet_main_two = showSmallInfl2.findViewById(R.id.iv_pet_image);
            TextView chose_pet_name = showSmallInfl.findViewById(R.id.iv_pet_name);
            TextView chose_pet_name_two = showSmallInfl2.findViewById(R.id.iv_pet_name);
            FrameLayout flSelectionPetMain = showSmallInfl.findViewById(R.id.fl_pet_main);
            FrameLayout flSelectionPetMainTwo = showSmallInfl2.findViewById(R.id.fl_pet_main);
            setCircleImage(iv_pet_main, petList.get(0).getPhoto());
            setCircleImage(iv_pet_main_two, petList.get(1).getPhoto());
            chose_pet_name.setText(petList.get(0).getPetname());
            chose_pet_name_two.setText(petList.get(1).getPetname());
            // The listeners capture this call's local views and are replaced each time the popup
            // opens.
            flFirstSelectionPet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chose_pet_name.setTextColor(context.getResources().getColor(R.color.colorGreen));
                    flSelectionPetMain.setBackgroundResource(R.drawable.opgc_epet_switchover);
                    chose_pet_name_two.setTextColor(context.getResources().getColor(R.color.colorGray7));
                    flSelectionPetMainTwo.setBackground(null);
                    petList.get(0).setCheck(1);
                    petList.get(1).setCheck(0);
                    selectionPetPosition = 0;
                    setSelectSize(iv_pet_main, iv_pet_main_two);
                }
            });
            flSecondSelectionPet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chose_pet_name_two.setTextColor(context.getResources().getColor(R.color.colorGreen));
                    flSelectionPetMainTwo.setBackgroundResource(R.drawable.opgc_epet_switchover);
                    chose_pet_name.setTextColor(context.getResources().getColor(R.color.colorGray7));
                    flSelectionPetMain.setBackground(null);
                    petList.get(0).setCheck(0);
                    petList.get(1).setCheck(1);
                    selectionPetPosition = 1;
                    setSelectSize(iv_pet_main_two, iv_pet_main);
                }
                });
            // Replays the click for the pet already checked, so the highlight matches petList. If
            // neither pet is checked, nothing is highlighted and selectionPetPosition keeps its
            // previous value.
            if(petList.get(0).getCheck() == 1){
                flFirstSelectionPet.performClick();
            }else if(petList.get(1).getCheck() == 1){
                flSecondSelectionPet.performClick();
            }

        }else{
            // Three or more pets use the swipeable gallery in place of the fixed heads.
            popWindowRecyclerView.setVisibility(View.VISIBLE);
            llSmallHead.setVisibility(View.GONE);
            initPopWindowContent();
        }

        if(popupWindow == null){
            // Created once, full screen and focusable (fourth argument true). Clipping is disabled
            // so the window may extend past the screen bounds.
            popupWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setClippingEnabled(false);
            //当PopupWindow显示的时候，点击非PopupWindow的区域，PopupWindow会消失
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false means this interceptor never consumes a touch, so the
                    // popup's default touch handling applies.
                    return false;
                }
            });
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_window_default_color));
        }
        // Shown below the given anchor view each time this method is called.
        popupWindow.showAsDropDown(parent);
    }

    /**
     * 设置圆形头像
     */
    private void setCircleImage(final ImageView imageView, String head) {
        // Loads the photo URL into the view through ImageLoadUtils, using the fragment's context.
        ImageLoadUtils.loadUrlImage(context,imageView,head);
    }

    private void clearPetChecked(){
        // Resets every pet's check flag to 0, so that the caller can then mark one pet.
        if(petList == null){
            return;
        }

        for (PetDetails petDetail : petList){
            petDetail.setCheck(0);
        }
    }


    /**
     * 获取默认选中宠物
     * @return 返回默认选中的bean的位置
     */
    private int obtainPetChecked(){
        // The first pet with check 1 wins, and lastPosition and pid are synced to it. If no pet is
        // checked, 0 is returned and both fields stay unchanged, so a return of 0 does not tell
        // "first pet" from "none".
        if(petList == null){
            return 0;
        }
        for(int i = 0; i < petList.size(); i++){
            if(petList.get(i).getCheck() == 1){
                lastPosition = i;
                pid = petList.get(i).getPid();
                return lastPosition;
            }
        }
        return 0;
    }

    @Override
    public void changePetFinish(boolean isSuccess) {
        // A successful change triggers a full reload with the loading dialog. The popup is
        // dismissed either way.
        if(isSuccess){
            setRefresh(true);
        }
        if(popupWindow != null)
            popupWindow.dismiss();
    }


    @Subscribe
    public void epetTypeSwitch(EpetTypeChangeEvent epetTypeChangeEvent) {
        // Hides the overlay views if the layout contains them, then updates the switch icon to the
        // new AppConfig.petType.
        RelativeLayout promptBlankScreenLayout = contentView.findViewById(R.id.epettype_mongolialayout_blank_screen);
        MyImageView promptImageView = contentView.findViewById(R.id.epettype_mongolialayout_prompt);
        if(null != promptBlankScreenLayout){
            promptBlankScreenLayout.setVisibility(View.GONE);
        }
        if(null != promptImageView){
            promptImageView.setVisibility(View.GONE);
        }
        if("cat".equals(AppConfig.petType)){
            ivOPGCSwitch.setImageResource(R.drawable.switch_classify_cat);
        }else if("dog".equals(AppConfig.petType)){
            ivOPGCSwitch.setImageResource(R.drawable.switch_classify_dog);
        }

        // A reload happens only when the event asks for it; a null event only updates the icon.
        if(null != epetTypeChangeEvent && epetTypeChangeEvent.isHomeIsRefresh()){
            setRefresh(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * popWindow设置选中图片的大小
     * @param showSmallImage 要选中的照片
     * @param notShowSmallImage 不选中的照片
     */
    private void setSelectSize(View showSmallImage, View notShowSmallImage){
        // The chosen image is sized to 85dp and the other to 65dp, both converted to pixels for
        // the current screen density.
        ViewGroup.LayoutParams layoutParams = showSmallImage.getLayoutParams();
        layoutParams.height = DensityUtil.dpToPx(context,85);
        layoutParams.width = DensityUtil.dpToPx(context,85);
        showSmallImage.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = notShowSmallImage.getLayoutParams();
        layoutParams1.height = DensityUtil.dpToPx(context,65);
        layoutParams1.width = DensityUtil.dpToPx(context,65);
        notShowSmallImage.setLayoutParams(layoutParams1);
    }

}
