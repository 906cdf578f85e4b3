/*
 * Implements Dagger's members injector for ActivityLibraryCard; the method body is empty, so
 * nothing on the card is set by injection.
 */
package velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityLibraryCard_MembersInjector implements MembersInjector<ActivityLibraryCard> {
  @Override
  public void injectMembers(ActivityLibraryCard instance) {
  }
}
