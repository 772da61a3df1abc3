/*
 * Shows the pet medal screen and redraws it whenever the presenter sends data. Each time the
 * screen resumes it asks the presenter for medal data, and the presenter answers through the
 * handled* callbacks here, which fill the tip banner, the level card and the two-column benefit
 * area. Tapping a column highlights it, gets that column's data from the presenter and redraws the
 * benefit area, which puts the prize tabs back on the ticket tab. The prize TabLayout holds two
 * tabs, ticket at index 0 and e-money at index 1, and reports tab selection to the presenter's
 * table2Listener. Tapping a ticket in the horizontal list sends its code to the presenter to claim
 * the coupon.
 */
package com.allavio.android.user.independent.mypet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allavio.android.app.base.basic.BaseMvpHeadActivitiy;
import com.allavio.android.app.base.widget.EpetImageView;
import com.allavio.android.mvp.presenter.Presenter;
import com.allavio.android.user.R;
import com.allavio.android.user.adapter.subscribe.detail.PetMedalTicketAdapter;
import com.allavio.android.user.entity.pet.medal.PetMedalLevelInfo;
import com.allavio.android.user.entity.pet.medal.PetMedalTable1Info;
import com.allavio.android.user.entity.pet.medal.PetMedalTable2Info;
import com.allavio.android.user.entity.pet.medal.PetMedalTicket;
import com.allavio.android.user.mvp.presenter.PetMedalPresenter;
import com.allavio.android.user.mvp.view.IPetMedalView;
import com.allavio.android.user.widget.pet.PetMedalRuleDialog;
import com.allavio.devin.router.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.widget.library.AssStyleTextView;
import com.widget.library.WidgetUtils;
import com.widget.library.recyclerview.MyRecyclerView;

/**
 * 宠物勋章
 */
@Presenter(PetMedalPresenter.class)
@Route(path = "pet_medal")
public class PetMedalActivity extends BaseMvpHeadActivitiy<IPetMedalView, PetMedalPresenter>
        implements IPetMedalView {

    /**
     * All views are looked up once in onCreate, and every handled* callback relies on that having
     * happened first.
     */
    private TextView mTipView;
    private EpetImageView medalIconView;
    private TextView medalNameView, medalNextView;
    private ProgressBar medalProgress;
    private TextView petValueTitle, petValueView;
    private AssStyleTextView upgradeView;

    private TextView table1Title1, table1Title2;
    private ImageView table1Image1, table1Image2;

    /**
     * Holds two tabs; handledTableContent and handledTable2Content depend on ticket being index 0
     * and e-money index 1.
     */
    private TabLayout tabLayoutPrize;
    private View ticketRootView, mMedalNoneActiveRoot;
    private TextView mEmoneyView;
    private MyRecyclerView myRecyclerView;
    private ImageView mActiveIcon;
    private TextView mActiveTitle;

    /**
     * Created on the first non-empty rule message and reused after that.
     */
    private PetMedalRuleDialog petMedalRuleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("勋章");
        setAcTitle("勋章");
        setContentView(R.layout.activity_pet_medal_layout);

        mTipView = findViewById(R.id.user_pet_medal_tip_text_view);
        medalIconView = findViewById(R.id.user_pet_medal_medal_icon);
        medalNameView = findViewById(R.id.user_pet_medal_medal_name);
        medalNextView = findViewById(R.id.user_pet_medal_next_medal_name);
        medalProgress = findViewById(R.id.user_pet_medal_progress);
        petValueTitle = findViewById(R.id.user_pet_medal_pet_value_title);
        petValueView = findViewById(R.id.user_pet_medal_pet_value_value);
        upgradeView = findViewById(R.id.user_pet_medal_upgrade_value);

        table1Title1 = findViewById(R.id.pet_medal_table_1_title1);
        table1Image1 = findViewById(R.id.pet_medal_table_1_icon1);
        table1Title2 = findViewById(R.id.pet_medal_table_1_title2);
        table1Image2 = findViewById(R.id.pet_medal_table_1_icon2);

        tabLayoutPrize = findViewById(R.id.user_pet_medal_prize_table_layout);
        // These tab texts stay until handledTableContent overwrites them with getContent() from
        // each column's table data, when that data is present.
        tabLayoutPrize.addTab(tabLayoutPrize.newTab().setText("100元券").setIcon(R.drawable.user_pet_icon_ticket));
        tabLayoutPrize.addTab(tabLayoutPrize.newTab().setText("2倍E宠币").setIcon(R.drawable.user_pet_icon_emoney));
        // The listener is added after both tabs exist, so the automatic selection of the first tab
        // is not reported; later changes, including those made through handledTable2Status, reach
        // the presenter.
        tabLayoutPrize.addOnTabSelectedListener(getMvpPresenter().table2Listener);

        mMedalNoneActiveRoot = findViewById(R.id.user_pet_medal_none_active_root);
        // The inactive-medal overlay and the ticket panel start hidden; handledTableContent and
        // handledTable2Content set their visibility once table data is shown.
        mMedalNoneActiveRoot.setVisibility(View.GONE);

        ticketRootView = findViewById(R.id.user_pet_medal_ticket_desc_root);
        ticketRootView.setVisibility(View.GONE);
        ticketCurrentView = findViewById(R.id.user_pet_medal_ticket_limit_current);
        mEmoneyView = findViewById(R.id.user_pet_medal_emoney_desc);
        myRecyclerView = findViewById(R.id.user_pet_medal_ticket_list);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mActiveIcon = findViewById(R.id.user_pet_medal_none_active_icon);
        mActiveTitle = findViewById(R.id.user_pet_medal_none_active_title);
    }

    @Override
    public void initViews() {
        super.initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the request is made in onResume, the medal data is fetched again each time the
        // screen returns to the foreground, not just once.
        httpRequestMedalData();
    }

    @Override
    public void httpRequestMedalData() {
        getMvpPresenter().httpRequestMedalData(this);
    }

    @Override
    public void handledTipView(String tip) {
        // A null or empty tip clears the banner and hides it; any other tip is parsed as HTML and
        // the view is marked selected.
        if (TextUtils.isEmpty(tip)) {
            mTipView.setText("");
            mTipView.setSelected(false);
            mTipView.setVisibility(View.GONE);
        } else {
            mTipView.setVisibility(View.VISIBLE);
            mTipView.setText(Html.fromHtml(tip));
            mTipView.setSelected(true);
        }
    }

    @Override
    public void handledLevelView(PetMedalLevelInfo levelInfo) {
        medalIconView.setImageBean(levelInfo.getImage());
        medalNameView.setText(levelInfo.getLevelMame());
        // The colour is only applied when the server sends one; if it is missing, the text keeps
        // the colour it already had.
        if (!TextUtils.isEmpty(levelInfo.getLevelColor())) {
            medalNameView.setTextColor(Color.parseColor(levelInfo.getLevelColor()));
        }
        // INVISIBLE rather than GONE keeps the next-level slot's space, so the layout does not
        // shift when there is no next level.
        if (levelInfo.isEmptyNextLevel()) {
            medalNextView.setVisibility(View.INVISIBLE);
        } else {
            medalNextView.setVisibility(View.VISIBLE);
            medalNextView.setText(levelInfo.getNextLevel());
        }
        // Clamps the value to the bar's 0–100 range: 130 shows a full bar and -5 shows an empty
        // one.
        int progress = levelInfo.getLevelProgress();
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        medalProgress.setProgress(progress);
        petValueTitle.setText(levelInfo.getScoreTitle());
        petValueView.setText(String.valueOf(levelInfo.getScoreValue()));
        upgradeView.setText(Html.fromHtml(levelInfo.getUpgrade()));
    }

    public void clickNoActiveRoot(View view) {

    }

    public void clickPetView(View view) {
        getMvpPresenter().clickPetValue(this);
    }

    public void clickQuestion(View view) {
        getMvpPresenter().clickQuestion(this);
    }

    /**
     * The highlight is updated before the data is fetched, so the chosen column shows as selected
     * even if chooseSilver() returns null and handledTableContent does nothing.
     */
    public void clickTable11(View view) {
        handledTable_1_Status(0);
        PetMedalTable1Info table1Info = getMvpPresenter().chooseSilver();
        handledTableContent(table1Info);
    }

    public void clickTable12(View view) {
        handledTable_1_Status(1);
        PetMedalTable1Info table1Info = getMvpPresenter().chooseGold();
        handledTableContent(table1Info);
    }

    @Override
    public void handledTable_1_Status(int choosed) {
        // 0 highlights the first column's title and shows its icon; any other value highlights the
        // second column. The icon of the column not chosen is made INVISIBLE so the row keeps its
        // width.
        if (choosed == 0) {
            table1Title1.setTextColor(Color.parseColor("#772FEE"));
            table1Image1.setVisibility(View.VISIBLE);
            table1Title2.setTextColor(Color.parseColor("#999999"));
            table1Image2.setVisibility(View.INVISIBLE);
        } else {
            table1Title2.setTextColor(Color.parseColor("#772FEE"));
            table1Image2.setVisibility(View.VISIBLE);
            table1Title1.setTextColor(Color.parseColor("#999999"));
            table1Image1.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void handledTable2Status(int choosed) {
        // getTabAt returns null for an index outside the two tabs, so only 0 and 1 select
        // anything.
        TabLayout.Tab tab = tabLayoutPrize.getTabAt(choosed);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void handledTableContent(PetMedalTable1Info table1Info) {
        // Null table data leaves the whole benefit area as it was.
        if (table1Info == null) {
            return;
        }
        if (table1Info.isShowMedal()) {//显示勋章
            mMedalNoneActiveRoot.setVisibility(View.VISIBLE);
            mActiveTitle.setVisibility(View.VISIBLE);
            mActiveIcon.setVisibility(View.VISIBLE);

            // Status 0, and any value other than 1 or 2, keeps whatever label and icon an earlier
            // call set; 1 and 2 swap in their own label and the lock or level icon.
            if (table1Info.getMedalStatus() == 0) {

            } else if (table1Info.getMedalStatus() == 1) { //未激活
                mActiveTitle.setText("未激活");
                mActiveIcon.setImageResource(R.drawable.user_pet_medal_icon_lock);
            } else if (table1Info.getMedalStatus() == 2) { //等级不符
                mActiveTitle.setText("等级不符");
                mActiveIcon.setImageResource(R.drawable.user_pet_medal_icon_level);
            }
        } else {
            mMedalNoneActiveRoot.setVisibility(View.GONE);
            mActiveTitle.setVisibility(View.GONE);
            mActiveIcon.setVisibility(View.GONE);
        }


        TabLayout.Tab ticketTab = tabLayoutPrize.getTabAt(0);
        TabLayout.Tab emoneyTab = tabLayoutPrize.getTabAt(1);
        PetMedalTable2Info ticketInfo = table1Info.getTicketInfo();
        PetMedalTable2Info emoneyInfo = table1Info.getEmoneyInfo();
        // The tabs are reset to the ticket tab, and handledTable2Content(0) is also called
        // directly. That way the ticket panel shows even when tab 0 was already selected, because
        // then select() only fires a reselect callback.
        handledTable2Status(0);
        if (ticketTab != null && ticketInfo != null) {
            ticketTab.setText(ticketInfo.getContent());
        }
        if (emoneyTab != null && emoneyInfo != null) {
            emoneyTab.setText(emoneyInfo.getContent());
        }


        handledTable2Content(0);

        // The prefix before the first value, "本月剩余额度：¥", is 8 characters long, so the 16sp span
        // starts at 8. For example, used 30 and total 100 give "…¥30/¥100", and only the "30" at
        // characters 8–10 is enlarged.
        String usedStr = String.valueOf(table1Info.getTicketUsed());
        String totalStr = String.valueOf(table1Info.getTicketTotal());
        String ticketLimitStr = String.format("本月剩余额度：¥%s/¥%s", usedStr, totalStr);
        SpannableString spannableString2 = new SpannableString(ticketLimitStr);
        int length2 = usedStr.length();
        int start2 = 8;
        int end2 = 8 + length2;
        spannableString2.setSpan(new AbsoluteSizeSpan(WidgetUtils.sp2px(this, 16f)), start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ticketCurrentView.setText(spannableString2);


        // An empty ticket list detaches the adapter so old cards don't stay visible; otherwise a
        // new adapter, wired to the claim listener, replaces the old one.
        if (table1Info.isEmptyTicket()) {
            myRecyclerView.setAdapter(null);
        } else {
            PetMedalTicketAdapter ticketAdapter = new PetMedalTicketAdapter(table1Info.getTickets());
            ticketAdapter.setClickTicketListener(clickTicketListener);
            myRecyclerView.setAdapter(ticketAdapter);
        }

        mEmoneyView.setText(Html.fromHtml(table1Info.getExplain()));
    }

    /**
     * A null ticket is ignored; otherwise the ticket's code is sent to the presenter to claim that
     * coupon.
     */
    private IPetMedalView.OnClickTicketListener clickTicketListener = new IPetMedalView.OnClickTicketListener() {
        @Override
        public void cliclTicket(int position, PetMedalTicket ticket) {
            if (ticket != null) {
                getMvpPresenter().httpGetCoupon(PetMedalActivity.this, ticket.getCode());
            }
        }
    };

    /**
     * Assigned in onCreate even though it is declared here; in Java the position of a field
     * declaration does not limit where it can be used.
     */
    private AssStyleTextView ticketCurrentView;


    @Override
    public void handledTable2Content(int choosed) {
        // Shows exactly one of the two panels. 1 shows the e-money explanation; 0 and any other
        // value, including an index with no tab, show the ticket panel.
        if (choosed != 1) { //券
            ticketRootView.setVisibility(View.VISIBLE);
            mEmoneyView.setVisibility(View.GONE);
        } else {
            ticketRootView.setVisibility(View.GONE);
            mEmoneyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showComponRuleDialog(String message) {
        // An empty message shows nothing; otherwise the one dialog instance gets the new message
        // and is shown again.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (petMedalRuleDialog == null) {
            petMedalRuleDialog = new PetMedalRuleDialog(this);
        }
        petMedalRuleDialog.setMessage(message);
        petMedalRuleDialog.show();
    }
}
