/*
 * Fills the onboarding screen with an example activity item. Once the screen is attached, the
 * presenter asks the display density interactor for the example item in its coroutine scope. It
 * then writes the item's title, subtitle and thumbnail straight into the activity's binding.
 */
package velrato.android.ui.activity.presentation.screen.training.onboarding.presenter

import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.ui.activity.presentation.screen.settings.training.model.TrainingSettingsDisplayDensityInteractor
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Presenter for the training details onboarding screen, which shows an example activity item.
 */
class TrainingDetailsOnboardingPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var displayDensityInteractor: TrainingSettingsDisplayDensityInteractor
    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /**
     * This is set only by attachView, so reading it before that call throws.
     */
    lateinit var activity: TrainingDetailsOnboardingActivity

    fun attachView(activity: TrainingDetailsOnboardingActivity) {
        this.activity = activity
        // The coroutine scope comes from the Presenter base class. The view fields are filled only
        // after getExampleActivityItem returns.
        coroutineScope.launch {
            val exampleActivityItem = displayDensityInteractor.getExampleActivityItem()
            activity.binding.titleView.text = exampleActivityItem.title
            activity.binding.subtitleView.text = exampleActivityItem.subtitle
            // The thumbnail is loaded by the item's name at 180x180 quality and sized to the thumb
            // height. If loading fails, the default activity drawable is shown.
            activity.imageLoader.loadThumb(exampleActivityItem.name, ImageQualityPath.ACTIVITY_THUMB_180_180)
                .resizeToThumbHeight()
                .setErrorResource(R.drawable.ic_activity_default)
                .into(activity.binding.imageView)
        }
    }

    interface View
}
