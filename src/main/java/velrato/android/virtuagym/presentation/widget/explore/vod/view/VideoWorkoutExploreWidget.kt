/*
 * A video collection for the explore screen that shows one content type, taken from a layout
 * attribute, and hands loading to its injected presenter. onInitialize sets the title and
 * registers the widget as the presenter's view; loadData relies on that having happened. Clicks
 * record an analytics event carrying the content type, then open either the overview screen or a
 * workout's detail. Both screens are in showcase mode when the user has coaching features. Whether
 * the section has content depends on the content type and the club's feature flags.
 */
package velrato.android.virtuagym.presentation.widget.explore.vod.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.withStyledAttributes
import velrato.android.features.vod.presentation.screen.detail.view.VideoWorkoutDetailActivity
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutContentType
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.features.vod.presentation.screen.overview.view.VideoWorkoutOverviewActivity
import velrato.android.features.vod.presentation.widget.videocollection.view.VideoWorkoutCollectionWidget
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.explore.vod.presenter.VideoWorkoutExplorePresenter
import velrato.virtuagym.client.android.R
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class VideoWorkoutExploreWidget(context: Context, attrs: AttributeSet) :
    VideoWorkoutCollectionWidget(context, attrs),
    VideoWorkoutExplorePresenter.View {

    @Inject
    lateinit var explorePresenter: VideoWorkoutExplorePresenter

    /**
     * Assigned only in setAttributes. Reading it earlier throws, so the title, availability check
     * and click handlers all depend on the attributes having been applied first.
     */
    override lateinit var videoDataType: VideoWorkoutContentType

    override fun setAttributes(attrs: AttributeSet) {
        withStyledAttributes(attrs, context, R.styleable.VideoWorkoutExploreWidget) {
            // A missing attribute falls back to index 0 before the lookup by position.
            videoDataType = VideoWorkoutContentType.values()[getInt(
                R.styleable.VideoWorkoutExploreWidget_videoDataType, 0)]
        }
    }

    override fun onInitialize() {
        super.onInitialize()
        setTitleForContentType(videoDataType)
        explorePresenter.view = this
    }

    /**
     * Club videos get the video library title for users with coaching features. Every other case
     * uses the title stored on the content type.
     */
    private fun setTitleForContentType(videoDataType: VideoWorkoutContentType) {
        val titleResId = when (videoDataType) {
            VideoWorkoutContentType.VOD_VIDEO -> {
                videoDataType.titleResId
            }
            VideoWorkoutContentType.CLUB_VIDEO -> {
                if (userDetails.hasCoachingFeatures()) {
                    R.string.video_library
                } else {
                    videoDataType.titleResId
                }
            }
        }

        setTitle(titleResId)
    }

    /**
     * VOD videos are unavailable only when the user has a primary club whose fitness on demand
     * flag is off. Users without a primary club always get them. Club videos follow the club's
     * video workouts flag alone.
     */
    override fun isContentAvailable() = when (videoDataType) {
        VideoWorkoutContentType.VOD_VIDEO ->
            !(userDetails.hasPrimaryClub() && !clubFeatures.isFitnessOnDemandEnabled)
        VideoWorkoutContentType.CLUB_VIDEO ->
            clubFeatures.isVideoWorkoutsEnabled
    }

    override fun onShowAllClick() {
        AnalyticsParameterBuilder().apply {
            addParameter(AnalyticsParameterEvent.CONTENT_TYPE, explorePresenter.view.videoDataType.type)
            explorePresenter.analyticsInteractor.trackActionWithBuilder(
                AnalyticsEvent.ACTION_EXPLORE_SHOW_ALL_CLICK, this
            )
        }

        // Opens the overview for this widget's content type, stamped with the current time, before
        // the parent click handling runs.
        explorePresenter.navigator.openVideoWorkoutOverview(VideoWorkoutOverviewActivity.Config(
            contentType = explorePresenter.view.videoDataType,
            timestamp = Timestamp.now(),
            isShowcase = explorePresenter.userDetails.hasCoachingFeatures()
        ))
        super.onShowAllClick()
    }

    override fun loadData() {
        explorePresenter.loadData()
    }

    /**
     * Tracks the click with the widget's content type before the parent handles the item.
     */
    override fun onItemClick(item: VideoWorkoutListItem) {
        AnalyticsParameterBuilder().apply {
            addParameter(AnalyticsParameterEvent.CONTENT_TYPE, explorePresenter.view.videoDataType.type)
            explorePresenter.analyticsInteractor.trackActionWithBuilder(
                AnalyticsEvent.ACTION_EXPLORE_ITEM_CLICK, this
            )
        }
        super.onItemClick(item)
    }

    override fun onWorkoutClick(item: VideoWorkoutListItem) {
        // Opens the detail screen with autoplay on, using the item's own content type rather than
        // the widget's.
        explorePresenter.navigator.videoWorkoutNavigator.openDetail(
            VideoWorkoutDetailActivity.Config(
                videoId = item.id,
                contentType = item.contentType,
                autoPlay = true,
                isShowcase = explorePresenter.userDetails.hasCoachingFeatures(),
                timestamp = Timestamp.now()
            )
        )
    }

    /**
     * Fills the injected fields, including explorePresenter and its dependencies. Until this runs,
     * every presenter access from this widget fails.
     */
    override fun injectDependencies() {
        Injector.getViewComponent(this).injectVideoWorkoutExploreWidget(this)
    }
}
