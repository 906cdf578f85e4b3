/*
 * Click action for an optional one-argument callback: variant 0 passes the update's userId and
 * needs the callback to be present, while other variants pass the whole update.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import velrato.android.common.domain.model.socialupdate.SocialUpdate

internal class SocialUpdateCallback(
    private val callback: ((Any?) -> Any?)?,
    private val socialUpdate: SocialUpdate,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (this.variant) {
            0 -> callback!!.invoke(socialUpdate.userId)
            else -> if (callback != null) {
                callback.invoke(socialUpdate)
            }
        }
    }
}
