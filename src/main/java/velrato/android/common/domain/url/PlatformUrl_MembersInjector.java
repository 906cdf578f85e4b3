package velrato.android.common.domain.url;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated injector for PlatformUrl. It holds no dependencies.
 */
@DaggerGenerated
@QualifierMetadata
public final class PlatformUrl_MembersInjector implements MembersInjector<PlatformUrl> {
    public PlatformUrl_MembersInjector() {
    }

    /** The class's fields are set by the component that builds it, so there is nothing to do here. */
    @Override
    public void injectMembers(PlatformUrl instance) {
    }
}
