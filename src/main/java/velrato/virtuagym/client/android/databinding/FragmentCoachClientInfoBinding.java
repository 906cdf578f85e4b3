/*
 * Binds fragment_coach_client_info: a BrandAwareSwipeRefreshLayout root holding a
 * NestedScrollView, a tip card, an intake card and a medical card. bind finds tip_card,
 * intake_card, medical_card and scroll_view in that order and throws naming the first one missing.
 * It passes the root twice, as rootView and as refreshLayout.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.common.presentation.widget.tabtip.TipCard;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.intake.view.IntakeCard;
import velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view.MedicalCard;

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
   * Always the root object; bind makes no refresh_layout search.
   */
  @NonNull
  public final BrandAwareSwipeRefreshLayout refreshLayout;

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

  @NonNull
  public static FragmentCoachClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachClientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coach_client_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachClientInfoBinding bind(@NonNull View rootView) {
    int id;
    // Four searches. For example, if only medical_card is missing, the first two pass, id becomes
    // medical_card, and the thrown message names it without scroll_view being searched.
    missingId: {
      id = R.id.tip_card;
      TipCard tipCard = ViewBindings.findChildViewById(rootView, id);
      if (tipCard == null) {
        break missingId;
      }

      id = R.id.intake_card;
      IntakeCard intakeCard = ViewBindings.findChildViewById(rootView, id);
      if (intakeCard == null) {
        break missingId;
      }

      id = R.id.medical_card;
      MedicalCard medicalCard = ViewBindings.findChildViewById(rootView, id);
      if (medicalCard == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root doubles as the refresh layout. This cast comes after the four searches, so a root
      // of the wrong type is only discovered once they all pass.
      BrandAwareSwipeRefreshLayout refreshLayout = (BrandAwareSwipeRefreshLayout) rootView;

      return new FragmentCoachClientInfoBinding((BrandAwareSwipeRefreshLayout) rootView, tipCard, intakeCard, medicalCard, scrollView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
