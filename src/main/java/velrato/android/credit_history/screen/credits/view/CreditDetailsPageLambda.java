/*
 * Re-invokes CreditDetailsPage for a single page using the modifier, formatter, editable flag,
 * view model, colour and page captured at creation, together with the caller's change mask.
 */
package velrato.android.credit_history.screen.credits.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreditDetailsPageLambda implements Function2 {
    public final Modifier modifier;
    public final DateFormatter dateFormatter;
    /**
     * Holds the constructor's isEditable argument and is passed as CreditDetailsPage's third
     * argument.
     */
    public final boolean enabled;
    public final CreditDetailViewModel viewModel;
    public final long longValue;
    public final CreditDetailViewModel.Page page;
    public final int changed;

    public CreditDetailsPageLambda(Modifier modifier, DateFormatter dateFormatter, boolean isEditable, CreditDetailViewModel creditDetailViewModel, long color, CreditDetailViewModel.Page page, int changed) {
        this.modifier = modifier;
        this.dateFormatter = dateFormatter;
        this.enabled = isEditable;
        this.viewModel = creditDetailViewModel;
        this.longValue = color;
        this.page = page;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A captured mask of 8 becomes 9 here, because bit 0 is set before the remap.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CreditDetailsPageKt.CreditDetailsPage(this.modifier, this.dateFormatter, this.enabled, this.viewModel, this.longValue, this.page, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
