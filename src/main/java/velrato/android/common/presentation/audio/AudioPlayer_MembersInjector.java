/*
 * Dagger members injector for AudioPlayer, the hook Dagger calls to fill injected fields on an
 * existing instance.
 */
package velrato.android.common.presentation.audio;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AudioPlayer_MembersInjector implements MembersInjector<AudioPlayer> {

    public final void injectMembers(AudioPlayer audioPlayer) {
        throw null;
    }
}
