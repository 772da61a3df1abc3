/*
 * Adds a loading indicator, a toast helper and full-size helpers on top of the a_2 base. The
 * full-size helpers pass b_2.c() and b_2.d() to setWidth and setHeight.
 */
package com.allavio.android.app.api.basic;

import android.content.Context;

import com.allavio.android.app.b.b_2;
import com.allavio.android.app.g.w;
import com.widget.library.a_2;
import com.widget.library.b.e;

public abstract class BasicDialog extends a_2 {
    private e progressDialog;

    public BasicDialog(Context context) {
        super(context);
    }

    public BasicDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setLoading() {
        // Cancel dismisses any current instance and sets the field to null. Because of that, the
        // null check always passes and each call shows a newly built instance.
        Cancel();
        if (progressDialog == null) {
            progressDialog = new e(context);
        }
        progressDialog.show();
    }

    public void Cancel() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public boolean isHasInfos() {
        return false;
    }

    /**
     * 提示
     */
    protected void Toast(String content) {
        w.a(content);
    }

    public void setFull() {
        setFullWidth();
        setFullHeight();
    }

    public void setFullWidth() {
        setWidth(b_2.c());
    }

    public void setFullHeight() {
        setHeight(b_2.d());
    }
}
