package velrato.android.virtuagym.presentation.screen.club.finder.view.list;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger's members injector for PrideRelListItemViewHolder; no fields of the view holder are
 * assigned.
 */
@DaggerGenerated
@QualifierMetadata
public final class PrideRelListItemViewHolder_MembersInjector implements MembersInjector<PrideRelListItemViewHolder> {

    /**
     * Leaves the view holder untouched, so repeated calls change nothing.
     */
    @Override
    public void injectMembers(PrideRelListItemViewHolder instance) {
    }
}
