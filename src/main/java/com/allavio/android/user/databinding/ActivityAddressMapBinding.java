/*
 * Holds typed references to the views of the address-map layout. Both inflate overloads inflate
 * activity_address_map and hand its root to bind. bind looks up each required child by id, in
 * field order, and builds the binding only if all seven are found; otherwise it throws with the
 * name of the first id that is missing. The layout's root must be a StatusBarHeightView, because
 * bind casts it to that type.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.allavio.android.user.R;
import com.allavio.andrpid.app.statusbar.StatusBarHeightView;
import com.widget.library.widget.MyEditText;

public final class ActivityAddressMapBinding implements ViewBinding {

    /**
     * Typed as StatusBarHeightView so that getRoot can return the concrete root without a cast at
     * the call site.
     */
    @NonNull
    private final StatusBarHeightView rootView;

    @NonNull
    public final MapView bmapView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView determine;

    @NonNull
    public final RecyclerView poiList;

    @NonNull
    public final MyEditText poiSearchEdit;

    @NonNull
    public final RecyclerView searchPoiList;

    @NonNull
    public final TextView tipView;

    private ActivityAddressMapBinding(@NonNull StatusBarHeightView rootView, @NonNull MapView bmapView,
                                      @NonNull TextView cancel, @NonNull TextView determine,
                                      @NonNull RecyclerView poiList, @NonNull MyEditText poiSearchEdit,
                                      @NonNull RecyclerView searchPoiList, @NonNull TextView tipView) {
        this.rootView = rootView;
        this.bmapView = bmapView;
        this.cancel = cancel;
        this.determine = determine;
        this.poiList = poiList;
        this.poiSearchEdit = poiSearchEdit;
        this.searchPoiList = searchPoiList;
        this.tipView = tipView;
    }

    @Override
    @NonNull
    public StatusBarHeightView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddressMapBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to create layout params for the root view,
        // and the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressMapBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attaching is done by addView only after
        // inflation. When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_address_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddressMapBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each lookup first stores its id in id and then breaks out if the view is absent. For
        // example, if tipView alone is missing, the first six lookups pass, id ends as
        // R.id.tipView, and the exception names that entry.
        missingId: {
            id = R.id.bmapView;
            MapView bmapView = ViewBindings.findChildViewById(rootView, id);
            if (bmapView == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.determine;
            TextView determine = ViewBindings.findChildViewById(rootView, id);
            if (determine == null) {
                break missingId;
            }

            id = R.id.poi_list;
            RecyclerView poiList = ViewBindings.findChildViewById(rootView, id);
            if (poiList == null) {
                break missingId;
            }

            id = R.id.poi_search_edit;
            MyEditText poiSearchEdit = ViewBindings.findChildViewById(rootView, id);
            if (poiSearchEdit == null) {
                break missingId;
            }

            id = R.id.search_poi_list;
            RecyclerView searchPoiList = ViewBindings.findChildViewById(rootView, id);
            if (searchPoiList == null) {
                break missingId;
            }

            id = R.id.tipView;
            TextView tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            // Reached only when all seven views were found; the cast throws ClassCastException if
            // the root is not a StatusBarHeightView.
            return new ActivityAddressMapBinding((StatusBarHeightView) rootView, bmapView, cancel,
                    determine, poiList, poiSearchEdit, searchPoiList, tipView);
        }
        // Turns the numeric id into its resource name so the message says which view is missing;
        // an id with no resource name makes getResourceName throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
