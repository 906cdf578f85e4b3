/*
 * Holds one comment with its author details, like count, liked flag, timestamp and optional
 * images.
 */
package velrato.android.common.domain.model.comment

import velrato.android.common.domain.api.message.jsonmodel.ImageJsonModel

class Comment(
    val commentId: Long,
    var text: String,
    var userId: Int,
    var userImageId: String,
    var userName: String,
    val nrLikes: Int,
    val liked: Boolean,
    var timestamp: Int,
    val postedByEmployee: Boolean,
    val images: List<ImageJsonModel>?
) {

    /**
     * No-argument constructor that sets every field to zero, an empty string, false or null.
     */
    @Suppress("UNUSED")
    constructor() : this(
        commentId = 0,
        text = "",
        userId = 0,
        userImageId = "",
        userName = "",
        nrLikes = 0,
        liked = false,
        timestamp = 0,
        postedByEmployee = false,
        images = null
    )
}
