/*
 * Four tests read the shipped data: two through the process-wide factory singletons, one through a
 * DefaultIndex built from the unpacked Index.xml, and one that copies the unpacked database to a
 * temporary folder, adds a product through XmlDbController, saves, reopens with a second
 * controller and counts index entries. Every path is relative, so the tests expect the project
 * root as working directory, and the singletons are shared by all tests in the run.
 */
package com.tellalin.pro.audio.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tellalin.pro.audio.device.amplifier.AmplifierFactory;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.audio.device.persistence.db.BasicModelKey;
import com.tellalin.pro.audio.device.persistence.db.DefaultIndex;
import com.tellalin.pro.audio.device.persistence.db.IndexSerializerLoudspeakerSystemKey;
import com.tellalin.pro.audio.device.persistence.db.IndexSerializerProductKey;
import com.tellalin.pro.audio.device.persistence.db.LoudspeakerSystemKey;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.audio.device.persistence.db.ProductDatabaseInterface;
import com.tellalin.pro.audio.device.persistence.db.xml.IndexLoudspeakerSystemSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.IndexProductSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.IndexSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ModelNameListSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ModelNameSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.XmlDbController;
import com.tellalin.pro.audio.device.persistence.db.xml.types.CategoryTypeSerializer;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reads the shipped product database through the start-up path: ProductFactory finds
 * ./Examples/database.zip (the build packs Examples/database into it), and the factories are
 * filled from it.
 */
public class ProductFactoryTest {

    /**
     * Runs once before any test, so a missing archive shows as one plain assertion failure.
     */
    @BeforeClass
    public static void databaseIsShipped() {
        // Without it ProductFactory ends the JVM.
        assertTrue(new File("Examples/database.zip").exists());
    }

    /** The serializers and descriptors carry every value the factories translate. */
    @Test
    public void factoriesGetTemplatesFromTheDatabase() {
        // The template is picked by constant, and its output channel count comes from the
        // database.
        Amplifier amp = AmplifierFactory.theInstance().createAmplifier(AmplifierConstants.BOSE_FS4_1_AMPLIFIER);
        assertEquals(4, amp.getNumberOfAmplifierOutputChannels());

        LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
        // Index 1 of the model ID list names the second loudspeaker; createLoudspeaker takes the
        // key looked up from that name, and the sensitivity and default tap are checked against
        // the stored values.
        ModelKey key = lf.getLoudspeakerKeyFromName(LoudspeakerConstants.loudspeakerModelIDs[1]);
        Loudspeaker speaker = LoudspeakerFactory.createLoudspeaker(key);
        assertEquals(86.0, speaker.getSensitivity(), 0.0);
        assertEquals(8.0, speaker.getDefaultTap(), 0.0);

        // the SKU a subzone swaps to on a 100 V amplifier
        LoudspeakerInfo product = (LoudspeakerInfo) ProductFactory.theInstance().getLoudspeakerProduct(key,
                LoudspeakerConstants.WHITE, LoudspeakerConstants.ONE_HUNDRED_VOLT);
        // Asking for the 100 V power type returns the record of that variant, so its power type
        // reads back the same.
        assertEquals(LoudspeakerConstants.ONE_HUNDRED_VOLT, product.getPowerType());
    }

    /** Hardware detection and the speaker-type list find what they look up by name. */
    @Test
    public void startPathFindsDetectionTemplateAndFamilyEQs() {
        // This constant must build the processor subclass, not a plain amplifier.
        assertTrue(AmplifierFactory.theInstance().createAmplifier(AmplifierConstants.BOSE_FS4_2_AMPLIFIER)
                instanceof BoseFS4PoweredProcessor);

        LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
        // One display name for each family EQ model ID.
        String[] names = lf.getPriscillaFamilyEQDisplayNames();
        assertEquals(LoudspeakerConstants.familyEQModelIDs.length, names.length);
        // The flat EQ is at index 0; the key found by the deprecated short string at position 1
        // maps back to index 1 and has at least one compatible speaker.
        assertEquals(0, lf.getEQIndexFromModelKey(lf.getFlatEQKey()));
        ModelKey eq = lf.getEQKeyFromShortName(LoudspeakerConstants.deprecatedLoudspeakerEQFamilyShortStrings[1]);
        assertEquals(1, lf.getEQIndexFromModelKey(eq));
        assertNotNull(lf.getFirstFamilyEQCompatibleSpeaker(eq));
    }

    /**
     * A fresh folder for each test, removed by JUnit afterwards; only the save test writes into
     * it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Keys set on the index are the keys it gives back. */
    @Test
    public void indexKeepsTheKeysItIsGiven() throws Exception {
        DefaultIndex index;
        try (FileReader reader = new FileReader("Examples/database/Index.xml")) {
            index = new DefaultIndex(IndexSerializer.unmarshal(reader));
        }

        // Setting replaces what the file supplied: exactly one key comes back, with the vendor,
        // model ID and category given.
        index.setModelKeys(new ModelKey[] {
                new BasicModelKey("Generic Source", "CD", ProductDatabaseInterface.ProductCategoryKey.SOURCE) });
        ModelKey[] models = index.getModelKeys();
        assertEquals(1, models.length);
        assertEquals("Generic Source", models[0].getVendorName());
        assertEquals("CD", models[0].getModelID());
        assertEquals(ProductDatabaseInterface.ProductCategoryKey.SOURCE, models[0].getCategory());

        // A system key wraps its serializer; only the ID is set, and the same ID must come back
        // through the key the index returns.
        IndexLoudspeakerSystemSerializer system = new IndexLoudspeakerSystemSerializer();
        system.setLoudspeakerSystemID("S1");
        index.setLoudspeakerSystemKeys(new LoudspeakerSystemKey[] { new IndexSerializerLoudspeakerSystemKey(system) });
        LoudspeakerSystemKey[] systems = index.getLoudspeakerSystemKeys();
        assertEquals(1, systems.length);
        assertEquals("S1", systems[0].getLoudspeakerSystemID());
    }

    /** A second product of a model already in the database leaves one index entry for that model. */
    @Test
    public void savedIndexListsAModelOnceAfterAddingAProduct() throws Exception {
        // The save below writes into this copy, so the shipped files stay as they are.
        Path source = new File("Examples/database").toPath();
        File database = folder.newFolder("database");
        try (Stream<Path> paths = Files.walk(source)) {
            // Files.walk visits each directory before its contents, so a parent exists before
            // Files.copy writes a file into it.
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path copy = database.toPath().resolve(source.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(path, copy);
                }
            }
        }

        XmlDbController db = new XmlDbController();
        db.openDatabaseConnection(database);
        // The index is read once after opening and before the product is added.
        db.getDatabaseIndex();
        // Same vendor, model ID and category as a model already listed, differing only in SKU, so
        // the model key already exists.
        IndexProductSerializer entry = new IndexProductSerializer();
        entry.setVendorName("Generic Source");
        entry.setSkuNumber("SRC99");
        entry.setModelID("CD");
        ModelNameListSerializer names = new ModelNameListSerializer();
        ModelNameSerializer name = new ModelNameSerializer();
        name.setLanguage("en");
        name.setModelName("CD");
        names.addModelNameSerializer(name);
        entry.setModelNameListSerializer(names);
        entry.setCategorySerializer(CategoryTypeSerializer.SOURCE);
        db.addProduct(new IndexSerializerProductKey(entry, "en"));
        db.saveDatabase();

        // A second controller reads what was written to disk, not what the first one holds in
        // memory.
        XmlDbController reopened = new XmlDbController();
        reopened.openDatabaseConnection(database);
        ModelKey cd = new BasicModelKey("Generic Source", "CD", ProductDatabaseInterface.ProductCategoryKey.SOURCE);
        int entries = 0;
        for (ModelKey key : ((DefaultIndex) reopened.getDatabaseIndex()).getModelKeys()) {
            // Counted by BasicModelKey equality; one match means adding a second product did not
            // add a second model entry.
            if (cd.equals(key)) {
                entries++;
            }
        }
        assertEquals(1, entries);
    }
}
