/*
 * Wraps the single title TextView of a discount row together with its root LinearLayout. bind is
 * the only path to an instance. Both inflate overloads inflate the row detached and then call
 * bind. bind throws when no view below the root has the title id.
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
 * Holds the title of one applied discount row (applied_discount_item).
 */
public final class AppliedDiscountItemBinding implements ViewBinding {
  /**
   * Private; reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Private so every instance has passed the lookup in bind.
   */
  private AppliedDiscountItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  /**
   * Narrowed to LinearLayout so callers get the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppliedDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's XML layout params are dropped and the row is added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppliedDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; adding happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.applied_discount_item, parent, false);
    // Adding after inflation keeps root as the row itself; attached inflation would hand back the
    // parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppliedDiscountItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // ClassCastException follows if the root handed in is not a LinearLayout.
      return new AppliedDiscountItemBinding((LinearLayout) rootView, title);
    }
    // With one lookup, id can only be R.id.title when control reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
