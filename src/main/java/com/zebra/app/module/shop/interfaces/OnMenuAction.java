/*
 * Callback through which a menu action receives its parameters as string-to-string pairs.
 */
package com.zebra.app.module.shop.interfaces;

import java.util.Map;

public interface OnMenuAction {
    void menuCall(Map<String, String> params);
}
