/*
 * Turns the list of users who liked a stream item into one localized sentence. Its dependencies
 * are field-injected, so they must be set before any method runs. buildLikersText reorders a copy
 * so the current user comes first, then chooses a string by count. getLikerName swaps the current
 * user's name for a "you" string. retrieveLikersText fetches likers from the message endpoint or
 * the update endpoint, depending on isDerivedFromMessage. It returns an empty string unless the
 * call succeeds.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.usercompact.UserCompactApiRepository
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.pro.huxsport.R
import java.util.Locale
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class StreamItemLikersInteractor @Inject constructor() {
    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    @Inject
    lateinit var userCompactApiRepository: UserCompactApiRepository

    private fun getLikerName(user: UserCompact): String {
        // The match is by userId, so the current user gets the resource string whatever name the
        // server sent.
        return if (user.userId == userDetails.userId) resourceRetriever.getString(R.string.social_you) else user.name
    }

    fun buildLikersText(likersResult: List<UserCompact>): String {
        // Make sure we prepend the current user at the beginning of the liker list if he was a part of it. We however need to deep copy the list so
        // we don't apply modifications on the list depending on what the server sent over by reference.
        val likers = moveCurrentUserToFront(likersResult)

        // Example: five likers with the current user at index 3 are reordered so that user comes
        // first. This takes the else branch, with the outer plural quantity 5 and the "others"
        // count 5 - 2 = 3.
        val likersText: String = when (likers.size) {
            0 -> ""

            1 -> {
                val likerName = getLikerName(likers[0])

                // Only the current user likes this.
                if (likers[0].userId == userDetails.userId) {
                    resourceRetriever.getFormattedStringWithArg(
                        R.string.social_only_own_user_likes_this,
                        likerName,
                    )
                } else {
                    resourceRetriever.getPluralString(R.plurals.social_liked_this, likers.size, likerName)
                }
            }

            // Locale.ENGLISH only affects the %s formatting. The joining word and the names come
            // from resources or the user data.
            2 -> resourceRetriever.getPluralString(
                R.plurals.social_liked_this,
                likers.size,
                String.format(
                    Locale.ENGLISH,
                    // E.g.: "User1 and User2 like this."
                    "%s %s %s",
                    getLikerName(likers[0]),
                    resourceRetriever.getString(R.string.social_people_that_like_this_and),
                    getLikerName(likers[1]),
                ),
            )

            else -> resourceRetriever.getPluralString(
                R.plurals.social_liked_this,
                likers.size,
                String.format(
                    Locale.ENGLISH,
                    // E.g.: "User1, User2 and 5 others like this."
                    "%s, %s %s %s",
                    getLikerName(likers[0]),
                    getLikerName(likers[1]),
                    resourceRetriever.getString(R.string.social_people_that_like_this_and),
                    resourceRetriever.getPluralString(R.plurals.social_others, likers.size - 2, "" + (likers.size - 2)),
                ),
            )
        }

        return likersText
    }

    /**
     * toMutableList copies the list, so the caller's list is unchanged. The loop stops at the
     * first entry with the current user's id, and only that entry moves to index 0. An empty list
     * or a list without a match comes back in its original order.
     */
    private fun moveCurrentUserToFront(likers: List<UserCompact>): List<UserCompact> {
        val reorderedLikers = likers.toMutableList()
        var currentUser: UserCompact? = null

        for (user in reorderedLikers) {
            if (user.userId == userDetails.userId) {
                currentUser = user
                break
            }
        }

        currentUser?.let {
            reorderedLikers.remove(it)
            reorderedLikers.add(0, it)
        }

        return reorderedLikers
    }

    @Deprecated("Use StreamItemLikersInteractor.rememberLikersText instead.")
    suspend fun retrieveLikersText(item: StreamItem): String {
        val socialUpdate = item.socialUpdate

        val apiResult =
            if (socialUpdate.isDerivedFromMessage) {
                userCompactApiRepository.getMessageLikers(socialUpdate.remoteId)
            } else {
                userCompactApiRepository.getUpdateLikers(socialUpdate.remoteId)
            }

        return when (apiResult) {
            is ApiResult.Success -> {
                val result = apiResult.data

                moveCurrentUserToFront(result)

                // buildLikersText does its own reordering on a copy of result.
                buildLikersText(result)
            }

            is ApiResult.Error, ApiResult.Loading -> ""
        }
    }
}
