/*
 * Supplies BodyMetricDefinitionSyncInteractor objects through Dagger's Factory interface: get
 * builds a fresh interactor with its no-argument constructor on every call, so nothing is cached
 * or shared between callers.
 */
package velrato.android.features.progress.domain.sync.bodymetricdefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BodyMetricDefinitionSyncInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    return new BodyMetricDefinitionSyncInteractor();
  }

  /**
   * Loading this holder runs its static block, which creates one factory object that no field
   * keeps.
   */
  public static final class InstanceHolder {
    static {
      new BodyMetricDefinitionSyncInteractor_Factory();
    }
  }
}
