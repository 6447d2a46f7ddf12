/*
 * Wraps the short description layout, whose root is itself a TextView, so the root and the text
 * field are the same view object. bind looks up no children; it only checks for null and casts.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.raldara.shopapp.R;

public final class ProductShortDescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ProductShortDescriptionLayoutBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductShortDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductShortDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_short_description_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductShortDescriptionLayoutBinding bind(@NonNull View rootView) {
    // This check is explicit because the root is not found by id, so there is no missing-id
    // message to fall back on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to find: text is the root view itself, and the cast throws
    // ClassCastException if a view that is not a TextView is passed.
    TextView text = (TextView) rootView;

    return new ProductShortDescriptionLayoutBinding((TextView) rootView, text);
  }
}
