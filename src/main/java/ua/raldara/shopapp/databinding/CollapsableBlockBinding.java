/*
 * Wraps the five views that a collapsible block adds to its host, so the host can reach its
 * container, label, toggle and footer views by field. Unlike a normal layout, this one must be
 * inflated into an existing parent: the inflater appends the merged children to it, and bind then
 * searches that same parent. The parent therefore doubles as the root, and every field refers to a
 * view inside it.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

/**
 * Binding for the merge layout collapsable_block, whose children are inflated straight into the
 * parent (a CollapsableView), so the binding's root is the parent itself.
 */
public final class CollapsableBlockBinding implements ViewBinding {
  /**
   * Holds the host passed to inflate or bind, typed as a plain View because a merge layout has no
   * root element of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView footerArrow;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView toggleIcon;

  private CollapsableBlockBinding(@NonNull View rootView, @NonNull FrameLayout container,
      @NonNull TextView footer, @NonNull ImageView footerArrow, @NonNull TextView label,
      @NonNull ImageView toggleIcon) {
    this.rootView = rootView;
    this.container = container;
    this.footer = footer;
    this.footerArrow = footerArrow;
    this.label = label;
    this.toggleIcon = toggleIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsableBlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is a <merge>: its children go straight into the parent, which therefore must
    // not be null and becomes the binding's root.
    if (parent == null) {
      // The @NonNull annotation is not checked at run time, so this explicit check gives a named
      // failure before the inflater touches the parent.
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, the only mode a merge layout accepts,
    // which is also why no inflate(inflater) overload exists.
    inflater.inflate(R.layout.collapsable_block, parent);
    // bind gets the parent itself, since the merged children now live directly inside it.
    return bind(parent);
  }

  @NonNull
  public static CollapsableBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.container;
      // The search covers the whole parent, including any views it held before inflation, so an
      // existing child with one of these ids could be picked up instead.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footerArrow;
      ImageView footerArrow = ViewBindings.findChildViewById(rootView, id);
      if (footerArrow == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.toggleIcon;
      ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      // No cast is needed here, because the root is kept as the View it was given, so any
      // ViewGroup host works.
      return new CollapsableBlockBinding(rootView, container, footer, footerArrow, label,
          toggleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
