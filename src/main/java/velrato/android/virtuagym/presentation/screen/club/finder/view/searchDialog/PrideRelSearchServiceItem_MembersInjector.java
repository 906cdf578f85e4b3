/*
 * Meets Dagger's MembersInjector contract for PrideRelSearchServiceItem, which has no injected
 * fields.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger's members injector for PrideRelSearchServiceItem; it assigns no fields.
 */
@DaggerGenerated
@QualifierMetadata
public final class PrideRelSearchServiceItem_MembersInjector implements MembersInjector<PrideRelSearchServiceItem> {

    /**
     * The body is empty, so calling injectMembers on any instance, null included, has no effect.
     */
    @Override
    public void injectMembers(PrideRelSearchServiceItem instance) {
    }
}
