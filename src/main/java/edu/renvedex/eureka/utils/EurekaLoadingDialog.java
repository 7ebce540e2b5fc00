/*
 * Shows the loading layout in a non-cancelable dialog with no background; back press and outside
 * touch do not close it, so callers must dismiss it.
 */
package edu.renvedex.eureka.utils;

import android.app.Dialog;
import android.content.Context;

import edu.renvedex.eureka.R;

public class EurekaLoadingDialog extends Dialog {
    public EurekaLoadingDialog(Context context) {
        super(context, R.style.NoBackgroundDialogTheme);
        setContentView(R.layout.dialog_eureka_loading);
        setCancelable(false);
    }
}
