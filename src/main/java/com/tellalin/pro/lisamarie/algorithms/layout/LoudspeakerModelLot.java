package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.audio.device.Loudspeaker;

import java.io.BufferedWriter;

/**
 * Interface to a collection of speakers of the same model and
 * tap (e.g., 25W, 100W).
 *
 */
public interface LoudspeakerModelLot
{
    public String getModelName();
    public Loudspeaker getDevice();

    public LoudspeakerModelLot copy();
    /**
     * Moves numberToTransfer loudspeakers out of this lot into a new lot, which is returned.
     */
    public LoudspeakerModelLot transfer( int numberToTransfer );

    public int       size();
    public Loudspeaker firstElement();
    public Loudspeaker lastElement();
    public Loudspeaker elementAt( int index );

    public double getTap();
    /**
     * Total power of the lot. In LoudspeakerModelLotImpl this is tap × number of loudspeakers.
     */
    public double getPower();

    public int getGroupTag();
    public void setGroupTag(int tag);

    /**
     * Sets the control tag.
     * @param tag int
     */
    public void setControlTag(int tag);

    public int  getControlTag();

    public void setSourcePriorityTag(int tag);
    public int  getSourcePriorityTag();

    public int  getEQTag ();
    public void setEQTag (int tag);

    public int getMountLocation();
    public int getMountType();

    /**
     * True only when the lots' tags match. Model and tap are not compared.
     */
    public boolean isCompatible( LoudspeakerModelLot model );

    public Loudspeaker[] getLoudspeakers();
    public void    addLoudspeaker(Loudspeaker loudspeaker);
    public boolean removeLoudspeaker(Loudspeaker loudspeaker);
    public void addLoudspeakers(Loudspeaker[] lspkr);       // Assumes all lspkr are the same tap.
    public boolean removeLoudspeakers(Loudspeaker[] lspkr); // Returns true if any lspkr were removed
    public boolean  contains( Loudspeaker loudspeaker );
    public void    clearLoudspeakers();
    public void setTap( double value );     // Assumes all elements are same tap.

    public void    dump();
    public void    dump(boolean verbose);
    /**
     * Method writeConfigFile.
     * @param out BufferedWriter
     * @param indent String
     */
    public void    writeConfigFile(BufferedWriter out, String indent);
    public void    dumpTags();
    public void    dump(BufferedWriter out);

    public void addListener( LoudspeakerModelLotListener listener );
    public void removeListener( LoudspeakerModelLotListener listener );

    /**
     * Property names passed to listeners added through addListener. The tap event carries Doubles;
     * the size and EQ family events carry ints.
     */
    static public final String TAP_PROPERTY = "tap";
    static public final String SIZE_PROPERTY = "size";
    static public final String EQ_FAMILY_PROPERTY = "eqFamily";
};

// End of LoudspeakerModelLot.java
