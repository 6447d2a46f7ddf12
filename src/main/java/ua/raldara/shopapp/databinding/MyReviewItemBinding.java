/*
 * Holds typed references to a ConstraintLayout root and its five child views (date, productImage,
 * productName, rating, review), so callers use fields instead of lookups. Both inflate overloads
 * build the my_review_item tree and pass its root to bind. bind finds each child by id and creates
 * the object through the private constructor, and it can also wrap a tree inflated elsewhere. All
 * references are final and set once, so each instance stays tied to the one tree it was bound
 * from.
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

public final class MyReviewItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView productName;

    @NonNull
    public final ImageView rating;

    @NonNull
    public final TextView review;

    private MyReviewItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
            @NonNull ImageView productImage, @NonNull TextView productName,
            @NonNull ImageView rating, @NonNull TextView review) {
        this.rootView = rootView;
        this.date = date;
        this.productImage = productImage;
        this.productName = productName;
        this.rating = rating;
        this.review = review;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater cannot build the root's layout parameters from one,
        // and the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyReviewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root, while a non-null parent
        // still shapes its layout parameters. Attaching is done by hand, so attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.my_review_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyReviewItemBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // Lookups run in field order and stop at the first miss. If both rating and review are
        // absent, only rating is reported.
        missingId: {
            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.productImage;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.productName;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.rating;
            ImageView rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.review;
            TextView review = ViewBindings.findChildViewById(rootView, id);
            if (review == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new MyReviewItemBinding((ConstraintLayout) rootView, date, productImage,
                    productName, rating, review);
        }
        // The message carries the full resource name of the failed id, for example one ending in
        // id/productName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
