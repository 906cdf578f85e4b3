/*
 * Implements Dagger's Factory interface for CustomHomeScreenSettingsRepository with no constructor
 * arguments.
 */
package velrato.android.common.domain.db.customhomescreensettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ScopeMetadata with no value and empty QualifierMetadata record that the binding has no scope and
 * no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomHomeScreenSettingsRepository_Factory implements Factory<CustomHomeScreenSettingsRepository> {
    @Override
    public CustomHomeScreenSettingsRepository get() {
        // The instance is never handed out; this always throws a NullPointerException.
        new CustomHomeScreenSettingsRepository();
        throw null;
    }
}
