/*
 * ViewBinding implementation with no view fields or factory methods, and its getRoot returns null.
 */
package com.android.video_on_demand.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetVideoCollectionViewBinding implements ViewBinding {
  @NonNull
  @Override
  public final View getRoot() {
    return null;
  }
}
