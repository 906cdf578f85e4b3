/*
 * Maps each account settings destination to its navigation route string.
 */
package velrato.android.virtuagym.presentation.screen.settings

enum class AccountRoutes(val route: String) {
    ACCOUNT_DETAILS("account_details"),
    DELETE_ACCOUNT("delete_account");
}
