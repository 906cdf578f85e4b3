/*
 * Lets Dagger inject members into a DiaryItemMapper; injectMembers does nothing, so the mapper's
 * state is unchanged afterwards.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DiaryItemMapper_MembersInjector implements MembersInjector<DiaryItemMapper> {
  @Override
  public void injectMembers(DiaryItemMapper instance) {
  }
}
