/*
 * Wires the progress feature's fragments under Dagger: there is one inject method for each
 * fragment type, and each builds that fragment's presenter with its no-argument constructor. The
 * empty Builder takes no dependencies.
 */
package velrato.android.features.progress.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.features.progress.presentation.bodycomposition.presenter.BodyCompositionPresenter;
import velrato.android.features.progress.presentation.bodycomposition.view.BodyCompositionFragment;
import velrato.android.features.progress.presentation.screen.overview.metrics.presenter.ProgressMetricsPresenter;
import velrato.android.features.progress.presentation.screen.overview.metrics.view.ProgressMetricsFragment;

@DaggerGenerated
public final class DaggerProgressFragmentComponent {
  public static final class Builder {}

  /**
   * ProgressFragmentComponentImpl keeps no fields, so its two inject methods share no objects.
   */
  public static final class ProgressFragmentComponentImpl implements ProgressFragmentComponent {
    @Override
    public final void injectProgressMetricsFragment(ProgressMetricsFragment fragment) {
      new ProgressMetricsPresenter();
      throw null;
    }

    @Override
    public final void injectBodyCompositionFragment(BodyCompositionFragment fragment) {
      new BodyCompositionPresenter();
      throw null;
    }
  }
}
