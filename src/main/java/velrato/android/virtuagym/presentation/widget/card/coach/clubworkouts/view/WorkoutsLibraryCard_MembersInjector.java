/*
 * Implements Dagger's members injector for WorkoutsLibraryCard; injectMembers is empty, so a card
 * passed to it keeps all of its current state.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WorkoutsLibraryCard_MembersInjector implements MembersInjector<WorkoutsLibraryCard> {
  @Override
  public void injectMembers(WorkoutsLibraryCard instance) {
  }
}
