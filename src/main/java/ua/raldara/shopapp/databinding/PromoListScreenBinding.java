/*
 * Inflates or wraps the promo list layout and exposes its toolbar, filter button, filter text, two
 * images and RecyclerView as typed fields. Both inflate overloads end in bind, which looks up
 * every child by ID, stops at the first one that is absent and only then builds the instance, so a
 * constructed binding holds all six views. The fields are final and set once, and the binding
 * keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.shopapp.R;

public final class PromoListScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout filterBtn;

  @NonNull
  public final TextView filterBtnText;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final RecyclerView promoList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that instances come only from bind, after every child has been found; the argument
   * order matches the order of the lookups in bind.
   */
  private PromoListScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout filterBtn, @NonNull TextView filterBtnText,
      @NonNull ImageView filterIcon, @NonNull RecyclerView promoList,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.filterBtn = filterBtn;
    this.filterBtnText = filterBtnText;
    this.filterIcon = filterIcon;
    this.promoList = promoList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. Parent
   * is passed to the inflater even when not attaching, so the root's layout params are built from
   * that parent's type while it is added separately below.
   */
  @NonNull
  public static PromoListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoListScreenBinding bind(@NonNull View rootView) {
    // id holds the ID being checked; after a break it still names the first child that was not
    // found, and the code after the block turns it into a name for the message.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      LinearLayout filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.filterBtnText;
      TextView filterBtnText = ViewBindings.findChildViewById(rootView, id);
      if (filterBtnText == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.promoList;
      RecyclerView promoList = ViewBindings.findChildViewById(rootView, id);
      if (promoList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a view whose
      // top element is some other type.
      return new PromoListScreenBinding((LinearLayout) rootView, arrow, filterBtn, filterBtnText,
          filterIcon, promoList, toolbar);
    }
    // E.g. if arrow and filterBtn are found but filterBtnText is not, id equals R.id.filterBtnText
    // here and the exception names it; filterIcon, promoList and toolbar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
