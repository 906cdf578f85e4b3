/*
 * Holds every argument of a WritePostWidget call and replays that call later as a two-argument
 * Kotlin function that takes a Composer and a boxed Integer. The constructor only stores its
 * twelve arguments in matching fields. invoke reads them back in constructor order and forwards
 * them, together with the Composer, to WritePostWidgetKt.access$WritePostWidget, so the stored
 * fields decide what the widget receives each time invoke runs.
 */
package velrato.android.virtuagym.presentation.widget.dialog.post;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import velrato.android.common.presentation.image.loader.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WritePostWidgetComposable implements Function2 {
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ String $prefill;
    public final /* synthetic */ ImageLoader $imageLoader;
    public final /* synthetic */ long $userId;
    public final /* synthetic */ int $mode;
    public final /* synthetic */ int $variant;
    public final /* synthetic */ boolean $isSubmitEnabled;
    public final /* synthetic */ Function0<Unit> $onSubmit;
    public final /* synthetic */ Function0<Unit> $onDismiss;
    public final /* synthetic */ Function0<Unit> $onAddImageClicked;
    /**
     * Changed-flag bits from the original call; invoke sets their lowest bit before passing them
     * through updateChangedFlags.
     */
    public final /* synthetic */ int $$changed;
    /**
     * Default-argument mask, forwarded unchanged as the final argument.
     */
    public final /* synthetic */ int $$default;

    public WritePostWidgetComposable(Modifier modifier, String prefill, ImageLoader imageLoader, long userId, int mode, int variant, boolean isSubmitEnabled, Function0<Unit> onSubmit, Function0<Unit> onDismiss, Function0<Unit> onAddImageClicked, int changed, int defaults) {
        this.$modifier = modifier;
        this.$prefill = prefill;
        this.$imageLoader = imageLoader;
        this.$userId = userId;
        this.$mode = mode;
        this.$variant = variant;
        this.$isSubmitEnabled = isSubmitEnabled;
        this.$onSubmit = onSubmit;
        this.$onDismiss = onDismiss;
        this.$onAddImageClicked = onAddImageClicked;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier modifier = this.$modifier;
        String str = this.$prefill;
        ImageLoader imageLoader = this.$imageLoader;
        long j = this.$userId;
        int i = this.$mode;
        int i2 = this.$variant;
        boolean z = this.$isSubmitEnabled;
        Function0<Unit> function0 = this.$onSubmit;
        Function0<Unit> function02 = this.$onDismiss;
        Function0<Unit> function03 = this.$onAddImageClicked;
        int i3 = this.$$default;
        // The argument order here must match the constructor's stored-field order, with the
        // Composer and the two flag ints appended last.
        WritePostWidgetKt.access$WritePostWidget(modifier, str, imageLoader, j, i, i2, z, function0, function02, function03, composer, iUpdateChangedFlags, i3);
        return Unit.INSTANCE;
    }
}
