/*
 * Dagger-generated Factory for SendUnsyncedMemberNotes; get() creates the upload step with its
 * no-argument constructor, and the scope and qualifier metadata annotations are left empty.
 */
package velrato.android.virtuagym.domain.sync.task.coach.note;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendUnsyncedMemberNotes_Factory implements Factory<SendUnsyncedMemberNotes> {
  @Override
  public SendUnsyncedMemberNotes get() {
    new SendUnsyncedMemberNotes();
    throw null;
  }
}
