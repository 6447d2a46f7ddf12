/*
 * Binds the other contact us dialog layout, rooted in a LinearLayout, to three typed view fields.
 * inflate loads the layout and hands its root to bind. bind looks up three child ids in a fixed
 * order and throws a NullPointerException naming the first absent one; otherwise it returns a
 * holder of those views and the root.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class OtherContactUsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactPhone;

  /**
   * Only the RecyclerView reference is kept; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView socialBlock;

  @NonNull
  public final TextView workingHours;

  private OtherContactUsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactPhone, @NonNull RecyclerView socialBlock,
      @NonNull TextView workingHours) {
    this.rootView = rootView;
    this.contactPhone = contactPhone;
    this.socialBlock = socialBlock;
    this.workingHours = workingHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherContactUsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherContactUsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the dialog root rather than parent because attachToRoot is false; parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.other_contact_us_dialog, parent, false);
    // When true, parent must be non-null, because the view is added here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherContactUsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path; the return inside the block is the only normal
    // exit.
    missingId: {
      id = R.id.contactPhone;
      TextView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.socialBlock;
      // Only descendants of rootView are searched. A view of another class under this id fails the
      // assignment with a ClassCastException rather than giving null.
      RecyclerView socialBlock = ViewBindings.findChildViewById(rootView, id);
      if (socialBlock == null) {
        break missingId;
      }

      id = R.id.workingHours;
      TextView workingHours = ViewBindings.findChildViewById(rootView, id);
      if (workingHours == null) {
        break missingId;
      }

      return new OtherContactUsDialogBinding((LinearLayout) rootView, contactPhone, socialBlock,
          workingHours);
    }
    // If socialBlock and workingHours are both absent, only socialBlock is named, since it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
