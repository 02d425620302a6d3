/*
 * Holds five integer appearance settings, each read and written through a paired getter and
 * setter, and logs two of them to standard output or to a caller's writer. Setters that carry a
 * range silently drop values outside it, so a field keeps its last accepted value. The two mount
 * preferences are stored unchecked and are later used as array indexes when dumping.
 */
package com.tellalin.pro.graceland.model;

import java.io.BufferedWriter;
import java.io.IOException;

public class AppearanceAttributesImpl implements AppearanceAttributes {

    //--------------------------------------//
    //          VARIABLE DEFINITIONS        //
    //--------------------------------------//
    
    //----------------------------------------------------------------------
    // Appearance Preferences
    //----------------------------------------------------------------------

    protected int   mountTypePreference     = 0;     // pref for surface ms inwall etc
    protected int   mountLocationPreference = 1;     //pref for loc ceiling or horizontal

    /**
     * The two grades below accept only 0 to 2 and the color requirement only 0 to 4; these
     * defaults fall inside those ranges.
     */
    protected int   eleganceGrade           = 0;
    protected int   sizeGrade               = 1;
    protected int   colorRequirement        = 1;     // reqd color rel to ceiling walls

    //--------------------------------------//
    //              CONSTRUCTORS            //
    //--------------------------------------//

    public AppearanceAttributesImpl() {
        //done by variable assignment
    }       

    //--------------------------------------//
    //              ACCESSOR METHODS        //
    //--------------------------------------//

    public void setMountTypePreference(int value) {
        // Any int is stored here because there is no range check; dump() then indexes
        // mountTypePreferenceStrings with it, so a value past that array's end makes dump throw
        // ArrayIndexOutOfBoundsException.
        if(value == mountTypePreference) return;
        mountTypePreference = value;
    }
    public int  getMountTypePreference() {
        return mountTypePreference;
    }

    public void setMountLocationPreference(int value) {
        if(value == mountLocationPreference) return;
        mountLocationPreference = value;
    }
    public int getMountLocationPreference() {
        return mountLocationPreference;
    }

    public void setEleganceGrade(int value) {
        if(value == eleganceGrade) return;
        // Only 0, 1 or 2 pass; for example setEleganceGrade(3) returns without change and
        // getEleganceGrade keeps giving the earlier value.
        if(value < 0 || value >= 3) return;
        eleganceGrade = value;
    }
    public int  getEleganceGrade() {
        return eleganceGrade;
    }

    public void setSizeGrade(int value) {
        if(value == sizeGrade) return;
        if(value < 0 || value >= 3) return;
        sizeGrade = value;
    }
    public int  getSizeGrade() {
        return sizeGrade;
    }

    public void setColorRequirement(int value) {
        if(value == colorRequirement) return;
        // The range here is 0 to 4, wider than the grades: 4 is stored, 5 is ignored.
        if(value < 0 || value >= 5) return;
        colorRequirement = value;
    }
    public int  getColorRequirement() {
        return colorRequirement;
    }

    //----------------------------------------------------------------------
    // Dump Requirements
    //----------------------------------------------------------------------

    /**
        dump functions are used to create logs for debugging
    */

    public void dump() {
        System.out.println("");
        System.out.println("       Appearance Preferences...");
        // Only the two mount preferences are logged; elegance, size and color never appear in the
        // dump.
        System.out.println("          Mount Type Preference =     " +
                            RequirementConstants.mountTypePreferenceStrings[mountTypePreference] );
        System.out.println("          Mount Location Preference = " +
                            RequirementConstants.mountLocationPreferenceStrings[mountLocationPreference] );
    }

    public void dump(BufferedWriter out) {
        // An IOException is reported on standard error and not rethrown, so the caller gets no
        // sign of a failed write; flushing and closing the writer are left to its owner.
        try {
            out.write("\n");
            out.write("       Appearance Preferences...\n");
            out.write("          Mount Type Preference =     " +
                            RequirementConstants.mountTypePreferenceStrings[mountTypePreference] + "\n");
            out.write("          Mount Location Preference = " +
                            RequirementConstants.mountLocationPreferenceStrings[mountLocationPreference] + "\n");
        } catch (IOException e) {
            /* Report */
            System.err.println("IO exception thrown: " + e);
        }
    }   



} /* end AppearanceAttributesImpl Class */
