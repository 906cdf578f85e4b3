/*
 * Dagger factory that supplies ActivityDefinitionSyncInteractor; get() takes no providers and
 * calls the no-argument constructor, so each call returns a new interactor.
 */
package velrato.android.activity_core.domain.sync.activitydefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityDefinitionSyncInteractor_Factory implements Factory<ActivityDefinitionSyncInteractor> {
  @Override
  public ActivityDefinitionSyncInteractor get() {
    return new ActivityDefinitionSyncInteractor();
  }

  /**
   * Holds one shared factory instance; the JVM builds INSTANCE only when this holder class is
   * first touched, which gives lazy, thread-safe creation without locking.
   */
  public static final class InstanceHolder {
    private static final ActivityDefinitionSyncInteractor_Factory INSTANCE =
        new ActivityDefinitionSyncInteractor_Factory();
  }
}
