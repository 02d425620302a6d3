package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.audio.device.Loudspeaker;

import java.util.Collection;
import java.util.Vector;

/**
 * The model for the SpeakerTypeUI. 
 */
public interface SpeakerTypeUIModel extends UIModel
{
    /**
     * <i>validSpeakerTypes</i> key name
     */
    static public final String VALID_SPEAKER_TYPES_PROPERTY = "validSpeakerTypes";
    
    /**
     * <i>familyEQType</i> key name
     */
    static public final String FAMILY_EQ_TYPE_PROPERTY = "familyEQType";
    
    /**
     * <i>subzones</i> key name
     */
    static public final String SUBZONES_PROPERTY = "subzones";
    
    /**
     * <i>remainingCapacity</i>
     */
    static public final String REMAINING_CAPACITY_PROPERTY = "remainingCapacity";
    
    /**
     * <i>maximumCapacity</i>
     */
    static public final String MAXIMUM_CAPACITY_PROPERTY = "maximumCapacity";
    
    
    /**
     * Creates a new subzone. 
     * 
     * @param subzoneName the name of the subzone
     * @param speakerType the speaker type chosen for that subzone
     * @param speakerQuantity the number of those speakers chosen for that subzone
     * @param speakerTap the tap/wattage setting for that subzone
     * @return the new subzone
     */
    public SpeakerTypeUIModel.Subzone createSubzone(Loudspeaker speakerType, String subzoneName, 
        int speakerQuantity, double speakerTap);
    
    /**
     * Sets the <i>validSpeakerTypes</i>. 
     * 
     * @param validSpeakerTypes the <i>available speakers</i> based on the signal processing
     *          configuration chosen for the zone
     */
    public void setValidSpeakerTypes(Collection validSpeakerTypes);

    /**
     * Gets the <i>validSpeakerTypes</i>.
     * 
     * @return the <i>validSpeakerTypes</i>
     */
    public Vector getValidSpeakerTypes();
    
    /**
     * Set the active family EQ type.
     */
    public void setFamilyEQType(String family);
    
    /**
     * Get the active family EQ type.
     */
    public String getFamilyEQType();

    
    /**
     * Adds the subzone to the end of the list of subzones in the model. 
     * 
     * @param subzone the subzone to be added
     */
    public void addSubzone(SpeakerTypeUIModel.Subzone subzone);
    
    /**
     * Removes the corresponding subzone from the list of subzones
     * in the model.
     * 
     * @param subzone the subzone to be removed from the list of subzones
     */
    public void removeSubzone(SpeakerTypeUIModel.Subzone subzone);
    
    /**
     * Returns the number of subzones in this model.
     * 
     * @return the number of entries in the list of subzones
     */
    public int getSubzoneCount();
    
    /**
     * Returns the subzone at the specified index. (The index is
     * zero-based.)
     * 
     * @param index zero-based index for the desired subzone
     * @return the subzone at the specified index
     */
    public SpeakerTypeUIModel.Subzone getSubzoneAt(int index);
    
    /**
     * Returns the index of the specified subzone within the list
     * of subzones within this model.
     * 
     * @param subzone the subzone whose index is desired
     * @return the index of the specified subzone
     */
    public int getSubzoneIndex(SpeakerTypeUIModel.Subzone subzone);
    
    /**
     * @return the remainingCapacity
     */
    public double getRemainingCapacity();
    
    /**
     * @param remainingCapacity the remainingCapacity to set
     */
    public void setRemainingCapacity(double remainingCapacity);
    
    /**
     * @return the maximumCapacity
     */
    public double getMaximumCapacity();
    
    /**
     * @param maximumCapacity the maximumCapacity to set
     */
    public void setMaximumCapacity(double maximumCapacity);
    
    
    
    /**
     * Adds the specified object as a listener to this model. 
     * 
     * @param l the listener to add
     */
    public void addSpeakerTypeUIModelListener(SpeakerTypeUIModelListener l);

    /**
     * Removes the specified object from this models list of listeners.
     * 
     * @param l the listener to remove.
     */
    public void removeSpeakerTypeUIModelListener(SpeakerTypeUIModelListener l);

    /**
     * The Subzone interface defines the definition of a subzone of speakers within a
     * zone.
     */
    public interface Subzone
    {
        /**
         * @return the name of the subzone
         */
        public String getSubzoneName();
        
        /**
         * Sets the name of the subzone.
         * 
         * @param subzoneName name of the subzone
         */
        public void setSubzoneName(String subzoneName);
        
        /**
         * @return the speakerType of the subzone
         */
        public Loudspeaker getSpeakerType();
        
        /**
         * Sets the speakerType of the subzone.
         * 
         * @param speakerType
         */
        public void setSpeakerType(Loudspeaker speakerType);
        
        /**
         * Gets the current speakerQuantity.
         * 
         * @return the speakerQuantity
         */
        public int getSpeakerQuantity();
    
        /**
         * Sets the speakerQuantity
         * 
         * @param speakerQuantity the new speakerQuantity to use
         */
        public void setSpeakerQuantity(int speakerQuantity);
        
        /**
         * Gets the speakerTap
         * 
         * @return the speakerTap
         */
        public double getSpeakerTap();
    
        /**
         * Sets the speakerTap
         * 
         * @param speakerTap speakerTap to use
         */
        public void setSpeakerTap(double speakerTap);
    
    }
    
}
