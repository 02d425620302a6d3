/*
 * Serial port settings: baud rates and word sizes hold their real numbers, such as 9600 or 8 bits,
 * while parity and stop bits are codes.
 */
package com.tellalin.pro.products.elvis.proxy.constants;

public interface ElvisCSerialCommConstants
{
    int ELVIS_SERIAL_COMM_BAUD1200  = 1200;
    int ELVIS_SERIAL_COMM_BAUD2400  = 2400;
    int ELVIS_SERIAL_COMM_BAUD4800  = 4800;
    int ELVIS_SERIAL_COMM_BAUD9600  = 9600;
    int ELVIS_SERIAL_COMM_BAUD14400 = 14400;
    int ELVIS_SERIAL_COMM_BAUD19200 = 19200;
    int ELVIS_SERIAL_COMM_BAUD38400 = 38400;
    int ELVIS_SERIAL_COMM_BAUD57600 = 57600;

    int ELVIS_SERIAL_COMM_WORD_SIZE6 = 6;
    int ELVIS_SERIAL_COMM_WORD_SIZE7 = 7;
    int ELVIS_SERIAL_COMM_WORD_SIZE8 = 8;

    int ELVIS_SERIAL_COMM_PARITY_NONE = 0;
    int ELVIS_SERIAL_COMM_PARITY_ODD  = 1;
    int ELVIS_SERIAL_COMM_PARITY_EVEN = 2;

    /**
     * These are codes, not counts: one stop bit is 0 and two is 1, so neither value is a count of
     * stop bits.
     */
    int ELVIS_SERIAL_COMM_STOP_BITS1 = 0;
    int ELVIS_SERIAL_COMM_STOP_BITS2 = 1;
}
