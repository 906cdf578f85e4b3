/*
 * Dagger factory for ProfilePickerBus. get() returns a new bus on every call and keeps no
 * reference to it, so two calls to this factory never hand out the same bus.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProfilePickerBus_Factory implements Factory {
    @Override
    public final Object get() {
        return new ProfilePickerBus();
    }

    public static final class InstanceHolder {
        static {
            new ProfilePickerBus_Factory();
        }
    }
}
