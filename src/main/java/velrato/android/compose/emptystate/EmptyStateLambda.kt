/*
 * Builds a single function object that does one of two jobs, chosen by the constructor that made
 * it. With a color and a stroke, it outlines the incoming DrawScope with a rounded rectangle. With
 * an interactor and a club id, it flags and filters a list of club items. The private constructor
 * stores a kind tag, a Long and a target, and invoke casts both its input and the target according
 * to that tag.
 */
package velrato.android.compose.emptystate

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherItem
import velrato.android.virtuagym.presentation.screen.club.switcher.model.ClubSwitcherRetrieveInteractor

/**
 * Shared lambda: either draws a rounded outline on a canvas,
 * or filters the retrieved club switcher items.
 */
class EmptyStateLambda private constructor(
    private val kind: Int,
    private val value: Long,
    private val target: Any,
) : (Any?) -> Any? {

    /**
     * Kind 0: the Long holds the raw ULong bits of a Compose Color.
     */
    constructor(color: Long, stroke: Stroke) : this(0, color, stroke)

    /**
     * Kind 1: the Long holds the id of the current club.
     */
    constructor(interactor: ClubSwitcherRetrieveInteractor, clubId: Long) : this(1, clubId, interactor)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Every kind other than 0 takes the club branch.
        when (kind) {
            0 -> {
                val scope = input as DrawScope
                // The radius is converted with the scope's density, so at density 2 each corner
                // gets a 32 px radius.
                val radius = 16.dp
                val cornerRadius = CornerRadius(
                    with(scope) { radius.toPx() },
                    with(scope) { radius.toPx() }
                )
                scope.drawRoundRect(
                    color = Color(value.toULong()),
                    cornerRadius = cornerRadius,
                    style = target as Stroke
                )
                return Unit
            }
            else -> {
                val items = (input as List<ClubSwitcherItem>?)!!
                val interactor = target as ClubSwitcherRetrieveInteractor
                for (item in items) {
                    // The flag is set on the caller's objects before filtering, so it stays set
                    // even on items that are then dropped.
                    item.isCurrentClub = item.clubId == value
                }
                // Clubs referenced as parent by another item are left out
                val parentClubIds = items
                    .map { it.parentClubId }
                    .filter { it != null && it != 0L }
                    .distinct()
                // Null and zero parent ids were removed, so they never exclude a club. For
                // example, items 5 and 7 (parent 5) leave only 7, and 7 is kept only if the
                // preferences list it under "profile.clubs".
                return items.filter { item ->
                    if (parentClubIds.contains(item.clubId)) {
                        false
                    } else {
                        // Fails when userDetails is not yet initialized
                        interactor.userDetails
                        VelratoAppBase.getPrefs().isClubIdInList(item.clubId, "profile.clubs")
                    }
                }
            }
        }
    }
}
