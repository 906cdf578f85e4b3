package velrato.android.common.domain.url;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger-generated injector for AutologinUrlGenerator. It has no members to inject.
 */
@DaggerGenerated
@QualifierMetadata
public final class AutologinUrlGenerator_MembersInjector implements MembersInjector<AutologinUrlGenerator> {
    public AutologinUrlGenerator_MembersInjector() {
    }

    /** The class's fields are set by the component that builds it, so there is nothing to do here. */
    @Override
    public void injectMembers(AutologinUrlGenerator instance) {
    }
}
