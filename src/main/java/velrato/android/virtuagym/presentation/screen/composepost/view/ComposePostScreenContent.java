/*
 * Compose restart lambda for ComposePostScreen. It captures all of the screen's arguments and,
 * when invoked with a composer, calls ComposePostScreen again with the same values. Two changed
 * masks are kept because the screen takes two flag parameters. Only the first mask gets bit 0
 * forced on before updateChangedFlags.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import velrato.android.common.presentation.permission.PermissionRequester;
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState;
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ComposePostScreenContent implements Function2 {

    public final ComposePostState state;

    /**
     * Forwarded as is to ComposePostScreen together with anchor; this class neither reads nor
     * changes either value.
     */
    public final List options;






    public final int changedFlagsNext;
    public final SheetState sheetState;

    public final boolean enabled;

    public final ComposePostActivity activity;
    public final PermissionRequester permissionRequester;


    public final FitnessImageInteractor imageInteractor;

    /**
     * Held by reference, so items added to or removed from this list before the lambda runs are
     * what the replayed call sees.
     */
    public final ArrayList attachments;

    public final SoftwareKeyboardController keyboardController;

    public final CoroutineScope scope;
    public final ComposePostViewModel viewModel;

    public final long anchor;
    public final int changedFlags;


    /**
     * Parameter order differs from field order. invoke forwards the values in this constructor
     * order, which is the order ComposePostScreen takes.
     */
    public ComposePostScreenContent(ComposePostViewModel viewModel, ComposePostState state, SheetState sheetState,
                                    ComposePostActivity activity, PermissionRequester permissionRequester,
                                    FitnessImageInteractor imageInteractor, ArrayList attachments, SoftwareKeyboardController keyboardController,
                                    boolean enabled, CoroutineScope scope, List options, long anchor, int changedFlags,
                                    int changedFlagsNext) {
        this.viewModel = viewModel;
        this.state = state;
        this.sheetState = sheetState;
        this.activity = activity;
        this.permissionRequester = permissionRequester;
        this.imageInteractor = imageInteractor;
        this.attachments = attachments;
        this.keyboardController = keyboardController;
        this.enabled = enabled;
        this.scope = scope;
        this.options = options;
        this.anchor = anchor;
        this.changedFlags = changedFlags;
        this.changedFlagsNext = changedFlagsNext;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {

        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The first mask gets bit 0 set before updateChangedFlags adjusts it for the restart, so a
        // mask of 4 becomes 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The second mask goes through updateChangedFlags with no bit changed beforehand.
        int flagsNext = RecomposeScopeImplKt.updateChangedFlags(changedFlagsNext);
        ComposePostState state = this.state;
        ComposePostActivity activity = this.activity;
        ArrayList attachments = this.attachments;
        List options = this.options;
        long anchor = this.anchor;
        // The composer and both masks go last. Swapping flags and flagsNext would still compile
        // but would hand each mask to the wrong parameter.
        ComposePostScreenKt.ComposePostScreen(
            viewModel,
            state,
            sheetState,
            activity,
            permissionRequester,
            imageInteractor,
            attachments,
            keyboardController,
            enabled,
            scope,
            options,
            anchor,
            composer,
            flags,
            flagsNext
        );
        return Unit.INSTANCE;
    }
}
