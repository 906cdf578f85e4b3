/*
 * Dagger members injector for FitpointsExplanationActivity; injectMembers leaves the instance
 * untouched, so members injection sets no fields on this activity.
 */
package velrato.android.virtuagym.presentation.screen.fitpointsexplanation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FitpointsExplanationActivity_MembersInjector implements MembersInjector<FitpointsExplanationActivity> {
    @Override // dagger.MembersInjector
    public final void injectMembers(FitpointsExplanationActivity instance) {
    }
}
