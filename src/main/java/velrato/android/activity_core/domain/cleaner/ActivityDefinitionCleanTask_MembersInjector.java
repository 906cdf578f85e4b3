/*
 * MembersInjector for ActivityDefinitionCleanTask whose injectMembers is empty, so calling it,
 * even with null, has no effect on anything.
 */
package velrato.android.activity_core.domain.cleaner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityDefinitionCleanTask_MembersInjector implements MembersInjector<ActivityDefinitionCleanTask> {
  @Override
  public void injectMembers(ActivityDefinitionCleanTask instance) {
  }
}
