/*
 * Dagger members injector for HomeMeFragment. Its injectMembers is empty and assigns no fields on
 * the fragment it receives.
 */
package velrato.android.virtuagym.presentation.screen.home.me.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HomeMeFragment_MembersInjector implements MembersInjector<HomeMeFragment> {
    @Override
    public void injectMembers(HomeMeFragment homeMeFragment) {
    }
}
