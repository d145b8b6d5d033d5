/*
 * Lets a caller edit the dialog title's parameters in place.
 */
package com.zebra.app.thirdparty.dialog.callback;

import com.zebra.app.thirdparty.dialog.params.TitleParams;

public interface ConfigTitle
{
    void onConfig(TitleParams params);
}
