/*
 * Marker interface with no members, implemented by PrideRelSearchDialog.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog

interface OnServiceCheckChanged
