package velrato.android.features.devices.domain.model.jstyle.device.go

import android.content.Context
import android.content.Intent
import velrato.android.features.devices.domain.model.jstyle.common.service.JStyleCommandFactory
import javax.inject.Inject

class ZallaFenGoCommandFactory @Inject constructor() : JStyleCommandFactory() {

    @Inject
    lateinit var context: Context

    /**
     * Each intent targets ZallaFenGoService, so commands are delivered to that service.
     */
    fun createIntent(): Intent {
        return Intent(context, ZallaFenGoService::class.java)
    }
}
