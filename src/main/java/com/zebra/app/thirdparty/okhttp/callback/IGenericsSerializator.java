/*
 * Converts a response string into an instance of the requested class; each implementation decides
 * how the text is parsed.
 */
package com.zebra.app.thirdparty.okhttp.callback;

public interface IGenericsSerializator
{
    public <T> T transform(String response, Class<T> classOfT);
}
