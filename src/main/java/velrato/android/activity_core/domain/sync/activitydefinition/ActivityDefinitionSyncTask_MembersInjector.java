/*
 * Dagger members injector for ActivityDefinitionSyncTask; injectMembers has an empty body, so it
 * sets no fields and leaves the given instance exactly as passed.
 */
package velrato.android.activity_core.domain.sync.activitydefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityDefinitionSyncTask_MembersInjector implements MembersInjector<ActivityDefinitionSyncTask> {
  @Override
  public void injectMembers(final ActivityDefinitionSyncTask instance) {}
}
