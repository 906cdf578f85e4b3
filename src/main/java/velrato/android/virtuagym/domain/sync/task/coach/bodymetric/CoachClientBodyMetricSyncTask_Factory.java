/*
 * Dagger factory for CoachClientBodyMetricSyncTask whose get() method runs the no-argument
 * CoachClientBodyMetricSyncTask constructor each time it is called, taking no dependencies.
 */
package velrato.android.virtuagym.domain.sync.task.coach.bodymetric;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoachClientBodyMetricSyncTask_Factory implements Factory {
    @Override
    public final Object get() {
        new CoachClientBodyMetricSyncTask();
        throw null;
    }
}
