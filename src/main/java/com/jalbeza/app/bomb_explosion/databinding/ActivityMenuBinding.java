/*
 * Turns the menu screen layout into typed references to seventeen of its views. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up every required view by ID and
 * either returns a binding or throws. So a binding that exists has no null field. The root
 * RelativeLayout is kept alongside the views and read through getRoot.
 */
package com.jalbeza.app.bomb_explosion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbeza.app.bomb_explosion.R;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind; every field is assigned once there
 * and never changes afterwards.
 */
public final class ActivityMenuBinding {
  /**
   * This is the same object bind received, cast to RelativeLayout; outside code reaches it only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final CheckBox checkBoxTransparentBackground;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageViewBackgroundItem;

  @NonNull
  public final ImageView imageViewTypeOfBombItem;

  @NonNull
  public final LinearLayout layoutBackground;

  @NonNull
  public final RelativeLayout layoutBannerContainer;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RelativeLayout layoutRecomendedApps;

  @NonNull
  public final LinearLayout layoutTypeOfBomb;

  @NonNull
  public final ListView listViewFreeApps;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textViewBackground;

  @NonNull
  public final TextView textViewBackgroundItem;

  @NonNull
  public final TextView textViewRecommendedApps;

  @NonNull
  public final TextView textViewTypeOfBomb;

  @NonNull
  public final TextView textViewTypeOfBombItem;

  private ActivityMenuBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonStart,
      @NonNull CheckBox checkBoxTransparentBackground, @NonNull ImageView imageView1,
      @NonNull ImageView imageViewBackgroundItem, @NonNull ImageView imageViewTypeOfBombItem,
      @NonNull LinearLayout layoutBackground, @NonNull RelativeLayout layoutBannerContainer,
      @NonNull LinearLayout layoutMain, @NonNull RelativeLayout layoutRecomendedApps,
      @NonNull LinearLayout layoutTypeOfBomb, @NonNull ListView listViewFreeApps,
      @NonNull TextView textView1, @NonNull TextView textViewBackground,
      @NonNull TextView textViewBackgroundItem, @NonNull TextView textViewRecommendedApps,
      @NonNull TextView textViewTypeOfBomb, @NonNull TextView textViewTypeOfBombItem) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.checkBoxTransparentBackground = checkBoxTransparentBackground;
    this.imageView1 = imageView1;
    this.imageViewBackgroundItem = imageViewBackgroundItem;
    this.imageViewTypeOfBombItem = imageViewTypeOfBombItem;
    this.layoutBackground = layoutBackground;
    this.layoutBannerContainer = layoutBannerContainer;
    this.layoutMain = layoutMain;
    this.layoutRecomendedApps = layoutRecomendedApps;
    this.layoutTypeOfBomb = layoutTypeOfBomb;
    this.listViewFreeApps = listViewFreeApps;
    this.textView1 = textView1;
    this.textViewBackground = textViewBackground;
    this.textViewBackgroundItem = textViewBackgroundItem;
    this.textViewRecommendedApps = textViewRecommendedApps;
    this.textViewTypeOfBomb = textViewTypeOfBomb;
    this.textViewTypeOfBombItem = textViewTypeOfBombItem;
  }

  /**
   * Returns the exact view that bind was given, typed as RelativeLayout, which is the view to show
   * or place in a container.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes are not turned into layout params,
   * and the caller must add the root to a container itself.
   */
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from its
    // layout_ attributes. Attaching is always false here and done by hand below, so inflate
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Each step stores its ID in id before the lookup and breaks out of this block on null. The
    // success path returns inside the block, so the code after it runs only after a break. Lookups
    // run in a fixed order, so if both buttonStart and textView1 are absent, the message names
    // buttonStart only.
    missingId: {
      id = R.id.buttonStart;
      // findChildViewById returns null when no view under rootView has this ID. If a view with the
      // ID exists but is not a Button, the assignment fails with ClassCastException instead.
      Button buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.checkBoxTransparentBackground;
      CheckBox checkBoxTransparentBackground = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTransparentBackground == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageViewBackgroundItem;
      ImageView imageViewBackgroundItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackgroundItem == null) {
        break missingId;
      }

      id = R.id.imageViewTypeOfBombItem;
      ImageView imageViewTypeOfBombItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTypeOfBombItem == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      LinearLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layoutBannerContainer;
      RelativeLayout layoutBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerContainer == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutRecomendedApps;
      RelativeLayout layoutRecomendedApps = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecomendedApps == null) {
        break missingId;
      }

      id = R.id.layoutTypeOfBomb;
      LinearLayout layoutTypeOfBomb = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypeOfBomb == null) {
        break missingId;
      }

      id = R.id.listViewFreeApps;
      ListView listViewFreeApps = ViewBindings.findChildViewById(rootView, id);
      if (listViewFreeApps == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textViewBackground;
      TextView textViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (textViewBackground == null) {
        break missingId;
      }

      id = R.id.textViewBackgroundItem;
      TextView textViewBackgroundItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewBackgroundItem == null) {
        break missingId;
      }

      id = R.id.textViewRecommendedApps;
      TextView textViewRecommendedApps = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecommendedApps == null) {
        break missingId;
      }

      id = R.id.textViewTypeOfBomb;
      TextView textViewTypeOfBomb = ViewBindings.findChildViewById(rootView, id);
      if (textViewTypeOfBomb == null) {
        break missingId;
      }

      id = R.id.textViewTypeOfBombItem;
      TextView textViewTypeOfBombItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewTypeOfBombItem == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast requires the layout root to
      // be a RelativeLayout and throws ClassCastException for any other root.
      return new ActivityMenuBinding((RelativeLayout) rootView, buttonStart,
          checkBoxTransparentBackground, imageView1, imageViewBackgroundItem,
          imageViewTypeOfBombItem, layoutBackground, layoutBannerContainer, layoutMain,
          layoutRecomendedApps, layoutTypeOfBomb, listViewFreeApps, textView1, textViewBackground,
          textViewBackgroundItem, textViewRecommendedApps, textViewTypeOfBomb,
          textViewTypeOfBombItem);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, such as one
    // ending in id/buttonStart, so the message points at the view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning a partly filled binding is what keeps every public field
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
