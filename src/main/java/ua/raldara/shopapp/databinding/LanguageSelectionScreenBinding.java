/*
 * Holds typed references to the views of the language_selection_screen layout: a back button, a
 * RecyclerView list and a header frame under a RelativeLayout root. Callers either use one of the
 * inflate methods, which both end in bind, or call bind on a view already inflated. bind looks up
 * each child by id and throws if one is absent, so any returned instance has every field set.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class LanguageSelectionScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View backBtn;

  @NonNull
  public final RecyclerView languageList;

  @NonNull
  public final FrameLayout someHeader;

  private LanguageSelectionScreenBinding(@NonNull RelativeLayout rootView, @NonNull View backBtn,
      @NonNull RecyclerView languageList, @NonNull FrameLayout someHeader) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.languageList = languageList;
    this.someHeader = someHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSelectionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root rather than the parent, while a
    // non-null parent still lets the inflater build matching layout params; attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.language_selection_screen, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers passing true must supply a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSelectionScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.backBtn;
      View backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.languageList;
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.someHeader;
      FrameLayout someHeader = ViewBindings.findChildViewById(rootView, id);
      if (someHeader == null) {
        break missingId;
      }

      return new LanguageSelectionScreenBinding((RelativeLayout) rootView, backBtn, languageList,
          someHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
