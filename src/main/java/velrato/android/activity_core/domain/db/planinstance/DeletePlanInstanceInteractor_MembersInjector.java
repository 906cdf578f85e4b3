/*
 * Completes an already constructed DeletePlanInstanceInteractor by filling six of its fields: data
 * mappers, repositories, the user details and the plan instance duration interactor. The providers
 * are captured once at construction. injectMembers then asks each one for a value and passes it to
 * the matching static setter. Each setter writes straight into the interactor's field, so those
 * fields cannot be private. The static setters may also be called alone to set a single field.
 */
package velrato.android.activity_core.domain.db.planinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import velrato.android.activity_core.domain.db.activity.ActivityDataMapper;
import velrato.android.activity_core.domain.db.activity.ActivityRepository;
import velrato.android.common.domain.UserDetails;

/**
 * Dagger members injector for DeletePlanInstanceInteractor: sets each @Inject field from its provider.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DeletePlanInstanceInteractor_MembersInjector implements MembersInjector<DeletePlanInstanceInteractor> {
  // Providers are held rather than values, so each injectMembers call fetches values anew. Whether
  // these are new objects depends on how each provider is bound.
  private final Provider<PlanInstanceDataMapper> planInstanceDataMapperProvider;

  private final Provider<ActivityDataMapper> activityDataMapperProvider;

  private final Provider<UserDetails> userDetailsProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<PlanInstanceDurationInteractor> planInstanceDurationInteractorProvider;

  private final Provider<PlanInstanceRepository> planInstanceRepositoryProvider;

  // Arguments are stored unchanged. A null provider is not rejected here and only fails, with a
  // NullPointerException, when injectMembers calls get on it.
  public DeletePlanInstanceInteractor_MembersInjector(Provider<PlanInstanceDataMapper> planInstanceDataMapperProvider,
      Provider<ActivityDataMapper> activityDataMapperProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<PlanInstanceDurationInteractor> planInstanceDurationInteractorProvider,
      Provider<PlanInstanceRepository> planInstanceRepositoryProvider) {
    this.planInstanceDataMapperProvider = planInstanceDataMapperProvider;
    this.activityDataMapperProvider = activityDataMapperProvider;
    this.userDetailsProvider = userDetailsProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.planInstanceDurationInteractorProvider = planInstanceDurationInteractorProvider;
    this.planInstanceRepositoryProvider = planInstanceRepositoryProvider;
  }

  public static MembersInjector<DeletePlanInstanceInteractor> create(Provider<PlanInstanceDataMapper> planInstanceDataMapperProvider,
      Provider<ActivityDataMapper> activityDataMapperProvider,
      Provider<UserDetails> userDetailsProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<PlanInstanceDurationInteractor> planInstanceDurationInteractorProvider,
      Provider<PlanInstanceRepository> planInstanceRepositoryProvider) {
    return new DeletePlanInstanceInteractor_MembersInjector(planInstanceDataMapperProvider, activityDataMapperProvider, userDetailsProvider, activityRepositoryProvider, planInstanceDurationInteractorProvider, planInstanceRepositoryProvider);
  }

  @Override
  public void injectMembers(DeletePlanInstanceInteractor instance) {
    // Fields are assigned in this fixed order, each right after its provider is queried. If a
    // provider throws, the fields before it are already set and the rest keep their prior values.
    injectPlanInstanceDataMapper(instance, planInstanceDataMapperProvider.get());
    injectActivityDataMapper(instance, activityDataMapperProvider.get());
    injectUserDetails(instance, userDetailsProvider.get());
    injectActivityRepository(instance, activityRepositoryProvider.get());
    injectPlanInstanceDurationInteractor(instance, planInstanceDurationInteractorProvider.get());
    injectPlanInstanceRepository(instance, planInstanceRepositoryProvider.get());
  }

  // Static setter used by injectMembers. It does no null check, so a null argument simply leaves
  // the field null.
  public static void injectPlanInstanceDataMapper(DeletePlanInstanceInteractor instance, PlanInstanceDataMapper planInstanceDataMapper) {
    instance.planInstanceDataMapper = planInstanceDataMapper;
  }

  public static void injectActivityDataMapper(DeletePlanInstanceInteractor instance, ActivityDataMapper activityDataMapper) {
    instance.activityDataMapper = activityDataMapper;
  }

  public static void injectUserDetails(DeletePlanInstanceInteractor instance, UserDetails userDetails) {
    instance.userDetails = userDetails;
  }

  public static void injectActivityRepository(DeletePlanInstanceInteractor instance, ActivityRepository activityRepository) {
    instance.activityRepository = activityRepository;
  }

  public static void injectPlanInstanceDurationInteractor(DeletePlanInstanceInteractor instance, PlanInstanceDurationInteractor planInstanceDurationInteractor) {
    instance.planInstanceDurationInteractor = planInstanceDurationInteractor;
  }

  public static void injectPlanInstanceRepository(DeletePlanInstanceInteractor instance, PlanInstanceRepository planInstanceRepository) {
    instance.planInstanceRepository = planInstanceRepository;
  }
}
