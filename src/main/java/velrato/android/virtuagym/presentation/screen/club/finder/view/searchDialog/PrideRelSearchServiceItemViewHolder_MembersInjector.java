package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger's members injector for PrideRelSearchServiceItemViewHolder; it does nothing to the
 * instance.
 */
@DaggerGenerated
@QualifierMetadata
public final class PrideRelSearchServiceItemViewHolder_MembersInjector
        implements MembersInjector<PrideRelSearchServiceItemViewHolder> {

    @Override
    public void injectMembers(PrideRelSearchServiceItemViewHolder instance) {
    }
}
