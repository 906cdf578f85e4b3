/*
 * Contract every row model meets, so MultiViewTypeAdapter can pick a delegate and a stable id.
 */
package velrato.android.common.presentation.adapter

interface ListItem {

    val viewType: Int
    val uniqueId: Long
}
