/*
 * Wraps a LinearLayout root and its one TextView child, ok, taken from the
 * no_internet_connection_layout tree. The inflate overloads build that tree and hand it to bind,
 * which looks up the child and builds the object. If ok is missing, bind throws instead of
 * returning.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.raldara.shopapp.R;

public final class NoInternetConnectionLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ok;

    private NoInternetConnectionLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView ok) {
        this.rootView = rootView;
        this.ok = ok;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoInternetConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root returns detached and without parent-built layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoInternetConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view as this layout's root. When attachToParent is true,
        // addView is called directly, so parent must not be null.
        View root = inflater.inflate(R.layout.no_internet_connection_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoInternetConnectionLayoutBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // There is only one lookup, so any failure reports R.id.ok, in full resource form ending
        // in id/ok.
        missingId: {
            id = R.id.ok;
            TextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after ok was
            // already found.
            return new NoInternetConnectionLayoutBinding((LinearLayout) rootView, ok);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
