/*
 * Sets the planInstanceMapper field of an existing InsertPlanInstances from a provider held since
 * construction; create is a static alias for the constructor.
 */
package velrato.android.activity_core.domain.db.planinstance.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper;

/**
 * Dagger members injector for InsertPlanInstances: sets each @Inject field from its provider.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class InsertPlanInstances_MembersInjector implements MembersInjector<InsertPlanInstances> {
  private final Provider<PlanInstanceMapper> planInstanceMapperProvider;

  public InsertPlanInstances_MembersInjector(Provider<PlanInstanceMapper> planInstanceMapperProvider) {
    this.planInstanceMapperProvider = planInstanceMapperProvider;
  }

  public static MembersInjector<InsertPlanInstances> create(Provider<PlanInstanceMapper> planInstanceMapperProvider) {
    return new InsertPlanInstances_MembersInjector(planInstanceMapperProvider);
  }

  @Override
  public void injectMembers(InsertPlanInstances instance) {
    // A fresh get is made on every call, so two injected InsertPlanInstances objects share one
    // mapper only if the provider returns the same instance each time.
    injectPlanInstanceMapper(instance, planInstanceMapperProvider.get());
  }

  // Can be used on its own to set the field without a provider; the value, null included, is
  // assigned unchecked.
  public static void injectPlanInstanceMapper(InsertPlanInstances instance, PlanInstanceMapper planInstanceMapper) {
    instance.planInstanceMapper = planInstanceMapper;
  }
}
