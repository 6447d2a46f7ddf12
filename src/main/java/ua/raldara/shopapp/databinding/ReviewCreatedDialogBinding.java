/*
 * Binds the review created dialog layout, a LinearLayout root whose one required child is the
 * doneBtn MaterialButton.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.shopapp.R;

public final class ReviewCreatedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton doneBtn;

  private ReviewCreatedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton doneBtn) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewCreatedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewCreatedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off builds layout params from it; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.review_created_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewCreatedDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds just one lookup and behaves like a direct throw: a missing doneBtn
    // leaves id as R.id.doneBtn and falls through to the error path.
    missingId: {
      id = R.id.doneBtn;
      MaterialButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new ReviewCreatedDialogBinding((LinearLayout) rootView, doneBtn);
    }
    // The resource name gives a readable package:type/name form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
