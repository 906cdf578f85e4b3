package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed holder for the toggle layout: an indicator view and a label, under a constraint layout
 * root.
 */
public final class WidgetBrandAwareToggleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View toggleIndicator;

    @NonNull
    public final AppCompatTextView toggleLabel;

    public WidgetBrandAwareToggleBinding(@NonNull ConstraintLayout rootView,
            @NonNull View toggleIndicator,
            @NonNull AppCompatTextView toggleLabel) {
        this.rootView = rootView;
        this.toggleIndicator = toggleIndicator;
        this.toggleLabel = toggleLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static WidgetBrandAwareToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBrandAwareToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_brand_aware_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBrandAwareToggleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.toggle_indicator;
      View toggleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (toggleIndicator == null) {
        break missingId;
      }

      id = R.id.toggle_label;
      AppCompatTextView toggleLabel = ViewBindings.findChildViewById(rootView, id);
      if (toggleLabel == null) {
        break missingId;
      }

      return new WidgetBrandAwareToggleBinding((ConstraintLayout) rootView, toggleIndicator, toggleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
