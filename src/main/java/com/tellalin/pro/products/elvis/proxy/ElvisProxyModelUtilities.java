/*
 * Element-wise equality of BiQuad or byte arrays through Arrays.equals; two nulls are equal, and
 * one null is not.
 */
package com.tellalin.pro.products.elvis.proxy;

import java.util.Arrays;

/**
 * Comparisons of proxy model values.
 */
public class ElvisProxyModelUtilities {

    public static boolean arrayEquals(BiQuad[] a, BiQuad[] b) {
        return Arrays.equals(a, b);
    }

    public static boolean arrayEquals(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }
}
