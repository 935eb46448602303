/*
 * Turns a dialog item layout into a binding with its RelativeLayout root, an image view and a text
 * view. Both inflate overloads pass the new tree to bind, which requires both views. bind checks
 * imageViewItem first, then textViewItem, and throws for the first one it cannot find.
 */
package com.jalbeza.app.bomb_explosion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbeza.app.bomb_explosion.R;

import androidx.viewbinding.ViewBindings;

public final class DialogItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewItem;

  @NonNull
  public final TextView textViewItem;

  private DialogItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewItem,
      @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.imageViewItem = imageViewItem;
    this.textViewItem = textViewItem;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but is never attached to by the inflater. The
    // root joins the parent only through addView below, which needs the parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Because id is set before each lookup, a tree missing both views reports imageViewItem. Only
    // when the image is present but the text view is absent does the message name textViewItem.
    missingId: {
      id = R.id.imageViewItem;
      ImageView imageViewItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItem == null) {
        break missingId;
      }

      id = R.id.textViewItem;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      // Runs only when both lookups succeeded; a root that is not a RelativeLayout makes this cast
      // throw ClassCastException.
      return new DialogItemBinding((RelativeLayout) rootView, imageViewItem, textViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
