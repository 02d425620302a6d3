/*
 * Stores one set of acoustic measures in one of two roles, fixed by the holdsTargets flag given at
 * construction: measured values, or targets from which mid and bass SPL are derived. In target
 * mode, each call to setSPL, setFloor or setCeiling goes through setIdealCurve. That method
 * rebuilds the held octave response from SPL and the floor and ceiling bands, then sets midSPL and
 * bassSPL by summing band energies in getIdealSPL. In measured mode those hooks do nothing, and
 * midSPL and bassSPL are plain setters. The console dump also reports band-group levels of any
 * held curve.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.acoustics.FrequencyResponseOctave;
import com.tellalin.pro.acoustics.MyAcoustics;
import com.tellalin.pro.math.MyMath;

import java.io.BufferedWriter;
import java.io.IOException;

public class AcousticMeasuresImpl implements AcousticMeasures
{
    /**
     * Target records start with a 125 Hz floor and a 4000 Hz ceiling; SPL stays 0 and no curve
     * exists until one of the three setters triggers setIdealCurve.
     */
    public AcousticMeasuresImpl(boolean holdsTargets)
    {
        this.holdsTargets = holdsTargets;
        floor = 125.0;    // defaults
        ceiling = 4000.0;
    }

    /**
     * Leaves holdsTargets false and every measure, floor and ceiling included, at 0, with no
     * response curve.
     */
    public AcousticMeasuresImpl()
    {
        // empty constructor
    }

    // dump routines
    public void dump()
    {
        System.out.println("\n       Acoustic Measures");
        dumpContents();
    }

    public void dump(String header)
    {
        System.out.println("\n" + header);
        dumpContents();
    }

    public void dump(BufferedWriter out)
    {
        // An IOException is printed to standard error and swallowed, so the caller gets no signal
        // of the failure; the writer is neither flushed nor closed here.
        try
        {
            out.write("\n       Acoustic Measures\n");
            dumpContents(out);
        }
        catch (IOException e)
        {
            System.err.println("IO exception thrown: " + e);
        }
    }

    public void dump(BufferedWriter out, String header)
    {
        try
        {
            out.write("\n" + header + "\n");
            dumpContents(out);
        }
        catch (IOException e)
        {
            System.err.println("IO exception thrown: " + e);
        }
    }

    /**
     * Prints only the overall level, the spreads and the ranges, without floor, ceiling or curve.
     */
    public void dumpBasics()
    {
        System.out.println("          SPL =          " + SPL + " [dB SPL]");
        System.out.println("          Mid Std Dev =  " + midVar + " [dB]");
        System.out.println("          Bass Std Dev = " + bassVar + " [dB]");
        System.out.println("          Mid Range    = " + midRange + " [dB]");
        System.out.println("          Bass Range   = " + bassRange + " [dB]");
    }

    public void dumpContents()
    {
        // Target records print only the values set directly; the derived mid and bass SPL and the
        // ranges are left out.
        if (holdsTargets)
        {
            System.out.println("          SPL =               " + SPL + " [dB SPL]");
            System.out.println("          Mid Std Dev =       " + midVar + " [dB]");
            System.out.println("          Bass Std Dev =      " + bassVar + " [dB]");
            System.out.println("          Bandwidth Floor =   " + floor + " Hz.");
            System.out.println("          Bandwidth Ceiling = " + ceiling + " Hz.");
        }
        else
        {
            System.out.println("          SPL =               " + SPL + " [dB SPL]");
            System.out.println("          Mid SPL =           " + midSPL + " [dB SPL]");
            System.out.println("          Bass SPL =          " + bassSPL + " [dB SPL]");
            System.out.println("          Mid Std Dev =       " + midVar + " [dB]");
            System.out.println("          Bass Std Dev =      " + bassVar + " [dB]");
            System.out.println("          Mid Range =         " + midRange + " [dB]");
            System.out.println("          Bass Range =        " + bassRange + " [dB]");
            System.out.println("          Bandwidth Floor =   " + floor + " Hz.");
            System.out.println("          Bandwidth Ceiling = " + ceiling + " Hz.");
        }

        // The band-group lines come from the private helpers below, each of which sums band
        // energies of the held curve.
        if (response != null)
        {
            System.out.println("\n          Response Curve\n");
            response.dump();
            System.out.println("\n          Response Curve Low SPL [31 - 125]:  " + getResponseBassSPL());
            System.out.println("          Response Curve Non-Bass SPL: [250 - 16k] " + getResponseNonBassSPL());
            System.out.println("          Response Curve Mid SPL: [250 - 2k] " + getResponseMidSPL());
            System.out.println("          Response Curve High SPL: [4k - 16k] " + getResponseHighSPL() + "\n");
        }
    }

    /**
     * Writes a shorter set than the console form in either mode: no overall SPL, no ranges and no
     * response curve.
     */
    private void dumpContents(BufferedWriter out)
    {
        try
        {
            out.write("          Mid SPL =           " + midSPL + " [dB SPL]\n");
            out.write("          Bass SPL =          " + bassSPL + " [dB SPL]\n");
            out.write("          Mid Std Dev =       " + midVar + " [dB]\n");
            out.write("          Bass Std Dev =      " + bassVar + " [dB]\n");
            out.write("          Bandwidth Floor =   " + floor + " Hz.\n");
            out.write("          Bandwidth Ceiling = " + ceiling + " Hz.\n");
        }
        catch (IOException e)
        {
            System.err.println("IO exception thrown: " + e);
        }
    }

    /**
     * In target mode the assignment must come before setIdealCurve, because the ideal curve and
     * the derived mid and bass SPL are built from the new SPL.
     */
    public void setSPL(double val)
    {
        SPL = val;
        setIdealCurve();
    }

    /**
     * For a target record the value is ignored and a message printed, since midSPL is recomputed
     * by setIdealCurve; bassSPL below follows the same rule.
     */
    public void setMidSPL(double val)
    {
        if (holdsTargets)
        {
            System.out.println(" attempted to set a derived attribute midSPL target");
        }
        else
        {
            midSPL = val;
        }
    }

    public void setBassSPL(double val)
    {
        if (holdsTargets)
        {
            System.out.println(" attempted to set a derived attribute bassSPL target");
        }
        else
        {
            bassSPL = val;
        }
    }

    public void setMidVariance(double val)
    {
        midVar = val;
    }

    public void setBassVariance(double val)
    {
        bassVar = val;
    }

    public void setMidRange(double val)
    {
        midRange = val;
    }

    public void setBassRange(double val)
    {
        bassRange = val;
    }

    /**
     * setFloor and setCeiling each rebuild the whole curve, so setting both rebuilds it twice and
     * only the state after the last call counts.
     */
    public void setFloor(double val)
    {
        floor = val;
        setIdealCurve();
    }

    public void setCeiling(double val)
    {
        ceiling = val;
        setIdealCurve();
    }

    public double getSPL()
    {
        return SPL;
    }

    public double getMidSPL()
    {
        return midSPL;
    }

    public double getBassSPL()
    {
        return bassSPL;
    }

    /**
     * Band indices 7 to 9 are the 4k to 16k octaves, per the dump labels. Energies are summed, not
     * levels, before one conversion to a level, which is then passed through MyMath.format with
     * precision 2. A null curve yields 0.0.
     */
    private double getResponseHighSPL()
    {
        if (response == null)
        {
            return 0.0;
        }
        double sumEnergy = 0.0;
        for (int i = 7; i < 10; i++)
        {
            sumEnergy += response.getEnergy(i);
        }
        return MyMath.format(MyAcoustics.levelFromIntensity(sumEnergy), 2);
    }

    /**
     * Same scheme over indices 3 to 6, the 250 Hz to 2 kHz octaves.
     */
    private double getResponseMidSPL()
    {
        if (response == null)
        {
            return 0.0;
        }
        double sumEnergy = 0.0;
        for (int i = 3; i < 7; i++)
        {
            sumEnergy += response.getEnergy(i);
        }
        return MyMath.format(MyAcoustics.levelFromIntensity(sumEnergy), 2);
    }

    /**
     * Indices 0 to 2, the 31 to 125 Hz octaves.
     */
    private double getResponseBassSPL()
    {
        if (response == null)
        {
            return 0.0;
        }
        double sumEnergy = 0.0;
        for (int i = 0; i < 3; i++)
        {
            sumEnergy += response.getEnergy(i);
        }
        return MyMath.format(MyAcoustics.levelFromIntensity(sumEnergy), 2);
    }

    /**
     * Indices 3 to 9, every band above the bass group, so it spans both the mid and the high
     * groups.
     */
    private double getResponseNonBassSPL()
    {
        if (response == null)
        {
            return 0.0;
        }
        double sumEnergy = 0.0;
        for (int i = 3; i < 10; i++)
        {
            sumEnergy += response.getEnergy(i);
        }
        return MyMath.format(MyAcoustics.levelFromIntensity(sumEnergy), 2);
    }

    public double getMidVariance()
    {
        return midVar;
    }

    public double getBassVariance()
    {
        return bassVar;
    }

    public double getMidRange()
    {
        return midRange;
    }

    public double getBassRange()
    {
        return bassRange;
    }

    public double getFloor()
    {
        return floor;
    }

    public double getCeiling()
    {
        return ceiling;
    }

    /**
     * Copies through the setters, so in target mode the order matters. setSPL, setFloor and
     * setCeiling each rebuild the curve and the derived SPLs, and the later setMidSPL and
     * setBassSPL calls are refused with a message. The final setResponse writes the record's ten
     * levels into this object's existing curve, so both objects must already hold one.
     */
    public void setValues(AcousticMeasures record)
    {
        if (record == null)
        {
            throw new IllegalArgumentException("Acoustic Measure setValues Record is null");
        }

        setSPL(record.getSPL());
        setMidSPL(record.getMidSPL());
        setBassSPL(record.getBassSPL());
        setMidVariance(record.getMidVariance());
        setBassVariance(record.getBassVariance());
        setMidRange(record.getMidRange());
        setBassRange(record.getBassRange());
        setFloor(record.getFloor());
        setCeiling(record.getCeiling());
        setResponse(record.getResponse());
    }

    /** The targets hold ideal values, so we need to pass in the floor
 	 * and ceiling of any actual loudspeaker data in order to compute
 	 * SPLs.
 	 * <br>
 	 */
    public double getIdealSPL(double speakerFloor, double speakerCeiling)
    {
        // Measured records return 0.0 without summing.
        if (!holdsTargets)
        {
            return 0.0;
        }

        // The loop includes both lowBand and highBand, adding each band's energy before a single
        // conversion.
        int lowBand = FrequencyResponseOctave.getLowBand(speakerFloor);
        int highBand = FrequencyResponseOctave.getHighBand(speakerCeiling);
        double energy = 0.0;
        for (int i = lowBand; i <= highBand; i++)
        {
            energy += response.getEnergy(i);
        }
        // Unlike the private band-group helpers, this result is not passed through MyMath.format.
        double spl = MyAcoustics.levelFromIntensity(energy);
        if (debug)
        {
            System.out.println("    getIdealSPL: spl " + SPL + ", speakerFloor " + speakerFloor +
                    ", speakerCeiling " + speakerCeiling + ", lowBand " + lowBand +
                    ", highBand " + highBand + " = SPL " + MyMath.format(spl));
        }
        return spl;
    }


    /** Called when setSPL, setFloor, or setCeiling is called. Sets the
 	 * ideal SPL by band, constructs a base response curve, and sets
 	 * the midSPL and bassSPL target derived attributes.
 	 * <br><br>
 	 *
 	 */
    protected void setIdealCurve()
    {
        // Measured records keep whatever curve was set on them.
        if (!holdsTargets)
        {
            return;
        }

        int lowBand = FrequencyResponseOctave.getLowBand(floor);
        int highBand = FrequencyResponseOctave.getHighBand(ceiling);

        if (dump_ideal_curve)
        {
            System.out.println("\n\n    setIdealCurve: spl " + SPL + ", floor " + floor +
                    ", ceiling " + ceiling + ", lowBand " + lowBand + ", highBand " + highBand);
        }
        // Replaces the held curve with a new ideal one, discarding any curve set earlier through
        // setResponse. midSPL over 250 Hz to 16 kHz and bassSPL over 31 to 125 Hz are then read
        // from this new curve, so they must follow its construction.
        response = FrequencyResponseOctave.getIdealResponse(SPL, lowBand, highBand);

        // derived attributes
        midSPL = getIdealSPL(FrequencyResponseOctave.TWO_FIFTY_HZ, FrequencyResponseOctave.SIXTEEN_KHZ);
        bassSPL = getIdealSPL(FrequencyResponseOctave.THIRTY_ONE_HZ, FrequencyResponseOctave.ONE_TWENTY_FIVE_HZ);

        if (debug)
        {
            System.out.println("AcousticMeasures.setIdealCurve: side effect: midSPL: " +
                    midSPL + " bassSPL: " + bassSPL);
        }


        if (dump_ideal_curve)
        {
            System.out.println("    Ideal SPL by band");
            System.out.println("    -----------------\n");
            double tot = 0.0;
            // The index is offset by lowBand, so the loop visits bands lowBand through highBand.
            // For lowBand 2 and highBand 8 it runs seven times, over bands 2 to 8.
            for (int i = 0; i < highBand - lowBand + 1; i++)
            {
                double bandEnergy = response.getEnergy(i + lowBand);
                tot += bandEnergy;
                // convert to levels
                System.out.println("    [" + FrequencyResponseOctave.centerFrequency[i + lowBand] +
                        "] ideal spl: " + MyMath.format(response.getLevel(i + lowBand)));
            }
            System.out.println("    ------------------------\n");
            System.out.println("    Total Level = " + MyMath.format(MyAcoustics.levelFromIntensity(tot)));
            System.out.println("\n\n");
        }

    }

    /** Sets the levels of the ten octave bands of the held response curve.
     *
     */
    public void setResponse(double vals[])
    {
        // Writes the first ten entries of vals into the existing curve. vals needs at least ten
        // elements, and a curve must already be held, since none is created here.
        for (int i = 0; i < 10; i++)
        {
            response.setLevel(i, vals[i]);
        }
    }

    /**
     * Keeps the reference as given; a later setSPL, setFloor or setCeiling on a target record
     * replaces it.
     */
    public void setResponse(FrequencyResponseOctave fr)
    {
        response = fr;
    }

    public double[] getResponse()
    {
        // Returns a new array of the ten band levels, so changing the array does not touch the
        // curve.
        double vals[] = new double[10];
        for (int i = 0; i < 10; i++)
        {
            vals[i] = response.getLevel(i);
        }
        return vals;
    }


    /**
     * Overall level; in target mode it sets the level of the ideal curve.
     */
    private double SPL;
    /**
     * In target mode derived from the curve over 250 Hz to 16 kHz, otherwise set directly.
     */
    private double midSPL;
    private double bassSPL;      // 31 - 125
    private double midVar;       // standard deviation in mid range
    private double bassVar;      // standard deviation in bass range
    private double midRange;     // mid UUT range
    private double bassRange;    // bass UUT range
    private double floor;        // low frequency UUT bandwidth limit
    private double ceiling;      // high frequency UUT bandwidth limit
    /**
     * Fixed at construction. It decides whether SPL, floor and ceiling changes rebuild the curve,
     * and whether midSPL and bassSPL can be set.
     */
    private boolean holdsTargets = false;

    /**
     * Both flags only switch on console tracing in getIdealSPL and setIdealCurve, and nothing here
     * changes them.
     */
    private boolean debug = false;
    private boolean dump_ideal_curve = false;
    /**
     * Null until set by setResponse or built by setIdealCurve; the band-group helpers return 0.0
     * while it is null.
     */
    private FrequencyResponseOctave response;  // optionally hold a response curve
}
