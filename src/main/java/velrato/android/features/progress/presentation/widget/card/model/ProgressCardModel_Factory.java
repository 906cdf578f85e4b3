/*
 * Builds progress card models, each wired to seven collaborators drawn from providers that are
 * given when the factory is made. The factory keeps only the providers. On each get it creates a
 * new model and asks every provider exactly once, so any sharing of collaborators between models
 * is decided by the providers, not here.
 */
package velrato.android.features.progress.presentation.widget.card.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.features.progress.domain.db.bodymetric.BodyMetricRepository;
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricMapper;
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricUnitSystemConverter;
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinitionRepository;
import velrato.android.features.progress.presentation.screen.detail.model.graph.TimeFrameSelector;

import javax.inject.Provider;

/**
 * Builds the model with its no-argument constructor, then fills each injected field from its
 * provider.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProgressCardModel_Factory implements Factory<ProgressCardModel> {
  /**
   * Each field holds a provider rather than its value, so the dependency is resolved afresh at
   * every get.
   */
  private final Provider<BodyMetricMapper> bodyMetricMapperProvider;

  private final Provider<BodyMetricDefinitionRepository> definitionRepositoryProvider;

  private final Provider<BodyMetricRepository> bodyMetricRepositoryProvider;

  private final Provider<BodyMetricUnitSystemConverter> bodyMetricUnitSystemConverterProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<TimeFrameSelector> timeFrameSelectorProvider;

  private final Provider<ResourceRetriever> resourceRetrieverProvider;

  /**
   * Every parameter has a distinct type, so passing the providers in the wrong order fails to
   * compile instead of miswiring the model.
   */
  public ProgressCardModel_Factory(Provider<BodyMetricMapper> bodyMetricMapperProvider,
      Provider<BodyMetricDefinitionRepository> definitionRepositoryProvider,
      Provider<BodyMetricRepository> bodyMetricRepositoryProvider,
      Provider<BodyMetricUnitSystemConverter> bodyMetricUnitSystemConverterProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<TimeFrameSelector> timeFrameSelectorProvider,
      Provider<ResourceRetriever> resourceRetrieverProvider) {
    this.bodyMetricMapperProvider = bodyMetricMapperProvider;
    this.definitionRepositoryProvider = definitionRepositoryProvider;
    this.bodyMetricRepositoryProvider = bodyMetricRepositoryProvider;
    this.bodyMetricUnitSystemConverterProvider = bodyMetricUnitSystemConverterProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.timeFrameSelectorProvider = timeFrameSelectorProvider;
    this.resourceRetrieverProvider = resourceRetrieverProvider;
  }

  @Override
  public ProgressCardModel get() {
    // The constructor runs before any field is set, so inside it all seven collaborators are still
    // null.
    ProgressCardModel instance = newInstance();
    // Assignments run in constructor-parameter order. If any provider throws, the half-filled
    // model becomes unreachable and the exception propagates to the caller of get.
    instance.bodyMetricMapper = bodyMetricMapperProvider.get();
    instance.definitionRepository = definitionRepositoryProvider.get();
    instance.bodyMetricRepository = bodyMetricRepositoryProvider.get();
    instance.bodyMetricUnitSystemConverter = bodyMetricUnitSystemConverterProvider.get();
    instance.userDetails = userDetailsProvider.get();
    instance.timeFrameSelector = timeFrameSelectorProvider.get();
    instance.resourceRetriever = resourceRetrieverProvider.get();
    return instance;
  }

  /**
   * Returns a new factory on every call, and it only forwards the seven providers to the
   * constructor.
   */
  public static ProgressCardModel_Factory create(
      Provider<BodyMetricMapper> bodyMetricMapperProvider,
      Provider<BodyMetricDefinitionRepository> definitionRepositoryProvider,
      Provider<BodyMetricRepository> bodyMetricRepositoryProvider,
      Provider<BodyMetricUnitSystemConverter> bodyMetricUnitSystemConverterProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<TimeFrameSelector> timeFrameSelectorProvider,
      Provider<ResourceRetriever> resourceRetrieverProvider) {
    return new ProgressCardModel_Factory(bodyMetricMapperProvider, definitionRepositoryProvider,
        bodyMetricRepositoryProvider, bodyMetricUnitSystemConverterProvider, userDetailsProvider,
        timeFrameSelectorProvider, resourceRetrieverProvider);
  }

  /**
   * Gives a model whose injected fields are all still null, because get is what fills them.
   */
  public static ProgressCardModel newInstance() {
    return new ProgressCardModel();
  }
}
