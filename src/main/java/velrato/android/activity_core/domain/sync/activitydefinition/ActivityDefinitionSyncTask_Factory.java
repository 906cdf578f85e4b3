/*
 * Dagger factory for ActivityDefinitionSyncTask that needs no providers; each get() call runs the
 * no-argument constructor, so no two callers receive the same task from it.
 */
package velrato.android.activity_core.domain.sync.activitydefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityDefinitionSyncTask_Factory implements Factory<ActivityDefinitionSyncTask> {
  @Override
  public ActivityDefinitionSyncTask get() {
    // Builds and returns the task.
    return new ActivityDefinitionSyncTask();
  }
}
