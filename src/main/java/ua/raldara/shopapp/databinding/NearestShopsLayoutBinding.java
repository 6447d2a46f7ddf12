/*
 * Gives typed access to a ConstraintLayout root holding the RecyclerView nearestShopsRV, the
 * TextView searchHint, a MaterialToolbar, and an included search section wrapped as a
 * SearchBarBinding. The inflate overloads build the nearest_shops_layout tree and forward its root
 * to bind. bind finds the four children by id in a fixed order, turns the search section into its
 * own binding, and creates the object through the private constructor. The result is complete or
 * nothing is returned.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ua.raldara.shopapp.R;

public final class NearestShopsLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView nearestShopsRV;

    @NonNull
    public final TextView searchHint;

    @NonNull
    public final SearchBarBinding searchLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    private NearestShopsLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView nearestShopsRV, @NonNull TextView searchHint,
            @NonNull SearchBarBinding searchLayout, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.nearestShopsRV = nearestShopsRV;
        this.searchHint = searchHint;
        this.searchLayout = searchLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NearestShopsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NearestShopsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False makes the inflater return this layout's root. Attaching then happens through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.nearest_shops_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearestShopsLayoutBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // Lookups stop at the first missing view, so with both searchHint and toolbar absent, only
        // searchHint is reported.
        missingId: {
            id = R.id.nearestShopsRV;
            RecyclerView nearestShopsRV = ViewBindings.findChildViewById(rootView, id);
            if (nearestShopsRV == null) {
                break missingId;
            }

            id = R.id.searchHint;
            TextView searchHint = ViewBindings.findChildViewById(rootView, id);
            if (searchHint == null) {
                break missingId;
            }

            id = R.id.searchLayout;
            // The view stays untyped because only SearchBarBinding.bind uses it. Any exception
            // from that call leaves this method before toolbar is looked up.
            View searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            SearchBarBinding binding_searchLayout = SearchBarBinding.bind(searchLayout);

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new NearestShopsLayoutBinding((ConstraintLayout) rootView, nearestShopsRV,
                    searchHint, binding_searchLayout, toolbar);
        }
        // The message uses the full resource name of the last id tried, for example one ending in
        // id/nearestShopsRV.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
