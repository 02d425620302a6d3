/*
 * Holds one audio system design: amplifiers grouped into lots by model key, candidate loudspeaker
 * configurations for each acoustic space with one chosen as best, and a table that places
 * loudspeakers in listening areas. Price and power totals are summed over the amplifier lots and
 * the best configurations only. transferBestToSolution copies each best configuration's area
 * placements into the area table, and clearSpaceConfigs/removeArea carry a removal down from space
 * to areas to the loudspeaker lots on amplifier channels. Listeners attached to configurations,
 * and to amplifiers when listen_to_amps is set, keep the area table in step with edits and pass
 * each change on to system listeners along with the owning space. The dump and write methods
 * render this state to the console, to a given writer, or to a timestamped text file.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.audio.device.AccessoryModel;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.DefaultAccessoryModel;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicDevice;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.amplifier.AmplifierAdapter;
import com.tellalin.pro.audio.device.amplifier.AmplifierEvent;
import com.tellalin.pro.audio.device.amplifier.AmplifierListener;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.connector.AmplifierChannelEvent;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.graceland.model.ListeningArea;
import com.tellalin.pro.graceland.model.SystemRequirementPenalties;
import com.tellalin.pro.graceland.model.SystemRequirementPenaltiesImpl;
import com.tellalin.pro.math.MyMath;
import com.tellalin.pro.util.VectorHashtable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public abstract class AbstractSystemConfiguration implements SystemConfiguration {

    /**
     * One penalties object per configuration, printed at the top of both dump methods; the getter
     * hands out this same instance, so callers change it in place.
     */
    private SystemRequirementPenalties systemRequirementPenalties = new SystemRequirementPenaltiesImpl();

    /**
     * Holds one AmplifierModelLot per distinct ModelKey, each grouping the amplifiers that share
     * that key; addAmplifier and removeAmplifier keep it in step with the amplifiers vector and
     * drop a lot once it is empty.
     */
    protected Vector amplifierModelLots = new Vector();

    /**
     * Flat list of amplifiers in the order they were added; the amplifier numbering in the dumps,
     * block and stream diagrams and the design file follows this order.
     */
    protected Vector amplifiers = new Vector();


    //
    // Loudspeaker Lookup Methods
    //
    VectorHashtable areaToSpeakersTable = new VectorHashtable();

    //
    // Space Lookup Methods - Configuration ( bestConfig and allConfigs)
    //

    //
    // hashtable of configuration selected for solution
    //
    Hashtable spaceToBestConfigTable = new Hashtable();
    /**
     * Maps each space to a vector of all its candidate configurations, the best one included; a
     * space gets its entry the first time addSpaceConfig runs for it.
     */
    VectorHashtable spaceToConfigsTable = new VectorHashtable();

    /**
     * Caches one listener per configuration so that repeated addListeners calls reuse the same
     * listener object and removeListeners can find it again; clearSpaceConfigs drops the entry.
     */
    private Hashtable loudspeakerConfigToListenerTable = new Hashtable();
    /**
     * Records the listener attached to each amplifier; entries are written only when addAmplifier
     * runs with listen_to_amps set.
     */
    private Hashtable amplifierToListenerTable = new Hashtable();

    //
    //  Maintain a vector of system config listeners
    //
    protected transient Vector systemConfigListeners = new Vector();


    private boolean override_internal_consistancy_check = false;

    private boolean debug_remove = false;
    private boolean debug_modify = false;
    private boolean listen_to_amps = false;
    private boolean debug_direct_manipulation = false;

    /**
     * Holds only what setSystemPrice last stored; getPrice does not read it and computes its total
     * from the hardware instead.
     */
    private double systemPrice = 0;

    private AccessoryModel accessoryModel = new DefaultAccessoryModel();

    public SystemRequirementPenalties getSystemRequirementPenalties() {
        return systemRequirementPenalties;
    }


    //
    // Query the system config for hardware pricing.
    //
    public double getPrice() {
        // Sums the two hardware totals, e.g. 5200 for amplifiers plus 3100 for loudspeakers gives
        // 8300; accessories and systemPrice are not included.
        return getAmplifierPrice() + getLoudspeakerPrice();
    }

    public void setSystemPrice ( double value) {
        this.systemPrice = value;
    }

    //
    // Query the system config for hardware pricing.
    //
    public double getSystemPrice () {
        return systemPrice;
    }

    //
    // Query the system config for accessory info
    //
    public AccessoryModel getAccessoryModel() {
        return accessoryModel;
    }

    //
    // Query the system config for hardware pricing.
    //
    public double getAmplifierPrice() {
        // Each lot adds its size times the price of its representative device, so lots of 3 amps
        // at 1200 and 2 amps at 800 give 3600 + 1600 = 5200. With no lots the result is 0.
        double price = 0;
        Iterator lots = this.amplifierModelLots.iterator();

        while (lots.hasNext()) {
            AmplifierModelLot lot = (AmplifierModelLot) lots.next();
            Amplifier amp = lot.getDevice();
            int num = lot.size();
            price = price + (num * amp.getPrice());
        }
        return price;
    }

    //
    // Query the system config for hardware pricing.
    //
    public double getLoudspeakerPrice() {
        double price = 0;
        // Only best configurations count, one per space, so candidate configurations never add to
        // the price; an empty best table gives 0.
        Enumeration bestLots = spaceToBestConfigTable.elements();
        while (bestLots.hasMoreElements()) {
            LoudspeakerConfiguration config = (LoudspeakerConfiguration) bestLots.nextElement();
            price = price + config.getLoudspeakerPrice();
        }
        return price;
    }

    //
    // Query the system config for hardware pricing.
    //
    public double getAmplifierCapacity() {
        // Electric capacity is counted per lot the same way as the price, e.g. 3 amps of 400 plus
        // 2 of 300 gives 1800.
        double amplifierCapacity = 0.0;
        Iterator lots = this.amplifierModelLots.iterator();

        while (lots.hasNext()) {
            AmplifierModelLot lot = (AmplifierModelLot) lots.next();
            Amplifier amp = lot.getDevice();
            int num = lot.size();
            amplifierCapacity = amplifierCapacity + (num * amp.getElectricPowerCapacity());
        }
        return amplifierCapacity;
    }

    public double getAmplifierEfficiency() {
        // Efficiency is total electric load over amplifier capacity, e.g. (300 bass + 700
        // mid-high) / 1200 = 0.8333..., then passed to MyMath.format with 3 places. With no
        // amplifiers the capacity is 0, so the double division yields Infinity, or NaN when the
        // load is also 0, and that value goes into the format call.
        double totalPower = getBassElectricPower() + getMidHighElectricPower();
        double amplifierEfficiency = totalPower / getAmplifierCapacity();
        //
        //  format to 3 places
        //
        amplifierEfficiency = MyMath.format(amplifierEfficiency, 3);
        return amplifierEfficiency;
    }

    public double getMidHighAcousticPower() {
        // Like the other power getters, this sums over best configurations only, in the best
        // table's enumeration order.
        double midHighAcousticPower = 0;
        Enumeration bestLots = spaceToBestConfigTable.elements();
        while (bestLots.hasMoreElements()) {
            LoudspeakerConfiguration config = (LoudspeakerConfiguration) bestLots.nextElement();
            midHighAcousticPower = midHighAcousticPower + config.getMidHighAcousticPower();;
        }
        return midHighAcousticPower;
    }

    public double getBassAcousticPower() {
        double bassAcousticPower = 0;
        Enumeration bestLots = spaceToBestConfigTable.elements();
        while (bestLots.hasMoreElements()) {
            LoudspeakerConfiguration config = (LoudspeakerConfiguration) bestLots.nextElement();
            bassAcousticPower = bassAcousticPower + config.getBassAcousticPower();;
        }

        return bassAcousticPower;
    }

    public double getMidHighElectricPower() {
        double midHighElectricPower = 0;
        Enumeration bestLots = spaceToBestConfigTable.elements();
        while (bestLots.hasMoreElements()) {
            LoudspeakerConfiguration config = (LoudspeakerConfiguration) bestLots.nextElement();
            midHighElectricPower = midHighElectricPower + config.getMidHighElectricPower();;
        }
        return midHighElectricPower;
    }

    public double getBassElectricPower() {
        double bassElectricPower = 0;
        Enumeration bestLots = spaceToBestConfigTable.elements();
        while (bestLots.hasMoreElements()) {
            LoudspeakerConfiguration config = (LoudspeakerConfiguration) bestLots.nextElement();
            bassElectricPower = bassElectricPower + config.getBassElectricPower();;
        }
        return bassElectricPower;
    }

    public double getElectricPower() {
        // Same sum that getAmplifierEfficiency uses as its numerator.
        return getBassElectricPower() + getMidHighElectricPower();
    }

    public AmplifierModelLot[] getAmplifierModelLots () {
        // toArray fills the presized array, so callers get a separate array each call and can
        // change it without touching the lots vector.
        AmplifierModelLot[] data = new AmplifierModelLot[this.amplifierModelLots.size()];
        data = (AmplifierModelLot[]) this.amplifierModelLots.toArray(data);
        return data;
    }
    
    public int getNumberOfAmplifierModelLots () {
        return this.amplifierModelLots.size();
    }
    

    /**
     * Linear scan that compares ModelKeys with equals, so any amplifier of the same model matches,
     * not only one already inside the lot; returns null when no lot has that key.
     */
    public AmplifierModelLot getMatchingAmplifierModelLot(Amplifier amp) {
        ModelKey key = amp.getModelKey();
        Iterator lots = amplifierModelLots.iterator();
        while (lots.hasNext()) {
            AmplifierModelLot lot = (AmplifierModelLot) lots.next();
            ModelKey lotKey = lot.getDevice().getModelKey();
            if (lotKey.equals(key)) return lot;
        }
        return null;
    }

    public Amplifier[] getAmplifiers() {
        Amplifier[] data = new Amplifier[amplifiers.size()];
        data = (Amplifier[]) amplifiers.toArray(data);
        return data;
    }

    public void addAmplifier (Amplifier amp) {

        // Rejects null before any state changes, so a failed call leaves both the amplifiers
        // vector and the lots untouched.
        if (amp == null) throw new IllegalArgumentException("Null Amplifier");

        amplifiers.add(amp);

        // The listener is attached to the amplifier and also recorded in amplifierToListenerTable,
        // so the amplifier can be mapped back to its handler.
        if (listen_to_amps) {

            AmplifierListener listener = new AmplifierEventHandler();
            if (debug_remove) System.out.println("\n\n\n\n\nSystemConfig: adding amplifier listener");
            amp.addListener(listener);
            amplifierToListenerTable.put(amp, listener);
        }

        // Groups by ModelKey: the first lot whose device key equals the amplifier's key receives
        // it, and the method returns so that no second lot is created.
        ModelKey ampKey = amp.getModelKey();
        AmplifierModelLot lot;
        
        Iterator lots = this.amplifierModelLots.iterator();        
        while (lots.hasNext()) {
            lot = (AmplifierModelLot) lots.next();
            ModelKey lotKey = lot.getDevice().getModelKey();
            if (lotKey.equals(ampKey)) {
                lot.addAmplifier(amp);
                return;
            }
        }
        
        // No lot matched, so the new amplifier seeds a lot for its model and is then added to it
        // as the lot's first member.
        lot = new AmplifierModelLotImpl(amp);
        this.amplifierModelLots.add(lot);
        lot.addAmplifier(amp);
    }

    public boolean removeAmplifier(Amplifier amp) {
        // The amplifier's model must already have a lot; otherwise lot is null and the next call
        // throws a NullPointerException before the amplifiers vector is touched.
        AmplifierModelLot lot = getMatchingAmplifierModelLot(amp);
        lot.removeAmplifier(amp);

        if (listen_to_amps) {
        }
        // A lot emptied by this removal is dropped, so every remaining lot has at least one
        // amplifier and the price and capacity loops never see an empty lot.
        if (lot.size() == 0) amplifierModelLots.remove(lot);
        // The returned flag reports only whether the flat amplifiers vector held the amplifier.
        return amplifiers.remove(amp);
    }

    public void clearAmplifiers() {
        // Clears both amplifier collections together; area placements and space configurations
        // stay as they are.
        amplifiers.clear();
        amplifierModelLots.clear();
    }

    public int getNumberOfAmplifiers() {
        return amplifiers.size();
    }

    public void dumpBestSpaceConfigs() {
        System.out.println("\n       Loudspeaker Configurations");
        Enumeration bestLots = spaceToBestConfigTable.elements();
        while (bestLots.hasMoreElements()) {
            LoudspeakerConfiguration config = (LoudspeakerConfiguration) bestLots.nextElement();
            // Passes true to each best configuration's dump, the same flag the verbose system dump
            // uses.
            config.dump(true);
        }
    }
    public void dumpBestSpaceConfigs(BufferedWriter out) {
        try {
            out.write("\n       Loudspeaker Configurations\n");
            Enumeration bestLots = spaceToBestConfigTable.elements();
            while (bestLots.hasMoreElements()) {
                LoudspeakerConfiguration config = (LoudspeakerConfiguration) bestLots.nextElement();
                config.dump(out);
            }
        }catch(IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
    }
    
    public void dump( boolean verbose)
    {
        // The prices are computed once and reused, so the printed total always equals the sum of
        // the two printed parts.
        double loudspeakerPrice = getLoudspeakerPrice();
        double amplifierPrice = getAmplifierPrice();
        double totalPrice = loudspeakerPrice + amplifierPrice;
        System.out.println("\n   System Configuration");
        systemRequirementPenalties.dump();
        System.out.println("       Price:                    " + totalPrice);
        System.out.println("            Loudspeaker Price:   " + loudspeakerPrice);
        System.out.println("            Amplifier Price:     " + amplifierPrice);
        System.out.println("       Mid-High Acoustic Power: " + getMidHighAcousticPower());
        System.out.println("       Mid-High Electric Power: " + getMidHighElectricPower());
        System.out.println("       Bass Acoustic Power:     " + getBassAcousticPower());
        System.out.println("       Bass Electric Power:     " + getBassElectricPower());

        int modelNumber = 1;
        Iterator ampLots = this.amplifierModelLots.iterator();
        System.out.println("\n       Amplifier Model Lots");
        while (ampLots.hasNext()) {
            AmplifierModelLot lot = (AmplifierModelLot) ampLots.next();
            System.out.print("\n         Amp Model Lot [" + modelNumber + "] ");
            lot.dump();
            modelNumber++;
        }

        System.out.println("\n       Amplifiers: ");
        Iterator amplifierIterator = amplifiers.iterator();
        while (amplifierIterator.hasNext()) {
            Amplifier amplifier = (Amplifier) amplifierIterator.next();
            amplifier.dumpState(false);
        }
        // The 0.833 target is fixed text for comparison with the computed efficiency; nothing here
        // checks against it.
        System.out.println("\n      Amplifier Efficiency = " + getAmplifierEfficiency() +
                "; Target = 0.833");
        // Without verbose, output stops before the per-space configuration details.
        if (!verbose) return;
        dumpBestSpaceConfigs();
    }
    
    public void dump( BufferedWriter out)
    {
        try {
        // Unlike the console dump, this version always writes the best configurations and then
        // appends the design-file listing to the same writer.
        double loudspeakerPrice = getLoudspeakerPrice();
        double amplifierPrice = getAmplifierPrice();
        double totalPrice = loudspeakerPrice + amplifierPrice;
        out.write("\n   System Configuration\n");
        systemRequirementPenalties.dump(out);
        out.write("       Price:                    " + totalPrice +"\n");
        out.write("            Loudspeaker Price:   " + loudspeakerPrice + "\n");
        out.write("            Amplifier Price:     " + amplifierPrice + "\n");
        out.write("       Mid-High Acoustic Power: " + getMidHighAcousticPower()+ "\n");
        out.write("       Mid-High Electric Power: " + getMidHighElectricPower()+ "\n");
        out.write("       Bass Acoustic Power:     " + getBassAcousticPower()+ "\n");
        out.write("       Bass Electric Power:     " + getBassElectricPower()+ "\n");

        int modelNumber = 1;
        Iterator ampLots = this.amplifierModelLots.iterator();
        out.write("\n       Amplifier Model Lots\n");
        while (ampLots.hasNext()) {
            AmplifierModelLot lot = (AmplifierModelLot) ampLots.next();
            out.write("\n         Amp Model Lot [" + modelNumber + "] ");
            lot.dump(out);
            modelNumber++;
        }

        out.write("\n       Amplifiers: \n");
        Iterator amplifierIterator = amplifiers.iterator();
        while (amplifierIterator.hasNext()) {
            Amplifier amplifier = (Amplifier) amplifierIterator.next();
            amplifier.dumpState(out);
        }
        out.write("\n      Amplifier Efficiency = " + getAmplifierEfficiency() +
                "; Target = 0.833\n");
        dumpBestSpaceConfigs(out);
        // Flushing here pushes the summary out before writeConfigFile writes the design-file
        // section.
        out.flush();
        writeConfigFile(out,"");
        }catch(IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
    }

    public void insureInternalConsistancy(BusinessModel model)
    {
        if (this.override_internal_consistancy_check) return;
    }

    public void testInternalConsistancy(AcousticSpace[] spaces)
    {
        // Walks every channel of every amplifier and prints one warning at the first downstream
        // loudspeaker that has no listening area, then stops checking.
        Amplifier[] amps = getAmplifiers();
        for (int i = 0; i < amps.length; i++) {
            Amplifier amp = amps[i];
            int numChannels = amp.getNumberOfAmplifierOutputChannels();
            for (int channelIndex = 0; channelIndex < numChannels; channelIndex++) {
                ElectronicDevice[] loudspeakers = amp.getDownstreamDevices(channelIndex);
                for (int spkrIndex = 0; spkrIndex < loudspeakers.length; spkrIndex++) {
                    // Every downstream device is cast to Loudspeaker, so any other device type on
                    // an output channel ends the check with a ClassCastException.
                    Loudspeaker ls = (Loudspeaker) loudspeakers[spkrIndex];
                    // hasLoudspeakerArea is checked first because getLoudspeakerArea throws
                    // IllegalArgumentException when no area holds the speaker.
                    ListeningArea area = hasLoudspeakerArea(ls) ? getLoudspeakerArea(ls) : null;
                    if (area == null) {
                        System.out.println(" WARNING:: System configuration is NOT internally consistant");
                        return;
                    }
                }
                ElectronicDevice[] sources = amp.getUpstreamDevices(channelIndex);
                for (int srcIndex = 0; srcIndex < sources.length; srcIndex++) {
                    ElectronicSource src = (ElectronicSource) sources[srcIndex];
                }
            }
        }
    }

    public void dumpBlockDiagram()
    {
        System.out.println("\n--------------------------------------------------");
        System.out.println("--------------------------------------------------");
        System.out.println("                       Block Diagram ");
        System.out.println("--------------------------------------------------");
        System.out.println("--------------------------------------------------");
        Iterator amps = amplifiers.iterator();
        int index = 1;
        while (amps.hasNext()) {
            Amplifier amp = (Amplifier) amps.next();
            System.out.println("\nAmplifier <" + index + ">");
            index++;
            amp.dumpState(false);

            AmplifierChannel[] channels = amp.getAmplifierChannels();
            // Channels are numbered from 1 in the output, while the channel array and
            // hasControl/getElectronicControl use the 0-based index j - 1.
            for (int j = 1; j <= channels.length; j++) {
                System.out.println("  Channel (" + j + ")");
                AmplifierChannel channel = channels[j - 1];

                // Only channels that report a control print its state; loudspeakers are then
                // listed lot by lot in the channel's lot order.
                if (amp.hasControl(j - 1)) {
                    ElectronicControl control = amp.getElectronicControl(j - 1);
                    control.dumpState();
                }

                LoudspeakerModelLot[] lots = channel.getLoudspeakerModelLots();

                for (int i = 0; i < lots.length; i++) {
                    LoudspeakerModelLot lot = lots[i];
                    Loudspeaker[] loudspeakers = lot.getLoudspeakers();
                    for (int k = 0; k < loudspeakers.length; k++) {
                        Loudspeaker loudspeaker = loudspeakers[k];
                        loudspeaker.dumpState();
                    }
                }
            }
        }
    }

    public void dumpStreamDiagram()
    {
        System.out.println("\n--------------------------------------------------");
        System.out.println("--------------------------------------------------");
        System.out.println("                       Stream Diagram ");
        System.out.println("--------------------------------------------------");
        System.out.println("--------------------------------------------------");
        Iterator amps = amplifiers.iterator();
        int index = 1;
        while (amps.hasNext()) {
            Amplifier amp = (Amplifier) amps.next();
            System.out.println("\nAmplifier <" + index + "> ");
            index++;
            dumpStream("", amp);
        }
    }

    /**
     * Recursive printout: each level prints the device name, its upstream names with "<-", then
     * recurses into every downstream device with 4 more spaces of indent. An amplifier feeding one
     * speaker prints the amp at "" and the speaker at "    ".
     */
    public void dumpStream(String prefix, ElectronicDevice device)
    {

        System.out.println(prefix + device.getModelName());
        String indent = "    ";
        String nestedPrefix = prefix + indent;

        ElectronicDevice[] upstreamDevices = device.getUpstreamDevices();
        for (int j = 0; j < upstreamDevices.length; j++) {
            System.out.println(prefix + "  <- " + upstreamDevices[j].getModelName());
        }

        // Recursion ends at devices with no downstream devices, so output depth equals the length
        // of the longest downstream chain.
        ElectronicDevice[] downstreamDevices = device.getDownstreamDevices();
        for (int i = 0; i < downstreamDevices.length ; i++) {
            System.out.println("\n" + prefix + "    -> " + downstreamDevices[i].getModelName());
            dumpStream(nestedPrefix, downstreamDevices[i]);
        }
    }

    public void dumpBlockDiagram(BufferedWriter out)
    {
        try {
        out.write("\n--------------------------------------------------\n");
        out.write("--------------------------------------------------\n");
        out.write("                       Block Diagram \n");
        out.write("--------------------------------------------------\n");
        out.write("--------------------------------------------------\n");
        Iterator amps = amplifiers.iterator();
        int index = 1;
        while (amps.hasNext()) {
            Amplifier amp = (Amplifier) amps.next();
            out.write("\nAmplifier <" + index + ">\n");
            index++;
            amp.dumpState(out);

            AmplifierChannel[] channels = amp.getAmplifierChannels();
            for (int j = 1; j <= channels.length; j++) {
                out.write("  Channel (" + j + ")\n");
                AmplifierChannel channel = channels[j - 1];

                if (amp.hasControl(j - 1)) {
                    ElectronicControl control = amp.getElectronicControl(j - 1);
                    control.dumpState(out);
                }

                LoudspeakerModelLot[] lots = channel.getLoudspeakerModelLots();

                for (int i = 0; i < lots.length; i++) {
                    LoudspeakerModelLot lot = lots[i];
                    Loudspeaker[] loudspeakers = lot.getLoudspeakers();
                    for (int k = 0; k < loudspeakers.length; k++) {
                        Loudspeaker loudspeaker = loudspeakers[k];
                        loudspeaker.dumpState(out);
                    }
                }
            }
        }
        }catch(IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
    }

    private double getBucketPowerNeeds( Vector bucket) {
        Iterator lots = bucket.iterator();
        double electricalPower = 0;
        while (lots.hasNext()) {
            LoudspeakerModelLot lot = (LoudspeakerModelLot) lots.next();
            // Power need is tap times lot size summed over lots, e.g. a lot of 4 speakers at tap
            // 30 plus a lot of 2 at tap 60 gives 120 + 120 = 240.
            electricalPower = electricalPower + ((lot.getTap())* lot.size());
        }
        return electricalPower;
    }


    public void writeConfigFile() {

        Writer dumpWriter = null;
        //
        // Create a unique file name
        //
        String dumpName = new String("LisaMarieDesignFile");
        String dumpSuffix = new String(".txt");
        Calendar rightNow = Calendar.getInstance();
        // The timestamp uses the default locale's MEDIUM date and time format, so the file name
        // text varies with locale.
        String dateTime = "[" +(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)).format(rightNow.getTime()) + "]";
        // Colons in the time are replaced with underscores because colons are not allowed in file
        // names on some file systems.
        dateTime = dateTime.replace(':','_');
        File dumpFile = new File(dumpName+ dateTime + dumpSuffix);
        try{
            // Opened in append mode, so a second dump within the same second adds to the existing
            // file instead of replacing it.
            dumpWriter = new BufferedWriter(new FileWriter((dumpFile.getPath()),true));
        }catch(IOException e){
            // If the file cannot be opened, the stack trace is printed and nothing is written.
            e.printStackTrace();
            return;
        }
        //
        // write file
        //
        try {
            // An IOException from the flushes is caught and ignored; the finally block still
            // closes the writer.
            dumpWriter.flush();
            writeConfigFile((BufferedWriter) dumpWriter,"");
            dumpWriter.flush();
        }catch(IOException e){
        }finally{
            try { dumpWriter.close(); } catch(IOException e){}
        }
    }
    /**
     * Writes a banner, then for each amplifier in add order its number from 1, model name and
     * system device ID, and hands the rest to the amplifier with the prefix plus two spaces. An
     * IOException is reported to stderr and the remaining amplifiers are skipped.
     */
    public void writeConfigFile(BufferedWriter out, String prefix)
    {
        String nestedPrefix = prefix + "  ";
        int i =1;
        try{
            out.write(prefix + "|||||||||||||||||||||||||||||||||\n\n");
            out.write(prefix + "Design File: System Configuration\n\n");
            out.write(prefix + "|||||||||||||||||||||||||||||||||\n\n");
            Iterator amps = amplifiers.iterator();
            //
            // write each amp
            //
            while (amps.hasNext()) {
                Amplifier amp = (Amplifier) amps.next();
                out.write(prefix + "Amplifier [" + (i++) + "]\n");
                out.write(prefix + "  Device Type      <" + amp.getModelName() + ">\n");
                out.write(prefix + "  System Device ID <" + amp.getSystemDeviceID() + ">\n");
                amp.writeConfigFile(out, nestedPrefix);
            } 
        }catch(IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
    }
    
    public void transferBestToSolution() {

        //
        // Get best config, transfer configuration loudspeakers / area hash to system config. 
        //
        LoudspeakerConfiguration[] configs = getBestSpaceConfigs();
        for(int i = 0; i < configs.length; i++) {
            transferAreaLoudspeakerMap(configs[i]);
        }
    }

    private void transferAreaLoudspeakerMap ( LoudspeakerConfiguration config) {

        // get config's hash
        Enumeration areaList = config.getLoudspeakerAreas();

        while (areaList.hasMoreElements()) {

            ListeningArea thisArea = (ListeningArea) areaList.nextElement();
            // addArea does nothing when the area already exists, so areas shared by two
            // configurations keep one entry and collect speakers from both.
            addArea(thisArea);

            // Get existing list of speakers for this area
            Loudspeaker[] list = config.getAreaLoudspeakers(thisArea);
            for( int i=0; i < list.length; i++) {
                // No containment check is made here, unlike addLoudspeakerToAreaIfNew, so each
                // call appends whatever getAreaLoudspeakers returns.
                addLoudspeakerToArea( list[i], thisArea);
            }
        } //area list
    }

    //
    //* SpaceToConfig Methods
    //
    public boolean setBestSpaceConfig( AcousticSpace space, LoudspeakerConfiguration config)
    {
        // The space must already have entries in both tables, which addSpaceConfig creates
        // together for a new space; otherwise a message is printed and false is returned with
        // nothing changed.
        if (!spaceToConfigsTable.containsKey(space)) {
            
            System.out.println("Aborting setBestSpaceConfig since no space entry in spaceToConfigsTable\n");
            
            return false;
        }

        if (!spaceToBestConfigTable.containsKey(space)) {
            
            System.out.println("Aborting setBestSpaceConfig since no space entry in spaceToBestConfigTable\n");
            
            return false;
        }

        // The null check comes after the space checks, so an unknown space returns false even for
        // a null config. The config does not need to be among the space's candidates.
        if (config == null)
        {
            throw new IllegalArgumentException("SystemConfig.setBestSpaceConfig with null config");
        }
        

        spaceToBestConfigTable.put(space, config);

        return true;
    }

    public LoudspeakerConfiguration newSpaceConfig( AcousticSpace space)
    {
        // Creates an empty default configuration and registers it, so a space's first
        // newSpaceConfig result also becomes its best configuration.
        LoudspeakerConfiguration config = new DefaultLoudspeakerConfiguration();  
        addSpaceConfig(space, config);
        return config;

    }
    
    public void addSpaceConfig( AcousticSpace space, LoudspeakerConfiguration config)
    {
        //
        // If new space - add it
        //
        if (!spaceToConfigsTable.containsKey(space)) {
            //
            // reflects all configs for this space
            //
            Vector vector = new Vector();
            spaceToConfigsTable.put(space, vector);
            //
            // if this is the first config ... it becomes best
            //
            spaceToBestConfigTable.put(space, config);
        }
        //
        // spaceToConfigsTable: space key --> [ config ]
        //
        spaceToConfigsTable.addToVectorAtKey(config, space);
    }

    public boolean removeSpaceConfig( AcousticSpace space, LoudspeakerConfiguration config)
    {
        // Only the candidate list changes; the best table is left as it is, even when the removed
        // configuration was the best. Unknown spaces return false.
        if (!spaceToConfigsTable.containsKey(space)) {
            return false;
        }
        //
        // remove from the space's config list
        //
        return spaceToConfigsTable.removeFromVectorAtKey(config, space);
    }

    public LoudspeakerConfiguration[] getBestSpaceConfigs() {

        // Array order follows Hashtable enumeration, not the order spaces were added.
        LoudspeakerConfiguration[] data = new LoudspeakerConfiguration[spaceToBestConfigTable.size()];
        Collection bestLots = spaceToBestConfigTable.values();
        data = (LoudspeakerConfiguration[]) bestLots.toArray(data);
        return data;
    }

    public LoudspeakerConfiguration[] getSpaceConfigs(AcousticSpace space)
    {

        LoudspeakerConfiguration[] configs;

        // An unknown space yields an empty array rather than null.
        if (!spaceToConfigsTable.containsKey(space)) {
            configs = new LoudspeakerConfiguration[0];
            return configs;
        }

        configs = new LoudspeakerConfiguration[spaceToConfigsTable.sizeAtKey(space)];
        Vector v = spaceToConfigsTable.get(space);
        configs = (LoudspeakerConfiguration[]) v.toArray(configs);
        return configs;
    }

    public void replaceSpaceConfig( AcousticSpace space, LoudspeakerConfiguration newConfig, LoudspeakerConfiguration oldConfig)
    {
        // Because removal keeps the space entry in the best table, newConfig becomes best here
        // only if the space had no entry before; otherwise the previous best remains.
        removeSpaceConfig(space, oldConfig);
        addSpaceConfig(space, newConfig);
    }

    public int getNumSpaceConfigs( AcousticSpace space)
    {
        if (!spaceToConfigsTable.containsKey(space)) {
            return 0;
        }
        return  spaceToConfigsTable.sizeAtKey(space);
    }
    
    public LoudspeakerConfiguration getBestSpaceConfig( AcousticSpace space)
    {
        // Returns null for a space that has no best entry.
        if (!spaceToBestConfigTable.containsKey(space)) {
            return null;
        }
        return (LoudspeakerConfiguration) spaceToBestConfigTable.get(space);
    }

    public boolean clearSpaceConfigs( AcousticSpace space)
    {
        if (debug_remove) {
            System.out.println("\n\nSysConfig clearSpaceConfigs, before:");
            dumpTables();
        }

        boolean result = false;
        // For each candidate configuration the cached listener is forgotten and every area is
        // removed from the configuration; the distinct areas touched are collected so each one is
        // removed from the system only once, after all configurations are stripped.
        if (spaceToConfigsTable.containsKey(space)) {

            //
            // keep track of areas touched
            //
            Vector effectedAreas = new Vector();

            //
            // Walk all configs of this space
            //
            Vector configs = spaceToConfigsTable.get(space);

            Iterator items = configs.iterator();
            while (items.hasNext()) {
                LoudspeakerConfiguration config = (LoudspeakerConfiguration) items.next();
                //
                // disassociate listener and config
                //
                if (loudspeakerConfigToListenerTable.containsKey(config)) {
                    // Only the cache entry is removed here; the listener is not detached from the
                    // configuration.
                    loudspeakerConfigToListenerTable.remove(config);
                }

                //
                // loop over configs areaToLoudspeakerHash:
                //   areas become orphaned
                //   effectedAreas captured
                //
                Enumeration areas = config.getAreas();
                while (areas.hasMoreElements()) {
                    ListeningArea area = (ListeningArea) areas.nextElement();
                    // Areas are removed from every candidate, not just the best configuration, so
                    // none of them keeps a placement in these areas.
                    config.removeArea(area);
                    if (!effectedAreas.contains(area)) effectedAreas.add(area);
                }
            }

            //
            // clear effected areas from systemConfig
            //
            Iterator areas = effectedAreas.iterator();
            // removeArea also strips loudspeaker lots from amplifier channels whose speakers sit
            // in the area, so clearing a space empties the matching channel lots too.
            while (areas.hasNext()) {
                ListeningArea area = (ListeningArea) areas.next();
                removeArea(area);
            }

            spaceToConfigsTable.remove(space);
            result = true;
        }

        // The result is true if the space was found in either table, so a space with only a best
        // entry still reports success.
        if (spaceToBestConfigTable.containsKey(space)) {
            //
            // Remove space : bestconfig
            //
            spaceToBestConfigTable.remove(space);
            result = true;
        }

        if (debug_remove) {
            System.out.println("\n\nSysConfig clearSpaceConfigs, after:");
            dumpTables();
        }
        return result;
    }

    public boolean removeSpace( AcousticSpace space)
    {
        if (debug_remove) {
            System.out.println("\n\nSysConfig removeSpace, before:");
            dumpTables();
        }

        boolean result = clearSpaceConfigs(space);

        if (debug_remove) {
            System.out.println("\n\nSysConfig removeSpace, after:");
            dumpTables();
        }
        return result;
    }


    public AcousticSpace getConfigSpace( LoudspeakerConfiguration config)
    {
        //
        // Try to find space in the best config table first,
        // then in the table of all configs
        //
        if (spaceToBestConfigTable.contains(config)) {
            Enumeration list = spaceToBestConfigTable.keys();
            while (list.hasMoreElements()) {
                AcousticSpace space = (AcousticSpace) list.nextElement();
                LoudspeakerConfiguration lsConfig = (LoudspeakerConfiguration) spaceToBestConfigTable.get(space);
                if (lsConfig == config) {
                    return space;
                }
            }
        }

        // Falls back to the candidate lists and returns the first space, in enumeration order,
        // whose list holds the configuration.
        Enumeration list = spaceToConfigsTable.keys();
        while (list.hasMoreElements()) {
            AcousticSpace space = (AcousticSpace) list.nextElement();
            if (spaceToConfigsTable.containsObjectAtKey(config, space)) {
                return space;
            }
        }
        // Configurations registered with neither table throw, and
        // fireLoudspeakerConfigurationStateChanged lets this propagate before any listener is
        // called.
        throw new java.lang.IllegalArgumentException("config not found in SpaceConfig Hash");
    }

    //
    // Listening Area Methods
    //
    public Vector addArea ( ListeningArea area) {

        // An existing area is left untouched with its speakers, and null is returned.
        if (areaToSpeakersTable.containsKey(area)) return null;
        Vector vector = new Vector();
        return (Vector) areaToSpeakersTable.put(area, vector);
    }

    public Vector removeArea ( ListeningArea area) {

        if (debug_remove) {
            System.out.println("\n\nSysConfig Remove Area, before:");
            dumpTables();
        }

        //
        //   Loop over Amplifiers: remove area lots
        //
        Amplifier[] amps = getAmplifiers();
        for ( int i=0; i < amps.length; i++) {
            AmplifierChannel[] channels = amps[i].getAmplifierChannels();
            for (int j=0; j < channels.length; j++) {

                // Get existing list of speakers
                LoudspeakerModelLot[] lots = channels[j].getLoudspeakerModelLots();
                for (int k=0; k < lots.length; k++) {
                    Loudspeaker speaker = lots[k].firstElement();
                    if (this.areaHasLoudspeaker(speaker, area))
                        channels[j].removeLoudspeakerModelLot(lots[k]);
                }
            }
        }

        //
        // Remove the area from each best config
        //
        LoudspeakerConfiguration[] lsconfigs = getBestSpaceConfigs();
        // Removes the area from every best configuration as well, keeping their placements in line
        // with the system table.
        for( int i = 0; i < lsconfigs.length; i++) {
            lsconfigs[i].removeArea(area);
        }

        //
        // table
        //
        Vector result = (Vector) areaToSpeakersTable.remove(area);

        if (debug_remove) {
            System.out.println("\n\nSysConfig Remove Area, after:");
            dumpTables();
        }

        return result;
    }

    // Loudspeaker and Area Methods

    //
    // Is this speaker in this area
    //
    protected boolean areaHasLoudspeaker ( Loudspeaker loudspeaker, ListeningArea area) {

        // True only if the speaker appears in the vector stored for that area.
        return areaToSpeakersTable.containsObjectAtKey(loudspeaker, area);
    }

    //
    // Add speaker only if it is not already in the area
    //
    public void addLoudspeakerToAreaIfNew ( Loudspeaker loudspeaker, ListeningArea area) {

        // Guards against duplicates, which matters when the amplifier handler and a configuration
        // event report the same speaker.
        if ( !areaToSpeakersTable.containsObjectAtKey(loudspeaker, area) )
            areaToSpeakersTable.addToVectorAtKey(loudspeaker, area);

    }

    public void addLoudspeakerToArea ( Loudspeaker loudspeaker, ListeningArea area) {

        areaToSpeakersTable.addToVectorAtKey(loudspeaker, area);
    }
    
    public void addLoudspeakersToArea ( Loudspeaker[] loudspeakers, ListeningArea area) {
        for (int i =0; i < loudspeakers.length; i++) {
            areaToSpeakersTable.addToVectorAtKey(loudspeakers[i], area);
        }
    }

    //
    // Remove speaker
    //
    public void removeLoudspeakerFromArea ( Loudspeaker loudspeaker, ListeningArea area) {
        areaToSpeakersTable.removeFromVectorAtKey(loudspeaker, area);
    }
    
    //
    // Remove speaker
    //
    public void removeLoudspeakersFromArea ( Loudspeaker[]  loudspeakers, ListeningArea area) {
        for (int i =0; i < loudspeakers.length; i++) {
            areaToSpeakersTable.removeFromVectorAtKey(loudspeakers[i], area);
        }
    }

    //
    // Get Loudspeakers in this listening area
    //
    public Loudspeaker[] getAreaLoudspeakers ( ListeningArea area) {

        // The area must have an entry; the array is sized by sizeAtKey and then filled from the
        // vector, so the two must agree.
        Vector list = areaToSpeakersTable.get(area);

        Loudspeaker[] data = new Loudspeaker[areaToSpeakersTable.sizeAtKey(area)];

        Iterator speakers = list.iterator();
        int i = 0;
        while(speakers.hasNext()) {
            Loudspeaker ls = (Loudspeaker) speakers.next();
            data[i++] = ls;
        }

        return data;
    }

    //
    // Get all the loudspeakers in system
    //
    public Loudspeaker[] getAllLoudspeakers () {

        // Get vector, with known size,from Loudspeaker HashTable
        int total = 0;
        // Two passes over the areas: the first sums the sizes to size the array, the second fills
        // it. Areas holding 3 and 2 speakers give 5 slots; a speaker listed in two areas appears
        // twice.
        Enumeration areaList = getLoudspeakerAreas();
        while (areaList.hasMoreElements()) {
            ListeningArea area = (ListeningArea) areaList.nextElement();
            total += areaToSpeakersTable.sizeAtKey(area);
        }
        Loudspeaker[] data = new Loudspeaker[total];

        areaList = getLoudspeakerAreas();
        int index = 0;
        while (areaList.hasMoreElements()) {
            ListeningArea area = (ListeningArea) areaList.nextElement();
            Vector list = areaToSpeakersTable.get(area);

            Iterator speakers = list.iterator();
            while(speakers.hasNext()) {
                Loudspeaker ls = (Loudspeaker) speakers.next();
                data[index++] = ls;
            }
        }

        return data;
    }

    //
    // Given a Loudspeaker get the listening area
    //
    public ListeningArea getLoudspeakerArea (Loudspeaker loudspeaker) {

        Enumeration areaList = getLoudspeakerAreas();
        while (areaList.hasMoreElements()) {
            ListeningArea thisArea = (ListeningArea) areaList.nextElement();
            Vector v = areaToSpeakersTable.get(thisArea);
            // Returns the first area in enumeration order that holds the speaker; throws when no
            // area holds it.
            if (v.contains(loudspeaker) ) return  thisArea;
        }
        throw new java.lang.IllegalArgumentException("Loudspeaker not found in SystemConfig Hash");
    }

    /**
     * Same scan as getLoudspeakerArea but returns false instead of throwing, so callers can test
     * before looking up.
     */
    private boolean hasLoudspeakerArea (Loudspeaker loudspeaker) {

        Enumeration areaList = getLoudspeakerAreas();
        while (areaList.hasMoreElements()) {
            ListeningArea thisArea = (ListeningArea) areaList.nextElement();
            Vector v = areaToSpeakersTable.get(thisArea);
            if (v.contains(loudspeaker) ) return  true;
        }
        return false;
    }

    //
    // Get the listening area's
    //
    public Enumeration getLoudspeakerAreas () {
        // Returns the table's keys directly, so every area lookup here enumerates in the table's
        // order.
        return areaToSpeakersTable.keys();
    }

    protected void dumpSpaceConfigs(AcousticSpace space)
    {
        System.out.println("\n\n------------------------------\n Dumping ( " + getNumSpaceConfigs(space) + " ) Space Configurations") ;
        LoudspeakerConfiguration[] configs = getSpaceConfigs(space);
        for (int i=0; i< configs.length; i++) {
            configs[i].dump(false);
        }
        System.out.println("\n\n------------------------------\n Best so far \n\n");
        // The space must have a best configuration; getBestSpaceConfig returns null for unknown
        // spaces, and dump would then throw.
        LoudspeakerConfiguration config = getBestSpaceConfig(space);
        config.dump(true);
        System.out.println("\n\n------------------------------");

    }

    protected void dumpHash() {

        System.out.println("\n\n\n Dumping Hash for System Configuration");
        // retrieve Config's hash
        Enumeration areaList = getLoudspeakerAreas();
        int index = 1;
        while (areaList.hasMoreElements()) {
            ListeningArea thisArea = (ListeningArea) areaList.nextElement();
            Vector v = areaToSpeakersTable.get(thisArea);
            System.out.println("   Area: " + (index++) + ", Speakers [ "+v.size()+" ]");
            thisArea.dumpState();
            Iterator speakers = v.iterator();
            System.out.println("     Speakers");
            int lsIndex = 0;
            while(speakers.hasNext()) {
                Loudspeaker ls = (Loudspeaker) speakers.next();
                System.out.println("       Speaker: " + (lsIndex++));
                ls.dumpState();
            }

        }
    }

    public void clearSystemSolution() {

        if (debug_remove) System.out.println("WARNING:: clearing amps!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");

        //
        // The amplifier and loudspeakers become orphans
        //
        amplifierModelLots.clear();
        // Only the solution is cleared: amplifiers, their lots and the area placements. Space
        // configurations survive, so transferBestToSolution can rebuild the placements.
        amplifiers.clear();
        areaToSpeakersTable.clear();
    }

    public void clearSystemConfiguration()
    {
        clearSystemSolution();

        //
        // Reset the configuration hashes: what models to place in what space
        //
        spaceToConfigsTable.clear();
        spaceToBestConfigTable.clear();
    }

    //
    // Dump table content
    //
    public void dumpTables() {
        dumpSpaceToBestConfigTable();
        dumpSpaceToConfigsTable();
        dumpAreaToSpeakersTable();
    }

    private void dumpAreaToSpeakersTable() {

        System.out.println("Dump areaToSpeakersTable");
        Enumeration list = areaToSpeakersTable.keys();
        while (list.hasMoreElements()) {
            ListeningArea area = (ListeningArea) list.nextElement();
            System.out.println("    area: " + area.getListeningAreaName());
            Vector content = areaToSpeakersTable.get(area);
            Iterator items = content.iterator();
            while (items.hasNext()) {
                Loudspeaker ls = (Loudspeaker) items.next();
                System.out.println("    loudspeaker: " + ls.getModelName());
            }
        }
    }

    private void dumpSpaceToConfigsTable() {

        System.out.println("Dump spaceToConfigsTable");
        Enumeration list = spaceToConfigsTable.keys();
        while (list.hasMoreElements()) {
            AcousticSpace space = (AcousticSpace) list.nextElement();
            System.out.println("  space: " + space.getName());
            Vector content = spaceToConfigsTable.get(space);
            Iterator items = content.iterator();
            while (items.hasNext()) {
                LoudspeakerConfiguration config = (LoudspeakerConfiguration) items.next();
                System.out.println("    config: $" + config.getLoudspeakerPrice() + ", system:");
                 LoudspeakerSystem system = config.getLoudspeakerSystem();
                 if (system != null) system.dump(false);
             }
        }
    }

    private void dumpSpaceToBestConfigTable() {

        System.out.println("Dump SpaceToBestConfigTable");
        Enumeration list = spaceToBestConfigTable.keys();
        while (list.hasMoreElements()) {
            AcousticSpace space = (AcousticSpace) list.nextElement();
            LoudspeakerConfiguration config = (LoudspeakerConfiguration)spaceToBestConfigTable.get(space);
            System.out.println("  space: " + space.getName() + " <=> config: $" + config.getLoudspeakerPrice() + ", system:");
            LoudspeakerSystem system = config.getLoudspeakerSystem();
            if (system != null) system.dump(false);
        }
    }

    //
    //  Add a listener to the listener list.
    //
    public void addListener(SystemConfigurationListener listener) {
        systemConfigListeners.add(listener);
    }

    public void removeListener(SystemConfigurationListener listener) {
        systemConfigListeners.remove(listener);
    }

    //
    // Let everyone know what the loudspeaker state change
    //
    public void fireLoudspeakerConfigurationStateChanged (LoudspeakerConfiguration loudspeakerConfiguration) {

        // The space is looked up first; if the configuration is unregistered this throws and no
        // listener is notified.
        AcousticSpace space = getConfigSpace(loudspeakerConfiguration);
        SystemConfigurationEvent sce = new SystemConfigurationEvent( this, loudspeakerConfiguration, space);

        // One event object is shared by all listeners, which are called by index in registration
        // order.
        for (int i = 0; i < systemConfigListeners.size(); i++) {
            SystemConfigurationListener scl = (SystemConfigurationListener)systemConfigListeners.get(i);
            scl.loudspeakerConfigurationStateChanged( sce );
        }
    }

    public void addListeners(LoudspeakerConfiguration config) {

        LoudspeakerConfigurationListener listener;

        // A cached listener is reused, so calling addListeners twice for one configuration hands
        // it the same listener object.
        if (loudspeakerConfigToListenerTable.containsKey(config)) {
            listener = (LoudspeakerConfigurationListener) loudspeakerConfigToListenerTable.get(config);
        } else {

            // Each handler mirrors additions and removals into the system area table only when the
            // source configuration is currently a best configuration, then always re-fires the
            // change with the owning space.
            listener = new LoudspeakerConfigurationListener() {
                public void loudspeakerModified(LoudspeakerConfigurationEvent e) {
                    fireLoudspeakerConfigurationStateChanged((LoudspeakerConfiguration)e.getSource());
                    if (debug_direct_manipulation) System.out.println("Loudspeaker Modified Event: " );
                }

                public void loudspeakerAdded(LoudspeakerConfigurationEvent e) {
                    LoudspeakerConfiguration lc = (LoudspeakerConfiguration)e.getSource();
                    // containsValue compares with equals, so only configurations that are current
                    // best values update the system placements; candidate edits just fire events.
                    if (spaceToBestConfigTable.containsValue(lc)) {
                        ListeningArea area = e.getListeningArea();
                        Loudspeaker ls = e.getLoudspeaker();
                        addLoudspeakerToArea(ls, area);
                    }
                    fireLoudspeakerConfigurationStateChanged(lc);
                    if (debug_direct_manipulation) System.out.println("Loudspeaker Added Event: " );
                }

                public void loudspeakerRemoved(LoudspeakerConfigurationEvent e) {
                    LoudspeakerConfiguration lc = (LoudspeakerConfiguration)e.getSource();
                    if (spaceToBestConfigTable.containsValue(lc)) {
                        ListeningArea area = e.getListeningArea();
                        Loudspeaker ls = e.getLoudspeaker();
                        // Removal is guarded by areaHasLoudspeaker, so a speaker missing from the
                        // system table is skipped instead of being passed to
                        // removeFromVectorAtKey.
                        if (areaHasLoudspeaker( ls, area)) {
                            removeLoudspeakerFromArea(ls, area);
                        }
                    }
                    fireLoudspeakerConfigurationStateChanged(lc);
                    if (debug_direct_manipulation) System.out.println("Loudspeaker Removed Event: " );
                }

                public void loudspeakersAdded(LoudspeakerConfigurationEvent e) {
                    LoudspeakerConfiguration lc = (LoudspeakerConfiguration)e.getSource();
                    if (spaceToBestConfigTable.containsValue(lc)) {
                        ListeningArea area = e.getListeningArea();
                        Loudspeaker[] speakers = e.getLoudspeakers();
                        addLoudspeakersToArea( speakers, area);
                    }
                    fireLoudspeakerConfigurationStateChanged(lc);
                    if (debug_direct_manipulation) System.out.println("Loudspeakers Added Event: " );
                }

                public void loudspeakersRemoved(LoudspeakerConfigurationEvent e) {
                    LoudspeakerConfiguration lc = (LoudspeakerConfiguration)e.getSource();
                    if (spaceToBestConfigTable.containsValue(lc)) {
                        ListeningArea area = e.getListeningArea();
                        Loudspeaker[] speakers = e.getLoudspeakers();
                        for( int i=0; i < speakers.length; i++) {
                            if (areaHasLoudspeaker( speakers[i], area)) {
                                removeLoudspeakerFromArea(speakers[i], area);
                            }
                        }
                    }
                    fireLoudspeakerConfigurationStateChanged(lc);
                    if (debug_direct_manipulation) System.out.println("Loudspeaker Removed Event: " );
                }

                public void stateChange(LoudspeakerConfigurationEvent e) {
                    fireLoudspeakerConfigurationStateChanged((LoudspeakerConfiguration)e.getSource());
                    if (debug_direct_manipulation) System.out.println("Loudspeaker Configuration State Change Event: " );
                }
            };

            // Cached before being attached, so removeListeners and clearSpaceConfigs can find it
            // later.
            loudspeakerConfigToListenerTable.put(config, listener);
        }
        config.addListener(listener);
    }

    public void addListeners(LoudspeakerConfiguration[] list) {

        for (int i = 0; i < list.length; i++) {
            LoudspeakerConfiguration loudspeakerConfiguration = list[i];
            addListeners(loudspeakerConfiguration);
        }
    }

    public void removeListeners(LoudspeakerConfiguration config) {
        // Uses the cached listener; a configuration never passed to addListeners gets no cache
        // hit, so a null listener is passed on.
        LoudspeakerConfigurationListener listener = (LoudspeakerConfigurationListener) loudspeakerConfigToListenerTable.get(config);
        config.removeListener(listener);
    }


    public void removeListeners(LoudspeakerConfiguration[] list) {

        for (int i = 0; i < list.length; i++) {
            LoudspeakerConfiguration loudspeakerConfiguration = list[i];

            LoudspeakerConfigurationListener listener = (LoudspeakerConfigurationListener) loudspeakerConfigToListenerTable.get(loudspeakerConfiguration);
            loudspeakerConfiguration.removeListener(listener);
        }
    }

    /**
     * Reacts to amplifier channel changes by keeping the best configurations and the system area
     * table in line with loudspeakers added to or removed from channels; any other property or
     * device type is ignored.
     */
    class AmplifierEventHandler extends AmplifierAdapter {

        public void amplifierChannelChanged(AmplifierEvent e) {

            String propertyName = e.getString();
            Amplifier amp = (Amplifier) e.getSource();
            AmplifierChannelEvent amplifierChannelEvent = e.getAmplifierChannelEvent();


            if (debug_modify) System.out.println("System Config: amplifierChannelChanged=> " + propertyName);

            // The new speaker gets its area from a sibling of the same model on the same channel;
            // example: lot [A, B] with B added gives sibling A, while lot [B] alone gives no
            // sibling and the speaker is not placed.
            if (propertyName.equals(Amplifier.ADD_DOWNSTREAM_DEVICE_PROPERTY)) {

                ElectronicDevice device = amplifierChannelEvent.getElectronicDevice();
                AmplifierChannel channel = (AmplifierChannel) amplifierChannelEvent.getSource();

                if (device instanceof Loudspeaker) {

                    //
                    // Add loudspeaker only to existing configs.
                    // Find config with same model returning area from which to add speaker.
                    //
                    Loudspeaker speaker = (Loudspeaker) device;

                    //
                    //  Find shareModel for this speaker
                    //
                    Loudspeaker sibling = null;

                    // Every lot is scanned, so if more than one lot held the speaker the last
                    // match would decide the sibling.
                    LoudspeakerModelLot[] lots = channel.getLoudspeakerModelLots();
                    for ( int i=0; i < lots.length; i++) {
                        if (lots[i].contains(speaker)) {
                            sibling = lots[i].firstElement();
                            // When the speaker is first in its lot, the last element is taken
                            // instead so the sibling differs from it whenever the lot has two or
                            // more members.
                            if (sibling == speaker) sibling = lots[i].lastElement();
                        }
                    }

                    //
                    // Get configs, look for sibling
                    //
                    if ((sibling == null) || (sibling == speaker)) return;

                    Enumeration spaces = spaceToBestConfigTable.keys();
                    while (spaces.hasMoreElements()) {
                        AcousticSpace space = (AcousticSpace) spaces.nextElement();
                        LoudspeakerConfiguration lc = (LoudspeakerConfiguration) spaceToBestConfigTable.get(space);
                        // A null area is treated as the sibling not being placed in this
                        // configuration, and the search moves on to the next space.
                        ListeningArea area = lc.getLoudspeakerArea(sibling);
                        if (area != null) {
                            lc.addLoudspeakerToAreaIfNew(speaker, area);
                            // Both adds use the if-new form, so a speaker already placed by
                            // another path is not listed twice.
                            addLoudspeakerToAreaIfNew(speaker, area);
                            if (debug_modify) System.out.println("Added Loudspeaker to area in lsConfig, systemConfig" );
                            // Only the first best configuration holding the sibling receives the
                            // speaker.
                            break;
                        }
                    }
                    return;
                }

            } else if (propertyName.equals(Amplifier.REMOVE_DOWNSTREAM_DEVICE_PROPERTY)) {

                // if loudspeaker, remove from area and config
                ElectronicDevice device = amplifierChannelEvent.getElectronicDevice();

                if (device instanceof Loudspeaker) {
                    Loudspeaker speaker = (Loudspeaker) device;

                    // find config with area
                    Enumeration spaces = spaceToBestConfigTable.keys();
                    while (spaces.hasMoreElements()) {
                        AcousticSpace space = (AcousticSpace) spaces.nextElement();
                        LoudspeakerConfiguration lc = (LoudspeakerConfiguration) spaceToBestConfigTable.get(space);
                        // The speaker is removed from the first best configuration that places it,
                        // and from the same area in the system table; speakers placed in no best
                        // configuration are left alone.
                        ListeningArea area = lc.getLoudspeakerArea(speaker);
                        if (area != null) {
                            lc.removeLoudspeakerFromArea(speaker, area);
                            removeLoudspeakerFromArea(speaker, area);
                            if (debug_modify) System.out.println("Removed Loudspeaker from bestConfig, systemConfig" );
                            break;
                        }
                    }
                    return;

                }
            }
        }
    }

}
