/*
 * Fills the history card's container with one item view per day or per week of calorie data,
 * chosen by a stored option. The card calls reloadData when it becomes visible, and its overflow
 * menu calls the two selection handlers, which write the option, refresh the period label and
 * reload with animation. isFourWeeksSelected reads the stored option for both the presenter and
 * the card. The view property must be assigned by the card before any load runs, or the lateinit
 * access throws.
 */
package velrato.android.virtuagym.presentation.widget.card.history.presenter

import velrato.android.common.VelratoAppBase
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardItem
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardModel
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCard
import velrato.android.virtuagym.presentation.widget.card.history.view.HistoryCardItemView
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class HistoryCardPresenter @Inject constructor() : Presenter() {

    lateinit var view: HistoryCard

    @Inject
    lateinit var model: HistoryCardModel

    val subscriptions = CompositeSubscription()

    /**
     * Rebuilds the container from scratch on each call; an empty list leaves it with no children
     * and a weight sum of zero.
     */
    private suspend fun loadItems(animate: Boolean) {
        val itemViewModels: List<HistoryCardItem>
        if (!isFourWeeksSelected()) {
            itemViewModels = model.getDayItems()
        } else {
            itemViewModels = model.getWeekItems()
        }

        with(view.binding.container) {
            removeAllViews()

            // Equal weights for all items.
            weightSum = itemViewModels.size.toFloat()

            // Find the maximum (calories total) value to pass to each item view.
            var maxKcal = 0
            // With totals 120, 340 and 0, maxKcal ends at 340 and every item view receives 340; it
            // stays 0 when no total is above zero.
            for (itemViewModel in itemViewModels) {
                if (itemViewModel.kcalTotal > maxKcal) {
                    maxKcal = itemViewModel.kcalTotal
                }
            }

            for (itemViewModel in itemViewModels) {
                addView(HistoryCardItemView(context, itemViewModel, maxKcal, animate))
            }
        }
    }

    fun isFourWeeksSelected(): Boolean {
        // The default 0 picks the first declared option when nothing is stored.
        val selectedOption = VelratoAppBase.prefs.getInt(
                "history_card_option",
                0
        )

        // An index out of range falls back to the 7 days option.
        val options = try {
            HistoryCardModel.Options.values()[selectedOption]
        } catch (e: Exception) {
            HistoryCardModel.Options.OPTION_7_DAYS
        }
        return options == HistoryCardModel.Options.OPTION_4_WEEKS
    }

    /**
     * updatePeriodText and loadItems both consult isFourWeeksSelected, so the preference write
     * comes before them.
     */
    fun onFourWeeksViewSelected() {
        VelratoAppBase.prefs.setInt(
                HistoryCardModel.Options.OPTION_4_WEEKS.id,
                "history_card_option"
        )

        view.updatePeriodText()

        coroutineScope.launch {
            this@HistoryCardPresenter.loadItems(animate = true)
        }
    }

    fun onSevenDaysViewSelected() {
        VelratoAppBase.prefs.setInt(
                HistoryCardModel.Options.OPTION_7_DAYS.id,
                "history_card_option"
        )

        view.updatePeriodText()

        coroutineScope.launch {
            this@HistoryCardPresenter.loadItems(animate = true)
        }
    }

    fun reloadData() {
        coroutineScope.launch {
            this@HistoryCardPresenter.loadItems(animate = false)
        }
    }
}
