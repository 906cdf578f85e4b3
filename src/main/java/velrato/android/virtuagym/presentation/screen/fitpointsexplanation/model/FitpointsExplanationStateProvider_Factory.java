/*
 * Dagger factory for FitpointsExplanationStateProvider; get() builds the provider through its
 * no-argument constructor, so this binding takes no injected constructor dependencies.
 */
package velrato.android.virtuagym.presentation.screen.fitpointsexplanation.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FitpointsExplanationStateProvider_Factory implements Factory {
    @Override
    public final Object get() {
        new FitpointsExplanationStateProvider();
        throw null;
    }
}
