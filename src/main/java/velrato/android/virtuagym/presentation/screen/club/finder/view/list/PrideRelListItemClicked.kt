/*
 * Holds the list item that was clicked as a single event value.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list

class PrideRelListItemClicked(val prideRelListItem: PrideRelListItem)
