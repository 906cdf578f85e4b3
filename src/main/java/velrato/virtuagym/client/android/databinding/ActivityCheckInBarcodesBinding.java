/*
 * Binds the four child views of the activity_check_in_barcodes layout to typed fields under a
 * ConstraintLayout root. Inflate builds the tree and calls bind. Bind either finds all four ids or
 * throws for the first one that is absent.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.button.MaterialButton;
import velrato.android.common.presentation.widget.circlepageindicator.CirclePageIndicator;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * View binding of layout activity_check_in_barcodes (screens2): the views that its users look up.
 */
public final class ActivityCheckInBarcodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final MaterialButton removeButton;

  @NonNull
  public final BrandAwareToolbar toolbar;

  /**
   * Public and unchecked: it stores the references as given, so only instances made through bind
   * are sure to hold real, non-null views.
   */
  public ActivityCheckInBarcodesBinding(@NonNull ConstraintLayout rootView, @NonNull CirclePageIndicator indicator, @NonNull ViewPager pager, @NonNull MaterialButton removeButton, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
    this.removeButton = removeButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInBarcodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent, when given, only supplies layout params; the root is added by hand when attachToParent
   * is true, which requires a non-null parent. Binding happens afterwards, so a failure leaves the
   * root attached.
   */
  @NonNull
  public static ActivityCheckInBarcodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_in_barcodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks indicator, pager, remove_button and toolbar in that order, and only the first missing
   * one is reported. RootView must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityCheckInBarcodesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.remove_button;
      MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCheckInBarcodesBinding((ConstraintLayout) rootView, indicator, pager, removeButton, toolbar);
    }
    // For example, if pager is absent, id holds R.id.pager at the break and the message ends with
    // its id/pager resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
