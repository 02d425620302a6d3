/*
 * Declares a space's appearance preferences as int codes: mount type and location, elegance and
 * size grades, and a colour requirement, with dumps to the console or to a writer.
 */
package com.tellalin.pro.graceland.model;

import java.io.BufferedWriter;

public interface AppearanceAttributes extends RequirementConstants
{
    public void setMountTypePreference(int mountType);
    public void setMountLocationPreference(int mountLocation);
    public void setEleganceGrade(int eleganceGrade);
    public void setSizeGrade(int sizeGrade);
    public void setColorRequirement(int colorRequrement);
    public int getMountTypePreference();
    public int getMountLocationPreference();
    public int getEleganceGrade();
    public int getSizeGrade();
    public int getColorRequirement();

    public void dump();
    public void dump(BufferedWriter out);
}
