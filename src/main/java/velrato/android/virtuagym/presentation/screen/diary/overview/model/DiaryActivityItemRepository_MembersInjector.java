/*
 * Lets Dagger inject members into a DiaryActivityItemRepository; the empty injectMembers body sets
 * no fields and reads nothing from its argument.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiaryActivityItemRepository_MembersInjector implements MembersInjector<DiaryActivityItemRepository> {
  @Override
  public void injectMembers(DiaryActivityItemRepository instance) {
  }
}
