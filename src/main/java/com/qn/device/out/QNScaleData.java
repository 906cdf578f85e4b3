/*
 * Turns one decoded scale reading into the measurement object handed to callers, holding weight,
 * height, resistance values, a list of indicator items and a packed JSON payload. convertData does
 * the work in one pass. It copies the user and may recompute indices from the profile height. It
 * then derives the resistance fields and picks items from the model's index bits, the
 * eight-electrode flag and the model's added-index flag. Finally it packs a JSON summary into
 * payload. The Parcelable part carries only the user, time, payload and scalar fields, so items,
 * device and originResistances do not cross a parcel.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravanex.qnble.utils.QNBleLogger;
import com.dravanex.scale.model.BleScaleData;
import com.qn.device.bean.FileData;
import com.qn.device.constant.HeightDecision;
import com.yl.pack.YLPacker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.nit.DeviceTypeResolver;
import sdk.internal.core.util.ItemBuilder;
import sdk.nit.LogFormat;

/**
 * 秤发送的数据
 *
 */
public class QNScaleData implements Parcelable {
    // 当前测量时间
    public Date measureTime;
    // 用户信息，通过哪个用户，使用那个用户id来生成对应的体脂数据
    public QNUser user;
    // 测量的秤信息
    public QNBleDevice device;
    // 测量的数据payload
    public String payload;
    // 测量的身高
    public double stature;
    // 身高的模式
    public int heightMode;
    // 当前体重
    public double weight;
    // 体脂数据列表
    public ArrayList<QNScaleItemData> items;
    // 原始电阻String
    public String originResistances;
    // 加密后的 resistance50
    public int resistance50;
    // 加密后的 resistance500
    public int resistance500;
    /**
     * convertData never assigns this field; it is only written to and read back from the parcel,
     * so it stays 0 unless set elsewhere.
     */
    @Deprecated
    public int legacyFlag;

    /**
     * Sets items and originResistances so that convertData can call items.clear() and
     * TextUtils.isEmpty on them without a null check.
     */
    public QNScaleData() {
        items = new ArrayList<>();
        originResistances = "";
    }

    // 供 CREATOR 使用，不初始化字段
    public QNScaleData(int unused) {
    }

    /**
     * 解析BledeviceData为 QNshcemeData
     *
     * @param qnBleDevice 测量的设备
     * @param qnBleData   测量的数据
     * @param user        使用了那个用户的id
     */
    public final void convertData(QNBleDevice qnBleDevice, BleScaleData qnBleData, QNUser user) {
        // Works on a clone, so setting measureMethod leaves the caller's user untouched; a null
        // user throws NullPointerException here.
        this.user = user.clone();
        this.user.measureMethod = qnBleData.getMethod();
        // 判断是否需要进行身高的转换
        boolean hasHeight = qnBleData.getHeight() > 0.0;
        // A height of 0 or below means the reading has no height, so the recompute step and the
        // "bmi" JSON key are both skipped.
        if (hasHeight) {
            QNBleLogger.logDebug(LogFormat.format("身高秤数据 convertData user: " + user));
            HeightDecision heightDecision = user.heightDecision;
            QNBleLogger.logDebug(LogFormat.format("身高秤数据 convertData heightDecision: " + heightDecision));
            QNBleLogger.logDebug(LogFormat.format("身高秤数据 测量数据 height: " + qnBleData.getHeight()));
            QNBleLogger.logDebug(LogFormat.format("身高秤数据 测量数据 bodyFat: " + qnBleData.getBodyfat()));
            // Recomputes only when the profile height is the deciding source and body fat is
            // already above 0; with body fat 0 or any other decision, the measured indices pass
            // through unchanged.
            if (heightDecision == HeightDecision.UserInfoHeight && qnBleData.getBodyfat() > 0.0) {
                QNBleLogger.logDebug(LogFormat.format("身高秤数据 需要重算指标"));
                // 按用户资料重算指标，保留测得的身高与BMI
                double height = qnBleData.getHeight();
                double bmi = qnBleData.getBmi();
                qnBleData.initHeightScale(qnBleData.getMethod(), user.getBleUser(user, false), user.height);
                qnBleData.setHeight(height);
                qnBleData.setBmi(bmi);
            } else {
                QNBleLogger.logDebug(LogFormat.format("身高秤数据 不需要重算指标"));
            }
        }
        // These reads come after the possible recompute, so stature is always the measured height,
        // which was put back just above.
        this.measureTime = qnBleData.getMeasureTime();
        this.device = qnBleDevice;
        this.stature = qnBleData.getHeight();
        this.heightMode = qnBleData.getHeightMode();
        this.weight = qnBleData.getWeight();
        // encryptResistance returns its two results as one "r50,r500" string; for example
        // "512,498" sets resistance50 to 512 and resistance500 to 498.
        String resisString = qnBleData.encryptResistance(qnBleData.getWeight(), qnBleData.getResistance50(), qnBleData.getResistance500());
        String[] arr = resisString.split(",");
        // Any other part count leaves both fields at their earlier values, which are 0 on a new
        // object; a part that is not an integer makes Integer.valueOf throw NumberFormatException
        // out of this method.
        if (arr.length == 2) {
            this.resistance50 = Integer.valueOf(arr[0]);
            this.resistance500 = Integer.valueOf(arr[1]);
        }
        // When encryptResFlag is 1, the values from encryptResistance are overwritten by
        // calcEncryptPublicResistance, computed from this.weight assigned above.
        if (DeviceTypeResolver.encryptResFlag == 1) {
            // 计算方案
            BleScaleData bleScaleData = new BleScaleData();
            resistance50 = bleScaleData.calcEncryptPublicResistance(weight, qnBleData.getResistance50());
            resistance500 = bleScaleData.calcEncryptPublicResistance(weight, qnBleData.getResistance500());
        }
        // Clearing first lets convertData be called again on the same object without duplicating
        // items. Example: a reading that is not eight-electrode, with heart rate -1, on a model
        // with only bits 3 and 7 set and addedIndexFlag 0, ends with four items: weight, BMI, body
        // fat rate and muscle rate.
        items.clear();

        // 体重
        QNScaleItemData weightItem = new QNScaleItemData();
        weightItem.name = "weight";
        weightItem.type = 1;
        weightItem.value = qnBleData.getWeight();
        weightItem.flag = 0;
        items.add(weightItem);

        // BMI
        QNScaleItemData bmiItem = new QNScaleItemData();
        bmiItem.name = "BMI";
        bmiItem.type = 2;
        bmiItem.value = qnBleData.getBmi();
        bmiItem.flag = 0;
        items.add(bmiItem);

        // Without a device, a default model with id "0000" is used so that the isBitSet checks
        // below still have flags to read.
        FileData.ModelsBean modelsBean;
        if (qnBleDevice == null) {
            modelsBean = new FileData.ModelsBean();
            modelsBean.bodyIndexFlag = DeviceTypeResolver.defaultIndexFlag;
            modelsBean.method = DeviceTypeResolver.defaultMethod;
            modelsBean.internalModel = "0000";
            modelsBean.model = DeviceTypeResolver.defaultModel;
            modelsBean.addedIndexFlag = DeviceTypeResolver.defaultAddedFlag;
            QNBleLogger.logError(LogFormat.format("QNScaleData", "构建测量数据时，当前设备为null"));
        } else {
            modelsBean = DeviceTypeResolver.findModel(qnBleDevice.modeId);
        }
        // Each bit from 3 to 15 adds at most one item whose type equals the bit number, in
        // ascending order; flag is 1 only for types 5, 9, 10, 14 and 16 and 0 for the rest.
        if (modelsBean.isBitSet(3)) {
            // 体脂
            QNScaleItemData fatItem = new QNScaleItemData();
            fatItem.name = "body fat rate";
            fatItem.type = 3;
            fatItem.value = qnBleData.getBodyfat();
            fatItem.flag = 0;
            items.add(fatItem);
        }
        if (modelsBean.isBitSet(4)) {
            // 皮下脂肪
            QNScaleItemData subcutaneousFatItem = new QNScaleItemData();
            subcutaneousFatItem.name = "subcutaneous fat";
            subcutaneousFatItem.type = 4;
            subcutaneousFatItem.value = qnBleData.getSubfat();
            subcutaneousFatItem.flag = 0;
            items.add(subcutaneousFatItem);
        }
        if (modelsBean.isBitSet(5)) {
            // 内脏脂肪等级
            QNScaleItemData vfatItem = new QNScaleItemData();
            vfatItem.name = "visceral fat";
            vfatItem.type = 5;
            vfatItem.value = qnBleData.getVisfat();
            vfatItem.flag = 1;
            items.add(vfatItem);
        }
        if (modelsBean.isBitSet(6)) {
            // 水分
            QNScaleItemData waterItem = new QNScaleItemData();
            waterItem.name = "body water rate";
            waterItem.type = 6;
            waterItem.value = qnBleData.getWater();
            waterItem.flag = 0;
            items.add(waterItem);
        }
        if (modelsBean.isBitSet(7)) {
            // 肌肉
            QNScaleItemData muscleItem = new QNScaleItemData();
            muscleItem.name = "muscle rate";
            muscleItem.type = 7;
            muscleItem.value = qnBleData.getMuscle();
            muscleItem.flag = 0;
            items.add(muscleItem);
        }
        if (modelsBean.isBitSet(8)) {
            // 骨量
            QNScaleItemData boneItem = new QNScaleItemData();
            boneItem.name = "bone mass";
            boneItem.type = 8;
            boneItem.value = qnBleData.getBone();
            boneItem.flag = 0;
            items.add(boneItem);
        }
        if (modelsBean.isBitSet(9)) {
            // 基础代谢
            QNScaleItemData bmrItem = new QNScaleItemData();
            bmrItem.name = "BMR";
            bmrItem.type = 9;
            bmrItem.value = qnBleData.getBmr();
            bmrItem.flag = 1;
            items.add(bmrItem);
        }
        if (modelsBean.isBitSet(10)) {
            // 体型
            QNScaleItemData bodyItem = new QNScaleItemData();
            bodyItem.name = "body type";
            bodyItem.type = 10;
            bodyItem.value = qnBleData.getBodyShape();
            bodyItem.flag = 1;
            items.add(bodyItem);
        }
        if (modelsBean.isBitSet(11)) {
            // 蛋白质
            QNScaleItemData proteinItem = new QNScaleItemData();
            proteinItem.name = "protein";
            proteinItem.type = 11;
            proteinItem.value = qnBleData.getProtein();
            proteinItem.flag = 0;
            items.add(proteinItem);
        }
        if (modelsBean.isBitSet(12)) {
            // 去脂体重
            QNScaleItemData lbmItem = new QNScaleItemData();
            lbmItem.name = "lean body weight";
            lbmItem.type = 12;
            lbmItem.value = qnBleData.getLbm();
            lbmItem.flag = 0;
            items.add(lbmItem);
        }
        if (modelsBean.isBitSet(13)) {
            // 肌肉量
            QNScaleItemData muscleMassItem = new QNScaleItemData();
            muscleMassItem.name = "muscle mass";
            muscleMassItem.type = 13;
            muscleMassItem.value = qnBleData.getMuscleMass();
            muscleMassItem.flag = 0;
            items.add(muscleMassItem);
        }
        if (modelsBean.isBitSet(14)) {
            // 身体年龄
            QNScaleItemData bodyAgeItem = new QNScaleItemData();
            bodyAgeItem.name = "metabolic age";
            bodyAgeItem.type = 14;
            bodyAgeItem.value = qnBleData.getBodyAge();
            bodyAgeItem.flag = 1;
            items.add(bodyAgeItem);
        }
        if (modelsBean.isBitSet(15)) {
            // 健康评分
            QNScaleItemData scoreItem = new QNScaleItemData();
            scoreItem.name = "health score";
            scoreItem.type = 15;
            scoreItem.value = qnBleData.getScore();
            scoreItem.flag = 0;
            items.add(scoreItem);
        }

        // A reading with a heart rate of 0 or more adds this item even when the model lacks bit
        // 16. With bit 16 set and a heart rate of -1, the item is still added with value 0.0.
        if ((qnBleData.getHeartRate() >= 0) || modelsBean.isBitSet(16)) {
            // 心率
            QNScaleItemData heartRateItem = new QNScaleItemData();
            heartRateItem.name = "heart rate";
            heartRateItem.type = 16;
            heartRateItem.value = qnBleData.getHeartRate() >= 0 ? qnBleData.getHeartRate() : 0.0;
            heartRateItem.flag = 1;
            items.add(heartRateItem);
        }

        // Type 17 is the last item taken straight from a getter; the items after it come from
        // ItemBuilder or from the eight-electrode fields.
        if (modelsBean.isBitSet(17)) {
            // 心脉指数
            QNScaleItemData heartRateIndexItem = new QNScaleItemData();
            heartRateIndexItem.name = "heart index";
            heartRateIndexItem.type = 17;
            heartRateIndexItem.value = qnBleData.getHeartIndex();
            heartRateIndexItem.flag = 0;
            items.add(heartRateIndexItem);
        }

        // With encryptResFlag 1, item 19 only recomputes the resistance fields and adds no items.
        // Otherwise it adds items 33 and 34 instead.
        if (modelsBean.isBitSet(19)) {
            if (DeviceTypeResolver.encryptResFlag == 1) {
                BleScaleData bleScaleData = new BleScaleData();
                resistance50 = bleScaleData.calcEncryptPublicResistance(weight, qnBleData.getResistance50());
                resistance500 = bleScaleData.calcEncryptPublicResistance(weight, qnBleData.getResistance500());
            } else {
                items.add(ItemBuilder.buildItem(this.user, qnBleData, 33, false));
                items.add(ItemBuilder.buildItem(this.user, qnBleData, 34, false));
            }
        }
        // Item 32 is added either by the eight-electrode flag or by model bit 18, whichever holds.
        if (qnBleData.isEightData() || modelsBean.isBitSet(18)) {
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 32, false));
        }
        // 8电极新增部位肌肉脂肪信息
        if (qnBleData.isEightData()) {
            // 四肢躯干肌肉5个
            // 右上肢肌肉
            QNScaleItemData armRightItem = new QNScaleItemData();
            armRightItem.name = "right upper limb muscle weight";
            armRightItem.type = 101;
            armRightItem.value = qnBleData.getMuscleRH();
            armRightItem.flag = 0;
            items.add(armRightItem);

            // 左上肢肌肉
            QNScaleItemData leftArmItem = new QNScaleItemData();
            leftArmItem.name = "left upper limb muscle weight";
            leftArmItem.type = 102;
            leftArmItem.value = qnBleData.getMuscleLH();
            leftArmItem.flag = 0;
            items.add(leftArmItem);

            // 躯干肌肉
            QNScaleItemData trunkItem = new QNScaleItemData();
            trunkItem.name = "trunk muscle weight";
            trunkItem.type = 103;
            trunkItem.value = qnBleData.getMuscleT();
            trunkItem.flag = 0;
            items.add(trunkItem);
            // 右下肢肌肉
            QNScaleItemData rightLegItem = new QNScaleItemData();
            rightLegItem.name = "lower right muscle weight";
            rightLegItem.type = 104;
            rightLegItem.value = qnBleData.getMuscleRF();
            rightLegItem.flag = 0;
            items.add(rightLegItem);
            // 左下肢肌肉
            QNScaleItemData leftLegItem = new QNScaleItemData();
            leftLegItem.name = "lower left muscle weight";
            leftLegItem.type = 105;
            leftLegItem.value = qnBleData.getMuscleLF();
            leftLegItem.flag = 0;
            items.add(leftLegItem);

            // 四肢躯干脂肪5个
            // 右上肢脂肪
            QNScaleItemData rightArmFatItem = new QNScaleItemData();
            rightArmFatItem.name = "right upper limb fat";
            rightArmFatItem.type = 106;
            rightArmFatItem.value = qnBleData.getFatRH();
            rightArmFatItem.flag = 0;
            items.add(rightArmFatItem);

            // 左上肢脂肪
            QNScaleItemData leftArmFatItem = new QNScaleItemData();
            leftArmFatItem.name = "left upper limb fat";
            leftArmFatItem.type = 107;
            leftArmFatItem.value = qnBleData.getFatLH();
            leftArmFatItem.flag = 0;
            items.add(leftArmFatItem);

            // 躯干脂肪
            QNScaleItemData trunkFatItem = new QNScaleItemData();
            trunkFatItem.name = "trunk fat";
            trunkFatItem.type = 108;
            trunkFatItem.value = qnBleData.getFatT();
            trunkFatItem.flag = 0;
            items.add(trunkFatItem);
            // 右下肢脂肪
            QNScaleItemData rightLegFatItem = new QNScaleItemData();
            rightLegFatItem.name = "right leg fat";
            rightLegFatItem.type = 109;
            rightLegFatItem.value = qnBleData.getFatRF();
            rightLegFatItem.flag = 0;
            items.add(rightLegFatItem);
            // 左下肢脂肪
            QNScaleItemData leftLegFatItem = new QNScaleItemData();
            leftLegFatItem.name = "left leg fat";
            leftLegFatItem.type = 110;
            leftLegFatItem.value = qnBleData.getFatLF();
            leftLegFatItem.flag = 0;
            items.add(leftLegFatItem);
            // Types 111 to 117 are built by ItemBuilder with its last argument false, after the
            // ten per-limb items.
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 111, false));
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 112, false));
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 113, false));
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 114, false));
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 115, false));
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 116, false));
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 117, false));
        }
        // 判断是否有合并的大规格的数据
        if (qnBleData.isEightData() || 1 == modelsBean.addedIndexFlag) {
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 22, qnBleData.isEightData()));
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 26, false));
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 27, qnBleData.isEightData()));
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 31, false));
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 21, false));
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 25, false));
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 24, false));
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 23, false));
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 28, qnBleData.isEightData()));
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 29, qnBleData.isEightData()));
            items.add(ItemBuilder.buildItem(this.user, qnBleData, 30, qnBleData.isEightData()));
        }
        // The JSON summary is built after the item list and becomes the new payload at the end of
        // the try block.
        JSONObject object = new JSONObject();
        // SimpleDateFormat formats measure_time in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int eightFlag = qnBleData.isEightData() ? 1 : 0;
        try {
            // The "_adjust" keys take getResistance50/500, the same inputs used for the resistance
            // fields above, while the plain keys take the true resistances; both "last_" keys are
            // always 0.
            object.put("resistance_50_adjust", qnBleData.getResistance50());
            object.put("resistance_500_adjust", qnBleData.getResistance500());
            object.put("resistance_50", qnBleData.getTrueResistance50());
            object.put("resistance_500", qnBleData.getTrueResistance500());
            object.put("last_resistance_50_adjust", 0);
            object.put("last_resistance_500_adjust", 0);
            object.put("weight", this.weight);
            if (null != measureTime) {
                object.put("measure_time", simpleDateFormat.format(measureTime));
            }
            object.put("mac", qnBleData.getMac());
            object.put("heart_rate", qnBleData.getHeartRate());
            if (null != qnBleDevice) {
                object.put("model_id", qnBleDevice.modeId);
            }
            object.put("eight_flag", eightFlag);
            object.put("platform", 2);
            object.put("sdk_version", "2.21.3");
            // device was set from qnBleDevice above, so these keys appear only when a device was
            // passed in; category is 1 when the device has no unit change.
            if (null != device) {
                object.put("category", !device.hasUnitChange ? 1 : 0);
                object.put("user_scale_flag", device.screenBrightness == 140 ? 1 : 0);
            }

            object.put("method", qnBleData.getMethod());
            object.put("stature", stature);
            // bmi is sent only for readings with a measured height, matching hasHeight above.
            if (hasHeight) {
                object.put("bmi", qnBleData.getBmi());
            }

            // The per-limb resistances and origin_resistances are written only for eight-electrode
            // readings.
            if (eightFlag != 0) {
                object.put("res20_left_arm", qnBleData.getResistanceLH20());
                object.put("res20_left_leg", qnBleData.getResistanceLF20());
                object.put("res20_right_arm", qnBleData.getResistanceRH20());
                object.put("res20_right_leg", qnBleData.getResistanceRF20());
                object.put("res20_trunk", qnBleData.getResistanceT20());
                object.put("res100_left_arm", qnBleData.getResistanceLH100());
                object.put("res100_left_leg", qnBleData.getResistanceLF100());
                object.put("res100_right_arm", qnBleData.getResistanceRH100());
                object.put("res100_right_leg", qnBleData.getResistanceRF100());
                object.put("res100_trunk", qnBleData.getResistanceT100());

                // An origin_resistances value stored in the existing payload wins. After a first
                // run, calling convertData again on the same object therefore keeps the first
                // string instead of building a new one.
                if (!TextUtils.isEmpty(YLPacker.unpack(payload))) {
                    JSONObject payloadData = new JSONObject(YLPacker.unpack(payload));
                    if (payloadData.has("origin_resistances")) {
                        String jsonData = payloadData.getString("origin_resistances");// 老的库存数据
                        originResistances = jsonData;
                    }
                }
                // TextUtils.isEmpty is true for both "" and null, so an object made through the
                // int constructor also reaches the build branch.
                if (TextUtils.isEmpty(originResistances)) {
                    StringBuilder originResistanceStr = new StringBuilder();
                    // Both shapes end with the weight. The fallback gives eleven comma-separated
                    // values: the 20-sized resistances in the order left arm, right arm, left leg,
                    // right leg, trunk, then the 100-sized ones in the same order, then the
                    // weight.
                    if (!TextUtils.isEmpty(qnBleData.getOriginResistances())) {
                        originResistanceStr.append(qnBleData.getOriginResistances() + "," + qnBleData.getWeight());
                    } else {
                        originResistanceStr.append(qnBleData.getResistanceLH20() + ",");
                        originResistanceStr.append(qnBleData.getResistanceRH20() + ",");
                        originResistanceStr.append(qnBleData.getResistanceLF20() + ",");
                        originResistanceStr.append(qnBleData.getResistanceRF20() + ",");
                        originResistanceStr.append(qnBleData.getResistanceT20() + ",");
                        originResistanceStr.append(qnBleData.getResistanceLH100() + ",");
                        originResistanceStr.append(qnBleData.getResistanceRH100() + ",");
                        originResistanceStr.append(qnBleData.getResistanceLF100() + ",");
                        originResistanceStr.append(qnBleData.getResistanceRF100() + ",");
                        originResistanceStr.append(qnBleData.getResistanceT100() + ",");
                        originResistanceStr.append(qnBleData.getWeight());
                    }
                    // The built string is written only to the JSON; the originResistances field
                    // stays empty, so a later run picks the value up from payload instead.
                    object.put("origin_resistances", originResistanceStr);
                    QNBleLogger.logInfo(LogFormat.format("Eight", "生成全新的origin_resistances"));
                } else {
                    object.put("origin_resistances", originResistances);
                    QNBleLogger.logInfo(LogFormat.format("Eight", "延用旧有的origin_resistances"));
                }
            }
            String objString = object.toString();
            // payload is replaced as a whole; of the earlier payload, only origin_resistances is
            // carried into the new one.
            payload = YLPacker.pack(objString);

        } catch (JSONException e) {
            // Returning here leaves payload at its previous value although the items and scalar
            // fields are already updated, and the resistance log line below is skipped.
            e.printStackTrace();
            return;
        }
        QNBleLogger.logDebug(LogFormat.format("QNScaleData", "resistance50=" + resistance50 + ",resistance500=" + resistance500));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes the user, time, payload and six scalar fields, in the order createFromParcel reads
     * them; a null measureTime is written as -1.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
        dest.writeLong(this.measureTime != null ? this.measureTime.getTime() : -1);
        dest.writeString(this.payload);
        dest.writeDouble(this.stature);
        dest.writeInt(this.heightMode);
        dest.writeDouble(this.weight);
        dest.writeInt(this.resistance50);
        dest.writeInt(this.resistance500);
        dest.writeInt(this.legacyFlag);
    }

    public static final Parcelable.Creator<QNScaleData> CREATOR = new Parcelable.Creator<QNScaleData>() {
        @Override
        public QNScaleData createFromParcel(Parcel source) {
            // The int constructor leaves every field unset, so items and originResistances are
            // given the same starting values the no-argument constructor uses.
            QNScaleData data = new QNScaleData(0);
            data.items = new ArrayList<>();
            data.originResistances = "";
            // readParcelable needs a class loader that can see QNUser to find that class's
            // CREATOR.
            data.user = source.readParcelable(QNUser.class.getClassLoader());
            long tmpMeasureTime = source.readLong();
            data.measureTime = tmpMeasureTime == -1 ? null : new Date(tmpMeasureTime);
            data.payload = source.readString();
            data.stature = source.readDouble();
            data.heightMode = source.readInt();
            data.weight = source.readDouble();
            data.resistance50 = source.readInt();
            data.resistance500 = source.readInt();
            data.legacyFlag = source.readInt();
            return data;
        }

        @Override
        public QNScaleData[] newArray(int size) {
            return new QNScaleData[size];
        }
    };
}
