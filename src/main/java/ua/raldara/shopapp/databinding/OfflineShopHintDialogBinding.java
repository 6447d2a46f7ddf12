/*
 * Gives typed access to a LinearLayout root and its three TextView children: confirm, content and
 * title. Both inflate overloads build the offline_shop_hint_dialog tree and pass it to bind. bind
 * finds each child by id in that order and builds the object only when all three exist.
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

public final class OfflineShopHintDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    private OfflineShopHintDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
            @NonNull TextView content, @NonNull TextView title) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfflineShopHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back detached and without layout parameters built from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfflineShopHintDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False makes the inflater return this layout's root, not the parent. If attachToParent is
        // true, parent must be non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.offline_shop_hint_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfflineShopHintDialogBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // Lookups stop at the first miss, so if content and title are both absent, only content is
        // reported.
        missingId: {
            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new OfflineShopHintDialogBinding((LinearLayout) rootView, confirm, content,
                    title);
        }
        // Example: with confirm missing, id is still R.id.confirm and the message ends with its
        // full resource name, such as one ending in id/confirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
