package velrato.android.features.devices.domain.model.inbody

import android.content.Context
import javax.inject.Inject

/**
 * Talks to a paired InBody 570 scale (the classic model); it reaches Bluetooth through its
 * application context.
 */
class InbodyClassicController @Inject constructor() {

    @Inject
    lateinit var context: Context
}
