/*
 * Holds one quick action: icon and title resource IDs, plus a tap callback.
 */
package velrato.android.compose.quickactions

data class QuickActionItem(
    val iconResId: Int,
    val titleResId: Int,
    val onClick: () -> Unit,
)
