/*
 * Dagger factory for CoachClientSyncTask whose get() method runs the no-argument
 * CoachClientSyncTask constructor each time it is called, taking no dependencies.
 */
package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoachClientSyncTask_Factory implements Factory {
    @Override
    public final Object get() {
        new CoachClientSyncTask();
        throw null;
    }
}
