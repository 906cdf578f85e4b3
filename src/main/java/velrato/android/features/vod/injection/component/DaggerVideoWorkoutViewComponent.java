/*
 * Dagger component for the video workout view holder and the collection widget; its implementation
 * declares one injection method for each of these two view types.
 */
package velrato.android.features.vod.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutViewHolder;
import velrato.android.features.vod.presentation.widget.videocollection.view.VideoWorkoutCollectionWidget;

@DaggerGenerated
public final class DaggerVideoWorkoutViewComponent {
    /**
     * Declares no fields or methods, so this component takes no inputs.
     */
    public static final class Builder {
    }

    public static final class VideoWorkoutViewComponentImpl implements VideoWorkoutViewComponent {
        @Override
        public final void injectViewHolder(VideoWorkoutViewHolder holder) {
            throw null;
        }

        @Override
        public final void injectCollectionWidget(VideoWorkoutCollectionWidget widget) {
            throw null;
        }
    }
}
