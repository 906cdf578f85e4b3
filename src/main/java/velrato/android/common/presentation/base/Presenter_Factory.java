/*
 * Dagger factory for Presenter bindings. Its get() starts by creating a Presenter with the
 * no-argument constructor.
 */
package velrato.android.common.presentation.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class Presenter_Factory implements Factory {

    @Override
    public final Object get() {
        new Presenter();
        throw null;
    }
}
