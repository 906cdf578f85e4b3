/*
 * Names the kinds of medical entry by their technicalValue string, which toString returns instead
 * of the constant name, so MANDATORY_INTAKE prints as parq.
 */
package velrato.android.coaching.domain.model.medicalinfo

enum class MedicalInfoType(val technicalValue: String) {

    MAIN_GOAL("main_goal"),
    MAIN_GOAL_EXTRA_INFO("main_goal_extra_info"),
    INJURY_EXTRA_INFO("injury_extra_info"),
    INJURY("injury"),
    EMERGENCY_CONTACT_NAME("emergency_contact_name"),
    EMERGENCY_PHONE_NUMBER("emergency_phone_number"),
    DISEASE("disease"),
    DISEASE_EXTRA_INFO("disease_extra_info"),
    MANDATORY_INTAKE("parq");

    /**
     * String templates and concatenation therefore yield the technical value, not the enum name.
     */
    override fun toString(): String {
        return technicalValue
    }
}
