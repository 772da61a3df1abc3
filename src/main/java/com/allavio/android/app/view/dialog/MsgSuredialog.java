/*
 * Builds a titled message alert with a single neutral button, labelled by the sure string
 * resource, whose clicks this class handles itself.
 */
package com.allavio.android.app.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.allavio.android.app.R;

public class MsgSuredialog extends AlertDialog.Builder implements DialogInterface.OnClickListener {

	public MsgSuredialog(Context context, String title, String msg) {
		super(context);
		setTitle(title);
		setMessage(msg);
		setNeutralButton(context.getResources().getString(R.string.sure), this);
	}

	@Override
	public void onClick(DialogInterface dialog, int position) {
		Dialog dlg = show();
		dlg.dismiss();

	}

}
