/*
 * Sorts social updates newest first by comparing their timestamps in reverse.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import velrato.android.common.domain.model.socialupdate.SocialUpdate

// Orders social updates from newest to oldest.
class GroupDetailViewModelLoadSocialUpdatesInlinedSortedByDescendingClosure<T> : Comparator<T> {
    /**
     * Swapping the arguments puts larger timestamps first; an element that is not a SocialUpdate
     * throws ClassCastException.
     */
    override fun compare(a: T, b: T): Int =
        compareValues((b as SocialUpdate).timestamp, (a as SocialUpdate).timestamp)
}
