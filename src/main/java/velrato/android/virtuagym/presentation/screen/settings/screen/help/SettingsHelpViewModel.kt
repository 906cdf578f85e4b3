/*
 * Keeps the help screen's state and builds support emails. When the view model is created, it
 * marks the state as loading. A coroutine on the IO dispatcher then fetches the primary club,
 * stores it and clears the flag. sendSupportEmail picks a recipient and a subject and passes them
 * to externalActionHandler, with getSupportInfo's text as the body. getSupportInfo reads the club
 * from the current state, so before the fetch finishes it writes fallback club lines.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.help

import android.os.Build
import androidx.lifecycle.viewModelScope
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.extensions.await
import velrato.android.common.presentation.base.BaseViewModel
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

class SettingsHelpViewModel(
    initialState: SettingsHelpState,
    val clubRepository: ClubRepository,
    val userDetails: UserDetails,
    val resourceRetriever: ResourceRetriever,
    val externalActionHandler: ExternalActionHandler,
    val screenName: String
) : BaseViewModel<SettingsHelpState>(MutableStateFlow(initialState)) {

    init {
        // Marks the state as loading before the fetch is launched; the coroutine below clears the
        // flag once the club arrives.
        setState(state.value.copy(isLoading = true))

        viewModelScope.launch(Dispatchers.IO) {
            val club = clubRepository.findPrimaryClub().await()
            // Copies the current state, so only club and isLoading change and all other fields are
            // kept.
            setState(state.value.copy(club = club, isLoading = false))
        }
    }

    fun sendSupportEmail(isBug: Boolean) {
        val isEmployee = userDetails.isEmployee

        // With app_name "Gym", a bug report gets the subject "Android Gym app bug" and anything
        // else gets "Android Gym app feature request".
        var subject = "Android ${resourceRetriever.getString(R.string.app_name)} app "
        if (isBug) {
            subject += "bug"
        } else {
            subject += "feature request"
        }

        // Employees get the support_email resource; everyone else gets an address chosen by the
        // device language.
        val emailAddress = if (isEmployee) {
            resourceRetriever.getString(R.string.support_email)
        } else {
            val supportByLanguage = mapOf(
                "nl" to "consumer-support-benelux@acmefitness.example",
                "de" to "consumer-support-dach@acmefitness.example",
                "fr" to "consumer-support-fr@acmefitness.example",
                "es" to "consumer-support-es@acmefitness.example",
                "en" to "consumer-support-en@acmefitness.example",
            )
            // The default locale's language code picks the address: "de" gives the dach address,
            // and an unlisted code such as "it" falls back to the international address.
            val currentLanguage = Locale.getDefault().language
            supportByLanguage[currentLanguage] ?: "consumer-support-international@acmefitness.example"
        }

        externalActionHandler.sendEmail(emailAddress, subject, getSupportInfo())
    }

    fun getSupportInfo(): String {
        val userName = userDetails.firstName
        // A blank first name or a bare "-" prints "Name: -" instead of the first and last name.
        val showName = userName.trim().isNotEmpty() && userName != "-"

        // The fallback club lines are used while state.club is null, for example before the fetch
        // completes.
        val clubName = state.value.club?.let { "Club name: ${it.name}\nClub id: ${it.clubId}\n" } ?: "Club name: Acme Fitness\nClub id: 1\n"
        val nameLine = if (showName) "Name: $userName ${userDetails.lastName}\n" else "Name: -\n"
        val userIdLine = "User id: ${userDetails.userId}\n"
        val userEmailLine = "User email: ${userDetails.email}\n"
        val appNameLine = "App name: ${resourceRetriever.getString(R.string.app_name)}\n"
        val appVersionLine = "App version: ${VelratoAppBase.instance.getVersionName()}\n"
        val systemVersionLine = "System version: ${Build.VERSION.RELEASE}\n"
        val deviceLine = "Device: ${Build.MODEL}\n"

        var result = clubName
        result += nameLine
        result += userIdLine
        result += userEmailLine
        result += appNameLine
        result += appVersionLine
        result += systemVersionLine
        result += deviceLine
        result += "_____________________________"
        result += "\n\n\n\n" // Blank lines between the info block and the user's message.
        return result
    }
}
