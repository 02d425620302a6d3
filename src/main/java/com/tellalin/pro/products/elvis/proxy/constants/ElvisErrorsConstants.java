/*
 * Lists the numeric error codes for ELVIS, from 0 for no error up to 21, as implicitly public
 * static final interface fields.
 */
package com.tellalin.pro.products.elvis.proxy.constants;

/**
 * Interface that defines the ELVIS errors.
 */
public interface ElvisErrorsConstants {
    /**
     * Zero is the only success value, so a test of code != ELVIS_ERRORS_NO_ERR catches any defined
     * failure.
     */
    final static int ELVIS_ERRORS_NO_ERR = 0;
    final static int ELVIS_ERRORS_MSG_CODE_RANGE = 1;
    final static int ELVIS_ERRORS_DATA_SIZE_MISMATCH = 2;
    final static int ELVIS_ERRORS_TASK_LIST_OVERFLOW = 3;
    final static int ELVIS_ERRORS_COMM_TIME_OUT_ERROR = 4;
    final static int ELVIS_ERRORS_DSP_TIME_OUT_ERROR = 5;
    final static int ELVIS_ERRORS_DSP_ERROR = 6;
    final static int ELVIS_ERRORS_DSP_OFFLINE = 7;
    final static int ELVIS_ERRORS_DATA_RANGE = 8;
    final static int ELVIS_ERRORS_MSG_CODE_NULL = 9;
    final static int ELVIS_ERRORS_CHANNEL_RANGE = 10;
    final static int ELVIS_ERRORS_TYPE_RANGE = 11;
    final static int ELVIS_ERRORS_CHECK_SUM_ERROR = 12;
    final static int ELVIS_ERRORS_OFFSET_RANGE = 13;
    final static int ELVIS_ERRORS_DATA_ACCESS_ERROR = 14;
    final static int ELVIS_ERRORS_I2C_TIME_OUT_ERROR = 15;
    final static int ELVIS_ERRORS_PACKET_SIZE_TOO_BIG = 16;
    final static int ELVIS_ERRORS_DESIGN_CACHE_OVERFLOW = 17;
    final static int ELVIS_ERRORS_CODE_LOAD_OVERFLOW = 18;
    final static int ELVIS_ERRORS_NOISE_GEN_LOCKOUT = 19;
    final static int ELVIS_ERRORS_READ_BACK_ERROR = 20;
    /**
     * The codes run without gaps from 0 to 21, so a check of 0 <= code <= 21 accepts exactly the
     * defined set, and the next code added would take 22.
     */
    final static int ELVIS_ERRORS_CONTROL_RANGE = 21;
}
