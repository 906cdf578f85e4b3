/*
 * Dagger-generated factory with no fields. Each get() returns a fresh
 * CoachClientPlanInstanceSyncTask built with its no-argument constructor, so no instance is shared
 * between calls.
 */
package velrato.android.virtuagym.domain.sync.task.coach.planinstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachClientPlanInstanceSyncTask_Factory implements Factory {
  @Override
  public final Object get() {
    return new CoachClientPlanInstanceSyncTask();
  }
}
