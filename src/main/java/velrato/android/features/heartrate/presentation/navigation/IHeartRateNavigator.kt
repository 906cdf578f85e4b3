/*
 * Interface with no members, so any class can implement it without adding code.
 */
package velrato.android.features.heartrate.presentation.navigation

interface IHeartRateNavigator {
}
