/*
 * Binds the event message dialog layout under a LinearLayout root. It exposes the content, title
 * and continueBtn TextViews and a plain topIndicator View. The tree is inflated without
 * auto-attach and optionally added to the parent. bind then resolves the four children in order
 * and throws on the first one missing.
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

public final class EventMessageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView title;

  /**
   * topIndicator is typed as a plain View, so any view class with this id in the layout satisfies
   * the lookup.
   */
  @NonNull
  public final View topIndicator;

  private EventMessageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView continueBtn, @NonNull TextView title, @NonNull View topIndicator) {
    this.rootView = rootView;
    this.content = content;
    this.continueBtn = continueBtn;
    this.title = title;
    this.topIndicator = topIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below does the attaching, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.event_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventMessageDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is content, continueBtn, title, topIndicator. If both title and
    // topIndicator were missing, the exception would name title.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topIndicator;
      View topIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topIndicator == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here.
      return new EventMessageDialogBinding((LinearLayout) rootView, content, continueBtn, title,
          topIndicator);
    }
    // The id left by the break becomes a resource name such as package:id/title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
