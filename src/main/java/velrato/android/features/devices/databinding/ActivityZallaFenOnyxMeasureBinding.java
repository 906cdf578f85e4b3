/*
 * Binds the toolbar of the activity_neo_health_onyx_measure layout. Unlike most bindings here, its
 * root field and constructor are public, and getRoot returns the root typed only as View. bind
 * requires a RelativeLayout root with one toolbar child.
 */
package velrato.android.features.devices.databinding;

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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZallaFenOnyxMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZallaFenOnyxMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view; addView runs only when attachToParent is true, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_neo_health_onyx_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZallaFenOnyxMeasureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The toolbar is the only required child, so a missing toolbar is the only way this lookup
      // fails.
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityZallaFenOnyxMeasureBinding((RelativeLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
