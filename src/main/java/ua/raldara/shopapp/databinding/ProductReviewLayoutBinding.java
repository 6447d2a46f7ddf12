/*
 * Binds the product review layout, a ConstraintLayout showing a reviewer name, date, rating bar,
 * rating-state image, content text, a divider and a showHide container with readMore and hideMore
 * labels. inflate produces the view tree and hands the root to bind. bind resolves nine children
 * and returns them as final public fields. Callers get either a holder whose every field is
 * non-null or a NullPointerException naming the first missing id.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class ProductReviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  /**
   * Typed only as View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View dividerReviewsAll;

  @NonNull
  public final TextView hideMore;

  @NonNull
  public final TextView name;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final ImageView ratingState;

  @NonNull
  public final TextView readMore;

  @NonNull
  public final LinearLayoutCompat showHide;

  private ProductReviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull TextView date, @NonNull View dividerReviewsAll,
      @NonNull TextView hideMore, @NonNull TextView name, @NonNull RatingBar rating,
      @NonNull ImageView ratingState, @NonNull TextView readMore,
      @NonNull LinearLayoutCompat showHide) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.dividerReviewsAll = dividerReviewsAll;
    this.hideMore = hideMore;
    this.name = name;
    this.rating = rating;
    this.ratingState = ratingState;
    this.readMore = readMore;
    this.showHide = showHide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Returning the inflated root instead of the parent
    // keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.product_review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and stop at the first null. If both date and rating were
    // missing, only date would be reported.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dividerReviewsAll;
      // This lookup accepts a plain View, so the divider's actual widget type is never checked.
      View dividerReviewsAll = ViewBindings.findChildViewById(rootView, id);
      if (dividerReviewsAll == null) {
        break missingId;
      }

      id = R.id.hideMore;
      TextView hideMore = ViewBindings.findChildViewById(rootView, id);
      if (hideMore == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingState;
      ImageView ratingState = ViewBindings.findChildViewById(rootView, id);
      if (ratingState == null) {
        break missingId;
      }

      id = R.id.readMore;
      TextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.showHide;
      LinearLayoutCompat showHide = ViewBindings.findChildViewById(rootView, id);
      if (showHide == null) {
        break missingId;
      }

      // All nine lookups succeeded by this point. The root must still be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ProductReviewLayoutBinding((ConstraintLayout) rootView, content, date,
          dividerReviewsAll, hideMore, name, rating, ratingState, readMore, showHide);
    }
    // The numeric id is turned back into its resource name, so the message names the view, such as
    // id/readMore, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
