/*
 * Maps the activity_crosspromo layout onto typed fields for its close button, list view and text
 * view. inflate builds the tree and passes the root to bind, which looks up each child by id and
 * throws NullPointerException naming the first one not found.
 */
package com.jalbeza.app.bomb_explosion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbeza.app.bomb_explosion.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityCrosspromoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCloseAds;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final ListView listViewFreeApps;

  @NonNull
  public final TextView textView1;

  private ActivityCrosspromoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCloseAds, @NonNull RelativeLayout layoutMain,
      @NonNull ListView listViewFreeApps, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.buttonCloseAds = buttonCloseAds;
    this.layoutMain = layoutMain;
    this.listViewFreeApps = listViewFreeApps;
    this.textView1 = textView1;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrosspromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrosspromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is always the layout's root. addView
    // attaches it below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_crosspromo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrosspromoBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.buttonCloseAds;
      Button buttonCloseAds = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseAds == null) {
        break missingId;
      }

      // The root doubles as layoutMain. This cast comes after the buttonCloseAds lookup, so a
      // missing button is reported before a wrongly typed root.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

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

      return new ActivityCrosspromoBinding((RelativeLayout) rootView, buttonCloseAds, layoutMain,
          listViewFreeApps, textView1);
    }
    // Only reached by break, so id is that of the first of buttonCloseAds, listViewFreeApps and
    // textView1, in that order, that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
