/*
 * Binds the base bottom sheet dialog layout, a FrameLayout root holding another FrameLayout named
 * flDialogContainer. inflate creates the views and passes the root to bind. bind requires the
 * inner container and then wraps both frames in a binding.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class DialogBottomSheetDialogBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate field from rootView even though both are FrameLayouts; getRoot returns the outer
   * one, not this container.
   */
  @NonNull
  public final FrameLayout flDialogContainer;

  private DialogBottomSheetDialogBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDialogContainer) {
    this.rootView = rootView;
    this.flDialogContainer = flDialogContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params, but attaching happens only through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetDialogBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      id = R.id.flDialogContainer;
      // Found by id among the root's children, so this is a distinct view object from the root
      // passed in.
      FrameLayout flDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDialogContainer == null) {
        break missingId;
      }

      return new DialogBottomSheetDialogBaseBinding((FrameLayout) rootView, flDialogContainer);
    }
    // With one lookup, only R.id.flDialogContainer can be named in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
