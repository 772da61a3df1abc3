/*
 * Supplies the rules for a sticky-header item decoration. Every position from 5 on gets a sticky
 * header, and position 5 is the header itself. getHeaderView inflates the header view from a
 * layout resource id. The tag is always 0, no position is ever reported as already decorated, and
 * setHeaderView binds no data.
 */
package com.allavio.android.app.adapter.index.newindex;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvevik.headerrecycle.stickerheader.StickHeaderItemDecoration;

public class MyHeaderDecoration implements StickHeaderItemDecoration.IStickerHeaderDecoration {
    @Override
    public boolean hasStickHeader(int position) {
        // For example, position 3 has no sticky header, while position 7 shows the header that
        // belongs to position 5.
        return position >= 5;
    }

    @Override
    public boolean isHeaderPosition(int position) {
        return position == 5;
    }

    @Override
    public int getHeaderViewTag(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public boolean isBeenDecorated(int hPosition, int dPostion) {
        return false;
    }

    @Override
    public View getHeaderView(int headerPosition, int dPostion, RecyclerView parent) {
        // A new view is inflated on each call, with attachToRoot set to false so the decoration,
        // not the RecyclerView, decides where it is drawn.
        return LayoutInflater.from(parent.getContext()).inflate(2131493046, parent, false);
    }

    @Override
    public void setHeaderView(int headerPosition, int dPostion, RecyclerView parent, View itemView) {

    }
}
