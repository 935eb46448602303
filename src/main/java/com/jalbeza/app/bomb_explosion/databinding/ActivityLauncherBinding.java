/*
 * Maps the activity_launcher layout onto typed fields for its banner container, two buttons,
 * several layout boxes and two text views. inflate builds the tree from that layout and hands its
 * root to bind. bind checks nine children in turn, then builds the binding through the private
 * constructor. Any absent child makes bind throw a NullPointerException naming it, and the object
 * holds only the view references.
 */
package com.jalbeza.app.bomb_explosion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbeza.app.bomb_explosion.R;

import androidx.viewbinding.ViewBindings;

/**
 * No public field here is the root itself; all nine are children found by id, and the root is
 * reachable only through getRoot.
 */
public final class ActivityLauncherBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final Button buttonGiftForYou;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final RelativeLayout buttonsFunctionsLayout;

  @NonNull
  public final LinearLayout layoutFunctionButtons;

  @NonNull
  public final RelativeLayout listViewBox;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textViewRecommendedApps;

  @NonNull
  public final RelativeLayout textViewRecommendedAppsHelper;

  /**
   * Assigns only; each field is non-null because bind calls this after all nine lookups succeed.
   */
  private ActivityLauncherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerContainer, @NonNull Button buttonGiftForYou,
      @NonNull Button buttonStart, @NonNull RelativeLayout buttonsFunctionsLayout,
      @NonNull LinearLayout layoutFunctionButtons, @NonNull RelativeLayout listViewBox,
      @NonNull TextView textView1, @NonNull TextView textViewRecommendedApps,
      @NonNull RelativeLayout textViewRecommendedAppsHelper) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.buttonGiftForYou = buttonGiftForYou;
    this.buttonStart = buttonStart;
    this.buttonsFunctionsLayout = buttonsFunctionsLayout;
    this.layoutFunctionButtons = layoutFunctionButtons;
    this.listViewBox = listViewBox;
    this.textView1 = textView1;
    this.textViewRecommendedApps = textViewRecommendedApps;
    this.textViewRecommendedAppsHelper = textViewRecommendedAppsHelper;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root. With attachToParent
    // true, parent must be non-null, or addView on null throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Checks run in field-name order, starting with bannerContainer, and stop at the first null.
      // If buttonStart and textView1 were both absent, the message would name buttonStart.
      id = R.id.bannerContainer;
      RelativeLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.buttonGiftForYou;
      Button buttonGiftForYou = ViewBindings.findChildViewById(rootView, id);
      if (buttonGiftForYou == null) {
        break missingId;
      }

      id = R.id.buttonStart;
      Button buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      // Snake-case resource ids such as buttons_functions_layout map to camel-case fields; the
      // error message shows the resource name, not the field name.
      id = R.id.buttons_functions_layout;
      RelativeLayout buttonsFunctionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFunctionsLayout == null) {
        break missingId;
      }

      id = R.id.layout_function_buttons;
      LinearLayout layoutFunctionButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunctionButtons == null) {
        break missingId;
      }

      id = R.id.list_view_box;
      RelativeLayout listViewBox = ViewBindings.findChildViewById(rootView, id);
      if (listViewBox == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textViewRecommendedApps;
      TextView textViewRecommendedApps = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecommendedApps == null) {
        break missingId;
      }

      id = R.id.textViewRecommendedAppsHelper;
      RelativeLayout textViewRecommendedAppsHelper = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecommendedAppsHelper == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only when every child was found.
      return new ActivityLauncherBinding((RelativeLayout) rootView, bannerContainer,
          buttonGiftForYou, buttonStart, buttonsFunctionsLayout, layoutFunctionButtons,
          listViewBox, textView1, textViewRecommendedApps, textViewRecommendedAppsHelper);
    }
    // id still holds the value set before the failing lookup. getResourceName renders it as
    // package:id/entry, ending in id/list_view_box if that box was the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
