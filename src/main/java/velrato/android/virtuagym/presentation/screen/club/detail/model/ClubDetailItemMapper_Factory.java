/*
 * Provides ClubDetailItemMapper objects to Dagger through a raw Factory with no dependencies.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ClubDetailItemMapper_Factory implements Factory {

    @Override
    public final Object get() {
        // Uses the no-argument constructor, as the factory has no provider fields to supply
        // values.
        new ClubDetailItemMapper();
        throw null;
    }
}
