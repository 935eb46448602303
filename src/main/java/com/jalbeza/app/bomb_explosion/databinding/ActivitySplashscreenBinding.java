/*
 * Turns the splash screen layout into a binding holding its RelativeLayout root and one required
 * image view, imageViewCMLogo. Both inflate overloads end in bind, which finds the image by ID and
 * builds the binding, or throws when the image is absent.
 */
package com.jalbeza.app.bomb_explosion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbeza.app.bomb_explosion.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySplashscreenBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewCMLogo;

  private ActivitySplashscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewCMLogo) {
    this.rootView = rootView;
    this.imageViewCMLogo = imageViewCMLogo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching, when asked, happens through
    // addView on the next lines, so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.activity_splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashscreenBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // With a single lookup, a break can only mean imageViewCMLogo was not found, so the exception
    // always names that ID.
    missingId: {
      id = R.id.imageViewCMLogo;
      ImageView imageViewCMLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCMLogo == null) {
        break missingId;
      }

      // The cast requires the splash layout's root to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new ActivitySplashscreenBinding((RelativeLayout) rootView, imageViewCMLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
