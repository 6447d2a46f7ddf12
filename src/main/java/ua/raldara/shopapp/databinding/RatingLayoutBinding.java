/*
 * Binds the rating layout, a ConstraintLayout holding a RatingBar, an ImageView and three text
 * views for counts and a percentage. inflate builds the tree and hands it to bind; bind checks all
 * five children before calling the private constructor, so no binding exists with a child missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class RatingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final TextView ratingPercent;

  @NonNull
  public final ImageView ratingState;

  @NonNull
  public final TextView reviewsCount;

  /**
   * Private so that only bind creates instances, and only once each argument has been found
   * non-null.
   */
  private RatingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RatingBar rating,
      @NonNull TextView ratingCount, @NonNull TextView ratingPercent,
      @NonNull ImageView ratingState, @NonNull TextView reviewsCount) {
    this.rootView = rootView;
    this.rating = rating;
    this.ratingCount = ratingCount;
    this.ratingPercent = ratingPercent;
    this.ratingState = ratingState;
    this.reviewsCount = reviewsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path; id is updated before each
    // lookup, so at the break it tells which one failed.
    missingId: {
      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingCount;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.ratingPercent;
      TextView ratingPercent = ViewBindings.findChildViewById(rootView, id);
      if (ratingPercent == null) {
        break missingId;
      }

      id = R.id.ratingState;
      ImageView ratingState = ViewBindings.findChildViewById(rootView, id);
      if (ratingState == null) {
        break missingId;
      }

      // reviewsCount is the last check; e.g. with the other four present and this one absent, the
      // exception names the reviewsCount resource.
      id = R.id.reviewsCount;
      TextView reviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching getRoot's return type; a root of another
      // class fails here.
      return new RatingLayoutBinding((ConstraintLayout) rootView, rating, ratingCount,
          ratingPercent, ratingState, reviewsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
