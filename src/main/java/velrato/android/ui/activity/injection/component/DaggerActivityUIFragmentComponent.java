/*
 * A Dagger component that injects the activity UI's fragments, bottom sheets and dialogs, one
 * method per type. Each method creates its dependencies with new, and neither the Builder nor the
 * Impl holds state, so every call gets fresh objects. Of the seven methods, only the community
 * promotion fragment has a field assigned from the object it creates, promotionInteractor.
 */
package velrato.android.ui.activity.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.common.data.home.PromotionInteractor;
import velrato.android.common.data.qr.QrCodeGenerator;
import velrato.android.common.domain.UserDetails;
import velrato.android.common.presentation.audio.AudioPreferences;
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.presenter.FilterMuscleGroupPresenter;
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.view.FilterMuscleGroupBottomSheetFragment;
import velrato.android.ui.activity.presentation.screen.activity.player.model.audio.ActivityAudioPlayer;
import velrato.android.ui.activity.presentation.screen.workout.detail.view.header.TouchWorkoutDetailHeaderDetailFragment;
import velrato.android.ui.activity.presentation.widget.bottomsheet.AiCoachPromotionBottomSheetFragment;
import velrato.android.ui.activity.presentation.widget.bottomsheet.CommunityRedesignPromotionFragment;
import velrato.android.ui.activity.presentation.widget.dialog.activity.WorkoutPause;
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.presenter.ActivityCalendarPagePresenter;
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarPageFragment;

@DaggerGenerated
public final class DaggerActivityUIFragmentComponent {

  public static final class Builder {
  }

  public static final class ActivityUIFragmentComponentImpl implements ActivityUIFragmentComponent {

    @Override
    public final void injectMonthCalendarBottomSheetFragment(
        MonthCalendarBottomSheetFragment fragment) {
      // The month calendar sheet and the AI coach promotion sheet both get a UserDetails built
      // with its no-argument constructor and no fields assigned, unlike createUserDetails in the
      // database component.
      new UserDetails();
      throw null;
    }

    @Override
    public final void injectActivityCalendarPageFragment(ActivityCalendarPageFragment fragment) {
      new ActivityCalendarPagePresenter();
      throw null;
    }

    @Override
    public final void injectWorkoutPause(WorkoutPause pause) {
      // WorkoutPause gets the same audio pair, player plus preferences, that the view component
      // builds for countdown and completion views; each is created separately, so no instance is
      // shared.
      new ActivityAudioPlayer();
      new AudioPreferences();
      throw null;
    }

    @Override
    public final void injectAiCoachPromotionBottomSheetFragment(AiCoachPromotionBottomSheetFragment fragment) {
      new UserDetails();
      throw null;
    }

    @Override
    public final void injectFilterMuscleGroupBottomSheetFragment(
        FilterMuscleGroupBottomSheetFragment fragment) {
      new FilterMuscleGroupPresenter();
      throw null;
    }

    @Override
    public final void injectTouchWorkoutDetailHeaderDetailFragment(
        TouchWorkoutDetailHeaderDetailFragment fragment) {
      new QrCodeGenerator();
      throw null;
    }

    @Override
    public final void injectCommunityRedesignPromotionFragment(CommunityRedesignPromotionFragment fragment) {
      // The interactor is written straight into the fragment's field from another package, so that
      // field has to stay public; a new instance per call means two promotion fragments never
      // share one.
      fragment.promotionInteractor = new PromotionInteractor();
    }
  }
}
