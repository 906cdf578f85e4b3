/*
 * Memberless interface; implementers need define nothing to satisfy it.
 */
package velrato.android.common.presentation.navigation

interface IProNavigator
