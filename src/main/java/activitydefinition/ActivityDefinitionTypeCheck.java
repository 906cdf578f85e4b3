/*
 * Supplies a lazy yes/no check of a definition's type as a Kotlin no-argument function, returning
 * the answer from invoke as a boxed Boolean, with cardio or strength chosen by variant.
 */
package activitydefinition;

import velrato.android.activity_core.domain.model.activitydefinition.Type;
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData;

import kotlin.jvm.functions.Function0;

public final class ActivityDefinitionTypeCheck implements Function0 {
    // 0 checks for a cardio definition, anything else for a strength definition.
    public final int variant;
    public final ActivityEditableData.DefinitionInfo definitionInfo;

    public ActivityDefinitionTypeCheck(ActivityEditableData.DefinitionInfo definitionInfo, int variant) {
        this.variant = variant;
        this.definitionInfo = definitionInfo;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(this.definitionInfo.type == Type.CARDIO);
            default:
                // Any variant other than 0 lands here, so a type that is neither cardio nor
                // strength gives false whatever the variant.
                return Boolean.valueOf(this.definitionInfo.type == Type.STRENGTH);
        }
    }
}
