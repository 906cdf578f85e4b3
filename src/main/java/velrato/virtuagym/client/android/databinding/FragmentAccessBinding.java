package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout fragment_access (screens2): the views that its users look up.
 */
public final class FragmentAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View agreementOfUse;

  @NonNull
  public final View blur;

  @NonNull
  public final FrameLayout constraintLayout;

  @NonNull
  public final MaterialButton devSettingsButton;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View password;

  @NonNull
  public final ViewPager viewPager;

  public FragmentAccessBinding(@NonNull ConstraintLayout rootView, @NonNull View agreementOfUse, @NonNull View blur, @NonNull FrameLayout constraintLayout, @NonNull MaterialButton devSettingsButton, @NonNull TextInputLayout email, @NonNull View overlayView, @NonNull View password, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.agreementOfUse = agreementOfUse;
    this.blur = blur;
    this.constraintLayout = constraintLayout;
    this.devSettingsButton = devSettingsButton;
    this.email = email;
    this.overlayView = overlayView;
    this.password = password;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreement_of_use;
      View agreementOfUse = ViewBindings.findChildViewById(rootView, id);
      if (agreementOfUse == null) {
        break missingId;
      }
      id = R.id.blur;
      View blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }
      id = R.id.constraint_layout;
      FrameLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }
      id = R.id.dev_settings_button;
      MaterialButton devSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (devSettingsButton == null) {
        break missingId;
      }
      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }
      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }
      id = R.id.password;
      View password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentAccessBinding((ConstraintLayout) rootView, agreementOfUse, blur, constraintLayout, devSettingsButton, email, overlayView, password, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
