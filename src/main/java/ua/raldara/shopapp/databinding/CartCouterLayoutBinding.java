/*
 * Binds the cart_couter_layout layout, a LinearLayout root with a count TextView, minus and plus
 * ImageViews and a not-available label. The root is exposed a second time as counterView. inflate
 * passes the root to bind, which resolves the children in order, casts the root once for
 * counterView and again for the constructor, and throws on the first missing child.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class CartCouterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countAmount;

  /**
   * Same object as getRoot, since both come from casting the view passed to bind.
   */
  @NonNull
  public final LinearLayout counterView;

  @NonNull
  public final ImageView minusBtn;

  @NonNull
  public final TextView notAvailableLabel;

  @NonNull
  public final ImageView plusBtn;

  private CartCouterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView countAmount,
      @NonNull LinearLayout counterView, @NonNull ImageView minusBtn,
      @NonNull TextView notAvailableLabel, @NonNull ImageView plusBtn) {
    this.rootView = rootView;
    this.countAmount = countAmount;
    this.counterView = counterView;
    this.minusBtn = minusBtn;
    this.notAvailableLabel = notAvailableLabel;
    this.plusBtn = plusBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartCouterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartCouterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so the view passed to bind is the inflated root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.cart_couter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartCouterLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Order matters for which error appears. With a non-LinearLayout root and no countAmount, the
    // missing-view exception is thrown first. With countAmount present, the cast below throws
    // ClassCastException before minusBtn is checked.
    missingId: {
      id = R.id.countAmount;
      TextView countAmount = ViewBindings.findChildViewById(rootView, id);
      if (countAmount == null) {
        break missingId;
      }

      // The root doubles as counterView, so it is taken by cast, since the lookup searches only
      // views below rootView; this line leaves id unchanged.
      LinearLayout counterView = (LinearLayout) rootView;

      id = R.id.minusBtn;
      ImageView minusBtn = ViewBindings.findChildViewById(rootView, id);
      if (minusBtn == null) {
        break missingId;
      }

      id = R.id.notAvailableLabel;
      TextView notAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableLabel == null) {
        break missingId;
      }

      id = R.id.plusBtn;
      ImageView plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      // Passes rootView twice after the same cast, once as the root and once as counterView.
      return new CartCouterLayoutBinding((LinearLayout) rootView, countAmount, counterView, minusBtn,
          notAvailableLabel, plusBtn);
    }
    // Reached only through a break, so id names the first of countAmount, minusBtn,
    // notAvailableLabel or plusBtn that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
