/*
 * Mirrors the control panels frame model into two labels looked up from the shared BmlParser. The
 * constructor registers itself as a listener, looks up the labels, bolds the source or room label,
 * then fills both labels from the model's current values. After that, each property change event
 * updates only the label whose property changed.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.bml.BmlParser;

import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;

/** This class keeps the control panels frame labels in sync with the frame model. */
class ControlPanelsFrameController implements PropertyChangeListener
{
    ControlPanelsFrameController(ControlPanelsFrameModel model)
    {
        this.model = model;
        model.addPropertyChangeListener(this);
        hookupObjects();
        init();
    }
    
    private void hookupObjects()
    {
        BmlParser theBmlParser = BmlParser.theInstance();
        
        // hook source or zone label
        sourceOrRoomLabel = (JLabel)theBmlParser.lookupObject("controlPanels.sourceOrRoomLabel");
        // set bold font for name
        Font sourceFont = sourceOrRoomLabel.getFont();
        // The bold font is derived once at hookup, and later text changes keep it.
        Font boldSourceFont = sourceFont.deriveFont(Font.BOLD);
        sourceOrRoomLabel.setFont(boldSourceFont);
        
        // hook block label
        blockLabel = (JLabel)theBmlParser.lookupObject("controlPanels.blockLabel");
    }
    
    private void init()
    {
        sourceOrRoomLabel.setText(getSourceOrRoomLabelText());
        blockLabel.setText(getBlockLabelText());
    }
    
    private String getSourceOrRoomLabelText()
    {
        String sourceOrZoneName = model.getSourceOrRoomName();
        if (null == sourceOrZoneName)
        {
            // A null name shows four spaces rather than empty text, and a null block name shows
            // ten, so the labels always hold non-empty text.
            sourceOrZoneName = "    ";
        }
        return sourceOrZoneName;
    }
    
    private String getBlockLabelText()
    {
        String blockName = model.getBlockName();
        if (null == blockName)
        {
            blockName = "          ";
        }
        return blockName;
    }
    
    /**
     * Events for any other property name are ignored.
     */
    public void propertyChange(PropertyChangeEvent e)
    {
        String propName = e.getPropertyName();
        if (propName.equals(ControlPanelsFrameModel.SOURCE_OR_ROOM_NAME_PROPERTY))
        {
            sourceOrRoomLabel.setText(getSourceOrRoomLabelText());
        }
        else if (propName.equals(ControlPanelsFrameModel.BLOCK_NAME_PROPERTY))
        {
            blockLabel.setText(getBlockLabelText());
        }
    }
    
    // instance variables
    private ControlPanelsFrameModel model;
    // the object corresponding to "controlPanels.sourceOrRoomLabel"
    private JLabel sourceOrRoomLabel;
    // the object corresponding to "controlPanels.blockLabel"
    private JLabel blockLabel;
}
