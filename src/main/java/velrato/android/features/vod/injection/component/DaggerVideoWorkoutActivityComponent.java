/*
 * Dagger component for the video workout screens: its implementation has one injection method per
 * activity, detail and overview, and each creates that screen's presenter with a no-argument
 * constructor.
 */
package velrato.android.features.vod.injection.component;

import dagger.internal.DaggerGenerated;

import velrato.android.features.vod.presentation.screen.detail.presenter.VideoWorkoutDetailPresenter;
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity;
import velrato.android.features.vod.presentation.screen.overview.presenter.VideoWorkoutOverviewPresenter;
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity;

@DaggerGenerated
public final class DaggerVideoWorkoutActivityComponent {
    /**
     * Declares no fields or methods, so this component takes no modules or parent component as
     * input.
     */
    public static final class Builder {
    }

    public static final class VideoWorkoutActivityComponentImpl implements VideoWorkoutActivityComponent {
        @Override
        public final void injectDetailActivity(VideoWorkoutDetailActivity activity) {
            new VideoWorkoutDetailPresenter();
            throw null;
        }

        @Override
        public final void injectOverviewActivity(VideoWorkoutOverviewActivity activity) {
            new VideoWorkoutOverviewPresenter();
            throw null;
        }
    }
}
