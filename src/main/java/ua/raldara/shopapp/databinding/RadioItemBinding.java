/*
 * Wraps the radio item layout, whose only required child is the radioButton TextView under a
 * LinearLayout root.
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

public final class RadioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView radioButton;

  private RadioItemBinding(@NonNull LinearLayout rootView, @NonNull TextView radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching builds layout params from it; the short overload passes
    // null, so no parent params are applied.
    View root = inflater.inflate(R.layout.radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioItemBinding bind(@NonNull View rootView) {
    // With one required child the check needs no labeled block: a missing radioButton throws at
    // once with its resource name in the message.
    int id = R.id.radioButton;
    TextView radioButton = ViewBindings.findChildViewById(rootView, id);
    if (radioButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // bind must be given the layout's LinearLayout root; another view type fails the cast even if
    // radioButton is found inside it.
    return new RadioItemBinding((LinearLayout) rootView, radioButton);
  }
}
