/*
 * Re-invokes CreditDetailsRow for one credit history item using the date formatter, two flags,
 * modifier and change mask captured when the lambda was built.
 */
package velrato.android.credit_history.screen.credits.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.coaching.domain.model.credit.ClubMemberCreditHistoryItem;
import velrato.android.common.domain.conversion.DateFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreditDetailsRowLambda implements Function2 {
    public final ClubMemberCreditHistoryItem item;
    public final DateFormatter dateFormatter;
    /**
     * firstFlag holds showEditor and secondFlag holds plusForZero; they are passed in that order
     * as the row's third and fourth arguments.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Modifier modifier;
    public final int changed;

    public CreditDetailsRowLambda(ClubMemberCreditHistoryItem clubMemberCreditHistoryItem, DateFormatter dateFormatter, boolean showEditor, boolean plusForZero, Modifier modifier, int changed) {
        this.item = clubMemberCreditHistoryItem;
        this.dateFormatter = dateFormatter;
        this.firstFlag = showEditor;
        this.secondFlag = plusForZero;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The trailing 0 is passed as the row's last int argument on every call, regardless of the
        // captured mask.
        CreditDetailsRowKt.CreditDetailsRow(this.item, this.dateFormatter, this.firstFlag, this.secondFlag, this.modifier, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
