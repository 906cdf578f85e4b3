/*
 * Lets Dagger inject members into a DiaryItemClickInteractor; injectMembers is empty, so it sets
 * no fields on its argument.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiaryItemClickInteractor_MembersInjector implements MembersInjector<DiaryItemClickInteractor> {
  @Override
  public void injectMembers(DiaryItemClickInteractor instance) {
  }
}
