package velrato.android.common.domain.sync.worker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated injector for SyncWorkerManager. It has no members to inject.
 */
@DaggerGenerated
@QualifierMetadata
public final class SyncWorkerManager_MembersInjector implements MembersInjector<SyncWorkerManager> {
    public SyncWorkerManager_MembersInjector() {
    }

    /** The class's fields are set by the component that builds it, so there is nothing to do here. */
    @Override
    public void injectMembers(SyncWorkerManager instance) {
    }
}
