package com.qn.device.out;

/**
 * One finished measurement of a body scanner: weight in kg, BMI, body fat and subcutaneous fat
 * in percent, muscle mass in kg and the visceral fat level.
 */
public class QNScaleInfo {
    private float weight;
    private double bmi;
    private double bodyFat;
    private double muscleMass;
    private double subcutaneousFat;
    private int vfal;

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public double getBodyFat() {
        return bodyFat;
    }

    public void setBodyFat(double bodyFat) {
        this.bodyFat = bodyFat;
    }

    public double getMuscleMass() {
        return muscleMass;
    }

    public void setMuscleMass(double muscleMass) {
        this.muscleMass = muscleMass;
    }

    public double getSubcutaneousFat() {
        return subcutaneousFat;
    }

    public void setSubcutaneousFat(double subcutaneousFat) {
        this.subcutaneousFat = subcutaneousFat;
    }

    /**
     * The visceral fat level.
     */
    public int getVfal() {
        return vfal;
    }

    public void setVfal(int vfal) {
        this.vfal = vfal;
    }

    @Override
    public String toString() {
        return "QNScaleInfo{weight=" + weight + ", bmi=" + bmi + ", bodyFat=" + bodyFat + ", muscleMass="
                + muscleMass + ", subcutaneousFat=" + subcutaneousFat + ", vfal=" + vfal + '}';
    }
}
