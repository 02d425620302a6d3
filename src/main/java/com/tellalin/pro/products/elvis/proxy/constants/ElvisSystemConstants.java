package com.tellalin.pro.products.elvis.proxy.constants;

/**
 * Constants for the system commands specific to ELVIS products.
 */
public interface ElvisSystemConstants {
    //
    // MAX Message Packet Size for Code Load.
    //
    final static int ELVIS_SYSTEM_CODE_FLASH_LENGTH_MAX = 64 * 1024;
    /**
     * A 64 KiB image in 64-byte packets is 1024 packets.
     */
    final static int ELVIS_SYSTEM_CODE_PACKET_SIZE = 64;
    //
    // Code load types.
    //
    final static int ELVIS_SYSTEM_HOST_CODE_LOAD_TYPE = 0x00;
    final static int ELVIS_SYSTEM_DSP_CODE_LOAD_TYPE = 0x01;

    //
    // Number of times to retry a failed packet or message
    //
    final static int ELVIS_SYSTEM_CODE_RETRY_COUNT = 3;

    //
    // Layout of the host code file
    //
    final static int ELVIS_SYSTEM_HOST_CODE_FLASH_LENGTH = 64 * 1024;
    /**
     * The host image starts at 196608 bytes and runs 65536 bytes, so the file is 262144 bytes
     * long.
     */
    final static int ELVIS_SYSTEM_HOST_CODE_OFFSET_IN_FILE = 192 * 1024;
    final static int ELVIS_SYSTEM_HOST_CODE_COPYRIGHT_OFFSET_IN_FILE = ((192 * 1024) + (64 * 1024)) - 256;
    final static int ELVIS_SYSTEM_HOST_CODE_VERSION_OFFSET_IN_FILE = ((192 * 1024) + (64 * 1024)) - 128;
    final static int ELVIS_SYSTEM_HOST_CODE_FILE_LENGTH = ELVIS_SYSTEM_HOST_CODE_OFFSET_IN_FILE + ELVIS_SYSTEM_HOST_CODE_FLASH_LENGTH;
}
