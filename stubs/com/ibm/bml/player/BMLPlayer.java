/*
 * Stand-in for the Bean Markup Language player. Its environment shares the root registry; playing
 * BML documents (parse mode) is not part of this stand-in and answers with a BMLException.
 */
package com.ibm.bml.player;

import com.ibm.bml.BMLEnvironment;
import com.ibm.bml.BMLException;

import java.net.URL;

import org.w3c.dom.Document;

public class BMLPlayer {

  private final BMLEnvironment environment = new BMLEnvironment();

  public BMLEnvironment getBMLEnvironment() {
    return environment;
  }

  public Object processDocument(Document document, URL contextURL) throws BMLException {
    throw new BMLException("Playing BML documents is not supported; use the compiled *BML classes.");
  }
}
