/*
 * Dagger members injector for AudioPreferences, the entry point Dagger uses to populate injected
 * fields of an instance.
 */
package velrato.android.common.presentation.audio;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AudioPreferences_MembersInjector implements MembersInjector<AudioPreferences> {

    public void injectMembers(AudioPreferences instance) {
        throw null;
    }
}
