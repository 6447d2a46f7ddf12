/*
 * Wraps a sales-rules list row whose ConstraintLayout root holds a marker image, a linear progress
 * indicator and a title, and gives typed access to them. Callers either inflate the layout, which
 * ends in bind, or call bind on a root that is already inflated. bind resolves every child by id
 * and throws a NullPointerException with the missing id's resource name rather than return a
 * partial binding. All fields are final and set once in the private constructor, so a binding
 * keeps pointing at the same view tree.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ua.raldara.shopapp.R;

public final class SalesRulesItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the layout's top element must be a
   * ConstraintLayout or the cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView title;

  private SalesRulesItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView marker,
      @NonNull LinearProgressIndicator progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.marker = marker;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesRulesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesRulesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // left to addView below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.sales_rules_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesRulesItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the view that was not found;
    // the method returns only when all three views are found.
    missingId: {
      id = R.id.marker;
      ImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SalesRulesItemBinding((ConstraintLayout) rootView, marker, progress, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
