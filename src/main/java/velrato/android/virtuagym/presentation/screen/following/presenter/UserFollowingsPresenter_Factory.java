/*
 * Dagger factory for UserFollowingsPresenter; get() builds the presenter through its no-argument
 * constructor, so the binding takes no injected constructor dependencies.
 */
package velrato.android.virtuagym.presentation.screen.following.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserFollowingsPresenter_Factory implements Factory {
    @Override
    public final Object get() {
        new UserFollowingsPresenter();
        throw null;
    }
}
