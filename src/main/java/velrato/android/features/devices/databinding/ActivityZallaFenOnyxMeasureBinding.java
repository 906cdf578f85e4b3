package velrato.android.features.devices.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * View binding for the measurement screen of this device type. It exposes only the root layout and
 * the toolbar.
 */
public final class ActivityZallaFenOnyxMeasureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  public ActivityZallaFenOnyxMeasureBinding(@NonNull RelativeLayout rootView,
      @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the RelativeLayout root as a plain View, as ViewBinding requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
