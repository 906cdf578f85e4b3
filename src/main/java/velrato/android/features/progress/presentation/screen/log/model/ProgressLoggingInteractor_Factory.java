/*
 * Hands out progress logging interactors through one shared factory object. Each get builds a
 * fresh interactor with its no-argument constructor and sets nothing on it.
 */
package velrato.android.features.progress.presentation.screen.log.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProgressLoggingInteractor_Factory implements Factory<ProgressLoggingInteractor> {
  @Override
  public ProgressLoggingInteractor get() {
    return newInstance();
  }

  public static ProgressLoggingInteractor_Factory create() {
    // The holder class is initialised on the first call, so the shared factory is built once and
    // lazily, and every caller receives that same object.
    return InstanceHolder.INSTANCE;
  }

  public static ProgressLoggingInteractor newInstance() {
    return new ProgressLoggingInteractor();
  }

  private static final class InstanceHolder {
    static final ProgressLoggingInteractor_Factory INSTANCE = new ProgressLoggingInteractor_Factory();
  }
}
