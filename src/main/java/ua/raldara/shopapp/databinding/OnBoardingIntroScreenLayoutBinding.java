/*
 * Binds on_boarding_intro_screen_layout, whose ConstraintLayout root holds a ViewPager2 and two
 * text views. inflate builds the view tree and passes it to bind, which finds authorizationBtn,
 * introSlidesPager and skipBtn by id, stops at the first missing one, and otherwise constructs the
 * binding with every field non-null. relativeLayout3 is not looked up but is the root view itself.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ua.raldara.shopapp.R;

public final class OnBoardingIntroScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorizationBtn;

  @NonNull
  public final ViewPager2 introSlidesPager;

  /**
   * Same object as rootView and as getRoot's result; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout relativeLayout3;

  @NonNull
  public final TextView skipBtn;

  private OnBoardingIntroScreenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorizationBtn, @NonNull ViewPager2 introSlidesPager,
      @NonNull ConstraintLayout relativeLayout3, @NonNull TextView skipBtn) {
    this.rootView = rootView;
    this.authorizationBtn = authorizationBtn;
    this.introSlidesPager = introSlidesPager;
    this.relativeLayout3 = relativeLayout3;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingIntroScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingIntroScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.on_boarding_intro_screen_layout, parent, false);
    // With attachToParent true, a null parent fails at this call, so pass a container whenever the
    // flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingIntroScreenLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.authorizationBtn;
      TextView authorizationBtn = ViewBindings.findChildViewById(rootView, id);
      if (authorizationBtn == null) {
        break missingId;
      }

      id = R.id.introSlidesPager;
      ViewPager2 introSlidesPager = ViewBindings.findChildViewById(rootView, id);
      if (introSlidesPager == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a lookup, because findChildViewById only
      // searches below rootView; a root of another type throws ClassCastException.
      ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      return new OnBoardingIntroScreenLayoutBinding((ConstraintLayout) rootView, authorizationBtn,
          introSlidesPager, relativeLayout3, skipBtn);
    }
    // For example, if introSlidesPager is absent, id holds R.id.introSlidesPager here and skipBtn
    // was never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
