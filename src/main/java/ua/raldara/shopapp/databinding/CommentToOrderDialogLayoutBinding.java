/*
 * Gives a comment dialog typed access to its text field and save button. inflate creates the
 * layout and passes its root to bind, which looks up both views once and fails at once if the
 * layout lacks either. After that the binding only holds the references.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.shopapp.R;

/**
 * Binding for R.layout.comment_to_order_dialog_layout: the comment field and its save button.
 */
public final class CommentToOrderDialogLayoutBinding implements ViewBinding {
  /**
   * Private root, handed out through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentEt;

  @NonNull
  public final MaterialButton saveBtn;

  private CommentToOrderDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText commentEt, @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.commentEt = commentEt;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentToOrderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentToOrderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the lines below, so a parent, if given, only supplies
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.comment_to_order_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentToOrderDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the break skips the return and reaches the throw with id set to that
    // view's id, e.g. R.id.saveBtn when commentEt exists but saveBtn does not.
    missingId: {
      id = R.id.commentEt;
      EditText commentEt = ViewBindings.findChildViewById(rootView, id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new CommentToOrderDialogLayoutBinding((LinearLayout) rootView, commentEt, saveBtn);
    }
    // Converts the int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
