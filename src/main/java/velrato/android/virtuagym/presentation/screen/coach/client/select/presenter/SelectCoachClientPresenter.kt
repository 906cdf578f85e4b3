/*
 * Streams a paged list of selectable coach clients from the model into the attached activity's
 * adapter, and shows a snackbar when a refresh load fails. attachView has to run before
 * onLoadStateChanged, because both read the lateinit view and cast it to
 * SelectCoachClientActivity.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.select.presenter

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.cachedIn
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.base.ScreenPresenter
import velrato.android.virtuagym.presentation.screen.coach.client.select.view.SelectCoachClientActivity
import velrato.android.virtuagym.presentation.screen.coach.home.clients.model.CoachClientListModel
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

// Open so tests can mock it (the original marked it @Mockable for the all-open plugin).
open class SelectCoachClientPresenter @Inject constructor() : ScreenPresenter() {

    interface View

    lateinit var view: View

    @Inject
    lateinit var model: CoachClientListModel

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    /** A failed load of the client list is reported; the list itself shows what it has. */
    fun onLoadStateChanged(loadStates: CombinedLoadStates) {
        // Only the refresh state is checked, so errors while appending or prepending pages show no
        // snackbar.
        if (loadStates.refresh is LoadState.Error) {
            val activity = view as SelectCoachClientActivity
            activity.showSnackbar(activity.getString(R.string.error_no_network_connection))
        }
    }

    fun attachView(activity: SelectCoachClientActivity) {
        view = activity
        // cachedIn keeps loaded pages within coroutineScope, and collectLatest cancels an
        // unfinished submitData when newer PagingData arrives.
        coroutineScope.launchWhenCreated {
            model.getSelectableClientListItemsFlow().cachedIn(coroutineScope).collectLatest {
                (view as SelectCoachClientActivity).clientAdapter.submitData(lifecycle, it)
            }
        }
    }
}
