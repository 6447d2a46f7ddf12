/*
 * Binds the shop map screen layout, whose root is a ConstraintLayout, to typed fields for its
 * buttons, city name views, counter view, settings area and shop info pager. The one-argument
 * inflate delegates to the three-argument form with no parent. That form inflates without
 * attaching, adds the root to the parent when asked, and hands the root to bind. bind looks up the
 * nine children in a fixed order and exposes the root itself as container. It throws a
 * NullPointerException naming the first id that is not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.CircleCounterView;

public final class ShopMapFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CircleCounterView circleCounterView;

  @NonNull
  public final LinearLayout cityNameBtn;

  @NonNull
  public final TextView cityNameTv;

  /**
   * Is the same object as the root; bind takes it from the root view rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView currentLocationBtn;

  @NonNull
  public final ImageView nearestBtnIcon;

  @NonNull
  public final ConstraintLayout settingsContainer;

  @NonNull
  public final ViewPager2 shopsShortInfoViewPager;

  @NonNull
  public final ConstraintLayout showNearestShopsBtn;

  private ShopMapFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull CircleCounterView circleCounterView, @NonNull LinearLayout cityNameBtn,
      @NonNull TextView cityNameTv, @NonNull ConstraintLayout container,
      @NonNull TextView currentLocationBtn, @NonNull ImageView nearestBtnIcon,
      @NonNull ConstraintLayout settingsContainer, @NonNull ViewPager2 shopsShortInfoViewPager,
      @NonNull ConstraintLayout showNearestShopsBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.circleCounterView = circleCounterView;
    this.cityNameBtn = cityNameBtn;
    this.cityNameTv = cityNameTv;
    this.container = container;
    this.currentLocationBtn = currentLocationBtn;
    this.nearestBtnIcon = nearestBtnIcon;
    this.settingsContainer = settingsContainer;
    this.shopsShortInfoViewPager = shopsShortInfoViewPager;
    this.showNearestShopsBtn = showNearestShopsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and the inflated root is returned rather than the parent. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.shop_map_fragment, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopMapFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. Because
    // id is reassigned before each search, it holds the id of the view that was missing when the
    // break happens.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.circleCounterView;
      CircleCounterView circleCounterView = ViewBindings.findChildViewById(rootView, id);
      if (circleCounterView == null) {
        break missingId;
      }

      id = R.id.cityNameBtn;
      LinearLayout cityNameBtn = ViewBindings.findChildViewById(rootView, id);
      if (cityNameBtn == null) {
        break missingId;
      }

      id = R.id.cityNameTv;
      TextView cityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (cityNameTv == null) {
        break missingId;
      }

      // container needs no lookup because it is the root itself. The cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.currentLocationBtn;
      TextView currentLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationBtn == null) {
        break missingId;
      }

      id = R.id.nearestBtnIcon;
      ImageView nearestBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (nearestBtnIcon == null) {
        break missingId;
      }

      id = R.id.settingsContainer;
      ConstraintLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.shopsShortInfoViewPager;
      ViewPager2 shopsShortInfoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (shopsShortInfoViewPager == null) {
        break missingId;
      }

      id = R.id.showNearestShopsBtn;
      ConstraintLayout showNearestShopsBtn = ViewBindings.findChildViewById(rootView, id);
      if (showNearestShopsBtn == null) {
        break missingId;
      }

      return new ShopMapFragmentBinding((ConstraintLayout) rootView, backBtn, circleCounterView,
          cityNameBtn, cityNameTv, container, currentLocationBtn, nearestBtnIcon, settingsContainer,
          shopsShortInfoViewPager, showNearestShopsBtn);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // which child of the layout was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
