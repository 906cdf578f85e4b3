package velrato.android.virtuagym.presentation.screen.imagedetail

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Runnable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule
import kotlin.coroutines.CoroutineContext

@RunWith(RobolectricTestRunner::class)
class ImageViewerActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The image viewer opens on the chosen image and draws its pages. */
    @Test
    fun opensFromTheNavigator() {
        val screens = ScreenLauncher()
        screens.navigator.openImageViewer(0, listOf("http://127.0.0.1:1/a.jpg"))
        assertFalse(screens.launch<ImageViewerActivity>().isFinishing)
    }

    /** A straight downward drag on the third image at 1x turns no page (it counted as a drag to the right and went back). */
    @Test
    fun verticalDragTurnsNoPage() {
        val turns = Job()
        // The page turns that the drag launches are counted and never run.
        val scope = CoroutineScope(turns + object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) = Unit
        })
        val drag: (Offset, Offset, Float, Float) -> Unit = ImageViewerGestureHandler(mutableStateOf(1f), mutableStateOf(0f), mutableStateOf(0f), mutableStateOf(IntSize(1080, 1920)), 2, scope, PagerState(2) { 3 })
        drag(Offset(540f, 960f), Offset(0f, 40f), 1f, 0f)
        assertEquals(0, turns.children.count())
    }
}
