/*
 * Gives typed access to the promotions list, its title and its toggle icon. Callers get an
 * instance through inflate, which creates the layout and hands its root to bind, or by calling
 * bind on a view they already hold. bind finds the three children once and returns a binding whose
 * fields are all set, or throws naming the first id it could not find.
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

import ua.raldara.shopapp.R;

/**
 * Holds the views of the promotions block shown by CrmPromoView (crm_promo_block).
 */
public final class CrmPromoBlockBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, narrowed to a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView promoList;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final ImageView promoToggle;

  private CrmPromoBlockBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView promoList,
      @NonNull TextView promoTitle, @NonNull ImageView promoToggle) {
    this.rootView = rootView;
    this.promoList = promoList;
    this.promoTitle = promoTitle;
    this.promoToggle = promoToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrmPromoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from its layout_* attributes
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrmPromoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; adding happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.crm_promo_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrmPromoBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups go promoList, promoTitle, promoToggle; e.g. if only promoToggle is absent, id equals
    // R.id.promoToggle when the break reaches the throw.
    missingId: {
      id = R.id.promoList;
      // A view with this id that is not a RecyclerView fails with ClassCastException here, because
      // the generic result is cast on assignment.
      RecyclerView promoList = ViewBindings.findChildViewById(rootView, id);
      if (promoList == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.promoToggle;
      ImageView promoToggle = ViewBindings.findChildViewById(rootView, id);
      if (promoToggle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new CrmPromoBlockBinding((LinearLayout) rootView, promoList, promoTitle, promoToggle);
    }
    // Builds the message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
