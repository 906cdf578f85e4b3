/*
 * Holds one scale reading together with the body-composition values worked out from it.
 * MeasureDecoder.createScaleData fills the public fields: mac, weight, time, both resistances and
 * withResistance. The private values are set only through their setters, except that
 * initHeightScale sets method and height and recomputes the BMI from them. The class is
 * Serializable because ScaleMeasuredBean writes it into a Parcel with writeSerializable. The
 * static NOW_APP_ID belongs to the class, not to any reading, so it is not part of what is
 * serialized.
 */
package com.dravanex.scale.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One measurement as a scale reports it: weight in kg, when it was taken and the two body
 * resistances (50 kHz, 500 kHz), 0 when the scale sent none, with the body-composition values
 * the scale's decoder worked out from them.
 */
public class BleScaleData implements Serializable {
    /**
     * The app id the SDK was started with.
     */
    public static String NOW_APP_ID = "";

    /**
     * createScaleData copies this from BleScale.mac, or leaves it null when the decoder has no
     * scale.
     */
    public String mac;
    /**
     * Kilograms; initHeightScale divides this by the squared height, so it must be set before that
     * call.
     */
    public double weight;
    public Date measureTime;
    /**
     * encryptResistance and calcEncryptPublicResistance take resistances as arguments rather than
     * reading these fields, so callers must pass them in.
     */
    public int resistance50;
    public int resistance500;
    /**
     * Whether the resistances are usable for body composition.
     */
    public boolean withResistance;
    /**
     * Whether an eight-electrode scale sent the limb and trunk values.
     */
    public boolean eightData;
    /**
     * The body-fat algorithm the values were computed with.
     */
    private int method;
    /**
     * The height measured by a height scale, cm; 0 without one.
     */
    private double height;
    private int heightMode;
    /**
     * Written by setBmi or by initHeightScale, which rounds it to one decimal place.
     */
    private double bmi;
    /**
     * Nothing in this class derives this or the values below it; each stays 0 until the decoder
     * calls its setter.
     */
    private double bodyfat;
    private double subfat;
    private double visfat;
    private double water;
    private double muscle;
    private double bone;
    private double bmr;
    private int bodyShape;
    private double protein;
    private double lbm;
    private double muscleMass;
    /**
     * A whole number, unlike the double values around it.
     */
    private int bodyAge;
    private double score;
    /**
     * Beats per minute, -1 when the scale measured none.
     */
    private int heartRate = -1;
    /**
     * Defaults to 0, unlike heartRate, so 0 here does not by itself mean that nothing was
     * measured.
     */
    private double heartIndex;
    /**
     * Eight-electrode scales: muscle and fat of each limb and the trunk.
     */
    private double muscleRH;
    private double muscleLH;
    private double muscleT;
    private double muscleRF;
    private double muscleLF;
    private double fatRH;
    private double fatLH;
    private double fatT;
    private double fatRF;
    private double fatLF;
    /**
     * Eight-electrode scales: the resistance of each limb and the trunk at 20 and 100 kHz.
     */
    private double resistanceRH20;
    private double resistanceLH20;
    private double resistanceT20;
    private double resistanceRF20;
    private double resistanceLF20;
    private double resistanceRH100;
    private double resistanceLH100;
    private double resistanceT100;
    private double resistanceRF100;
    private double resistanceLF100;
    /**
     * The resistances as measured, before the scale adjusted them.
     */
    private int trueResistance50;
    private int trueResistance500;
    /**
     * The raw resistances of an eight-electrode scale, comma-separated.
     */
    private String originResistances = "";

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * withResistance and eightData have no setters, and withResistance has no getter either, so
     * those flags are read and written as public fields.
     */
    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * The Date is kept as passed and not copied, so changing that Date object afterwards also
     * changes this reading.
     */
    public Date getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(Date measureTime) {
        this.measureTime = measureTime;
    }

    public int getResistance50() {
        return resistance50;
    }

    public void setResistance50(int resistance50) {
        this.resistance50 = resistance50;
    }

    public int getResistance500() {
        return resistance500;
    }

    public void setResistance500(int resistance500) {
        this.resistance500 = resistance500;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    /**
     * Returns whatever initHeightScale or setHeight stored last; the int from initHeightScale is
     * widened to a double.
     */
    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public int getHeightMode() {
        return heightMode;
    }

    public void setHeightMode(int heightMode) {
        this.heightMode = heightMode;
    }

    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public double getBodyfat() {
        return bodyfat;
    }

    public void setBodyfat(double bodyfat) {
        this.bodyfat = bodyfat;
    }

    public double getSubfat() {
        return subfat;
    }

    public void setSubfat(double subfat) {
        this.subfat = subfat;
    }

    public double getVisfat() {
        return visfat;
    }

    public void setVisfat(double visfat) {
        this.visfat = visfat;
    }

    public double getWater() {
        return water;
    }

    public void setWater(double water) {
        this.water = water;
    }

    public double getMuscle() {
        return muscle;
    }

    public void setMuscle(double muscle) {
        this.muscle = muscle;
    }

    public double getBone() {
        return bone;
    }

    public void setBone(double bone) {
        this.bone = bone;
    }

    public double getBmr() {
        return bmr;
    }

    public void setBmr(double bmr) {
        this.bmr = bmr;
    }

    public int getBodyShape() {
        return bodyShape;
    }

    public void setBodyShape(int bodyShape) {
        this.bodyShape = bodyShape;
    }

    public double getProtein() {
        return protein;
    }

    public void setProtein(double protein) {
        this.protein = protein;
    }

    public double getLbm() {
        return lbm;
    }

    public void setLbm(double lbm) {
        this.lbm = lbm;
    }

    public double getMuscleMass() {
        return muscleMass;
    }

    public void setMuscleMass(double muscleMass) {
        this.muscleMass = muscleMass;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getHeartRate() {
        return heartRate;
    }

    /**
     * No check is made here, so any value can be stored; readers treat -1 as no heart rate.
     */
    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public double getHeartIndex() {
        return heartIndex;
    }

    public void setHeartIndex(double heartIndex) {
        this.heartIndex = heartIndex;
    }

    public double getMuscleRH() {
        return muscleRH;
    }

    public void setMuscleRH(double muscleRH) {
        this.muscleRH = muscleRH;
    }

    public double getMuscleLH() {
        return muscleLH;
    }

    public void setMuscleLH(double muscleLH) {
        this.muscleLH = muscleLH;
    }

    public double getMuscleT() {
        return muscleT;
    }

    public void setMuscleT(double muscleT) {
        this.muscleT = muscleT;
    }

    public double getMuscleRF() {
        return muscleRF;
    }

    public void setMuscleRF(double muscleRF) {
        this.muscleRF = muscleRF;
    }

    public double getMuscleLF() {
        return muscleLF;
    }

    public void setMuscleLF(double muscleLF) {
        this.muscleLF = muscleLF;
    }

    public double getFatRH() {
        return fatRH;
    }

    public void setFatRH(double fatRH) {
        this.fatRH = fatRH;
    }

    public double getFatLH() {
        return fatLH;
    }

    public void setFatLH(double fatLH) {
        this.fatLH = fatLH;
    }

    public double getFatT() {
        return fatT;
    }

    public void setFatT(double fatT) {
        this.fatT = fatT;
    }

    public double getFatRF() {
        return fatRF;
    }

    public void setFatRF(double fatRF) {
        this.fatRF = fatRF;
    }

    public double getFatLF() {
        return fatLF;
    }

    public void setFatLF(double fatLF) {
        this.fatLF = fatLF;
    }

    public double getResistanceRH20() {
        return resistanceRH20;
    }

    public void setResistanceRH20(double resistanceRH20) {
        this.resistanceRH20 = resistanceRH20;
    }

    public double getResistanceLH20() {
        return resistanceLH20;
    }

    public void setResistanceLH20(double resistanceLH20) {
        this.resistanceLH20 = resistanceLH20;
    }

    public double getResistanceT20() {
        return resistanceT20;
    }

    public void setResistanceT20(double resistanceT20) {
        this.resistanceT20 = resistanceT20;
    }

    public double getResistanceRF20() {
        return resistanceRF20;
    }

    public void setResistanceRF20(double resistanceRF20) {
        this.resistanceRF20 = resistanceRF20;
    }

    public double getResistanceLF20() {
        return resistanceLF20;
    }

    public void setResistanceLF20(double resistanceLF20) {
        this.resistanceLF20 = resistanceLF20;
    }

    public double getResistanceRH100() {
        return resistanceRH100;
    }

    public void setResistanceRH100(double resistanceRH100) {
        this.resistanceRH100 = resistanceRH100;
    }

    public double getResistanceLH100() {
        return resistanceLH100;
    }

    public void setResistanceLH100(double resistanceLH100) {
        this.resistanceLH100 = resistanceLH100;
    }

    public double getResistanceT100() {
        return resistanceT100;
    }

    public void setResistanceT100(double resistanceT100) {
        this.resistanceT100 = resistanceT100;
    }

    public double getResistanceRF100() {
        return resistanceRF100;
    }

    public void setResistanceRF100(double resistanceRF100) {
        this.resistanceRF100 = resistanceRF100;
    }

    public double getResistanceLF100() {
        return resistanceLF100;
    }

    public void setResistanceLF100(double resistanceLF100) {
        this.resistanceLF100 = resistanceLF100;
    }

    public int getTrueResistance50() {
        return trueResistance50;
    }

    public void setTrueResistance50(int trueResistance50) {
        this.trueResistance50 = trueResistance50;
    }

    public int getTrueResistance500() {
        return trueResistance500;
    }

    public void setTrueResistance500(int trueResistance500) {
        this.trueResistance500 = trueResistance500;
    }

    public String getOriginResistances() {
        return originResistances;
    }

    /**
     * Null is accepted, so after this call getOriginResistances can return null instead of the
     * empty default.
     */
    public void setOriginResistances(String originResistances) {
        this.originResistances = originResistances;
    }

    /**
     * This is the only accessor for eightData.
     */
    public boolean isEightData() {
        return eightData;
    }

    /**
     * Takes the user's own height in place of the measured one, with the algorithm to use: the
     * BMI follows the new height. The other values stay as the scale's decoder computed them.
     */
    public void initHeightScale(int method, BleUser user, int height) {
        // The algorithm is stored even when the height is not positive and the BMI is left
        // unchanged.
        this.method = method;
        // The height is kept as given, even when it is 0 or negative.
        this.height = height;
        // The BMI is recomputed only for a positive height; a height of 0 would divide by zero and
        // give an infinite BMI.
        if (height > 0) {
            // Dividing by 100.0 keeps the fraction; integer division would turn 175 into 1.
            double metres = height / 100.0;
            // The value is rounded to one decimal. For example, 70 kg at 175 cm gives 1.75 * 1.75
            // = 3.0625, and 70 / 3.0625 = 22.857; times 10 that is 228.57, which rounds to 229 and
            // divides back to 22.9.
            this.bmi = Math.round(weight / (metres * metres) * 10) / 10.0;
        }
    }

    /**
     * The two resistances as the vendor's cloud expects them, "r50,r500". The vendor's encryption
     * is not known here, so they go as measured.
     */
    public String encryptResistance(double weight, int resistance50, int resistance500) {
        // For example, resistances 500 and 450 give "500,450".
        return resistance50 + "," + resistance500;
    }

    /**
     * One resistance in the vendor's public encryption; as measured here, for the same reason.
     */
    public int calcEncryptPublicResistance(double weight, int resistance) {
        // The resistance comes back unchanged, so 500 gives 500.
        return resistance;
    }

    @Override
    public String toString() {
        // Only the measured fields are printed, not the body-composition values; an unset
        // measureTime prints as "null".
        return "BleScaleData{mac='" + mac + "', weight=" + weight + ", measureTime=" + measureTime
                + ", resistance50=" + resistance50 + ", resistance500=" + resistance500 + '}';
    }
}
