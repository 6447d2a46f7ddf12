/*
 * Gives typed access to a ConstraintLayout root and nine child views: seven TextViews and two
 * ImageViews. The root is also exposed as container. Both inflate overloads build the
 * nearest_shops_list_item_layout tree and pass its root to bind. bind looks up every child by id
 * in field order, takes container from the root by cast, and then creates the object through the
 * private constructor. A returned instance therefore has every field set, and container and
 * getRoot return the same view.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class NearestShopsListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView comingSoonLabel;

    /**
     * Always the same object as rootView, because bind fills it by casting the root rather than by
     * a lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView distanceTv;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ImageView navigationBtn;

    @NonNull
    public final TextView offlineShop;

    @NonNull
    public final TextView onlineShop;

    @NonNull
    public final TextView shopAddress;

    @NonNull
    public final TextView shortDescription;

    @NonNull
    public final TextView yourShopLabel;

    private NearestShopsListItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView comingSoonLabel, @NonNull ConstraintLayout container,
            @NonNull TextView distanceTv, @NonNull ImageView logo,
            @NonNull ImageView navigationBtn, @NonNull TextView offlineShop,
            @NonNull TextView onlineShop, @NonNull TextView shopAddress,
            @NonNull TextView shortDescription, @NonNull TextView yourShopLabel) {
        this.rootView = rootView;
        this.comingSoonLabel = comingSoonLabel;
        this.container = container;
        this.distanceTv = distanceTv;
        this.logo = logo;
        this.navigationBtn = navigationBtn;
        this.offlineShop = offlineShop;
        this.onlineShop = onlineShop;
        this.shopAddress = shopAddress;
        this.shortDescription = shortDescription;
        this.yourShopLabel = yourShopLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NearestShopsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root comes back detached, and its layout parameters are not built
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NearestShopsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the item's own root instead of the parent, while a supplied parent
        // still shapes its layout parameters. If attachToParent is true, parent must be non-null
        // for the manual addView.
        View root = inflater.inflate(R.layout.nearest_shops_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearestShopsListItemLayoutBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // Each step sets id before looking up, so a break leaves the failed view's id for the
        // message. Lookups stop at the first miss.
        missingId: {
            id = R.id.comingSoonLabel;
            TextView comingSoonLabel = ViewBindings.findChildViewById(rootView, id);
            if (comingSoonLabel == null) {
                break missingId;
            }

            // container is the root itself, so it is taken by cast rather than searched for, and
            // it can never be the reported missing view. The cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.distanceTv;
            TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
            if (distanceTv == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.navigationBtn;
            ImageView navigationBtn = ViewBindings.findChildViewById(rootView, id);
            if (navigationBtn == null) {
                break missingId;
            }

            id = R.id.offlineShop;
            TextView offlineShop = ViewBindings.findChildViewById(rootView, id);
            if (offlineShop == null) {
                break missingId;
            }

            id = R.id.onlineShop;
            TextView onlineShop = ViewBindings.findChildViewById(rootView, id);
            if (onlineShop == null) {
                break missingId;
            }

            id = R.id.shopAddress;
            TextView shopAddress = ViewBindings.findChildViewById(rootView, id);
            if (shopAddress == null) {
                break missingId;
            }

            id = R.id.shortDescription;
            TextView shortDescription = ViewBindings.findChildViewById(rootView, id);
            if (shortDescription == null) {
                break missingId;
            }

            id = R.id.yourShopLabel;
            TextView yourShopLabel = ViewBindings.findChildViewById(rootView, id);
            if (yourShopLabel == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as container, both from the same
            // ConstraintLayout.
            return new NearestShopsListItemLayoutBinding((ConstraintLayout) rootView,
                    comingSoonLabel, container, distanceTv, logo, navigationBtn, offlineShop,
                    onlineShop, shopAddress, shortDescription, yourShopLabel);
        }
        // Example: if logo and shopAddress are both absent, the lookup stops at logo. The message
        // then carries the full resource name ending in id/logo, and shopAddress is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
