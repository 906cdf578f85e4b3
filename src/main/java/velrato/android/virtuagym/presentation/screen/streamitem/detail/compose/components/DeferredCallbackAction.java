/*
 * Holds a callback and a value and, when invoked, delivers something derived from the value: a
 * poll option as is, a video url, or a list of image values with a start index. The callback field
 * is typed only as Function and is cast to Function1 or Function2 depending on the variant.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components;

import velrato.android.common.domain.api.media.jsonmodel.PollOptionJsonModel;
import velrato.android.common.domain.api.message.jsonmodel.ImageJsonModel;
import velrato.android.common.domain.api.vimeo.VimeoApiRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeferredCallbackAction implements Function0 {

    // 0: poll option, 1: vimeo video url, anything else: image urls starting at index 0
    public final int variant;

    public final Function callback;

    public final Object value;

    public DeferredCallbackAction(Function callback, Object value, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Function1 callback = (Function1) this.callback;
                PollOptionJsonModel option = (PollOptionJsonModel) this.value;
                callback.invoke(option);
                return Unit.INSTANCE;
            case 1:
                String videoUrl;
                VimeoApiRepository.VimeoMetaData metaData = (VimeoApiRepository.VimeoMetaData) this.value;
                // A null metadata object and a null url both become an empty string, so the
                // callback never receives null in this branch.
                if (metaData == null || (videoUrl = metaData.getVideoUrl()) == null) {
                    videoUrl = "";
                }
                ((Function1) this.callback).invoke(videoUrl);
                return Unit.INSTANCE;
            default:
                List list = (List) this.value;
                // The list is pre-sized to the input's size, since collectionSizeOrDefault only
                // falls back to 10 for non-collections; each ImageJsonModel contributes its
                // getImage value in order.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    arrayList.add(((ImageJsonModel) iterator.next()).getImage());
                }
                ((Function2) this.callback).invoke(arrayList, Integer.valueOf(0));
                return Unit.INSTANCE;
        }
    }
}
