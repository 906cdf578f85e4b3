/*
 * Lets the user pick a training difficulty on a slider, and saves the chosen difficulty's id to
 * preferences. onViewCreated injects dependencies and inflates the binding. It then seeds the
 * slider from the user's intake level, or BEGINNER when that is null, and calls showLevel on every
 * later slider change. showLevel updates the title, the description and two spacer weights around
 * the pointer. initContent turns the slider position into a Difficulty, stores its id, and tells
 * the listener the step is done.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.level.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentIntakeLevelBinding
import javax.inject.Inject

class LevelIntakeFragment : BreadCrumbFragment() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    lateinit var binding: FragmentIntakeLevelBinding

    override fun getAnalyticsScreen() = AnalyticsScreen.INTAKE_LEVEL
    override fun loadContent() {}

    override fun initContent() {
        // The slider value is truncated to an Int and used as an index into Difficulty.values();
        // an index beyond that array throws.
        val selectedLevelId = binding.levelSlider.value.toInt()
        val difficulty = Difficulty.values()[selectedLevelId]
        VelratoAppBase.prefs.setInt(difficulty.id, "intake_selected_level")
        listener?.onDoneClicked()
    }

    fun showLevel(index: Int) {
        val difficulty = Difficulty.values()[index]
        // The two spacer weights always add up to 4. For example, index 0 gives left 0 and right
        // 4, and index 2 gives left 2 and right 2.
        binding.pointerSpaceRight.layoutParams =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (5 - (index + 1)).toFloat())
        binding.pointerSpaceLeft.layoutParams =
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, index.toFloat())

        binding.levelTitle.setText(difficulty.titleResId)
        binding.levelDescription.setText(difficulty.descriptionResId)
    }

    override fun onResume() {
        super.onResume()
        analyticsInteractor.trackScreenView(AnalyticsScreen.INTAKE_LEVEL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before userDetails is read below, or the lateinit access throws.
        Injector.getFragmentComponent(this).injectLevelIntakeFragment(this)

        setTitle(R.string.intake_level_title)

        binding = FragmentIntakeLevelBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        val difficulty =
            userDetails.intakeLevel
                ?: Difficulty.BEGINNER
        binding.levelSlider.value = difficulty.id.toFloat()
        // Setting the value happens before the listener is attached, so the first render is
        // triggered by hand here.
        showLevel(difficulty.id)

        binding.levelSlider.addOnChangeListener { _, value, _ -> showLevel(value.toInt()) }
    }

    companion object
}
