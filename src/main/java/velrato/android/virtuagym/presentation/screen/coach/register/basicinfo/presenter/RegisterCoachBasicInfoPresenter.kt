/*
 * Holds the registration bus, club features and user details that are injected for the coach
 * basic-info screen, plus a reference to its fragment. The fragment assigns view itself and reads
 * clubFeatures and userDetails to build its gender list.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.presenter

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.base.Presenter
import velrato.android.virtuagym.presentation.screen.coach.register.basicinfo.view.RegisterCoachBasicInfoFragment
import velrato.android.virtuagym.presentation.screen.coach.register.main.model.RegisterNewCoachBus
import javax.inject.Inject

class RegisterCoachBasicInfoPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var newCoachBus: RegisterNewCoachBus

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Lateinit, so reading it before the fragment assigns it in onViewCreated throws.
     */
    lateinit var view: RegisterCoachBasicInfoFragment

    companion object

    interface View
}
