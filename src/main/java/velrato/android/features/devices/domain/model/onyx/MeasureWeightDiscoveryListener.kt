/*
 * Watches scale discovery events and, when a found device matches the controller's stored
 * deviceMac, builds a scale user and runs the whole connection setup inline. The user comes either
 * from the controller's userDetails or from the optional ScaleMeasurementUserInfo, and a filled-in
 * QNUser is used if none results. The flow checks the SDK init flag and both receivers on the
 * controller's scaleApi, then stores the device and user in the api's caches. It then picks an
 * algorithm number and a scale type and hands a BleScale plus a decoded BleUser to one connection
 * manager or to the broadcast scan path. When a CheckStatus is set, it is stored in QNBleApi.q and
 * its message goes to a callback that only logs it.
 */
package velrato.android.features.devices.domain.model.onyx

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dravanex.heightscale.HeightMeasurePresenter
import com.dravanex.heightscale.ble.HeightScaleBleServiceManager
import com.dravanex.qnble.scanner.BleScanManager
import com.dravanex.qnble.utils.BleUtils
import com.dravanex.qnble.utils.QNBleLogger
import com.dravanex.scale.config.ScaleConfigManager
import com.dravanex.scale.decoder.broadcast.BroadcastDecoderImpl
import com.dravanex.scale.decoder.broadcast.BroadcastNewDecoderImpl
import com.dravanex.scale.decoder.broadcast.BroadcastOkOkHealthDecoderImpl
import com.dravanex.scale.decoder.broadcast.BroadcastQS1DecoderImpl
import com.dravanex.scale.measure.MeasurePresenter
import com.dravanex.scale.measure.ble.ScaleBleServiceManager
import com.dravanex.scale.measure.ble.va.ScaleVAManagerService
import com.dravanex.scale.measure.broadcast.ScaleBroadcastServiceManager
import com.dravanex.scale.model.BleScale
import com.dravanex.scale.model.BleScaleConfig
import com.dravanex.scale.model.BleUser
import com.dravanex.scale.model.ScaleInfo
import com.dravanex.scale.wsp.ble.ScaleNewWspServiceManager
import com.dravanex.scale.wsp.ble.ScaleWspBleServiceManager
import com.dravanex.scale.wsp.decoder.WspMeasurePresenter
import com.dravanex.utils.QNWspLogger
import com.qn.device.constant.CheckStatus
import com.qn.device.constant.UserGoal
import com.qn.device.constant.UserShape
import com.qn.device.listener.QNBleDeviceDiscoveryListener
import com.qn.device.out.QNBleApi
import com.qn.device.out.QNBleDevice
import com.qn.device.out.QNConfig
import com.qn.device.out.QNUser
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.gender.Gender
import velrato.android.features.devices.domain.model.onyx.model.ZallaFenOnyxActivityLevel
import velrato.android.features.devices.domain.model.scale.ScaleMeasurementUserInfo
import velrato.android.logging.Logger
import od.od.od.nit.ecsa
import od.od.od.nit.fro
import od.od.od.nit.gnlo
import od.od.od.od.od_2
import java.util.Calendar
import java.util.Date

/**
 * Holds the controller, which supplies the target deviceMac, the scale api and the user details,
 * plus optional measurement info. When that info is non-null it replaces the stored profile for
 * height, gender and age.
 */
class MeasureWeightDiscoveryListener(
    private val controller: ZallaFenOnyxSeController,
    private val userInfo: ScaleMeasurementUserInfo?
) : QNBleDeviceDiscoveryListener {

    // This is called when the BLE scan stops
    override fun a() {
        Logger.logWithTag("onStopScan", "bluetoothDebug")
    }

    // This is called when the BLE scan begins
    override fun b() {
        Logger.logWithTag("onStartScan", "bluetoothDebug")
    }

    // This is called whenever a BLE device is found
    override fun c(device: QNBleDevice) {
        // Each discovery is logged before the match check, so the log also lists devices that are
        // then ignored.
        Logger.logWithTag("onDeviceDiscover: $device", "bluetoothDebug")

        // Only the device whose a value equals the controller's deviceMac is handled; for every
        // other discovered device this method does nothing after the log line.
        if (this.controller.zallaFenOnyxSe.deviceMac == device.a) {
            // With no measurement info, the user comes from the stored profile. A coach uses the
            // selected client's height. A null activity level falls back to level one.
            val user = if (userInfo == null) {
                Logger.logWithTag("createScaleUserFromPrefs: $device", "bluetoothDebug")
                // Fails early when the scale API has not been initialised yet
                this.controller.scaleApi
                // Gender is sent as the string female only for Gender.FEMALE, so any other value
                // becomes male. The birth date comes from the stored birthdate timestamp.
                QNBleApi.a(
                    this.controller.userDetails.effectiveUserId.toString(),
                    if (this.controller.userDetails.hasCoachingFeatures()) UserDetails.selectedCoachClientHeightCm else UserDetails.heightCm,
                    if (this.controller.userDetails.effectiveGender == Gender.FEMALE) "female" else "male",
                    Date(this.controller.userDetails.birthdateTimestamp.timeInMillis),
                    this.controller.zallaFenOnyxSe.activityLevel?.id ?: ZallaFenOnyxActivityLevel.LEVEL_ONE.id,
                    { }
                )
            } else {
                Logger.logWithTag("createScaleUserFromModel: $device", "bluetoothDebug")
                // Birth date is derived by subtracting the age in whole years from today. For
                // example, age 30 gives today's month and day thirty years back, so the real
                // birthday's month and day are not carried.
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.YEAR, -userInfo.age)

                // Fails early when the scale API has not been initialised yet
                this.controller.scaleApi
                QNBleApi.a(
                    this.controller.userDetails.effectiveUserId.toString(),
                    userInfo.height.toCentimeters(),
                    if (userInfo.gender == Gender.FEMALE) "female" else "male",
                    calendar.time,
                    this.controller.zallaFenOnyxSe.activityLevel?.id ?: ZallaFenOnyxActivityLevel.LEVEL_ONE.id,
                    { }
                )
            }

            // This is how we connect to the BLE device after we verify the device is ours
            Logger.logWithTag("connectDevice: $device", "bluetoothDebug")

            // The api is read once here and reused for every receiver, cache and context lookup
            // below. Because the callback only logs, results are visible only in the log and in
            // QNBleApi.q.
            val api = this.controller.scaleApi
            val callback: (String) -> Unit = { message ->
                Logger.logWithTag("connectDevice result: $message", "bluetoothDebug")
            }

            // If the SDK is not initialised, ERROR_NOT_INIT_SDK is stored and reported, and none
            // of the setup below runs.
            if (!QNBleApi.r) {
                QNBleApi.q = CheckStatus.ERROR_NOT_INIT_SDK
                QNBleLogger.b(ecsa.a("QNBleApi-qnsdkX-2.21.3", "connectDevice还未初始化就调用了此方法"))
                QNBleApi.q.code
                callback(QNBleApi.q.msg)
                QNBleLogger.b(ecsa.a("QNBleApi-qnsdkX-2.21.3", "connectDevice--" + QNBleApi.q.msg))
            } else {
                var result: CheckStatus
                // An empty device.a gives ERROR_ILLEGAL_ARGUMENT, which is stored and reported at
                // the shared exit at the end of the method.
                if (TextUtils.isEmpty(device.a)) {
                    QNBleLogger.b(ecsa.a("QNBleApi-qnsdkX-2.21.3", "connectDevice--device==null"))
                    result = CheckStatus.ERROR_ILLEGAL_ARGUMENT
                } else {
                    var qnUser = user
                    // If the user built above is null, a fresh QNUser is filled with fixed values:
                    // height 170, male, a birth date thirty years before now, and zero or none for
                    // the remaining fields.
                    if (qnUser == null) {
                        QNBleLogger.b(ecsa.a("QNBleApi-qnsdkX-2.21.3", "connectDevice--qnUser==null,构建默认user"))
                        qnUser = QNUser()
                        val c = Calendar.getInstance()
                        c.add(Calendar.YEAR, -30)
                        qnUser.d("123456789", 170, "male", c.time, 0, UserShape.SHAPE_NONE, UserGoal.GOAL_NONE, 0.0, 0, 0, null)
                        QNBleLogger.b(ecsa.a("QNBleApi-qnsdkX-2.21.3", "构建用户:$qnUser"))
                    }

                    // A null o, and after that a null p, both produce the same
                    // ERROR_MISS_DATA_LISTENER, so the status alone does not show which one was
                    // missing.
                    if (api.o == null) {
                        QNBleLogger.b(ecsa.a("QNBleApi-qnsdkX-2.21.3", "connectDevice--mDataEventReceiver==null"))
                        result = CheckStatus.ERROR_MISS_DATA_LISTENER
                    } else if (api.p == null) {
                        QNBleLogger.b(ecsa.a("QNBleApi-qnsdkX-2.21.3", "connectDevice--mScaleEventReceiver==null"))
                        result = CheckStatus.ERROR_MISS_DATA_LISTENER
                    } else {
                        // When api.f returns false, the method returns at once without storing a
                        // status, so QNBleApi.q keeps whatever value it held before.
                        if (!api.f(callback)) {
                            return
                        }

                        // The second argument is true only when h0 is 140, the same value that
                        // later selects the decoder-type branch. A null result skips all setup and
                        // leads to ERROR_USER_GENDER.
                        val decodeUser: BleUser? = qnUser.b(qnUser, device.h0 == 140)
                        if (decodeUser != null) {
                            // The device and the user are kept on the api. The device is also put,
                            // keyed by device.a, into cache m and into both receivers, and both
                            // receivers are given the user.
                            api.i = device
                            api.j = qnUser
                            val deviceCache = api.m
                            if (deviceCache != null) {
                                deviceCache.b.put(device.a, device)
                            }
                            val dataReceiver = api.o
                            if (dataReceiver != null) {
                                dataReceiver.a_3.put(device.a, device)
                                api.o.b = qnUser
                            }

                            val scaleReceiver = api.p
                            if (scaleReceiver != null) {
                                scaleReceiver.a_3.put(device.a, device)
                                api.p.b = qnUser
                            }

                            val qnConfig: QNConfig? = od_2.a().a
                            // A missing QNConfig counts as 0. Values 0 to 4 become 1, 2, 4, 8 or
                            // 16, so 0 gives 1 and 3 gives 8; any other value passes through
                            // unchanged.
                            var algorithmType: Int = qnConfig?.a ?: 0

                            when (algorithmType) {
                                0 -> algorithmType = 1
                                1 -> algorithmType = 2
                                2 -> algorithmType = 4
                                3 -> algorithmType = 8
                                4 -> algorithmType = 16
                            }

                            // The mapped value goes into the shared config from
                            // ScaleConfigManager. Field b is set to 1 only when a QNConfig exists,
                            // and the object is then written back as the manager's config.
                            val config: BleScaleConfig = ScaleConfigManager.a().b()
                            config.a = algorithmType
                            if (qnConfig != null) {
                                config.b = 1
                            }

                            ScaleConfigManager.a().a = config

                            val bleScale = BleScale()
                            // gnlo.a derives the starting number from the user's H and I. A result
                            // of -1 reports ERROR_USER_SHAPE_GOAL_TYPE through the callback, after
                            // which the method returns without starting any manager.
                            var alogrithmType: Int = gnlo.a(qnUser.H, qnUser.I)
                            if (alogrithmType == -1) {
                                QNBleApi.q = CheckStatus.ERROR_USER_SHAPE_GOAL_TYPE
                                QNBleApi.q.code
                                callback(QNBleApi.q.msg)
                                QNBleLogger.b(ecsa.a("QNBleApi-qnsdkX-2.21.3", "connectDevice--匹配算法失败:" + QNBleApi.q.msg))
                            } else {
                                // The overrides run in order and later ones win: 0 or 10 takes the
                                // device's d0, a positive P replaces it when fro.i is 1, and a d0
                                // of 1 forces 1. For example, a start of 0 with d0 3, fro.i 1 and
                                // P 5 ends at 5; with d0 1 it ends at 1.
                                if (alogrithmType == 0 || alogrithmType == 10) {
                                    alogrithmType = device.d0
                                }

                                // Any exception thrown while reading fro.i or P is swallowed, and
                                // the number from the previous step is kept.
                                try {
                                    if (fro.i == 1 && qnUser.P > 0) {
                                        alogrithmType = qnUser.P
                                    }
                                } catch (ignored: Exception) {
                                }

                                if (device.d0 == 1) {
                                    alogrithmType = 1
                                }

                                QNBleLogger.a(ecsa.a("QNBleApi-qnsdkX-2.21.3", "传入的用户信息 $qnUser"))
                                QNBleLogger.a(ecsa.a("QNBleApi-qnsdkX-2.21.3", "fmf: " + fro.i))
                                QNBleLogger.a(ecsa.a("QNBleApi-qnsdkX-2.21.3", "connectDevice--使用算法:$alogrithmType"))
                                // The final number and the device's a and s values are copied onto
                                // the BleScale that every connection path below receives.
                                bleScale.s = alogrithmType
                                bleScale.b = device.a
                                bleScale.x = device.s
                                QNBleLogger.a(ecsa.a("QNBleApi-qnsdkX-2.21.3", "connectDevice--秤类型:" + device.h0))
                                QNBleLogger.a(ecsa.a("QNBleApi-qnsdkX-2.21.3", "connectDevice--DecoderDeviceType:" + device.e0))
                                if (device.h0 == 120 && !device.I) {
                                    if (device.J) {
                                        bleScale.a = 121
                                    } else {
                                        bleScale.a = 120
                                    }
                                } else if (device.I) {
                                    bleScale.a = 124
                                } else if (device.H) {
                                    bleScale.a = 130
                                } else {
                                    bleScale.a = 100
                                }

                                val context: Context = api.b
                                if (device.h0 != 120 && !device.I) {
                                    if (device.h0 == 140) {
                                        val decoderType: Int = device.e0
                                        bleScale.a = decoderType
                                        bleScale.I = device.S
                                        // For h0 of 140 the number is remapped again: a
                                        // decodeUser.Q of 0 uses base 0 and any other value uses
                                        // base 10. Values 1 to 6 become base plus 6, 3, 1, 2, 4
                                        // and 5, so 2 gives 3 with Q 0 and 13 otherwise; numbers
                                        // outside 1 to 6 stay as they are.
                                        val algorithm: Int = if (decodeUser.Q == 0) 0 else 10
                                        when (alogrithmType) {
                                            1 -> alogrithmType = algorithm + 6
                                            2 -> alogrithmType = algorithm + 3
                                            3 -> alogrithmType = algorithm + 1
                                            4 -> alogrithmType = algorithm + 2
                                            5 -> alogrithmType = algorithm + 4
                                            6 -> alogrithmType = algorithm + 5
                                        }

                                        decodeUser.O = alogrithmType
                                        decodeUser.K = true
                                        decodeUser.L = true
                                        bleScale.d0 = device.b0
                                        // When M is set, the remapped number is replaced by 7 on
                                        // the decoded user and H is set on the scale.
                                        if (device.M) {
                                            bleScale.H = true
                                            decodeUser.O = 7
                                        }

                                        // Decoder types 128, 129, 134 and 143 use the VA service,
                                        // 131 uses the WSP manager, and 132 or 133 use the newer
                                        // WSP singleton. Any other type is logged and the method
                                        // returns without storing a status or calling back.
                                        if (decoderType != 128 && decoderType != 129 && decoderType != 134 && decoderType != 143) {
                                            if (decoderType == 131) {
                                                bleScale.W = device.U
                                                bleScale.V = device.W
                                                // The WSP manager gets the decoded user, the scale
                                                // and its b and Q values. Its presenter is created
                                                // once and later only has a_3 repointed to f. C runs
                                                // only after every field is set.
                                                val wspManager = ScaleWspBleServiceManager.D(context)
                                                wspManager.i = decodeUser
                                                wspManager.j = bleScale
                                                wspManager.f = bleScale.b
                                                wspManager.k = bleScale.Q
                                                QNBleLogger.a(QNWspLogger.a("wsp连接传入的用户信息：$decodeUser"))
                                                QNBleLogger.a(QNWspLogger.a("wsp连接传入的秤端信息：$bleScale"))
                                                val presenter = wspManager.l
                                                if (presenter == null) {
                                                    wspManager.l = WspMeasurePresenter(wspManager.a_3, wspManager.f)
                                                } else {
                                                    presenter.a_3 = wspManager.f
                                                }
                                                wspManager.C(wspManager.f)
                                                QNBleLogger.c(
                                                    ecsa.a(
                                                        "QNBleApi-qnsdkX-2.21.3",
                                                        "connectDevice--开启wsp蓝牙体脂秤连接服务"
                                                    )
                                                )
                                            } else if (decoderType != 132 && decoderType != 133) {
                                                QNBleLogger.b(
                                                    ecsa.a(
                                                        "QNBleApi-qnsdkX-2.21.3",
                                                        "connectDevice--连接不支持的设备!"
                                                    )
                                                )
                                                return
                                            } else {
                                                bleScale.W = device.U
                                                bleScale.V = device.W
                                                // The newer WSP manager is created on first use and
                                                // reused by later connections, so the fields set
                                                // here overwrite those left by a previous device.
                                                if (ScaleNewWspServiceManager.r == null) {
                                                    ScaleNewWspServiceManager.r = ScaleNewWspServiceManager(context)
                                                }
                                                val newWspManager = ScaleNewWspServiceManager.r
                                                newWspManager.i = decodeUser
                                                newWspManager.j = bleScale
                                                newWspManager.f = bleScale.b
                                                newWspManager.n = bleScale.Q
                                                QNBleLogger.a(QNWspLogger.a("wsp连接传入的用户信息：$decodeUser"))
                                                QNBleLogger.a(QNWspLogger.a("wsp连接传入的秤端信息：$bleScale"))
                                                val presenter = newWspManager.k
                                                if (presenter == null) {
                                                    newWspManager.k = WspMeasurePresenter(newWspManager.a_3, newWspManager.f)
                                                } else {
                                                    presenter.a_3 = newWspManager.f
                                                }
                                                newWspManager.C(newWspManager.f)
                                                QNBleLogger.c(
                                                    ecsa.a(
                                                        "QNBleApi-qnsdkX-2.21.3",
                                                        "connectDevice--开启新版wsp蓝牙体脂秤连接服务"
                                                    )
                                                )
                                            }
                                        } else {
                                            // On the VA path, V is set on the scale, Q is copied
                                            // from the QNUser onto the decoded user, and three
                                            // device values go onto the scale. Both are handed to
                                            // ScaleVAManagerService, and the api also keeps them
                                            // in e and f.
                                            bleScale.V = true
                                            decodeUser.c0 = qnUser.Q
                                            bleScale.c0 = device.Z
                                            bleScale.e0 = device.a0
                                            bleScale.f0 = device.c0
                                            ScaleVAManagerService.F(context).a0(bleScale, decodeUser)
                                            api.e = bleScale
                                            api.f = decodeUser
                                            QNBleLogger.c(
                                                ecsa.a(
                                                    "QNBleApi-qnsdkX-2.21.3",
                                                    "connectDevice--开启va蓝牙体脂秤连接服务"
                                                )
                                            )
                                        }
                                    } else if (device.f0) {
                                        // For f0 devices only a log line is written and no manager
                                        // is started, yet control still reaches the OK status
                                        // below.
                                        try {
                                            QNBleLogger.b(
                                                ecsa.a(
                                                    "QNBleApi-qnsdkX-2.21.3",
                                                    "connectDevice--开启蓝牙乐福秤连接服务,但是该版本已经屏蔽此功能"
                                                )
                                            )
                                        } catch (exception: Exception) {
                                            QNBleLogger.b(
                                                ecsa.a(
                                                    "QNBleApi-qnsdkX-2.21.3",
                                                    "connectDevice--乐福秤连接服务不存在"
                                                )
                                            )
                                        }
                                    } else if (device.h0 == 160) {
                                        // For h0 of 160 the scale type is taken from e0. The
                                        // lazily created height manager also gets b0 on its h
                                        // object and uses the same create-once presenter pattern.
                                        bleScale.a = device.e0
                                        if (HeightScaleBleServiceManager.m == null) {
                                            HeightScaleBleServiceManager.m = HeightScaleBleServiceManager(context)
                                        }
                                        val heightManager = HeightScaleBleServiceManager.m
                                        heightManager.j = decodeUser
                                        heightManager.k = bleScale
                                        val mac = bleScale.b
                                        heightManager.f = mac
                                        heightManager.h.s = bleScale.b0
                                        val presenter = heightManager.l
                                        if (presenter == null) {
                                            heightManager.l = HeightMeasurePresenter(heightManager.a_3, mac)
                                        } else {
                                            presenter.a_3 = mac
                                        }
                                        heightManager.C(mac)
                                        QNBleLogger.c(
                                            ecsa.a(
                                                "QNBleApi-qnsdkX-2.21.3",
                                                "connectDevice--开启身高一体机连接服务"
                                            )
                                        )
                                    } else {
                                        bleScale.a = device.e0
                                        // Decoder type 127 forces 7 on both the scale and the
                                        // decoded user, overriding the number worked out above.
                                        if (bleScale.a == 127) {
                                            bleScale.s = 7
                                            decodeUser.O = 7
                                        }
                                        // A newly created ScaleBleServiceManager gets q of 0 only
                                        // at creation; a reused instance keeps its current q.
                                        if (ScaleBleServiceManager.r == null) {
                                            val newManager = ScaleBleServiceManager(context)
                                            newManager.q = 0
                                            ScaleBleServiceManager.r = newManager
                                        }
                                        val bleManager = ScaleBleServiceManager.r
                                        bleManager.j = decodeUser
                                        bleManager.k = bleScale
                                        val mac = bleScale.b
                                        bleManager.f = mac
                                        val presenter = bleManager.p
                                        if (presenter == null) {
                                            bleManager.p = MeasurePresenter(bleManager.a_3, mac)
                                        } else {
                                            presenter.a_3 = mac
                                        }
                                        bleManager.C(mac)
                                        QNBleLogger.c(
                                            ecsa.a(
                                                "QNBleApi-qnsdkX-2.21.3",
                                                "connectDevice--开启蓝牙体脂秤连接服务"
                                            )
                                        )
                                    }
                                } else {
                                    od_2.a().a
                                    // The result of BleUtils.f is used twice, once in the scan
                                    // intent and once when the scanner is started, so both see the
                                    // same value.
                                    val notCheckGpsPermission = BleUtils.f(context)
                                    if (ScaleBroadcastServiceManager.l == null) {
                                        ScaleBroadcastServiceManager.l = ScaleBroadcastServiceManager(context)
                                    }

                                    val broadcastManager: ScaleBroadcastServiceManager = ScaleBroadcastServiceManager.l
                                    broadcastManager.b = bleScale
                                    broadcastManager.c = bleScale.b
                                    val scanContext: Context = broadcastManager.a_3
                                    // BleScanManager.e is created on first use, before the local
                                    // broadcast is sent.
                                    if (BleScanManager.e == null) {
                                        BleScanManager.e = com.dravanex.qnble.scanner.od_2(scanContext)
                                    }
                                    // The scan request goes out through LocalBroadcastManager, so
                                    // only receivers registered in this app process see it.
                                    val intent = Intent("action_start_scan")
                                    intent.putExtra("extra_scan_id", "BROADCAST_SCAN_ID")
                                    intent.putExtra("extra_not_check_gps_permission", notCheckGpsPermission)
                                    LocalBroadcastManager.getInstance(scanContext).sendBroadcast(intent)
                                    QNBleLogger.c("BleScanService", "广播开始扫描：" + "BROADCAST_SCAN_ID")
                                    if (com.dravanex.qnble.scanner.fi.n == null) {
                                        com.dravanex.qnble.scanner.fi.n = com.dravanex.qnble.scanner.fi(scanContext)
                                    }
                                    val scanner = com.dravanex.qnble.scanner.fi.n
                                    com.dravanex.qnble.scanner.fi.l = false
                                    com.dravanex.qnble.scanner.fi.m = false
                                    val listeners = scanner.d
                                    // add reports whether the ID is new. The scan starts only if
                                    // the ID is new or the scanner is idle, and the ID is the only
                                    // entry. For example, an empty set gives true and size 1, so
                                    // the scan starts; if another ID is already present, the size
                                    // is 2 and no start happens here.
                                    val isNew = listeners.add("BROADCAST_SCAN_ID")
                                    QNBleLogger.c(
                                        "广播启动扫描：BROADCAST_SCAN_ID --isNew：" + isNew + " --listener.size: " + listeners.size + " --isScanning: " + scanner.a_3
                                    )
                                    if ((isNew || !scanner.a_3) && listeners.size == 1) {
                                        scanner.a(notCheckGpsPermission)
                                    }
                                    // The measure presenter is created once, then only has a_3
                                    // repointed to the manager's c.
                                    val presenter = broadcastManager.d
                                    if (presenter == null) {
                                        broadcastManager.d = MeasurePresenter(scanContext, broadcastManager.c)
                                    } else {
                                        presenter.a_3 = broadcastManager.c
                                    }

                                    // An existing decoder is reused and given the new scale and
                                    // user. A missing one is created by scale type, with 120 and
                                    // 121 sharing BroadcastDecoderImpl; a type that matches no
                                    // branch leaves g null.
                                    val decoder = broadcastManager.g
                                    if (decoder == null) {
                                        when (bleScale.a) {
                                            121, 120 -> {
                                                val broadcastDecoder = BroadcastDecoderImpl(bleScale, decodeUser, broadcastManager)
                                                broadcastDecoder.K = scanContext
                                                val scaleInfo = ScaleInfo()
                                                broadcastDecoder.L = scaleInfo
                                                scaleInfo.a = bleScale.a
                                                broadcastManager.g = broadcastDecoder
                                            }
                                            122 -> {
                                                val broadcastNewDecoderImpl = BroadcastNewDecoderImpl(bleScale, decodeUser, broadcastManager)
                                                val scaleInfo = ScaleInfo()
                                                broadcastNewDecoderImpl.J = scaleInfo
                                                scaleInfo.c = 0
                                                scaleInfo.a = bleScale.a
                                                broadcastManager.g = broadcastNewDecoderImpl
                                            }
                                            124 -> {
                                                broadcastManager.g = BroadcastQS1DecoderImpl(broadcastManager.a_3, bleScale, decodeUser, broadcastManager, broadcastManager)
                                            }
                                            145 -> {
                                                val okOkHealthDecoder = BroadcastOkOkHealthDecoderImpl(bleScale, decodeUser, broadcastManager)
                                                val scaleInfo = ScaleInfo()
                                                scaleInfo.c = 0
                                                scaleInfo.a = bleScale.a
                                                broadcastManager.g = okOkHealthDecoder
                                            }
                                        }
                                    } else {
                                        decoder.x = bleScale
                                        decoder.y = decodeUser
                                    }

                                    QNBleLogger.c(
                                        ecsa.a(
                                            "QNBleApi-qnsdkX-2.21.3",
                                            "connectDevice--开启蓝牙广播秤连接服务"
                                        )
                                    )
                                }
                                // Every path that did not return earlier, the f0 path included,
                                // ends here with CheckStatus.OK reported through the callback.
                                QNBleApi.q = CheckStatus.OK
                                QNBleApi.q.code
                                callback(QNBleApi.q.msg)
                                QNBleLogger.c(
                                    ecsa.a(
                                        "QNBleApi-qnsdkX-2.21.3",
                                        "connectDevice--蓝牙连接服务开启成功,开始连接"
                                    )
                                )
                                return
                            }

                            // This is reached after the -1 algorithm error, which has already
                            // stored and reported its own status.
                            return
                        }

                        // A null decodeUser is always reported as ERROR_USER_GENDER, whatever made
                        // b return null.
                        QNBleLogger.b(ecsa.a("QNUser", "connectDevice--qnUser中的性别设置异常"))
                        result = CheckStatus.ERROR_USER_GENDER
                    }
                }

                // This is the shared exit for the empty device.a, missing receiver and null
                // decodeUser cases: the status is stored in QNBleApi.q and its message is passed
                // to the callback.
                QNBleApi.q = result
                result.code
                callback(QNBleApi.q.msg)
            }
        }
    }

    // This is called when the BLE scan fails
    override fun d(errorCode: Int) {
        // Only the error code is logged; no state changes here and nothing restarts the scan.
        Logger.logWithTag("onScanFail: $errorCode", "bluetoothDebug")
    }
}
