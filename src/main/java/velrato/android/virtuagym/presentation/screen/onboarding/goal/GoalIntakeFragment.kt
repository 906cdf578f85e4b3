/*
 * Shows goal choices in a two-column grid during onboarding and saves the one marked as selected.
 * onViewCreated injects dependencies, builds the adapter and asks the presenter to load the items.
 * Clicks change the selected flags on presenter.items in place and redraw through showGoals.
 * initContent then finds the selected item, writes its id to prefs, and advances through
 * presenter.fragment.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.goal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.onboarding.goal.model.GoalIntakeItem
import velrato.android.virtuagym.presentation.screen.onboarding.goal.presenter.GoalIntakePresenter
import velrato.android.virtuagym.presentation.screen.onboarding.goal.view.GoalIntakeAdapter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentIntakeGoalBinding
import javax.inject.Inject

class GoalIntakeFragment : BreadCrumbFragment(), GoalIntakePresenter.View {

    @Inject lateinit var presenter: GoalIntakePresenter
    @Inject lateinit var analyticsInteractor: AnalyticsInteractor

    override fun getAnalyticsScreen(): AnalyticsScreen = AnalyticsScreen.INTAKE_GOAL

    lateinit var binding: FragmentIntakeGoalBinding
    lateinit var adapter: GoalIntakeAdapter

    companion object {}

    override fun initContent() {
        // The presenter is only available once the fragment has been injected
        if (::presenter.isInitialized) {
            // This needs at least one selected item; first throws NoSuchElementException when none
            // is selected.
            val mainGoal = presenter.items.first { it.selected }.goal
            // The goal's id is stored, which GoalRetrieveInteractor.getSelectedGoal reads back.
            VelratoAppBase.prefs.putLong(mainGoal.id, "intake_selected_goal")

            // Goes through the presenter's fragment rather than calling proceedToNext directly, so
            // the step advances through whatever fragment the presenter holds.
            presenter.fragment?.proceedToNext()
        }
    }

    override fun loadContent() {
    }

    fun proceedToNext() {
        listener?.onDoneClicked()
    }

    /**
     * notifyDataSetChanged rebinds every row, which picks up selected flags that the click handler
     * changed in place on the same objects.
     */
    fun showGoals(goalItems: List<GoalIntakeItem>) {
        adapter.submitList(goalItems)
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        analyticsInteractor.trackScreenView(AnalyticsScreen.INTAKE_GOAL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Injector.getFragmentComponent(this).injectGoalIntakeFragment(this)

        setTitle(R.string.intake_goal_title)
        binding = FragmentIntakeGoalBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        // The grid has two columns, so six goals, for example, fill three rows.
        val gridLayoutManager = GridLayoutManager(context, 2)
        binding.grid.layoutManager = gridLayoutManager
        adapter = GoalIntakeAdapter(object : GoalIntakeAdapter.Listener {
            // One main goal: the clicked goal becomes the selected one.
            override fun onGoalClicked(item: GoalIntakeItem) {
                // Items are compared by reference, so only the clicked instance is marked.
                // Clicking an item that is already selected leaves it selected.
                presenter.items.forEach { it.selected = it === item }
                showGoals(presenter.items)
            }
        })
        binding.grid.adapter = adapter
        // This runs after the adapter is assigned, because showGoals reads the lateinit adapter
        // and would throw if it were reached earlier.
        presenter.loadGoalItems(this)
    }
}
