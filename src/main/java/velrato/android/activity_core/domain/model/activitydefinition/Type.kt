/*
 * Maps the integer type ids of activity definitions to cardio (0) or strength (1).
 */
package velrato.android.activity_core.domain.model.activitydefinition

enum class Type(val id: Int) {

    CARDIO(0),

    STRENGTH(1);

    class UnknownActivityDefinitionType(message: String) : Exception(message)

    companion object {

        fun fromId(id: Int): Type {
            for (type in values()) {
                if (type.id == id) {
                    return type
                }
            }
            // Any other id, such as 2 or -1, ends here.
            throw UnknownActivityDefinitionType("ActivityDefinition unknown type : $id")
        }
    }
}
