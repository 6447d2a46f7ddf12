/*
 * Binds the bonuses_top_block layout, a LinearLayout root exposing thirteen looked-up children,
 * and the root itself under a second field name. The fields cover amount, barcode, card number,
 * phone, name, error text, separate blocked and not-blocked containers, a close button and a
 * shimmer skeleton. The binding only holds references and never changes visibility or content.
 * inflate hands the root to bind, which resolves the fields in declaration order and throws,
 * naming the first missing id, if any child is absent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ua.raldara.shopapp.R;

public final class BonusesTopBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusTopAmount;

  @NonNull
  public final ImageView bonusTopBarcode;

  /**
   * Same object as rootView; code that changes this field's visibility or padding changes the
   * whole block.
   */
  @NonNull
  public final LinearLayout bonusTopBlock;

  @NonNull
  public final LinearLayout bonusTopBlockedBlock;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this id, and callers get only
   * the View API.
   */
  @NonNull
  public final View bonusTopBotGap;

  @NonNull
  public final TextView bonusTopCardNumber;

  @NonNull
  public final CardView bonusTopContent;

  @NonNull
  public final TextView bonusTopErrorMessage;

  @NonNull
  public final LinearLayout bonusTopNotBlockedBlock;

  @NonNull
  public final TextView bonusTopPhone;

  @NonNull
  public final TextView bonusTopUserName;

  @NonNull
  public final TextView bonusesTopCardTitle;

  @NonNull
  public final ImageView bonusesTopCloseBtn;

  /**
   * ShimmerFrameLayout from the Facebook shimmer library; this binding neither starts nor stops
   * its animation.
   */
  @NonNull
  public final ShimmerFrameLayout bonusesTopSkeleton;

  /**
   * Parameter order must match the call in bind. Several arguments share the types TextView or
   * LinearLayout, so swapping two of them would still compile but would wire fields to the wrong
   * views.
   */
  private BonusesTopBlockBinding(@NonNull LinearLayout rootView, @NonNull TextView bonusTopAmount,
      @NonNull ImageView bonusTopBarcode, @NonNull LinearLayout bonusTopBlock,
      @NonNull LinearLayout bonusTopBlockedBlock, @NonNull View bonusTopBotGap,
      @NonNull TextView bonusTopCardNumber, @NonNull CardView bonusTopContent,
      @NonNull TextView bonusTopErrorMessage, @NonNull LinearLayout bonusTopNotBlockedBlock,
      @NonNull TextView bonusTopPhone, @NonNull TextView bonusTopUserName,
      @NonNull TextView bonusesTopCardTitle, @NonNull ImageView bonusesTopCloseBtn,
      @NonNull ShimmerFrameLayout bonusesTopSkeleton) {
    this.rootView = rootView;
    this.bonusTopAmount = bonusTopAmount;
    this.bonusTopBarcode = bonusTopBarcode;
    this.bonusTopBlock = bonusTopBlock;
    this.bonusTopBlockedBlock = bonusTopBlockedBlock;
    this.bonusTopBotGap = bonusTopBotGap;
    this.bonusTopCardNumber = bonusTopCardNumber;
    this.bonusTopContent = bonusTopContent;
    this.bonusTopErrorMessage = bonusTopErrorMessage;
    this.bonusTopNotBlockedBlock = bonusTopNotBlockedBlock;
    this.bonusTopPhone = bonusTopPhone;
    this.bonusTopUserName = bonusTopUserName;
    this.bonusesTopCardTitle = bonusesTopCardTitle;
    this.bonusesTopCloseBtn = bonusesTopCloseBtn;
    this.bonusesTopSkeleton = bonusesTopSkeleton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusesTopBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusesTopBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned root is the layout's own LinearLayout, then
    // attaches by hand if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bonuses_top_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusesTopBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Looks up the children in field order. A missing bonusTopAmount is reported before any other
    // missing view, even if later ones are absent too.
    missingId: {
      id = R.id.bonusTopAmount;
      TextView bonusTopAmount = ViewBindings.findChildViewById(rootView, id);
      if (bonusTopAmount == null) {
        break missingId;
      }

      id = R.id.bonusTopBarcode;
      ImageView bonusTopBarcode = ViewBindings.findChildViewById(rootView, id);
      if (bonusTopBarcode == null) {
        break missingId;
      }

      // The root itself serves as bonusTopBlock, so it is taken by cast instead of by a lookup,
      // which searches only below rootView. This step sets no id and cannot trigger the
      // missing-view path; a non-LinearLayout root throws ClassCastException here instead.
      LinearLayout bonusTopBlock = (LinearLayout) rootView;

      id = R.id.bonusTopBlockedBlock;
      LinearLayout bonusTopBlockedBlock = ViewBindings.findChildViewById(rootView, id);
      if (bonusTopBlockedBlock == null) {
        break missingId;
      }

      id = R.id.bonusTopBotGap;
      View bonusTopBotGap = ViewBindings.findChildViewById(rootView, id);
      if (bonusTopBotGap == null) {
        break missingId;
      }

      id = R.id.bonusTopCardNumber;
      TextView bonusTopCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (bonusTopCardNumber == null) {
        break missingId;
      }

      id = R.id.bonusTopContent;
      CardView bonusTopContent = ViewBindings.findChildViewById(rootView, id);
      if (bonusTopContent == null) {
        break missingId;
      }

      id = R.id.bonusTopErrorMessage;
      TextView bonusTopErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (bonusTopErrorMessage == null) {
        break missingId;
      }

      id = R.id.bonusTopNotBlockedBlock;
      LinearLayout bonusTopNotBlockedBlock = ViewBindings.findChildViewById(rootView, id);
      if (bonusTopNotBlockedBlock == null) {
        break missingId;
      }

      id = R.id.bonusTopPhone;
      TextView bonusTopPhone = ViewBindings.findChildViewById(rootView, id);
      if (bonusTopPhone == null) {
        break missingId;
      }

      id = R.id.bonusTopUserName;
      TextView bonusTopUserName = ViewBindings.findChildViewById(rootView, id);
      if (bonusTopUserName == null) {
        break missingId;
      }

      id = R.id.bonusesTopCardTitle;
      TextView bonusesTopCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTopCardTitle == null) {
        break missingId;
      }

      id = R.id.bonusesTopCloseBtn;
      ImageView bonusesTopCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTopCloseBtn == null) {
        break missingId;
      }

      id = R.id.bonusesTopSkeleton;
      ShimmerFrameLayout bonusesTopSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTopSkeleton == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as bonusTopBlock, after the same cast.
      return new BonusesTopBlockBinding((LinearLayout) rootView, bonusTopAmount, bonusTopBarcode,
          bonusTopBlock, bonusTopBlockedBlock, bonusTopBotGap, bonusTopCardNumber, bonusTopContent,
          bonusTopErrorMessage, bonusTopNotBlockedBlock, bonusTopPhone, bonusTopUserName,
          bonusesTopCardTitle, bonusesTopCloseBtn, bonusesTopSkeleton);
    }
    // Runs only after a break, and builds the message from whichever id was last assigned before
    // that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
