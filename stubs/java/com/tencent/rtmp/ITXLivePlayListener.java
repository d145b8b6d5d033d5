package com.tencent.rtmp;

import android.os.Bundle;

/** Stand-in for the Tencent player's listener (not served): play events and network status. */
public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
