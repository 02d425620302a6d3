package com.tellalin.pro.products.elvis.proxy.constants;

/**
 * Message codes for ELVIS products.
 */
public interface ElvisMessageConstants {
    // Message codes
    final static int ELVIS_MESSAGE_WRITE_PARAM_MSG = 0x00;
    /**
     * The low seven bits hold the message code.
     */
    final static int ELVIS_MESSAGE_READ_PARAM_MSG = 0x01;
    final static int ELVIS_MESSAGE_WRITE_CONFIG_MSG = 0x02;
    final static int ELVIS_MESSAGE_READ_CONFIG_MSG = 0x03;
    final static int ELVIS_MESSAGE_WRITE_CONTROL_MSG = 0x04;
    /**
     * The top bit is ORed onto a code to ask for no reply, and the mask strips it: 0x80 & 0x7F
     * gives 0x00, the write-param code.
     */
    final static int ELVIS_MESSAGE_WRITE_MSG_NO_REPLY = 0x80;
    final static int ELVIS_MESSAGE_MSG_CODE_MASK = 0x7F;

    // Message length values.
    final static int ELVIS_MESSAGE_WRITE_HDR_SIZE = 6; // MsgCode + TypeCode + TypeId + Len(MS) + Len(LS) + dummy
    final static int ELVIS_MESSAGE_READ_HDR_SIZE = 7;
}
