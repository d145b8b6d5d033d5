/*
 * Plays a recorded video by URL, with a tap-to-toggle control, a progress bar and an on-screen
 * event log. onCreate reads the URL from the intent, builds a TXLivePlayer on the cloud video
 * view, and wires the same pause/play toggle to the video and to the play button. Player events
 * then drive the time labels, the seek bar and the log, and dragging the bar seeks. The
 * isFirstPlay flag is shared by both click handlers and onPause, which stops playback so that the
 * next tap starts the stream afresh.
 */
package com.zebra.app.live.replay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zebra.app.R;
import com.zebra.app.live.living.BaseLivingActivity;

/**
 * Plays a recorded video whose URL arrives through launch(). Tapping the video or the play button
 * toggles between pause and play. The stream is only started on the first tap, and again on the
 * first tap after the screen was paused.
 */
public class ActivityReplay extends BaseLivingActivity implements ITXLivePlayListener {

    private static final String TAG = "ActivityReplay";
    /**
     * Created in onCreate after initView, then used by both click handlers, onPause and the seek
     * bar listener.
     */
    private TXLivePlayer mTxlpPlayer;
    /**
     * Gets one line per non-progress event and is never cleared, so the log text grows for the
     * life of the screen.
     */
    private String mStrLog = "";
    private TXCloudVideoView txvvPlayerView;
    private TextView tvLog;
    private TextView tvCur;
    private TextView tvTotal;
    private SeekBar sbProgress;
    /**
     * True means the next tap calls startPlay rather than resume; starting sets it false and
     * onPause sets it back to true.
     */
    private boolean isFirstPlay = true;
    private boolean isPlaying = false;
    private ImageView playVideoBtn;

    /**
     * Shared by launch, which writes the URL, and onCreate, which reads it.
     */
    private static final String EXTRA_PARAMS_KEY_REPLAY = "extra_params_key_replay";

    private String replayUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replay);
        initView();
        if (getIntent() != null) {
            replayUrl = getIntent().getStringExtra(EXTRA_PARAMS_KEY_REPLAY);
        }
        // A null or empty URL closes the screen.
        if (replayUrl == null || replayUrl.length() <= 0) {
            finish();
        }

        mTxlpPlayer = new TXLivePlayer(ActivityReplay.this);
        mTxlpPlayer.setPlayerView(txvvPlayerView);
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        mTxlpPlayer.setConfig(mPlayConfig);
        // render mode 1: adjust to the video resolution
        mTxlpPlayer.setRenderMode(1);

        txvvPlayerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player's own state, not the isPlaying field, picks between pause and play.
                if(mTxlpPlayer.isPlaying()){
                    mTxlpPlayer.pause();
                    isPlaying = false;
                    playVideoBtn.setVisibility(View.VISIBLE);
                }else {
                    playVideoBtn.setVisibility(View.GONE);
                    // The play listener is attached on the first start (the first after a pause
                    // too). Later taps only resume.
                    if(isFirstPlay){
                        isFirstPlay = false;
                        mTxlpPlayer.setPlayListener(ActivityReplay.this);
                        // play type 4: MP4 video on demand
                        mTxlpPlayer.startPlay(replayUrl, 4);
                    }else {
                        mTxlpPlayer.resume();
                        isPlaying = true;
                    }
                }
            }
        });

        // Same toggle as the video view, so both controls act on the one player state and on
        // isFirstPlay.
        playVideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mTxlpPlayer.isPlaying()){
                    mTxlpPlayer.pause();
                    isPlaying = false;
                    playVideoBtn.setVisibility(View.VISIBLE);
                }else {
                    playVideoBtn.setVisibility(View.GONE);
                    if(isFirstPlay){
                        isFirstPlay = false;
                        mTxlpPlayer.setPlayListener(ActivityReplay.this);
                        mTxlpPlayer.startPlay(replayUrl, 4);
                    }else {
                        mTxlpPlayer.resume();
                        isPlaying = true;
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Starts the screen with the URL under EXTRA_PARAMS_KEY_REPLAY, where onCreate looks for it.
     */
    public static void launch(Context context, String replayUrl) {
        Intent intent = new Intent(context, ActivityReplay.class);
        intent.putExtra(EXTRA_PARAMS_KEY_REPLAY, replayUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback and destroys the render view. isFirstPlay is reset, so a tap after
        // returning starts the stream again.
        mTxlpPlayer.stopPlay(false);
        isPlaying = false;
        isFirstPlay = true;

        playVideoBtn.setVisibility(View.VISIBLE);
        txvvPlayerView.onDestroy();
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // 2005: playback progress update
        if (event == 2005) {
            // Both values are shown as minutes and seconds: 125 becomes 02:05. Minutes are not
            // capped at 59, so 3725 becomes 62:05.
            int progress = param.getInt("EVT_PLAY_PROGRESS");
            int duration = param.getInt("EVT_PLAY_DURATION");

            tvCur.setText(String.format("%02d:%02d", progress / 60, progress % 60));
            tvTotal.setText(String.format("%02d:%02d", duration / 60, duration % 60));

            // Setting the max before the progress keeps the new position from being held to an
            // older, smaller max.
            sbProgress.setMax(duration);
            sbProgress.setProgress(progress);

            // Progress events stop here, so they never enter the log or the checks below.
            return ;
        }

        Log.v(TAG, "onPlayEvent->event: " + event + "|" + param.getString("EVT_DESCRIPTION"));
        addLog("event:" + event + "|" + param.getString("EVT_DESCRIPTION"));
        // Every negative event is shown as a toast and reveals the log view.
        if (event < 0) {
            Toast.makeText(getApplicationContext(), param.getString("EVT_DESCRIPTION"), Toast.LENGTH_SHORT).show();
            tvLog.setVisibility(View.VISIBLE);
        }

        // -2301: network disconnected, 2004: playback started, 2006/2007: playback ended or loading
        if (event == -2301) {
            finish();
        }else if (2004 == event) {
            tvLog.setVisibility(View.GONE); // 关闭错误提示
        }else if (event == 2007 || event == 2006) {
            tvLog.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    private void addLog(String strInfo) {
        mStrLog += (strInfo + "\r\n");
        tvLog.setText(mStrLog);
    }

    private void initView() {
        playVideoBtn = (ImageView)findViewById(R.id.play_btn);
        txvvPlayerView = (TXCloudVideoView) findViewById(R.id.txvv_play_view);
        tvLog = (TextView) findViewById(R.id.tv_log);
        tvCur = (TextView) findViewById(R.id.tv_play_cur);
        tvTotal = (TextView) findViewById(R.id.tv_play_total);
        sbProgress = (SeekBar) findViewById(R.id.sb_progress);
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean bFromUser) {
                // Also fires when onPlayEvent sets the progress, so the current-time label follows
                // both playback and drags.
                tvCur.setText(String.format("%02d:%02d", progress / 60, progress % 60));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // initView runs before the player is created in onCreate, hence the null check.
                // The bar's position is in the same units as the reported duration, since that
                // duration is its max.
                if (mTxlpPlayer != null) {
                    mTxlpPlayer.seek(seekBar.getProgress());
                }
            }
        });
    }
}
