/*
 * Wraps the inflated barcode_activity layout so callers reach its eleven child views through typed
 * final fields instead of repeated lookups. Callers get an instance from either inflate overload,
 * which inflates the layout and hands its root to bind, or by calling bind directly on a view that
 * is already inflated. The constructor is private, so these static methods are the only way in.
 * bind resolves every field up front, so once a binding exists each field is non-null and belongs
 * to the same view tree that getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.VerticalTextView;

public final class BarcodeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final MaterialCardView barcodeCard;

  @NonNull
  public final VerticalTextView barcodeNumber;

  @NonNull
  public final TextView bonuses;

  @NonNull
  public final LinearLayout bonusesContainer;

  @NonNull
  public final TextView bonusesLabel;

  @NonNull
  public final ShapeableImageView cardBack;

  @NonNull
  public final VerticalTextView cardHint;

  @NonNull
  public final ImageView close;

  @NonNull
  public final VerticalTextView userName;

  @NonNull
  public final VerticalTextView userPhone;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument here is ever null.
   */
  private BarcodeActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barcode,
      @NonNull MaterialCardView barcodeCard, @NonNull VerticalTextView barcodeNumber,
      @NonNull TextView bonuses, @NonNull LinearLayout bonusesContainer,
      @NonNull TextView bonusesLabel, @NonNull ShapeableImageView cardBack,
      @NonNull VerticalTextView cardHint, @NonNull ImageView close,
      @NonNull VerticalTextView userName, @NonNull VerticalTextView userPhone) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.barcodeCard = barcodeCard;
    this.barcodeNumber = barcodeNumber;
    this.bonuses = bonuses;
    this.bonusesContainer = bonusesContainer;
    this.bonusesLabel = bonusesLabel;
    this.cardBack = cardBack;
    this.cardHint = cardHint;
    this.close = close;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a constant false lets the inflater build layout params from parent
    // without attaching, so the returned view is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.barcode_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because this call would throw on a
      // null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each successful lookup falls through to the next one. Any null jumps out of this block, past
    // the return, to the code that builds the exception, with id still holding the identifier that
    // failed.
    missingId: {
      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcodeCard;
      MaterialCardView barcodeCard = ViewBindings.findChildViewById(rootView, id);
      if (barcodeCard == null) {
        break missingId;
      }

      id = R.id.barcodeNumber;
      VerticalTextView barcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumber == null) {
        break missingId;
      }

      id = R.id.bonuses;
      TextView bonuses = ViewBindings.findChildViewById(rootView, id);
      if (bonuses == null) {
        break missingId;
      }

      id = R.id.bonusesContainer;
      LinearLayout bonusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusesContainer == null) {
        break missingId;
      }

      id = R.id.bonusesLabel;
      TextView bonusesLabel = ViewBindings.findChildViewById(rootView, id);
      if (bonusesLabel == null) {
        break missingId;
      }

      id = R.id.cardBack;
      ShapeableImageView cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.cardHint;
      VerticalTextView cardHint = ViewBindings.findChildViewById(rootView, id);
      if (cardHint == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.userName;
      VerticalTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhone;
      VerticalTextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout, for example when
      // bind is called on a child view instead of the layout's root.
      return new BarcodeActivityBinding((ConstraintLayout) rootView, barcode, barcodeCard,
          barcodeNumber, bonuses, bonusesContainer, bonusesLabel, cardBack, cardHint, close,
          userName, userPhone);
    }
    // getResourceName turns the numeric id into its resource name. If close is the first view
    // missing, id equals R.id.close, and the message ends with that name instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
