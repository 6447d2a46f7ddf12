/*
 * Binds the price range picker layout, exposing a range slider, two CustomShopEditText fields, a
 * clear button and the title views. inflate creates the layout under an optional parent and passes
 * its root to bind. bind resolves the six children by id in a fixed order and throws on the first
 * absent one. An instance therefore always holds all six views, set once in the private
 * constructor.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.CustomShopEditText;

public final class PriceRangePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  /**
   * Both edit texts share the CustomShopEditText type; only their ids tell fromEt and toEt apart,
   * so the lookups must not swap them.
   */
  @NonNull
  public final CustomShopEditText fromEt;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final TextView title;

  /**
   * A LinearLayout block holding the title area, resolved separately from the title TextView
   * itself.
   */
  @NonNull
  public final LinearLayout titleBlock;

  @NonNull
  public final CustomShopEditText toEt;

  private PriceRangePickerLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView clearBtn,
      @NonNull CustomShopEditText fromEt, @NonNull RangeSlider rangeSlider,
      @NonNull TextView title, @NonNull LinearLayout titleBlock,
      @NonNull CustomShopEditText toEt) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.fromEt = fromEt;
    this.rangeSlider = rangeSlider;
    this.title = title;
    this.titleBlock = titleBlock;
    this.toEt = toEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceRangePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceRangePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the picker's own root and can be
    // handed to bind.
    View root = inflater.inflate(R.layout.price_range_picker_layout, parent, false);
    // attachToParent must only be true with a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceRangePickerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookup order is clearBtn, fromEt, rangeSlider, title, titleBlock, toEt; if several views
      // are absent, only the earliest is reported.
      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.fromEt;
      CustomShopEditText fromEt = ViewBindings.findChildViewById(rootView, id);
      if (fromEt == null) {
        break missingId;
      }

      id = R.id.rangeSlider;
      // The slider is looked up as a Material RangeSlider; a view of another type under this id
      // would fail the generic assignment with ClassCastException.
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBlock;
      LinearLayout titleBlock = ViewBindings.findChildViewById(rootView, id);
      if (titleBlock == null) {
        break missingId;
      }

      id = R.id.toEt;
      CustomShopEditText toEt = ViewBindings.findChildViewById(rootView, id);
      if (toEt == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root must be a FrameLayout for this cast to
      // pass.
      return new PriceRangePickerLayoutBinding((FrameLayout) rootView, clearBtn, fromEt,
          rangeSlider, title, titleBlock, toEt);
    }
    // Resolves the numeric id to its name; an absent toEt, for example, yields a message ending in
    // id/toEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
