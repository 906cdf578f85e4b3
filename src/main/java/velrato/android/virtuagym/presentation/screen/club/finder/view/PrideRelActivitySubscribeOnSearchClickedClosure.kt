/*
 * Handles a confirmed search from the search dialog. It first replaces the service filters with
 * the selected ids and clears the map, cluster items, list items, markers and selected marker,
 * then geocodes the search text to at most one address. On a match it animates the screen
 * according to its current state and then moves on to that location. Without a match it refreshes
 * the clubs in the current region instead. Each animated branch ends in state 7 and then hands the
 * coordinates to PrideRelActivityOnSearchClickedClosure2.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view

import android.animation.AnimatorSet
import android.location.Address
import android.location.Geocoder
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog.PrideRelSearchDialog
import velrato.android.virtuagym.pro.huxsport.R
import java.io.IOException

internal class PrideRelActivitySubscribeOnSearchClickedClosure(private val activity: PrideRelActivity) :
    suspend (PrideRelSearchDialog.SearchResult) -> Unit {
    override suspend fun invoke(value: PrideRelSearchDialog.SearchResult) {
        activity.serviceFilters.clear()
        activity.serviceFilters.addAll(value.selectedServiceIds)
        activity.googleMap.clear()
        activity.clusterManager!!.clearItems()
        activity.listItems.clear()
        activity.markers.clear()
        activity.clearSelectedMarker()

        val searchValue = value.searchValue

        val geocoder = Geocoder(activity)
        val searchResults = ArrayList<Address>()
        // An IOException is only logged, which leaves the list empty so that the no-match branch
        // runs.
        try {
            searchResults.addAll(geocoder.getFromLocationName(searchValue, 1)!!)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        if (searchResults.isNotEmpty()) {
            val searchResult = searchResults[0]
            val latLng = LatLng(searchResult.latitude, searchResult.longitude)
            val animatorHandler = PrideRelAnimatorHandler.getInstance()
            val state = PrideRelStateHandler.getInstance().state
            val mainSet = AnimatorSet()
            // Each case sets how long the set runs and what it plays. All four add
            // StateChangeListener(7), so the state becomes 7 when the set ends.
            when (state) {
                1 -> {
                    mainSet.duration = 400
                    mainSet.play(animatorHandler.listLayout!!.toBottomAnimator)
                    mainSet.addListener(ListStateSearchListener(animatorHandler))
                    mainSet.addListener(animatorHandler.StateChangeListener(7))
                }
                2 -> {
                    mainSet.duration = 400
                    mainSet.play(animatorHandler.listLayout!!.toBottomAnimator)
                    mainSet.addListener(animatorHandler.StateChangeListener(7))
                }
                // Plays nothing; this short set exists only to fire its end listeners.
                3 -> {
                    mainSet.duration = 10
                    mainSet.addListener(animatorHandler.StateChangeListener(7))
                }
                4 -> {
                    mainSet.duration = 400
                    val fabAnimator = animatorHandler.fab!!.toOriginal
                    val footerAnimator = animatorHandler.alternateFooter!!.slideDownAnimator
                    mainSet.playTogether(fabAnimator, footerAnimator)
                    mainSet.addListener(animatorHandler.StateChangeListener(7))
                }
                else -> return
            }
            // Listeners run in the order they were added, so the state is already 7 when this
            // closure runs. In any other state the method has already returned above, with the map
            // cleared and no refresh.
            mainSet.addListener(PrideRelActivityOnSearchClickedClosure2(activity, latLng))
            mainSet.start()
        } else {
            // without search results the clubs in the current region are still refreshed
            when (PrideRelStateHandler.getInstance().state) {
                1 -> activity.findViewById<RecyclerView>(R.id.club_finder_list).scrollToPosition(0)
                4 -> PrideRelAnimatorHandler.getInstance().animateFabToFooter()
                else -> {}
            }

            activity.refreshClubsInRegion()
        }
    }
}
