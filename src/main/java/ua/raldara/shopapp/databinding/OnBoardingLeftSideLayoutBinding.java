/*
 * Holds typed references to the logo, title, info text and two text-based buttons of
 * on_boarding_left_side_layout, under a RelativeLayout root. Callers inflate the layout or pass an
 * existing view to bind; bind locates each child by id in order and either returns a fully
 * populated binding or throws naming the first id it could not find.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class OnBoardingLeftSideLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorizationBtn;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final TextView welcomeInfo;

  @NonNull
  public final ImageView welcomeLogo;

  @NonNull
  public final TextView welcomeTitle;

  /**
   * Stores views that bind has already found; nothing here checks them again.
   */
  private OnBoardingLeftSideLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorizationBtn, @NonNull TextView skipBtn,
      @NonNull TextView welcomeInfo, @NonNull ImageView welcomeLogo,
      @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.authorizationBtn = authorizationBtn;
    this.skipBtn = skipBtn;
    this.welcomeInfo = welcomeInfo;
    this.welcomeLogo = welcomeLogo;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root view that bind cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static OnBoardingLeftSideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingLeftSideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, if any, while the root is attached only by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.on_boarding_left_side_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingLeftSideLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Success leaves through the return at the end of this block; every failed check breaks to the
    // throw after it.
    missingId: {
      id = R.id.authorizationBtn;
      TextView authorizationBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorizationBtn == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.welcomeInfo;
      TextView welcomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeInfo == null) {
        break missingId;
      }

      id = R.id.welcomeLogo;
      ImageView welcomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLogo == null) {
        break missingId;
      }

      id = R.id.welcomeTitle;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      // Construction happens only after all five lookups succeeded, so no field can be null; a
      // root that is not a RelativeLayout throws ClassCastException here.
      return new OnBoardingLeftSideLayoutBinding((RelativeLayout) rootView, authorizationBtn,
          skipBtn, welcomeInfo, welcomeLogo, welcomeTitle);
    }
    // If authorizationBtn is missing, no further lookup runs, and the resource name for
    // R.id.authorizationBtn goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
