/*
 * Decodes packets from a height-and-weight scale and drives this side of the exchange, choosing
 * each branch by the packet's first byte. handleNotification, which onCharacteristicReadData also
 * feeds, turns live readings into service-manager callbacks. It answers the session and capability
 * packets with configuration and a time sync, and it reassembles multi-packet extra info. Stored
 * records arrive two packets each and are collected in storedBeans until uploadStoredData hands
 * them on. A WiFi setup starts at packet 0x21: the network name, password, IP and MAC are cut into
 * chunks, and each device acknowledgement triggers the next count or chunk through sendWifiChunk
 * and sendExtraChunk, ending with the token. Progress and failures are reported through numbered
 * updateState calls, while the chunk indexes, retry counter and queues carry state between
 * packets.
 */
package com.dravanex.heightscale.decoder;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.heightscale.ble.HeightScaleBleServiceManager;
import com.dravanex.heightscale.constant.StorageMeaMode;
import com.dravanex.heightscale.constant.UserMode;
import com.dravanex.heightscale.constant.WorkMode;
import com.dravanex.heightscale.model.CompatHeightScaleConfigResult;
import com.dravanex.heightscale.model.HeightModeStatus;
import com.dravanex.heightscale.model.HeightScaleWiFIInfo;
import com.dravanex.qnble.constant.LengthEnum;
import com.dravanex.qnble.constant.WeightUnitEnum;
import com.dravanex.qnble.utils.QNBleLogger;
import com.dravanex.scale.config.RealScaleInfoManager;
import com.dravanex.scale.config.ScaleConfigManager;
import com.dravanex.scale.decoder.CmdBuilder;
import com.dravanex.scale.decoder.MeasureDecoder;
import com.dravanex.scale.measure.MeasurePresenter;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleConfig;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleInfo;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.dravanex.scale.utils.ConvertUtils;
import com.dravanex.utils.QNHeightScaleLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Relies on inherited members such as updateState, handler, state, bleScale, bleUser,
 * buildScaleData and buildMeasuredBean. Every incoming packet enters through handleNotification.
 */
public class HeightScaleCompatDecoderImpl extends MeasureDecoder implements HeightScaleDecoder {
    /**
     * Set by the first capability packet 0x16 that arrives while state is 1, so state 5 is
     * reported only once.
     */
    public boolean connectReported;
    /**
     * Capability flags read from byte 8 of packet 0x16. supportsSceneSwitch decides whether the
     * configured user mode is sent, and supportsCharge chooses between a delayed task and
     * onBatteryLevel(-1).
     */
    public boolean supportsSceneSwitch;
    public boolean supportsCharge;
    /**
     * Read from feature bits 3 and 4 of packet 0x16 and only logged in this class.
     */
    public boolean supportsScanGun;
    public boolean supportsUsb2Rs232;
    /**
     * Session byte taken from byte 2 of packet 0x12 and echoed in the result reply, the config
     * command, the time sync and the stored-data request. It stays 0 until 0x12 arrives.
     */
    public int sessionIndex;
    /**
     * Raw value times 0.1 from the latest live packet; the result built from that same packet
     * reuses it.
     */
    public double height;
    /**
     * Number of stored records announced by packet 0x16. The record whose index equals it triggers
     * the upload, and a value of zero skips the stored-data request in the 0x21 path.
     */
    public int storeCount;
    /**
     * Base64 text of the network name, split into packets by ConvertUtils.splitPackets. Its size
     * is sent in command 96.
     */
    public ArrayList<byte[]> ssidChunks;
    /**
     * Password bytes split the same way, or an empty list for an empty password, in which case
     * sendWifiChunk sends a single index-only command.
     */
    public ArrayList<byte[]> passwordChunks;
    /**
     * One-based number of the WiFi chunk sent last. The name and password phases share it, and the
     * 0x63 branch resets it to 0 between them.
     */
    public int ssidSendIndex;
    public ArrayList<byte[]> extraChunksA; // 第一段额外数据包（WiFi IP）
    public ArrayList<byte[]> extraChunksB; // 第二段额外数据包（MAC）
    /**
     * Token text, sent last, after both extra chunk lists.
     */
    public String wifiToken;
    /**
     * Makes onWifiConfigRequest fire only for the first 0x21 packet; later 0x21 packets only rerun
     * the delayed check.
     */
    public boolean wifiConfigStarted = false;
    /**
     * Ratio passed to calcWeight. It stays 100 until a 0x16 packet clears feature bit 0, which
     * sets it to 10.
     */
    public double weightRatio = 100.0;
    /**
     * Seconds since the epoch, as last sent in the time-sync command 32.
     */
    public long lastSyncTime = 0L;
    /**
     * Payloads of 0x24 packets in arrival order, cleared whenever a packet with index 1 arrives.
     */
    public final ConcurrentLinkedQueue<byte[]> extraPacketQueue = new ConcurrentLinkedQueue<byte[]>();
    /**
     * Decoded stored records waiting for uploadStoredData.
     */
    public final CopyOnWriteArrayList<ScaleMeasuredBean> storedBeans = new CopyOnWriteArrayList<ScaleMeasuredBean>();
    /**
     * Weight units reported in byte 5 of 0x16, stored as bit values 1, 2, 4 and 8. Every 0x16
     * packet appends again, but only contains() reads the list, so repeats don't change the chosen
     * unit.
     */
    public final ArrayList<Byte> weightUnits = new ArrayList<Byte>();
    /**
     * Length units from byte 6 of 0x16, stored as the same bit values.
     */
    public final ArrayList<Byte> lengthUnits = new ArrayList<Byte>();
    /**
     * Voice languages from bits 0 and 1 of byte 7, stored as 1 and 2.
     */
    public final ArrayList<Byte> voiceLanguages = new ArrayList<Byte>();
    /**
     * Raw 0x26 packets, paired two at a time into one stored record.
     */
    public final ConcurrentLinkedQueue<byte[]> storePacketQueue = new ConcurrentLinkedQueue<byte[]>();
    // 发送 wifi 名称区块个数，未收到确认时最多重发 retryCount 次
    public final Runnable sendChunkCountTask = new Runnable() {
        @Override
        public final void run() {
            // Trace with retryCount 3: the task sends and decrements to 2, 1 and 0, 400 ms apart.
            // The fourth run finds 0, restores 3 for the next attempt and reports state 21. An
            // acknowledgement 0x61 cancels the task before that.
            if (retryCount <= 0) {
                retryCount = 3;
                updateState(21);
                return;
            }
            // Restarts the chunk position so that name chunks are numbered from 1.
            ssidSendIndex = 0;
            byte[] bytes = CmdBuilder.buildCmd(96, ssidChunks.size());
            serviceManager.writeCmd(null, bytes);
            retryCount--;
            // Reposts itself; only the removeCallbacks call in the 0x61 branch ends the loop
            // early.
            handler.postDelayed(sendChunkCountTask, 400L);
        }
    };
    /**
     * Reports state 38 when run; a 0x7F packet removes it if it is still pending.
     */
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            updateState(38);
        }
    };
    /**
     * Sends left for sendChunkCountTask. It is reset to 3 by acknowledgement 0x61 or after the
     * last failed try.
     */
    public int retryCount = 3;
    public int extraSendIndex = 0; // 发送额外数据包的指针
    /**
     * Held with its own type so that height-scale callbacks such as onRealTimeHeight and
     * onStoredData can be called on it.
     */
    public final HeightScaleBleServiceManager serviceManager;
    /**
     * Built in the constructor; packet 0x16 sets its version.
     */
    public final ScaleInfo scaleInfo;

    public HeightScaleCompatDecoderImpl(final BleScale scale, final BleUser user, final HeightScaleBleServiceManager serviceManager) {
        super(scale, user, serviceManager);
        this.serviceManager = serviceManager;
        this.scaleInfo = new ScaleInfo();
        this.scaleInfo.model = scale.model;
        // The weight unit is copied only when a global config exists; otherwise scaleInfo keeps
        // its default.
        final BleScaleConfig config = ScaleConfigManager.getInstance().getConfig();
        if (config != null) {
            this.scaleInfo.weightUnit = config.weightUnit;
        }
    }

    @Override
    public final void doOnDestroy() {
        QNBleLogger.logError(QNHeightScaleLogger.withHeightScaleTag("HeightScaleCompatDecoderImpl doOnDestroy"));
        // Flushes the records collected so far, including a partial set when fewer than storeCount
        // have arrived.
        this.uploadStoredData();
    }

    @Override
    public final void handleNotification(final UUID uuid, final byte[] array) {
        // Null or empty packets are ignored. Every branch below switches on byte 0, and most check
        // a minimum length before reading further bytes.
        if (array == null || array.length == 0) {
            return;
        }
        switch (array[0]) {

            case (byte) 0x81: {
                // The error code is only logged; no state change follows.
                final byte errorCode = array[2];
                QNBleLogger.logError(QNHeightScaleLogger.withHeightScaleTag("error code " + errorCode));
                break;
            }

            case 0x11: {
                // 实时测量数据
                if (array.length < 17) {
                    // Bytes 3 to 16 are read below, so 17 bytes is the smallest usable packet.
                    break;
                }
                final int weightRaw = ConvertUtils.bytesToInt(array[3], array[4]);
                final double weight = MeasureDecoder.calcWeight(this.weightRatio, weightRaw);
                // Example: a raw value of 1755 gives 175.5.
                this.height = ConvertUtils.bytesToInt(array[5], array[6]) * 0.1;
                final int resistance = this.decodeResistance(array[7], array[8]);
                final int secondResistance = this.decodeResistance(array[9], array[10]);
                final int heartRate = array[11] & 0xFF;
                final double bmiRaw = ConvertUtils.bytesToInt(array[12], array[13]) * 0.1;
                String bmiText;
                if (bmiRaw == Double.NEGATIVE_INFINITY || bmiRaw == Double.POSITIVE_INFINITY) {
                    bmiText = "0";
                } else {
                    // Truncates toward zero at one decimal, so float noise such as
                    // 22.90000000000001 becomes 22.9 before it reaches the result.
                    bmiText = BigDecimal.valueOf(bmiRaw).setScale(1, RoundingMode.DOWN).toString();
                }
                final double bmi = Double.parseDouble(bmiText);
                final UserMode userMode = UserMode.createUserMode(array[15]);
                final WorkMode workMode = WorkMode.createWorkMode(array[16]);
                final HeightModeStatus status = new HeightModeStatus(userMode, workMode, null);
                // Packets of 20 bytes or more also carry the displayed units in bytes 17 and 18.
                if (array.length >= 20) {
                    final WeightUnitEnum weightUnit = WeightUnitEnum.createByByte(array[17]);
                    final LengthEnum lengthUnit = LengthEnum.createByByte(array[18]);
                    this.bleScale.weightUnit = weightUnit;
                    this.bleScale.lengthUnit = lengthUnit;
                }
                // Byte 14 gives the phase of the measurement, and each phase sets its own state
                // number.
                switch (array[14]) {
                    case 0:
                        this.updateState(6);
                        final long currentTimeMillis = System.currentTimeMillis();
                        this.serviceManager.onRealTimeWeight(weight, status);
                        break;
                    case 1:
                        this.serviceManager.onRealTimeHeight(this.height, status);
                        this.updateState(10);
                        break;
                    case 2:
                        this.updateState(7);
                        this.serviceManager.onSteadyWeight(weight, 0);
                        break;
                    case 3:
                        this.updateState(8);
                        break;
                    case 4:
                        // 回复已收到测量结果
                        this.serviceManager.writeCmd(uuid, CmdBuilder.buildResultReplyCmd(this.sessionIndex, 16));

                        // The acknowledgement above is written before the duplicate check, so a
                        // repeated result packet is still answered.
                        final BleScaleData data = this.buildScaleData(weight, Calendar.getInstance().getTime(), resistance, secondResistance, workMode == WorkMode.FAT);
                        data.setHeight(this.height);
                        // Height mode 2 marks the FAT work mode; any other mode gives 1.
                        data.setHeightMode((workMode == WorkMode.FAT) ? 2 : 1);
                        data.setHeartRate(heartRate);
                        // The bean gets a copy of the user fields rather than the shared bleUser
                        // object.
                        final BleUser user = new BleUser();
                        user.userId = this.bleUser.userId;
                        user.height = this.bleUser.height;
                        user.gender = this.bleUser.gender;
                        user.birthday = this.bleUser.birthday;
                        user.athleteType = this.bleUser.athleteType;
                        user.clothesWeight = this.bleUser.clothesWeight;
                        final ScaleMeasuredBean bean = MeasureDecoder.buildMeasuredBean(data, user);
                        // State 9 means a result was already reported, so a repeated result builds
                        // a bean but sends nothing.
                        if (this.state == 9) {
                            break;
                        }
                        // When height is 0 or less, control falls through into case 5, so only the
                        // status and state 11 are reported.
                        if (this.height > 0.0) {
                            this.updateState(9);
                            bean.heightModeStatus = status;
                            bean.scaleData.setBmi(bmi);
                            this.serviceManager.onMeasureResult(bean, this.bleScale);
                            break;
                        }
                    case 5:
                        this.serviceManager.onMeasureStatus(status);
                        this.updateState(11);
                        break;
                }
                break;
            }

            case 0x12: {
                if (array.length < 3) {
                    break;
                }
                // Later commands carry this value as their session byte.
                this.sessionIndex = (array[2] & 0xFF);
                final String[] split = this.bleScale.mac.split(":");
                final int lastMacPart = Integer.parseInt(split[5], 16);
                // Assumes a colon-separated MAC with at least six parts. Example: octets 0xC0 and
                // 0xF0 AND to 192, the shift gives 384 and OR 1 gives 385, and the byte cast with
                // the 0xFF mask keeps 129. The reply is command 21 with the session byte, 1 and
                // this flag.
                final int macFlag = (byte) ((Integer.parseInt(split[0], 16) & lastMacPart) << 1 | 1) & 0xFF;
                this.serviceManager.writeCmd(uuid, ConvertUtils.toCmdBytes(new Object[]{21, this.sessionIndex, 1, macFlag}));
                break;
            }

            case 0x16: {
                // 上报仪器能力：单位、语音播报、充电、使用场景切换、扫码枪、Usb2RS232、存储数据条数
                if (array.length < 11) {
                    break;
                }
                // Only the first capability packet that arrives in state 1 moves the state to 5.
                if (!this.connectReported && this.state == 1) {
                    this.connectReported = true;
                    this.updateState(5);
                }

                this.majorVersion = array[3];
                this.minorVersion = array[4];

                this.scaleInfo.version = this.majorVersion;

                RealScaleInfoManager.getInstance().getClass();

                // byte5: 支持的重量单位
                final int singleUnit = array[5];
                // Each set bit of byte 5 adds its bit value; for example, 0x05 adds 1 and 4.
                if ((singleUnit & 0x1) == 1) {
                    this.weightUnits.add((byte) 1);
                    QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("支持KG"));
                }
                if ((singleUnit >> 1 & 0x1) == 1) {
                    this.weightUnits.add((byte) 2);
                    QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("支持LB"));
                }
                if ((singleUnit >> 2 & 0x1) == 1) {
                    this.weightUnits.add((byte) 4);
                    QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("支持斤"));
                }
                if ((singleUnit >> 3 & 0x1) == 1) {
                    this.weightUnits.add((byte) 8);
                    QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("支持ST:LB"));
                }
                // byte6: 支持的长度单位
                final int singlePoint = array[6] & 0xFF;
                if ((singlePoint & 0x1) == 1) {
                    this.lengthUnits.add((byte) 1);
                    QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("支持CM"));
                }
                if ((singlePoint >> 1 & 0x1) == 1) {
                    this.lengthUnits.add((byte) 2);
                    QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("支持FT:IN"));
                }
                if ((singlePoint >> 2 & 0x1) == 1) {
                    this.lengthUnits.add((byte) 4);
                    QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("支持IN"));
                }
                if ((singlePoint >> 3 & 0x1) == 1) {
                    this.lengthUnits.add((byte) 8);
                    QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("支持FT"));
                }

                // byte7: 语音播报
                final int voiceFlags = array[7] & 0xFF;
                if ((voiceFlags & 0x1) == 1) {
                    this.voiceLanguages.add((byte) 1);
                    QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("支持中文语音播报"));
                }
                if ((voiceFlags >> 1 & 0x1) == 1) {
                    this.voiceLanguages.add((byte) 2);
                    QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("支持英文语音播报"));
                }

                // byte8: 功能位
                final int features = array[8] & 0xFF;
                // Feature bit 0 set keeps the ratio at 100, and bit 0 clear gives 10. Bits 1 to 5
                // become the flags below, with bit 5 stored on bleScale.
                this.weightRatio = ((features & 0x1) == 1) ? 100.0 : 10.0;
                this.supportsCharge = (features >> 1 & 0x1) == 1;
                this.supportsSceneSwitch = (features >> 2 & 0x1) == 1;
                this.supportsScanGun = (features >> 3 & 0x1) == 1;
                this.supportsUsb2Rs232 = (features >> 4 & 0x1) == 1;
                final boolean resistanceEncrypt = (features >> 5 & 0x1) == 1;
                this.bleScale.resistanceEncrypt = resistanceEncrypt;

                // These two bytes are read with the reversed helper, unlike the other two-byte
                // fields.
                this.storeCount = ConvertUtils.bytesToIntReversed(array[9], array[10]);

                QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("weightRatio " + this.weightRatio));
                QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("是否支持充电 " + this.supportsCharge));
                QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("是否支持APP切换使用场景 " + this.supportsSceneSwitch));
                QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("是否支持扫码枪 " + this.supportsScanGun));
                QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("是否支持Usb2RS232 " + this.supportsUsb2Rs232));
                QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag(velrato.android.common.data.db.QueryHelpers.concat("是否使用阻抗加密 ", resistanceEncrypt)));
                QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("storeCount " + this.storeCount));

                // Packets of at least 17 bytes also report the units currently shown, in bytes 14
                // and 15, and these overwrite any units set earlier.
                if (array.length >= 17) {
                    final WeightUnitEnum curWeightUnit = WeightUnitEnum.createByByte(array[14]);
                    final LengthEnum curLengthUnit = LengthEnum.createByByte(array[15]);
                    QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("curShowWeightUnit " + curWeightUnit));
                    QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("curShowLengthUnit " + curLengthUnit));
                    this.bleScale.weightUnit = curWeightUnit;
                    this.bleScale.lengthUnit = curLengthUnit;
                }

                final BleScaleConfig config = ScaleConfigManager.getInstance().getConfig();

                // Without a config, each choice below becomes -1 and the user mode becomes
                // NO_CHANGE.
                final int configWeightUnit = (config == null) ? -1 : config.weightUnit;
                final int configLengthUnit = (config == null) ? -1 : config.lengthUnit;
                final int configVoice = (config == null) ? -1 : config.voiceLanguage;
                final UserMode configUserMode = (config == null) ? UserMode.NO_CHANGE : config.userMode;

                final boolean supportsKg = this.weightUnits.contains((byte) 1);
                final boolean supportsLb = this.weightUnits.contains((byte) 2);
                final boolean supportsJin = this.weightUnits.contains((byte) 4);
                final boolean supportsStLb = this.weightUnits.contains((byte) 8);
                final boolean supportsSt = this.weightUnits.contains((byte) 16);
                byte weightUnit;
                // The first pass maps the configured unit to a request. Kg needs support; jin
                // falls back to kg; both st variants fall back to lb; any other value gives -1.
                switch (configWeightUnit) {
                    case 1:
                        if (supportsKg) {
                            weightUnit = 1;
                            break;
                        } else {
                            weightUnit = -1;
                            break;
                        }
                    case 2:
                        weightUnit = 2;
                        break;
                    case 4:
                        if (supportsJin) {
                            weightUnit = 4;
                            break;
                        } else {
                            weightUnit = 1;
                            break;
                        }
                    case 8:
                        if (supportsStLb) {
                            weightUnit = 8;
                            break;
                        } else {
                            weightUnit = 2;
                            break;
                        }
                    // The 16 case looks for bit value 16 and, when it is present, still requests
                    // 8.
                    case 16:
                        if (supportsSt) {
                            weightUnit = 8;
                            break;
                        } else {
                            weightUnit = 2;
                            break;
                        }
                    default:
                        weightUnit = -1;
                        break;
                }
                byte checkedWeightUnit;
                // The second pass re-checks kg and lb. Example: config 8 on a scale that reports
                // only kg gives 2 above, then lb is missing, so kg (1) is sent.
                switch (weightUnit) {
                    case 1:
                        if (!supportsKg) {
                            checkedWeightUnit = -1;
                            break;
                        } else {
                            checkedWeightUnit = 1;
                            break;
                        }
                    case 2:
                        if (!supportsLb) {
                            checkedWeightUnit = supportsKg ? (byte) 1 : (byte) -1;
                            break;
                        } else {
                            checkedWeightUnit = 2;
                            break;
                        }
                    default:
                        checkedWeightUnit = weightUnit;
                        break;
                }

                byte lengthUnit;
                // Length units pass through without a support check; values other than 1, 2, 4 or
                // 8 become -1.
                switch (configLengthUnit) {
                    case 1:
                        lengthUnit = 1;
                        break;
                    case 2:
                        lengthUnit = 2;
                        break;
                    default:
                        switch (configLengthUnit) {
                            case 4:
                                lengthUnit = 4;
                                break;
                            case 8:
                                lengthUnit = 8;
                                break;
                            default:
                                lengthUnit = -1;
                                break;
                        }
                        break;
                }

                final boolean supportsChinese = this.voiceLanguages.contains((byte) 1);
                final boolean supportsEnglish = this.voiceLanguages.contains((byte) 2);
                int voiceLanguage;
                // A voice language is requested only when byte 7 reported it; otherwise -1 is
                // sent.
                switch (configVoice) {
                    case 1:
                        if (supportsChinese) {
                            voiceLanguage = 1;
                            break;
                        } else {
                            voiceLanguage = -1;
                            break;
                        }
                    case 2:
                        if (supportsEnglish) {
                            voiceLanguage = 2;
                            break;
                        } else {
                            voiceLanguage = -1;
                            break;
                        }
                    default:
                        voiceLanguage = -1;
                        break;
                }

                // 切换使用场景
                UserMode userMode = UserMode.NO_CHANGE;
                // The configured mode is sent only when feature bit 2 allowed switching; otherwise
                // NO_CHANGE is sent.
                if (this.supportsSceneSwitch) {
                    switch (configUserMode) {
                        case FAMILY:
                            userMode = UserMode.FAMILY;
                            break;
                        case BUSINESS:
                            userMode = UserMode.BUSINESS;
                            break;
                        default:
                            break;
                    }
                }
                // Command 23 carries, in order: the session byte, weight unit, length unit, voice
                // language and user-mode code.
                this.serviceManager.writeCmd(uuid, ConvertUtils.toCmdBytes(new Object[]{23, this.sessionIndex, (byte) checkedWeightUnit, (byte) lengthUnit, (byte) voiceLanguage, userMode.getCode()}));
                this.serviceManager.onConfigSent(false);
                // With charging supported, a task runs 100 ms later; otherwise battery level -1 is
                // reported at once.
                if (this.supportsCharge) {
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            HeightScaleCompatDecoderImpl.this.serviceManager.getClass();
                        }
                    }, 100L);
                } else {
                    this.serviceManager.onBatteryLevel(-1);
                }
                break;
            }

            case 0x18: {
                // 配置结果，随后同步时间戳
                if (array.length < 7) {
                    break;
                }
                final CompatHeightScaleConfigResult result = new CompatHeightScaleConfigResult();
                // Each of bytes 3 to 6 equal to 1 marks that setting as applied.
                result.weightUnitResult = array[3] == 1;
                result.lengthUnitResult = array[4] == 1;
                result.voiceResult = array[5] == 1;
                result.userModeResult = array[6] == 1;
                final MeasurePresenter presenter = this.serviceManager.measurePresenter;
                // The broadcast is skipped when no presenter is attached; the time sync below is
                // scheduled either way.
                if (presenter != null) {
                    final BleScale scale = this.serviceManager.scale;
                    final Intent intent = new Intent("com.dravanex.heightscale.ACTION_COMPAT_CONFIG_RESULT");
                    intent.putExtra("com.dravanex.heightscale.EXTRA_COMPAT_CONFIG_RESULT", result);
                    intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", presenter.address);
                    intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE", scale);
                    LocalBroadcastManager.getInstance(presenter.context).sendBroadcast(intent);
                }

                this.handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // Example: 0x12345678 seconds goes out lowest byte first, as 0x78, 0x56,
                        // 0x34, 0x12, in command 32.
                        lastSyncTime = System.currentTimeMillis() / 1000L;
                        int[] timeArray = new int[4];

                        for (int i = 0; i < 4; i++) {
                            timeArray[i] = (int) (lastSyncTime >> i * 8) & 0xFF;
                        }

                        byte[] bytes = CmdBuilder.buildDataCmd(32, sessionIndex, timeArray);
                        serviceManager.writeCmd(uuid, bytes);
                    }
                }, 300L);
                break;
            }

            case 0x21: {
                // 配置 wifi 信息请求，没有 wifi 信息时请求存储数据
                if (!this.wifiConfigStarted) {
                    this.wifiConfigStarted = true;
                    this.serviceManager.onWifiConfigRequest();
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // Runs 300 ms later and reads whatever wifiInfo bleScale holds at that
                        // moment.
                        HeightScaleWiFIInfo wifiInfo = bleScale.wifiInfo;
                        if (null != wifiInfo) {
                            String ssid = wifiInfo.ssid;
                            if (null != ssid) {
                                String password = wifiInfo.password;

                                byte[] passwordArray;

                                // An empty password becomes zero bytes and, later, an index-only
                                // command.
                                if (TextUtils.isEmpty(password)) {
                                    passwordArray = new byte[0];
                                } else {
                                    passwordArray = ConvertUtils.stringToBytes(password);
                                }

                                // The name is Base64-encoded before it is split. The 32 limit
                                // below is checked on the original name's characters, and the 64
                                // limit on the password bytes.
                                byte[] ssidArray = ConvertUtils.stringToBytes(Base64.encodeToString(ssid.getBytes(), Base64.NO_WRAP));
                                // The checks run in order: a null name or one over 32 characters
                                // gives 201, a password over 64 bytes gives 202, an empty IP 26,
                                // an empty MAC 28 and an empty token 29.
                                if (wifiInfo.ssid.length() <= 32) {
                                    if (passwordArray.length <= 64) {
                                        String wifiIp = wifiInfo.wifiIp;
                                        if (!TextUtils.isEmpty(wifiIp)) {
                                            String macAddress = wifiInfo.macAddress;
                                            if (!TextUtils.isEmpty(macAddress)) {
                                                String token = wifiInfo.token;
                                                if (!TextUtils.isEmpty(token)) {
                                                    // 初始化分包
                                                    ArrayList<byte[]> ssidChunkList = ConvertUtils.splitPackets(ssidArray);
                                                    ArrayList<byte[]> passwordChunkList = (passwordArray.length > 0)
                                                            ? ConvertUtils.splitPackets(passwordArray)
                                                            : new ArrayList<>();

                                                    ssidChunks = ssidChunkList;
                                                    passwordChunks = passwordChunkList;
                                                    wifiToken = token;

                                                    byte[] ipArray = ConvertUtils.stringToBytes(wifiIp);
                                                    byte[] macArray = ConvertUtils.stringToBytes(macAddress);

                                                    ArrayList<byte[]> extraChunksAList = ConvertUtils.splitPackets(ipArray);
                                                    ArrayList<byte[]> extraChunksBList = ConvertUtils.splitPackets(macArray);
                                                    extraChunksA = extraChunksAList;
                                                    extraChunksB = extraChunksBList;
                                                    // Both extra lists share extraSendIndex, starting
                                                    // from 0.
                                                    extraSendIndex = 0;

                                                    updateState(20);
                                                    // State 20 is set, and the chunk-count loop starts
                                                    // right away.
                                                    handler.post(sendChunkCountTask);
                                                } else {
                                                    updateState(29);
                                                }
                                            } else {
                                                updateState(28);
                                            }
                                        } else {
                                            updateState(26);
                                        }
                                    } else {
                                        updateState(202);
                                    }
                                } else {
                                    updateState(201);
                                }
                            } else {
                                updateState(201);
                            }
                        } else {
                            // With no WiFi info at all, command 34 asks for stored records, but
                            // only if some were announced.
                            if (storeCount > 0) {
                                byte[] bytes = CmdBuilder.buildCmd(34, sessionIndex);
                                serviceManager.writeCmd(uuid, bytes);
                            }
                        }
                    }
                }, 300L);
                break;
            }

            case 0x24: {
                // 分包上报的额外信息，收齐后拼接为字符串
                if (array.length < 6) {
                    break;
                }
                // Byte 3 is the total count, and byte 4 is the one-based index of this packet.
                int packetCount = array[3] & 0xFF;
                int packetIndex = array[4] & 0xFF;
                // Index 1 starts a new message and discards leftovers from an incomplete one.
                if (packetIndex == 1) {
                    extraPacketQueue.clear();
                }

                // The payload runs from byte 5 up to, but not including, the last byte; a 6-byte
                // packet gives an empty payload.
                int len = array.length - 6;
                byte[] packetData = new byte[len];
                System.arraycopy(array, 5, packetData, 0, len);
                extraPacketQueue.offer(packetData);

                // Every packet is acknowledged with command 37, echoing byte 2 and the index,
                // before any further check.
                serviceManager.writeCmd(null, ConvertUtils.toCmdBytes(new Object[]{37, array[2], packetIndex}));

                // A zero count or index means there is no extra info. The payload queued above
                // stays until a packet with index 1 clears it.
                if (packetCount == 0 || packetIndex == 0) {
                    serviceManager.onExtraInfoEmpty();
                    return;
                }

                if (packetCount == packetIndex && packetCount != 0) {
                    StringBuilder fullExtra = new StringBuilder();

                    // Joins the parts only when the queue holds exactly count entries. For
                    // example, count 3 needs indices 1, 2 and 3 all received; otherwise the parts
                    // are dropped.
                    if (!extraPacketQueue.isEmpty() && extraPacketQueue.size() == packetCount) {
                        ArrayList<Byte> collected = new ArrayList<>();
                        for (int i = 0; i < packetCount; i++) {
                            byte[] packet = extraPacketQueue.poll();
                            for (byte b : packet) {
                                collected.add(b);
                            }
                        }
                        Byte[] dest = collected.toArray(new Byte[collected.size()]);
                        byte[] bytes1 = new byte[dest.length];
                        int i = 0;
                        for (Byte b : dest) {
                            bytes1[i++] = b;
                        }
                        String extraInfo = ConvertUtils.bytesToString(bytes1);
                        fullExtra.append(extraInfo);
                    } else {
                        extraPacketQueue.clear();
                    }

                    // Nothing is reported when the joined text is empty.
                    if (!TextUtils.isEmpty(fullExtra.toString())) {
                        this.serviceManager.onExtraInfo(fullExtra.toString());
                    }
                }
                break;
            }

            case 0x26: {
                // 存储数据，每条拆成 2 个包
                if (array.length < 6) {
                    return;
                }
                // Record index 0 is ignored.
                final int storeIndex = ConvertUtils.bytesToInt(array[3], array[4]);
                if (storeIndex == 0) {
                    return;
                }
                final int packetIndex = array[5] & 255;
                final ConcurrentLinkedQueue<byte[]> packets = this.storePacketQueue;
                packets.add(array);
                // Decoding waits for a packet with index 2 that arrives while exactly two packets
                // are queued. A queue holding more than two packets is cleared.
                if (packetIndex != 2 || packets.size() != 2) {
                    if (packets.size() > 2) {
                        QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("存储数据包数异常"));
                        packets.clear();
                    }
                    return;
                }
                // The queue is first-in first-out, so the first packet is the one that arrived
                // first, not necessarily the one with index 1.
                final byte[] firstPacket = packets.poll();
                final byte[] secondPacket = packets.poll();

                // The first packet must reach byte 18 and the second byte 10.
                if (null == firstPacket || null == secondPacket || firstPacket.length < 19 || secondPacket.length < 11) {
                    QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("存储数据长度异常"));
                    return;
                }

                // Bytes 6 to 9 hold seconds, lowest byte first, multiplied by 1000 to give
                // milliseconds.
                final long measureTime = ((firstPacket[9] << 24 & -16777216) + (firstPacket[8] << 16 & 16711680) + (firstPacket[7] << 8 & 65280) + (firstPacket[6] & 255)) * 1000L;
                final int weightRaw = ConvertUtils.bytesToInt(firstPacket[10], firstPacket[11]);
                final double weight = MeasureDecoder.calcWeight(this.weightRatio, weightRaw);
                final double storedHeight = ConvertUtils.bytesToInt(firstPacket[12], firstPacket[13]) * 0.1;
                final int resistance = this.decodeResistance(firstPacket[14], firstPacket[15]);
                final int secondResistance = this.decodeResistance(firstPacket[16], firstPacket[17]);
                final int heartRate = secondPacket[6] & 255;
                final double bmiRaw = ConvertUtils.bytesToInt(secondPacket[7], secondPacket[8]) * 0.1;
                String bmiText;
                if (bmiRaw == Double.NEGATIVE_INFINITY || bmiRaw == Double.POSITIVE_INFINITY) {
                    bmiText = "0";
                } else {
                    bmiText = BigDecimal.valueOf(bmiRaw).setScale(1, RoundingMode.DOWN).toString();
                }
                final double bmi = Double.parseDouble(bmiText);
                final BleScaleData data = this.buildScaleData(weight, new Date(measureTime), resistance, secondResistance, false);
                data.setHeight(storedHeight);
                // Byte 9 of the second packet is used directly as the height mode and also as the
                // stored measure mode.
                data.setHeightMode(secondPacket[9]);
                data.setHeartRate(heartRate);
                final ScaleMeasuredBean bean = MeasureDecoder.buildMeasuredBean(data, this.bleUser);
                bean.scaleData.setBmi(bmi);
                QNBleLogger.logDebug(QNHeightScaleLogger.withHeightScaleTag("存储数据bmi " + bmi));
                bean.heightModeStatus = new HeightModeStatus(null, null, StorageMeaMode.createStorageMeaMode(secondPacket[9]));
                this.storedBeans.add(bean);
                // The record whose index equals storeCount triggers the upload; if it never
                // arrives, the records wait for doOnDestroy.
                if (storeIndex == this.storeCount) {
                    this.uploadStoredData();
                    break;
                }
                break;
            }

            case 0x61:
                // 确认 wifi 名称区块个数
                retryCount = 3;
                // Any 0x61 stops the count resend loop, even one that is short or refused.
                handler.removeCallbacks(sendChunkCountTask);

                if (array.length < 3) {
                    break;
                }
                // A byte 2 other than 1 ends the setup with state 21; otherwise the first name
                // chunk is sent.
                if (array[2] != 1) {
                    updateState(21);
                    break;
                }
                sendWifiChunk(true);
                break;

            case 0x63:
                // wifi 名称区块发送完成后发送密码区块个数
                if (ssidChunks != null && ssidSendIndex != 0) {
                    // Each 0x63 acknowledges a name chunk. After the last one, the index resets
                    // and command 100 announces the password chunk count; before that, the next
                    // chunk is sent.
                    if (ssidSendIndex == ssidChunks.size()) {
                        if (passwordChunks != null) {
                            ssidSendIndex = 0;
                            serviceManager.writeCmd(uuid, CmdBuilder.buildCmd(100, passwordChunks.size()));
                        } else {
                            updateState(21);
                        }
                    } else {
                        sendWifiChunk(true);
                    }
                }
                break;

            case 0x65:
                // 确认 wifi 密码区块个数
                if (array.length < 3) {
                    break;
                }
                if (array[2] != 1) {
                    updateState(21);
                    break;
                }
                sendWifiChunk(false);
                break;

            case 0x67:
                // wifi 密码区块
                if (passwordChunks != null && ssidSendIndex != 0) {
                    // Continues while the index is below the count. Example with an empty
                    // password: the index-only send leaves the index at 1, and 1 <= 0 fails, so
                    // state 30 follows at once.
                    if (ssidSendIndex != passwordChunks.size() && ssidSendIndex <= passwordChunks.size()) {
                        sendWifiChunk(false);
                    } else {
                        updateState(30);
                        extraSendIndex = 0;
                    }
                }
                break;

            case 0x69:
                if (array.length < 3) {
                    break;
                }
                if (array[2] != 1) {
                    updateState(31);
                    break;
                }
                sendExtraChunk(0);
                break;

            case 0x6B:
                // After the last IP chunk, the index resets and command 110 announces the MAC
                // chunk count.
                if (extraChunksA != null && extraSendIndex != 0) {
                    if (extraSendIndex == extraChunksA.size()) {
                        extraSendIndex = 0;
                        serviceManager.writeCmd(uuid, CmdBuilder.buildCmd(110, extraChunksB.size()));
                    } else {
                        sendExtraChunk(0);
                    }
                }
                break;

            case 0x6F:
                if (array.length < 3) {
                    break;
                }
                if (array[2] != 1) {
                    updateState(31);
                    break;
                }
                sendExtraChunk(1);
                break;

            case 0x71:
                if (extraChunksB != null && extraSendIndex != 0) {
                    if (extraSendIndex == extraChunksB.size()) {
                        extraSendIndex = 0;
                        // After the last MAC chunk, the token string is converted to int values
                        // and sent.
                        serviceManager.writeCmd(uuid, CmdBuilder.buildTokenCmd(ConvertUtils.bytesToIntArray(ConvertUtils.stringToBytes(wifiToken))));
                    } else {
                        sendExtraChunk(1);
                    }
                }
                break;

            case 0x73:
                if (array.length < 3) {
                    break;
                }
                if (array[2] != 1) {
                    updateState(31);
                    break;
                }
                // Once the token is accepted, states 32 and 22 are reported in that order.
                updateState(32);
                updateState(22);
                break;

            case 0x74:
                if (array.length < 3) {
                    break;
                }
                if (array[2] != 1) {
                    updateState(21);
                    break;
                }

                // Command 117 with 1 is sent first. 100 ms later, command 104 announces the IP
                // chunk count and starts the extra-data phase.
                serviceManager.writeCmd(uuid, CmdBuilder.buildCmd(117, 1));
                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        byte[] bytes = CmdBuilder.buildCmd(104, extraChunksA.size());
                        serviceManager.writeCmd(uuid, bytes);
                    }
                }, 100L);
                break;

            case 0x77:
                // 配网结果
                if (array.length < 3) {
                    break;
                }
                // A byte 2 equal to 1 reports state 34; anything else reports 35.
                updateState(array[2] != 1 ? 35 : 34);
                break;

            case 0x7F:
                // Any 0x7F cancels a pending timeoutTask; only a byte 2 other than 1 reports 38.
                handler.removeCallbacks(this.timeoutTask);
                if (array.length < 3) {
                    break;
                }
                if (array[2] == 1) {
                    break;
                }
                updateState(38);
                break;

            default:
                break;
        }
    }

    @Override
    @RequiresApi(api = 18)
    public final void onCharacteristicReadData(final UUID uuid, final byte[] array) {
        // Read results go through the same decoding as notifications.
        if (array == null) {
            return;
        }
        this.handleNotification(uuid, array);
    }

    /**
     * Sends the next chunk of the IP list (type 0, command 106) or of the MAC list (any other
     * type, command 112), numbered from 1. It does nothing once extraSendIndex is past the last
     * chunk, and the acknowledgement branches decide when to call it again.
     */
    public final void sendExtraChunk(final int type) {
        final ArrayList<byte[]> chunks;
        final int cmdType;

        if (type == 0) {
            chunks = extraChunksA;
            cmdType = 106;
        } else {
            chunks = extraChunksB;
            cmdType = 112;
        }

        if (chunks == null || chunks.isEmpty()) {
            return;
        }

        if (extraSendIndex > chunks.size() - 1) {
            return;
        }

        byte[] byteArray = chunks.get(extraSendIndex);
        int[] intArray = ConvertUtils.bytesToIntArray(byteArray);
        extraSendIndex++;
        byte[] bytes = CmdBuilder.buildDataCmd(cmdType, extraSendIndex, intArray);
        serviceManager.writeCmd(null, bytes);
    }

    /**
     * Sends the next name chunk (command 98) or password chunk (command 102) with its one-based
     * index. For example, three chunks go out as indices 1, 2 and 3, and a fourth call returns
     * without writing. An empty list sends the command with only the index.
     */
    public final void sendWifiChunk(final boolean ssid) {
        final ArrayList<byte[]> chunks;
        final int cmdType;
        if (ssid) {
            chunks = ssidChunks;
            cmdType = 98;
        } else {
            chunks = passwordChunks;
            cmdType = 102;
        }

        if (null == chunks) {
            return;
        }
        byte[] wifiChunkCmd;
        if (chunks.isEmpty()) {
            // Each call on an empty list still increments the index, so repeated calls send 1, 2
            // and so on.
            wifiChunkCmd = CmdBuilder.buildCmd(cmdType, ++ssidSendIndex);
        } else {
            if (ssidSendIndex > chunks.size() - 1) {
                return;
            }

            byte[] byteArray = chunks.get(ssidSendIndex);
            int[] intArray = ConvertUtils.bytesToIntArray(byteArray);
            wifiChunkCmd = CmdBuilder.buildDataCmd(cmdType, ++ssidSendIndex, intArray);
        }
        serviceManager.writeCmd(null, wifiChunkCmd);
    }

    /**
     * Copies the pending records into a new list and clears storedBeans before calling
     * onStoredData, so records added afterwards do not change the list the listener received.
     */
    public final void uploadStoredData() {
        if (this.storedBeans.size() > 0) {
            QNBleLogger.logError(QNHeightScaleLogger.withHeightScaleTag("待发送的存储数据 " + this.storedBeans.size() + "条"));
            final ArrayList list = new ArrayList<>();
            list.addAll(this.storedBeans);
            this.storedBeans.clear();
            this.serviceManager.onStoredData(list);
        } else {
            QNBleLogger.logError(QNHeightScaleLogger.withHeightScaleTag("没有待发送的存储数据"));
        }
    }
}
