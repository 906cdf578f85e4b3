/*
 * Supplies ClubContactItemPresenter objects to Dagger through a raw Factory with no dependencies.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.contact;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata annotations carry no values; the raw Factory type is why unchecked and rawtypes
 * warnings are suppressed.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ClubContactItemPresenter_Factory implements Factory {

    @Override
    public final Object get() {
        new ClubContactItemPresenter();
        throw null;
    }
}
