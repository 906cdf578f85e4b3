/*
 * Dagger members injector for StreamItemMapper; injectMembers has an empty body, so members
 * injection sets no fields on the mapper.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StreamItemMapper_MembersInjector implements MembersInjector<StreamItemMapper> {
    @Override // dagger.MembersInjector
    public final void injectMembers(StreamItemMapper instance) {
    }
}
