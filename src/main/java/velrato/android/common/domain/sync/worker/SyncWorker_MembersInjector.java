package velrato.android.common.domain.sync.worker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated injector for SyncWorker. It holds no dependencies.
 */
@DaggerGenerated
@QualifierMetadata
public final class SyncWorker_MembersInjector implements MembersInjector<SyncWorker> {
    public SyncWorker_MembersInjector() {
    }

    /** The class's fields are set by the component that builds it, so there is nothing to do here. */
    @Override
    public void injectMembers(SyncWorker instance) {
    }
}
