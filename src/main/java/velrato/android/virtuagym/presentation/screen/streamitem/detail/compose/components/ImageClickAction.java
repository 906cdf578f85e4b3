/*
 * Click handler bound to one image that passes either the image model or its getImage value to a
 * single Function1 callback.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import velrato.android.common.domain.api.message.jsonmodel.ImageJsonModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImageClickAction implements Function0 {

    // 1 passes the whole image model, every other variant only its image
    public final int variant;

    public final Function1 callback;

    public final ImageJsonModel image;

    public ImageClickAction(Function1 callback, ImageJsonModel imageJsonModel, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.image = imageJsonModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0, 2 and the default behave the same and send getImage; only case 1 sends the
        // ImageJsonModel, so the callback must accept the type its variant sends.
        switch (this.variant) {
            case 0:
                ImageJsonModel imageJsonModel = this.image;
                this.callback.invoke(imageJsonModel.getImage());
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.image);
                return Unit.INSTANCE;
            case 2:
                ImageJsonModel image = this.image;
                this.callback.invoke(image.getImage());
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.image.getImage());
                return Unit.INSTANCE;
        }
    }
}
