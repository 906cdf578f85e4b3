/*
 * Material TabLayout subclass that carries an injected primary color and resource retriever.
 */
package velrato.android.common.presentation.widget.tab

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.presentation.resource.ResourceRetriever

import javax.inject.Inject

class BrandAwareTabLayout protected constructor(ctx: Context, attrs: AttributeSet?) :
    TabLayout(ctx, attrs) {

    /**
     * Both fields are lateinit, so reading either before injection fills it throws.
     */
    @Inject lateinit var primaryColor: PrimaryColor
    @Inject lateinit var resourceRetriever: ResourceRetriever
}
