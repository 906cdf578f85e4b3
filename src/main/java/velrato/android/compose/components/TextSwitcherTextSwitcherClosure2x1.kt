package velrato.android.compose.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Effect of TextSwitcher that waits two seconds before the text switches.
internal class TextSwitcherTextSwitcherClosure2x1 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The two second value is in milliseconds; the effect suspends here before returning.
        delay(2000L)
    }
}
