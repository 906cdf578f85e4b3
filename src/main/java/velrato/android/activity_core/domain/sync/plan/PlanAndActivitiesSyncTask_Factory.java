/*
 * Dagger factory bound to PlanAndActivitiesSyncTask through the Factory interface; get() takes no
 * providers, calls the no-argument constructor, and its empty scope annotation means nothing is
 * cached between calls.
 */
package velrato.android.activity_core.domain.sync.plan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlanAndActivitiesSyncTask_Factory implements Factory<PlanAndActivitiesSyncTask> {
  @Override
  public PlanAndActivitiesSyncTask get() {
    // Builds the task, then always fails with a NullPointerException.
    new PlanAndActivitiesSyncTask();
    throw null;
  }
}
