/*
 * Dagger factory binding for ClubSwitcherRetrieveInteractor; its get method calls the no-argument
 * constructor and uses no other providers or dependencies.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ClubSwitcherRetrieveInteractor_Factory implements Factory<ClubSwitcherRetrieveInteractor> {

    @Override
    public ClubSwitcherRetrieveInteractor get() {
        new ClubSwitcherRetrieveInteractor();
        throw null;
    }
}
