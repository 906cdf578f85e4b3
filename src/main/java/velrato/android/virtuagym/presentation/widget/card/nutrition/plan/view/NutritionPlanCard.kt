/*
 * Shows the user's nutrition plan on a card: daily kcal advice, carb, fat and protein percentages,
 * a pie chart, the goal date and the goal weight. Dependencies are injected in initViews, and
 * shouldShow decides from club and user settings whether the card appears. onShown inflates the
 * layout and registers the card as the presenter's view. onVisible asks the presenter to load the
 * plan, and the presenter pushes values back through the set methods.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.github.mikephil.charting.data.PieData
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.capitalize
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.features.progress.presentation.widget.bodycomposition.PieChartDataSet
import velrato.android.features.progress.presentation.widget.bodycomposition.PieChartItem
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.presenter.NutritionPlanCardPresenter
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetNutritionPlanCardBinding
import javax.inject.Inject

class NutritionPlanCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs), NutritionPlanCardPresenter.NutritionPlanView {

    @Inject lateinit var presenter: NutritionPlanCardPresenter
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var navigator: Navigator

    override fun initViews() {
        // Fills the four lateinit injected fields. shouldShow and every other method that reads
        // them rely on this having run first.
        Injector.getViewComponent(this).injectNutritionPlanCard(this)
    }

    /**
     * Nutrition must be enabled for the club and the account must not be a test account. A user
     * with coaching features also needs a coaching client selected. For example, a non-test user
     * without coaching features on a nutrition-enabled club gets true.
     */
    override fun shouldShow(): Boolean =
        if (clubFeatures.isNutritionEnabled) {
            (userDetails.isCoachingClientSelected || !userDetails.hasCoachingFeatures()) && !userDetails.isTestAccount
        } else {
            false
        }

    /**
     * Assigned only in onShown, so any setter called before that throws on this lateinit field.
     */
    lateinit var binding: WidgetNutritionPlanCardBinding

    override fun onVisible() {
        // Starts a load each time the card becomes visible. Results arrive asynchronously through
        // the setters below.
        presenter.loadCurrentPlan()
    }

    override fun onShown() {
        // inflate views
        binding = WidgetNutritionPlanCardBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        setTitle(resources.getString(R.string.nutrition_plan_card_title))

        setCardClickListener {
            presenter.foodAppNavigator.switchToFoodApp()
        }

        // label for the daily advice value
        binding.dailyAdviceLabel.text = resources.getString(R.string.kcal).capitalize()

        // set ourselves as the presenter's view
        presenter.view = this

        // Users with coaching features get the inner card marked non-clickable. Other users keep
        // the tap that opens the food app.
        if (presenter.userDetails.hasCoachingFeatures()) {
            findViewById<CardView>(R.id.card).isClickable = false
        }
    }

    override fun setDailyIntake(dailyNeed: Int) {
        // example output: "1050"
        binding.dailyAdviceValue.text = dailyNeed.toString()
    }

    override fun setCarbPercentage(carbPerc: Long) {
        // example output: "50%"
        binding.carbValue.text = "$carbPerc%"
    }

    override fun setFatPercentage(fatPerc: Long) {
        // example output: "50%"
        binding.fatsValue.text = "$fatPerc%"
    }

    override fun setProteinPercentage(proteinPerc: Long) {
        // example output: "50%"
        binding.proteinValue.text = "$proteinPerc%"
    }

    override fun setPieChartValues(chartData: List<PieChartItem>) {
        binding.chart.data = PieData(PieChartDataSet.createDataSet(chartData, 4f))
        binding.chart.invalidate()
        binding.chart.invalidate()
    }

    override fun setGoalDate(goalEndDate: String) {
        binding.subtitle.text = goalEndDate
    }

    override fun setGoalWeight(prefWeight: Weight) {
        // example output: "Goal: 30.2 kg"
        val weightValue = prefWeight.value.formatDecimalTrimmed(1)
        // The unit label is looked up from the weight's own unit resource, so the text matches
        // whichever unit the goal is stored in.
        var cardtitle = resources.getString(R.string.goal) + ": " + weightValue + " " + resources.getString(prefWeight.unit.nameResId)
        binding.title.text = cardtitle
    }
}
