/*
 * Injectable CoroutineBus type whose companion holds one shared flow, reached through the class
 * rather than through any instance.
 */
package velrato.android.ui.activity.presentation.widget.monthcalendar._page

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.createSharedFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

class ActivityCalendarPageBus @Inject constructor() : CoroutineBus() {

    companion object {
        val sharedFlow: MutableSharedFlow<Any> = createSharedFlow()
    }
}
