/*
 * Holds one shared flow of Unit events, which the club card emits on when its switch action is
 * tapped.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view.profile

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.createSharedFlow
import javax.inject.Inject

class ProfilePickerBus @Inject constructor() : CoroutineBus() {
    companion object {
        @JvmField
        val events = createSharedFlow<Unit>()
    }
}
