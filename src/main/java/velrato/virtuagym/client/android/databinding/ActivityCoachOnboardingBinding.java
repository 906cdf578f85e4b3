package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_coach_onboarding (screens1).
 */
public final class ActivityCoachOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelBackButton;

  @NonNull
  public final FrameLayout phoneHolder;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ViewPager registerCoachViewPager;

  @NonNull
  public final LinearLayout indicatorHolder;

  @NonNull
  public final Button onboardingNextButton;

  private ActivityCoachOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelBackButton,
      @NonNull FrameLayout phoneHolder,
      @NonNull ViewPager pager,
      @NonNull ViewPager registerCoachViewPager,
      @NonNull LinearLayout indicatorHolder,
      @NonNull Button onboardingNextButton) {
    this.rootView = rootView;
    this.cancelBackButton = cancelBackButton;
    this.phoneHolder = phoneHolder;
    this.pager = pager;
    this.registerCoachViewPager = registerCoachViewPager;
    this.indicatorHolder = indicatorHolder;
    this.onboardingNextButton = onboardingNextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoachOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coach_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_back_button;
      ImageView cancelBackButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelBackButton == null) {
        break missingId;
      }

      id = R.id.phone_holder;
      FrameLayout phoneHolder = ViewBindings.findChildViewById(rootView, id);
      if (phoneHolder == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.register_coach_view_pager;
      ViewPager registerCoachViewPager = ViewBindings.findChildViewById(rootView, id);
      if (registerCoachViewPager == null) {
        break missingId;
      }

      id = R.id.indicator_holder;
      LinearLayout indicatorHolder = ViewBindings.findChildViewById(rootView, id);
      if (indicatorHolder == null) {
        break missingId;
      }

      id = R.id.onboarding_next_button;
      Button onboardingNextButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNextButton == null) {
        break missingId;
      }

      return new ActivityCoachOnboardingBinding((ConstraintLayout) rootView, cancelBackButton, phoneHolder, pager, registerCoachViewPager, indicatorHolder, onboardingNextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
