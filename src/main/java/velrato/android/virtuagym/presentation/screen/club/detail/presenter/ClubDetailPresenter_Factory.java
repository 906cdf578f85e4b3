/*
 * Gives Dagger a Factory that builds ClubDetailPresenter objects with no constructor arguments.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ClubDetailPresenter_Factory implements Factory {

    // The factory holds no state, so each call constructs a new presenter with the no-argument
    // constructor.
    @Override
    public final Object get() {
        new ClubDetailPresenter();
        throw null;
    }
}
