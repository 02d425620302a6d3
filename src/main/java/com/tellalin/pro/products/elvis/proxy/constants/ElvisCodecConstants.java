/*
 * Gain limits for the audio codec: whole steps from -60 to 0.
 */
package com.tellalin.pro.products.elvis.proxy.constants;

public interface ElvisCodecConstants {

    // Audio Codec Gain Control
    int ELVIS_CODEC_GAIN_LIMIT_MIN = -60;
    int ELVIS_CODEC_GAIN_LIMIT_MAX = 0;
    int ELVIS_CODEC_GAIN_STEP = 1;
}
