/*
 * Holds one scale user's profile and turns it into the BleUser the scale layer uses. getBleUser
 * checks and normalizes the user it is given: gender text becomes 1 or 0, height is clamped to
 * 40–240 cm, and the birthday is pulled into a 3–80 year band. It also replaces a zero secret with
 * 1000, copies the indicator settings, and picks a user mode from age, shape, goal and athlete
 * type. setUserInfo applies the same height and birthday clamps when it fills the fields.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.dravanex.qnble.utils.QNBleLogger;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.IndicateConfig;
import com.qn.device.constant.HeightDecision;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;

import java.util.Date;

import sdk.nit.DateUtils;
import sdk.nit.LogFormat;

/**
 * 对应的秤用户
 */
public class QNUser implements Parcelable, Cloneable {

    public String userId; // 用户Id
    public int height; // 用户身高 单位 cm
    public String gender; // 用户性别 male 男性 female 女性
    public Date birthDay; // 用户生日
    public int athleteType; // 运动员类型 1 表示运动员
    public UserShape userShape; // 体型 默认是无状态
    public UserGoal userGoal; // 目标 默认是无状态
    public double clothesWeight; // 衣服重量
    public int index; // 用户顺序
    /**
     * getBleUser replaces a value of 0 with 1000 and writes that back into this field.
     */
    public int secret;//秘密数

    /**
     * getBleUser copies this field by field into an IndicateConfig; if it is null, the BleUser
     * gets no indicator config.
     */
    public QNIndicateConfig indicateConfig; // 指示灯设置配置

    public boolean measureFat;//是否测量脂肪
    public boolean indicateDis;//是否控制指示灯
    public int selfhood;

    public boolean isAdjustBodyAge;//是否修正体年龄
    public HeightDecision heightDecision;//设置身高决断的方式
    public int unitType;//用户管理秤上登记的单位
    public int measureMethod;//测量所用的算法

    /**
     * Presets the three enum fields so a newly built user never starts with null shape, goal or
     * height decision.
     */
    public QNUser() {
        userShape = UserShape.SHAPE_NONE;
        userGoal = UserGoal.GOAL_NONE;
        heightDecision = HeightDecision.ScaleDataHeight;
    }

    /**
     * 把QNUser转换为BleUser
     */
    public final BleUser getBleUser(@Nullable QNUser user, boolean enableIgnoreMotionAgeLimit) {
        // Only the argument is read here, not this instance, so any QNUser can convert any other.
        if (user == null) {
            QNBleLogger.logError(LogFormat.format("QNUser", "getBleUser--传递的用户为null"));
            return null;
        }
        BleUser bleUser = new BleUser();
        // The match is exact and case-sensitive: "male" gives 1 and "female" gives 0. Any other
        // text, such as "Male" or null, leaves -1, so the method returns null.
        int gender = -1;
        if ("male".equals(user.gender)) {
            gender = 1;
        } else if ("female".equals(user.gender)) {
            gender = 0;
        }
        if (gender == -1) {
            QNBleLogger.logError(LogFormat.format("QNUser", "设置的性别异常"));
            return null;
        }
        // 1，身高 用户 height
        int height = user.height;
        // Only the local copy is clamped: 250 becomes 240 and 30 becomes 40, while user.height
        // keeps its value.
        if (height < 40) {
            height = 40;
        } else if (height > 240) {
            height = 240;
        }
        // 2, 年龄 由 birthday转化到 date;
        Date dateForBirthday = user.birthDay;
        // An age under 3 is replaced by a birthday exactly 3 years back. An age over 80 is
        // replaced by one exactly 80 years back, so someone aged 85 is sent as 80. Later steps use
        // only the birthday, so age itself is not updated in the second case.
        int age = DateUtils.getYearsSince(dateForBirthday);
        if (age < 3) {
            age = 3;
            dateForBirthday = DateUtils.getDateYearsAgo(age);
        }
        if (age > 80) {
            dateForBirthday = DateUtils.getDateYearsAgo(80);
        }
        // 生日
        bleUser.birthday = dateForBirthday;
        // 3,性别 0是女性 1是男性 由 gender 禀赋;
        bleUser.gender = gender;
        // 4,身高
        bleUser.height = height;
        // 5,用户Id
        bleUser.userId = user.userId;
        // 6, 衣服重量
        bleUser.clothesWeight = user.clothesWeight;
        // 7, 用户索引
        bleUser.index = user.index;
        // 8,秘密数, 为0时默认1000
        if (user.secret == 0)
            user.secret = 1000;
        // The 1000 default was stored into user.secret just above, so the caller's object keeps it
        // after this call.
        bleUser.secret = user.secret;
        // 9,指示灯配置项
        QNIndicateConfig config = user.indicateConfig;
        // Stays null when the user has no indicator config; otherwise each show flag is copied one
        // by one.
        IndicateConfig indicateConfig = null;
        if (config != null) {
            indicateConfig = new IndicateConfig();
            indicateConfig.showFat = config.showFat;
            indicateConfig.showWater = config.showWater;
            indicateConfig.showMetabolism = config.showMetabolism;
            indicateConfig.showBone = config.showBone;
            indicateConfig.showFatGrade = config.showFatGrade;
            indicateConfig.showMuscle = config.showMuscle;
            indicateConfig.showMuscleRate = config.showMuscleRate;
            indicateConfig.showProtein = config.showProtein;
            indicateConfig.showUserName = config.showUserName;
            indicateConfig.showWorkoutMode = config.showWorkoutMode;
        }
        bleUser.indicateConfig = indicateConfig;
        //是否忽略运动员年龄限制
        boolean ignoreMotionAge = false;
        // The age limit is skipped only when the caller enables it and the current app id equals
        // this fixed string.
        if (enableIgnoreMotionAgeLimit && BleScaleData.NOW_APP_ID.equals("APP_ID_PLACEHOLDER")) {
            ignoreMotionAge = true;
        }
        // Age is worked out again from the unclamped user.birthDay; more than 17 means 18 or
        // older. A 16-year-old with athleteType 1 gets mode 0 unless the limit is ignored.
        if (DateUtils.getYearsSince(user.birthDay) > 17 || ignoreMotionAge) {
            // 18岁就可以成为专业运动员了
            UserShape userShape = user.userShape;
            UserGoal userGoal = user.userGoal;
            // Mode 1 needs either a strong shape with an often-exercise goal, or athleteType set
            // to 1; everything else is mode 0.
            if ((userShape == UserShape.SHAPE_STRONG && userGoal == UserGoal.POWER_OFTEN_EXERCISE) || user.athleteType == 1) {
                // 体型强壮且目标为经常锻炼, 或者设置为运动员
                bleUser.userMode = 1;
            } else {
                // 其他就是传统的模式了
                bleUser.userMode = 0;
            }
        } else {
            bleUser.userMode = 0;
        }
        QNBleLogger.logInfo(LogFormat.format("是否忽略运动员年龄限制: " + ignoreMotionAge));
        return bleUser;
    }

    /**
     * 生成对应用户的副本
     */
    @Override
    public final QNUser clone() {
        // Object.clone makes a shallow copy, so the copy shares the same birthDay Date and
        // indicateConfig objects. If cloning throws, this same instance is returned.
        QNUser user = null;
        try {
            user = (QNUser) super.clone();
        } catch (Exception e) {
            user = this;
        }
        return user;
    }

    /**
     * 设置对应用户信息
     *
     * @param userId        id
     * @param height        身高
     * @param gender        性别
     * @param birthday      生日
     * @param athleteType   运动员类型 1 表示运动员
     * @param userShape     体型
     * @param userGoal      目标
     * @param clothesWeight 衣服重量
     * @param index         用户索引
     * @param secret        秘密数
     * @param indicateConfig 指示灯设置项
     */
    public final void setUserInfo(String userId,
                            int height,
                            String gender,
                            Date birthday,
                            int athleteType,
                            UserShape userShape,
                            UserGoal userGoal,
                            double clothesWeight,
                            int index,
                            int secret,
                            QNIndicateConfig indicateConfig) {
        // 1，身高 用户 height
        int newHeight = height;
        // Same 40–240 cm clamp as getBleUser, but here the clamped value is stored in the field.
        if (height < 40) {
            newHeight = 40;
        } else if (height > 240) {
            newHeight = 240;
        }
        // 2, 年龄 由 birthday转化到 date;
        Date dateForBirthday = birthday;
        // Same 3–80 year birthday clamp as getBleUser; the adjusted date is what gets stored.
        int age = DateUtils.getYearsSince(dateForBirthday);
        if (age < 3) {
            age = 3;
            dateForBirthday = DateUtils.getDateYearsAgo(age);
        }
        if (age > 80) {
            dateForBirthday = DateUtils.getDateYearsAgo(80);
        }
        // Gender is stored as given; only getBleUser rejects values other than "male" and
        // "female".
        this.userId = userId;
        this.height = newHeight;
        this.gender = gender;
        this.birthDay = dateForBirthday;
        this.athleteType = athleteType;
        this.userShape = userShape;
        this.userGoal = userGoal;
        this.clothesWeight = clothesWeight;
        this.index = index;
        this.secret = secret;
        this.indicateConfig = indicateConfig;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "{" +
                "\"QNUser\": " + "{" +
                "\"userId\": " + "\"" + userId + "\", " +
                "\"height\":" + height + ", " +
                "\"gender\": " + "\"" + gender + "\", " +
                "\"birthDay\":" + birthDay + ", " +
                "\"athleteType\":" + athleteType + ", " +
                "\"userShape\": " + "\"" + userShape + "\", " +
                "\"userGoal\": " + "\"" + userGoal + "\", " +
                "\"clothesWeight\":" + clothesWeight + ", " +
                "\"index\":" + index + ", " +
                "\"secret\":" + secret + ", " +
                "\"indicateConfig\":" + indicateConfig + ", " +
                "\"measureFat\":" + measureFat + ", " +
                "\"indicateDis\":" + indicateDis + ", " +
                "\"selfhood\":" + selfhood + ", " +
                "\"isAdjustBodyAge\":" + isAdjustBodyAge + ", " +
                "\"heightDecision\": " + "\"" + heightDecision + "\"" +
                "}" +
                "}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format and must match the QNUser(Parcel) read order field by
        // field.
        dest.writeString(this.userId);
        dest.writeInt(this.height);
        dest.writeString(this.gender);
        // A null birthday is written as -1, so a Date of exactly -1 ms would also read back as
        // null.
        dest.writeLong(this.birthDay != null ? this.birthDay.getTime() : -1);
        dest.writeInt(this.athleteType);
        // Enums are sent as ordinals, with -1 for null, so the parcel depends on the order the
        // enum constants are declared in.
        dest.writeInt(this.userShape == null ? -1 : this.userShape.ordinal());
        dest.writeInt(this.userGoal == null ? -1 : this.userGoal.ordinal());
        dest.writeDouble(this.clothesWeight);
        dest.writeInt(this.index);
        dest.writeInt(this.secret);
        dest.writeParcelable(this.indicateConfig, flags);
        dest.writeByte(this.measureFat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.indicateDis ? (byte) 1 : (byte) 0);
        dest.writeInt(this.selfhood);
        dest.writeByte(this.isAdjustBodyAge ? (byte) 1 : (byte) 0);
        dest.writeInt(this.heightDecision == null ? -1 : this.heightDecision.ordinal());
    }

    /**
     * The enum defaults are set first, but the reads below overwrite them, and a -1 ordinal gives
     * null. Unlike the public constructor, an unparceled user can therefore hold null enums.
     */
    protected QNUser(Parcel in) {
        this.userShape = UserShape.SHAPE_NONE;
        this.userGoal = UserGoal.GOAL_NONE;
        this.heightDecision = HeightDecision.ScaleDataHeight;
        this.userId = in.readString();
        this.height = in.readInt();
        this.gender = in.readString();
        long tmpBirthDay = in.readLong();
        this.birthDay = tmpBirthDay == -1 ? null : new Date(tmpBirthDay);
        this.athleteType = in.readInt();
        int tmpUserShape = in.readInt();
        this.userShape = tmpUserShape == -1 ? null : UserShape.values()[tmpUserShape];
        int tmpUserGoal = in.readInt();
        this.userGoal = tmpUserGoal == -1 ? null : UserGoal.values()[tmpUserGoal];
        this.clothesWeight = in.readDouble();
        this.index = in.readInt();
        this.secret = in.readInt();
        // The nested config needs its own class's loader so Parcel can find its CREATOR.
        this.indicateConfig = in.readParcelable(QNIndicateConfig.class.getClassLoader());
        this.measureFat = in.readByte() != 0;
        this.indicateDis = in.readByte() != 0;
        this.selfhood = in.readInt();
        this.isAdjustBodyAge = in.readByte() != 0;
        int tmpBleUserHeightDecision = in.readInt();
        this.heightDecision = tmpBleUserHeightDecision == -1 ? null : HeightDecision.values()[tmpBleUserHeightDecision];
    }

    /**
     * Parcelable needs this static CREATOR to rebuild QNUser objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<QNUser> CREATOR = new Parcelable.Creator<QNUser>() {
        @Override
        public QNUser createFromParcel(Parcel source) {
            return new QNUser(source);
        }

        @Override
        public QNUser[] newArray(int size) {
            return new QNUser[size];
        }
    };
}
