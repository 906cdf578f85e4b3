/*
 * Hosts the notification permission screen. onCreate injects dependencies through the feature
 * component, builds the first state from the user's details, creates the view model and then sets
 * the Compose content. Subclasses supply the UI by overriding SetContent, which renders nothing
 * here, while onCreate and onBackPressed are final. A back press calls the view model's skip and
 * does not run the default back handling.
 */
package velrato.android.features.notifications.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.base.BaseActivity
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.features.notifications.injection.NotificationActivityComponent
import velrato.android.features.notifications.model.NotificationPermissionState
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject

open class NotificationPermissionActivity : BaseActivity() {

  companion object {}

  @Inject
  lateinit var permissionRequester: PermissionRequester

  @Inject
  lateinit var proNavigator: Navigator

  @Inject
  lateinit var homeNavigator: Navigator

  @Inject
  lateinit var clubFeatures: ClubFeatures

  @Inject
  lateinit var userDetails: UserDetails

  lateinit var viewModel: NotificationPermissionViewModel

  @Composable
  open fun SetContent() {
  }

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setSystemUI(
      BaseActivity.SystemUiDisplayOptions.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV
    )
    // Injection must come before the state is built, because userDetails and the other lateinit
    // fields are read just below, and reading them earlier throws
    // UninitializedPropertyAccessException.
    CommonInjector.featureComponent<NotificationActivityComponent>(this).inject(this)

    val state = NotificationPermissionState(
      permissionResult = "none",
      isInFoodApp = userDetails.isFoodTrackerApp,
      isUserPro = userDetails.isPro,
      isInClub = userDetails.hasPrimaryClub()
    )
    // The view model is assigned before setContent, so the composed UI and onBackPressed can reach
    // it.
    viewModel = NotificationPermissionViewModel(
      state = state,
      activity = this,
      permissionRequester = permissionRequester,
      proNavigator = proNavigator,
      homeNavigator = homeNavigator,
      clubFeatures = clubFeatures
    )

    setContent {
      SetContent()
    }
  }

  final override fun onBackPressed() {
    viewModel.skip()
  }
}
