/*
 * Supplies BodyMetricDefinitionSyncTask objects through Dagger's Factory interface; the factory
 * has no fields, and get calls the task's no-argument constructor on each call.
 */
package velrato.android.features.progress.domain.sync.bodymetricdefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BodyMetricDefinitionSyncTask_Factory implements Factory {
  @Override
  public final Object get() {
    new BodyMetricDefinitionSyncTask();
    throw null;
  }
}
