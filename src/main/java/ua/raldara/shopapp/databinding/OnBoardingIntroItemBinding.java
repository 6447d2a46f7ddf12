/*
 * Binds the on_boarding_intro_item layout, a LinearLayout holding an image and two text views,
 * into final fields. inflate creates the view tree and hands it to bind; bind resolves
 * introSlideImage, subtitle and title by id in that order and throws on the first one absent, so a
 * constructed instance never holds a null view.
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

public final class OnBoardingIntroItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView introSlideImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has checked each argument first.
   */
  private OnBoardingIntroItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView introSlideImage, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.introSlideImage = introSlideImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingIntroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingIntroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container, while false defers
    // attachment to the addView call below.
    View root = inflater.inflate(R.layout.on_boarding_intro_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingIntroItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.introSlideImage;
      ImageView introSlideImage = ViewBindings.findChildViewById(rootView, id);
      if (introSlideImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The search covers only this item's own view tree, so the same title id used in other
      // layouts cannot be picked up here.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OnBoardingIntroItemBinding((LinearLayout) rootView, introSlideImage, subtitle,
          title);
    }
    // Reached only through a break, with id naming the first absent child, such as R.id.subtitle
    // when the image was found but the subtitle was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
