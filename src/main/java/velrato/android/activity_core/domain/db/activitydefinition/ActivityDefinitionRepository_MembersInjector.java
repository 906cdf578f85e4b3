/*
 * Dagger members injector for ActivityDefinitionRepository with a no-argument constructor;
 * injectMembers receives the repository and leaves it unchanged, because it assigns no fields.
 */
package velrato.android.activity_core.domain.db.activitydefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivityDefinitionRepository_MembersInjector implements MembersInjector<ActivityDefinitionRepository> {
  public ActivityDefinitionRepository_MembersInjector() {
  }

  @Override
  public void injectMembers(ActivityDefinitionRepository instance) {
  }
}
