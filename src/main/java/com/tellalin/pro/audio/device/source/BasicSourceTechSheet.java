/*
 * Holds the descriptive settings of a source as plain fields, with getters and setters that do no
 * validation. dump prints them to standard output and dumpToFile writes the same report to a
 * writer. Both show metaType together with a label looked up from SourceConstants.
 */
package com.tellalin.pro.audio.device.source;

import com.tellalin.pro.audio.device.ConnectorConstants;
import com.tellalin.pro.audio.device.SourceConstants;

import java.io.BufferedWriter;
import java.io.IOException;

public class BasicSourceTechSheet implements SourceTechSheet
{
    public BasicSourceTechSheet()
    {
        // Defaults are an empty name, meta and protocol types of 0, and a line-input connection.
        // sourceType and both flags keep the Java defaults of 0 and false.
        name = "";
        metaType = 0;
        protocolType = 0;
        connectionType = ConnectorConstants.AUDIO_LINE_INPUT_CONNECTION_TYPE;
    }



    public String getName()
    { return(name); }


    public boolean getIsLineSource()
    { return(isLineSource); }


    public boolean getIsMicSource()
    { return(isMicSource); }


    public int getMetaType()
    { return(metaType); }


    public int getProtocolType()
    { return(protocolType); }


    public int getConnectionType()
    { return(connectionType); }


    public int getSourceType()
    { return (sourceType); }


    public void setName(String value)
    { name = value; }


    public void setIsLineSource(boolean value)
    { isLineSource = value; }


    public void setIsMicSource(boolean value)
    { isMicSource = value; }


    public void setMetaType(int value)
    { metaType = value; }


    public void setProtocolType(int value)
    { protocolType = value; }


    public void setConnectionType(int value)
    { connectionType = value; }


    public void setSourceType(int value)
    { sourceType = value; }

    public void dump()
    {
        System.out.println("Source Tech Sheet: < " + name + " >");
        System.out.println("  isLineSource:  < " + isLineSource + " >");
        System.out.println("  isMicSource:   < " + isMicSource + " >");
        // metaType indexes the label array directly, so it must lie within
        // SourceConstants.sourceMetaTypeStrings or this throws ArrayIndexOutOfBoundsException.
        System.out.println("    metaType:       [" + metaType + "] < " + SourceConstants.sourceMetaTypeStrings[metaType] + " >");
        System.out.println("    protocolType    [" + protocolType + "]");
        System.out.println("    connectionType  [" + connectionType + "]");
        System.out.println("    sourceType     [" + sourceType + "]\n");
    }


    public void dumpToFile(BufferedWriter out)
    {
        try
        {
            // Each field starts with a newline, and two trailing newlines end the report with a
            // blank line.
            out.write("\nSource Tech Sheet: < " + name + " >");
            out.write("\n  isLineSource:  < " + isLineSource + " >");
            out.write("\n  isMicSource:   < " + isMicSource + " >");
            out.write("\n    metaType:       [" + metaType + "] < " + SourceConstants.sourceMetaTypeStrings[metaType] + " >");
            out.write("\n    protocolType    [" + protocolType + "]");
            out.write("\n    connectionType  [" + connectionType + "]");
            out.write("\n    sourceType      [" + sourceType + "]");
            out.write("\n");
            out.write("\n");
        }
        catch (IOException e)
        {
            // A write failure is reported on standard error, and the remaining lines are skipped.
            System.err.println("IO exception thrown: " + e);
        }
    }


    protected boolean isLineSource = false;
    protected boolean isMicSource = false;
    protected int metaType;
    protected int protocolType;
    protected int connectionType;
    protected int sourceType;
    protected String name;
}
