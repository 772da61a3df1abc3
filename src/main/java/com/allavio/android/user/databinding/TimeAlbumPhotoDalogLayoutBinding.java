/*
 * Binds the time_album_photo_dalog_layout layout by inflating it into a required parent and then
 * looking up aiUpload, noTicketButton and upload beneath that parent. The parent, not a view
 * created by the inflater, is kept as the root, so getRoot hands back the caller's own container.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;

import java.util.Objects;

public final class TimeAlbumPhotoDalogLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout aiUpload;

  @NonNull
  public final TextView noTicketButton;

  @NonNull
  public final LinearLayout upload;

  private TimeAlbumPhotoDalogLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout aiUpload, @NonNull TextView noTicketButton,
      @NonNull LinearLayout upload) {
    this.rootView = rootView;
    this.aiUpload = aiUpload;
    this.noTicketButton = noTicketButton;
    this.upload = upload;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeAlbumPhotoDalogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, throwing NullPointerException with the message
    // "parent", since the content has nowhere else to go.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.time_album_photo_dalog_layout, parent);
    // The search in bind covers everything beneath parent, including any views it held before this
    // call.
    return bind(parent);
  }

  @NonNull
  public static TimeAlbumPhotoDalogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.aiUpload;
      LinearLayout aiUpload = ViewBindings.findChildViewById(rootView, id);
      if (aiUpload == null) {
        break missingId;
      }

      id = R.id.noTicketButton;
      TextView noTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (noTicketButton == null) {
        break missingId;
      }

      id = R.id.upload;
      LinearLayout upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      return new TimeAlbumPhotoDalogLayoutBinding(rootView, aiUpload, noTicketButton, upload);
    }
    // With aiUpload present and noTicketButton absent, the search stops there and id holds
    // R.id.noTicketButton; upload is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
