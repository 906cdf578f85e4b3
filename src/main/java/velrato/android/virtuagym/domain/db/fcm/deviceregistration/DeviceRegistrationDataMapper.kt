/*
 * Keeps the device's push registration, made of a token and a remote id, in two app preference
 * strings. registerDevice reads the stored pair on an IO thread and delivers it on the Android
 * main thread. deleteRegistrationToken asks Firebase Messaging to drop its token and then blanks
 * both stored values. loadRegistration and saveRegistration share the same two keys, so renaming a
 * key means changing both.
 */
package velrato.android.virtuagym.domain.db.fcm.deviceregistration

import com.google.firebase.messaging.FirebaseMessaging
import velrato.android.common.VelratoAppBase
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.model.fcm.deviceregistration.DeviceRegistration
import java.io.IOException
import javax.inject.Inject
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DeviceRegistrationDataMapper @Inject constructor() {

    fun registerDevice(): Single<Any> {
        // Nothing is sent anywhere here: the Single only emits the pair that was last saved.
        return Single.create<Any> { subscriber -> subscriber.onSuccess(loadRegistration()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {

        @JvmStatic
        fun deleteRegistrationToken() {
            // An IOException is logged and swallowed, so the stored pair is still cleared when
            // Firebase fails to delete the token.
            try {
                FirebaseMessaging.getInstance().deleteToken()
            } catch (e: IOException) {
                Logger.recordException(e)
            }
            saveRegistration(DeviceRegistration(null, null))
            Logger.log("Registration token deleted")
        }

        @JvmStatic
        fun loadRegistration(): DeviceRegistration {
            val token = VelratoAppBase.prefs.getString("device_registration_token")
            val remoteGuid = VelratoAppBase.prefs.getString("device_registration_remote_guid")
            return DeviceRegistration(token, remoteGuid)
        }

        @JvmStatic
        fun saveRegistration(deviceRegistration: DeviceRegistration) {
            VelratoAppBase.prefs.setString("device_registration_token", deviceRegistration.token)
            // The remote guid key holds the model's deviceId.
            VelratoAppBase.prefs.setString("device_registration_remote_guid", deviceRegistration.deviceId)
        }
    }
}
