/*
 * Captures one PollOptionView call, with the option, the total vote count, the selected, results
 * and enabled flags and the click callback, so the Compose runtime can repeat it with a fresh
 * Composer.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.common.domain.api.media.jsonmodel.PollOptionJsonModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PollOptionViewLambda implements Function2 {
    public final long color;
    public final PollOptionJsonModel pollOption;
    public final int totalVotes;
    public final boolean isSelected;
    public final boolean showResults;
    public final boolean isEnabled;
    public final Function1 onOptionClick;
    /**
     * Changed mask of the captured call; it is forwarded with bit 0 set, which Compose treats as
     * forcing the call to run again, after updateChangedFlags rewrites it.
     */
    public final int changed;

    public PollOptionViewLambda(long color, PollOptionJsonModel pollOption, int totalVotes, boolean isSelected, boolean showResults, boolean isEnabled, Function1 onOptionClick, int changed) {
        this.color = color;
        this.pollOption = pollOption;
        this.totalVotes = totalVotes;
        this.isSelected = isSelected;
        this.showResults = showResults;
        this.isEnabled = isEnabled;
        this.onOptionClick = onOptionClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // intValue() on the second argument throws on null, so the runtime must pass an Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PollRowKt.PollOptionView(this.color, this.pollOption, this.totalVotes, this.isSelected, this.showResults, this.isEnabled, this.onOptionClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
