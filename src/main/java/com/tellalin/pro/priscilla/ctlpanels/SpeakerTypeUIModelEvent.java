/*
 * Extends a standard property change with the subzone it concerns, so SpeakerTypeUIModel listeners
 * know which subzone changed; the SUBZONE_* names label per-subzone properties.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import java.beans.PropertyChangeEvent;

/**
 * Event for implementations of the SpeakerTypeUIModel.
 */
public class SpeakerTypeUIModelEvent extends PropertyChangeEvent
{
    public static final String SUBZONE_SPEAKER_TYPE_PROPERTY = "subzoneSpeakerType";
    public static final String SUBZONE_NAME_PROPERTY = "subzoneName";
    public static final String SUBZONE_SPEAKER_QUANTITY_PROPERTY = "subzoneSpeakerQuantity";
    public static final String SUBZONE_SPEAKER_TAP_PROPERTY = "subzoneSpeakerTap";

    /**
     * Short form: the property name is SUBZONES_PROPERTY, and both the old and new values are
     * null.
     */
    public SpeakerTypeUIModelEvent(Object source, SpeakerTypeUIModel.Subzone subzone)
    {
        this(source, subzone, SpeakerTypeUIModel.SUBZONES_PROPERTY, null, null);
        m_subzone = subzone;
    }
    
    public SpeakerTypeUIModelEvent(Object source, SpeakerTypeUIModel.Subzone subzone, String property, Object oldValue, Object newValue)
    {
        super(source, property, oldValue, newValue);
        m_subzone = subzone;        
    }
    
    public SpeakerTypeUIModel.Subzone getSubzone()
    {
        return m_subzone;
    }
    
    
    private SpeakerTypeUIModel.Subzone m_subzone;
    private String m_subzoneProperty;
}
