package velrato.android.ui.activity.presentation.widget.video.activity.model

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class LocalUriRetrieveInteractor @Inject constructor() : UriRetrieveInteractor() {

    /**
     * Field injected after construction, so context is unset until the injector has run; reading
     * it earlier throws.
     */
    @Inject
    lateinit var context: Context
}
