/*
 * Wraps the my_reviews_activity layout, whose root is itself a FragmentContainerView exposed both
 * by getRoot and as reviewsFragment. The inflate overloads build the tree and hand it to bind,
 * which needs no child lookups.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ua.raldara.shopapp.R;

public final class MyReviewsActivityBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView reviewsFragment;

    private MyReviewsActivityBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView reviewsFragment) {
        this.rootView = rootView;
        this.reviewsFragment = reviewsFragment;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static MyReviewsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyReviewsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root rather than the parent because false is passed.
        // With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.my_reviews_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyReviewsActivityBinding bind(@NonNull View rootView) {
        // With no lookups to fail, this check is the only guard, and a null root gives a
        // NullPointerException whose message is just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // reviewsFragment is the root itself, so both fields hold the same object. Any root that
        // is not a FragmentContainerView throws ClassCastException.
        FragmentContainerView reviewsFragment = (FragmentContainerView) rootView;

        return new MyReviewsActivityBinding((FragmentContainerView) rootView, reviewsFragment);
    }
}
