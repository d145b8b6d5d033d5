/*
 * Reply model keeping its detail payload as an untyped JsonElement, exposed through getData.
 */
package com.zebra.app.http;

import com.google.gson.JsonElement;

public class JsonElementModel extends BaseModel {
    private JsonElement detail;
    public JsonElement getData() {
        return detail;
    }
}
