/*
 * Wraps the product option item layout, whose root is a single TextView, in a typed holder.
 * inflate builds the view and hands it to bind, which exposes that same TextView both as the root
 * and as name.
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

public final class ProductOptionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView name;

  private ProductOptionItemLayoutBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that fit the parent. Attaching
    // is left to the addView below, so this call returns the inflated TextView rather than the
    // parent.
    View root = inflater.inflate(R.layout.product_option_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductOptionItemLayoutBinding bind(@NonNull View rootView) {
    // Fails at once with a message naming the argument, before the cast below could be reached
    // with null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the name view, so there is no child lookup that could fail. A root of any
    // other type throws ClassCastException here.
    TextView name = (TextView) rootView;
    return new ProductOptionItemLayoutBinding((TextView) rootView, name);
  }
}
