package velrato.android.virtuagym.presentation.screen.diary.detail.model

import javax.inject.Inject

class ActivityDiaryDayMoveInteractor @Inject constructor() {
    /**
     * Public mutable list, owned by whoever holds this instance.
     */
    var movedItems: ArrayList<Any> = ArrayList()
}
