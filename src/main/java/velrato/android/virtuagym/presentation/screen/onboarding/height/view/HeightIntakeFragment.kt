/*
 * Onboarding step where the user enters a height either in centimetres or in feet and inches,
 * switching between them with two chips. It holds cmValue and inchValue, which the three text
 * watchers keep converted into each other, and currentHeight, which the update methods replace
 * with the unit last shown. onViewCreated injects dependencies, inflates the layout and seeds the
 * values from userDetails; onResume fills the visible inputs and then attaches fresh watchers.
 * Done on the inch or cm field calls initContent, which detaches the watchers and saves
 * currentHeight to userDetails.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.height.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnDoneListener
import velrato.android.common.extensions.setOnNextListener
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.keyboard.SoftKeyboardController
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentIntakeHeightBinding
import javax.inject.Inject

class HeightIntakeFragment : BreadCrumbFragment() {

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    lateinit var binding: FragmentIntakeHeightBinding
    /**
     * Replaced by updateInchInput and updateCmInput, so its unit follows the input mode last
     * shown; initContent saves it.
     */
    lateinit var currentHeight: Height
    
    /**
     * Centimetres and total inches for the same height; the watchers cap them at 250 and 95 and
     * convert each into the other.
     */
    var cmValue = 0
    var inchValue = 0
    
    // Set while the inputs are updated from code, so the text watchers ignore the change
    var updatingText = false

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var softKeyboardController: SoftKeyboardController

    fun showImperialInputs() {
        updateInchInput()

        binding.imperialInputContainer.setVisible()

        binding.metricInputContainer.setGone()

        binding.heightImperialChip.applySelectedStyle()
        binding.heightMetricChip.applyDefaultStyle()

        binding.feetInput.focus()
    }

    fun updateInchInput() {
        currentHeight = Height(inchValue, HeightUnit.INCH)
        // Splits the total inches, e.g. 70 gives 5 feet and 10 inches.
        val feet = currentHeight.value / 12
        val inch = currentHeight.value % 12
        // Replacing editable text fires the watchers synchronously; with the flag set they return
        // at once instead of reparsing and rewriting the field they are called from.
        updatingText = true
        binding.inchInput.editableText.let { it.replace(0, it.length, inch.toString()) }
        updatingText = false
        updatingText = true
        binding.feetInput.editableText.let { it.replace(0, it.length, feet.toString()) }
        updatingText = false
    }

    fun showMetricInputs() {
        updateCmInput()

        binding.metricInputContainer.setVisible()
        binding.imperialInputContainer.setGone()

        binding.heightMetricChip.applySelectedStyle()
        binding.heightImperialChip.applyDefaultStyle()

        binding.cmInput.focus()
    }

    fun updateCmInput() {
        currentHeight = Height(cmValue, HeightUnit.CM)
        updatingText = true
        binding.cmInput.editableText.let { it.replace(0, it.length, cmValue.toString()) }
        updatingText = false
    }

    /**
     * Selecting all lets the first keystroke replace the shown value; the keyboard is shown
     * deferred through the controller.
     */
    fun AppCompatEditText.focus() {
        requestFocus()
        selectAll()
        softKeyboardController.showKeyboardDeferred(this)
    }

    override fun getAnalyticsScreen(): AnalyticsScreen {
        return AnalyticsScreen.INTAKE_HEIGHT
    }

    override fun loadContent() {}

    /**
     * Saves the entered height and moves on. Watchers are detached first so no later edit changes
     * the values being saved.
     */
    override fun initContent() {
        // Remove text change listeners
        binding.inchInput.removeTextChangedListener(inchTextWatcher)
        binding.feetInput.removeTextChangedListener(feetTextWatcher)
        binding.cmInput.removeTextChangedListener(cmTextWatcher)
        
        // Compared before setHeight below, since after it userDetails.height would already hold
        // currentHeight.
        VelratoAppBase.prefs.putBoolean("intake_height_unit_changed", currentHeight.unit != userDetails.height.unit)

        // Update user
        userDetails.setHeight(currentHeight)
        userDetails.updateLastModified()
        listener?.onDoneClicked()
    }

    override fun onResume() {
        super.onResume()
        val currentUnit = currentHeight.unit

        // Shows the input set matching the unit of the stored or last chosen height.
        if (currentUnit == HeightUnit.INCH) {
            showImperialInputs()
            updateInchInput()
        } else {
            showMetricInputs()
            updateCmInput()
        }

        // Autoselect first input
        if (currentHeight.unit == HeightUnit.CM) {
            binding.cmInput.focus()
        } else {
            binding.feetInput.focus()
        }

        // Re-add text change listeners
        cmTextWatcher?.let { binding.cmInput.removeTextChangedListener(it) }
        // Any previous watcher is removed before a new one is added, so repeated resumes do not
        // stack duplicates on a field; they are attached only after the fields are filled.
        binding.cmInput.addTextChangedListener(CmTextWatcher(this).also { cmTextWatcher = it })
        
        inchTextWatcher?.let { binding.inchInput.removeTextChangedListener(it) }
        binding.inchInput.addTextChangedListener(InchTextWatcher(this).also { inchTextWatcher = it })
        
        feetTextWatcher?.let { binding.feetInput.removeTextChangedListener(it) }
        binding.feetInput.addTextChangedListener(FeetTextWatcher(this).also { feetTextWatcher = it })

        analyticsInteractor.trackScreenView(AnalyticsScreen.INTAKE_HEIGHT)
    }

    /**
     * Kept so the exact instances can be removed again in onResume and initContent.
     */
    var inchTextWatcher: InchTextWatcher? = null
    var feetTextWatcher: FeetTextWatcher? = null
    var cmTextWatcher: CmTextWatcher? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Injection must come before anything below reads userDetails.
        Injector.getFragmentComponent(this).injectHeightIntakeFragment(this)
        
        setTitle(R.string.intake_height_title)
        
        val inflatedView = LayoutInflater.from(context).inflate(R.layout.fragment_intake_height, null, false)
        binding = FragmentIntakeHeightBinding.bind(inflatedView)
        setContentView(binding.root)
        
        val cm = resources.getString(R.string.cm)
        binding.heightMetricChip.setChipText(cm)
        
        val inch = resources.getString(R.string.inch)
        binding.heightImperialChip.setChipText(inch)
        
        // Both representations are seeded from userDetails, so switching chips shows the stored
        // height in either unit.
        currentHeight = userDetails.height
        cmValue = userDetails.heightCm
        inchValue = userDetails.heightInches
        
        // Set up click listeners
        binding.heightMetricChip.setOnClickListener {
            // Switching mode rewrites currentHeight with the new unit, so the unit saved is the
            // one last selected.
            showMetricInputs()
        }
        
        binding.heightImperialChip.setOnClickListener {
            showImperialInputs()
        }
        
        // Set up next/done button listeners
        binding.feetInput.setOnNextListener {
            // Focus on inch input
            binding.inchInput.focus()
            true
        }
        
        binding.inchInput.setOnDoneListener {
            // Proceed to the next step
            initContent()
            true
        }
        
        binding.cmInput.setOnDoneListener {
            // Proceed to the next step
            initContent()
            true
        }
    }
}
