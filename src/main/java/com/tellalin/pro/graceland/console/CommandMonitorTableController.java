/*
 * Connects a JTable that shows command-monitor rows, and a dump button, to a text log in the
 * system temp directory. The constructor opens one appending writer and shares it with the table's
 * CommandMonitorTableModel, so processed commands and button-triggered configuration dumps land in
 * the same file. It then sets the column widths from resource values. close() ends the shared log.
 */
package com.tellalin.pro.graceland.console;

import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.locale.ResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * Intended to plug controller logic into the CommandMonitorTableModel and gui components (views) 
 */
public class CommandMonitorTableController 
{
    /**
     * Constructor.
     * @param table The table.
     * @param dumpButton The dump button.
     * @param bModel The BusinessModel.
     */
    public CommandMonitorTableController (	JTable      table, 
    										JButton     dumpButton,
                                            BusinessModel bModel,
    										String unqualifiedApplicationName,
    										String applicationLaunchDate)
    {
        this.table            = table;
        this.dumpButton       = dumpButton;
        this.businessModel    = bModel;
        
        // The table must already hold a CommandMonitorTableModel; any other model throws
        // ClassCastException here.
        tableModel = (CommandMonitorTableModel)table.getModel();
        String dumpName = new String(System.getProperty("java.io.tmpdir")+
        		                           System.getProperty("file.separator")+
        		                           unqualifiedApplicationName + "Log");
        String dumpSuffix = new String(".txt");
        // Colons and slashes in the launch text become underscores, so an application "Console"
        // launched at "a/b:c" logs to "ConsoleLog-a_b_c.txt" in the temp directory.
        File dumpFile = new File(dumpName+ "-" + applicationLaunchDate.replace(':', '_').replace('/','_') + dumpSuffix);
        
        try {
            // Append mode means a later run with the same launch text adds to the existing file
            // instead of truncating it.
            dumpWriter = new BufferedWriter(new FileWriter(dumpFile.getPath(), true));
        } catch (IOException ioex) {
            ioex.printStackTrace();
        }
        
        dumpButton.addActionListener( 
            new ActionListener() {
                public void actionPerformed( ActionEvent e ) {
                    try {
                        dumpWriter.write("\n\n^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^\n");
                        // Flushing here pushes the opening marker to the file before the business
                        // model writes its configuration through the same writer.
                        dumpWriter.flush();

                        // The cast holds because the field is only ever assigned a BufferedWriter.
                        businessModel.dumpSystemConfiguration((BufferedWriter) dumpWriter);
                        
                        dumpWriter.flush();
                        // This closing marker stays buffered until a later flush or close().
                        dumpWriter.write("\n^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^\n\n");
                    } catch (IOException ex) {
                    }
                }
            }
        );
    	
        // The model writes one "time  command  [argument]" line per processed event into this same
        // buffer, interleaving with dumps.
        tableModel.setWriter(dumpWriter);
        
        // 1.  Find and cache all the static objects in the framework.
        lookupObjects();
        // 2.  Register listeners.
        addListeners();
    }
    
    /**
     * Find and cache all objects in the framework this class needs in its operation.
     */
    private void lookupObjects()
    {
    	// A.  Display parameters
        BmlParser.theInstance();
        ResourceManager theResourceManager = ResourceManager.theInstance();
        // Indexes 0 to 5 match the model's column constants, so the table's column model must have
        // at least six columns.
        preferredWidths = new int[CommandMonitorTableModel.COLUMN_COUNT];
        preferredWidths[0] = theResourceManager.getInt("commandMonitorTableModel-TypeWidth");
        preferredWidths[1] = theResourceManager.getInt("commandMonitorTableModel-TimeWidth");
        preferredWidths[2] = theResourceManager.getInt("commandMonitorTableModel-CommandWidth");
        preferredWidths[3] = theResourceManager.getInt("commandMonitorTableModel-ArgumentWidth");
        preferredWidths[4] = theResourceManager.getInt("commandMonitorTableModel-ProcessorWidth");
        preferredWidths[5] = theResourceManager.getInt("commandMonitorTableModel-HostWidth");
        // B.  Table configuration.
        TableColumn column = null;
        for (int i = 0; i < CommandMonitorTableModel.COLUMN_COUNT; i++) 
        {
            column = table.getColumnModel().getColumn(i);
            column.setPreferredWidth(preferredWidths[i]);
        }
    }

    /**
     * Adds event listeners.  Currently none are registered.
     */
    private void addListeners()
    {
    }

    /**
     * Closes the log file, so command lines and dump markers still in the buffer reach it.
     */
    public void close()
    {
        // The writer is null when the file could not be opened in the constructor.
        if (dumpWriter != null)
        {
            try {
                dumpWriter.close();
            } catch (IOException ioex) {
                ioex.printStackTrace();
            }
        }
    }
    
    private Writer dumpWriter    = null;
    
    private JTable    table      = null;
    private JButton   dumpButton = null;
    private int[]     preferredWidths;
    private BusinessModel businessModel = null;

    private CommandMonitorTableModel tableModel = null;       
}
