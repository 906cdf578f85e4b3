/*
 * Dagger members injector for MedicalInfoApiRequester; injectMembers is empty, so any instance
 * passed, or null, stays exactly as given.
 */
package velrato.android.coaching.domain.api.medicalinfo.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MedicalInfoApiRequester_MembersInjector implements MembersInjector<MedicalInfoApiRequester> {
  @Override
  public final void injectMembers(final MedicalInfoApiRequester instance) {
  }
}
