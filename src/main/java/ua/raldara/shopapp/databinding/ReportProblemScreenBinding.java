/*
 * Binds the report problem screen: a LinearLayout root holding a toolbar, a
 * RightErrorTextInputLayout, a TextInputEditText, a FrameLayout error container and a send
 * TextView. Both inflate overloads end in bind, which checks all five in a fixed order and throws
 * naming the first one absent.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import ua.raldara.shopapp.R;
import ua.raldara.shopapp.view.RightErrorTextInputLayout;

public final class ReportProblemScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final TextInputEditText inputField;

  /**
   * Typed as RightErrorTextInputLayout, so the view with this ID in the layout must be that class
   * or a subclass, or assigning the lookup result fails.
   */
  @NonNull
  public final RightErrorTextInputLayout problem;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final MaterialToolbar toolbar;

  private ReportProblemScreenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout errorContainer, @NonNull TextInputEditText inputField,
      @NonNull RightErrorTextInputLayout problem, @NonNull TextView sendButton,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.inputField = inputField;
    this.problem = problem;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportProblemScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportProblemScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the root is attached below, and only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.report_problem_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportProblemScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorContainer;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      // The ID's resource name differs from the field: the lookup uses R.id.input_field while the
      // field is inputField, so renaming the ID in the layout means changing this line.
      id = R.id.input_field;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.problem;
      RightErrorTextInputLayout problem = ViewBindings.findChildViewById(rootView, id);
      if (problem == null) {
        break missingId;
      }

      id = R.id.sendButton;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class fails this cast after all five
      // lookups succeed.
      return new ReportProblemScreenBinding((LinearLayout) rootView, errorContainer, inputField,
          problem, sendButton, toolbar);
    }
    // E.g. if errorContainer and input_field are found but problem is not, id is R.id.problem here
    // and sendButton and toolbar were never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
