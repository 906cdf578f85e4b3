/*
 * Turns scale broadcasts into calls on a QNScaleDataListener. onReceive first requires a non-empty
 * deviceMap and a non-null user, then branches on the intent action. Stored-record broadcasts are
 * checked for order and, for some models, trimmed by age. Each record is then converted into a
 * QNScaleStoreData, serialized to JSON and passed to YLPacker.a, and the whole batch goes out in
 * one onGetStoredScale call. Real-time measurements are adjusted per device settings, converted
 * through QNScaleData.convertData and delivered by onGetScaleData, while connection-state and
 * height-failure broadcasts become onScaleStateChange. Every branch except the battery one finds
 * its device by the MAC address extra, so deviceMap must be keyed by that address and assigned
 * before the first broadcast arrives.
 */
package com.qn.device.out

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dravanex.qnble.utils.QNBleLogger
import com.dravanex.scale.model.BleScaleData
import com.dravanex.scale.model.ScaleMeasuredBean
import com.qn.device.constant.UserGoal
import com.qn.device.constant.UserShape
import com.qn.device.listener.QNScaleDataListener
import com.yl.pack.YLPacker
import velrato.android.logging.Logger
import sdk.nit.DeviceTypeResolver
import sdk.nit.LogFormat
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException
import org.json.JSONObject

class DataEventReceiver : BroadcastReceiver() {
    /**
     * Receives every callback made here; while it is null, broadcasts are still parsed and logged
     * but nothing is delivered.
     */
    var measureWeightHolder: QNScaleDataListener? = null

    /**
     * 当前设备
     */
    lateinit var deviceMap: HashMap<String, QNBleDevice>

    /**
     * 当前用户
     */
    var user: QNUser? = null

    /**
     * Runs once per broadcast; because deviceMap is lateinit, a broadcast that arrives before it
     * is assigned throws UninitializedPropertyAccessException at the isEmpty check below.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        intent ?: return

        // With no bound device every action is dropped after an error log, including
        // connection-state changes that would otherwise reach the listener.
        if (deviceMap.isEmpty()) {
            //当前绑定的设备为null
            QNBleLogger.logError(
                *LogFormat.format(
                    "DataEventReceiver",
                    "当前绑定的设备为null"
                )
            )
            return
        }
        // A null user drops all actions, even though only the real-time branch reads it; the
        // stored-data branch builds its user from each record instead.
        if (user == null) {
            //当前绑定的用户为null
            QNBleLogger.logError(
                *LogFormat.format(
                    "DataEventReceiver",
                    "当前绑定的用户为null"
                )
            )
            return
        }

        when (intent.action) {
            "com.dravanex.scale.constant.BROADCAST_GET_BATTERY_DATA" -> {
                // 电量
                val battery = intent.getIntExtra("com.dravanex.scale.constant.EXTRA_BATTERY_DATA", 0)
                // Zero is also the default of getIntExtra, so a missing extra and a reported zero
                // are both skipped; the battery level is only logged, never forwarded.
                if (battery != 0) {
                    QNBleLogger.logInfo(
                        *LogFormat.format(
                            "DataEventReceiver",
                            "获取到电量：$battery"
                        )
                    )
                }
            }
            "com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA" -> {
                //存储数据

                val datas: ArrayList<ScaleMeasuredBean>? =
                    intent.getParcelableArrayListExtra("com.dravanex.scale.constant.EXTRA_STORE_DATAS")
                val macAddress = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS")
                // A missing address extra and an address absent from deviceMap both leave
                // curDevice null.
                val curDevice = macAddress?.let { deviceMap[it] }

                // An unknown device ends onReceive before the list is even inspected, so
                // onGetStoredScale is not called.
                if (curDevice == null) {
                    QNBleLogger.logError(
                        *LogFormat.format(
                            "DataEventReceiver",
                            "获取存储数据的当前设备和传递绑定的设备不同:$macAddress;mCurDevice:$curDevice"
                        )
                    )
                    return
                }
                // An absent or empty list also returns without any callback.
                if (datas == null || datas.isEmpty()) {
                    return
                }


                // The compatibility pass runs only when the device's modeId is one of the three
                // listed ids and the first record's dataType is 12, 13 or 30; the first record's
                // type stands for the whole batch. Any exception is logged, and processing
                // continues with the list as it stands, possibly partly filtered.
                try {
                    val modeId = curDevice.modeId
                    val datatype = datas[0].dataType
                    val id = ArrayList<String>()
                    id.add("04E4")
                    id.add("04B9")
                    id.add("0509")

                    val localDataType = ArrayList<Int>()
                    localDataType.add(12)
                    localDataType.add(13)
                    localDataType.add(30)
                    if (id.contains(modeId) && localDataType.contains(datatype)) {
                        // Each adjacent pair must be strictly descending, so equal times count as
                        // out of order. Example: times 300, 200, 100 pass; 300, 300, 100 fails at
                        // i = 1. The return leaves onReceive entirely, so no stored data is
                        // delivered at all.
                        var unDisorder = true
                        //存储数据须按测量时间从新到旧排列，否则不处理这批数据
                        var i = 0
                        while (i < datas.size) {
                            if (i - 1 >= 0) {
                                unDisorder = datas[i - 1].scaleData
                                    .measureTime.time > datas[i]
                                    .scaleData
                                    .measureTime.time
                            }
                            if (!unDisorder) {
                                return
                            }
                            ++i
                        }
                        val curTime = System.currentTimeMillis()
                        //过滤掉测量时间在20天前的数据
                        val removeFlag = 20 * 24 * 3600 * 1000L
                        // Removal through the iterator edits datas in place. If every record is
                        // too old the list ends empty, and the listener still receives an empty
                        // batch.
                        val iterator = datas.iterator()
                        while (iterator.hasNext()) {
                            val bean = iterator.next()
                            // The test is strictly greater, so a record exactly 20 days old is
                            // kept, while one 21 days old (1,814,400,000 ms behind curTime) is
                            // removed.
                            if (curTime - bean.scaleData.measureTime.time > removeFlag) {
                                iterator.remove()
                            }
                        }
                    }
                } catch (e: Exception) {
                    QNBleLogger.logError(*LogFormat.format("DataEventReceiver", "兼容处理出错: $e"))
                }

                val scaleDatas =
                    CopyOnWriteArrayList<ScaleMeasuredBean>()
                scaleDatas.addAll(datas)
                val storeDatas =
                    CopyOnWriteArrayList<QNScaleStoreData>()
                // Null beans and beans without scaleData yield no entry, so storeDatas can be
                // shorter than the input.
                for (data in scaleDatas) {
                    if (data != null && data.scaleData != null) {
                        // The scale's own BMI is captured before any copy is made, so the
                        // height-scale branch below can write it back onto mLoseWeightData.
                        val bmiScale = data.scaleData.bmi
                        val storeData = QNScaleStoreData()
                        // Only protocol types 1 and 2 look at the embedded user. Index 0 and the
                        // top index are excluded: 255 for type 1 and 240 for type 2. Example: type
                        // 2 with index 240 is skipped, while type 2 with index 3 builds a QNUser
                        // and sets eightData to true. Other protocol types leave eightData
                        // untouched.
                        if (data.protocolType == 1 || data.protocolType == 2) {
                            var maxUserIndex = 255
                            if (data.protocolType == 2) maxUserIndex = 240
                            val user = data.user
                            if (user.index > 0) {
                                //部分秤的最大用户ID不是255
                                if (user.index != maxUserIndex) {
                                    val u = QNUser()
                                    // Gender 1 maps to "male" and every other value to "female";
                                    // shape and goal are fixed to their NONE constants.
                                    val sex = if (user.gender == 1) "male" else "female"
                                    val flag = UserShape.SHAPE_NONE
                                    val goal = UserGoal.GOAL_NONE
                                    var indicateConfig: QNIndicateConfig? = null
                                    // Indicator flags are copied field by field only when the
                                    // record's user carries a config; otherwise null is passed as
                                    // the config.
                                    if (user.indicateConfig != null) {
                                        indicateConfig = QNIndicateConfig()
                                        indicateConfig.showUserName = user.indicateConfig.showUserName
                                        indicateConfig.showBmi = user.indicateConfig.showBmi
                                        indicateConfig.showBone =
                                            user.indicateConfig.showBone
                                        indicateConfig.showFat =
                                            user.indicateConfig.showFat
                                        indicateConfig.showMuscle =
                                            user.indicateConfig.showMuscle
                                        indicateConfig.showWater =
                                            user.indicateConfig.showWater
                                        indicateConfig.showHeartRate =
                                            user.indicateConfig.showHeartRate
                                        indicateConfig.showWeight =
                                            user.indicateConfig.showWeight
                                        indicateConfig.showLeanBodyWeight =
                                            user.indicateConfig.showLeanBodyWeight
                                        indicateConfig.showVisceralFat =
                                            user.indicateConfig.showVisceralFat
                                    }
                                    u.setUserInfo(
                                        user.userId, user.height, sex, user.birthday,
                                        user.userMode, flag, goal,
                                        user.clothesWeight, user.index, user.secret, indicateConfig
                                    )
                                    if (storeData.eightData) {
                                        QNBleLogger.logError(*LogFormat.format("QNScaleStoreData", "完整的数据无需调用setUser"))
                                    }
                                    storeData.eightData = true
                                }
                            }
                        }
                        val mLoseWeightData: BleScaleData
                        // minWeight 1 selects a weight-only record: a fresh BleScaleData receives
                        // just weight, measure time, mac, method and bmi, and every other field
                        // keeps the new object's values. Otherwise data.scaleData is used
                        // directly, so later writes such as the bmi assignment change the bean
                        // itself.
                        if (curDevice.minWeight == 1) {
                            mLoseWeightData = BleScaleData()
                            mLoseWeightData.setWeight(data.scaleData.weight)
                            mLoseWeightData.setMeasureTime(data.scaleData.measureTime)
                            mLoseWeightData.setMac(data.scaleData.mac)
                            mLoseWeightData.setMethod(data.scaleData.method)
                            mLoseWeightData.setBmi(data.scaleData.bmi)
                            QNBleLogger.logInfo(
                                *LogFormat.format(
                                    "DataEventReceiver",
                                    "体重秤，存储其他指标均为0"
                                )
                            )
                        } else {
                            mLoseWeightData = data.scaleData
                        }
                        // 身高秤存储数据使用秤端bmi
                        when (curDevice.maxWeight) {
                            // Only maxWeight 138, 139 and 144 take this branch; any other value
                            // leaves bmi as it is.
                            138, 139, 144 -> {
                                mLoseWeightData.bmi = bmiScale
                                QNBleLogger.logInfo(
                                    *LogFormat.format(
                                        "DataEventReceiver",
                                        "身高秤存储数据 秤端bmi $bmiScale"
                                    )
                                )
                            }
                        }


                        // heightMode takes resistance50 and modelType takes resistance500, and
                        // each falls back to its true-resistance counterpart when it is 0.
                        // Example: resistance50 = 0 and trueResistance50 = 480 give heightMode
                        // 480.
                        storeData.heightMode = mLoseWeightData.resistance50
                        storeData.modelType = mLoseWeightData.resistance500
                        if (storeData.heightMode == 0) {
                            storeData.heightMode = mLoseWeightData.trueResistance50
                        }
                        if (storeData.modelType == 0) {
                            storeData.modelType = mLoseWeightData.trueResistance500
                        }
                        storeData.measureTime = mLoseWeightData.measureTime

                        // Weight must be in storeData before the encryption step below, which
                        // reads storeData.weight.
                        storeData.weight = mLoseWeightData.weight
                        storeData.mac = curDevice.mac
                        // Here method holds the heart rate, resistance50 holds the height and
                        // resistance500 holds resistanceLH20; eFlag and the JSON below read the
                        // fields with these meanings.
                        storeData.method = mLoseWeightData.heartRate
                        storeData.resistance50 = mLoseWeightData.height
                        // category is 0 when the device reports hasUnitChange and 1 otherwise;
                        // userScaleFlag is 1 only for screenBrightness 140.
                        storeData.category = if (curDevice.hasUnitChange) 0 else 1
                        storeData.userScaleFlag = if (curDevice.screenBrightness == 140) 1 else 0

                        storeData.resistance500 = mLoseWeightData.resistanceLH20
                        // When encryptResFlag is 1, both chosen resistances are replaced by
                        // calcEncryptPublicResistance(weight, value), computed on a throwaway
                        // BleScaleData. This runs after the zero fallback, so the fallback value
                        // is the one converted, and the JSON records the converted values.
                        if (DeviceTypeResolver.encryptResFlag == 1) {
                            val temp = BleScaleData()
                            storeData.heightMode = temp.calcEncryptPublicResistance(
                                storeData.weight,
                                storeData.heightMode
                            )
                            storeData.modelType = temp.calcEncryptPublicResistance(
                                storeData.weight,
                                storeData.modelType
                            )
                        }
                        val weightUnit = storeData.weight
                        val mTime = storeData.measureTime
                        val mac = storeData.mac
                        val resistance50 = storeData.heightMode
                        val resistance500 = storeData.modelType
                        val method = storeData.method
                        val modeId = curDevice.modeId
                        // eFlag is 1 exactly when resistanceLH20, held in storeData.resistance500,
                        // is positive. It is written to the JSON and also gates the ten segment
                        // resistances below.
                        val eFlag = if (storeData.resistance500 > 0.0) 1 else 0
                        val userScaleFlag = storeData.userScaleFlag
                        val resistance_ = storeData.resistance50
                        // Dates are formatted with the default locale and time zone; a new
                        // formatter is created for each record.
                        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        try {
                            val jsonObject = JSONObject()
                            jsonObject.put("weight", weightUnit)
                            jsonObject.put("measure_time", df.format(mTime))
                            jsonObject.put("mac", mac)
                            // JSON keys follow what the store fields hold rather than their names:
                            // resistance_50 gets heightMode, heart_rate gets method, and stature
                            // gets storeData.resistance50.
                            jsonObject.put("resistance_50", resistance50)
                            jsonObject.put("resistance_500", resistance500)
                            jsonObject.put("heart_rate", method)
                            jsonObject.put("model_id", modeId)
                            jsonObject.put("eight_flag", eFlag)
                            jsonObject.put("platform", 2)
                            jsonObject.put("sdk_version", "2.21.3")
                            jsonObject.put("category", storeData.category)
                            jsonObject.put("user_scale_flag", userScaleFlag)
                            jsonObject.put("stature", resistance_)
                            // bmi is sent only when a positive height is present.
                            if (mLoseWeightData.height > 0.0) {
                                jsonObject.put("bmi", mLoseWeightData.bmi)
                            }
                            if (eFlag != 0) {
                                jsonObject.put("res20_left_arm", mLoseWeightData.resistanceLH20)
                                jsonObject.put("res20_left_leg", mLoseWeightData.resistanceLF20)
                                jsonObject.put("res20_right_arm", mLoseWeightData.resistanceRH20)
                                jsonObject.put("res20_right_leg", mLoseWeightData.resistanceRF20)
                                jsonObject.put("res20_trunk", mLoseWeightData.resistanceT20)
                                jsonObject.put("res100_left_arm", mLoseWeightData.resistanceLH100)
                                jsonObject.put("res100_left_leg", mLoseWeightData.resistanceLF100)
                                jsonObject.put("res100_right_arm", mLoseWeightData.resistanceRH100)
                                jsonObject.put("res100_right_leg", mLoseWeightData.resistanceRF100)
                                jsonObject.put("res100_trunk", mLoseWeightData.resistanceT100)
                            }
                            // The JSON text is passed to YLPacker.a once per record, before the
                            // record joins the batch.
                            YLPacker.a(jsonObject.toString())
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        storeDatas.add(storeData)
                    }
                }
                // One callback carries the whole converted batch; the info log after it runs even
                // when no listener is set.
                measureWeightHolder?.onGetStoredScale(curDevice, storeDatas)
                QNBleLogger.logInfo(*LogFormat.format("DataEventReceiver", "获取到存储数据"))
            }
            "com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT" -> {
                intent.getDoubleExtra("com.dravanex.scale.constant.EXTRA_WEIGHT", 0.0)
                val macAddress = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS")
                // The weight extra is read, but only a log line results, and only when a listener
                // is set and the address is bound; nothing is forwarded.
                measureWeightHolder?.apply {
                    if (macAddress != null && deviceMap[macAddress] != null) {
                        Logger.logWithTag(
                            "onGetUnsteadyWeight: " + deviceMap[macAddress],
                            "bluetoothDebug"
                        )
                    }
                }
            }
            "com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA" -> {
                val data: ScaleMeasuredBean? =
                    intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_MEASURED_DATA")
                val macAdress = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS")
                // A missing bean, missing scaleData or missing address ends onReceive silently; an
                // address that is not bound is logged and then ends it.
                if (data?.scaleData == null || macAdress == null) {
                    return
                }
                if (deviceMap[macAdress] == null) {

                    QNBleLogger.logError(
                        *LogFormat.format(
                            "DataEventReceiver",
                            "获取数据的当前设备和传递绑定的设备不同:$macAdress;mCurDevice:${deviceMap[macAdress]}"
                        )
                    )
                    return
                }
                // minWeight 1 strips the record to weight-only fields, as in the stored branch,
                // and reuses the same log wording.
                var bleScaleData = if (deviceMap[macAdress]!!.minWeight == 1) {
                    BleScaleData().apply {
                        setWeight(data.scaleData.weight)
                        measureTime = data.scaleData.measureTime
                        mac = data.scaleData.mac
                        setMethod(data.scaleData.method)
                        bmi = data.scaleData.bmi
                    }.also {
                        QNBleLogger.logInfo(
                            *LogFormat.format(
                                "DataEventReceiver",
                                "体重秤，存储其他指标均为0"
                            )
                        )
                    }
                } else {
                    // isForMethod becomes false only when followMethodFlag is 1 and the user's
                    // selfhood is above 0. An exception here is swallowed, leaving it true.
                    var isForMethod = true
                    try {
                        if (user != null && DeviceTypeResolver.followMethodFlag == 1) {
                            if (user!!.selfhood > 0) {
                                isForMethod = false
                            }
                        }
                    } catch (e: Exception) {
                    }

                    // minWeight 8 sets method 8 and minWeight 12 sets method 1, then
                    // data.recalculate() runs. These changes act on data.scaleData, which is
                    // returned as the record; for other minWeight values it is returned unchanged.
                    if (isForMethod && (deviceMap[macAdress]!!.minWeight == 8 || deviceMap[macAdress]!!.minWeight == 12)) {
                        if (deviceMap[macAdress]!!.minWeight == 8) {
                            data.scaleData.setMethod(8)
                        } else {
                            data.scaleData.setMethod(1)
                        }
                        data.recalculate()
                    }
                    data.scaleData
                }


                // 处理数据
                val mScaleData = QNScaleData()
                // convertData receives the bound device, the record chosen above and the current
                // user; legacyFlag then carries the bean's protocol type.
                mScaleData.convertData(
                    deviceMap[macAdress],
                    bleScaleData,
                    user
                )
                mScaleData.legacyFlag = data.protocolType
                QNBleLogger.logInfo(
                    *LogFormat.format(
                        "DataEventReceiver",
                        "获取到实时数据"
                    )
                )

                val currentMeasureDevice = deviceMap[macAdress]
                // The address was already checked non-null above, so the callback depends only on
                // a listener being set and the device still being in deviceMap.
                measureWeightHolder?.apply {
                    if (macAdress != null && deviceMap[macAdress] != null) {

                        QNBleLogger.logInfo(
                            *LogFormat.format(
                                "DataEventReceiver",
                                "准备发送数据 mac: " + macAdress
                            )
                        )

                        this.onGetScaleData(currentMeasureDevice, mScaleData)
                    }
                }
                // Runs after the callback and logs every item except the two resistance entries,
                // which are skipped by exact name match.
                for (item in mScaleData.items) {
                    if (item.name == "resistance 50khz" || item.name == "resistance 500khz") continue
                    QNBleLogger.logInfo(
                        *LogFormat.format(
                            "DataEventReceiver",
                            "获取到测量完成数据 " + item.name.toString() + "  " + item.value
                        )
                    )
                }
            }
            "com.dravanex.ble.BROADCAST_CONNECTION_STATE" -> {
                // 连接状态
                val state = intent.getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 0)
                val macAddress = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS")
                // A missing state extra reads as 0, which matches no branch. Every listed state
                // forwards onScaleStateChange with only the bound device, since the state value is
                // not passed. Per the log texts: 5 starts measuring, 6 real-time weight, 7
                // bioimpedance, 8 heart rate, 9 measurement done, 20 Wi-Fi being set, 22/34 Wi-Fi
                // set and 21/35 Wi-Fi failed. Unlisted states are ignored without a log.
                when (state) {
                    5 -> {
                        measureWeightHolder?.apply {
                            if (macAddress != null && deviceMap[macAddress] != null) {
                                this.onScaleStateChange(deviceMap[macAddress])
                            }
                        }
                        QNBleLogger.logInfo(
                            *LogFormat.format(
                                "DataEventReceiver",
                                "蓝牙秤开始测量数据"
                            )
                        )
                    }
                    6 -> {
                        measureWeightHolder?.apply {
                            if (macAddress != null && deviceMap[macAddress] != null) {
                                this.onScaleStateChange(deviceMap[macAddress])
                            }
                        }
                        QNBleLogger.logInfo(
                            *LogFormat.format(
                                "DataEventReceiver",
                                "蓝牙秤正在测试实时体重"
                            )
                        )
                    }
                    7 -> {
                        measureWeightHolder?.apply {
                            if (macAddress != null && deviceMap[macAddress] != null) {
                                this.onScaleStateChange(deviceMap[macAddress])
                            }
                        }
                        QNBleLogger.logInfo(
                            *LogFormat.format(
                                "DataEventReceiver",
                                "蓝牙秤正在测试生物阻抗"
                            )
                        )
                    }
                    8 -> {
                        measureWeightHolder?.apply {
                            if (macAddress != null && deviceMap[macAddress] != null) {
                                this.onScaleStateChange(deviceMap[macAddress])
                            }
                        }
                        QNBleLogger.logInfo(
                            *LogFormat.format(
                                "DataEventReceiver",
                                "蓝牙秤正在测试心率"
                            )
                        )
                    }
                    9 -> {
                        measureWeightHolder?.apply {
                            if (macAddress != null && deviceMap[macAddress] != null) {
                                this.onScaleStateChange(deviceMap[macAddress])
                            }
                        }
                        QNBleLogger.logInfo(
                            *LogFormat.format(
                                "DataEventReceiver",
                                "蓝牙秤测量完成"
                            )
                        )
                    }
                    // Two state values share each Wi-Fi outcome, so 22 and 34 give the same
                    // callback and log, as do 21 and 35 below.
                    22, 34 -> {
                        measureWeightHolder?.apply {
                            if (macAddress != null && deviceMap[macAddress] != null) {
                                this.onScaleStateChange(deviceMap[macAddress])
                            }
                        }
                        QNBleLogger.logInfo(
                            *LogFormat.format(
                                "DataEventReceiver",
                                "蓝牙秤设置WIFI成功"
                            )
                        )
                    }
                    21, 35 -> {
                        measureWeightHolder?.apply {
                            if (macAddress != null && deviceMap[macAddress] != null) {
                                this.onScaleStateChange(deviceMap[macAddress])
                            }
                        }
                        QNBleLogger.logInfo(
                            *LogFormat.format(
                                "DataEventReceiver",
                                "蓝牙秤设置WIFI失败"
                            )
                        )
                    }
                    20 -> {
                        measureWeightHolder?.apply {
                            if (macAddress != null && deviceMap[macAddress] != null) {
                                this.onScaleStateChange(deviceMap[macAddress])
                            }
                        }
                        QNBleLogger.logInfo(
                            *LogFormat.format(
                                "DataEventReceiver",
                                "蓝牙秤正在设置WIFI"
                            )
                        )
                    }
                }
            }
            "com.dravanex.heightscale.ACTION_MEASURE_HEIGHT_FAIL" -> {
              //身高秤测量失败
                val macAddress = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS")
                // A height failure reaches the listener through the same state-change callback,
                // carrying only the device; the failure is visible just in the log.
                measureWeightHolder?.apply {
                    if (macAddress != null && deviceMap[macAddress] != null) {
                        this.onScaleStateChange(deviceMap[macAddress])
                    }
                }
                QNBleLogger.logInfo(
                    *LogFormat.format(
                        "DataEventReceiver",
                        "身高一体机测量失败"
                    )
                )
            }
        }
    }

}
