/*
 * Binds view_holder_workout_detail_header, giving typed access to eight views under a LinearLayout
 * root: a BrandAwareLoader, a LinearLayout holder, three LabeledImageViews, a divider View, a
 * TabLayout and a ViewPager. Callers reach them through inflate, which inflates and optionally
 * attaches the layout, or through bind, which takes an already inflated root. bind performs all
 * eight lookups in order and constructs the binding only if every one succeeds; the first failure
 * throws NullPointerException naming that id. The fields are final, so a binding keeps pointing at
 * the same view instances for its whole life.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.virtuagym.presentation.widget.labeledimage.LabeledImageView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_workout_detail_header (screens1).
 */
public final class ViewHolderWorkoutDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandAwareLoader loader;

  @NonNull
  public final LinearLayout workoutInformationHolder;

  /**
   * level, duration and calories share the type LabeledImageView and take constructor slots in
   * that order, so swapping their arguments would compile.
   */
  @NonNull
  public final LabeledImageView level;

  @NonNull
  public final LabeledImageView duration;

  @NonNull
  public final LabeledImageView calories;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller and passes the views in the same order as its lookups.
   */
  private ViewHolderWorkoutDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull BrandAwareLoader loader,
      @NonNull LinearLayout workoutInformationHolder,
      @NonNull LabeledImageView level,
      @NonNull LabeledImageView duration,
      @NonNull LabeledImageView calories,
      @NonNull View dividerTop,
      @NonNull TabLayout indicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.loader = loader;
    this.workoutInformationHolder = workoutInformationHolder;
    this.level = level;
    this.duration = duration;
    this.calories = calories;
    this.dividerTop = dividerTop;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderWorkoutDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderWorkoutDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root; the addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.view_holder_workout_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderWorkoutDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loader;
      // findChildViewById searches only views below the root. A result that is not a
      // BrandAwareLoader throws ClassCastException at this assignment.
      BrandAwareLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.workout_information_holder;
      LinearLayout workoutInformationHolder = ViewBindings.findChildViewById(rootView, id);
      if (workoutInformationHolder == null) {
        break missingId;
      }

      id = R.id.level;
      LabeledImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.duration;
      LabeledImageView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.calories;
      LabeledImageView calories = ViewBindings.findChildViewById(rootView, id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Each later lookup is skipped once an earlier one fails. For example, with loader missing,
      // the remaining seven ids are never searched.
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ViewHolderWorkoutDetailHeaderBinding((LinearLayout) rootView, loader, workoutInformationHolder, level, duration, calories, dividerTop, indicator, viewPager);
    }
    // Turns the failing id into its "package:id/name" string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
