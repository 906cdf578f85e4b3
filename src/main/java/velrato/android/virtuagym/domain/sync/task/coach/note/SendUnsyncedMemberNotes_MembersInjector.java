/*
 * Dagger-generated MembersInjector for SendUnsyncedMemberNotes; with no injected fields, the
 * constructor needs no providers and injectMembers does nothing to the given instance.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SendUnsyncedMemberNotes_MembersInjector implements MembersInjector<SendUnsyncedMemberNotes> {
  public SendUnsyncedMemberNotes_MembersInjector() {
  }

  @Override
  public void injectMembers(SendUnsyncedMemberNotes instance) {
  }
}
