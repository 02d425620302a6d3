/*
 * Each round-trip test builds a business model on a TestApplication, saves it through the save
 * command into a temporary .fsd file, opens it through the open command and compares the opened
 * model with what was put in; other tests write hand-made files to check which cause the open
 * command wraps. setUp gives each test a fresh application, interpreter, command set and file, and
 * tearDown disposes the frame and deletes the file. saveAndOpen is the shared round trip, and
 * roomEQ finds the same block on the saved and the opened amplifier.
 */
package com.tellalin.pro.graceland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tellalin.pro.audio.device.AccessoryModel;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.ScheduledEvent;
import com.tellalin.pro.audio.device.ScheduledEventImpl;
import com.tellalin.pro.audio.device.SignalProcessorConstants;
import com.tellalin.pro.audio.device.TaskRecordImpl;
import com.tellalin.pro.audio.device.amplifier.AmplifierFactory;
import com.tellalin.pro.audio.device.amplifier.AmplifierTemplate;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.dspcontroller.RoomEQController;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.audio.device.persistence.db.ProductKey;
import com.tellalin.pro.audio.device.source.ElectronicSourceFactory;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.graceland.model.ListeningArea;
import com.tellalin.pro.graceland.persistence.CorruptedDocumentException;
import com.tellalin.pro.graceland.persistence.DocumentVersionTooNewException;
import com.tellalin.pro.graceland.persistence.GracelandDocumentSerializerInterpreter;
import com.tellalin.pro.graceland.persistence.WrongFileFormatException;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLot;
import com.tellalin.pro.util.MultiFieldVersion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.zip.GZIPOutputStream;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Saves and opens design files through the document commands.
 */
public class DocumentPersistenceCommandSetTest {

    /** The application without its user interface: only what the document commands use. */
    static class TestApplication extends GracelandApplication {
        TestApplication() throws Exception {
            super();
        }

        /**
         * Replaces the application's own initialisation with a bare frame plus the name and
         * version fields.
         */
        protected void initialize() {
            mainFrame = new JFrame();
            setApplicationName("Test Application");
            setApplicationVersion("1.0");
            setApplicationMultiFieldVersion(new MultiFieldVersion(new int[] {1, 0, 0, 0}));
        }
    }

    /**
     * All four are built fresh in setUp, so nothing carries from one test to the next.
     */
    private TestApplication app;
    private GracelandDocumentSerializerInterpreter interpreter;
    private DocumentPersistenceCommandSet commands;
    private File file;

    @Before
    public void setUp() throws Exception {
        app = new TestApplication();
        interpreter = new GracelandDocumentSerializerInterpreter();
        // The command set shares this interpreter, which is why failedWriteFailsTheSave can save
        // through it directly.
        commands = new DocumentPersistenceCommandSet(app, new DocumentPersistenceModel(), interpreter);
        file = File.createTempFile("design", ".fsd");
    }

    @After
    public void tearDown() {
        app.getMainFrame().dispose();
        file.delete();
    }

    @Test
    public void savedDesignOpensWithTheSameContent() throws Exception {
        BusinessModel model = app.createBusinessModel();
        model.setBusinessName("Round Trip");
        ElectronicSource source = ElectronicSourceFactory.theInstance().createElectronicSource(11);
        model.addElectronicSource(source);
        AcousticSpace room = model.addRoom("Zone A");
        // addRoom gives the room at least one listening area, and the first is the zone used
        // throughout.
        ListeningArea zone = model.getListeningAreas(room)[0];
        // The source already added to the model is linked to the zone, so after opening, the
        // zone's first source must be the very object the model lists first.
        model.addElectronicSource(source, zone);
        Loudspeaker speaker = (Loudspeaker) LoudspeakerFactory.getLoudspeakerIterator().next();
        int events = 0;
        // Every amplifier template in the database is built and added, so the file holds each
        // kind.
        for (Iterator it = AmplifierFactory.getIterator(); it.hasNext();) {
            Amplifier amp = AmplifierFactory.theInstance().createAmplifier((AmplifierTemplate) it.next());
            // Locks are removed before addAmplifier and generated again after it, the same order
            // each test uses.
            amp.removeLocks();
            model.addAmplifier(amp);
            amp.generateLocks();
            // the last input takes a microphone, as the input panel sets it
            AudioInput input = amp.getAudioInputs()[amp.getAudioInputs().length - 1];
            input.setConnectionName("Lectern");
            input.setConnectionState(202);
            // Identity with the configuration's first amplifier means only that one gets the
            // group: a lot of two copies of the first loudspeaker on its first channel.
            if (amp == model.getSystemConfiguration().getAmplifiers()[0]) {
                // the first amplifier feeds two loudspeakers in the zone from its first output
                model.addLoudspeakerGroup(room, zone, amp, amp.getAmplifierChannels()[0],
                        model.newLoudspeakerModelLot(LoudspeakerFactory.createLoudspeaker(speaker), 2, 10.0));
            }
            if (amp.getHasScheduler()) {
                TaskRecordImpl task = new TaskRecordImpl();
                task.setProperty("gain");
                task.setValue(-12.5);
                // Given minute 30 and hour 7, as the reads after opening show (hour 7, minute 30),
                // on Monday and Friday with a gain of -12.5.
                ScheduledEvent event = new ScheduledEventImpl(30, 7, 0, task);
                event.setOnMonday(true);
                event.setOnFriday(true);
                amp.getScheduler().addScheduledEvent(event);
                // Counts one event for each amplifier with a scheduler.
                events++;
            }
        }
        // With no scheduler anywhere, the event checks below would pass with nothing read, so the
        // test stops here.
        assertTrue("the database offers an amplifier with a scheduler", events > 0);
        // The save command is given only the file, so the model to save is set on the application
        // first.
        app.setBusinessModel(model);

        commands.getCommand(DocumentPersistenceCommandSet.SAVE_DOCUMENT_COMMAND).execute(file);
        // Opening replaces the application's model with the one read back.
        commands.getCommand(DocumentPersistenceCommandSet.OPEN_DOCUMENT_COMMAND).execute(file);

        BusinessModel opened = app.getBusinessModel();
        assertNotSame(model, opened);
        assertEquals("Round Trip", opened.getBusinessName());
        assertEquals(1, opened.getNumberOfElectronicSources());
        assertEquals("Zone A", opened.getListeningAreas()[0].getListeningAreaName());
        assertSame(opened.getElectronicSources()[0],
                opened.getElectronicSources(opened.getListeningAreas()[0])[0]);
        Amplifier[] amps = opened.getSystemConfiguration().getAmplifiers();
        // Same count and order, matched by product code index by index.
        assertEquals(model.getSystemConfiguration().getAmplifiers().length, amps.length);
        int openedEvents = 0;
        for (int i = 0; i < amps.length; i++) {
            assertEquals(model.getSystemConfiguration().getAmplifiers()[i].getProductCode(),
                    amps[i].getProductCode());
            AudioInput input = amps[i].getAudioInputs()[amps[i].getAudioInputs().length - 1];
            assertEquals("Lectern", input.getConnectionName());
            assertEquals(202, input.getConnectionState());
            if (amps[i].getHasScheduler()) {
                ScheduledEvent[] read = amps[i].getScheduler().getScheduledEvents();
                openedEvents += read.length;
                for (int e = 0; e < read.length; e++) {
                    assertEquals(7, read[e].getHour());
                    assertEquals(30, read[e].getMinute());
                    // Sunday is checked false, so day flags that all came back set would fail.
                    assertTrue(read[e].getOnMonday() && read[e].getOnFriday() && !read[e].getOnSunday());
                    assertEquals(-12.5, read[e].getTask().getDoubleValue(), 0.0);
                }
            }
        }
        // Equal totals mean no event was lost or added.
        assertEquals(events, openedEvents);
        // The first amplifier's first channel holds one lot of two loudspeakers of the original
        // model, and the lot's first loudspeaker sits in the opened zone.
        LoudspeakerModelLot[] lots = amps[0].getAmplifierChannels()[0].getLoudspeakerModelLots();
        assertEquals(1, lots.length);
        assertEquals(2, lots[0].size());
        assertEquals(speaker.getModelKey(), lots[0].getDevice().getModelKey());
        assertSame(opened.getListeningAreas()[0],
                opened.getSystemConfiguration().getLoudspeakerArea(lots[0].firstElement()));
    }

    @Test
    public void newerDocumentVersionIsRefused() throws Exception {
        // Version 2.1 is refused as too new, while the 2.0 document in the invalid-document test
        // passes the version check and fails on content, so the limit lies between them.
        writeGzip(file, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<DocumentSerializer majorVersion=\"2\" minorVersion=\"1\" patchVersion=\"0\">"
                + "<ApplicationOriginSerializer appName=\"Later Application\" versionName=\"9.0\""
                + " majorVersion=\"9\"/><BusinessModelSerializer/></DocumentSerializer>");
        try {
            commands.getCommand(DocumentPersistenceCommandSet.OPEN_DOCUMENT_COMMAND).execute(file);
            fail("a newer document was opened");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getCause() instanceof DocumentVersionTooNewException);
            DocumentVersionTooNewException tooNew = (DocumentVersionTooNewException) e.getCause();
            assertEquals("Later Application", tooNew.getAppOriginName());
            assertEquals("9.0", tooNew.getAppOriginVersionName());
        }
    }

    @Test
    public void fileThatIsNotGzipIsRefusedAsWrongFormat() throws Exception {
        // Plain bytes with no gzip header, reported as wrong format rather than as a corrupt
        // document.
        OutputStream out = new FileOutputStream(file);
        out.write("<DocumentSerializer/>".getBytes(StandardCharsets.US_ASCII));
        out.close();
        try {
            commands.getCommand(DocumentPersistenceCommandSet.OPEN_DOCUMENT_COMMAND).execute(file);
            fail("a file that is not gzip was opened");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getCause() instanceof WrongFileFormatException);
        }
    }

    @Test
    public void documentThatCannotBeReadIsRefusedAsInvalid() throws Exception {
        // Passes the version check, then the businessType value on the facility element cannot be
        // read, giving CorruptedDocumentException.
        writeGzip(file, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<DocumentSerializer majorVersion=\"2\" minorVersion=\"0\" patchVersion=\"0\">"
                + "<BusinessModelSerializer><FacilityInfoSerializer businessType=\"large\"/>"
                + "</BusinessModelSerializer></DocumentSerializer>");
        try {
            commands.getCommand(DocumentPersistenceCommandSet.OPEN_DOCUMENT_COMMAND).execute(file);
            fail("an invalid document was opened");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getCause() instanceof CorruptedDocumentException);
        }
    }

    @Test
    public void areaFeaturesOpenFromTheirOwnSlots() throws Exception {
        BusinessModel model = app.createBusinessModel();
        ListeningArea remoteVolume = model.getListeningAreas(model.addRoom("Remote Volume"))[0];
        // The two areas hold features 11 and 12 the opposite way round, so a reader that swapped
        // the slots or copied one into the other would fail.
        remoteVolume.setFeature(11, false);
        remoteVolume.setFeature(12, true);
        ListeningArea optiSource = model.getListeningAreas(model.addRoom("Opti-Source"))[0];
        optiSource.setFeature(11, true);
        optiSource.setFeature(12, false);

        BusinessModel opened = saveAndOpen(model);

        ListeningArea[] areas = opened.getListeningAreas();
        // Areas open in the order they were added.
        assertEquals("Remote Volume", areas[0].getListeningAreaName());
        assertFalse(areas[0].getFeature(11));
        assertTrue(areas[0].getFeature(12));
        assertEquals("Opti-Source", areas[1].getListeningAreaName());
        assertTrue(areas[1].getFeature(11));
        assertFalse(areas[1].getFeature(12));
    }

    @Test
    public void accessoriesOpenUnderTheirOwnDevice() throws Exception {
        BusinessModel model = app.createBusinessModel();
        // The two amplifiers are not added to the model; they serve only as device keys for the
        // accessories.
        Iterator templates = AmplifierFactory.getIterator();
        Amplifier first = AmplifierFactory.theInstance().createAmplifier((AmplifierTemplate) templates.next());
        Amplifier second = AmplifierFactory.theInstance().createAmplifier((AmplifierTemplate) templates.next());
        // The first loudspeaker's product key is the accessory; quantities 2 and 5 under different
        // devices show that each count stays with its own device.
        ProductKey accessory = ((Loudspeaker) LoudspeakerFactory.getLoudspeakerIterator().next()).getProductKey();
        AccessoryModel accessories = model.getSystemConfiguration().getAccessoryModel();
        accessories.setAccessoryQuantity(first.getProductKey(), accessory, 2);
        accessories.setAccessoryQuantity(second.getProductKey(), accessory, 5);

        BusinessModel opened = saveAndOpen(model);

        AccessoryModel read = opened.getSystemConfiguration().getAccessoryModel();
        // One device entry for each amplifier with accessories.
        assertEquals(2, read.getDevices().length);
        assertEquals(2, read.getAccessoryQuantity(first.getProductKey(), accessory));
        assertEquals(5, read.getAccessoryQuantity(second.getProductKey(), accessory));
    }

    @Test
    public void scheduledEventWithoutValueDoesNotStopTheOpen() throws Exception {
        BusinessModel model = app.createBusinessModel();
        Amplifier amp = null;
        // Stops at the first template whose amplifier has a scheduler.
        for (Iterator it = AmplifierFactory.getIterator(); amp == null && it.hasNext();) {
            Amplifier candidate = AmplifierFactory.theInstance().createAmplifier((AmplifierTemplate) it.next());
            if (candidate.getHasScheduler()) {
                amp = candidate;
            }
        }
        amp.removeLocks();
        model.addAmplifier(amp);
        amp.generateLocks();
        // This task names a property but has no value; the open drops its event and keeps the
        // next, leaving one event at hour 8 with gain -6.
        TaskRecordImpl noValue = new TaskRecordImpl();
        noValue.setProperty("gain");
        amp.getScheduler().addScheduledEvent(new ScheduledEventImpl(0, 6, 0, noValue));
        TaskRecordImpl gain = new TaskRecordImpl();
        gain.setProperty("gain");
        gain.setValue(-6.0);
        amp.getScheduler().addScheduledEvent(new ScheduledEventImpl(15, 8, 0, gain));

        BusinessModel opened = saveAndOpen(model);

        ScheduledEvent[] read = opened.getSystemConfiguration().getAmplifiers()[0].getScheduler().getScheduledEvents();
        assertEquals(1, read.length);
        assertEquals(8, read[0].getHour());
        assertEquals(-6.0, read[0].getTask().getDoubleValue(), 0.0);
    }

    @Test
    public void roomEQOpensAsSaved() throws Exception {
        BusinessModel model = app.createBusinessModel();
        Amplifier amp = null;
        RoomEQController roomEQ = null;
        // Stops at the first amplifier for which roomEQ returns a block, and amp is left as that
        // amplifier.
        for (Iterator it = AmplifierFactory.getIterator(); roomEQ == null && it.hasNext();) {
            amp = AmplifierFactory.theInstance().createAmplifier((AmplifierTemplate) it.next());
            roomEQ = roomEQ(amp);
        }
        amp.removeLocks();
        model.addAmplifier(amp);
        amp.generateLocks();
        // the block's own selection, apart from the output channel's speaker family
        ModelKey eq = LoudspeakerFactory.theInstance().getFamilyEQKeyFromIndex(1);
        // The chosen family EQ differs from the block's current string, so an open that fell back
        // to the original value would be caught.
        assertFalse(eq.getModelID().equals(roomEQ.getEQString()));
        roomEQ.setEQString(eq.getModelID());

        BusinessModel opened = saveAndOpen(model);

        Amplifier read = opened.getSystemConfiguration().getAmplifiers()[0];
        assertEquals(eq.getModelID(), roomEQ(read).getEQString());
    }

    /**
     * Every byte written throws, so the save can only succeed by ignoring the error; the
     * IOException must reach the caller instead.
     */
    @Test
    public void failedWriteFailsTheSave() throws Exception {
        DocumentPersistenceModel persistence = new DocumentPersistenceModel();
        persistence.setOutputStream(new OutputStream() {
            public void write(int b) throws IOException {
                throw new IOException("disk full");
            }
        });
        persistence.setBusinessModel(app.createBusinessModel());
        try {
            // Called on the interpreter with its own persistence model, without the commands or
            // the test file.
            interpreter.save(persistence);
            fail("a design that could not be written was saved");
        } catch (IOException e) {
            // the save command reports this as a file I/O error
        }
    }

    /**
     * Sets the model, saves, opens, checks that the application now holds a different instance,
     * and returns that instance.
     */
    private BusinessModel saveAndOpen(BusinessModel model) {
        app.setBusinessModel(model);
        commands.getCommand(DocumentPersistenceCommandSet.SAVE_DOCUMENT_COMMAND).execute(file);
        commands.getCommand(DocumentPersistenceCommandSet.OPEN_DOCUMENT_COMMAND).execute(file);
        assertNotSame(model, app.getBusinessModel());
        return app.getBusinessModel();
    }

    /**
     * Output chain 0, room EQ block at index 1; it is used on both the saved and the opened
     * amplifier, so both sides read the same block.
     */
    private static RoomEQController roomEQ(Amplifier amp) {
        return (RoomEQController) amp.getSignalProcessingKernel().getOutputAudioControlChain(0)
                .getAudioControlBlock(SignalProcessorConstants.ROOM_EQ_AUDIO_CONTROL, 1);
    }

    /**
     * Closing finishes the gzip stream, so the file is complete gzip holding the text as UTF-8.
     */
    private static void writeGzip(File file, String xml) throws Exception {
        OutputStream out = new GZIPOutputStream(new FileOutputStream(file));
        out.write(xml.getBytes(StandardCharsets.UTF_8));
        out.close();
    }
}
