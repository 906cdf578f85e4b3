/*
 * Dagger members injector for GarminDevice. injectMembers sets nothing on the instance it is
 * given, so the instance needs no further setup after this call.
 */
package velrato.android.features.devices.domain.model.thirdparty.garmin;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GarminDevice_MembersInjector implements MembersInjector<GarminDevice> {
    @Override
    public void injectMembers(GarminDevice instance) {
    }
}
