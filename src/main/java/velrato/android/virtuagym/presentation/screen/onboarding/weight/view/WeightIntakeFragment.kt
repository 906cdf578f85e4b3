/*
 * Collects the user's body weight during onboarding and lets them type a value and switch between
 * kilograms and pounds. onViewCreated injects dependencies, inflates the layout and seeds the
 * input from the stored user weight. onResume attaches a text watcher that parses each edit into
 * the weight field and caps it at the maximum. The unit chips convert the current weight when the
 * unit actually changes and rewrite the input. onGoToNextPage detaches the watcher, raises the
 * weight to at least 20, records whether the unit differs from the stored one, saves a changed
 * weight in a coroutine and notifies the listener.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.weight.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope

import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Weight
import velrato.android.common.data.unit.WeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.common.extensions.setOnDoneListener
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.features.progress.domain.model.bodymetric.BodyMetricWeightInteractor
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentIntakeWeightBinding

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.launch

class WeightIntakeFragment : BreadCrumbFragment() {

    override fun getAnalyticsScreen(): AnalyticsScreen {
        return AnalyticsScreen.INTAKE_WEIGHT
    }

    @Inject
    lateinit var bodyMetricWeightInteractor: BodyMetricWeightInteractor

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    private lateinit var binding: FragmentIntakeWeightBinding
    private var textWatcher: TextWatcher? = null

    /**
     * True only while setLiveText rewrites the input, so the watcher skips that change instead of
     * parsing it again.
     */
    private var ignoreTextChanges = false

    private lateinit var weightUnit: WeightUnit
    /**
     * Current weight expressed in weightUnit. The watcher and the unit switches write it, and
     * onGoToNextPage reads it.
     */
    private var weight = 0f

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

    override fun onGoToNextPage() {
        // With the watcher detached, later text changes no longer alter weight once it is being
        // captured.
        binding.weightInput.removeTextChangedListener(textWatcher)

        softKeyboardController.hideSoftInput(binding.weightInput.windowToken)

        // Values below 20 are raised to 20 in either unit, so a typed 5 is saved as 20.
        val weightValue = max(weight, 20f)

        val newWeight = Weight(weightValue, weightUnit)
        // Compared against the stored unit before the coroutine below calls setWeight.
        val hasUnitChanged = weightUnit != userDetails.weight.unit
        VelratoAppBase.prefs.putBoolean("intake_weight_unit_changed", hasUnitChanged)

        // Saves only when the weight differs from the stored one. The listener call below does not
        // wait for this coroutine.
        lifecycle.coroutineScope.launch {
            if (userDetails.weight != newWeight) {
                userDetails.setWeight(newWeight)
                bodyMetricWeightInteractor.saveWeight(newWeight)
            }
        }
        listener?.onDoneClicked()
    }

    override fun loadContent() {
        // do nothing
    }

    /** The page's done action is the same as moving on: the weight is saved first. */
    override fun initContent() {
        onGoToNextPage()
    }

    /** Replaces the text without letting the text watcher update the weight. */
    private fun TextView.setLiveText(text: String) {
        ignoreTextChanges = true
        editableText.replace(0, editableText.length, text)
        ignoreTextChanges = false
    }

    private fun setMetricUnit() {
        // Converts only when switching away from pounds. Tapping the already selected chip just
        // restyles.
        if (weightUnit == WeightUnit.LBS) {
            weightUnit = WeightUnit.KG
            weight = WeightConverter.lbsToKg(weight)
            // Uses setText rather than setLiveText, so an attached watcher parses this text too.
            // If the converted number is above the cap, the watcher rewrites it to the cap.
            binding.weightInput.setText(weight.toString())
            binding.weightInput.selectAll()
        }
        val weightUnitLabel = getString(R.string.weight_unit_metric)
        binding.weightUnitLabel.text = weightUnitLabel
        binding.weightLbsChip.applyDefaultStyle()
        binding.weightKgChip.applySelectedStyle()
    }

    private fun setImperialUnit() {
        if (weightUnit == WeightUnit.KG) {
            weightUnit = WeightUnit.LBS
            weight = WeightConverter.kgToLbs(weight)
            binding.weightInput.setText(weight.toString())
            binding.weightInput.selectAll()
        }
        val weightUnitLabel = getString(R.string.weight_unit_imperial)
        binding.weightUnitLabel.text = weightUnitLabel
        binding.weightLbsChip.applySelectedStyle()
        binding.weightKgChip.applyDefaultStyle()
    }

    override fun onResume() {
        super.onResume()
        binding.weightInput.apply {
            requestFocus()
            selectAll()
        }
        softKeyboardController.showKeyboardDeferred(binding.weightInput)

        // onResume can run many times, and removing the previous watcher keeps exactly one
        // attached.
        if (textWatcher != null) {
            binding.weightInput.removeTextChangedListener(textWatcher)
        }
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (!ignoreTextChanges && editable != null) {
                    try {
                        // An empty field or a lone "." throws NumberFormatException, which is
                        // swallowed, so weight keeps its last valid value.
                        var weightAmount = editable.toString().toFloat()
                        // For example, typing 850 replaces the text with 799.9 through
                        // setLiveText, without re-entering this watcher, and weight becomes 799.9.
                        if (weightAmount > MAX_INPUT_VALUE) {
                            binding.weightInput.setLiveText(MAX_INPUT_VALUE.toString())
                            weightAmount = MAX_INPUT_VALUE
                        }
                        weight = weightAmount
                    } catch (e: NumberFormatException) {
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        }.also { binding.weightInput.addTextChangedListener(it) }
        analyticsInteractor.trackScreenView(AnalyticsScreen.INTAKE_WEIGHT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before userDetails and the other injected fields are used below.
        Injector.getFragmentComponent(this).injectWeightIntakeFragment(this)

        setTitle(R.string.intake_weight_title)

        val root =
            LayoutInflater.from(context).inflate(R.layout.fragment_intake_weight, null, false) as ConstraintLayout
        binding = FragmentIntakeWeightBinding.bind(root)

        setContentView(binding.root)

        val metricText = getString(R.string.weight_unit_metric)
        binding.weightKgChip.setChipText(metricText)
        val imperialText = getString(R.string.weight_unit_imperial)
        binding.weightLbsChip.setChipText(imperialText)


        // Seeds local state from the stored weight. The unit setter then only styles the chips,
        // since the unit already matches, and setLiveText shows the value without the watcher.
        weightUnit = userDetails.weight.unit
        weight = userDetails.weight.value

        if (weightUnit === WeightUnit.LBS) {
            setImperialUnit()
            binding.weightInput.setLiveText(weight.toString())
        } else {
            setMetricUnit()
            binding.weightInput.setLiveText(weight.toString())
        }

        binding.weightLbsChip.setOnClickListener {
            setImperialUnit()
        }
        binding.weightKgChip.setOnClickListener {
            setMetricUnit()
        }

        // The keyboard's done action moves on exactly like the next-page action.
        binding.weightInput.setOnDoneListener {
            onGoToNextPage()
        }
    }

    companion object {
        /* Maximum accepted weight input */
        private const val MAX_INPUT_VALUE = 799.9f
    }
}
