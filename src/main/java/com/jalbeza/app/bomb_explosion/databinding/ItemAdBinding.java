/*
 * Turns the ad item layout into a binding. Unlike the other bindings here, its root is a
 * FrameLayout. Inside it are two RelativeLayouts, adsBox and layoutList, plus an icon and a title
 * view. Both inflate overloads end in bind, which finds the four views in a fixed order and throws
 * naming the first one missing.
 */
package com.jalbeza.app.bomb_explosion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbeza.app.bomb_explosion.R;

import androidx.viewbinding.ViewBindings;

public final class ItemAdBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout adsBox;

  @NonNull
  public final ImageView imageAdIcon;

  @NonNull
  public final RelativeLayout layoutList;

  @NonNull
  public final TextView textViewAdTitle;

  private ItemAdBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout adsBox,
      @NonNull ImageView imageAdIcon, @NonNull RelativeLayout layoutList,
      @NonNull TextView textViewAdTitle) {
    this.rootView = rootView;
    this.adsBox = adsBox;
    this.imageAdIcon = imageAdIcon;
    this.layoutList = layoutList;
    this.textViewAdTitle = textViewAdTitle;
  }

  /**
   * Typed as FrameLayout, matching the cast in bind; callers expecting a RelativeLayout root as in
   * the sibling bindings must not cast it to one.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for the root's layout params, and attaching is left to the addView
    // call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Views are checked in the order adsBox, imageAdIcon, layoutList, textViewAdTitle. For
    // example, with imageAdIcon and textViewAdTitle both absent, the exception names imageAdIcon.
    missingId: {
      id = R.id.adsBox;
      RelativeLayout adsBox = ViewBindings.findChildViewById(rootView, id);
      if (adsBox == null) {
        break missingId;
      }

      id = R.id.imageAdIcon;
      ImageView imageAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageAdIcon == null) {
        break missingId;
      }

      id = R.id.layoutList;
      RelativeLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.textViewAdTitle;
      TextView textViewAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdTitle == null) {
        break missingId;
      }

      // Reached after all four lookups found views; the layout root must be a FrameLayout here or
      // the cast throws ClassCastException.
      return new ItemAdBinding((FrameLayout) rootView, adsBox, imageAdIcon, layoutList,
          textViewAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
