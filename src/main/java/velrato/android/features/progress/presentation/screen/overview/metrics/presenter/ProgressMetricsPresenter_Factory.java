/*
 * Hands out metrics overview presenters through one shared factory object. Each get builds a fresh
 * presenter with its no-argument constructor and leaves all of its fields untouched.
 */
package velrato.android.features.progress.presentation.screen.overview.metrics.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProgressMetricsPresenter_Factory implements Factory<ProgressMetricsPresenter> {
  @Override
  public ProgressMetricsPresenter get() {
    return newInstance();
  }

  public static ProgressMetricsPresenter_Factory create() {
    // The holder class is initialised on the first call, so the shared factory is built once and
    // lazily, and every caller receives that same object.
    return InstanceHolder.INSTANCE;
  }

  public static ProgressMetricsPresenter newInstance() {
    return new ProgressMetricsPresenter();
  }

  private static final class InstanceHolder {
    static final ProgressMetricsPresenter_Factory INSTANCE = new ProgressMetricsPresenter_Factory();
  }
}
