/*
 * Turns the color picker layout into a binding. The layout is a RelativeLayout root holding an OK
 * button and a ColorPicker with its SaturationBar and SVBar from the holocolorpicker library.
 * Inflating always ends in bind. bind looks the four views up in the order buttonOkColor, picker,
 * saturationbar, svbar and throws NullPointerException naming the first one absent. The binding
 * only hands out references; nothing here links the bars to the picker.
 */
package com.jalbeza.app.bomb_explosion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbeza.app.bomb_explosion.R;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;

import androidx.viewbinding.ViewBindings;

public final class ColorPickerLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonOkColor;

  @NonNull
  public final ColorPicker picker;

  @NonNull
  public final SaturationBar saturationbar;

  @NonNull
  public final SVBar svbar;

  private ColorPickerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonOkColor, @NonNull ColorPicker picker,
      @NonNull SaturationBar saturationbar, @NonNull SVBar svbar) {
    this.rootView = rootView;
    this.buttonOkColor = buttonOkColor;
    this.picker = picker;
    this.saturationbar = saturationbar;
    this.svbar = svbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only. The root is attached afterwards by
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.color_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // id is updated before each lookup, so the name after a break is always the view that failed.
    // With picker and svbar both missing, the message names picker, since it is looked up first.
    missingId: {
      id = R.id.buttonOkColor;
      Button buttonOkColor = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkColor == null) {
        break missingId;
      }

      id = R.id.picker;
      // The view found under R.id.picker must really be a ColorPicker; a view of another class
      // with that ID throws ClassCastException on this assignment.
      ColorPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.saturationbar;
      SaturationBar saturationbar = ViewBindings.findChildViewById(rootView, id);
      if (saturationbar == null) {
        break missingId;
      }

      id = R.id.svbar;
      SVBar svbar = ViewBindings.findChildViewById(rootView, id);
      if (svbar == null) {
        break missingId;
      }

      // Reached only after all four views were found; the root must be a RelativeLayout for this
      // cast to succeed.
      return new ColorPickerLayoutBinding((RelativeLayout) rootView, buttonOkColor, picker,
          saturationbar, svbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
