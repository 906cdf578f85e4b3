/*
 * Creates body-metric interactors for the selector screen. Each interactor gets its definition
 * repository from the provider that was handed in when the factory was made.
 */
package velrato.android.features.progress.presentation.screen.selector.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository;

import javax.inject.Provider;

/**
 * Builds the interactor with its no-argument constructor, then fills its injected repository from
 * the provider.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BodyMetricsInteractor_Factory implements Factory<BodyMetricsInteractor> {
  /**
   * Queried once per get, so whether interactors share one repository depends entirely on this
   * provider.
   */
  private final Provider<BodyMetricDefinitionRepository> bodyMetricDefinitionRepositoryProvider;

  public BodyMetricsInteractor_Factory(
      Provider<BodyMetricDefinitionRepository> bodyMetricDefinitionRepositoryProvider) {
    this.bodyMetricDefinitionRepositoryProvider = bodyMetricDefinitionRepositoryProvider;
  }

  @Override
  public BodyMetricsInteractor get() {
    BodyMetricsInteractor instance = newInstance();
    // This field is assigned only after the constructor returns, so the interactor's constructor
    // still sees a null repository.
    instance.bodyMetricDefinitionRepository = bodyMetricDefinitionRepositoryProvider.get();
    return instance;
  }

  /**
   * Each call makes a new factory around the given provider, and nothing is cached.
   */
  public static BodyMetricsInteractor_Factory create(
      Provider<BodyMetricDefinitionRepository> bodyMetricDefinitionRepositoryProvider) {
    return new BodyMetricsInteractor_Factory(bodyMetricDefinitionRepositoryProvider);
  }

  /**
   * Returns an interactor whose repository is still unset, because only get fills it in.
   */
  public static BodyMetricsInteractor newInstance() {
    return new BodyMetricsInteractor();
  }
}
