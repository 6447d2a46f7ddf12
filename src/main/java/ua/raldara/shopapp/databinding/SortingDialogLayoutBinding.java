/*
 * Wraps the sorting dialog layout, whose root view is itself the RecyclerView, in a typed binding.
 * Because nothing is looked up by id, bind cannot report a missing child and only casts the root.
 */
package ua.raldara.shopapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ua.raldara.shopapp.R;

public final class SortingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView sortingRv;

  private SortingDialogLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView sortingRv) {
    this.rootView = rootView;
    this.sortingRv = sortingRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SortingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the RecyclerView itself.
    View root = inflater.inflate(R.layout.sorting_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingDialogLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root despite the annotation, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // sortingRv and the root are the same object. A root that is not a RecyclerView raises
    // ClassCastException here.
    RecyclerView sortingRv = (RecyclerView) rootView;

    return new SortingDialogLayoutBinding((RecyclerView) rootView, sortingRv);
  }
}
