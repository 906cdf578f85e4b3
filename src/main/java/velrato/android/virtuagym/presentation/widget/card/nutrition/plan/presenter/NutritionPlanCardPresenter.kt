/*
 * Loads today's food plan for the effective user inside the presenter's coroutine scope, then
 * fills the card with macro percentages, pie chart slices, daily calories, goal weight and a
 * relative goal date. When there is no plan, users with coaching features see a promotion and the
 * rest see a no-plan message. The view field must be assigned before loadCurrentPlan runs. The
 * presenter uses both the card's setters and its binding directly.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.plan.presenter

import android.text.format.DateUtils
import androidx.core.content.ContextCompat
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.foodplan.FoodPlanRepository
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.features.progress.presentation.widget.bodycomposition.PieChartItem
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator
import velrato.android.virtuagym.presentation.widget.card.nutrition.plan.view.NutritionPlanCard
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlin.math.roundToLong
import kotlinx.coroutines.launch

class NutritionPlanCardPresenter @Inject constructor() : Presenter() {

    /**
     * The three percentage setters receive whole-number shares of the plan's daily calories.
     */
    interface NutritionPlanView {
        fun setCarbPercentage(percentage: Long)

        fun setProteinPercentage(percentage: Long)

        fun setFatPercentage(percentage: Long)

        fun setPieChartValues(values: List<PieChartItem>)

        fun setDailyIntake(intake: Int)

        fun setGoalWeight(weight: Weight)

        fun setGoalDate(date: String)
    }

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var foodPlanRepository: FoodPlanRepository

    @Inject
    lateinit var foodAppNavigator: FoodAppNavigator

    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException inside the coroutine.
     */
    lateinit var view: NutritionPlanCard

    fun loadCurrentPlan() {
        coroutineScope.launch {
            // A null result means no plan covers the current moment for this user.
            val foodPlan = foodPlanRepository.getPlanForDay(Timestamp.now(), userDetails.getEffectiveUserId())
            if (foodPlan == null) {
                if (userDetails.hasCoachingFeatures()) {
                    view.showPromotion()
                } else {
                    val card = view
                    card.binding.noPlanContainer.setVisible()
                    // Tints the no-access icon green using the card's own context.
                    card.binding.noPublicCollectionAccessWrapper.icon.setColorFilter(ContextCompat.getColor(card.context, R.color.green))
                }
            } else {
                val card = view
                // Hides the no-plan container in case it was shown by an earlier load.
                card.binding.noPlanContainer.setGone()

                // calculate the calories provided by protein, carbs and fat
                val proteinValue = (foodPlan.protein * 4).toDouble()
                // This uses 4 kcal per gram for protein and carbs and 9 for fat; for example, 150
                // g of protein gives 600 kcal.
                val carbValue = (foodPlan.carbs * 4).toDouble()
                val fatsValue = (foodPlan.fats * 9).toDouble()

                // calculate the proportion of protein, carbs and fat of the total calories
                var proteinsPercentage = (proteinValue / foodPlan.calories * 100).roundToLong()
                var carbsPercentage = (carbValue / foodPlan.calories * 100).roundToLong()
                var fatsPercentage = (fatsValue / foodPlan.calories * 100).roundToLong()

                // compensate errors due to percentage rounding
                if (proteinsPercentage + carbsPercentage + fatsPercentage < 100) {
                    // Adds at most one point and only when the sum is under 100. For example,
                    // 33+33+33 becomes 33+33+34. A sum above 100 is left unchanged.
                    fatsPercentage += 1
                }

                view.setProteinPercentage(proteinsPercentage)
                view.setCarbPercentage(carbsPercentage)
                view.setFatPercentage(fatsPercentage)

                val carbColor = resourceRetriever.getColor(R.color.food_carb)
                val proteinColor = resourceRetriever.getColor(R.color.food_protein)
                val fatColor = resourceRetriever.getColor(R.color.food_fat)

                // Colors and values share the order carb, protein, fat; mapIndexed pairs them by
                // index, so reordering one list without the other mismatches the slice colors.
                val colors = intArrayOf(carbColor, proteinColor, fatColor)
                val values = listOf(carbsPercentage, proteinsPercentage, fatsPercentage)

                val pieChartData = values.mapIndexed { index, value ->
                    PieChartItem(value.toFloat(), colors[index])
                }
                view.setPieChartValues(pieChartData)
                view.setDailyIntake(foodPlan.calories)
                view.setGoalWeight(foodPlan.weight)

                // Describes the plan end date relative to now with day granularity, abbreviated,
                // including the year.
                val dateString = DateUtils.getRelativeTimeSpanString(foodPlan.endDate.timeInMillis, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_YEAR).toString()
                view.setGoalDate(dateString)
            }
        }
    }
}
