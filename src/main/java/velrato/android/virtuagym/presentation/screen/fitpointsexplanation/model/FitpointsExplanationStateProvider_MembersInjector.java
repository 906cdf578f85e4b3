/*
 * Dagger members injector for FitpointsExplanationStateProvider; injectMembers does nothing to the
 * instance, so members injection sets no fields on it after construction.
 */
package velrato.android.virtuagym.presentation.screen.fitpointsexplanation.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FitpointsExplanationStateProvider_MembersInjector implements MembersInjector<FitpointsExplanationStateProvider> {
    @Override // dagger.MembersInjector
    public final void injectMembers(FitpointsExplanationStateProvider instance) {
    }
}
