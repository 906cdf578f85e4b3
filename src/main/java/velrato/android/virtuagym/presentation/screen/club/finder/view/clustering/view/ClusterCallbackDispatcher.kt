/*
 * One class serves as several callbacks: Google Maps info-window and map clicks, a Play Billing
 * purchase listener, an RxJava function and a Firebase component factory. The constructor's kind
 * is its only state and never changes; only call and create read it. The companion holds helpers
 * for Moshi adapters that collect error messages into a set instead of throwing, and each alias
 * forwards to one of two core helpers.
 */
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
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import rx.functions.Func1

/**
 * The map and billing callbacks ignore kind and do nothing, so one instance can be passed wherever
 * any of these interfaces is needed.
 */
class ClusterCallbackDispatcher(val kind: Int) :
        GoogleMap.OnInfoWindowClickListener,
        Func1<Any?, Any>, PurchasesUpdatedListener,
        ComponentFactory<Any>,
        GoogleMap.OnMapClickListener {

    // The first argument is not used.
    constructor(source: Any?, kind: Int) : this(kind)

    /**
     * Info-window clicks are ignored.
     */
    override fun onInfoWindowClick(marker: Marker) {
    }

    /**
     * The cast's value is discarded, so it only checks that the argument is an Int or null and
     * throws ClassCastException otherwise; every kind then yields true.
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

    /**
     * Map taps are consumed without an action (the GPS path map installs this no-op listener so
     * a tap does not reach the map's default handling).
     */
    override fun onMapClick(p0: LatLng) {
    }

    /**
     * Kinds 15 to 18 each pick one registrar call and return its value directly; any other kind, 0
     * included, falls through to FirebasePerfRegistrar. For example, kind 16 returns
     * TransportRegistrar.c(p0).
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
     * Purchase updates are ignored, including a null purchase list.
     */
    override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {
    }

    /**
     * The Moshi adapters collect field problems instead of throwing at the first one: each helper
     * returns the set plus the message of the JsonDataException Moshi would have thrown (an
     * explicit null for a non-null field, or a required field that never appeared).
     */
    companion object {
        /**
         * Widening to Set<Any?> lets a String? message join a set of any T; plus builds a new set,
         * so the caller's set is unchanged, a repeated message adds nothing and a null message is
         * stored as a null element.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> plusMessage(errors: Set<T>, message: String?): Set<T> =
            ((errors as Set<Any?>) + message) as Set<T>

        /**
         * Moshi's exception is built only to read its message, which includes the property and
         * JSON names; it is never thrown.
         */
        @JvmStatic
        fun <T> addUnexpectedNull(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<T>): Set<T> =
            plusMessage(errors, Util.unexpectedNull(propertyName, jsonName, reader).message)

        /**
         * Same as above, but with Moshi's message for a required property that never appeared.
         */
        @JvmStatic
        fun <T> addMissingProperty(propertyName: String, jsonName: String, reader: JsonReader, errors: Set<T>): Set<T> =
            plusMessage(errors, Util.missingProperty(propertyName, jsonName, reader).message)

        // The same two helpers under the names that the adapters call them by.
        @JvmStatic fun <T> addJsonReadError(p: String, j: String, r: JsonReader, e: Set<T>) = addUnexpectedNull(p, j, r, e)
        @JvmStatic fun <T> JsonReadError(p: String, j: String, r: JsonReader, e: Set<T>) = addUnexpectedNull(p, j, r, e)
        @JvmStatic fun <T> jsonReadError(p: String, j: String, r: JsonReader, e: Set<T>) = addUnexpectedNull(p, j, r, e)
        @JvmStatic fun <T> addUnexpectedNullError(p: String, j: String, r: JsonReader, e: Set<T>) = addUnexpectedNull(p, j, r, e)
        @JvmStatic fun <T> addNullPropertyError(p: String, j: String, r: JsonReader, e: Set<T>) = addUnexpectedNull(p, j, r, e)
        @JvmStatic fun <T> appendUnexpectedNull(p: String, j: String, r: JsonReader, e: Set<T>) = addUnexpectedNull(p, j, r, e)
        @JvmStatic fun <T> plusUnexpectedNull(p: String, j: String, r: JsonReader, e: Set<T>) = addUnexpectedNull(p, j, r, e)
        @JvmStatic fun <T> unexpectedNull(p: String, j: String, r: JsonReader, e: Set<T>) = addUnexpectedNull(p, j, r, e)
        @JvmStatic fun <T> withUnexpectedNull(p: String, j: String, r: JsonReader, e: Set<T>) = addUnexpectedNull(p, j, r, e)
        /**
         * Despite its wording, this alias forwards to addUnexpectedNull, so it records the
         * unexpected-null message.
         */
        @JvmStatic fun <T> jsonReadMissingRequiredProperty(p: String, j: String, r: JsonReader, e: Set<T>) = addUnexpectedNull(p, j, r, e)
        /**
         * From here on, each alias forwards to addMissingProperty.
         */
        @JvmStatic fun <T> addJsonParseError(p: String, j: String, r: JsonReader, e: Set<T>) = addMissingProperty(p, j, r, e)
        @JvmStatic fun <T> JsonParseError(p: String, j: String, r: JsonReader, e: Set<T>) = addMissingProperty(p, j, r, e)
        @JvmStatic fun <T> addMissingPropertyError(p: String, j: String, r: JsonReader, e: Set<T>) = addMissingProperty(p, j, r, e)
        @JvmStatic fun <T> appendMissingProperty(p: String, j: String, r: JsonReader, e: Set<T>) = addMissingProperty(p, j, r, e)
        @JvmStatic fun <T> jsonParseMissingRequiredProperty(p: String, j: String, r: JsonReader, e: Set<T>) = addMissingProperty(p, j, r, e)
        @JvmStatic fun <T> missingProperty(p: String, j: String, r: JsonReader, e: Set<T>) = addMissingProperty(p, j, r, e)
        @JvmStatic fun <T> plusMissingProperty(p: String, j: String, r: JsonReader, e: Set<T>) = addMissingProperty(p, j, r, e)
        @JvmStatic fun <T> withMissingProperty(p: String, j: String, r: JsonReader, e: Set<T>) = addMissingProperty(p, j, r, e)
    }
}
