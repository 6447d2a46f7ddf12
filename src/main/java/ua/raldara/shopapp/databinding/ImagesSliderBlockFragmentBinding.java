/*
 * Binds the image slider block layout: inflate creates the tree from
 * R.layout.images_slider_block_fragment, and bind finds the pager, its indicator and the title
 * under a LinearLayout root, throwing with the resource name of the first one missing.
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

public final class ImagesSliderBlockFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 banners;

  @NonNull
  public final DrawableIndicator bannersIndicator;

  @NonNull
  public final TextView title;

  /**
   * Private; instances come only from bind after all three views were found.
   */
  private ImagesSliderBlockFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 banners, @NonNull DrawableIndicator bannersIndicator,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.banners = banners;
    this.bannersIndicator = bannersIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesSliderBlockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesSliderBlockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but attaches separately, so root stays the
    // layout's own root; attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.images_slider_block_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesSliderBlockFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID below.
    int id;
    // Lookups run banners, bannersIndicator, title; if, say, bannersIndicator is absent, id still
    // holds its value at the break and the message names it.
    missingId: {
      id = R.id.banners;
      ViewPager2 banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.bannersIndicator;
      DrawableIndicator bannersIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannersIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of a different class fails here with
      // ClassCastException.
      return new ImagesSliderBlockFragmentBinding((LinearLayout) rootView, banners,
          bannersIndicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
