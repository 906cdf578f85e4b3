/*
 * Dagger-generated members injector for WelriNexRemoteInteractor; injectMembers has an empty body,
 * so it injects no fields and leaves the given instance as it was.
 */
package velrato.android.virtuagym.presentation.screen.coach.professionalprofile.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WelriNexRemoteInteractor_MembersInjector implements MembersInjector<WelriNexRemoteInteractor> {
  @Override
  public void injectMembers(WelriNexRemoteInteractor instance) {
  }
}
