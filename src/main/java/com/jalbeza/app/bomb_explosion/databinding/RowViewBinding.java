/*
 * Turns the row layout into a binding holding a RelativeLayout root and a single child found under
 * R.id.view. Both inflate overloads feed bind, which requires that child and throws
 * NullPointerException naming its ID when it is absent.
 */
package com.jalbeza.app.bomb_explosion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbeza.app.bomb_explosion.R;

import androidx.viewbinding.ViewBindings;

public final class RowViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying this ID satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View view;

  private RowViewBinding(@NonNull RelativeLayout rootView, @NonNull View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides the root's layout params, and attaching happens through addView
    // below, so a null parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The child's type is unchecked, but the root must still be a RelativeLayout for this cast
      // to succeed.
      return new RowViewBinding((RelativeLayout) rootView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
