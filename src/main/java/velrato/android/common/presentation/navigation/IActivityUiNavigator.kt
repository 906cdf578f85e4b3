/*
 * Interface with no members, so implementing it adds no obligations.
 */
package velrato.android.common.presentation.navigation

interface IActivityUiNavigator
