/*
 * Restart body for CreditDetailScreen: it keeps the view model, date formatter, two colour longs,
 * nav controller and change mask, and when Compose supplies a composer it re-invokes the screen
 * with those same arguments.
 */
package velrato.android.credit_history.screen.credits.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreditDetailScreenLambda implements Function2 {
    public final CreditDetailViewModel viewModel;
    public final DateFormatter dateFormatter;
    /**
     * firstLong and secondLong receive the constructor's primaryColor and accentColor in that
     * order, and are passed to the screen in the same positions.
     */
    public final long firstLong;
    public final long secondLong;
    public final NavController navController;
    public final int changed;

    public CreditDetailScreenLambda(CreditDetailViewModel creditDetailViewModel, DateFormatter dateFormatter, long primaryColor, long accentColor, NavController navController, int changed) {
        this.viewModel = creditDetailViewModel;
        this.dateFormatter = dateFormatter;
        this.firstLong = primaryColor;
        this.secondLong = accentColor;
        this.navController = navController;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets bit 0 before updateChangedFlags remaps the mask, so a captured mask of 0
        // arrives as 1.
        CreditDetailScreenKtKt.CreditDetailScreen(this.viewModel, this.dateFormatter, this.firstLong, this.secondLong, this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
