package com.tellalin.pro.products.elvis.proxy.constants;

/**
 * Class containing design related constants used in ELVIS products.
 */
public interface ElvisDesignConstants {

    /**
     * 65536 bytes in 64-byte packets makes 1024 packets.
     */
    final static int ELVIS_DESIGN_CACHE_PACKET_SIZE = 64;
    final static int ELVIS_DESIGN_CACHE_LENGTH = 64 * 1024;
}
