/*
 * Card showing a club's address and its location on a map. The presenter keeps the map once the
 * async map-ready callback delivers it, and the card forwards the hosting activity's lifecycle
 * events to the map view.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.location

import androidx.lifecycle.Lifecycle
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import velrato.android.common.presentation.widget.card.base.BaseCardView
import velrato.android.virtuagym.data.injection.Injector
import velrato.virtuagym.client.android.databinding.ViewHolderClubLocationItemBinding
import javax.inject.Inject

class ClubLocationCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs),
        ClubLocationItemPresenter.View {

    @Inject
    lateinit var presenter: ClubLocationItemPresenter

    @Inject
    lateinit var activity: Activity

    companion object {
        const val DEFAULT_VALUE = 0
    }


    /**
     * Must be set before onLifecycleEvent or setData runs, or accessing it throws.
     */
    lateinit var binding: ViewHolderClubLocationItemBinding

    override fun initViews() {
        // Fills presenter and activity; both fields stay uninitialised until this runs.
        Injector.getViewComponent(this).injectClubLocationCard(this)
    }

    /**
     * The card is always shown, whatever its data.
     */
    override fun shouldShow(): Boolean = true

    override fun onVisible() {}

    /**
     * The map view has no lifecycle of its own: the hosting activity's events are handed on to
     * it (created in the activity's onCreate).
     */
    fun onLifecycleEvent(event: Lifecycle.Event) {
        val mapView = binding.clubLocationMapView
        // Only five events are passed on; ON_CREATE and ON_ANY fall through and do nothing.
        when (event) {
            Lifecycle.Event.ON_START -> mapView.onStart()
            Lifecycle.Event.ON_RESUME -> mapView.onResume()
            Lifecycle.Event.ON_PAUSE -> mapView.onPause()
            Lifecycle.Event.ON_STOP -> mapView.onStop()
            Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
            else -> Unit
        }
    }

    fun setData(item: ClubLocationItem) {
        // Stored first so the map-ready callback, which reads presenter.item, shows this item even
        // if it fires later.
        presenter.item = item

        // Goes through presenter.view, so the presenter's view must already point at this card.
        presenter.view.binding.clubLocationAddress.text = item.clubAddress

        // On the first call the map is not ready, so it is requested asynchronously; later calls
        // redraw directly on the stored map.
        if (presenter.map == null) {
            presenter.view.binding.clubLocationMapView.getMapAsync(ClubLocationMapReadyCallback(presenter.view))
        } else {
            presenter.showLocation(item)
        }
    }
}
