/*
 * A zero-argument function whose behaviour is chosen by actionMode, with four untyped slots cast
 * to different types in each mode, so one class can stand in for several callbacks. Mode 0 formats
 * a challenge's remaining seconds for a callback, or calls another callback and stops the
 * countdown once time is negative. Mode 2 turns feet and inches states into a Height, mode 3
 * connects a user, and mode 5 handles navigation between settings routes. Mode 4 and every
 * unlisted mode, including 1, take a picture and store the returned URI on the activity.
 */
package app.screen.actions

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import velrato.android.common.data.unit.Height
import velrato.android.common.data.unit.HeightUnit
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.virtuagym.domain.model.challenge.Challenge
import velrato.android.virtuagym.presentation.screen.challenge.ChallengeTimeFormatter
import velrato.android.virtuagym.presentation.screen.cma.customaccess.CmaCustomAccessPresenter
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModelAction
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.presentation.screen.settings.FitnessSettingScreenRoutes
import velrato.android.virtuagym.presentation.screen.settings.TrainingRoutes
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.PostDetailActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen.PostDetailDialogAction
import java.util.concurrent.TimeUnit

class ScreenActionFunction(
    val view: Any?,
    val presenter: Any?,
    val interactor: Any?,
    val screen: Any?,
    val actionMode: Int
) : () -> Any? {

    /**
     * Builds mode 5, putting the route in view, navController in presenter, parentNavController in
     * interactor and onTrainingRoute in screen, which are the slots mode 5 reads.
     */
    constructor(
        currentRoute: FitnessSettingScreenRoutes,
        onTrainingRoute: () -> Unit,
        navController: NavHostController,
        parentNavController: NavHostController
    ) : this(currentRoute, navController, parentNavController, onTrainingRoute, 5)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (actionMode) {
            0 -> {
                val challenge: Challenge = view as Challenge
                val challengeTimeFormatter: ChallengeTimeFormatter = presenter as ChallengeTimeFormatter
                val secondsUntilEnd: Long = challenge.secondsUntilEnd
                // Zero still counts as running and is formatted; only a negative value ends the
                // countdown.
                if (secondsUntilEnd >= 0) {
                    val duration = Duration(secondsUntilEnd, TimeUnit.SECONDS)
                    val durationFormatter = challengeTimeFormatter.durationFormatter
                    val timeText = durationFormatter.format(
                        duration,
                        DurationFormatter.DurationFormat.TECHNICAL,
                        TimeUnit.SECONDS
                    )
                    (interactor as (String) -> Unit).invoke(timeText)
                } else {
                    (screen as () -> Unit).invoke()
                    challengeTimeFormatter.stopCountdown()
                }
            }
            2 -> {
                val inches: MutableIntState = view as MutableIntState
                val feet: MutableIntState = presenter as MutableIntState

                val inchesValue: Int = inches.intValue
                // Example: feet 5 and inches 10 give 5 * 12 + 10 = 70, passed on as a Height in
                // inches before the screen callback runs.
                val heightInt: Int = feet.intValue * 12 + inchesValue
                val userHeight = Height(heightInt, HeightUnit.INCH)
                (interactor as (Height) -> Unit).invoke(userHeight)
                (screen as () -> Unit).invoke()
            }
            // The slots carry, in order, the presenter, two strings and the list for connectUser,
            // and the last argument is fixed to true.
            3 -> {
                (view as CmaCustomAccessPresenter).connectUser(
                    presenter as String,
                    interactor as String,
                    screen as ArrayList<String>,
                    true
                )
            }
            4 -> {
                // The action handed to takePicture wraps the community view model taken from
                // screen.
                val permissionAction = CommunityViewModelAction(screen as CommunityViewModel, 5)
                val res = (view as HomeActivity)
                res.pictureUri = (presenter as FitnessImageInteractor).takePicture(
                    res,
                    interactor as PermissionRequester,
                    permissionAction as () -> Unit,
                    39
                )
            }
            5 -> {
                val curRoute = view as FitnessSettingScreenRoutes
                // On the TRAINING route only the screen callback runs. On any other route,
                // presenter's controller pops the training overview inclusively, and then
                // interactor's controller navigates up.
                if (curRoute == FitnessSettingScreenRoutes.TRAINING) {
                    (screen as () -> Unit).invoke()
                } else {
                    (presenter as NavHostController).popBackStack(TrainingRoutes.OVERVIEW.route, true)
                    (interactor as NavHostController).navigateUp()
                }
            }
            else -> {
                // Same flow as mode 4, but for the post detail screen, and the result is stored in
                // cameraImageUri rather than pictureUri.
                val permissionAction = PostDetailDialogAction(screen as PostDetailViewModel, 3)
                val res = (view as PostDetailActivity)
                res.cameraImageUri = (presenter as FitnessImageInteractor).takePicture(
                    res,
                    interactor as PermissionRequester,
                    permissionAction,
                    39
                )
            }
        }
        // Every branch ends here, so callers always get Unit.
        return Unit
    }
}
