/*
 * Gives the review screen typed handles on its toolbar, text field, like and dislike buttons and
 * submit button. The screen calls inflate, and that path always ends in bind. bind resolves each
 * child by id once and wraps them with the root, so the screen then works through these fields
 * instead of further lookups. The binding holds references to every one of these views for as long
 * as the binding itself is kept.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import ua.raldara.shopapp.R;

/**
 * Holds the views of the create review screen (create_review_fragment).
 */
public final class CreateReviewFragmentBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton createReviewButton;

  @NonNull
  public final ImageButton dislike;

  @NonNull
  public final ImageButton like;

  @NonNull
  public final EditText reviewText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private: only bind creates instances, after confirming all five views exist.
   */
  private CreateReviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton createReviewButton, @NonNull ImageButton dislike,
      @NonNull ImageButton like, @NonNull EditText reviewText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.createReviewButton = createReviewButton;
    this.dislike = dislike;
    this.like = like;
    this.reviewText = reviewText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params; adding happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.create_review_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateReviewFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // A break from any check below jumps past the return to the throw, carrying the id of the view
    // that was not found.
    missingId: {
      id = R.id.createReviewButton;
      // findChildViewById returns a generic type, so a view with this id but another class fails
      // with ClassCastException at this assignment rather than giving null.
      MaterialButton createReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (createReviewButton == null) {
        break missingId;
      }

      id = R.id.dislike;
      ImageButton dislike = ViewBindings.findChildViewById(rootView, id);
      if (dislike == null) {
        break missingId;
      }

      id = R.id.like;
      ImageButton like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.reviewText;
      EditText reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Lookups go in alphabetical id order, so with like and toolbar both missing the message
      // names like; the cast needs a LinearLayout root.
      return new CreateReviewFragmentBinding((LinearLayout) rootView, createReviewButton, dislike,
          like, reviewText, toolbar);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
