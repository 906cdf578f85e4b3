/*
 * Dagger member injector for ClubDetailActivity with no provider fields.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ClubDetailActivity_MembersInjector implements MembersInjector<ClubDetailActivity> {
    // The empty body sets no fields, so the activity passed in is not changed.
    @Override
    public void injectMembers(ClubDetailActivity instance) {
    }
}
