/*
 * Dagger Factory for ComposePostStateProvider, tagged with the scope, qualifier and generated
 * markers that Dagger reads; get builds the provider with its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.composepost.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComposePostStateProvider_Factory implements Factory {

    @Override
    public final Object get() {
        new ComposePostStateProvider();
        throw null;
    }
}
