/*
 * Binds the text block fragment layout, a ConstraintLayout root with title and content text views
 * and a MaterialButton, to typed fields. Whether the layout is inflated here or already exists,
 * bind does the lookups and either returns the full holder or throws.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ua.raldara.shopapp.R;

public final class TextBlockFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final MaterialButton readMore;

  @NonNull
  public final TextView title;

  private TextBlockFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull MaterialButton readMore, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.readMore = readMore;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBlockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBlockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the fragment layout's root. A non-null parent is
    // required only when attachToParent is true.
    View root = inflater.inflate(R.layout.text_block_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBlockFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run content, readMore, title. The first absent one breaks out and is the one
    // reported.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.readMore;
      // A readMore view that is not a MaterialButton throws ClassCastException here, since the
      // type comes from the variable.
      MaterialButton readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TextBlockFragmentBinding((ConstraintLayout) rootView, content, readMore, title);
    }
    // For example, with content present but readMore missing, the message ends with
    // ua.raldara.shopapp:id/readMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
