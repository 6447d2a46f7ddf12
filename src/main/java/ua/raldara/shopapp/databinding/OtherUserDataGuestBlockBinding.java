/*
 * Binds the other_user_data_guest_block layout, a LinearLayout root holding a login button and a
 * top banner image. The inflate overloads create the view and pass it to bind. bind resolves both
 * children by ID and throws with the resource name of whichever is absent first.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.shopapp.R;

public final class OtherUserDataGuestBlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton login;

    @NonNull
    public final ImageView topBanner;

    private OtherUserDataGuestBlockBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton login,
            @NonNull ImageView topBanner) {
        this.rootView = rootView;
        this.login = login;
        this.topBanner = topBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherUserDataGuestBlockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static OtherUserDataGuestBlockBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean root) {
        // attachToRoot stays false so that bind gets the inflated LinearLayout itself and not the
        // parent. Attaching, when requested, happens on the next line and needs a non-null
        // viewGroup.
        View view = layoutInflater.inflate(R.layout.other_user_data_guest_block, viewGroup, false);
        if (root) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * OtherUserDataScreenLayoutBinding.bind also calls this on the view it finds under
     * guestLayout, so a missing login or topBanner there fails here, and the nested ID is
     * reported.
     */
    @NonNull
    public static OtherUserDataGuestBlockBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the ID that was not found.
        int id;
        // The login lookup runs first, so if both children are absent, the message names login.
        missingId: {
            id = R.id.login;
            MaterialButton login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.topBanner;
            ImageView topBanner = ViewBindings.findChildViewById(rootView, id);
            if (topBanner == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or the cast throws ClassCastException.
            return new OtherUserDataGuestBlockBinding((LinearLayout) rootView, login, topBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
