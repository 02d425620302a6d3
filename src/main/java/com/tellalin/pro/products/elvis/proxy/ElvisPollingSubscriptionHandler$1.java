/*
 * Declares an empty package-private class with no fields or methods, so it holds no state.
 */
package com.tellalin.pro.products.elvis.proxy;

class ElvisPollingSubscriptionHandler$1
{
}
