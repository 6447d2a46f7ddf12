/*
 * Binds the city selection screen's root ConstraintLayout to typed fields. These cover the search
 * field, its back, cancel and clear controls, two RecyclerViews, and a nested binding for the
 * included progress layout. bind looks up the ids in a fixed order and fails on the first one
 * missing. The progress view is wrapped in its own binding during that pass, so callers reach its
 * children through progress.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

/**
 * Holds the views of the city selection screen (city_select_fragment_layout): the search field with
 * its buttons, the popular and found cities lists and the included full screen progress.
 */
public final class CitySelectFragmentLayoutBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Holds the search results; the popular cities are held separately in popularCitiesRv.
   */
  @NonNull
  public final RecyclerView citiesRv;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final RecyclerView popularCitiesRv;

  /**
   * A binding rather than a view: the include's root, found by id, is wrapped so its own children
   * are typed too.
   */
  @NonNull
  public final FullScreenProgressLayoutBinding progress;

  @NonNull
  public final EditText searchEt;

  /**
   * Only bind calls this, after every lookup, including the nested progress binding, has
   * succeeded.
   */
  private CitySelectFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull TextView cancelBtn, @NonNull RecyclerView citiesRv,
      @NonNull ImageView clearBtn, @NonNull RecyclerView popularCitiesRv,
      @NonNull FullScreenProgressLayoutBinding progress, @NonNull EditText searchEt) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.cancelBtn = cancelBtn;
    this.citiesRv = citiesRv;
    this.clearBtn = clearBtn;
    this.popularCitiesRv = popularCitiesRv;
    this.progress = progress;
    this.searchEt = searchEt;
  }

  /**
   * Returns ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySelectFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's XML layout params are dropped, and the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySelectFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; adding happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.city_select_fragment_layout, parent, false);
    // Adding after inflation keeps root as the screen layout; inflating attached would return the
    // parent to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySelectFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.backArrow;
      // Cast to ImageView on assignment, so a view of another type with this id raises
      // ClassCastException.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.citiesRv;
      // Typed RecyclerView; any other widget carrying citiesRv fails the cast on assignment.
      RecyclerView citiesRv = ViewBindings.findChildViewById(rootView, id);
      if (citiesRv == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.popularCitiesRv;
      RecyclerView popularCitiesRv = ViewBindings.findChildViewById(rootView, id);
      if (popularCitiesRv == null) {
        break missingId;
      }

      id = R.id.progress;
      // Typed as View because the found view is the root of an included layout, whatever its
      // class.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Built before searchEt is checked; if searchEt turns out missing, this nested binding is
      // discarded with the throw.
      FullScreenProgressLayoutBinding binding_progress = FullScreenProgressLayoutBinding.bind(progress);

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      // ClassCastException follows if the view handed to bind is not a ConstraintLayout.
      return new CitySelectFragmentLayoutBinding((ConstraintLayout) rootView, backArrow, cancelBtn,
          citiesRv, clearBtn, popularCitiesRv, binding_progress, searchEt);
    }
    // For example, if popularCitiesRv is absent, id is R.id.popularCitiesRv, progress and searchEt
    // are never searched, and the message ends in id/popularCitiesRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
