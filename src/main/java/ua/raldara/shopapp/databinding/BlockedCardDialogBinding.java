/*
 * Binds the blocked_card_dialog layout, a LinearLayout holding two MaterialButtons and two
 * TextViews, to typed fields. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up the four children in a fixed order and throws on the first one it cannot
 * find.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.shopapp.R;

public final class BlockedCardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton call;

  @NonNull
  public final TextView content;

  @NonNull
  public final MaterialButton message;

  @NonNull
  public final TextView title;

  private BlockedCardDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton call,
      @NonNull TextView content, @NonNull MaterialButton message, @NonNull TextView title) {
    this.rootView = rootView;
    this.call = call;
    this.content = content;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockedCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockedCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the returned view as the layout root. When attachToParent is true, the root
    // is added to parent, which then must be non-null.
    View root = inflater.inflate(R.layout.blocked_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockedCardDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups run in the order call, content, message, title. If both content and title are
    // missing, only content appears in the exception.
    missingId: {
      id = R.id.call;
      MaterialButton call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialButton message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root; a view of any other class fails this
      // cast.
      return new BlockedCardDialogBinding((LinearLayout) rootView, call, content, message, title);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
