/*
 * Binds the other_user_data_screen_layout, a CoordinatorLayout screen made of menu rows with
 * logos, a contacts block and two nested blocks. bind checks every child by ID in a fixed order.
 * For guestLayout and userLayout, it passes the found view to the nested binding's own bind, so
 * this object exposes those blocks as OtherUserDataGuestBlockBinding and OtherUserDataBlockBinding
 * instead of plain views. One absent view, at the top level or inside a nested block, aborts the
 * whole bind with an exception naming it. The inflate overloads only create the view and delegate
 * to bind.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class OtherUserDataScreenLayoutBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout aboutAppLogo;

    @NonNull
    public final RelativeLayout aboutAppRow;

    @NonNull
    public final FrameLayout aboutUsLogo;

    @NonNull
    public final RelativeLayout aboutUsRow;

    @NonNull
    public final ImageView contactArrow;

    @NonNull
    public final ImageView contactIcon;

    @NonNull
    public final TextView contactLabel;

    @NonNull
    public final TextView contactTime;

    @NonNull
    public final ConstraintLayout contactsBlock;

    @NonNull
    public final FrameLayout contactsLogo;

    @NonNull
    public final RelativeLayout contactsRow;

    @NonNull
    public final FrameLayout favoritesLogo;

    @NonNull
    public final RelativeLayout favoritesRow;

    /**
     * A nested binding, not a view: its own root is reached through guestLayout.getRoot(). login
     * and topBanner are already resolved, and guaranteed present, when this object exists.
     */
    @NonNull
    public final OtherUserDataGuestBlockBinding guestLayout;

    /**
     * Declared as plain View, like myReviewsDivier and toastAnchor, so bind checks only that a
     * view with this ID exists, whatever its class; callers must cast to use anything beyond View
     * methods.
     */
    @NonNull
    public final View hack;

    @NonNull
    public final FrameLayout languageLogo;

    @NonNull
    public final RelativeLayout languageRow;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RelativeLayout myOrdersRow;

    @NonNull
    public final RelativeLayout myProfileRow;

    @NonNull
    public final View myReviewsDivier;

    @NonNull
    public final RelativeLayout myReviewsRow;

    @NonNull
    public final FrameLayout ordersLogo;

    @NonNull
    public final FrameLayout ourShopsLogo;

    @NonNull
    public final RelativeLayout ourShopsRow;

    @NonNull
    public final FrameLayout profileLogo;

    @NonNull
    public final FrameLayout provideProblemLogo;

    @NonNull
    public final RelativeLayout provideProblemRow;

    @NonNull
    public final FrameLayout reviewsLogo;

    @NonNull
    public final View toastAnchor;

    @NonNull
    public final FrameLayout userDataBlock;

    /**
     * A nested binding whose bonuses, points, header and other children were all found when this
     * object was built; its root is userLayout.getRoot().
     */
    @NonNull
    public final OtherUserDataBlockBinding userLayout;

    @NonNull
    public final RelativeLayout userProfileInfoBlock;

    /**
     * Only bind calls this private constructor, after every lookup has returned non-null, so none
     * of these final fields is ever null.
     */
    private OtherUserDataScreenLayoutBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout aboutAppLogo, @NonNull RelativeLayout aboutAppRow,
            @NonNull FrameLayout aboutUsLogo, @NonNull RelativeLayout aboutUsRow,
            @NonNull ImageView contactArrow, @NonNull ImageView contactIcon,
            @NonNull TextView contactLabel, @NonNull TextView contactTime,
            @NonNull ConstraintLayout contactsBlock, @NonNull FrameLayout contactsLogo,
            @NonNull RelativeLayout contactsRow, @NonNull FrameLayout favoritesLogo,
            @NonNull RelativeLayout favoritesRow, @NonNull OtherUserDataGuestBlockBinding guestLayout,
            @NonNull View hack, @NonNull FrameLayout languageLogo, @NonNull RelativeLayout languageRow,
            @NonNull LinearLayout linearLayout, @NonNull RelativeLayout myOrdersRow,
            @NonNull RelativeLayout myProfileRow, @NonNull View myReviewsDivier,
            @NonNull RelativeLayout myReviewsRow, @NonNull FrameLayout ordersLogo,
            @NonNull FrameLayout ourShopsLogo, @NonNull RelativeLayout ourShopsRow,
            @NonNull FrameLayout profileLogo, @NonNull FrameLayout provideProblemLogo,
            @NonNull RelativeLayout provideProblemRow, @NonNull FrameLayout reviewsLogo,
            @NonNull View toastAnchor, @NonNull FrameLayout userDataBlock,
            @NonNull OtherUserDataBlockBinding userLayout,
            @NonNull RelativeLayout userProfileInfoBlock) {
        this.rootView = rootView;
        this.aboutAppLogo = aboutAppLogo;
        this.aboutAppRow = aboutAppRow;
        this.aboutUsLogo = aboutUsLogo;
        this.aboutUsRow = aboutUsRow;
        this.contactArrow = contactArrow;
        this.contactIcon = contactIcon;
        this.contactLabel = contactLabel;
        this.contactTime = contactTime;
        this.contactsBlock = contactsBlock;
        this.contactsLogo = contactsLogo;
        this.contactsRow = contactsRow;
        this.favoritesLogo = favoritesLogo;
        this.favoritesRow = favoritesRow;
        this.guestLayout = guestLayout;
        this.hack = hack;
        this.languageLogo = languageLogo;
        this.languageRow = languageRow;
        this.linearLayout = linearLayout;
        this.myOrdersRow = myOrdersRow;
        this.myProfileRow = myProfileRow;
        this.myReviewsDivier = myReviewsDivier;
        this.myReviewsRow = myReviewsRow;
        this.ordersLogo = ordersLogo;
        this.ourShopsLogo = ourShopsLogo;
        this.ourShopsRow = ourShopsRow;
        this.profileLogo = profileLogo;
        this.provideProblemLogo = provideProblemLogo;
        this.provideProblemRow = provideProblemRow;
        this.reviewsLogo = reviewsLogo;
        this.toastAnchor = toastAnchor;
        this.userDataBlock = userDataBlock;
        this.userLayout = userLayout;
        this.userProfileInfoBlock = userProfileInfoBlock;
    }

    /**
     * The covariant return narrows ViewBinding's View to CoordinatorLayout, so callers need no
     * cast to use that type's methods on the root.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherUserDataScreenLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the root element's layout params are ignored and the screen is left
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static OtherUserDataScreenLayoutBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean root) {
        // attachToRoot is false even when root is true, so the inflater returns the
        // CoordinatorLayout itself. Attaching would return the parent, and bind would then look
        // for these IDs under the wrong view.
        View view = layoutInflater.inflate(R.layout.other_user_data_screen_layout, viewGroup, false);
        // A true root requires a non-null viewGroup, since addView is called on it directly.
        if (root) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static OtherUserDataScreenLayoutBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the ID that was not found.
        int id;
        // The labeled block is the single exit for absent views. Each null lookup breaks out with
        // id holding the failed ID, so the code after the block knows which one to report.
        missingId: {
            id = R.id.aboutAppLogo;
            // Assigning the generic result to a FrameLayout local casts it. A view of another
            // class under this ID throws ClassCastException instead of breaking to missingId.
            FrameLayout aboutAppLogo = ViewBindings.findChildViewById(rootView, id);
            if (aboutAppLogo == null) {
                break missingId;
            }

            id = R.id.aboutAppRow;
            RelativeLayout aboutAppRow = ViewBindings.findChildViewById(rootView, id);
            if (aboutAppRow == null) {
                break missingId;
            }

            id = R.id.aboutUsLogo;
            FrameLayout aboutUsLogo = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsLogo == null) {
                break missingId;
            }

            id = R.id.aboutUsRow;
            RelativeLayout aboutUsRow = ViewBindings.findChildViewById(rootView, id);
            if (aboutUsRow == null) {
                break missingId;
            }

            id = R.id.contactArrow;
            ImageView contactArrow = ViewBindings.findChildViewById(rootView, id);
            if (contactArrow == null) {
                break missingId;
            }

            id = R.id.contactIcon;
            ImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
            if (contactIcon == null) {
                break missingId;
            }

            id = R.id.contactLabel;
            TextView contactLabel = ViewBindings.findChildViewById(rootView, id);
            if (contactLabel == null) {
                break missingId;
            }

            id = R.id.contactTime;
            TextView contactTime = ViewBindings.findChildViewById(rootView, id);
            if (contactTime == null) {
                break missingId;
            }

            id = R.id.contactsBlock;
            ConstraintLayout contactsBlock = ViewBindings.findChildViewById(rootView, id);
            if (contactsBlock == null) {
                break missingId;
            }

            id = R.id.contactsLogo;
            FrameLayout contactsLogo = ViewBindings.findChildViewById(rootView, id);
            if (contactsLogo == null) {
                break missingId;
            }

            id = R.id.contactsRow;
            RelativeLayout contactsRow = ViewBindings.findChildViewById(rootView, id);
            if (contactsRow == null) {
                break missingId;
            }

            id = R.id.favoritesLogo;
            FrameLayout favoritesLogo = ViewBindings.findChildViewById(rootView, id);
            if (favoritesLogo == null) {
                break missingId;
            }

            id = R.id.favoritesRow;
            RelativeLayout favoritesRow = ViewBindings.findChildViewById(rootView, id);
            if (favoritesRow == null) {
                break missingId;
            }

            id = R.id.guestLayout;
            // Fetched as a plain View because this is the root handed to the nested guest binding;
            // the nested bind below checks that block's own children.
            View guestLayout = ViewBindings.findChildViewById(rootView, id);
            if (guestLayout == null) {
                break missingId;
            }
            // If the guest block lacks login or topBanner, the exception is thrown inside
            // OtherUserDataGuestBlockBinding.bind and propagates straight out of this method,
            // bypassing missingId. The message then names the nested ID, such as
            // ua.raldara.shopapp:id/login, not guestLayout.
            OtherUserDataGuestBlockBinding binding_guestLayout = OtherUserDataGuestBlockBinding.bind(guestLayout);

            id = R.id.hack;
            View hack = ViewBindings.findChildViewById(rootView, id);
            if (hack == null) {
                break missingId;
            }

            id = R.id.languageLogo;
            FrameLayout languageLogo = ViewBindings.findChildViewById(rootView, id);
            if (languageLogo == null) {
                break missingId;
            }

            id = R.id.languageRow;
            RelativeLayout languageRow = ViewBindings.findChildViewById(rootView, id);
            if (languageRow == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.myOrdersRow;
            RelativeLayout myOrdersRow = ViewBindings.findChildViewById(rootView, id);
            if (myOrdersRow == null) {
                break missingId;
            }

            id = R.id.myProfileRow;
            RelativeLayout myProfileRow = ViewBindings.findChildViewById(rootView, id);
            if (myProfileRow == null) {
                break missingId;
            }

            id = R.id.myReviewsDivier;
            // Plain View local, so any view class under this ID passes the check.
            View myReviewsDivier = ViewBindings.findChildViewById(rootView, id);
            if (myReviewsDivier == null) {
                break missingId;
            }

            id = R.id.myReviewsRow;
            RelativeLayout myReviewsRow = ViewBindings.findChildViewById(rootView, id);
            if (myReviewsRow == null) {
                break missingId;
            }

            id = R.id.ordersLogo;
            FrameLayout ordersLogo = ViewBindings.findChildViewById(rootView, id);
            if (ordersLogo == null) {
                break missingId;
            }

            id = R.id.ourShopsLogo;
            FrameLayout ourShopsLogo = ViewBindings.findChildViewById(rootView, id);
            if (ourShopsLogo == null) {
                break missingId;
            }

            id = R.id.ourShopsRow;
            RelativeLayout ourShopsRow = ViewBindings.findChildViewById(rootView, id);
            if (ourShopsRow == null) {
                break missingId;
            }

            id = R.id.profileLogo;
            FrameLayout profileLogo = ViewBindings.findChildViewById(rootView, id);
            if (profileLogo == null) {
                break missingId;
            }

            id = R.id.provideProblemLogo;
            FrameLayout provideProblemLogo = ViewBindings.findChildViewById(rootView, id);
            if (provideProblemLogo == null) {
                break missingId;
            }

            id = R.id.provideProblemRow;
            RelativeLayout provideProblemRow = ViewBindings.findChildViewById(rootView, id);
            if (provideProblemRow == null) {
                break missingId;
            }

            id = R.id.reviewsLogo;
            FrameLayout reviewsLogo = ViewBindings.findChildViewById(rootView, id);
            if (reviewsLogo == null) {
                break missingId;
            }

            id = R.id.toastAnchor;
            View toastAnchor = ViewBindings.findChildViewById(rootView, id);
            if (toastAnchor == null) {
                break missingId;
            }

            id = R.id.userDataBlock;
            FrameLayout userDataBlock = ViewBindings.findChildViewById(rootView, id);
            if (userDataBlock == null) {
                break missingId;
            }

            id = R.id.userLayout;
            // Like guestLayout, this is taken as a plain View and handed whole to the nested
            // binding.
            View userLayout = ViewBindings.findChildViewById(rootView, id);
            if (userLayout == null) {
                break missingId;
            }
            // The nested bind also casts this view to ConstraintLayout, so the userLayout view
            // must be one. A missing child of that block, for example points, is reported by its
            // own ID from inside the nested bind.
            OtherUserDataBlockBinding binding_userLayout = OtherUserDataBlockBinding.bind(userLayout);

            id = R.id.userProfileInfoBlock;
            RelativeLayout userProfileInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (userProfileInfoBlock == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order exactly. Many
            // parameters share a type, such as FrameLayout or RelativeLayout, so swapping two
            // would still compile but wire the wrong views to fields. The cast needs the root to
            // be a CoordinatorLayout.
            return new OtherUserDataScreenLayoutBinding((CoordinatorLayout) rootView, aboutAppLogo,
                    aboutAppRow, aboutUsLogo, aboutUsRow, contactArrow, contactIcon, contactLabel,
                    contactTime, contactsBlock, contactsLogo, contactsRow, favoritesLogo,
                    favoritesRow, binding_guestLayout, hack, languageLogo, languageRow, linearLayout,
                    myOrdersRow, myProfileRow, myReviewsDivier, myReviewsRow, ordersLogo, ourShopsLogo,
                    ourShopsRow, profileLogo, provideProblemLogo, provideProblemRow, reviewsLogo,
                    toastAnchor, userDataBlock, binding_userLayout, userProfileInfoBlock);
        }
        // Only the first absent ID in lookup order is reported. If both hack and toastAnchor were
        // missing, the message would name ua.raldara.shopapp:id/hack and say nothing of
        // toastAnchor.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
