/*
 * An interface with no members, so implementing types only gain it as a marker.
 */
package velrato.android.common.presentation.widget.dialog

interface ValueFloatDialog
