/*
 * Gives typed access to the four child views of a city row, so callers don't repeat id lookups. A
 * caller either inflates the layout through inflate, which ends in bind, or hands an already
 * inflated row to bind. Either way, bind finds each child once, and the binding keeps those
 * references for as long as it is held.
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

/**
 * Holds the views of one city row (city_selecting_item).
 */
public final class CitySelectingItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows the interface's View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView comingSoonLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView title;

  private CitySelectingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView comingSoonLabel, @NonNull View divider, @NonNull ImageView rightImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.comingSoonLabel = comingSoonLabel;
    this.divider = divider;
    this.rightImage = rightImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySelectingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no LayoutParams, so use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySelectingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; adding happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.city_selecting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySelectingItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A missing view breaks out of this labelled block and skips the return, so control falls
    // through to the throw; the block ends normally only through the return.
    missingId: {
      id = R.id.comingSoonLabel;
      // Each lookup searches below the root, and the order here fixes which id is reported: with
      // divider and title both absent, id is R.id.divider when the break fires.
      TextView comingSoonLabel = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new CitySelectingItemBinding((LinearLayout) rootView, comingSoonLabel, divider,
          rightImage, title);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
