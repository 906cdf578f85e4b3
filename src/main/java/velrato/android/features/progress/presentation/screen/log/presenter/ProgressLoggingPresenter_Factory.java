/*
 * Hands out progress logging presenters through one shared factory object. Each get builds a fresh
 * presenter with its no-argument constructor and sets nothing on it.
 */
package velrato.android.features.progress.presentation.screen.log.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProgressLoggingPresenter_Factory implements Factory<ProgressLoggingPresenter> {
  @Override
  public ProgressLoggingPresenter get() {
    return newInstance();
  }

  public static ProgressLoggingPresenter_Factory create() {
    // The holder class is initialised on the first call, so the shared factory is built once and
    // lazily, and every caller receives that same object.
    return InstanceHolder.INSTANCE;
  }

  public static ProgressLoggingPresenter newInstance() {
    return new ProgressLoggingPresenter();
  }

  private static final class InstanceHolder {
    static final ProgressLoggingPresenter_Factory INSTANCE = new ProgressLoggingPresenter_Factory();
  }
}
