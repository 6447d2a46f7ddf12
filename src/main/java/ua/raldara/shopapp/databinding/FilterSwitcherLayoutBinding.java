/*
 * Inflates filter_switcher_layout and holds a SwitchCompat and a TextView found below its
 * FrameLayout root. bind finds both by id and builds the instance only when both exist; otherwise
 * it throws naming the missing id.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class FilterSwitcherLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCompat switcher;

  @NonNull
  public final TextView title;

  private FilterSwitcherLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchCompat switcher, @NonNull TextView title) {
    this.rootView = rootView;
    this.switcher = switcher;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSwitcherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSwitcherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the inflated root rather than parent. Attaching,
    // when requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_switcher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSwitcherLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // switcher is checked first, so a tree missing both children reports switcher; title is looked
    // up only once switcher has been found.
    missingId: {
      id = R.id.switcher;
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new FilterSwitcherLayoutBinding((FrameLayout) rootView, switcher, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
