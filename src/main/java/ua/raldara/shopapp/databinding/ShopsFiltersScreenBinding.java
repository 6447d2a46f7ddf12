/*
 * Binds the shop filters screen layout, a LinearLayout root containing a toolbar, a brands list,
 * brand and button counters, an online filter item with its info icon, and a bottom area with an
 * accept button. inflate creates the root without attaching, optionally adds it to the parent, and
 * hands it to bind. bind resolves the eight children one by one and fails fast on the first one
 * missing, so a layout change that drops or retypes a view surfaces at bind time rather than
 * later.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.filter.ShopFilterItemView;

public final class ShopsFiltersScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout acceptFilterBtn;

  @NonNull
  public final FrameLayout bottomContent;

  @NonNull
  public final RecyclerView brandsList;

  @NonNull
  public final TextView btnCounter;

  /**
   * Typed as the custom ShopFilterItemView, so the matching view in the layout must be of that
   * class.
   */
  @NonNull
  public final ShopFilterItemView onlineFilter;

  @NonNull
  public final ImageView onlineInfo;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView totalBrandCount;

  private ShopsFiltersScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout acceptFilterBtn, @NonNull FrameLayout bottomContent,
      @NonNull RecyclerView brandsList, @NonNull TextView btnCounter,
      @NonNull ShopFilterItemView onlineFilter, @NonNull ImageView onlineInfo,
      @NonNull MaterialToolbar toolbar, @NonNull TextView totalBrandCount) {
    this.rootView = rootView;
    this.acceptFilterBtn = acceptFilterBtn;
    this.bottomContent = bottomContent;
    this.brandsList = brandsList;
    this.btnCounter = btnCounter;
    this.onlineFilter = onlineFilter;
    this.onlineInfo = onlineInfo;
    this.toolbar = toolbar;
    this.totalBrandCount = totalBrandCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopsFiltersScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopsFiltersScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the LinearLayout root itself; a non-null
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.shops_filters_screen, parent, false);
    // Attaching needs a non-null parent; a null parent with a true flag makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopsFiltersScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each sets id first. A break therefore carries the first
    // missing id: if acceptFilterBtn through brandsList resolve but btnCounter does not, the error
    // names R.id.btnCounter.
    missingId: {
      id = R.id.acceptFilterBtn;
      ConstraintLayout acceptFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptFilterBtn == null) {
        break missingId;
      }

      id = R.id.bottomContent;
      FrameLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.brandsList;
      RecyclerView brandsList = ViewBindings.findChildViewById(rootView, id);
      if (brandsList == null) {
        break missingId;
      }

      id = R.id.btnCounter;
      TextView btnCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnCounter == null) {
        break missingId;
      }

      id = R.id.onlineFilter;
      // findChildViewById returns the view typed by the assignment. A view of another class under
      // this id would fail with a ClassCastException rather than the missing-view error.
      ShopFilterItemView onlineFilter = ViewBindings.findChildViewById(rootView, id);
      if (onlineFilter == null) {
        break missingId;
      }

      id = R.id.onlineInfo;
      ImageView onlineInfo = ViewBindings.findChildViewById(rootView, id);
      if (onlineInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalBrandCount;
      TextView totalBrandCount = ViewBindings.findChildViewById(rootView, id);
      if (totalBrandCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ShopsFiltersScreenBinding((LinearLayout) rootView, acceptFilterBtn, bottomContent,
          brandsList, btnCounter, onlineFilter, onlineInfo, toolbar, totalBrandCount);
    }
    // Resolves the numeric id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
