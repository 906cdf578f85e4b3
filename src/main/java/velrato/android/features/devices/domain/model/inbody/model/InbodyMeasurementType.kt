package velrato.android.features.devices.domain.model.inbody.model

/**
 * Types of Bioelectric Impedance Analysis measurements, each with its index and description.
 */
enum class InbodyMeasurementType(val index: Int, val description: String) {
    /**
     * index is the item number of the value in the device output; the numbers are not contiguous,
     * so look types up by index, not ordinal.
     */
    ID(1, "ID"),
    GENDER(2, "Gender"),
    HEIGHT(3, "Height"),
    AGE(4, "Age"),
    WEIGHT(5, "Weight"),
    ICW(13, "ICW (Intracellular Water)"),
    ECW(14, "ECW (Extracellular Water)"),
    PROTEIN(15, "Protein"),
    BFM(17, "BFM (Body Fat Mass)"),
    TBW(18, "TBW (Total Body Water)"),
    FFM(19, "FFM (Fat Free Mass)"),
    /**
     * Description reads SSM while the constant is SMM; code that matches on description must use
     * the text as written.
     */
    SMM(20, "SSM (Skeletal Muscle Mass)"),
    /**
     * This description and the next two have no closing parenthesis.
     */
    SLM(21, "SLM (Soft Lean Mass"),
    BMI(22, "BMI (Body Mass Index"),
    PBF(23, "PBF (Percentage Body Fat"), // body fat %
    BONE_MASS(25, "Bone mass / Bone mineral"),
    BCM(26, "BCM (Body Cell Mass)"),
    BMR(27, "BMR (Basal Metabolic Rate)"),
    VFL(36, "VFL (Visceral Fat Level)"),
    FFM_PERCENTAGE_RIGHT_ARM(72, "FFM% of Right Arm"),        //72 ~ 76 : Percentage of Fat Free Mass for each segment
    FFM_PERCENTAGE_LEFT_ARM(73, "FFM% of Left Arm"),
    FFM_PERCENTAGE_TRUNK(74, "FFM% of Trunk"),
    FFM_PERCENTAGE_RIGHT_LEG(75, "FFM% of Right Leg"),
    FFM_PERCENTAGE_LEFT_LEG(76, "FFM% of Left Leg"),
    ECW_TBW(102, "ECW/TBW"),
    FFM_RIGHT_ARM(103, "FFM of Right Arm"),           //103 ~ 107: FFM value for each segment
    FFM_LEFT_ARM(104, "FFM of Left Arm"),
    FFM_TRUNK(105, "FFM of Trunk"),
    FFM_RIGHT_LEG(106, "FFM of Right Leg"),
    FFM_LEFT_LEG(107, "FFM of Left Leg"),
    BFM_RIGHT_ARM(108, "BFM of Right Arm"),           //108 ~ 112: BFM value for each segment
    BFM_LEFT_ARM(109, "BFM of Left Arm"),
    BFM_TRUNK(110, "BFM of Trunk"),
    BFM_RIGHT_LEG(111, "BFM of Right Leg"),
    BFM_LEFT_LEG(112, "BFM of Left Leg"),
    BFM_PERCENT_RIGHT_ARM(130, "BFM% of Right Arm"),      //130 ~ 134: Percentage of Body Fat Mass for each segment
    BFM_PERCENT_LEFT_ARM(131, "BFM% of Left Arm"),
    /**
     * Numbering differs from the other segment groups: 133 is the left leg and 134 the right leg.
     */
    BFM_PERCENT_TRUNK(132, "BFM% of Trunk"),
    BFM_PERCENT_LEFT_LEG(133, "BFM% of Left Leg"),
    BFM_PERCENT_RIGHT_LEG(134, "BFM% of Right Leg");

    companion object
}
