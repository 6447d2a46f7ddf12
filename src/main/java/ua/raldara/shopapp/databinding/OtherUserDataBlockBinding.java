/*
 * Gives typed access to the children of the other_user_data_block layout, either by inflating that
 * layout or by binding a view tree already inflated elsewhere. Both inflate overloads end in bind.
 * bind looks up each required child by ID in a fixed order and either builds the binding or throws
 * on the first child it cannot find. An instance holds only the view references set once in the
 * constructor, and getRoot hands back the ConstraintLayout the block was bound from.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.HeaderAddressView;

public final class OtherUserDataBlockBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, unlike the child views, which are public final
     * fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bonuses;

    @NonNull
    public final FrameLayout bonusesContainer;

    @NonNull
    public final LinearLayout bonusesLayout;

    @NonNull
    public final HeaderAddressView header;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView points;

    @NonNull
    public final FrameLayout pointsLayout;

    private OtherUserDataBlockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bonuses,
            @NonNull FrameLayout bonusesContainer, @NonNull LinearLayout bonusesLayout,
            @NonNull HeaderAddressView header, @NonNull TextView name, @NonNull TextView points,
            @NonNull FrameLayout pointsLayout) {
        this.rootView = rootView;
        this.bonuses = bonuses;
        this.bonusesContainer = bonusesContainer;
        this.bonusesLayout = bonusesLayout;
        this.header = header;
        this.name = name;
        this.points = points;
        this.pointsLayout = pointsLayout;
    }

    /**
     * The covariant return narrows ViewBinding's View to ConstraintLayout, so callers need no cast
     * to use layout-specific methods on the root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherUserDataBlockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater ignores the root element's layout params and the returned
        // view is attached to nothing.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static OtherUserDataBlockBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean root) {
        // attachToRoot is always false here, even when root is true. If the inflater attached the
        // view itself, it would return the parent and bind would search the wrong tree. The parent
        // is used only to build layout params, and attaching is done explicitly below.
        View view = layoutInflater.inflate(R.layout.other_user_data_block, viewGroup, false);
        // A true root needs a non-null viewGroup, because addView is called on it directly.
        if (root) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static OtherUserDataBlockBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the ID that was not found.
        int id;
        // The labeled block is the one exit for failed lookups: each null result breaks out with
        // id still set to the failed ID and skips the constructor call.
        missingId: {
            id = R.id.bonuses;
            TextView bonuses = ViewBindings.findChildViewById(rootView, id);
            if (bonuses == null) {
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

            id = R.id.header;
            HeaderAddressView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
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

            // The passed view must itself be a ConstraintLayout, or this cast throws
            // ClassCastException after all the lookups have succeeded.
            return new OtherUserDataBlockBinding((ConstraintLayout) rootView, bonuses, bonusesContainer,
                    bonusesLayout, header, name, points, pointsLayout);
        }
        // getResourceName gives the package:type/name form, so a failed points lookup reports
        // ua.raldara.shopapp:id/points.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
