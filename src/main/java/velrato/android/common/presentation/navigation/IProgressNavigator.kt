/*
 * This interface is empty and imposes no methods on implementers.
 */
package velrato.android.common.presentation.navigation

interface IProgressNavigator
