// Stand-in for the AlertView library (com.bigkoo:alertview, not served): a framework AlertDialog
// with the title, message and one button per given text, each calling OnItemClickListener.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class AlertView {

    /**
     * The library also defines an ActionSheet style; only Alert exists here, and the constructor
     * ignores its style argument.
     */
    public enum Style {
        Alert
    }

    private final AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        LinearLayout buttons = new LinearLayout(context);
                dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setView(buttons).create();
        int position = 0;
        for (String[] texts : new String[][]{destructive, others}) {
            for (int i = 0; texts != null && i < texts.length; i++) {
                addButton(buttons, texts[i], position++, onItemClickListener);
            }
        }
        if (cancel != null) {
            addButton(buttons, cancel, -1, onItemClickListener);
        }
    }

    private void addButton(LinearLayout buttons, String text, final int position, final OnItemClickListener listener) {
        Button button = new Button(buttons.getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onItemClick(AlertView.this, position);
                }
            }
        });
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public void show() {
        dialog.show();
    }
}
