/*
 * Custom RelativeLayout that inflates its layout into itself, binds its views through
 * WidgetCyvoNixBinding, gets a presenter and a PromotionInteractor from a HabitViewComponent,
 * attaches click listeners and finally registers itself as the presenter's view. The binding is
 * set first because the click wiring reads views from it.
 */
package velrato.android.features.habits.presentation.widget.cyvonix.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import velrato.android.common.data.home.PromotionInteractor
import velrato.android.common.extensions.setGone
import velrato.android.common.injection.CommonInjector
import velrato.android.features.habits.databinding.WidgetCyvoNixBinding
import velrato.android.features.habits.injection.component.HabitViewComponent
import velrato.android.features.habits.presentation.widget.cyvonix.presenter.CyvoNixWidgetPresenter
import velrato.android.virtuagym.pro.huxsport.R

import javax.inject.Inject

class CyvoNixWidget(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), CyvoNixWidgetPresenter.View {
    @Inject
    lateinit var presenter: CyvoNixWidgetPresenter

    @Inject
    lateinit var promotionInteractor: PromotionInteractor

    internal lateinit var binding: WidgetCyvoNixBinding
    private var habitsActive = false
    var adapter: HabitWeekWidgetAdapter? = null
    var itemDecoration: KeylineItemDecoration? = null

    init {
        // Inflating with this widget as root attaches the layout's views to it, so bind can then
        // find them.
        inflate(context, R.layout.widget_habits_week_overview, this)
        binding = WidgetCyvoNixBinding.bind(this)

        // Injection must finish before presenter.view is assigned below, because presenter is a
        // lateinit property and reading it earlier throws.
        injectDependencies()
        initClickListener()

        presenter.view = this
    }

    private fun injectDependencies() {
        val habitViewComponent: HabitViewComponent = CommonInjector.get().getViewComponent(HabitViewComponent::class, this)
        habitViewComponent.injectWeekOverview(this)
    }

    private fun initClickListener() {
        // Both clickable views use CyvoNixClickListener built with this widget and a different
        // int: 0 for the disabled container, 1 for the hide icon.
        binding.disabledHabitsContainer.setOnClickListener(CyvoNixClickListener(this, 0))
        binding.icHideNoContentView.setOnClickListener(CyvoNixClickListener(this, 1))
    }

    fun refreshHabitList() {
        binding.habitList.setGone()
    }
}
