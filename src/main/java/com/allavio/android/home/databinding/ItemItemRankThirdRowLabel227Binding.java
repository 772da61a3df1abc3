/*
 * Binds the item_item_rank_third_row_label_227 layout, a LinearLayout root holding an image and a
 * text view, to typed fields. inflate builds the tree and bind looks up the two children by id.
 * The layout field is not looked up at all but is the root itself, so rankThirdRowLabelLayout and
 * getRoot() return the same object.
 */
package com.allavio.android.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.home.R;
import com.widget.library.image.circular.CirCularImage;
import com.widget.library.widget.MyTextView;

@SuppressWarnings("unused")
public final class ItemItemRankThirdRowLabel227Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirCularImage rankThirdRowLabelImage;

  @NonNull
  public final LinearLayout rankThirdRowLabelLayout;

  @NonNull
  public final MyTextView rankThirdRowLabelTxt;

  private ItemItemRankThirdRowLabel227Binding(@NonNull LinearLayout rootView,
      @NonNull CirCularImage rankThirdRowLabelImage,
      @NonNull LinearLayout rankThirdRowLabelLayout,
      @NonNull MyTextView rankThirdRowLabelTxt) {
    this.rootView = rootView;
    this.rankThirdRowLabelImage = rankThirdRowLabelImage;
    this.rankThirdRowLabelLayout = rankThirdRowLabelLayout;
    this.rankThirdRowLabelTxt = rankThirdRowLabelTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemRankThirdRowLabel227Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemRankThirdRowLabel227Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns this layout's root, not the parent, for bind.
    // Attaching is done by hand and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_item_rank_third_row_label_227, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemRankThirdRowLabel227Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rank_third_row_label_image;
      CirCularImage rankThirdRowLabelImage = ViewBindings.findChildViewById(rootView, id);
      if (rankThirdRowLabelImage == null) {
        break missingId;
      }

      // This field is not looked up, since findChildViewById searches only below rootView. It is
      // filled with the root itself, and the cast throws ClassCastException for any root that is
      // not a LinearLayout.
      LinearLayout rankThirdRowLabelLayout = (LinearLayout) rootView;

      id = R.id.rank_third_row_label_txt;
      MyTextView rankThirdRowLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (rankThirdRowLabelTxt == null) {
        break missingId;
      }

      return new ItemItemRankThirdRowLabel227Binding((LinearLayout) rootView, rankThirdRowLabelImage,
          rankThirdRowLabelLayout, rankThirdRowLabelTxt);
    }
    // If rankThirdRowLabelImage is missing, id still holds R.id.rank_third_row_label_image here,
    // because the break skips the later id assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
