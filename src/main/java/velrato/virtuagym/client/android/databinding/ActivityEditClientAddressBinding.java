package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address.CoachClientAddressForm;

/**
 * Binds the address form and toolbar under a RelativeLayout root. The form is a custom view from
 * the coach client screens.
 */
public final class ActivityEditClientAddressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CoachClientAddressForm addressForm;

  @NonNull
  public final BrandAwareToolbar toolbar;

  /**
   * Both children are stored as given and cannot be reassigned, because the fields are final.
   */
  public ActivityEditClientAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull CoachClientAddressForm addressForm, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.addressForm = addressForm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
