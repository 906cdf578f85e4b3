package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.advanced.CoachClientAdvancedForm;

/**
 * Binds the advanced-info form and toolbar under a RelativeLayout root, mirroring
 * ActivityEditClientAddressBinding.
 */
public final class ActivityEditClientAdvancedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CoachClientAdvancedForm advancedForm;

  @NonNull
  public final BrandAwareToolbar toolbar;

  /**
   * Both children are stored as given and cannot be reassigned, because the fields are final.
   */
  public ActivityEditClientAdvancedBinding(@NonNull RelativeLayout rootView,
      @NonNull CoachClientAdvancedForm advancedForm, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.advancedForm = advancedForm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
