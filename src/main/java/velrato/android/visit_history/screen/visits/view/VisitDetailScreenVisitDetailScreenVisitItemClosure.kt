/*
 * Wraps VisitDetailsRow for a single ClubMemberVisitsItem. It passes the visit and the shared
 * DateFormatter through unchanged and adds only padding.
 */
package velrato.android.visit_history.screen.visits.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import velrato.android.common.domain.api.visits.model.ClubMemberVisitsItem
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.virtuagym.pro.huxsport.R

/**
 * One visit row with the list's keyline padding.
 */
@Composable
internal fun VisitDetailScreenVisitDetailScreenVisitItemClosure(
    clubMemberVisitsItem: ClubMemberVisitsItem,
    dateFormatter: DateFormatter,
) {
    // Padding is keyline1 horizontally and keyline1_minus_4dp vertically. Between stacked rows the
    // gap is therefore twice the vertical padding.
    VisitDetailsRow(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.keyline1),
                vertical = dimensionResource(id = R.dimen.keyline1_minus_4dp),
            ),
        visit = clubMemberVisitsItem,
        dateFormatter = dateFormatter,
    )
}
