package com.tellalin.pro.graceland.persistence;
import com.tellalin.pro.audio.content.ProgramMaterial;
import com.tellalin.pro.audio.device.AccessoryModel;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.DeviceConnection;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicDevice;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.ScheduledEvent;
import com.tellalin.pro.audio.device.TaskRecord;
import com.tellalin.pro.audio.device.amplifier.Scheduler;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernel;
import com.tellalin.pro.audio.device.dspcontroller.ZoneLinkFacade;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.audio.device.persistence.db.ProductKey;
import com.tellalin.pro.businesselements.AddressInfo;
import com.tellalin.pro.businesselements.DateInfo;
import com.tellalin.pro.businesselements.PersonalInfo;
import com.tellalin.pro.geometry.ReceiverRegion;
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
import com.tellalin.pro.graceland.persistence.types.ElectronicSourceSerializerTypeType;
import com.tellalin.pro.graceland.persistence.types.InputConnectionSerializerStateType;
import com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerCoverageSettingType;
import com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerLoudnessSettingType;
import com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerResponseSettingType;
import com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerTypeType;
import com.tellalin.pro.graceland.persistence.types.LoudspeakerSerializerMountLocationType;
import com.tellalin.pro.graceland.persistence.types.LoudspeakerSerializerMountTypeType;
import com.tellalin.pro.graceland.persistence.types.OutputConnectionSerializerTypeType;
import com.tellalin.pro.graceland.persistence.types.ProgramMaterialSerializerTypeType;
import com.tellalin.pro.graceland.persistence.types.TaskSerializerValueDataTypeType;
import com.tellalin.pro.lisamarie.algorithms.layout.AcousticMeasureRecord;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLot;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;

import java.awt.geom.Area;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import org.exolab.castor.xml.ValidationException;

/**
 * Builds the tree of Castor serializer objects held by a DocumentSerializer from a BusinessModel
 * and its SystemConfiguration. Some elements are pointed at by others. Each of these gets a
 * reference id, and objectMap ties every such model object to its serializer so that later steps
 * can point at it. Both maps are instance fields rebuilt on every call, so one instance must not
 * run two translations at the same time.
 */
public class GracelandDocumentSerializerInterpreter
{
	/**
	 * Maps each model object to its serializer as referenced elements are written. A lookup
	 * succeeds only for objects registered earlier in the same call, so the order of the sections
	 * below matters. Hashtable rejects null keys: every object looked up or stored here must be
	 * non-null, or Hashtable throws NullPointerException.
	 */
	private Hashtable objectMap;
	/**
	 * Receives each serializer given a reference id, through rememberObject. It is created at the
	 * start of each call and released at the end.
	 */
	private Vector objectStore;

	/**
	 * Diagnostic switches. With all of them false, the only output is the null-lookup warnings and
	 * the validation stack traces.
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
	private boolean debug_links = false;
	private boolean debug_aux = false;

	
	/**
	 * Fills documentSerializer from businessModel in a fixed order. Business details come first,
	 * then loudspeakers and loudspeaker model lots, controls, sources, acoustic and non-acoustic
	 * spaces, and listening areas. The mappings between these follow, then the system
	 * configuration with its loudspeaker configurations and amplifiers. Each section points only
	 * at elements written in earlier sections, or earlier in its own loop. Moving a section ahead
	 * of what it references leaves null references in the document. An unknown code in any enum
	 * switch throws IllegalArgumentException part way through and leaves the document half filled.
	 */
	protected void translateBusinessModel(BusinessModel businessModel, ApplicationVersionModel appVersionModel, DocumentSerializer documentSerializer)
	{
		// Both documentSerializer and businessModel are required. appVersionModel may be null;
		// then no application origin element is written.
		if (documentSerializer != null && businessModel != null) {
			if ( debug ) {
				System.out.println ( "translateBusinessModel starting; dumping system config..." );
				businessModel.dumpSystemConfiguration();
			}		

			LoudspeakerFactory lf = LoudspeakerFactory.theInstance();

			// The maps are fresh for each call. This also makes an earlier aborted call harmless,
			// since nothing is cleared when an exception escapes.
			objectStore = new Vector();
			objectMap = new Hashtable();

			// This is the version of the document format written, independent of the application
			// version recorded below.
			documentSerializer.setMajorVersion(2);
			documentSerializer.setMinorVersion(0);
			documentSerializer.setPatchVersion(0);

			if (appVersionModel != null) {
				ApplicationOriginSerializer appOriginSerializer = new ApplicationOriginSerializer();
				String appName = appVersionModel.getAppName();
				String appVersionName = appVersionModel.getVersionName();
				int[] appVersionFields = appVersionModel.getVersionFields();
				appOriginSerializer.setAppName(appName);
				if (appVersionName != null) {
					appOriginSerializer.setVersionName(appVersionName);
				}
				// Only the fields present are written. For example, {3, 1} sets major 3 and minor
				// 1 and leaves patch and subpatch unset. A fifth field and any after it are
				// ignored.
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
			// A single shared element with reference "-1". It is the target for every connection,
			// sense mic or control slot that has nothing attached, so those slots still carry a
			// reference.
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
			// The currency is stored as its code string, not as the currency object.
			facilityInfoSerializer.setPricingCurrency(businessModel.getPricingCurrency().getCurrencyCode());
			facilityInfoSerializer.setProjectDiscount(businessModel.getProjectDiscount());
			facilityInfoSerializer.setLaborRate(businessModel.getLaborRate());
			facilityInfoSerializer.setLeaseOptionEnabled(businessModel.getLeaseOptionEnabled());
			facilityInfoSerializer.setLeaseMonths(businessModel.getLeaseMonths());

			// Write businessModel's contact information stored in personalInfo to the
			// facilityInfoSerializer for saving.

			Enumeration keys = businessModel.getContactKeys();
			// A contact key that maps to null is skipped. Every other key is written along with
			// its own key string.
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
				// Street and directions are multi-line, so they go through translateMultiLineText
				// rather than a plain string setter.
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
				dateInfoSerializer.setDate(date.getDate().getTime());
			}

			// Write businessModel's and facilityInfoSerializer's notes and budget
			// information to the facilityInfoSerializer for saving.

			NotesSerializer notesSerializer = new NotesSerializer();
			translateMultiLineText(businessModel.getNotes(), notesSerializer);
			// The budget range is read as a pair: index 0 is the low bound and index 1 the high
			// bound. The array needs at least two entries.
			facilityInfoSerializer.setBudgetRangeLow(businessModel.getBudgetRange()[0]);
			facilityInfoSerializer.setBudgetRangeHigh(businessModel.getBudgetRange()[1]);
			facilityInfoSerializer.setNotesSerializer(notesSerializer);

			// A validation failure is only printed. The serializer stays in the document and
			// translation carries on, as with every validate call below.
			try {
				facilityInfoSerializer.validate();
			}
			catch (ValidationException ve) {
				ve.printStackTrace();
			}

		 
			// Create system configuration to write to the businessModel

			SystemConfiguration systemConfiguration = businessModel.getSystemConfiguration();
			
			// This runs before any list is fetched from the configuration, so the loudspeakers,
			// lots and amplifiers read below reflect whatever it adjusts.
			systemConfiguration.insureInternalConsistancy(businessModel);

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
				Loudspeaker loudspeaker = loudspeakerArray[i];

				// Write new loudspeaker serializer to businessModeler.

				LoudspeakerSerializer loudspeakerSerializer = new LoudspeakerSerializer();
				// For every referenced serializer in this method, rememberObject comes before
				// getID. Keep that order when adding new referenced elements.
				rememberObject(loudspeakerSerializer);

				// Each loudspeaker must be registered here before the satellite pass, both lot
				// passes and the area-to-loudspeaker mapping look it up.
				objectMap.put(loudspeaker, loudspeakerSerializer);

				businessModelSerializer.addLoudspeakerSerializer(loudspeakerSerializer);

				// The reference is requested only after the serializer has been remembered.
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
				// Satellites are handled in a separate pass because a satellite may come later in
				// the array than its parent. By this point every loudspeaker from
				// getAllLoudspeakers has a serializer.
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
						// Every downstream device is cast to Loudspeaker, so any other device type
						// throws ClassCastException here.
						Loudspeaker satellite = (Loudspeaker)satellites[sat];
						if ( debug_sats ) {
							System.out.print  (" satellite: "+satellite.getModelName()+", index: "+satellite.getIndex() );
							System.out.println();
						}
						// Only satellites that are also in getAllLoudspeakers resolve. Any other
						// satellite yields an id reference with a null target.
						LoudspeakerSerializer satSerializer = (LoudspeakerSerializer)objectMap.get(satellite);
						IdRefSerializer loudspeakerRefSerializer = new IdRefSerializer();
						loudspeakerRefSerializer.setIdRef(satSerializer);
						loudspeakerSerializer.addIdRefSerializer(loudspeakerRefSerializer);
					}
				}
			}
			
			// Save loudspeaker model lots of the best space configurations. ---------------------------------

			LoudspeakerConfiguration[] lcConfigs = systemConfiguration.getBestSpaceConfigs();
			// Lots of the best space configurations are written first, with no duplicate check.
			// The lot references of each loudspeaker configuration, written much later, find their
			// serializers from this pass.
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
					// loudspeakerArray is reused for the lot's members. The full loudspeaker list
					// is not read again after the satellite pass.
					loudspeakerArray = loudspeakerModelLot.getLoudspeakers();
					for (int l = 0; l < loudspeakerArray.length; l++) {
						Loudspeaker loudspeaker = loudspeakerArray[l];
						IdRefSerializer loudspeakerRefSerializer = new IdRefSerializer();
						LoudspeakerSerializer loudspeakerSerializer = (LoudspeakerSerializer)objectMap.get(loudspeaker);
						// A lot member with no serializer is only reported. Its reference is still
						// written, with a null target.
						if ( loudspeakerSerializer == null ) System.out.println ( "    ### loudspeakerSerializer null in channel model lot save" );
						loudspeakerRefSerializer.setIdRef(loudspeakerSerializer);
						loudspeakerModelLotSerializer.addIdRefSerializer(loudspeakerRefSerializer);
					}
					if ( debug_model_lot_duplicates ) System.out.println ( "\nWrite Config Lot to Map\n  serializer: "+loudspeakerModelLotSerializer+"\n lot: "+loudspeakerModelLot );
				}
			}


			// Save loudspeaker model lots wired to amplifier channels. ---------------------------------

			Amplifier[] amps = systemConfiguration.getAmplifiers();
			// This second lot pass covers every amplifier channel. A lot already written from a
			// best configuration is skipped, so a lot shared by a configuration and a channel
			// appears once. Afterwards every channel lot has a serializer, which the output
			// connections written later rely on.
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
				// Controls are registered before the non-acoustic space device lists, the
				// area-control mapping and the amplifier control connections, all of which look
				// them up.
				ElectronicControl control = electronicControlArray[i];
				ElectronicControlSerializer controlSerializer = new ElectronicControlSerializer();
				rememberObject(controlSerializer);
				objectMap.put(control, controlSerializer);
				businessModelSerializer.addElectronicControlSerializer(controlSerializer);
				controlSerializer.setReference(getID(controlSerializer));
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
				// Source type codes 0 to 19 map one to one onto the enum. Any other code throws
				// IllegalArgumentException and stops the whole translation.
				switch (source.getType()) {
					case 0 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.NO;
						break;
					case 1 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.HANDHELD_MIC;
						break;
					case 2 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.WIRELESS_MIC;
						break;
					case 3 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.LAVALIER_MIC;
						break;
					case 4 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.WIRELESS_LAVALIER_MIC;
						break;
					case 5 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.HEADSET_MIC;
						break;
					case 6 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.PAGE_MIC;
						break;
					case 7 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.PAGE_PHONE;
						break;
					case 8 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.PAGE_RECORDED;
						break;
					case 9 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.JUKEBOX;
						break;
					case 10 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.MUSIC_PROVIDER;
						break;
					case 11 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.CD;
						break;
					case 12 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.TUNER;
						break;
					case 13 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.CASSETTE;
						break;
					case 14 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.MP3;
						break;
					case 15 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.VCR;
						break;
					case 16 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.DVD;
						break;
					case 17 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.CATV;
						break;
					case 18 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.SATV;
						break;
					case 19 :
						sourceTypeSerializer = ElectronicSourceSerializerTypeType.PC;
						break;
					default :
						throw new IllegalArgumentException("No matching source type.");
				}
				sourceSerializer.setType(sourceTypeSerializer);
				ProgramMaterial programMaterialArray[] = source.getProgramMaterial();
				for (int j = 0; j < programMaterialArray.length; j++) {
					ProgramMaterial programMaterial = programMaterialArray[j];
					ProgramMaterialSerializer programMaterialSerializer = new ProgramMaterialSerializer();
					ProgramMaterialSerializerTypeType programMaterialTypeSerializer = null;
					// Program material codes 0 to 7 are accepted. Any other code throws and stops
					// the translation.
					switch (programMaterial.getProgramMaterial()) {
						case 0 :
							programMaterialTypeSerializer = ProgramMaterialSerializerTypeType.BIG_BAND;
							break;
						case 1 :
							programMaterialTypeSerializer = ProgramMaterialSerializerTypeType.ORCHESTRAL;
							break;
						case 2 :
							programMaterialTypeSerializer = ProgramMaterialSerializerTypeType.BLUES;
							break;
						case 3 :
							programMaterialTypeSerializer = ProgramMaterialSerializerTypeType.JAZZ;
							break;
						case 4 :
							programMaterialTypeSerializer = ProgramMaterialSerializerTypeType.ROCK;
							break;
						case 5 :
							programMaterialTypeSerializer = ProgramMaterialSerializerTypeType.CHANT;
							break;
						case 6 :
							programMaterialTypeSerializer = ProgramMaterialSerializerTypeType.VOCAL;
							break;
						case 7 :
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
				// The material, elegance, size and colour grades each accept only the codes
				// listed. Any other code throws IllegalArgumentException.
				switch (space.getMaterialGrade()) {
					case 0 :
						materialSerializer = AcousticSpaceSerializerMaterialType.REFLECTIVE;
						break;
					case 1 :
						materialSerializer = AcousticSpaceSerializerMaterialType.AVERAGE;
						break;
					case 2 :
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
					case 0 :
						eleganceSerializer = AcousticSpaceSerializerEleganceType.SLEEK;
						break;
					case 1 :
						eleganceSerializer = AcousticSpaceSerializerEleganceType.ELEGANT;
						break;
					case 2 :
						eleganceSerializer = AcousticSpaceSerializerEleganceType.PRACTICAL;
						break;
					default :
						throw new IllegalArgumentException("No matching elegance.");
				}
				spaceSerializer.setElegance(eleganceSerializer);
				AcousticSpaceSerializerSizeType sizeSerializer = null;
				switch (space.getSizeGrade()) {
					case 0 :
						sizeSerializer = AcousticSpaceSerializerSizeType.INVISIBLE;
						break;
					case 1 :
						sizeSerializer = AcousticSpaceSerializerSizeType.SMALL;
						break;
					case 2 :
						sizeSerializer = AcousticSpaceSerializerSizeType.LARGE;
						break;
					default :
						throw new IllegalArgumentException("No matching size.");
				}
				spaceSerializer.setSize(sizeSerializer);
				AcousticSpaceSerializerColorType colorSerializer = null;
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
				// The floor plan shape goes through translateArea, the same helper used for
				// non-acoustic floor plans and receiver regions.
				Area floorPlan = space.getFloorPlan();
				AreaSerializer floorPlanSerializer = new AreaSerializer();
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
				// Devices inside a non-acoustic space are written as references, not copies. Each
				// one must already be registered above as a loudspeaker, control or source.
				ElectronicDevice[] spaceDeviceArray = space.getElectronicDevices();
				for (int j = 0; j < spaceDeviceArray.length; j++) {
					ElectronicDevice spaceDevice = spaceDeviceArray[j];
					IdRefSerializer deviceRefSerializer = new IdRefSerializer();
					// A null device makes Hashtable.get throw NullPointerException. An
					// unregistered device yields a reference with a null target.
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
				ListeningArea area = listeningAreaArray[i];
				ContinuousListeningArea continuousArea = null;
				// Only a ContinuousListeningArea carries a sampling density and receiver regions.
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
				// Area type codes 0 to 2 are accepted. The loudness, response and coverage
				// settings below also accept only 0 to 2, and any other value throws.
				switch (area.getListeningAreaType()) {
					case 0 :
						areaTypeSerializer = ListeningAreaSerializerTypeType.HORIZONTAL_PLANE;
						break;
					case 1 :
						areaTypeSerializer = ListeningAreaSerializerTypeType.RELATIVE_TO_FLOOR;
						break;
					case 2 :
						areaTypeSerializer = ListeningAreaSerializerTypeType.GENERAL_SURFACE;
						break;
					default :
						throw new IllegalArgumentException("No matching listening area type.");
				}
				NotesSerializer areaNotesSerializer = new NotesSerializer();
				translateMultiLineText(area.getNotes(), areaNotesSerializer);
				areaSerializer.setType(areaTypeSerializer);
				// The listening height comes from the acoustic space that owns the area, not from
				// the area itself.
				areaSerializer.setListeningHeight(businessModel.getAcousticSpace(area).getListeningHeight());
				areaSerializer.setBudgetRangeLow(area.getBudgetRange()[0]);
				areaSerializer.setBudgetRangeHigh(area.getBudgetRange()[1]);
				areaSerializer.setNotesSerializer(areaNotesSerializer);
				ListeningAreaSerializerLoudnessSettingType loudnessSettingSerializer = null;
				switch (area.getLoudnessSetting()) {
					case 0 :
						loudnessSettingSerializer = ListeningAreaSerializerLoudnessSettingType.BACKGROUND;
						break;
					case 1 :
						loudnessSettingSerializer = ListeningAreaSerializerLoudnessSettingType.FOREGROUND;
						break;
					case 2 :
						loudnessSettingSerializer = ListeningAreaSerializerLoudnessSettingType.FOREGROUND_PLUS;
						break;
					default :
						throw new IllegalArgumentException("No Loudness Setting.");
				}
				areaSerializer.setLoudnessSetting(loudnessSettingSerializer);
				ListeningAreaSerializerResponseSettingType responseSettingSerializer = null;
				switch (area.getResponseSetting()) {
					case 0 :
						responseSettingSerializer = ListeningAreaSerializerResponseSettingType.SPEECH_RANGE;
						break;
					case 1 :
						responseSettingSerializer = ListeningAreaSerializerResponseSettingType.FULL_RANGE;
						break;
					case 2 :
						responseSettingSerializer = ListeningAreaSerializerResponseSettingType.EXTENDED_RANGE;
						break;
					default :
						throw new IllegalArgumentException("No system performance.");
				}
				areaSerializer.setResponseSetting(responseSettingSerializer);
				ListeningAreaSerializerCoverageSettingType coverageSettingSerializer = null;
				switch (area.getCoverageSetting()) {
					case 0 :
						coverageSettingSerializer = ListeningAreaSerializerCoverageSettingType.PREMIUM;
						break;
					case 1 :
						coverageSettingSerializer = ListeningAreaSerializerCoverageSettingType.STANDARD;
						break;
					case 2 :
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

				// Feature flags are read by fixed index. The index passed decides which model
				// feature ends up in which saved flag.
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
				areaSystemFeaturesSerializer.setRemoteVolume(area.getFeature(11));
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
					// Areas that are not continuous are written with density 0.0 and no regions.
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
				AcousticSpace space = acousticSpaceArray[i];
				// A SpaceAreas entry is written only for a space with at least one listening area.
				ListeningArea[] areaArray = businessModel.getListeningAreas(space);
				if (areaArray.length > 0) {
					SpaceAreasSerializer spaceAreasSerializer = new SpaceAreasSerializer();
					// Space and area serializers were all registered above, so these lookups
					// resolve.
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
			// One entry is written for each area returned by getSourceAreas. Every area and source
			// listed must have been registered above.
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
			while (areaList.hasMoreElements()) {
				ListeningArea area = (ListeningArea) areaList.nextElement();
				AreaControlSerializer areaControlSerializer = new AreaControlSerializer();
				areaControlSerializer.setArea(objectMap.get(area));
				ElectronicControl control = businessModel.getAreaControl(area);
				// If getAreaControl returns null, Hashtable.get throws NullPointerException. Every
				// area from getControlAreas must therefore have a control.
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
			businessModelSerializer.addSystemConfigurationSerializer(systemConfigurationSerializer);

			// Write accessoryModelSerizlizer to systeConfigurationSerializer. -----------------------

			AccessoryModel accessoryModel = systemConfiguration.getAccessoryModel();
			ProductKey[] prodKeys = accessoryModel.getDevices();

			// With no devices, no accessory list element is written at all.
			if (prodKeys != null && prodKeys.length > 0) {

				AccessoryListSerializer accessoryListSerializer = new AccessoryListSerializer();
				systemConfigurationSerializer.addAccessoryListSerializer(accessoryListSerializer);

				for (int pkIndex = 0; pkIndex < prodKeys.length; pkIndex++) {

					ProductKey prodKey = prodKeys[pkIndex];

					ProductKeySerializer productKeySerializer = new ProductKeySerializer();
					productKeySerializer.setProductCode(prodKey.getSkuNumber());
					productKeySerializer.setManufacturer(prodKey.getVendorName());
					accessoryListSerializer.setProductKeySerializer(productKeySerializer);

					ProductKey[] accessoryKeys = accessoryModel.getAccessories(prodKey);
					for (int accIndex = 0; accIndex < accessoryKeys.length; accIndex++) {
						ProductKey accKey = accessoryKeys[accIndex];
						ProductLotSerializer productLotSerializer = new ProductLotSerializer();
						// The quantity belongs to the device and accessory pair, not to the
						// accessory alone.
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
			SystemRequirementPenalties sysPenalties = systemConfiguration.getSystemRequirementPenalties();
			systemConfigurationSerializer.setPricePenalty(sysPenalties.getPricePenalty());
			systemConfigurationSerializer.setAcousticPenalty(sysPenalties.getAcousticPenalty());
			systemConfigurationSerializer.setAppearancePenalty(sysPenalties.getAppearancePenalty());
			systemConfigurationSerializer.setEaseOfUsePenalty(sysPenalties.getEaseOfUsePenalty());

			// Write loudspeakerConfigurationMappingSerializer to systemConfigurationSerializer. --------

			LoudspeakerConfigurationMappingSerializer loudspeakerConfigMappingSerializer = new LoudspeakerConfigurationMappingSerializer();
			systemConfigurationSerializer.setLoudspeakerConfigurationMappingSerializer(loudspeakerConfigMappingSerializer);

			if (systemConfiguration != null) {
				LoudspeakerConfiguration[] loudspeakerConfigurations = systemConfiguration.getBestSpaceConfigs();
				// Maps each listening area to the loudspeakers covering it. All of those
				// loudspeakers were registered in the first pass.
				LoudspeakerMappingSerializer loudspeakerMappingSerializer = new LoudspeakerMappingSerializer();
				systemConfigurationSerializer.setLoudspeakerMappingSerializer(loudspeakerMappingSerializer);

				areaList = systemConfiguration.getLoudspeakerAreas();
				while (areaList.hasMoreElements()) {
					ListeningArea thisArea = (ListeningArea) areaList.nextElement();
					Loudspeaker areaLoudspeakerArray[] = systemConfiguration.getAreaLoudspeakers(thisArea);
					AreaLoudspeakersSerializer areaLoudspeakersSerializer = new AreaLoudspeakersSerializer();
					loudspeakerMappingSerializer.addAreaLoudspeakersSerializer(areaLoudspeakersSerializer);
					// Area serializers were registered when the listening areas were written.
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
					LoudspeakerConfiguration loudspeakerConfiguration = loudspeakerConfigurations[i];
					LoudspeakerConfigurationSerializer loudspeakerConfigurationSerializer = new LoudspeakerConfigurationSerializer();
					systemConfigurationSerializer.addLoudspeakerConfigurationSerializer(loudspeakerConfigurationSerializer);

					// Loudspeaker configurations get reference ids because the configuration-space
					// entries below point at them.
					rememberObject(loudspeakerConfigurationSerializer);

					objectMap.put(loudspeakerConfiguration, loudspeakerConfigurationSerializer);

					loudspeakerConfigurationSerializer.setReference(getID(loudspeakerConfigurationSerializer));

					sysPenalties = loudspeakerConfiguration.getSystemRequirementPenalties();
					loudspeakerConfigurationSerializer.setPricePenalty(sysPenalties.getPricePenalty());
					loudspeakerConfigurationSerializer.setAcousticPenalty(sysPenalties.getAcousticPenalty());
					loudspeakerConfigurationSerializer.setAppearancePenalty(sysPenalties.getAppearancePenalty());
					loudspeakerConfigurationSerializer.setEaseOfUsePenalty(sysPenalties.getEaseOfUsePenalty());

					// A configuration without a loudspeaker system writes no system element. Each
					// of the three model keys is written only when present.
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
					// One acoustic measure record is written for each area of this configuration.
					// It ties the actual measures and penalties to that area's serializer.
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
						// Every listening area was stored with a ListeningAreaSerializer, so this
						// cast holds for any registered area.
						ListeningAreaSerializer listeningAreaSerializer = (ListeningAreaSerializer) objectMap.get(thisArea);
						amrSerializer.setListeningArea(listeningAreaSerializer);
					}

					// Map the loudspeaker configuration to its acoustic space.

					ConfigurationSpaceSerializer configurationSpaceSerializer = new ConfigurationSpaceSerializer();
					loudspeakerConfigMappingSerializer.addConfigurationSpaceSerializer(configurationSpaceSerializer);
					configurationSpaceSerializer.setLoudspeakerConfiguration(loudspeakerConfigurationSerializer);
					// The configuration's acoustic space is looked up in objectMap, so
					// getConfigSpace must return a space written above. A null space makes
					// Hashtable.get throw NullPointerException.
					configurationSpaceSerializer.setAcousticSpace(objectMap.get(systemConfiguration.getConfigSpace(loudspeakerConfiguration)));

 					// Write loudspeakerModelLotSerializers to
					// loudspeakerConfigurationSerializer.

					LoudspeakerModelLot loudspeakerModelLotArray[] = loudspeakerConfiguration.getLots();
					// These lot references resolve to the serializers created in the
					// best-configuration lot pass near the top.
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
					// One ModelLotArea entry is written for each lot in each area's lot list.
					Enumeration areaEnumeration = loudspeakerConfiguration.getLotAreas();
					while (areaEnumeration.hasMoreElements()) {
						ListeningArea area = (ListeningArea) areaEnumeration.nextElement();
						ListeningAreaSerializer listeningAreaSerializer = (ListeningAreaSerializer)objectMap.get(area);
						// A missing area or lot serializer is only reported. The entry is still
						// written, with a null target.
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
				// Amplifiers go into the system configuration serializer and are registered one at
				// a time. A lookup inside this loop finds an amplifier only if it was written in
				// this iteration or an earlier one.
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

					amplifierSerializer.setPowerMode(amplifier.getPowerModeState());

                    // Write auxPageHandler if exists for the amp.

					if ( amplifier.hasAuxPageHandler() ) {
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
						if ( debug_links ) zoneLinkHandler.dump("State at write time");
						// Masters, selectors and offsets are indexed by output channel. Each must
						// hold at least getNumberOfAmplifierOutputChannels entries, or the loop
						// throws ArrayIndexOutOfBoundsException.
						int[] masters = zoneLinkHandler.getMasters();
						int[] selectors = zoneLinkHandler.getSelectors();
						double[] offsets = zoneLinkHandler.getOffsets();

						
						int numChannels = amplifier.getNumberOfAmplifierOutputChannels();
						zoneLinkHandlerSerializer.setNumberOfChannels(numChannels);

						// Write zone values.
						for (int zone = 0; zone < numChannels; zone++) {
							GainOffsetSerializer gainOffsetSerializer = new GainOffsetSerializer();
							zoneLinkHandlerSerializer.addGainOffsetSerializer(gainOffsetSerializer);
							// Each zone entry carries its output channel number, so gain, master
							// and selector stay tied to the same channel.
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
						Scheduler scheduler = amplifier.getScheduler();
						ScheduledEvent events[] = scheduler.getScheduledEvents();
						for (int eventIndex = 0; eventIndex < events.length; eventIndex++) {
							ScheduledEventSerializer eventSerializer = new ScheduledEventSerializer();
							// The event serializer is attached before the data type is checked. An
							// event with data type 0 is therefore saved as an empty entry.
							amplifierSerializer.addScheduledEventSerializer(eventSerializer);

							ScheduledEvent event = events[eventIndex];
							if	( debug_scheduled_event ) {
								System.out.println ( "debug_scheduled_event write..." );
								event.dump();	
							}
							
							Calendar calendar = event.getTime();
							Date time = calendar.getTime();
							
							event.getDayMask();
							TaskRecord task = event.getTask();
							task.getGroupIndex();
							task.getChainIndex();
							task.getBlockIndex();
							task.getProperty();
							int dataType = task.getDataType();
							
							// Data type 0 writes no time, days or task.
							if (dataType != 0) {

								// Write TaskDateSerializer to ScheduledEventSerializer
								TaskDateSerializer dateSerializer = new TaskDateSerializer();
								eventSerializer.setTaskDateSerializer(dateSerializer);
								dateSerializer.setEventTime(time);

								// Write DaySerializer for each day of the week the event is set on
								if (event.getOnSunday()) {
									// One day entry is written per enabled weekday, in order
									// Sunday to Saturday. An event set on no day gets a time and
									// no days.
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
								// Type 2 writes an integer value and type 3 a double. Every other
								// non-zero type is written as a boolean.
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
						// One gain entry is written per audio input channel, indexed by channel
						// number.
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
						// One sense-mic connection is written per output channel, including
						// channels with no mic.
						for (int j = 0; j < amplifier.getNumberOfAmplifierOutputChannels(); j++) {
							if ( debug_sense_mic ) System.out.print ( "Saving sense mic for channel " + j );
							ElectronicControl mic = (ElectronicControl) amplifier.getSenseMic(j);
							SenseMicConnectionSerializer senseMicConnectionSerializer = new SenseMicConnectionSerializer();
							amplifierSerializer.addSenseMicConnectionSerializer(senseMicConnectionSerializer);

							senseMicConnectionSerializer.setIndex(j);
							if (mic == null) {
								// Channels without a mic point at the shared "-1" reference.
								senseMicConnectionSerializer.setControl(noReferenceSerializer);
								if ( debug_sense_mic ) System.out.println ( " < null >" );
							} else {

								// Create a new electronicControlSerializer for the mic and store it.

								ElectronicControlSerializer controlSerializer = new ElectronicControlSerializer();
								// Each non-null sense mic gets a new control serializer, added to
								// the business model's control list. This happens even if the same
								// mic was written above or on another channel, and objectMap then
								// points at the newest one.
								rememberObject(controlSerializer);
								objectMap.put(mic, controlSerializer);
								businessModelSerializer.addElectronicControlSerializer(controlSerializer);
								String manufacturer = mic.getManufacturer();
								String productCode = mic.getProductCode();
								controlSerializer.setManufacturer(manufacturer);
								controlSerializer.setProductCode(productCode);
								controlSerializer.setReference(getID(controlSerializer));
								// Unlike the controls written earlier, a sense mic also stores its
								// own ID as the index.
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
					// The input connection index is the position in getAudioInputs.
					for (int j = 0; j < audioInputArray.length; j++) {
						AudioInput audioInput = audioInputArray[j];
						InputConnectionSerializer inputConnectionSerializer = new InputConnectionSerializer();
						amplifierSerializer.addInputConnectionSerializer(inputConnectionSerializer);
						inputConnectionSerializer.setIndex(j);
						ElectronicDevice device = audioInput.getDeviceConnectedTo();
						if (device != null) {
							// A device that is not registered by now gives a null target, not the
							// "-1" reference.
							inputConnectionSerializer.setDevice(objectMap.get(device));
						}
						else {
							inputConnectionSerializer.setDevice(noReferenceSerializer);
						}
						inputConnectionSerializer.setName(audioInput.getConnectionName());
						inputConnectionSerializer.setDisabled(audioInput.getIsDisabled());
						inputConnectionSerializer.setConnected(audioInput.getIsConnected());

						int connectionState = audioInput.getConnectionState();

						// Input state codes 200 to 203 are accepted. Any other code throws
						// IllegalArgumentException, with the code in the message.
						switch ( connectionState )
						{
							case 200:
								inputConnectionSerializer.setState(InputConnectionSerializerStateType.LINE);
								break;
							case 201:
								inputConnectionSerializer.setState(InputConnectionSerializerStateType.PAGING_LINE);
								break;
							case 202:
								inputConnectionSerializer.setState(InputConnectionSerializerStateType.MIC);
								break;
							case 203:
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
					for (int j = 0; j < amplifierChannelArray.length; j++) {
						AmplifierChannel amplifierChannel = amplifierChannelArray[j];
						OutputConnectionSerializer outputConnectionSerializer = new OutputConnectionSerializer();
						amplifierSerializer.addOutputConnectionSerializer(outputConnectionSerializer);
						outputConnectionSerializer.setIndex(j);
						outputConnectionSerializer.setName(amplifierChannel.getConnectionName());

 					// Save loudspeaker family EQ Model ID for channel.
 
						int currentEQIndex = amplifierChannel.getSpeakerFamily();
						if ( currentEQIndex >= 0 ) {		// negative value means no EQ selected
							ModelKey key = lf.getModelKeyFromEQIndex(currentEQIndex);
							outputConnectionSerializer.setFamilyEQVendor(key.getVendorName());
							outputConnectionSerializer.setFamilyEQModelID(key.getModelID());
						}
						outputConnectionSerializer.setDisabled(amplifierChannel.getIsDisabled());
						outputConnectionSerializer.setConnected(amplifierChannel.getIsConnected());
						outputConnectionSerializer.setPowerCapacity(amplifierChannel.getElectricPowerCapacity());

						outputConnectionSerializer.setVoltsSquared(-1.0);  // placeholder value

						int connectionType = amplifierChannel.getConnectionType();

						// Output type codes 100 to 103 are accepted. Any other code throws and
						// stops the translation.
						switch (connectionType) {
							case 100 :
								outputConnectionSerializer.setType(OutputConnectionSerializerTypeType.UNKNOWN);
								break;
							case 101 :
								outputConnectionSerializer.setType(OutputConnectionSerializerTypeType.LINE);
								break;
							case 102 :
								outputConnectionSerializer.setType(OutputConnectionSerializerTypeType.MUSIC_ON_HOLD);
								break;
							case 103 :
								outputConnectionSerializer.setType(OutputConnectionSerializerTypeType.AMP);
								break;
							default :
								throw new IllegalArgumentException("No matching audio output connection type");
						}

						// Every channel lot was registered in the amplifier-channel lot pass, so
						// these lookups resolve.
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
						if ( debug_amp ) System.out.print ( "Saving control for channel " + j );
						// One control connection is written per output channel; index j is the
						// channel number.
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
						// Each optional connection is written only when the amplifier has the
						// feature and the connection object exists. A connection with nothing
						// attached gets the "-1" reference.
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
					// All seven chain group elements are created even when a group holds no
					// chains.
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

					SignalProcessingKernel signalProcessor = amplifier.getSignalProcessingKernel();

					// The group index passed to getNumberOfChainsInGroup must match the getter
					// used in each loop. The order is 0 input, 1 output, 2 direct in, 3 line out,
					// 4 music on hold, 5 sense microphone, 6 remote control.
					int chainCount = 0;

					//chainGroup Input (1/7)
					chainCount = signalProcessor.getNumberOfChainsInGroup(0);
					for (int c = 0; c < chainCount; c++) {
						AudioControlChain audioControlChain = signalProcessor.getInputAudioControlChain(c);
						AudioBlockChainSerializer audioBlockChainSerializer = new AudioBlockChainSerializer();
						audioInputChainGroupSerializer.addAudioBlockChainSerializer(audioBlockChainSerializer);
						// The chain index is the position within its own group.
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

					if ( debug_amp_state ) {
						System.out.println ( "Dump Amplifier before Write to file" );
						amplifier.dumpState(true);
					}
				}
			}
		
			// Clean up objectStore and objectMap.
			objectStore.clear();
			// Releases both maps. This runs only when translation finishes without an exception.
			objectStore = null;
			objectMap.clear();
			objectMap = null;
		} else {
			// Reached when the document or the business model is null.
			throw new IllegalArgumentException("Null document or businessModel");
		}
	}

}
