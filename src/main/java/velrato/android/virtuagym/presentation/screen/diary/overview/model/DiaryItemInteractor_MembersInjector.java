/*
 * Lets Dagger inject members into a DiaryItemInteractor; the empty injectMembers body leaves the
 * given instance unchanged.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiaryItemInteractor_MembersInjector implements MembersInjector<DiaryItemInteractor> {
  @Override
  public void injectMembers(DiaryItemInteractor instance) {
  }
}
