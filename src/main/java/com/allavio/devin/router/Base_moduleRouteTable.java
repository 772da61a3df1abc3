/*
 * Fills the caller's path map and mapping list with four routes, each a path string paired with
 * the dialog or activity class it opens. Both collections receive the same pairs in the same
 * order.
 */
package com.allavio.devin.router;

import java.util.List;
import java.util.Map;

public class Base_moduleRouteTable implements RouteTable {
    @Override public void handle(Map<String, Class<?>> pathMap, List<Object> mappingList) {
        // Each route is written twice. pathMap.put overwrites a path that is already present,
        // while mappingList.add keeps every entry, so a repeated path leaves one map value but two
        // list items.
        pathMap.put("app/dialog_425", com.allavio.android.app.base.dialog.Confirm425Dialog.class);
        mappingList.add(new Mapping("app/dialog_425", com.allavio.android.app.base.dialog.Confirm425Dialog.class, null, new ExtraTypes()));

        pathMap.put("app/examine_stting", com.allavio.android.app.base.activity.ActivityExamineStting.class);
        mappingList.add(new Mapping("app/examine_stting", com.allavio.android.app.base.activity.ActivityExamineStting.class, null, new ExtraTypes()));

        pathMap.put("app/img_button_dialog", com.allavio.android.app.base.dialog.CurrencyDialog.class);
        mappingList.add(new Mapping("app/img_button_dialog", com.allavio.android.app.base.dialog.CurrencyDialog.class, null, new ExtraTypes()));

        pathMap.put("app/qrcode", com.allavio.android.app.base.activity.ActivityQRCode.class);
        mappingList.add(new Mapping("app/qrcode", com.allavio.android.app.base.activity.ActivityQRCode.class, null, new ExtraTypes()));
    }
}
