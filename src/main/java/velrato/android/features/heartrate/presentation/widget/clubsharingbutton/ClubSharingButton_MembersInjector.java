/*
 * Dagger MembersInjector for ClubSharingButton; injectMembers does nothing to the button it
 * receives and the injector keeps no fields.
 */
package velrato.android.features.heartrate.presentation.widget.clubsharingbutton;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubSharingButton_MembersInjector implements MembersInjector<ClubSharingButton> {
  @Override
  public void injectMembers(ClubSharingButton instance) {
    // No members to inject.
  }
}
