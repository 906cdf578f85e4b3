/*
 * Dagger component for video workout fragments whose implementation and Builder declare no
 * members, so it injects nothing itself.
 */
package velrato.android.features.vod.injection.component;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerVideoWorkoutFragmentComponent {

    public static final class VideoWorkoutFragmentComponentImpl implements VideoWorkoutFragmentComponent {
    }

    public static final class Builder {
    }
}
