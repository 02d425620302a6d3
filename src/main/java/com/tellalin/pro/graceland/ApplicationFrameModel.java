/*
 * Holds the application frame's shared state: the current mode and sub mode, whether a facility or
 * an acoustic space is selected, the open file and the site name. Each setter stores the new value
 * and then tells every registered ApplicationFrameModelListener through one firePropertyChange
 * path. That path does nothing when there are no listeners or when the value did not change.
 * Listeners are called in the order they were added, on the thread that calls the setter.
 */
package com.tellalin.pro.graceland;

import com.tellalin.pro.graceland.model.AcousticSpace;

import java.beans.PropertyChangeEvent;
import java.io.File;
import java.util.Vector;

/**
 * The model for the application frame.
 * 
 */
public class ApplicationFrameModel {
    /**
     * Enum modes
     */
    public static final int DESCRIBE_MODE = 0;
    public static final int DESIGN_MODE = 1;
    public static final int REVIEW_MODE = 2;
    public static final int SETUP_MODE = 3;
    public static final int VERIFY_MODE = 4;
    public static final int SERVICE_MODE = 5;
    public static final int PROJECTS_MODE = 6;
    /**
     * setMode accepts only 0..6. UNDEFINED_MODE is only the starting value and cannot be set
     * again.
     */
    public static final int MODE_MIN = DESCRIBE_MODE;
    public static final int MODE_MAX = PROJECTS_MODE;
    public static final int UNDEFINED_MODE = -1;
    
    /**
     * Enum subModes
     */
    public static final int NONE_SUB_MODE = 0;
    public static final int REQUIREMENTS_SUB_MODE = 1;
    public static final int FEATURES_SUB_MODE = 2;
    public static final int LAYOUT_SUB_MODE = 3;
    public static final int SOLUTION_SUB_MODE = 4;
    public static final int BOM_SUB_MODE = 5;
    public static final int BLOCK_DIAGRAM_SUB_MODE = 6;
    public static final int WIRING_DIAGRAM_SUB_MODE = 7;
    public static final int HARDWARE_SUB_MODE = 8;
    public static final int SCHEDULE_SUB_MODE = 9;
    public static final int NOTES_SUB_MODE = 10;
    /**
     * setSubMode accepts 0..10, a wider range than the sub modes that have commands.
     */
    public static final int SUB_MODE_MIN = NONE_SUB_MODE;
    public static final int SUB_MODE_MAX = NOTES_SUB_MODE;
    
    /**
     * Property keys.
     */
    public static final String MODE_PROPERTY = "mode";
    /**
     * Listeners compare the event's property name against these constants to tell which value
     * changed.
     */
    public static final String SUB_MODE_PROPERTY = "subMode";
    public static final String FACILITY_SELECTED_PROPERTY = "facilitySelected";
    public static final String SELECTED_ACOUSTIC_SPACE_PROPERTY = "selectedAcousticSpace";
    public static final String FILE_PROPERTY = "file";
    public static final String SITE_NAME_PROPERTY = "siteName";
    
    /**
     * The list of ApplicationFrameModelListener.
     */
    protected Vector applicationFrameListeners = null;
    
    /**
     * Facility selection and acoustic-space selection exclude each other: setting either one
     * clears the other.
     */
    private AcousticSpace selectedAcousticSpace;
    
    protected boolean facilitySelected = false;
    
    protected File file;
    
    /**
     * The current mode.
     */
    private int mode = UNDEFINED_MODE;
    
    /**
     * The current sub mode.
     */
    private int subMode = NONE_SUB_MODE;
    
    /**
     * The site name.
     */
    private String siteName;

    /**
     * Create a new ApplicationFrameModel object.
     */
    public ApplicationFrameModel() {
    }
    
    /**
     * Return true if a facility is selected, false otherwise.
     */
    public boolean getFacilitySelected() {
        return facilitySelected;
    }
    
    /**
     * Method to set facilitySelected flag.
     */
    public void setFacilitySelected(boolean isFacilitySelected) {
        boolean oldValue = facilitySelected;
        
        facilitySelected = isFacilitySelected;
        
        // The space is cleared directly, so no SELECTED_ACOUSTIC_SPACE_PROPERTY event is fired for
        // it, only the facility event.
        if(isFacilitySelected == true)
            selectedAcousticSpace = null;
        
        firePropertyChange(FACILITY_SELECTED_PROPERTY, 
                new Boolean(oldValue), new Boolean(isFacilitySelected));
    }
    
    /**
     * Method to get the current mode.
     * @return int
     */
    public int getMode(){
        return mode;
    }
    
    /**
     * Method to set the current mode.
     * @param mode
     */
    public void setMode(int mode){
        // Out-of-range values throw before any state changes, so the mode and the listeners are
        // untouched.
        if (mode < MODE_MIN || mode > MODE_MAX) {
            throw(new IllegalArgumentException("Invalid mode: " + mode));
        }
        
        int oldValue = this.mode;
        this.mode = mode;
        // Values are boxed so firePropertyChange can compare them with equals. Calling setMode(2)
        // twice notifies listeners only once.
        firePropertyChange(MODE_PROPERTY, new Integer(oldValue), new Integer(mode));
    }
    
    /**
     * Method to get the current subMode.
     * @return int
     */
    public int getSubMode() {
        return subMode;
    }
    
    /**
     * Method to set the current subMode.
     * @param subMode
     */
    public void setSubMode(int subMode) {
        // As with setMode, an invalid sub mode throws before anything is stored.
        if (subMode < SUB_MODE_MIN || subMode > SUB_MODE_MAX) {
            throw(new IllegalArgumentException("Invalid subMode: " + subMode));
        }
        
        int oldValue = this.subMode;
        this.subMode = subMode;
        firePropertyChange(SUB_MODE_PROPERTY, new Integer(oldValue), new Integer(subMode));
    }
   
    
    /**
     * Return the selected acoustic space.
     */
    public AcousticSpace getSelectedAcousticSpace() {
        return selectedAcousticSpace;
    }
    
    /**
     * Method to set the selected acoustic space.
     */
    public void setSelectedAcousticSpace(AcousticSpace space) {
        // Null is rejected, so once a space is set it is cleared only by
        // setFacilitySelected(true).
        if(space == null)
            throw new IllegalArgumentException("Null Space object");
        
        Object oldValue = selectedAcousticSpace;
        
        selectedAcousticSpace = space;
        // The facility flag is cleared directly, without a FACILITY_SELECTED_PROPERTY event.
        facilitySelected = false;
        
        firePropertyChange(SELECTED_ACOUSTIC_SPACE_PROPERTY, 
                oldValue, selectedAcousticSpace);
    }
    
    public File getFile() {
        return file;
    }
    
    public void setFile(File newFile) {
        Object oldValue = file;
        file = newFile;
        firePropertyChange(FILE_PROPERTY, oldValue, newFile);
    }
    
    public String getSiteName() {
        return siteName;
    }
    
    public void setSiteName(String newSiteName) {
        Object oldSiteName = siteName;
        siteName = newSiteName;
        firePropertyChange(SITE_NAME_PROPERTY, oldSiteName, newSiteName);
    }
    
    /**
     * Method to notify all listeners of changes to this object.
     */
    protected void firePropertyChange(String propertyName, Object oldValue, 
            Object newValue) {
        // Nothing is sent until a listener has been added, because the list is created lazily.
        if(applicationFrameListeners == null)
            return;
        
        // No event when both values are null or the old value equals the new one. A change from a
        // value to null still fires, because only a non-null old value is compared with equals.
        if((oldValue == null && newValue == null) ||
            (oldValue != null && oldValue.equals(newValue)))
            return;
        
        PropertyChangeEvent event = new PropertyChangeEvent(this, 
                propertyName, oldValue, newValue);
        
        ApplicationFrameModelListener afl;
        // The count is taken once, so a listener added while this event is being sent is not
        // called for it.
        int n = applicationFrameListeners.size();
        
        for(int i=0; i<n; i++) {
            afl = (ApplicationFrameModelListener) applicationFrameListeners.get(i);
            afl.propertyChange(event);
        }
    }

    /**
     * Nothing stops the same listener from being added twice; in that case it is called twice for
     * every event.
     */
    public void addApplicationFrameModelListener(ApplicationFrameModelListener afl) {
        if (afl == null)
            throw new IllegalArgumentException("Cannot add null listener.");

        if(applicationFrameListeners == null)
            applicationFrameListeners = new Vector();

        applicationFrameListeners.addElement(afl);		
    }

    public void removeApplicationFrameModelListener(ApplicationFrameModelListener afl) {
		if (afl == null)
			throw new IllegalArgumentException("Cannot remove null listener.");

		// Removing before any listener was ever added throws, because the list does not exist yet.
		if(applicationFrameListeners == null)
		    throw new IllegalArgumentException("Cannot remove from empty list.");

		// Removes only the first matching entry. Removing a listener that was never added changes
		// nothing and raises no error.
		applicationFrameListeners.removeElement(afl);		
    }
}
