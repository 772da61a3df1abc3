/*
 * Error page shown when content cannot be loaded. The caller sets the state before the fragment is
 * shown, onCreateView picks the background and title from that state, and the back button pops the
 * page through the managers.
 */
package com.allavio.android.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.R;

public class InternetOrNodateFragment extends BaseFragment {
 
	public static final String STATE_NO_INTERNET = "state_no_internet";
	public static final String STATE_NO_DATE = "state_no_date";
	/**
	 * An empty state matches neither branch, so the layout's own background and title stay
	 * unchanged.
	 */
	private String currentState = "";
	private View bg;
	private ImageButton error_back;
	private TextView error_title;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_nointernet_nodate_layout,
				null);
		bg = view.findViewById(R.id.warn_bg);
		error_back = (ImageButton) view.findViewById(R.id.error_back);
		error_title = (TextView) view.findViewById(R.id.error_title);
		error_back.setOnClickListener(this);
		// The state is read only when the view is built; a later setCurrentState has no effect
		// until the view is created again.
		if (currentState.equals(STATE_NO_INTERNET)) {
			bg.setBackgroundResource(R.drawable.nointernet_bg);
			error_title.setText(toString(R.string.no_internet_title));
		} else if (currentState.equals(STATE_NO_DATE)) {
			bg.setBackgroundResource(R.drawable.nodate_bg);
			error_title.setText(toString(R.string.no_data_title));
		}
		return view;
	}

	public void setCurrentState(String currentState) {
		this.currentState = currentState;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.error_back:
			managers.BackPress(this);
			break;
		default:
			break;
		}
	}
}
