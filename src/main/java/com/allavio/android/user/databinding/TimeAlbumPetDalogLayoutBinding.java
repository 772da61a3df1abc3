/*
 * Binds the time_album_pet_dalog_layout layout, whose views are inflated straight into a parent
 * the caller supplies. Because that parent becomes the binding root, getRoot returns the caller's
 * container. bind finds cancel, noTicketButton and recyclerView by searching beneath it.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.Objects;

public final class TimeAlbumPetDalogLayoutBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, since it is whatever parent the caller passed or
   * whatever view was handed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView noTicketButton;

  @NonNull
  public final MyRecyclerView recyclerView;

  private TimeAlbumPetDalogLayoutBinding(@NonNull View rootView, @NonNull ImageView cancel,
      @NonNull TextView noTicketButton, @NonNull MyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.noTicketButton = noTicketButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeAlbumPetDalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the layout is added into it and then bound through it. A null
    // parent fails here with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.time_album_pet_dalog_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static TimeAlbumPetDalogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.noTicketButton;
      TextView noTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (noTicketButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TimeAlbumPetDalogLayoutBinding(rootView, cancel, noTicketButton, recyclerView);
    }
    // If cancel and noTicketButton exist but recyclerView does not, id holds R.id.recyclerView and
    // the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
