/*
 * Binds the city-with-shops screen layout. Its RelativeLayout root holds a back button, cancel
 * text, a search bar with an EditText, clear icon and hint, a title, a cities RecyclerView, and an
 * included progress overlay. bind looks up each child in a fixed order and stops at the first
 * missing id. Partway through that sequence, the included progress view is wrapped in its own
 * FullScreenProgressLayoutBinding. Both inflate overloads finish in bind, which is the only caller
 * of the private constructor.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class CitiesWithShopsActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RecyclerView citiesRv;

  @NonNull
  public final ImageView clearBtn;

  /**
   * This field is a nested binding rather than a plain view: the included layout's root is found
   * by id and passed to FullScreenProgressLayoutBinding.bind, and that layout's own children are
   * reached through this field.
   */
  @NonNull
  public final FullScreenProgressLayoutBinding progress;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final TextView titleTv;

  private CitiesWithShopsActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView cancelBtn, @NonNull RecyclerView citiesRv,
      @NonNull ImageView clearBtn, @NonNull FullScreenProgressLayoutBinding progress,
      @NonNull LinearLayout searchBar, @NonNull EditText searchEt, @NonNull TextView searchHint,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancelBtn = cancelBtn;
    this.citiesRv = citiesRv;
    this.clearBtn = clearBtn;
    this.progress = progress;
    this.searchBar = searchBar;
    this.searchEt = searchEt;
    this.searchHint = searchHint;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height attributes are not turned into
   * LayoutParams until the root is added to a container.
   */
  @NonNull
  public static CitiesWithShopsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitiesWithShopsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cities_with_shops_activity_layout, parent, false);
    // A true attachToParent requires a non-null parent; the view is added here by hand because
    // inflate was told not to attach, which keeps root as the returned view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitiesWithShopsActivityLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.citiesRv;
      RecyclerView citiesRv = ViewBindings.findChildViewById(rootView, id);
      if (citiesRv == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View because the id belongs to an included layout, whose own root
      // element decides the actual type.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // This nested bind runs outside the break logic, so any exception it throws passes straight
      // out of this method before searchBar and the later ids are checked.
      FullScreenProgressLayoutBinding binding_progress = FullScreenProgressLayoutBinding.bind(progress);

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchHint;
      TextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new CitiesWithShopsActivityLayoutBinding((RelativeLayout) rootView, backBtn, cancelBtn,
          citiesRv, clearBtn, binding_progress, searchBar, searchEt, searchHint, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
