/*
 * Runs the habit intake onboarding screen. It inflates the layout, injects the presenter, wires
 * the get-started button to the presenter and attaches an empty habit card grid. It then registers
 * itself as the presenter's view, and asks for the plan on every resume.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.habit.view

import android.os.Bundle
import velrato.android.common.extensions.setOnClick
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.features.habits.presentation.widget.selvanix.view.HabitCardAdapter
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.onboarding.habit.presenter.HabitIntakePresenter
import velrato.virtuagym.client.android.databinding.ActivityIntakeHabitsBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class HabitIntakeActivity : BaseActivity(), HabitIntakePresenter.View {
    @Inject
    lateinit var presenter: HabitIntakePresenter
    lateinit var adapter: HabitCardAdapter

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityIntakeHabitsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        Injector.getActivityComponent(this).injectHabitIntakeActivity(this)

        binding.getStartedButton.setOnClick {
            presenter.onGetStartedClicked()
        }
        adapter = HabitCardAdapter(null)
        binding.habitCardGrid.adapter = adapter
        // The view is only set here, and onResume always follows onCreate, so showMyPlan never
        // runs without a view.
        presenter.view = this
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the plan is requested again when the user comes back to
        // this screen.
        presenter.showMyPlan()
    }

    companion object
}
