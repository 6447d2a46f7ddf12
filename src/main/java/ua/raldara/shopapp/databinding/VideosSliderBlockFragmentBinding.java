/*
 * Ties the views of the videos_slider_block_fragment layout to typed fields: a title, a ViewPager2
 * of videos and a DrawableIndicator. Both inflate methods end in bind, which looks up the three
 * children in a fixed order. bind throws naming the first absent one, so any instance holds every
 * view non-null. getRoot returns the LinearLayout that callers add to their hierarchy.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.DrawableIndicator;

/**
 * Holds the views of the landing videos slider block (videos_slider_block_fragment).
 */
public final class VideosSliderBlockFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 videos;

  /**
   * Matched by id like the platform views; the binding only holds this view and sets nothing on
   * it.
   */
  @NonNull
  public final DrawableIndicator videosIndicator;

  private VideosSliderBlockFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull ViewPager2 videos, @NonNull DrawableIndicator videosIndicator) {
    this.rootView = rootView;
    this.title = title;
    this.videos = videos;
    this.videosIndicator = videosIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes are not applied and the caller sets
   * LayoutParams when adding it.
   */
  @NonNull
  public static VideosSliderBlockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosSliderBlockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; adding happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.videos_slider_block_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosSliderBlockFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Example: with title present and videos absent, id holds R.id.videos at the break. The
    // message names that resource even if videosIndicator is missing too.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videos;
      ViewPager2 videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      id = R.id.videosIndicator;
      DrawableIndicator videosIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videosIndicator == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the layout root is not a LinearLayout.
      return new VideosSliderBlockFragmentBinding((LinearLayout) rootView, title, videos,
          videosIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
