/*
 * Loads the nutrition history and pushes the result into a NutritionHistoryCard. onViewResumed
 * launches loadItems, which awaits the interactor and branches on the ApiResult. On success it
 * shows the returned items, with the empty message shown when no item has data. Error status 420
 * shows seven dated placeholder items plus the empty message, and any other error shows the
 * no-internet text. `view` must be assigned before onViewResumed runs, because loadItems
 * dereferences it; the card assigns it in onShown.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.presenter

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.navigation.FoodAppNavigator
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryRetrieveInteractor
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.view.NutritionHistoryCard
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

class NutritionHistoryCardPresenter @Inject constructor() : Presenter() {
    interface View

    @Inject lateinit var navigator: FoodAppNavigator
    lateinit var view: NutritionHistoryCard
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var retrieveInteractor: NutritionHistoryRetrieveInteractor
    @Inject lateinit var dateFormatter: DateFormatter

    val subscriptions = CompositeSubscription()

    /**
     * Every branch except Loading overwrites the card's items or message visibility, so the last
     * load decides what is shown. The 420 branch leaves noInternetText as a previous load set it.
     */
    private suspend fun loadItems() {
        val result = retrieveInteractor.load()
        when (result) {
            is ApiResult.Success -> {
                val items = result.data
                view.binding.noInternetText.visibility = android.view.View.GONE
                view.setItems(items, false)

                // An empty list makes any return false, so an empty success also shows the empty
                // view.
                val hasHistoryData = items.any { it.hasData() }
                if (!hasHistoryData) {
                    view.showEmptyView()
                } else {
                    view.hideEmptyView()
                }
            }
            is ApiResult.Error -> {
                when (result.statusCode) {
                    420 -> {
                        // Placeholder items for the last seven days
                        val items = mutableListOf<NutritionHistoryItemJsonModel>()
                        val calendar = Calendar.getInstance()
                        // 0..6 gives seven items, newest first: today, then one day earlier on
                        // each pass, back to six days ago.
                        for (i in 0..6) {
                            val emptyNutritionHistoryItem = NutritionHistoryItemJsonModel()
                            val timestamp = Timestamp.fromCalendar(calendar)
                            // Each placeholder carries only its formatted date; all other fields
                            // keep their defaults from the no-argument constructor.
                            emptyNutritionHistoryItem.date = dateFormatter.formatDate(timestamp, DateFormatter.DateFormat._1970_01_01_HYPHENATED, false)
                            items.add(emptyNutritionHistoryItem)
                            calendar.add(Calendar.DAY_OF_YEAR, -1)
                        }

                        view.setItems(items, false)
                        view.showEmptyView()
                    }
                    else -> {
                        // setItems is not called here, so items from an earlier successful load
                        // stay on screen under the no-internet text.
                        view.binding.noInternetText.visibility = android.view.View.VISIBLE
                        view.hideEmptyView()
                    }
                }
            }
            // Loading changes nothing, so the card keeps whatever it last displayed.
            ApiResult.Loading -> {
                // Nothing to do while loading
            }
        }
    }

    /**
     * Each call starts a fresh load.
     */
    fun onViewResumed() {
        coroutineScope.launch {
            loadItems()
        }
    }
}
