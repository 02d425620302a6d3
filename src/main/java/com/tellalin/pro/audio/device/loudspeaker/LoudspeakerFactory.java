package com.tellalin.pro.audio.device.loudspeaker;

import com.tellalin.pro.acoustics.BiQuadFilter;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.LoudspeakerConstants;
import com.tellalin.pro.audio.device.ProductFactory;
import com.tellalin.pro.audio.device.ProductInfo;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.audio.device.persistence.db.ProductKey;
import com.tellalin.pro.geometry.SpatialInfo;
import com.tellalin.pro.geometry.SpatialInfoImpl;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.util.VectorHashtable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 *  This class is responsible for creating and abstracting all information
 * 	about loudspeakers and families.  Any object seeking loudspeaker information
 *	should ask this class for that information.
 */

public class LoudspeakerFactory implements LoudspeakerConstants
{
 // data members
	private static volatile LoudspeakerFactory theInstance;	    // singleton instance for addressing
	private static Vector loudspeakerList 					    = new Vector();		// has Loudspeaker Objects
	private static Vector ampConnectableList            = new Vector();   // contains master and single, no children
	private static Hashtable loudspeakerKeyToObjectTable = new Hashtable();  // key: ModelKey, value: LoudspeakerTemplate
	private static Vector loudspeakerSystemFileList				= new Vector();  // temporary storage of systems read from the database
	private Vector loudspeakerSystemList = new Vector();  // systems whose components were all found
	private Hashtable loudspeakerSystemNameToSystemTable = new Hashtable ();     // Key is system Name, entry is LoudspeakerSystem

	private Vector familyEQKeyList = new Vector();	 // has ModelKey of FamilyEQ's
	private Hashtable familyEQKeyToFilterTable = new Hashtable();
	private Hashtable familyEQKeyToFilterNameTable = new Hashtable();
	private Hashtable filterNameToFamilyEQKeyTable = new Hashtable();
	private Hashtable loudspeakerToFamilyEQKeyTable = new Hashtable();
	private VectorHashtable familyEQKeyToLoudspeakerTable = new VectorHashtable();
	private LoudspeakerDirectivity defaultMap;
  private static LoudspeakerTechSheet genericTechSheet;

	protected boolean debug_directivity_map = false;
	protected boolean debug_eq_set = false;
  protected static boolean debug_color = false;
	protected boolean debug_table = false;
	protected boolean debug_filters = false;
	protected boolean debug_eqtag = false;
	protected boolean debug_eq_read_write = false;
	protected boolean dump_eq_map_fill = false;
	protected boolean debug_get_system = false;
  protected static boolean debug_convert_to_keys = false;
  protected static boolean debug_convert_gui = false;

	/*
	 *	Private Constructor for singleton design technique
	 */
	private LoudspeakerFactory()
	{
		// Construction does the whole database load, so the first call to theInstance() pays for
		// it. The static tables stay empty until then, so static createLoudspeaker calls before
		// that throw from matchTemplate.
		resetDataBase();

	} // end constructor

	/**
	 *	Appends the properties of every loaded loudspeaker to a library file.
	 */
	public void dumpStateToFile()
	{
		String dirName = "C:/home/user01";
		String fileName = "LoudspeakerLibrary";
		try
		{
			// Direcory
			File dir = new File(dirName);
			if(dir.exists() == false)
			{
				// mkdir creates only the last directory, so its parent must already exist.
				dir.mkdir();
			}
			else if(dir.isDirectory() == false)
			{
				System.err.println(dirName + " is not a directory");
				return;
			}
			File output = new File(dirName, fileName);

			output.createNewFile();
			// Opens in append mode, so every call adds another library dump after the previous
			// ones.
			BufferedWriter out = new BufferedWriter(new FileWriter(output.getPath(), true));

			out.write(" -----------------------------------------------\n");
			out.write(" ---------- Loudspeaker Library ----------------\n");
			out.write(" -----------------------------------------------\n");

			Iterator speakers = loudspeakerList.iterator();
			while(speakers.hasNext())
			{
				Loudspeaker loudspeaker = (Loudspeaker)speakers.next();
				loudspeaker.dumpPropertiesToFile(out);
				// Flushing per loudspeaker keeps the entries written so far if a later one fails.
				out.flush();
			} // wend

			out.write("\n -----------------------------------------------\n");
			out.close();
		}
		catch (IOException e)
		{
			System.err.println("IO exception thrown: " + e);
		}
	} // end dumpStateToFile()

	/*
	 *	Clears all tables and reloads loudspeakers, family EQs and systems from the database.
	 */
	public void resetDataBase()
	{
		// clear out any existing data
		familyEQKeyList.clear();
		familyEQKeyToFilterTable.clear();
		familyEQKeyToFilterNameTable.clear();
		filterNameToFamilyEQKeyTable.clear();
		loudspeakerList.clear();
		loudspeakerKeyToObjectTable.clear();
		ampConnectableList.clear();
		loudspeakerSystemFileList.clear();
		loudspeakerSystemList.clear();
		loudspeakerSystemNameToSystemTable.clear();
		loudspeakerToFamilyEQKeyTable.clear();
		familyEQKeyToLoudspeakerTable.clear();

		System.out.println("Loading device libraries from audio/device/persistence");

		// ask the ProductFactory to provide the EQ and product read from the database
		ProductFactory pf = ProductFactory.theInstance();
		// Fills the two tables passed in and returns the key list. The list order fixes every EQ
		// index and tag handed out later.
		familyEQKeyList = pf.readFamilyeqsFromDatabase(familyEQKeyToFilterNameTable, familyEQKeyToFilterTable);

	  // Needs familyEQKeyToFilterNameTable, which the read above has just filled.
	  fillFamilyEQTables();

		// Replaces the static list object instead of refilling the one cleared above, so an
		// iterator taken before the reset still walks the old, now empty, list.
		loudspeakerList = pf.readLoudspeakersFromDatabase();
    LoudspeakerTemplate lt = new BasicLoudspeakerTemplate();

    // Inject a special template to mock a Generic Loudspeaker
    ProductKey pKey = pf.getProductKey("Generic", "2");
    ProductInfo genericLsInfo = pf.getProduct(pKey);
    lt.setProductInfo(genericLsInfo);

    // The Generic template goes in at index 0 before the table, default-map and amp-list steps, so
    // it gets a key entry, defaults and amp-list membership like any loaded model. Name lookups
    // that walk the list check it first.
    loudspeakerList.insertElementAt(lt, 0);       // Put in the head of the list
		fillLoudspeakerTables();
		buildDefaultDirectivityMaps();
		constructAmpConnectableList();
		loudspeakerSystemFileList = pf.readLoudspeakerSystemsFromDatabase();
		// Must follow fillLoudspeakerTables, because system components are resolved through
		// loudspeakerKeyToObjectTable.
		createLoudspeakerSystemTables();

    Hashtable lsToEQTable = new Hashtable();
    VectorHashtable eqToLsTable = new VectorHashtable();
		pf.readEQMapFromDatabase(lsToEQTable, eqToLsTable);
		// Must follow fillLoudspeakerTables. Every loudspeaker key in the EQ map goes through
		// matchTemplate, so a key that names no loaded loudspeaker aborts the reset with
		// IllegalArgumentException.
		fillEQMapTables(lsToEQTable, eqToLsTable);

		if(debug_table) dumpTables();

		System.out.println("Done.\n");
	} // end resetDataBase()

  /**
	 *	Fill the filterNameToFamilyEQKeyTable
	 */
	private void fillFamilyEQTables()
	{
	  for(Enumeration keys = familyEQKeyToFilterNameTable.keys(); keys.hasMoreElements(); )
		{
			ModelKey key = (ModelKey)keys.nextElement();
			String filterName = (String)familyEQKeyToFilterNameTable.get(key);

			// The first key seen for a filter name wins, and later EQs with the same short name
			// can't be reached by name. Hashtable enumeration order is unspecified, so with
			// duplicates the winner is not tied to database order.
			if(!filterNameToFamilyEQKeyTable.containsKey(filterName))
			{
			  filterNameToFamilyEQKeyTable.put(filterName, key);
			}
		} // next key
	} // end fillFamilyEQTables

	/**
	 *	Fill the loudspeakerKeyToObjectTable
  *
	 */
	private void fillLoudspeakerTables()
	{
		for(Iterator items = loudspeakerList.iterator(); items.hasNext(); )
		{
			LoudspeakerTemplate item = (LoudspeakerTemplate)items.next();
			ModelKey key = item.getModelKey();
			// A repeated ModelKey overwrites the earlier template here, while the list keeps both.
			loudspeakerKeyToObjectTable.put(key, item);
		}
	} // end fillLoudspeakerTables()

	/**
	 *  Complete all the lookup tables tying Loudspeaker product names
	 *  to EQ names (and vice versa).
   *
   *  @param lsToEQTable "Hashtable" argument
   *  @param eqToLsTable "VectorHashtable" argument
	 */
	private void fillEQMapTables(Hashtable lsToEQTable, VectorHashtable eqToLsTable)
	{
		if(dump_eq_map_fill) dumpEQMapTables(lsToEQTable, eqToLsTable);

		Enumeration keys;

		for(keys = lsToEQTable.keys(); keys.hasMoreElements(); )
		{
			ModelKey lsKey = (ModelKey)keys.nextElement();
			ModelKey eqKey = (ModelKey)lsToEQTable.get(lsKey);
			LoudspeakerTemplate loudspeaker = matchTemplate(lsKey);

			// This table is keyed by the template object, not the ModelKey. Lookups must go
			// through matchTemplate to get the same instance.
			loudspeakerToFamilyEQKeyTable.put(loudspeaker, eqKey);
		} // next lsKey

		for(keys = eqToLsTable.keys(); keys.hasMoreElements(); )
		{
			ModelKey eqKey = (ModelKey)keys.nextElement();
			Vector itemList = new Vector();
			// Every EQ key in the map gets a vector, even if its database list is empty. That is
			// why getFamilyEQCompatibleSpeakerKeys can tell an unknown EQ (empty array) from one
			// with no loudspeakers (null).
			familyEQKeyToLoudspeakerTable.put(eqKey, itemList);

			Vector list = eqToLsTable.get(eqKey);
			Iterator items = list.iterator();

			while(items.hasNext())
			{
				ModelKey lsKey = (ModelKey)items.next();
				// Adds without checking for an existing entry. A loudspeaker listed twice for one
				// EQ appears twice. fillTableEntryVerify skips such repeats.
				fillTableEntry(lsKey, eqKey);
			} // wend
		} // next eqKey
	} // end fillEQMapTables(Hashtable, VectorHashtable)

	/**
	 *	Prints the loudspeaker/EQ maps as read from the database.
   *
   *  @param loudspeakerToFamilyEQKeyTable "Hashtable" argument
   *  @param familyEQKeyToLoudspeakerTable "VectorHashtable" argument
   *
   */
	private void dumpEQMapTables(Hashtable loudspeakerToFamilyEQKeyTable, VectorHashtable familyEQKeyToLoudspeakerTable)
	{
		// The parameters hide the fields of the same names. This prints the raw ModelKey tables
		// from the database, not the filled fields.
		System.out.println("\nloudspeakerToFamilyEQKeyTable\n");

		Enumeration keys = loudspeakerToFamilyEQKeyTable.keys();
		while(keys.hasMoreElements())
		{
			ModelKey key = (ModelKey)keys.nextElement();
			ModelKey obj = (ModelKey)loudspeakerToFamilyEQKeyTable.get(key);
			System.out.println(" [" + key.toString() + "]  <" + obj.toString() + ">");
		}

		System.out.println("\nfamilyEQKeyToLoudspeakerTable\n");

		keys = familyEQKeyToLoudspeakerTable.keys();
		while(keys.hasMoreElements())
		{
			ModelKey key = (ModelKey)keys.nextElement();
			System.out.println(" [" + key.toString() + "]");

			Vector objs = familyEQKeyToLoudspeakerTable.get(key);
			Iterator items = objs.iterator();

			while(items.hasNext())
			{
				ModelKey obj = (ModelKey)items.next();
				System.out.println("    <" + obj.toString() + "> ");
			} // wend
		}  // next key
	} // end dumpEQMapTables(Hashtable, VectorHashtable)

	/**
	 * Returns a family EQ ModelKey, given the model name.
   *
   *  @param name "String" argument
   *
   *  @return "ModelKey" return value
   *
	 */
	public ModelKey getFamilyEQKeyFromName(String name)
  {
    if (debug_convert_to_keys) System.out.println("Warning: getFamilyEQKeyFromName(name)");

		ModelKey key;

		for(Iterator items = familyEQKeyList.iterator(); items.hasNext(); )
		{
			key = (ModelKey)items.next();

			// Matches on model ID alone, ignoring vendor. The first key in list order wins and a
			// miss returns null.
			if(name.equals(key.getModelID()))
			{
				return key;
			}
		}

	  System.out.println("LS.getFamilyEQKeyFromName(" + name + ") kas no key");
		return null;
	} // end getFamilyEQKeyFromName(String)

	/**
	 *	Returns a loudspeaker ModelKey, given the model name,
	 *	or null if no loudspeaker matches.
   *
   *  @param name "String" argument
   *
   *  @return "ModelKey" return value
   *
	 */
	public ModelKey getLoudspeakerKeyFromName(String name)
	{
    if (debug_convert_to_keys) System.out.println("Warning: getLoudspeakerKeyFromName(name)");
		Iterator items = loudspeakerList.iterator();

		ModelKey key;
		while(items.hasNext())
		{
      Loudspeaker ls = (Loudspeaker)items.next();
			key = ls.getModelKey();
			// The Generic template at index 0 is tested first. Vendor is ignored.
			if(name.equals(key.getModelID()))
			{
				return key;
			}
		}

    System.out.println("LS.getLoudspeakerKeyFromName(" + name + ") kas no key");
		return null;
	} // end getLoudspeakerKeyFromName()


	/**
	 *	Returns the family EQ model ID given a family EQ
	 *	display name.
   *
   *
   *  @param "displayName" "String" argument
   *
   *  @return "String" return value
   *
	 */
	public String getFamilyEQModelIDFromDisplayName(String displayName)
{
	String modelID = displayName;

	// The display-string and model-ID arrays are parallel: the same index names the same EQ. Input
	// with no match comes back unchanged.
	for(int i = 0; i < LoudspeakerConstants.priscillaFamilyEQDisplayStrings.length; ++i)
	{
		if(modelID.equals(LoudspeakerConstants.priscillaFamilyEQDisplayStrings[i]))
		{
			modelID = LoudspeakerConstants.familyEQModelIDs[i];
			break;
		}
	}
	return modelID;
} // end getFamilyEQModelIDFromDisplayName(String)


	/**
	 *	Returns the loudspeaker model ID given a loudspeaker
	 *	display name.
   *
   *
   *  @param "displayName" "String" argument
   *
   *  @return "String" return value
   *
	 */
	public String getLoudspeakerModelIDFromDisplayName(String displayName)
	{
		String modelID = displayName;

		// Same parallel-array rule for loudspeakers. Unmatched input is returned as given.
		for(int i = 0; i < LoudspeakerConstants.priscillaLoudspeakerDisplayStrings.length; ++i)
		{
			if(modelID.equals(LoudspeakerConstants.priscillaLoudspeakerDisplayStrings[i]))
			{
				modelID = LoudspeakerConstants.loudspeakerModelIDs[i];
				break;
			}
		}
		return modelID;
	} // end getLoudspeakerModelIDFromDisplayName(String)

	/**
	 *	Returns the display name given a family EQ model ID.
   *
   *  @param "modelID" "String" argument
   *
   *  @return "String" return value
   *
	 */
	public String getDisplayNameFromFamilyEQModelID(String modelID)
	{
		String displayName = modelID;

		// Indexes the display-string array with positions from the model-ID array, so that array
		// must be at least as long.
		for(int i = 0; i < LoudspeakerConstants.familyEQModelIDs.length; ++i)
		{
			if(modelID.equals(LoudspeakerConstants.familyEQModelIDs[i]))
			{
				displayName = LoudspeakerConstants.priscillaFamilyEQDisplayStrings[i];
				break;
			}
		}
		return displayName;
	} // end getDisplayNameFromFamilyEQModelID(String)

	/**
	 *	Returns the display name given a loudspeaker model ID.
   *
   *  @param "modelID" "String" argument
   *
   * @return "String" return value
   *
	 */
	public String getDisplayNameFromLoudspeakerModelID(String modelID)
	{
		String displayName = modelID;

		for(int i = 0; i < LoudspeakerConstants.loudspeakerModelIDs.length; ++i)
		{
			if(modelID.equals(LoudspeakerConstants.loudspeakerModelIDs[i]))
			{
				displayName = LoudspeakerConstants.priscillaLoudspeakerDisplayStrings[i];
				break;
			}
		}
		return displayName;
	} // end getDisplayNameFromLoudspeakerModelID(String)

	/**
	 *	Given a vendor and model ID, this finds the corresponding model key
	 * for a loudspeaker.
   *
   *  @param vendor "String" argument
   *  @param modelID  "String" argument
   *
   *  @return "ModelKey" return value
   *
	 */
	public ModelKey getLoudspeakerModelKey(String vendor, String modelID)
	{
		// Hashtable key order is unspecified, so if two keys match, either may be returned.
		for(Enumeration keys = loudspeakerKeyToObjectTable.keys(); keys.hasMoreElements(); )
		{
			ModelKey key = (ModelKey)keys.nextElement();

			if(vendor.equals(key.getVendorName()))
			{
				if(modelID.equals(key.getModelID()))
				{
					return key;
				}
			}  // end if
		}  // end for

		return null;
	} // end getLoudspeakerModelKey()

	/**
	 *	Given a vendor and model ID, this finds the corresponding model key for
	 * a FamilyEQ.
   *
   *  @param vendor "String" argument
   *  @param modelID  "String" argument
   *
   *  @return "ModelKey" return value
   *
	 */
	public ModelKey getFamilyEQModelKey(String vendor, String modelID)
	{
    // Searches in list order, so the first matching key wins.
    for(Iterator keys = familyEQKeyList.iterator(); keys.hasNext(); )
		{
			ModelKey key = (ModelKey)keys.next();

			if(vendor.equals(key.getVendorName()))
			{
				if(modelID.equals(key.getModelID()))
				{
					return key;
				}
			}  // end if
		}  // end for

		return null;
	} // end getFamilyEQModelKey()

	/**
	 *  Given 0-based index, return EQ Key
   *
   *  @param index "int" argument
   *
   *  @return "ModelKey" return value
   *
	 */
	public ModelKey getFamilyEQKeyFromIndex(int index)
	{
		// Throws IllegalArgumentException before elementAt could throw
		// ArrayIndexOutOfBoundsException.
		verifyFamilyEQIndex(index);

		return (ModelKey)familyEQKeyList.elementAt(index);
	} // end getFamilyEQKeyFromIndex(int)

	/**
	 *	Returns the display name string of the FamilyEQ, in
	 *	a format that can be displayed in the Combobox.
   *
   *  @return "String[]" return value
   *
	 */
	public String[] getPriscillaFamilyEQDisplayNames()
	{
		int num = familyEQKeyList.size();
		String[] data = new String[num];

		// Assumes the EQ list holds at least as many keys as there are fixed display strings.
		// Otherwise the array is too short for this copy.
		for(int i = 0; i < LoudspeakerConstants.priscillaFamilyEQDisplayStrings.length; ++i)
		{
 			data[i] = LoudspeakerConstants.priscillaFamilyEQDisplayStrings[i];
		}

		int remaining = num - LoudspeakerConstants.priscillaFamilyEQDisplayStrings.length;

		if(remaining == 0)
		{
			return data;
		} // endif
		else
		{
 			int index = LoudspeakerConstants.priscillaFamilyEQDisplayStrings.length;

			// The slots after the fixed strings take, in list order, the model IDs not among the
			// known family EQ IDs. With 5 keys and 3 fixed strings, the first two unknown IDs go
			// to slots 3 and 4. Slots with no unknown ID left stay null.
			for(int i = 0; i < num; ++i)
			{
				ModelKey key = getModelKeyFromEQIndex(i);
				String modelID = key.getModelID();

				if(!isKnownFamilyEQModelID(modelID))
				{
					data[index++] = modelID;

					if(index >= num)
					{
						break;
					}
				}
			}  // for
		}  // endelse

		return data;
	} // end getPriscillaFamilyEQDisplayNames()

	/**
	 *	Returns true if the model ID is one of the known family EQ model IDs.
   *
   *  @param modelID "String" argument
   *
   *  @return "boolean" return value
   *
	 */
	private boolean isKnownFamilyEQModelID(String modelID)
	{
		for(int j = 0; j < LoudspeakerConstants.familyEQModelIDs.length; ++j)
		{
			if(modelID.equals(LoudspeakerConstants.familyEQModelIDs[j]))
			{
				return true;
			} // endif
		}  // for

		return false;
	} // end isKnownFamilyEQModelID(String)

	/**
	 *	Returns the display strings of the FamilyEQs, in an array
	 *	sized to the family EQ list.
   *
   *  @return "String[]" return value
   *
	 */
	public String[] getPriscillaFamilyEQNames()
	{
		int num = familyEQKeyList.size();
		String[] data = new String[num];

		// Only the fixed strings are copied, so slots beyond them stay null when the list is
		// longer.
		for(int i = 0; i < LoudspeakerConstants.priscillaFamilyEQDisplayStrings.length; ++i)
		{
 			data[i] = LoudspeakerConstants.priscillaFamilyEQDisplayStrings[i];
		}

		return data;
	} // end getPriscillaFamilyEQNames()


	/**
	 * 	Returns the keys of the loudspeakers compatible with the EQ; an empty
	 *  array if the EQ is unknown, or null if it has no loudspeakers.
   *
   *  @param eqKey "ModelKey" argument
   *
   *  @return  "ModelKey[]" return values
   *
	 */
	public ModelKey[] getFamilyEQCompatibleSpeakerKeys(ModelKey eqKey)
  {
    if (debug_convert_gui) System.out.println("Warning: getFamilyEQCompatibleSpeakerNames()");

		if(!familyEQKeyToLoudspeakerTable.containsKey(eqKey))
		{
      ModelKey[] keyArray = new ModelKey[0];
			return keyArray;
		}

		Vector speakers = familyEQKeyToLoudspeakerTable.get(eqKey);
    // Known EQ with no loudspeakers returns null, not an empty array. Callers must handle both.
    if(speakers.size() <= 0) return null;

		ModelKey[] data = new ModelKey[speakers.size()];

		Iterator items = speakers.iterator();
		int index = 0;
		while(items.hasNext())
		{
			// The stored elements are the shared templates added by fillTableEntry, read through
			// the Loudspeaker interface.
			data[index] = ((Loudspeaker)items.next()).getModelKey();
			++index;
		}
		return data;
	} // end getFamilyEQCompatibleSpeakerKeys()


  /**
	 *	For testing
	 */
	private void verifyDatabaseConsistency()
	{
	  ModelKey modelKeys[] = getModelKeys();
		for(int i = 0; i < modelKeys.length; ++i)
		{
      if(!loudspeakerToFamilyEQKeyTable.containsKey(modelKeys[i]))
			{
				System.out.println(modelKeys[i].toString() + " has no familyeq mapped");
				throw new IllegalArgumentException(modelKeys[i].toString() + " has no familyeq mapped");
			}
		}
	} // end verifyDatabaseConsistency

	/**
	 * Factory method for generating directivity maps.
   *
   *  @param name "String" argument
   *  @param bands "int" argument
   *  @param magData  "boolean" argument
   *  @param phaseData "boolean" argument
   *  @param symmetry "int" argument
   *  @param sliceRes "int" argument
   *  @param rotationalRes "int" argument
   *
   *  @return "LoudspeakerDirectivity"
   *
	 */
	public LoudspeakerDirectivity newLoudspeakerDirectivity(String name, int bands,
	          boolean magData, boolean phaseData, int symmetry, int sliceRes, int rotationalRes)
	{
		LoudspeakerDirectivity map = new DefaultLoudspeakerDirectivity(name, bands, magData, phaseData,
		         symmetry, sliceRes, rotationalRes);
	  return map;
	} // end newLoudspeakerDirectivity(String, int, boolean, boolean, int, int, int)

	/**
	 *	Returns the short name of the filter
   *
   *  @param eqKey "ModelKey" argument
   *
   *  @return "String" return value
   *
	 */
	public String getShortFilterName(ModelKey eqKey)
	{
		// Throws for an unknown key instead of returning null.
		if(familyEQKeyToFilterNameTable.containsKey(eqKey))
		{
			return (String)familyEQKeyToFilterNameTable.get(eqKey);
		}
		throw new
			IllegalArgumentException("Filter Name not in Current Loudspeaker List");
	} // end getShortFilterName(ModelKey)

	/**
	 *	Returns the EQ Model key which corresponds to the short filter name.
   *
   *  @param name "String" argument
   *
   *  @return "ModelKey" return value
   *
	 */
	public ModelKey getEQKeyFromShortName(String name)
	{
		// Rejected explicitly because Hashtable.containsKey(null) would throw
		// NullPointerException.
		if(name == null)
		{
			throw new IllegalArgumentException("Filter Name is null");
		}

		if(filterNameToFamilyEQKeyTable.containsKey(name))
		{
			ModelKey eqKey = (ModelKey)filterNameToFamilyEQKeyTable.get(name);
			return eqKey;
		}

		throw new IllegalArgumentException("No filter with abbreviation " + name + " in Current Filter List");
	} // end getEQKeyFromShortName()

	/**
	 *  Throws if the 0-based index is outside the family EQ list.
   *
   *  @param index "int" argument
   *
	 */
	public void verifyFamilyEQIndex(int index)
	{
		if(index < 0 || index >= familyEQKeyList.size())
		{
			throw new
				IllegalArgumentException("Filter Index [" + index + "] is out of range");
		}
	} // end verifyFamilyEQIndex(int)

	/**
	 * 	Returns the system given input parameters.
   *
   *  @param midKey "ModelKey" argument
   *  @param fillKey "ModelKey" argument
   *  @param bassKey  "ModelKey" argument
   *
   *  @return "LoudspeakerSystem" return value
   *
	 */
	public LoudspeakerSystem getLoudspeakerSystem(ModelKey midKey,
	         ModelKey fillKey, ModelKey bassKey)
	{
		if(debug_get_system)
		{
			System.out.println("LF.getLoudspeakerSystem (" +
			         (midKey != null ? midKey.getModelID() : "null") + ", " +
							 (fillKey != null ? fillKey.getModelID() : "null") + ", " +
			 			   (bassKey != null ? bassKey.getModelID() : "null") + ")");
		}

		for(Iterator items = loudspeakerSystemList.iterator(); items.hasNext(); )
		{
			LoudspeakerSystem item = (LoudspeakerSystem)items.next();
			// Keys are compared by identity, not equals(). Only the same ModelKey instances the
			// systems hold will match, and a null argument matches only a missing component. The
			// first match in list order wins.
			if(item.getMidModelKey() == midKey)
			{
				if(item.getFillModelKey() == fillKey)
				{
					if(item.getBassModelKey() == bassKey)
					{
						if(debug_get_system)
						{
							ModelKey matchMidKey = item.getMidModelKey();
			                ModelKey matchFillKey = item.getFillModelKey();
							ModelKey matchBassKey = item.getBassModelKey();

							System.out.println("Match Found (" +
									(matchMidKey != null ? matchMidKey.getModelID() : "null") + ", " +
									(matchFillKey != null ? matchFillKey.getModelID() : "null") + ", " +
									(matchBassKey != null ? matchBassKey.getModelID() : "null") + ")");
						}

						return item;
					}
				} // endif
			} // endif
		}  // endfor

		if(debug_get_system)
		{
			System.out.println("No Match");
		}
		return null;
	} // end getLoudspeakerSystem(ModelKey, ModelKey, ModelKey)

	/**
	 * @param String name -- unique key
   *
   *  @return "LoudspeakerSystem" return value
   *
	 */
	public LoudspeakerSystem getLoudspeakerSystemFromName(String name)
	{
		// A null name makes Hashtable throw NullPointerException.
		if(!loudspeakerSystemNameToSystemTable.containsKey(name)) return null;

		return (LoudspeakerSystem) loudspeakerSystemNameToSystemTable.get(name);
	} // end getLoudspeakerSystemFromName(String)

	/**
	 * Returns iterator to loudspeaker list
	 */
  static public Iterator getLoudspeakerIterator()
  {
	   return loudspeakerList.iterator();
	} // end getLoudspeakerIterator()

  public Loudspeaker getFirstFamilyEQCompatibleSpeaker(ModelKey eqKey)
  {
	if(!familyEQKeyToLoudspeakerTable.containsKey(eqKey)) return null;

		Vector speakers = familyEQKeyToLoudspeakerTable.get(eqKey);
    if(speakers.size() <= 0) return null;
		// Returns the shared template itself, not a new loudspeaker.
		Loudspeaker ls = (Loudspeaker)speakers.firstElement();
    return ls;
	} // end getFirstFamilyEQCompatibleSpeaker(ModelKey)

	/**
	 * 	This is a key lookup function.
	 *	This allows program to tell if a loudspeaker, identified by key,
	 * 	matches a particular EQ, as identified by eqKey.
   *
   *  @param lsKey "ModelKey" argument
   *  @param eqKey "ModelKey" argument
   *
   *  @return "boolean" return value
   *
	 */
	public boolean isFamilyEQCompatibleSpeaker(ModelKey lsKey, ModelKey eqKey)
	{
    // An unknown EQ returns false before the template lookup. Past this point an unknown
    // loudspeaker key throws.
    if (!familyEQKeyToLoudspeakerTable.containsKey(eqKey)) return false;

    Loudspeaker ls = matchTemplate(lsKey);

		return familyEQKeyToLoudspeakerTable.containsObjectAtKey(ls, eqKey);
	} // end isFamilyEQCompatibleSpeaker(ModelKey, ModelKey)

	/**
	 *	This is a key lookup function.
	 * 	This allows program to tell if a loudspeaker
	 *	matches a particular EQ, as identified by eqKey.
   *
   *  @param speaker "Loudspeaker" argument
   *  @param eqKey "ModelKey" argument
   *
   *  @return  "boolean" return value
   *
	 */
	public boolean isFamilyEQCompatibleSpeaker(Loudspeaker speaker, ModelKey eqKey)
	{
    if (!familyEQKeyToLoudspeakerTable.containsKey(eqKey)) return false;

    Loudspeaker ls = matchTemplate(speaker.getModelKey());

		return familyEQKeyToLoudspeakerTable.containsObjectAtKey(ls, eqKey);
	} // end isFamilyEQCompatibleSpeaker(Loudspeaker, ModelKey)

	/**
	 *	@return "ModelKey[]" return value
	 * 
	 */
  public ModelKey[] getModelKeys()
  {
		// Sized to the list, so the Generic template's key is always at index 0.
		int numberOfLoudspeakers = loudspeakerList.size();
		ModelKey[] keyArray = new ModelKey[numberOfLoudspeakers];

		// prime the iterator
		Iterator loudspeakers = getLoudspeakerIterator();
		int i = 0;

		while(loudspeakers.hasNext())
		{
			Loudspeaker loudspeaker = (Loudspeaker)loudspeakers.next();
			keyArray[i] = loudspeaker.getModelKey();
			++i;
		} // wend

		return keyArray;
	} // end getModelKeys()

	/**
	 *	Returns unassociated generic loudspeaker with particular key,
	 * 	or null if not present.
   *
   *  @param key "ModelKey" argument
   *
   *  @return "Loudspeaker" return value
   *
	 */
	static private Loudspeaker getModelFromKey(ModelKey key)
	{
		if(!loudspeakerKeyToObjectTable.containsKey(key))
		{
			return null;
		} // endif
		else
		{
			return (Loudspeaker)loudspeakerKeyToObjectTable.get(key);
		} // endelse
	} // end getModelFromKey(ModelKey)

	/**
	 * 	Determine if the loudspeaker is generic
   *
   *  @param ls "Loudspeaker" argument
   *
   *  @return "boolean" return value
   *
	 */
	static public boolean getIsGenericLoudspeaker(Loudspeaker ls)
	{
	  String name = ls.toString();
		// An exact, case-sensitive match on the toString() text. Any other spelling counts as not
		// generic.
		return name.equals("Generic Loudspeaker");
	} // end getIsGenericLoudspeaker(Loudspeakder)

	/**
	 * Returns iterator to LoudspeakerSystem list
	 */
	public Iterator getLoudspeakerSystemIterator()
	{
	   return loudspeakerSystemList.iterator();
	} // end getLoudspeakerSystemIterator()

	/**
	 * @param key -- Product Key of ProductTemplate (ie: generic) to match
	 * @return -- a new loudspeaker
	 */
	static public Loudspeaker createLoudspeaker(ModelKey key)
	{
    LoudspeakerTemplate template = matchTemplate(key);
		// Index 0 at the origin. Throws if the key names no loaded template.
		return createLoudspeaker(0, template, 0.0, 0.0, 0.0);
	} // end createLoudspeaker(ModelKey)

	/**
	 *	Creates a Loudspeaker based on the supplied product info.
   *
   *  @param product product info
   *
   *  @return a new loudspeaker
   *
	 */
	static public Loudspeaker createLoudspeaker(ProductInfo product)
	{
		return createLoudspeaker(0, product, 0.0, 0.0, 0.0);
	} // end createLoudspeaker(ProductInfo)


  /**
	 *	Creates a fresh Loudspeaker from the template of the supplied loudspeaker.
   *
   *  @param loudspeaker loudspeaker whose model is used
   *
   *  @return a fresh loudspeaker
   *
	 */
	static public Loudspeaker createLoudspeaker(Loudspeaker loudspeaker)
	{
    LoudspeakerTemplate template = matchTemplate(loudspeaker.getModelKey());
		return createLoudspeaker(0, template, 0.0, 0.0, 0.0);
	} // end createLoudspeaker(Loudspeaker)

	/**
	 *	Creates a Loudspeaker from the template of the supplied loudspeaker,
	 *	or returns null if the loudspeaker is null.
   *
   *
   *  @param index "int" argument
   *  @param loudspeaker "Loudspeaker" argument
   *  @param x "double" argument
   *  @param y "double" argument
   *  @param z "double" argument
   *
   *  @return "Loudspeaker" return value
   *
	 */
	static public Loudspeaker createLoudspeaker(int index, Loudspeaker loudspeaker,
	         double x, double y, double z)
	{
		// Null in gives null out, while the ProductInfo variant throws on null.
		if(loudspeaker == null) return null;
    LoudspeakerTemplate template = matchTemplate(loudspeaker.getModelKey());
		return createLoudspeaker(index, template, x, y, z);
	} // end createLoudspeaker(int, Loudspeaker, double, double, double)

	/**
	 *	Creates a Loudspeaker based on the supplied product info
	 *	rather than the template's product info.
   *
   *
   * @param index "int" argument
   * @param product "ProductInfo" argument
   * @param x  "double" argument
   * @param y "double" argument
   * @param z "double" argument
   *
   * @return "Loudspeaker" return value
   *
	 */
	static public Loudspeaker createLoudspeaker(int index, ProductInfo product,
	        double x, double y, double z)
	{
		if(product == null) throw new IllegalArgumentException("Creating a loudspeaker with a null product info");

    // The template is still needed for tech sheet and directivity, while the caller's product info
    // replaces the template's own. The key must name a loaded loudspeaker, or matchTemplate
    // throws.
    ModelKey key = product.getModelKey();
    LoudspeakerTemplate template = matchTemplate(key);
    Loudspeaker newLoudspeaker = buildLoudspeaker(template, product);

		newLoudspeaker.setTranslation(x, y, z);
		newLoudspeaker.setIndex(index);

		return newLoudspeaker;
	} // end createLoudspeaker(int, ProductInfo, double, double, double)

	/**
	 *  Builds and intializes a Loudspeaker from
	 *	a LoudspeakerTemplate
   *
   *  @param index "int" argument
   *  @param template "LoudspeakerTemplate" argument
   *  @param x "double" argument
   *  @param y "double" argument
   *  @param z "double" argument
   *
   *  @return "Loudspeaker" return value
   *
	 */
	static public Loudspeaker createLoudspeaker(int index, LoudspeakerTemplate template,
	          double x, double y, double z)
	{
		// The template's own product info is used. A template without one is refused.
		ProductInfo product = template.getProductInfo();

		if(product == null)
		{
			throw new IllegalArgumentException("Creating a loudspeaker with a null product info");
		}

		Loudspeaker newLoudspeaker = buildLoudspeaker(template, product);

		newLoudspeaker.setTranslation(x, y, z);
		newLoudspeaker.setIndex(index);

		return newLoudspeaker;
	} // end createLoudspeaker(int, LoudspeakerTemplate, double, double, double)

	/**
	 *	Called by the createLoudspeaker() variants.
   *
   *  @param template "LoudspeakerTemplate" argument
   *  @param product "ProductInfo" argument
   *
   *  @return "Loudspeaker" return value
   *
	 */
	static private Loudspeaker buildLoudspeaker(LoudspeakerTemplate template, ProductInfo product)
	{
		Loudspeaker newLoudspeaker = null;

		// The choice rests on the template's toString() text matching exactly, not on its key.
		if(getIsGenericLoudspeaker(template))  // Generic Loudspeaker type
    {
	    newLoudspeaker = new GenericLoudspeaker(product, template.getTechSheet(),
	                       template.getDirectivityMap());
    }
    else
    {
			newLoudspeaker = new BasicLoudspeaker(product, template.getTechSheet(),
			                   template.getDirectivityMap());
  	}

		// Each new loudspeaker gets its own SpatialInfoImpl. Tech sheet and directivity come from
		// the template's getters.
		SpatialInfo geometry = new SpatialInfoImpl();
		newLoudspeaker.setSpatialInfo(geometry);

		return newLoudspeaker;
	} // end buildLoudspeaker(LoudspeakerTemplate, ProductInfo)

	/**
	 *	Matches a ModelKey to the table of known templates;
	 *  throws if the key is unknown.
   *
   *  @param key "ModelKey" argument
   *
   *  @return "LoudspeakerTemplate" return value
   *
	 */
	static private LoudspeakerTemplate matchTemplate(ModelKey key)
	{
	// Throws IllegalArgumentException for an unknown key, unlike getLoudspeakerFromList and
	// getModelFromKey, which return null. A null key makes Hashtable throw NullPointerException.
	if(!loudspeakerKeyToObjectTable.containsKey(key))
	{
		throw new IllegalArgumentException("Attempted to match a loudspeaker with an unknown product name: <" + key.getModelID() + ">");
	}
	return (LoudspeakerTemplate)loudspeakerKeyToObjectTable.get(key);

} // end matchTemplate(ModelKey)

	/**
	 * 	Returns the family EQ key mapped to the loudspeaker's template.
 	 *
   * @param ls "Loudspeaker" argument
   *
   * @return "ModelKey" return value
   *
	 */
	public ModelKey getEQKeyFromLoudspeaker(Loudspeaker ls)
	{
		ModelKey key = ls.getModelKey();
		LoudspeakerTemplate loudspeaker = matchTemplate(key);

		ModelKey eqKey = (ModelKey)loudspeakerToFamilyEQKeyTable.get(loudspeaker);

		return eqKey;
	} // end getEQKeyFromLoudspeaker(Loudspeaker)

	/**
	 *	Returns the filter of the family EQ with the given key.
   *
   *  @param key "ModelKey" argument
   *
   *  @return "BiQuadFilter" return value
   *
	 */
	public BiQuadFilter getFilterFromKey(ModelKey key)
	{
		if(debug_eq_set)
		{
			System.out.println("LoudspeakerFactory.getFilterFromKey: name = "
			         + key.getModelID());
			Thread.dumpStack();
		}

		BiQuadFilter familyFilter = (BiQuadFilter)familyEQKeyToFilterTable.get(key);
		return familyFilter;
	} // end getFilterFromKey()

	/**
	 *  Returns index within family eq list associated with Loudspeaker.
	 *  Returns -1 if not found.
   *
   *  @param loudspeaker "Loudspeaker" argument
   *
   *  @return "int" return value
   *
	 */
	public int getEQTag(Loudspeaker loudspeaker)
	{
		LoudspeakerTemplate template = matchTemplate(loudspeaker.getModelKey());
		ModelKey eqKey = (ModelKey)loudspeakerToFamilyEQKeyTable.get(template);
		// Returns -1 when no EQ is mapped to the template or the mapped key is not in the list.
		int eqIndex = familyEQKeyList.indexOf(eqKey);
		if(debug_eqtag)
		{
			System.out.println("getEQTag .. loudspeaker name <" +
			loudspeaker.getModelKey().getModelID() + ">" +
							"\t index {" + eqIndex + "}" +
			         "\t eqName = <" + eqKey.getModelID() + ">");
		}
		return eqIndex;
	} // end getEQTag(Loudspeaker)

	/**
	 *	Returns the zero based index of the familyEQKeyList
   *
   *  @param key "ModelKey" argument
   *
   *  @return "int" return value
   *
	 */
	public int getEQIndexFromModelKey(ModelKey key)
	{
		return familyEQKeyList.indexOf(key);
	} // end getEQIndexFromModelKey(ModelKey)

	/**
	 * Returns the EQ key at the zero based index of the familyEQKeyList
   *
   *  @param index  "int" argument
   *
   *  @return "ModelKey" return value
   *
	 */
	public ModelKey getModelKeyFromEQIndex(int index)
	{
		// No range check. An out-of-range index throws ArrayIndexOutOfBoundsException from Vector.
		return (ModelKey)familyEQKeyList.elementAt(index);
	} // end getModelKeyFromEQIndex(int)

	/**
	 *	Returns the EQ Key of the flat ("No EQ") generic filter.
   *
   *  @return "ModelKey" return value
   *
	 */
	public ModelKey getFlatEQKey()
	{
		// Null if the loaded EQs have no key with this vendor and model ID.
		return getFamilyEQModelKey("Generic Family EQ", "No EQ");
	} // end getFlatEQKey()

	/**
	 *	Returns the EQ Key for the specified familyEQ tag, provided the specified
	 *	tag is within the list.  If not in-bounds, returns the default flat filter.
   *
   *  @param EQTag "int" argument
   *
   *  @return "ModelKey" return value
   *
	 */
	public ModelKey getModelFamilyKey(int EQTag)
	{
		// Out-of-range tags fall back to the flat EQ, which is itself null when no "No EQ" key of
		// that vendor was loaded.
		if((EQTag < 0) || (EQTag >= familyEQKeyList.size()))
		{
			System.out.println("EQTag out of range, return flat EQ");
	  	return getFlatEQKey();
		} // endif

		return (ModelKey)familyEQKeyList.elementAt(EQTag);
	} // end getModelFamilyKey(int)

	protected void finalize()
	{
	} // end finalize()

	/**
	 *  This called to create the one and only instance of this class
	 *
   *  @return "LoudspeakerFactory" return value
   *
	 */
	static public LoudspeakerFactory theInstance()
	{
    if(theInstance == null)
    {
      // Double-checked creation: the outer test skips locking once the instance exists. The inner
      // test stops a second thread that passed the outer test while the first was building from
      // creating another instance. The lock is the factory's Class object, looked up on first use
      // and cached in loudspeakerFactoryClass.
      synchronized (loudspeakerFactoryClass == null ?
                    loudspeakerFactoryClass =
                        classForName("com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory") : loudspeakerFactoryClass)
      {
        if(theInstance == null)
        {
          theInstance = new LoudspeakerFactory();
        } // endif
      } // end synchronized
    } // endif
    return theInstance;
	} // end theInstance()

	/**
	 * 	After database loaded, assigns the default directivity map and the generic
	 * 	tech sheet to every template that lacks one.
	 */
	void buildDefaultDirectivityMaps()
	{
		final int BANDS_FULL_OCTAVE = 8;

		// create generic map
    final boolean usePhaseMap = false;
		// One map instance is given to every template lacking one. Arguments: 8 bands, magnitude
		// data only, then 4 for symmetry, slice and rotational resolution, in
		// newLoudspeakerDirectivity's parameter order.
		this.defaultMap = new DefaultLoudspeakerDirectivity("default",
		            BANDS_FULL_OCTAVE, true, usePhaseMap, 4, 4, 4);
    // Ten taps, each double the one before, from 0.25 to 128. The tap count set below must equal
    // this array's length. Default index 2 selects 1.0.
    final double octaveTaps[] = {0.25, 0.5, 1.0, 2.0, 4.0, 8.0, 16.0, 32.0, 64.0, 128.0};
    // The static genericTechSheet is rebuilt on each reset and the one object is handed to every
    // template without a sheet. Templates keep their own when present.
    this.genericTechSheet = new BasicLoudspeakerTechSheet();
    this.genericTechSheet.setName("GenericLoudspeaker");
    this.genericTechSheet.setNumberOfTaps(10);
    for(int i=0; i<octaveTaps.length; ++i) this.genericTechSheet.setValidTap(i, octaveTaps[i]);
    this.genericTechSheet.setDefaultTapIndex(2);

		Iterator items = LoudspeakerFactory.getLoudspeakerIterator();
	    while(items.hasNext())
	    {
	      LoudspeakerTemplate item = (LoudspeakerTemplate)items.next();
		  if(item.getLoudspeakerDirectivity() == null)
		  {
	        if(debug_directivity_map)
	        {
				System.out.println("Setting default LoudspeakerDirectivity for " + item.getModelName());
			}
			item.setLoudspeakerDirectivity(this.defaultMap);
		  }

		  if(item.getTechSheet() == null)
		  {
	        if(debug_directivity_map)
	        {
	          System.out.println("Setting generic Techsheet for " + item.getModelName());
	        }
        item.setTechSheet(this.genericTechSheet);
	  	}

    } // wend
	} // end buildDefaultDirectivityMaps()

	/**
	 *  Take the structures read from the database and create more efficient lookup tables.
	 */
	private void createLoudspeakerSystemTables()
	{
		Iterator speakerSystems = loudspeakerSystemFileList.iterator();

		loudspeakerSystemList.clear();

		int index = 0;
		while(speakerSystems.hasNext())
		{
			LoudspeakerSystem speakerSystem = (LoudspeakerSystem)speakerSystems.next();
			// A mid component is required. Fill and bass are optional when their model name is
			// null. A name with a missing or unknown key drops the whole system. Components set
			// before a later failure stay set on the dropped system object.
			boolean failure = false;

			String loudspeakerName = speakerSystem.getMidModel();
			ModelKey key = speakerSystem.getMidModelKey();
			Loudspeaker ls;

			if(loudspeakerName == null)
			{
				System.out.println("\n\nWARNING: Mid Component is NULL");
				System.out.println(speakerSystem.getSpeakerSystemName() + "\t( " + speakerSystem.getMidModel() + ", "
					+ speakerSystem.getFillModel() + ", " + speakerSystem.getBassModel() + ")\n");
				continue;
			}
			else
			{
				if(key == null)
				{
          ls = null;
				} // endif
				else
				{
					ls = getLoudspeakerFromList(key);
				} // endelse
			} // endelse

			if(ls == null)
			{
				displayLoudspeakerSystemFailure(speakerSystem, loudspeakerName);
				continue;
			} // endif
			else
			{
         speakerSystem.setMidHigh(ls);
        } // endelse

			loudspeakerName = speakerSystem.getFillModel();
			key = speakerSystem.getFillModelKey();

			if(loudspeakerName != null)
			{
				if(key == null)
				{
					ls = null;
				} // endif
				else
				{
					ls = getLoudspeakerFromList(key);
				} // endelse

				if(ls == null)
				{
					displayLoudspeakerSystemFailure(speakerSystem, loudspeakerName);
					continue;
				} // endif
				else
				{
	        speakerSystem.setMidHighFiller(ls);
	        } // endelse
			} // endif


			loudspeakerName = speakerSystem.getBassModel();
			key = speakerSystem.getBassModelKey();

			if(loudspeakerName != null)
			{
				if(key == null)
				{
					ls = null;
				} // endif
				else
				{
					ls = getLoudspeakerFromList(key);
				} // endelse

				if(ls == null)
				{
					displayLoudspeakerSystemFailure(speakerSystem, loudspeakerName);
					continue;
				} // endif
				else
				{
	        speakerSystem.setBassModule(ls);
	        } // endelse
			} // endif

			// Add SpeakerSystem to SpeakerSystemTable
			String systemName = speakerSystem.getSpeakerSystemName();
			// set index to vector index
			Integer indexObj = new Integer(index);
			// The index counts only accepted systems, so it always equals the position in
			// loudspeakerSystemList. With three systems and the second dropped, the others get 0
			// and 1.
			speakerSystem.setSystemIndex(index++);

			loudspeakerSystemList.add(speakerSystem);
			// A repeated system name overwrites the earlier entry here, while both remain in the
			// list.
			loudspeakerSystemNameToSystemTable.put(speakerSystem.getSpeakerSystemName(), speakerSystem);
		} // wend
	} // end createLoudspeakerSystemTables()

	/**
	 *	Prints a warning that a component of the system is missing.
   *
   *  @param speakerSystem "LoudspeakerSystem" argument
   *  @param name  "String" argument
   *
	 */
	public void displayLoudspeakerSystemFailure(LoudspeakerSystem speakerSystem, String name)
	{
       System.out.println("\n\nWARNING: Component <" + name  + "> Not Present");
       System.out.println(speakerSystem.getSpeakerSystemName() + "\t( " + speakerSystem.getMidModel() + ", "
           + speakerSystem.getFillModel() + ", " + speakerSystem.getBassModel() + ")\n");
	} // end displayLoudspeakerSystemFailure(LoudspeakerSystem, String)

	/**
	 * Slow verification version
	 */
	private void fillTableEntryVerify(ModelKey lsKey, ModelKey eqKey)
	{
		Loudspeaker ls = matchTemplate(lsKey);
		if(!familyEQKeyToLoudspeakerTable.containsObjectAtKey(ls, eqKey))
		{
      familyEQKeyToLoudspeakerTable.addToVectorAtKey(ls, eqKey);
		} // endif
	} // end fillTableEntryVerify(ModelKey, ModelKey)

	/**
	 *	Fast version
	 */
	private void fillTableEntry(ModelKey lsKey, ModelKey eqKey)
	{
		Loudspeaker ls = matchTemplate(lsKey);
    	familyEQKeyToLoudspeakerTable.addToVectorAtKey(ls, eqKey);
	} // end fillTableEntry(ModelKey, ModelKey)

	/**
	 *	For testing and debugging
	 */
	private void dumpTables()
	{
		boolean verbose = false;

		System.out.println("\n\n\nLoudspeaker Tables\n\n\n");

		dumpLoudspeakerList();
		dumpLoudspeakerKeyToObjectTable();
		dumpLoudspeakerSystemNameToSystemTable();
		dumpLoudspeakerSystemList(verbose);
		dumpFamilyEQList();
		dumpFamilyEQToFilterNameTable();
		dumpFilterNameToFamilyEQTable();
		dumpLoudspeakerToFamilyEQTable();
		dumpFamilyEQToLoudspeakerTable();
		dumpFamilyEQToFilterTable();
	} // end dumpTables()

  /**
	 *	For debugging
	 */
	private void dumpLoudspeakerList()
	{
	  System.out.println("\nloudspeakerList\n");
		Iterator items = loudspeakerList.iterator();
		while(items.hasNext())
		{
			Loudspeaker ls = (Loudspeaker)items.next();
      System.out.println(" <" + ls.getModelName() + ">");
		} // next ls
	} // end dumpLoudspeakerList()

	/**
	 *	For debugging
	 */
	private void dumpLoudspeakerSystemNameToSystemTable()
	{
		System.out.println("\nloudspeakerSystemNameToSystemTable\n");
    for(Enumeration keys = loudspeakerSystemNameToSystemTable.keys(); keys.hasMoreElements(); )
		{
		  String systemName = (String)keys.nextElement();
	      System.out.println(" <" + systemName + ">");
		}
	} // end dumpLoudspeakerSystemNameToSystemTable()

  /**
	 *	For debugging
	 */
	private void dumpLoudspeakerKeyToObjectTable()
	{
		System.out.println("\nloudspeakerKeyToObjectTable\n");
    for(Enumeration keys = loudspeakerKeyToObjectTable.keys(); keys.hasMoreElements(); )
		{
		  ModelKey key = (ModelKey)keys.nextElement();
			String systemName = key.getModelID();
      Loudspeaker ls = (Loudspeaker)loudspeakerKeyToObjectTable.get(key);
	    System.out.println(" <" + systemName + ", " + ls.toString() + ">");
		} // next key
	} // end dumpLoudspeakerKeyToObjectTable()

	/**
	 *	For debugging
	 */
	private void dumpLoudspeakerSystemFileList()
	{
		System.out.println("\nloudspeakerSystemFileList\n");
		Iterator speakerSystems = loudspeakerSystemFileList.iterator();
		while(speakerSystems.hasNext())
		{
			LoudspeakerSystem speakerSystem = (LoudspeakerSystem)speakerSystems.next();
			System.out.println("  " + speakerSystem.getSpeakerSystemName());
		} // wend
	} // end dumpLoudspeakerSystemFileList()

	/**
	 *	For debugging
	 */
	private void dumpLoudspeakerSystemList(boolean verbose)
	{
		System.out.println("\nloudspeakerSystemList\n");
		Iterator speakerSystems = loudspeakerSystemList.iterator();
		while(speakerSystems.hasNext())
		{
			LoudspeakerSystem speakerSystem = (LoudspeakerSystem)speakerSystems.next();
			System.out.println("  " + speakerSystem.getSpeakerSystemName());

			if(verbose) speakerSystem.dump(true);
		} // wend
	} // end dumpLoudspeakerSystemList(boolean)

	/**
	 *	For debugging
	 */
	private void dumpFamilyEQList()
	{
		System.out.println("\nfamilyEQKeyList\n");
    for(Iterator items = familyEQKeyList.iterator(); items.hasNext(); )
		{
	    ModelKey key = (ModelKey)items.next();
		  System.out.println(" [" + key.getModelID() + "]");
		} // next key
	} // end dumpFamilyEQList()

	/**
	 *	For debugging
	 */
	private void dumpFamilyEQToFilterNameTable()
	{
		System.out.println("\nfamilyEQKeyToFilterNameTable\n");
    for(Enumeration keys = familyEQKeyToFilterNameTable.keys(); keys.hasMoreElements(); )
		{
			ModelKey key = (ModelKey)keys.nextElement();
			String familyEQName = key.getModelID();
			String filterName = (String)familyEQKeyToFilterNameTable.get(key);
			System.out.println(" ( <" + familyEQName + ">, <" + filterName + "> )");
		} // next key
	} // end dumpFamilyEQToFilterNameTable()

  /**
	 *	For debugging
	 */
	private void dumpFilterNameToFamilyEQTable()
	{
		System.out.println("\nfilterNameToFamilyEQKeyTable\n");
    for(Enumeration keys = filterNameToFamilyEQKeyTable.keys(); keys.hasMoreElements(); )
		{
			String filterName = (String)keys.nextElement();
    	ModelKey key = (ModelKey)filterNameToFamilyEQKeyTable.get(filterName);
			String familyEQName = key.getModelID();
			System.out.println(" ( <" + filterName + ">, <" + familyEQName + "> )");
		} // next key
	} // end dumpFilterNameToFamilyEQTable()

  /**
	 *	For debugging
	 */
	private void dumpLoudspeakerToFamilyEQTable()
	{
    System.out.println("\nloudspeakerToFamilyEQKeyTable\n");
		for(Enumeration keys = loudspeakerToFamilyEQKeyTable.keys(); keys.hasMoreElements(); )
		{
		  LoudspeakerTemplate key = (LoudspeakerTemplate)keys.nextElement();
			ModelKey obj = (ModelKey)loudspeakerToFamilyEQKeyTable.get(key);
			System.out.println(" [" + key.getModelName() + "]  <" + obj.getModelID() + ">");
		}
	} // end dumpLoudspeakerToFamilyEQTable()

  /**
	 * For debugging
	 */
	private void dumpFamilyEQToLoudspeakerTable()
	{
		System.out.println("\nfamilyEQKeyToLoudspeakerTable\n");
		for(Enumeration keys = familyEQKeyToLoudspeakerTable.keys(); keys.hasMoreElements(); )
		{
      ModelKey key = (ModelKey)keys.nextElement();
			System.out.println(" [" + key.getModelID() + "]");

			// Loudspeaker objects are stored, not ModelKeys
      Vector objs = familyEQKeyToLoudspeakerTable.get(key);
			Iterator items = objs.iterator();
			while(items.hasNext())
			{
			  LoudspeakerTemplate obj = (LoudspeakerTemplate)items.next();
				System.out.println("    <" + obj.getModelName() + "> ");
			} // wend
		}// next key
	} // end dumpFamilyEQToLoudspeakerTable()

	/**
	 *	For debugging
	 */
	private void dumpFamilyEQToFilterTable()
	{
		System.out.println("\nfamilyEQKeyToFilterTable\n");

 		for(Enumeration keys = familyEQKeyToFilterTable.keys(); keys.hasMoreElements(); )
		{
      ModelKey key = (ModelKey)keys.nextElement();
			BiQuadFilter obj = (BiQuadFilter)familyEQKeyToFilterTable.get(key);
			System.out.println(" [" + key.getModelID() + "]");

			if(debug_filters)
			{
        obj.dump("");
      }
		} // next key
	} // end dumpFamilyEQToFilterTable

	/**
	 *	Returns the template with the given key, or null if not present.
   *
   *  @param key "ModelKey" argument
   *
   *  @return "LoudspeakerTemplate" return value
   *
	 */
	private LoudspeakerTemplate getLoudspeakerFromList(ModelKey key)
	{
		if(!loudspeakerKeyToObjectTable.containsKey(key))
		{
			return null;
		} // endif

		LoudspeakerTemplate loudspeaker = (LoudspeakerTemplate)loudspeakerKeyToObjectTable.get(key);
		return loudspeaker;
	} // end getLoudspeakerFromList(ModelKey)

	/**
	 *  Purpose of this is to take the loudspeaker list
	 *  and filter it based on whether a loudspeaker is a satellite or not.
	 *  It is assumed that this method is being called at startup and has not yet been called
	 *	since the last LF.reset
	 */
	private void constructAmpConnectableList()
	{
		Iterator speakers = getLoudspeakerIterator();
		while(speakers.hasNext())
		{
			Loudspeaker speaker = (Loudspeaker)speakers.next();
			// Satellites are left out. Everything else is added, including the Generic template.
			if(speaker.getIsSatellite()) continue;
			// Appends without clearing, so this relies on resetDataBase having emptied the list
			// first.
			ampConnectableList.add(speaker);
		} // wend
	} // end constructAmpConnectableList()


  /**
   * Cached Class object used as the singleton lock. It is filled on the first theInstance() call.
   */
  static Class loudspeakerFactoryClass;

  // This method used to get the class object for a specified class name.
  static private Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException exception)
    {
      // Turns the checked exception into an Error so the lock expression in theInstance() needs no
      // try block.
      throw new NoClassDefFoundError(exception.getMessage( ));
    }
  }

} // end class LoudspeakerFactory
