/*
 * Captures the arguments of one activityPreviewRows call so the Compose runtime can run that same
 * call again with a fresh Composer. The stored changed mask is adjusted at each invoke before it
 * is forwarded, so the captured call itself is never altered.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.conversion.DurationFormatter;
import velrato.android.common.presentation.image.loader.ImageLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityPreviewLambda implements Function2 {
    public final Modifier modifier;
    public final List activities;
    public final DurationFormatter durationFormatter;
    public final UserDetails userDetails;
    public final ImageLoader imageLoader;
    public final boolean isExpanded;
    /**
     * Changed-parameter bit mask from the captured call; it is never read here, only forwarded
     * with bit 0 set.
     */
    public final int changed;

    public ActivityPreviewLambda(Modifier modifier, List activities, DurationFormatter durationFormatter, UserDetails userDetails, ImageLoader imageLoader, boolean isExpanded, int changed) {
        this.modifier = modifier;
        this.activities = activities;
        this.durationFormatter = durationFormatter;
        this.userDetails = userDetails;
        this.imageLoader = imageLoader;
        this.isExpanded = isExpanded;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument throws at the cast on the next line, before
        // activityPreviewRows runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 marks the call as forced for the Compose runtime, and updateChangedFlags
        // rewrites the remaining bits before activityPreviewRows reads them.
        PostRowKt.activityPreviewRows(this.modifier, this.activities, this.durationFormatter, this.userDetails, this.imageLoader, this.isExpanded, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
