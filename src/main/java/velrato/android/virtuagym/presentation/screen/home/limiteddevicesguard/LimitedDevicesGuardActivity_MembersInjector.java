/*
 * Dagger members injector for LimitedDevicesGuardActivity. injectMembers does nothing, so the
 * activity gets no injected fields from this class.
 */
package velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LimitedDevicesGuardActivity_MembersInjector implements MembersInjector<LimitedDevicesGuardActivity> {
    @Override
    public void injectMembers(LimitedDevicesGuardActivity limitedDevicesGuardActivity) {
    }
}
