/*
 * Declares no members; implementing it requires nothing further.
 */
package velrato.android.common.presentation.navigation

interface IHomeNavigator
