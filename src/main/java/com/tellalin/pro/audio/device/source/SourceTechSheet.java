/*
 * Describes one source model's technical attributes as read-write properties: its display name,
 * whether it is a line or mic source, and its meta, protocol, connection and source type codes. It
 * also offers dumps to the console and to a writer.
 */
package com.tellalin.pro.audio.device.source;

import com.tellalin.pro.audio.device.SourceConstants;

import java.io.BufferedWriter;

public interface SourceTechSheet extends SourceConstants {
   public String getName();
   public boolean getIsLineSource();
   public boolean getIsMicSource();
   public int getMetaType();
   public int getProtocolType();
   public int getConnectionType();
   public int getSourceType();

   public void setName(String name);
   public void setIsLineSource(boolean isLineSource);
   public void setIsMicSource(boolean isMicSource);
   public void setMetaType(int metaType);
   public void setProtocolType(int protocolType);
   public void setConnectionType(int connectionType);
   public void setSourceType(int sourceType);

   public void dump();
   public void dumpToFile(BufferedWriter out);
}
