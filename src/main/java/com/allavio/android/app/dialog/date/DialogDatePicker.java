/*
 * Opens the platform date picker from a year, month and day given as ints or as a three-string
 * array, with months counted from 1.
 */
package com.allavio.android.app.dialog.date;

import android.app.DatePickerDialog;
import android.content.Context;

public class DialogDatePicker extends DatePickerDialog {

	public DialogDatePicker(Context context, OnDateSetListener callBack,
			String[] mDate) {
		this(context, callBack, Integer.parseInt(mDate[0]), Integer
				.parseInt(mDate[1]), Integer.parseInt(mDate[2]));
	}

	public DialogDatePicker(Context context, OnDateSetListener callBack,
			int mYear, int mMonth, int mDay) {
		// Platform months start at 0, so month 3 is passed on as 2.
		super(context, callBack, mYear, mMonth - 1, mDay);
	}

}
