/*
 * Provides an injectable Selector of ListItem through its no-argument Inject constructor, adding
 * nothing to the base Selector.
 */
package velrato.android.virtuagym.presentation.screen.diary.detail.model

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.selection.Selector

import javax.inject.Inject

class ActivityDiaryDaySelector
@Inject
constructor() : Selector<ListItem>()
