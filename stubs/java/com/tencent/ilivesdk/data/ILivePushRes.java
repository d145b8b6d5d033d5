package com.tencent.ilivesdk.data;

/** Stand-in for the Tencent iLive SDK's stream-push result (not served); nothing pushes here. */
public class ILivePushRes {
}
