/*
 * Dagger members injector for Presenter, the hook Dagger calls to set injected fields on an
 * instance.
 */
package velrato.android.common.presentation.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class Presenter_MembersInjector implements MembersInjector<Presenter> {

    public void injectMembers(Presenter instance) {
        throw null;
    }
}
