/*
 * Gives typed access to a LinearLayout root holding a MaterialToolbar, a RecyclerView named
 * reviews and an empty-state section. bind looks up each child by id and wraps the empty-state
 * view in its own MyReviewsEmptyScreenBinding. Only then does it build this object, so a returned
 * binding means all three children and the nested binding exist. inflate simply builds the
 * my_reviews_screen tree and forwards its root to bind.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.shopapp.R;

public final class MyReviewsScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MyReviewsEmptyScreenBinding emptyStateLayout;

    @NonNull
    public final RecyclerView reviews;

    @NonNull
    public final MaterialToolbar toolbar;

    private MyReviewsScreenBinding(@NonNull LinearLayout rootView,
            @NonNull MyReviewsEmptyScreenBinding emptyStateLayout,
            @NonNull RecyclerView reviews, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.emptyStateLayout = emptyStateLayout;
        this.reviews = reviews;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyReviewsScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyReviewsScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout's root, not the parent. When attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.my_reviews_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyReviewsScreenBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // Checks run in the order emptyStateLayout, reviews, toolbar, and the first miss leaves
        // its id in id.
        missingId: {
            id = R.id.emptyStateLayout;
            View emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateLayout == null) {
                break missingId;
            }
            // The nested bind casts the found view to LinearLayout, so a different type throws
            // ClassCastException before reviews or toolbar are checked.
            MyReviewsEmptyScreenBinding binding_emptyStateLayout = MyReviewsEmptyScreenBinding.bind(emptyStateLayout);

            id = R.id.reviews;
            RecyclerView reviews = ViewBindings.findChildViewById(rootView, id);
            if (reviews == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new MyReviewsScreenBinding((LinearLayout) rootView, binding_emptyStateLayout,
                    reviews, toolbar);
        }
        // Example: if reviews is absent, the message names the reviews id in full resource form,
        // ending in id/reviews.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
