/*
 * Binds the activity_edit_client_address layout, a RelativeLayout root with a
 * CoachClientAddressForm and a toolbar, to public final fields. inflate builds the tree and passes
 * its root to bind. bind finds address_form and then toolbar by id, and throws
 * NullPointerException naming the first one missing.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address.CoachClientAddressForm;

public final class ActivityEditClientAddressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CoachClientAddressForm addressForm;

  @NonNull
  public final BrandAwareToolbar toolbar;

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

  @NonNull
  public static ActivityEditClientAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditClientAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_client_address, parent, false);
    // Attaching happens here rather than in the inflater, so a true attachToParent needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditClientAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out of this block leaves the id of the failed
    // lookup for the message below. For example, it is R.id.address_form if the form is absent.
    missingId: {
      id = R.id.address_form;
      CoachClientAddressForm addressForm = ViewBindings.findChildViewById(rootView, id);
      if (addressForm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached with both views found; the root must be a RelativeLayout or the cast throws.
      return new ActivityEditClientAddressBinding((RelativeLayout) rootView, addressForm, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
