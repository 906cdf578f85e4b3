package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger's members injector for PrideRelSearchDialog; the dialog's fields are left as they are.
 */
@DaggerGenerated
@QualifierMetadata
public final class PrideRelSearchDialog_MembersInjector implements MembersInjector<PrideRelSearchDialog> {

    @Override
    public void injectMembers(PrideRelSearchDialog instance) {
    }
}
