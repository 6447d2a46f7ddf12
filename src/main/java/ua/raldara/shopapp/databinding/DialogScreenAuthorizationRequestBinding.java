/*
 * Wraps the authorization request dialog layout so callers get typed references to its children:
 * four TextViews and one ImageView under a ConstraintLayout root. Both inflate overloads end in
 * bind, which looks each child up by id in a fixed order and builds the instance only when all
 * five are found. The first absent id stops the lookup and is reported by resource name in a
 * NullPointerException. The fields are final and set once in the private constructor.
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

public final class DialogScreenAuthorizationRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorize;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private DialogScreenAuthorizationRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authorize, @NonNull TextView cancel, @NonNull ImageView imageView2,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.authorize = authorize;
    this.cancel = cancel;
    this.imageView2 = imageView2;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScreenAuthorizationRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from, so
    // they are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScreenAuthorizationRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params for the root,
    // and addView below does the attaching, so bind receives the inflated root rather than the
    // parent. attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_screen_authorization_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScreenAuthorizationRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first view not found. For
    // example, if cancel is absent, authorize is found, id becomes R.id.cancel, the block breaks,
    // and the last three ids are never checked.
    missingId: {
      id = R.id.authorize;
      // findChildViewById searches the views below rootView, not rootView itself.
      TextView authorize = ViewBindings.findChildViewById(rootView, id);
      if (authorize == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast expects the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogScreenAuthorizationRequestBinding((ConstraintLayout) rootView, authorize,
          cancel, imageView2, textView, textView2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
