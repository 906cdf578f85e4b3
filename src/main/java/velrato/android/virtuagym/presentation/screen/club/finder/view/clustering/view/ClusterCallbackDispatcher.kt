package velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.view

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import velrato.android.ui.activity.presentation.screen.training.gpsmap.view.GpsPathMapView
import rx.functions.Func1

/**
 * One class serves many callback interfaces, and kind selects the branch where a method depends on
 * it.
 */
class ClusterCallbackDispatcher(val kind: Int) :
        GoogleMap.OnInfoWindowClickListener,
        Func1<Any?, Any>, PurchasesUpdatedListener,
        ComponentFactory<Any>,
        GoogleMap.OnMapClickListener {

    // The first argument is not used.
    constructor(source: Any?, kind: Int) : this(kind)

    override fun onInfoWindowClick(marker: Marker) {
    }

    /**
     * Every kind returns true; the cast throws if the argument is neither null nor an Int.
     */
    override fun call(p0: Any?): Any {
        val result = when (kind) {
            else -> {
                (p0 as Int?)
                true
            }
        }
        return result
    }

    override fun onMapClick(p0: LatLng) {
        GpsPathMapView.onMapClicked(p0)
    }

    /**
     * Kinds 15 to 18 pick a specific registrar; every other kind, including unknown ones, falls
     * back to the FirebasePerfRegistrar factory.
     */
    override fun create(p0: ComponentContainer?): Any {
        val result = when (kind) {

            15 -> return AbtRegistrar.a(p0)

            16 -> return TransportRegistrar.c(p0)

            17 -> return TransportRegistrar.b(p0)

            18 -> return TransportRegistrar.a(p0)

            else -> FirebasePerfRegistrar.a(p0)
        }
        return result
    }

    /**
     * Purchase updates are ignored whatever the result.
     */
    override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {
    }
}
