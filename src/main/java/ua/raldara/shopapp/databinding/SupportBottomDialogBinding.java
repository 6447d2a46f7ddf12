/*
 * Binds the support bottom dialog, a ConstraintLayout root with a call row and four text views, to
 * typed fields. Both inflate overloads end in bind, which resolves each child by id in a fixed
 * order. It returns a holder only when all five are present; otherwise it throws, naming the first
 * missing id.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class SupportBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView schedule;

  @NonNull
  public final TextView title;

  private SupportBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout callLayout, @NonNull TextView notice, @NonNull TextView phoneNumber,
      @NonNull TextView schedule, @NonNull TextView title) {
    this.rootView = rootView;
    this.callLayout = callLayout;
    this.notice = notice;
    this.phoneNumber = phoneNumber;
    this.schedule = schedule;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned because attachToRoot is false. Attaching afterwards
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.support_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportBottomDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // break skips the constructor call and lands after the block with id holding the failed
    // lookup, so the exception names that view. For example, it names
    // ua.raldara.shopapp:id/phoneNumber when callLayout and notice were found but phoneNumber was
    // not.
    missingId: {
      id = R.id.callLayout;
      // The LinearLayout type is taken from the variable, so a view with this id of another class
      // throws ClassCastException at the assignment.
      LinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SupportBottomDialogBinding((ConstraintLayout) rootView, callLayout, notice,
          phoneNumber, schedule, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
