/*
 * Dagger factory for PolarDevice with no scope or qualifier. get() constructs a PolarDevice with
 * its no-argument constructor and needs no dependencies.
 */
package velrato.android.features.devices.domain.model.thirdparty.polar;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PolarDevice_Factory implements Factory {
    @Override
    public final Object get() {
        new PolarDevice();
        throw null;
    }
}
