/*
 * Binds the registration suggestion screen, a RelativeLayout root holding a title, a message, an
 * image and two text views used as buttons, to typed fields. Inflating and binding an existing
 * view share one path through bind. bind checks the five children in a fixed order and throws on
 * the first absent one. The returned holder keeps final references, so it is built only when every
 * child exists.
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

public final class SuggestUserRegistrationScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fillProfileBtn;

  @NonNull
  public final TextView introSlideMessage;

  @NonNull
  public final TextView introSlideTitle;

  @NonNull
  public final ImageView introSlidesPager;

  @NonNull
  public final TextView skipBtn;

  private SuggestUserRegistrationScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fillProfileBtn, @NonNull TextView introSlideMessage,
      @NonNull TextView introSlideTitle, @NonNull ImageView introSlidesPager,
      @NonNull TextView skipBtn) {
    this.rootView = rootView;
    this.fillProfileBtn = fillProfileBtn;
    this.introSlideMessage = introSlideMessage;
    this.introSlideTitle = introSlideTitle;
    this.introSlidesPager = introSlidesPager;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestUserRegistrationScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestUserRegistrationScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the screen's own root because attachToRoot is false, while parent supplies
    // layout params. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.suggest_user_registration_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestUserRegistrationScreenLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks run fillProfileBtn, introSlideMessage, introSlideTitle, introSlidesPager, skipBtn. If
    // introSlideTitle and skipBtn are both absent, only introSlideTitle is named.
    missingId: {
      id = R.id.fillProfileBtn;
      TextView fillProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (fillProfileBtn == null) {
        break missingId;
      }

      id = R.id.introSlideMessage;
      TextView introSlideMessage = ViewBindings.findChildViewById(rootView, id);
      if (introSlideMessage == null) {
        break missingId;
      }

      id = R.id.introSlideTitle;
      TextView introSlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (introSlideTitle == null) {
        break missingId;
      }

      id = R.id.introSlidesPager;
      // The ImageView type comes from the variable, so a view with this id of another class throws
      // ClassCastException at this assignment.
      ImageView introSlidesPager = ViewBindings.findChildViewById(rootView, id);
      if (introSlidesPager == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      return new SuggestUserRegistrationScreenLayoutBinding((RelativeLayout) rootView, fillProfileBtn,
          introSlideMessage, introSlideTitle, introSlidesPager, skipBtn);
    }
    // Turns the id left by the failed lookup into its package:type/entry name, for example
    // ua.raldara.shopapp:id/skipBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
