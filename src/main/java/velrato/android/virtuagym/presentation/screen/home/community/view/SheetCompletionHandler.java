/*
 * Handles a pick in the photo options sheet and receives the picked option's index as an Integer.
 * It launches a coroutine in the captured scope with the sheet state and the dismiss action. It
 * then hands the index, the options list, the image interactor, the activity, the request code and
 * the completion action to a PhotoOptionSelectedAction tied to that coroutine's job. All fields
 * are set once in the constructor and shared by every invoke.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.material3.SheetState;

import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class SheetCompletionHandler implements Function1 {
    public final AppCompatActivity activity;
    public final int requestCode;
    public final Function0 completionAction;
    public final CoroutineScope coroutineScope;
    public final SheetState sheetState;
    public final Function0 dismissAction;
    public final ArrayList options;
    public final FitnessImageInteractor fitnessImageInteractor;

    public SheetCompletionHandler(CoroutineScope coroutineScope, SheetState sheetState, Function0 dismissAction, ArrayList options, FitnessImageInteractor fitnessImageInteractor, AppCompatActivity activity, int requestCode, Function0 completionAction) {
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
        this.dismissAction = dismissAction;
        this.options = options;
        this.fitnessImageInteractor = fitnessImageInteractor;
        this.activity = activity;
        this.requestCode = requestCode;
        this.completionAction = completionAction;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException on unboxing before any coroutine starts.
        int intValue = (Integer) obj;
        CoroutineScope coroutineScope = this.coroutineScope;
        // The job is kept because the follow-up action below is tied to it; launch returns the job
        // without waiting for the coroutine.
        Job job = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadImageBottomSheetContentUpdatePhotoBottomSheetContentClosure2x1x1(this.sheetState, this.dismissAction, null));
        // The selected option is handled once the launched job finishes
        PhotoOptionSelectedAction action = new PhotoOptionSelectedAction(this.options, intValue, this.fitnessImageInteractor, this.activity, this.requestCode, this.completionAction);
        ((JobSupport) job).j(action);
        return Unit.INSTANCE;
    }
}
