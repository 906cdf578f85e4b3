/*
 * Fills the elraLorDataMapper field of an existing InsertPlanAction with a value taken from the
 * provider each time injectMembers runs. The static injectElraLorDataMapper lets a caller set that
 * field directly, with no provider.
 */
package velrato.android.activity_core.domain.db.elralor.actions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper;

/**
 * Dagger members injector for InsertPlanAction: sets each @Inject field from its provider.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class InsertPlanAction_MembersInjector implements MembersInjector<InsertPlanAction> {
  private final Provider<ElraLorDataMapper> elraLorDataMapperProvider;

  public InsertPlanAction_MembersInjector(Provider<ElraLorDataMapper> elraLorDataMapperProvider) {
    this.elraLorDataMapperProvider = elraLorDataMapperProvider;
  }

  public static MembersInjector<InsertPlanAction> create(Provider<ElraLorDataMapper> elraLorDataMapperProvider) {
    return new InsertPlanAction_MembersInjector(elraLorDataMapperProvider);
  }

  @Override
  public void injectMembers(InsertPlanAction instance) {
    // The provider is asked again on every call, so whether several actions share one mapper
    // depends on how that provider is bound.
    injectElraLorDataMapper(instance, elraLorDataMapperProvider.get());
  }

  public static void injectElraLorDataMapper(InsertPlanAction instance, ElraLorDataMapper elraLorDataMapper) {
    instance.elraLorDataMapper = elraLorDataMapper;
  }
}
