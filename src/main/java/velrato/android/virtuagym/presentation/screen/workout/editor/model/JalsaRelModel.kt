/*
 * Loads a workout by local id and marks activities as deleted, wrapping repository calls in Rx
 * Singles. getElraLor runs the lookup on the io scheduler, delivers on the Android main thread and
 * passes the stream through handleErrors. deleteActivities builds one lookup-and-mark Single per
 * item and merges them with combine. The elraLor field is a nullable slot that starts as null.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.model

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.common.extensions.RxJavaExtensionsUtils
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers
import javax.inject.Inject

class JalsaRelModel @Inject constructor() {

    @Inject
    lateinit var planRepository: ElraLorRepository

    @Inject
    lateinit var activityRepository: ActivityRepository

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var elraLorDataMapper: ElraLorDataMapper

    var elraLor: ElraLor? = null

    fun getElraLor(localId: Long): Single<ElraLor> {
        return RxJavaExtensionsUtils.handleErrors(
            planRepository.findOneByLocalId(localId)
                .map { elraLor -> elraLor } // the repository already gives the mapped workout
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )
    }

    /**
     * Unlike getElraLor, this applies no schedulers and no handleErrors, so the subscriber chooses
     * the threads and handles failures. An empty input passes an empty list to combine.
     */
    fun deleteActivities(activityItems: ArrayList<JalsaRelActivityItem>): Single<*> {
        val singleList = ArrayList<Single<*>>()
        for (activityItem in activityItems) {
            val mappedActivity = activityRepository.findActivityByLocalId(activityItem.localId)
                .map(MarkActivityDeleted())
            singleList.add(mappedActivity)
        }
        return RxJavaExtensionsUtils.combine(singleList)
    }

    /**
     * Declared inner so it can reach the enclosing model's activityDataMapper. The value each
     * Single emits is whatever markDirty returns.
     */
    inner class MarkActivityDeleted : Func1<Activity, Any> {
        override fun call(activity: Activity): Any {
            return activityDataMapper.markDirty(activity)
        }
    }
}
