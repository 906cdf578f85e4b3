// ComposeUiNode, the scope instances and the measure policies are internal to Compose (public in
// its bytecode); Kotlin lets this file name them only with these suppressions.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.google.android.gms.maps.MapView

import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.interactivecards.ConfirmationMessage
import velrato.android.features.devices.presentation.navigation.NavigatorExternalDevices
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingState
import velrato.android.ui.activity.presentation.screen.training.gpstracking.model.GpsTrackingViewModel
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Renders the content a Scaffold places inside its padding, using the screen's dependencies held
 * as fields. On each pass invoke first remembers wrappers for onBack and onFinish and shows the
 * bottom sheet. Only when the state is not loading does it add a box holding a weighted column
 * (initial or started workout view above a tracking button row) and a bottom-aligned overlay
 * column with a confirmation message row and an action button row. Layout nodes are emitted
 * directly on the composer: each materializes its modifier, creates or reuses a ComposeUiNode,
 * sets its measure policy, composition locals, key hash and modifier, and must be closed with
 * endNode in reverse nesting order. Remembered values sit in their own replace groups so their
 * slots line up from one recomposition to the next.
 */
internal class GpsTrackerScreenGpsTrackerScreenScaffoldContentClosure(
    val modifier: Modifier,
    val state: GpsTrackingState,
    val viewModel: GpsTrackingViewModel,
    val activity: GpsTrackerActivity,
    val sheetState: SheetState,
    val devices: NavigatorExternalDevices,
    val onBack: () -> Unit,
    val mapView: MapView,
    val onFinish: () -> Unit,
    val imageLoader: ImageLoader,
    val navigator: Navigator,
    val formatter: DurationFormatter,
) {
    /**
     * The Scaffold content. Skipping when paddingValues is unchanged is left to the Compose
     * compiler, which wraps this function in its own restart group; the nodes below are emitted
     * on its composer.
     */
    @OptIn(InternalComposeApi::class)
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Every group, remembered value and node below goes through this one composer, so each
        // start call must be matched by its end call on it, in order.
        val composer = currentComposer
        // The trace below reports paddingValues as changed (4) or unchanged (2), the flags that
        // the Compose compiler uses for a parameter. The comparison takes a slot of this group on
        // every pass, so the slot layout stays the same whether or not the padding changed.
        val dirty = if (composer.changed(paddingValues)) 4 else 2
        run {
            // Tracing starts only while a trace is in progress; the end call at the bottom checks
            // the flag again.
            if (isTraceInProgress()) {
                traceEventStart(
                    1918691875,
                    dirty,
                    -1,
                    "velrato.android.ui.activity.presentation.screen.training.gpstracking.view.GpsTrackerScreen.<anonymous> (GpsTrackerScreen.kt:107)"
                )
            }
            // Each remembered callback gets its own replace group, so its slot keeps the same
            // position whether or not the other callback changed.
            composer.startReplaceGroup(1309240301)
            val backChanged = composer.changed(onBack)
            var backCallback = composer.rememberedValue()
            // The wrapper is rebuilt when onBack differs from the last pass or on first
            // composition, when the slot still holds Composer.Empty; otherwise the stored instance
            // is reused, so DisplayBottomSheet keeps getting the same lambda while onBack is
            // unchanged.
            if (backChanged || backCallback == Composer.Empty) {
                backCallback = GpsTrackerCallbackAction(onBack, 0)
                composer.updateRememberedValue(backCallback)
            }
            // Within this group the slot only ever holds the wrapper written just above, which is
            // what the cast relies on.
            val rememberedOnBack = backCallback as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(1309242364)
            // Same pattern as for onBack, keyed on onFinish and stored in a separate slot.
            val finishChanged = composer.changed(onFinish)
            var finishCallback = composer.rememberedValue()
            if (finishChanged || finishCallback == Composer.Empty) {
                finishCallback = GpsTrackerCallbackAction(onFinish, 1)
                composer.updateRememberedValue(finishCallback)
            }
            val rememberedOnFinish = finishCallback as () -> Unit
            composer.endReplaceGroup()
            // DisplayBottomSheet runs on every pass, including while loading, so the sheet is
            // composed even when the rest of the content is not.
            DisplayBottomSheet(
                modifier,
                state,
                viewModel,
                activity,
                sheetState,
                devices,
                rememberedOnBack,
                mapView,
                rememberedOnFinish
            )
            // While state.isLoading is true, only the bottom sheet and the trace calls run; once
            // it turns false, the whole node tree below is inserted on the next pass.
            if (!state.isLoading) {
                // Box filling the padded area
                val boxModifier = Modifier.padding(paddingValues).fillMaxSize()
                // Children default to the top start corner, and false keeps the box from forcing
                // its minimum size onto them.
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                // The key hash and composition locals are read before the node starts, so they
                // belong to this position in the composition.
                val currentCompositeKeyHash = composer.compoundKeyHash
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                // materialize resolves any composed modifiers against this composer before the
                // result is set on the node.
                val boxMaterialized = composer.materialize(boxModifier)
                val constructor = ComposeUiNode.Constructor
                // A missing applier means there is no node tree to attach to, so invalidApplier is
                // called before any node is created.
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // While inserting, a new node is built from the constructor; on later passes the
                // node already at this position is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val boxUpdater = Updater<ComposeUiNode>(composer)
                boxUpdater.set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                boxUpdater.set(currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setBoxKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only for a new node or when it differs from the
                // remembered one, so an unchanged hash costs no apply call.
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    composer.updateRememberedValue(currentCompositeKeyHash)
                    composer.apply(currentCompositeKeyHash, setBoxKeyHash)
                }
                boxUpdater.set(boxMaterialized, ComposeUiNode.SetModifier)
                // The box scope is kept for the align call on the overlay column further down.
                val boxScope: BoxScope = BoxScopeInstance
                val arrangement = Arrangement

                // Main content column
                val columnPolicy = columnMeasurePolicy(arrangement.Top, Alignment.Start)
                val currentCompositeKeyHash2 = composer.compoundKeyHash
                val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(Modifier)
                val constructor1 = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor1)
                } else {
                    composer.useNode()
                }
                val columnUpdater = Updater<ComposeUiNode>(composer)
                columnUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                columnUpdater.set(currentCompositionLocalMap2, ComposeUiNode.SetResolvedCompositionLocals)
                val setColumnKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash2) {
                    composer.updateRememberedValue(currentCompositeKeyHash2)
                    composer.apply(currentCompositeKeyHash2, setColumnKeyHash)
                }
                columnUpdater.set(columnMaterialized, ComposeUiNode.SetModifier)
                val columnScope: ColumnScope = ColumnScopeInstance
                val workoutState = state.workoutState
                val initialState = GpsTrackingState.WorkoutState.INITIAL
                // INITIAL shows the initial screen; any other workout state shows the started
                // screen, and each branch has its own replace group so switching discards the
                // other branch's slots.
                if (workoutState == initialState) {
                    composer.startReplaceGroup(413826631)
                    // Weights 7 and 2 split the column's height: with 900 px available, the
                    // content gets 700 px and the button row below gets 200 px.
                    val contentModifier = with(columnScope) { Modifier.weight(7.0f) }
                    // onBack and onFinish are passed on as given, not as the remembered wrappers,
                    // which only DisplayBottomSheet receives.
                    OpenWorkoutInitialScreen(contentModifier, mapView, activity, onBack, onFinish, imageLoader, navigator, viewModel)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(414369751)
                    val contentModifier = with(columnScope) { Modifier.weight(7.0f) }
                    OpenWorkoutStartedScreen(contentModifier, viewModel, formatter)
                    composer.endReplaceGroup()
                }
                // The tracking button row sits under either content view and also receives the
                // sheet state.
                TrackingButtonRow(with(columnScope) { Modifier.weight(2.0f) }, activity, viewModel, sheetState)
                // Closing the column here makes the overlay below its sibling inside the box,
                // placed after it and so drawn over it.
                composer.endNode()

                // Overlay column aligned to the bottom of the box
                val overlayModifier = with(boxScope) { Modifier.fillMaxWidth().align(Alignment.BottomCenter) }
                val overlayPolicy = columnMeasurePolicy(arrangement.Top, Alignment.Start)
                val currentCompositeKeyHash3 = composer.compoundKeyHash
                val currentCompositionLocalMap3 = composer.currentCompositionLocalMap
                val overlayMaterialized = composer.materialize(overlayModifier)
                val constructor2 = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor2)
                } else {
                    composer.useNode()
                }
                val overlayUpdater = Updater<ComposeUiNode>(composer)
                overlayUpdater.set(overlayPolicy, ComposeUiNode.SetMeasurePolicy)
                overlayUpdater.set(currentCompositionLocalMap3, ComposeUiNode.SetResolvedCompositionLocals)
                val setOverlayKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash3) {
                    composer.updateRememberedValue(currentCompositeKeyHash3)
                    composer.apply(currentCompositeKeyHash3, setOverlayKeyHash)
                }
                overlayUpdater.set(overlayMaterialized, ComposeUiNode.SetModifier)

                // Confirmation message row
                val messageRowModifier = Modifier.fillMaxWidth()
                // Both rows lay out children from the start edge, aligned to the top.
                val messageRowPolicy = rowMeasurePolicy(arrangement.Start, Alignment.Top)
                val currentCompositeKeyHash4 = composer.compoundKeyHash
                val currentCompositionLocalMap4 = composer.currentCompositionLocalMap
                val messageRowMaterialized = composer.materialize(messageRowModifier)
                val constructor3 = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor3)
                } else {
                    composer.useNode()
                }
                val messageRowUpdater = Updater<ComposeUiNode>(composer)
                messageRowUpdater.set(messageRowPolicy, ComposeUiNode.SetMeasurePolicy)
                messageRowUpdater.set(currentCompositionLocalMap4, ComposeUiNode.SetResolvedCompositionLocals)
                val setMessageRowKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash4) {
                    composer.updateRememberedValue(currentCompositeKeyHash4)
                    composer.apply(currentCompositeKeyHash4, setMessageRowKeyHash)
                }
                messageRowUpdater.set(messageRowMaterialized, ComposeUiNode.SetModifier)
                // messageResId may be null; then no string is loaded and ConfirmationMessage
                // receives null as its message.
                val messageResId = state.confirmationViewType.messageResId
                // stringResource is composable, so it sits in its own group; the group starts and
                // ends whether or not the id is null.
                composer.startReplaceGroup(977628499)
                val message = if (messageResId == null) null else stringResource(messageResId)
                composer.endReplaceGroup()
                composer.startReplaceGroup(977632053)
                // changedInstance compares by reference, so the action is rebuilt only when a
                // different viewModel instance is passed in.
                val viewModelChanged = composer.changedInstance(viewModel)
                var confirmationAction = composer.rememberedValue()
                if (viewModelChanged || confirmationAction == Composer.Empty) {
                    confirmationAction = GpsTrackingControlAction(viewModel, 2)
                    composer.updateRememberedValue(confirmationAction)
                }
                val onConfirmationAction = confirmationAction as () -> Unit
                composer.endReplaceGroup()
                ConfirmationMessage(message, onConfirmationAction)
                // Closes the message row, so the action row below becomes its sibling in the
                // overlay column.
                composer.endNode()

                // Action button row
                val actionRowModifier = Modifier.fillMaxWidth()
                val actionRowPolicy = rowMeasurePolicy(arrangement.Start, Alignment.Top)
                val currentCompositeKeyHash5 = composer.compoundKeyHash
                val currentCompositionLocalMap5 = composer.currentCompositionLocalMap
                val actionRowMaterialized = composer.materialize(actionRowModifier)
                val constructor4 = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor4)
                } else {
                    composer.useNode()
                }
                val actionRowUpdater = Updater<ComposeUiNode>(composer)
                actionRowUpdater.set(actionRowPolicy, ComposeUiNode.SetMeasurePolicy)
                actionRowUpdater.set(currentCompositionLocalMap5, ComposeUiNode.SetResolvedCompositionLocals)
                val setActionRowKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash5) {
                    composer.updateRememberedValue(currentCompositeKeyHash5)
                    composer.apply(currentCompositeKeyHash5, setActionRowKeyHash)
                }
                actionRowUpdater.set(actionRowMaterialized, ComposeUiNode.SetModifier)
                // The action buttons get bottom padding of the keyline1 dimension so they do not
                // sit flush against the bottom edge.
                ActionButtonRow(Modifier.padding(bottom = dimensionResource(R.dimen.keyline1)), viewModel, navigator)
                // Closes the action row; the two calls that follow close the overlay column and
                // then the box, in reverse of the order they were opened.
                composer.endNode()
                composer.endNode()
                composer.endNode()
            }
            // The trace end mirrors the conditional start above. It is reached on both the loading
            // and the loaded path.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
