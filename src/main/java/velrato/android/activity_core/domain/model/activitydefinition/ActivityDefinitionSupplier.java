/*
 * Wraps one ActivityDefinition as a no-argument Kotlin function whose result is chosen by index.
 * The result is a cleaned-up name, a yes-or-no check on videos, instructions, type, equipment or
 * rest period, or a value picked by gender through selectGenderedValue. Nothing is cached, so each
 * invoke reads the definition again and reflects its current state.
 */
package velrato.android.activity_core.domain.model.activitydefinition;

import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction;

import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class ActivityDefinitionSupplier implements Function0 {
    /**
     * Indexes 0 to 11 each pick a fixed property; any other value, negative ones included, falls
     * through to the rest-period check.
     */
    public final int index;
    public final ActivityDefinition definition;

    public ActivityDefinitionSupplier(ActivityDefinition activityDefinition, int index) {
        this.index = index;
        this.definition = activityDefinition;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean present = false;
        String still = null;
        ActivityDefinition definition = this.definition;
        switch (this.index) {
            case 0:
                // For example, "Push-Up  (Wide)" loses the hyphen and brackets to give "PushUp
                // Wide", then the double space collapses to "PushUp Wide". Leading or trailing
                // spaces are kept, only shortened to one.
                String name = definition.getName();
                if (name != null) {
                    // strip everything but letters, digits and spaces, then collapse runs of spaces
                    return new Regex(" +").replace(new Regex("[^A-Za-z0-9 ]").replace(name, ""), " ");
                }
                return null;
            case 1:
                String maleYoutubeId = definition.getMaleYoutubeId();
                // True when either gender has a non-empty id; the female id is looked at only when
                // the male one is null or empty.
                if (maleYoutubeId == null || maleYoutubeId.length() == 0) {
                    String femaleYoutubeId = definition.getFemaleYoutubeId();
                    if (femaleYoutubeId != null && femaleYoutubeId.length() != 0) {
                        present = true;
                    }
                } else {
                    present = true;
                }
                return Boolean.valueOf(present);
            case 2:
                String maleVideoFileName = definition.getMaleVideoFileName();
                if (maleVideoFileName == null || maleVideoFileName.length() == 0) {
                    String femaleVideoFileName = definition.getFemaleVideoFileName();
                    if (femaleVideoFileName != null && femaleVideoFileName.length() != 0) {
                        present = true;
                    }
                } else {
                    present = true;
                }
                return Boolean.valueOf(present);
            case 3:
                return Boolean.valueOf(definition.isStockVideo() || definition.isCustomVideo());
            case 4:
                Collection<ActivityInstruction> list = definition.getInstructions();
                return Boolean.valueOf(!(list == null || list.isEmpty()));
            case 5:
                return Boolean.valueOf(definition.getType() == Type.CARDIO);
            case 6:
                return Boolean.valueOf(definition.getType() == Type.STRENGTH);
            case 7:
                // getEquipment must not return null here, since calling length on null throws a
                // NullPointerException.
                return Boolean.valueOf(definition.getEquipment().length() > 0);
            case 8:
                // Cases 8 to 10 pass the female value first and the male value second to
                // selectGenderedValue.
                return definition.selectGenderedValue(definition.getFemaleVideoFileName(), definition.getMaleVideoFileName());
            case 9:
                return definition.selectGenderedValue(definition.getFemaleYoutubeId(), definition.getMaleYoutubeId());
            case 10:
                return definition.selectGenderedValue(definition.getFemaleThumbId(), definition.getMaleThumbId());
            case 11:
                String stillFileName = definition.selectGenderedValue(definition.getFemaleStillFileName(), definition.getMaleStillFileName());
                // A null or empty selection falls back to the default image path, so this case
                // never returns null or an empty string.
                if (stillFileName != null && stillFileName.length() != 0) {
                    still = stillFileName;
                }
                return still == null ? "/images/default-act-image.jpg" : still;
            default:
                // A rest period of 0 counts as present; only negative values give false.
                return Boolean.valueOf(definition.getRestPeriodAfterExercise() >= 0);
        }
    }
}
