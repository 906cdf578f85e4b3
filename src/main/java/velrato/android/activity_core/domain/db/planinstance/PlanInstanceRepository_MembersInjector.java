/*
 * Gives an existing PlanInstanceRepository its mapper. injectMembers fetches a PlanInstanceMapper
 * from the provider on each call and stores it through injectMapper, which writes the repository's
 * mapper field directly.
 */
package velrato.android.activity_core.domain.db.planinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import velrato.android.activity_core.domain.model.planinstance.PlanInstanceMapper;

/**
 * Dagger members injector for PlanInstanceRepository: sets each @Inject field from its provider.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PlanInstanceRepository_MembersInjector implements MembersInjector<PlanInstanceRepository> {
  private final Provider<PlanInstanceMapper> mapperProvider;

  public PlanInstanceRepository_MembersInjector(Provider<PlanInstanceMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static MembersInjector<PlanInstanceRepository> create(Provider<PlanInstanceMapper> mapperProvider) {
    return new PlanInstanceRepository_MembersInjector(mapperProvider);
  }

  @Override
  public void injectMembers(PlanInstanceRepository instance) {
    injectMapper(instance, mapperProvider.get());
  }

  // There is no null check, so a null mapper is stored as is. The same setter serves callers that
  // already hold a mapper and need no provider.
  public static void injectMapper(PlanInstanceRepository instance, PlanInstanceMapper mapper) {
    instance.mapper = mapper;
  }
}
