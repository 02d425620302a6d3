package com.tellalin.pro.graceland.persistence;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.audio.device.LoudspeakerConstants;
import com.tellalin.pro.audio.device.ProductFactory;
import com.tellalin.pro.audio.device.dspcontroller.AmplifierChannelState;
import com.tellalin.pro.audio.device.dspcontroller.AnalogOutputGainController;
import com.tellalin.pro.audio.device.dspcontroller.AuxPageZoneController;
import com.tellalin.pro.audio.device.dspcontroller.CompressorController;
import com.tellalin.pro.audio.device.dspcontroller.DynamicEQController;
import com.tellalin.pro.audio.device.dspcontroller.LimiterController;
import com.tellalin.pro.audio.device.dspcontroller.RoomEQController;
import com.tellalin.pro.audio.device.dspcontroller.SelectorController;
import com.tellalin.pro.audio.device.dspcontroller.SpeakerEQController;
import com.tellalin.pro.audio.device.dspcontroller.SwitchableSelectorController;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.graceland.ApplicationVersionModel;
import com.tellalin.pro.graceland.persistence.types.ElectronicSourceSerializerTypeType;
import com.tellalin.pro.graceland.persistence.types.SelectorAudioBlockSerializerControlTypeType;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.util.MultiFieldVersion;
import com.tellalin.pro.util.MultiFieldVersionRange;
import java.util.Enumeration;
import java.util.Vector;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class GracelandDocumentSerializerInterpreter {
	public static final MultiFieldVersion DEFAULT_VERSION = new MultiFieldVersion(
			new int[] { 2, 0, 0 });
	public static final MultiFieldVersion MINIMUM_SUPPORTED_VERSION = new MultiFieldVersion(
			new int[] { 1, 0, 0 });

	public static final MultiFieldVersionRange SUPPORTED_VERSION_RANGE = new MultiFieldVersionRange(
			MINIMUM_SUPPORTED_VERSION,
			GracelandDocumentSerializerInterpreter.MAXIMUM_SUPPORTED_VERSION, true, true);

	private Vector objectStore;

	private MultiFieldVersion docVersion;

	private ApplicationVersionModel docAppOriginVersionModel;

	protected void translateAudioControlBlockSerializer(
			RoomEQAudioBlockSerializer blockSerializer, RoomEQController block) {
		// Store the family EQ key that matches the block's EQ string
		LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
		// The family EQ key is found by the block's EQ string name, and its vendor and model ID
		// are stored in the serializer.
		ModelKey key = lf.getFamilyEQKeyFromName(block.getEQString());
		blockSerializer.setFamilyEQVendor(key.getVendorName());
		blockSerializer.setFamilyEQModelID(key.getModelID());
		Enumeration biQuadsSerializer = blockSerializer
				.enumerateBiQuadSerializer();
		BiQuad[] biQuads = block.getBiQuads();
		// Stops at whichever runs out first: extra serialized biquads are ignored and extra block
		// biquads keep their current coefficients.
		for (int index = 0; biQuadsSerializer.hasMoreElements()
				&& index < biQuads.length; index++) {
			BiQuadSerializer biQuadSerializer = (BiQuadSerializer) biQuadsSerializer
					.nextElement();
			BiQuad biQuad = biQuads[index];
			// Coefficients are written into the BiQuad objects returned by the block, and the
			// array is then handed back to the block.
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
		block.setEnable(blockSerializer.getEnable());
		block.setAutoOperatingMode(blockSerializer.getAutoOperatingMode());
		block.setOffset(blockSerializer.getOffset());
		block.setGain(blockSerializer.getGain());
	}

	protected void translateAudioControlBlockSerializer(
			CompressorAudioBlockSerializer blockSerializer,
			CompressorController block) {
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
		block.setSelectorEnable(blockSerializer.getSelectorEnable());
		((SwitchableSelectorController) block).setZoneIndex(blockSerializer
				.getZoneControlled());
		SelectorAudioBlockSerializerControlTypeType controlTypeSerializer = blockSerializer
				.getControlType();
		block
				.setControlType(translateControlTypeSerializer(controlTypeSerializer));
		Enumeration buttonMapEnum = blockSerializer
				.enumerateButtonMapSerializer();
		// The array is sized from the serializer count, and the enumeration fills it in order, so
		// button map positions follow document order.
		int[] buttonMap = new int[blockSerializer.getButtonMapSerializerCount()];
		for (int index = 0; buttonMapEnum.hasMoreElements(); index++) {
			ButtonMapSerializer buttonMapSerializer = (ButtonMapSerializer) buttonMapEnum
					.nextElement();
			buttonMap[index] = buttonMapSerializer.getValue();
		}
		block.setButtonMap(buttonMap);
	}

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
		// Newlines go only between lines: "a", "b", "c" becomes "a\nb\nc", and no lines gives "".
		for (int index = 0; linesSerializer.hasMoreElements(); index++) {
			text.append((String) linesSerializer.nextElement());
			if (index < lineCount - 1)
				text.append("\n");
		}
		return text.toString();
	}

	protected void translateMultiLineText(String text, Object textSerializer) {
		// split drops trailing empty strings, so "a\n\n" adds just one line "a", while "" adds a
		// single empty line.
		String[] lines = text.split("\n");
		if (!((textSerializer instanceof AddressStreetSerializer)
				|| (textSerializer instanceof AddressDirectionsSerializer) || (textSerializer instanceof NotesSerializer)))
			throw new IllegalArgumentException(
					"Argument is not an element that contains <line> elements.");
		// Lines are added after any the serializer already holds.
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
	 * The ID is the object's position in the store as a decimal string, so the first remembered
	 * object is "0". Lookup uses equals, so equal objects share one ID.
	 */
	protected String getID(Object object) {
		if (!objectStore.contains(object))
			throw new IllegalArgumentException("Object not in store.");
		return Integer.toString(objectStore.indexOf(object));
	}

	/**
	 * Duplicates, as judged by equals, are not added again. IDs stay stable only while nothing is
	 * removed from the store.
	 */
	protected void rememberObject(Object object) {
		if (!objectStore.contains(object))
			objectStore.add(object);
	}

	protected String getNonNullString(String string) {
		if (string == null)
			System.out.println("null string");
		// Null becomes a single space, not an empty string, and is logged to standard output.
		return (string != null) ? string : " ";
	}

	protected int translateSourceTypeSerializer(
			ElectronicSourceSerializerTypeType sourceTypeSerializer) {
		// A null or unmatched type falls through to 0, the same value as NO. Types are compared by
		// reference.
		int sourceType = 0;
		if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.NO)
			sourceType = 0;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.HANDHELD_MIC)
			sourceType = 1;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.WIRELESS_MIC)
			sourceType = 2;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.LAVALIER_MIC)
			sourceType = 3;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.WIRELESS_LAVALIER_MIC)
			sourceType = 4;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.HEADSET_MIC)
			sourceType = 5;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.PAGE_MIC)
			sourceType = 6;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.PAGE_PHONE)
			sourceType = 7;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.PAGE_RECORDED)
			sourceType = 8;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.JUKEBOX)
			sourceType = 9;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.MUSIC_PROVIDER)
			sourceType = 10;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.CD)
			sourceType = 11;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.TUNER)
			sourceType = 12;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.CASSETTE)
			sourceType = 13;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.MP3)
			sourceType = 14;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.DVD)
			sourceType = 16;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.VCR)
			sourceType = 15;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.CATV)
			sourceType = 17;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.SATV)
			sourceType = 18;
		else if (sourceTypeSerializer == ElectronicSourceSerializerTypeType.PC)
			sourceType = 19;
		return sourceType;
	}

    public String toNonobsoleteLoudspeakerManufacturer(String mfr) {
	// Only the exact string "None" is renamed to "Generic". Any other value, including null, is
	// returned unchanged.
	if ("None".equals(mfr)) return "Generic";
	else return mfr;
    }

	public LoudspeakerSystem getLoudspeakerSystemFromDeprecatedIndex(int index) {

		// Only indexes 0 to 22 are accepted. Any other index is logged and then rejected with
		// IllegalArgumentException.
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

	public ModelKey getEQKeyFromDeprecatedIndex(int index) {
		if((index>=0) && (index<LoudspeakerConstants.priscillaFamilyEQDisplayStrings.length))
		{
			// Every deprecated family EQ index resolves under the fixed vendor "Generic Family
			// EQ". An index out of range throws IllegalArgumentException.
			String vendor = "Generic Family EQ";
			String modelID = LoudspeakerConstants.familyEQModelIDs[index]; 

			if(debug_eq_read_write)
				System.out.println("getEQIndexFromDeprecatedIndex: index = [" +index+"] , modelID = <"+modelID+">");

			ProductFactory pf = ProductFactory.theInstance();
			ModelKey key = pf.getModelKey(vendor,modelID);
			return key;
		}
		else
		{
			throw new IllegalArgumentException("FamilyEQ Deprecated Index ["
			    +index +"] is out of range");
		}

	}

	public MultiFieldVersion getDocVersion() {

		return docVersion;
	}

	public ApplicationVersionModel getDocApplicationOrigin() {

		return docAppOriginVersionModel;
	}


	/**
	 * Reads only the DocumentSerializer version attributes and the nested application origin, and
	 * rejects a document outside 1.0.0 to 2.0.0 when DocumentSerializer closes.
	 */
	private static class GracelandDocumentVersionChecker extends
			DefaultHandler {
		private static final int UNINITIALIZED_VERSION = -1;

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
			// -1 marks an attribute never seen, so a document that literally stores -1 is reported
			// as missing that attribute.
			docMajorVersion = docMinorVersion = appOriginMajorVersion = appOriginMinorVersion = appOriginSubpatchVersion = appOriginPatchVersion = UNINITIALIZED_VERSION;
			appOriginName = appOriginVersionName = null;
		}

		private int convertToInt(String attValue) throws SAXException {
			// A non-numeric attribute value is rethrown as a SAXException, which aborts the parse.
			try {
				int intValue = Integer.valueOf(attValue).intValue();
				return intValue;
			} catch (NumberFormatException nfe) {
				SAXException se = new SAXException(nfe);
				throw se;
			}
		}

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

		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			if ("DocumentSerializer".equals(localName)) {
				inDocumentSerializer = false;
				// The check runs at the end tag, so the ApplicationOriginSerializer nested inside
				// has already been read and its names can go into the version exceptions.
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

				// DEFAULT_VERSION is also the upper bound: 2.0.1 or 3.0.0 is rejected as too new,
				// and 2.0.0 itself is accepted.
				if (DEFAULT_VERSION.compareTo(docVersion) < 0) {
					// Handler methods may only throw SAXException, so the version exception
					// travels as its cause and callers must unwrap it.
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

				inApplicationOriginSerializer = false;

			}
		}
	}

	// just for debugging.
	private boolean set_zone_name = false;
	private boolean check_for_duplicates = false;
	private boolean debug = false; 

	private boolean debugConnectionState = false; 
	private boolean debug_amp = false; 
	private boolean debug_amp_state = false; 
	private boolean debug_family = false; 
	private boolean debug_gain = false; 
	private boolean debug_model_lot_duplicates = false; 
	private boolean debug_router = false; 
	private boolean debug_sats = false; 
	private boolean debug_scheduled_event = false; 
	private boolean debug_sense_mic = false; 
	private boolean debug_deprecated_index = false; 
	private boolean debug_stream = false; 
	private boolean debug_systems = false; 
	private boolean debug_links = false; 

	private boolean debug_aux = false; 

	protected boolean debug_eq_read_write = false;
	protected boolean debug_deprecated_methods = false;
}
