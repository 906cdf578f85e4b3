/*
 * Hands out metrics selector presenters through one shared factory object. Each get builds a fresh
 * presenter with its no-argument constructor and leaves all of its fields untouched.
 */
package velrato.android.features.progress.presentation.screen.selector.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProgressMetricsSelectorPresenter_Factory implements Factory<ProgressMetricsSelectorPresenter> {
  @Override
  public ProgressMetricsSelectorPresenter get() {
    return newInstance();
  }

  public static ProgressMetricsSelectorPresenter_Factory create() {
    // The holder class is initialised on the first call, so the shared factory is built once and
    // lazily, and every caller receives that same object.
    return InstanceHolder.INSTANCE;
  }

  public static ProgressMetricsSelectorPresenter newInstance() {
    return new ProgressMetricsSelectorPresenter();
  }

  private static final class InstanceHolder {
    static final ProgressMetricsSelectorPresenter_Factory INSTANCE = new ProgressMetricsSelectorPresenter_Factory();
  }
}
