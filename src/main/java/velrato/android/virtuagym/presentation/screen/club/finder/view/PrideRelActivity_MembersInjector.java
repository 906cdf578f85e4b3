package velrato.android.virtuagym.presentation.screen.club.finder.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger's members injector for PrideRelActivity; it sets no fields on the activity.
 */
@DaggerGenerated
@QualifierMetadata
public final class PrideRelActivity_MembersInjector implements MembersInjector<PrideRelActivity> {

    /**
     * Does nothing with the activity, so the order in which it is called does not matter.
     */
    @Override
    public void injectMembers(PrideRelActivity instance) {
    }
}
