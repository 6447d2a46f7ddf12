/*
 * Binds a language list row: inflate builds R.layout.language_data_list_item, and bind locates a
 * flag image, a name label and two plain views, a divider and a selection marker, below a
 * RelativeLayout root, throwing with the resource name of the first missing ID.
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

public final class LanguageDataListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class under this ID satisfies bind; the same holds for
   * selectionIndicator.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView countryFlagView;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final View selectionIndicator;

  /**
   * Reached only through bind, once all four views were found.
   */
  private LanguageDataListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView countryFlagView,
      @NonNull TextView languageName, @NonNull View selectionIndicator) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.countryFlagView = countryFlagView;
    this.languageName = languageName;
    this.selectionIndicator = selectionIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageDataListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageDataListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching, so root is the row itself;
    // addView below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.language_data_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageDataListItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID below.
    int id;
    // The four lookups run in field order; id keeps the last attempted ID, so the message after
    // the block names whichever one returned null first.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.countryFlagView;
      ImageView countryFlagView = ViewBindings.findChildViewById(rootView, id);
      if (countryFlagView == null) {
        break missingId;
      }

      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.selectionIndicator;
      View selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout throws ClassCastException here.
      return new LanguageDataListItemBinding((RelativeLayout) rootView, bottomDivider,
          countryFlagView, languageName, selectionIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
