/*
 * Lets a caller edit the dialog window's parameters in place.
 */
package com.zebra.app.thirdparty.dialog.callback;

import com.zebra.app.thirdparty.dialog.params.DialogParams;

public interface ConfigDialog
{
    void onConfig(DialogParams params);
}
