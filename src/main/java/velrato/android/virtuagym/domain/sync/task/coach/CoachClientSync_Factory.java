/*
 * Dagger factory for CoachClientSync whose get() method runs the no-argument CoachClientSync
 * constructor each time it is called, with no dependencies.
 */
package velrato.android.virtuagym.domain.sync.task.coach;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoachClientSync_Factory implements Factory {
    @Override
    public final Object get() {
        new CoachClientSync();
        throw null;
    }
}
