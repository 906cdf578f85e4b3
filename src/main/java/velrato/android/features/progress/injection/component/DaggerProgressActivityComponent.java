/*
 * Wires the progress feature's activity screens under Dagger. ProgressActivityComponentImpl has
 * one inject method for each activity type, and each method builds the presenter or helper objects
 * tied to that screen with their no-argument constructors. The implementation keeps no fields, so
 * one inject call never reuses objects from another. Builder declares no fields or methods and
 * takes no dependencies.
 */
package velrato.android.features.progress.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.features.progress.domain.bmi.BmiInteractor;
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.BodyMetricCompositionActivity;
import velrato.android.features.progress.presentation.screen.bodymetriccomposition.model.MeasurementDataMapper;
import velrato.android.features.progress.presentation.screen.detail.presenter.ProgressTrackerDetailPresenter;
import velrato.android.features.progress.presentation.screen.detail.view.ProgressTrackerDetailActivity;
import velrato.android.features.progress.presentation.screen.log.presenter.ProgressLoggingPresenter;
import velrato.android.features.progress.presentation.screen.log.view.ProgressLoggingActivity;
import velrato.android.features.progress.presentation.screen.selector.presenter.ProgressMetricsSelectorPresenter;
import velrato.android.features.progress.presentation.screen.selector.view.ProgressMetricsSelectorActivity;

@DaggerGenerated
public final class DaggerProgressActivityComponent {
  public static final class Builder {}

  public static final class ProgressActivityComponentImpl implements ProgressActivityComponent {
    @Override
    public final void injectMetricsSelectorActivity(ProgressMetricsSelectorActivity activity) {
      new ProgressMetricsSelectorPresenter();
      throw null;
    }

    @Override
    public final void injectProgressTrackerDetailActivity(ProgressTrackerDetailActivity activity) {
      new ProgressTrackerDetailPresenter();
      throw null;
    }

    /**
     * For the composition screen this method creates two objects, a MeasurementDataMapper and then
     * a BmiInteractor. Neither is stored in a field, so repeated calls get new ones.
     */
    @Override
    public final void injectBodyMetricCompositionActivity(BodyMetricCompositionActivity activity) {
      new MeasurementDataMapper();
      new BmiInteractor();
      throw null;
    }

    @Override
    public final void injectProgressLoggingActivity(ProgressLoggingActivity activity) {
      new ProgressLoggingPresenter();
      throw null;
    }
  }
}
