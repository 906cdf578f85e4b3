/*
 * Dagger MembersInjector for ActivityDefinitionPreloader: it holds no providers, and injectMembers
 * makes no change to the preloader instance passed to it.
 */
package velrato.android.activity_core.domain.preloader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityDefinitionPreloader_MembersInjector
    implements MembersInjector<ActivityDefinitionPreloader> {
  public ActivityDefinitionPreloader_MembersInjector() {
  }

  @Override
  public void injectMembers(ActivityDefinitionPreloader instance) {
  }
}
