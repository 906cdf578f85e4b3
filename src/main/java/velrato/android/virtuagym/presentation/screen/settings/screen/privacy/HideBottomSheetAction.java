/*
 * Each invoke launches a new coroutine in the held scope. The coroutine runs a closure built from
 * the privacy screen's sheet state and view model, so the work happens outside the calling frame.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.privacy;

import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class HideBottomSheetAction implements Function0 {
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final SettingsPrivacyViewModel viewModel;

    public HideBottomSheetAction(CoroutineScope coroutineScope, SheetState sheetState, SettingsPrivacyViewModel settingsPrivacyViewModel) {
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.viewModel = settingsPrivacyViewModel;
    }

    @Override
    public final Object invoke() {
        // Unlike Unit-returning callbacks, invoke returns the Job from launch, so a caller that
        // keeps it can cancel or join that coroutine.
        return BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsPrivacyScreenCreateOptionBottomSheetsHideBottomSheetActionClosure1x1x1(this.sheetState, this.viewModel));
    }
}
