/*
 * Dagger member injector for the retrieve interactor; injectMembers is empty, so the passed
 * instance is left in the state its constructor produced.
 */
package velrato.android.ui.activity.presentation.screen.activity.player.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityPlayerRetrieveInteractor_MembersInjector implements MembersInjector<ActivityPlayerRetrieveInteractor> {
  @Override
  public void injectMembers(ActivityPlayerRetrieveInteractor instance) {
  }
}
