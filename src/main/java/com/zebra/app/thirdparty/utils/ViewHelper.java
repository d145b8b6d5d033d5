/*
 * Callers may pass whatever a lookup returned, found or not, and no setter throws over a null
 * view.
 */
package com.zebra.app.thirdparty.utils;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

/**
 * Null-safe view setters: a null view is skipped.
 */
public class ViewHelper
{
    public static void setText(TextView textView, CharSequence text)
    {
        if (textView != null)
        {
            textView.setText(text);
        }
    }

    public static void setTextFromHtml(TextView textView, String html)
    {
        if (textView != null)
        {
            // A null html clears the text instead of going to Html.fromHtml.
            textView.setText(html == null ? "" : Html.fromHtml(html));
        }
    }

    public static void setVisibility(View view, int visibility)
    {
        if (view != null)
        {
            view.setVisibility(visibility);
        }
    }
}
