package velrato.android.virtuagym.presentation.screen.fitpointsexplanation.view

import androidx.collection.a
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Card content of the explore connections card: a bold label and a chevron in one row.
 */
internal class FitpointsExplanationScreenExploreConnectionsCardClosure2(
    val showWearables: Boolean,
    val contentColor: Long
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Bits 0x11 of changed are 16 only when the scope parameter is unchanged and no forced
        // recomposition is asked, so the whole row can be skipped if the composer allows it.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-398058676, changed, -1, "velrato.android.virtuagym.presentation.screen.fitpointsexplanation.view.ExploreConnectionsCard.<anonymous> (FitpointsExplanationScreen.kt:174)")
            }
            val companion: Modifier = Modifier
            val modifier = companion.padding(keyline1(composer))
            val centerVertically = Alignment.CenterVertically
            // SpaceBetween with a weighted text keeps the chevron pinned to the end edge while the
            // label takes all remaining width.
            val policy = RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, centerVertically, composer, 54)
            val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.Constructor
            // Creating a layout node needs an applier; without one the node calls below would have
            // nothing to attach to.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused so its state is kept.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val nodeComposer = Updater.constructor_impl(composer)
            val setCompositeKeyHash = a.s(nodeCompanion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap)
            // The composite key hash is written again only when the node is new or the stored hash
            // differs, which avoids redundant updates.
            if (nodeComposer.inserting || nodeComposer.rememberedValue() != currentCompositeKeyHash) {
                a.v(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash)
            }
            Updater.set_impl_2(nodeComposer, materializedModifier, nodeCompanion.SetModifier)

            // Weight 1 lets a long label wrap inside the row instead of pushing the 16 dp chevron
            // out of view.
            val textModifier = with(RowScopeInstance) { companion.weight(1.0f) }
            // The label switches to the wearables wording only when showWearables is true.
            val text = StringResources_androidKt.stringResource(
                if (showWearables) R.string.explore_connections_wearables else R.string.explore_connections,
                composer,
                0
            )
            val style = typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            // Text and chevron share contentColor so the card reads as one tinted unit.
            TextKt.Text__4IGK_g(text, textModifier, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65528)

            val iconModifier = companion.size(Dp(16f))
            // A null content description marks the chevron as decorative for accessibility
            // services.
            IconKt.Icon_ww6aTOc_3(
                PainterResources_androidKt.painterResource(R.drawable.ic_chevron_right_black, composer, 6),
                null,
                iconModifier,
                contentColor,
                composer,
                432,
                0
            )
            // endNode must pair with startReusableNode above, or the composer's node stack is left
            // unbalanced.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
