/*
 * Feeds a looping RollPagerView with the same cards as a plain pager adapter, one per entry of the
 * bean's list. Each card is built from its user and report beans and has a zan toggle and a click
 * that opens the report target's param as a detail web page. A zan tap parses the count shown on
 * that card and posts trid, unzan and type through httpInitData. Only a "succeed" response calls
 * back through LikePetListener, which flips the icon, moves the count by one and stores a new zan
 * bean in data. A "not_login" code in the other-mode callback opens login. The count field is
 * shared by all cards and is refilled from a per-tap snapshot when a response arrives.
 */
package com.allavio.android.app.adapter.goods;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.entity.goods.detial.experienceDivision.EntityGoodsDetailEdCommentBean;
import com.allavio.android.app.entity.goods.detial.experienceDivision.EntityGoodsDetailEdListBean;
import com.allavio.android.app.entity.goods.detial.experienceDivision.EntityGoodsDetailEdReportBean;
import com.allavio.android.app.entity.goods.detial.experienceDivision.EntityGoodsDetailEdUserBean;
import com.allavio.android.app.entity.goods.detial.template.EntityGoodsDetailExperienceDivision;
import com.allavio.android.app.manager.jump.GoActivity;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.widget.library.image.circular.CirCularImage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExperienceDivisionInfiniteSlidingAdapter extends LoopPagerAdapter {
    /**
     * Kept for reference only; the pages come from data.
     */
    private EntityGoodsDetailExperienceDivision list;
    /**
     * Left null when the constructor receives a null list; getRealCount calls size() on it, so it
     * has to be set before the pager asks for a count.
     */
    private List<EntityGoodsDetailEdListBean> data;
    private Context mContext;
    /**
     * Shared by every card; -1 marks count text that did not parse.
     */
    private int count = -1;

    public ExperienceDivisionInfiniteSlidingAdapter(RollPagerView vp, EntityGoodsDetailExperienceDivision list, Context context) {
        // The pager view is handed to the base adapter before any fields are set.
        super(vp);
        this.list = list;
        this.mContext = context;
        if (list != null) {
            data = list.getList();
        }
    }

    @Override
    public int getRealCount() {
        // The number of distinct cards; the looping base adapter works from this real count.
        return data.size();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // An empty list or null entry yields null instead of a card.
        if (data == null || data.isEmpty()) {
            return null;
        }
        // position indexes data directly, and the zan callback later indexes data with the same
        // value.
        EntityGoodsDetailEdListBean edList = data.get(position);
        if (edList == null) {
            return null;
        }
        final EntityGoodsDetailEdUserBean user = edList.getUser();
        final EntityGoodsDetailEdReportBean edReport = edList.getReport();

        // Inflated without attaching; this method only returns the view and does not add it to
        // container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.goods_details_experiential_division, container, false);

        CirCularImage mIvExperientialDivisionIcon = (CirCularImage) view.findViewById(R.id.iv_experiential_division_icon);
        TextView mTvExperientialDivisionName = (TextView) view.findViewById(R.id.tv_experiential_division_name);
        TextView mTvExperientialDivisionRole = (TextView) view.findViewById(R.id.tv_experiential_division_role);
        TextView mTvExperientialDivisionDescription = (TextView) view.findViewById(R.id.tv_experiential_division_description);

        ImageView mIvExperientialDivisionCover = (ImageView) view.findViewById(R.id.iv_experiential_division_cover);
        TextView mTvExperientialDivisionCoverDescription = (TextView) view.findViewById(R.id.tv_experiential_division_cover_description);
        TextView mTvExperientialDivisionView = (TextView) view.findViewById(R.id.tv_experiential_division_view);
        TextView mTvExperientialDivisionComment = (TextView) view.findViewById(R.id.tv_experiential_division_comment);
        final TextView mTvExperientialDivisionZan = (TextView) view.findViewById(R.id.tv_experiential_division_zan);
        final ImageView mIvExperientialDivisionZan = (ImageView) view.findViewById(R.id.iv_experiential_division_zan);
        // Setting even a null listener makes this area clickable, so taps on it are consumed there
        // rather than passed to an enclosing view's click handler.
        view.findViewById(R.id.ll_experiential_division_not_click).setOnClickListener(null);

        if (user != null) {
            ImageLoader.getInstance().display(mIvExperientialDivisionIcon, user.getAvatar());
            mTvExperientialDivisionName.setText(user.getUsername());
            // getRole(), getView() and getComment() are dereferenced without null checks.
            mTvExperientialDivisionRole.setText(user.getRole().getTitle());
            mTvExperientialDivisionDescription.setText(user.getTips());
        }

        if (edReport != null) {
            ImageLoader.getInstance().display(mIvExperientialDivisionCover, edReport.getCover(), ImageView.ScaleType.CENTER_CROP);
            mTvExperientialDivisionCoverDescription.setText(edReport.getTitle());
            mTvExperientialDivisionView.setText(edReport.getView().getCount());
            mTvExperientialDivisionComment.setText(edReport.getComment().getCount());
            // The count text is only set when a zan bean exists; a card without one returns early
            // on tap.
            if (edReport.getZan() != null) {
                mTvExperientialDivisionZan.setText(edReport.getZan().getCount());
            }

            // Any is_zan other than 1, or a missing zan bean, shows the unlike drawable.
            if (edReport.getZan()!=null&&edReport.getZan().getIs_zan() == 1) {
                mIvExperientialDivisionZan.setBackgroundResource(R.drawable.goods_details_experiential_teacher_like);
            } else {
                mIvExperientialDivisionZan.setBackgroundResource(R.drawable.goods_details_experiential_teacher_unlike);
            }
        }

        mIvExperientialDivisionZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is sent for a card without a zan bean.
                if (edReport == null || edReport.getZan() == null) {
                    return;
                }
                // Reads the number on screen, so a card already updated by an earlier success
                // starts from its new value; "12" parses to 12, and empty or non-numeric text
                // gives -1.
                try {
                    ExperienceDivisionInfiniteSlidingAdapter.this.count = Integer.parseInt(mTvExperientialDivisionZan.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ExperienceDivisionInfiniteSlidingAdapter.this.count = -1;
                }
                // Snapshot of this card's count, since the shared field can change before the
                // response arrives.
                final int tapCount = ExperienceDivisionInfiniteSlidingAdapter.this.count;
                String trid = edReport.getTrid();
                // The current is_zan goes out as text, reflecting the state at tap time.
                String unzan = String.valueOf(edReport.getZan().getIs_zan());
                String type = edList.getType();
                ExperienceDivisionInfiniteSlidingAdapter.this.httpInitData(trid, unzan, type, position, new LikePetListener() {
                    @Override
                    public void isLike(int position) {
                        // Restores the field from this tap's snapshot, so the arithmetic below
                        // uses this card's count even if another card was tapped meanwhile.
                        ExperienceDivisionInfiniteSlidingAdapter.this.count = tapCount;
                        // The state is read before the bean is replaced further down.
                        boolean isSel = edReport.getZan()!=null&&edReport.getZan().getIs_zan() == 1;
                        // With a count of -1 the card stays as it was. For example, a snapshot of
                        // 7 with isSel true becomes unlike and 6; with isSel false it becomes like
                        // and 8.
                        if (ExperienceDivisionInfiniteSlidingAdapter.this.count != -1) {
                            if (isSel) {
                                mIvExperientialDivisionZan.setBackgroundResource(R.drawable.goods_details_experiential_teacher_unlike);
                                ExperienceDivisionInfiniteSlidingAdapter.this.count = ExperienceDivisionInfiniteSlidingAdapter.this.count - 1;
                                mTvExperientialDivisionZan.setText(ExperienceDivisionInfiniteSlidingAdapter.this.count + "");
                            } else {
                                mIvExperientialDivisionZan.setBackgroundResource(R.drawable.goods_details_experiential_teacher_like);
                                ExperienceDivisionInfiniteSlidingAdapter.this.count = ExperienceDivisionInfiniteSlidingAdapter.this.count + 1;
                                mTvExperientialDivisionZan.setText(ExperienceDivisionInfiniteSlidingAdapter.this.count + "");
                            }

                            boolean selLate = !isSel;
                            if (ExperienceDivisionInfiniteSlidingAdapter.this.data != null && !ExperienceDivisionInfiniteSlidingAdapter.this.data.isEmpty()) {
                                EntityGoodsDetailEdReportBean edReport = ExperienceDivisionInfiniteSlidingAdapter.this.data.get(position).getReport();
                                if (edReport != null) {
                                    // The icon is kept and the stored is_zan is flipped, so a card
                                    // rebuilt from data shows the new state and the next tap sends
                                    // the opposite value.
                                    EntityGoodsDetailEdCommentBean edCommentBean = new EntityGoodsDetailEdCommentBean(ExperienceDivisionInfiniteSlidingAdapter.this.count + "", edReport.getZan() == null ? "" : edReport.getZan().getIcon(), selLate ? 1 : 0);
                                    edReport.setZan(edCommentBean);
                                }
                            }
                        }
                    }
                });
            }
        });

        view.findViewById(R.id.ll_goods_details_experiential_division).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card opens the target only when the report has a target with a non-empty
                // param.
                if (edReport == null || edReport.getTarget() == null) {
                    return;
                }
                EntityAdvInfo target = edReport.getTarget();
                if (target == null || TextUtils.isEmpty(target.getParam())) {
                    return;
                }
                //跳转详情网页
                GoActivity.GoDetialWeb(mContext, target.getParam());
            }
        });
        return view;
    }


    /*
         * 喜欢萌宠——http数据处理
         */
    private synchronized void httpInitData(String trid, String unzan, String type, final int position, final LikePetListener likePetListener) {
        XHttpUtils http = new XHttpUtils(1, mContext, new OnPostResultListener() {
            @Override
            public void resultFirst(int actionId, Object... obj) {

            }

            @Override
            public void ResultSucceed(JSONObject dataObjects, int actionId, Object... obj) {
                // The whole response is logged before it is checked.
                EpetLog.error(dataObjects.toString());
                String code = null;
                try {
                    // A response without "code" leaves code null, and no callback runs.
                    code = dataObjects.getString("code");
                } catch (JSONException e) {
                    code = null;
                }
                // Only the exact "succeed" code updates the card, through the listener built in
                // getView.
                if (!TextUtils.isEmpty(code) && code.equals("succeed") && likePetListener != null) {
                    likePetListener.isLike(position);
                }
            }

            @Override
            public void resultOtherMode(JSONObject dataObjects, int actionId, Object... obj) {
                String code = null;
                try {
                    code = dataObjects.getString("code");
                } catch (JSONException e) {
                    code = null;
                }
                // A "not_login" code opens login and leaves the card unchanged.
                if (!TextUtils.isEmpty(code) && code.equals("not_login")) {
                    GoActivity.GoLogin(mContext);
                }
            }

            @Override
            public void ResultFailed(int actionId, String errString, Object... obj) {

            }

            @Override
            public void ResultFinal(int actionId, Object... obj) {

            }

            @Override
            public void onHttpLoading(int actionId, long total, long current, boolean isUploading, Object... obj) {

            }
        });
        // The three values are sent as request parameters to the fixed path below.
        http.addPara("trid", trid);
        http.addPara("unzan", unzan);
        http.addPara("type", type);
        http.send("/union/main.html?do=Zan");
    }

    /*
    * 喜欢萌宠的接口
    * */
    public interface LikePetListener {

        void isLike(int position);

    }
}
