/*
 * Opens the customer-service chat about a product or a text topic. openCustomerServiceConsultPage
 * turns its source string into a ConsultSource: a JSON object becomes a product card, other
 * non-empty text becomes a hidden card titled with that text, and an empty value gives a bare
 * source. It then adds a remark and the user's VIP level and passes everything to jumpConsultPage.
 * That method requires an app login, logs in to the chat service, records analytics, opens the
 * chat screen and dismisses the dialog.
 */
package com.allavio.android.app.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.goods.entity.EntityGoodsDetailInfo;
import com.allavio.devin.router.annotation.Route;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;

import app.config.AppConfig;
import app.config.SwitchConfig;

import app.util.AppPrefs;
import app.util.SensorsTracker;
import app.util.ToastUtils;
import app.util.ServiceChatManager;

/**
 * 自定义客服
 */
@Route(path = "xnToChat", interceptors = {"CustomerServiceDialogInterceptor"})
public class CustomerServiceDialog extends BasicDialog {

    public CustomerServiceDialog(Context context) {
        super(context);
    }

    /**
     * 打开客服聊天界面，未登录时提示先登录
     *
     * @param source    咨询来源
     * @param sessionId 聊天界面标题
     */
    private void jumpConsultPage(ConsultSource source, int type, String shopName, String shopLogoUrl, String sessionId) {
        // 判断是否登录
        if (!AppPrefs.getInstance().isLoggedIn()) {
            // Without an app login nothing else runs: there is no chat login and no tracking, and
            // the dialog stays open.
            ToastUtils.showShort("请先登录");
            return;
        }
        // 判断是否已经登录七鱼
        if (!ServiceChatManager.getInstance(context).isLoggedIn()) {
            //未登录
            ServiceChatManager.getInstance(context).login(AppPrefs.getInstance().isLoggedIn());
        }
        ServiceChatManager.getInstance(context).login(true);
        if (type == 0 || SwitchConfig.getInstance().isAdmin()) {
            int themeStyle = AppConfig.themeStyle;
        }

        // The click event takes the current activity's title as its page value and leaves the last
        // three values empty.
        SensorsTracker.getInstance().trackClick(
                "在线客服",
                "在线客服",
                MyActivityManager.getInstance().getCurrentActivityAcTitle(),
                "",
                "",
                ""
        );
        // 打开客服聊天页
        Unicorn.openServiceActivity(context, sessionId, source);
        // The session id here is the one given to openServiceActivity, and the only caller passes
        // the product title as that id.
        ServiceChatManager.getInstance(context).onSessionChanged(sessionId);
        SensorsTracker.getInstance().trackScreen("page_type", "在线客服");
        dismiss();
    }

    /**
     * 打开在线客服
     *
     * @param productTitle 标题
     * @param source       商品信息 JSON 或标题文本
     */
    public void openCustomerServiceConsultPage(String productTitle, String source) {
        ConsultSource consultSource;
        // Only a string whose first character is an opening brace is parsed as goods JSON, so
        // "{"gid":12}" builds a product card while "Cat food" takes the text branch. A null or
        // empty source falls through to the last branch.
        if (!TextUtils.isEmpty(source) && source.startsWith("{")) {
            // 商品数据
            EntityGoodsDetailInfo entityDetail = JSON.parseObject(source, EntityGoodsDetailInfo.class);
            // The mobile detail URL identifies the consult source, while the PC URL goes on the
            // product card.
            String sourceUrl = entityDetail.getDetail_url();
            consultSource = new ConsultSource(sourceUrl, productTitle, "3");
            ProductDetail.Builder productDetail = new ProductDetail.Builder();
            productDetail.setUrl(entityDetail.getPc_url());
            // The goods id goes in parentheses before the subject, so gid 12 and subject "Dry
            // food" give "(12)Dry food".
            productDetail.setTitle("(" + entityDetail.getGid() + ")" + entityDetail.getSubject());
            productDetail.setDesc(entityDetail.getPresubjectText());
            productDetail.setNote(entityDetail.getSale_price());
            productDetail.setPicture(entityDetail.getGoods_icon());
            // Show is 1 here and 0 in the text branch, and only this branch also sets alwaysSend.
            productDetail.setShow(1);
            productDetail.setAlwaysSend(true);
            consultSource.productDetail = productDetail.build();
        } else if (!TextUtils.isEmpty(source)) {
            // 普通文本标题
            consultSource = new ConsultSource("http://www.store.example/", productTitle, "3");
            ProductDetail.Builder productDetail = new ProductDetail.Builder();
            productDetail.setShow(0);
            productDetail.setTitle(source);
            // Single spaces fill the description and note instead of leaving them unset.
            productDetail.setDesc(" ");
            productDetail.setNote(" ");
            consultSource.productDetail = productDetail.build();
        } else {
            // No product detail is attached, so the chat opens with only the URL and title.
            consultSource = new ConsultSource("http://www.store.example/", productTitle, "3");
        }

        //备注
        consultSource.custom = "这里是备注吗";
        //用户vip等级
        consultSource.vipLevel = AppPrefs.getInstance().getLoginLevel();
        // Type 0 and empty shop fields are passed, and productTitle doubles as the session id.
        jumpConsultPage(
                consultSource,
                0,
                "",
                "",
                productTitle
        );
    }

}
