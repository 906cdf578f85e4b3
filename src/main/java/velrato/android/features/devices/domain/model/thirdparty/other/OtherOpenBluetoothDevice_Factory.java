/*
 * Dagger factory for OtherOpenBluetoothDevice with no scope or qualifier. Each get() call returns
 * a new instance made by its no-argument constructor.
 */
package velrato.android.features.devices.domain.model.thirdparty.other;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtherOpenBluetoothDevice_Factory implements Factory {
    @Override
    public final Object get() {
        return new OtherOpenBluetoothDevice();
    }
}
