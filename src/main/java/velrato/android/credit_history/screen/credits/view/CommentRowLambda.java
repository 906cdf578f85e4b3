/*
 * Keeps the arguments of one of two composable calls so that Compose can run that call again when
 * its recompose scope is invalidated. lambdaId picks the target: 0 re-invokes CreditBalanceEditor,
 * and any other value re-invokes CommentRowContent. The seven Object slots are cast back to the
 * target's parameter types in order, and that mapping differs per target, so whoever builds the
 * lambda must fill the slots to match its lambdaId.
 */
package velrato.android.credit_history.screen.credits.view;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.navigation.NavController;

import velrato.android.common.domain.conversion.DateFormatter;
import velrato.android.common.domain.model.comment.Comment;
import velrato.android.common.presentation.image.loader.ImageLoader;
import velrato.android.credit_history.screen.credits.model.CreditDetailState;
import velrato.android.credit_history.screen.credits.model.CreditDetailViewModel;
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components.CommentRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CommentRowLambda implements Function2 {
    public final int lambdaId;
    public final Object first;
    public final Object second;
    /**
     * Both longs pass through unchanged as the third and fourth arguments of either target.
     */
    public final long firstLong;
    public final long secondLong;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * The caller's change bitmask, captured when the lambda was built and reused on every
     * re-invocation.
     */
    public final int changed;

    public CommentRowLambda(Object first, Object second, long firstLong, long secondLong, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every id other than 0 goes to CommentRowContent, so 1 and 7 behave alike.
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set before the mask is remapped, so a captured value of 6 becomes 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CreditDetailScreenKtKt.CreditBalanceEditor((CreditDetailViewModel) this.first, (CreditDetailState) this.second, this.firstLong, this.secondLong, (SoftwareKeyboardController) this.third, (CoroutineScope) this.fourth, (DateFormatter) this.fifth, (SheetState) this.sixth, (NavController) this.seventh, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CommentRowKt.CommentRowContent((Comment) this.first, (ImageLoader) this.second, this.firstLong, this.secondLong, (DeeplinkHandler) this.third, (Modifier) this.fourth, (Function2) this.fifth, (Function2) this.sixth, (Function1) this.seventh, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
