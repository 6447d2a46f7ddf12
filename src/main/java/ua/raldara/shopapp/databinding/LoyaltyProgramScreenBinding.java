/*
 * Maps the loyalty_program_screen layout to typed fields under a RelativeLayout root: a toolbar,
 * headers, several bonus and points TextViews, and the frame, linear and constraint containers
 * around them. Every instance comes from bind, called directly or through inflate. bind checks
 * thirteen ids in turn and returns only when all of them are present. The fields are public and
 * final, so screen code reads them directly and cannot reassign them.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.shopapp.R;

public final class LoyaltyProgramScreenBinding implements ViewBinding {
  /**
   * The root is private and is reached through getRoot, which returns it typed as RelativeLayout
   * rather than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bonusCalculation;

  @NonNull
  public final TextView bonusConversion;

  @NonNull
  public final TextView bonusConversionHint;

  @NonNull
  public final TextView bonusHistory;

  @NonNull
  public final TextView bonusProgramHeader;

  @NonNull
  public final TextView bonusProgramHeader2;

  @NonNull
  public final TextView bonuses;

  @NonNull
  public final ConstraintLayout bonusesCards;

  @NonNull
  public final FrameLayout bonusesContainer;

  @NonNull
  public final LinearLayout bonusesLayout;

  @NonNull
  public final TextView points;

  @NonNull
  public final FrameLayout pointsLayout;

  @NonNull
  public final MaterialToolbar screenHeader;

  /**
   * Private so that instances come only from bind, which passes in only views it has found.
   */
  private LoyaltyProgramScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bonusCalculation, @NonNull TextView bonusConversion,
      @NonNull TextView bonusConversionHint, @NonNull TextView bonusHistory,
      @NonNull TextView bonusProgramHeader, @NonNull TextView bonusProgramHeader2,
      @NonNull TextView bonuses, @NonNull ConstraintLayout bonusesCards,
      @NonNull FrameLayout bonusesContainer, @NonNull LinearLayout bonusesLayout,
      @NonNull TextView points, @NonNull FrameLayout pointsLayout,
      @NonNull MaterialToolbar screenHeader) {
    this.rootView = rootView;
    this.bonusCalculation = bonusCalculation;
    this.bonusConversion = bonusConversion;
    this.bonusConversionHint = bonusConversionHint;
    this.bonusHistory = bonusHistory;
    this.bonusProgramHeader = bonusProgramHeader;
    this.bonusProgramHeader2 = bonusProgramHeader2;
    this.bonuses = bonuses;
    this.bonusesCards = bonusesCards;
    this.bonusesContainer = bonusesContainer;
    this.bonusesLayout = bonusesLayout;
    this.points = points;
    this.pointsLayout = pointsLayout;
    this.screenHeader = screenHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyProgramScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyProgramScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but attachToRoot false, so it returns the
    // inflated root; with true it would return the parent instead, and bind would then work on the
    // wrong view.
    View root = inflater.inflate(R.layout.loyalty_program_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyProgramScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so on a break id still holds the one that
      // failed; e.g. if bonusHistory is absent, id equals R.id.bonusHistory and the nine later
      // lookups never run.
      id = R.id.bonusCalculation;
      TextView bonusCalculation = ViewBindings.findChildViewById(rootView, id);
      if (bonusCalculation == null) {
        break missingId;
      }

      id = R.id.bonusConversion;
      TextView bonusConversion = ViewBindings.findChildViewById(rootView, id);
      if (bonusConversion == null) {
        break missingId;
      }

      id = R.id.bonusConversionHint;
      TextView bonusConversionHint = ViewBindings.findChildViewById(rootView, id);
      if (bonusConversionHint == null) {
        break missingId;
      }

      id = R.id.bonusHistory;
      TextView bonusHistory = ViewBindings.findChildViewById(rootView, id);
      if (bonusHistory == null) {
        break missingId;
      }

      id = R.id.bonusProgramHeader;
      TextView bonusProgramHeader = ViewBindings.findChildViewById(rootView, id);
      if (bonusProgramHeader == null) {
        break missingId;
      }

      id = R.id.bonusProgramHeader2;
      TextView bonusProgramHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (bonusProgramHeader2 == null) {
        break missingId;
      }

      id = R.id.bonuses;
      TextView bonuses = ViewBindings.findChildViewById(rootView, id);
      if (bonuses == null) {
        break missingId;
      }

      id = R.id.bonusesCards;
      ConstraintLayout bonusesCards = ViewBindings.findChildViewById(rootView, id);
      if (bonusesCards == null) {
        break missingId;
      }

      id = R.id.bonusesContainer;
      FrameLayout bonusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusesContainer == null) {
        break missingId;
      }

      id = R.id.bonusesLayout;
      LinearLayout bonusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusesLayout == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointsLayout;
      FrameLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.screenHeader;
      MaterialToolbar screenHeader = ViewBindings.findChildViewById(rootView, id);
      if (screenHeader == null) {
        break missingId;
      }

      // The cast is unchecked; a root that is not a RelativeLayout throws ClassCastException here,
      // after all thirteen lookups pass.
      return new LoyaltyProgramScreenBinding((RelativeLayout) rootView, bonusCalculation,
          bonusConversion, bonusConversionHint, bonusHistory, bonusProgramHeader,
          bonusProgramHeader2, bonuses, bonusesCards, bonusesContainer, bonusesLayout, points,
          pointsLayout, screenHeader);
    }
    // Only reached through a break, so id always names a view that was looked up and not found;
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
