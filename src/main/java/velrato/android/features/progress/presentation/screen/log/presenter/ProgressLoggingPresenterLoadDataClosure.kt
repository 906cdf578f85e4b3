/*
 * Fills the body-metric logging screen once its data is ready, and runs as a suspending function
 * over a coroutine scope. It reads and writes state held on the presenter, namely the metric
 * definition, the increment step and the current value, and it drives the view's binding directly.
 * First it picks the metric: the weight definition when weight can be logged today, otherwise one
 * loaded from the latest body metric. It then titles the toolbar and shows one input (a decimal
 * text field, a number picker or a duration picker), chosen by the definition's unit type and
 * step.
 */
package velrato.android.features.progress.presentation.screen.log.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.common.presentation.widget.picker.formatter.IncrementFormatter
import velrato.android.common.presentation.widget.picker.formatter.NegativeIncrementFormatter
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps no state of its own, so every value it shows is read from the presenter at the moment it
 * is invoked.
 */
internal class ProgressLoggingPresenterLoadDataClosure(
    private val presenter: ProgressLoggingPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (presenter.canLogWeightToday()) {
            presenter.bodyMetricDefinition = presenter.createWeightDefinition()
            // Called right after the definition is assigned and before incrementStep is read
            // below, so the step comes from the weight definition on this path.
            presenter.updateIncrement()
            presenter.weightValue = UserDetails.weight.value
        } else {
            presenter.loadBasedOnLatestBodyMetric(scope)
            // A metric without a definition has closed the screen: there is nothing to show.
            if (presenter.view.isFinishing) return
        }
        val activity = presenter.view
        activity.binding.toolbar.title =
            activity.resources.getString(
                R.string.bodymetrics_edit,
                presenter.bodyMetricDefinition.name
            )
        val view: ProgressLoggingPresenter.View = presenter.view
        view.setMetricType(presenter.bodyMetricDefinition.type)
        // Each unit type is handled by one branch, and each branch reveals a different input, so
        // the screen ends up with exactly one of them visible.
        when (presenter.bodyMetricDefinition.unitType) {
            BodyMetricDefinition.UnitType.DIMENSION_LESS,
            BodyMetricDefinition.UnitType.WEIGHT,
            BodyMetricDefinition.UnitType.LENGTH -> {
                // This is an exact float comparison with the value Increment gives for 0.01, so
                // only that step selects the text field and any other step uses the picker.
                val incrementValue = presenter.incrementStep.value.toFloat()
                // A step of 0.01 is entered as free text instead of with the picker
                if (incrementValue == Increment.fromValue(0.01f).value) {
                    val activity1 = presenter.view
                    val value = presenter.weightValue
                    val unitName = presenter.bodyMetricUnitSystemConverter
                        .getDisplayUnit(presenter.bodyMetricDefinition)
                    UIExtensionsUtils.show(activity1.binding.decimalInputContainer)
                    // Shows weightValue through toString, with no rounding to the step.
                    activity1.binding.decimalInput.setText(value.toString())
                    activity1.binding.decimalUnit.setText(unitName)
                } else {
                    val activity1 = presenter.view
                    val value = presenter.weightValue
                    val unit = presenter.bodyMetricUnitSystemConverter
                        .getDisplayUnit(presenter.bodyMetricDefinition)
                    val definition = presenter.bodyMetricDefinition
                    val increment = definition.increment
                    UIExtensionsUtils.show(activity1.binding.numberPicker)
                    UIExtensionsUtils.show(activity1.binding.numberPickerUnit)
                    activity1.binding.numberPickerUnit.setText(unit)
                    activity1.binding.numberPicker.setIncrement(increment)
                    val minValue = definition.min
                    val maxValue = definition.max
                    // The picker's range starts at zero, so a negative minimum is shifted out.
                    // With min -10, max 10 and value -2.5, the picker gets min 0, max 20 and value
                    // 7.5, and the formatter is given minValue alongside the increment.
                    if (minValue < 0f) {
                        activity1.binding.numberPicker.setFormatter(NegativeIncrementFormatter(increment, minValue))
                        activity1.binding.numberPicker.setMinValue(0)
                        activity1.binding.numberPicker.setIncrementMaxValue(maxValue - minValue)
                        activity1.binding.numberPicker.setValue(value - minValue)
                    } else {
                        activity1.binding.numberPicker.setFormatter(IncrementFormatter(increment))
                        activity1.binding.numberPicker.setIncrementMinValue(minValue)
                        activity1.binding.numberPicker.setIncrementMaxValue(maxValue)
                        activity1.binding.numberPicker.setValue(value)
                    }
                    // Runs only after the formatter, the range and the value have all been set.
                    activity1.binding.numberPicker.updatePickerState()
                    // The info button is handled only in this picker branch, so the decimal and
                    // duration inputs leave infoContainer as it is.
                    if (activity1.clubFeatures.isProgressInfoEnabled()) {
                        UIExtensionsUtils.onClick(activity1.binding.infoButton) {
                            activity1.onSetupRequired()
                        }
                    } else {
                        UIExtensionsUtils.hide(activity1.binding.infoContainer)
                    }
                }
            }

            // No unit label, range or info handling is set here, and weightValue goes straight to
            // the duration picker.
            BodyMetricDefinition.UnitType.DURATION -> {
                val activity1 = presenter.view
                val value = presenter.weightValue
                UIExtensionsUtils.show(activity1.binding.durationPicker)
                activity1.binding.durationPicker.setValue(value)
            }
        }
    }
}
