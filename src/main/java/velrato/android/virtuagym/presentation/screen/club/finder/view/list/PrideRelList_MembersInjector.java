package velrato.android.virtuagym.presentation.screen.club.finder.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger's members injector for PrideRelList; it injects nothing into the list.
 */
@DaggerGenerated
@QualifierMetadata
public final class PrideRelList_MembersInjector implements MembersInjector<PrideRelList> {

    @Override
    public void injectMembers(PrideRelList instance) {
    }
}
