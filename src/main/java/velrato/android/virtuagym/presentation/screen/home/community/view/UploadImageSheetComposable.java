/*
 * Re-runs the photo-update bottom sheet composable with the arguments it captured, as a
 * two-argument function of a Composer and an Integer. Every argument except the composer and the
 * changed flags is passed through unchanged, in the same order as the constructor's parameters.
 * The constructor order therefore has to match the composable's parameter order.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UploadImageSheetComposable implements Function2 {
    public final FitnessImageInteractor fitnessImageInteractor;
    public final ArrayList options;
    public final SheetState sheetState;
    public final Function0 dismissAction;
    public final Function0 completionAction;
    public final AppCompatActivity activity;
    public final long longValue;
    public final boolean flag;
    public final int requestCode;
    public final CoroutineScope coroutineScope;
    public final int changed;
    public final int defaults;

    public UploadImageSheetComposable(FitnessImageInteractor fitnessImageInteractor, ArrayList options, SheetState sheetState, Function0 dismissAction, Function0 completionAction, AppCompatActivity activity, long longValue, boolean flag, int requestCode, CoroutineScope coroutineScope, int changed, int defaults) {
        this.fitnessImageInteractor = fitnessImageInteractor;
        this.options = options;
        this.sheetState = sheetState;
        this.dismissAction = dismissAction;
        this.completionAction = completionAction;
        this.activity = activity;
        this.longValue = longValue;
        this.flag = flag;
        this.requestCode = requestCode;
        this.coroutineScope = coroutineScope;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer; the second is cast to Integer, and a value of
        // another type throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the captured changed mask before the Compose runtime's
        // updateChangedFlags adjusts it; e.g. a changed value of 6 becomes 7 before the call,
        // while defaults is passed on untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The composable receives the composer given to this invoke, not one stored earlier.
        UploadImageBottomSheetContentKt.UpdatePhotoBottomSheetContent(this.fitnessImageInteractor, this.options, this.sheetState, this.dismissAction, this.completionAction, this.activity, this.longValue, this.flag, this.requestCode, this.coroutineScope, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
