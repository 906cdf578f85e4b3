/*
 * Dagger factory for AudioPlayer bindings. Its get() creates an AudioPlayer through the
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
public final class AudioPlayer_Factory implements Factory {

    @Override
    public final Object get() {
        new AudioPlayer();
        throw null;
    }
}
