/*
 * Members injector for MemberNoteDataMapper whose injectMembers body is empty, so a call leaves
 * the passed instance as it was.
 */
package velrato.android.coaching.domain.db.note;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MemberNoteDataMapper_MembersInjector implements MembersInjector<MemberNoteDataMapper> {
  /**
   * With no statements in the body, a null argument is never dereferenced and does not throw.
   */
  @Override
  public void injectMembers(MemberNoteDataMapper instance) {
  }
}
