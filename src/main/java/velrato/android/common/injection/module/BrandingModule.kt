/*
 * Dagger module holding accent and primary colours as properties; the primary dark colour is only
 * a constructor parameter and is not kept.
 */
package velrato.android.common.injection.module

import dagger.Module
import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.branding.PrimaryDarkColor

@Module
class BrandingModule(
    val accentColor: AccentColor,
    val primaryColor: PrimaryColor,
    color: PrimaryDarkColor
)
