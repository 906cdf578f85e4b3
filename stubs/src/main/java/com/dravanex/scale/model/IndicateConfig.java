// Stand-in for the indicator settings of the QN scale vendor's BLE core (not in the tree, not
// served by any registry): which values a scale shows on its display for a user, as the SDK's
// QNIndicateConfig gives them.
package com.dravanex.scale.model;

import java.io.Serializable;

public class IndicateConfig implements Serializable {
    public boolean showUserName;
    public boolean showBmi;
    public boolean showBone;
    public boolean showFat;
    public boolean showMuscle;
    public boolean showWater;
    public boolean showHeartRate;
    public boolean showWeight;
    public boolean showLeanBodyWeight;
    public boolean showVisceralFat;
    public boolean showMetabolism;
    public boolean showFatGrade;
    public boolean showMuscleRate;
    public boolean showProtein;
    public boolean showWorkoutMode;
}
