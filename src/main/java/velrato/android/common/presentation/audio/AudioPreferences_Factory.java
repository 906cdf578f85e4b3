/*
 * Dagger factory for AudioPreferences bindings. Its get() creates an AudioPreferences through the
 * no-argument constructor.
 */
package velrato.android.common.presentation.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AudioPreferences_Factory implements Factory {

    @Override
    public final Object get() {
        new AudioPreferences();
        throw null;
    }
}
