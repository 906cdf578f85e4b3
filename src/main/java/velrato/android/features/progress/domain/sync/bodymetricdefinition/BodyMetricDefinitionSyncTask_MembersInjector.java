/*
 * Member injection for BodyMetricDefinitionSyncTask under Dagger: injectMembers has an empty body,
 * so the given task keeps its state and a null argument raises no error.
 */
package velrato.android.features.progress.domain.sync.bodymetricdefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BodyMetricDefinitionSyncTask_MembersInjector implements MembersInjector<BodyMetricDefinitionSyncTask> {
  @Override
  public void injectMembers(BodyMetricDefinitionSyncTask instance) {
  }
}
