/*
 * Members injector for MemberNoteRepository whose injectMembers body is empty, so a call leaves
 * the passed instance as it was.
 */
package velrato.android.coaching.domain.db.note;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MemberNoteRepository_MembersInjector implements MembersInjector<MemberNoteRepository> {
  /**
   * With no statements in the body, a null argument is never dereferenced and does not throw.
   */
  @Override
  public void injectMembers(MemberNoteRepository instance) {
  }
}
