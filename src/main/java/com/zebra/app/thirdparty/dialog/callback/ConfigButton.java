/*
 * Lets a caller edit a dialog button's parameters in place.
 */
package com.zebra.app.thirdparty.dialog.callback;

import com.zebra.app.thirdparty.dialog.params.ButtonParams;

public interface ConfigButton
{
    void onConfig(ButtonParams params);
}
