/*
 * Dagger members injector for LimitedDevicesGuardStateProvider. injectMembers has no statements,
 * so calling it with any provider, even null, changes nothing.
 */
package velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LimitedDevicesGuardStateProvider_MembersInjector implements MembersInjector<LimitedDevicesGuardStateProvider> {
    @Override
    public void injectMembers(LimitedDevicesGuardStateProvider limitedDevicesGuardStateProvider) {
    }
}
