/*
 * Gives the coach sign-up screens four shared flows of Unit events (back, continue, finish and
 * exit). They sit in a companion object, so all instances share them, and @JvmField exposes each
 * one as a static field to Java.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.model

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.ExtensionsUtils
import javax.inject.Inject

class RegisterNewCoachBus @Inject constructor() : CoroutineBus() {
    companion object {
        @JvmField
        val backEvents = ExtensionsUtils.createSharedFlow<Unit>()
        @JvmField
        val continueEvents = ExtensionsUtils.createSharedFlow<Unit>()
        @JvmField
        val finishEvents = ExtensionsUtils.createSharedFlow<Unit>()
        @JvmField
        val exitEvents = ExtensionsUtils.createSharedFlow<Unit>()
    }
}
