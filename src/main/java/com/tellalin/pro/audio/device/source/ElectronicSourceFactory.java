/*
 * Keeps one lazily created catalog of electronic audio source templates loaded from the product
 * database, and builds positioned ElectronicSource objects from it. The constructor and
 * resetDataBase ask ProductFactory for the source list, and fillTables then indexes each template
 * by its ModelKey in a static table that every lookup goes through. Each createElectronicSource
 * overload first resolves a template, by key, product, existing source or constants index. It then
 * goes through buildSource, which pairs ProductFactory's product info with the template's tech
 * sheet and attaches fresh spatial info, and finally sets the translation. Requirement (meta type)
 * names and indices are converted against the constant arrays in SourceConstants, and the dump
 * methods print the catalog to the console or append it to a file.
 */
package com.tellalin.pro.audio.device.source;

import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.ProductFactory;
import com.tellalin.pro.audio.device.ProductInfo;
import com.tellalin.pro.audio.device.SourceConstants;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.geometry.SpatialInfo;
import com.tellalin.pro.geometry.SpatialInfoImpl;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Implements SourceConstants so the source-type and meta-type constants and their string arrays
 * can be used unqualified; instances come only from theInstance.
 */
public class ElectronicSourceFactory implements SourceConstants {
    /**
     * Private so the single instance is created in theInstance. Builds a placeholder tech sheet
     * describing no source (neither line nor mic, protocol and connection 0), then loads the
     * catalog.
     */
    private ElectronicSourceFactory() {
        // Create the null type source
        nullSourceTechSheet = new BasicSourceTechSheet();
        nullSourceTechSheet.setSourceType(NO_ELECTRONIC_SOURCE);
        nullSourceTechSheet.setName("No Defined Source Type");
        nullSourceTechSheet.setIsLineSource(false);
        nullSourceTechSheet.setIsMicSource(false);
        nullSourceTechSheet.setMetaType(NO_SOURCE_META_TYPE);
        nullSourceTechSheet.setProtocolType(0);
        nullSourceTechSheet.setConnectionType(0);

        resetDataBase();
    }

    /**
     * Rebuilds the catalog from scratch: both collections are emptied, the list is replaced by
     * whatever ProductFactory reads from the database, and fillTables reindexes it. Templates from
     * an earlier load that are no longer in the database therefore drop out of every lookup, and
     * because the key table is static the change is seen by all callers at once.
     */
    public void resetDataBase() {
        sourceList.clear();
        // The key table has to be emptied here because fillTables only adds entries.
        sourceKeyToObjectTable.clear();

    //
    // Reload the defaults
    //
    ProductFactory pf = ProductFactory.theInstance();
    // fillTables casts every element to SourceTemplate, so the returned list must hold only
    // templates or the reload fails with ClassCastException.
    sourceList = pf.readSourcesFromDatabase();
    fillTables();

        // Dump out the tables for debugging
        if (debug) dumpTables();
    }

    /**
     * Indexes every template in sourceList by its ModelKey. Hashtable.put replaces the value for
     * an equal key, so when two templates share a key the later one in the list wins; a template
     * with a null key makes put throw NullPointerException.
     */
    private void fillTables () {
        // Now load the maps with info from the data base
        int index = 1;
        Iterator items = sourceList.iterator();
        while (items.hasNext()) {
            SourceTemplate item = (SourceTemplate) items.next();
            ModelKey key = item.getModelKey();

            // Store the keys and templates
            sourceKeyToObjectTable.put(key, item);
        }
    }

    /**
     * Debug output, called from resetDataBase only when debug is set: first the list in load
     * order, then the key table.
     */
    private void dumpTables () {
        System.out.println("\n\nSource Tables\n\n\n");

        dumpSourceList();
        dumpSourceKeyToObjectTable();
    }

    private void dumpSourceList () {
        System.out.println("\nsourceList\n");
        Iterator items = sourceList.iterator();
        while (items.hasNext()) {
            // The cast holds for every template, since SourceTemplate extends ElectronicSource.
            ElectronicSource item = (ElectronicSource)items.next();
            System.out.println("  " + item.getModelName());
            item.dumpState();
        }
        System.out.println();
    }

    private void dumpSourceKeyToObjectTable () {
        System.out.println("\nsourceKeyToObjectTable\n");
        // Hashtable enumeration order is unspecified, so the printed pairs need not follow the
        // list order.
        Enumeration keys = sourceKeyToObjectTable.keys();
        while (keys.hasMoreElements()) {
            ModelKey key = (ModelKey) keys.nextElement();
            SourceTemplate template = (SourceTemplate) sourceKeyToObjectTable.get(key);
            System.out.println(" <" + key.getModelID() + ", " + template.getModelName() + ">");
        }
        System.out.println();
    }

    /**
     * Returns -1 for a null source, otherwise the source's own type code.
     */
    public int getSourceType (ElectronicSource source) {
        if (source != null) {
            return source.getSourceType();
        } else {
            return -1;
        }
    }

    /**
     * Returns an iterator over the live list in database order, not a copy, so callers reach the
     * stored templates themselves.
     */
    public Iterator getSourceIterator () {
        return sourceList.iterator();
    }

    /**
     * Compares name with the first MAX_SOURCE_META_TYPE entries of sourceMetaTypeStrings using
     * exact, case-sensitive equals; a null name throws NullPointerException.
     */
    public boolean getRequirementNameIsValid (String name) {
        boolean result = false;
        for (int i = 0; i < MAX_SOURCE_META_TYPE; ++i) {
            if (name.equals(SourceConstants.sourceMetaTypeStrings[i])) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Same linear search as getRequirementNameIsValid, but returns the matching position. An
     * unknown name yields 0, the same as a match on the first entry, so callers that must tell the
     * two apart should check validity first.
     */
    public int getRequirementIndex(String name) {
        int result = 0;
        for (int i = 0; i < MAX_SOURCE_META_TYPE; ++i) {
            if (name.equals(SourceConstants.sourceMetaTypeStrings[i])) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Out-of-range indices, negatives included, fall back to the name at position 0 instead of
     * throwing.
     */
    public String getRequirementName (int index) {
        if (getRequirementIndexIsValid(index)) {
            return SourceConstants.sourceMetaTypeStrings[index];
        } else {
            return SourceConstants.sourceMetaTypeStrings[0];
        }
    }

    /**
     * Accepts 0 up to but excluding MAX_SOURCE_META_TYPE, so the bound itself is rejected.
     */
    public boolean getRequirementIndexIsValid (int index) {
        boolean result = false;
        if (index >= 0 && index < MAX_SOURCE_META_TYPE) {
            result = true;
        }
        return result;
    }

    /**
     * Goes through getRequirementIndex, so an unrecognized name is mapped as if it were
     * requirement index 0.
     */
    public int mapSourceRequirementToSource (String requirementName) {
        int requirementType = getRequirementIndex( requirementName );
        return mapSourceRequirementToSource( requirementType );
    }

    /**
     * Each listed meta type maps to its source type; any value not listed in the switch, such as
     * an out-of-range one, leaves the result at 0.
     */
    public int mapSourceRequirementToSource (int requirementType) {
        int electronicSourceType = 0;

        // Requirement and source types share the same numbering
        switch (requirementType) {
            case HANDHELD_MIC_META_TYPE: electronicSourceType = HANDHELD_MIC_ELECTRONIC_SOURCE; break;
            case WIRELESS_MIC_META_TYPE: electronicSourceType = WIRELESS_MIC_ELECTRONIC_SOURCE; break;
            case LAVALIER_MIC_META_TYPE: electronicSourceType = LAVALIER_MIC_ELECTRONIC_SOURCE; break;
            case WIRELESS_LAVALIER_MIC_META_TYPE: electronicSourceType = WIRELESS_LAVALIER_MIC_ELECTRONIC_SOURCE; break;
            case HEADSET_MIC_META_TYPE: electronicSourceType = HEADSET_MIC_ELECTRONIC_SOURCE; break;
            case PAGE_MIC_META_TYPE: electronicSourceType = PAGE_MIC_ELECTRONIC_SOURCE; break;
            case PAGE_PHONE_META_TYPE: electronicSourceType = PAGE_PHONE_ELECTRONIC_SOURCE; break;
            case PAGE_RECORDED_META_TYPE: electronicSourceType = PAGE_RECORDED_ELECTRONIC_SOURCE; break;
            case JUKEBOX_META_TYPE: electronicSourceType = JUKEBOX_ELECTRONIC_SOURCE; break;
            case MUSIC_PROVIDER_META_TYPE: electronicSourceType = MUSIC_PROVIDER_ELECTRONIC_SOURCE; break;
            case CD_META_TYPE: electronicSourceType = CD_ELECTRONIC_SOURCE; break;
            case TUNER_META_TYPE: electronicSourceType = TUNER_ELECTRONIC_SOURCE; break;
            case CASSETTE_META_TYPE: electronicSourceType = CASSETTE_ELECTRONIC_SOURCE; break;
            case MP3_META_TYPE: electronicSourceType = MP3_ELECTRONIC_SOURCE; break;
            case VCR_META_TYPE: electronicSourceType = VCR_ELECTRONIC_SOURCE; break;
            case DVD_META_TYPE: electronicSourceType = DVD_ELECTRONIC_SOURCE; break;
            case CATV_META_TYPE: electronicSourceType = CATV_ELECTRONIC_SOURCE; break;
            case SATV_META_TYPE: electronicSourceType = SATV_ELECTRONIC_SOURCE; break;
            case PC_META_TYPE: electronicSourceType = PC_ELECTRONIC_SOURCE; break;
        }

        return electronicSourceType;
    }

    /**
     * Inverse of the mapping above; a source type not listed returns 0.
     */
    public int mapSourceToSourceRequirement (int modelIndex) {
        int sourceRequirementType = 0;

        // Source and requirement types share the same numbering
        switch (modelIndex) {
            case HANDHELD_MIC_ELECTRONIC_SOURCE: sourceRequirementType = HANDHELD_MIC_META_TYPE; break;
            case WIRELESS_MIC_ELECTRONIC_SOURCE: sourceRequirementType = WIRELESS_MIC_META_TYPE; break;
            case LAVALIER_MIC_ELECTRONIC_SOURCE: sourceRequirementType = LAVALIER_MIC_META_TYPE; break;
            case WIRELESS_LAVALIER_MIC_ELECTRONIC_SOURCE: sourceRequirementType = WIRELESS_LAVALIER_MIC_META_TYPE; break;
            case HEADSET_MIC_ELECTRONIC_SOURCE: sourceRequirementType = HEADSET_MIC_META_TYPE; break;
            case PAGE_MIC_ELECTRONIC_SOURCE: sourceRequirementType = PAGE_MIC_META_TYPE; break;
            case PAGE_PHONE_ELECTRONIC_SOURCE: sourceRequirementType = PAGE_PHONE_META_TYPE; break;
            case PAGE_RECORDED_ELECTRONIC_SOURCE: sourceRequirementType = PAGE_RECORDED_META_TYPE; break;
            case JUKEBOX_ELECTRONIC_SOURCE: sourceRequirementType = JUKEBOX_META_TYPE; break;
            case MUSIC_PROVIDER_ELECTRONIC_SOURCE: sourceRequirementType = MUSIC_PROVIDER_META_TYPE; break;
            case CD_ELECTRONIC_SOURCE: sourceRequirementType = CD_META_TYPE; break;
            case TUNER_ELECTRONIC_SOURCE: sourceRequirementType = TUNER_META_TYPE; break;
            case CASSETTE_ELECTRONIC_SOURCE: sourceRequirementType = CASSETTE_META_TYPE; break;
            case MP3_ELECTRONIC_SOURCE: sourceRequirementType = MP3_META_TYPE; break;
            case VCR_ELECTRONIC_SOURCE: sourceRequirementType = VCR_META_TYPE; break;
            case DVD_ELECTRONIC_SOURCE: sourceRequirementType = DVD_META_TYPE; break;
            case CATV_ELECTRONIC_SOURCE: sourceRequirementType = CATV_META_TYPE; break;
            case SATV_ELECTRONIC_SOURCE: sourceRequirementType = SATV_META_TYPE; break;
            case PC_ELECTRONIC_SOURCE: sourceRequirementType = PC_META_TYPE; break;
        }

        return sourceRequirementType;
    }

    /**
     * Builds a source at the origin from the template registered for key; a null or unregistered
     * key throws IllegalArgumentException from matchTemplate.
     */
    public ElectronicSource createElectronicSource(ModelKey key) {
        SourceTemplate template = matchTemplate(key);
        return createElectronicSource(0, template, 0.0, 0.0, 0.0);
    }

    /**
     * Builds at the origin through the product overload, which rejects a null product.
     */
    public ElectronicSource createElectronicSource (ProductInfo product) {
        return createElectronicSource(0, product, 0.0, 0.0, 0.0);
    }

    /**
     * Copies only the model of source: a fresh source is built from its registered template at the
     * origin, so the position and other state of source are not carried over. A null source fails
     * on getModelKey with NullPointerException.
     */
    public ElectronicSource createElectronicSource (ElectronicSource source) {
        SourceTemplate template = matchTemplate(source.getModelKey());
        return createElectronicSource(0, template, 0.0, 0.0, 0.0);
    }

    /**
     * Positioned form of the copy above that rejects a null source with IllegalArgumentException
     * before its template is resolved.
     */
    public ElectronicSource createElectronicSource (int forceID,
                                                    ElectronicSource source,
                                                    double xpos,
                                                    double ypos,
                                                    double zpos) {
        if (source == null) {
            throw new IllegalArgumentException("ElectronicSource is Null");
        }
        ModelKey key = source.getModelKey();
        SourceTemplate template = matchTemplate(key);
        return createElectronicSource(forceID, template, xpos, ypos, zpos);
    }

    /**
     * The key must be registered even though only the template's tech sheet is used. The product
     * passed in contributes just its model key, since buildSource fetches ProductFactory's own
     * product info for that key.
     */
    public ElectronicSource createElectronicSource (int forceID,
                                                    ProductInfo product,
                                                    double xpos,
                                                    double ypos,
                                                    double zpos) {
        if (product == null) {
            throw new IllegalArgumentException("Creating a source with a null product info");
        }
        ModelKey key = product.getModelKey();
        // Verify that we will be able to determine our requirement type
        SourceTemplate template = matchTemplate(key);
        ElectronicSource newSource = buildSource(template, product);
        newSource.setTranslation(xpos, ypos, zpos);
        return newSource;
    }

    /**
     * Core builder that the index and key overloads route to. The template must be non-null and
     * carry product info, whose model key buildSource uses to fetch the factory's product info.
     */
    public ElectronicSource createElectronicSource (int forceID, SourceTemplate template, double xpos, double ypos, double zpos) {
        ProductInfo product = template.getProductInfo();
        if (product == null) {
            throw new IllegalArgumentException("Creating a source with a null product info");
        }

        ElectronicSource newSource = buildSource(template, product);
        newSource.setTranslation(xpos, ypos, zpos);
        return newSource;
    }

    /**
     * Builds at the origin from a SourceConstants index; convertSourceIndexToTemplate decides
     * which indices are accepted.
     */
    public ElectronicSource createElectronicSource (int sourceIndex) {
        SourceTemplate template = convertSourceIndexToTemplate( sourceIndex );
        return createElectronicSource( 0, template, 0.0, 0.0, 0.0 );
    }

    /**
     * Turns an index into the sourceModelIDStrings and sourceVendorStrings arrays into a
     * registered template by finding a key whose model ID and vendor name both equal the entries
     * at that index. Index 0 is rejected first and then anything outside 0 to
     * MAX_ELECTRONIC_SOURCE - 1, so usable indices start at 1; for example, index 3 compares keys
     * against sourceModelIDStrings[3] and sourceVendorStrings[3].
     */
    private SourceTemplate convertSourceIndexToTemplate(int sourceIndex) {
        SourceTemplate template = null;
        
        if (sourceIndex == 0) {
            throw new IllegalArgumentException("Electronic Source Index <0> Is Invalid");
        } else if (this.debug) {
            System.out.println("convertSourceIndexToTemplate = " + sourceIndex);
        }
        // Check to make sure it is in our bounds
        if (sourceIndex >= 0 && sourceIndex < MAX_ELECTRONIC_SOURCE) {
            String modelID;
            String vendor;
            modelID = SourceConstants.sourceModelIDStrings[sourceIndex];
            vendor = SourceConstants.sourceVendorStrings[sourceIndex];
            
            // Stays null when no key matches, and matchTemplate then throws its null-key
            // IllegalArgumentException.
            ModelKey matchedKey = null;
            
            // Linear scan in unspecified Hashtable order; the first key matching both strings is
            // taken.
            Enumeration keys = ElectronicSourceFactory.sourceKeyToObjectTable.keys();
            while (keys.hasMoreElements()) {
                ModelKey key = (ModelKey) keys.nextElement();
                key.getModelID();
                key.getVendorName();
                if (key.getModelID().equals(modelID) &&
                    key.getVendorName().equals(vendor)) {
                   matchedKey = key;
                   break;
                }   
            }
            
            template = ElectronicSourceFactory.matchTemplate(matchedKey);
            
            return template;
         } else {
            throw new IllegalArgumentException("Electronic Source Index Invalid");
         }
    }

    /**
     * Positioned form of the index overload; the index rules are the same.
     */
    public ElectronicSource createElectronicSource(int forceID,
                                                   int sourceIndex,
                                                   double xpos,
                                                   double ypos,
                                                   double zpos) {
        SourceTemplate template = convertSourceIndexToTemplate(sourceIndex);
        return createElectronicSource( forceID, template, xpos, ypos, zpos );
    }

    /**
     * Pairs the template's tech sheet with the ProductInfo that ProductFactory holds for the
     * product's model key, not with the passed product itself, and gives the new source a fresh
     * SpatialInfoImpl. Whatever getProduct returns for the key is passed straight to
     * DefaultElectronicSource.
     */
    private static ElectronicSource buildSource(SourceTemplate template, ProductInfo product) {
        // Build a default source from the factory's product info for this model
        // and the template's tech sheet
        ProductFactory pf = ProductFactory.theInstance();
        ProductInfo pInfo = pf.getProduct(product.getModelKey());
        ElectronicSource newSource = new DefaultElectronicSource(pInfo, template.getTechSheet());

        // Add spatial info
        SpatialInfo geometry = new SpatialInfoImpl();
        newSource.setSpatialInfo(geometry);

        return newSource;
    }

    /**
     * Single lookup point for every creation path. It throws IllegalArgumentException for a null
     * key or one not in the static table, and it never returns null, since a Hashtable cannot hold
     * null values.
     */
    private static SourceTemplate matchTemplate(ModelKey key) {
        if (key == null) {
            throw new IllegalArgumentException("Attempted to match a source with null key");
        }
        if (!sourceKeyToObjectTable.containsKey(key)) {
            throw new IllegalArgumentException("Attempted to match a source with an unknown product name: <" +
                                                key.getModelID() + ">");
        }
        return (SourceTemplate) sourceKeyToObjectTable.get(key);
    }
    
    /**
     * Prints every template in the list, in database order, between banner lines.
     */
    public void dumpState () { 
        System.out.println(" -----------------------------------------------");
        System.out.println(" ------- Electronic Source Library -------------");
        System.out.println(" -----------------------------------------------");
        Iterator sources = this.sourceList.iterator();
        while (sources.hasNext()) {
            ElectronicSource source = (ElectronicSource)sources.next();
            source.dumpState();
        }
        System.out.println("\n -----------------------------------------------");
        System.out.println(" -----------------------------------------------\n");
    }

    /**
     * Appends the catalog to a fixed file in a fixed directory, creating the directory (only its
     * last level, through mkdir) and the file when missing. The FileWriter opens in append mode,
     * so each call adds another copy instead of overwriting, and I/O failures are reported on
     * stderr rather than rethrown.
     */
    public void dumpStateToFile() {
        String dirName = "C:/home/sampleuser";
        String fileName = "ElectronicSourceLibrary";
        try {
            File dir = new File(dirName);

            // if the directory does not exist, create it
            if (!dir.exists()) {
                // The result of mkdir is ignored; if it fails, creating the file below raises an
                // IOException that the catch reports.
                dir.mkdir();
            } else if (!dir.isDirectory()) {
                // In case something with the same name as the directory exists but is for some other purpose
                System.err.println(dirName + " is not a directory");
                return;
            }

            // Create the file
            File output = new File(dirName, fileName);
            // Returns false and changes nothing when the file already exists.
            output.createNewFile();

            BufferedWriter out = new BufferedWriter(new FileWriter(output.getPath(), true));

            out.write(" -----------------------------------------------\n");
            out.write(" ------- Electronic Source Library -------------\n");
            out.write(" -----------------------------------------------\n");

            Iterator sources = this.sourceList.iterator();
            while (sources.hasNext()) {
                ElectronicSource source = (ElectronicSource)sources.next();
                source.dumpState(out);
                // Flushing after each source writes its text out before the next source is dumped.
                out.flush();
            }

            out.write("\n -----------------------------------------------");
            out.write("\n -----------------------------------------------\n");

            out.close();
        } catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
    }

    protected void finalize() { }

    /**
     * Double-checked lazy initialization: the volatile field lets the unlocked first check see
     * only a fully constructed factory, and the second check inside the lock keeps two threads
     * that both saw null from constructing twice. The lock is this class's Class object, loaded
     * through loadClass on first use and cached in factoryClass.
     */
    public static ElectronicSourceFactory theInstance() {
        if (theInstance == null)
            synchronized (factoryClass == null ? (factoryClass = loadClass("com.tellalin.pro.audio.device.source.ElectronicSourceFactory")) : factoryClass) {
                if (theInstance == null)
                    theInstance = new ElectronicSourceFactory();
            }
        return theInstance;
    }

    /**
     * Wraps Class.forName and turns a ClassNotFoundException into NoClassDefFoundError, so callers
     * need not handle a checked exception.
     */
    static Class loadClass(String string) {
        try {
            return Class.forName(string);
        } catch (ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Templates in the order ProductFactory returned them; each reset replaces this list object
     * instead of refilling it.
     */
    private Vector sourceList = new Vector();
    /**
     * Static, so the static matchTemplate can reach it and all callers share it. It is keyed by
     * ModelKey, so lookups depend on ModelKey's equals and hashCode.
     */
    private static Hashtable sourceKeyToObjectTable = new Hashtable();
    /**
     * Placeholder sheet describing no source; it is assigned only in the constructor.
     */
    private SourceTechSheet nullSourceTechSheet;
    /**
     * When true, resetDataBase dumps the tables and convertSourceIndexToTemplate prints each
     * requested index.
     */
    private boolean debug = false;

   static Class factoryClass;  // Lazily loaded class object used as the singleton lock
   private static volatile ElectronicSourceFactory theInstance;
}
