/*
 * Maps the activity_bomb_explosion layout onto typed, final view fields so callers reach each view
 * without their own id lookups. The inflate methods build the view tree from that layout and pass
 * its root to bind. bind resolves every required child by id in a fixed order and, only when all
 * are found, hands them to the private constructor. The finished object keeps view references only
 * and has no other state. An absent view makes bind throw a NullPointerException naming the first
 * id not found, and a root that is not a RelativeLayout fails on its cast.
 */
package com.jalbeza.app.bomb_explosion.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbeza.app.bomb_explosion.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from inflate or bind, since the constructor is private. Each instance holds
 * the views of one inflated tree, and each public field is set once there.
 */
public final class ActivityBombExplosionBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is the same object as
   * layoutMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonFuse;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final ImageView imageViewBomb;

  /**
   * The twelve imageViewDateNumber fields and the five imageViewNumber fields are plain references
   * found by id like the rest; this class sets no image or state on them.
   */
  @NonNull
  public final ImageView imageViewDateNumberEight;

  @NonNull
  public final ImageView imageViewDateNumberEleven;

  @NonNull
  public final ImageView imageViewDateNumberFive;

  @NonNull
  public final ImageView imageViewDateNumberFour;

  @NonNull
  public final ImageView imageViewDateNumberNine;

  @NonNull
  public final ImageView imageViewDateNumberOne;

  @NonNull
  public final ImageView imageViewDateNumberSeven;

  @NonNull
  public final ImageView imageViewDateNumberSix;

  @NonNull
  public final ImageView imageViewDateNumberTen;

  @NonNull
  public final ImageView imageViewDateNumberThree;

  @NonNull
  public final ImageView imageViewDateNumberTwelve;

  @NonNull
  public final ImageView imageViewDateNumberTwo;

  @NonNull
  public final ImageView imageViewFuse;

  @NonNull
  public final ImageView imageViewNumberFive;

  @NonNull
  public final ImageView imageViewNumberFour;

  @NonNull
  public final ImageView imageViewNumberOne;

  @NonNull
  public final ImageView imageViewNumberThree;

  @NonNull
  public final ImageView imageViewNumberTwo;

  @NonNull
  public final ImageView imageViewTip;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so this field and getRoot()
   * return one object.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutTimeAndDate;

  @NonNull
  public final LinearLayout layoutTimer;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Only assigns and checks nothing, so the non-null guarantee on every field rests on bind
   * calling it after every lookup has succeeded.
   */
  private ActivityBombExplosionBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonFuse,
      @NonNull ImageView imageViewBackground, @NonNull ImageView imageViewBomb,
      @NonNull ImageView imageViewDateNumberEight, @NonNull ImageView imageViewDateNumberEleven,
      @NonNull ImageView imageViewDateNumberFive, @NonNull ImageView imageViewDateNumberFour,
      @NonNull ImageView imageViewDateNumberNine, @NonNull ImageView imageViewDateNumberOne,
      @NonNull ImageView imageViewDateNumberSeven, @NonNull ImageView imageViewDateNumberSix,
      @NonNull ImageView imageViewDateNumberTen, @NonNull ImageView imageViewDateNumberThree,
      @NonNull ImageView imageViewDateNumberTwelve, @NonNull ImageView imageViewDateNumberTwo,
      @NonNull ImageView imageViewFuse, @NonNull ImageView imageViewNumberFive,
      @NonNull ImageView imageViewNumberFour, @NonNull ImageView imageViewNumberOne,
      @NonNull ImageView imageViewNumberThree, @NonNull ImageView imageViewNumberTwo,
      @NonNull ImageView imageViewTip, @NonNull RelativeLayout layoutMain,
      @NonNull LinearLayout layoutTimeAndDate, @NonNull LinearLayout layoutTimer,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.buttonFuse = buttonFuse;
    this.imageViewBackground = imageViewBackground;
    this.imageViewBomb = imageViewBomb;
    this.imageViewDateNumberEight = imageViewDateNumberEight;
    this.imageViewDateNumberEleven = imageViewDateNumberEleven;
    this.imageViewDateNumberFive = imageViewDateNumberFive;
    this.imageViewDateNumberFour = imageViewDateNumberFour;
    this.imageViewDateNumberNine = imageViewDateNumberNine;
    this.imageViewDateNumberOne = imageViewDateNumberOne;
    this.imageViewDateNumberSeven = imageViewDateNumberSeven;
    this.imageViewDateNumberSix = imageViewDateNumberSix;
    this.imageViewDateNumberTen = imageViewDateNumberTen;
    this.imageViewDateNumberThree = imageViewDateNumberThree;
    this.imageViewDateNumberTwelve = imageViewDateNumberTwelve;
    this.imageViewDateNumberTwo = imageViewDateNumberTwo;
    this.imageViewFuse = imageViewFuse;
    this.imageViewNumberFive = imageViewNumberFive;
    this.imageViewNumberFour = imageViewNumberFour;
    this.imageViewNumberOne = imageViewNumberOne;
    this.imageViewNumberThree = imageViewNumberThree;
    this.imageViewNumberTwo = imageViewNumberTwo;
    this.imageViewTip = imageViewTip;
    this.layoutMain = layoutMain;
    this.layoutTimeAndDate = layoutTimeAndDate;
    this.layoutTimer = layoutTimer;
    this.surfaceView = surfaceView;
  }

  /**
   * Returns the RelativeLayout the layout inflates to; when inflate was called with attachToParent
   * false, the caller must attach this root itself.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; same as the three-argument form with null and false.
   */
  @NonNull
  public static ActivityBombExplosionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies the root's layout parameters, and it is the container the root is added to
   * only if attachToParent is true. In that case parent must not be null, or addView is called on
   * null and throws NullPointerException.
   */
  @NonNull
  public static ActivityBombExplosionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attachment happens once, below, and the
    // call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_bomb_explosion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view surfaces as an exception after the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a RelativeLayout containing every id below,
   * and returns a new binding on each call. It throws NullPointerException if a child is not
   * found, or ClassCastException if the root is another type.
   */
  @NonNull
  public static ActivityBombExplosionBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Labelled block: control reaches its end only by a break from a failed lookup, and the only
    // normal exit is the return inside it.
    missingId: {
      // Lookups go in alphabetical order of field name and stop at the first null. If both
      // imageViewBomb and surfaceView are absent, the message names imageViewBomb only.
      id = R.id.buttonFuse;
      Button buttonFuse = ViewBindings.findChildViewById(rootView, id);
      if (buttonFuse == null) {
        break missingId;
      }

      id = R.id.imageViewBackground;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.imageViewBomb;
      ImageView imageViewBomb = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBomb == null) {
        break missingId;
      }

      id = R.id.imageViewDateNumberEight;
      ImageView imageViewDateNumberEight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDateNumberEight == null) {
        break missingId;
      }

      id = R.id.imageViewDateNumberEleven;
      ImageView imageViewDateNumberEleven = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDateNumberEleven == null) {
        break missingId;
      }

      id = R.id.imageViewDateNumberFive;
      ImageView imageViewDateNumberFive = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDateNumberFive == null) {
        break missingId;
      }

      id = R.id.imageViewDateNumberFour;
      ImageView imageViewDateNumberFour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDateNumberFour == null) {
        break missingId;
      }

      id = R.id.imageViewDateNumberNine;
      ImageView imageViewDateNumberNine = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDateNumberNine == null) {
        break missingId;
      }

      id = R.id.imageViewDateNumberOne;
      ImageView imageViewDateNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDateNumberOne == null) {
        break missingId;
      }

      id = R.id.imageViewDateNumberSeven;
      ImageView imageViewDateNumberSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDateNumberSeven == null) {
        break missingId;
      }

      id = R.id.imageViewDateNumberSix;
      ImageView imageViewDateNumberSix = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDateNumberSix == null) {
        break missingId;
      }

      id = R.id.imageViewDateNumberTen;
      ImageView imageViewDateNumberTen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDateNumberTen == null) {
        break missingId;
      }

      id = R.id.imageViewDateNumberThree;
      ImageView imageViewDateNumberThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDateNumberThree == null) {
        break missingId;
      }

      id = R.id.imageViewDateNumberTwelve;
      ImageView imageViewDateNumberTwelve = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDateNumberTwelve == null) {
        break missingId;
      }

      id = R.id.imageViewDateNumberTwo;
      ImageView imageViewDateNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDateNumberTwo == null) {
        break missingId;
      }

      id = R.id.imageViewFuse;
      ImageView imageViewFuse = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFuse == null) {
        break missingId;
      }

      id = R.id.imageViewNumberFive;
      ImageView imageViewNumberFive = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNumberFive == null) {
        break missingId;
      }

      id = R.id.imageViewNumberFour;
      ImageView imageViewNumberFour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNumberFour == null) {
        break missingId;
      }

      id = R.id.imageViewNumberOne;
      ImageView imageViewNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNumberOne == null) {
        break missingId;
      }

      id = R.id.imageViewNumberThree;
      ImageView imageViewNumberThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNumberThree == null) {
        break missingId;
      }

      id = R.id.imageViewNumberTwo;
      ImageView imageViewNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNumberTwo == null) {
        break missingId;
      }

      id = R.id.imageViewTip;
      ImageView imageViewTip = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTip == null) {
        break missingId;
      }

      // A cast of the root, not a search. It runs after the twenty-two lookups above, so a root of
      // the wrong type throws ClassCastException only once those children have been found.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.layoutTimeAndDate;
      LinearLayout layoutTimeAndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeAndDate == null) {
        break missingId;
      }

      id = R.id.layoutTimer;
      LinearLayout layoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimer == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is passed twice, once as rootView
      // and once as layoutMain.
      return new ActivityBombExplosionBinding((RelativeLayout) rootView, buttonFuse,
          imageViewBackground, imageViewBomb, imageViewDateNumberEight, imageViewDateNumberEleven,
          imageViewDateNumberFive, imageViewDateNumberFour, imageViewDateNumberNine,
          imageViewDateNumberOne, imageViewDateNumberSeven, imageViewDateNumberSix,
          imageViewDateNumberTen, imageViewDateNumberThree, imageViewDateNumberTwelve,
          imageViewDateNumberTwo, imageViewFuse, imageViewNumberFive, imageViewNumberFour,
          imageViewNumberOne, imageViewNumberThree, imageViewNumberTwo, imageViewTip, layoutMain,
          layoutTimeAndDate, layoutTimer, surfaceView);
    }
    // Only reached from a break, so id holds the value of the failed lookup; getResourceName turns
    // it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
