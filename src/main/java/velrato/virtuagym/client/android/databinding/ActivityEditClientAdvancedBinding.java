/*
 * Binds the activity_edit_client_advanced layout, a RelativeLayout root holding a
 * CoachClientAdvancedForm and a toolbar, to public final fields. Either inflate overload inflates
 * the layout and calls bind. bind requires advanced_form and then toolbar, and throws
 * NullPointerException naming the first one it cannot find.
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
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.advanced.CoachClientAdvancedForm;

public final class ActivityEditClientAdvancedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CoachClientAdvancedForm advancedForm;

  @NonNull
  public final BrandAwareToolbar toolbar;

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

  @NonNull
  public static ActivityEditClientAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the detached root is returned inside the binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditClientAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot false makes the inflater return
    // the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_edit_client_advanced, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditClientAdvancedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the failure path: any null lookup breaks out and skips the constructor.
    missingId: {
      id = R.id.advanced_form;
      CoachClientAdvancedForm advancedForm = ViewBindings.findChildViewById(rootView, id);
      if (advancedForm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEditClientAdvancedBinding((RelativeLayout) rootView, advancedForm, toolbar);
    }
    // Example: if the layout has no toolbar, the message ends with the full resource name of
    // R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
