/*
 * Stand-in for the Bean Markup Language runtime's parser liaison: a plain JAXP parse.
 */
package com.ibm.bml;

import java.io.Reader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class ParserLiaison {

  public Document readStream(String name, Reader reader) {
    try {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(reader));
    } catch (Exception e) {
      System.err.println(name + ": " + e);
      return null;
    }
  }
}
