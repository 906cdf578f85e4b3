/*
 * Describes one navigation card entry: an icon, an optional title and subtitle given as resource
 * ids or strings, and a type string.
 */
package velrato.android.virtuagym.presentation.widget.card.accountnavigation.model

data class NavigationCardItem(
    val iconResId: Int,
    val titleResId: Int?,
    val subtitleResId: Int? = null,
    val customTitle: String? = null,
    val customSubtitle: String? = null,
    val type: String
)
