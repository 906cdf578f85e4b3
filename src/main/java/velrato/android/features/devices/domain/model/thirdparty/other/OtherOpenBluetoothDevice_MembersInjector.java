/*
 * Dagger members injector for OtherOpenBluetoothDevice. injectMembers sets nothing on the instance
 * it is given, so the instance needs no further setup after this call.
 */
package velrato.android.features.devices.domain.model.thirdparty.other;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OtherOpenBluetoothDevice_MembersInjector implements MembersInjector<OtherOpenBluetoothDevice> {
    @Override
    public void injectMembers(OtherOpenBluetoothDevice instance) {
    }
}
