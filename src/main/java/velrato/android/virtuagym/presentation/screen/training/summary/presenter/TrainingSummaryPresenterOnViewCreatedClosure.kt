/*
 * Loads the presenter's data and sums the kcal of every activity info. If a subtitle is shown or
 * the user is freemium, it shows that total at once; otherwise it ramps the slider up to the total
 * over about one second and then resets it.
 */
package velrato.android.virtuagym.presentation.screen.training.summary.presenter

import velrato.android.virtuagym.presentation.screen.training.summary.view.TrainingSummaryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class TrainingSummaryPresenterOnViewCreatedClosure(
    private val presenter: TrainingSummaryPresenter,
    private val view: TrainingSummaryActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.loaded = presenter.userDetails.isFitpointsEnabled
        presenter.loadData()

        val hasSubtitle = view.subtitle.value
        if (hasSubtitle || presenter.userDetails.isFreemium) {
            // Without the animation the final values are shown right away
            var kcals: Int = 0
            presenter.activityInfos.forEach {
                // The !! throws if any entry has no activity.
                kcals += it.activity!!.kcal
            }
            view.setSliderPosition(kcals)
            view.resetSlider()
            view.showPictureOverlay()
        } else {
            var kcals: Int = 0
            presenter.activityInfos.forEach {
                kcals += it.activity!!.kcal
            }
            val numberOfUpdates = 50
            // Integer division gives 1000 / 50 = 20 ms per step, so the ramp takes about 1000 ms.
            val delayPerUpdate: Long = (1000 / numberOfUpdates).toLong()

            // For 250 kcal each step adds 5.0, giving positions 5, 10, …, 250.
            val progressPerUpdate = kcals.toFloat() / numberOfUpdates

            presenter.coroutineScope.launch {
                for (i in 1..numberOfUpdates) {
                    presenter.view.setSliderPosition((i * progressPerUpdate).toInt())
                    delay(delayPerUpdate)
                }
            }

            view.binding.cyvoVanView.startFinishedAnimation()

            // The 1100 ms delay puts the reset just after the ramp of about 1000 ms ends.
            view.binding.contentLayout.postDelayed({
                view.resetSlider()
            }, 1100)
        }
    }
}
