/*
 * Interface without members, so implementers take on no methods.
 */
package velrato.android.common.presentation.navigation

interface IExternalDevicesNavigator
