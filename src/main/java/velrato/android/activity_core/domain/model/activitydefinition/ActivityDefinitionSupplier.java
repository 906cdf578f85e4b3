package velrato.android.activity_core.domain.model.activitydefinition;

import velrato.android.activity_core.domain.model.activityinstruction.ActivityInstruction;

import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

/**
 * One lazily evaluated property of a definition, chosen by index. Each index returns a fixed
 * result type, so callers that cast the result depend on the numbering.
 */
public final class ActivityDefinitionSupplier implements Function0 {
    /**
     * The index selects the case in invoke. Any value outside 0 to 10 falls through to the
     * rest-period check.
     */
    public final int index;
    public final ActivityDefinition definition;

    public ActivityDefinitionSupplier(ActivityDefinition activityDefinition, int i) {
        this.index = i;
        this.definition = activityDefinition;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // This stays false unless a case below sets it.
        boolean z = false;
        String str = null;
        ActivityDefinition definition = this.definition;
        switch (this.index) {
            case 0:
                String str2 = definition.getName();
                // A null name yields null. An empty name yields an empty string.
                if (str2 != null) {
                    // strip everything but letters, digits and spaces, then collapse runs of spaces
                    return new Regex(" +").replace(new Regex("[^A-Za-z0-9 ]").replace(str2, ""), " ");
                }
                // For example, "Push-up  (wide)" first becomes "Pushup  wide" and then "Pushup
                // wide".
                return null;
            case 1:
                String str3 = definition.getMaleYoutubeId();
                // True when either gendered YouTube id is non-empty. Null and "" both count as
                // absent.
                if (str3 == null || str3.length() == 0) {
                    String str4 = definition.getFemaleYoutubeId();
                    if (str4 != null && str4.length() != 0) {
                        z = true;
                    }
                } else {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                String str5 = definition.getMaleVideoFileName();
                // Same rule as case 1, applied to the local video file names.
                if (str5 == null || str5.length() == 0) {
                    String str6 = definition.getFemaleVideoFileName();
                    if (str6 != null && str6.length() != 0) {
                        z = true;
                    }
                } else {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 3:
                int i4 = ActivityDefinition.UNSET_ID;
                // The platform check reads a lazily computed value. The custom check runs only
                // when that value is false.
                return Boolean.valueOf(definition.isStockVideo() || definition.isCustomVideo());
            case 4:
                Collection<ActivityInstruction> list = (Collection) definition.getInstructions();
                // A null instruction list and an empty one both give false.
                return Boolean.valueOf(!(list == null || list.isEmpty()));
            case 5:
                return Boolean.valueOf(definition.getType() == Type.CARDIO);
            case 6:
                return Boolean.valueOf(definition.getType() == Type.STRENGTH);
            case 7:
                // True only if at least one equipment item is present.
                return Boolean.valueOf(definition.getEquipment().length() > 0);
            case 8:
                return definition.selectGenderedValue(definition.getFemaleVideoFileName(), definition.getMaleVideoFileName());
            case 9:
                return definition.selectGenderedValue(definition.getFemaleYoutubeId(), definition.getMaleYoutubeId());
            case 10:
                return definition.selectGenderedValue(definition.getFemaleThumbId(), definition.getMaleThumbId());
            case 11:
                String str7 = definition.selectGenderedValue(definition.getFemaleStillFileName(), definition.getMaleStillFileName());
                if (str7 != null && str7.length() != 0) {
                    str = str7;
                }
                // Null or empty still names fall back to the default image path, so this case
                // never returns null.
                return str == null ? "/images/default-act-image.jpg" : str;
            default:
                // Zero counts as set. Only negative values give false.
                return Boolean.valueOf(definition.getRestPeriodAfterExercise() >= 0);
        }
    }
}
