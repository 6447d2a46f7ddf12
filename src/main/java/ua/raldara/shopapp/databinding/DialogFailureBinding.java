/*
 * Binds the failure dialog layout: title, subtitle and doneBtn text views, plus two plain views,
 * topIndicator and vImage, under a LinearLayout root. bind resolves the five ids in alphabetical
 * order and fails on the first one that is absent. The inflate overloads create the views and
 * delegate to bind.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class DialogFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView doneBtn;

  @NonNull
  public final View topIndicator;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, not ImageView, so any view class under this id binds; image-specific
   * calls need a cast by the caller.
   */
  @NonNull
  public final View vImage;

  private DialogFailureBinding(@NonNull LinearLayout rootView, @NonNull TextView doneBtn,
      @NonNull View topIndicator, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View vImage) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.topIndicator = topIndicator;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vImage = vImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView attaches when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.doneBtn;
      // Order is doneBtn, topIndicator, tvSubTitle, tvTitle, vImage, so doneBtn is reported first
      // when several are absent.
      TextView doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.topIndicator;
      View topIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topIndicator == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vImage;
      View vImage = ViewBindings.findChildViewById(rootView, id);
      if (vImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element.
      return new DialogFailureBinding((LinearLayout) rootView, doneBtn, topIndicator, tvSubTitle,
          tvTitle, vImage);
    }
    // For example, if every view but vImage is found, id holds R.id.vImage, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
