/*
 * Dashboard card showing the nutrition history. initViews injects its dependencies. onShown
 * inflates the binding, sets the title and the top action that switches to the food app, and
 * registers itself as the presenter's view. onVisible asks the presenter to load, and the
 * presenter calls back into setItems and the empty-view methods. Those methods touch `binding`,
 * which exists only after onShown.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.presenter.NutritionHistoryCardPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetNutritionHistoryCardBinding
import javax.inject.Inject

class NutritionHistoryCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), NutritionHistoryCardPresenter.View {

    @Inject lateinit var presenter: NutritionHistoryCardPresenter
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubFeatures: ClubFeatures

    lateinit var binding: WidgetNutritionHistoryCardBinding

    /**
     * Fills presenter, userDetails and clubFeatures. shouldShow and onShown read them, so
     * injection must come first.
     */
    override fun initViews() {
        Injector.getViewComponent(this).injectNutritionHistoryCard(this)
    }

    override fun onVisible() {
        presenter.onViewResumed()
    }

    override fun onShown() {
        // `binding` is lateinit, so reading it before this line throws
        // UninitializedPropertyAccessException.
        binding = WidgetNutritionHistoryCardBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)
        setTitle(resources.getString(R.string.nutrition_history_card_title))
        val actionTextString = resources.getString(R.string.nutrition_plan_card_log_food)
        setTopAction(actionTextString) {
            presenter.navigator.switchToFoodApp()
        }

        // The presenter writes load results back through this reference.
        presenter.view = this

        // Hide the top action for coaches.
        if (presenter.userDetails.hasCoachingFeatures()) {
            // This check uses the presenter's injected userDetails, not the card's own field.
            hideTopAction();
        }
    }

    override fun shouldShow(): Boolean {
        // A coaching user counts only with a client selected. A non-coaching user counts only if
        // the club has nutrition enabled. Because the two terms test opposite hasCoachingFeatures
        // values, at most one can be true.
        val isCoachingClient = userDetails.hasCoachingFeatures() && userDetails.isCoachingClientSelected
        val isClientWithClubThatHasFoodApp = !userDetails.hasCoachingFeatures() && clubFeatures.isNutritionEnabled

        return isCoachingClient || isClientWithClubThatHasFoodApp
    }

    fun hideEmptyView() {
        binding.dataErrorText.visibility = View.GONE
    }

    fun showEmptyView() {
        binding.dataErrorText.visibility = View.VISIBLE
    }

    fun setItems(items: List<NutritionHistoryItemJsonModel>, isNutritionHistory: Boolean) {
        val container = binding.container
        // Clearing first makes each load replace the row instead of appending to it.
        container.removeAllViews()
        // weightSum equals the item count, for example 7 for the placeholder week.
        container.weightSum = items.size.toFloat()
        for (item in items) {
            container.addView(NutritionHistoryItemView(container.context, item, isNutritionHistory))
        }
    }
}
