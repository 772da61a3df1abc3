/*
 * Favourites screen with two pages, goods and then knowledge, shown in a ViewPager under a top tab
 * bar. The tab bar numbers its tabs from 1 and the pager numbers its pages from 0. Each side
 * listens to the other and shifts the position by one, so the two stay in step. initViews builds
 * the fragment list, adapter and listeners, and onCreate calls it after setting the layout.
 */
package com.allavio.android.app.activity.myepet;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.allavio.android.app.adapter.myepet.CollectFragmentAdapter;
import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.basic.BaseHeadActivity;
import com.allavio.android.app.base.ui.OnTabSelectedListener;
import com.allavio.android.app.fragment.myepet.collect.CollectGoodsFragment;
import com.allavio.android.app.fragment.myepet.collect.CollectKnowledgeFragment;
import com.allavio.android.app.view.mytab.toptab.MyTopTabView;
import com.allavio.devin.router.annotation.Route;
import com.pay.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏(商品、知识)
 */

@Route(path = "my_collects")
public class ActivityMyCollect extends BaseHeadActivity implements OnTabSelectedListener, ViewPager.OnPageChangeListener {

    private MyTopTabView myTabSale;
    private ViewPager viewPager;

    @NonNull
    private final List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViews(com.allavio.android.app.R.layout.activity_mycollect);
        setTitle("我的收藏");
        setAcTitle("我的收藏页");

        initViews();
    }

    @Override
    public void MyTabSelected(int position) {
        // Tab positions start at 1, so tab 2 maps to page 1, the knowledge page.
        viewPager.setCurrentItem(position - 1);
        sharedAppViewScreen();
    }

    @Override
    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
        /*空*/
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        /*空*/
    }

    @Override
    public void onPageSelected(int i) {
        // Page 0 selects tab 1, which keeps the tab bar in step when the user swipes.
        myTabSale.setPosition(i + 1);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The list is cleared first, so a repeated call leaves two pages rather than four.
        fragments.clear();
        fragments.add(CollectGoodsFragment.newInstance());
        fragments.add(CollectKnowledgeFragment.newInstance());

        CollectFragmentAdapter adapter = new CollectFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager = findViewById(R.id.viewPager);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);

        myTabSale = findViewById(com.allavio.android.user.R.id.tablayout);
        myTabSale.setOnTabCheckedListener(this);
        myTabSale.setTablineForTextWidth(true);
    }
}
