/*
 * Presenter for the advanced-info step; its view contract only supplies the own member id.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo

import velrato.android.common.presentation.base.Presenter
import javax.inject.Inject

class ClientAdvancedPresenter @Inject constructor(

) : Presenter() {

    interface View {
        val ownMemberId: String
    }
}
