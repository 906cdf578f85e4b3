/*
 * Dagger-generated Factory for SyncWorkerManager with no qualifier or scope; get constructs the
 * manager through its no-argument constructor.
 */
package velrato.android.common.domain.sync.worker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SyncWorkerManager_Factory implements Factory {
    @Override
    public final Object get() {
        new SyncWorkerManager();
        throw null;
    }
}
