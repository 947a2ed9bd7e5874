package com.cymevio.base.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import java.io.File;

/**
 * Static entry points that delegate to Glide and return {@link GlideRequests}.
 */
public final class GlideApp {
  /**
   * Only static entry points; never instantiated.
   */
  private GlideApp() {
  };

  @Nullable
  public static File getPhotoCacheDir(Context context) {
    return d_2.a(context);
  }

  @Nullable
  public static File getPhotoCacheDir(Context context, String cacheName) {
    return d_2.a(context, cacheName);
  }

  public static d_2 get(Context context) {
    return d_2.b(context);
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(d_2 glide) {
    d_2.a(glide);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(Context context, e_2 builder) {
    d_2.a(context, builder);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    d_2.a();
  }

  public static GlideRequests with(Context context) {
    // Each overload casts to GlideRequests, so a ClassCastException follows if the returned object
    // is any other type.
    return (GlideRequests) d_2.c(context);
  }

  public static GlideRequests with(Activity activity) {
    return (GlideRequests) d_2.a(activity);
  }

  public static GlideRequests with(FragmentActivity activity) {
    return (GlideRequests) d_2.a(activity);
  }

  public static GlideRequests with(Fragment fragment) {
    return (GlideRequests) d_2.a(fragment);
  }

  public static GlideRequests with(android.support.v4.app.Fragment fragment) {
    return (GlideRequests) d_2.a(fragment);
  }

  public static GlideRequests with(View view) {
    return (GlideRequests) d_2.a(view);
  }
}
