/*
 * Dagger members injector for MyzoneDevice. injectMembers sets nothing on the instance it is
 * given, so the instance needs no further setup after this call.
 */
package velrato.android.features.devices.domain.model.thirdparty.myzone;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MyzoneDevice_MembersInjector implements MembersInjector<MyzoneDevice> {
    @Override
    public void injectMembers(MyzoneDevice instance) {
    }
}
