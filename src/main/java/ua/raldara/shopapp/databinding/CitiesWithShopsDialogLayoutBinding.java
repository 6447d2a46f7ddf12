/*
 * Binds the dialog variant of the city list. Its RelativeLayout root holds a cancel text, a cities
 * RecyclerView, a clear icon, a search bar, a search EditText, a hint and a title, with no back
 * button or progress overlay. inflate creates the tree from
 * R.layout.cities_with_shops_dialog_layout and passes its root to bind. bind finds the seven
 * children in a fixed order, builds the holder through the private constructor, and reports the
 * first id not found by resource name in a NullPointerException.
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

public final class CitiesWithShopsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final RecyclerView citiesRv;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final TextView titleTv;

  /**
   * The arguments arrive already checked for null by bind and are stored as they are; the public
   * fields are final, so a new view tree needs a new binding.
   */
  private CitiesWithShopsDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelBtn, @NonNull RecyclerView citiesRv, @NonNull ImageView clearBtn,
      @NonNull LinearLayout searchBar, @NonNull EditText searchEt, @NonNull TextView searchHint,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.citiesRv = citiesRv;
    this.clearBtn = clearBtn;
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

  @NonNull
  public static CitiesWithShopsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitiesWithShopsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, so it gets LayoutParams that suit the
    // parent and the call returns the root rather than the parent.
    View root = inflater.inflate(R.layout.cities_with_shops_dialog_layout, parent, false);
    // With attachToParent true, a null parent fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitiesWithShopsDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it still holds the one that
      // failed; if cancelBtn and titleTv are both missing, only cancelBtn is named.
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

      return new CitiesWithShopsDialogLayoutBinding((RelativeLayout) rootView, cancelBtn, citiesRv,
          clearBtn, searchBar, searchEt, searchHint, titleTv);
    }
    // Resolved only on failure, turning the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
