/*
 * Dagger-generated members injector for FitnessImageInteractor; injectMembers has an empty body,
 * so calling it sets nothing on the instance.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FitnessImageInteractor_MembersInjector implements MembersInjector<FitnessImageInteractor> {
  @Override
  public void injectMembers(FitnessImageInteractor instance) {
  }
}
