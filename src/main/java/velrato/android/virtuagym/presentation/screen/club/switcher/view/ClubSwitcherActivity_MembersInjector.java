/*
 * Dagger members injector for ClubSwitcherActivity; injectMembers is empty, so the activity gets
 * no injected fields from it.
 */
package velrato.android.virtuagym.presentation.screen.club.switcher.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ClubSwitcherActivity_MembersInjector implements MembersInjector<ClubSwitcherActivity> {

    @Override
    public void injectMembers(ClubSwitcherActivity instance) {
    }
}
