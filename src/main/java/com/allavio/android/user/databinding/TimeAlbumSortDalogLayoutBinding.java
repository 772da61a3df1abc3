/*
 * Binds the time_album_sort_dalog_layout layout, which is inflated into a required parent that
 * then serves as the root. bind looks up button1 and then button2 beneath that root and returns
 * the binding only if both are found.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

import java.util.Objects;

public final class TimeAlbumSortDalogLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  private TimeAlbumSortDalogLayoutBinding(@NonNull View rootView, @NonNull TextView button1,
      @NonNull TextView button2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeAlbumSortDalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with NullPointerException("parent") before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.time_album_sort_dalog_layout, parent);
    // bind is handed parent itself, not the value inflate returns. For this two-argument call that
    // return value is also parent, so either would give the same root.
    return bind(parent);
  }

  @NonNull
  public static TimeAlbumSortDalogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button1;
      TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      return new TimeAlbumSortDalogLayoutBinding(rootView, button1, button2);
    }
    // If button1 is absent, id still holds R.id.button1 and button2 is never looked up, so the
    // message names button1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
