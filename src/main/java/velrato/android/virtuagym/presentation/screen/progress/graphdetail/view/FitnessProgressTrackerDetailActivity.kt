/*
 * Extends the shared progress detail screen with a floating add button and a menu for logging by
 * scale or manually. onCreate first runs the base setup and then injects fitnessPresenter. After
 * that it binds the button widgets, colors the menu and registers itself on both presenters. Each
 * metric change then shows either the single add button or the menu, depending on whether a
 * Bluetooth LE Onyx scale tracks that metric.
 */
package velrato.android.virtuagym.presentation.screen.progress.graphdetail.view

import android.os.Bundle

import velrato.android.common.extensions.gone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setWindowInsetsListener
import velrato.android.common.extensions.visible
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.features.progress.presentation.screen.detail.view.ProgressTrackerDetailActivity
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.progress.graphdetail.presenter.FitnessProgressTrackerDetailPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetProgressTrackerDetailAddButtonsBinding

import javax.inject.Inject

class FitnessProgressTrackerDetailActivity : ProgressTrackerDetailActivity(), FitnessProgressTrackerDetailPresenter.View {

    @Inject
    lateinit var fitnessPresenter: FitnessProgressTrackerDetailPresenter

    lateinit var buttonBinding: WidgetProgressTrackerDetailAddButtonsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the base onCreate and fills fitnessPresenter, which must exist before its
        // view is set at the end of this method.
        Injector.getActivityComponent(this).injectFitnessProgressTrackerDetailActivity(this)

        with(binding.layout) {
            // Binds the button widgets from the root of the base layout.
            buttonBinding = WidgetProgressTrackerDetailAddButtonsBinding.bind(this)

            // The local shadows the property, and the same resolved color is used for normal,
            // pressed and ripple, so the menu button keeps one color.
            val accentColor = accentColor.resolveColor()
            buttonBinding.fabMenu.setMenuButtonColorNormal(accentColor)
            buttonBinding.fabMenu.setMenuButtonColorPressed(accentColor)
            buttonBinding.fabMenu.setMenuButtonColorRipple(accentColor)
            buttonBinding.fabMenu.setWindowInsetsListener()

            // The scale item only selects the Weight metric by its system key; it does not open
            // data entry.
            buttonBinding.menuItemLogScale.setOnClick {
                closeFabMenu()
                bodyMetricDefinitionAdapter.selectMetricBySystemKey("Weight")
            }

            // The manual item finds Weight by name, switches to it and then opens data entry for
            // it.
            buttonBinding.menuItemLogManually.setOnClick {
                closeFabMenu()
                val weightType = bodyMetricDefinitionAdapter.getByName("Weight")
                changeBodyMetricDefinition(weightType)
                openAddData()
            }
        }
        presenter.view = this

        setTimeframeSpinnerData()

        fitnessPresenter.view = this
    }

    override fun onBodyMetricDefinitionChanged(bodyMetricDefinition: BodyMetricDefinition) {
        // Pro-only metrics return early for non-pro users, leaving both buttons as they were.
        if (bodyMetricDefinition.proOnly && !fitnessPresenter.userDetails.isPro()) {
            return
        }
        // The scale menu is offered only for metrics that a supported Onyx scale can measure
        val isOnyxMetric = fitnessPresenter.zallaFenOnyx.hasBluetoothLe &&
                fitnessPresenter.zallaFenOnyx.trackedMetrics
                        .contains(bodyMetricDefinition.type.lowercase())
        // The lowercased type is compared, so a type "Weight" matches only a tracked entry
        // "weight".
        val isOnyxSeMetric = fitnessPresenter.zallaFenOnyxSe.hasBluetoothLe &&
                fitnessPresenter.zallaFenOnyxSe.trackedMetrics
                        .contains(bodyMetricDefinition.type.lowercase())
        // Exactly one of the add button and the menu is visible afterwards; the view reached
        // through fitnessPresenter is this activity.
        if (!isOnyxMetric && !isOnyxSeMetric) {
            fitnessPresenter.view.buttonBinding.fabAdd.show()
            fitnessPresenter.view.buttonBinding.fabMenu.gone()
        } else {
            fitnessPresenter.view.buttonBinding.fabMenu.visible()
            fitnessPresenter.view.buttonBinding.fabAdd.gone()
        }
    }

    override fun finish() {
        super.finish()
        // The exit animation is applied after super.finish() so the screen slides out to the
        // right.
        overridePendingTransition(R.anim.push_in_from_background_right, R.anim.push_out_to_right)
    }

    fun closeFabMenu() {
        buttonBinding.fabMenu.close(false)
    }

    companion object
}
