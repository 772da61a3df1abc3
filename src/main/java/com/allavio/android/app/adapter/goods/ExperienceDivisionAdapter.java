/*
 * Pages through the entries of the bean's list, building one card per entry from its user and
 * report beans. Each card has a zan toggle and a click that opens the report target's param as a
 * detail web page. Tapping the zan icon parses the count shown on that card and posts trid, unzan
 * and type through httpInitData. Only a response whose code is "succeed" calls back through
 * LikePetListener, which flips the icon, moves the count by one and writes a fresh zan bean into
 * data, so the next tap sends the new state. A "not_login" code in the other-mode callback opens
 * login instead.
 */
package com.allavio.android.app.adapter.goods;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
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
import com.widget.library.image.circular.CirCularImage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExperienceDivisionAdapter extends PagerAdapter {
    /**
     * Kept for reference only; the pages come from data.
     */
    private EntityGoodsDetailExperienceDivision list;
    /**
     * Taken from list.getList() in the constructor, so list must be non-null; getCount also needs
     * data itself to be non-null.
     */
    private List<EntityGoodsDetailEdListBean> data;
    private Context mContext;
    /**
     * Shared by every page: each tap overwrites it with that card's parsed count, and -1 marks
     * text that did not parse.
     */
    private int count = -1;


    public ExperienceDivisionAdapter(EntityGoodsDetailExperienceDivision list, Context context) {
        this.list = list;
        data = list.getList();
        mContext = context;
    }


    @Override
    public int getCount() {
        return data.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so identity comparison
        // is enough.
        return view == object;
    }

    //其中position参数表示当前的页面[即当前的某个容器]
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A null entry yields null with nothing added to the container.
        if (data == null || data.isEmpty()) {
            return null;
        }
        EntityGoodsDetailEdListBean edList = data.get(position);
        if (edList == null) {
            return null;
        }
        final EntityGoodsDetailEdUserBean user = edList.getUser();
        final EntityGoodsDetailEdReportBean edReport = edList.getReport();

        // Not attached here because addView at the end attaches it after all bindings are set.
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
            // The count text is only set when a zan bean exists; otherwise the layout's default
            // text stays, and a tap on such a card returns early.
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
                // A card without a zan bean sends no request.
                if (edReport == null || edReport.getZan() == null) {
                    return;
                }
                // Parses what is on screen rather than the bean, so a card already updated by an
                // earlier success starts from its new number; "12" gives 12, and empty or
                // non-numeric text gives -1.
                try {
                    ExperienceDivisionAdapter.this.count = Integer.parseInt(mTvExperientialDivisionZan.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ExperienceDivisionAdapter.this.count = -1;
                }
                // Snapshot kept in a local because the shared field can be overwritten by a tap on
                // another card before this response arrives.
                final int startCount = ExperienceDivisionAdapter.this.count;
                String trid = edReport.getTrid();
                // Sends the current is_zan as text, so the request reflects the state at tap time.
                String unzan = String.valueOf(edReport.getZan().getIs_zan());
                String type = edList.getType();
                ExperienceDivisionAdapter.this.httpInitData(trid, unzan, type, position, new LikePetListener() {
                    @Override
                    public void isLike(int position) {
                        // State is read when the response arrives, before the bean is replaced
                        // below.
                        boolean isSel = edReport.getZan()!=null&&edReport.getZan().getIs_zan() == 1;
                        // With a count of -1 nothing changes on screen or in data. For example,
                        // startCount 12 with isSel true shows unlike and 11; with isSel false it
                        // shows like and 13.
                        if (startCount != -1) {
                            if (isSel) {
                                mIvExperientialDivisionZan.setBackgroundResource(R.drawable.goods_details_experiential_teacher_unlike);
                                ExperienceDivisionAdapter.this.count = startCount - 1;
                                mTvExperientialDivisionZan.setText(ExperienceDivisionAdapter.this.count + "");
                            } else {
                                mIvExperientialDivisionZan.setBackgroundResource(R.drawable.goods_details_experiential_teacher_like);
                                ExperienceDivisionAdapter.this.count = startCount + 1;
                                mTvExperientialDivisionZan.setText(ExperienceDivisionAdapter.this.count + "");
                            }
                            boolean selLate = !isSel;
                            if (ExperienceDivisionAdapter.this.data != null && !ExperienceDivisionAdapter.this.data.isEmpty()) {
                                EntityGoodsDetailEdReportBean edReport = ExperienceDivisionAdapter.this.data.get(position).getReport();
                                if (edReport != null) {
                                    // The new bean keeps the old icon and stores the flipped
                                    // is_zan, so a card rebuilt from data and the next tap both
                                    // see the new state.
                                    EntityGoodsDetailEdCommentBean edCommentBean = new EntityGoodsDetailEdCommentBean(ExperienceDivisionAdapter.this.count + "", edReport.getZan() == null ? "" : edReport.getZan().getIcon(), selLate ? 1 : 0);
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
                // The whole card opens the target only when the report has a target with a
                // non-empty param.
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
        // Added by hand, as PagerAdapter requires; destroyItem removes the same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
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
                // The full response body is logged before it is checked.
                EpetLog.error(dataObjects.toString());
                String code = null;
                try {
                    // A missing "code" key leaves code null, so no callback fires.
                    code = dataObjects.getString("code");
                } catch (JSONException e) {
                    code = null;
                }
                // Only the exact "succeed" code triggers the listener, and the position that was
                // tapped is passed back to it.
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
                // A "not_login" code opens login; the tap leaves the card unchanged.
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
