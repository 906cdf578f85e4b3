/*
 * Dagger members injector for PolarDevice. injectMembers sets nothing on the instance it is given,
 * so the instance needs no further setup after this call.
 */
package velrato.android.features.devices.domain.model.thirdparty.polar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PolarDevice_MembersInjector implements MembersInjector<PolarDevice> {
    @Override
    public void injectMembers(PolarDevice instance) {
    }
}
