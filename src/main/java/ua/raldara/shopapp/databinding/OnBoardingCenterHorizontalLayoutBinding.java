/*
 * Gives typed access to the five children of the on_boarding_center_horizontal_layout layout,
 * whose root is a RelativeLayout. Both inflate overloads end in bind, which finds each child by
 * id, stops at the first one missing, and only then builds an instance, so every field is non-null
 * once constructed.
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

public final class OnBoardingCenterHorizontalLayoutBinding implements ViewBinding {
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
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null.
   */
  private OnBoardingCenterHorizontalLayoutBinding(@NonNull RelativeLayout rootView,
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
    // Returns the RelativeLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static OnBoardingCenterHorizontalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingCenterHorizontalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root is never added twice; when the flag is true,
    // addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.on_boarding_center_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingCenterHorizontalLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in field order and the first null stops the rest, so only one missing id is
    // reported even when several are absent.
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

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new OnBoardingCenterHorizontalLayoutBinding((RelativeLayout) rootView,
          authorizationBtn, skipBtn, welcomeInfo, welcomeLogo, welcomeTitle);
    }
    // Turns the numeric id into its resource name, for example one ending in id/welcomeLogo when
    // the image is missing, before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
