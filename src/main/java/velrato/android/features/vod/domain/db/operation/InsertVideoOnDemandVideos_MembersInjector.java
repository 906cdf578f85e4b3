/*
 * Members injector for InsertVideoOnDemandVideos that sets nothing; its mapper field is assigned
 * by DaggerVideoWorkoutDatabaseOperationComponent's injectInsertVideoOnDemandVideos instead.
 */
package velrato.android.features.vod.domain.db.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class InsertVideoOnDemandVideos_MembersInjector implements MembersInjector<InsertVideoOnDemandVideos> {
  @Override
  public void injectMembers(InsertVideoOnDemandVideos instance) {
  }
}
