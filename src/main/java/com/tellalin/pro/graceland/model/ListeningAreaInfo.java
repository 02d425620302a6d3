/*
 * Declares only the descriptive part of a listening area, namely name, type, budget range and
 * notes, with the same signatures ListeningArea declares, plus console and writer dumps.
 */
package com.tellalin.pro.graceland.model;

import java.io.BufferedWriter;

public interface ListeningAreaInfo
    extends ModelConstants
{
    public void setListeningAreaName(String name);

    public void setListeningAreaType(int type);

    public void setBudgetRange(double low, double high);

    public void setNotes(String notes);

    public String getListeningAreaName();

    public int getListeningAreaType();

    public double[] getBudgetRange();

    public String getNotes();

    public void dump();

    public void dump(BufferedWriter out);
}
