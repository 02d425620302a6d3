package com.tellalin.pro.priscilla.status;

/**
 * Thrown when a hardware connection fails; may carry the exception that caused it.
 */
public class HardwareConnectionException extends Exception {

    public HardwareConnectionException(String message) {
        super(message);
    }

    public void setLinkedException(Throwable linkedException) {
        initCause(linkedException);
    }
}
