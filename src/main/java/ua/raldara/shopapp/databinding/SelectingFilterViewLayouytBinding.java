/*
 * Binds the filter row layout R.layout.selecting_filter_view_layouyt. inflate builds the tree and
 * passes its root to bind. bind finds six required children, one of them the app's
 * CircleCounterView, and keeps them with the LinearLayout root in final fields. Binding stops at
 * the first absent id and throws with that id's resource name.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.CircleCounterView;

public final class SelectingFilterViewLayouytBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final CircleCounterView circleCounter;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final TextView selected;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalCounter;

  private SelectingFilterViewLayouytBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull CircleCounterView circleCounter,
      @NonNull ImageView clearBtn, @NonNull TextView selected, @NonNull TextView title,
      @NonNull TextView totalCounter) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.circleCounter = circleCounter;
    this.clearBtn = clearBtn;
    this.selected = selected;
    this.title = title;
    this.totalCounter = totalCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectingFilterViewLayouytBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attach. The caller adds getRoot() to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectingFilterViewLayouytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root rather than parent. The addView
    // that follows needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.selecting_filter_view_layouyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectingFilterViewLayouytBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search so that after a break it names the missing view. For example, a
    // layout without clearBtn fails naming clearBtn even though arrow and circleCounter were
    // found.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.circleCounter;
      // The lookup's result is cast to CircleCounterView on assignment. A view of another class
      // under this id throws ClassCastException here rather than yielding null.
      CircleCounterView circleCounter = ViewBindings.findChildViewById(rootView, id);
      if (circleCounter == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.selected;
      TextView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalCounter;
      TextView totalCounter = ViewBindings.findChildViewById(rootView, id);
      if (totalCounter == null) {
        break missingId;
      }

      return new SelectingFilterViewLayouytBinding((LinearLayout) rootView, arrow, circleCounter,
          clearBtn, selected, title, totalCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
