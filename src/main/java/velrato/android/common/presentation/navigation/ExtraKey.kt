/*
 * Declares an empty singleton object that defines no members.
 */
package velrato.android.common.presentation.navigation

object ExtraKey
