/*
 * Shows a card of activity totals (calories burned, fitness points, minutes of exercise and
 * distance travelled) that a StatisticsCardPresenter fills through the StatisticsView setters.
 * initViews injects the presenter and user data, onShown inflates the layout and registers the
 * card as the presenter's view, and onVisible asks the presenter to refresh. Every setter and
 * hideLoader writes through binding, so none may run before onShown has assigned it.
 */
package velrato.android.virtuagym.presentation.widget.card.statistics.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setGone
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.statistics.presenter.StatisticsCardPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetActivityTotalStatisticsBinding
import javax.inject.Inject

class StatisticsCard(context: Context, attrs: AttributeSet) : BaseCardView(
    context, attrs
), StatisticsCardPresenter.StatisticsView {

    lateinit var binding: WidgetActivityTotalStatisticsBinding

    @Inject
    lateinit var presenter: StatisticsCardPresenter

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    override fun initViews() {
        // Fills the @Inject fields; shouldShow and onVisible read them, so this must run before
        // either.
        Injector.getViewComponent(this).injectStatisticsCard(this)
    }

    override fun onVisible() {
        presenter.updateStatistics()
    }

    override fun onShown() {
        // Inflated without a parent so that setContentView can place the root; until this line,
        // binding is unassigned and accessing it throws UninitializedPropertyAccessException.
        binding = WidgetActivityTotalStatisticsBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        setTitle(resources.getString(R.string.statistics))

        // Registered only after binding exists, so presenter callbacks always find the views.
        presenter.view = this
    }

    override fun shouldShow(): Boolean {
        // Hidden only when the user has coaching features and no coaching client is selected; for
        // example, a user without coaching features always sees the card.
        return UserDetails.isCoachingClientSelected() || !userDetails.hasCoachingFeatures()
    }

    override fun setCaloriesBurned(valueText: String) {
        binding.calories.text = valueText
    }

    override fun setFitnessPoints(valueText: String) {
        binding.fitnessPoints.text = valueText
    }

    override fun setMinutesOfExercise(valueText: String) {
        binding.minutesOfExercise.text = valueText
    }

    override fun setTotalTraveled(valueText: String) {
        binding.totalTraveled.text = valueText
    }

    override fun setTotalTraveledLabelText(stringResId: Int) {
        // The presenter passes a string resource, not text, to choose the label.
        binding.totalTraveledLabel.setText(stringResId)
    }

    fun hideLoader() {
        // Not part of StatisticsView, so only callers holding a StatisticsCard can hide the
        // loader.
        binding.loader.setGone()
    }
}
