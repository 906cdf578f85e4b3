/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.list

interface OnPrideRelItemClickListener
