/*
 * Shared integer view-type keys that map items to their delegate adapters.
 */
package velrato.android.common.presentation.adapter

object ViewType {

    val SUB_HEADER = 1
}
