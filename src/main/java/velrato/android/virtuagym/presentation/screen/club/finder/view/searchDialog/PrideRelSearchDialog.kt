/*
 * Lets the user pick club services and a search term, with the list coming from a network fetch
 * and kept in sync with checkbox taps through a bus. onCreate injects dependencies and subscribes
 * to check-change events. onCreateDialog builds the view and adapter, then fetches the user's club
 * services in the background. The dialog and its adapter hold the same services list, so a check
 * change written into it shows on the next refresh and is read by the search action. Injection
 * must run before onCreateDialog uses retrofitApiClient.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.CoroutineBus
import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.club.response.ClubServicesApiResponse
import velrato.android.common.domain.api.clubservices.client.ClubServicesApiClient
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelBus
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription

/**
 * Dialog where the user types a search term and ticks club services; the search button publishes
 * both as one SearchResult on PrideRelBus.searchEvents.
 */
class PrideRelSearchDialog : DialogFragment(), OnServiceCheckChanged {

    @Inject lateinit var prideRelBus: PrideRelBus
    @Inject lateinit var retrofitApiClient: RetrofitApiClient

    lateinit var serviceRecyclerView: RecyclerView
    lateinit var editText: EditText
    lateinit var adapter: PrideRelSearchServiceAdapter
    lateinit var services: ArrayList<PrideRelSearchServiceItem>
    private val subscriptions = CompositeSubscription()

    /**
     * Starts empty so the adapter and search action have a list to read before the fetch returns;
     * if the fetch fails it stays empty.
     */
    init {
        services = ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the @Inject fields; this must happen before onCreateDialog reads
        // retrofitApiClient.
        Injector.getFragmentComponent(this).injectPrideRelSearchDialog(this)

        // Taps in the list arrive here as ServiceCheckChanged events. The position indexes
        // services, which is the same list the adapter shows, and the full refresh redraws every
        // row.
        CoroutineBus.subscribe(PrideRelBus.clusterEvents, lifecycleScope) {
            services[it.position].selected = it.checked
            adapter.services = services
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = requireActivity().layoutInflater
        @SuppressLint("InflateParams")
        val view = inflater.inflate(R.layout.dialog_club_finder_search, null)

        serviceRecyclerView = view.findViewById(R.id.club_services_list)
        editText = view.findViewById(R.id.search_field)
        adapter = PrideRelSearchServiceAdapter()
        adapter.services = services
        // The adapter passes the dialog to each view holder, and check events are published on the
        // dialog's lifecycleScope.
        adapter.dialog = this

        serviceRecyclerView.layoutManager = LinearLayoutManager(activity)
        serviceRecyclerView.adapter = adapter

        // IME Done runs the same search action as the positive button, but as a direct call it
        // leaves the dialog open.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dialog?.let { SearchClickListener().onClick(it, DialogInterface.BUTTON_POSITIVE) }
                true
            } else {
                false
            }
        }

        // Any failure here, including a failed cast or a missing argument in updateServices, is
        // logged and the list keeps its previous contents.
        lifecycleScope.launch {
            try {
                val coach = retrofitApiClient.coachApiClient.value as ClubServicesApiClient
                val response = coach.getClubServices(UserDetails.getUserId().toLong())
                val clubServicesResponse = response.body() as ClubServicesApiResponse

                // The cast relies on map returning an ArrayList.
                updateServices(this@PrideRelSearchDialog, clubServicesResponse.result
                    .map { PrideRelSearchServiceItem(it) } as ArrayList<PrideRelSearchServiceItem>)
            } catch (throwable: Throwable) {
                Logger.recordException(throwable)
            }
        }

        // After the positive listener runs, AlertDialog dismisses itself; the negative button only
        // dismisses.
        val dialog = AlertDialog.Builder(activity, R.style.club_services_dialog)
            .setView(view)
            .setPositiveButton(getString(R.string.search), SearchClickListener())
            .setNegativeButton(getString(R.string.cancel), null)
            .create()
        dialog.window!!.setBackgroundDrawableResource(android.R.color.white)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.clear()
    }

    inner class SearchClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            // The ids keep the order of services, not the order they were ticked; an untouched
            // dialog yields an empty text and an empty id list.
            val result = SearchResult(editText.text.toString(), services.filter { it.selected }.mapTo(ArrayList()) { it.serviceId })
            CoroutineBus.publish(PrideRelBus.searchEvents, result, lifecycleScope)
        }
    }

    companion object {
        /**
         * Swaps in the fetched list and ticks every item whose serviceId appears in the
         * selected_service_positions argument, whose values are ids, not positions. It then
         * redraws and sizes the list. The argument must exist, or the !! throws into the caller's
         * catch. A duplicate id just sets the same flag twice, and an unknown id matches nothing.
         */
        private fun updateServices(dialog: PrideRelSearchDialog, items: ArrayList<PrideRelSearchServiceItem>) {
            dialog.services = items
            val serviceIds = dialog.requireArguments().getStringArrayList("selected_service_positions")

            for (serviceId in serviceIds!!) {
                for (item in items) {
                    if (item.serviceId == serviceId) {
                        item.selected = true
                    }
                }
            }
            dialog.adapter.services = items
            dialog.adapter.notifyDataSetChanged()

            // Five or more services get a fixed list height, fewer fill the parent.
            if (items.size >= 5) {
                // 340 dp is converted to pixels by screen density, e.g. 1020 px at density 3.0.
                val originalHeight = 340
                val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, originalHeight.toFloat(),
                    dialog.resources.displayMetrics)
                val height = Math.round(px)

                val layoutParams = dialog.serviceRecyclerView.layoutParams
                layoutParams.height = height
                dialog.serviceRecyclerView.layoutParams = layoutParams
            } else {
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                dialog.serviceRecyclerView.layoutParams = layoutParams
            }
        }
    }

    data class SearchResult(val searchValue: String, val selectedServiceIds: ArrayList<String>)
    /**
     * position is the holder's adapter position at the moment the box was toggled.
     */
    data class ServiceCheckChanged(val position: Int, val checked: Boolean)
}
