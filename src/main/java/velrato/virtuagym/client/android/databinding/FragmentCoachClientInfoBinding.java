package velrato.virtuagym.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.common.presentation.widget.tabtip.TipCard;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.IntakeCard;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.MedicalCard;

/**
 * Holds the views of the coach client info tab: tip, intake and medical cards in a scroll view
 * under a swipe refresh root.
 */
public final class FragmentCoachClientInfoBinding implements ViewBinding {
  @NonNull
  public final BrandAwareSwipeRefreshLayout rootView;

  @NonNull
  public final TipCard tipCard;

  @NonNull
  public final IntakeCard intakeCard;

  @NonNull
  public final MedicalCard medicalCard;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed the same as rootView; the constructor keeps both references as given, with no check that
   * they differ.
   */
  @NonNull
  public final BrandAwareSwipeRefreshLayout refreshLayout;

  /**
   * Arguments are stored unchecked; the NonNull annotations leave it to the caller to supply each
   * view.
   */
  public FragmentCoachClientInfoBinding(@NonNull BrandAwareSwipeRefreshLayout rootView,
      @NonNull TipCard tipCard, @NonNull IntakeCard intakeCard,
      @NonNull MedicalCard medicalCard, @NonNull NestedScrollView scrollView,
      @NonNull BrandAwareSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.tipCard = tipCard;
    this.intakeCard = intakeCard;
    this.medicalCard = medicalCard;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
