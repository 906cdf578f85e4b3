/*
 * Dagger Factory binding for ActivityDefinitionPreloader. It declares no provider fields and takes
 * no constructor arguments, so get receives no dependencies.
 */
package velrato.android.activity_core.domain.preloader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityDefinitionPreloader_Factory
    implements Factory<ActivityDefinitionPreloader> {
  @Override
  public ActivityDefinitionPreloader get() {
    throw null;
  }
}
