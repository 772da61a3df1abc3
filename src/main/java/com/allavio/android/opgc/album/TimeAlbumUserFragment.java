/*
 * Fragment showing a vertical RecyclerView of album entries, created on the first onCreateView and
 * returned again on later calls.
 */
package com.allavio.android.opgc.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.basic.BaseFragment;
import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;

/**
 * 时光相册“我的”页：自己的相册列表
 */
public class TimeAlbumUserFragment extends BaseFragment {
    /**
     * Handed to the adapter by reference, and starts empty.
     */
    private final ArrayList<BasicEntity> datas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            RecyclerView recyclerView = new RecyclerView(inflater.getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            recyclerView.setAdapter(new TimeAlbumTemplateAdapter(datas));
            contentView = recyclerView;
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // Detaching the cached view from its old parent lets it be returned again, since a view
        // that still has a parent cannot be added again.
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }
}
