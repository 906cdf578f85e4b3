/*
 * Dagger factory for CustomHomeScreenSettingsDataMapper that builds mappers with the no-argument
 * constructor, so it depends on no other bindings.
 */
package velrato.android.common.domain.db.customhomescreensettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({

})
@DaggerGenerated
public final class CustomHomeScreenSettingsDataMapper_Factory implements Factory<CustomHomeScreenSettingsDataMapper> {
    @Override
    public CustomHomeScreenSettingsDataMapper get() {
        // Each call returns a distinct mapper, so this binding is unscoped.
        return new CustomHomeScreenSettingsDataMapper();
    }

    // The JVM creates INSTANCE once, the first time this nested holder class is initialized.
    public static final class InstanceHolder {
        private static final CustomHomeScreenSettingsDataMapper_Factory INSTANCE = new CustomHomeScreenSettingsDataMapper_Factory();
    }
}
