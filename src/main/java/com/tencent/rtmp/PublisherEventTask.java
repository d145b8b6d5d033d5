/*
 * Carries one publisher event into a Runnable, so that run() can react to it on whichever thread
 * runs the task and then pass it on to the publisher's listener. For event 1005, run() stores the
 * new resolution and bitrate on e and pushes rebuilt parameters to whichever of d, m or s applies
 * first. For event 1006, it hands the bitrate to each of d, m and s that is non-null. Every event,
 * handled or not, ends at h.onPushEvent when h is set, unless the 1005 branch returned early.
 */
package com.tencent.rtmp;

import android.os.Bundle;

import com.tencent.rtmp.video.z;

final class PublisherEventTask
  implements Runnable
{
  final TXLivePublisher publisher;
  final int eventId;
  final Bundle eventBundle;

  PublisherEventTask(TXLivePublisher publisher, int eventId, Bundle eventBundle)
  {
    this.publisher = publisher;
    this.eventId = eventId;
    this.eventBundle = eventBundle;
  }

  @Override
  public final void run()
  {
    if (eventId == 1005) {
      int bitrate = eventBundle.getInt("EVT_PARAM1", 0);
      int resolution = eventBundle.getInt("EVT_PARAM2", -1);
      // A missing EVT_PARAM2 yields -1, so the whole run ends here: e keeps its old values and h
      // is never told of the event.
      if (resolution < 0)
        return;
      if (publisher.e != null)
        publisher.e.mVideoResolution = resolution;
      if (publisher.e != null)
        publisher.e.mVideoBitrate = bitrate;
      // The three targets are tried in the order d, then m (which also needs e), then s, so at
      // most one of them gets the new settings.
      if (publisher.d != null)
      {
        z.b params = TXLivePublisher.access$3400(publisher, false, false);
        publisher.d.a(params);
        TXLog.w("TXLivePublisher", "switch mScreenCapture resolution to " + resolution + ",bitrate to " + bitrate);
      }
      else if ((publisher.m != null) && (publisher.e != null))
      {
        publisher.n();
        if (publisher.m == null)
          publisher.m = publisher.j.getBeautySurfaceView();
        publisher.j.setUseBeautyView(true);
        publisher.m.a(publisher.e.mHardwareAccel, publisher.e.mFrontCamera, publisher.e.mVideoEncoderXMirror, publisher.e.mWatermark, publisher.e.mWatermarkX, publisher.e.mWatermarkY, publisher.j, publisher.e.mVideoResolution, publisher.e.mFrontCamera, publisher.e.mTouchFocus, publisher.e.mHomeOrientation, publisher.e.mVideoFPS, publisher.e.mVideoBitrate, publisher.e.mVideoEncodeGop);
        publisher.m.b(publisher.e.mBeautyLevel);
        publisher.m.c(publisher.e.mWhiteningLevel);
        TXLog.w("TXLivePublisher", "switch mBeautySurface resolution to " + resolution + ",bitrate to " + bitrate);
      }
      else if (publisher.s != null)
      {
        // The second flag is false only when r equals 3.
        z.b params = TXLivePublisher.access$3400(publisher, true, publisher.r != 3);
        publisher.s.a(params);
        TXLog.w("TXLivePublisher", "switch mRawBufferPublisher resolution to " + resolution + ",bitrate to " + bitrate);
      }
    }
    else if (eventId == 1006) {
      int bitrate = eventBundle.getInt("EVT_PARAM1", 0);
      if (publisher.d != null)
      {
        publisher.d.a(bitrate);
        TXLog.w("TXLivePublisher", "change mScreenCapture bitrate to " + bitrate);
      }
      if (publisher.m != null)
      {
        publisher.m.d(bitrate);
        TXLog.w("TXLivePublisher", "change mBeautySurface bitrate to " + bitrate);
      }
      if (publisher.s != null)
      {
        publisher.s.a(bitrate);
        TXLog.w("TXLivePublisher", "change mRawBufferPublisher bitrate to " + bitrate);
      }
    }
    if (publisher.h != null)
    {
      if (eventId == -1307)
        TXLivePublisher.access$4700(publisher);
      if (publisher.j != null)
        publisher.j.setLogText(null, eventBundle, eventId);
      publisher.h.onPushEvent(eventId, eventBundle);
    }
  }
}
