/*
 * Gives typed access to the views of layout activity_onboarding: a ViewPager2, a back image,
 * primary and secondary MaterialButtons, and a steps progress indicator. It also holds the page
 * indicator and an empty spacing view, both kept only as plain View. bind resolves all seven
 * children in a fixed order and throws, naming the first one absent. inflate only creates the tree
 * and delegates to bind.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import velrato.android.virtuagym.presentation.widget.progressindicator.BrandAwareStepsProgressIndicator;

/**
 * View binding of layout activity_onboarding (screens2): the views that its users look up.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as View, so a view of any class with id page_indicator satisfies bind.
   * Indicator-specific calls need a cast by the caller.
   */
  @NonNull
  public final View pageIndicator;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final BrandAwareStepsProgressIndicator progress;

  /**
   * Also a plain View, yet still required: a layout without empty_spacing makes bind throw.
   */
  @NonNull
  public final View emptySpacing;

  public ActivityOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager, @NonNull ImageView backButton, @NonNull View pageIndicator, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton, @NonNull BrandAwareStepsProgressIndicator progress, @NonNull View emptySpacing) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.backButton = backButton;
    this.pageIndicator = pageIndicator;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.progress = progress;
    this.emptySpacing = emptySpacing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, which bind needs. The
    // parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which child failed. With several absent, the
    // earliest in this sequence is named.
    int id;
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.page_indicator;
      View pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }
      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.progress;
      // The indicator class comes from the result type. A different view under id progress fails
      // with ClassCastException, not with the missing-view message.
      BrandAwareStepsProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.empty_spacing;
      View emptySpacing = ViewBindings.findChildViewById(rootView, id);
      if (emptySpacing == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a ConstraintLayout or this
      // cast throws.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, viewPager, backButton, pageIndicator, primaryButton, secondaryButton, progress, emptySpacing);
    }
    // The resource name of the failing id, such as one ending in id/back_button, becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
