/*
 * Dashboard widget that shows open-ended habit cards in a grid and is displayed only when the club
 * has habits enabled. setupViews injects the presenter and clubFeatures. onShown inflates the
 * layout, builds the adapter, wires the click routing and links `presenter.view` to this widget.
 * refreshContent then asks the presenter to load, and the presenter writes back through `adapter`,
 * showContent or showPromotion. Loading before onShown would touch uninitialized lateinit fields.
 */
package velrato.android.features.habits.presentation.widget.selvanix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.capitalize
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.contentwidget.ContentBaseWidget
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.features.habits.databinding.WidgetSelvaNixBinding
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.injection.component.HabitViewComponent
import velrato.android.features.habits.presentation.widget.habitcard.HabitCardWidget
import velrato.android.features.habits.presentation.widget.selvanix.presenter.SelvaNixWidgetPresenter
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class SelvaNixWidget(context: Context, attrs: AttributeSet) : ContentBaseWidget(context, attrs), SelvaNixWidgetPresenter.View {

    @Inject
    lateinit var presenter: SelvaNixWidgetPresenter

    @Inject
    lateinit var clubFeatures: ClubFeatures

    override fun setupViews() {
        // Fills presenter and clubFeatures; shouldShow and onShown read these fields.
        CommonInjector.get().getComponent(HabitViewComponent::class, this).injectPlanOverview(this)
    }

    override val shouldShow: Boolean get() = clubFeatures.isHabitsEnabled

    private lateinit var binding: WidgetSelvaNixBinding

    lateinit var adapter : HabitCardAdapter

    override fun onShown() {
        // Inflated with no parent and attachToRoot false, then handed to setContentView so the
        // base widget owns placement.
        binding = WidgetSelvaNixBinding.inflate(LayoutInflater.from(context), null, false)

        setContentView(binding.root)
        removePadding()
        setTitle(resources.getString(R.string.goals).capitalize())
        // Routing order matters: open-ended habits always open the detail screen. The pro check
        // runs only for other habits, sending non-pro users to the become-pro prompt and everyone
        // else to settings.
        adapter = HabitCardAdapter(object : HabitCardWidget.OnHabitClickListener {
            override fun onHabitClick(habit: Habit) {
                if (habit.isOpenEnded()) {
                    presenter.navigator.openHabitDetail(habit)
                } else if (habit.isProHabit && !presenter.userDetails.isPro()) {
                    presenter.navigator.navigator.openBecomePro(BecomeProController.BecomeProMessageType.PRO_HABITS.translation)
                } else {
                    presenter.navigator.openHabitSettings(habit)
                }
            }
        })
        with(binding.habitCardGrid) {
            // The qualifier is needed because inside with(habitCardGrid) a bare `adapter` names
            // the RecyclerView's own property.
            adapter = this@SelvaNixWidget.adapter
        }
        setTopActionTitleRes(R.string.explore_tab_title, SelvaNixClickListener(this, 1))
        // Linked last so the presenter only sees a widget whose adapter already exists.
        presenter.view = this
    }

    override fun refreshContent() {
        presenter.loadHabits()
    }
}
