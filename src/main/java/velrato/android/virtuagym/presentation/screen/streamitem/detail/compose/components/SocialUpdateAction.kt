/*
 * Click action with a two-argument callback: variant 0 passes remoteId and the negation of
 * userLiked, so each click asks for the opposite like state; other variants pass every image and
 * 0, and need images to be non-null.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components

import velrato.android.common.domain.model.socialupdate.SocialUpdate

internal class SocialUpdateAction(
    private val callback: (Any?, Any?) -> Any?,
    private val socialUpdate: SocialUpdate,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (this.variant) {
            0 -> callback.invoke(
                socialUpdate.remoteId,
                !socialUpdate.userLiked
            )
            else -> callback.invoke(
                socialUpdate.images!!.map { it.image }, 0
            )
        }
    }
}
