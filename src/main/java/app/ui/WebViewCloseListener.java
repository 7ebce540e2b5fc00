/*
 * Click listener that finishes its EurekaWebViewActivity; clickKind selects a switch branch, but
 * kinds 0, 1 and every other value all end by calling finish on the same activity.
 */
package app.ui;

import android.view.View;

public final class WebViewCloseListener implements View.OnClickListener {
    public final int clickKind;
    public final edu.renvedex.eureka.common.EurekaWebViewActivity activity;

    public WebViewCloseListener(edu.renvedex.eureka.common.EurekaWebViewActivity activity, int clickKind) {
        this.clickKind = clickKind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any int is accepted here, and no value changes the outcome of a click.
        switch (this.clickKind) {
            case 0: {
                edu.renvedex.eureka.common.EurekaWebViewActivity context = this.activity;
                context.finish();
                break;
            }

            case 1: {
                edu.renvedex.eureka.common.EurekaWebViewActivity context = this.activity;
                context.finish();
                break;
            }

            default: {
                edu.renvedex.eureka.common.EurekaWebViewActivity context = this.activity;
                context.finish();
            }
        }
    }
}
