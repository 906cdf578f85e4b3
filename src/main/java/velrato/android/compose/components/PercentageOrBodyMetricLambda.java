/*
 * Lets one Function2 replay either of two composable calls: each constructor fixes lambdaId
 * itself, 0 for the first and 1 for the second, and stores its arguments in shared fields that
 * invoke casts back. Field roles differ by id, so values written by one constructor only make
 * sense to the matching branch.
 */
package velrato.android.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.features.progress.presentation.screen.bodymetriccomposition.view.BodyMetricCompositionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Backs the PercentageCircle (id 0) and BodyMetricComposition (id 1) restart lambdas. */
public final class PercentageOrBodyMetricLambda implements Function2 {
    public final int lambdaId;
    public final Modifier modifier;
    /**
     * With id 0 this is a plain argument to PercentageCircleKt.a; with id 1 it is the change mask
     * fed to updateChangedFlags.
     */
    public final int primaryInt;
    /**
     * Holds an Integer under id 0 and a String under id 1, as does secondValue; stateOrAction
     * likewise holds a MutableState or a Function0.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final boolean firstFlag;
    public final long longValue;
    public final Object stateOrAction;
    public final boolean secondFlag;
    public final String text;
    /**
     * Under id 0 this is the change mask, so 6 enters as 7; under id 1 it is passed untouched as
     * the final argument.
     */
    public final int secondaryInt;

    public PercentageOrBodyMetricLambda(Modifier modifier, int i, Integer num, Integer num2, boolean z, long j, MutableState mutableState, boolean z2, String str, int i2) {
        this.lambdaId = 0;
        this.modifier = modifier;
        this.primaryInt = i;
        this.firstValue = num;
        this.secondValue = num2;
        this.firstFlag = z;
        this.longValue = j;
        this.stateOrAction = mutableState;
        this.secondFlag = z2;
        this.text = str;
        this.secondaryInt = i2;
    }

    public PercentageOrBodyMetricLambda(Modifier modifier, String str, String str2, String str3, boolean z, long j, boolean z2, Function0 function0, int i, int i2) {
        this.lambdaId = 1;
        this.modifier = modifier;
        this.text = str;
        this.firstValue = str2;
        this.secondValue = str3;
        this.firstFlag = z;
        this.longValue = j;
        this.secondFlag = z2;
        this.stateOrAction = function0;
        this.primaryInt = i;
        this.secondaryInt = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Any id other than 0 would reach the BodyMetricCompositionScreenKt call, but lambdaId is
        // final and set only by the two constructors, so it is always 0 or 1.
        switch (this.lambdaId) {
            case 0:
                PercentageCircleKt.a(this.modifier, this.primaryInt, (Integer) this.firstValue, (Integer) this.secondValue, this.firstFlag, this.longValue, (MutableState) this.stateOrAction, this.secondFlag, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondaryInt | 1));
                return Unit.INSTANCE;
            default:
                BodyMetricCompositionScreenKt.c(this.modifier, this.text, (String) this.firstValue, (String) this.secondValue, this.firstFlag, this.longValue, this.secondFlag, (Function0) this.stateOrAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.primaryInt | 1), this.secondaryInt);
                return Unit.INSTANCE;
        }
    }
}
