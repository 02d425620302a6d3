/*
 * Holds a USB manufacturer ID and a product ID as hex ints.
 */
package com.tellalin.pro.products.elvis.proxy.constants;

public interface ElvisCUSBCommConstants
{
    int ELVIS_USB_COMM_BOSE_USB_MFG_ID      = 0x5A7;
    int ELVIS_USB_COMM_FREESPACE_PR_ID      = 0x101;
}
