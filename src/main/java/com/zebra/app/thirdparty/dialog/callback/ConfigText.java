/*
 * Lets a caller edit the dialog text's parameters in place.
 */
package com.zebra.app.thirdparty.dialog.callback;

import com.zebra.app.thirdparty.dialog.params.TextParams;

public interface ConfigText
{
    void onConfig(TextParams params);
}
