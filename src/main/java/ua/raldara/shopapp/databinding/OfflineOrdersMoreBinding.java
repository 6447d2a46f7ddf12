/*
 * Wraps a FrameLayout root and its one TextView child, listingBtn, from the offline_orders_more
 * layout. Either inflate overload builds the tree and hands it to bind, which looks up listingBtn
 * by id and builds the object. If the child is absent, bind throws and no instance is created.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class OfflineOrdersMoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView listingBtn;

    private OfflineOrdersMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView listingBtn) {
        this.rootView = rootView;
        this.listingBtn = listingBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfflineOrdersMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and has no layout parameters
        // derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfflineOrdersMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the FrameLayout root because false is passed. With attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.offline_orders_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfflineOrdersMoreBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // With a single lookup, a break can only leave R.id.listingBtn in id. The message then
        // names it in full resource form, ending in id/listingBtn.
        missingId: {
            id = R.id.listingBtn;
            TextView listingBtn = ViewBindings.findChildViewById(rootView, id);
            if (listingBtn == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout, and any other type throws
            // ClassCastException.
            return new OfflineOrdersMoreBinding((FrameLayout) rootView, listingBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
