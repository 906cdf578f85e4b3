/*
 * Sets the two mapper fields of an existing InsertPlanDefinitions. injectMembers pulls an
 * ElraLorMapper and an ActivityMapper from the providers held since construction and hands each to
 * its static setter. Each setter assigns the field directly, so those fields must be visible from
 * this package.
 */
package velrato.android.activity_core.domain.db.elralor.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import velrato.android.activity_core.domain.model.activity.ActivityMapper;
import velrato.android.activity_core.domain.model.elralor.ElraLorMapper;

/**
 * Dagger members injector for InsertPlanDefinitions: sets each @Inject field from its provider.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class InsertPlanDefinitions_MembersInjector implements MembersInjector<InsertPlanDefinitions> {
  private final Provider<ElraLorMapper> elraLorMapperProvider;

  private final Provider<ActivityMapper> activityMapperProvider;

  public InsertPlanDefinitions_MembersInjector(Provider<ElraLorMapper> elraLorMapperProvider,
      Provider<ActivityMapper> activityMapperProvider) {
    this.elraLorMapperProvider = elraLorMapperProvider;
    this.activityMapperProvider = activityMapperProvider;
  }

  // Static equivalent of the constructor, taking the providers in the same order.
  public static MembersInjector<InsertPlanDefinitions> create(Provider<ElraLorMapper> elraLorMapperProvider,
      Provider<ActivityMapper> activityMapperProvider) {
    return new InsertPlanDefinitions_MembersInjector(elraLorMapperProvider, activityMapperProvider);
  }

  @Override
  public void injectMembers(InsertPlanDefinitions instance) {
    // The order is fixed, elraLorMapper first and then activityMapper. If the first provider
    // throws, neither field is set; if the second throws, only elraLorMapper has been assigned.
    injectElraLorMapper(instance, elraLorMapperProvider.get());
    injectActivityMapper(instance, activityMapperProvider.get());
  }

  public static void injectElraLorMapper(InsertPlanDefinitions instance, ElraLorMapper elraLorMapper) {
    instance.elraLorMapper = elraLorMapper;
  }

  public static void injectActivityMapper(InsertPlanDefinitions instance, ActivityMapper activityMapper) {
    instance.activityMapper = activityMapper;
  }
}
