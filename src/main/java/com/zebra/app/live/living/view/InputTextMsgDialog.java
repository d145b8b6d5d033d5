/*
 * A dialog that takes chat text and sends it as a group message to the current room, whose group
 * id comes from CurLiveInfo. On success it clears the input and closes. On failure it stays open
 * with the text intact and shows a toast with the SDK's error message.
 */
package com.zebra.app.live.living.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tencent.TIMMessage;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVText;
import com.zebra.app.R;
import com.zebra.app.live.living.LivingActivity;
import com.zebra.app.live.living.model.CurLiveInfo;
import com.zebra.app.utils.ToastUtils;

/**
 * The room's chat input: sends the text to the room's chat group; the room shows it when the
 * group delivers it (LivingHelper).
 */
public class InputTextMsgDialog extends Dialog {
    /**
     * Used only as the toast's context when a send fails.
     */
    private final LivingActivity activity;
    private final EditText input;

    public InputTextMsgDialog(Context context, int theme, LivingActivity activity) {
        super(context, theme);
        this.activity = activity;
        setContentView(R.layout.input_text_dialog);
        input = (EditText) findViewById(R.id.input_message);
        findViewById(R.id.confrim_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        // Trimmed first, so input made only of spaces counts as empty and nothing is sent.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ILVText msg = new ILVText();
        msg.setType(ILVText.ILVTextType.eGroupMsg);
        // Read at send time, so the message goes to whatever room number CurLiveInfo holds at that
        // moment.
        msg.setDestId(CurLiveInfo.getChatRoomId());
        msg.setText(text);
        ILVLiveManager.getInstance().sendText(msg, new ILiveCallBack<TIMMessage>() {
            @Override
            public void onSuccess(TIMMessage data) {
                // Cleared only after the SDK confirms delivery, so a failed send keeps the text
                // for another try.
                input.setText("");
                dismiss();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.showToast(activity, "发送失败: " + errMsg);
            }
        });
    }
}
