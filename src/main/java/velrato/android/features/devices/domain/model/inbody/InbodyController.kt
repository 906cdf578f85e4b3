package velrato.android.features.devices.domain.model.inbody

import android.content.Context
import javax.inject.Inject

/**
 * Talks to a paired InBody 570 scale; it reaches Bluetooth through its
 * application context.
 */
class InbodyController @Inject constructor() {

    @Inject
    lateinit var context: Context
}
