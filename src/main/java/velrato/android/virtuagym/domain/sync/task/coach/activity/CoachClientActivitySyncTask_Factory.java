/*
 * Dagger factory for CoachClientActivitySyncTask whose get() method runs the no-argument
 * CoachClientActivitySyncTask constructor each time it is called, taking no dependencies.
 */
package velrato.android.virtuagym.domain.sync.task.coach.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoachClientActivitySyncTask_Factory implements Factory {
    @Override
    public final Object get() {
        new CoachClientActivitySyncTask();
        throw null;
    }
}
