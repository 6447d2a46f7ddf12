/*
 * Wraps the my_reviews_empty_screen layout, whose LinearLayout root is also exposed as
 * noContentStub. It is built standalone through inflate, or bound onto an existing view, as
 * MyReviewsScreenBinding does with its emptyStateLayout child.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.raldara.shopapp.R;

public final class MyReviewsEmptyScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout noContentStub;

    private MyReviewsEmptyScreenBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout noContentStub) {
        this.rootView = rootView;
        this.noContentStub = noContentStub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyReviewsEmptyScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyReviewsEmptyScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view as the layout's root. The manual addView then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.my_reviews_empty_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyReviewsEmptyScreenBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, because no child lookup follows to
        // catch it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // noContentStub and rootView are one object, and a view that is not a LinearLayout fails
        // this cast.
        LinearLayout noContentStub = (LinearLayout) rootView;

        return new MyReviewsEmptyScreenBinding((LinearLayout) rootView, noContentStub);
    }
}
