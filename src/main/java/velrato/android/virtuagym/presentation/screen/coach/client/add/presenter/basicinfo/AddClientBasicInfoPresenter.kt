/*
 * Backs the basic-info step. It reaches the step's fragment through the ClientBasicInfoView
 * interface and opens the birthday picker, starting from the entered date or from a fixed default.
 * The fragment must be assigned before view or showBirthdayDialog are used, because both read that
 * lateinit field.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.basicinfo

import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo.ClientBasicInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.client.edit.view.ClientBasicInfoView
import java.util.Calendar
import javax.inject.Inject

class AddClientBasicInfoPresenter @Inject constructor(

) {
    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    lateinit var fragment: ClientBasicInfoFragment

    var isFirstRun = true

    /** A client added by the coach needs an e-mail address unless the view made it optional. */
    var isEmailRequired = true

    val view: ClientBasicInfoView
        get() = fragment

    /**
     * Passes the current time to the dialog alongside the starting calendar.
     */
    fun showBirthdayDialog() {
        val cal = Timestamp.now().toCalendar()
        if (view.getBirthDate() != null) {
            cal.time = view.getBirthDate()
        } else {
            // Default date shown when no birthday has been entered yet
            cal.set(1980, Calendar.JANUARY, 1)
        }
        fragment.showPickBirthdayDialog(cal, Timestamp.now())
    }

    companion object {
        val languageNames: List<String>
            get() {
                // Several device locales can share one language name, for example English for
                // en_US and en_GB, so distinct removes the repeats before the alphabetical sort.
                return Language.allLanguagesOnDevice.map { it.displayLanguage }.distinct().sorted()
            }
    }
}
