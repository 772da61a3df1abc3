/*
 * Registers, for each target class of the app module, the interceptor names that apply to it,
 * putting one entry per class into the map the caller supplies. handle only adds entries and never
 * removes any. Forty-eight classes are listed, each once. Six dialog classes get one named
 * interceptor each, and the other forty-two get a one-element array holding an empty string. The
 * names are plain strings; BaseInterceptorTable shows the matching kind of table, which maps such
 * a name to a RouteInterceptor class.
 */
package com.allavio.devin.router;

import java.util.Map;

public class AppTargetInterceptors implements TargetInterceptors {
    /**
     * Changes the supplied map in place, so the caller owns it and must pass a non-null map, or
     * the first put throws NullPointerException. If the map already holds one of these classes,
     * put replaces its array with the one set here, so the order in which tables run decides which
     * array wins for a shared class.
     */
    @Override
    public void handle(Map<Class<?>, String[]> interceptors) {
        // Entries like this one carry a single empty name. Named entries also have length one, so
        // telling the two kinds apart means checking the string, not the array length.
        interceptors.put(com.allavio.android.app.activity.index.SurpriseEveryDay.SurpriseMainActivity.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.utilactivity.web.ActivityWebView.class, new String[]{""});
        // First of the six named entries. Each named entry lists exactly one name, and every one
        // of them is on a class from the dialog package.
        interceptors.put(com.allavio.android.app.dialog.BackToMainDialog.class, new String[]{"BackToMainDialogInterceptor"});
        interceptors.put(com.allavio.android.app.activity.buycar.ActivityCart.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.sale.more.ActivityMoreYouhui.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.myepet.myevaluate.ActivityMyEvaluate.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.epetpartner.ActivityBatchBind.class, new String[]{""});
        interceptors.put(com.allavio.android.app.dialog.DialogShowBottom.class, new String[]{"SheetDialogInterceptor"});
        interceptors.put(com.allavio.android.app.activity.adorableclawunion.AdorableClawUnionListActivity.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.myepet.wallet.ActivityMyEmoney.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.index.IndexTemplateSummaryActivity.class, new String[]{""});
        // The two bottom dialogs are registered under different names, so each has its own
        // interceptor name rather than a shared one.
        interceptors.put(com.allavio.android.app.dialog.DialogShowListBottom.class, new String[]{"BottomListDialogInterceptor"});
        interceptors.put(com.allavio.android.app.activity.myepet.order.ActivityOrderList.class, new String[]{""});
        interceptors.put(com.allavio.android.app.library.pay.ActivityOrderPay.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.myepet.medicalcare.NearbyHospitalActivity.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.buycar.edit.ActivityCartOrderCode.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.index.ActivitySearch.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.index.wetgradevideo.WetGradeVideoDetailActivity.class, new String[]{""});
        interceptors.put(com.allavio.android.app.library.address.activity.ActivityAdressManager.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.epetpartner.ActivityBatchBindAdd.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.myepet.order.order.ActivityOrderDetial.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.epetpartner.ActivityBatchBindPhoneNumberList.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.myepet.ActivityMyCollect.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.rank.ActivityRankingListInside.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.myepet.wallet.ActivityMyRedPacket.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.myepet.wallet.ActivityMyWallet.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.adorableclawunion.CommentPageActivity.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.index.wetgradevideo.WetGradePresellActivity.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.index.wetgradevideo.WetGradeListActivity.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.myepet.wallet.ActivityMyScore.class, new String[]{""});
        interceptors.put(com.allavio.android.app.library.address.activity.ActivityAddressUpdate.class, new String[]{""});
        // A new array is built for every put, so no two classes share one array, and changing one
        // class's names cannot alter another's.
        interceptors.put(com.allavio.android.app.dialog.AsyncPopWindow.class, new String[]{"AsyncPopInterceptor"});
        interceptors.put(com.allavio.android.app.activity.AlertActivityWebViewActivity.class, new String[]{""});
        interceptors.put(com.allavio.android.app.dialog.CustomerServiceDialog.class, new String[]{"CustomerServiceDialogInterceptor"});
        interceptors.put(com.allavio.android.app.activity.myepet.pet.ActivityPetVarietiesRetrieval.class, new String[]{""});
        // ActivityLogin and ActivityLoginNew (below) are separate Class keys, and a map lookup
        // matches only the exact class, so each needs its own entry.
        interceptors.put(com.allavio.android.app.activity.login.ActivityLogin.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.myepet.myevaluate.ActivityMyOrderEvaluate.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.myepet.safe.ActivityModifyLoginPayPassword.class, new String[]{""});
        interceptors.put(com.allavio.android.app.dialog.DownLoadAppDialog.class, new String[]{"DownLoadDialogInterceptor"});
        interceptors.put(com.allavio.android.app.activity.login.ActivityRegisterNew.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.login.ActivityLoginNew.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.buycar.edit.ActivityCartOrderGoods.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.goods.ActivityGoodsBrandList.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.myepet.myevaluate.ActivityMyOrderEvaluateSuccess.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.myepet.safe.ActivityBindingPhone.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.utilactivity.web.WebDialogBottomActivity.class, new String[]{""});
        interceptors.put(com.allavio.android.app.activity.buycar.edit.ActivityCartOrderGoodsInventory.class, new String[]{""});
        // Last entry. A new target class must be added here with its array, or this table has no
        // entry for it at all.
        interceptors.put(com.allavio.android.app.activity.goods.ActivityGoodsList.class, new String[]{""});
    }
}
