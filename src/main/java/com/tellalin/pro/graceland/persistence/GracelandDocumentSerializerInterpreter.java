/*
 * Converts design documents between the XML serializer tree and the live business model, in both
 * directions. checkDocumentVersion runs a light SAX pass that only judges the version attributes.
 * load unmarshals the whole tree, and translateDocumentSerializer then rebuilds devices, spaces,
 * areas, configurations and amplifier DSP chains from it. save runs translateBusinessModel to
 * build a fresh tree and then marshals it. Cross references go through objectMap, keyed by
 * serializer on load and by model object on save, while objectStore hands out numeric reference
 * IDs during save; both exist only while one translation runs.
 */
package com.tellalin.pro.graceland.persistence;

import com.tellalin.pro.graceland.ApplicationVersionModel;
import com.tellalin.pro.graceland.DocumentPersistenceModel;
import com.tellalin.pro.util.MultiFieldVersion;
import com.tellalin.pro.util.MultiFieldVersionRange;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.xerces.parsers.SAXParser;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import com.tellalin.pro.audio.device.AccessoryModel;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.ConnectorConstants;
import com.tellalin.pro.audio.device.ControlConstants;
import com.tellalin.pro.audio.device.DeviceConnection;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicDevice;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.LoudspeakerConstants;
import com.tellalin.pro.audio.device.ProductFactory;
import com.tellalin.pro.audio.device.ProductInfo;
import com.tellalin.pro.audio.device.ScheduledEvent;
import com.tellalin.pro.audio.device.ScheduledEventImpl;
import com.tellalin.pro.audio.device.SignalProcessorConstants;
import com.tellalin.pro.audio.device.SourceConstants;
import com.tellalin.pro.audio.device.TaskRecord;
import com.tellalin.pro.audio.device.TaskRecordImpl;
import com.tellalin.pro.audio.device.amplifier.AmplifierFactory;
import com.tellalin.pro.audio.device.amplifier.Scheduler;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.control.ElectronicControlFactory;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernel;
import com.tellalin.pro.audio.device.dspcontroller.ZoneLinkFacade;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.audio.device.persistence.db.ProductKey;
import com.tellalin.pro.audio.device.source.ElectronicSourceFactory;
import com.tellalin.pro.businesselements.AddressInfo;
import com.tellalin.pro.businesselements.DateInfo;
import com.tellalin.pro.businesselements.PersonalInfo;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.graceland.model.AcousticMeasurePenalties;
import com.tellalin.pro.graceland.model.AcousticMeasures;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.graceland.model.ContinuousListeningArea;
import com.tellalin.pro.graceland.model.ListeningArea;
import com.tellalin.pro.graceland.model.ModelConstants;
import com.tellalin.pro.graceland.model.NonAcousticSpace;
import com.tellalin.pro.graceland.model.RequirementConstants;
import com.tellalin.pro.graceland.model.SystemRequirementPenalties;
import com.tellalin.pro.graceland.persistence.types.AcousticSpaceSerializerCeilingMaterialType;
import com.tellalin.pro.graceland.persistence.types.AcousticSpaceSerializerColorType;
import com.tellalin.pro.graceland.persistence.types.AcousticSpaceSerializerEleganceType;
import com.tellalin.pro.graceland.persistence.types.AcousticSpaceSerializerMaterialType;
import com.tellalin.pro.graceland.persistence.types.AcousticSpaceSerializerMountLocationType;
import com.tellalin.pro.graceland.persistence.types.AcousticSpaceSerializerMountTypeType;
import com.tellalin.pro.graceland.persistence.types.AcousticSpaceSerializerSizeType;
import com.tellalin.pro.graceland.persistence.types.DaySerializerDayType;
import com.tellalin.pro.graceland.persistence.types.ElectronicControlSerializerTypeType;
import com.tellalin.pro.graceland.persistence.types.ElectronicSourceSerializerTypeType;
import com.tellalin.pro.graceland.persistence.types.InputConnectionSerializerStateType;
import com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerCoverageSettingType;
import com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerLoudnessSettingType;
import com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerResponseSettingType;
import com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerTypeType;
import com.tellalin.pro.graceland.persistence.types.LoudspeakerSerializerMountLocationType;
import com.tellalin.pro.graceland.persistence.types.LoudspeakerSerializerMountTypeType;
import com.tellalin.pro.graceland.persistence.types.TaskSerializerValueDataTypeType;
import com.tellalin.pro.lisamarie.algorithms.layout.AcousticMeasureRecord;
import com.tellalin.pro.lisamarie.algorithms.layout.DefaultSystemConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLot;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import com.tellalin.pro.audio.content.ProgramMaterial;
import com.tellalin.pro.audio.content.ContentConstants;
import com.tellalin.pro.geometry.ReceiverRegion;
import com.tellalin.pro.graceland.persistence.types.OutputConnectionSerializerTypeType;
import com.tellalin.pro.graceland.persistence.types.ProgramMaterialSerializerTypeType;
import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.acoustics.BiQuadB;
import com.tellalin.pro.audio.device.Block;
import com.tellalin.pro.audio.device.dspcontroller.AmplifierChannelState;
import com.tellalin.pro.audio.device.dspcontroller.AnalogInputGainController;
import com.tellalin.pro.audio.device.dspcontroller.AnalogOutputGainController;
import com.tellalin.pro.audio.device.dspcontroller.AutoVolumeController;
import com.tellalin.pro.audio.device.dspcontroller.AutomaticGainController;
import com.tellalin.pro.audio.device.dspcontroller.AuxPageZoneController;
import com.tellalin.pro.audio.device.dspcontroller.CompressorController;
import com.tellalin.pro.audio.device.dspcontroller.DetectorController;
import com.tellalin.pro.audio.device.dspcontroller.DynamicEQController;
import com.tellalin.pro.audio.device.dspcontroller.FaderController;
import com.tellalin.pro.audio.device.dspcontroller.GainController;
import com.tellalin.pro.audio.device.dspcontroller.LimiterController;
import com.tellalin.pro.audio.device.dspcontroller.MixerController;
import com.tellalin.pro.audio.device.dspcontroller.PagingController;
import com.tellalin.pro.audio.device.dspcontroller.RoomEQController;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.audio.device.dspcontroller.SelectorController;
import com.tellalin.pro.audio.device.dspcontroller.SpeakerEQController;
import com.tellalin.pro.audio.device.dspcontroller.TrimEQController;
import com.tellalin.pro.graceland.persistence.types.AreaSerializerWindingRuleType;
import com.tellalin.pro.graceland.persistence.types.PathSegmentSerializerTypeType;
import java.awt.geom.PathIterator;
import com.tellalin.pro.audio.device.dspcontroller.SwitchableSelectorController;
import com.tellalin.pro.graceland.persistence.types.SelectorAudioBlockSerializerControlTypeType;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Keeps the current tree, the persistence model, the version read from the last document and the
 * two reference collections in instance fields between calls. Two load or save calls running at
 * once on one instance would therefore share and overwrite that state. The many boolean debug
 * fields only switch console tracing of one part of load or save. None of them changes what is
 * read into the model or written to the document.
 */
public class GracelandDocumentSerializerInterpreter
{
    //
    // Debug flag
    //

    private boolean debug_stream = false;

    //
    // Version numbers
    //

    public static final int MAJOR_VERSION   = 2;
    /**
     * Together with MAJOR_VERSION and PATCH_VERSION this gives 2.0.0. translateBusinessModel
     * writes the same three numbers as literals into every saved document, so editing these
     * constants alone does not change the version stamped on output.
     */
    public static final int MINOR_VERSION   = 0;
    public static final int PATCH_VERSION   = 0;

    /**
     * These three fields are the fallbacks that translateDocumentSerializer uses for any version
     * attribute missing from a document. DEFAULT_VERSION, built from them, is also the newest
     * version that either check accepts.
     */
    public static final int DEFAULT_MAJOR_VERSION = 2;
    public static final int DEFAULT_MINOR_VERSION = 0;
    public static final int DEFAULT_PATCH_VERSION = 0;

    /**
     * Lower bound of the supported range. Only the SAX checker run by checkDocumentVersion refuses
     * documents below it; translateDocumentSerializer applies no lower bound of its own, so a full
     * load of an older document is not stopped here.
     */
    public static final int MINIMUM_SUPPORTED_MAJOR_VERSION = 1;
    public static final int MINIMUM_SUPPORTED_MINOR_VERSION = 0;
    public static final int MINIMUM_SUPPORTED_PATCH_VERSION = 0;

    /**
     * Built once when the class loads. translateDocumentSerializer and the version checker both
     * compare each document's version against it and refuse any document that compares above it,
     * for example a document stamped 2.1.0 or 3.0.0.
     */
    public static final MultiFieldVersion DEFAULT_VERSION =
            new MultiFieldVersion( new int[] { DEFAULT_MAJOR_VERSION,
                                               DEFAULT_MINOR_VERSION,
                                               DEFAULT_PATCH_VERSION } );

    /**
     * Used only by the SAX version checker. A document at a version such as 0.9.0 compares below
     * it and is refused with a Need Downgrade SAX exception whose cause is a
     * DocumentVersionTooOldException.
     */
    public static final MultiFieldVersion MINIMUM_SUPPORTED_VERSION =
            new MultiFieldVersion( new int[] { MINIMUM_SUPPORTED_MAJOR_VERSION,
                                               MINIMUM_SUPPORTED_MINOR_VERSION,
                                               MINIMUM_SUPPORTED_PATCH_VERSION } );

    /**
     * The newest supported version is the default itself, so the range accepted by the checker
     * runs from 1.0.0 up to 2.0.0.
     */
    public static final MultiFieldVersion MAXIMUM_SUPPORTED_VERSION = DEFAULT_VERSION;

    /**
     * Handed to both version exceptions raised by the checker so a caller can report which
     * versions are accepted. The two true flags are passed to the range constructor as they stand.
     */
    public static final MultiFieldVersionRange SUPPORTED_VERSION_RANGE =
        new MultiFieldVersionRange( MINIMUM_SUPPORTED_VERSION, MAXIMUM_SUPPORTED_VERSION, true , true );


    //
    // Persistent extensions version levels
    //

    // Component input gain-trim values introduced in v1.0:
    public static final MultiFieldVersion MAX_COMPONENT_INPUT_GAINS_SET_VERSION =
        new MultiFieldVersion( new int[] { 1, 0, 0 } );

    // Aux pages zone programming introduced in v1.2:
    public static final MultiFieldVersion MIN_AUX_PAGE_ZONE_VERSION =
        new MultiFieldVersion( new int[] { 1, 2, 0 } );


    /**
     * Every reference field starts null. load and save each fill what they need, and the two
     * reference collections exist only while a translation runs, so calling the translate methods
     * directly requires nothing from this constructor beyond these nulls.
     */
    public GracelandDocumentSerializerInterpreter()
    {
        documentSerializer = null;
        persistenceModel = null;
        objectStore = null;
        objectMap = null;
    }
    
    //
    //
    //  Document Version Check ----------------------------------------------------------------------
    //
    //  Starts a lightweight SAX parser to extract version information from document.
    //

    public void checkDocumentVersion( InputStream inputStream )
            throws IOException
    {
        // Clears any version left by an earlier load. This method never stores a version itself,
        // so getDocVersion returns null after a successful check until load is called.
        docVersion = null; // unverified

        // Checked before the parser is built, so a null stream fails with IllegalArgumentException
        // here rather than somewhere inside the parser.
        if (inputStream == null)
        {
            throw new IllegalArgumentException("Null InputStream.");
        }

        // The reader decodes bytes with the platform default charset, the same choice load makes,
        // so the parser sees the characters that the unmarshaller will later see.
        InputStreamReader inputStreamReader = new InputStreamReader( inputStream );
        InputSource inputSource = new InputSource( inputStreamReader );
        // A plain SAX parser is used instead of the unmarshaller, so only element start and end
        // events are seen and no object tree is built for a document that may then be refused.
        XMLReader xmlReader = new SAXParser();

        // The handler judges the version attributes when the root element closes and signals
        // refusal by throwing SAXException, which ends the parse early.
        ContentHandler docVersionChecker = new GracelandDocumentVersionChecker();

        xmlReader.setContentHandler( docVersionChecker );

        try
        {
            // Do not resolve external entities or DTDs from the document.
            xmlReader.setFeature( "http://xml.org/sax/features/external-general-entities", false );
            // These calls switch off external general and parameter entities and loading of an
            // external DTD. Each setFeature call can itself throw a SAX exception for a feature
            // the parser does not recognise, and that lands in the same catch as a refused
            // document.
            xmlReader.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
            xmlReader.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );

            // For an acceptable document the parse runs to the end and the method simply returns.
            // An IOException from reading the stream is not caught here and passes straight to the
            // caller.
            xmlReader.parse( inputSource );
            // If an expected SAX exception happens, we catch it.
        }
        catch ( SAXException se )
        {
            // Whatever the SAX exception reports as its cause is attached to the
            // IllegalArgumentException, so refused versions, malformed version numbers and missing
            // attributes all reach the caller as this one exception type, told apart only by the
            // cause.
            Throwable cause = se.getCause();
            RuntimeException re = new IllegalArgumentException("Document version check exception");
            re.initCause( cause );
            throw re;
        }
        
        // SAX parse complete.
    }


    //
    //
    //  Load ---------------------------------------------------------------------------------------
    //

    public void load( DocumentPersistenceModel persistenceModel )
            throws IOException
    {
        // Cleared before the new document is read, so a load that fails before translation starts
        // leaves the version null rather than showing the previous document's version.
        docVersion = null; // unverified
            // Stored before the mode check, so even a call that is then rejected replaces the
            // field.
            this.persistenceModel = persistenceModel;

        // Mode 2 marks a model prepared for input; save requires mode 1. Any other value is
        // refused before the stream is touched.
        if ( persistenceModel.getMode() != 2 )
        {   throw new IllegalArgumentException("Not Input Mode"); }

        InputStream inputStream = persistenceModel.getInputStream();

        if (inputStream == null)
        {   throw new IllegalArgumentException("Null InputStream."); }

        // Decodes with the platform default charset, matching how save writes through an
        // OutputStreamWriter with no named charset, so a file saved and loaded on the same
        // platform decodes consistently.
        InputStreamReader inputStreamReader = new InputStreamReader( inputStream );

        try
        {
            // The generated unmarshaller builds the whole serializer tree and links ID references
            // as object references. The tree is kept in the field because
            // translateAudioControlChainSerializer reads the document's version from it during
            // translation.
            documentSerializer =
                    DocumentSerializer.unmarshal( inputStreamReader );
        }
        catch ( MarshalException ue )
        {
            // Both kinds of unmarshal failure reach the caller as IllegalArgumentException with a
            // fresh CorruptedDocumentException as cause; the details of the original exception are
            // not attached to it.
            RuntimeException re = new IllegalArgumentException("Unmarshal Exception");
            re.initCause( new CorruptedDocumentException() );
            throw re;
        }
        catch ( ValidationException ve )
        {
            RuntimeException re = new IllegalArgumentException("Structure Validation Exception");
            re.initCause( new CorruptedDocumentException() );
            throw re;
        }

            // Rebuilds the caller's business model in place from the tree. Any
            // IllegalArgumentException raised for an unknown product or unmapped value propagates
            // to the caller unchanged.
            translateDocumentSerializer(
        this.documentSerializer, persistenceModel.getBusinessModel() );
        
        // Debug only: prints the rebuilt stream diagram once the model is complete.
        if( debug_stream )
            persistenceModel.getBusinessModel().dumpStreamDiagram();
    }
    
    //
    //
    //  Save ---------------------------------------------------------------------------------------
    //
    
    public void save( DocumentPersistenceModel persistenceModel )
    throws IOException
    {
        // Stored first, as in load, so the field changes even when the mode check below rejects
        // the call.
        this.persistenceModel = persistenceModel;
        
        // Mode 1 marks a model prepared for output; load requires 2.
        if ( persistenceModel.getMode() != 1 )
        {   throw new IllegalArgumentException("Not Output Mode"); }
        
        OutputStream outputStream = persistenceModel.getOutputStream();
        
        if (outputStream == null)
        {   throw new IllegalArgumentException("Null OutputStream."); }

            // A fresh tree for each save, so nothing from an earlier load or save can leak into
            // the written document.
            documentSerializer = new DocumentSerializer();  // reset

        // Fills the whole tree from the model, including the application version. It throws
        // IllegalArgumentException for values it cannot map, and that happens before any byte is
        // written to the stream.
        translateBusinessModel( 
            persistenceModel.getBusinessModel(), 
            persistenceModel.getApplicationVersionModel(), 
            documentSerializer );

        try
        {
            // A validation failure is only printed; the tree is still marshalled, and marshal may
            // then fail on the same problem and report it as an IOException below.
            documentSerializer.validate();
        }
        catch (ValidationException ve )
        {
            ve.printStackTrace();
        }
            
        // This method does not close the writer or the underlying stream; that is left to whoever
        // owns the persistence model's stream.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter( outputStream );
        
        try
        {
            // Marshal the data. A failure reaches the caller as an IOException, since the file
            // is then incomplete.
            documentSerializer.marshal( outputStreamWriter );
        }
        catch (MarshalException me)
        {
            // The marshal exception travels as the cause of the IOException, so the caller can
            // still see what went wrong.
            throw new IOException( "Marshal Exception", me );
        }
        catch (ValidationException ve)
        {
            throw new IOException( "Structure Validation Exception", ve );
        }
    }
    
    //
    // ---------------------------------------------------------------------------------------------
    //
    
    private DocumentSerializer  documentSerializer;
    private DocumentPersistenceModel persistenceModel;
    
        /**
         * Set by translateDocumentSerializer from the document's version attributes, with missing
         * fields taken as 2, 0 and 0. It is compared against MAX_COMPONENT_INPUT_GAINS_SET_VERSION
         * for each amplifier and returned by getDocVersion.
         */
        private MultiFieldVersion   docVersion;
        /**
         * Null when the loaded document has no application origin element. Otherwise it holds the
         * origin's name, version name and four numeric version fields, any missing field taken as
         * 0.
         */
        private ApplicationVersionModel  docAppOriginVersionModel;

    /**
     * Load keys it by serializer and stores the model object rebuilt from it; save keys it by
     * model object and stores its serializer. It is created at the start of each translation and
     * nulled at the end, so it is only valid while one runs.
     */
    private Hashtable            objectMap;
    /**
     * Save only. Every serializer that carries a reference is added once, and its position in this
     * list becomes the decimal string ID written into the document.
     */
    private Vector                 objectStore;


    /**
     * When true, load names each amplifier output channel after the listening area of the first
     * loudspeaker wired to that channel.
     */
    private boolean set_zone_name = false;

    /**
     * Tracing switch like the others below: each only prints details of the part of load or save
     * it is named after, and none changes the translated data.
     */
    private boolean debug = false;
    private boolean debugConnectionState = false;
    private boolean debug_amp = false;
    private boolean debug_amp_state = false;
    private boolean debug_gain = false;
    private boolean debug_model_lot_duplicates = false;
    private boolean debug_sats = false;
    private boolean debug_scheduled_event = false;
    private boolean debug_sense_mic = false;
    private boolean debug_deprecated_index = false;
    private boolean debug_links = false;
    private boolean debug_aux = false;
    protected boolean debug_deprecated_methods = false;

    /**
     * Walks the tree in a fixed order because later sections look up objects mapped by earlier
     * ones: facility info, controls, loudspeakers and their satellites, model lots, sources,
     * spaces, listening areas, the space, source and control mappings, then each system
     * configuration with its loudspeaker configurations and amplifiers. Auto layout is suppressed
     * throughout and the previous setting restored at the end; if a step throws, the flag stays
     * suppressed and the map stays filled.
     */
    protected void translateDocumentSerializer(DocumentSerializer documentSerializer,
                                               BusinessModel businessModel) {
        if ((documentSerializer == null) || (businessModel == null)) {
            throw new IllegalArgumentException("Null document or businessModel");
        }

        // Singleton factories. The product factory turns manufacturer and product code into keys
        // and product data, and the device factories build the model objects from that product
        // data.
        ProductFactory pf = ProductFactory.theInstance();

        ElectronicControlFactory cf = ElectronicControlFactory.theInstance();
        ElectronicSourceFactory sf = ElectronicSourceFactory.theInstance();
        LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
        AmplifierFactory af = AmplifierFactory.theInstance();

        // Fresh map for this load. Each section puts serializer to rebuilt object, and later
        // sections read it back with the serializer the unmarshaller linked in place of an ID
        // reference.
        objectMap = new Hashtable();
        // The caller's setting is remembered so it can be put back after the rebuild; suppression
        // keeps the model from laying out automatically while it is only half built.
        boolean oldSuppressAutoLayout = businessModel.getSuppressAutoLayout();
        businessModel.setSuppressAutoLayout(true);

        // Absent version attributes default to 2.0.0, the current format, so a document with no
        // version attributes at all is read as a current one.
        int majorVersion = 2; // default value
        if (documentSerializer.hasMajorVersion()) {
            majorVersion = documentSerializer.getMajorVersion();
        }
        int minorVersion = 0; // default value
        if (documentSerializer.hasMinorVersion()) {
            minorVersion = documentSerializer.getMinorVersion();
        }
        int patchVersion = 0; // default value
        if (documentSerializer.hasPatchVersion()) {
            patchVersion = documentSerializer.getPatchVersion();
        }
        // Stored in the field for getDocVersion and for the per-amplifier gain check near the end
        // of this method.
        docVersion = 
            new MultiFieldVersion(new int[] {majorVersion, minorVersion, patchVersion});

        // Refuses a document newer than this code handles, for example one stamped 2.1.0, with
        // IllegalArgumentException carrying a DocumentVersionTooNewException. Older documents are
        // accepted here without any lower bound.
        if (DEFAULT_VERSION.compareTo(docVersion) < 0) {
            // can't handle version that is too new!
            RuntimeException re = new IllegalArgumentException("Need Upgrade");
            re.initCause(new DocumentVersionTooNewException());
            throw re;
        }

        // Optional element naming the application that wrote the file; its absence is not an
        // error.
        ApplicationOriginSerializer appOriginSerializer = 
            documentSerializer.getApplicationOriginSerializer();
        if (appOriginSerializer == null) {
            docAppOriginVersionModel = null;
        } else {
            String aoAppName = appOriginSerializer.getAppName();
            String aoVersionName = appOriginSerializer.getVersionName();
            // Missing origin fields count as 0, so an origin carrying only a major version of 3
            // becomes version 3.0.0.0.
            int aoMajorVersion = 0; // default value
            int aoMinorVersion = 0; // default value
            int aoPatchVersion = 0; // default value
            int aoSubpatchVersion = 0; // default value
            if (appOriginSerializer.hasMajorVersion()) {
                aoMajorVersion = appOriginSerializer.getMajorVersion();
            }
            if (appOriginSerializer.hasMinorVersion()) {
                aoMinorVersion = appOriginSerializer.getMinorVersion();
            }
            if (appOriginSerializer.hasPatchVersion()) {
                aoPatchVersion = appOriginSerializer.getPatchVersion();
            }
            if (appOriginSerializer.hasSubpatchVersion()) {
                aoSubpatchVersion = appOriginSerializer.getSubpatchVersion();
            }
            MultiFieldVersion aoVersion = 
                new MultiFieldVersion(new int[] {aoMajorVersion,
                        aoMinorVersion,
                        aoPatchVersion,
                        aoSubpatchVersion});

            docAppOriginVersionModel = 
                new ApplicationVersionModel(aoAppName, aoVersionName, aoVersion);
        }

        // The shared sentinel that the unmarshaller links in wherever a connection was saved as
        // empty. The amplifier section compares each connection reference against it by identity
        // to tell an empty connection from a real one.
        NoReferenceSerializer noReferenceSerializer = 
            documentSerializer.getNoReferenceSerializer();
        // The facility info element and the three mapping elements are used below without null
        // checks, so a document must contain all of them for the load to get through.
        BusinessModelSerializer businessModelSerializer = 
            documentSerializer.getBusinessModelSerializer();
        FacilityInfoSerializer facilityInfoSerializer = 
            businessModelSerializer.getFacilityInfoSerializer();
        SpaceMappingSerializer spaceMappingSerializer = 
            businessModelSerializer.getSpaceMappingSerializer();
        AreaSourcesMappingSerializer areaSourcesMappingSerializer = 
            businessModelSerializer.getAreaSourcesMappingSerializer();
        AreaControlMappingSerializer areaControlMappingSerializer = 
            businessModelSerializer.getAreaControlMappingSerializer();

        // Every enumeration is taken here, but each section further down consumes only its own
        // one, in the order the sections run.
        Enumeration electronicControlSerializerEnum = 
            businessModelSerializer.enumerateElectronicControlSerializer();
        Enumeration electronicSourceSerializerEnum = 
            businessModelSerializer.enumerateElectronicSourceSerializer();
        Enumeration loudspeakerSerializerEnum = 
            businessModelSerializer.enumerateLoudspeakerSerializer();
        Enumeration loudspeakerModelLotSerializerEnum = 
            businessModelSerializer.enumerateLoudspeakerModelLotSerializer();
        Enumeration acousticSpaceSerializerEnum = 
            businessModelSerializer.enumerateAcousticSpaceSerializer();
        Enumeration nonAcousticSpaceSerializerEnum = 
            businessModelSerializer.enumerateNonAcousticSpaceSerializer();
        Enumeration listeningAreaSerializerEnum = 
            businessModelSerializer.enumerateListeningAreaSerializer();
        Enumeration systemConfigurationSerializerEnum = 
            businessModelSerializer.enumerateSystemConfigurationSerializer();
        Enumeration personalInfoSerializerEnum = 
            facilityInfoSerializer.enumeratePersonalInfoSerializer();
        Enumeration addressInfoSerializerEnum = 
            facilityInfoSerializer.enumerateAddressInfoSerializer();
        Enumeration dateInfoSerializerEnum = 
            facilityInfoSerializer.enumerateDateInfoSerializer();

        // facility information
        while (personalInfoSerializerEnum.hasMoreElements()) {
            PersonalInfoSerializer personalInfoSerializer = 
                (PersonalInfoSerializer)personalInfoSerializerEnum.nextElement();

            // Keys identify entries, so a key already present in the model is updated in place
            // instead of being added a second time.
            String key = personalInfoSerializer.getKey();
            PersonalInfo contact = businessModel.getContact(key);
            if (contact == null) {
                contact = businessModel.newContact(key);
            }
            contact.setLabel(personalInfoSerializer.getLabel());
            contact.setFirstName(personalInfoSerializer.getFirstName());
            contact.setLastName(personalInfoSerializer.getLastName());
            contact.setOfficePhone(personalInfoSerializer.getOfficePhone());
            contact.setOfficePhoneAreaCode(personalInfoSerializer.getOfficePhoneAreaCode());
            contact.setMobilePhone(personalInfoSerializer.getMobilePhone());
            contact.setMobilePhoneAreaCode(personalInfoSerializer.getMobilePhoneAreaCode());
            contact.setFax(personalInfoSerializer.getFax());
            contact.setFaxAreaCode(personalInfoSerializer.getFaxAreaCode());
            contact.setEmail(personalInfoSerializer.getEmail());
        }

        while (addressInfoSerializerEnum.hasMoreElements()) {
            AddressInfoSerializer addressInfoSerializer = 
                (AddressInfoSerializer)addressInfoSerializerEnum.nextElement();

            String key = addressInfoSerializer.getKey();
            AddressInfo address = businessModel.getAddress(key);
            if (address == null) {
                address = businessModel.newAddress(key);
            }
            address.setLabel(addressInfoSerializer.getLabel());
            address.setName(addressInfoSerializer.getName());
            // Street and directions are stored as lists of line elements and are joined back into
            // one newline-separated string.
            address.setStreet(
                    translateMultiLineTextSerializer(addressInfoSerializer.getAddressStreetSerializer()));
            address.setCity(addressInfoSerializer.getCity());
            address.setState(addressInfoSerializer.getState());
            address.setCountry(addressInfoSerializer.getCountry());
            address.setZipCode(addressInfoSerializer.getZipCode());
            address.setDirections(
                    translateMultiLineTextSerializer(addressInfoSerializer.getAddressDirectionsSerializer()));
        }

        while (dateInfoSerializerEnum.hasMoreElements()) {
            DateInfoSerializer dateInfoSerializer = 
                (DateInfoSerializer)dateInfoSerializerEnum.nextElement();

            String key = dateInfoSerializer.getKey();
            // Same key rule as for contacts: an existing date entry is reused.
            DateInfo date = businessModel.getDate(key);
            if (date == null) {
                date = businessModel.newDate(key);
            }
            date.setLabel(dateInfoSerializer.getLabel());
            // The stored instant becomes a GregorianCalendar in the default time zone and locale
            // before it is handed to the model.
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(dateInfoSerializer.getDate());
            date.setDate(calendar);
        }

        businessModel.setBusinessName(facilityInfoSerializer.getBusinessName());

        businessModel.setBusinessType(facilityInfoSerializer.getBusinessType());
        businessModel.setUnitSystem(facilityInfoSerializer.getUnitSystem());
        // The voltage unit is optional in the document; without it the model keeps whatever unit
        // it already has.
        if (facilityInfoSerializer.hasVoltageUnit()) {
            businessModel.setVoltageUnit(facilityInfoSerializer.getVoltageUnit());
        }
        // Only a present code is applied. Currency.getInstance throws IllegalArgumentException for
        // a code that is not an ISO 4217 currency, which aborts the load.
        String cc = facilityInfoSerializer.getPricingCurrency();
        if (cc != null)
            businessModel.setPricingCurrency(Currency.getInstance(cc));

        businessModel.setProjectDiscount(facilityInfoSerializer.getProjectDiscount());
        businessModel.setLaborRate(facilityInfoSerializer.getLaborRate());

        businessModel.setLeaseOptionEnabled(facilityInfoSerializer.getLeaseOptionEnabled());
        businessModel.setLeaseMonths(facilityInfoSerializer.getLeaseMonths());
        businessModel.setBudgetRange(facilityInfoSerializer.getBudgetRangeLow(),
                facilityInfoSerializer.getBudgetRangeHigh());
        businessModel.setNotes(translateMultiLineTextSerializer(facilityInfoSerializer.getNotesSerializer()));

        // Existing controls are dropped before the document's controls are added, so load replaces
        // the model's controls rather than merging with them.
        businessModel.clearElectronicControls();
        while (electronicControlSerializerEnum.hasMoreElements()) {
            ElectronicControlSerializer controlSerializer = 
                (ElectronicControlSerializer)electronicControlSerializerEnum.nextElement();
            String manufacturer = controlSerializer.getManufacturer();
            String productCode = controlSerializer.getProductCode();
            ElectronicControl control;
            // Current files carry both manufacturer and product code; a control lacking either
            // falls to the old type-based branch below.
            if ((manufacturer != null) && (productCode != null)) {

                // Known legacy codes are rewritten before lookup. Under the first manufacturer
                // name three short codes gain a leading zero, for instance a five-digit code
                // becoming six digits; under the generic control name the listed codes move to
                // that manufacturer with new codes. Each rewrite prints a warning with the old and
                // new pair.
                if (manufacturer.equals("Bose")) {
                    // XXX fix up the file if possible
                    if (productCode.equals("30101")) {
                        System.out.println("WARNING update your file. Converting: <"
                                                   + manufacturer + ", " + productCode + ">");
                        productCode = "030101";
                        System.out.println("  Conversion control: <" + manufacturer + ", "
                                                   + productCode + ">");
                    } else if (productCode.equals("17910")) {
                        System.out.println("WARNING update your file. Converting: <"
                                                   + manufacturer + ", " + productCode + ">");
                        productCode = "017910";
                        System.out.println("  Conversion control: <" + manufacturer + ", "
                                                   + productCode + ">");
                    } else if (productCode.equals("17905")) {
                        System.out.println("WARNING update your file. Converting: <"
                                                   + manufacturer + ", " + productCode + ">");
                        productCode = "017905";
                        System.out.println("  Conversion control: <" + manufacturer + ", "
                                                   + productCode + ">");
                    }
                } else if (manufacturer.equals("Generic Control")) {
                    if (productCode.equals("10002") || productCode.equals("10003")
                            || productCode.equals("10005") || productCode.equals("10006")) {
                        System.out.println("WARNING update your file. Converting: <"
                                                   + manufacturer + ", " + productCode + ">");
                        manufacturer = "Bose";
                        productCode = "029856";
                        System.out.println("  Conversion control: <" + manufacturer + ", "
                                                   + productCode + ">");
                    } else if (productCode.equals("10004")) {
                        System.out.println("WARNING update your file. Converting: <"
                                                   + manufacturer + ", " + productCode + ">");
                        manufacturer = "Bose";
                        productCode = "017905";
                        System.out.println("  Conversion control: <" + manufacturer + ", "
                                                   + productCode + ">");
                    } else if (productCode.equals("10011")) {
                        System.out.println("WARNING update your file. Converting: <"
                                                   + manufacturer + ", " + productCode + ">");
                        manufacturer = "Bose";
                        productCode = "029859";
                        System.out.println("  Conversion control: <" + manufacturer + ", "
                                                   + productCode + ">");
                    }
                }

                // Null when the pair is unknown to the product database, which is fatal; the
                // message names the pair as it stands after any rewrite above.
                ProductKey key = pf.getProductKey(manufacturer, productCode);
                if (key == null) {

                    // we did not fix the file in time
                    throw new IllegalArgumentException("No productKey in list with vendor = "
                                                               + manufacturer
                                                               + ", and skuNumber = "
                                                               + productCode);
                }
                // A key can exist without product data, which is reported separately.
                ProductInfo product = pf.getProduct(key);

                if (product == null) {
                    throw new IllegalArgumentException("No product in list with manufacturer = "
                                                               + manufacturer
                                                               + ", and productCode = "
                                                               + productCode);
                }
                // The factory chooses the control class from the product data.
                control = cf.createElectronicControl(product);
            } else {
                // Old format: only a type enum is stored. translateControlTypeSerializer turns it
                // into an int and throws for any unmapped value, and the factory builds a control
                // of that type.
                System.out.println("\n\n\n\n\nThis file uses old format. convert ASAP.\n\n\n\n\n");
                ElectronicControlSerializerTypeType controlTypeSerializer = 
                    controlSerializer.getType();
                int controlType = translateControlTypeSerializer(controlTypeSerializer);

                control = cf.createElectronicControl(controlType);
            }
            LocationSerializer locationSerializer = controlSerializer.getLocationSerializer();
            // The location element is required; its three coordinates become the control's
            // translation.
            control.setTranslation(locationSerializer.getX(), locationSerializer.getY(),
                    locationSerializer.getZ());

            try {
                // A validation failure is printed and loading goes on with the control as built.
                controlSerializer.validate();
            } catch (ValidationException ve) {
                ve.printStackTrace();
            }

            // Mapped before the sense-microphone test so that amplifier sense-mic connections can
            // still find this control later.
            objectMap.put(controlSerializer, control);

            // Sense microphones stay out of the model's control list; they are reached only
            // through the amplifier that owns them, and save writes them from there.
            if (!control.getIsSenseMicrophone()) {
                businessModel.addElectronicControl(control);
            }
        }

        // First pass builds and maps every loudspeaker. Satellite links come in a second pass
        // because a bass module may refer to a loudspeaker listed after it, whose object would not
        // yet exist.
        while (loudspeakerSerializerEnum.hasMoreElements()) {
            LoudspeakerSerializer loudspeakerSerializer = 
                (LoudspeakerSerializer)loudspeakerSerializerEnum.nextElement();
            // Rewrites the obsolete manufacturer name, so a loudspeaker saved under None is looked
            // up under Generic.
            String manufacturer = 
                toNonobsoleteLoudspeakerManufacturer(loudspeakerSerializer.getManufacturer());
            String productCode = loudspeakerSerializer.getProductCode();

            // Unlike controls, loudspeakers are looked up in one step by manufacturer and code,
            // and a missing product aborts the load.
            ProductInfo product = pf.getProduct(manufacturer, productCode);
            if (product == null) {
                throw new IllegalArgumentException("No Loudspeaker product in list with manufacturer = "
                                                           + manufacturer
                                                           + ", and productCode = "
                                                           + productCode);
            }

            // The static factory method builds the loudspeaker from the product data; tap, mount
            // and orientation are applied next.
            Loudspeaker loudspeaker = LoudspeakerFactory.createLoudspeaker(product);
            objectMap.put(loudspeakerSerializer, loudspeaker);

            double tap = loudspeakerSerializer.getTap();
            double tapScale = loudspeakerSerializer.getTapScale();
            LoudspeakerSerializerMountTypeType mountTypeSerializer = 
                loudspeakerSerializer.getMountType();
            // Unknown or missing enum values fall back to surface mount and wall location in these
            // translators, so this field never aborts a load.
            int mountType = translateMountTypeSerializer(mountTypeSerializer);
            LoudspeakerSerializerMountLocationType mountLocationSerializer = 
                loudspeakerSerializer.getMountLocation();
            int mountLocation = translateMountLocationSerializer(mountLocationSerializer);

            loudspeaker.setTap(tap);
            loudspeaker.setTapScale(tapScale);
            loudspeaker.setMountType(mountType);
            loudspeaker.setMountLocation(mountLocation);
            LocationSerializer locationSerializer = loudspeakerSerializer.getLocationSerializer();
            loudspeaker.setLocation(locationSerializer.getX(), locationSerializer.getY(),
                    locationSerializer.getZ());
            AimSerializer aimSerializer = loudspeakerSerializer.getAimSerializer();
            Vec3 front = new Vec3(aimSerializer.getX(), aimSerializer.getY(), aimSerializer.getZ());
            UpSerializer upSerializer = loudspeakerSerializer.getUpSerializer();
            Vec3 up = new Vec3(upSerializer.getX(), upSerializer.getY(), upSerializer.getZ());

            // Front and up vectors and the three angles are passed together so the loudspeaker can
            // set its whole orientation in one call.
            loudspeaker.setFrontUpYawPitchRoll(front, up, loudspeakerSerializer.getYaw(),
                    loudspeakerSerializer.getPitch(), loudspeakerSerializer.getRoll());
        }

        // A fresh enumeration is taken because the first pass used up the earlier one.
        loudspeakerSerializerEnum = businessModelSerializer.enumerateLoudspeakerSerializer();
        while (loudspeakerSerializerEnum.hasMoreElements()) {
            LoudspeakerSerializer loudspeakerSerializer = 
                (LoudspeakerSerializer)loudspeakerSerializerEnum.nextElement();
            Enumeration loudspeakerRefSerializerEnum = 
                loudspeakerSerializer.enumerateIdRefSerializer();
            // The module's own object was mapped in the first pass, so this lookup succeeds for
            // every listed loudspeaker.
            Loudspeaker bassModule = (Loudspeaker)objectMap.get(loudspeakerSerializer);

            int n = loudspeakerSerializer.getIdRefSerializerCount();
            if (debug_sats) {
                System.out.println("  loudspeaker = " + bassModule.getModelName() + " has " + n
                        + " downstream satellites");
            }
            while (loudspeakerRefSerializerEnum.hasMoreElements()) {
                IdRefSerializer loudspeakerRefSerializer = 
                    (IdRefSerializer)loudspeakerRefSerializerEnum.nextElement();
                LoudspeakerSerializer satelliteSerializer = 
                    (LoudspeakerSerializer)loudspeakerRefSerializer.getIdRef();
                Loudspeaker satellite = (Loudspeaker)objectMap.get(satelliteSerializer);

                // Links are made in both directions. The satellite's upstream list is cleared
                // first, so a satellite named by two modules ends up upstream-linked only to the
                // last module that names it, though both modules list it downstream.
                bassModule.addDownstreamDevice(satellite);
                satellite.clearUpstreamDevices();
                satellite.addUpstreamDevice(bassModule);
            }
        }

        if (debug_model_lot_duplicates)
            System.out.println("\n\nStart to Read Lots from List\n\n");

        // Lots are rebuilt as lists of already mapped loudspeakers, which is why this section
        // follows both loudspeaker passes.
        while (loudspeakerModelLotSerializerEnum.hasMoreElements()) {
            LoudspeakerModelLotSerializer loudspeakerModelLotSerializer = 
                (LoudspeakerModelLotSerializer)loudspeakerModelLotSerializerEnum.nextElement();
            // The business model creates the lot; mapping it lets configuration and amplifier
            // channel entries find it later by serializer.
            LoudspeakerModelLot loudspeakerModelLot = businessModel.newLoudspeakerModelLot();
            objectMap.put(loudspeakerModelLotSerializer, loudspeakerModelLot);

            if (debug_model_lot_duplicates) {
                System.out.println("\nRead ..Put Serializer, Lot in Map" + "\n  serializer: "
                                           + loudspeakerModelLotSerializer + "\n lot: "
                                           + loudspeakerModelLot);
            }

            Enumeration loudspeakerRefSerializerEnum = 
                loudspeakerModelLotSerializer.enumerateIdRefSerializer();
            while (loudspeakerRefSerializerEnum.hasMoreElements()) {
                IdRefSerializer loudspeakerRefSerializer = 
                    (IdRefSerializer)loudspeakerRefSerializerEnum.nextElement();
                LoudspeakerSerializer loudspeakerSerializer = 
                    (LoudspeakerSerializer)loudspeakerRefSerializer.getIdRef();
                Loudspeaker loudspeaker = (Loudspeaker)objectMap.get(loudspeakerSerializer);

                loudspeakerModelLot.addLoudspeaker(loudspeaker);
            }
        }

        // Replaces the model's sources with the document's, as for controls.
        businessModel.clearElectronicSources();
        while (electronicSourceSerializerEnum.hasMoreElements()) {
            ElectronicSourceSerializer sourceSerializer = 
                (ElectronicSourceSerializer)electronicSourceSerializerEnum.nextElement();
            String manufacturer = sourceSerializer.getManufacturer();
            String productCode = sourceSerializer.getProductCode();
            ElectronicSource source;
            if ((manufacturer != null) && (productCode != null)) {
                // Looked up in two steps, key then product, and only a missing product is reported
                // with manufacturer and code.
                ProductKey key = pf.getProductKey(manufacturer, productCode);
                ProductInfo product = pf.getProduct(key);

                if (product == null) {
                    throw new IllegalArgumentException("No Source product in list with manufacturer = "
                                                               + manufacturer
                                                               + ", and productCode = "
                                                               + productCode);
                }
                source = sf.createElectronicSource(product);
            } else {
                // Old format: the type enum is turned into an int by
                // translateSourceTypeSerializer, which yields the no-source type for anything it
                // does not match.
                System.out.println("\n\n\n\n\nThis file uses old format. convert ASAP.\n\n\n\n\n");
                ElectronicSourceSerializerTypeType sourceTypeSerializer = sourceSerializer.getType();
                int sourceType = translateSourceTypeSerializer(sourceTypeSerializer);
                source = sf.createElectronicSource(sourceType);
            }
            // Mapped before the area-source mappings and amplifier inputs refer to it.
            objectMap.put(sourceSerializer, source);

            businessModel.addElectronicSource(source);
        }

        // Each space is created, added and mapped before its properties are set, so later sections
        // can find it even if a property setter depends on membership.
        businessModel.clearAcousticSpaces();
        while (acousticSpaceSerializerEnum.hasMoreElements()) {
            AcousticSpaceSerializer spaceSerializer = 
                (AcousticSpaceSerializer)acousticSpaceSerializerEnum.nextElement();
            AcousticSpace space = businessModel.createAcousticSpace();
            businessModel.addAcousticSpace(space);
            objectMap.put(spaceSerializer, space);

            space.setName(spaceSerializer.getName());
            space.setAmbientNoise(spaceSerializer.getAmbientNoise());
            space.setBassHostile(spaceSerializer.getBassHostile());
            space.setEnvironmentalExposure(spaceSerializer.getEnvironmental());

            AcousticSpaceSerializerMaterialType materialSerializer = 
                spaceSerializer.getMaterial();
            // Each enum is compared by identity with the generated constants. An absent or
            // unmatched value keeps the initial default, here average material; the same pattern
            // follows for elegance, size, color and ceiling material.
            int materialGrade = ModelConstants.AVERAGE_MATERIAL_GRADE;
            if (materialSerializer == AcousticSpaceSerializerMaterialType.REFLECTIVE) {
                materialGrade = ModelConstants.REFLECTIVE_MATERIAL_GRADE;
            } else if (materialSerializer == AcousticSpaceSerializerMaterialType.AVERAGE) {
                materialGrade = ModelConstants.AVERAGE_MATERIAL_GRADE;
            } else if (materialSerializer == AcousticSpaceSerializerMaterialType.ABSORPTIVE) {
                materialGrade = ModelConstants.ABSORPTIVE_MATERIAL_GRADE;
            }
            space.setMaterialGrade(materialGrade);

            space.setPlenumVolume(spaceSerializer.getPlenumVolume());
            space.setT60(spaceSerializer.getT60());

            AcousticSpaceSerializerMountTypeType mountTypeSerializer = 
                spaceSerializer.getMountType();
            int mountTypePreference = translateMountTypeSerializer(mountTypeSerializer);
            space.setMountTypePreference(mountTypePreference);

            AcousticSpaceSerializerMountLocationType mountLocationSerializer = 
                spaceSerializer.getMountLocation();
            int mountLocationPreference = translateMountLocationSerializer(mountLocationSerializer);
            space.setMountLocationPreference(mountLocationPreference);

            AcousticSpaceSerializerEleganceType eleganceSerializer = 
                spaceSerializer.getElegance();
            // Elegance defaults to sleek when absent or unmatched.
            int eleganceGrade = RequirementConstants.SLEEK_ELEGANCE_GRADE;
            if (eleganceSerializer == AcousticSpaceSerializerEleganceType.SLEEK) {
                eleganceGrade = RequirementConstants.SLEEK_ELEGANCE_GRADE;
            } else if (eleganceSerializer == AcousticSpaceSerializerEleganceType.ELEGANT) {
                eleganceGrade = RequirementConstants.ELEGANT_ELEGANCE_GRADE;
            } else if (eleganceSerializer == AcousticSpaceSerializerEleganceType.PRACTICAL) {
                eleganceGrade = RequirementConstants.PRACTICAL_ELEGANCE_GRADE;
            }
            space.setEleganceGrade(eleganceGrade);

            AcousticSpaceSerializerSizeType sizeSerializer = spaceSerializer.getSize();
            // Size defaults to small when absent or unmatched.
            int sizeGrade = RequirementConstants.SMALL_SIZE_GRADE;
            if (sizeSerializer == AcousticSpaceSerializerSizeType.INVISIBLE) {
                sizeGrade = RequirementConstants.INVISIBLE_SIZE_GRADE;
            } else if (sizeSerializer == AcousticSpaceSerializerSizeType.SMALL) {
                sizeGrade = RequirementConstants.SMALL_SIZE_GRADE;
            } else if (sizeSerializer == AcousticSpaceSerializerSizeType.LARGE) {
                sizeGrade = RequirementConstants.LARGE_SIZE_GRADE;
            }
            space.setSizeGrade(sizeGrade);

            AcousticSpaceSerializerColorType colorSerializer = spaceSerializer.getColor();
            // Colors are plain integers 0 to 4 in the order black, white, green, gray, custom,
            // matching the switch in translateBusinessModel; absent or unmatched values give 1,
            // white.
            int colorRequirement = 1;
            if (colorSerializer == AcousticSpaceSerializerColorType.BLACK) {
                colorRequirement = 0;
            } else if (colorSerializer == AcousticSpaceSerializerColorType.WHITE) {
                colorRequirement = 1;
            } else if (colorSerializer == AcousticSpaceSerializerColorType.GREEN) {
                colorRequirement = 2;
            } else if (colorSerializer == AcousticSpaceSerializerColorType.GRAY) {
                colorRequirement = 3;
            } else if (colorSerializer == AcousticSpaceSerializerColorType.CUSTOM) {
                colorRequirement = 4;
            }
            space.setColorRequirement(colorRequirement);

            space.setMountHeight(spaceSerializer.getMountHeight());

            AreaSerializer floorPlanSerializer = spaceSerializer.getAreaSerializer();
            // Floor plans are stored as path segments and rebuilt as a GeneralPath by
            // translateAreaSerializer.
            GeneralPath shape = translateAreaSerializer(floorPlanSerializer);
            space.setFloorPlanShape(shape);

            space.setCeilingHeight(spaceSerializer.getCeilingHeight());

            AcousticSpaceSerializerCeilingMaterialType ceilingMaterialSerializer = 
                spaceSerializer.getCeilingMaterial();
            // Unmatched or missing ceiling material falls back to tile.
            int ceilingMaterialIndex = translateCeilingMaterialSerializer(ceilingMaterialSerializer);
            space.setCeilingMaterial(ceilingMaterialIndex);
        }

        // Replaces the model's non-acoustic spaces, which carry only name, outline, height and the
        // devices placed in them.
        businessModel.clearNonAcousticSpaces();
        while (nonAcousticSpaceSerializerEnum.hasMoreElements()) {
            NonAcousticSpaceSerializer spaceSerializer = 
                (NonAcousticSpaceSerializer)nonAcousticSpaceSerializerEnum.nextElement();
            NonAcousticSpace space = businessModel.createNonAcousticSpace();
            businessModel.addNonAcousticSpace(space);
            objectMap.put(spaceSerializer, space);

            space.setName(spaceSerializer.getName());
            AreaSerializer floorPlanSerializer = spaceSerializer.getAreaSerializer();
            GeneralPath shape = translateAreaSerializer(floorPlanSerializer);
            space.setFloorPlanShape(shape);
            space.setCeilingHeight(spaceSerializer.getCeilingHeight());

            ElectronicDevicesSerializer devicesSerializer = 
                spaceSerializer.getElectronicDevicesSerializer();
            // Device references resolve through the map, so only devices mapped by this point are
            // found: controls, loudspeakers and sources.
            Enumeration spaceDevicesSerializerEnum = devicesSerializer.enumerateIdRefSerializer();
            while (spaceDevicesSerializerEnum.hasMoreElements()) {
                IdRefSerializer deviceRefSerializer = 
                    (IdRefSerializer)spaceDevicesSerializerEnum.nextElement();
                ElectronicDeviceSerializer deviceSerializer = 
                    (ElectronicDeviceSerializer)deviceRefSerializer.getIdRef();
                ElectronicDevice device = (ElectronicDevice)objectMap.get(deviceSerializer);

                space.addElectronicDevice(device);
            }
        }

        // Listening areas are rebuilt with their target requirements; their links to spaces,
        // sources and controls follow in later sections.
        businessModel.clearListeningAreas();
        while (listeningAreaSerializerEnum.hasMoreElements()) {
            ListeningAreaSerializer areaSerializer = 
                (ListeningAreaSerializer)listeningAreaSerializerEnum.nextElement();
            // The model decides the concrete class. Only a ContinuousListeningArea receives
            // sampling density and regions further down.
            ListeningArea area = businessModel.createListeningArea();
            ContinuousListeningArea continuousArea = null;
            if (area instanceof ContinuousListeningArea)
                continuousArea = (ContinuousListeningArea)area;
            businessModel.addListeningArea(area);
            objectMap.put(areaSerializer, area);

            area.setListeningAreaName(areaSerializer.getName());
            ListeningAreaSerializerTypeType areaTypeSerializer = areaSerializer.getType();
            // Defaults when an enum is absent or unmatched: horizontal plane type here, then
            // foreground loudness, full-range response and premium coverage.
            int areaType = ModelConstants.HORIZONTAL_PLANE_TYPE;
            if (areaTypeSerializer == ListeningAreaSerializerTypeType.HORIZONTAL_PLANE) {
                areaType = ModelConstants.HORIZONTAL_PLANE_TYPE;
            } else if (areaTypeSerializer == ListeningAreaSerializerTypeType.RELATIVE_TO_FLOOR) {
                areaType = ModelConstants.RELATIVE_TO_FLOOR_TYPE;
            } else if (areaTypeSerializer == ListeningAreaSerializerTypeType.GENERAL_SURFACE) {
                areaType = ModelConstants.GENERAL_SURFACE_TYPE;
            }
            area.setListeningAreaType(areaType);

            ListeningAreaSerializerLoudnessSettingType loudnessSettingSerializer = 
                areaSerializer.getLoudnessSetting();
            int loudnessSetting = RequirementConstants.FOREGROUND_LOUDNESS_SETTING;
            if (loudnessSettingSerializer == ListeningAreaSerializerLoudnessSettingType.BACKGROUND) {
                loudnessSetting = RequirementConstants.BACKGROUND_LOUDNESS_SETTING;
            } else if (loudnessSettingSerializer == ListeningAreaSerializerLoudnessSettingType.FOREGROUND) {
                loudnessSetting = RequirementConstants.FOREGROUND_LOUDNESS_SETTING;
            } else if (loudnessSettingSerializer == ListeningAreaSerializerLoudnessSettingType.FOREGROUND_PLUS) {
                loudnessSetting = RequirementConstants.FOREGROUND_PLUS_LOUDNESS_SETTING;
            }
            area.setLoudnessSetting(loudnessSetting);

            ListeningAreaSerializerResponseSettingType responseSettingSerializer = 
                areaSerializer.getResponseSetting();
            int responseSetting = RequirementConstants.FULL_RANGE_RESPONSE_SETTING;
            if (responseSettingSerializer == ListeningAreaSerializerResponseSettingType.EXTENDED_RANGE) {
                responseSetting = RequirementConstants.EXTENDED_RANGE_RESPONSE_SETTING;
            } else if (responseSettingSerializer == ListeningAreaSerializerResponseSettingType.FULL_RANGE) {
                responseSetting = RequirementConstants.FULL_RANGE_RESPONSE_SETTING;
            } else if (responseSettingSerializer == ListeningAreaSerializerResponseSettingType.SPEECH_RANGE) {
                responseSetting = RequirementConstants.SPEECH_RANGE_RESPONSE_SETTING;
            }
            area.setResponseSetting(responseSetting);

            ListeningAreaSerializerCoverageSettingType coverageSettingSerializer = 
                areaSerializer.getCoverageSetting();
            int coverageSetting = RequirementConstants.PREMIUM_COVERAGE_SETTING;
            if (coverageSettingSerializer == ListeningAreaSerializerCoverageSettingType.PREMIUM) {
                coverageSetting = RequirementConstants.PREMIUM_COVERAGE_SETTING;
            } else if (coverageSettingSerializer == ListeningAreaSerializerCoverageSettingType.STANDARD) {
                coverageSetting = RequirementConstants.STANDARD_COVERAGE_SETTING;
            } else if (coverageSettingSerializer == ListeningAreaSerializerCoverageSettingType.MINIMUM) {
                coverageSetting = RequirementConstants.MINIMUM_COVERAGE_SETTING;
            }
            area.setCoverageSetting(coverageSetting);

            // Targets are written into the area's own measures object rather than a new one, so
            // the area keeps the same instance.
            AcousticMeasures acousticMeasures = area.getTargetAcousticMeasures();
            acousticMeasures.setFloor(areaSerializer.getFloor());
            acousticMeasures.setCeiling(areaSerializer.getCeiling());
            acousticMeasures.setSPL(areaSerializer.getSPL());
            acousticMeasures.setMidVariance(areaSerializer.getMidVariance());
            acousticMeasures.setBassVariance(areaSerializer.getBassVariance());

            // The budget range is applied only when both ends are present; otherwise the area
            // keeps its default range.
            if (areaSerializer.hasBudgetRangeLow() && areaSerializer.hasBudgetRangeHigh()) {
                area.setBudgetRange(areaSerializer.getBudgetRangeLow(),
                        areaSerializer.getBudgetRangeHigh());
            }
            // The notes element is required, since translateMultiLineTextSerializer throws
            // IllegalArgumentException when given null.
            area.setNotes(translateMultiLineTextSerializer(areaSerializer.getNotesSerializer()));

            SystemFeaturesSerializer systemFeaturesSerializer = 
                areaSerializer.getSystemFeaturesSerializer();

            // Feature flags are stored by position: 0 to 13 and 15 as listed, each paired with one
            // named attribute. Position 14 is neither read here nor written on save, and
            // translateBusinessModel uses the same numbers.
            area.setFeature(0, systemFeaturesSerializer.getAutoSystemPower());
            area.setFeature(1, systemFeaturesSerializer.getSourceSwitchFade());
            area.setFeature(2, systemFeaturesSerializer.getDayProgramming());
            area.setFeature(3, systemFeaturesSerializer.getAutoVolume());
            area.setFeature(4, systemFeaturesSerializer.getAutoSourcePriority());
            area.setFeature(5, systemFeaturesSerializer.getDynamicEQ());
            area.setFeature(6, systemFeaturesSerializer.getAutoLevel());
            area.setFeature(7, systemFeaturesSerializer.getOptiVoicePaging());
            area.setFeature(8, systemFeaturesSerializer.getRemotePower());
            area.setFeature(9, systemFeaturesSerializer.getNetworkedControl());
            area.setFeature(10, systemFeaturesSerializer.getActiveEQ());
            area.setFeature(11, systemFeaturesSerializer.getOptiSource());
            area.setFeature(12, systemFeaturesSerializer.getRemoteVolume());
            area.setFeature(13, systemFeaturesSerializer.getMusicOnHold());
            area.setFeature(15, systemFeaturesSerializer.getMultiZonePaging());

            if (continuousArea != null) {
                // Regions are cleared before the document's regions are added, so they replace any
                // the model created.
                continuousArea.clearRegions();
                continuousArea.setSamplingDensity(areaSerializer.getSamplingDensity());
                Enumeration regionSerializerEnum = areaSerializer.enumerateAreaSerializer();
                while (regionSerializerEnum.hasMoreElements()) {
                    AreaSerializer regionSerializer = (AreaSerializer)regionSerializerEnum.nextElement();
                    // Each region's path is wrapped in a java.awt.geom.Area before it is added to
                    // the continuous area.
                    Area region = new Area(translateAreaSerializer(regionSerializer));
                    continuousArea.addRegion(region);
                }
            }
        }

        // Associates each listening area with its acoustic space; the final false argument is
        // passed to the model as it stands.
        Enumeration spaceAreasSerializerEnum = spaceMappingSerializer.enumerateSpaceAreasSerializer();
        while (spaceAreasSerializerEnum.hasMoreElements()) {
            SpaceAreasSerializer spaceAreasSerializer = 
                (SpaceAreasSerializer)spaceAreasSerializerEnum.nextElement();
            AcousticSpaceSerializer spaceSerializer = 
                (AcousticSpaceSerializer)spaceAreasSerializer.getSpace();
            AcousticSpace space = (AcousticSpace)objectMap.get(spaceSerializer);

            Enumeration areaSerializerEnum = spaceAreasSerializer.enumerateIdRefSerializer();
            while (areaSerializerEnum.hasMoreElements()) {
                IdRefSerializer areaRefSerializer = 
                    (IdRefSerializer)areaSerializerEnum.nextElement();
                ListeningAreaSerializer areaSerializer = 
                    (ListeningAreaSerializer)areaRefSerializer.getIdRef();
                ListeningArea area = (ListeningArea)objectMap.get(areaSerializer);

                businessModel.associateListeningAreaWithAcousticSpace(area, space, false);

                // The listening height is stored per area but applied to the space, so with
                // several areas the last one's value remains. Save writes the space's single
                // height into each of its areas, so a saved file gives every area the same value.
                space.setListeningHeight(areaSerializer.getListeningHeight());
            }
        }

        // Links each listening area to the sources selectable in it; area and sources were mapped
        // in earlier sections.
        Enumeration areaSourcesSerializerEnum = 
            areaSourcesMappingSerializer.enumerateAreaSourcesSerializer();
        while (areaSourcesSerializerEnum.hasMoreElements()) {
            AreaSourcesSerializer areaSourcesSerializer = 
                (AreaSourcesSerializer)areaSourcesSerializerEnum.nextElement();
            ListeningAreaSerializer areaSerializer = 
                (ListeningAreaSerializer)areaSourcesSerializer.getArea();
            ListeningArea area = (ListeningArea)objectMap.get(areaSerializer);

            Enumeration sourcesSerializer = areaSourcesSerializer.enumerateIdRefSerializer();
            while (sourcesSerializer.hasMoreElements()) {
                IdRefSerializer sourceRefSerializer = 
                    (IdRefSerializer)sourcesSerializer.nextElement();
                ElectronicSourceSerializer sourceSerializer = 
                    (ElectronicSourceSerializer)sourceRefSerializer.getIdRef();
                ElectronicSource source = (ElectronicSource)objectMap.get(sourceSerializer);

                businessModel.addElectronicSource(source, area);
            }
        }

        // Each entry pairs one area with one control; a control serializer that is not in the map
        // gives null to setElectronicControl.
        Enumeration areaControlSerializerEnum = 
            areaControlMappingSerializer.enumerateAreaControlSerializer();
        while (areaControlSerializerEnum.hasMoreElements()) {
            AreaControlSerializer areaControlSerializer = 
                (AreaControlSerializer)areaControlSerializerEnum.nextElement();
            ListeningAreaSerializer areaSerializer = 
                (ListeningAreaSerializer)areaControlSerializer.getArea();
            ElectronicControlSerializer controlSerializer = 
                (ElectronicControlSerializer)areaControlSerializer.getControl();
            ElectronicControl control = (ElectronicControl)objectMap.get(controlSerializer);

            ListeningArea area = (ListeningArea)objectMap.get(areaSerializer);
            businessModel.setElectronicControl(control, area, false);

            if (debug_amp) {
                System.out.println("add control to area: " + control.getModelName()
                        + ", id " + control.getSystemDeviceID());
            }
        }

        // Each system configuration becomes a new DefaultSystemConfiguration and is handed to
        // setSystemConfiguration at the end of its iteration, in document order. Save writes
        // exactly one.
        while (systemConfigurationSerializerEnum.hasMoreElements()) {
            SystemConfigurationSerializer systemConfigurationSerializer = 
                (SystemConfigurationSerializer)systemConfigurationSerializerEnum.nextElement();
            SystemConfiguration systemConfiguration = new DefaultSystemConfiguration();
            SystemRequirementPenalties sysPenalties = 
                systemConfiguration.getSystemRequirementPenalties();

            // The system price is optional in the document; the four penalties are always read.
            if (systemConfigurationSerializer.hasSystemPrice()) {
                systemConfiguration.setSystemPrice(systemConfigurationSerializer.getSystemPrice());
            }
            sysPenalties.setPricePenalty(systemConfigurationSerializer.getPricePenalty());
            sysPenalties.setAcousticPenalty(systemConfigurationSerializer.getAcousticPenalty());
            sysPenalties.setAppearancePenalty(systemConfigurationSerializer.getAppearancePenalty());
            sysPenalties.setEaseOfUsePenalty(systemConfigurationSerializer.getEaseOfUsePenalty());

            AccessoryModel accessoryModel = systemConfiguration.getAccessoryModel();

            AccessoryListSerializer accessorySerializerList[] = 
                systemConfigurationSerializer.getAccessoryListSerializer();

            // Accessory lists are keyed by device product. A device unknown to the database skips
            // its whole list, and an unknown accessory skips just that lot, both silently.
            for (int item = 0; item < accessorySerializerList.length; item++) {
                AccessoryListSerializer listSerializer = 
                    accessorySerializerList[item];
                ProductKeySerializer keySerializer = listSerializer.getProductKeySerializer();
                String manufacturer = keySerializer.getManufacturer();
                String productCode = keySerializer.getProductCode();
                ProductKey prodKey = pf.getProductKey(manufacturer, productCode);
                if (prodKey != null) {
                    ProductLotSerializer lotSerializerList[] = 
                        listSerializer.getProductLotSerializer();
                    for (int lotIndex = 0; lotIndex < lotSerializerList.length; lotIndex++) {
                        ProductLotSerializer lotSerializer = lotSerializerList[lotIndex];
                        int quantity = lotSerializer.getQuantity();
                        // The key serializer variable is reused for the accessory's own key.
                        keySerializer = lotSerializer.getProductKeySerializer();
                        manufacturer = keySerializer.getManufacturer();
                        productCode = keySerializer.getProductCode();
                        ProductKey accKey = pf.getProductKey(manufacturer, productCode);
                        if (accKey != null) {
                            accessoryModel.setAccessoryQuantity(prodKey, accKey, quantity);
                        }
                    }
                }
            }

            // Area-to-loudspeaker assignments for the whole system; each area is added to the
            // configuration before its loudspeakers are attached.
            LoudspeakerMappingSerializer loudspeakerMappingSerializer = 
                systemConfigurationSerializer.getLoudspeakerMappingSerializer();
            Enumeration areaLoudspeakersSerializerEnum = 
                loudspeakerMappingSerializer.enumerateAreaLoudspeakersSerializer();
            while (areaLoudspeakersSerializerEnum.hasMoreElements()) {
                AreaLoudspeakersSerializer areaLoudspeakersSerializer = 
                    (AreaLoudspeakersSerializer)areaLoudspeakersSerializerEnum.nextElement();
                ListeningAreaSerializer areaSerializer = 
                    (ListeningAreaSerializer)areaLoudspeakersSerializer.getListeningArea();
                ListeningArea area = (ListeningArea)objectMap.get(areaSerializer);
                systemConfiguration.addArea(area);

                Enumeration speakersSerializer = 
                    areaLoudspeakersSerializer.enumerateIdRefSerializer();
                int loudspeakerIndex = 0;
                while (speakersSerializer.hasMoreElements()) {
                    IdRefSerializer loudspeakerRefSerializer = 
                        (IdRefSerializer)speakersSerializer.nextElement();
                    LoudspeakerSerializer loudspeakerSerializer = 
                        (LoudspeakerSerializer)loudspeakerRefSerializer.getIdRef();

                    if (loudspeakerRefSerializer == null) {
                        System.out.println("WARNING:: null loudspeakerRefSerializer");
                    }

                    // A reference that does not resolve prints a warning and the null loudspeaker
                    // is still passed to addLoudspeakerToArea.
                    Loudspeaker loudspeaker = (Loudspeaker)objectMap.get(loudspeakerSerializer);

                    if (loudspeaker == null) {
                        System.out.println("WARNING:: null loudspeaker");
                    }

                    systemConfiguration.addLoudspeakerToArea(loudspeaker, area);
                }
            }

            LoudspeakerConfigurationMappingSerializer loudspeakerConfigurationMappingSerializer = 
                systemConfigurationSerializer.getLoudspeakerConfigurationMappingSerializer();
            Enumeration configurationSpaceSerializerEnum = 
                loudspeakerConfigurationMappingSerializer.enumerateConfigurationSpaceSerializer();
            // Temporary table from each loudspeaker configuration serializer to its acoustic space
            // serializer. It is built first because configurations and their space mapping are
            // listed in separate elements.
            Hashtable configurationSpaceSerializerTable = new Hashtable();
            while (configurationSpaceSerializerEnum.hasMoreElements()) {
                ConfigurationSpaceSerializer configurationSpaceSerializer = 
                    (ConfigurationSpaceSerializer)configurationSpaceSerializerEnum.nextElement();
                configurationSpaceSerializerTable.put(configurationSpaceSerializer.getLoudspeakerConfiguration(), 
                                                      configurationSpaceSerializer.getAcousticSpace());
            }

            Enumeration loudspeakerConfigurationSerializerEnum = 
                systemConfigurationSerializer.enumerateLoudspeakerConfigurationSerializer();
            while (loudspeakerConfigurationSerializerEnum.hasMoreElements()) {
                LoudspeakerConfigurationSerializer loudspeakerConfigurationSerializer = 
                    (LoudspeakerConfigurationSerializer)loudspeakerConfigurationSerializerEnum.nextElement();
                AcousticSpaceSerializer acousticSpaceSerializer = 
                    (AcousticSpaceSerializer)configurationSpaceSerializerTable.get(loudspeakerConfigurationSerializer);
                // Two hops: configuration serializer to space serializer through the table, then
                // space serializer to the rebuilt space through objectMap.
                AcousticSpace acousticSpace = 
                    (AcousticSpace)objectMap.get(acousticSpaceSerializer);

                // The system configuration creates the configuration for this space, and its
                // penalties are then overwritten with the stored ones.
                LoudspeakerConfiguration loudspeakerConfiguration = 
                    systemConfiguration.newSpaceConfig(acousticSpace);

                sysPenalties = loudspeakerConfiguration.getSystemRequirementPenalties();
                sysPenalties.setPricePenalty(loudspeakerConfigurationSerializer.getPricePenalty());
                sysPenalties.setAcousticPenalty(loudspeakerConfigurationSerializer.getAcousticPenalty());
                sysPenalties.setAppearancePenalty(loudspeakerConfigurationSerializer.getAppearancePenalty());
                sysPenalties.setEaseOfUsePenalty(loudspeakerConfigurationSerializer.getEaseOfUsePenalty());

                LoudspeakerSystem system = null;

                // Two schemes name the loudspeaker system: an older integer index into a fixed
                // list of 23 names, or vendor and model keys for the mid-high, filler and bass
                // parts.
                if (loudspeakerConfigurationSerializer.hasLoudspeakerSystemIndex()) {
                    int sysIndex = loudspeakerConfigurationSerializer.getLoudspeakerSystemIndex();
                    if (debug_deprecated_index) {
                        System.out.println("    reading LoudspeakerSystem index [" + sysIndex
                                + "]");
                    }

                    // Indexes outside 0 to 22 leave the configuration's system as created: -1 does
                    // so silently, while any other value prints a message first.
                    if ((sysIndex < 0) || (sysIndex >= 23)) {
                        if (sysIndex != -1) {
                            System.out.println(("Unknown LoudspeakerSystem: [" + sysIndex + "]"));
                        }
                    } else {
                        // A valid index whose name is missing from the database is not fatal; the
                        // message names the system and null is set as the configuration's system.
                        system = getLoudspeakerSystemFromDeprecatedIndex(sysIndex);
                        if (system == null) { // not fatal

                            String sysName = 
                                LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
                            System.out.println(("LoudspeakerSystem <" + sysName + "> Not In Database"));
                        }
                        loudspeakerConfiguration.setLoudspeakerSystem(system);
                    }
                } else {
                    // the code above handles the deprecated index scheme, the code below
                    // supports the keyed scheme for loudspeaker systems
                    ModelKey midKey = null;
                    ModelKey fillKey = null;
                    ModelKey bassKey = null;

                    LoudspeakerSystemSerializer loudspeakerSystemSerializer = 
                        loudspeakerConfigurationSerializer.getLoudspeakerSystemSerializer();

                    if (loudspeakerSystemSerializer != null) {

                        String vendor = loudspeakerSystemSerializer.getMidHighVendor();
                        String modelID = loudspeakerSystemSerializer.getMidHighModelID();

                        // A part counts as absent when either string is null or is the text null,
                        // and its key then stays null.
                        if ((vendor != null) && (modelID != null) && !vendor.equals("null")
                                && !modelID.equals("null")) {

                            midKey = pf.getModelKey(vendor, modelID);
                        }

                        vendor = loudspeakerSystemSerializer.getFillerVendor();
                        modelID = loudspeakerSystemSerializer.getFillerModelID();

                        if ((vendor != null) && (modelID != null) && !vendor.equals("null")
                                && !modelID.equals("null")) {

                            fillKey = pf.getModelKey(vendor, modelID);
                        }

                        vendor = loudspeakerSystemSerializer.getBassVendor();
                        modelID = loudspeakerSystemSerializer.getBassModelID();

                        if ((vendor != null) && (modelID != null) && !vendor.equals("null")
                                && !modelID.equals("null")) {
                            bassKey = pf.getModelKey(vendor, modelID);
                        }

                        // The factory combines the three keys, any of which may be null, into one
                        // system; nothing is set when the system element itself is missing.
                        system = lf.getLoudspeakerSystem(midKey, fillKey, bassKey);
                        loudspeakerConfiguration.setLoudspeakerSystem(system);

                    }

                } // end new scheme code

                // Mapped like other rebuilt objects, though the sections below look up lots and
                // areas rather than the configuration itself.
                objectMap.put(loudspeakerConfigurationSerializer, loudspeakerConfiguration);

                LoudspeakerModelLotMappingSerializer loudspeakerModelLotMappingSerializer = 
                    loudspeakerConfigurationSerializer.getLoudspeakerModelLotMappingSerializer();

                // Each entry binds a model lot to an area, and every loudspeaker in that lot is
                // also added to the area within this configuration.
                Enumeration lotAreaSerializerEnum = 
                    loudspeakerModelLotMappingSerializer.enumerateModelLotAreaSerializer();
                while (lotAreaSerializerEnum.hasMoreElements()) {
                    ModelLotAreaSerializer modelLotAreaSerializer = 
                        (ModelLotAreaSerializer)lotAreaSerializerEnum.nextElement();
                    LoudspeakerModelLotSerializer loudspeakerModelLotSerializer = 
                        (LoudspeakerModelLotSerializer)modelLotAreaSerializer.getLoudspeakerModelLot();
                    LoudspeakerModelLot loudspeakerModelLot = 
                        (LoudspeakerModelLot)objectMap.get(loudspeakerModelLotSerializer);

                    if (debug_model_lot_duplicates) {
                        System.out.println("\nRead ..Retreive Lot from Map" + "\n  serializer: "
                                                   + loudspeakerModelLotSerializer + "\n lot: "
                                                   + loudspeakerModelLot);
                    }

                    ListeningAreaSerializer listeningAreaSerializer = 
                        (ListeningAreaSerializer)modelLotAreaSerializer.getListeningArea();
                    ListeningArea area = 
                        (ListeningArea)objectMap.get(listeningAreaSerializer);

                    loudspeakerConfiguration.addAreaLot(loudspeakerModelLot, area);

                    Loudspeaker[] loudspeakers = loudspeakerModelLot.getLoudspeakers();
                    for (int spk = 0; spk < loudspeakers.length; spk++) {
                        loudspeakerConfiguration.addLoudspeakerToArea(loudspeakers[spk],
                                area);
                    }
                }

                // Stored acoustic results are copied into the record the configuration already
                // holds for each area, so getAreaRecord must return a record for every area named
                // here.
                Enumeration amrSerializerEnum = 
                    loudspeakerConfigurationSerializer.enumerateAcousticMeasureRecordSerializer();

                while (amrSerializerEnum.hasMoreElements()) {
                    AcousticMeasureRecordSerializer amrSerializer = 
                        (AcousticMeasureRecordSerializer)amrSerializerEnum.nextElement();

                    ListeningAreaSerializer listeningAreaSerializer = 
                        (ListeningAreaSerializer)amrSerializer.getListeningArea();

                    ListeningArea thisArea = 
                        (ListeningArea)objectMap.get(listeningAreaSerializer);

                    AcousticMeasureRecord record = 
                        loudspeakerConfiguration.getAreaRecord(thisArea);

                    AcousticMeasures actual = record.getActualAcousticMeasures();
                    AcousticMeasurePenalties penalties = 
                        record.getAcousticMeasurePenalties();

                    actual.setSPL(amrSerializer.getSpl());
                    actual.setMidSPL(amrSerializer.getMidSpl());
                    actual.setBassSPL(amrSerializer.getBassSpl());
                    actual.setMidVariance(amrSerializer.getMidVariance());
                    actual.setBassVariance(amrSerializer.getBassVariance());
                    actual.setFloor(amrSerializer.getFloor());
                    actual.setCeiling(amrSerializer.getCeiling());

                    penalties.setLevelPenalty(amrSerializer.getLevelPenalty());
                    penalties.setCoveragePenalty(amrSerializer.getCoveragePenalty());
                    penalties.setBandwidthPenalty(amrSerializer.getBandwidthPenalty());
                }
            }

            // Amplifiers come last because their connections refer to sources, controls and model
            // lots mapped in the sections above.
            Enumeration amplifierSerializerEnum = 
                systemConfigurationSerializer.enumerateAmplifierSerializer();
            while (amplifierSerializerEnum.hasMoreElements()) {

                AmplifierSerializer amplifierSerializer = 
                    (AmplifierSerializer)amplifierSerializerEnum.nextElement();
                String manufacturer = amplifierSerializer.getManufacturer();
                String productCode = amplifierSerializer.getProductCode();

                // map obsolete amplifier IDs to the current one
                if ((productCode.equals("999996") && manufacturer.equals("Bose"))
                        || (productCode.equals("029095") && manufacturer.equals("Bose"))) {
                    // Both listed old codes under the first manufacturer name load as one current
                    // product code.
                    productCode = "036004";
                }

                // An amplifier with no product in the database is skipped with a message rather
                // than failing the load, and nothing is mapped for it.
                ProductInfo product = pf.getProduct(manufacturer, productCode);
                if (product == null) {
                    System.out.println("\n\n>>>>> No Amplifier product in database matching <"
                            + manufacturer + ", " + productCode + ">\n");
                    continue;
                }

                // The factory may also return null for a known product; that amplifier is skipped
                // the same way.
                Amplifier amplifier = af.createAmplifier(product);
                if (amplifier == null) {
                    System.out.println("Cannot create amplifier <" + manufacturer + ", "
                                               + productCode + ">");
                    continue;
                }

                // Mapped before its connections are rebuilt, so references to this amplifier from
                // its own entries can resolve.
                objectMap.put(amplifierSerializer, amplifier);

                // suppress lots of terrible side effects when building ...
                amplifier.setSuppressSideEffects(true);

                // Scheduled events are rebuilt only on amplifiers that have a scheduler; stored
                // events on other amplifiers are ignored.
                if (amplifier.getHasScheduler()) {
                    Scheduler scheduler = amplifier.getScheduler();

                    Enumeration eventSerializerEnum = 
                        amplifierSerializer.enumerateScheduledEventSerializer();
                    while (eventSerializerEnum.hasMoreElements()) {
                        ScheduledEventSerializer eventSerializer = 
                            (ScheduledEventSerializer)eventSerializerEnum.nextElement();
                        TaskSerializer taskSerializer = eventSerializer.getTaskSerializer();

                        ScheduledEvent event = new ScheduledEventImpl();
                        TaskRecord task = new TaskRecordImpl();

                        // The task addresses one property of one DSP block by group, chain and
                        // block index, plus the control type.
                        task.setGroupIndex(taskSerializer.getGroupIndex());
                        task.setChainIndex(taskSerializer.getChainIndex());
                        task.setBlockIndex(taskSerializer.getBlockIndex());
                        task.setAudioControlType(taskSerializer.getAudioControlType());
                        task.setProperty(taskSerializer.getProperty());

                        TaskSerializerValueDataTypeType valueDataTypeSerializer = 
                            taskSerializer.getValueDataType();
                        // The declared value type picks which stored value is read; an unmatched
                        // type leaves the task's value unset.
                        if (valueDataTypeSerializer == TaskSerializerValueDataTypeType.BOOLEAN_TYPE) {
                            task.setValue(taskSerializer.getBooleanValue());
                        } else if (valueDataTypeSerializer == TaskSerializerValueDataTypeType.INTEGER_TYPE) {
                            task.setValue(taskSerializer.getIntegerValue());
                        } else if (valueDataTypeSerializer == TaskSerializerValueDataTypeType.DOUBLE_TYPE) {
                            task.setValue(taskSerializer.getDoubleValue());
                        }

                        TaskDateSerializer dateSerializer = eventSerializer.getTaskDateSerializer();
                        // The stored instant becomes a calendar in the default time zone before it
                        // is set on the event.
                        Date date = dateSerializer.getEventTime();
                        Calendar calendar = new GregorianCalendar();
                        calendar.setTime(date);
                        event.setTime(calendar);

                        Enumeration daySerializerEnum = 
                            dateSerializer.enumerateDaySerializer();
                        while (daySerializerEnum.hasMoreElements()) {
                            DaySerializer daySerializer = (DaySerializer)daySerializerEnum.nextElement();
                            DaySerializerDayType dayType = daySerializer.getDay();
                            // Days are matched on the enum's text in lower case. Each listed day
                            // switches that weekday on; days not listed keep the new event's
                            // default.
                            String dayName = dayType.toString();
                            if (dayName.equals("sunday")) {
                                event.setOnSunday(true);
                            } else if (dayName.equals("monday")) {
                                event.setOnMonday(true);
                            } else if (dayName.equals("tuesday")) {
                                event.setOnTuesday(true);
                            } else if (dayName.equals("wednesday")) {
                                event.setOnWednesday(true);
                            } else if (dayName.equals("thursday")) {
                                event.setOnThursday(true);
                            } else if (dayName.equals("friday")) {
                                event.setOnFriday(true);
                            } else if (dayName.equals("saturday")) {
                                event.setOnSaturday(true);
                            }
                        }

                        event.setTask(task);
                        if (debug_scheduled_event) {
                            System.out.println("debug_scheduled_event read...");
                            event.dump();
                        }

                        // The event is complete with task, time and days before it is added, so
                        // the scheduler sees it whole.
                        scheduler.addScheduledEvent(event);
                    }

                    if (debug_scheduled_event) {
                        scheduler.dump();
                    }
                }

                // Inputs are matched by position in the document, not by the index attribute save
                // writes. The document must not list more inputs than the amplifier has, or the
                // array access fails.
                AudioInput[] audioInputArray = amplifier.getAudioInputs();
                Enumeration inputConnectionSerializerEnum = 
                    amplifierSerializer.enumerateInputConnectionSerializer();

                int index = 0;
                while (inputConnectionSerializerEnum.hasMoreElements()) {
                    InputConnectionSerializer inputConnectionSerializer = 
                        (InputConnectionSerializer)inputConnectionSerializerEnum.nextElement();
                    AudioInput audioInput = audioInputArray[index];

                    audioInput.setConnectionName(inputConnectionSerializer.getName());
                    InputConnectionSerializerStateType state = 
                        inputConnectionSerializer.getState();
                    // Every input must carry one of the four states; any other state aborts the
                    // load with IllegalArgumentException.
                    if (state == InputConnectionSerializerStateType.LINE) {
                        audioInput.setConnectionState(ConnectorConstants.AUDIO_LINE_INPUT_CONNECTION_TYPE);
                    } else if (state == InputConnectionSerializerStateType.MIC) {
                        audioInput.setConnectionState(ConnectorConstants.AUDIO_MIC_INPUT_CONNECTION_TYPE);
                    } else if (state == InputConnectionSerializerStateType.PAGING_LINE) {
                        audioInput.setConnectionState(ConnectorConstants.AUDIO_PAGING_LINE_INPUT_CONNECTION_TYPE);
                    } else if (state == InputConnectionSerializerStateType.PAGING_MIC) {
                        audioInput.setConnectionState(ConnectorConstants.AUDIO_PAGING_MIC_INPUT_CONNECTION_TYPE);
                    } else {
                        throw new IllegalArgumentException("No matching audio input connection type: "
                                                                   + state.toString());
                    }
                    if (debugConnectionState) {
                        System.out.println("\n\nread connection state for input [" + index
                                + "]");
                        System.out.println("  name  = " + audioInput.getConnectionName());
                        System.out.println("  state = " + audioInput.getConnectionState());

                    }
                    Object deviceSerializer = inputConnectionSerializer.getDevice();
                    ElectronicSource device = null;
                    // The sentinel marks an unconnected input. Any other reference is resolved to
                    // the mapped source and added at this input's position.
                    if (deviceSerializer != noReferenceSerializer) {
                        device = (ElectronicSource)objectMap.get(deviceSerializer);
                        amplifier.addElectronicSource(device, index);
                    }

                    index++;
                } // while inputConnectionSerializerEnum.hasMoreElements()

                Enumeration abstractGainSerializerEnum = 
                    amplifierSerializer.enumerateAbstractGainSerializer();

                while (abstractGainSerializerEnum.hasMoreElements()) {
                    AbstractGainSerializer abstractGainSerializer = 
                        (AbstractGainSerializer)abstractGainSerializerEnum.nextElement();
                    // Gains are placed by the saved channel index, so their order in the document
                    // does not matter.
                    int channelIndex = abstractGainSerializer.getIndex();
                    double gain = abstractGainSerializer.getGain();
                    amplifier.setAbstractGain(channelIndex, gain);
                }
                
                Enumeration senseMicConnectionsSerializer = 
                    amplifierSerializer.enumerateSenseMicConnectionSerializer();
                if (debug_sense_mic) System.out.println("Reading Sense Mics");
                while (senseMicConnectionsSerializer.hasMoreElements()) {
                    SenseMicConnectionSerializer senseMicConnectionSerializer = 
                        (SenseMicConnectionSerializer)senseMicConnectionsSerializer.nextElement();
                    Object deviceSerializer = senseMicConnectionSerializer.getControl();
                    ElectronicControl control = null;
                    // Sense-mic controls were mapped during the control section even though they
                    // were kept out of the model's control list.
                    if (deviceSerializer != noReferenceSerializer) {
                        int channelIndex = senseMicConnectionSerializer.getIndex();
                        control = (ElectronicControl)objectMap.get(deviceSerializer);
                        amplifier.addSenseMic(control, channelIndex);
                        if (debug_sense_mic) System.out.println("adding sense mic " + control.getModelName() + " [ " 
                                + control.getSystemDeviceID() + " ] to channel " + channelIndex);
                    }
                }
                
                // Output channels are also matched by position, and the document must not list
                // more channels than the amplifier has.
                AmplifierChannel[] amplifierChannelArray = amplifier.getAmplifierChannels();
                Enumeration outputConnectionSerializerEnum = 
                    amplifierSerializer.enumerateOutputConnectionSerializer();

                index = 0;
                while (outputConnectionSerializerEnum.hasMoreElements()) {
                    OutputConnectionSerializer outputConnectionSerializer = 
                        (OutputConnectionSerializer)outputConnectionSerializerEnum.nextElement();
                    AmplifierChannel amplifierChannel = amplifierChannelArray[index];

                    amplifierChannel.setConnectionName(outputConnectionSerializer.getName());

                    String vendor = outputConnectionSerializer.getFamilyEQVendor();
                    String modelID = outputConnectionSerializer.getFamilyEQModelID();

                    ModelKey key;
                    // Files without vendor and model ID use the older integer family index. A
                    // channel saved with no EQ selected also carries neither attribute and takes
                    // this branch. Either way the key is turned into the factory's current index
                    // below.
                    if ((vendor == null) && (modelID == null)) {
                        int deprecatedIndex = outputConnectionSerializer.getSpeakerFamily();
                        if (debug_deprecated_methods) {
                            System.out.println("Reading deprecated eqIndex = <"
                                    + deprecatedIndex + ">");
                        }

                        // Throws IllegalArgumentException for an index outside the known family
                        // list.
                        key = getEQKeyFromDeprecatedIndex(deprecatedIndex);

                    } else {

                        if (debug_deprecated_methods) {
                            System.out.println("Reading new eq = <" + vendor + ", " + modelID
                                    + ">");
                        }

                        key = lf.getFamilyEQModelKey(vendor, modelID);
                    }
                    int currentIndex = lf.getEQIndexFromModelKey(key);
                    amplifierChannel.setSpeakerFamily(currentIndex);

                    Enumeration loudspeakerModelLotRefSerializerEnum = 
                        outputConnectionSerializer.enumerateLoudspeakerModelLotRefSerializer();

                    while (loudspeakerModelLotRefSerializerEnum.hasMoreElements()) {
                        LoudspeakerModelLotRefSerializer loudspeakerModelLotRefSerializer = 
                            (LoudspeakerModelLotRefSerializer)loudspeakerModelLotRefSerializerEnum.nextElement();
                        LoudspeakerModelLotSerializer loudspeakerModelLotSerializer = 
                            (LoudspeakerModelLotSerializer)loudspeakerModelLotRefSerializer.getLoudspeakerModelLotRef();
                        LoudspeakerModelLot loudspeakerModelLot = 
                            (LoudspeakerModelLot)objectMap.get(loudspeakerModelLotSerializer);

                        if (debug_model_lot_duplicates) {
                            System.out.println("\nRead Output Connection ... Retreive Lot from Map"
                                                       + "\n  serializer: "
                                                       + loudspeakerModelLotSerializer
                                                       + "\n lot: " + loudspeakerModelLot);
                        }

                        // Each loudspeaker in the lot is wired below both the channel and the
                        // amplifier, and the amplifier is added as its upstream device.
                        Loudspeaker[] speakers = loudspeakerModelLot.getLoudspeakers();
                        for (int ls = 0; ls < speakers.length; ls++) {
                            amplifierChannel.addDownstreamDevice(speakers[ls]);
                            amplifier.addDownstreamDevice(speakers[ls]);
                            speakers[ls].addUpstreamDevice(amplifier);
                        }

                        amplifierChannel.addLoudspeakerModelLot(loudspeakerModelLot);
                    }

                    // Naming needs at least one downstream device and a listening area for it; a
                    // channel with no loudspeakers keeps its stored name.
                    if (set_zone_name) {
                        ElectronicDevice[] devices = amplifierChannel.getDownstreamDevices();
                        if (devices.length > 0) {
                            ListeningArea area = 
                                systemConfiguration.getLoudspeakerArea((Loudspeaker)devices[0]);
                            amplifierChannel.setZoneName(area.getListeningAreaName());
                        }
                    }
                    index++;
                } // while outputConnectionSerializerEnum.hasMoreElements()

                Enumeration controlConnectionsSerializer = 
                    amplifierSerializer.enumerateControlConnectionSerializer();
                while (controlConnectionsSerializer.hasMoreElements()) {
                    ControlConnectionSerializer controlConnectionSerializer = 
                        (ControlConnectionSerializer)controlConnectionsSerializer.nextElement();
                    Object deviceSerializer = controlConnectionSerializer.getControl();
                    ElectronicControl control = null;
                    // Controls are set at the saved channel index; the sentinel leaves a channel
                    // without a control.
                    if (deviceSerializer != noReferenceSerializer) {
                        int channelIndex = controlConnectionSerializer.getIndex();
                        control = (ElectronicControl)objectMap.get(deviceSerializer);
                        amplifier.setElectronicControl(control, channelIndex);
                        if (debug_amp) {
                            System.out.println("adding control " + control.getModelName() + " [ "
                                    + control.getSystemDeviceID() + " ] to channel "
                                    + channelIndex);
                        }
                    }
                }

                Enumeration controlOutConnectionSerializerEnum = amplifierSerializer.enumerateControlOutConnectionSerializer();

                // The amplifier has a single control-out connection, so each entry sets the same
                // connection again; save writes at most one entry.
                while (controlOutConnectionSerializerEnum.hasMoreElements()) {
                    ControlOutConnectionSerializer controlOutConnectionSerializer = (ControlOutConnectionSerializer)controlOutConnectionSerializerEnum.nextElement();
                    // Fetched for every entry, so the amplifier must supply the connection
                    // whenever the document lists one.
                    DeviceConnection deviceConnection = amplifier.getControlOut();
                    Object deviceSerializer = controlOutConnectionSerializer.getDevice();
                    ElectronicDevice device = null;
                    if (deviceSerializer != noReferenceSerializer) {
                        device = (ElectronicDevice)objectMap.get(deviceSerializer);
                        deviceConnection.setDeviceConnectedTo(device);
                    }
                }
                
                Enumeration directInConnectionSerializerEnum = amplifierSerializer.enumerateDirectInConnectionSerializer(); 

                // Same pattern as control out, for the single direct-in connection.
                while (directInConnectionSerializerEnum.hasMoreElements()) {
                    DirectInConnectionSerializer directInConnectionSerializer = (DirectInConnectionSerializer)directInConnectionSerializerEnum.nextElement();
                    DeviceConnection deviceConnection = amplifier.getDirectIn();
                    Object deviceSerializer = directInConnectionSerializer.getDevice();
                    ElectronicDevice device = null;
                    if (deviceSerializer != noReferenceSerializer) {
                        device = (ElectronicDevice)objectMap.get(deviceSerializer);
                        deviceConnection.setDeviceConnectedTo(device);
                    }
                } 

                Enumeration lineOutConnectionSerializerEnum = amplifierSerializer.enumerateLineOutConnectionSerializer();

                // Same pattern for the single line-out connection.
                while (lineOutConnectionSerializerEnum.hasMoreElements()) {
                    LineOutConnectionSerializer lineOutConnectionSerializer = (LineOutConnectionSerializer)lineOutConnectionSerializerEnum.nextElement();
                    DeviceConnection deviceConnection = amplifier.getLineOut();
                    Object deviceSerializer = lineOutConnectionSerializer.getDevice();
                    ElectronicDevice device = null;
                    if (deviceSerializer != noReferenceSerializer) {
                        device = (ElectronicDevice)objectMap.get(deviceSerializer);
                        deviceConnection.setDeviceConnectedTo(device);
                    }
                }

                Enumeration musicOnHoldConnectionSerializerEnum = amplifierSerializer.enumerateMusicOnHoldConnectionSerializer(); 

                // Same pattern for the connection held by the amplifier's music-on-hold part.
                while (musicOnHoldConnectionSerializerEnum.hasMoreElements()) {
                    MusicOnHoldConnectionSerializer musicOnHoldConnectionSerializer = (MusicOnHoldConnectionSerializer)musicOnHoldConnectionSerializerEnum.nextElement();
                    DeviceConnection deviceConnection = amplifier.getMusicOnHold().getMusicOnHoldConnection();
                    Object deviceSerializer = musicOnHoldConnectionSerializer.getDevice();
                    ElectronicDevice device = null;
                    if (deviceSerializer != noReferenceSerializer) {
                        device = (ElectronicDevice)objectMap.get(deviceSerializer);
                        deviceConnection.setDeviceConnectedTo(device);
                    }
                }

                Enumeration networkConnectionSerializerEnum = amplifierSerializer.enumerateNetworkConnectionSerializer();

                // Same pattern for the single network connection.
                while (networkConnectionSerializerEnum.hasMoreElements()) {
                    NetworkConnectionSerializer networkConnectionSerializer = (NetworkConnectionSerializer)networkConnectionSerializerEnum.nextElement();
                    DeviceConnection deviceConnection = amplifier.getNetworkConnection();
                    Object deviceSerializer = networkConnectionSerializer.getDevice();
                    ElectronicDevice device = null;
                    if (deviceSerializer != noReferenceSerializer) {
                        device = (ElectronicDevice)objectMap.get(deviceSerializer);
                        deviceConnection.setDeviceConnectedTo(device);
                    }
                }
                
                
                // The signal processor element and all seven chain group elements must be present,
                // since each is used without a null check.
                SignalProcessorSerializer signalProcessorSerializer = amplifierSerializer.getSignalProcessorSerializer();

                AudioInputChainGroupSerializer audioInputChainGroupSerializer = signalProcessorSerializer.getAudioInputChainGroupSerializer();

                AudioOutputChainGroupSerializer audioOutputChainGroupSerializer = signalProcessorSerializer.getAudioOutputChainGroupSerializer();

                DirectInChainGroupSerializer directInChainGroupSerializer = signalProcessorSerializer.getDirectInChainGroupSerializer();

                LineOutChainGroupSerializer lineOutChainGroupSerializer = signalProcessorSerializer.getLineOutChainGroupSerializer();
                MusicOnHoldChainGroupSerializer musicOnHoldChainGroupSerializer = signalProcessorSerializer.getMusicOnHoldChainGroupSerializer();

                SenseMicrophoneChainGroupSerializer senseMicrophoneChainGroupSerializer = signalProcessorSerializer.getSenseMicrophoneChainGroupSerializer();

                RemoteControlChainGroupSerializer remoteControlChainGroupSerializer = signalProcessorSerializer.getRemoteControlChainGroupSerializer();
                
                // Chains are fetched from the amplifier's kernel by the index attribute stored in
                // each chain entry, not by position, so stored chains may appear in any order.
                SignalProcessingKernel signalProcessor = amplifier.getSignalProcessingKernel();
                AudioControlChain audioControlChain;
                
                // Read Audio Input Chains
                int chainCount = 0;
                Enumeration audioBlockChainSerializerEnum = null;
                audioBlockChainSerializerEnum = audioInputChainGroupSerializer.enumerateAudioBlockChainSerializer();
                // The group numbers 0 to 6 given to the count calls follow the save order: input,
                // output, direct in, line out, music on hold, sense microphone and remote control.
                chainCount = signalProcessor.getNumberOfChainsInGroup(0);
                index = 0;
                while (audioBlockChainSerializerEnum.hasMoreElements()) {
                    AudioBlockChainSerializer audioBlockChainSerializer = (AudioBlockChainSerializer)audioBlockChainSerializerEnum.nextElement();
                    int c = audioBlockChainSerializer.getIndex();
                    audioControlChain =
                            signalProcessor.getInputAudioControlChain(c);
                    if (debug_gain)
                        System.out.println("Serializer.Reading Input Chain (" + index + ")");
                    // Copies each stored block onto the live block in the chain;
                    // translateAudioControlChainSerializer explains how entries and blocks are
                    // paired.
                    translateAudioControlChainSerializer(audioBlockChainSerializer, audioControlChain);
                    if (debug_gain)
                        System.out.println(".. Done with Input Chain (" + index + ")");
                    index++;
                }
                if (debug_gain) {
                    System.out.println("\n\n *******************************************");
                    System.out.println("\nDump Amplifier Gain State after Read from file");
                    amplifier.dumpGain();
                    System.out.println("\n *******************************************\n\n");
                }
                // Read Audio Output Chains
                audioBlockChainSerializerEnum = audioOutputChainGroupSerializer.enumerateAudioBlockChainSerializer();
                chainCount = signalProcessor.getNumberOfChainsInGroup(1);
                index = 0;
                while (audioBlockChainSerializerEnum.hasMoreElements()) {
                    AudioBlockChainSerializer audioBlockChainSerializer = (AudioBlockChainSerializer)audioBlockChainSerializerEnum.nextElement();
                    int c = audioBlockChainSerializer.getIndex();
                    audioControlChain =
                            signalProcessor.getOutputAudioControlChain(c);
                    translateAudioControlChainSerializer(audioBlockChainSerializer, audioControlChain);
                    index++;
                }
                // Read Direct In Chains
                audioBlockChainSerializerEnum = directInChainGroupSerializer.enumerateAudioBlockChainSerializer();
                chainCount = signalProcessor.getNumberOfChainsInGroup(2);
                index = 0;
                while (audioBlockChainSerializerEnum.hasMoreElements()) {
                    AudioBlockChainSerializer audioBlockChainSerializer = (AudioBlockChainSerializer)audioBlockChainSerializerEnum.nextElement();
                    int c = audioBlockChainSerializer.getIndex();
                    audioControlChain =
                            signalProcessor.getDirectInControlChain(c);
                    translateAudioControlChainSerializer(audioBlockChainSerializer, audioControlChain);
                    index++;
                }
                // Read Line Out Chains
                audioBlockChainSerializerEnum = lineOutChainGroupSerializer.enumerateAudioBlockChainSerializer();
                chainCount = signalProcessor.getNumberOfChainsInGroup(3);
                index = 0;
                while (audioBlockChainSerializerEnum.hasMoreElements()) {
                    AudioBlockChainSerializer audioBlockChainSerializer = (AudioBlockChainSerializer)audioBlockChainSerializerEnum.nextElement();
                    int c = audioBlockChainSerializer.getIndex();
                    audioControlChain =
                            signalProcessor.getLineOutControlChain(c);
                    translateAudioControlChainSerializer(audioBlockChainSerializer, audioControlChain);
                    index++;
                }
                // Read Music On Hold Chains
                audioBlockChainSerializerEnum = musicOnHoldChainGroupSerializer.enumerateAudioBlockChainSerializer();
                chainCount = signalProcessor.getNumberOfChainsInGroup(4);
                index = 0;
                while (audioBlockChainSerializerEnum.hasMoreElements()) {
                    AudioBlockChainSerializer audioBlockChainSerializer = (AudioBlockChainSerializer)audioBlockChainSerializerEnum.nextElement();
                    int c = audioBlockChainSerializer.getIndex();
                    audioControlChain =
                            signalProcessor.getMusicOnHoldControlChain(c);
                    translateAudioControlChainSerializer(audioBlockChainSerializer, audioControlChain);
                    index++;
                }
                // Read Sense Microphone Chains
                audioBlockChainSerializerEnum = senseMicrophoneChainGroupSerializer.enumerateAudioBlockChainSerializer();
                chainCount = signalProcessor.getNumberOfChainsInGroup(5);
                index = 0;
                while (audioBlockChainSerializerEnum.hasMoreElements()) {
                    AudioBlockChainSerializer audioBlockChainSerializer = (AudioBlockChainSerializer)audioBlockChainSerializerEnum.nextElement();
                    int c = audioBlockChainSerializer.getIndex();
                    audioControlChain =
                            signalProcessor.getSenseMicrophoneControlChain(c);
                    translateAudioControlChainSerializer(audioBlockChainSerializer, audioControlChain);
                    index++;
                }
                // Read Remote Control Chains
                audioBlockChainSerializerEnum = remoteControlChainGroupSerializer.enumerateAudioBlockChainSerializer();
                chainCount = signalProcessor.getNumberOfChainsInGroup(6);
                index = 0;
                while (audioBlockChainSerializerEnum.hasMoreElements()) {
                    AudioBlockChainSerializer audioBlockChainSerializer = (AudioBlockChainSerializer)audioBlockChainSerializerEnum.nextElement();
                    int c = audioBlockChainSerializer.getIndex();
                    audioControlChain =
                            signalProcessor.getRemoteControlChain(c);
                    translateAudioControlChainSerializer(audioBlockChainSerializer, audioControlChain);
                    index++;
                }

                    
                // Handler data is applied only when the amplifier supports it and the document has
                // it; a mismatch either way prints a warning and the load goes on.
                if (!amplifier.hasAuxPageHandler()) {
                    if (amplifierSerializer.getAuxHandlerSerializer() != null) {
                        System.out.println("WARNING:: AuxPageHandler data in design file will be lost");
                    }
                } else {
                    if (amplifierSerializer.getAuxHandlerSerializer() == null) {
                        System.out.println("WARNING:: no AuxPageHandler data in design file");
                    } else {
                        if (debug_aux) System.out.println("Reading AuxPageHandler");
                        AuxHandlerSerializer auxHandlerSerializer = 
                            amplifierSerializer.getAuxHandlerSerializer();
                        amplifier.setAuxPushToTalkEnabled(auxHandlerSerializer.getPushToTalkEnabled());
                        amplifier.setZoneMapEnabled(auxHandlerSerializer.getZoneMapEnabled());
                        amplifier.setPageGainEnabled(auxHandlerSerializer.getPageGainEnabled());
                        amplifier.setPageControlConnectionIndex(auxHandlerSerializer.getPageControlConnectionIndex());
                    }                   
                }
                  
                // Same rule for zone-link data: applied only when both the capability and the
                // stored element exist.
                if (!amplifier.getLinkedControlCapability()) {
                    if (amplifierSerializer.getZoneLinkHandlerSerializer() != null) {
                        System.out.println("WARNING:: ZoneLinkHandler data in design file will be lost");
                    }
                } else {
                    if (amplifierSerializer.getZoneLinkHandlerSerializer() != null) {
                        if (debug_links) System.out.println("Reading ZoneLinkHandler");
                        amplifier.getSignalProcessingKernel();
                        ZoneLinkHandlerSerializer zoneLinkHandlerSerializer = amplifierSerializer.getZoneLinkHandlerSerializer();
                        // The arrays are sized by the saved channel count and filled by each
                        // entry's own index. A channel with no entry keeps 0 or 0.0, and an index
                        // at or beyond the count fails the load.
                        int numChannels = zoneLinkHandlerSerializer.getNumberOfChannels();
                        int[] masters = new int[numChannels];
                        int[] selectors = new int[numChannels];
                        double [] offsets = new double[numChannels];
                        GainOffsetSerializer[] gainOffset = zoneLinkHandlerSerializer.getGainOffsetSerializer();
                        for (int zn=0; zn<gainOffset.length; zn++) {
                            GainOffsetSerializer item = gainOffset[zn];
                            offsets[item.getIndex()] = item.getGainOffset();
                        }
                        MasterMapSerializer[] map = zoneLinkHandlerSerializer.getMasterMapSerializer();
                        for (int zn=0; zn<map.length; zn++) {
                            MasterMapSerializer item = map[zn];
                            masters[item.getIndex()] = item.getMaster();
                        }                       
                        SelectorMapSerializer[] mapItem = zoneLinkHandlerSerializer.getSelectorMapSerializer();
                        for (int zn=0; zn<mapItem.length; zn++) {
                            SelectorMapSerializer item = mapItem[zn];
                            selectors[item.getIndex()] = item.getSelector();
                        }
                        ZoneLinkFacade zoneLinkHandler = amplifier.getZoneLink();

                        if (debug_links) zoneLinkHandler.dump("Before Read from file");
                        
                        // Masters, offsets and selectors are applied in that order, only after all
                        // three arrays are complete.
                        zoneLinkHandler.setMasters(masters);
                        zoneLinkHandler.setOffsets(offsets);
                        zoneLinkHandler.setSelectors(selectors);
                        
                        if (debug_links) zoneLinkHandler.dump("After Read from file"); 

                    } else {
                        System.out.println("WARNING:: no ZoneLinkHandler data in design file");
                    }
                }
                
                // Power mode is optional; older files without it keep the amplifier's default
                // state.
                if (amplifierSerializer.hasPowerMode()) 
                    amplifier.setPowerModeState(amplifierSerializer.getPowerMode());

                // Side effects are switched back on once the amplifier is fully built and before
                // it joins the configuration.
                amplifier.setSuppressSideEffects(false);

                systemConfiguration.addAmplifier(amplifier);

                if (debug_amp_state) {
                    System.out.println("Dump Amplifier after Read from file");
                    amplifier.dumpState(true);
                }

                if (debug_gain) {
                    System.out
                            .println("\n\n *******************************************");
                    System.out.println("\nDump Amplifier Gain State after Read from file");
                    amplifier.dumpGain();
                    System.out
                            .println("\n *******************************************\n\n");
                }

                // Documents at or below 1.0.0 get propagateGain called on each amplifier. A 1.0.0
                // document compares equal and is propagated, while a 1.2.0 document compares above
                // and keeps the gains as read.
                if (docVersion.compareTo(MAX_COMPONENT_INPUT_GAINS_SET_VERSION) <= 0) {
                    amplifier.propagateGain();

                }

            } // while amplifierSerializerEnum.hasMoreElements()

            // The configuration goes to the model only after all its amplifiers are built and
            // added.
            businessModel.setSystemConfiguration(systemConfiguration);

        } // while systemConfigurationSerializerEnum.hasMoreElements()

        // done with this object map
        objectMap.clear();
        // Dropping the map releases every serializer-to-object link from this load; translation
        // helpers that use the map must not run after this point.
        objectMap = null;

        // Puts back the caller's auto layout setting, remembered at the start.
        businessModel.setSuppressAutoLayout(oldSuppressAutoLayout);
        // Runs after suppression has been lifted, once the whole model has been rebuilt.
        businessModel.preConfigureSystem();

        if (debug) {
            System.out.println("translateDocumentSerializer done; dumping system config...");
            businessModel.dumpSystemConfiguration();
        }

    } // translateDocumentSerializer()

    /**
     * Saves without application origin information by passing null.
     */
    protected void translateBusinessModel(BusinessModel businessModel,
            DocumentSerializer documentSerializer) {
        this.translateBusinessModel(businessModel, null, documentSerializer);
    }


	
	/**
	 * Builds the tree from the model in a fixed order: facility info, loudspeakers and satellites,
	 * model lots, controls, sources, spaces, listening areas, the three mappings, then one system
	 * configuration with accessories, loudspeaker configurations and amplifiers. Each object that
	 * others point to is mapped and remembered before any later section refers to it. Unmapped
	 * enum values throw IllegalArgumentException; validation problems are only printed.
	 */
	protected void translateBusinessModel(BusinessModel businessModel, ApplicationVersionModel appVersionModel, DocumentSerializer documentSerializer)
	{
		if (documentSerializer != null && businessModel != null) {
			if ( debug ) {
				System.out.println ( "translateBusinessModel starting; dumping system config..." );
				businessModel.dumpSystemConfiguration();
			}		

			LoudspeakerFactory lf = LoudspeakerFactory.theInstance();

			// Fresh for each save; both are emptied and nulled only at the end of a run that
			// completes.
			objectStore = new Vector();
			objectMap = new Hashtable();

			// The format version is written as the literals 2.0.0, equal to the version constants.
			documentSerializer.setMajorVersion(2);
			documentSerializer.setMinorVersion(0);
			documentSerializer.setPatchVersion(0);

			if (appVersionModel != null) {
				ApplicationOriginSerializer appOriginSerializer = new ApplicationOriginSerializer();
				String appName = appVersionModel.getAppName();
				String appVersionName = appVersionModel.getVersionName();
				// Only as many fields as the array holds are written, up to four; load reads any
				// missing field as 0.
				int[] appVersionFields = appVersionModel.getVersionFields();
				appOriginSerializer.setAppName(appName);
				if (appVersionName != null) {
					appOriginSerializer.setVersionName(appVersionName);
				}
				if (appVersionFields.length > 0) {
					appOriginSerializer.setMajorVersion(appVersionFields[0]);
				}
				if (appVersionFields.length > 1) {
					appOriginSerializer.setMinorVersion(appVersionFields[1]);
				}
				if (appVersionFields.length > 2) {
					appOriginSerializer.setPatchVersion(appVersionFields[2]);
				}
				if (appVersionFields.length > 3) {
					appOriginSerializer.setSubpatchVersion(appVersionFields[3]);
				}
				documentSerializer.setApplicationOriginSerializer(appOriginSerializer);
			}
			// One sentinel with reference -1 stands for every empty connection in the document;
			// load compares references with the sentinel it reads back by identity.
			NoReferenceSerializer noReferenceSerializer = new NoReferenceSerializer();
			noReferenceSerializer.setReference("-1");
			documentSerializer.setNoReferenceSerializer(noReferenceSerializer);

			// Write businessModel to the document.

			BusinessModelSerializer businessModelSerializer = new BusinessModelSerializer();
			documentSerializer.setBusinessModelSerializer(businessModelSerializer);

			// Write facilityInfoSerializer to the businessModel.

			FacilityInfoSerializer facilityInfoSerializer = new FacilityInfoSerializer();
			businessModelSerializer.setFacilityInfoSerializer(facilityInfoSerializer);

			// Create spaceMapping for writing to businessModel.

			SpaceMappingSerializer spaceMappingSerializer = new SpaceMappingSerializer();
			businessModelSerializer.setSpaceMappingSerializer(spaceMappingSerializer);

			// Create areaSourcesMapping for writing to businessModel.

			AreaSourcesMappingSerializer areaSourcesMappingSerializer = new AreaSourcesMappingSerializer();
			businessModelSerializer.setAreaSourcesMappingSerializer(areaSourcesMappingSerializer);

			// Create areaControlMapping for writing to businessModel.

			AreaControlMappingSerializer areaControlMappingSerializer = new AreaControlMappingSerializer();
			businessModelSerializer.setAreaControlMappingSerializer(areaControlMappingSerializer);

			// Write businessModel's business information to the facilityInfoSerializer
			// for saving.

			facilityInfoSerializer.setBusinessName(getNonNullString(businessModel.getBusinessName()));
			facilityInfoSerializer.setBusinessType(businessModel.getBusinessType());
			facilityInfoSerializer.setUnitSystem(businessModel.getUnitSystem());
			facilityInfoSerializer.setVoltageUnit(businessModel.getVoltageUnit());
			// The model must have a currency set; its ISO code is what load passes back to
			// Currency.getInstance.
			facilityInfoSerializer.setPricingCurrency(businessModel.getPricingCurrency().getCurrencyCode());
			facilityInfoSerializer.setProjectDiscount(businessModel.getProjectDiscount());
			facilityInfoSerializer.setLaborRate(businessModel.getLaborRate());
			facilityInfoSerializer.setLeaseOptionEnabled(businessModel.getLeaseOptionEnabled());
			facilityInfoSerializer.setLeaseMonths(businessModel.getLeaseMonths());

			// Write businessModel's contact information stored in personalInfo to the
			// facilityInfoSerializer for saving.

			Enumeration keys = businessModel.getContactKeys();
			// Keys whose entry is null are skipped instead of written empty.
			while (keys.hasMoreElements()) {
				String key = (String) keys.nextElement();
				PersonalInfo contact = businessModel.getContact(key);
				if (contact == null) {
					continue;
				}
				PersonalInfoSerializer personalInfoSerializer = new PersonalInfoSerializer();
				facilityInfoSerializer.addPersonalInfoSerializer(personalInfoSerializer);
				personalInfoSerializer.setKey(key);
				personalInfoSerializer.setLabel(getNonNullString(contact.getLabel()));
				personalInfoSerializer.setFirstName(getNonNullString(contact.getFirstName()));
				personalInfoSerializer.setLastName(getNonNullString(contact.getLastName()));
				personalInfoSerializer.setOfficePhone(getNonNullString(contact.getOfficePhone()));
				personalInfoSerializer.setOfficePhoneAreaCode(getNonNullString(contact.getOfficePhoneAreaCode()));
				personalInfoSerializer.setMobilePhone(getNonNullString(contact.getMobilePhone()));
				personalInfoSerializer.setMobilePhoneAreaCode(getNonNullString(contact.getMobilePhoneAreaCode()));
				personalInfoSerializer.setFax(getNonNullString(contact.getFax()));
				personalInfoSerializer.setFaxAreaCode(getNonNullString(contact.getFaxAreaCode()));
				personalInfoSerializer.setEmail(getNonNullString(contact.getEmail()));

			}

			// Write businessModel's and facilityInfoSerializer's communication
			// information stored in addressInfo to the facilityInfoSerializer for saving.

			keys = businessModel.getAddressKeys();
			while (keys.hasMoreElements()) {
				String key = (String) keys.nextElement();
				AddressInfo address = businessModel.getAddress(key);
				if (address == null) {
					continue;
				}
				AddressInfoSerializer addressInfoSerializer = new AddressInfoSerializer();
				facilityInfoSerializer.addAddressInfoSerializer(addressInfoSerializer);
				AddressStreetSerializer addressStreetSerializer = new AddressStreetSerializer();
				// Multi-line text is split on newlines into line elements; the text must not be
				// null.
				translateMultiLineText(address.getStreet(), addressStreetSerializer);
				AddressDirectionsSerializer addressDirectionsSerializer = new AddressDirectionsSerializer();
				translateMultiLineText(address.getDirections(), addressDirectionsSerializer);
				addressInfoSerializer.setKey(key);
				addressInfoSerializer.setLabel(getNonNullString(address.getLabel()));
				addressInfoSerializer.setName(getNonNullString(address.getName()));
				addressInfoSerializer.setAddressStreetSerializer(addressStreetSerializer);
				addressInfoSerializer.setCity(getNonNullString(address.getCity()));
				addressInfoSerializer.setState(getNonNullString(address.getState()));
				addressInfoSerializer.setCountry(getNonNullString(address.getCountry()));
				addressInfoSerializer.setZipCode(getNonNullString(address.getZipCode()));
				addressInfoSerializer.setAddressDirectionsSerializer(addressDirectionsSerializer);
			}

			// Write businessModel's and facilityInfoSerializer's date information stored
			// in dateInfo to the facilityInfoSerializer for saving.

			keys = businessModel.getDateKeys();
			while (keys.hasMoreElements()) {
				String key = (String) keys.nextElement();
				DateInfo date = businessModel.getDate(key);
				if (date == null) {
					continue;
				}
				DateInfoSerializer dateInfoSerializer = new DateInfoSerializer();
				facilityInfoSerializer.addDateInfoSerializer(dateInfoSerializer);
				dateInfoSerializer.setKey(key);
				dateInfoSerializer.setLabel(getNonNullString(date.getLabel()));
				// The calendar's instant is stored; its time zone is not, and load rebuilds it in
				// the default zone.
				dateInfoSerializer.setDate(date.getDate().getTime());
			}

			// Write businessModel's and facilityInfoSerializer's notes and budget
			// information to the facilityInfoSerializer for saving.

			NotesSerializer notesSerializer = new NotesSerializer();
			translateMultiLineText(businessModel.getNotes(), notesSerializer);
			// The budget range is a two-element array, low end first.
			facilityInfoSerializer.setBudgetRangeLow(businessModel.getBudgetRange()[0]);
			facilityInfoSerializer.setBudgetRangeHigh(businessModel.getBudgetRange()[1]);
			facilityInfoSerializer.setNotesSerializer(notesSerializer);

			try {
				facilityInfoSerializer.validate();
			}
			catch (ValidationException ve) {
				ve.printStackTrace();
			}

		 
			// Create system configuration to write to the businessModel

			SystemConfiguration systemConfiguration = businessModel.getSystemConfiguration();
			
			// Called before any arrays are taken from the configuration or the model, so every
			// list written below is read after it.
			systemConfiguration.insureInternalConsistancy(businessModel);

			// Loudspeakers come from the system configuration, all other devices from the business
			// model.
			Loudspeaker[] loudspeakerArray = systemConfiguration.getAllLoudspeakers();

			ElectronicControl[] electronicControlArray = businessModel.getElectronicControls();

			ElectronicSource[] electronicSourceArray = businessModel.getElectronicSources();

			AcousticSpace[] acousticSpaceArray = businessModel.getAcousticSpaces();
			
			NonAcousticSpace[] nonAcousticSpaceArray = businessModel.getNonAcousticSpaces();

			ListeningArea[] listeningAreaArray = businessModel.getListeningAreas();

			int i;

			// Save electronicDevices defined within the businessModel. -----------------------------------

			// Save loudspeakers of the system configuration.

			for (i = 0; i < loudspeakerArray.length; i++) {
				// Loudspeakers are remembered before anything else, so they receive the lowest
				// IDs, starting at 0.
				Loudspeaker loudspeaker = loudspeakerArray[i];

				// Write new loudspeaker serializer to businessModeler.

				LoudspeakerSerializer loudspeakerSerializer = new LoudspeakerSerializer();
				rememberObject(loudspeakerSerializer);

				objectMap.put(loudspeaker, loudspeakerSerializer);

				businessModelSerializer.addLoudspeakerSerializer(loudspeakerSerializer);

				// The ID is the serializer's position in objectStore; it must be remembered first
				// or getID throws.
				loudspeakerSerializer.setReference(getID(loudspeakerSerializer));
				loudspeakerSerializer.setManufacturer(loudspeaker.getManufacturer());
				loudspeakerSerializer.setProductCode(loudspeaker.getProductCode());

				// Write loudspeaker location to loudspeakerSerializer for saving.

				LocationSerializer locationSerializer = new LocationSerializer();
				loudspeakerSerializer.setLocationSerializer(locationSerializer);
				Vec3 location = loudspeaker.getLocation();
				locationSerializer.setX(location.x());
				locationSerializer.setY(location.y());
				locationSerializer.setZ(location.z());

				// Write loudspeaker aim to loudspeakerSerializer for saving.

				AimSerializer aimSerializer = new AimSerializer();
				loudspeakerSerializer.setAimSerializer(aimSerializer);
				Vec3 front = loudspeaker.getLocalFront();
				aimSerializer.setX(front.x());
				aimSerializer.setY(front.y());
				aimSerializer.setZ(front.z());

				// Write loudspeaker up direction to loudspeakerSerializer for saving.

				UpSerializer upSerializer = new UpSerializer();
				loudspeakerSerializer.setUpSerializer(upSerializer);
				Vec3 up = loudspeaker.getLocalUp();
				upSerializer.setX(up.x());
				upSerializer.setY(up.y());
				upSerializer.setZ(up.z());

				// Write loudspeaker values to loudspeakerSerializer for saving.

				loudspeakerSerializer.setTap(loudspeaker.getTap());
				loudspeakerSerializer.setTapScale(loudspeaker.getTapScale());

				// These translators throw for values outside surface, flush and ground, or floor,
				// wall and ceiling, unlike the load side, which defaults.
				LoudspeakerSerializerMountTypeType mountTypeSerializer = translateMountTypeToLoudspeakerSerializerMountTypeType(loudspeaker.getMountType());
				loudspeakerSerializer.setMountType(mountTypeSerializer);

				LoudspeakerSerializerMountLocationType mountLocationSerializer = translateMountLocationToLoudspeakerSerializerMountLocationType(loudspeaker.getMountLocation());
				loudspeakerSerializer.setMountLocation(mountLocationSerializer);

				loudspeakerSerializer.setYaw(loudspeaker.getYaw());
				loudspeakerSerializer.setPitch(loudspeaker.getPitch());
				loudspeakerSerializer.setRoll(loudspeaker.getRoll());

			}

			// Save loudspeaker satelites

			for ( i = 0; i < loudspeakerArray.length; i++ )
			{
				// Satellites are written after every loudspeaker has a serializer, so each
				// reference resolves from the map.
				Loudspeaker loudspeaker = loudspeakerArray[i];
				int numSatellites = loudspeaker.getNumberOfDownstreamDevices();
				if ( numSatellites > 0 ) {
					if ( debug_sats ) {
						System.out.print("loudspeaker "+loudspeaker.getModelName()+", index: "+loudspeaker.getIndex() +": " );
						System.out.println ( "has " + numSatellites + " satellites." );
					}
					LoudspeakerSerializer loudspeakerSerializer = (LoudspeakerSerializer) objectMap.get(loudspeaker);
					ElectronicDevice satellites[] = loudspeaker.getDownstreamDevices();
 					for ( int sat = 0; sat < satellites.length; sat++ ) {
						Loudspeaker satellite = (Loudspeaker)satellites[sat];
						if ( debug_sats ) {
							System.out.print  (" satellite: "+satellite.getModelName()+", index: "+satellite.getIndex() );
							System.out.println();
						}
						LoudspeakerSerializer satSerializer = (LoudspeakerSerializer)objectMap.get(satellite);
						IdRefSerializer loudspeakerRefSerializer = new IdRefSerializer();
						// The reference holds the satellite's serializer object, so the document
						// refers to it by that serializer's ID.
						loudspeakerRefSerializer.setIdRef(satSerializer);
						loudspeakerSerializer.addIdRefSerializer(loudspeakerRefSerializer);
					}
				}
			}
			
			// Save loudspeaker model lots of the best space configurations. ---------------------------------

			LoudspeakerConfiguration[] lcConfigs = systemConfiguration.getBestSpaceConfigs();
			// Lots of the best configurations are written and mapped first; the amplifier channel
			// pass below skips any lot already mapped.
			for ( int lcIndex = 0; lcIndex < lcConfigs.length; lcIndex++ ) {
				if ( debug_model_lot_duplicates ) {
					System.out.println ( "\n\ngdsi Dump Loudspeaker Config #" + (lcIndex+1) + " of " + lcConfigs.length );
					lcConfigs[lcIndex].dump(true);
				}
				LoudspeakerModelLot[] lots = lcConfigs[lcIndex].getLots();
				for ( int lotIndex = 0; lotIndex < lots.length; lotIndex++ ) {
					if ( debug_model_lot_duplicates ) {
						System.out.println ( "\n  gdsi Dump Loudspeaker Lot #" + (lotIndex+1) + " of " + lots.length );
						lots[lotIndex].dump();
					}
					LoudspeakerModelLotSerializer loudspeakerModelLotSerializer = new LoudspeakerModelLotSerializer();
					businessModelSerializer.addLoudspeakerModelLotSerializer(loudspeakerModelLotSerializer);
					rememberObject(loudspeakerModelLotSerializer);
					LoudspeakerModelLot loudspeakerModelLot = lots[lotIndex];
					objectMap.put(loudspeakerModelLot,loudspeakerModelLotSerializer);
					loudspeakerModelLotSerializer.setReference(getID(loudspeakerModelLotSerializer));
					// The loudspeaker array variable is reused here and no longer holds the
					// configuration's full list after this point.
					loudspeakerArray = loudspeakerModelLot.getLoudspeakers();
					for (int l = 0; l < loudspeakerArray.length; l++) {
						Loudspeaker loudspeaker = loudspeakerArray[l];
						IdRefSerializer loudspeakerRefSerializer = new IdRefSerializer();
						LoudspeakerSerializer loudspeakerSerializer = (LoudspeakerSerializer)objectMap.get(loudspeaker);
						// A loudspeaker missing from the map prints a warning and a reference to
						// null is written.
						if ( loudspeakerSerializer == null ) System.out.println ( "    ### loudspeakerSerializer null in channel model lot save" );
						loudspeakerRefSerializer.setIdRef(loudspeakerSerializer);
						loudspeakerModelLotSerializer.addIdRefSerializer(loudspeakerRefSerializer);
					}
					if ( debug_model_lot_duplicates ) System.out.println ( "\nWrite Config Lot to Map\n  serializer: "+loudspeakerModelLotSerializer+"\n lot: "+loudspeakerModelLot );
				}
			}


			// Save loudspeaker model lots wired to amplifier channels. ---------------------------------

			Amplifier[] amps = systemConfiguration.getAmplifiers();
			// Second lot pass, over lots wired to amplifier channels; only lots not written by the
			// configuration pass are added.
			for ( int ampIndex = 0; ampIndex < amps.length; ampIndex++ )
			{
				AmplifierChannel[] channels = amps[ampIndex].getAmplifierChannels();
				for ( int channelIndex = 0; channelIndex < channels.length; channelIndex++ )
				{
					LoudspeakerModelLot[] lots = channels[channelIndex].getLoudspeakerModelLots();
					for ( int lotIndex = 0; lotIndex < lots.length; lotIndex++ )
					{
						// Never write the same Lot twice. 
						if ( objectMap.containsKey(lots[lotIndex]) == false ) {
							LoudspeakerModelLotSerializer loudspeakerModelLotSerializer = new LoudspeakerModelLotSerializer();
							businessModelSerializer.addLoudspeakerModelLotSerializer(loudspeakerModelLotSerializer);
							rememberObject(loudspeakerModelLotSerializer);
							LoudspeakerModelLot loudspeakerModelLot = lots[lotIndex];
							objectMap.put(loudspeakerModelLot,loudspeakerModelLotSerializer);
							loudspeakerModelLotSerializer.setReference(getID(loudspeakerModelLotSerializer));
							loudspeakerArray = loudspeakerModelLot.getLoudspeakers();
							for (int l = 0; l < loudspeakerArray.length; l++) {
								Loudspeaker loudspeaker = loudspeakerArray[l];
								IdRefSerializer loudspeakerRefSerializer = new IdRefSerializer();
								LoudspeakerSerializer loudspeakerSerializer = (LoudspeakerSerializer)objectMap.get(loudspeaker);
								if ( loudspeakerSerializer == null ) System.out.println ( "    ### loudspeakerSerializer null in channel model lot save" );
								loudspeakerRefSerializer.setIdRef(loudspeakerSerializer);
								loudspeakerModelLotSerializer.addIdRefSerializer(loudspeakerRefSerializer);
							}
							if ( debug_model_lot_duplicates ) System.out.println ( "\nWrite Amp Channel Lot to Map\n  serializer: "+loudspeakerModelLotSerializer+"\n lot: "+loudspeakerModelLot );
						}
						else {
							if ( debug_model_lot_duplicates ) System.out.println ( "\nSkip writing Lot Duplicate");
						}
					}
				}
			}



			// Write electronicControls to businessModel.

			for (i = 0; i < electronicControlArray.length; i++) {
				// Controls come from the business model's list; sense microphones are not in it
				// and are written later from their amplifiers.
				ElectronicControl control = electronicControlArray[i];
				ElectronicControlSerializer controlSerializer = new ElectronicControlSerializer();
				rememberObject(controlSerializer);
				objectMap.put(control, controlSerializer);
				businessModelSerializer.addElectronicControlSerializer(controlSerializer);
				controlSerializer.setReference(getID(controlSerializer));
				// Manufacturer and product code are what load uses to rebuild the control; the old
				// type enum is not written.
				String manufacturer = control.getManufacturer();
				String productCode = control.getProductCode();
				controlSerializer.setManufacturer(manufacturer);
				controlSerializer.setProductCode(productCode);

				// Write electronicControl location to controlSerializer for saving.

				LocationSerializer locationSerializer = new LocationSerializer();
				controlSerializer.setLocationSerializer(locationSerializer);
				Vec3 location = control.getTranslation();
				locationSerializer.setX(location.x());
				locationSerializer.setY(location.y());
				locationSerializer.setZ(location.z());
				try {
					// A validation failure is printed and the save goes on.
					locationSerializer.validate();
				}
				catch (ValidationException ve) {
					ve.printStackTrace();
				}
			}

			// Write electronicSources to businessModel.

			for (i = 0; i < electronicSourceArray.length; i++) {
				ElectronicSource source = electronicSourceArray[i];
				ElectronicSourceSerializer sourceSerializer = new ElectronicSourceSerializer();
				rememberObject(sourceSerializer);
				objectMap.put(source, sourceSerializer);
				businessModelSerializer.addElectronicSourceSerializer(sourceSerializer);
				sourceSerializer.setReference(getID(sourceSerializer));
				String manufacturer = source.getManufacturer();
				String productCode = source.getProductCode();
				sourceSerializer.setManufacturer(manufacturer);
				sourceSerializer.setProductCode(productCode);
				ElectronicSourceSerializerTypeType sourceTypeSerializer = null;
				// Every source type must map to a serializer constant; an unknown type aborts the
				// save.
				switch (source.getType()) {
					case SourceConstants.NO_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.NO;
						break;
					case SourceConstants.HANDHELD_MIC_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.HANDHELD_MIC;
						break;
					case SourceConstants.WIRELESS_MIC_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.WIRELESS_MIC;
						break;
					case SourceConstants.LAVALIER_MIC_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.LAVALIER_MIC;
						break;
					case SourceConstants.WIRELESS_LAVALIER_MIC_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.WIRELESS_LAVALIER_MIC;
						break;
					case SourceConstants.HEADSET_MIC_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.HEADSET_MIC;
						break;
					case SourceConstants.PAGE_MIC_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.PAGE_MIC;
						break;
					case SourceConstants.PAGE_PHONE_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.PAGE_PHONE;
						break;
					case SourceConstants.PAGE_RECORDED_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.PAGE_RECORDED;
						break;
					case SourceConstants.JUKEBOX_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.JUKEBOX;
						break;
					case SourceConstants.MUSIC_PROVIDER_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.MUSIC_PROVIDER;
						break;
					case SourceConstants.CD_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.CD;
						break;
					case SourceConstants.TUNER_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.TUNER;
						break;
					case SourceConstants.CASSETTE_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.CASSETTE;
						break;
					case SourceConstants.MP3_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.MP3;
						break;
					case SourceConstants.VCR_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.VCR;
						break;
					case SourceConstants.DVD_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.DVD;
						break;
					case SourceConstants.CATV_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.CATV;
						break;
					case SourceConstants.SATV_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.SATV;
						break;
					case SourceConstants.PC_ELECTRONIC_SOURCE :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.PC;
						break;
					default :
						throw new IllegalArgumentException("No matching source type.");
				}
				sourceSerializer.setType(sourceTypeSerializer);
				// One program material entry per item; an unknown material aborts the save.
				ProgramMaterial programMaterialArray[] = source.getProgramMaterial();
				for (int j = 0; j < programMaterialArray.length; j++) {
					ProgramMaterial programMaterial = programMaterialArray[j];
					ProgramMaterialSerializer programMaterialSerializer = new ProgramMaterialSerializer();
					ProgramMaterialSerializerTypeType programMaterialTypeSerializer = null;
					switch (programMaterial.getProgramMaterial()) {
						case ContentConstants.BIG_BAND_PROGRAM_MATERIAL :
							programMaterialTypeSerializer = ProgramMaterialSerializerTypeType.BIG_BAND;
							break;
						case ContentConstants.ORCHESTRAL_PROGRAM_MATERIAL :
							programMaterialTypeSerializer = ProgramMaterialSerializerTypeType.ORCHESTRAL;
							break;
						case ContentConstants.BLUES_PROGRAM_MATERIAL :
							programMaterialTypeSerializer = ProgramMaterialSerializerTypeType.BLUES;
							break;
						case ContentConstants.JAZZ_PROGRAM_MATERIAL :
							programMaterialTypeSerializer = ProgramMaterialSerializerTypeType.JAZZ;
							break;
						case ContentConstants.ROCK_PROGRAM_MATERIAL :
							programMaterialTypeSerializer = ProgramMaterialSerializerTypeType.ROCK;
							break;
						case ContentConstants.CHANT_PROGRAM_MATERIAL :
							programMaterialTypeSerializer = ProgramMaterialSerializerTypeType.CHANT;
							break;
						case ContentConstants.VOCAL_PROGRAM_MATERIAL :
							programMaterialTypeSerializer = ProgramMaterialSerializerTypeType.VOCAL;
							break;
						case ContentConstants.ACOUSTIC_PROGRAM_MATERIAL :
							programMaterialTypeSerializer = ProgramMaterialSerializerTypeType.ACOUSTIC;
							break;
						default :
							throw new IllegalArgumentException("No matching program material.");
					}
					programMaterialSerializer.setType(programMaterialTypeSerializer);
					sourceSerializer.addProgramMaterialSerializer(programMaterialSerializer);
				}
				try {
					sourceSerializer.validate();
				}
				catch (ValidationException ve) {
					ve.printStackTrace();
				}
			}

			// Write acousticSpaces to businessModel.

			for (i = 0; i < acousticSpaceArray.length; i++) {
				// Spaces are mapped and remembered so the mappings and configurations below can
				// refer to them.
				AcousticSpace space = acousticSpaceArray[i];
				AcousticSpaceSerializer spaceSerializer = new AcousticSpaceSerializer();
				rememberObject(spaceSerializer);
				objectMap.put(space, spaceSerializer);
				businessModelSerializer.addAcousticSpaceSerializer(spaceSerializer);
				spaceSerializer.setReference(getID(spaceSerializer));
				spaceSerializer.setName(space.getName());
				spaceSerializer.setAmbientNoise(space.getAmbientNoise());
				spaceSerializer.setBassHostile(space.getBassHostile());
				spaceSerializer.setEnvironmental(space.getEnvironmentalExposure());
				AcousticSpaceSerializerMaterialType materialSerializer = null;
				// Material, elegance, size and color each mirror the defaults used on load, but
				// here any value outside the listed cases throws.
				switch (space.getMaterialGrade()) {
					case ModelConstants.REFLECTIVE_MATERIAL_GRADE :
						materialSerializer = AcousticSpaceSerializerMaterialType.REFLECTIVE;
						break;
					case ModelConstants.AVERAGE_MATERIAL_GRADE :
						materialSerializer = AcousticSpaceSerializerMaterialType.AVERAGE;
						break;
					case ModelConstants.ABSORPTIVE_MATERIAL_GRADE :
						materialSerializer = AcousticSpaceSerializerMaterialType.ABSORPTIVE;
						break;
					default :
						throw new IllegalArgumentException("No matching material grade.");
				}
				spaceSerializer.setMaterial(materialSerializer);
				spaceSerializer.setPlenumVolume(space.getPlenumVolume());
				spaceSerializer.setT60(space.getT60());
				AcousticSpaceSerializerMountTypeType mountTypeSerializer = translateMountTypeToAcousticSpaceSerializerMountTypeType(space.getMountTypePreference());
				spaceSerializer.setMountType(mountTypeSerializer);
				AcousticSpaceSerializerMountLocationType mountLocationSerializer = translateMountLocationToAcousticSpaceSerializerMountLocationType(space.getMountLocationPreference());
				spaceSerializer.setMountLocation(mountLocationSerializer);
				AcousticSpaceSerializerEleganceType eleganceSerializer = null;
				switch (space.getEleganceGrade()) {
					case RequirementConstants.SLEEK_ELEGANCE_GRADE :
						eleganceSerializer = AcousticSpaceSerializerEleganceType.SLEEK;
						break;
					case RequirementConstants.ELEGANT_ELEGANCE_GRADE :
						eleganceSerializer = AcousticSpaceSerializerEleganceType.ELEGANT;
						break;
					case RequirementConstants.PRACTICAL_ELEGANCE_GRADE :
						eleganceSerializer = AcousticSpaceSerializerEleganceType.PRACTICAL;
						break;
					default :
						throw new IllegalArgumentException("No matching elegance.");
				}
				spaceSerializer.setElegance(eleganceSerializer);
				AcousticSpaceSerializerSizeType sizeSerializer = null;
				switch (space.getSizeGrade()) {
					case RequirementConstants.INVISIBLE_SIZE_GRADE :
						sizeSerializer = AcousticSpaceSerializerSizeType.INVISIBLE;
						break;
					case RequirementConstants.SMALL_SIZE_GRADE :
						sizeSerializer = AcousticSpaceSerializerSizeType.SMALL;
						break;
					case RequirementConstants.LARGE_SIZE_GRADE :
						sizeSerializer = AcousticSpaceSerializerSizeType.LARGE;
						break;
					default :
						throw new IllegalArgumentException("No matching size.");
				}
				spaceSerializer.setSize(sizeSerializer);
				AcousticSpaceSerializerColorType colorSerializer = null;
				// The integers 0 to 4 follow the order load reads back: black, white, green, gray,
				// custom.
				switch (space.getColorRequirement()) {
					case 0 :
						colorSerializer = AcousticSpaceSerializerColorType.BLACK;
						break;
					case 1 :
						colorSerializer = AcousticSpaceSerializerColorType.WHITE;
						break;
					case 2 :
						colorSerializer = AcousticSpaceSerializerColorType.GREEN;
						break;
					case 3 :
						colorSerializer = AcousticSpaceSerializerColorType.GRAY;
						break;
					case 4 :
						colorSerializer = AcousticSpaceSerializerColorType.CUSTOM;
						break;
					default :
						throw new IllegalArgumentException("No matching color.");
				}
				spaceSerializer.setColor(colorSerializer);
				spaceSerializer.setCeilingHeight(space.getCeilingHeight());
				AcousticSpaceSerializerCeilingMaterialType ceilingMaterialSerializer = translateCeilingMaterial(space.getCeilingMaterial());
				spaceSerializer.setCeilingMaterial(ceilingMaterialSerializer);
				spaceSerializer.setMountHeight(space.getMountHeight());
				Area floorPlan = space.getFloorPlan();
				AreaSerializer floorPlanSerializer = new AreaSerializer();
				// The outline is turned into path segments by translateArea.
				translateArea(floorPlan, floorPlanSerializer);
				spaceSerializer.setAreaSerializer(floorPlanSerializer);
				try {
					spaceSerializer.validate();
				}
				catch (ValidationException ve) {
					ve.printStackTrace();
				}
			}

			// Write nonAcousticSpaces to businessModel.

			for (i = 0; i < nonAcousticSpaceArray.length; i++) {
				// Non-acoustic spaces keep only name, height, outline and their devices.
				NonAcousticSpace space = nonAcousticSpaceArray[i];
				NonAcousticSpaceSerializer spaceSerializer = new NonAcousticSpaceSerializer();
				rememberObject(spaceSerializer);
				objectMap.put(space, spaceSerializer);
				businessModelSerializer.addNonAcousticSpaceSerializer(spaceSerializer);
				spaceSerializer.setReference(getID(spaceSerializer));
				spaceSerializer.setName(space.getName());
				spaceSerializer.setCeilingHeight(space.getCeilingHeight());
				Area floorPlan = space.getFloorPlan();
				AreaSerializer floorPlanSerializer = new AreaSerializer();
				translateArea(floorPlan, floorPlanSerializer);
				spaceSerializer.setAreaSerializer(floorPlanSerializer);
				ElectronicDevicesSerializer devicesSerializer = new ElectronicDevicesSerializer();
				spaceSerializer.setElectronicDevicesSerializer(devicesSerializer);
				// Devices must already be in the map: loudspeakers, controls and sources have been
				// written by now, while amplifiers are mapped only later.
				ElectronicDevice[] spaceDeviceArray = space.getElectronicDevices();
				for (int j = 0; j < spaceDeviceArray.length; j++) {
					ElectronicDevice spaceDevice = spaceDeviceArray[j];
					IdRefSerializer deviceRefSerializer = new IdRefSerializer();
					deviceRefSerializer.setIdRef(objectMap.get(spaceDevice));
					devicesSerializer.addIdRefSerializer(deviceRefSerializer);
				}
				try {
					spaceSerializer.validate();
				}
				catch (ValidationException ve) {
					ve.printStackTrace();
				}
			}

			// Write listeningAreas to businessModel.

			for (i = 0; i < listeningAreaArray.length; i++) {
				// Areas are mapped so mappings, loudspeaker assignments and records below can
				// refer to them.
				ListeningArea area = listeningAreaArray[i];
				ContinuousListeningArea continuousArea = null;
				if (area instanceof ContinuousListeningArea) {
					continuousArea = (ContinuousListeningArea) area;
				}
				ListeningAreaSerializer areaSerializer = new ListeningAreaSerializer();
				rememberObject(areaSerializer);

				objectMap.put(area, areaSerializer);

				businessModelSerializer.addListeningAreaSerializer(areaSerializer);

				areaSerializer.setReference(getID(areaSerializer));
				areaSerializer.setName(area.getListeningAreaName());

				ListeningAreaSerializerTypeType areaTypeSerializer = null;
				switch (area.getListeningAreaType()) {
					case ModelConstants.HORIZONTAL_PLANE_TYPE :
						areaTypeSerializer = ListeningAreaSerializerTypeType.HORIZONTAL_PLANE;
						break;
					case ModelConstants.RELATIVE_TO_FLOOR_TYPE :
						areaTypeSerializer = ListeningAreaSerializerTypeType.RELATIVE_TO_FLOOR;
						break;
					case ModelConstants.GENERAL_SURFACE_TYPE :
						areaTypeSerializer = ListeningAreaSerializerTypeType.GENERAL_SURFACE;
						break;
					default :
						throw new IllegalArgumentException("No matching listening area type.");
				}
				NotesSerializer areaNotesSerializer = new NotesSerializer();
				translateMultiLineText(area.getNotes(), areaNotesSerializer);
				areaSerializer.setType(areaTypeSerializer);
				// Taken from the area's acoustic space, so every area must belong to one; load
				// applies it back onto that space.
				areaSerializer.setListeningHeight(businessModel.getAcousticSpace(area).getListeningHeight());
				areaSerializer.setBudgetRangeLow(area.getBudgetRange()[0]);
				areaSerializer.setBudgetRangeHigh(area.getBudgetRange()[1]);
				areaSerializer.setNotesSerializer(areaNotesSerializer);
				ListeningAreaSerializerLoudnessSettingType loudnessSettingSerializer = null;
				switch (area.getLoudnessSetting()) {
					case RequirementConstants.BACKGROUND_LOUDNESS_SETTING :
						loudnessSettingSerializer = ListeningAreaSerializerLoudnessSettingType.BACKGROUND;
						break;
					case RequirementConstants.FOREGROUND_LOUDNESS_SETTING :
						loudnessSettingSerializer = ListeningAreaSerializerLoudnessSettingType.FOREGROUND;
						break;
					case RequirementConstants.FOREGROUND_PLUS_LOUDNESS_SETTING :
						loudnessSettingSerializer = ListeningAreaSerializerLoudnessSettingType.FOREGROUND_PLUS;
						break;
					default :
						throw new IllegalArgumentException("No Loudness Setting.");
				}
				areaSerializer.setLoudnessSetting(loudnessSettingSerializer);
				ListeningAreaSerializerResponseSettingType responseSettingSerializer = null;
				switch (area.getResponseSetting()) {
					case RequirementConstants.SPEECH_RANGE_RESPONSE_SETTING :
						responseSettingSerializer = ListeningAreaSerializerResponseSettingType.SPEECH_RANGE;
						break;
					case RequirementConstants.FULL_RANGE_RESPONSE_SETTING :
						responseSettingSerializer = ListeningAreaSerializerResponseSettingType.FULL_RANGE;
						break;
					case RequirementConstants.EXTENDED_RANGE_RESPONSE_SETTING :
						responseSettingSerializer = ListeningAreaSerializerResponseSettingType.EXTENDED_RANGE;
						break;
					default :
						throw new IllegalArgumentException("No system performance.");
				}
				areaSerializer.setResponseSetting(responseSettingSerializer);
				ListeningAreaSerializerCoverageSettingType coverageSettingSerializer = null;
				switch (area.getCoverageSetting()) {
					case RequirementConstants.PREMIUM_COVERAGE_SETTING :
						coverageSettingSerializer = ListeningAreaSerializerCoverageSettingType.PREMIUM;
						break;
					case RequirementConstants.STANDARD_COVERAGE_SETTING :
						coverageSettingSerializer = ListeningAreaSerializerCoverageSettingType.STANDARD;
						break;
					case RequirementConstants.MINIMUM_COVERAGE_SETTING :
						coverageSettingSerializer = ListeningAreaSerializerCoverageSettingType.MINIMUM;
						break;
					default :
						throw new IllegalArgumentException("No matching coverage grade");
				}
				areaSerializer.setCoverageSetting(coverageSettingSerializer);

				AcousticMeasures acousticMeasures = area.getTargetAcousticMeasures();
				areaSerializer.setFloor(acousticMeasures.getFloor());
				areaSerializer.setCeiling(acousticMeasures.getCeiling());
				areaSerializer.setSPL(acousticMeasures.getSPL());
				areaSerializer.setMidVariance(acousticMeasures.getMidVariance());
				areaSerializer.setBassVariance(acousticMeasures.getBassVariance());

				SystemFeaturesSerializer areaSystemFeaturesSerializer = new SystemFeaturesSerializer();
				areaSerializer.setSystemFeaturesSerializer(areaSystemFeaturesSerializer);

				// Same positions as on load: 0 to 13 and 15, each with its named attribute.
				areaSystemFeaturesSerializer.setAutoSystemPower(area.getFeature(0));
				areaSystemFeaturesSerializer.setSourceSwitchFade(area.getFeature(1));
				areaSystemFeaturesSerializer.setDayProgramming(area.getFeature(2));
				areaSystemFeaturesSerializer.setAutoVolume(area.getFeature(3));
				areaSystemFeaturesSerializer.setAutoSourcePriority(area.getFeature(4));
				areaSystemFeaturesSerializer.setDynamicEQ(area.getFeature(5));
				areaSystemFeaturesSerializer.setAutoLevel(area.getFeature(6));
				areaSystemFeaturesSerializer.setOptiVoicePaging(area.getFeature(7));
				areaSystemFeaturesSerializer.setRemotePower(area.getFeature(8));
				areaSystemFeaturesSerializer.setNetworkedControl(area.getFeature(9));
				areaSystemFeaturesSerializer.setActiveEQ(area.getFeature(10));
				areaSystemFeaturesSerializer.setOptiSource(area.getFeature(11));
				areaSystemFeaturesSerializer.setRemoteVolume(area.getFeature(12));
				areaSystemFeaturesSerializer.setMusicOnHold(area.getFeature(13));
				areaSystemFeaturesSerializer.setMultiZonePaging(area.getFeature(15));

				if (continuousArea != null) {
					areaSerializer.setSamplingDensity(continuousArea.getSamplingDensity());
					ReceiverRegion[] regionArray = continuousArea.getRegions();
					for (int r = 0; r < regionArray.length; r++) {
						ReceiverRegion receiverRegion = regionArray[r];
						Area region = receiverRegion.getArea();
						AreaSerializer regionSerializer = new AreaSerializer();
						translateArea(region, regionSerializer);
						areaSerializer.addAreaSerializer(regionSerializer);
					}
				} else {
					// Non-continuous areas still carry a sampling density attribute, written as
					// 0.0.
					areaSerializer.setSamplingDensity(0.0);
				}

				try {
					areaSerializer.validate();
				}
				catch (ValidationException ve) {
					ve.printStackTrace();
				}
			}

			// Save spaceMapping saved in businessModel. ------------------------------------------------

			for (i = 0; i < acousticSpaceArray.length; i++) {
				// Only spaces with at least one area get a mapping entry.
				AcousticSpace space = acousticSpaceArray[i];
				ListeningArea[] areaArray = businessModel.getListeningAreas(space);
				if (areaArray.length > 0) {
					SpaceAreasSerializer spaceAreasSerializer = new SpaceAreasSerializer();
					spaceAreasSerializer.setSpace(objectMap.get(space));
					for (int l = 0; l < areaArray.length; l++) {
						ListeningArea area = areaArray[l];
						IdRefSerializer areaRefSerializer = new IdRefSerializer();
						areaRefSerializer.setIdRef(objectMap.get(area));
						spaceAreasSerializer.addIdRefSerializer(areaRefSerializer);
					}
					spaceMappingSerializer.addSpaceAreasSerializer(spaceAreasSerializer);
				}
			}

			try {
				spaceMappingSerializer.validate();
			}
			catch (ValidationException ve) {
				ve.printStackTrace();
			}

			// Save sources defined for areas from businessModel. ---------------------------------------

			Enumeration areaList = businessModel.getSourceAreas();
			// Each area with sources gets one entry listing references to its source serializers.
			while (areaList.hasMoreElements()) {
				ListeningArea area = (ListeningArea) areaList.nextElement();
				AreaSourcesSerializer areaSourcesSerializer = new AreaSourcesSerializer();
				areaSourcesSerializer.setArea(objectMap.get(area));
				ElectronicSource[] list = businessModel.getAreaSources(area);
				for (int m = 0; m < list.length; m++) {
					ElectronicSource source = list[m];
					IdRefSerializer sourceRefSerializer = new IdRefSerializer();
					sourceRefSerializer.setIdRef(objectMap.get(source));
					areaSourcesSerializer.addIdRefSerializer(sourceRefSerializer);
				}
				areaSourcesMappingSerializer.addAreaSourcesSerializer(areaSourcesSerializer);
			}

			try {
				areaSourcesMappingSerializer.validate();
			}
			catch (ValidationException ve) {
				ve.printStackTrace();
			}

			// Save control defined for areas from businessModel. ---------------------------------------

			areaList = businessModel.getControlAreas();
			// Each area with a control gets one entry; a control missing from the map yields a
			// null reference.
			while (areaList.hasMoreElements()) {
				ListeningArea area = (ListeningArea) areaList.nextElement();
				AreaControlSerializer areaControlSerializer = new AreaControlSerializer();
				areaControlSerializer.setArea(objectMap.get(area));
				ElectronicControl control = businessModel.getAreaControl(area);
				areaControlSerializer.setControl(objectMap.get(control));
				areaControlMappingSerializer.addAreaControlSerializer(areaControlSerializer);
			}

			try {
				areaControlMappingSerializer.validate();
			}
			catch (ValidationException ve) {
				ve.printStackTrace();
			}

			// Write new systemConfigurationSerializer to businessModeler. -----------------------

			SystemConfigurationSerializer systemConfigurationSerializer = new SystemConfigurationSerializer();
			// Exactly one system configuration element is written per save.
			businessModelSerializer.addSystemConfigurationSerializer(systemConfigurationSerializer);

			// Write accessoryModelSerizlizer to systeConfigurationSerializer. -----------------------

			AccessoryModel accessoryModel = systemConfiguration.getAccessoryModel();
			// The accessory model lists the devices that have accessories; null or empty writes no
			// accessory list at all.
			ProductKey[] prodKeys = accessoryModel.getDevices();

			// With no devices, no accessory list element is written at all. Each device gets its
			// own list element, keyed by that device.
			if (prodKeys != null && prodKeys.length > 0) {

				for (int pkIndex = 0; pkIndex < prodKeys.length; pkIndex++) {

					ProductKey prodKey = prodKeys[pkIndex];

					AccessoryListSerializer accessoryListSerializer = new AccessoryListSerializer();
					systemConfigurationSerializer.addAccessoryListSerializer(accessoryListSerializer);

					ProductKeySerializer productKeySerializer = new ProductKeySerializer();
					productKeySerializer.setProductCode(prodKey.getSkuNumber());
					productKeySerializer.setManufacturer(prodKey.getVendorName());
					accessoryListSerializer.setProductKeySerializer(productKeySerializer);

					ProductKey[] accessoryKeys = accessoryModel.getAccessories(prodKey);
					for (int accIndex = 0; accIndex < accessoryKeys.length; accIndex++) {
						ProductKey accKey = accessoryKeys[accIndex];
						ProductLotSerializer productLotSerializer = new ProductLotSerializer();
						// Quantity is stored per device and accessory pair, the same pair load
						// passes to setAccessoryQuantity.
						productLotSerializer.setQuantity(accessoryModel.getAccessoryQuantity(prodKey, accKey));
						productKeySerializer = new ProductKeySerializer();
						productKeySerializer.setProductCode(accKey.getSkuNumber());
						productKeySerializer.setManufacturer(accKey.getVendorName());
						productLotSerializer.setProductKeySerializer(productKeySerializer);
						accessoryListSerializer.addProductLotSerializer(productLotSerializer);
					}
				}
			}

			// Write systemConfiguration parameters to systemConfigurationSerializer. ---------------

			systemConfigurationSerializer.setSystemPrice(systemConfiguration.getSystemPrice());
			// System price is always written; load treats it as optional.
			SystemRequirementPenalties sysPenalties = systemConfiguration.getSystemRequirementPenalties();
			systemConfigurationSerializer.setPricePenalty(sysPenalties.getPricePenalty());
			systemConfigurationSerializer.setAcousticPenalty(sysPenalties.getAcousticPenalty());
			systemConfigurationSerializer.setAppearancePenalty(sysPenalties.getAppearancePenalty());
			systemConfigurationSerializer.setEaseOfUsePenalty(sysPenalties.getEaseOfUsePenalty());

			// Write loudspeakerConfigurationMappingSerializer to systemConfigurationSerializer. --------

			LoudspeakerConfigurationMappingSerializer loudspeakerConfigMappingSerializer = new LoudspeakerConfigurationMappingSerializer();
			systemConfigurationSerializer.setLoudspeakerConfigurationMappingSerializer(loudspeakerConfigMappingSerializer);

			if (systemConfiguration != null) {
				// The best configuration per space, as in the lot pass above.
				LoudspeakerConfiguration[] loudspeakerConfigurations = systemConfiguration.getBestSpaceConfigs();
				LoudspeakerMappingSerializer loudspeakerMappingSerializer = new LoudspeakerMappingSerializer();
				systemConfigurationSerializer.setLoudspeakerMappingSerializer(loudspeakerMappingSerializer);

				areaList = systemConfiguration.getLoudspeakerAreas();
				// Each area with assigned loudspeakers gets an entry of references to their
				// serializers.
				while (areaList.hasMoreElements()) {
					ListeningArea thisArea = (ListeningArea) areaList.nextElement();
					Loudspeaker areaLoudspeakerArray[] = systemConfiguration.getAreaLoudspeakers(thisArea);
					AreaLoudspeakersSerializer areaLoudspeakersSerializer = new AreaLoudspeakersSerializer();
					loudspeakerMappingSerializer.addAreaLoudspeakersSerializer(areaLoudspeakersSerializer);
					areaLoudspeakersSerializer.setListeningArea(objectMap.get(thisArea));
					for (int m = 0; m < areaLoudspeakerArray.length; m++) {
						Loudspeaker loudspeaker = areaLoudspeakerArray[m];
						LoudspeakerSerializer loudspeakerSerializer = (LoudspeakerSerializer) objectMap.get(loudspeaker);
						IdRefSerializer loudspeakerRefSerializer = new IdRefSerializer();
						loudspeakerRefSerializer.setIdRef(loudspeakerSerializer);
						areaLoudspeakersSerializer.addIdRefSerializer(loudspeakerRefSerializer);
					}
				}

				try {
					loudspeakerMappingSerializer.validate();
				}
				catch (ValidationException ve) {
					ve.printStackTrace();
				}

				// Write loudspeakerConfigurations to systemConfigurationSerializer. -----

				for (i = 0; i < loudspeakerConfigurations.length; i++) {
					// Configurations are remembered after all areas, so their IDs follow the
					// areas'.
					LoudspeakerConfiguration loudspeakerConfiguration = loudspeakerConfigurations[i];
					LoudspeakerConfigurationSerializer loudspeakerConfigurationSerializer = new LoudspeakerConfigurationSerializer();
					systemConfigurationSerializer.addLoudspeakerConfigurationSerializer(loudspeakerConfigurationSerializer);

					rememberObject(loudspeakerConfigurationSerializer);

					objectMap.put(loudspeakerConfiguration, loudspeakerConfigurationSerializer);

					loudspeakerConfigurationSerializer.setReference(getID(loudspeakerConfigurationSerializer));

					sysPenalties = loudspeakerConfiguration.getSystemRequirementPenalties();
					loudspeakerConfigurationSerializer.setPricePenalty(sysPenalties.getPricePenalty());
					loudspeakerConfigurationSerializer.setAcousticPenalty(sysPenalties.getAcousticPenalty());
					loudspeakerConfigurationSerializer.setAppearancePenalty(sysPenalties.getAppearancePenalty());
					loudspeakerConfigurationSerializer.setEaseOfUsePenalty(sysPenalties.getEaseOfUsePenalty());

					// Only present parts of the system are written, and load treats missing parts
					// as absent keys. The deprecated index is never written.
					LoudspeakerSystem system = loudspeakerConfiguration.getLoudspeakerSystem();
					if (system != null) {
						LoudspeakerSystemSerializer loudspeakerSystemSerializer = new LoudspeakerSystemSerializer();
						loudspeakerConfigurationSerializer.setLoudspeakerSystemSerializer(loudspeakerSystemSerializer);
						ModelKey key = system.getMidModelKey();
						if (key != null) {
							loudspeakerSystemSerializer.setMidHighModelID(key.getModelID());
							loudspeakerSystemSerializer.setMidHighVendor(key.getVendorName());
						}
						key = system.getFillModelKey();
						if (key != null) {
							loudspeakerSystemSerializer.setFillerModelID(key.getModelID());
							loudspeakerSystemSerializer.setFillerVendor(key.getVendorName());
						}
						key = system.getBassModelKey();
						if (key != null) {
							loudspeakerSystemSerializer.setBassModelID(key.getModelID());
							loudspeakerSystemSerializer.setBassVendor(key.getVendorName());
						}
					}

					// For each area, write acousticMeasureRecords to
					// loudspeakerConfigurationSerializer.

					areaList = loudspeakerConfiguration.getAreas();
					// One acoustic measure record per area of the configuration, linked back to
					// the area's serializer.
					while (areaList.hasMoreElements()) {
						AcousticMeasureRecordSerializer amrSerializer = new AcousticMeasureRecordSerializer();
						loudspeakerConfigurationSerializer.addAcousticMeasureRecordSerializer(amrSerializer);
						ListeningArea thisArea = (ListeningArea) areaList.nextElement();
						AcousticMeasureRecord record = loudspeakerConfiguration.getAreaRecord(thisArea);
						AcousticMeasures actual = record.getActualAcousticMeasures();
						AcousticMeasurePenalties penalties = record.getAcousticMeasurePenalties();
						amrSerializer.setSpl(actual.getSPL());
						amrSerializer.setMidSpl(actual.getMidSPL());
						amrSerializer.setBassSpl(actual.getBassSPL());
						amrSerializer.setMidVariance(actual.getMidVariance());
						amrSerializer.setBassVariance(actual.getBassVariance());
						amrSerializer.setFloor(actual.getFloor());
						amrSerializer.setCeiling(actual.getCeiling());
						amrSerializer.setLevelPenalty(penalties.getLevelPenalty());
						amrSerializer.setCoveragePenalty(penalties.getCoveragePenalty());
						amrSerializer.setBandwidthPenalty(penalties.getBandwidthPenalty());
						ListeningAreaSerializer listeningAreaSerializer = (ListeningAreaSerializer) objectMap.get(thisArea);
						amrSerializer.setListeningArea(listeningAreaSerializer);
					}

					// Map the loudspeaker configuration to its acoustic space.

					ConfigurationSpaceSerializer configurationSpaceSerializer = new ConfigurationSpaceSerializer();
					// Lets load find the space for each configuration through the serializer pair.
					loudspeakerConfigMappingSerializer.addConfigurationSpaceSerializer(configurationSpaceSerializer);
					configurationSpaceSerializer.setLoudspeakerConfiguration(loudspeakerConfigurationSerializer);
					configurationSpaceSerializer.setAcousticSpace(objectMap.get(systemConfiguration.getConfigSpace(loudspeakerConfiguration)));

 					// Write loudspeakerModelLotSerializers to
					// loudspeakerConfigurationSerializer.

					LoudspeakerModelLot loudspeakerModelLotArray[] = loudspeakerConfiguration.getLots();
					// Lots were mapped in the lot passes, so these references point at those
					// serializers.
					for (int j = 0; j < loudspeakerModelLotArray.length; j++) {
						LoudspeakerModelLot loudspeakerModelLot = loudspeakerModelLotArray[j];
						LoudspeakerModelLotSerializer loudspeakerModelLotSerializer = (LoudspeakerModelLotSerializer)objectMap.get(loudspeakerModelLot);
						if ( debug_model_lot_duplicates ) System.out.println ( "\nWrite ..Get Serializer, Lot from Map\n  serializer: "+loudspeakerModelLotSerializer+"\n lot: "+loudspeakerModelLot );
						LoudspeakerModelLotRefSerializer lotRefSerializer = new LoudspeakerModelLotRefSerializer();
						lotRefSerializer.setLoudspeakerModelLotRef(loudspeakerModelLotSerializer);
						loudspeakerConfigurationSerializer.addLoudspeakerModelLotRefSerializer(lotRefSerializer);
					}

					// Write LoudspeakerModelLotMappingSerializer to
					// loudspeakerConfigurationSerializer.

					LoudspeakerModelLotMappingSerializer lotMappingSerializer = new LoudspeakerModelLotMappingSerializer();
					loudspeakerConfigurationSerializer.setLoudspeakerModelLotMappingSerializer(lotMappingSerializer);
					// Each area's lots are written as lot-area pairs; a missing area or lot prints
					// a warning and writes a null reference.
					Enumeration areaEnumeration = loudspeakerConfiguration.getLotAreas();
					while (areaEnumeration.hasMoreElements()) {
						ListeningArea area = (ListeningArea) areaEnumeration.nextElement();
						ListeningAreaSerializer listeningAreaSerializer = (ListeningAreaSerializer)objectMap.get(area);
						if ( listeningAreaSerializer == null ) System.out.println ( "    #### No area in map" );
						LoudspeakerModelLot[] lotArray = loudspeakerConfiguration.getAreaLots(area);
						for (int j = 0; j < lotArray.length; j++) {
							LoudspeakerModelLot lot = lotArray[j];
							LoudspeakerModelLotSerializer loudspeakerModelLotSerializer = (LoudspeakerModelLotSerializer)objectMap.get(lot);
							if ( loudspeakerModelLotSerializer == null ) System.out.println ( "    #### No model lot in map" );
							ModelLotAreaSerializer modelLotAreaSerializer = new ModelLotAreaSerializer();
							lotMappingSerializer.addModelLotAreaSerializer(modelLotAreaSerializer);
							modelLotAreaSerializer.setLoudspeakerModelLot(loudspeakerModelLotSerializer);
							modelLotAreaSerializer.setListeningArea(listeningAreaSerializer);
						}
					}
				}
			}

			
			// Save amplifiers of the systemConfiguration. -------------------------------------------

			if (systemConfiguration != null) {
				// Amplifiers are remembered last among referenced objects, apart from the sense
				// mics added inside this loop.
				Amplifier[] amplifierArray = systemConfiguration.getAmplifiers();
				for (i = 0; i < amplifierArray.length; i++) {
					Amplifier amplifier = amplifierArray[i];

					// Write new amplifier serializer to systemConfigurationSerializer.

					AmplifierSerializer amplifierSerializer = new AmplifierSerializer();
					rememberObject(amplifierSerializer);
					objectMap.put(amplifier, amplifierSerializer);
					systemConfigurationSerializer.addAmplifierSerializer(amplifierSerializer);

					amplifierSerializer.setReference(getID(amplifierSerializer));

					amplifierSerializer.setProductCode(amplifier.getProductCode());
					amplifierSerializer.setManufacturer(amplifier.getManufacturer());

					// Power mode is always written; load applies it only when present.
					amplifierSerializer.setPowerMode(amplifier.getPowerModeState());

                    // Write auxPageHandler if exists for the amp.

					if ( amplifier.hasAuxPageHandler() ) {
						// Aux page handler settings are written only for amplifiers that have the
						// handler, matching the load check.
						if ( debug_aux ) System.out.println ( "Writing AuxPageHandler" );
						AuxHandlerSerializer auxHandlerSerializer = new AuxHandlerSerializer();
						amplifierSerializer.setAuxHandlerSerializer(auxHandlerSerializer);
						auxHandlerSerializer.setPushToTalkEnabled(amplifier.getAuxPushToTalkEnabled());
						auxHandlerSerializer.setZoneMapEnabled(amplifier.getZoneMapEnabled());
						auxHandlerSerializer.setPageGainEnabled(amplifier.getPageGainEnabled());
						auxHandlerSerializer.setPageControlConnectionIndex(amplifier.getPageControlConnectionIndex());
					}

                    // Write zoneLinkHandler to amplifierSerializer.

					if ( amplifier.getLinkedControlCapability() ) {
						if ( debug_links ) System.out.println ( "Writing ZoneLinkHandler" );
						ZoneLinkHandlerSerializer zoneLinkHandlerSerializer = new ZoneLinkHandlerSerializer();
						amplifierSerializer.setZoneLinkHandlerSerializer(zoneLinkHandlerSerializer);

						// Read zone link state.
						ZoneLinkFacade zoneLinkHandler = amplifier.getZoneLink();
						// Debug only: dumps the zone link state being written.
						if ( debug_links ) zoneLinkHandler.dump("State at write time");
						int[] masters = zoneLinkHandler.getMasters();
						int[] selectors = zoneLinkHandler.getSelectors();
						double[] offsets = zoneLinkHandler.getOffsets();

						
						// Entries are written for every output channel, indexed from 0, so the
						// link arrays must be at least that long.
						int numChannels = amplifier.getNumberOfAmplifierOutputChannels();
						zoneLinkHandlerSerializer.setNumberOfChannels(numChannels);

						// Write zone values.
						for (int zone = 0; zone < numChannels; zone++) {
							GainOffsetSerializer gainOffsetSerializer = new GainOffsetSerializer();
							zoneLinkHandlerSerializer.addGainOffsetSerializer(gainOffsetSerializer);
							gainOffsetSerializer.setIndex(zone);
							gainOffsetSerializer.setGainOffset(offsets[zone]);

							MasterMapSerializer masterMapSerializer = new MasterMapSerializer();
							zoneLinkHandlerSerializer.addMasterMapSerializer(masterMapSerializer);
							masterMapSerializer.setIndex(zone);
							masterMapSerializer.setMaster(masters[zone]);

							SelectorMapSerializer selectorMapSerializer = new SelectorMapSerializer();
							zoneLinkHandlerSerializer.addSelectorMapSerializer(selectorMapSerializer);
							selectorMapSerializer.setIndex(zone);
							selectorMapSerializer.setSelector(selectors[zone]);
						}
					}

					// Write scheduled events to amplifierSerializer.
					if ( amplifier.getHasScheduler() ) {
						// Events are written only for amplifiers that have a scheduler, as on
						// load.
						Scheduler scheduler = amplifier.getScheduler();
						ScheduledEvent events[] = scheduler.getScheduledEvents();
						for (int eventIndex = 0; eventIndex < events.length; eventIndex++) {
							ScheduledEventSerializer eventSerializer = new ScheduledEventSerializer();

							ScheduledEvent event = events[eventIndex];
							if	( debug_scheduled_event ) {
								System.out.println ( "debug_scheduled_event write..." );
								event.dump();	
							}
							
							// The event time is stored as the calendar's instant.
							Calendar calendar = event.getTime();
							Date time = calendar.getTime();
							
							event.getDayMask();
							TaskRecord task = event.getTask();
							task.getGroupIndex();
							task.getChainIndex();
							task.getBlockIndex();
							task.getProperty();
							// The data type decides both whether the event is written and which
							// value field holds its value.
							int dataType = task.getDataType();
							
							// Data type 0 writes no event entry at all, since load needs the time
							// and task of each entry.
							if (dataType != 0) {
								amplifierSerializer.addScheduledEventSerializer(eventSerializer);

								// Write TaskDateSerializer to ScheduledEventSerializer
								TaskDateSerializer dateSerializer = new TaskDateSerializer();
								// The date element carries the time and one day entry per selected
								// weekday.
								eventSerializer.setTaskDateSerializer(dateSerializer);
								dateSerializer.setEventTime(time);

								// Write DaySerializer for each day of the week the event is set on
								if (event.getOnSunday()) {
									DaySerializer daySerializer = new DaySerializer();
									daySerializer.setDay(DaySerializerDayType.SUNDAY);
									dateSerializer.addDaySerializer(daySerializer);
								}
								if (event.getOnMonday()) {
									DaySerializer daySerializer = new DaySerializer();
									daySerializer.setDay(DaySerializerDayType.MONDAY);
									dateSerializer.addDaySerializer(daySerializer);
								}
								if (event.getOnTuesday()) {
									DaySerializer daySerializer = new DaySerializer();
									daySerializer.setDay(DaySerializerDayType.TUESDAY);
									dateSerializer.addDaySerializer(daySerializer);
								}
								if (event.getOnWednesday()) {
									DaySerializer daySerializer = new DaySerializer();
									daySerializer.setDay(DaySerializerDayType.WEDNESDAY);
									dateSerializer.addDaySerializer(daySerializer);
								}
								if (event.getOnThursday()) {
									DaySerializer daySerializer = new DaySerializer();
									daySerializer.setDay(DaySerializerDayType.THURSDAY);
									dateSerializer.addDaySerializer(daySerializer);
								}
								if (event.getOnFriday()) {
									DaySerializer daySerializer = new DaySerializer();
									daySerializer.setDay(DaySerializerDayType.FRIDAY);
									dateSerializer.addDaySerializer(daySerializer);
								}
								if (event.getOnSaturday()) {
									DaySerializer daySerializer = new DaySerializer();
									daySerializer.setDay(DaySerializerDayType.SATURDAY);
									dateSerializer.addDaySerializer(daySerializer);
								}

								// Write TaskSerializer to ScheduledEventSerializer
								TaskSerializer taskSerializer = new TaskSerializer();
								eventSerializer.setTaskSerializer(taskSerializer);
								taskSerializer.setGroupIndex(task.getGroupIndex());
								taskSerializer.setChainIndex(task.getChainIndex());
								taskSerializer.setBlockIndex(task.getBlockIndex());
								taskSerializer.setAudioControlType(task.getAudioControlType());
								taskSerializer.setProperty(task.getProperty());
								// Type 2 is written as integer, 3 as double, and any other nonzero
								// type as boolean.
								if (dataType == 2) {
									taskSerializer.setValueDataType(TaskSerializerValueDataTypeType.INTEGER_TYPE);
									taskSerializer.setIntegerValue(task.getIntegerValue());
								}
								else if (dataType == 3) {
									taskSerializer.setValueDataType(TaskSerializerValueDataTypeType.DOUBLE_TYPE);
									taskSerializer.setDoubleValue(task.getDoubleValue());
								}
								else {
									taskSerializer.setValueDataType(TaskSerializerValueDataTypeType.BOOLEAN_TYPE);
									taskSerializer.setBooleanValue(task.getBooleanValue());
								}
							}
						}
					}

					// Write amplifierGainSettings to amplifierSerializer.

					for (int j = 0; j < amplifier.getNumberOfAudioInputChannels(); j++) {
						// One entry per audio input channel, indexed from 0, matching load's use
						// of the saved index.
						double gain = amplifier.getAbstractGain(j);
						AbstractGainSerializer abstractGainSerializer = new AbstractGainSerializer();
						abstractGainSerializer.setIndex(j);
						abstractGainSerializer.setGain(gain);
						amplifierSerializer.addAbstractGainSerializer(abstractGainSerializer);
					}

					// Write amplifier room sensing microphones to amplifierSerializer.
					// Save selected room sensing mic for each channel.
					//
					if ( amplifier.getHasRoomSensor() ) {
						if ( debug_sense_mic ) System.out.println ( "Writing Sense Mics" );
						// One entry per output channel, so load can place each mic by index.
						for (int j = 0; j < amplifier.getNumberOfAmplifierOutputChannels(); j++) {
							if ( debug_sense_mic ) System.out.print ( "Saving sense mic for channel " + j );
							// Returns null for a channel with no sense mic, which is then saved as
							// the sentinel.
							ElectronicControl mic = (ElectronicControl) amplifier.getSenseMic(j);
							SenseMicConnectionSerializer senseMicConnectionSerializer = new SenseMicConnectionSerializer();
							amplifierSerializer.addSenseMicConnectionSerializer(senseMicConnectionSerializer);

							senseMicConnectionSerializer.setIndex(j);
							if (mic == null) {
								senseMicConnectionSerializer.setControl(noReferenceSerializer);
								if ( debug_sense_mic ) System.out.println ( " < null >" );
							} else {

								// Create a new electronicControlSerializer for the mic and store it.

								ElectronicControlSerializer controlSerializer = new ElectronicControlSerializer();
								// Each sense mic gets its own control serializer, added to the
								// business model's control list so load rebuilds it; the map entry
								// for the mic is replaced by this serializer.
								rememberObject(controlSerializer);
								objectMap.put(mic, controlSerializer);
								businessModelSerializer.addElectronicControlSerializer(controlSerializer);
								String manufacturer = mic.getManufacturer();
								String productCode = mic.getProductCode();
								controlSerializer.setManufacturer(manufacturer);
								controlSerializer.setProductCode(productCode);
								controlSerializer.setReference(getID(controlSerializer));
								// The mic's ID is stored as the control's index attribute.
								controlSerializer.setIndex(mic.getID());
								
								// Write electronicControl microphone location to controlSerializer for saving.
								LocationSerializer locationSerializer = new LocationSerializer();
								controlSerializer.setLocationSerializer(locationSerializer);
								Vec3 location = mic.getTranslation();
								locationSerializer.setX(location.x());
								locationSerializer.setY(location.y());
								locationSerializer.setZ(location.z());

								senseMicConnectionSerializer.setControl(objectMap.get(mic));
								if ( debug_sense_mic ) System.out.println ( " < " + mic.getModelName() + " > [" + mic.getSystemDeviceID() + "]" );
							}
						}
						if ( debug_sense_mic ) System.out.println ( "... Done Writing Sense Mics" );
					}

					// Write amplifier audio inputs to amplifierSerializer.

					AudioInput audioInputArray[] = amplifier.getAudioInputs();
					// Written in array order with the position as index; load matches inputs by
					// order.
					for (int j = 0; j < audioInputArray.length; j++) {
						AudioInput audioInput = audioInputArray[j];
						InputConnectionSerializer inputConnectionSerializer = new InputConnectionSerializer();
						amplifierSerializer.addInputConnectionSerializer(inputConnectionSerializer);
						inputConnectionSerializer.setIndex(j);
						ElectronicDevice device = audioInput.getDeviceConnectedTo();
						if (device != null) {
							inputConnectionSerializer.setDevice(objectMap.get(device));
						}
						else {
							inputConnectionSerializer.setDevice(noReferenceSerializer);
						}
						inputConnectionSerializer.setName(audioInput.getConnectionName());
						inputConnectionSerializer.setDisabled(audioInput.getIsDisabled());
						inputConnectionSerializer.setConnected(audioInput.getIsConnected());

						// Every input state must be one of the four types; any other aborts the
						// save.
						int connectionState = audioInput.getConnectionState();

						switch ( connectionState )
						{
							case ConnectorConstants.AUDIO_LINE_INPUT_CONNECTION_TYPE:
								inputConnectionSerializer.setState(InputConnectionSerializerStateType.LINE);
								break;
							case ConnectorConstants.AUDIO_PAGING_LINE_INPUT_CONNECTION_TYPE:
								inputConnectionSerializer.setState(InputConnectionSerializerStateType.PAGING_LINE);
								break;
							case ConnectorConstants.AUDIO_MIC_INPUT_CONNECTION_TYPE:
								inputConnectionSerializer.setState(InputConnectionSerializerStateType.MIC);
								break;
							case ConnectorConstants.AUDIO_PAGING_MIC_INPUT_CONNECTION_TYPE:
								inputConnectionSerializer.setState(InputConnectionSerializerStateType.PAGING_MIC);
								break;
							default: 
								throw new IllegalArgumentException("No matching audio input connection type: "+connectionState);
						}
						if ( debugConnectionState ) {
							System.out.println("\n\nwrite connection state for input [" + j + "]" );
							System.out.println("  name  = " + audioInput.getConnectionName() );
							System.out.println("  state = " + audioInput.getConnectionState() );
						}
					}

					// Write amplifier output connections to amplifierSerializer.

					AmplifierChannel amplifierChannelArray[] = amplifier.getAmplifierChannels();
					// Written in array order with the position as index; load matches channels by
					// order.
					for (int j = 0; j < amplifierChannelArray.length; j++) {
						AmplifierChannel amplifierChannel = amplifierChannelArray[j];
						OutputConnectionSerializer outputConnectionSerializer = new OutputConnectionSerializer();
						amplifierSerializer.addOutputConnectionSerializer(outputConnectionSerializer);
						outputConnectionSerializer.setIndex(j);
						outputConnectionSerializer.setName(amplifierChannel.getConnectionName());

 					// Save loudspeaker family EQ Model ID for channel.
 
						int currentEQIndex = amplifierChannel.getSpeakerFamily();
						if ( currentEQIndex >= 0 ) {		// negative value means no EQ selected
							// The current index is turned back into vendor and model keys; load
							// reverses this with getFamilyEQModelKey and getEQIndexFromModelKey.
							ModelKey key = lf.getModelKeyFromEQIndex(currentEQIndex);
							outputConnectionSerializer.setFamilyEQVendor(key.getVendorName());
							outputConnectionSerializer.setFamilyEQModelID(key.getModelID());
						}
						outputConnectionSerializer.setDisabled(amplifierChannel.getIsDisabled());
						outputConnectionSerializer.setConnected(amplifierChannel.getIsConnected());
						outputConnectionSerializer.setPowerCapacity(amplifierChannel.getElectricPowerCapacity());

						outputConnectionSerializer.setVoltsSquared(-1.0);  // placeholder value

						int connectionType = amplifierChannel.getConnectionType();

						// Every channel type must be one of the four listed; any other aborts the
						// save.
						switch (connectionType) {
							case ConnectorConstants.UNKNOWN_AUDIO_OUTPUT_CONNECTION_TYPE :
								outputConnectionSerializer.setType(OutputConnectionSerializerTypeType.UNKNOWN);
								break;
							case ConnectorConstants.AUDIO_LINE_OUTPUT_CONNECTION_TYPE :
								outputConnectionSerializer.setType(OutputConnectionSerializerTypeType.LINE);
								break;
							case ConnectorConstants.AUDIO_MOH_OUTPUT_CONNECTION_TYPE :
								outputConnectionSerializer.setType(OutputConnectionSerializerTypeType.MUSIC_ON_HOLD);
								break;
							case ConnectorConstants.AUDIO_AMP_OUTPUT_CONNECTION_TYPE :
								outputConnectionSerializer.setType(OutputConnectionSerializerTypeType.AMP);
								break;
							default :
								throw new IllegalArgumentException("No matching audio output connection type");
						}

						// Every channel lot was mapped in one of the two lot passes, so its
						// serializer is found.
						LoudspeakerModelLot loudspeakerModelLotArray[] = amplifierChannel.getLoudspeakerModelLots();
						for (int lotIndex = 0; lotIndex < loudspeakerModelLotArray.length; lotIndex++) {
							LoudspeakerModelLot loudspeakerModelLot = loudspeakerModelLotArray[lotIndex];
							LoudspeakerModelLotSerializer loudspeakerModelLotSerializer = (LoudspeakerModelLotSerializer)objectMap.get(loudspeakerModelLot);
							LoudspeakerModelLotRefSerializer lotRefSerializer = new LoudspeakerModelLotRefSerializer();
							lotRefSerializer.setLoudspeakerModelLotRef(loudspeakerModelLotSerializer);
							outputConnectionSerializer.addLoudspeakerModelLotRefSerializer(lotRefSerializer);
							if ( debug_model_lot_duplicates ) System.out.println ( "\nWrite ..Get Serializer, Lot from Map\n  serializer: "+loudspeakerModelLotSerializer+"\n lot: "+loudspeakerModelLot );
						}
					}

					// Write electronicControls to amplifierSerializer.
					for (int j = 0; j < amplifierChannelArray.length; j++) {
						// An entry is written for every channel, using the sentinel where no
						// control is set.
						if ( debug_amp ) System.out.print ( "Saving control for channel " + j );
						ElectronicControl control = amplifier.getElectronicControl(j);

						ControlConnectionSerializer controlConnectionSerializer = new ControlConnectionSerializer();
						amplifierSerializer.addControlConnectionSerializer(controlConnectionSerializer);

						controlConnectionSerializer.setIndex(j);
						if (control == null) {
							controlConnectionSerializer.setControl(noReferenceSerializer);
							if ( debug_amp ) System.out.println ( " < null >" );
						} else {
							controlConnectionSerializer.setControl(objectMap.get(control));
							if ( debug_amp ) System.out.println ( " < " + control.getModelName() + " > [" + control.getSystemDeviceID() + "]" );
						}
					}

					// Write control out to amplifierSerializer.

					if (amplifier.getHasControlOut()) {
						// Written only when the amplifier has the capability and supplies the
						// connection object; an empty connection uses the sentinel. The same
						// pattern follows for direct in, line out, music on hold and network.
						DeviceConnection deviceConnection = amplifier.getControlOut();
						if (deviceConnection != null) {
							ControlOutConnectionSerializer controlOutConnectionSerializer = new ControlOutConnectionSerializer();
							amplifierSerializer.addControlOutConnectionSerializer(controlOutConnectionSerializer);
							ElectronicDevice device = deviceConnection.getDeviceConnectedTo();
							if (device != null) {
								controlOutConnectionSerializer.setDevice(objectMap.get(device));
							}
							else {
								controlOutConnectionSerializer.setDevice(noReferenceSerializer);
							}
						}
					}

					// Write direct in to amplifierSerializer.

					if (amplifier.getHasDirectIn()) {
						DeviceConnection deviceConnection = amplifier.getDirectIn();
						if (deviceConnection != null) {
							DirectInConnectionSerializer directInConnectionSerializer = new DirectInConnectionSerializer();
							amplifierSerializer.addDirectInConnectionSerializer(directInConnectionSerializer);
							ElectronicDevice device = deviceConnection.getDeviceConnectedTo();
							if (device != null) {
								directInConnectionSerializer.setDevice(objectMap.get(device));
							}
							else {
								directInConnectionSerializer.setDevice(noReferenceSerializer);
							}
						}
					}

					// Write line out to amplifierSerializer.

					if (amplifier.getHasLineOut()) {
						DeviceConnection deviceConnection = amplifier.getLineOut();
						if (deviceConnection != null) {
							LineOutConnectionSerializer lineOutConnectionSerializer = new LineOutConnectionSerializer();
							amplifierSerializer.addLineOutConnectionSerializer(lineOutConnectionSerializer);
							ElectronicDevice device = deviceConnection.getDeviceConnectedTo();
							if (device != null) {
								lineOutConnectionSerializer.setDevice(objectMap.get(device));
							}
							else {
								lineOutConnectionSerializer.setDevice(noReferenceSerializer);
							}
						}
					}

					// Write music on hold to amplifierSerializer.

					if (amplifier.getHasMusicOnHold()) {
						DeviceConnection deviceConnection = amplifier.getMusicOnHold().getMusicOnHoldConnection();
						if (deviceConnection != null) {
							MusicOnHoldConnectionSerializer musicOnHoldConnectionSerializer = new MusicOnHoldConnectionSerializer();
							amplifierSerializer.addMusicOnHoldConnectionSerializer(musicOnHoldConnectionSerializer);
							ElectronicDevice device = deviceConnection.getDeviceConnectedTo();
							if (device != null) {
								musicOnHoldConnectionSerializer.setDevice(objectMap.get(device));
							}
							else {
								musicOnHoldConnectionSerializer.setDevice(noReferenceSerializer);
							}
						}
					}

					// Write network connection to amplifierSerializer.

					if (amplifier.getHasNetworkConnection()) {
						DeviceConnection deviceConnection = amplifier.getNetworkConnection();
						if (deviceConnection != null) {
							NetworkConnectionSerializer networkConnectionSerializer = new NetworkConnectionSerializer();
							amplifierSerializer.addNetworkConnectionSerializer(networkConnectionSerializer);
							ElectronicDevice device = deviceConnection.getDeviceConnectedTo();
							if (device != null) {
								networkConnectionSerializer.setDevice(objectMap.get(device));
							}
							else {
								networkConnectionSerializer.setDevice(noReferenceSerializer);
							}
						}
					}

					// Create processorSerializer to amplifierSerializer

					SignalProcessorSerializer signalProcessorSerializer = new SignalProcessorSerializer();
					// Holds one group element for each of the seven chain groups.
					amplifierSerializer.setSignalProcessorSerializer(signalProcessorSerializer);

					// Create chainGroupSerializers to signalProcessorSerializer.

					AudioInputChainGroupSerializer audioInputChainGroupSerializer = new AudioInputChainGroupSerializer();
					signalProcessorSerializer.setAudioInputChainGroupSerializer(audioInputChainGroupSerializer);

					AudioOutputChainGroupSerializer audioOutputChainGroupSerializer = new AudioOutputChainGroupSerializer();
					signalProcessorSerializer.setAudioOutputChainGroupSerializer(audioOutputChainGroupSerializer);

					DirectInChainGroupSerializer directInChainGroupSerializer = new DirectInChainGroupSerializer();
					signalProcessorSerializer.setDirectInChainGroupSerializer(directInChainGroupSerializer);

					LineOutChainGroupSerializer lineOutChainGroupSerializer = new LineOutChainGroupSerializer();
					signalProcessorSerializer.setLineOutChainGroupSerializer(lineOutChainGroupSerializer);

					MusicOnHoldChainGroupSerializer musicOnHoldChainGroupSerializer = new MusicOnHoldChainGroupSerializer();
					signalProcessorSerializer.setMusicOnHoldChainGroupSerializer(musicOnHoldChainGroupSerializer);

					SenseMicrophoneChainGroupSerializer senseMicrophoneChainGroupSerializer = new SenseMicrophoneChainGroupSerializer();
					signalProcessorSerializer.setSenseMicrophoneChainGroupSerializer(senseMicrophoneChainGroupSerializer);

					RemoteControlChainGroupSerializer remoteControlChainGroupSerializer = new RemoteControlChainGroupSerializer();
					signalProcessorSerializer.setRemoteControlChainGroupSerializer(remoteControlChainGroupSerializer);

					// Chains in each group are written from 0 to count minus one with their index,
					// and load fetches chains by that index.
					SignalProcessingKernel signalProcessor = amplifier.getSignalProcessingKernel();

					int chainCount = 0;

					//chainGroup Input (1/7)
					chainCount = signalProcessor.getNumberOfChainsInGroup(0);
					// Group 0, the audio input chains; groups 1 to 6 follow below in the order
					// load reads them.
					for (int c = 0; c < chainCount; c++) {
						AudioControlChain audioControlChain = signalProcessor.getInputAudioControlChain(c);
						AudioBlockChainSerializer audioBlockChainSerializer = new AudioBlockChainSerializer();
						audioInputChainGroupSerializer.addAudioBlockChainSerializer(audioBlockChainSerializer);
						audioBlockChainSerializer.setIndex(c);
						if ( debug_gain ) System.out.println ( "Serializer.Writing Input Chain ("+c+")" );
						translateAudioControlChain(audioControlChain, audioBlockChainSerializer);
						if ( debug_gain ) System.out.println ( "... Done with Input Chain ("+c+")" );
					}

					//chainGroup Output (2/7)
					chainCount = signalProcessor.getNumberOfChainsInGroup(1);
					for (int c = 0; c < chainCount; c++) {
						AudioControlChain audioControlChain = signalProcessor.getOutputAudioControlChain(c);
						AudioBlockChainSerializer audioBlockChainSerializer = new AudioBlockChainSerializer();
						audioOutputChainGroupSerializer.addAudioBlockChainSerializer(audioBlockChainSerializer);
						audioBlockChainSerializer.setIndex(c);
						translateAudioControlChain(audioControlChain, audioBlockChainSerializer);
					}

					//chainGroup DirectIn (3/7)
					chainCount = signalProcessor.getNumberOfChainsInGroup(2);
					for (int c = 0; c < chainCount; c++) {
						AudioControlChain audioControlChain = signalProcessor.getDirectInControlChain(c);
						AudioBlockChainSerializer audioBlockChainSerializer = new AudioBlockChainSerializer();
						directInChainGroupSerializer.addAudioBlockChainSerializer(audioBlockChainSerializer);
						audioBlockChainSerializer.setIndex(c);
						translateAudioControlChain(audioControlChain, audioBlockChainSerializer);
					}

					//chainGroup LineOut (4/7)
					chainCount = signalProcessor.getNumberOfChainsInGroup(3);
					for (int c = 0; c < chainCount; c++) {
						AudioControlChain audioControlChain = signalProcessor.getLineOutControlChain(c);
						AudioBlockChainSerializer audioBlockChainSerializer = new AudioBlockChainSerializer();
						lineOutChainGroupSerializer.addAudioBlockChainSerializer(audioBlockChainSerializer);
						audioBlockChainSerializer.setIndex(c);
						translateAudioControlChain(audioControlChain, audioBlockChainSerializer);
					}

					//chainGroup MusicOnHold (5/7)
					chainCount = signalProcessor.getNumberOfChainsInGroup(4);
					for (int c = 0; c < chainCount; c++) {
						AudioControlChain audioControlChain = signalProcessor.getMusicOnHoldControlChain(c);
						AudioBlockChainSerializer audioBlockChainSerializer = new AudioBlockChainSerializer();
						musicOnHoldChainGroupSerializer.addAudioBlockChainSerializer(audioBlockChainSerializer);
						audioBlockChainSerializer.setIndex(c);
						translateAudioControlChain(audioControlChain, audioBlockChainSerializer);
					}

					//chainGroup SenseMicrophone (6/7)
					chainCount = signalProcessor.getNumberOfChainsInGroup(5);
					for (int c = 0; c < chainCount; c++) {
						AudioControlChain audioControlChain = signalProcessor.getSenseMicrophoneControlChain(c);
						AudioBlockChainSerializer audioBlockChainSerializer = new AudioBlockChainSerializer();
						senseMicrophoneChainGroupSerializer.addAudioBlockChainSerializer(audioBlockChainSerializer);
						audioBlockChainSerializer.setIndex(c);
						translateAudioControlChain(audioControlChain, audioBlockChainSerializer);
					}

					//chainGroup RemoteControl (7/7)
					chainCount = signalProcessor.getNumberOfChainsInGroup(6);
					for (int c = 0; c < chainCount; c++) {
						AudioControlChain audioControlChain = signalProcessor.getRemoteControlChain(c);
						AudioBlockChainSerializer audioBlockChainSerializer = new AudioBlockChainSerializer();
						remoteControlChainGroupSerializer.addAudioBlockChainSerializer(audioBlockChainSerializer);
						audioBlockChainSerializer.setIndex(c);
						translateAudioControlChain(audioControlChain, audioBlockChainSerializer);
					}

					// Debug only: dumps the amplifier's state before it is written.
					if ( debug_amp_state ) {
						System.out.println ( "Dump Amplifier before Write to file" );
						amplifier.dumpState(true);
					}
				}
			}
		
			// Clean up objectStore and objectMap.
			objectStore.clear();
			// Emptied and nulled so later calls start clean; this happens only when the save
			// translation completes.
			objectStore = null;
			objectMap.clear();
			objectMap = null;
		} else {
			// Thrown when either argument is null; nothing is written first.
			throw new IllegalArgumentException("Null document or businessModel");
		}
	}


    /**
     * Rebuilds a GeneralPath from stored segments; a missing or unknown winding rule defaults to
     * non-zero.
     */
    protected GeneralPath translateAreaSerializer(AreaSerializer areaSerializer) {
        AreaSerializerWindingRuleType windingRuleSerializer = areaSerializer.getWindingRule();
        int windingRule = PathIterator.WIND_NON_ZERO;
        if (windingRuleSerializer == AreaSerializerWindingRuleType.EVEN_ODD) {
            windingRule = PathIterator.WIND_EVEN_ODD;
        } else if (windingRuleSerializer == AreaSerializerWindingRuleType.NON_ZERO) {
            windingRule = PathIterator.WIND_NON_ZERO;
        }
        GeneralPath path = new GeneralPath(windingRule);
        Enumeration segmentSerializerEnum = areaSerializer.enumeratePathSegmentSerializer();
        while (segmentSerializerEnum.hasMoreElements()) {
            PathSegmentSerializer segmentSerializer = (PathSegmentSerializer) segmentSerializerEnum.nextElement();
            Enumeration pointSerializerEnum = segmentSerializer.enumeratePointSerializer();
            // Each segment holds at most three points, six coordinates; more points would overrun
            // the array. Coordinates are narrowed from double to float.
            float[] coords = new float[6];
            int index = 0;
            while (pointSerializerEnum.hasMoreElements()) {
                PointSerializer pointSerializer = (PointSerializer) pointSerializerEnum.nextElement();
                coords[index++] = (float) pointSerializer.getX();
                coords[index++] = (float) pointSerializer.getY();
            }
            PathSegmentSerializerTypeType segmentTypeSerializer = segmentSerializer.getType();
            // The segment type decides how many collected coordinates are used: one point for
            // moveTo and lineTo, two for quadTo, three for curveTo, none for close. An unknown
            // type adds nothing.
            if (segmentTypeSerializer == PathSegmentSerializerTypeType.MOVETO) {
                path.moveTo(coords[0], coords[1]);
            }
            if (segmentTypeSerializer == PathSegmentSerializerTypeType.LINETO) {
                path.lineTo(coords[0], coords[1]);
            }
            if (segmentTypeSerializer == PathSegmentSerializerTypeType.QUADTO) {
                path.quadTo(coords[0], coords[1], coords[2], coords[3]);
            }
            if (segmentTypeSerializer == PathSegmentSerializerTypeType.CUBICTO) {
                path.curveTo(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
            }
            if (segmentTypeSerializer == PathSegmentSerializerTypeType.CLOSE) {
                path.closePath();
            }
        }
        return path;
    }

    /**
     * Writes an Area as a list of path segments in iterator order.
     */
    protected void translateArea(Area area,
                                 AreaSerializer areaSerializer) {
        // The rule is always written as non-zero, whatever rule the iterator reports.
        areaSerializer.setWindingRule(AreaSerializerWindingRuleType.NON_ZERO);
        // A null transform gives the area's coordinates unchanged.
        PathIterator pi = area.getPathIterator(null);
        // currentSegment fills only as many of the six slots as the segment type uses.
        double[] coords = new double[6];
        while (!pi.isDone()) {
            PathSegmentSerializer segmentSerializer = new PathSegmentSerializer();
            PointSerializer pointSerializer;
            switch (pi.currentSegment(coords)) {
                case PathIterator.SEG_MOVETO:
                    segmentSerializer.setType(PathSegmentSerializerTypeType.MOVETO);
                    pointSerializer = new PointSerializer();
                    pointSerializer.setX(coords[0]);
                    pointSerializer.setY(coords[1]);
                    segmentSerializer.addPointSerializer(pointSerializer);
                    break;
                case PathIterator.SEG_LINETO:
                    segmentSerializer.setType(PathSegmentSerializerTypeType.LINETO);
                    pointSerializer = new PointSerializer();
                    pointSerializer.setX(coords[0]);
                    pointSerializer.setY(coords[1]);
                    segmentSerializer.addPointSerializer(pointSerializer);
                    break;
                case PathIterator.SEG_QUADTO:
                    segmentSerializer.setType(PathSegmentSerializerTypeType.QUADTO);
                    pointSerializer = new PointSerializer();
                    pointSerializer.setX(coords[0]);
                    pointSerializer.setY(coords[1]);
                    segmentSerializer.addPointSerializer(pointSerializer);
                    pointSerializer = new PointSerializer();
                    pointSerializer.setX(coords[2]);
                    pointSerializer.setY(coords[3]);
                    segmentSerializer.addPointSerializer(pointSerializer);
                    break;
                case PathIterator.SEG_CUBICTO:
                    segmentSerializer.setType(PathSegmentSerializerTypeType.CUBICTO);
                    pointSerializer = new PointSerializer();
                    pointSerializer.setX(coords[0]);
                    pointSerializer.setY(coords[1]);
                    segmentSerializer.addPointSerializer(pointSerializer);
                    pointSerializer = new PointSerializer();
                    pointSerializer.setX(coords[2]);
                    pointSerializer.setY(coords[3]);
                    segmentSerializer.addPointSerializer(pointSerializer);
                    pointSerializer = new PointSerializer();
                    pointSerializer.setX(coords[4]);
                    pointSerializer.setY(coords[5]);
                    segmentSerializer.addPointSerializer(pointSerializer);
                    break;
                case PathIterator.SEG_CLOSE:
                    segmentSerializer.setType(PathSegmentSerializerTypeType.CLOSE);
                    break;
            }
            // Close segments are added with no points.
            areaSerializer.addPathSegmentSerializer(segmentSerializer);
            pi.next();
        }
    }

    /**
     * Writes one item per block in chain order, so the item at position i describes block i; load
     * relies on that pairing.
     */
    protected void translateAudioControlChain(AudioControlChain audioControlChain,
                                              AudioBlockChainSerializer audioBlockChainSerializer) {
        int blockCount = audioControlChain.getChainLength();
        for (int i = 0; i < blockCount; i++) {
            Block block = audioControlChain.getBlock(i);
            int blockType = block.getBlockType();
            AudioBlockChainSerializerItem audioBlockChainSerializerItem =
                    new AudioBlockChainSerializerItem();
            // Each case casts the block to the controller class of its type code and copies it
            // through the matching overload.
            switch (blockType) {
                case SignalProcessorConstants.NO_AUDIO_CONTROL:
                    // an empty item is still added to the chain
                    break;
                case SignalProcessorConstants.AUTO_VOLUME_AUDIO_CONTROL:
                    AutoVolumeAudioBlockSerializer autoVolumeAudioBlockSerializer =
                            new AutoVolumeAudioBlockSerializer();
                    translateAudioControlBlock((AutoVolumeController) block,
                            autoVolumeAudioBlockSerializer);
                    audioBlockChainSerializerItem.setAutoVolumeAudioBlockSerializer(
                            autoVolumeAudioBlockSerializer);
                    break;
                case SignalProcessorConstants.AUTOMATIC_GAIN_AUDIO_CONTROL:
                    AutoGainAudioBlockSerializer autoGainAudioBlockSerializer =
                            new AutoGainAudioBlockSerializer();
                    translateAudioControlBlock((AutomaticGainController) block,
                            autoGainAudioBlockSerializer);
                    audioBlockChainSerializerItem.setAutoGainAudioBlockSerializer(
                            autoGainAudioBlockSerializer);
                    break;
                case SignalProcessorConstants.DETECTOR_AUDIO_CONTROL:
                    DetectorAudioBlockSerializer detectorAudioBlockSerializer =
                            new DetectorAudioBlockSerializer();
                    translateAudioControlBlock((DetectorController) block,
                            detectorAudioBlockSerializer);
                    audioBlockChainSerializerItem.setDetectorAudioBlockSerializer(
                            detectorAudioBlockSerializer);
                    break;
                case SignalProcessorConstants.DYNAMIC_EQ_AUDIO_CONTROL:
                    DynamicEQAudioBlockSerializer dynamicEQAudioBlockSerializer =
                            new DynamicEQAudioBlockSerializer();
                    translateAudioControlBlock((DynamicEQController) block,
                            dynamicEQAudioBlockSerializer);
                    audioBlockChainSerializerItem.setDynamicEQAudioBlockSerializer(
                            dynamicEQAudioBlockSerializer);
                    break;
                case SignalProcessorConstants.FADER_AUDIO_CONTROL: {
                    if (debug_gain) {
                        System.out.println("Saving Fader Gain: " +
                                ((FaderController) block).getGain());
                    }
                    FaderAudioBlockSerializer faderAudioBlockSerializer =
                            new FaderAudioBlockSerializer();
                    translateAudioControlBlock((FaderController) block,
                            faderAudioBlockSerializer);
                    audioBlockChainSerializerItem.setFaderAudioBlockSerializer(
                            faderAudioBlockSerializer);
                }
                break;
                case SignalProcessorConstants.LIMITER_AUDIO_CONTROL:
                    LimiterAudioBlockSerializer limiterAudioBlockSerializer =
                            new LimiterAudioBlockSerializer();
                    translateAudioControlBlock((LimiterController) block,
                            limiterAudioBlockSerializer);
                    audioBlockChainSerializerItem.setLimiterAudioBlockSerializer(
                            limiterAudioBlockSerializer);
                    break;
                case SignalProcessorConstants.PAGING_AUDIO_CONTROL:
                    PagingAudioBlockSerializer pagingAudioBlockSerializer =
                            new PagingAudioBlockSerializer();
                    translateAudioControlBlock((PagingController) block,
                            pagingAudioBlockSerializer);
                    audioBlockChainSerializerItem.setPagingAudioBlockSerializer(
                            pagingAudioBlockSerializer);
                    break;
                case SignalProcessorConstants.SPEAKER_EQ_AUDIO_CONTROL:
                    SpeakerEQAudioBlockSerializer speakerEQAudioBlockSerializer =
                            new SpeakerEQAudioBlockSerializer();
                    translateAudioControlBlock((SpeakerEQController) block,
                            speakerEQAudioBlockSerializer);
                    audioBlockChainSerializerItem.setSpeakerEQAudioBlockSerializer(
                            speakerEQAudioBlockSerializer);
                    break;
                case SignalProcessorConstants.TRIM_EQ_AUDIO_CONTROL:
                    TrimEQAudioBlockSerializer trimEQAudioBlockSerializer =
                            new TrimEQAudioBlockSerializer();
                    translateAudioControlBlock((TrimEQController) block,
                            trimEQAudioBlockSerializer);
                    audioBlockChainSerializerItem.setTrimEQAudioBlockSerializer(
                            trimEQAudioBlockSerializer);
                    break;
                case SignalProcessorConstants.ROUTER_AUDIO_CONTROL:
                    RouterAudioBlockSerializer routerAudioBlockSerializer =
                            new RouterAudioBlockSerializer();
                    translateAudioControlBlock((RouterController) block,
                            routerAudioBlockSerializer);
                    audioBlockChainSerializerItem.setRouterAudioBlockSerializer(
                            routerAudioBlockSerializer);
                    break;
                case SignalProcessorConstants.COMPRESSOR_AUDIO_CONTROL:
                    CompressorAudioBlockSerializer compressorAudioBlockSerializer =
                            new CompressorAudioBlockSerializer();
                    translateAudioControlBlock((CompressorController) block,
                            compressorAudioBlockSerializer);
                    audioBlockChainSerializerItem.setCompressorAudioBlockSerializer(
                            compressorAudioBlockSerializer);
                    break;
                case SignalProcessorConstants.ROOM_EQ_AUDIO_CONTROL:
                    RoomEQAudioBlockSerializer roomEQAudioBlockSerializer =
                            new RoomEQAudioBlockSerializer();
                    translateAudioControlBlock((RoomEQController) block,
                            roomEQAudioBlockSerializer);
                    audioBlockChainSerializerItem.setRoomEQAudioBlockSerializer(
                            roomEQAudioBlockSerializer);
                    break;
                case SignalProcessorConstants.MIXER_AUDIO_CONTROL:
                    MixerAudioBlockSerializer mixerAudioBlockSerializer =
                            new MixerAudioBlockSerializer();
                    translateAudioControlBlock((MixerController) block,
                            mixerAudioBlockSerializer);
                    audioBlockChainSerializerItem.setMixerAudioBlockSerializer(
                            mixerAudioBlockSerializer);
                    break;
                case SignalProcessorConstants.GAIN_AUDIO_CONTROL:
                    GainAudioBlockSerializer gainAudioBlockSerializer =
                            new GainAudioBlockSerializer();
                    translateAudioControlBlock((GainController) block,
                            gainAudioBlockSerializer);
                    audioBlockChainSerializerItem.setGainAudioBlockSerializer(
                            gainAudioBlockSerializer);
                    break;
                case SignalProcessorConstants.ANALOG_INPUT_GAIN_AUDIO_CONTROL:
                    if (debug_gain) {
                        System.out.println("Saving Analog Input Gain: " +
                                ((AnalogInputGainController) block).getGain());
                    }
                    AnalogInputGainAudioBlockSerializer analogInputGainAudioBlockSerializer =
                            new AnalogInputGainAudioBlockSerializer();
                    translateAudioControlBlock((AnalogInputGainController) block,
                            analogInputGainAudioBlockSerializer);
                    audioBlockChainSerializerItem.setAnalogInputGainAudioBlockSerializer(
                            analogInputGainAudioBlockSerializer);
                    break;
                case SignalProcessorConstants.ANALOG_OUTPUT_GAIN_AUDIO_CONTROL:
                    AnalogOutputGainAudioBlockSerializer analogOutputGainAudioBlockSerializer =
                            new AnalogOutputGainAudioBlockSerializer();
                    translateAudioControlBlock((AnalogOutputGainController) block,
                            analogOutputGainAudioBlockSerializer);
                    audioBlockChainSerializerItem.setAnalogOutputGainAudioBlockSerializer(
                            analogOutputGainAudioBlockSerializer);
                    break;
                case SignalProcessorConstants.AMPLIFIER_CHANNEL_AUDIO_STATE:
                    AmplifierChannelStateAudioBlockSerializer amplifierChannelStateAudioBlockSerializer =
                            new AmplifierChannelStateAudioBlockSerializer();
                    translateAudioControlBlock((AmplifierChannelState) block,
                            amplifierChannelStateAudioBlockSerializer);
                    audioBlockChainSerializerItem.setAmplifierChannelStateAudioBlockSerializer(
                            amplifierChannelStateAudioBlockSerializer);
                    break;
                case SignalProcessorConstants.SELECTOR_AUDIO_CONTROL:
                    SelectorAudioBlockSerializer selectorAudioBlockSerializer =
                            new SelectorAudioBlockSerializer();
                    translateAudioControlBlock((SelectorController) block,
                            selectorAudioBlockSerializer);
                    audioBlockChainSerializerItem.setSelectorAudioBlockSerializer(
                            selectorAudioBlockSerializer);
                    break;
                case SignalProcessorConstants.AUX_PAGE_ZONE_AUDIO_CONTROL:
                    AuxPageZoneAudioBlockSerializer auxPageZoneAudioBlockSerializer =
                            new AuxPageZoneAudioBlockSerializer();
                    translateAudioControlBlock((AuxPageZoneController) block,
                            auxPageZoneAudioBlockSerializer);
                    audioBlockChainSerializerItem.setAuxPageZoneAudioBlockSerializer(
                            auxPageZoneAudioBlockSerializer);
                    break;
                // An unknown block type aborts the save.
                default:
                    throw new IllegalArgumentException("No matching block type :" +
                            blockType);
            }
            // Skipped only when no chain serializer is given; the block translation above still
            // runs.
            if (audioBlockChainSerializer != null) {
                audioBlockChainSerializer.addAudioBlockChainSerializerItem(
                        audioBlockChainSerializerItem);
            }
        }
    }

    /**
     * Copies gain, its range and both phantom flags.
     */
    protected void translateAudioControlBlock(AnalogInputGainController block,
                                              AnalogInputGainAudioBlockSerializer blockSerializer) {
        blockSerializer.setGain(block.getGain());
        blockSerializer.setMinGain(block.getMinGain());
        blockSerializer.setMaxGain(block.getMaxGain());
        blockSerializer.setHasPhantom(block.getHasPhantom());
        blockSerializer.setPhantom(block.getPhantom());
    }

    /**
     * Copies gain and its range.
     */
    protected void translateAudioControlBlock(GainController block,
                                              GainAudioBlockSerializer blockSerializer) {
        blockSerializer.setGain(block.getGain());
        blockSerializer.setMinGain(block.getMinGain());
        blockSerializer.setMaxGain(block.getMaxGain());
    }

    /**
     * Copies gain, range, fade rate and mute.
     */
    protected void translateAudioControlBlock(FaderController block,
                                              FaderAudioBlockSerializer blockSerializer) {
        blockSerializer.setGain(block.getGain());
        blockSerializer.setMinGain(block.getMinGain());
        blockSerializer.setMaxGain(block.getMaxGain());
        blockSerializer.setFadeRate(block.getFadeRate());
        blockSerializer.setMute(block.getMute());
    }

    /**
     * All six values are written regardless of locks; locks matter only on load.
     */
    protected void translateAudioControlBlock(DetectorController block,
                                              DetectorAudioBlockSerializer blockSerializer) {
        blockSerializer.setPeakLevel(block.getPeakLevel());
        blockSerializer.setSignalLevel(block.getSignalLevel());
        blockSerializer.setSignalPresent(block.getSignalPresent());
        blockSerializer.setThreshold(block.getThreshold());
        blockSerializer.setMinThreshold(block.getMinThreshold());
        blockSerializer.setMaxThreshold(block.getMaxThreshold());
    }

    /**
     * Each BiQuadB holds four coefficients, written in array order as A0, A2, B1 and B2; load
     * passes them back to setCoefficients in that order.
     */
    protected void translateAudioControlBlock(TrimEQController block,
                                              TrimEQAudioBlockSerializer blockSerializer) {
        blockSerializer.setLowGain(block.getLowGain());
        blockSerializer.setMidGain(block.getMidGain());
        blockSerializer.setHighGain(block.getHighGain());
        BiQuadB[] biQuadBArray = block.getBiQuadBs();
        for (int i = 0; i < biQuadBArray.length; i++) {
            BiQuadB biQuadB = biQuadBArray[i];
            BiQuadBSerializer biQuadBSerializer = new BiQuadBSerializer();
            blockSerializer.addBiQuadBSerializer(biQuadBSerializer);
            double[] coefficients = biQuadB.getCoefficients();
            biQuadBSerializer.setA0(coefficients[0]);
            biQuadBSerializer.setA2(coefficients[1]);
            biQuadBSerializer.setB1(coefficients[2]);
            biQuadBSerializer.setB2(coefficients[3]);
        }
    }

    /**
     * The paging router is written as one boolean entry per element, in order.
     */
    protected void translateAudioControlBlock(PagingController block,
                                              PagingAudioBlockSerializer blockSerializer) {
        blockSerializer.setPagingEnable(block.getPagingEnable());
        blockSerializer.setOptiVoiceEnable(block.getOptiVoiceEnable());
        blockSerializer.setHasPushToTalk(block.getHasPushToTalk());
        blockSerializer.setPushToTalkEnable(block.getPushToTalkEnable());
        blockSerializer.setPagingInputChannel(block.getPagingInputChannel());
        blockSerializer.setPagingOverMusicLevel(block.getPagingOverMusicLevel());
        blockSerializer.setDuckingDepth(block.getDuckingDepth());
        blockSerializer.setAttack(block.getAttack());
        blockSerializer.setRelease(block.getRelease());
        blockSerializer.setHold(block.getHold());
        boolean[] enabledStates = block.getPagingRouter();
        for (int i = 0; i < enabledStates.length; i++) {
            boolean enabledState = enabledStates[i];
            PagingRouterSerializer enabledStateSerializer =
                    new PagingRouterSerializer();
            enabledStateSerializer.setValue(enabledState);
            blockSerializer.addPagingRouterSerializer(enabledStateSerializer);
        }
    }

    /**
     * Filter coefficients are written only when the block has a digital filter; load then sees no
     * entries and leaves the filters alone.
     */
    protected void translateAudioControlBlock(AutomaticGainController block,
                                              AutoGainAudioBlockSerializer blockSerializer) {
        blockSerializer.setEnable(block.getEnable());
        blockSerializer.setAttack(block.getAttack());
        blockSerializer.setRelease(block.getRelease());
        blockSerializer.setSetPoint(block.getSetPoint());
        blockSerializer.setLevel(block.getLevel());
        if (block.getHasDigitalFilter()) {
            BiQuad[] biQuadArray = block.getBiQuads();
            for (int i = 0; i < biQuadArray.length; i++) {
                BiQuad biQuad = biQuadArray[i];
                BiQuadSerializer biQuadSerializer = new BiQuadSerializer();
                blockSerializer.addBiQuadSerializer(biQuadSerializer);
                double[] coefficients = biQuad.getCoefficients();
                // Five coefficients in array order A1, A2, B0, B1, B2, the order setCoefficients
                // takes on load.
                biQuadSerializer.setA1(coefficients[0]);
                biQuadSerializer.setA2(coefficients[1]);
                biQuadSerializer.setB0(coefficients[2]);
                biQuadSerializer.setB1(coefficients[3]);
                biQuadSerializer.setB2(coefficients[4]);
            }
        }
    }

    /**
     * Active input, input count, then one enabled flag per list element.
     */
    protected void translateAudioControlBlock(RouterController block,
                                              RouterAudioBlockSerializer blockSerializer) {
        blockSerializer.setActiveInput(block.getActiveInput());
        blockSerializer.setNumberOfInputs(block.getNumberOfInputs());
        boolean[] enabledStates = block.getEnabledList();
        for (int i = 0; i < enabledStates.length; i++) {
            boolean enabledState = enabledStates[i];
            EnabledStateSerializer enabledStateSerializer =
                    new EnabledStateSerializer();
            enabledStateSerializer.setValue(enabledState);
            blockSerializer.addEnabledStateSerializer(enabledStateSerializer);
        }
    }

    /**
     * Input count first, then one gain per list element; load sizes its array by that count.
     */
    protected void translateAudioControlBlock(MixerController block,
                                              MixerAudioBlockSerializer blockSerializer) {
        blockSerializer.setNumberOfInputs(block.getNumberOfInputs());
        double[] gainStates = block.getGainList();
        for (int i = 0; i < gainStates.length; i++) {
            double gainState = gainStates[i];
            GainStateSerializer gainStateSerializer =
                    new GainStateSerializer();
            gainStateSerializer.setValue(gainState);
            blockSerializer.addGainStateSerializer(gainStateSerializer);
        }
    }

    /**
     * Copies every status, threshold, gain and calibration value of the block.
     */
    protected void translateAudioControlBlock(AutoVolumeController block,
                                              AutoVolumeAudioBlockSerializer blockSerializer) {

        blockSerializer.setStatus(block.getStatus());
        blockSerializer.setEnable(block.getEnable());
        blockSerializer.setMovingAverageCount(block.getMovingAverageCount());
        blockSerializer.setDBThreshold(block.getDbThreshold());
        blockSerializer.setDBTrackingLevel(block.getDbTrackingLevel());
        blockSerializer.setDBSenseMicHeadroom(block.getDbSenseMicHeadroom());
        blockSerializer.setDBMinGain(block.getDbMinGain());
        blockSerializer.setDBMaxGain(block.getDbMaxGain());
        blockSerializer.setDBSenseMicPreampGain(block.getDbSenseMicPreampGain());
        blockSerializer.setLinearThreshold(block.getLinearThreshold());
        blockSerializer.setLinearCompression(block.getLinearCompression());
        blockSerializer.setLinearTrack(block.getLinearTrack());
        blockSerializer.setLinearMinGain(block.getLinearMinGain());
        blockSerializer.setLinearMaxGain(block.getLinearMaxGain());
        blockSerializer.setLinearRoomCalibration(block.getLinearRoomCalibration());
        blockSerializer.setLinearRoomCalibrationDerivative(block.getLinearRoomCalibrationDerivative());
        blockSerializer.setLinearSourceCalibration(block.getLinearSourceCalibration());
        blockSerializer.setMode(block.getMode());
        blockSerializer.setPhase(block.getPhase());
        blockSerializer.setLinearSignalAndNoise(block.getLinearSignalAndNoise());
        blockSerializer.setLinearSignal(block.getLinearSignal());
        blockSerializer.setLinearGain(block.getLinearGain());
        // One entry per predicted noise value, in order.
        double[] linearPredictedNoise = block.getLinearPredictedNoise();
        for (int i = 0; i < linearPredictedNoise.length; i++) {
            double predictedNoise = linearPredictedNoise[i];
            LinearPredictedNoiseSerializer predictedNoiseSerializer =
                    new LinearPredictedNoiseSerializer();
            predictedNoiseSerializer.setValue(predictedNoise);
            blockSerializer.addLinearPredictedNoiseSerializer(predictedNoiseSerializer);
        }
    }


    /**
     * The EQ string is turned into a family EQ key by name; the key must exist, since its vendor
     * and model ID are read without a null check.
     */
    protected void translateAudioControlBlock(RoomEQController block, RoomEQAudioBlockSerializer blockSerializer) {
        LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
        ModelKey key = lf.getFamilyEQKeyFromName(block.getEQString());
        blockSerializer.setFamilyEQVendor(key.getVendorName());
        blockSerializer.setFamilyEQModelID(key.getModelID());

        BiQuad[] biQuads = block.getBiQuads();
        for (int i = 0; i < biQuads.length; i++) {
            BiQuad biQuad = biQuads[i];
            BiQuadSerializer biQuadSerializer = new BiQuadSerializer();
            blockSerializer.addBiQuadSerializer(biQuadSerializer);
            double[] coefficients = biQuad.getCoefficients();
            biQuadSerializer.setA1(coefficients[0]);
            biQuadSerializer.setA2(coefficients[1]);
            biQuadSerializer.setB0(coefficients[2]);
            biQuadSerializer.setB1(coefficients[3]);
            biQuadSerializer.setB2(coefficients[4]);
        }
    }

    /**
     * Coefficients only; no EQ name is stored.
     */
    protected void translateAudioControlBlock(SpeakerEQController block, SpeakerEQAudioBlockSerializer blockSerializer) {
        BiQuad[] biQuads = block.getBiQuads();
        for (int i = 0; i < biQuads.length; i++) {
            BiQuad biQuad = biQuads[i];
            BiQuadSerializer biQuadSerializer = new BiQuadSerializer();
            blockSerializer.addBiQuadSerializer(biQuadSerializer);
            double[] coefficients = biQuad.getCoefficients();
            biQuadSerializer.setA1(coefficients[0]);
            biQuadSerializer.setA2(coefficients[1]);
            biQuadSerializer.setB0(coefficients[2]);
            biQuadSerializer.setB1(coefficients[3]);
            biQuadSerializer.setB2(coefficients[4]);
        }
    }

    /**
     * Copies enable, mode, offset and gain.
     */
    protected void translateAudioControlBlock(DynamicEQController block, DynamicEQAudioBlockSerializer blockSerializer) {
        blockSerializer.setEnable(block.getEnable());
        blockSerializer.setAutoOperatingMode(block.getAutoOperatingMode());
        blockSerializer.setOffset(block.getOffset());
        blockSerializer.setGain(block.getGain());
    }

    /**
     * Copies enable, threshold, timing, ratio and level.
     */
    protected void translateAudioControlBlock(CompressorController block, CompressorAudioBlockSerializer blockSerializer) {
        blockSerializer.setEnable(block.getEnable());
        blockSerializer.setThreshold(block.getThreshold());
        blockSerializer.setAttack(block.getAttack());
        blockSerializer.setRelease(block.getRelease());
        blockSerializer.setCompressionRatio(block.getCompressionRatio());
        blockSerializer.setLevel(block.getLevel());
    }

    /**
     * The currently-limiting flag is saved as limiting.
     */
    protected void translateAudioControlBlock(LimiterController block, LimiterAudioBlockSerializer blockSerializer) {
        blockSerializer.setEnable(block.getEnable());
        blockSerializer.setSetPoint(block.getSetPoint());
        blockSerializer.setLimiting(block.getCurrentlyLimiting());
    }

    /**
     * Only the gain is stored.
     */
    protected void translateAudioControlBlock(AnalogOutputGainController block, AnalogOutputGainAudioBlockSerializer blockSerializer) {
        blockSerializer.setGain(block.getGain());
    }

    /**
     * Copies page gain and page-to-zone enable.
     */
    protected void translateAudioControlBlock(AuxPageZoneController block, AuxPageZoneAudioBlockSerializer blockSerializer) {
        blockSerializer.setPageGain(block.getPageGain());
        blockSerializer.setPageToZoneEnable(block.getPageToZoneEnable());
    }

    /**
     * Copies rail voltages, temperature, output and input measurements and status.
     */
    protected void translateAudioControlBlock(AmplifierChannelState block, AmplifierChannelStateAudioBlockSerializer blockSerializer) {
        blockSerializer.setRailPlusVoltage(block.getRailPlusVoltage());
        blockSerializer.setRailMinusVoltage(block.getRailMinusVoltage());
        blockSerializer.setTemperature(block.getTemperature());
        blockSerializer.setOutVoltage(block.getOutVoltage());
        blockSerializer.setOutCurrent(block.getOutCurrent());
        blockSerializer.setInVoltage(block.getInVoltage());
        blockSerializer.setInStatus(block.getInStatus());
        blockSerializer.setOutStatus(block.getOutStatus());
    }

    /**
     * Copies a SelectorController block into a SelectorAudioBlockSerializer
     *
     * @param block   SelectorController
     * @param blockSerializer SelectorAudioBlockSerializer
     */

    protected void translateAudioControlBlock(SelectorController block, SelectorAudioBlockSerializer blockSerializer) {
        // Button count and the selected button come first.
        blockSerializer.setNumberOfButtons(block.getNumberOfButtons());
        blockSerializer.setSelectedButton(block.getSelectedButton());
        // translate control type
        SelectorAudioBlockSerializerControlTypeType controlTypeSerializer;

        controlTypeSerializer = translateControlTypeToSelectorAudioBlockSerializerControlTypeType(block.getControlType());
        blockSerializer.setControlType(controlTypeSerializer);

        // Zone index and enable come through SwitchableSelectorController, so the block must be of
        // that class.
        blockSerializer.setZoneControlled(((SwitchableSelectorController) block).getZoneIndex());
        blockSerializer.setSelectorEnable(((SwitchableSelectorController) block).getSelectorEnable());

        // translate Button map
        int[] buttonMap = block.getButtonMap();
        // One entry per button map value, in order.
        for (int i = 0; i < buttonMap.length; i++) {
            int index = buttonMap[i];
            ButtonMapSerializer buttonMapSerializer = new ButtonMapSerializer();
            buttonMapSerializer.setValue(index);
            blockSerializer.addButtonMapSerializer(buttonMapSerializer);
        }
    }

    /**
     * Maps control type constants to the old-format enum, the inverse of
     * translateControlTypeSerializer for electronic controls; unknown types throw.
     */
    protected ElectronicControlSerializerTypeType translateControlTypeToElectronicControlSerializerTypeType(int controlType) {
        ElectronicControlSerializerTypeType controlTypeSerializer = null;
        switch (controlType) {
            case ControlConstants.NO_ELECTRONIC_CONTROL:
                controlTypeSerializer = ElectronicControlSerializerTypeType.NO;
                break;
            case ControlConstants.REMOTE_SOURCE_SELECT_ELECTRONIC_CONTROL:
                controlTypeSerializer = ElectronicControlSerializerTypeType.SOURCE_SELECT;
                break;
            case ControlConstants.REMOTE_SOURCE_3_SELECT_ELECTRONIC_CONTROL:
                controlTypeSerializer = ElectronicControlSerializerTypeType.SOURCE_SELECT_3;
                break;
            case ControlConstants.REMOTE_SOURCE_4_SELECT_ELECTRONIC_CONTROL:
                controlTypeSerializer = ElectronicControlSerializerTypeType.SOURCE_SELECT_4;
                break;
            case ControlConstants.REMOTE_VOLUME_ELECTRONIC_CONTROL:
                controlTypeSerializer = ElectronicControlSerializerTypeType.VOLUME;
                break;
            case ControlConstants.REMOTE_VOLUME_SOURCE_SELECT_ELECTRONIC_CONTROL:
                controlTypeSerializer = ElectronicControlSerializerTypeType.VOLUME_SOURCE_SELECT;
                break;
            case ControlConstants.REMOTE_VOLUME_SOURCE_3_SELECT_ELECTRONIC_CONTROL:
                controlTypeSerializer = ElectronicControlSerializerTypeType.VOLUME_SOURCE_3;
                break;
            case ControlConstants.REMOTE_VOLUME_SOURCE_4_SELECT_ELECTRONIC_CONTROL:
                controlTypeSerializer = ElectronicControlSerializerTypeType.VOLUME_SOURCE_4;
                break;
            case ControlConstants.REMOTE_VOLUME_SOURCE_SELECT_NORTH_AMERICA_ELECTRONIC_CONTROL:
                controlTypeSerializer = ElectronicControlSerializerTypeType.VOLUME_SOURCE_SELECT_NORTH_AMERICA;
                break;
            case ControlConstants.REMOTE_VOLUME_SOURCE_SELECT_JAPAN_ELECTRONIC_CONTROL:
                controlTypeSerializer = ElectronicControlSerializerTypeType.VOLUME_SOURCE_SELECT_JAPAN;
                break;
            case ControlConstants.REMOTE_VOLUME_SOURCE_SELECT_EUROPE_ELECTRONIC_CONTROL:
                controlTypeSerializer = ElectronicControlSerializerTypeType.VOLUME_SOURCE_SELECT_EUROPE;
                break;
            case ControlConstants.REMOTE_AUTOFORMER_VOLUME_ELECTRONIC_CONTROL:
                controlTypeSerializer = ElectronicControlSerializerTypeType.AUTOFORMER_VOLUME;
                break;
            case ControlConstants.SENSE_MICROPHONE_ELECTRONIC_CONTROL:
                controlTypeSerializer = ElectronicControlSerializerTypeType.SENSE_MICROPHONE;
                break;
            default:
                throw new IllegalArgumentException("No matching control type: " + controlType);
        }
        return controlTypeSerializer;

    }

    /**
     * Selector control types are plain integers 0 to 7 here, in the order
     * translateControlTypeSerializer reads them back.
     */
    protected SelectorAudioBlockSerializerControlTypeType translateControlTypeToSelectorAudioBlockSerializerControlTypeType(int controlType) {
        SelectorAudioBlockSerializerControlTypeType controlTypeSerializer = null;
        switch (controlType) {
            case 0:
                controlTypeSerializer = SelectorAudioBlockSerializerControlTypeType.NO;
                break;
            case 1:
                controlTypeSerializer = SelectorAudioBlockSerializerControlTypeType.SOURCE_SELECT;
                break;
            case 2:
                controlTypeSerializer = SelectorAudioBlockSerializerControlTypeType.VOLUME;
                break;
            case 3:
                controlTypeSerializer = SelectorAudioBlockSerializerControlTypeType.VOLUME_SOURCE_SELECT;
                break;
            case 4:
                controlTypeSerializer = SelectorAudioBlockSerializerControlTypeType.AUTOFORMER_VOLUME;
                break;
            case 5:
                controlTypeSerializer = SelectorAudioBlockSerializerControlTypeType.SENSE_MICROPHONE;
                break;
            case 6:
                controlTypeSerializer = SelectorAudioBlockSerializerControlTypeType.MULTI_ZONE_PAGE;
                break;
            case 7:
                controlTypeSerializer = SelectorAudioBlockSerializerControlTypeType.AUTO_VOLUME_SOURCE_SELECT;
                break;
            default:
                throw new IllegalArgumentException("No matching control type: " + controlType);
        }
        return controlTypeSerializer;

    }

    /**
     * Reads an old-format control type; unlike the mount and material translators, an unmatched or
     * null value throws.
     */
    protected int translateControlTypeSerializer(ElectronicControlSerializerTypeType controlTypeSerializer) {
        int controlType = 0;
        if (controlTypeSerializer == ElectronicControlSerializerTypeType.NO) {
            controlType = ControlConstants.NO_ELECTRONIC_CONTROL;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.AUTOFORMER_VOLUME) {
            controlType = ControlConstants.REMOTE_AUTOFORMER_VOLUME_ELECTRONIC_CONTROL;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.SOURCE_SELECT) {
            controlType = ControlConstants.REMOTE_SOURCE_SELECT_ELECTRONIC_CONTROL;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.SOURCE_SELECT_3) {
            controlType = ControlConstants.REMOTE_SOURCE_3_SELECT_ELECTRONIC_CONTROL;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.SOURCE_SELECT_4) {
            controlType = ControlConstants.REMOTE_SOURCE_4_SELECT_ELECTRONIC_CONTROL;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.VOLUME) {
            controlType = ControlConstants.REMOTE_VOLUME_ELECTRONIC_CONTROL;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.VOLUME_SOURCE_3) {
            controlType = ControlConstants.REMOTE_VOLUME_SOURCE_3_SELECT_ELECTRONIC_CONTROL;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.VOLUME_SOURCE_4) {
            controlType = ControlConstants.REMOTE_VOLUME_SOURCE_4_SELECT_ELECTRONIC_CONTROL;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.VOLUME_SOURCE_SELECT_EUROPE) {
            controlType = ControlConstants.REMOTE_VOLUME_SOURCE_SELECT_EUROPE_ELECTRONIC_CONTROL;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.VOLUME_SOURCE_SELECT) {
            controlType = ControlConstants.REMOTE_VOLUME_SOURCE_SELECT_ELECTRONIC_CONTROL;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.VOLUME_SOURCE_SELECT_JAPAN) {
            controlType = ControlConstants.REMOTE_VOLUME_SOURCE_SELECT_JAPAN_ELECTRONIC_CONTROL;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.VOLUME_SOURCE_SELECT_NORTH_AMERICA) {
            controlType = ControlConstants.REMOTE_VOLUME_SOURCE_SELECT_NORTH_AMERICA_ELECTRONIC_CONTROL;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.SENSE_MICROPHONE) {
            controlType = ControlConstants.SENSE_MICROPHONE_ELECTRONIC_CONTROL;
        } else {
            throw new IllegalArgumentException("No matching control type");
        }
        return controlType;
    }

    /**
     * Inverse of the selector mapping above; unmatched values throw.
     */
    protected int translateControlTypeSerializer(SelectorAudioBlockSerializerControlTypeType controlTypeSerializer) {
        int controlType = 0;
        if (controlTypeSerializer == SelectorAudioBlockSerializerControlTypeType.NO) {
            controlType = 0;
        } else if (controlTypeSerializer == SelectorAudioBlockSerializerControlTypeType.SOURCE_SELECT) {
            controlType = 1;
        } else if (controlTypeSerializer == SelectorAudioBlockSerializerControlTypeType.VOLUME) {
            controlType = 2;
        } else if (controlTypeSerializer == SelectorAudioBlockSerializerControlTypeType.VOLUME_SOURCE_SELECT) {
            controlType = 3;
        } else if (controlTypeSerializer == SelectorAudioBlockSerializerControlTypeType.AUTOFORMER_VOLUME) {
            controlType = 4;
        } else if (controlTypeSerializer == SelectorAudioBlockSerializerControlTypeType.SENSE_MICROPHONE) {
            controlType = 5;
        } else if (controlTypeSerializer == SelectorAudioBlockSerializerControlTypeType.MULTI_ZONE_PAGE) {
            controlType = 6;
        } else if (controlTypeSerializer == SelectorAudioBlockSerializerControlTypeType.AUTO_VOLUME_SOURCE_SELECT) {
            controlType = 7;
        } else {
            throw new IllegalArgumentException("No matching control type");
        }
        return controlType;
    }

    /**
     * Space preferences use RequirementConstants and loudspeaker mounts use LoudspeakerConstants;
     * both write the same three names.
     */
    protected AcousticSpaceSerializerMountTypeType translateMountTypeToAcousticSpaceSerializerMountTypeType(int mountType) {
        AcousticSpaceSerializerMountTypeType mountTypeSerializer = null;
        switch (mountType) {
            case RequirementConstants.SURFACE_MOUNT_TYPE_PREFERENCE:
                mountTypeSerializer = AcousticSpaceSerializerMountTypeType.SURFACE;
                break;
            case RequirementConstants.FLUSH_MOUNT_TYPE_PREFERENCE:
                mountTypeSerializer = AcousticSpaceSerializerMountTypeType.FLUSH;
                break;
            case RequirementConstants.GROUND_MOUNT_TYPE_PREFERENCE:
                mountTypeSerializer = AcousticSpaceSerializerMountTypeType.GROUND;
                break;
            default:
                throw new IllegalArgumentException("No matching mount type.");
        }
        return (mountTypeSerializer);
    }

    protected LoudspeakerSerializerMountTypeType translateMountTypeToLoudspeakerSerializerMountTypeType(int mountType) {
        LoudspeakerSerializerMountTypeType mountTypeSerializer = null;
        switch (mountType) {
            case LoudspeakerConstants.SURFACE_MOUNT_TYPE:
                mountTypeSerializer = LoudspeakerSerializerMountTypeType.SURFACE;
                break;
            case LoudspeakerConstants.FLUSH_MOUNT_TYPE:
                mountTypeSerializer = LoudspeakerSerializerMountTypeType.FLUSH;
                break;
            case LoudspeakerConstants.GROUND_MOUNT_TYPE:
                mountTypeSerializer = LoudspeakerSerializerMountTypeType.GROUND;
                break;
            default:
                throw new IllegalArgumentException("No matching mount type.");
        }
        return (mountTypeSerializer);
    }


    /**
     * Unmatched or null input gives surface, so load never fails on this field.
     */
    protected int translateMountTypeSerializer(AcousticSpaceSerializerMountTypeType mountTypeSerializer) {
        int mountType = RequirementConstants.SURFACE_MOUNT_TYPE_PREFERENCE;
        if (mountTypeSerializer == AcousticSpaceSerializerMountTypeType.SURFACE) {
            mountType = RequirementConstants.SURFACE_MOUNT_TYPE_PREFERENCE;
        } else if (mountTypeSerializer == AcousticSpaceSerializerMountTypeType.FLUSH) {
            mountType = RequirementConstants.FLUSH_MOUNT_TYPE_PREFERENCE;
        } else if (mountTypeSerializer == AcousticSpaceSerializerMountTypeType.GROUND) {
            mountType = RequirementConstants.GROUND_MOUNT_TYPE_PREFERENCE;
        }
        return mountType;
    }

    /**
     * Same defaulting for loudspeaker mount types.
     */
    protected int translateMountTypeSerializer(LoudspeakerSerializerMountTypeType mountTypeSerializer) {
        int mountType = LoudspeakerConstants.SURFACE_MOUNT_TYPE;
        if (mountTypeSerializer == LoudspeakerSerializerMountTypeType.SURFACE) {
            mountType = LoudspeakerConstants.SURFACE_MOUNT_TYPE;
        } else if (mountTypeSerializer == LoudspeakerSerializerMountTypeType.FLUSH) {
            mountType = LoudspeakerConstants.FLUSH_MOUNT_TYPE;
        } else if (mountTypeSerializer == LoudspeakerSerializerMountTypeType.GROUND) {
            mountType = LoudspeakerConstants.GROUND_MOUNT_TYPE;
        }
        return mountType;
    }


    /**
     * Six materials; any other value throws on save.
     */
    protected AcousticSpaceSerializerCeilingMaterialType translateCeilingMaterial(int ceilingMaterial) {
        AcousticSpaceSerializerCeilingMaterialType ceilingMaterialSerializer = null;
        switch (ceilingMaterial) {
            case RequirementConstants.METAL_CEILING_MATERIAL:
                ceilingMaterialSerializer = AcousticSpaceSerializerCeilingMaterialType.METAL;
                break;
            case RequirementConstants.OPEN_TO_ROOF_CEILING_MATERIAL:
                ceilingMaterialSerializer = AcousticSpaceSerializerCeilingMaterialType.OPEN_TO_ROOF;
                break;
            case RequirementConstants.PLASTER_CEILING_MATERIAL:
                ceilingMaterialSerializer = AcousticSpaceSerializerCeilingMaterialType.PLASTER;
                break;
            case RequirementConstants.TILE_CEILING_MATERIAL:
                ceilingMaterialSerializer = AcousticSpaceSerializerCeilingMaterialType.TILE;
                break;
            case RequirementConstants.WOOD_CEILING_MATERIAL:
                ceilingMaterialSerializer = AcousticSpaceSerializerCeilingMaterialType.WOOD;
                break;
            case RequirementConstants.OTHER_CEILING_MATERIAL:
                ceilingMaterialSerializer = AcousticSpaceSerializerCeilingMaterialType.OTHER;
                break;
            default:
                throw new IllegalArgumentException("No matching ceiling material.");
        }
        return (ceilingMaterialSerializer);
    }

    /**
     * Unmatched or null input gives tile.
     */
    protected int translateCeilingMaterialSerializer(AcousticSpaceSerializerCeilingMaterialType ceilingMaterialSerializer) {
        int ceilingMaterial = RequirementConstants.TILE_CEILING_MATERIAL;
        if (ceilingMaterialSerializer == AcousticSpaceSerializerCeilingMaterialType.METAL) {
            ceilingMaterial = RequirementConstants.METAL_CEILING_MATERIAL;
        } else if (ceilingMaterialSerializer == AcousticSpaceSerializerCeilingMaterialType.OPEN_TO_ROOF) {
            ceilingMaterial = RequirementConstants.OPEN_TO_ROOF_CEILING_MATERIAL;
        } else if (ceilingMaterialSerializer == AcousticSpaceSerializerCeilingMaterialType.PLASTER) {
            ceilingMaterial = RequirementConstants.PLASTER_CEILING_MATERIAL;
        } else if (ceilingMaterialSerializer == AcousticSpaceSerializerCeilingMaterialType.TILE) {
            ceilingMaterial = RequirementConstants.TILE_CEILING_MATERIAL;
        } else if (ceilingMaterialSerializer == AcousticSpaceSerializerCeilingMaterialType.WOOD) {
            ceilingMaterial = RequirementConstants.WOOD_CEILING_MATERIAL;
        } else if (ceilingMaterialSerializer == AcousticSpaceSerializerCeilingMaterialType.OTHER) {
            ceilingMaterial = RequirementConstants.OTHER_CEILING_MATERIAL;
        }
        return ceilingMaterial;
    }

    /**
     * Any value other than floor, wall or ceiling throws on save.
     */
    protected AcousticSpaceSerializerMountLocationType translateMountLocationToAcousticSpaceSerializerMountLocationType(int mountLocation) {
        AcousticSpaceSerializerMountLocationType mountLocationSerializer = null;
        switch (mountLocation) {
            case RequirementConstants.FLOOR_MOUNT_LOCATION_PREFERENCE:
                mountLocationSerializer = AcousticSpaceSerializerMountLocationType.FLOOR;
                break;
            case RequirementConstants.WALL_MOUNT_LOCATION_PREFERENCE:
                mountLocationSerializer = AcousticSpaceSerializerMountLocationType.WALL;
                break;
            case RequirementConstants.CEILING_MOUNT_LOCATION_PREFERENCE:
                mountLocationSerializer = AcousticSpaceSerializerMountLocationType.CEILING;
                break;
            default:
                throw new IllegalArgumentException("No matching mount location.");
        }
        return (mountLocationSerializer);
    }

    protected LoudspeakerSerializerMountLocationType translateMountLocationToLoudspeakerSerializerMountLocationType(int mountLocation) {
        LoudspeakerSerializerMountLocationType mountLocationSerializer = null;
        switch (mountLocation) {
            case LoudspeakerConstants.FLOOR_MOUNT_LOCATION:
                mountLocationSerializer = LoudspeakerSerializerMountLocationType.FLOOR;
                break;
            case LoudspeakerConstants.WALL_MOUNT_LOCATION:
                mountLocationSerializer = LoudspeakerSerializerMountLocationType.WALL;
                break;
            case LoudspeakerConstants.CEILING_MOUNT_LOCATION:
                mountLocationSerializer = LoudspeakerSerializerMountLocationType.CEILING;
                break;
            default:
                throw new IllegalArgumentException("No matching mount location.");
        }
        return (mountLocationSerializer);
    }

    /**
     * Unmatched or null input gives wall, for spaces and loudspeakers alike.
     */
    protected int translateMountLocationSerializer(AcousticSpaceSerializerMountLocationType mountLocationSerializer) {
        int mountLocation = RequirementConstants.WALL_MOUNT_LOCATION_PREFERENCE;
        if (mountLocationSerializer == AcousticSpaceSerializerMountLocationType.FLOOR) {
            mountLocation = RequirementConstants.FLOOR_MOUNT_LOCATION_PREFERENCE;
        } else if (mountLocationSerializer == AcousticSpaceSerializerMountLocationType.WALL) {
            mountLocation = RequirementConstants.WALL_MOUNT_LOCATION_PREFERENCE;
        } else if (mountLocationSerializer == AcousticSpaceSerializerMountLocationType.CEILING) {
            mountLocation = RequirementConstants.CEILING_MOUNT_LOCATION_PREFERENCE;
        }
        return mountLocation;
    }

    protected int translateMountLocationSerializer(LoudspeakerSerializerMountLocationType mountLocationSerializer) {
        int mountLocation = LoudspeakerConstants.WALL_MOUNT_LOCATION;
        if (mountLocationSerializer == LoudspeakerSerializerMountLocationType.FLOOR) {
            mountLocation = LoudspeakerConstants.FLOOR_MOUNT_LOCATION;
        } else if (mountLocationSerializer == LoudspeakerSerializerMountLocationType.WALL) {
            mountLocation = LoudspeakerConstants.WALL_MOUNT_LOCATION;
        } else if (mountLocationSerializer == LoudspeakerSerializerMountLocationType.CEILING) {
            mountLocation = LoudspeakerConstants.CEILING_MOUNT_LOCATION;
        }
        return mountLocation;
    }

    /**
     * Same mapping as the inline state check in load; the initial -1 is never returned, since
     * every other branch throws.
     */
    protected int translateInputConnectionTypeSerializer(InputConnectionSerializerStateType inputConnectionTypeSerializer) {
        int inputConnectionType = -1;
        if (inputConnectionTypeSerializer == InputConnectionSerializerStateType.LINE) {
            inputConnectionType = ConnectorConstants.AUDIO_LINE_INPUT_CONNECTION_TYPE;
        } else if (inputConnectionTypeSerializer == InputConnectionSerializerStateType.MIC) {
            inputConnectionType = ConnectorConstants.AUDIO_MIC_INPUT_CONNECTION_TYPE;
        } else if (inputConnectionTypeSerializer == InputConnectionSerializerStateType.PAGING_LINE) {
            inputConnectionType = ConnectorConstants.AUDIO_PAGING_LINE_INPUT_CONNECTION_TYPE;
        } else if (inputConnectionTypeSerializer == InputConnectionSerializerStateType.PAGING_MIC) {
            inputConnectionType = ConnectorConstants.AUDIO_PAGING_MIC_INPUT_CONNECTION_TYPE;
        } else {
            throw new IllegalArgumentException("No matching input connection type.");
        }
        return inputConnectionType;
    }

/*
 * Copies saved serializer state onto live audio control blocks, dispatching
 * each block to the matching translation routine by its serializer type.
 */
    private boolean debug_router = false;

    /**
     * Pairs serializer items with live blocks by position, one block index per item, and
     * dispatches on whichever block serializer the item holds.
     */
    protected void translateAudioControlChainSerializer
    (
        AudioBlockChainSerializer audioController,
        AudioControlChain audioConfig
    )
    {
        // Reads the version from the documentSerializer field, not a parameter, so it reflects the
        // document last stored by load or save. If any of the three version attributes is absent,
        // the document is treated as predating aux page zones.
        boolean thisDocumentSupportsAuxPageZone;
        if ( ( documentSerializer != null ) &&
             ( documentSerializer.hasMajorVersion() ) &&
             ( documentSerializer.hasMinorVersion() ) &&
             ( documentSerializer.hasPatchVersion() ) )
        {
            int thisDocMajorVersion = documentSerializer.getMajorVersion();
            int thisDocMinorVersion = documentSerializer.getMinorVersion();
            int thisDocPatchVersion = documentSerializer.getPatchVersion();

            MultiFieldVersion thisDocVersion =
                    new MultiFieldVersion( new int[]
                                           {
                                               thisDocMajorVersion,
                                               thisDocMinorVersion,
                                               thisDocPatchVersion
                                           } );

            // True for 1.2.0 or later; a 1.0.0 document gives false.
            thisDocumentSupportsAuxPageZone =
                    (thisDocVersion.compareTo( MIN_AUX_PAGE_ZONE_VERSION ) >= 0);

        }
        else
        {
            thisDocumentSupportsAuxPageZone = false;
        }

        int chainLength = audioConfig.getChainLength();
        int i = 0;

        // set fields for each audio block
        for ( Enumeration en =
                  audioController.enumerateAudioBlockChainSerializerItem();
              en.hasMoreElements(); i++ )
        {
            AudioBlockChainSerializerItem audioBlockSerializerItem =
                    (AudioBlockChainSerializerItem) en.nextElement();


            // Blocks are fetched by the running index, so the document must not hold more items
            // than the chain has blocks.
            Block audioControlBlock = audioConfig.getBlock( i );
            // Worked case for the skip below: with blocks Gain, AuxPageZone, Fader and a 1.0.0
            // document holding Gain and Fader items, item 0 meets Gain, item 1 meets the
            // AuxPageZone block, the index moves to 2, and the Fader item meets Fader.
            int blockType = audioControlBlock.getBlockType();

            // a document older than AuxPageZone support holds no entry for
            // an AuxPageZone block, so such a block in this chain is skipped

            if ( (blockType == SignalProcessorConstants.AUX_PAGE_ZONE_AUDIO_CONTROL) &&
                 (!thisDocumentSupportsAuxPageZone) )
            {
                // skip this page zone controller
                i++;

                // and get the next block in the chain

                audioControlBlock = audioConfig.getBlock(i);
            }

            // The first non-null block serializer in the item decides the cast; a live block of
            // another class makes the cast throw ClassCastException, and an item with none raises
            // IllegalArgumentException naming the block type.
            if ( null != audioBlockSerializerItem.getAnalogInputGainAudioBlockSerializer())
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getAnalogInputGainAudioBlockSerializer(),
                    (AnalogInputGainController)
                        audioControlBlock
                );
                if(debug_gain)
                    System.out.println("Serializer." + "Reading AnalogInputGain: " + ((AnalogInputGainController)audioControlBlock).getGain());
            }
            else if ( null != audioBlockSerializerItem.getGainAudioBlockSerializer())
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getGainAudioBlockSerializer(),
                    (GainController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getFaderAudioBlockSerializer())
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getFaderAudioBlockSerializer(),
                    (FaderController)
                        audioControlBlock
                );
                if(debug_gain)
                    System.out.println("Serializer." + "Reading Fader: " + ((FaderController)audioControlBlock).getGain());
            }
            else if ( null != audioBlockSerializerItem.getDetectorAudioBlockSerializer())
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getDetectorAudioBlockSerializer(),
                    (DetectorController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getTrimEQAudioBlockSerializer())
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getTrimEQAudioBlockSerializer(),
                    (TrimEQController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getPagingAudioBlockSerializer())
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getPagingAudioBlockSerializer(),
                    (PagingController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getAutoGainAudioBlockSerializer())
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getAutoGainAudioBlockSerializer(),
                    (AutomaticGainController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getRouterAudioBlockSerializer())
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getRouterAudioBlockSerializer(),
                    (RouterController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getMixerAudioBlockSerializer())
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getMixerAudioBlockSerializer(),
                    (MixerController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getAutoVolumeAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getAutoVolumeAudioBlockSerializer(),
                    (AutoVolumeController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getRoomEQAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getRoomEQAudioBlockSerializer(),
                    (RoomEQController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getSpeakerEQAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getSpeakerEQAudioBlockSerializer(),
                    (SpeakerEQController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getDynamicEQAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getDynamicEQAudioBlockSerializer(),
                    (DynamicEQController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getCompressorAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getCompressorAudioBlockSerializer(),
                    (CompressorController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getLimiterAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getLimiterAudioBlockSerializer(),
                    (LimiterController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getAnalogOutputGainAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getAnalogOutputGainAudioBlockSerializer(),
                    (AnalogOutputGainController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getAuxPageZoneAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getAuxPageZoneAudioBlockSerializer(),
                    (AuxPageZoneController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getAmplifierChannelStateAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getAmplifierChannelStateAudioBlockSerializer(),
                    (AmplifierChannelState)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getSelectorAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getSelectorAudioBlockSerializer(),
                    (SelectorController)
                        audioControlBlock
                );
            }
            else

                // unknown block serializer to Graceland

                throw new IllegalArgumentException("No matching block type :" + blockType);

        }
    }

    // parse AnalogInputGain serializer data
    protected void translateAudioControlBlockSerializer
    (
        AnalogInputGainAudioBlockSerializer audioBlockSerializer,
        AnalogInputGainController audioControlBlock
    )
    {
        // Values are set in stored order, gain before its limits; locks are not consulted.
        double gain = audioBlockSerializer.getGain();
        audioControlBlock.setGain( gain );

        double minGain = audioBlockSerializer.getMinGain();
        audioControlBlock.setMinGain( minGain );

        double maxGain = audioBlockSerializer.getMaxGain();
        audioControlBlock.setMaxGain( maxGain );

        boolean hasPhantom = audioBlockSerializer.getHasPhantom();
        audioControlBlock.setHasPhantom( hasPhantom );

        boolean phantom = audioBlockSerializer.getPhantom();
        audioControlBlock.setPhantom( phantom );
    }

    // parse Gain serializer data
    protected void translateAudioControlBlockSerializer
    (
        GainAudioBlockSerializer audioBlockSerializer,
        GainController audioControlBlock
    )
    {
        double gain = audioBlockSerializer.getGain();
        audioControlBlock.setGain( gain );

        double minGain = audioBlockSerializer.getMinGain();
        audioControlBlock.setMinGain( minGain );

        double maxGain = audioBlockSerializer.getMaxGain();
        audioControlBlock.setMaxGain( maxGain );
    }

    // parse Fader serializer data
    protected void translateAudioControlBlockSerializer
    (
        FaderAudioBlockSerializer audioBlockSerializer,
        FaderController audioControlBlock
    )
    {
        double gain = audioBlockSerializer.getGain();
        audioControlBlock.setGain( gain );

        double minGain = audioBlockSerializer.getMinGain();
        audioControlBlock.setMinGain( minGain );

        double maxGain = audioBlockSerializer.getMaxGain();
        audioControlBlock.setMaxGain( maxGain );

        double fadeRate = audioBlockSerializer.getFadeRate();
        audioControlBlock.setFadeRate( fadeRate );

        boolean mute = audioBlockSerializer.getMute();
        audioControlBlock.setMute( mute );
    }

    // parse Detector serializer data
    protected void translateAudioControlBlockSerializer
    (
        DetectorAudioBlockSerializer audioBlockSerializer,
        DetectorController audioControlBlock
    )
    {
        // Threshold is always restored; the other five values obey the block lock.
        double threshold = audioBlockSerializer.getThreshold();
        audioControlBlock.setThreshold( threshold );

        // With the block locked, a field is restored only when isLockable returns false for its
        // name, so lockable fields keep their current values.
        if (audioControlBlock.getBlockLock())
        {
            if (!audioControlBlock.isLockable("peakLevel"))
            {
                double peakLevel = audioBlockSerializer.getPeakLevel();
                audioControlBlock.setPeakLevel( peakLevel );
            }

            if (!audioControlBlock.isLockable("signalLevel"))
            {
                double signalLevel = audioBlockSerializer.getSignalLevel();
                audioControlBlock.setSignalLevel( signalLevel );
            }

            if (!audioControlBlock.isLockable("signalPresent"))
            {
                boolean signalPresent = audioBlockSerializer.getSignalPresent();
                audioControlBlock.setSignalPresent( signalPresent );
            }

            if (!audioControlBlock.isLockable("minThreshold"))
            {
                double minThreshold = audioBlockSerializer.getMinThreshold();
                audioControlBlock.setMinThreshold( minThreshold );
            }

            if (!audioControlBlock.isLockable("maxThreshold"))
            {
                double maxThreshold = audioBlockSerializer.getMaxThreshold();
                audioControlBlock.setMaxThreshold( maxThreshold );
            }
        }
        else
        {
            // Unlocked blocks take every stored value.
            double peakLevel = audioBlockSerializer.getPeakLevel();
            audioControlBlock.setPeakLevel( peakLevel );

            double signalLevel = audioBlockSerializer.getSignalLevel();
            audioControlBlock.setSignalLevel( signalLevel );

            boolean signalPresent = audioBlockSerializer.getSignalPresent();
            audioControlBlock.setSignalPresent( signalPresent );

            double minThreshold = audioBlockSerializer.getMinThreshold();
            audioControlBlock.setMinThreshold( minThreshold );

            double maxThreshold = audioBlockSerializer.getMaxThreshold();
            audioControlBlock.setMaxThreshold( maxThreshold );
        }
    }

    // parse TrimEQ serializer data
    protected void translateAudioControlBlockSerializer
    (
        TrimEQAudioBlockSerializer audioBlockSerializer,
        TrimEQController audioControlBlock
    )
    {
        // Same lock rule for the three band gains.
        if ( audioControlBlock.getBlockLock() )
        {
            if ( !audioControlBlock.isLockable( "lowGain" ) )
            {
                double lowGain = audioBlockSerializer.getLowGain();
                audioControlBlock.setLowGain( lowGain );
            }

            if ( !audioControlBlock.isLockable( "midGain" ) )
            {
                double midGain = audioBlockSerializer.getMidGain();
                audioControlBlock.setMidGain( midGain );
            }

            if ( !audioControlBlock.isLockable( "highGain" ) )
            {
                double highGain = audioBlockSerializer.getHighGain();
                audioControlBlock.setHighGain( highGain );
            }
        }
        else
        {
            double lowGain = audioBlockSerializer.getLowGain();
            audioControlBlock.setLowGain( lowGain );

            double midGain = audioBlockSerializer.getMidGain();
            audioControlBlock.setMidGain( midGain );

            double highGain = audioBlockSerializer.getHighGain();
            audioControlBlock.setHighGain( highGain );
        }

        // Coefficients load unless the block is locked and biQuadBs is lockable.
        if ( (!audioControlBlock.getBlockLock()) ||
             ( (audioControlBlock.getBlockLock()) &&
             (!audioControlBlock.isLockable( "biQuadBs" )) ) )
        {
            Enumeration biQuadBSerializerEnum =
                    audioBlockSerializer.enumerateBiQuadBSerializer();

            // get the biQuadBs of this trimEQ
            BiQuadB[] biQuadBArray = audioControlBlock.getBiQuadBs();

            // set the coefficients associated with this trimEQ
            int index = 0;
            while ( biQuadBSerializerEnum.hasMoreElements() )
            {
                BiQuadBSerializer biQuadSerializer =
                        (BiQuadBSerializer) biQuadBSerializerEnum.nextElement();

                // Stored entries are paired with the block's existing filters by order, so the
                // block must hold at least as many as the document lists.
                BiQuadB biQuadB = biQuadBArray[index];

                double a0 = biQuadSerializer.getA0();
                double a2 = biQuadSerializer.getA2();
                double b1 = biQuadSerializer.getB1();
                double b2 = biQuadSerializer.getB2();

                biQuadB.setCoefficients(a0, a2, b1, b2);

                index++;
            }

            // update changes to BiQuadBs
            audioControlBlock.setBiQuadBs( biQuadBArray );
        }
    }

    // parse Paging serializer data
    protected void translateAudioControlBlockSerializer
    (
        PagingAudioBlockSerializer audioBlockSerializer,
        PagingController audioControlBlock
    )
    {
        // Locked blocks restore each field whose name is not lockable; the push-to-talk enable
        // value is guarded by the name pushToTalkState.
        if(audioControlBlock.getBlockLock())
        {
            if (!audioControlBlock.isLockable("pagingEnable"))
            {
                boolean pagingEnable = audioBlockSerializer.getPagingEnable();
                audioControlBlock.setPagingEnable(pagingEnable);
            }

            if (!audioControlBlock.isLockable("optiVoiceEnable"))
            {
                boolean optiVoiceEnable = audioBlockSerializer.getOptiVoiceEnable();
                audioControlBlock.setOptiVoiceEnable(optiVoiceEnable);
            }

            if (!audioControlBlock.isLockable("hasPushToTalk"))
            {
                boolean hasPushToTalk = audioBlockSerializer.getHasPushToTalk();
                audioControlBlock.setHasPushToTalk(hasPushToTalk);
            }

            if (!audioControlBlock.isLockable("pushToTalkState"))
            {
                boolean pushToTalkEnable = audioBlockSerializer.getPushToTalkEnable();
                audioControlBlock.setPushToTalkEnable(pushToTalkEnable);
            }

            if (!audioControlBlock.isLockable("pagingInputChannel"))
            {
                int pagingInputChannel =
                    audioBlockSerializer.getPagingInputChannel();
                audioControlBlock.setPagingInputChannel(pagingInputChannel);
            }

            if (!audioControlBlock.isLockable("pagingOverMusicLevel"))
            {
                double pagingOverMusicLevel =
                    audioBlockSerializer.getPagingOverMusicLevel();
                audioControlBlock.setPagingOverMusicLevel(pagingOverMusicLevel);
            }

            if (!audioControlBlock.isLockable("duckingDepth"))
            {
                double duckingDepth = audioBlockSerializer.getDuckingDepth();
                audioControlBlock.setDuckingDepth(duckingDepth);
            }

            if (!audioControlBlock.isLockable("attack"))
            {
                double attack = audioBlockSerializer.getAttack();
                audioControlBlock.setAttack(attack);
            }

            if (!audioControlBlock.isLockable("release"))
            {
                double release = audioBlockSerializer.getRelease();
                audioControlBlock.setRelease(release);
            }

            // Hold is also skipped when the document has none, so files without it keep the
            // block's current hold.
            if (!audioControlBlock.isLockable("hold") &&
                audioBlockSerializer.hasHold())
            {
                double hold = audioBlockSerializer.getHold();
                audioControlBlock.setHold(hold);
            }

            if (!audioControlBlock.isLockable("pagingRouter"))
            {
                // set the paging router
                Enumeration enabledStateSerializerEnum =
                    audioBlockSerializer.enumeratePagingRouterSerializer();

                // The router array is sized by the stored entry count and filled in order.
                boolean[] enabledStates =
                    new boolean[audioBlockSerializer.getPagingRouterSerializerCount()];

                int index = 0;
                while ( enabledStateSerializerEnum.hasMoreElements() )
                {
                    PagingRouterSerializer enabledStateSerializer =
                        (PagingRouterSerializer) enabledStateSerializerEnum.nextElement();

                    enabledStates[index] = enabledStateSerializer.getValue();
                    index++;
                }
                audioControlBlock.setPagingRouter(enabledStates);
            }
        }
        else
        {
            // parse paging information

            boolean pagingEnable = audioBlockSerializer.getPagingEnable();
            // Unlocked path: every stored value is restored, with hold still optional.
            audioControlBlock.setPagingEnable(pagingEnable);

            boolean optiVoiceEnable = audioBlockSerializer.getOptiVoiceEnable();
            audioControlBlock.setOptiVoiceEnable(optiVoiceEnable);

            boolean hasPushToTalk = audioBlockSerializer.getHasPushToTalk();
            audioControlBlock.setHasPushToTalk(hasPushToTalk);

            boolean pushToTalkEnable = audioBlockSerializer.getPushToTalkEnable();
            audioControlBlock.setPushToTalkEnable(pushToTalkEnable);

            int pagingInputChannel =
                audioBlockSerializer.getPagingInputChannel();
            audioControlBlock.setPagingInputChannel(pagingInputChannel);

            double pagingOverMusicLevel =
                audioBlockSerializer.getPagingOverMusicLevel();
            audioControlBlock.setPagingOverMusicLevel(pagingOverMusicLevel);

            double duckingDepth = audioBlockSerializer.getDuckingDepth();
            audioControlBlock.setDuckingDepth(duckingDepth);

            double attack = audioBlockSerializer.getAttack();
            audioControlBlock.setAttack(attack);

            double release = audioBlockSerializer.getRelease();
            audioControlBlock.setRelease(release);

            if (audioBlockSerializer.hasHold())
            {
                double hold = audioBlockSerializer.getHold();
                audioControlBlock.setHold(hold);
            }

            // set the paging router
            Enumeration enabledStateSerializerEnum =
                audioBlockSerializer.enumeratePagingRouterSerializer();

            boolean[] enabledStates =
                new boolean[audioBlockSerializer.getPagingRouterSerializerCount()];

            int index = 0;
            while ( enabledStateSerializerEnum.hasMoreElements() )
            {
                PagingRouterSerializer enabledStateSerializer =
                    (PagingRouterSerializer) enabledStateSerializerEnum.nextElement();

                enabledStates[index] = enabledStateSerializer.getValue();
                index++;
            }
            audioControlBlock.setPagingRouter(enabledStates);
        }
    }

    // parse AutoGain serializer data
    protected void translateAudioControlBlockSerializer
    (
        AutoGainAudioBlockSerializer audioBlockSerializer,
        AutomaticGainController audioControlBlock
    )
    {
        // Same lock rule for enable, attack, release and set point.
        if (audioControlBlock.getBlockLock())
        {
            if (!audioControlBlock.isLockable("enable"))
            {
                boolean enable = audioBlockSerializer.getEnable();
                audioControlBlock.setEnable( enable );
            }

            if (!audioControlBlock.isLockable("attack"))
            {
                double attack = audioBlockSerializer.getAttack();
                audioControlBlock.setAttack( attack );
            }

            if (!audioControlBlock.isLockable("release"))
            {
                double release = audioBlockSerializer.getRelease();
                audioControlBlock.setRelease( release );
            }

            if (!audioControlBlock.isLockable("setPoint"))
            {
                double setPoint = audioBlockSerializer.getSetPoint();
                audioControlBlock.setSetPoint( setPoint );
            }
        }
        else
        {
            boolean enable = audioBlockSerializer.getEnable();
            audioControlBlock.setEnable( enable );

            double attack = audioBlockSerializer.getAttack();
            audioControlBlock.setAttack( attack );

            double release = audioBlockSerializer.getRelease();
            audioControlBlock.setRelease( release );

            double setPoint = audioBlockSerializer.getSetPoint();
            audioControlBlock.setSetPoint( setPoint );
        }

        // Filters load only when the lock allows it and the document has at least one entry; a
        // block saved without a digital filter has none and is left unchanged.
        if ( ((!audioControlBlock.getBlockLock()) ||
             ((audioControlBlock.getBlockLock()) &&
             (!audioControlBlock.isLockable("biQuads")) ) ) &&
             (audioBlockSerializer.getBiQuadSerializerCount() != 0) )
        {
            Enumeration biQuadSerializerEnum =
                audioBlockSerializer.enumerateBiQuadSerializer();

            // get the biQuads of this autoGain
            BiQuad[] biQuadArray = audioControlBlock.getBiQuads();

            // set the coefficients associated with this autoGain
            int index = 0;
            while ( biQuadSerializerEnum.hasMoreElements() )
            {
                BiQuadSerializer biQuadSerializer = (BiQuadSerializer) biQuadSerializerEnum.nextElement();
                // The block must already hold at least as many filters as the document lists.
                BiQuad biQuad = biQuadArray[index];

                double a1 = biQuadSerializer.getA1();
                double a2 = biQuadSerializer.getA2();
                double b0 = biQuadSerializer.getB0();
                double b1 = biQuadSerializer.getB1();
                double b2 = biQuadSerializer.getB2();

                // Each filter's coefficients are set, then the array is handed back and the block
                // marked as having a digital filter; both calls repeat for every entry.
                biQuad.setCoefficients(a1, a2, b0, b1, b2);

                // update changes to BiQuads
                audioControlBlock.setBiQuads(biQuadArray);

                // mark the block as holding a digital filter
                audioControlBlock.setHasDigitalFilter(true);

                index++;
            }
        }
    }

    // parse Router serializer data
    protected void translateAudioControlBlockSerializer
    (
        RouterAudioBlockSerializer audioBlockSerializer,
        RouterController audioControlBlock
    )
    {
        // Input count is set first, then the enabled list, and the active input last.
        audioControlBlock.setNumberOfInputs( audioBlockSerializer.getNumberOfInputs() );

        // get the router enabled states.
        Enumeration enabledStateSerializerEnum = audioBlockSerializer.enumerateEnabledStateSerializer();
        // Sized by the stored entry count and filled in order.
        boolean[] enabledStates = new boolean[audioBlockSerializer.getEnabledStateSerializerCount()];

        // find the enabled states associated with this router
        int index = 0;
        while ( enabledStateSerializerEnum.hasMoreElements() )
        {
            EnabledStateSerializer enabledStateSerializer = (EnabledStateSerializer) enabledStateSerializerEnum.nextElement();
            enabledStates[index] = enabledStateSerializer.getValue();
            index++;
        }

        if (debug_router)
            System.out.println("Serializer .. call setEnabledList");

        audioControlBlock.setEnabledList( enabledStates );

        if (debug_router)
            System.out.println("Serializer .. call setActiveInput");

        audioControlBlock.setActiveInput( audioBlockSerializer.getActiveInput() );
    }

    // parse Mixer serializer data
    protected void translateAudioControlBlockSerializer
    (
        MixerAudioBlockSerializer audioBlockSerializer,
        MixerController audioControlBlock
    )
    {
        int numInputs = audioBlockSerializer.getNumberOfInputs();
        audioControlBlock.setNumberOfInputs( numInputs );

        // get the mixer gain states
        Enumeration gainStateSerializerEnum = audioBlockSerializer.enumerateGainStateSerializer();
        // Sized by the stored input count, not by the entries, so fewer entries leave trailing
        // gains at 0.0 and more entries than the count fail.
        double[] gainStates = new double[numInputs];

        // find the gain states associated with this mixer
        int index = 0;
        while ( gainStateSerializerEnum.hasMoreElements() )
        {
            GainStateSerializer gainStateSerializer =
                    (GainStateSerializer) gainStateSerializerEnum.nextElement();
            gainStates[index] = gainStateSerializer.getValue();
            index++;
        }
        audioControlBlock.setGainList( gainStates );
    }

    // parse AutoVolume serializer data
    protected void translateAudioControlBlockSerializer
    (
        AutoVolumeAudioBlockSerializer audioBlockSerializer,
        AutoVolumeController audioControlBlock
    )
    {
        // Every field is restored without regard to block locks.
        audioControlBlock.setStatus( audioBlockSerializer.getStatus() );
        audioControlBlock.setEnable( audioBlockSerializer.getEnable() );
        audioControlBlock.setMovingAverageCount( audioBlockSerializer.getMovingAverageCount() );
        audioControlBlock.setDbThreshold( audioBlockSerializer.getDBThreshold() );
        audioControlBlock.setDbTrackingLevel( audioBlockSerializer.getDBTrackingLevel() );
        audioControlBlock.setDbSenseMicHeadroom( audioBlockSerializer.getDBSenseMicHeadroom() );
        audioControlBlock.setDbMinGain( audioBlockSerializer.getDBMinGain() );
        audioControlBlock.setDbMaxGain( audioBlockSerializer.getDBMaxGain() );
        audioControlBlock.setDbSenseMicPreampGain(audioBlockSerializer.getDBSenseMicPreampGain());
        audioControlBlock.setLinearThreshold( audioBlockSerializer.getLinearThreshold() );
        audioControlBlock.setLinearCompression( audioBlockSerializer.getLinearCompression() );
        audioControlBlock.setLinearTrack( audioBlockSerializer.getLinearTrack() );
        audioControlBlock.setLinearMinGain( audioBlockSerializer.getLinearMinGain() );
        audioControlBlock.setLinearMaxGain( audioBlockSerializer.getLinearMaxGain() );
        audioControlBlock.setLinearRoomCalibration( audioBlockSerializer.getLinearRoomCalibration() );
        audioControlBlock.setLinearRoomCalibrationDerivative( audioBlockSerializer.getLinearRoomCalibrationDerivative() );
        audioControlBlock.setLinearSourceCalibration( audioBlockSerializer.getLinearSourceCalibration() );
        audioControlBlock.setMode( audioBlockSerializer.getMode() );
        audioControlBlock.setPhase( audioBlockSerializer.getPhase() );
        audioControlBlock.setLinearSignalAndNoise( audioBlockSerializer.getLinearSignalAndNoise() );
        audioControlBlock.setLinearSignal( audioBlockSerializer.getLinearSignal() );
        audioControlBlock.setLinearGain( audioBlockSerializer.getLinearGain() );

        // get the linear predicted noise.
        Enumeration linearPredictedNoiseSerializerEnum =
                audioBlockSerializer.enumerateLinearPredictedNoiseSerializer();

        // Sized by the stored entry count and filled in order.
        double[] linearPredictedNoise =
                new double[audioBlockSerializer.getLinearPredictedNoiseSerializerCount()];

        int index = 0;
        while ( linearPredictedNoiseSerializerEnum.hasMoreElements() )
        {
            LinearPredictedNoiseSerializer lpn =
                    (LinearPredictedNoiseSerializer)
                            linearPredictedNoiseSerializerEnum.nextElement();
            linearPredictedNoise[index] = lpn.getValue();
            index++;
        }
        audioControlBlock.setLinearPredictedNoise( linearPredictedNoise );
    }

	protected void translateAudioControlBlockSerializer(
			RoomEQAudioBlockSerializer blockSerializer, RoomEQController block) {
		// Restore the block's EQ string from the stored family EQ. Save stores the model ID of
		// the family EQ key named by the EQ string, so the model ID is that name.
		block.setEQString(blockSerializer.getFamilyEQModelID());
		Enumeration biQuadsSerializer = blockSerializer
				.enumerateBiQuadSerializer();
		BiQuad[] biQuads = block.getBiQuads();
		// Stops when either the stored entries or the block's filters run out, so a length
		// mismatch is tolerated.
		for (int index = 0; biQuadsSerializer.hasMoreElements()
				&& index < biQuads.length; index++) {
			BiQuadSerializer biQuadSerializer = (BiQuadSerializer) biQuadsSerializer
					.nextElement();
			BiQuad biQuad = biQuads[index];
			biQuad.setCoefficients(biQuadSerializer.getA1(), biQuadSerializer
					.getA2(), biQuadSerializer.getB0(), biQuadSerializer
					.getB1(), biQuadSerializer.getB2());
		}
		block.setBiQuads(biQuads);
	}

	protected void translateAudioControlBlockSerializer(
			SpeakerEQAudioBlockSerializer blockSerializer,
			SpeakerEQController block) {
		Enumeration biQuadsSerializer = blockSerializer
				.enumerateBiQuadSerializer();
		BiQuad[] biQuads = block.getBiQuads();
		// Bounded only by the stored entries, so the block must hold at least as many filters.
		for (int index = 0; biQuadsSerializer.hasMoreElements(); index++) {
			BiQuadSerializer biQuadSerializer = (BiQuadSerializer) biQuadsSerializer
					.nextElement();
			BiQuad biQuad = biQuads[index];
			biQuad.setCoefficients(biQuadSerializer.getA1(), biQuadSerializer
					.getA2(), biQuadSerializer.getB0(), biQuadSerializer
					.getB1(), biQuadSerializer.getB2());
		}
		block.setBiQuads(biQuads);
	}

	protected void translateAudioControlBlockSerializer(
			DynamicEQAudioBlockSerializer blockSerializer,
			DynamicEQController block) {
		// Restored in stored order without lock checks.
		block.setEnable(blockSerializer.getEnable());
		block.setAutoOperatingMode(blockSerializer.getAutoOperatingMode());
		block.setOffset(blockSerializer.getOffset());
		block.setGain(blockSerializer.getGain());
	}

	protected void translateAudioControlBlockSerializer(
			CompressorAudioBlockSerializer blockSerializer,
			CompressorController block) {
		// Enable, threshold, timing and ratio are restored.
		block.setEnable(blockSerializer.getEnable());
		block.setThreshold(blockSerializer.getThreshold());
		block.setAttack(blockSerializer.getAttack());
		block.setRelease(blockSerializer.getRelease());
		block.setCompressionRatio(blockSerializer.getCompressionRatio());
	}

	protected void translateAudioControlBlockSerializer(
			LimiterAudioBlockSerializer blockSerializer, LimiterController block) {
		block.setEnable(blockSerializer.getEnable());
		block.setSetPoint(blockSerializer.getSetPoint());
		// The saved limiting flag goes back into the currently-limiting state.
		block.setCurrentlyLimiting(blockSerializer.getLimiting());
	}

	protected void translateAudioControlBlockSerializer(
			AnalogOutputGainAudioBlockSerializer blockSerializer,
			AnalogOutputGainController block) {
		block.setGain(blockSerializer.getGain());
	}

	protected void translateAudioControlBlockSerializer(
			AuxPageZoneAudioBlockSerializer blockSerializer,
			AuxPageZoneController block) {
		block.setPageGain(blockSerializer.getPageGain());
		block.setPageToZoneEnable(blockSerializer.getPageToZoneEnable());
	}

	protected void translateAudioControlBlockSerializer(
			AmplifierChannelStateAudioBlockSerializer blockSerializer,
			AmplifierChannelState block) {
		block.setRailPlusVoltage(blockSerializer.getRailPlusVoltage());
		block.setRailMinusVoltage(blockSerializer.getRailMinusVoltage());
		block.setTemperature(blockSerializer.getTemperature());
		block.setOutVoltage(blockSerializer.getOutVoltage());
		block.setOutCurrent(blockSerializer.getOutCurrent());
		block.setInVoltage(blockSerializer.getInVoltage());
		block.setInStatus(blockSerializer.getInStatus());
		block.setOutStatus(blockSerializer.getOutStatus());
	}

	protected void translateAudioControlBlockSerializer(
			SelectorAudioBlockSerializer blockSerializer,
			SelectorController block) {
		block.setNumberOfButtons(blockSerializer.getNumberOfButtons());
		block.setSelectedButton(blockSerializer.getSelectedButton());
		// The zone index setter needs the SwitchableSelectorController class, as on save.
		block.setSelectorEnable(blockSerializer.getSelectorEnable());
		((SwitchableSelectorController) block).setZoneIndex(blockSerializer
				.getZoneControlled());
		SelectorAudioBlockSerializerControlTypeType controlTypeSerializer = blockSerializer
				.getControlType();
		// The stored enum becomes an integer 0 to 7; unmatched values throw.
		block
				.setControlType(translateControlTypeSerializer(controlTypeSerializer));
		Enumeration buttonMapEnum = blockSerializer
				.enumerateButtonMapSerializer();
		// Sized by the stored entry count and filled in order.
		int[] buttonMap = new int[blockSerializer.getButtonMapSerializerCount()];
		for (int index = 0; buttonMapEnum.hasMoreElements(); index++) {
			ButtonMapSerializer buttonMapSerializer = (ButtonMapSerializer) buttonMapEnum
					.nextElement();
			buttonMap[index] = buttonMapSerializer.getValue();
		}
		block.setButtonMap(buttonMap);
	}

	/**
	 * Joins line elements with a newline between them but not after the last, so lines a and b
	 * give a, newline, b, and no lines give an empty string. A null or unsupported argument throws
	 * IllegalArgumentException.
	 */
	protected String translateMultiLineTextSerializer(Object textSerializer) {
		StringBuffer text = new StringBuffer();
		Enumeration linesSerializer;
		int lineCount;
		if (textSerializer instanceof AddressStreetSerializer) {
			linesSerializer = ((AddressStreetSerializer) textSerializer)
					.enumerateLine();
			lineCount = ((AddressStreetSerializer) textSerializer)
					.getLineCount();
		} else if (textSerializer instanceof AddressDirectionsSerializer) {
			linesSerializer = ((AddressDirectionsSerializer) textSerializer)
					.enumerateLine();
			lineCount = ((AddressDirectionsSerializer) textSerializer)
					.getLineCount();
		} else if (textSerializer instanceof NotesSerializer) {
			linesSerializer = ((NotesSerializer) textSerializer).enumerateLine();
			lineCount = ((NotesSerializer) textSerializer).getLineCount();
		} else {
			throw new IllegalArgumentException(
					"Argument is not an element that contains <line> elements.");
		}
		for (int index = 0; linesSerializer.hasMoreElements(); index++) {
			text.append((String) linesSerializer.nextElement());
			// The separator goes only before the last line, judged by the reported line count.
			if (index < lineCount - 1)
				text.append("\n");
		}
		return text.toString();
	}

	/**
	 * Splits on newlines into line elements. String.split drops trailing empty strings, so text
	 * ending in a newline loses it on the round trip, and an empty string writes one empty line.
	 */
	protected void translateMultiLineText(String text, Object textSerializer) {
		String[] lines = text.split("\n");
		if (!((textSerializer instanceof AddressStreetSerializer)
				|| (textSerializer instanceof AddressDirectionsSerializer) || (textSerializer instanceof NotesSerializer)))
			throw new IllegalArgumentException(
					"Argument is not an element that contains <line> elements.");
		for (int i = 0; i < lines.length; i++) {
			if (textSerializer instanceof AddressStreetSerializer)
				((AddressStreetSerializer) textSerializer).addLine(lines[i]);
			else if (textSerializer instanceof AddressDirectionsSerializer)
				((AddressDirectionsSerializer) textSerializer).addLine(lines[i]);
			else if (textSerializer instanceof NotesSerializer)
				((NotesSerializer) textSerializer).addLine(lines[i]);
		}
	}

	/**
	 * Returns the object's position in objectStore as a decimal string, for example 0 for the
	 * first remembered serializer; valid only during save, and unknown objects throw.
	 */
	protected String getID(Object object) {
		// Vector.contains and indexOf compare with equals and scan the whole list.
		if (!objectStore.contains(object))
			throw new IllegalArgumentException("Object not in store.");
		return Integer.toString(objectStore.indexOf(object));
	}

	/**
	 * Duplicates are ignored, so a serializer keeps the position of its first remembering.
	 */
	protected void rememberObject(Object object) {
		if (!objectStore.contains(object))
			objectStore.add(object);
	}

	/**
	 * A null is logged to the console and replaced by a single space, so text attributes are never
	 * absent.
	 */
	protected String getNonNullString(String string) {
		if (string == null)
			System.out.println("null string");
		return (string != null) ? string : " ";
	}

	/**
	 * Old-format sources: unmatched or null types load as no source rather than failing, unlike
	 * the save switch.
	 */
	protected int translateSourceTypeSerializer(
			ElectronicSourceSerializerTypeType sourceTypeSerializer) {
		int sourceType = SourceConstants.NO_ELECTRONIC_SOURCE;
		if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.NO)
			sourceType = SourceConstants.NO_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.HANDHELD_MIC)
			sourceType = SourceConstants.HANDHELD_MIC_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.WIRELESS_MIC)
			sourceType = SourceConstants.WIRELESS_MIC_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.LAVALIER_MIC)
			sourceType = SourceConstants.LAVALIER_MIC_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.WIRELESS_LAVALIER_MIC)
			sourceType = SourceConstants.WIRELESS_LAVALIER_MIC_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.HEADSET_MIC)
			sourceType = SourceConstants.HEADSET_MIC_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.PAGE_MIC)
			sourceType = SourceConstants.PAGE_MIC_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.PAGE_PHONE)
			sourceType = SourceConstants.PAGE_PHONE_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.PAGE_RECORDED)
			sourceType = SourceConstants.PAGE_RECORDED_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.JUKEBOX)
			sourceType = SourceConstants.JUKEBOX_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.MUSIC_PROVIDER)
			sourceType = SourceConstants.MUSIC_PROVIDER_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.CD)
			sourceType = SourceConstants.CD_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.TUNER)
			sourceType = SourceConstants.TUNER_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.CASSETTE)
			sourceType = SourceConstants.CASSETTE_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.MP3)
			sourceType = SourceConstants.MP3_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.DVD)
			sourceType = SourceConstants.DVD_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.VCR)
			sourceType = SourceConstants.VCR_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.CATV)
			sourceType = SourceConstants.CATV_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.SATV)
			sourceType = SourceConstants.SATV_ELECTRONIC_SOURCE;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.PC)
			sourceType = SourceConstants.PC_ELECTRONIC_SOURCE;
		return sourceType;
	}

    /**
     * Maps the obsolete name None to Generic; any other value, including null, passes through.
     */
    public String toNonobsoleteLoudspeakerManufacturer(String mfr) {
	if ("None".equals(mfr)) return "Generic";
	else return mfr;
    }

	/**
	 * Looks up a system by its position in the fixed deprecated name list, 0 to 22; outside that
	 * range it prints a message and throws. translateDocumentSerializer checks the range first.
	 */
	public LoudspeakerSystem getLoudspeakerSystemFromDeprecatedIndex(int index) {

		if((index>=0) && (index<23))
		{
			String name=LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[index];
      LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
			return lf.getLoudspeakerSystemFromName(name);
		}
		else
		{
		    System.out.println(
			"LoudspeakerSystem index ["+index+"] Not In Deprecated list");
		    throw new IllegalArgumentException(
			"LoudspeakerSystem deprecated index is invalid" );
		}

	}

	/**
	 * Builds a family EQ model key from an old integer index under a fixed vendor name, with the
	 * model ID taken from familyEQModelIDs at that index; indexes outside the display-string list
	 * throw IllegalArgumentException.
	 */
	public ModelKey getEQKeyFromDeprecatedIndex(int index) {
		if((index>=0) && (index<LoudspeakerConstants.priscillaFamilyEQDisplayStrings.length))
		{
			String vendor = "Generic Family EQ";
			String modelID = LoudspeakerConstants.familyEQModelIDs[index]; 

			if(debug_eq_read_write)
				System.out.println("getEQIndexFromDeprecatedIndex: index = [" +index+"] , modelID = <"+modelID+">");

			ProductFactory pf = ProductFactory.theInstance();
			return pf.getModelKey(vendor,modelID);
		}
		else
		{
			throw new IllegalArgumentException("FamilyEQ Deprecated Index ["
			    +index +"] is out of range");
		}

	}

	/**
	 * Null before any load, after checkDocumentVersion, and after a load that failed before
	 * translation.
	 */
	public MultiFieldVersion getDocVersion() {

		return docVersion;
	}

	/**
	 * Null before any load, or when the last loaded document had no origin element.
	 */
	public ApplicationVersionModel getDocApplicationOrigin() {

		return docAppOriginVersionModel;
	}


	/**
	 * SAX handler that records the version attributes of the root element and of its application
	 * origin child, then judges them when the root element closes.
	 */
	private static class GracelandDocumentVersionChecker extends
			DefaultHandler {
		/**
		 * Marks an attribute not seen; a document that gives -1 explicitly is treated as missing.
		 */
		private static final int UNINITIALIZED_VERSION = -1;

		/**
		 * Origin attributes are read only while inside the root element.
		 */
		boolean inDocumentSerializer = false;
		boolean inApplicationOriginSerializer = false;
		int docMajorVersion;
		int docMinorVersion;
		int docPatchVersion = UNINITIALIZED_VERSION;
		int appOriginMajorVersion;
		int appOriginMinorVersion;
		int appOriginPatchVersion;
		int appOriginSubpatchVersion;
		String appOriginName, appOriginVersionName;

		public GracelandDocumentVersionChecker() {
			super();
			// All version fields start unset; the origin name and version name start null.
			docMajorVersion = docMinorVersion = appOriginMajorVersion = appOriginMinorVersion = appOriginSubpatchVersion = appOriginPatchVersion = UNINITIALIZED_VERSION;
			appOriginName = appOriginVersionName = null;
		}

		/**
		 * A non-numeric attribute becomes a SAXException wrapping the NumberFormatException, which
		 * stops the parse.
		 */
		private int convertToInt(String attValue) throws SAXException {
			try {
				return Integer.valueOf(attValue).intValue();
			} catch (NumberFormatException nfe) {
				SAXException se = new SAXException(nfe);
				throw se;
			}
		}

		/**
		 * Elements and attributes are matched on their local names.
		 */
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) throws SAXException {
			int numberOfAttributes = attributes.getLength();

			if ("DocumentSerializer".equals(localName)) {
				inDocumentSerializer = true;
				for (int i = 0; i < numberOfAttributes; i++) {
					String attName = attributes.getLocalName(i);
					String attValue = attributes.getValue(i);
					if ("majorVersion".equals(attName)) {
						docMajorVersion = convertToInt(attValue);
					} else if ("minorVersion".equals(attName)) {
						docMinorVersion = convertToInt(attValue);
					} else if ("patchVersion".equals(attName)) {
						docPatchVersion = convertToInt(attValue);
					}
				}
			} else if (inDocumentSerializer
					&& "ApplicationOriginSerializer".equals(localName)) {
				inApplicationOriginSerializer = true;
				for (int i = 0; i < numberOfAttributes; i++) {
					String attName = attributes.getLocalName(i);
					String attValue = attributes.getValue(i);
					// Origin attributes are optional; only those present are recorded.
					if ("appName".equals(attributes.getLocalName(i))) {
						appOriginName = attValue;
					} else if ("versionName".equals(attName)) {
						appOriginVersionName = attValue;
					} else if ("majorVersion".equals(attName)) {
						appOriginMajorVersion = convertToInt(attValue);
					} else if ("minorVersion".equals(attName)) {
						appOriginMinorVersion = convertToInt(attValue);
					} else if ("patchVersion".equals(attName)) {
						appOriginPatchVersion = convertToInt(attValue);
					} else if ("subpatchVersion".equals(attName)) {
						appOriginSubpatchVersion = convertToInt(attValue);
					}
				}
			}
		}

		/**
		 * Checks run when the root closes, after its children, so origin name and version name are
		 * known for the exception.
		 */
		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			if ("DocumentSerializer".equals(localName)) {
				inDocumentSerializer = false;
				// Each of the three root version attributes is required here, unlike
				// translateDocumentSerializer, which defaults them.
				if (docMajorVersion == UNINITIALIZED_VERSION) {
					throw new SAXException(
							"Missing majorVersion attribute in DocumentSerializer element");
				} else if (docMinorVersion == UNINITIALIZED_VERSION) {
					throw new SAXException(
							"Missing minorVersion attribute in DocumentSerializer element");
				} else if (docPatchVersion == UNINITIALIZED_VERSION) {
					throw new SAXException(
							"Missing patchVersion attribute in DocumentSerializer element");
				}

				MultiFieldVersion docVersion = new MultiFieldVersion(
						new int[] { docMajorVersion, docMinorVersion,
								docPatchVersion });

				// A newer document such as 2.1.0 is refused as Need Upgrade, and one below 1.0.0
				// as Need Downgrade. Both exceptions carry the origin names, document version,
				// supported range and default version.
				if (DEFAULT_VERSION.compareTo(docVersion) < 0) {
					SAXException se = new SAXException("Need Upgrade");
					se.initCause(new DocumentVersionTooNewException(
							appOriginName,appOriginVersionName,docVersion,
							SUPPORTED_VERSION_RANGE,
							DEFAULT_VERSION));
					throw se;
				} else if (MINIMUM_SUPPORTED_VERSION.compareTo(docVersion) > 0) {
					SAXException se = new SAXException("Need Downgrade");
					se.initCause(new DocumentVersionTooOldException(
							appOriginName,appOriginVersionName,docVersion,
							SUPPORTED_VERSION_RANGE,
							DEFAULT_VERSION));
					throw se;
				}
			} else if ("ApplicationOriginSerializer".equals(localName)) {

				// Leaving the origin element only clears its flag.
				inApplicationOriginSerializer = false;

			}
		}
	}
	private boolean check_for_duplicates = false;
	private boolean debug_family = false; 
	private boolean debug_systems = false; 

	/**
	 * Traces deprecated family EQ index lookups when true.
	 */
	protected boolean debug_eq_read_write = false;
}
