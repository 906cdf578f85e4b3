/*
 * Fills the repository and data mapper fields of an existing PlanInstanceDurationInteractor.
 * injectMembers queries the two providers captured at construction, the repository first. It hands
 * each value to a static setter that assigns the field directly, and the setters can also be used
 * alone.
 */
package velrato.android.activity_core.domain.db.planinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector for PlanInstanceDurationInteractor: sets each @Inject field from its provider.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PlanInstanceDurationInteractor_MembersInjector implements MembersInjector<PlanInstanceDurationInteractor> {
  // Kept as providers so each injection pass fetches its own values, instead of reusing ones
  // fetched when this injector was built.
  private final Provider<PlanInstanceRepository> planInstanceRepositoryProvider;

  private final Provider<PlanInstanceDataMapper> planInstanceDataMapperProvider;

  public PlanInstanceDurationInteractor_MembersInjector(Provider<PlanInstanceRepository> planInstanceRepositoryProvider,
      Provider<PlanInstanceDataMapper> planInstanceDataMapperProvider) {
    this.planInstanceRepositoryProvider = planInstanceRepositoryProvider;
    this.planInstanceDataMapperProvider = planInstanceDataMapperProvider;
  }

  // Static equivalent of the constructor, taking the providers in the same order.
  public static MembersInjector<PlanInstanceDurationInteractor> create(Provider<PlanInstanceRepository> planInstanceRepositoryProvider,
      Provider<PlanInstanceDataMapper> planInstanceDataMapperProvider) {
    return new PlanInstanceDurationInteractor_MembersInjector(planInstanceRepositoryProvider, planInstanceDataMapperProvider);
  }

  @Override
  public void injectMembers(PlanInstanceDurationInteractor instance) {
    // If the repository provider throws, the mapper field is left untouched too, since the next
    // line never runs.
    injectPlanInstanceRepository(instance, planInstanceRepositoryProvider.get());
    injectPlanInstanceDataMapper(instance, planInstanceDataMapperProvider.get());
  }

  public static void injectPlanInstanceRepository(PlanInstanceDurationInteractor instance, PlanInstanceRepository planInstanceRepository) {
    instance.planInstanceRepository = planInstanceRepository;
  }

  public static void injectPlanInstanceDataMapper(PlanInstanceDurationInteractor instance, PlanInstanceDataMapper planInstanceDataMapper) {
    instance.planInstanceDataMapper = planInstanceDataMapper;
  }
}
