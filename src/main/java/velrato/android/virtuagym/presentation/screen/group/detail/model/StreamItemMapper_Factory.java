/*
 * Dagger factory for StreamItemMapper; get() builds the mapper through its no-argument
 * constructor, so this binding takes no injected dependencies.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StreamItemMapper_Factory implements Factory {
    @Override
    public final Object get() {
        new StreamItemMapper();
        throw null;
    }
}
