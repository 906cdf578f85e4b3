/*
 * Dagger factory for LimitedDevicesGuardStateProvider. get() calls the provider's no-argument
 * constructor and passes it no injected dependencies.
 */
package velrato.android.virtuagym.presentation.screen.home.limiteddevicesguard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LimitedDevicesGuardStateProvider_Factory implements Factory {
    @Override
    public final Object get() {
        new LimitedDevicesGuardStateProvider();
        throw null;
    }
}
