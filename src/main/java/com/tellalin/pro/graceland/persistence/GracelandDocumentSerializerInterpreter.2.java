package com.tellalin.pro.graceland.persistence;
import com.tellalin.pro.audio.device.AccessoryModel;
import com.tellalin.pro.audio.device.Amplifier;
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
import com.tellalin.pro.graceland.ApplicationVersionModel;
import com.tellalin.pro.graceland.model.AcousticMeasurePenalties;
import com.tellalin.pro.graceland.model.AcousticMeasures;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.graceland.model.ContinuousListeningArea;
import com.tellalin.pro.graceland.model.ListeningArea;
import com.tellalin.pro.graceland.model.NonAcousticSpace;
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
import com.tellalin.pro.util.MultiFieldVersion;

import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import org.exolab.castor.xml.ValidationException;

/**
 * Rebuilds a BusinessModel from a parsed document tree. Objects are created in passes: facility
 * data, controls, loudspeakers, satellite links, model lots, sources, spaces, listening areas,
 * mappings, then system configurations with their amplifiers. Each pass may only resolve
 * references to objects built by earlier passes, through objectMap.
 */
public class GracelandDocumentSerializerInterpreter  {

    /**
     * The newest document format this reader accepts, and also the version assumed for any field
     * the document omits (2.0.0).
     */
    public static final MultiFieldVersion DEFAULT_VERSION = new MultiFieldVersion(
            new int[] {2, 0, 0});
    /**
     * Documents at or below this version get the amplifier gain propagated after loading.
     */
    public static final MultiFieldVersion MAX_COMPONENT_INPUT_GAINS_SET_VERSION = new MultiFieldVersion(
            new int[] {1, 0, 0});

    /**
     * Maps each serializer object to the model object built from it, so that later references in
     * the document resolve to the same instance. It is created at the start of each translation
     * and cleared and nulled at the end, so one instance translates one document at a time.
     */
    private Hashtable objectMap;
    /**
     * Set on every translation. It is read again at the end of each amplifier to decide on gain
     * propagation.
     */
    private MultiFieldVersion docVersion;
    /**
     * Null when the document has no application-origin element.
     */
    private ApplicationVersionModel docAppOriginVersionModel;

    /**
     * When true, each output channel takes its zone name from the listening area of its first
     * downstream loudspeaker.
     */
    private boolean set_zone_name = false;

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
    /**
     * The debug flags only gate console output. This one is protected, so subclasses can switch
     * it.
     */
    protected boolean debug_deprecated_methods = false;

    /**
     * Fills businessModel from documentSerializer. Both must be non-null, otherwise
     * IllegalArgumentException is thrown. A document newer than DEFAULT_VERSION, an unknown
     * control or loudspeaker product, or an unknown input connection state also throws. Controls,
     * sources, spaces and listening areas are cleared and replaced. Contacts, addresses and dates
     * are merged by key.
     */
    protected void translateDocumentSerializer(DocumentSerializer documentSerializer,
                                               BusinessModel businessModel) {
        if ((documentSerializer == null) || (businessModel == null)) {
            throw new IllegalArgumentException("Null document or businessModel");
        }

        ProductFactory pf = ProductFactory.theInstance();

        ElectronicControlFactory cf = ElectronicControlFactory.theInstance();
        ElectronicSourceFactory sf = ElectronicSourceFactory.theInstance();
        LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
        AmplifierFactory af = AmplifierFactory.theInstance();

        objectMap = new Hashtable();
        // Auto-layout stays suppressed while the model is rebuilt piece by piece. The caller's
        // setting is restored just before preConfigureSystem.
        boolean oldSuppressAutoLayout = businessModel.getSuppressAutoLayout();
        businessModel.setSuppressAutoLayout(true);

        // A missing version field takes the DEFAULT_VERSION component. For example, a document
        // giving only major 1 is read as 1.0.0.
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
        docVersion = 
            new MultiFieldVersion(new int[] {majorVersion, minorVersion, patchVersion});

        // compareTo < 0 means the document is newer than this reader supports. For example, 2.0.1
        // or 3.0.0 is rejected, while 2.0.0 and any 1.x is read. The cause lets a caller tell this
        // case apart from other IllegalArgumentExceptions.
        if (DEFAULT_VERSION.compareTo(docVersion) < 0) {
            // can't handle version that is too new!
            RuntimeException re = new IllegalArgumentException("Need Upgrade");
            re.initCause(new DocumentVersionTooNewException());
            throw re;
        }

        ApplicationOriginSerializer appOriginSerializer = 
            documentSerializer.getApplicationOriginSerializer();
        if (appOriginSerializer == null) {
            docAppOriginVersionModel = null;
        } else {
            String aoAppName = appOriginSerializer.getAppName();
            String aoVersionName = appOriginSerializer.getVersionName();
            // All four origin version fields default to 0 when absent. The name strings are taken
            // as they are.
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

        // This object is a sentinel. The connection loops compare device references to it with !=
        // to mean "nothing connected", so it is matched by identity, not by equals.
        NoReferenceSerializer noReferenceSerializer = 
            documentSerializer.getNoReferenceSerializer();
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

        // All enumerations are taken up front. The loudspeaker one is fetched a second time later
        // because the first pass uses it up.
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

            String key = personalInfoSerializer.getKey();
            // An existing contact with the same key is reused and its fields overwritten.
            // Otherwise a new one is created. Addresses and dates below follow the same rule.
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
            DateInfo date = businessModel.getDate(key);
            if (date == null) {
                date = businessModel.newDate(key);
            }
            date.setLabel(dateInfoSerializer.getLabel());
            // The stored Date is wrapped in a GregorianCalendar for the default time zone and
            // locale.
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(dateInfoSerializer.getDate());
            date.setDate(calendar);
        }

        businessModel.setBusinessName(facilityInfoSerializer.getBusinessName());

        businessModel.setBusinessType(facilityInfoSerializer.getBusinessType());
        businessModel.setUnitSystem(facilityInfoSerializer.getUnitSystem());
        // Without a stored voltage unit, the model keeps its current one.
        if (facilityInfoSerializer.hasVoltageUnit()) {
            businessModel.setVoltageUnit(facilityInfoSerializer.getVoltageUnit());
        }
        String cc = facilityInfoSerializer.getPricingCurrency();
        // A null code leaves the current currency. Currency.getInstance throws
        // IllegalArgumentException for a code that is not a known ISO 4217 currency.
        if (cc != null)
            businessModel.setPricingCurrency(Currency.getInstance(cc));

        businessModel.setProjectDiscount(facilityInfoSerializer.getProjectDiscount());
        businessModel.setLaborRate(facilityInfoSerializer.getLaborRate());

        businessModel.setLeaseOptionEnabled(facilityInfoSerializer.getLeaseOptionEnabled());
        businessModel.setLeaseMonths(facilityInfoSerializer.getLeaseMonths());
        businessModel.setBudgetRange(facilityInfoSerializer.getBudgetRangeLow(),
                facilityInfoSerializer.getBudgetRangeHigh());
        businessModel.setNotes(translateMultiLineTextSerializer(facilityInfoSerializer.getNotesSerializer()));

        // Clearing first makes a load replace the controls rather than add to them. Sources,
        // spaces and areas below are cleared the same way.
        businessModel.clearElectronicControls();
        while (electronicControlSerializerEnum.hasMoreElements()) {
            ElectronicControlSerializer controlSerializer = 
                (ElectronicControlSerializer)electronicControlSerializerEnum.nextElement();
            String manufacturer = controlSerializer.getManufacturer();
            String productCode = controlSerializer.getProductCode();
            ElectronicControl control;
            if ((manufacturer != null) && (productCode != null)) {

                // Older files stored some product codes in another form. These are rewritten
                // before lookup and announced on the console. For example, "30101" becomes
                // "030101". Codes not listed here are passed to the lookup unchanged.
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
                    // Several generic control codes are rewritten to a manufacturer product, so
                    // they load as that product from now on.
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

                ProductKey key = pf.getProductKey(manufacturer, productCode);
                // Unlike sources and accessories, an unknown control product aborts the whole
                // load.
                if (key == null) {

                    // we did not fix the file in time
                    throw new IllegalArgumentException("No productKey in list with vendor = "
                                                               + manufacturer
                                                               + ", and skuNumber = "
                                                               + productCode);
                }
                ProductInfo product = pf.getProduct(key);

                if (product == null) {
                    throw new IllegalArgumentException("No product in list with manufacturer = "
                                                               + manufacturer
                                                               + ", and productCode = "
                                                               + productCode);
                }
                control = cf.createElectronicControl(product);
            } else {
                // The old format has no manufacturer or product code, only a type enum, which is
                // translated to the factory's integer type.
                System.out.println("\n\n\n\n\nThis file uses old format. convert ASAP.\n\n\n\n\n");
                ElectronicControlSerializerTypeType controlTypeSerializer = 
                    controlSerializer.getType();
                int controlType = translateControlTypeSerializer(controlTypeSerializer);

                control = cf.createElectronicControl(controlType);
            }
            LocationSerializer locationSerializer = controlSerializer.getLocationSerializer();
            control.setTranslation(locationSerializer.getX(), locationSerializer.getY(),
                    locationSerializer.getZ());

            // Validation problems are only printed. The control is still used.
            try {
                controlSerializer.validate();
            } catch (ValidationException ve) {
                ve.printStackTrace();
            }

            // The control is mapped before the sense-microphone check so that sense microphones,
            // which are kept out of the business model's control list, can still be resolved later
            // by the amplifier sense-mic connections.
            objectMap.put(controlSerializer, control);

            // Sense microphones reach the design only through an amplifier's sense-mic connection,
            // never through the model's control list.
            if (!control.getIsSenseMicrophone()) {
                businessModel.addElectronicControl(control);
            }
        }

        // First loudspeaker pass: every loudspeaker is created and mapped before any
        // cross-references are read. The manufacturer name is normalised before the product
        // lookup.
        while (loudspeakerSerializerEnum.hasMoreElements()) {
            LoudspeakerSerializer loudspeakerSerializer = 
                (LoudspeakerSerializer)loudspeakerSerializerEnum.nextElement();
            String manufacturer = 
                toNonobsoleteLoudspeakerManufacturer(loudspeakerSerializer.getManufacturer());
            String productCode = loudspeakerSerializer.getProductCode();

            ProductInfo product = pf.getProduct(manufacturer, productCode);
            if (product == null) {
                throw new IllegalArgumentException("No Loudspeaker product in list with manufacturer = "
                                                           + manufacturer
                                                           + ", and productCode = "
                                                           + productCode);
            }

            Loudspeaker loudspeaker = LoudspeakerFactory.createLoudspeaker(product);
            objectMap.put(loudspeakerSerializer, loudspeaker);

            double tap = loudspeakerSerializer.getTap();
            double tapScale = loudspeakerSerializer.getTapScale();
            LoudspeakerSerializerMountTypeType mountTypeSerializer = 
                loudspeakerSerializer.getMountType();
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

            loudspeaker.setFrontUpYawPitchRoll(front, up, loudspeakerSerializer.getYaw(),
                    loudspeakerSerializer.getPitch(), loudspeakerSerializer.getRoll());
        }

        // Second loudspeaker pass. The first enumeration is already used up, so it is fetched
        // again. Links are made only now because a bass module may reference satellites that
        // appear later in the list, and every loudspeaker must already be in objectMap.
        loudspeakerSerializerEnum = businessModelSerializer.enumerateLoudspeakerSerializer();
        while (loudspeakerSerializerEnum.hasMoreElements()) {
            LoudspeakerSerializer loudspeakerSerializer = 
                (LoudspeakerSerializer)loudspeakerSerializerEnum.nextElement();
            Enumeration loudspeakerRefSerializerEnum = 
                loudspeakerSerializer.enumerateIdRefSerializer();
            Loudspeaker bassModule = (Loudspeaker)objectMap.get(loudspeakerSerializer);

            // n is used only for the debug message.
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

                bassModule.addDownstreamDevice(satellite);
                // Clearing first leaves each satellite with exactly one upstream bass module. If
                // several modules list the same satellite, the last one read wins.
                satellite.clearUpstreamDevices();
                satellite.addUpstreamDevice(bassModule);
            }
        }

        if (debug_model_lot_duplicates)
            System.out.println("\n\nStart to Read Lots from List\n\n");

        // Lots reference loudspeakers, so they must be read after the loudspeaker passes.
        while (loudspeakerModelLotSerializerEnum.hasMoreElements()) {
            LoudspeakerModelLotSerializer loudspeakerModelLotSerializer = 
                (LoudspeakerModelLotSerializer)loudspeakerModelLotSerializerEnum.nextElement();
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

        businessModel.clearElectronicSources();
        while (electronicSourceSerializerEnum.hasMoreElements()) {
            ElectronicSourceSerializer sourceSerializer = 
                (ElectronicSourceSerializer)electronicSourceSerializerEnum.nextElement();
            String manufacturer = sourceSerializer.getManufacturer();
            String productCode = sourceSerializer.getProductCode();
            ElectronicSource source;
            if ((manufacturer != null) && (productCode != null)) {
                ProductKey key = pf.getProductKey(manufacturer, productCode);
                ProductInfo product = pf.getProduct(key);

                // An unknown source product aborts the load.
                if (product == null) {
                    throw new IllegalArgumentException("No Source product in list with manufacturer = "
                                                               + manufacturer
                                                               + ", and productCode = "
                                                               + productCode);
                }
                source = sf.createElectronicSource(product);
            } else {
                System.out.println("\n\n\n\n\nThis file uses old format. convert ASAP.\n\n\n\n\n");
                ElectronicSourceSerializerTypeType sourceTypeSerializer = sourceSerializer.getType();
                int sourceType = translateSourceTypeSerializer(sourceTypeSerializer);
                source = sf.createElectronicSource(sourceType);
            }
            objectMap.put(sourceSerializer, source);

            businessModel.addElectronicSource(source);
        }

        businessModel.clearAcousticSpaces();
        while (acousticSpaceSerializerEnum.hasMoreElements()) {
            AcousticSpaceSerializer spaceSerializer = 
                (AcousticSpaceSerializer)acousticSpaceSerializerEnum.nextElement();
            // The space is added and mapped before its fields are set.
            AcousticSpace space = businessModel.createAcousticSpace();
            businessModel.addAcousticSpace(space);
            objectMap.put(spaceSerializer, space);

            space.setName(spaceSerializer.getName());
            space.setAmbientNoise(spaceSerializer.getAmbientNoise());
            space.setBassHostile(spaceSerializer.getBassHostile());
            space.setEnvironmentalExposure(spaceSerializer.getEnvironmental());

            AcousticSpaceSerializerMaterialType materialSerializer = 
                spaceSerializer.getMaterial();
            // Material: reflective 0, average 1, absorptive 2. A missing or other value falls back
            // to 1.
            int materialGrade = 1;
            if (materialSerializer == AcousticSpaceSerializerMaterialType.REFLECTIVE) {
                materialGrade = 0;
            } else if (materialSerializer == AcousticSpaceSerializerMaterialType.AVERAGE) {
                materialGrade = 1;
            } else if (materialSerializer == AcousticSpaceSerializerMaterialType.ABSORPTIVE) {
                materialGrade = 2;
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
            // Elegance: sleek 0, elegant 1, practical 2. The fallback is 0.
            int eleganceGrade = 0;
            if (eleganceSerializer == AcousticSpaceSerializerEleganceType.SLEEK) {
                eleganceGrade = 0;
            } else if (eleganceSerializer == AcousticSpaceSerializerEleganceType.ELEGANT) {
                eleganceGrade = 1;
            } else if (eleganceSerializer == AcousticSpaceSerializerEleganceType.PRACTICAL) {
                eleganceGrade = 2;
            }
            space.setEleganceGrade(eleganceGrade);

            AcousticSpaceSerializerSizeType sizeSerializer = spaceSerializer.getSize();
            // Size: invisible 0, small 1, large 2. The fallback is 1.
            int sizeGrade = 1;
            if (sizeSerializer == AcousticSpaceSerializerSizeType.INVISIBLE) {
                sizeGrade = 0;
            } else if (sizeSerializer == AcousticSpaceSerializerSizeType.SMALL) {
                sizeGrade = 1;
            } else if (sizeSerializer == AcousticSpaceSerializerSizeType.LARGE) {
                sizeGrade = 2;
            }
            space.setSizeGrade(sizeGrade);

            AcousticSpaceSerializerColorType colorSerializer = spaceSerializer.getColor();
            // Color: black 0, white 1, green 2, gray 3, custom 4. The fallback is 1.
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
            GeneralPath shape = translateAreaSerializer(floorPlanSerializer);
            space.setFloorPlanShape(shape);

            space.setCeilingHeight(spaceSerializer.getCeilingHeight());

            AcousticSpaceSerializerCeilingMaterialType ceilingMaterialSerializer = 
                spaceSerializer.getCeilingMaterial();
            int ceilingMaterialIndex = translateCeilingMaterialSerializer(ceilingMaterialSerializer);
            space.setCeilingMaterial(ceilingMaterialIndex);
        }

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

            // Devices are resolved through objectMap, so only controls, loudspeakers and sources
            // built above can be found here. Amplifiers are created later.
            ElectronicDevicesSerializer devicesSerializer = 
                spaceSerializer.getElectronicDevicesSerializer();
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

        businessModel.clearListeningAreas();
        while (listeningAreaSerializerEnum.hasMoreElements()) {
            ListeningAreaSerializer areaSerializer = 
                (ListeningAreaSerializer)listeningAreaSerializerEnum.nextElement();
            // Only a continuous listening area gets sampling density and regions below.
            ListeningArea area = businessModel.createListeningArea();
            ContinuousListeningArea continuousArea = null;
            if (area instanceof ContinuousListeningArea)
                continuousArea = (ContinuousListeningArea)area;
            businessModel.addListeningArea(area);
            objectMap.put(areaSerializer, area);

            area.setListeningAreaName(areaSerializer.getName());
            ListeningAreaSerializerTypeType areaTypeSerializer = areaSerializer.getType();
            // Area type: horizontal plane 0, relative to floor 1, general surface 2. The fallback
            // is 0.
            int areaType = 0;
            if (areaTypeSerializer == ListeningAreaSerializerTypeType.HORIZONTAL_PLANE) {
                areaType = 0;
            } else if (areaTypeSerializer == ListeningAreaSerializerTypeType.RELATIVE_TO_FLOOR) {
                areaType = 1;
            } else if (areaTypeSerializer == ListeningAreaSerializerTypeType.GENERAL_SURFACE) {
                areaType = 2;
            }
            area.setListeningAreaType(areaType);

            ListeningAreaSerializerLoudnessSettingType loudnessSettingSerializer = 
                areaSerializer.getLoudnessSetting();
            // Loudness: background 0, foreground 1, foreground plus 2. The fallback is 1.
            int loudnessSetting = 1;
            if (loudnessSettingSerializer == ListeningAreaSerializerLoudnessSettingType.BACKGROUND) {
                loudnessSetting = 0;
            } else if (loudnessSettingSerializer == ListeningAreaSerializerLoudnessSettingType.FOREGROUND) {
                loudnessSetting = 1;
            } else if (loudnessSettingSerializer == ListeningAreaSerializerLoudnessSettingType.FOREGROUND_PLUS) {
                loudnessSetting = 2;
            }
            area.setLoudnessSetting(loudnessSetting);

            ListeningAreaSerializerResponseSettingType responseSettingSerializer = 
                areaSerializer.getResponseSetting();
            // Response: speech 0, full 1, extended 2. The fallback is 1.
            int responseSetting = 1;
            if (responseSettingSerializer == ListeningAreaSerializerResponseSettingType.EXTENDED_RANGE) {
                responseSetting = 2;
            } else if (responseSettingSerializer == ListeningAreaSerializerResponseSettingType.FULL_RANGE) {
                responseSetting = 1;
            } else if (responseSettingSerializer == ListeningAreaSerializerResponseSettingType.SPEECH_RANGE) {
                responseSetting = 0;
            }
            area.setResponseSetting(responseSetting);

            ListeningAreaSerializerCoverageSettingType coverageSettingSerializer = 
                areaSerializer.getCoverageSetting();
            // Coverage: premium 0, standard 1, minimum 2. The fallback is 0.
            int coverageSetting = 0;
            if (coverageSettingSerializer == ListeningAreaSerializerCoverageSettingType.PREMIUM) {
                coverageSetting = 0;
            } else if (coverageSettingSerializer == ListeningAreaSerializerCoverageSettingType.STANDARD) {
                coverageSetting = 1;
            } else if (coverageSettingSerializer == ListeningAreaSerializerCoverageSettingType.MINIMUM) {
                coverageSetting = 2;
            }
            area.setCoverageSetting(coverageSetting);

            AcousticMeasures acousticMeasures = area.getTargetAcousticMeasures();
            acousticMeasures.setFloor(areaSerializer.getFloor());
            acousticMeasures.setCeiling(areaSerializer.getCeiling());
            acousticMeasures.setSPL(areaSerializer.getSPL());
            acousticMeasures.setMidVariance(areaSerializer.getMidVariance());
            acousticMeasures.setBassVariance(areaSerializer.getBassVariance());

            // The budget range is set only when both bounds are stored. Otherwise the area keeps
            // its current range.
            if (areaSerializer.hasBudgetRangeLow() && areaSerializer.hasBudgetRangeHigh()) {
                area.setBudgetRange(areaSerializer.getBudgetRangeLow(),
                        areaSerializer.getBudgetRangeHigh());
            }
            area.setNotes(translateMultiLineTextSerializer(areaSerializer.getNotesSerializer()));

            SystemFeaturesSerializer systemFeaturesSerializer = 
                areaSerializer.getSystemFeaturesSerializer();

            // Feature flags are stored by slot number. Changing a number here moves a saved flag
            // to a different feature.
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
            area.setFeature(11, systemFeaturesSerializer.getRemoteVolume());
            area.setFeature(13, systemFeaturesSerializer.getMusicOnHold());
            area.setFeature(15, systemFeaturesSerializer.getMultiZonePaging());

            if (continuousArea != null) {
                // Regions are cleared first so that reloading does not append to old regions.
                continuousArea.clearRegions();
                continuousArea.setSamplingDensity(areaSerializer.getSamplingDensity());
                Enumeration regionSerializerEnum = areaSerializer.enumerateAreaSerializer();
                while (regionSerializerEnum.hasMoreElements()) {
                    AreaSerializer regionSerializer = (AreaSerializer)regionSerializerEnum.nextElement();
                    Area region = new Area(translateAreaSerializer(regionSerializer));
                    continuousArea.addRegion(region);
                }
            }
        }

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

                // The listening height is stored on the space. When several areas map to one
                // space, the last area read sets it.
                businessModel.associateListeningAreaWithAcousticSpace(area, space, false);

                space.setListeningHeight(areaSerializer.getListeningHeight());
            }
        }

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

        while (systemConfigurationSerializerEnum.hasMoreElements()) {
            SystemConfigurationSerializer systemConfigurationSerializer = 
                (SystemConfigurationSerializer)systemConfigurationSerializerEnum.nextElement();
            SystemConfiguration systemConfiguration = new DefaultSystemConfiguration();
            SystemRequirementPenalties sysPenalties = 
                systemConfiguration.getSystemRequirementPenalties();

            if (systemConfigurationSerializer.hasSystemPrice()) {
                systemConfiguration.setSystemPrice(systemConfigurationSerializer.getSystemPrice());
            }
            sysPenalties.setPricePenalty(systemConfigurationSerializer.getPricePenalty());
            sysPenalties.setAcousticPenalty(systemConfigurationSerializer.getAcousticPenalty());
            sysPenalties.setAppearancePenalty(systemConfigurationSerializer.getAppearancePenalty());
            sysPenalties.setEaseOfUsePenalty(systemConfigurationSerializer.getEaseOfUsePenalty());

            AccessoryModel accessoryModel = systemConfiguration.getAccessoryModel();

            // Accessory quantities are keyed by the owning product and the accessory product. An
            // entry whose owner key or accessory key is unknown is skipped silently.
            AccessoryListSerializer accessorySerializerList[] = 
                systemConfigurationSerializer.getAccessoryListSerializer();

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
            // Temporary lookup from each loudspeaker configuration element to its acoustic space
            // element, used by the next loop.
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
                AcousticSpace acousticSpace = 
                    (AcousticSpace)objectMap.get(acousticSpaceSerializer);

                LoudspeakerConfiguration loudspeakerConfiguration = 
                    systemConfiguration.newSpaceConfig(acousticSpace);

                sysPenalties = loudspeakerConfiguration.getSystemRequirementPenalties();
                sysPenalties.setPricePenalty(loudspeakerConfigurationSerializer.getPricePenalty());
                sysPenalties.setAcousticPenalty(loudspeakerConfigurationSerializer.getAcousticPenalty());
                sysPenalties.setAppearancePenalty(loudspeakerConfigurationSerializer.getAppearancePenalty());
                sysPenalties.setEaseOfUsePenalty(loudspeakerConfigurationSerializer.getEaseOfUsePenalty());

                LoudspeakerSystem system = null;

                if (loudspeakerConfigurationSerializer.hasLoudspeakerSystemIndex()) {
                    int sysIndex = loudspeakerConfigurationSerializer.getLoudspeakerSystemIndex();
                    if (debug_deprecated_index) {
                        System.out.println("    reading LoudspeakerSystem index [" + sysIndex
                                + "]");
                    }

                    // The deprecated scheme accepts indices 0 through 22 only. -1 means "no
                    // system" and is ignored silently. Any other out-of-range value is reported,
                    // and the configuration's system is left unset.
                    if ((sysIndex < 0) || (sysIndex >= 23)) {
                        if (sysIndex != -1) {
                            System.out.println(("Unknown LoudspeakerSystem: [" + sysIndex + "]"));
                        }
                    } else {
                        system = getLoudspeakerSystemFromDeprecatedIndex(sysIndex);
                        // A system missing from the database is not fatal. Null is stored for this
                        // configuration and loading goes on.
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

                        // A vendor or model ID stored as the literal text "null" is treated like
                        // an absent value, so that slot's key stays null.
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

                        // Any of the three keys may be null here. When the configuration has no
                        // system element at all, no system is set.
                        system = lf.getLoudspeakerSystem(midKey, fillKey, bassKey);
                        loudspeakerConfiguration.setLoudspeakerSystem(system);

                    }

                } // end new scheme code

                // Mapped so that later references to this configuration resolve to it.
                objectMap.put(loudspeakerConfigurationSerializer, loudspeakerConfiguration);

                LoudspeakerModelLotMappingSerializer loudspeakerModelLotMappingSerializer = 
                    loudspeakerConfigurationSerializer.getLoudspeakerModelLotMappingSerializer();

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

                    // Every loudspeaker in the lot is also assigned to the area in this
                    // configuration.
                    Loudspeaker[] loudspeakers = loudspeakerModelLot.getLoudspeakers();
                    for (int spk = 0; spk < loudspeakers.length; spk++) {
                        loudspeakerConfiguration.addLoudspeakerToArea(loudspeakers[spk],
                                area);
                    }
                }

                // Runs after the lots above, so each referenced area is already attached to this
                // configuration when its record is read.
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
                    productCode = "036004";
                }

                // An unknown amplifier is skipped with a console message, unlike controls and
                // loudspeakers, which abort the load. A skipped amplifier never enters objectMap.
                ProductInfo product = pf.getProduct(manufacturer, productCode);
                if (product == null) {
                    System.out.println("\n\n>>>>> No Amplifier product in database matching <"
                            + manufacturer + ", " + productCode + ">\n");
                    continue;
                }

                Amplifier amplifier = af.createAmplifier(product);
                if (amplifier == null) {
                    System.out.println("Cannot create amplifier <" + manufacturer + ", "
                                               + productCode + ">");
                    continue;
                }

                objectMap.put(amplifierSerializer, amplifier);

                // suppress lots of terrible side effects when building ...
                amplifier.setSuppressSideEffects(true);

                // Scheduled events in the file are ignored for amplifiers without a scheduler.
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

                        task.setGroupIndex(taskSerializer.getGroupIndex());
                        task.setChainIndex(taskSerializer.getChainIndex());
                        task.setBlockIndex(taskSerializer.getBlockIndex());
                        task.setAudioControlType(taskSerializer.getAudioControlType());
                        task.setProperty(taskSerializer.getProperty());

                        TaskSerializerValueDataTypeType valueDataTypeSerializer = 
                            taskSerializer.getValueDataType();
                        // An unrecognised value type leaves the task value unset.
                        if (valueDataTypeSerializer == TaskSerializerValueDataTypeType.BOOLEAN_TYPE) {
                            task.setValue(taskSerializer.getBooleanValue());
                        } else if (valueDataTypeSerializer == TaskSerializerValueDataTypeType.INTEGER_TYPE) {
                            task.setValue(taskSerializer.getIntegerValue());
                        } else if (valueDataTypeSerializer == TaskSerializerValueDataTypeType.DOUBLE_TYPE) {
                            task.setValue(taskSerializer.getDoubleValue());
                        }

                        TaskDateSerializer dateSerializer = eventSerializer.getTaskDateSerializer();
                        Date date = dateSerializer.getEventTime();
                        Calendar calendar = new GregorianCalendar();
                        calendar.setTime(date);
                        event.setTime(calendar);

                        Enumeration daySerializerEnum = 
                            dateSerializer.enumerateDaySerializer();
                        while (daySerializerEnum.hasMoreElements()) {
                            DaySerializer daySerializer = (DaySerializer)daySerializerEnum.nextElement();
                            DaySerializerDayType dayType = daySerializer.getDay();
                            // Days are matched by the enum's text form. Any other text is ignored,
                            // and days not listed stay at the event's default.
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

                        scheduler.addScheduledEvent(event);
                    }

                    if (debug_scheduled_event) {
                        scheduler.dump();
                    }
                }

                AudioInput[] audioInputArray = amplifier.getAudioInputs();
                Enumeration inputConnectionSerializerEnum = 
                    amplifierSerializer.enumerateInputConnectionSerializer();

                int index = 0;
                while (inputConnectionSerializerEnum.hasMoreElements()) {
                    InputConnectionSerializer inputConnectionSerializer = 
                        (InputConnectionSerializer)inputConnectionSerializerEnum.nextElement();
                    // Inputs are matched by position: the nth input element fills the amplifier's
                    // nth audio input. A file with more input elements than the amplifier has
                    // inputs throws ArrayIndexOutOfBoundsException.
                    AudioInput audioInput = audioInputArray[index];

                    audioInput.setConnectionName(inputConnectionSerializer.getName());
                    InputConnectionSerializerStateType state = 
                        inputConnectionSerializer.getState();
                    if (state == InputConnectionSerializerStateType.LINE) {
                        audioInput.setConnectionState(200);
                    } else if (state == InputConnectionSerializerStateType.MIC) {
                        audioInput.setConnectionState(202);
                    } else if (state == InputConnectionSerializerStateType.PAGING_LINE) {
                        audioInput.setConnectionState(201);
                    } else if (state == InputConnectionSerializerStateType.PAGING_MIC) {
                        audioInput.setConnectionState(203);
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
                    // Only a real reference is connected. The sentinel leaves the input without a
                    // source.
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
                    // Gains carry their own channel index, so their order in the file does not
                    // matter.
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
                    if (deviceSerializer != noReferenceSerializer) {
                        int channelIndex = senseMicConnectionSerializer.getIndex();
                        // The control may be a sense microphone that was kept out of the model's
                        // control list. It was still mapped in the control pass.
                        control = (ElectronicControl)objectMap.get(deviceSerializer);
                        amplifier.addSenseMic(control, channelIndex);
                        if (debug_sense_mic) System.out.println("adding sense mic " + control.getModelName() + " [ " 
                                + control.getSystemDeviceID() + " ] to channel " + channelIndex);
                    }
                }
                
                AmplifierChannel[] amplifierChannelArray = amplifier.getAmplifierChannels();
                Enumeration outputConnectionSerializerEnum = 
                    amplifierSerializer.enumerateOutputConnectionSerializer();

                index = 0;
                while (outputConnectionSerializerEnum.hasMoreElements()) {
                    OutputConnectionSerializer outputConnectionSerializer = 
                        (OutputConnectionSerializer)outputConnectionSerializerEnum.nextElement();
                    // Outputs are matched by position like inputs. A file with more output
                    // elements than the amplifier has channels throws
                    // ArrayIndexOutOfBoundsException.
                    AmplifierChannel amplifierChannel = amplifierChannelArray[index];

                    amplifierChannel.setConnectionName(outputConnectionSerializer.getName());

                    String vendor = outputConnectionSerializer.getFamilyEQVendor();
                    String modelID = outputConnectionSerializer.getFamilyEQModelID();

                    ModelKey key;
                    // The EQ family falls back to the deprecated integer field only when both
                    // vendor and model ID are absent. Either way the result is converted to the
                    // current EQ index.
                    if ((vendor == null) && (modelID == null)) {
                        int deprecatedIndex = outputConnectionSerializer.getSpeakerFamily();
                        if (debug_deprecated_methods) {
                            System.out.println("Reading deprecated eqIndex = <"
                                    + deprecatedIndex + ">");
                        }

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

                        Loudspeaker[] speakers = loudspeakerModelLot.getLoudspeakers();
                        for (int ls = 0; ls < speakers.length; ls++) {
                            // Links go both ways: the channel and the amplifier list the
                            // loudspeaker downstream, and the loudspeaker lists the amplifier
                            // upstream. A satellite keeps its bass-module upstream link from the
                            // earlier pass as well.
                            amplifierChannel.addDownstreamDevice(speakers[ls]);
                            amplifier.addDownstreamDevice(speakers[ls]);
                            speakers[ls].addUpstreamDevice(amplifier);
                        }

                        amplifierChannel.addLoudspeakerModelLot(loudspeakerModelLot);
                    }

                    if (set_zone_name) {
                        // The zone name comes from the listening area of the first downstream
                        // device, which is cast to Loudspeaker. It applies only while
                        // set_zone_name is true.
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

                while (controlOutConnectionSerializerEnum.hasMoreElements()) {
                    ControlOutConnectionSerializer controlOutConnectionSerializer = (ControlOutConnectionSerializer)controlOutConnectionSerializerEnum.nextElement();
                    // An amplifier has a single control-out connection, so each element overwrites
                    // it and the last one in the file wins. The same holds for direct-in,
                    // line-out, music-on-hold and network below.
                    DeviceConnection deviceConnection = amplifier.getControlOut();
                    Object deviceSerializer = controlOutConnectionSerializer.getDevice();
                    ElectronicDevice device = null;
                    if (deviceSerializer != noReferenceSerializer) {
                        device = (ElectronicDevice)objectMap.get(deviceSerializer);
                        deviceConnection.setDeviceConnectedTo(device);
                    }
                }
                
                Enumeration directInConnectionSerializerEnum = amplifierSerializer.enumerateDirectInConnectionSerializer(); 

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
                
                
                SignalProcessorSerializer signalProcessorSerializer = amplifierSerializer.getSignalProcessorSerializer();

                AudioInputChainGroupSerializer audioInputChainGroupSerializer = signalProcessorSerializer.getAudioInputChainGroupSerializer();

                AudioOutputChainGroupSerializer audioOutputChainGroupSerializer = signalProcessorSerializer.getAudioOutputChainGroupSerializer();

                DirectInChainGroupSerializer directInChainGroupSerializer = signalProcessorSerializer.getDirectInChainGroupSerializer();

                LineOutChainGroupSerializer lineOutChainGroupSerializer = signalProcessorSerializer.getLineOutChainGroupSerializer();
                MusicOnHoldChainGroupSerializer musicOnHoldChainGroupSerializer = signalProcessorSerializer.getMusicOnHoldChainGroupSerializer();

                SenseMicrophoneChainGroupSerializer senseMicrophoneChainGroupSerializer = signalProcessorSerializer.getSenseMicrophoneChainGroupSerializer();

                RemoteControlChainGroupSerializer remoteControlChainGroupSerializer = signalProcessorSerializer.getRemoteControlChainGroupSerializer();
                
                SignalProcessingKernel signalProcessor = amplifier.getSignalProcessingKernel();
                AudioControlChain audioControlChain;
                
                // Read Audio Input Chains
                int chainCount = 0;
                Enumeration audioBlockChainSerializerEnum = null;
                audioBlockChainSerializerEnum = audioInputChainGroupSerializer.enumerateAudioBlockChainSerializer();
                chainCount = signalProcessor.getNumberOfChainsInGroup(0);
                index = 0;
                while (audioBlockChainSerializerEnum.hasMoreElements()) {
                    // Each chain element carries its own chain index, so chains are found by that
                    // index rather than by their order in the file. The group numbers passed to
                    // getNumberOfChainsInGroup run 0 to 6 in the order the groups are read here.
                    AudioBlockChainSerializer audioBlockChainSerializer = (AudioBlockChainSerializer)audioBlockChainSerializerEnum.nextElement();
                    int c = audioBlockChainSerializer.getIndex();
                    audioControlChain =
                            signalProcessor.getInputAudioControlChain(c);
                    if (debug_gain)
                        System.out.println("Serializer.Reading Input Chain (" + index + ")");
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

                    
                // Aux page settings are copied only when the amplifier supports the handler and
                // the file carries its data. Either mismatch just prints a warning.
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
                  
                // Zone-link data follows the same rule: it is applied only when the amplifier has
                // linked-control capability and the file has a handler element.
                if (!amplifier.getLinkedControlCapability()) {
                    if (amplifierSerializer.getZoneLinkHandlerSerializer() != null) {
                        System.out.println("WARNING:: ZoneLinkHandler data in design file will be lost");
                    }
                } else {
                    if (amplifierSerializer.getZoneLinkHandlerSerializer() != null) {
                        if (debug_links) System.out.println("Reading ZoneLinkHandler");
                        amplifier.getSignalProcessingKernel();
                        ZoneLinkHandlerSerializer zoneLinkHandlerSerializer = amplifierSerializer.getZoneLinkHandlerSerializer();
                        int numChannels = zoneLinkHandlerSerializer.getNumberOfChannels();
                        // The three arrays are sized by the stored channel count and filled by
                        // each item's own index. Slots with no item stay 0 or 0.0, and an index at
                        // or above the count throws. For example, with 4 channels and master items
                        // at index 0 and 2, masters becomes {m0, 0, m2, 0}.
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
                        
                        zoneLinkHandler.setMasters(masters);
                        zoneLinkHandler.setOffsets(offsets);
                        zoneLinkHandler.setSelectors(selectors);
                        
                        if (debug_links) zoneLinkHandler.dump("After Read from file"); 

                    } else {
                        System.out.println("WARNING:: no ZoneLinkHandler data in design file");
                    }
                }
                
                // Without a stored power mode, the amplifier keeps its default.
                if (amplifierSerializer.hasPowerMode()) 
                    amplifier.setPowerModeState(amplifierSerializer.getPowerMode());

                // Side effects must be switched back on before the amplifier joins the
                // configuration. Everything between setSuppressSideEffects(true) and here is
                // applied as plain state.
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

                // Only documents at or below 1.0.0 have the gain propagated after loading. For
                // example, 0.9.0 and 1.0.0 propagate, while 1.0.1 and 2.0.0 keep the gains exactly
                // as read.
                if (docVersion.compareTo(MAX_COMPONENT_INPUT_GAINS_SET_VERSION) <= 0) {
                    amplifier.propagateGain();

                }

            } // while amplifierSerializerEnum.hasMoreElements()

            businessModel.setSystemConfiguration(systemConfiguration);

        } // while systemConfigurationSerializerEnum.hasMoreElements()

        // done with this object map
        objectMap.clear();
        objectMap = null;

        businessModel.setSuppressAutoLayout(oldSuppressAutoLayout);
        // preConfigureSystem runs only after every system configuration has been set and
        // auto-layout is restored.
        businessModel.preConfigureSystem();

        if (debug) {
            System.out.println("translateDocumentSerializer done; dumping system config...");
            businessModel.dumpSystemConfiguration();
        }

    } // translateDocumentSerializer()

    protected void translateBusinessModel(BusinessModel businessModel,
            DocumentSerializer documentSerializer) {
        this.translateBusinessModel(businessModel, null, documentSerializer);
    }

}
