/*
 * One history period: its start, summed kcal, and an end that only weekly periods set.
 */
package velrato.android.virtuagym.presentation.widget.card.history.model

import velrato.android.common.data.unit.Timestamp

class HistoryCardItem (
    var periodStart: Timestamp,
    var kcalTotal: Int,
    var periodEnd: Timestamp?
)
