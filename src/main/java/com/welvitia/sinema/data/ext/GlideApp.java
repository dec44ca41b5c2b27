/*
 * Static entry points returning Glide's RequestManager; the private constructor keeps the class
 * from being instantiated.
 */
package com.welvitia.sinema.data.ext;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Written by hand in the form Glide's annotation processor generates, which does not run here:
 * the with(...) overloads the app calls, handed on to Glide.
 */
public final class GlideApp {
  private GlideApp() {
  }

  @NonNull
  public static RequestManager with(@NonNull Context context) {
    return Glide.with(context);
  }

  /**
   * Passing an activity ties the requests to that activity's lifecycle, so they stop when it is
   * destroyed.
   */
  @NonNull
  public static RequestManager with(@NonNull FragmentActivity activity) {
    return Glide.with(activity);
  }
}
