package com.tellalin.pro.audio.device.control;

import com.tellalin.pro.audio.device.ControlConstants;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ProductFactory;
import com.tellalin.pro.audio.device.ProductInfo;
import com.tellalin.pro.audio.device.Protocol;
import com.tellalin.pro.audio.device.connector.BasicProtocol;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.geometry.SpatialInfo;
import com.tellalin.pro.geometry.SpatialInfoImpl;
import com.tellalin.pro.graceland.model.ControlRequirement;
import com.tellalin.pro.graceland.model.ControlRequirementImpl;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * The ElectronicControlFactory builds all of the paramter controls on the system.<p> 
 * 
*/
public class ElectronicControlFactory
	implements ControlConstants
{
	/**
	  * Recreate the list of controls from the control database.
	  */
	public void resetDataBase()
	{
	  // Both collections are cleared before reloading, so a database read that throws leaves the
	  // factory with no controls at all. The key table is static and shared, while controlList
	  // belongs to the instance.
	  controlList.clear();
	  controlKeyToObjectTable.clear();

	  // get the basic control data from the database
	  ProductFactory pf = ProductFactory.theInstance();
	  // fillTables reads controlList, so it must run only after the list has been replaced here.
	  controlList = pf.readControlsFromDatabase();  

	  fillTables();

	  if(debug)
	  {
		dumpTables();
	  }

	}



	/**
	  * Initialize the index tables.
	  */
	private void fillTables()
	{
	  int index = 1;
	  Iterator  items = controlList.iterator();

	  while(items.hasNext())
	  {
		ControlTemplate item = (ControlTemplate)items.next();
		ModelKey key = item.getModelKey();
		// Hashtable rejects null keys and values with a NullPointerException. A template whose key
		// repeats an earlier one replaces it, so only the last one stays reachable by key while
		// both remain in controlList.
		controlKeyToObjectTable.put(key,item);
	  }
	}



	/**
	  * Print all of the component tables.
	  */
	private void dumpTables()
	{
	  System.out.println("\n\nControl Tables\n\n\n");
	  dumpControlList();
	  dumpControlKeyToObjectTable();
	}



	/**
	  * Output a list of the control objects.
	  */
	private void dumpControlList()
	{
	  System.out.println("\ncontrolList\n");
	  Iterator items = controlList.iterator();
	  while (items.hasNext())
	  {
		// Elements of controlList are cast to ElectronicControl here and to ControlTemplate
		// elsewhere, so every element must implement both, or a ClassCastException follows.
		ElectronicControl item = (ElectronicControl)items.next();
		System.out.println("  " + item.getModelName());
		item.dumpState();
	  }
	  System.out.println();
	}



	/**
	  * Output a list of the product keys and names.
	  */
	private void dumpControlKeyToObjectTable()
	{
	  System.out.println("\ncontrolKeyToObjectTable\n");
	  ModelKey key;
	  ControlTemplate ctl;


	  for (Enumeration keys = controlKeyToObjectTable.keys(); keys.hasMoreElements(); )
	  {
		key = (ModelKey)keys.nextElement();
		ctl = (ControlTemplate)controlKeyToObjectTable.get( key );

		System.out.println(" <" + key.getModelID() + ", " + ctl.getModelName() + ">");
	  } 
	  System.out.println();
	}



	/**
	  * The type of control is returned for the specified control,
	  * or -1 if there is no control.
	  */
	public int getControlType(ElectronicControl control)
	{
	  // -1 marks a null control, so callers must treat it as "no type".
	  if(control != null)
		return(control.getControlType());
	  else
		return(-1);
	}



	/**
	  * Provide an iterator for the control list.
	  * @return The controlList iterator.
	  */
	public Iterator getControlIterator()
	{
	  // The iterator walks the live list. resetDataBase clears and replaces that list, so an
	  // iterator taken before a reset should not be used after it.
	  return(controlList.iterator());
	}



	/**
	  * The model Key of the sense microphone suitable for the specified protocol
	  * is returned.
	  */
	public ModelKey getSenseMicrophoneModelKey(String protocol)
	{
	  Protocol protocolObj = new BasicProtocol(protocol);

	  Iterator items = controlList.iterator();
	  while (items.hasNext())
	  {
		ControlTemplate item = (ControlTemplate)items.next();

		// The first sense microphone in list order that supports the protocol wins. The result is
		// null when none qualifies.
		if(item.getIsSenseMicrophone() && item.supportsProtocol(protocolObj))
		  return(item.getModelKey());
	  }
	  return(null); 
	}



	/**
	  * The chosen model name currently available for use which best matches the
	  * control capabilities required. The definition of best match is the one 
	  * with the least cost
	  */
	public ModelKey mapControlRequirementToControl(ControlRequirement cr, int numSources)
	{
	  Vector compatibles = getMatchingControls(cr,numSources);
	  
	  return( getLeastExpensiveItem( compatibles ));
	}



	/**
	  * The chosen model name currently available for use which best matches the
	  * control capabilities required. The definition of best match is the one 
	  * with the least cost
	  */
	public ModelKey mapControlRequirementToControl(ControlRequirement cr, int numSources, Protocol [] protocols)
	{
	  Vector compatibles = getMatchingControls(cr,numSources);

	  // The protocol filter narrows the capability matches, so a control is kept only if it passes
	  // both filters.
	  Vector prunedCompatibles = getMatchingControls(protocols,compatibles);

	  return( getLeastExpensiveItem( prunedCompatibles ));
	}



	/**
	  * The controls currently available for use which match the
	  * control capabilities required.
	  */ 
	public Vector getMatchingControls(ControlRequirement cr, int numSources)
	{
	  boolean autoVolumeNeeded = cr.getAutoVolumeCapability();
	  boolean volumeCapability = cr.getVolumeCapability();
	  boolean selectCapability = cr.getSelectCapability();
	  Vector compatibles = new Vector();

	  Iterator items = controlList.iterator();
	  while (items.hasNext())
	  {
		ControlTemplate item = (ControlTemplate)items.next();
		// autoformers are never matched
		if( item.getIsAutoformer() )
			continue;
		else if( autoVolumeNeeded != item.getHasAutoVolumeCapability() )
			continue;
		else if( selectCapability && !item.getIsSourceSelectable() )
			continue;
		else if( selectCapability && numSources > item.getNumberOfSourcesControlled() )
			continue;
		else if( volumeCapability && !item.getIsVolumeControlable() )
			continue;
		compatibles.add(item);
	  }	
	  return(compatibles);
	}



	/**
	  * The controls of the passed list which support at least one
	  * of the specified protocols.
	  */
	public Vector getMatchingControls(Protocol [] protocols, Vector prunedList)
	{
	  Vector compatibles = new Vector();

	  Iterator items = prunedList.iterator();
	  while (items.hasNext())
	  {
		ControlTemplate item = (ControlTemplate)items.next();

		if(item.supportsAProtocol(protocols))
		{
		  compatibles.add(item);
		}
	  }	
	  return( compatibles ); 
	}



	/**
	  * This method is used to determine which control item in the proposed list 
	  * is the best match for the control requirement.
	  */
	public ModelKey getLeastExpensiveItem(Vector compatibles)
	{
	  ModelKey leastExpensiveItemKey = null;
	  double leastPrice = Double.MAX_VALUE;
	  
	  Iterator items = compatibles.iterator();
	  while (items.hasNext())
	  {
		ControlTemplate item = (ControlTemplate)items.next();
		String name = item.getModelName();
		double itemPrice = item.getPrice();

		// The strict comparison keeps the first of equally priced items in list order. An empty
		// list, or prices that never fall below Double.MAX_VALUE, yields null.
		if(itemPrice < leastPrice)
		{
		  leastPrice = itemPrice;
		  leastExpensiveItemKey = item.getModelKey();
		}
	  }
	  return(leastExpensiveItemKey);
	}



	/**
	  * This method scans the passed protocol list for a matching protocol
	  */
	public boolean isItemInList(int itemProtocol, int[] protocols)
	{
	  for(int i = 0; i < protocols.length; i++)
	  {
		if(protocols[i] == itemProtocol)
		  return(true);
	  }
	  return(false);
	}



	/**
	  * This method loads the requirements of the specified control
	  * with the capabilities of the control itself.
	  */
	public ControlRequirement mapControlToControlRequirement(ElectronicControl control)
	{
	  return(new ControlRequirementImpl(control.getIsVolumeControlable(),
										control.getIsSourceSelectable(),
										control.getHasAutoVolumeCapability()));
	}



	/**
	  * This method creates a control from the model key
	  */
	public ElectronicControl createElectronicControl(ModelKey key)
	{
	  ControlTemplate template = matchTemplate(key);
	  // Controls created this way have index 0 and sit at the origin.
	  return(createElectronicControl(0,template,0.0,0.0,0.0));
	}



	/**
	  * This method creates a control from the product info
	  */
	public ElectronicControl createElectronicControl(ProductInfo product)
	{
	  return(createElectronicControl(0,product,0.0,0.0,0.0));
	}



	/**
	  * This method creates a new control of the same model as the passed control
	  */
	public ElectronicControl createElectronicControl(ElectronicControl control)
	{
	  ControlTemplate template = matchTemplate(control.getModelKey());
	  return(createElectronicControl(0,template,0.0,0.0,0.0));
	}



	/**
	  * This method creates a new control translated to the origin
	  */
	public ElectronicControl createElectronicControl(int controlIndex)
	{
	  ControlTemplate template = convertControlIndexToTemplate(controlIndex);
	  return(createElectronicControl(0,template,0.0,0.0,0.0));
	}



	/**
	  * This method finds the control template using the matching
	  * control vendor and model strings that coorilate to the
	  * static index table.
	  */
	private ControlTemplate convertControlIndexToTemplate(int controlIndex)
	{
	  // Zero is rejected with its own message before the range check. Valid indexes therefore run
	  // from 1 to 12 into the model ID and vendor arrays.
	  if (controlIndex == 0)
	  {
		throw new IllegalArgumentException("Electronic Control Index <" +
										   controlIndex +
										   "> Is Invalid"); 
	  }
	  if(debug)
	  {
		System.out.println("convertControlIndexToTemplate = " + controlIndex);
	  }

	  if(controlIndex < 0 || controlIndex >= 13)
	  {
		throw new IllegalArgumentException("Electronic Control Index Invalid"); 
	  }

	  String modelID = controlModelIDStrings[controlIndex];
	  String vendor = controlVendorStrings[controlIndex];

	  ModelKey key;
	  ModelKey matchedKey = null;
	  String keyID;
	  String keyVendor;

	  // Both model ID and vendor must match. If no key matches, matchedKey stays null and
	  // matchTemplate throws IllegalArgumentException.
	  for (Enumeration keys = controlKeyToObjectTable.keys(); keys.hasMoreElements(); )
	  {
		key = (ModelKey)keys.nextElement();
		keyID = key.getModelID();
		keyVendor = key.getVendorName();
		if((key.getModelID().equals(modelID)) &&
		   (key.getVendorName().equals(vendor)))
		{
		  matchedKey = key;
		  break;
		}
	  } 
	  ControlTemplate template = matchTemplate(matchedKey); 
	  return( template );
	}



	/**
	  * This method creates a control matching the passed control
	  */
	public ElectronicControl createElectronicControl(int index,
													 ElectronicControl control,
													 double x,
													 double y,
													 double z)
	{
	  // check for a null argument
	  if(control == null)
	  {
		throw new IllegalArgumentException("ElectronicControl is Null"); 
	  }
	  // get the data from the control
	  ModelKey key = control.getModelKey();

	  // find the matching control template
	  ControlTemplate template = matchTemplate(key);

	  return(createElectronicControl(index,template,x,y,z));
	}



	/**
	  * This method creates a control from the product info
	  */
	public ElectronicControl createElectronicControl(int index,
													 ProductInfo product,
													 double x,
													 double y,
													 double z)
	{
	  // check for null argument
	  if(product == null)
	  {
		throw new IllegalArgumentException("Creating a control with a null product info"); 
	  }
	  // get the data from the product
	  ModelKey key;
	  key = product.getModelKey();

	  // find the matching control template
	  ControlTemplate template = matchTemplate(key);
	
	  // The passed product only supplies the key. The control is built from the template's own
	  // product info.
	  ElectronicControl newControl = buildControl(template, template.getProductInfo());

	  // specify relative coordinates
	  newControl.setTranslation(x, y, z);
	  return (newControl);
	}



	/**
	  * This method creates a control from the control template 
	  */
	public ElectronicControl createElectronicControl(int index,
													 ControlTemplate template,
													 double x,
													 double y,
													 double z)
	{
	  // check for null product info
	  ProductInfo product = template.getProductInfo();

	  if(product == null)
	  {
		throw new IllegalArgumentException("Creating a control with a null product info"); 
	  }
	  ElectronicControl newControl = buildControl(template, product);

	  // specify relative coordinates
	  newControl.setTranslation(x, y, z);
	  return (newControl);
	}



	/**
	  * This method creates a new control using the passed args
	  */
	private static ElectronicControl buildControl(ControlTemplate template, ProductInfo product)
	{

	  ElectronicControl newControl;
	
	  // get the data from the product
	  ProductFactory pf = ProductFactory.theInstance();
	  // The product info is fetched again from ProductFactory by key, so the control holds the
	  // factory's instance rather than the one passed in.
	  ProductInfo pInfo = pf.getProduct(product.getModelKey());

	  newControl = new DefaultElectronicControl(pInfo, template.getTechSheet());

	  // Each control gets its own new geometry, which the callers then translate.
	  SpatialInfo geometry = new SpatialInfoImpl();
	  newControl.setSpatialInfo(geometry);
	  return (newControl);
	}


	/**
	  * Find the matching control template specified by the key.
	  */
	private static ControlTemplate matchTemplate(ModelKey key)
	{
	  // Both a null key and a key absent from the table throw IllegalArgumentException rather than
	  // returning null.
	  if (key == null)
	  {
		throw new IllegalArgumentException("Attempted to match a control with a null product"); 
	  }
	  if (controlKeyToObjectTable.containsKey(key))
	  {
		return ((ControlTemplate)controlKeyToObjectTable.get(key));
	  }
	  throw new IllegalArgumentException
		("Attempted to match a control with an unknown product name: <" +
		  key.getModelID() +
		  ">");
	}



	/**
	  *	This method dumps the current state of the Electronic control library.
	  *
	  */
	public void dumpState()
	{
	  System.out.println(" -----------------------------------------------"); 
	  System.out.println(" ------- Electronic Control Library -------------"); 
	  System.out.println(" -----------------------------------------------"); 

	  ElectronicControl electronicControl;
	  Iterator Controls = controlList.iterator();
	  while (Controls.hasNext())
	  {
		electronicControl = (ElectronicControl) Controls.next();
		electronicControl.dumpState();
	  }

	  System.out.println("\n -----------------------------------------------"); 
	  System.out.println(" -----------------------------------------------\n"); 
	}



	/**
	  *	This method dumps the current state of the Electronic control library
	  * to a file.
	  *
	  */
	public void dumpStateToFile()
	{
	  BufferedWriter out;
	  String dirName = "C:/home/sampleuser";
	  String fileName = "ElectronicControlLibrary";

	  try
	  {
		// Create the directory for the file if it doesn't exist
		File dir = new File(dirName);
	
		if( !dir.exists() )
		{
		  // mkdir creates only the last directory level. If a parent is missing, the FileWriter
		  // below fails and the IOException is caught.
		  dir.mkdir();
		} else if( !dir.isDirectory() ) 
		{
		  System.err.println (dirName + " is not a directory");
		  return;
		}

		// create/open file with the appropriate name
		File output = new File(dirName, fileName);

		output.createNewFile();

		// The second argument opens the file in append mode, so repeated dumps accumulate in the
		// same file. createNewFile above does nothing if the file already exists.
		out = new BufferedWriter(new FileWriter(output.getPath(), true));

		out.write(" -----------------------------------------------\n"); 
		out.write(" ------- Electronic Control Library -------------\n"); 
		out.write(" -----------------------------------------------\n"); 
		
		ElectronicControl electronicControl;
		Iterator Controls = controlList.iterator();
    	while (Controls.hasNext())
		{
		  electronicControl = (ElectronicControl) Controls.next();
	      electronicControl.dumpState(out);
		  // Each control's output is flushed as soon as it is written, so a later failure keeps
		  // what was already written.
		  out.flush();
		}

		out.write("\n -----------------------------------------------"); 
		out.write("\n -----------------------------------------------\n"); 

		out.close();
	  }
	  catch (IOException e)
	  {
		  // IO failures are only reported on stderr and never reach the caller.
		  System.err.println ("IO exception thrown: " + e);
		  return;
	  }
	}



	protected void finalize()
	{
	}



	/**
	  * Get the single instance of the control library.
	  *
	  * @return The ElectronicControlFactory library instance.
	  */
	public static ElectronicControlFactory theInstance()
	{
	  // The first call constructs the factory, and the constructor loads the database through
	  // resetDataBase.
	  if (theInstance == null)
	  {
		// The lock is this class's Class object, loaded by name on first use. The second null
		// check stops two threads that both passed the first check from each building an instance.
		synchronized (factoryClass == null ? (factoryClass = loadClass("com.tellalin.pro.audio.device.control.ElectronicControlFactory")) : factoryClass)
		{
		  if (theInstance == null)
		  {
			theInstance = new ElectronicControlFactory();
		  }
		}
	  }
	  return (theInstance);
	}



	/** 
	  * Load the appropriate class given by name. 
	  * Throws an error if the class cannot be found.
	  * @param className The name of the class to load.
	  * @return The <Class> object.
	  */
	static Class loadClass(String className)
	{
	  try
	  {
		return Class.forName(className);
	  }
	  catch (ClassNotFoundException e)
	  {
		// A missing class is turned into an Error, so callers are not required to handle a checked
		// exception.
		throw new NoClassDefFoundError(e.getMessage());
	  }
	} // end loadClass()



	/** 
	  * The default constructor.
	  * Loads the controls from the control database.
	  */
	private ElectronicControlFactory()
	{
	  // read the control database
	  resetDataBase();
	}



	private Vector controlList = new Vector();
	/**
	 * Static because matchTemplate and buildControl are static. Since theInstance creates only one
	 * factory, this table and that instance's controlList stay paired.
	 */
	private static Hashtable controlKeyToObjectTable = new Hashtable();
	private static volatile ElectronicControlFactory theInstance = null;
	static Class factoryClass = null;
	private boolean debug = false;
}
