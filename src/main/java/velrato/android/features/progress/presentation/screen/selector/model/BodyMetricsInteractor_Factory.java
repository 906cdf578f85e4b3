package velrato.android.features.progress.presentation.screen.selector.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the interactor with its no-argument constructor, so it needs no providers and a single
 * shared factory instance is enough.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BodyMetricsInteractor_Factory implements Factory<BodyMetricsInteractor> {
  /**
   * Returns a new interactor on every call, because this factory caches nothing.
   */
  @Override
  public BodyMetricsInteractor get() {
    return newInstance();
  }

  public static BodyMetricsInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BodyMetricsInteractor newInstance() {
    return new BodyMetricsInteractor();
  }

  /**
   * Lazy holder, so the singleton factory is created only when create() is first called.
   */
  private static final class InstanceHolder {
    static final BodyMetricsInteractor_Factory INSTANCE = new BodyMetricsInteractor_Factory();
  }
}
