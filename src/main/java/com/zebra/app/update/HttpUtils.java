/*
 * Performs a blocking HTTP GET and returns the response body as one string, or null when anything
 * fails. The finally block closes the reader and the stream, then disconnects, whatever the
 * outcome, in reverse of the order they were opened.
 */
package com.zebra.app.update;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    public static String get(String url) {
        HttpURLConnection connection = null;
        InputStream inStream = null;
        BufferedReader bReader = null;
        try {
            URL requestUrl = new URL(url);
            connection = (HttpURLConnection) requestUrl.openConnection();
            connection.setRequestMethod("GET");
            inStream = connection.getInputStream();
            bReader = new BufferedReader(new InputStreamReader(inStream));
            StringBuilder builder = new StringBuilder();
            String line;
            // readLine strips line terminators, so a two-line body "a\nb" comes back as "ab".
            while ((line = bReader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (Exception e) {
            Log.e("UpdateChecker", "http post error");
        } finally {
            if (bReader != null) {
                try {
                    bReader.close();
                } catch (IOException e) {
                }
            }
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }
}
