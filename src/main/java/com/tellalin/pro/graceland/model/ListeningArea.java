/*
 * Declares a listening area's contract: descriptive fields, scheduled events, feature flags, three
 * settings with their numeric targets, sample points, movement, shape checks, dumps and listener
 * registration. The string constants name properties in the change events delivered to
 * ListeningAreaAttributesListener instances.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.device.ScheduledEvent;
import com.tellalin.pro.audio.device.SystemFeatures;
import com.tellalin.pro.geometry.Vec2;
import com.tellalin.pro.geometry.Vec3;

import java.io.BufferedWriter;

public interface ListeningArea
    extends ModelConstants, RequirementConstants
{
    /**
     * Property names for the descriptive fields set by the first group of methods.
     */
    public static final String LISTENING_AREA_NAME_PROPERTY = "listeningAreaName";
    public static final String LISTENING_AREA_TYPE_PROPERTY = "listeningAreaType";
    public static final String BUDGET_RANGE_PROPERTY = "budgetRange";
    public static final String NOTES_PROPERTY = "notes";

    /**
     * Property names for the loudness, response and coverage settings.
     */
    public static final String LOUDNESS_SETTING_PROPERTY = "loudnessSetting";
    public static final String RESPONSE_SETTING_PROPERTY = "responseSetting";
    public static final String COVERAGE_SETTING_PROPERTY = "coverageSetting";

    /**
     * Property names matching the numeric target getters and the features array below.
     */
    public static final String MUSIC_LEVEL_ABOVE_NOISE_PROPERTY = "musicLevelAboveNoise";
    public static final String SPEECH_LEVEL_ABOVE_NOISE_PROPERTY = "speechLevelAboveNoise";
    public static final String BASS_FLOOR_FREQUENCY_PROPERTY = "bassFloorFrequency";
    public static final String COVERAGE_VARIANCE_PROPERTY = "coverageVariance";
    public static final String FEATURES_PROPERTY = "features";


    public void setListeningAreaName(String name);

    public void setListeningAreaType(int type);

    /**
     * Takes the budget as a low and a high value; getBudgetRange returns them as a double array.
     */
    public void setBudgetRange(double low, double high);

    public void setNotes(String notes);

    public String getListeningAreaName();

    public int getListeningAreaType();

    public double[] getBudgetRange();

    public String getNotes();


    public void addScheduledEvent(ScheduledEvent event);

    public ScheduledEvent[] getScheduledEvents();

    public boolean removeScheduledEvent(ScheduledEvent event);

    public void clearScheduledEvents();

    public int getNumberOfScheduledEvents();


    /**
     * Features are addressed one at a time by an int index, or all at once as a boolean array.
     */
    public void setFeature(int desiredFeature, boolean enable);

    public boolean getFeature(int desiredFeature);

    public void setFeatures(boolean[] features);

    public boolean[] getFeatures();

    public SystemFeatures getSystemFeatures();

    public boolean supports( SystemFeatures systemFeatures );

    public boolean getIsDiscrete();

    public AcousticMeasures getTargetAcousticMeasures();

    /**
     * Takes a minimum volume and a bass flag and refreshes what getTargetAcousticMeasures returns.
     */
    public void updateTargetMeasures(double minimumVolume, boolean bassIsOkay);


    public void setLoudnessSetting(int loudness);

    public void setResponseSetting(int annoyance);

    public void setCoverageSetting(int coverage);

    public int getLoudnessSetting();

    public int getResponseSetting();

    public int getCoverageSetting();


    public double getBassPeakTolerance();


    public double getMusicLevelAboveNoise();

    public double getSpeechLevelAboveNoise();

    public double getBassFloorFrequency();

    public double getCoverageVariance();

    /**
     * Sample points come as discrete listener samples, as mesh samples, or as mesh points for a
     * given acoustic space; clearSamplePoints discards them.
     */
    public int getNumberOfSamplePoints();

    public PointListener[] getDiscreteListenerSamples();

    public Vec3[] getMeshSamples();

    public Vec3[] getLocalMeshPoints(AcousticSpace acousticSpace);

    public void clearSamplePoints();

    public void moveBy(Vec2 trans);

    public boolean isRectangular();

    public boolean isRectilinear();

    public void dumpState();

    public void dumpState(BufferedWriter out);


    /**
     * Registered listeners receive property changes named by the constants above.
     */
    public void addListeningAreaAttributesListener(ListeningAreaAttributesListener newListener);

    public void removeListeningAreaAttributesListener(ListeningAreaAttributesListener oldListener);
}
