/*
 * Binds the dialog's root LinearLayout and its continue and exit TextViews to typed fields. The
 * inflate overloads create the tree and then call bind. bind looks up continueBtn before exitBtn
 * and throws on the first one missing, so a returned binding always holds both views.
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

/**
 * Holds the continue and exit buttons of the leave-checkout bottom dialog
 * (back_pressed_dialog_layout).
 */
public final class BackPressedDialogLayoutBinding implements ViewBinding {
  /**
   * Private; read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView exitBtn;

  /**
   * Private so only bind, after checking both views, builds an instance.
   */
  private BackPressedDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continueBtn, @NonNull TextView exitBtn) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.exitBtn = exitBtn;
  }

  /**
   * Returns the concrete LinearLayout so callers avoid a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackPressedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the XML root's layout params are dropped and attaching falls to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackPressedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; adding happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.back_pressed_dialog_layout, parent, false);
    // Adding after inflation keeps root as the dialog layout; inflating attached would return the
    // parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackPressedDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.continueBtn;
      // Cast to TextView on assignment; a different view type with this id throws
      // ClassCastException.
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      TextView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      // ClassCastException follows if the view handed in is not a LinearLayout.
      return new BackPressedDialogLayoutBinding((LinearLayout) rootView, continueBtn, exitBtn);
    }
    // If continueBtn is missing, exitBtn is never searched, and the message ends in
    // id/continueBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
