/*
 * Empty interface; it declares no navigation methods for implementers.
 */
package velrato.android.common.presentation.navigation

interface IExternalConnectionsNavigator
