/*
 * Implements Dagger's members injector for ActivityLibraryCardPresenter; injectMembers does
 * nothing, so a presenter passed to it keeps its state unchanged.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityLibraryCardPresenter_MembersInjector implements MembersInjector<ActivityLibraryCardPresenter> {
  @Override
  public void injectMembers(ActivityLibraryCardPresenter instance) {
  }
}
