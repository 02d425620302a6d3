package com.tellalin.pro.graceland.model;

import com.tellalin.pro.acoustics.MyAcoustics;
import com.tellalin.pro.audio.device.ScheduledEvent;
import com.tellalin.pro.audio.device.SystemFeatureConstants;
import com.tellalin.pro.audio.device.SystemFeatures;
import com.tellalin.pro.audio.device.SystemFeaturesImpl;
import com.tellalin.pro.geometry.Vec3;

import java.awt.geom.Point2D;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Vector;

/**
 * Abstract base class that provides common functionality for all listening areas
 */
public abstract class AbstractListeningArea
        implements ListeningArea {
    /**
     * Constructor for the AbstractListeningArea object
     */
    public AbstractListeningArea() {

        // Passing true marks this AcousticMeasures instance as holding target values rather than
        // computed ones.
        boolean holdsTargets = true;
        targetAcousticMeasures = new AcousticMeasuresImpl(holdsTargets);

        listeningAreaRequirements = new ListeningAreaRequirementsImpl();

        listeningAreaInfo = new ListeningAreaInfoImpl();

    }


    /**
     * See {@link #setListeningAreaType}
     *
     *@param name
     */
    public void setListeningAreaName(String name) {

        // The value is read back after the set, so the event carries what the info object actually
        // stored, not the raw argument.
        String oldValue = listeningAreaInfo.getListeningAreaName();

        listeningAreaInfo.setListeningAreaName(name);

        String newValue = listeningAreaInfo.getListeningAreaName();

        // if oldValue == newValue don't fire event - this means the value isn't legal
        if (newValue == oldValue) {
            return;
        }

        propertyChangeSupport.firePropertyChange("listeningAreaName",
                oldValue,
                newValue);

        return;

    }


    /**
     * Set the type of this listening area such as pendentive, balcony ...
     *
     *@param val index of the listening area type
     */
    public void setListeningAreaType(int val) {

        // The info object may keep its old type for a value it rejects. Reading back after the set
        // makes the no-change check catch that case and fire nothing.
        int oldValue = listeningAreaInfo.getListeningAreaType();

        listeningAreaInfo.setListeningAreaType(val);

        int newValue = listeningAreaInfo.getListeningAreaType();

        // if oldValue == newValue don't fire event - this means the value isn't legal
        if (newValue == oldValue) {
            return;
        }

        propertyChangeSupport.firePropertyChange("listeningAreaType",
                oldValue,
                newValue);

        return;

    }


    /**
     * Set the range of cost considered useful for this room
     *
     *@param lowerBound
     *@param upperBound
     */
    public void setBudgetRange(double lowerBound, double upperBound) {

        // Both bounds are compared one element at a time, and the event fires when either the
        // lower or the upper bound changed.
        double[] oldValue = listeningAreaInfo.getBudgetRange();

        listeningAreaInfo.setBudgetRange(lowerBound, upperBound);

        double[] newValue = listeningAreaInfo.getBudgetRange();

        // if oldValue == newValue don't fire event - this means the value isn't legal
        if ((newValue[0] == oldValue[0]) && (newValue[1] == oldValue[1])) {
            return;
        }

        propertyChangeSupport.firePropertyChange("budgetRange",
                oldValue,
                newValue);

        return;

    }


    /**
     * Set any notes associated with this listening area
     *
     *@param notes
     */
    public void setNotes(String notes) {

        String oldValue = listeningAreaInfo.getNotes();

        listeningAreaInfo.setNotes(notes);

        String newValue = listeningAreaInfo.getNotes();

        // if oldValue == newValue don't fire event - this means the value isn't legal
        if (newValue == oldValue) {
            return;
        }

        propertyChangeSupport.firePropertyChange("notes",
                oldValue,
                newValue);

        return;

    }


    /**
     * Return the name associated with this listening area
     *
     *@return listeningAreaName
     */
    public String getListeningAreaName() {
        return listeningAreaInfo.getListeningAreaName();
    }


    /**
     * Return the type of this listening area
     *
     *@return index of the listeningAreaType
     */
    public int getListeningAreaType() {
        return listeningAreaInfo.getListeningAreaType();
    }


    /**
     * Return the legal budget range of cost for this area
     *
     *@return price for this area
     */
    public double[] getBudgetRange() {
        return listeningAreaInfo.getBudgetRange();
    }


    /**
     * Return any notes associated with this listening area
     *
     *@return notes for this area
     */
    public String getNotes() {
        return listeningAreaInfo.getNotes();
    }


    /**
     * Set a required system feature for this area.
     *
     *@param featureIndex index for the specified feature
     *@param value specifies if feature is required for use in this area
     */
    public void setFeature(int featureIndex, boolean value) {

        // featureIndex also indexes systemFeatureStrings here, so with debug on, an out-of-range
        // index throws before any state changes.
        if (debug) {
            System.out.println("area.setFeature <" +
                    SystemFeatureConstants.systemFeatureStrings[featureIndex] + "> value = " + value);
        }

        // check for no state change
        boolean[] oldValue = systemFeatures.getFeatures();

        // update the state
        systemFeatures.setFeature(featureIndex, value);

        // check for no state change
        boolean[] newValue = systemFeatures.getFeatures();
        // if systems are not the same, notify
        if (!systemFeatures.isMatch(oldValue)) {
            // isMatch tests the features now held against the snapshot taken before the update.
            // The event carries the whole before and after arrays, not the single index.
            propertyChangeSupport.firePropertyChange("features",
                    oldValue,
                    newValue);
        }

        return;
    }


    /**
     * Returns the required status for a given feature
     *
     *@param featureIndex index for the specified feature
     *@return true if feature is required
     */
    public boolean getFeature(int featureIndex) {
        return systemFeatures.getFeature(featureIndex);
    }


    /**
     * Sets all system features at once.
     *
     *@param values Array of booleans that is of the same size as the number of
     *      system features. Setting an element to a true value means that the
     *      system feature at the same index is required by this listening area.
     */
    public void setFeatures(boolean[] values) {

        // check for no state change
        boolean[] oldValue = systemFeatures.getFeatures();

        // update the state
        systemFeatures.setFeatures(values);

        // check for state change
        boolean[] newValue = systemFeatures.getFeatures();
        if (!systemFeatures.isMatch(oldValue)) {
            propertyChangeSupport.firePropertyChange("features",
                    oldValue,
                    newValue);
        }

        return;
    }


    /**
     * Returns all system features at once.
     *
     *@return Array of booleans that is of the same size as the number of sys
     *      tems features. A true element means that the sy
     *      stem feature at the same index is required by this listening area.
     */
    public boolean[] getFeatures() {
        return systemFeatures.getFeatures();
    }


    /**
     * Return an abstraction for the set of features
     *
     *@return systemFeatures
     */
    public SystemFeatures getSystemFeatures() {
        return systemFeatures;
    }


    /**
     * Determine if the supplied set of systemFeatures has all the systemFeatures of
     * this area
     *
     *@param testSet
     *@return true implies the input set matches this area
     */
    public boolean supports(SystemFeatures testSet) {
        return systemFeatures.supports(testSet);
    }


    /**
     * Return the target level, coverage, and bandwidth values. Note that these
     * values more correctly represent goals then requirements.
     *
     *@return Class instance containing target values for acoustic measures.
     */
    public AcousticMeasures getTargetAcousticMeasures() {
        return targetAcousticMeasures;
    }


    /**
     * This method is responsible for recalculating all values in the target
     * acoustic measurement variable.
     *
     *@param noise ambient noise level
     *@param exposure is this area considered outside
     */
    public void updateTargetMeasures(double noise, boolean exposure) {
        if (debug) {
            System.out.println("Updating Target Measures");
        }

        // Only the SPL step uses noise and exposure. The bass floor and coverage steps read the
        // stored requirements alone.
        updateTargetBassFloor();
        updateTargetCoverage();
        updateTargetSPL(noise, exposure);
        return;
    }


    /**
     * Set the loudness setting for this area
     *
     *@param val index of the LoudnessSetting
     */
    public void setLoudnessSetting(int val) {

        // Both values are captured before the set, because changing the loudness setting can also
        // change musicLevelAboveNoise.
        int oldLoudnessSetting = listeningAreaRequirements.getLoudnessSetting();
        double oldMusicLevelAboveNoise = listeningAreaRequirements.getMusicLevelAboveNoise();

        listeningAreaRequirements.setLoudnessSetting(val);

        int newLoudnessSetting = listeningAreaRequirements.getLoudnessSetting();

        // check for no state change
        if (oldLoudnessSetting == newLoudnessSetting) {
            return;
        }

        // check the secondary effect on MusicLevelAboveNoise
        double newMusicLevelAboveNoise = listeningAreaRequirements.getMusicLevelAboveNoise();
        if (oldMusicLevelAboveNoise != newMusicLevelAboveNoise) {
            Double oldValue = new Double(oldMusicLevelAboveNoise);
            Double newValue = new Double(newMusicLevelAboveNoise);

            // The secondary event fires before the loudnessSetting event, and only when the level
            // really changed. Listeners therefore see the level change first.
            propertyChangeSupport.firePropertyChange("musicLevelAboveNoise",
                    oldValue,
                    newValue);
        }

        propertyChangeSupport.firePropertyChange("loudnessSetting",
                oldLoudnessSetting,
                newLoudnessSetting);

        return;
    }


    /**
     * Set the response setting for this area
     *
     *@param val index of the ResponseSetting
     */
    public void setResponseSetting(int val) {

        // As in setLoudnessSetting, the speech level is captured before the set, because the
        // response setting can change it.
        int oldResponseSetting = listeningAreaRequirements.getResponseSetting();
        double oldSpeechLevelAboveNoise = listeningAreaRequirements.getSpeechLevelAboveNoise();
        listeningAreaRequirements.setResponseSetting(val);
        int newResponseSetting = listeningAreaRequirements.getResponseSetting();

        // check for no state change
        if (oldResponseSetting == newResponseSetting) {
            return;
        }

        // check the secondary effect on SpeachLevelAboveNoise
        double newSpeechLevelAboveNoise = listeningAreaRequirements.getSpeechLevelAboveNoise();
        if (oldSpeechLevelAboveNoise != newSpeechLevelAboveNoise) {
            Double oldValue = new Double(oldSpeechLevelAboveNoise);
            Double newValue = new Double(newSpeechLevelAboveNoise);

            propertyChangeSupport.firePropertyChange("speechLevelAboveNoise",
                    oldValue,
                    newValue);
        }

        propertyChangeSupport.firePropertyChange("responseSetting",
                oldResponseSetting,
                newResponseSetting);

        return;
    }


    /**
     * Set the coverage setting for this area
     *
     *@param val index of the coverage setting
     */
    public void setCoverageSetting(int val) {

        // This is the only setter here that refreshes a target. Loudness and response changes
        // leave the target SPL alone until updateTargetMeasures runs, because that step needs the
        // ambient noise.
        int oldCoverageSetting = listeningAreaRequirements.getCoverageSetting();

        listeningAreaRequirements.setCoverageSetting(val);

        int newCoverageSetting = listeningAreaRequirements.getCoverageSetting();

        // targets are updated even when the setting is unchanged
        updateTargetCoverage();

        // check for no state change
        if (oldCoverageSetting == newCoverageSetting) {
            return;
        }

        propertyChangeSupport.firePropertyChange("coverageSetting",
                oldCoverageSetting,
                newCoverageSetting);

        return;
    }


    /**
     * Find out what the loudness mandated is by for this area.
     *
     *@return Index for the loudness leve.
     */
    public int getLoudnessSetting() {
        return listeningAreaRequirements.getLoudnessSetting();
    }


    /**
     * Find out what the response mandated is by for this area.
     *
     *@return Index for the response leve.
     */
    public int getResponseSetting() {
        return listeningAreaRequirements.getResponseSetting();
    }


    /**
     * Find out what the coverage mandated is by for this area.
     *
     *@return Index for the coverage.
     */
    public int getCoverageSetting() {
        return listeningAreaRequirements.getCoverageSetting();
    }


    /**
     * Get the highest variance of low bass peak a user expects before deeming
     * the frequency response unacceptable.
     *
     *@return variance in +/- db.
     */
    public double getBassPeakTolerance() {
        return listeningAreaRequirements.getBassPeakTolerance();
    }


    /**
     * Get the amount of music to noise ratio a user expects.
     *
     *@return music to noise ratio in db.
     */
    public double getMusicLevelAboveNoise() {
        return listeningAreaRequirements.getMusicLevelAboveNoise();
    }


    /**
     * Get the minimum speech to noise ratio to be maintained.
     *
     *@return min speech to noise ratio in db
     */
    public double getSpeechLevelAboveNoise() {
        return listeningAreaRequirements.getSpeechLevelAboveNoise();
    }


    /**
     * Get the lowest frequency to be considered. This value can be thought of
     * as the hard cutoff frequency
     *
     *@return frequency floor in hz
     */
    public double getBassFloorFrequency() {
        return listeningAreaRequirements.getBassFloorFrequency();
    }


    /**
     * Get the highest standard deviation of all non-bass frequency bands before
     * deeming coverage insufficient.
     *
     *@return variance in +/- db.
     */
    public double getCoverageVariance() {
        return listeningAreaRequirements.getCoverageVariance();
    }


    /**
     * Return number of samples stored in this room
     *
     *@return       The NumberOfSamplePoints value
     */
    public int getNumberOfSamplePoints() {
        // A null vector counts as zero samples. The other sample methods use samplePoints without
        // this check.
        if (samplePoints == null) {
            return 0;
        } else {
            return samplePoints.size();
        }
    }


    /**
     * Get discerte listeners
     *
     *@return       The DiscreteListenerSamples value
     */
    public PointListener[] getDiscreteListenerSamples() {

        // The typed array has exactly the right size, so toArray fills it and returns it. Any
        // sample that is not a PointListener makes toArray throw ArrayStoreException.
        PointListener[] data = new PointListener[samplePoints.size()];

        data = (PointListener[]) samplePoints.toArray(data);
        return data;
    }


    /**
     * Mesh listener points
     *
     *@return       The MeshSamples value
     */
    public Vec3[] getMeshSamples() {

        // This works only when every stored sample is a Vec3; otherwise toArray throws
        // ArrayStoreException.
        Vec3[] data = new Vec3[samplePoints.size()];

        data = (Vec3[]) samplePoints.toArray(data);
        return data;
    }


    /**
     * Remove all sample points associated with this room
     */
    public void clearSamplePoints() {
        samplePoints.clear();
    }

    
    /**
     * Tell if this area is represented discretely
     * 
     * @return true if this area is discrete
     */
    public boolean getIsDiscrete() {
        return isDiscrete;
    }
    
    
    /**
     * Dump all ListeningArea instance variables to standard out
     */
    public void dumpState() {

        System.out.println("\n     Listening Area Name { " +
                listeningAreaInfo.getListeningAreaName() +
                " }");

        String heading = "       Requirements";
        listeningAreaRequirements.dump(heading);

        System.out.println("\n       System Features");
        systemFeatures.dump();

        heading = "       Target Measures";
        targetAcousticMeasures.dump(heading);

        System.out.println("\n       Listening Area Info: ");
        listeningAreaInfo.dump();

        return;
    }


    /**
     * Dump all ListeningArea instance variables to the specified file
     *
     *@param out output file writer
     */
    public void dumpState(BufferedWriter out) {

        String heading = "       Requirements";
        listeningAreaRequirements.dump(out, heading);

        try {

            out.write("\n       System Features\n");
            systemFeatures.dump(out);

            heading = "       Target Measures";
            targetAcousticMeasures.dump(out, heading);

            out.write("\n       Listening Area Info:\n");
            listeningAreaInfo.dump(out);

        } catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
        return;
    }


    /**
     * Determine the desired SPL that this area should be achieving This includes
     * adjustment for the intended playback mode.
     */
    private void setTargetSPL() {

        // default level
        double targetSPL = MyAcoustics.MIN_LEVEL;

        // set the appropriate level in the acoustic measures
        targetAcousticMeasures.setSPL(targetSPL);
    }


    /**
     * method to add scheduled events to this Listening Area object
     *
     *@param event The add scheduled event
     */
    public void addScheduledEvent(ScheduledEvent event) {

        if (event == null) {
            throw  new IllegalArgumentException("Null ScheduledEvent");
        }

        // Events are appended, so getScheduledEvents returns them in the order they were added.
        // This method does no sorting.
        scheduledEvents.add(event);
    }


    /**
     * method to get ordered list of all scheduled events
     *
     *@return The ScheduledEvents value
     */
    public ScheduledEvent[] getScheduledEvents() {

        ScheduledEvent[] data = new ScheduledEvent[scheduledEvents.size()];

        data = (ScheduledEvent[]) scheduledEvents.toArray(data);
        return data;
    }


    /**
     * method to remove scheduled events to this Listening Area object
     *
     *@param event The remove scheduled events
     *@return true if event removed successful
     */
    public boolean removeScheduledEvent(ScheduledEvent event) {
        // Vector.remove uses equals and removes only the first matching entry.
        return scheduledEvents.remove(event);
    }


    /**
     * method to remove scheduled events to this Listening Area object
     */
    public void clearScheduledEvents() {
        scheduledEvents.clear();
    }


    /**
     * method to provide ScheduledEvent size
     *
     *@return The NumberOfScheduledEvents value
     */
    public int getNumberOfScheduledEvents() {
        return scheduledEvents.size();
    }


    /**
     * Gets the paging attribute of the AbsractListeningArea object
     *
     *@return The paging value
     */
    protected boolean hasPaging() {
        return true;
    }


    /**
     * Set the low bass target frequency
     */
    protected void updateTargetBassFloor() {

        double value = listeningAreaRequirements.getBassFloorFrequency();

        // The floor comes from the requirements, while the ceiling is fixed at 15000.0 whatever
        // the settings are.
        targetAcousticMeasures.setFloor(value);

        // fixed upper frequency limit
        targetAcousticMeasures.setCeiling(15000.0);

        return;
    }


    /**
     * Set the target coverage parameters
     */
    protected void updateTargetCoverage() {

        int coverageSetting = listeningAreaRequirements.getCoverageSetting();

        // The coverage setting indexes four parallel tables, so every table needs an entry for
        // every setting. An out-of-range setting throws ArrayIndexOutOfBoundsException.
        targetAcousticMeasures.setMidVariance(RequirementConstants.coverageValues[coverageSetting]);
        targetAcousticMeasures.setBassVariance(RequirementConstants.bassCoverageValues[coverageSetting]);

        targetAcousticMeasures.setMidRange(RequirementConstants.midCoverageRangeValues[coverageSetting]);
        targetAcousticMeasures.setBassRange(RequirementConstants.bassCoverageRangeValues[coverageSetting]);

        if (debug) {
            System.out.println("updateTargetCoverage");
            targetAcousticMeasures.dump();
        }
        return;
    }


    /**
     * Use the ambient noise to set the target SPL
     *
     *@param noise ambient noise level
     *@param outside is this area considered outside
     */
    protected void updateTargetSPL(double noise, boolean outside) {

        int loudnessSetting = listeningAreaRequirements.getLoudnessSetting();

        double continuousSPL = RequirementConstants.loudnessValues[loudnessSetting];

        // The target is max(loudness table value, noise + larger of music and speech margins),
        // plus 3 when outside. When the two margins are equal, the speech margin is used, which
        // gives the same sum.
        double compensation = noise;

        if (listeningAreaRequirements.getMusicLevelAboveNoise() >
                listeningAreaRequirements.getSpeechLevelAboveNoise()) {
            compensation += listeningAreaRequirements.getMusicLevelAboveNoise();
        } else {
            compensation += listeningAreaRequirements.getSpeechLevelAboveNoise();
        }

        // Example: table value 80, noise 50, margins 25 and 20 give a compensation of 75, so the
        // target stays 80 (83 outside). With noise 60 the compensation is 85 and becomes the
        // target (88 outside).
        if (compensation > continuousSPL) {
            continuousSPL = compensation;
        }

        if (outside) {
            // add boost factor for outside use
            continuousSPL += 3;
        }

        if (debug) {
            System.out.println("ListeningArea.Set Target SPL");
            System.out.println("  Ambient noise " + noise);
            System.out.println("  Outside setting" + outside);
            System.out.println("  LoudnessSetting " + loudnessSetting);
            System.out.println("  Minimum SPL for use" + RequirementConstants.loudnessValues[loudnessSetting]);
            System.out.println("  MusicLevelAboveNoise " + listeningAreaRequirements.getMusicLevelAboveNoise());
            System.out.println("  SpeechLevelAboveNoise " + listeningAreaRequirements.getSpeechLevelAboveNoise());
            System.out.println("  Noise Compensation " + compensation);
            System.out.println("  Resulting Target SPL " + continuousSPL + "\n\n");
        }
        // set the appropriate level in the acoustic measures
        targetAcousticMeasures.setSPL(continuousSPL);

        return;
    }


    /**
     * Add a listener for the events produced by this class.
     *
     *@param listener Listener to be added to recveive events.
     */
    public void addListeningAreaAttributesListener(ListeningAreaAttributesListener listener) {
        // The listener is registered for all properties, so it receives every event this class
        // fires, including features and the secondary level events.
        propertyChangeSupport.addPropertyChangeListener(listener);

        return;
    }


    /**
     * Remove a listener for the events produced by this class.
     *
     *@param listener Listener to be removed from recveive events.
     */
    public void removeListeningAreaAttributesListener(ListeningAreaAttributesListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);

        return;
    }


    /**
     * get listener positions relative to the speaker location which is the
     * origin
     *
     *@param space Reference to the space.
     *@return Array containing the points.
     */
    public Vec3[] getLocalMeshPoints(AcousticSpace space) {

        // Only x and y are shifted by the space location, and z is kept. For example, a sample at
        // (10, 5, 4) with the space at (3, 2) becomes (7, 3, 4). New Vec3 objects are built, so
        // the stored samples are not changed.
        Vec3[] samples = getMeshSamples();
        Vec3[] copy = new Vec3[samples.length];

        Point2D.Double offset = space.getLocation();
        double offx = offset.getX();
        double offy = offset.getY();

        for (int i = 0; i < samples.length; ++i) {
            copy[i] = new Vec3(samples[i].x() - offx,
                    samples[i].y() - offy,
                    samples[i].z());
        }

        return copy;
    }

    /**
     * store all data points created from measurements or points from a mesh this
     * vector is empty until acoustic data is provided
     */
    protected Vector samplePoints = new Vector();


    /**
     * instance of subclass that hides implementation of holding the system feature
     * data
     */
    protected SystemFeatures systemFeatures = new SystemFeaturesImpl();



    /**
     * stores events in temperal order
     */
    protected Vector scheduledEvents = new Vector();


    /**
     * set of target acoustic measures
     */
    protected AcousticMeasures targetAcousticMeasures;


    /**
     * subclass containing all the requirements
     */
    protected ListeningAreaRequirements listeningAreaRequirements;


    /**
     * subclass containing room info such as name and room type
     */
    protected ListeningAreaInfo listeningAreaInfo;


    /**
     * object responsible for notifying all listeners of changes to this object
     */
    protected transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);


    /**
     * Flag for room types that are represented more discretly
     */
    protected boolean isDiscrete;
    
    /**
     * enable/disable local flag for debug info
     */
    private boolean debug = false;

    // public mode dump flags
    protected boolean dump_samples = false;
    protected boolean dump_num_samples = false;

}
