/*
 * Dagger members injector for MemberNoteApiRequester; injectMembers has no body, so it neither
 * reads nor changes the instance, even null.
 */
package velrato.android.coaching.domain.api.note.requester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MemberNoteApiRequester_MembersInjector implements MembersInjector<MemberNoteApiRequester> {
  @Override
  public final void injectMembers(final MemberNoteApiRequester instance) {
  }
}
