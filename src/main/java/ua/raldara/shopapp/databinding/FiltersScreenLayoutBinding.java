/*
 * Inflates filters_screen_layout and holds typed references to its RelativeLayout root, ten child
 * views and one nested binding, progress. bind looks each child up by id in a fixed order. The
 * view found for progress is handed to FullScreenProgressLayoutBinding.bind, and the resulting
 * binding, not the raw view, is stored in the field. An instance is built only after every lookup
 * succeeds; otherwise bind throws naming the first id it did not find.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.CircleCounterView;

public final class FiltersScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout acceptFilterBtn;

  @NonNull
  public final LinearLayout aggregationsContainer;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RelativeLayout bottomContent;

  @NonNull
  public final TextView btnCounter;

  /**
   * circleCounterView and counter are both CircleCounterView fields, but they are bound from
   * different ids and so refer to separate views.
   */
  @NonNull
  public final CircleCounterView circleCounterView;

  @NonNull
  public final TextView clearFilterBtn;

  @NonNull
  public final CircleCounterView counter;

  @NonNull
  public final RelativeLayout header;

  /**
   * Holds a binding, not a View; the view found under R.id.progress is reached through
   * progress.getRoot().
   */
  @NonNull
  public final FullScreenProgressLayoutBinding progress;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FiltersScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout acceptFilterBtn, @NonNull LinearLayout aggregationsContainer,
      @NonNull ImageView backArrow, @NonNull RelativeLayout bottomContent,
      @NonNull TextView btnCounter, @NonNull CircleCounterView circleCounterView,
      @NonNull TextView clearFilterBtn, @NonNull CircleCounterView counter,
      @NonNull RelativeLayout header, @NonNull FullScreenProgressLayoutBinding progress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.acceptFilterBtn = acceptFilterBtn;
    this.aggregationsContainer = aggregationsContainer;
    this.backArrow = backArrow;
    this.bottomContent = bottomContent;
    this.btnCounter = btnCounter;
    this.circleCounterView = circleCounterView;
    this.clearFilterBtn = clearFilterBtn;
    this.counter = counter;
    this.header = header;
    this.progress = progress;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, for the caller to add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the inflated root. Attaching by hand follows and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filters_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersScreenLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // When a break happens, id holds the id of the lookup in progress, and the throw after the
    // block reports it. The order matters for the message: a tree lacking both header and title
    // reports header.
    missingId: {
      id = R.id.acceptFilterBtn;
      RelativeLayout acceptFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptFilterBtn == null) {
        break missingId;
      }

      id = R.id.aggregationsContainer;
      LinearLayout aggregationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (aggregationsContainer == null) {
        break missingId;
      }

      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.bottomContent;
      RelativeLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.btnCounter;
      TextView btnCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnCounter == null) {
        break missingId;
      }

      id = R.id.circleCounterView;
      CircleCounterView circleCounterView = ViewBindings.findChildViewById(rootView, id);
      if (circleCounterView == null) {
        break missingId;
      }

      id = R.id.clearFilterBtn;
      TextView clearFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterBtn == null) {
        break missingId;
      }

      id = R.id.counter;
      CircleCounterView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View because its typed wrapper is built on the next step.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested bind casts this view to FrameLayout, so a progress view of another type throws
      // ClassCastException here instead of the missing-view error. title is checked only after
      // this succeeds.
      FullScreenProgressLayoutBinding binding_progress = FullScreenProgressLayoutBinding.bind(progress);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails.
      return new FiltersScreenLayoutBinding((RelativeLayout) rootView, acceptFilterBtn,
          aggregationsContainer, backArrow, bottomContent, btnCounter, circleCounterView,
          clearFilterBtn, counter, header, binding_progress, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
