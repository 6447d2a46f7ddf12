/*
 * Wraps the product screen layout so a caller gets typed references to its views through one
 * object instead of looking each one up. Both inflate overloads inflate R.layout.product_fragment
 * and end in bind, and bind can also be handed a tree that was already inflated. bind looks up
 * each view by id in a fixed order and binds the two included sub-layouts through their own
 * binding classes. Only when every lookup succeeds does it pass the results to the private
 * constructor. Otherwise it returns nothing and throws a NullPointerException naming the first id
 * it could not find.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.CollapsableView;
import ua.raldara.shopapp.view.DrawableIndicator;
import ua.raldara.shopapp.view.ProductPurchaseButtonView;

/**
 * Every public field is final and non-null once built, because bind is the only way to create an
 * instance and it will not build one while any listed view is missing. All fields point into the
 * single view tree given to bind, so inflating a new tree needs a new binding.
 */
public final class ProductFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addReview;

  @NonNull
  public final CollapsableView attributesBlock;

  @NonNull
  public final ProductPurchaseButtonView cartButton;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final TextView delivery;

  @NonNull
  public final CollapsableView descriptionBlock;

  @NonNull
  public final View dividerAttributes;

  @NonNull
  public final View dividerDelivery;

  @NonNull
  public final View dividerDescription;

  @NonNull
  public final MaterialButton favorites;

  @NonNull
  public final RecyclerView firstLevelVariants;

  @NonNull
  public final FrameLayout fullscreenContainer;

  @NonNull
  public final ViewPager2 images;

  @NonNull
  public final MaterialCardView imagesContainer;

  @NonNull
  public final DrawableIndicator imagesIndicator;

  @NonNull
  public final RecyclerView labels;

  @NonNull
  public final ImageButton likeBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialButton noReviewButton;

  @NonNull
  public final ImageView noReviewIcon;

  @NonNull
  public final TextView noReviewTitle;

  @NonNull
  public final Group noReviewsGroup;

  /**
   * Not a view but the binding of an included layout. bind builds it with
   * FullScreenProgressLayoutBinding.bind from the view found under R.id.progress, and its own
   * fields reach the views inside that include.
   */
  @NonNull
  public final FullScreenProgressLayoutBinding progress;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final TextView ratingPercent;

  @NonNull
  public final ImageView ratingState;

  @NonNull
  public final ConstraintLayout review;

  @NonNull
  public final MaterialButton reviewButton;

  @NonNull
  public final RecyclerView reviews;

  @NonNull
  public final MaterialButton reviewsAll;

  /**
   * Barrier and Group are ConstraintLayout helpers that position or toggle other views rather than
   * draw content. bind still requires them by id like any other view.
   */
  @NonNull
  public final Barrier reviewsBarrier;

  @NonNull
  public final TextView reviewsLabel;

  @NonNull
  public final View reviewsTopDivider;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final RecyclerView secondLevelVariants;

  @NonNull
  public final RecyclerView similarProducts;

  @NonNull
  public final TextView similarProductsLabel;

  @NonNull
  public final FrameLayout skeleton;

  /**
   * Same arrangement as progress: the binding of the include found under R.id.skeletonLayout. It
   * is a separate id from the skeleton FrameLayout field above.
   */
  @NonNull
  public final SkeletonProductScreenBinding skeletonLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView videoButton;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument order
   * in bind exactly. Many parameters share a type (TextView, RecyclerView, MaterialButton, View),
   * so a swapped pair would still compile and would quietly put one view in another's field.
   */
  private ProductFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addReview, @NonNull CollapsableView attributesBlock,
      @NonNull ProductPurchaseButtonView cartButton, @NonNull TextView code,
      @NonNull TextView codeLabel, @NonNull TextView delivery,
      @NonNull CollapsableView descriptionBlock, @NonNull View dividerAttributes,
      @NonNull View dividerDelivery, @NonNull View dividerDescription,
      @NonNull MaterialButton favorites, @NonNull RecyclerView firstLevelVariants,
      @NonNull FrameLayout fullscreenContainer, @NonNull ViewPager2 images,
      @NonNull MaterialCardView imagesContainer, @NonNull DrawableIndicator imagesIndicator,
      @NonNull RecyclerView labels, @NonNull ImageButton likeBtn, @NonNull TextView name,
      @NonNull MaterialButton noReviewButton, @NonNull ImageView noReviewIcon,
      @NonNull TextView noReviewTitle, @NonNull Group noReviewsGroup,
      @NonNull FullScreenProgressLayoutBinding progress, @NonNull RatingBar rating,
      @NonNull LinearLayout ratingContainer, @NonNull TextView ratingCount,
      @NonNull TextView ratingPercent, @NonNull ImageView ratingState,
      @NonNull ConstraintLayout review, @NonNull MaterialButton reviewButton,
      @NonNull RecyclerView reviews, @NonNull MaterialButton reviewsAll,
      @NonNull Barrier reviewsBarrier, @NonNull TextView reviewsLabel,
      @NonNull View reviewsTopDivider, @NonNull NestedScrollView scrollContainer,
      @NonNull RecyclerView secondLevelVariants, @NonNull RecyclerView similarProducts,
      @NonNull TextView similarProductsLabel, @NonNull FrameLayout skeleton,
      @NonNull SkeletonProductScreenBinding skeletonLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView videoButton) {
    // Plain assignments with no checks of their own; the non-null guarantee comes from bind having
    // tested each value before calling here.
    this.rootView = rootView;
    this.addReview = addReview;
    this.attributesBlock = attributesBlock;
    this.cartButton = cartButton;
    this.code = code;
    this.codeLabel = codeLabel;
    this.delivery = delivery;
    this.descriptionBlock = descriptionBlock;
    this.dividerAttributes = dividerAttributes;
    this.dividerDelivery = dividerDelivery;
    this.dividerDescription = dividerDescription;
    this.favorites = favorites;
    this.firstLevelVariants = firstLevelVariants;
    this.fullscreenContainer = fullscreenContainer;
    this.images = images;
    this.imagesContainer = imagesContainer;
    this.imagesIndicator = imagesIndicator;
    this.labels = labels;
    this.likeBtn = likeBtn;
    this.name = name;
    this.noReviewButton = noReviewButton;
    this.noReviewIcon = noReviewIcon;
    this.noReviewTitle = noReviewTitle;
    this.noReviewsGroup = noReviewsGroup;
    this.progress = progress;
    this.rating = rating;
    this.ratingContainer = ratingContainer;
    this.ratingCount = ratingCount;
    this.ratingPercent = ratingPercent;
    this.ratingState = ratingState;
    this.review = review;
    this.reviewButton = reviewButton;
    this.reviews = reviews;
    this.reviewsAll = reviewsAll;
    this.reviewsBarrier = reviewsBarrier;
    this.reviewsLabel = reviewsLabel;
    this.reviewsTopDivider = reviewsTopDivider;
    this.scrollContainer = scrollContainer;
    this.secondLevelVariants = secondLevelVariants;
    this.similarProducts = similarProducts;
    this.similarProductsLabel = similarProductsLabel;
    this.skeleton = skeleton;
    this.skeletonLayout = skeletonLayout;
    this.toolbar = toolbar;
    this.videoButton = videoButton;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers receive the root as a
   * ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form for when there is no parent: it inflates with a null parent and no attaching. With no
   * parent, LayoutInflater has nothing to generate LayoutParams from, so the root's layout
   * attributes from the XML are not applied.
   */
  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. The parent is
    // then used only to generate the root's LayoutParams. This also makes inflate return the
    // inflated root, where attaching would return the parent instead.
    View root = inflater.inflate(R.layout.product_fragment, parent, false);
    // Attaching is done by hand after inflating. parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view, including one inflated elsewhere. Lookups run in the order below, and
   * each one sets id before searching, so after a break id holds the view that was not found.
   * Views later in the order are never checked, so at most one missing id is reported. Example: if
   * codeLabel and name were both absent, the break at codeLabel comes first and only codeLabel is
   * named.
   */
  @NonNull
  public static ProductFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addReview;
      // findChildViewById searches the descendants of rootView and gives null when none has this
      // id. Its generic result is cast to the declared variable type, so a view of another class
      // under this id fails with ClassCastException instead of being reported as missing.
      MaterialButton addReview = ViewBindings.findChildViewById(rootView, id);
      if (addReview == null) {
        break missingId;
      }

      id = R.id.attributesBlock;
      CollapsableView attributesBlock = ViewBindings.findChildViewById(rootView, id);
      if (attributesBlock == null) {
        break missingId;
      }

      id = R.id.cartButton;
      ProductPurchaseButtonView cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeLabel;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.delivery;
      TextView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.descriptionBlock;
      CollapsableView descriptionBlock = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBlock == null) {
        break missingId;
      }

      id = R.id.dividerAttributes;
      View dividerAttributes = ViewBindings.findChildViewById(rootView, id);
      if (dividerAttributes == null) {
        break missingId;
      }

      id = R.id.dividerDelivery;
      View dividerDelivery = ViewBindings.findChildViewById(rootView, id);
      if (dividerDelivery == null) {
        break missingId;
      }

      id = R.id.dividerDescription;
      View dividerDescription = ViewBindings.findChildViewById(rootView, id);
      if (dividerDescription == null) {
        break missingId;
      }

      id = R.id.favorites;
      MaterialButton favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.firstLevelVariants;
      RecyclerView firstLevelVariants = ViewBindings.findChildViewById(rootView, id);
      if (firstLevelVariants == null) {
        break missingId;
      }

      id = R.id.fullscreenContainer;
      FrameLayout fullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContainer == null) {
        break missingId;
      }

      id = R.id.images;
      ViewPager2 images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.imagesContainer;
      MaterialCardView imagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.imagesIndicator;
      DrawableIndicator imagesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagesIndicator == null) {
        break missingId;
      }

      id = R.id.labels;
      RecyclerView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.likeBtn;
      ImageButton likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noReviewButton;
      MaterialButton noReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (noReviewButton == null) {
        break missingId;
      }

      id = R.id.noReviewIcon;
      ImageView noReviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (noReviewIcon == null) {
        break missingId;
      }

      id = R.id.noReviewTitle;
      TextView noReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (noReviewTitle == null) {
        break missingId;
      }

      id = R.id.noReviewsGroup;
      Group noReviewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (noReviewsGroup == null) {
        break missingId;
      }

      id = R.id.progress;
      // The include is looked up as a plain View, since only its root id is known at this level;
      // typed access comes from binding it on the next step.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Any check of the views inside the include is left to FullScreenProgressLayoutBinding.bind;
      // this method only makes sure the include's root exists.
      FullScreenProgressLayoutBinding progressBinding = FullScreenProgressLayoutBinding.bind(progress);

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingContainer;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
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

      id = R.id.review;
      ConstraintLayout review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.reviewButton;
      MaterialButton reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.reviews;
      RecyclerView reviews = ViewBindings.findChildViewById(rootView, id);
      if (reviews == null) {
        break missingId;
      }

      id = R.id.reviewsAll;
      MaterialButton reviewsAll = ViewBindings.findChildViewById(rootView, id);
      if (reviewsAll == null) {
        break missingId;
      }

      id = R.id.reviewsBarrier;
      Barrier reviewsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (reviewsBarrier == null) {
        break missingId;
      }

      id = R.id.reviewsLabel;
      TextView reviewsLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLabel == null) {
        break missingId;
      }

      id = R.id.reviewsTopDivider;
      View reviewsTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTopDivider == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.secondLevelVariants;
      RecyclerView secondLevelVariants = ViewBindings.findChildViewById(rootView, id);
      if (secondLevelVariants == null) {
        break missingId;
      }

      id = R.id.similarProducts;
      RecyclerView similarProducts = ViewBindings.findChildViewById(rootView, id);
      if (similarProducts == null) {
        break missingId;
      }

      id = R.id.similarProductsLabel;
      TextView similarProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (similarProductsLabel == null) {
        break missingId;
      }

      id = R.id.skeleton;
      FrameLayout skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = R.id.skeletonLayout;
      // Looked up as a plain View for the same reason as progress: only the include's root id is
      // visible here.
      View skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }
      // As with progress, the views inside this include are resolved by
      // SkeletonProductScreenBinding.bind, not by this method.
      SkeletonProductScreenBinding skeletonLayoutBinding = SkeletonProductScreenBinding.bind(skeletonLayout);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoButton;
      TextView videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast assumes the layout's root is a
      // ConstraintLayout; the root itself is never looked up by id, so a different root type fails
      // here with ClassCastException.
      return new ProductFragmentBinding((ConstraintLayout) rootView, addReview, attributesBlock,
          cartButton, code, codeLabel, delivery, descriptionBlock, dividerAttributes,
          dividerDelivery, dividerDescription, favorites, firstLevelVariants, fullscreenContainer,
          images, imagesContainer, imagesIndicator, labels, likeBtn, name, noReviewButton,
          noReviewIcon, noReviewTitle, noReviewsGroup, progressBinding, rating, ratingContainer,
          ratingCount, ratingPercent, ratingState, review, reviewButton, reviews, reviewsAll,
          reviewsBarrier, reviewsLabel, reviewsTopDivider, scrollContainer, secondLevelVariants,
          similarProducts, similarProductsLabel, skeleton, skeletonLayoutBinding, toolbar, videoButton);
    }
    // Runs only after a break, with id still holding the failed lookup. getResourceName turns the
    // numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing has been stored by the time this is thrown, so no partial binding can escape to the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
