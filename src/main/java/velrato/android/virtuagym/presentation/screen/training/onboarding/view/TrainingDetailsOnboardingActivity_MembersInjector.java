/*
 * Dagger members injector for the onboarding activity; injectMembers has an empty body, so
 * injection leaves the instance unchanged.
 */
package velrato.android.virtuagym.presentation.screen.training.onboarding.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TrainingDetailsOnboardingActivity_MembersInjector
        implements MembersInjector<TrainingDetailsOnboardingActivity> {

    @Override
    public void injectMembers(TrainingDetailsOnboardingActivity instance) {
    }
}
