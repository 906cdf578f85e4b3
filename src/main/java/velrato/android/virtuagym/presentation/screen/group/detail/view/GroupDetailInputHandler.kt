/*
 * Routes one value from the group detail screen to the view model's navigator or message display.
 * The index fixed at construction decides how the value is read: as a link string, a user id or a
 * message.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import velrato.android.virtuagym.pro.huxsport.R

class GroupDetailInputHandler(
    val viewModel: GroupDetailViewModel,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val link = value as String
                // When offline, or when the link is blank, the user gets the no-internet message
                // instead of a page.
                if (viewModel.networkDetector.isConnected() && link.isNotBlank()) {
                    viewModel.navigator.openWebPageWithoutTitle(link)
                } else {
                    viewModel.showMessage(viewModel.activity.getString(R.string.no_internet))
                }
            }

            1 -> {
                val userId = value as Int
                viewModel.navigator.openUserProfile(userId)
            }

            else -> {
                val message = value as String
                viewModel.showMessage(message)
            }
        }
    }
}
