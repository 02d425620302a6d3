/*
 * Holds a Vector of Loudspeaker objects as one lot, with tap, model name and mount data read from
 * the first speaker and power taken as tap times count. Four integer tags travel with the lot;
 * copy and transfer pass them on, and isCompatible requires all four to match. A
 * PropertyChangeSupport reports "tap", "size" and "eqFamily" changes to listeners, and the EQ tag
 * is recomputed from LoudspeakerFactory when the lot goes from empty to holding speakers. Most
 * readers throw IllegalArgumentException on an empty lot, while getModelName, getDevice, getTap
 * and getPower return an empty, null or zero value instead.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.LoudspeakerConstants;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;

import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * Simple speaker model lot.  Contains a collection of speakers
 * of the same model and configuration (tap).
 *
 */
public class LoudspeakerModelLotImpl
    implements LoudspeakerModelLot
{


    // This group tag is to allow putting groups of speakers
    // into groups, which would likely have a different tap setting.
    // Only lots with equal tags can be combined.
    protected transient int groupTag;

    // This tag identifies the loudspeaker as a member of a EQ collection, ie, a
    // group of loudspeakers which can receive the same equalization.
    protected int  EQTag;

    // This tag is to identify which of multiple sources
    // within the current play list has priority to this lot.
    protected transient int sourcePriorityTag;

    // This tag is used to indicate control relationships.
    protected transient int controlTag;

    /**
     * Builds an empty lot with all tags zero; the EQ tag is set once the first speaker is added.
     */
    public LoudspeakerModelLotImpl()
    {
        super();
        initDefaults();
    }

    /**
     * Creates qty new speakers from the device template through LoudspeakerFactory, sets each to
     * tap and adds it through addLoudspeaker, so the first one sets the EQ tag. A qty of zero or
     * less throws after the tags are already reset. Size events fired here reach nobody, as no
     * listener can be registered yet.
     */
    public LoudspeakerModelLotImpl( Loudspeaker device, int qty, double tap )
    {
        super();
        initDefaults();

        if (qty<=0)
            throw new IllegalArgumentException("Constructing Lot with no contents");

        LoudspeakerFactory factory = LoudspeakerFactory.theInstance();
        for ( int ii=0; ii<qty; ii++ )
        {
            Loudspeaker ls = factory.createLoudspeaker(device);
            ls.setTap(tap);
            addLoudspeaker(ls);
        }
    }

    /**
     * Shared by both constructors so every lot starts with tags 0, the values isCompatible
     * compares.
     */
    protected void initDefaults()
    {
        groupTag = 0;
        EQTag = 0;
        sourcePriorityTag = 0;
        controlTag = 0;
    }

    public String getModelName()
    {
        if (size()<=0)
            return "";

        // The name comes from the first speaker only; the others are not checked.
        return firstElement().getModelName();
    }

    public Loudspeaker getDevice()
    {
        if (size()<=0)
        {
            System.out.println("ModelLot.getDevice() returning null!!!!");
            return null;
        }

        // Returns the stored first speaker itself, not a copy, so changes made to it affect the
        // lot.
        return firstElement();
    }

    public void setTap( double val )
    {
        if (size()<=0)
            return;

        // Nothing fires for an empty lot or an unchanged value. Changing 25 to 100 sets every
        // speaker to 100 and fires "tap" with 25.0 and 100.0, the new value being read back from
        // the first speaker.
        double oldVal = getTap();
        if (val==oldVal)
            return;

        Iterator iterator = loudspeakers.iterator();
        Loudspeaker ls;
        while ( iterator.hasNext() )
        {
            ls = (Loudspeaker)(iterator.next());
            ls.setTap(val);
        }
        // Create new Object() to ensure property change
        Double oldValue = new Double( oldVal );
        Double newValue = new Double( getTap() );
        propertyChangeSupport.firePropertyChange(TAP_PROPERTY, oldValue, newValue);
    }


    public LoudspeakerModelLot copy()
    {
        // The new lot shares these Loudspeaker objects rather than cloning them, and gets no
        // listeners. Tags are set before any speaker is added, so the EQ tag copied here is
        // replaced by the factory's value for the first speaker once the first addLoudspeaker
        // runs.
        LoudspeakerModelLot newLot = new LoudspeakerModelLotImpl();

        newLot.setGroupTag(groupTag);
        newLot.setEQTag(EQTag);         // EQTag is dependent on model/
        newLot.setSourcePriorityTag(sourcePriorityTag);
        newLot.setControlTag(controlTag);

        Iterator i = loudspeakers.iterator();
        while (i.hasNext())
        {
            Loudspeaker loudspeaker = (Loudspeaker)i.next();
            newLot.addLoudspeaker(loudspeaker);
        }
        return newLot;
    }

    public LoudspeakerModelLot transfer( int numberToTransfer )
    {
        // Rejects an empty lot or a count above the size; a count of zero or below returns an
        // empty lot carrying only the tags.
        if (loudspeakers.size()<=0 || loudspeakers.size()<numberToTransfer)
            throw new IllegalArgumentException("numberToTransfer exceeds Lot contents");

        LoudspeakerModelLot newLot = new LoudspeakerModelLotImpl();

        newLot.setGroupTag(groupTag);
        newLot.setEQTag(EQTag);         // EQTag is dependent on model/
        newLot.setSourcePriorityTag(sourcePriorityTag);
        newLot.setControlTag(controlTag);

        // Speakers leave from the front in order, each move firing a size event on both lots. From
        // a lot of 5 with a count of 2, the first two speakers go to the new lot and 3 stay here.
        for (int ii=0; ii<numberToTransfer; ii++)
        {
            // Easiest to always get the first element
            Loudspeaker loudspeaker = (Loudspeaker)loudspeakers.firstElement();
            if (loudspeaker==null)
                break;
            removeLoudspeaker(loudspeaker);
            newLot.addLoudspeaker(loudspeaker);
        }
        return newLot;
    }

    public int size()
    {
        return loudspeakers.size();
    }

    public double getTap()
    {
        if (size()<=0)
            return 0;

        return firstElement().getTap();
    }

    public double getPower()
    {
        if (size()<=0)
            return 0;

        // Power is tap times count, so 4 speakers at a tap of 25 give 100; the taps of speakers
        // after the first are not read.
        return getTap() * size();
    }

    public Loudspeaker firstElement()
    {
        if (loudspeakers.size()<=0)
            throw new IllegalArgumentException("LoudspeakerModelLot contains no Elements");
        return (Loudspeaker)loudspeakers.firstElement();
    }

    public Loudspeaker elementAt(int index)
    {
        if (loudspeakers.size()<=index)
            throw new IllegalArgumentException("Index exceeds number of Elements");
        return (Loudspeaker)loudspeakers.elementAt(index);
    }

    public Loudspeaker lastElement()
    {
        if (loudspeakers.size()<=0)
            throw new IllegalArgumentException("Object contains no Elements");
        return (Loudspeaker)loudspeakers.lastElement();
    }

    // setGroupTag
    // In general, only LoudspeakerModelLots with the same
    // GroupTags can / should be combined.
    public void setGroupTag( int groupTag )
    {
        this.groupTag=groupTag;
    }

    // getGroupTag
    public int getGroupTag()
    {
        return groupTag;
    };

    /**
     * Method setControlTag.
     * @param controlTag int
     */
    public void setControlTag( int controlTag )
    {
        this.controlTag=controlTag;
    }

    /**
     * Method getControlTag.
     * @return int
     */
    public int getControlTag()
    {
        return controlTag;
    };

    /**
     * Method setSourcePriorityTag.
     * @param sourcePriorityTag int (0, 1, etc.)
     */
    public void setSourcePriorityTag(int sourcePriorityTag)
    {
        this.sourcePriorityTag = sourcePriorityTag;
    }

    /**
     * Method getSourcePriorityTag.
     * @return int
     */
    public int  getSourcePriorityTag()
    {
        return sourcePriorityTag;
    };

    /**
     * Method setEQTag.
     */
    public void setEQTag(int tag)
    {
        // Returns early on an unchanged tag; a change fires "eqFamily" with the old and new int
        // values.
        if ( EQTag==tag )
            return;

        int oldVal = EQTag;
        EQTag = tag;
        propertyChangeSupport.firePropertyChange(EQ_FAMILY_PROPERTY, oldVal, EQTag);
    }

    /**
     * Method getEQTag.
     * @return int
     */
    public int  getEQTag()
    {
        return EQTag;
    };

    /**
     * Method getMountLocation.
     * @return int
     */
    public int getMountLocation()
    {
        // Both mount readers use the first speaker, so on an empty lot they throw
        // IllegalArgumentException from firstElement.
        return firstElement().getMountLocation();
    }

    /**
     * Method getMountType.
     * @return int
     */
    public int getMountType()
    {
        return firstElement().getMountType();
    }

    /*
        Calculate the EQTag to ensure we're using the same
        Equalization filter table
    */
    private void calculateEQTag()
    {
        // Going through setEQTag means a changed tag also notifies listeners.
        LoudspeakerFactory loudspeakerFactory = LoudspeakerFactory.theInstance();
        setEQTag( loudspeakerFactory.getEQTag(firstElement()) );
    }

    private void calculateEQTag(Loudspeaker ls)
    {
        // Same as above, but uses the given speaker instead of the first one.
        LoudspeakerFactory loudspeakerFactory = LoudspeakerFactory.theInstance();
        setEQTag( loudspeakerFactory.getEQTag( ls ) );
    }

    /**
     * Return boolean based on EQTag, GroupTag and ControlTag matching, can't be
     * combined if NOT equal.
     * @param lot LoudspeakerModelLot
     */
    public boolean isCompatible( LoudspeakerModelLot lot )
    {
        // All four tags must match, including the source priority tag; the speakers, their model
        // and their tap are not compared.
        if ( groupTag!=lot.getGroupTag() )
            return false;

        if ( EQTag!=lot.getEQTag() )
            return false;

        if ( controlTag!=lot.getControlTag() )
            return false;

        if ( sourcePriorityTag!=lot.getSourcePriorityTag() )
            return false;

        return true;
    }

    /**
     * Method dump.
     */
    public void dump( )
    {
        dumpLocal();
        dumpLoudspeakers();
    }

    /**
     * Method dump.
     */
    public void dump(boolean verbose)
    {
        // The speaker list is printed only when verbose is true.
        dumpLocal();

        if (verbose)
            dumpLoudspeakers();
    }

    /**
     * Method dumpLocal.
     */
    protected void dumpLocal()
    {
        // Uses firstElement, so dumping an empty lot throws, whereas the writer-based dump uses
        // getModelName and prints an empty name instead.
        System.out.println( "\n     ModelLot ... Device: "+firstElement().getModelName() );
        System.out.println( "       Number of loudspeakers: " + size() );
        System.out.println( "       Tap: " + getTap() );
        dumpTags();
    }

    public void dump(BufferedWriter out)
    {
        try
        {
            // An IOException is reported on standard error and the rest of the output is skipped.
            out.write("     Number of loudspeakers (actual): "+size()+"; tap: "+getTap()+"; "+ getModelName()+"\n");
            dumpLoudspeakers(out);
        }
        catch (IOException e)
        {
            System.err.println("IO exception thrown: "+e);
        }

    }; // end dump

    /**
     * Method getLoudspeakers.
     * @return Loudspeaker[]
     */
    public Loudspeaker[] getLoudspeakers()
    {
        // Builds a new array on each call, so changing it leaves the lot alone, though its
        // elements are the lot's own speakers.
        Loudspeaker[] data = new Loudspeaker[ loudspeakers.size() ];
        data = (Loudspeaker[]) loudspeakers.toArray(data);
        return data;
    }

    /**
     * Method addLoudspeaker.
     * @param loudspeaker Loudspeaker
     */
    public void addLoudspeaker(Loudspeaker loudspeaker)
    {
        // Size is measured after the add: num 1 means the lot was empty, so the EQ tag is computed
        // from this speaker. The event then reports num - 1 to num, for example 0 to 1.
        if (loudspeaker==null)
            throw new IllegalArgumentException("Null Loudspeaker");
        loudspeakers.add(loudspeaker);

        int num = size();
        if(debug)System.out.println("Lot => addLoudspeaker <"+ loudspeaker.getModelName() +"> new size = ["+ num +"]");
        if( num==1 )
        {
            calculateEQTag();

            if (debug_color)
            {
                String name = loudspeaker.toString();
                System.out.println( "addLoudspeaker to lot, first one: <"+name+"> <"+ loudspeaker.getModelName() +">" );
            }
        }

        propertyChangeSupport.firePropertyChange(SIZE_PROPERTY, num - 1, num);
    }

    /**
     * Method addLoudspeakers.
     * @param speakers Loudspeaker[]
     */
    public void addLoudspeakers(Loudspeaker[] speakers)
    {
        // Only the array and its length are checked; its elements are not null-checked one by one.
        if (speakers==null || speakers.length < 1)
            throw new IllegalArgumentException("Null Loudspeaker list");

        int oldNum = size();

        // Adds straight to the Vector, skipping addLoudspeaker, so one size event covers the whole
        // batch: 2 existing plus 3 new fires 2 to 5.
        for( int ii=0; ii<speakers.length; ii++ )
            loudspeakers.add( speakers[ii] );

        int num = size();

        Loudspeaker ls = firstElement();
        if(debug)System.out.println("Lot => addLoudspeaker <"+ ls.getModelName() +"> new size = ["+ num +"]");
        // The EQ tag is recomputed only when the lot was empty before, using what is now its first
        // speaker.
        if( oldNum<=0 && num>=1 )
        {
            calculateEQTag();

            if (debug_color)
            {
                String name = ls.toString();
                System.out.println( "addLoudspeaker to lot, first one: <"+name+"> <"+ ls.getModelName() +">" );
            }
        }

        propertyChangeSupport.firePropertyChange(SIZE_PROPERTY, oldNum, num);
    }

    /**
     * Method removeLoudspeaker.
     * @param loudspeaker Loudspeaker
     */
    public boolean removeLoudspeaker(Loudspeaker loudspeaker)
    {
        int oldValue = size();
        // Vector.remove drops only the first equal speaker; the EQ tag is left as it was, even
        // when the lot becomes empty.
        boolean result = loudspeakers.remove(loudspeaker);
        int newValue = size();

        if(debug) System.out.println("Lot => removeLoudspeaker <"+ loudspeaker.getModelName() +"> new size = ["+ newValue +"]");
        if (oldValue!=newValue)
            propertyChangeSupport.firePropertyChange(SIZE_PROPERTY, oldValue, newValue);
        return result;
    }

    /**
     * Method removeLoudspeakers, of your same type and tap
     * @param speakers Loudspeaker[]
     * @return boolean (true if removal successful)
     */
    public boolean removeLoudspeakers(Loudspeaker[] speakers)
    {
        int oldValue = size();
        // Each array entry removes at most one matching speaker, and entries not in the lot are
        // ignored. A single size event covers the batch, and the result is true when any speaker
        // was removed.
        for( int ii=0; ii<speakers.length; ii++ )
            loudspeakers.remove( speakers[ii] );
        int newValue = size();

        if(debug) System.out.println("Lot => removeLoudspeaker <"+ speakers[0].getModelName() +"> new size = ["+ newValue +"]");
        if (oldValue!=newValue)
            propertyChangeSupport.firePropertyChange(SIZE_PROPERTY, oldValue, newValue);
        return oldValue != newValue;
    }

    /**
     * Method contains.
     * @param loudspeaker Loudspeaker
     */
    public boolean  contains( Loudspeaker loudspeaker )
    {
        return loudspeakers.contains(loudspeaker);
    }

    /**
     * Method clearLoudspeakers.
     */
    public void    clearLoudspeakers()
    {
        // No event fires when the lot was already empty; the tags stay unchanged.
        int oldValue = size();
        loudspeakers.clear();
        int newValue = size();

        if ( oldValue!=newValue )
            propertyChangeSupport.firePropertyChange(SIZE_PROPERTY, oldValue, newValue);
    }

    public void dumpTags()
    {
        System.out.println( "       Tags (Grp, EQ, SP, C) [ " + groupTag + ", " +
                                                        EQTag + ", " +
                                               sourcePriorityTag + ", " +
                                                     controlTag + " ]" );
    }

    protected void dumpLoudspeakers()
    {
        System.out.println( "       Lot Loudspeaker List (" + loudspeakers.size() + ")" );
        Iterator loudspeakerIterator = loudspeakers.iterator();
        while ( loudspeakerIterator.hasNext() )
        {
            Loudspeaker loudspeaker = (Loudspeaker)(loudspeakerIterator.next());
            loudspeaker.dumpState();
        }
    }

    protected void dumpLoudspeakers(BufferedWriter out)
    {
        try
        {
            out.write("\n  Lot Loudspeakers: \n");
            Loudspeaker loudspeaker;
            Iterator loudspeakerIterator = loudspeakers.iterator();
            while ( loudspeakerIterator.hasNext() )
            {
                loudspeaker = (Loudspeaker)(loudspeakerIterator.next());
                loudspeaker.dumpState(out);
            }
        }
        catch (IOException e)
        {
            System.err.println("IO exception thrown: "+e);
        }

    };

    /**
     * Method writeConfigFile.
     * @param out BufferedWriter
     * @param indent String
     */

    public void writeConfigFile(BufferedWriter out, String indent)
    {
        try
        {
            // Expects a non-empty lot: the model, mount location and mount type lines all read the
            // first speaker. The mount values are also used as indexes into the
            // LoudspeakerConstants string arrays.
            out.write(indent+"ModelName       <"+getDevice().toString()+">\n");
            out.write(indent+"NumberOfObjects <"+size()+">\n");
            out.write(indent+"Tap             <"+getTap()+">\n");
            out.write(indent+"MountLocation   <"+getMountLocation()+"> "+LoudspeakerConstants.mountLocationStrings[getMountLocation()]+"\n");
            out.write(indent+"MountType       <"+getMountType()+"> "+LoudspeakerConstants.mountTypeStrings[getMountType()]+"\n");
        }
        catch (IOException e)
        {
            System.err.println("IO exception thrown: "+e);
        }
    }

    /**
     * Method addListener.
     * @param listener LoudspeakerModelLotListener
     */
    public void addListener( LoudspeakerModelLotListener listener )
    {
        // The listener is registered for all properties, so it gets "tap", "size" and "eqFamily"
        // events alike.
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Method removeListener.
     * @param listener LoudspeakerModelLotListener
     */
    public void removeListener(LoudspeakerModelLotListener listener)
    {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    // This can contain speakers of different models/taps
    protected Vector loudspeakers = new Vector();
    // Notifies listeners of changes to the lot's size, tap and EQ tag.
    protected transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * debug_color turns on the first-speaker trace in the add methods, and debug turns on the size
     * traces in add and remove; both start off.
     */
    private boolean debug_color = false;
    private boolean debug = false;
};
