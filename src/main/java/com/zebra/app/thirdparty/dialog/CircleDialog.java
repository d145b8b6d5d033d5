/*
 * A Builder collects settings into parameter objects, and its show() passes itself to the private
 * constructor. The constructor reads those objects once to set up the window and each view before
 * the dialog appears. Any part whose text or item list is null is hidden with GONE. Click handlers
 * dismiss the dialog first and only then call the caller's listener, which they read from the
 * builder's objects at click time.
 */
package com.zebra.app.thirdparty.dialog;

import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zebra.app.R;
import com.zebra.app.thirdparty.dialog.callback.ConfigButton;
import com.zebra.app.thirdparty.dialog.callback.ConfigDialog;
import com.zebra.app.thirdparty.dialog.callback.ConfigText;
import com.zebra.app.thirdparty.dialog.callback.ConfigTitle;
import com.zebra.app.thirdparty.dialog.params.ButtonParams;
import com.zebra.app.thirdparty.dialog.params.DialogParams;
import com.zebra.app.thirdparty.dialog.params.TextParams;
import com.zebra.app.thirdparty.dialog.params.TitleParams;

import java.util.Arrays;
import java.util.List;

/**
 * Dialog with an optional title, text, item list and negative/positive buttons, built through
 * {@link Builder}. Tapping an item or a button calls its listener, then dismisses the dialog.
 */
public class CircleDialog extends AppCompatDialog
{
    private CircleDialog(final Builder builder)
    {
        // The activity from the builder is the dialog's context, and the layout must contain every
        // id looked up below.
        super(builder.activity);
        setContentView(R.layout.dialog_circle);
        DialogParams dialogParams = builder.dialogParams;
        setCancelable(dialogParams.cancelable);
        setCanceledOnTouchOutside(dialogParams.canceledOnTouchOutside);
        Window window = getWindow();
        window.setGravity(dialogParams.gravity);
        // The window is full width and as tall as its content; the gravity set just before places
        // this strip on screen, centred by default.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (dialogParams.mPadding != null)
        {
            // mPadding must hold at least four values, in left, top, right, bottom order; a
            // shorter array throws ArrayIndexOutOfBoundsException.
            int[] p = dialogParams.mPadding;
            window.getDecorView().setPadding(p[0], p[1], p[2], p[3]);
        }
        if (dialogParams.animStyle != 0)
        {
            window.setWindowAnimations(dialogParams.animStyle);
        }

        TextView title = (TextView) findViewById(R.id.circle_dialog_title);
        // Title and text are hidden, not just emptied, when no string was set, so the layout
        // collapses around them.
        show(title, builder.titleParams.text);
        title.setGravity(builder.titleParams.gravity);

        TextView text = (TextView) findViewById(R.id.circle_dialog_text);
        show(text, builder.textParams.text);
        text.setGravity(builder.textParams.gravity);
        if (builder.textParams.padding != null)
        {
            int[] p = builder.textParams.padding;
            text.setPadding(p[0], p[1], p[2], p[3]);
        }

        ListView list = (ListView) findViewById(R.id.circle_dialog_items);
        // A dialog with no items hides the list; otherwise the adapter shows each item's
        // toString() in a one-line row.
        list.setVisibility(builder.items == null ? View.GONE : View.VISIBLE);
        if (builder.items != null)
        {
            list.setAdapter(new ArrayAdapter<>(builder.activity, android.R.layout.simple_list_item_1, builder.items));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // The dialog is dismissed before the listener runs, and a null listener still
                    // closes the dialog.
                    dismiss();
                    if (builder.itemListener != null)
                    {
                        builder.itemListener.onItemClick(parent, view, position, id);
                    }
                }
            });
        }

        // Both buttons go through bindButton, and a button whose text was never set stays hidden.
        bindButton((Button) findViewById(R.id.circle_dialog_negative), builder.negativeParams);
        bindButton((Button) findViewById(R.id.circle_dialog_positive), builder.positiveParams);
    }

    /**
     * Hides the view only for null text, so an empty string leaves a visible, blank view.
     */
    private static void show(TextView view, String text)
    {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    private void bindButton(Button button, final ButtonParams params)
    {
        show(button, params.text);
        if (params.textColor != 0)
        {
            button.setTextColor(params.textColor);
        }
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Every button tap closes the dialog. params.listener is read at this point, so a
                // listener set on the builder after show() is the one that gets called.
                dismiss();
                if (params.listener != null)
                {
                    params.listener.onClick(v);
                }
            }
        });
    }

    /**
     * Each setter writes into one params object and returns the builder for chaining; nothing is
     * applied until show().
     */
    public static class Builder
    {
        private final FragmentActivity activity;
        private final DialogParams dialogParams = new DialogParams();
        private final TitleParams titleParams = new TitleParams();
        private final TextParams textParams = new TextParams();
        private final ButtonParams negativeParams = new ButtonParams();
        private final ButtonParams positiveParams = new ButtonParams();
        private List<Object> items;
        private AdapterView.OnItemClickListener itemListener;

        public Builder(FragmentActivity activity)
        {
            this.activity = activity;
        }

        public Builder setCancelable(boolean cancelable)
        {
            dialogParams.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel)
        {
            dialogParams.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setGravity(int gravity)
        {
            dialogParams.gravity = gravity;
            return this;
        }

        public Builder setTitle(String title)
        {
            titleParams.text = title;
            return this;
        }

        public Builder setText(String text)
        {
            textParams.text = text;
            return this;
        }

        /**
         * items: a String[] (any Object[]) or a List.
         */
        @SuppressWarnings("unchecked")
        public Builder setItems(Object items, AdapterView.OnItemClickListener listener)
        {
            // A List is used as given; anything else is cast to Object[] and wrapped. For example,
            // an int[] throws ClassCastException, and null throws NullPointerException inside
            // Arrays.asList.
            this.items = items instanceof List ? (List<Object>) items : Arrays.asList((Object[]) items);
            this.itemListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener)
        {
            negativeParams.text = text;
            negativeParams.listener = listener;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener)
        {
            positiveParams.text = text;
            positiveParams.listener = listener;
            return this;
        }

        /**
         * The config callback runs immediately on the builder's own DialogParams, so a later
         * setter such as setGravity can still overwrite what it set.
         */
        public Builder configDialog(ConfigDialog config)
        {
            config.onConfig(dialogParams);
            return this;
        }

        public Builder configTitle(ConfigTitle config)
        {
            config.onConfig(titleParams);
            return this;
        }

        public Builder configText(ConfigText config)
        {
            config.onConfig(textParams);
            return this;
        }

        public Builder configNegative(ConfigButton config)
        {
            config.onConfig(negativeParams);
            return this;
        }

        public CircleDialog show()
        {
            // Each call builds a new dialog from the builder's current state and shows it, so one
            // builder can show several dialogs that share its params objects.
            CircleDialog dialog = new CircleDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
