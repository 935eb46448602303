/*
 * Turns the dialog grid layout into a binding holding its RelativeLayout root and one GridView,
 * dialogGridView. Both inflate paths finish in bind. bind returns the binding when the grid is
 * found and otherwise throws NullPointerException carrying the grid's resource name.
 */
package com.jalbeza.app.bomb_explosion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbeza.app.bomb_explosion.R;

import androidx.viewbinding.ViewBindings;

public final class DialogGridViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView dialogGridView;

  private DialogGridViewBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView dialogGridView) {
    this.rootView = rootView;
    this.dialogGridView = dialogGridView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to resolve the root's layout params. Attaching is done separately by
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGridViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Only one view is required, so any break here means dialogGridView was absent and the
    // exception names that ID.
    missingId: {
      id = R.id.dialogGridView;
      GridView dialogGridView = ViewBindings.findChildViewById(rootView, id);
      if (dialogGridView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new DialogGridViewBinding((RelativeLayout) rootView, dialogGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
