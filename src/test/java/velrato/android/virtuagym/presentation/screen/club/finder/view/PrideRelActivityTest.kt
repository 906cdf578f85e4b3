package velrato.android.virtuagym.presentation.screen.club.finder.view

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterItem
import velrato.android.virtuagym.presentation.screen.club.finder.view.clustering.ClusterManager
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.webapi.WebApiStandInRule
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class PrideRelActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The club finder opens with its list (an app bar that its own behaviour flings, from the layout). */
    @Test
    fun opensWithItsClubList() {
        val screens = ScreenLauncher()
        screens.navigator.openPrideRel(arrayListOf())
        val finder = screens.launch<PrideRelActivity>()
        assertFalse(finder.isFinishing)
    }

    /**
     * A club's marker that the finder draws again after a search (which clears the map and the clubs) opens its club
     * when tapped, not the marker at the same place that the search took off the map. The map is one of the test's
     * own, as Google's map service isn't here.
     */
    @Test
    fun aClubMarkerDrawnAgainAfterASearchOpensItsClub() {
        var count = 0
        val markerType = IGoogleMapDelegate::class.java.getMethod("addMarker", MarkerOptions::class.java).returnType
        fun marker(at: LatLng): Any {
            val id = ++count
            return fake(markerType) { self, method, args ->
                when (method.returnType) {
                    LatLng::class.java -> at
                    Int::class.javaPrimitiveType -> id
                    Boolean::class.javaPrimitiveType -> if (args.size == 1) args[0] === self else null
                    else -> null
                }
            }
        }
        val map = GoogleMap(fake(IGoogleMapDelegate::class.java) { _, method, args ->
            when (method.name) {
                "addMarker" -> marker((args[0] as MarkerOptions).position)
                "getCameraPosition" -> CameraPosition.fromLatLngZoom(LatLng(52.37, 4.89), 12f)
                else -> null
            }
        } as IGoogleMapDelegate)
        val icons = BitmapDescriptorFactory::class.java.declaredFields.single { Modifier.isStatic(it.modifiers) && it.type.isInterface }
        icons.isAccessible = true
        val before = icons.get(null)
        icons.set(null, fake(icons.type) { _, method, _ -> if (method.returnType == IObjectWrapper::class.java) ObjectWrapper.wrap(Unit) else null })
        try {
            val clubs = ClusterManager<ClusterItem>(null, map)
            val opened = ArrayList<ClusterItem>()
            clubs.setOnClusterItemClickListener(object : ClusterManager.OnClusterItemClickListener<ClusterItem> {
                override fun onClusterItemClick(item: ClusterItem) = opened.add(item)
            })
            val club = object : ClusterItem { override val position = LatLng(52.37, 4.89) }
            fun draw(): Marker {
                clubs.addItem(club)
                clubs.cluster()
                idleUntil(5) { clubs.renderer.markerCollection.itemMap[club] != null }
                return clubs.renderer.markerCollection.itemMap.getValue(club)
            }
            draw()
            // The search clears the map and the clubs; the clubs of its region come again.
            map.clear()
            clubs.clearItems()
            assertTrue(clubs.onMarkerClick(draw()))
            assertEquals(listOf(club), opened)
        } finally {
            icons.set(null, before)
        }
    }

    /** An object of the map library's interface [type] whose calls answer [answer], else nothing (0, false or null). */
    private fun fake(type: Class<*>, answer: (self: Any, method: Method, args: Array<Any?>) -> Any?): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            answer(self, method, args ?: emptyArray()) ?: when (method.returnType) {
                Boolean::class.javaPrimitiveType -> false
                Int::class.javaPrimitiveType -> 0
                Float::class.javaPrimitiveType -> 0f
                Double::class.javaPrimitiveType -> 0.0
                Long::class.javaPrimitiveType -> 0L
                else -> null
            }
        }
}
