/*
 * Dagger members injector for ClubSwitcherRetrieveInteractor; injectMembers has an empty body, so
 * it sets no fields of the interactor.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ClubSwitcherRetrieveInteractor_MembersInjector
        implements MembersInjector<ClubSwitcherRetrieveInteractor> {

    @Override
    public void injectMembers(ClubSwitcherRetrieveInteractor instance) {
    }
}
