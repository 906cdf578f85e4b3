/*
 * Reads one of two boolean flags from the web page activity's intent when invoked, and returns it
 * boxed as the Function0 result.
 */
package app.ui.keys;

import android.app.Activity;

import velrato.android.common.presentation.screen.webpage.view.WebPageActivity;

import kotlin.jvm.functions.Function0;

public final class WebPageBooleanExtraGetter implements Function0 {
    // Selects which boolean intent extra is read
    public final int classId;
    public final WebPageActivity activity;

    public WebPageBooleanExtraGetter(WebPageActivity webPageActivity, int classId) {
        this.classId = classId;
        this.activity = webPageActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Activity activity = this.activity;
        // classId 0 reads EXTRA_FLAG_PRIMARY, and any other value reads EXTRA_FLAG_SECONDARY. An
        // absent extra yields false. The intent is read on each invoke, so a later setIntent is
        // seen.
        switch (this.classId) {
            case 0:
                return Boolean.valueOf(activity.getIntent().getBooleanExtra(WebPageActivity.EXTRA_FLAG_PRIMARY, false));
            default:
                return Boolean.valueOf(activity.getIntent().getBooleanExtra(WebPageActivity.EXTRA_FLAG_SECONDARY, false));
        }
    }
}
