/*
 * Dagger-generated MembersInjector for SendDeletedMedicalInfo; with no injected fields, the
 * constructor needs no providers and injectMembers does nothing to the given instance.
 */
package velrato.android.virtuagym.domain.sync.task.coach.medical;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SendDeletedMedicalInfo_MembersInjector implements MembersInjector<SendDeletedMedicalInfo> {
  public SendDeletedMedicalInfo_MembersInjector() {
  }

  @Override
  public void injectMembers(SendDeletedMedicalInfo instance) {
  }
}
