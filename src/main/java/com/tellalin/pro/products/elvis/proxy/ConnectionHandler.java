package com.tellalin.pro.products.elvis.proxy;

/**
 * Only reports connection state; nothing here opens or closes a connection.
 */
public interface ConnectionHandler {

  /**
   * Returns a boolean <code>true</code> if the library is connected to the
   * underlying implementation; otherwise, returns <code>
   * false</code>.
   * 
   * @return <code>true</code> if the library is connected; otherwise,
   *         returns <code>false</code>.
   */
  public boolean isConnected();

}
