/*
 * Lets Dagger inject members into a DiaryEventItemInteractor; injectMembers has an empty body and
 * leaves the passed instance as it is.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiaryEventItemInteractor_MembersInjector implements MembersInjector<DiaryEventItemInteractor> {
  @Override
  public void injectMembers(DiaryEventItemInteractor instance) {
  }
}
