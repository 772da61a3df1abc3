/*
 * Answers the refresh and load-more callbacks with empty bodies, so both are ignored.
 */
package com.lornenor.library;

import com.liaoinstan.springview.widget.SpringView;

public class OnRefreshListener implements SpringView.OnFreshListener{

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadmore() {

    }
}
