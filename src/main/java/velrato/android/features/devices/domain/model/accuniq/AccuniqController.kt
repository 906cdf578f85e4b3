package velrato.android.features.devices.domain.model.accuniq

import android.content.Context
import javax.inject.Inject

/**
 * Talks to a paired Accuniq BC380 scale; it reaches Bluetooth through its application context.
 */
class AccuniqController @Inject constructor() {

    @Inject
    lateinit var context: Context
}
