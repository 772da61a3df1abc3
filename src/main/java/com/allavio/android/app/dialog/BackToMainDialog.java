/*
 * Routed dialog for path backtohome: backToMain posts a MainChanedListener event carrying 1 and
 * the menu index on the bus, closes every activity except the main page, then dismisses itself.
 */
package com.allavio.android.app.dialog;

import android.content.Context;

import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.manager.MyActivityManager;
import com.allavio.android.app.base.otto.BusProvider;
import com.allavio.android.app.base.otto.MainChanedListener;
import com.allavio.devin.router.annotation.Route;

@Route(path = "backtohome",interceptors = "BackToMainDialogInterceptor")
public class BackToMainDialog extends BasicDialog {
    public BackToMainDialog(Context context) {
        super(context);
    }

    public void backToMain(int menu_index){
        BusProvider.getInstance().post(new MainChanedListener(1,menu_index));
        MyActivityManager.getInstance().closeAllExcludeMainPage();
        this.dismiss();
    }
}
