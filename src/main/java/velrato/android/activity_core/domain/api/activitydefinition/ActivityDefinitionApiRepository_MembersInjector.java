/*
 * Dagger MembersInjector for ActivityDefinitionApiRepository whose injectMembers does nothing, so
 * injecting through it never alters the instance and tolerates null.
 */
package velrato.android.activity_core.domain.api.activitydefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityDefinitionApiRepository_MembersInjector implements MembersInjector<ActivityDefinitionApiRepository> {
  @Override
  public void injectMembers(ActivityDefinitionApiRepository instance) {
  }
}
