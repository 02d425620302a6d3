/*
 * Holds the catalogue figures of one loudspeaker model: coverage per grade, bandwidth limits,
 * sensitivity, base power, taps and option codes. Most setters range-check their argument and
 * throw IllegalArgumentException, which leaves the field unchanged. The tap getters instead return
 * 0.0 for an index out of range. Field defaults give a usable speaker without any setter calls.
 * The four static fields are shared by every instance.
 */
package com.tellalin.pro.audio.device.loudspeaker;

import com.tellalin.pro.audio.device.ProductInfo;
import com.tellalin.pro.geometry.GeometryTransform;

public final class GenericLoudspeaker extends AbstractLoudspeaker
{
    public GenericLoudspeaker()
    {
        setSystemDeviceID();
    }



    /**
     * Stores the sheet and map in inherited fields and the product info through setProductInfo. It
     * then calls setSystemDeviceID, which both constructors call last.
     */
    public GenericLoudspeaker(ProductInfo info,
                              LoudspeakerTechSheet sheet,
                              LoudspeakerDirectivity map)
    {
        this.map = map;
        techSheet = sheet;
        setProductInfo(info);
        setSystemDeviceID();
    }

    /**
     * There is no bounds check here: grades run from 0 to 2, and any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public double getUnitLengthCoverage(int coverageGrade)
    {
        return unitLengthCoverage[coverageGrade];
    }

    public double getUnitWidthCoverage(int coverageGrade)
    {
        return unitWidthCoverage[coverageGrade];
    }

    public double getBandwidthFloor()
    {
        return bandwidthFloor;
    }
    public double getBandwidthCeiling()
    {
        return bandwidthCeiling;
    }

    public double getSensitivity()
    {
        return sensitivity;
    }

    public int getAppearanceGrade()
    {
        return appearanceGrade;
    }

    public boolean getIsRadial()
    {
        return isRadial;
    }

    public double getDefaultTap()
    {
        return defaultTap;
    }

    public int getNumValidTaps()
    {
        return numValidTaps;
    }

    /**
     * Returns 0.0 instead of throwing for an index outside 0 to numValidTaps-1. With the default
     * eight taps, index 7 gives 32.0 and index 8 gives 0.0.
     */
    public double getValidTap(int tapIndex)
    {
        if((tapIndex >= numValidTaps)
            | (tapIndex < 0)){
            return 0.0;
        }
        return validTaps[tapIndex];
    }

    /**
     * Also checks deqOffsets.length, because setNumValidTaps can raise the tap count to 10 while
     * deqOffsets keeps its eight entries. Indices 8 and 9 then return 0.0.
     */
    public double getDEQOffset(int tapIndex)
    {
        if((tapIndex >= numValidTaps)
            | (tapIndex >= deqOffsets.length)
            | (tapIndex < 0)){
            return 0.0;
        }
        return deqOffsets[tapIndex];
    }

    public double getBasePower()
    {
        return basePower;
    }

    public int getEnvironmentalOptions()
    {
        return environmentalOptions;
    }

    public int getColorOptions()
    {
        return colorOptions;
    }

    public int getEQOptions()
    {
        return EQOptions;
    }

    public int getMountTypeOptions()
    {
        return mountTypeOptions;
    }

    public int getMountLocationOptions()
    {
        return mountLocationOptions;
    }

    /**
     * The grade must fall within the three slots of the coverage array, and the value must be
     * strictly positive. A rejected call leaves the array unchanged.
     */
    public void setUnitLengthCoverage(int coverageGrade, double value)
    {
        if((coverageGrade < 0 )
            | (coverageGrade >= 3)) {
            throw new IllegalArgumentException("Coverage index invalid.");
        }

        if(value <= 0.0){
            throw new IllegalArgumentException("Coverage value invalid.");
        }
        else {
            unitLengthCoverage[coverageGrade] = value;
        }
    }

    public void setUnitWidthCoverage(int coverageGrade, double value)
    {
        if((coverageGrade < 0 )
            | (coverageGrade >= 3)) {
            throw new IllegalArgumentException("Coverage index invalid.");
        }

        if(value <= 0.0){
            throw new IllegalArgumentException("Coverage value invalid.");
        }
        else {
            unitWidthCoverage[coverageGrade] = value;
        }
    }

    /**
     * Accepts only the open range 10 to 25000, so 10.0 itself is rejected. The floor is checked
     * only against this range, not against the ceiling.
     */
    public void setBandwidthFloor(double value)
    {
        if ((value <= 10.0) | (value >= 25000.0))
        {
            throw new IllegalArgumentException("Bandwidth Floor value invalid.");
        }
        bandwidthFloor = value;
    }

    public void setBandwidthCeiling(double value)
    {
        if((value <= 10.0) | (value >= 25000.0))
        {
            throw new IllegalArgumentException("Bandwidth Ceiling value invalid.");
        }
        bandwidthCeiling = value;
    }

    /**
     * Accepts only the open range 70 to 150; the default of 87.0 lies inside it.
     */
    public void setSensitivity(double value)
    {
        if((value <= 70.0) | (value >= 150.0))
        {
            throw new IllegalArgumentException("Sensitivity value invalid.");
        }
        sensitivity = value;
    }

    public void setAppearanceGrade(int value)
    {
        if((value < 0) | (value >= 5))
        {
            throw new IllegalArgumentException("Appearance Grade value invalid.");
        }
        else
        {
            appearanceGrade = value;
        }
    }

    public void setIsRadial(boolean value)
    {
        isRadial = value;
    }

    /**
     * The value must pass isValidTap from the base class, so set the tap list before choosing the
     * default.
     */
    public void setDefaultTap(double value)
    {
        if(!isValidTap(value)){
            throw new IllegalArgumentException("Default Tap value invalid.");
        }
        else{
            defaultTap = value;
        }
    }

    /**
     * Replaces the tap array with a new one of numValidTaps entries, each set to 1.0, which
     * discards earlier taps. Call this before setValidTap, whose index check uses the new count.
     */
    public void setNumValidTaps(int value)
    {
        if((value < 1)
                | (value > 10)) {
            throw new IllegalArgumentException("Number Of Taps value invalid.");
        }
        numValidTaps = value;
        validTaps = new double[numValidTaps];
        for(int i = 0; i < numValidTaps; i++){
            validTaps[i] = 1.0;
        }
    }

    /**
     * The index must be below the current tap count, and the value must lie strictly between 0 and
     * 1000.
     */
    public void setValidTap(int tapIndex, double value)
    {
        if((tapIndex >= numValidTaps)
            | (tapIndex < 0)){
            throw new IllegalArgumentException("Tap Index invalid.");
        }
        else if((value >= 1000.0)
              | (value <= 0.0)){
            throw new IllegalArgumentException("Tap invalid.");
        }
        validTaps[tapIndex] = value;
    }

    /**
     * Accepts only values strictly between 0 and 1; the default of 0.000125 lies inside this
     * range.
     */
    public void setBasePower(double value)
    {
        if((value >= 1.0)
            | (value <= 0.0))
        {
            throw new IllegalArgumentException("Base Power invalid.");
        }
        basePower = value;
    }

    public void setEnvironmentalOptions(int value)
    {
        if((value < 0) | (value >= 4))
        {
            throw new IllegalArgumentException("EnvironmentalOptions invalid.");
        }
        else
        {
            environmentalOptions = value;
        }
    }

    /**
     * The limit of 32 allows any combination of the five low bits in the colour mask.
     */
    public void setColorOptions(int value)
    {
        if((value < 0) | (value >= 32))
        {
            throw new IllegalArgumentException("ColorOptions invalid.");
        }
        else
        {
            colorOptions = value;
        }
    }

    /**
     * Stores the value in EQOptions after checking the range 0 to 3; the no-argument overload
     * reads it back.
     */
    public void getEQOptions(int value)
    {
        if((value < 0) | (value >= 4))
        {
            throw new IllegalArgumentException("EQOptions invalid.");
        }
        else
        {
            EQOptions = value;
        }
    }

    /**
     * Stores mountTypeOptions after checking the range 0 to 7.
     */
    public void getMountTypeOptions(int value)
    {
        if((value < 0) | (value >= 8))
        {
            throw new IllegalArgumentException("MountTypeOptions invalid.");
        }
        else
        {
            mountTypeOptions = value;
        }
    }

    /**
     * Stores mountLocationOptions after checking the range 0 to 7.
     */
    public void getMountLocationOptions(int value)
    {
        if((value < 0) | (value >= 8))
        {
            throw new IllegalArgumentException("MountLocationOptions invalid.");
        }
        else
        {
            mountLocationOptions = value;
        }
    }

    public boolean getIsCornerMountable()
    {
        return isCornerMountable;
    }

    public boolean getIsSatellite()
    {
        return isSatellite;
    }

    public boolean getIsPitchMountable()
    {
        return isPitchMountable;
    }

    public GeometryTransform getStandardMount()
    {
        return standardMount;
    }

    /**
     * These defaults hold until a setter replaces them; neither constructor copies values from the
     * tech sheet.
     */
    protected double basePower = 0.000125;
    protected double sensitivity = 87.0;
    protected double bandwidthFloor = 90.0;
    protected double bandwidthCeiling = 16000.0;
    protected boolean isRadial = true;
    protected int appearanceGrade = 5;
    protected int environmentalOptions = 1;
    protected int mountTypeOptions = 2;
    protected int mountLocationOptions = 4;
    protected int EQOptions = 3;
    // Bit mask of available colors
    protected int colorOptions = 19;
    protected double[] unitLengthCoverage = {2.7, 3.1, 4.1};
    protected double[] unitWidthCoverage = {2.7, 3.1, 4.1};
    protected double defaultTap = 32.0;
    protected int numValidTaps = 8;
    /**
     * Eight taps doubling from 0.25 to 32.0, which matches numValidTaps and defaultTap above.
     */
    protected double[] validTaps = {0.25, 0.5, 1.0, 2.0, 4.0, 8.0, 16.0, 32.0};
    protected double[] deqOffsets = {0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0};

    /**
     * These are static, so they are shared by every GenericLoudspeaker, and no setter in this
     * class changes them.
     */
    protected static boolean isCornerMountable = true;
    protected static boolean isSatellite = false;
    protected static boolean isPitchMountable = true;
    protected static GeometryTransform standardMount = null;
}
