package com.tencent.rtmp;

/** Stand-in for the Tencent player's configuration (not served); the defaults are used. */
public class TXLivePlayConfig {
}
