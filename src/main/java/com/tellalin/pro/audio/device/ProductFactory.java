/*
 * Loads every product, model and loudspeaker-system record from a zipped XML product database into
 * one shared factory, then answers lookups against those records. resetDataBase opens the database
 * and turns each product key into a priced ProductInfo with a list of accessory keys. It files
 * these in a manufacturer/code table and a model-key table, then links each product to its
 * accessories. The read*FromDatabase methods are separate passes over the model keys that build
 * control, loudspeaker, source, amplifier, family EQ and loudspeaker-system objects when a caller
 * asks. A cached mostRecent product short-cuts repeated lookups, and each reset rebuilds every
 * table.
 */
package com.tellalin.pro.audio.device;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.acoustics.BiQuadFilter;
import com.tellalin.pro.acoustics.BiQuadFilterImpl;
import com.tellalin.pro.audio.device.amplifier.AmplifierTechSheet;
import com.tellalin.pro.audio.device.amplifier.AmplifierTemplate;
import com.tellalin.pro.audio.device.amplifier.BasicAmplifierTechSheet;
import com.tellalin.pro.audio.device.amplifier.BasicAmplifierTemplate;
import com.tellalin.pro.audio.device.amplifier.BasicConnectionMap;
import com.tellalin.pro.audio.device.amplifier.ConnectionMap;
import com.tellalin.pro.audio.device.amplifier.ConnectionNode;
import com.tellalin.pro.audio.device.connector.BasicProtocol;
import com.tellalin.pro.audio.device.control.BasicControlTechSheet;
import com.tellalin.pro.audio.device.control.BasicControlTemplate;
import com.tellalin.pro.audio.device.control.ControlTechSheet;
import com.tellalin.pro.audio.device.control.ControlTemplate;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChainBuilder;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChainBuilderImpl;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChainDirector;
import com.tellalin.pro.audio.device.dspcontroller.BasicAudioControlChainDirector;
import com.tellalin.pro.audio.device.loudspeaker.BasicLoudspeakerTechSheet;
import com.tellalin.pro.audio.device.loudspeaker.BasicLoudspeakerTemplate;
import com.tellalin.pro.audio.device.loudspeaker.DefaultLoudspeakerDirectivity;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerDirectivity;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerTechSheet;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerTemplate;
import com.tellalin.pro.audio.device.persistence.db.BasicModelKey;
import com.tellalin.pro.audio.device.persistence.db.DatabaseConnectionFactory;
import com.tellalin.pro.audio.device.persistence.db.Index;
import com.tellalin.pro.audio.device.persistence.db.LoudspeakerSystemKey;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.audio.device.persistence.db.ProductDatabaseInterface;
import com.tellalin.pro.audio.device.persistence.db.ProductKey;
import com.tellalin.pro.audio.device.persistence.db.xml.AccessoriesListSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.AccessoryKeySerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.AmplifierDirectorSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.AmplifierTechSheetSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.BandDataSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.BiQuadSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ConnectionGroupSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ConnectionSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ControlDataSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ControlSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ControlTechSheetSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.DescriptionListSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.DirectivityMapSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ElectronicsDataSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ElectronicsSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.FamilyeqDataSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.GenericProductInfoSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.JackSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.LoudspeakerDataSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.LoudspeakerDirectivitySerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.LoudspeakerSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.LoudspeakerSystemSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.LoudspeakerTechSheetSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.MagnitudeArraySerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.MagnitudeSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.MarkupTypeSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ModelNameListSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ModelNameSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ProcessorBlockSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ProcessorChainGroupSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ProcessorChainSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.SampleSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.SliceSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.SourceDataSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.SourceSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.SourceTechSheetSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.TapSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.types.ColorTypeSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.types.DirectivityMapSerializerSymmetryTypeType;
import com.tellalin.pro.audio.device.persistence.db.xml.types.LoudspeakerDirectivitySerializerRotationalResolutionType;
import com.tellalin.pro.audio.device.persistence.db.xml.types.LoudspeakerDirectivitySerializerSliceResolutionType;
import com.tellalin.pro.audio.device.persistence.db.xml.types.LoudspeakerDirectivitySerializerSymmetryTypeType;
import com.tellalin.pro.audio.device.persistence.db.xml.types.PowerTypeSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.zip.ZipXmlDbController;
import com.tellalin.pro.audio.device.source.BasicSourceTechSheet;
import com.tellalin.pro.audio.device.source.BasicSourceTemplate;
import com.tellalin.pro.audio.device.source.SourceTechSheet;
import com.tellalin.pro.audio.device.source.SourceTemplate;
import com.tellalin.pro.lisamarie.algorithms.layout.DefaultLoudspeakerSystem;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.util.VectorHashtable;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.exolab.castor.xml.ValidationException;

/**
* Generates Audio Device Objects<br>
*
* ProductFactory is based on the <i>Singleton Pattern</i>, meaning that only one
* instance is permitted to exist. This instance is obtained by calling
* <code>theInstance()</code>.
* @see com.tellalin.pro.audio.device.LoudspeakerConstants
*/
public class ProductFactory
implements LoudspeakerConstants
{
    /**
     * The single shared instance. It is volatile so that the double-checked creation in
     * theInstance hands other threads a fully built factory rather than a partly constructed one.
     */
    private static volatile ProductFactory theInstance;

    // model key returned for the generic loudspeaker
    ModelKey genericLoudspeakerModelKey = null;

	private ProductFactory()
	{
	    // Instance field initializers run before this body, so the tables that resetDataBase
	    // creates here are not overwritten afterwards. Passing null selects the default database
	    // search in openDBConnection.
	    resetDataBase(null);
	}
	private ProductFactory(String dbPathName)
	{
	    // The given path is opened as it stands; unlike the default search, no existence check is
	    // made before the database connection is opened on it.
	    resetDataBase(dbPathName);
	}
	/**
	 * Reloads factory with database data
	 * @param dbPathName   name of database to use. Null will use default database.
	 */
	public void resetDataBase(String dbPathName)
	{
        System.out.println("Loading products from database");

        // Must run first: it sets database and dbIndex, which every later step reads. If no path
        // is given and no default database file exists, it ends the process instead of returning.
        openDBConnection(dbPathName);

        // Both key arrays are cached for the whole load, because getModelKey and getProductKey
        // scan them linearly and transferDataFromDatabase walks dbProductKeys.
        dbModelKeys = dbIndex.getModelKeys();
        dbProductKeys = dbIndex.getProductKeys();
        // Built before transferDataFromDatabase, because getModelKey(ProductKey) hands this key
        // out for Generic vendor records; on the first load the field would otherwise still be
        // null while products are read.
        genericLoudspeakerModelKey = newModelKey("Generic","Generic Loudspeaker",
            ProductDatabaseInterface.ProductCategoryKey.LOUDSPEAKER);

        // productList, productTable, the association tables and mostRecent are all replaced here,
        // so nothing from an earlier load remains. Within one load, addProduct keeps an existing
        // entry for a code rather than replacing it.
        productList = new Vector();
        productTable = new Hashtable();
        associationList = new VectorHashtable();
        accessoryToProductTable = new VectorHashtable();
        productToAccessoryTable = new VectorHashtable();
        modelKeyToProductTable = new VectorHashtable();
        // Clearing the cache stops getProduct and getLoudspeakerProduct from returning a product
        // object that belongs to the previous load.
        mostRecent = null;
        // Fills productList and associationList by appending to them, which is why both must
        // already be fresh at this point.
        transferDataFromDatabase();
        // Every product read above is filed into productTable and, for loudspeakers with a model
        // key, into modelKeyToProductTable. This must finish before setAssociations, which
        // resolves product keys through getProduct.
        Iterator items = productList.iterator();
        while (items.hasNext())
        {
            ProductInfo item = (ProductInfo) items.next();
            addProduct(item);
        }
        // Throws IllegalArgumentException if a listed accessory key has no filed product, which
        // aborts the reset after the product tables have already been replaced.
        setAssociations();
        if (debug_read)
        {
            dumpShortProductList();
            dumpProductList();
        }
        System.out.println("Done.\n");
    }
    /**
     * dumps factory products to given file.
     * This is very time consuming.
     * @param out file to write to
     */
    public void dumpFactory(BufferedWriter out)
    {
        // Writes the full property dump of every product in read order; an IOException is reported
        // to standard error inside dumpProductList rather than thrown to the caller.
        dumpProductList(out);
    }
    /**
     * dumps factory products to Standard output.
     * This is very time consuming.
     */
    public void dumpFactory()
    {
        // Same dump as the BufferedWriter overload, printed to standard output.
        dumpProductList();
    }
    /**
    * Stores a ProductInfo in factory tables.
    * product.getManufacturer() + product.getProductCode uniquely identify a product
    * in this method. If a product already exists with that code, the existing one is kept.
    * Loudspeakers are also listed under their ModelKey.
    */
    protected void addProduct(ProductInfo product)
    {
        // The manufacturer string is the outer key and the product code the inner key, so two
        // manufacturers can use the same code without clashing.
        String manufacturer = product.getManufacturer();
        String productCode = product.getProductCode();
        String name = product.getModelName();
        Hashtable codeTable = null;

        // The per-manufacturer code table is created with the first product of that manufacturer
        // and reused for every later one.
        if (productTable.containsKey(manufacturer) == false)
        {
            codeTable = new Hashtable();
            productTable.put(manufacturer, codeTable);
        }
        else
        {
            codeTable = (Hashtable) productTable.get(manufacturer);
        }

        if (codeTable.containsKey(productCode) == false)
        {
            codeTable.put(productCode, product);
        }

        if (debug_product_list)
            System.out.println("adding Product <" + name +
                "> as {" + manufacturer + ", " + productCode + "}");

        // for loudspeakers, add to list of ones with given ModelKey
        if (product instanceof LoudspeakerInfo)
        {
            if (debug_modelKeyToProductTable)
                System.out.println(name + " is a loudspeaker");
            
            // The model-key list is filled independently of the code table above, so a loudspeaker
            // whose manufacturer and code were already taken is still appended here and can still
            // be returned by getLoudspeakerProduct.
            ModelKey key = product.getModelKey();

            // Loudspeakers without a ModelKey stay reachable by manufacturer and code only, and no
            // model-key lookup can ever find them.
            if (key == null)
            {
                if (debug_modelKeyToProductTable)
                    System.out.println(name + " has no ModelKey");
                return;
            }

            // An empty Vector is registered first, so addToVectorAtKey has a list to extend for a
            // key seen for the first time.
            if (modelKeyToProductTable.containsKey(key)==false)
            {
                if (debug_modelKeyToProductTable)
                    System.out.println(name + " not in list, add it");

                Vector list = new Vector();
                modelKeyToProductTable.put(key, list);
            }
            modelKeyToProductTable.addToVectorAtKey(product, key);
            if (debug_modelKeyToProductTable)
                System.out.println("adding Product " + product.getProductCode()
                    +" to key: Loudspeaker <" + name + ">");
        }
        else
        {
            if (debug_modelKeyToProductTable)
                System.out.println(name + " not a loudspeaker");
        }

    }
    /**
    * Returns the ProductInfo object associated with the given manufacturer name and product code.
    * If no association with the manufacturer name and product code exists, null is returned.
    */
    public ProductInfo getProduct(String manufacturer, String productCode)
    {
        if (debug_get) System.out.println("getProduct <" + manufacturer + ", " + productCode + ">");

        // A hit on the cached mostRecent product skips both table lookups. mostRecent is only set
        // to a product by getLoudspeakerProduct, so this shortcut only fires after a loudspeaker
        // lookup.
        if (mostRecent != null)
            if (mostRecent.getManufacturer().equals(manufacturer))
                if (mostRecent.getProductCode() == productCode)
                {
                    if (debug_get)
                        System.out.println("      Use Most Recent ###");
                    return mostRecent;
                }

        ProductInfo product = null;

        // Two lookups in turn: the manufacturer selects the inner code table, then the code
        // selects the product. Example: manufacturer V and code 100 read productTable[V][100]; a
        // miss at either level leaves product null.
        if (productTable.containsKey(manufacturer))
        {
            Hashtable codeTable = (Hashtable) productTable.get(manufacturer);
            if (codeTable.containsKey(productCode))
            {
                product = (ProductInfo) codeTable.get(productCode);
            }
            else if (debug_get)
            {
                System.out.println("codeTable for " + manufacturer +
                    " does not contain " + productCode);
            }

        }
        else if (debug_get)
        {
            System.out.println("productTable does not contain " + manufacturer);
        }

        if (debug_get)
        {
            if (product != null)
                System.out.println("      Found product <" + product.getModelName() + ">");
            else
                System.out.println("   No Product Found");
        }

        return product;
    }

    public ProductInfo getProduct(ProductKey key)
    {
        // Looks up with the key's vendor name as manufacturer and its SKU number as product code.
        String code = key.getSkuNumber();
        String manufacturer = key.getVendorName();
        return getProduct(manufacturer, code);
    }

    public ProductInfo getProduct(ModelKey key)
    {
        String modelID = key.getModelID();
        String manufacturer = key.getVendorName();

        if (debug_get) System.out.println("getProduct <" +
            manufacturer + ", " + modelID + ">");

        // The cache is accepted when both manufacturer and model ID match. Calling getModelKey on
        // mostRecent needs no null check here because getLoudspeakerProduct only caches products
        // taken from modelKeyToProductTable, and addProduct only files products there that have a
        // ModelKey.
        if (mostRecent != null)
            if (mostRecent.getManufacturer().equals(manufacturer))
                if (mostRecent.getModelKey().getModelID().equals(modelID))
                {
                    if (debug_get)
                        System.out.println("      Use Most Recent ###");
                    return mostRecent;
                }

        if (productTable.containsKey(manufacturer) == false)
        {
            if (debug_get)
                System.out.println("productTable does not contain " + manufacturer);
            return null;
        }

        // Linear scan over every product of this manufacturer, skipping products without a
        // ModelKey. Hashtable enumeration order is unspecified, so when several products share the
        // model ID, for example color or power variants, which one is returned does not follow
        // read order.
        Hashtable codeTable = (Hashtable) productTable.get(manufacturer);
        Enumeration items = codeTable.elements();
        while (items.hasMoreElements())
        {
            ProductInfo product = (ProductInfo) items.nextElement();
            ModelKey mKey = product.getModelKey();
            if (mKey != null)
            {
                if (product.getModelKey().getModelID().equals(modelID))
                {
                    if (debug_get)
                        System.out.println("      Found product <" +
                            product.getModelKey().getModelID() + ">");
                    return product;
                }
            }
        }

        if (debug_get)
            System.out.println("productTable for " + manufacturer +
                " does not contain model <" + modelID + ">");

        return null;
    }

    /**
     * Returns true when at least one loudspeaker filed under this model key carries the same model
     * ID and the requested power type. A key with no list, or an empty list, gives false.
     */
    public boolean loudspeakerSupportsPowerType(ModelKey mKey, int powerType)
    {
        // Throws IllegalArgumentException for a power type outside 0 through 4 before any table is
        // read.
        verifyPowerType(powerType);

        String modelID = mKey.getModelID();
        String manufacturer = mKey.getVendorName();

        Vector list = modelKeyToProductTable.get(mKey);

        if (list != null)
            if (list.size() > 0)
            {
                Iterator items = list.iterator();
                while (items.hasNext())
                {
                    ProductInfo product = (ProductInfo) items.next();
                    if (product instanceof LoudspeakerInfo)
                    {
                        String thisModelID = product.getModelKey().getModelID();
                        LoudspeakerInfo loudspeaker = (LoudspeakerInfo) product;
                        int thisPower = loudspeaker.getPowerType();

                        // The list already belongs to mKey, yet each entry's own model ID is still
                        // compared with the requested one, and the power type must also match
                        // before true is returned.
                        if (!thisModelID.equals(modelID))
                        {
                            if (debug_color_verbose)
                                System.out.println("         skip: name mismatch");
                            continue;
                        }
                        if (thisPower != powerType)
                        {
                            if (debug_color_verbose)
                                System.out.println("         skip: power mismatch");
                            continue;
                        }
                        return true;
                    }
                }
                // if we have a key, but there are no matches,
                // this loudspeaker can't support the power type asked for
                return false;
            }
        // no products are listed for this key
        return false;
    }

    /**
     * Finds the loudspeaker variant of a model whose power type equals powerType and whose color
     * satisfies colorRequirement under equivelentColor, and caches it in mostRecent. Both codes
     * are range-checked first, so an out-of-range value throws IllegalArgumentException rather
     * than returning null.
     */
    public ProductInfo getLoudspeakerProduct(ModelKey mKey, int colorRequirement, int powerType)
    {
        verifyColor(colorRequirement);
        verifyPowerType(powerType);

        String modelID = mKey.getModelID();
        String manufacturer = mKey.getVendorName();

        if (debug_color || debug_power)
        {
            System.out.println("\ngetLoudspeakerProduct <" + modelID +
                "> color: " + colorStrings[colorRequirement] +
                ", powerType: " + powerTypeStrings[powerType]);
        }

        // check most recently found loudspeaker to avoid wasting too much search time
        ModelKey key = null;
        // The cached product is reused only if its model ID and power type match and its color is
        // equivalent. The casts to LoudspeakerInfo hold because mostRecent only receives products
        // from the LoudspeakerInfo branch below.
        if (mostRecent != null)
            if ((key = mostRecent.getModelKey()) != null)
                if (modelID.equals(key.getModelID()))
                    if (((LoudspeakerInfo)mostRecent).getPowerType() == powerType)
                        // use most recent only if color matches
                        if (equivelentColor(colorRequirement,
                                ((LoudspeakerInfo)mostRecent).getColor()))
                        {
                            if (debug_color || debug_power)
                                System.out.println("      Use Most Recent ###");
                            return mostRecent;
                        }

        // Candidates come only from modelKeyToProductTable, so a loudspeaker filed without a
        // ModelKey can never be returned here even if its model ID matches.
        Vector list = modelKeyToProductTable.get(mKey);

        if (list != null)
            if (list.size() > 0)
            {
                Iterator items = list.iterator();
                while (items.hasNext())
                {
                    ProductInfo product = (ProductInfo) items.next();
                    if (product instanceof LoudspeakerInfo)
                    {
                        String thisModelID = product.getModelKey().getModelID();
                        LoudspeakerInfo loudspeaker = (LoudspeakerInfo) product;
                        int productColor = loudspeaker.getColor();
                        int  thisPower = loudspeaker.getPowerType();

                        if (debug_color_verbose)
                            System.out.println("         compare <" + thisModelID
                                + "> to <" + modelID + ">"
                                + " color [" + productColor + "]: " +
                                colorStrings[productColor] +
                                ", powerType [" + thisPower + "]: " +
                                powerTypeStrings[thisPower] );

                        if (!thisModelID.equals(modelID))
                        {
                            if (debug_color_verbose)
                                System.out.println("         skip: name mismatch");

                            continue;
                        }
                        if (thisPower != powerType)
                        {
                            if (debug_color_verbose)
                                System.out.println("         skip: power mismatch");
                            continue;
                        }
                        // Example: a request for color 0 accepts a product of color 3 through
                        // equivelentColor, but a request for 3 does not accept a product of 0. The
                        // first matching entry in list order wins and becomes mostRecent for later
                        // calls.
                        if (equivelentColor(colorRequirement, productColor))
                        {
                            if (debug_color || debug_power)
                                System.out.println("      " + modelID + " found");
                            mostRecent = product;
                            return product;
                        }
                    }
                }
                if (debug_color || debug_power)
                    System.out.println("   " + modelID + " NOT found");
                // A list with no matching variant and a missing list both give null; only the
                // debug output tells them apart.
                return null;
            }
        if (debug_color || debug_power)
            System.out.println("      NULL modelKeyToProductTable list for " + modelID);
        return null;
    }
    /**
    * Returns an array containing the accessories associated with the ProductInfo given.
    * If there are no associated accessories, an empty array is returned.
    */
    public ProductInfo[] getAccessories(ProductInfo product)
    {
        ProductInfo[] products = null;

        if (productToAccessoryTable.containsKey(product) == false)
        {
            products = new ProductInfo[0];
            return products;
        }

        // The target array is sized to the vector, so Vector.toArray fills it instead of
        // allocating another; a ProductInfo[] target is needed for the cast to succeed.
        products = new ProductInfo[productToAccessoryTable.sizeAtKey(product)];

        Vector v = productToAccessoryTable.get(product);

        products = (ProductInfo[]) v.toArray(products);

        return products;
    }

    /**
    * Associates the given product info with the given accessory product.
    *
    */
    public void associateProductAndAccessory(ProductInfo product, ProductInfo accessory)
    {
        // Both arguments are checked before either table is touched, so a null never leaves a link
        // recorded in one direction only.
        if (product == null)
        {
            throw new IllegalArgumentException(
                "associateProductAndAccessory  product is NULL");
        }
        if (accessory == null)
        {
            throw new IllegalArgumentException(
                "associateProductAndAccessory  accessory is NULL");
        }
        if (debug_associations)
            System.out.println("associateProductAndAccessory: <"
                + product.getModelName()+ ", " + product.getProductCode()
                + "> , <" + accessory.getModelName()+ ", " + accessory.getProductCode() + ">");

        // The link is stored in both directions: the accessory keyed to the products that list it,
        // and the product keyed to its accessories. Each list is created empty the first time its
        // key appears.
        if (accessoryToProductTable.containsKey(accessory) == false)
        {
            Vector vector = new Vector();
            accessoryToProductTable.put(accessory, vector);
        }
        accessoryToProductTable.addToVectorAtKey(product, accessory);

        if (productToAccessoryTable.containsKey(product) == false)
        {
            Vector vector = new Vector();
            productToAccessoryTable.put(product, vector);
        }
        productToAccessoryTable.addToVectorAtKey(accessory, product);

    }
    /** dump associationList
    */
    private void dumpAssociations()
    {
        // Prints the raw key pairs held in associationList, numbering each product and its
        // accessory keys. It reads keys only, so it does not need productTable to be filled.
        System.out.println("\nAssociation List\n");
        Enumeration prodList = associationList.keys();
        System.out.println("Number of products = [" + associationList.size() + "]");

        int index = 0;
        while (prodList.hasMoreElements())
        {
            ProductKey prodKey = (ProductKey)prodList.nextElement();
            Vector accessories = associationList.get(prodKey);
            System.out.print("    [" + (index++) + "]");
            if (accessories.size() <= 0)
            {
                System.out.println("    No Associations");
            }
            else
            {
                System.out.println("    [" + accessories.size() + "] Associations");
                Iterator items = accessories.iterator();
                int j = 0;
                while (items.hasNext())
                {
                    ProductKey accessoryKey = (ProductKey)items.next();
                    System.out.println(" [" + (j++) + "]"
                        + " product <" + prodKey.getVendorName()
                        + ", " + prodKey.getSkuNumber()
                        + "> , accessory: <" + accessoryKey.getVendorName()
                        + ", " + accessoryKey.getSkuNumber() + ">");
                }
            }
        }
    }
    /** dump associationList
    */
    private void dumpAssociationObjects()
    {
        // Like the key dump, but resolves each key through getProduct, so productTable must be
        // filled first. An accessory key without a filed product throws IllegalArgumentException
        // and stops the dump part way.
        System.out.println("\n\n\n\n\nAssociation Object List\n");
        Enumeration prodList = associationList.keys();
        System.out.println("Number of products = [" + associationList.size() + "]");
        int index = 0;
        while (prodList.hasMoreElements())
        {
            ProductKey prodKey = (ProductKey)prodList.nextElement();
            Vector accessories = associationList.get(prodKey);
            System.out.print("    [" + (index++) + "]");
            if (accessories.size() <= 0)
            {
                System.out.println("    No Associations");
            }
            else
            {
                System.out.println("    [" + accessories.size() + "] Associations");
                ProductInfo product = getProduct(prodKey);
                Iterator items = accessories.iterator();
                int j = 0;
                while (items.hasNext())
                {
                    ProductKey accessoryKey = (ProductKey)items.next();
                    ProductInfo accessory = getProduct(accessoryKey);
                    if (accessory != null)
                    {
                        System.out.println(" [" + (j++) + "]"
                            + " product <" + product.getModelName()
                            + ", " + product.getProductCode()
                            + "> , accessory: <" + accessory.getModelName()
                            + ", " + accessory.getProductCode() + ">");
                    }
                    else
                    {
                        if (debug_associations)
                        {
                            System.out.print("Bad Accessory Key: ");
                            accessoryKey.toString();
                        }
                        throw new IllegalArgumentException(
                            "dumpAssociationObjects ... accessory is NULL");
                    }
                }
            }
        }
    }
    /** set Associations on ProductInfo objects
    *
    */
    public void setAssociations()
    {
        if (debug_associations)
        {
            dumpAssociationObjects();
            System.out.println("\n\n_____________________\n\nsetAssociations\n\n______________________\n");
        }
        // Turns the key lists collected by transferDataFromDatabase into ProductInfo links. Each
        // product key and each of its accessory keys is resolved with getProduct, and the pair is
        // passed to associateProductAndAccessory. Products whose lists are empty are left with no
        // accessories.
        Enumeration prodList = associationList.keys();
        if (debug_associations)
        {
            System.out.println("Number of products = [" + associationList.size() + "]");
        }
        int index = 0;
        while (prodList.hasMoreElements())
        {
            ProductKey prodKey = (ProductKey)prodList.nextElement();
            Vector accessories = associationList.get(prodKey);
            if (debug_associations)
            {
                System.out.print("    [" + (index++) + "]");
            }
            if (accessories.size() <= 0)
            {
                if (debug_associations)
                {
                    System.out.println("    No Associations");
                }
            }
            else
            {
                if (debug_associations)
                {
                    System.out.println("    [" + accessories.size() + "] Associations");
                }
                // Resolved once per product; if the key is not filed in productTable, the null
                // reaches associateProductAndAccessory, which throws IllegalArgumentException.
                ProductInfo product = getProduct(prodKey);
                Iterator items = accessories.iterator();
                while (items.hasNext())
                {
                    ProductKey accessoryKey = (ProductKey)items.next();
                    // Null entries are skipped quietly, unlike non-null keys that fail to resolve
                    // below, which abort the pass.
                    if (accessoryKey == null)
                    {
                        // skip missing accessory keys
                        continue;
                    }
                    ProductInfo accessory = getProduct(accessoryKey);
                    if (accessory != null)
                        associateProductAndAccessory(product, accessory);
                    else
                    {
                        if (debug_associations)
                        {
                            System.out.print("Bad Accessory Key: ");
                            accessoryKey.toString();
                        }
                        // An unresolved accessory key aborts the whole pass with
                        // IllegalArgumentException; links already made for earlier products stay
                        // in both tables.
                        throw new IllegalArgumentException(
                            "setAssociations.. accessory is NULL");
                    }
                }
            }
        }
        if (debug_associations)
            System.out.println(
                "\n_____________________\ndone with setAssociations\n______________________\n\n");
    }
    /**
    *  Does nothing.
    */
    protected void finalize()
    {
    }
    /**
    * Returns the instance of ProductFactory, creating it with the default
    * database if it does not exist yet.
    *
    */
    public static ProductFactory theInstance()
    {
        // Double-checked locking: the unsynchronized test keeps later calls lock-free, and the
        // second test inside the lock stops two threads that both saw null from building two
        // factories. The lock is the ProductFactory Class object, looked up by name on first use
        // and cached in productFactoryClass.
        if (theInstance == null)
            synchronized (productFactoryClass==null
                ? productFactoryClass=classForName("com.tellalin.pro.audio.device.ProductFactory")
                : productFactoryClass)
            {
                if (theInstance == null)
                    theInstance = new ProductFactory();
            }
        return theInstance;
    }
    /**
    * Returns an instance of ProductFactory.
    * The string id is the file path and name of the database file to use for the product factory.
    * This method should be used only by the application. Any other singleton instance fetches
    * should be made via ProductFactory.theInstance() without argument.
    */
    public static ProductFactory theInstance(String productDatabasePathName)
    {
        // Same creation path, but the path argument only takes effect when no instance exists yet.
        // Once any caller has created the factory, this returns that instance and the path is not
        // used; resetDataBase switches an existing factory to another database.
        if (theInstance == null)
           synchronized (productFactoryClass==null
               ? productFactoryClass=classForName("com.tellalin.pro.audio.device.ProductFactory")
               : productFactoryClass)
            {
                if (theInstance == null)
                    theInstance = new ProductFactory(productDatabasePathName);
            }
        return theInstance;
    }
    /** dump product list
    */
    public void dumpProductList(BufferedWriter out)
    {
        try
        {
            // Products are written in the order transferDataFromDatabase read them, including ones
            // addProduct did not keep in productTable; each product writes its own properties
            // through dumpProductPropertiesToFile.
            Iterator list = productList.iterator();
            out.write("\n\n\n-------------------------------------\n\n");
            out.write("    Product List\n-------------------------------------\n\n");
            while (list.hasNext())
            {
                ProductInfo product = (ProductInfo) list.next();
                out.write("\n\n");
                product.dumpProductPropertiesToFile(out);
            }
            out.write("\n-------------------------------------\n\n");
        }
        catch (IOException e)
        {
            // An IOException ends the dump early and is only reported, so the file may hold a
            // partial list.
            System.err.println("IO exception thrown: " + e);
        }
    }
    /** dump product list
    */
    public void dumpProductList()
    {
        // Prints each product's full properties to standard output in read order.
        Iterator list = productList.iterator();
        System.out.println("\n\n\n-------------------------------------\n");
        System.out.println("    Product List\n-------------------------------------\n");
        while (list.hasNext())
        {
            ProductInfo product = (ProductInfo) list.next();
                product.dumpProductProperties();
        }
        System.out.println("\n-------------------------------------\n");
    }
    /** dump short list of model names
    */
    public void dumpShortProductList()
    {
        // Prints only the model names, one per line; resetDataBase shows this before the full dump
        // when debug_read is set.
        Iterator list = productList.iterator();
        System.out.println("\n\n\n-------------------------------------\n");
        System.out.println("    Short Product List\n-------------------------------------\n");
        while (list.hasNext())
        {
            ProductInfo product = (ProductInfo) list.next();
                System.out.println(product.getModelName());
        }
        System.out.println("\n-------------------------------------\n");
    }

    public boolean equivelentColor(int colorRequirement, int productColor)
    {
        // a product of color 3 also satisfies a request for color 0.
        // Otherwise, colors must match
        if (colorRequirement == 0)
            if (productColor == 3)
                return true;
        // No range check is made here; getLoudspeakerProduct runs verifyColor first. Example: (0,
        // 3) returns true from the branch above, while (3, 0) falls through to the equality test
        // and returns false.
        return colorRequirement == productColor;
    }

    private void verifyColor(int color)
    {
        // Valid codes are 0 through 4 inclusive; 5, any larger value or any negative value throws
        // IllegalArgumentException.
        if (color < 0 || color >= 5)
            throw new IllegalArgumentException(
          "Color out of range [0, 4");
    }

    private void verifyPowerType(int powerType)
    {
        // Same 0 through 4 rule as verifyColor, applied to power types.
        if (powerType < 0 || powerType >= 5)
            throw new IllegalArgumentException("powerType out of range [0, 4");
    }

	/**
	 * Every product in the order transferDataFromDatabase produced it, including duplicates that
	 * addProduct left out of productTable; the dump methods iterate this list.
	 */
	Vector productList;
	/**
	 * Two-level map from manufacturer name to a Hashtable of product code to ProductInfo. The
	 * initializer is replaced by resetDataBase on every load.
	 */
	Hashtable productTable = new Hashtable();
	/**
	 * Product key to a Vector of accessory product keys; filled during transferDataFromDatabase
	 * and consumed by setAssociations and the association dumps.
	 */
	VectorHashtable associationList = new VectorHashtable();
	/**
	 * Accessory ProductInfo to the Vector of products that list it; the reverse direction of
	 * productToAccessoryTable.
	 */
	VectorHashtable accessoryToProductTable = new VectorHashtable();
	/**
	 * ProductInfo to the Vector of its accessory ProductInfos; getAccessories reads this table.
	 */
	VectorHashtable productToAccessoryTable = new VectorHashtable();
	/**
	 * ModelKey to a Vector of loudspeaker ProductInfos sharing that key, such as variants that
	 * differ in color or power. addProduct fills it; loudspeakerSupportsPowerType and
	 * getLoudspeakerProduct search it.
	 */
	VectorHashtable modelKeyToProductTable = new VectorHashtable();

	/**
	 * One builder shared by every amplifier template that readAmplifiersFromDatabase creates; each
	 * amplifier's director is built from it.
	 */
	private AudioControlChainBuilder chainBuilder = new AudioControlChainBuilderImpl();

    /** The object representing the XML database */
	private ProductDatabaseInterface database = null;
    /** the index to the database to get product key and model keys */
	private Index dbIndex = null;
    /** all of the model keys in the database */
	private ModelKey[] dbModelKeys = null;
    /** all of the productKeys in the database */
	private ProductKey[] dbProductKeys = null;

	/**
	 * Last product returned by getLoudspeakerProduct, reused by both getProduct overloads and by
	 * getLoudspeakerProduct when a request matches it; reset to null on each load.
	 */
	ProductInfo mostRecent;

	/**
	 * Console tracing switches for the different passes; all start false.
	 */
	private boolean debug_get = false;
	private boolean debug_get_key = false;
	private boolean debug_get_model_key = false;
	private boolean debug_get_key_verbose = false;
	private boolean debug_get_model_key_verbose = false;
	private boolean debug_read = false;
	private boolean debug_product_list = false;
	private boolean debug_color = false;
	private boolean debug_power = false;
	private boolean debug_associations = false;
	private boolean debug_verbose = false;
	private boolean debug_color_verbose = false;
	private boolean debug_modelKeyToProductTable = false;
	private boolean debug_transfer = false;
	private boolean debug_transfer_models = false;
	private boolean debug_read_products = false;
	private boolean debug_transfer_amplifiers = false;
	private boolean debug_director = false;
	private boolean debug_transfer_sources = false;
	private boolean debug_transfer_sources_dump = false;
	private boolean debug_transfer_controls = false;
	private boolean debug_transfer_controls_dump = false;
	private boolean debug_transfer_loudspeakers = false;
	private boolean debug_transfer_loudspeakers_dump = false;
	private boolean debug_transfer_familyeqs = false;
	private boolean debug_transfer_familyeqs_dump = false;
	private boolean debug_transfer_loudspeakerSystems = false;

	/**
	 * Lock object for theInstance, filled on first use by classForName.
	 */
	static Class productFactoryClass;

    /**
    * Opens the product database; without a path, the first existing default database is used.
    */
    private void openDBConnection(String dbPathName)
    {
        // With no path given, candidates are tried in order: each base name with the default
        // locale's country code appended, then each base name alone. Example: with country "US"
        // the first candidate is the DB-test priceList name plus "_US.zip", and the last is
        // "./Examples/database.zip".
        if (dbPathName == null)
        {
            // for example Locale.getDefault().getCountry() will return "US" for United States
            String country = Locale.getDefault().getCountry();
            String[] dbBaseNames  = {
            "../audio/device/persistence/db/xml/zip/DB-test/priceList",
            "./Examples/database"
            };

            List dbPaths = new Vector();
            if ( (country != null) && (country != "") )
            {
                for (int i = 0; i < dbBaseNames.length; i++)
                {
                    dbPaths.add(  dbBaseNames[i] + "_" + country + ".zip");
                }
            }
            for (int i = 0; i < dbBaseNames.length; i++)
            {
                dbPaths.add(  dbBaseNames[i] + ".zip");
            }
            boolean matched = false;
            // The loop stops at the first candidate file that exists, leaving dbPathName set to it
            // for the open below.
            for (int i = 0; i < dbPaths.size() && ! matched; i++)
            {
                dbPathName = (String) dbPaths.get(i);
                System.out.print("Trying product database " + dbPathName + "... ");
                if (new File(dbPathName).exists())
                {
                    matched = true;
                }
                else
                {
                    System.out.print("not ");
                }
                System.out.println("found.");
            }
            if (!matched)
            {
                System.out.println("There is no product database. Exiting.");
                // No candidate exists, so the JVM exits with status 0 and no exception reaches the
                // caller.
                System.exit(0);
            }
        }
        System.out.println("  Using pricing info from Database <" + dbPathName + ">");

        File file = new File(dbPathName);

        if (file == null)
        {
            throw new IllegalArgumentException ("Null File.");
        }
        // A new connection object is created on each call, replacing the one from any previous
        // load. The index must be present; otherwise IllegalArgumentException is thrown and no
        // products are read.
        database = DatabaseConnectionFactory.create();
        database.openDatabaseConnection(file);
        dbIndex = database.getDatabaseIndex();
        if (dbIndex == null)  throw new IllegalArgumentException(" No index");
    }

	/**
	 *  read products from database*/
	private void transferDataFromDatabase( )
	{
	    String lsString = "product.category.loudspeaker";
	    String ctString = "product.category.control";

        if (debug_transfer) System.out.print("\n\nReading SKU's from DB");
        dbIndex.getDefaultLaborRate();
        double laborRate = 0.0;
        // The database's default labor class selects which of the three labor rates prices install
        // time. Any other class leaves the rate at 0.0, so install time then adds nothing to the
        // price.
        switch (dbIndex.getDefaultLaborRate())
        {
        case Index.LABOR_CLASS_A:
            laborRate = dbIndex.getLaborRateA();
            break;
        case Index.LABOR_CLASS_B:
            laborRate = dbIndex.getLaborRateB();
            break;
        case Index.LABOR_CLASS_C:
            laborRate = dbIndex.getLaborRateC();
            break;
        }

	    // One ProductInfo per product key, in index order. Its ModelKey is looked up first so
	    // newProduct can attach it; translateProductSerializer then appends the product to
	    // productList and its accessory keys to associationList.
	    for ( int i = 0;  i < dbProductKeys.length;  i++)
	    {
            if (debug_associations)
                System.out.println("At Product [" + i + "], AssociationList size = ["
                    + associationList.size() + "]");
	        ProductKey key = dbProductKeys[i];
	        ProductDatabaseInterface.ProductCategoryKey categoryType = key.getCategory();
	        String categoryString = categoryType.getName();
	        Object prodObj = database.getProduct(key);
            GenericProductInfoSerializer prod = null;
            // Can return null when no model key matches the product key's vendor and model ID; the
            // product is then built without a model key and addProduct will not file it under any
            // key.
            ModelKey mKey = getModelKey(key);
            ProductInfo productInfo = newProduct(key, mKey);
            if (debug_read_products)
                productInfo.dumpKeys();
            translateProductSerializer(prodObj, productInfo, productList, associationList,
                categoryString, laborRate);
        }
	}

    /**
     * Fills one ProductInfo from a serializer object: names, description, pricing, accessory keys,
     * and for loudspeakers image, color and power. The product is appended to prodList only at the
     * end, after its accessory list is registered under its product key.
     */
    protected void translateProductSerializer(Object prodObj, ProductInfo productInfo,
        Vector prodList, VectorHashtable associations, String categoryString, double laborRate)
    {
        GenericProductInfoSerializer genericProd = null;
        // Five shapes are accepted: the generic record itself, or a loudspeaker, electronics,
        // control or source record that wraps one.
        if (prodObj instanceof GenericProductInfoSerializer)
            genericProd = (GenericProductInfoSerializer)prodObj;
        else if (prodObj instanceof LoudspeakerSerializer)
        {
            LoudspeakerSerializer ls = (LoudspeakerSerializer)prodObj;
            genericProd = ls.getGenericProductInfoSerializer();
        }
        else if (prodObj instanceof ElectronicsSerializer)
        {
            ElectronicsSerializer el = (ElectronicsSerializer)prodObj;
            genericProd = el.getGenericProductInfoSerializer();
        }
        else if (prodObj instanceof ControlSerializer)
        {
            ControlSerializer ct = (ControlSerializer)prodObj;
            genericProd = ct.getGenericProductInfoSerializer();
        }
        else if (prodObj instanceof SourceSerializer)
        {
            SourceSerializer sc = (SourceSerializer)prodObj;
            genericProd = sc.getGenericProductInfoSerializer();
        }
        // Any other object, or a wrapper without a generic part, returns here with nothing added
        // to prodList or associations, so that product is absent from every factory table.
        if (genericProd == null)
        {
            return;
        }
        // The vector is registered before accessories are read, so a product with no accessories
        // still gets an empty list, which setAssociations treats as having none.
        Vector vector = new Vector();
        associations.put(productInfo.getProductKey(), vector);

        ModelNameListSerializer nameList = genericProd.getModelNameListSerializer();
        ModelNameSerializer nameSerializer = null;
        String name = "ModelName not yet available in DB";
        // Only the first model-name entry is used; with no list or an empty list the placeholder
        // text stays as the model name.
        if (nameList != null)
        {
            if (nameList.getModelNameSerializerCount() > 0)
            {
                nameSerializer = nameList.getModelNameSerializer(0);
                name = nameSerializer.getModelName();
            }
        }
        productInfo.setModelName(name);
        productInfo.setProductType(categoryString);

        DescriptionListSerializer descrList = genericProd.getDescriptionListSerializer();
        DescriptionSerializer nameSerializer2 = null;
        String descr = "Description not yet available in DB";
        int numLines;
        if (descrList != null)
        {
            if (descrList.getDescriptionSerializerCount() > 0)
            {
                nameSerializer2 = descrList.getDescriptionSerializer(0);
                numLines = nameSerializer2.getLineCount();
                if (numLines >= 1)
                    descr= nameSerializer2.getLine(0);
            }
        }
        productInfo.setProductDescription(descr);

        productInfo.setCost(genericProd.getCost());

        MarkupTypeSerializer markupTypeSerializer = genericProd.getMarkupTypeSerializer();
        // calculatePrice treats pricing type 1 as markup and any other type as margin. When both
        // values are present the markup check runs second, so type 1 wins, while the margin
        // percent also stays stored on the product.
        if (markupTypeSerializer != null)
        {
            float val;
            if (markupTypeSerializer.hasMarginPercentageType())
            {
                productInfo.setPricingType(2);
                val = markupTypeSerializer.getMarginPercentageType();

                productInfo.setMarginPercent(val);

                if (debug_transfer)
                {
                    System.out.println("      Setting MarginPercent to " + val);
                }
            }
            if (markupTypeSerializer.hasMarkupType())
            {
                productInfo.setPricingType(1);
                val = markupTypeSerializer.getMarkupType();

                productInfo.setMarkup(val);

                if (debug_transfer)
                {
                    System.out.println("      Setting Markup to " + val);
                }
            }
        }
        else if (debug_transfer)
        {
            System.out.println("      No markupTypeSerializer");
        }


        // Labor time and freight are optional; when absent, calculatePrice uses whatever values
        // the ProductInfo already holds.
        if (genericProd.hasLaborTime())
        {
            double laborTime = genericProd.getLaborTime();
            productInfo.setInstallTime(laborTime);
        }
        if (genericProd.hasFreightPercentage())
        {
            productInfo.setFreightPercent(genericProd.getFreightPercentage());
        }

        // Must follow every pricing setter above, since calculatePrice reads cost, pricing type,
        // markup or margin, freight and install time back from productInfo.
        productInfo.setPrice(calculatePrice(productInfo, laborRate));

        AccessoriesListSerializer als = genericProd.getAccessoriesListSerializer();
        if (als != null )
        {
            Enumeration accessoryEnum = als.enumerateAccessoryKeySerializer();
            while (accessoryEnum.hasMoreElements())
            {
                AccessoryKeySerializer accessoryKeySerializer =
                    (AccessoryKeySerializer) accessoryEnum.nextElement();

                // Each accessory reference is resolved against the database's product keys. On a
                // miss getProductKey prints a warning and returns null, and that accessory is left
                // out of the list.
                ProductKey accessoryKey = getProductKey(
                    accessoryKeySerializer.getVendorName(),
                    accessoryKeySerializer.getSkuNumber()
                    );

                if (accessoryKey == null)
                {
                    System.out.println("  Null>>> associations.addToVectorAtKey: <"
                        + accessoryKeySerializer.getVendorName()
                        + ", "+ accessoryKeySerializer.getSkuNumber() + ">");
                }
                else
                {
                    vector.add(accessoryKey);
                    if (debug_associations)
                        System.out.println("  associations.addToVectorAtKey: <"
                            + productInfo.getProductKey().getVendorName()
                            + ", "+ productInfo.getProductKey().getSkuNumber()
                            + "> , <"
                            + accessoryKey.getVendorName()
                            + ", "+ accessoryKey.getSkuNumber() + ">");
                }
            }
        }

        // anything below this point is specific to a particular product type.
        if (productInfo instanceof LoudspeakerInfo)
        {
            LoudspeakerInfo spkrInfo = (LoudspeakerInfo) productInfo;

            // Icon and image both point at the same file: the record's image reference joined to
            // the working directory that the zip controller reports.
            String workingDir = ZipXmlDbController.getWorkingDirectory().getAbsolutePath()
                + File.separator;
            spkrInfo.setIconFileName(workingDir + genericProd.getImageReference() );
            spkrInfo.setImageFileName(workingDir + genericProd.getImageReference() );

            String colorCode = genericProd.getColorCode();

            ColorTypeSerializer colorSerializer = genericProd.getColorSerializer();

            if (colorSerializer != null)
            {
                // translateColorCode throws for an unknown serializer type, which aborts the whole
                // product read; a mapped code outside 0 through 4 is simply not stored.
                int colorIndex = translateColorCode(colorSerializer);

                if (colorIndex >= 0  && colorIndex < 5)
                    spkrInfo.setColor(colorIndex);
            }

            PowerTypeSerializer powerSerializer = genericProd.getPowerSerializer();

            if (powerSerializer != null)
            {
                // Same pattern for power: unknown serializer types throw, and only codes 0 through
                // 4 are stored; the translation is run a second time to supply the setter's value.
                int powerType = translatePowerSerializer(powerSerializer);

                if (powerType >= 0  && powerType < 5)
                    spkrInfo.setPowerType(translatePowerSerializer(powerSerializer));
            }
        }
        prodList.add(productInfo);
    }

    private double calculatePrice(ProductInfo productInfo, double laborRate)
    {
        double cost = productInfo.getCost();
        int markupType = productInfo.getPricingType();
        double markedupPrice = cost;
        // Type 1 multiplies cost by the markup factor, for example 200 × 1.4 = 280. Any other type
        // divides by the margin left over, for example cost 200 with margin 20 gives 200 × 100 /
        // 80 = 250.
        if (markupType == 1)
        {
            markedupPrice = cost * productInfo.getMarkup();
        }
        else
        {
            markedupPrice = cost * (100.0/(100.0-productInfo.getMarginPercent()));
        }
        // Freight adds cost times the freight value, and install adds hours times the labor rate.
        // Continuing the margin example with freight 0.05, 1.5 hours and rate 60: 250 + 10 + 90 =
        // 350. A margin of 100 leaves a zero divisor above, which in double arithmetic gives an
        // infinite price.
        double price = markedupPrice + cost * productInfo.getFreightPercent();
        double installedPrice = price + productInfo.getInstallTime() * laborRate;
        return installedPrice;
    }

    int translateColorCode(ColorTypeSerializer colorSerializer)
    {
        // Maps the five serializer color types onto the LoudspeakerConstants color codes; any
        // other type throws IllegalArgumentException.
        int colorType =colorSerializer.getType();

        switch(colorType)
        {
            case ColorTypeSerializer.WHITE_TYPE:
                return WHITE;
            case ColorTypeSerializer.BLACK_TYPE:
                return BLACK;
            case ColorTypeSerializer.GREY_TYPE:
                return GRAY;
            case ColorTypeSerializer.GREEN_TYPE:
                return GREEN;
            case ColorTypeSerializer.CUSTOM_TYPE:
                return CUSTOM_COLOR;
            default:
                throw new IllegalArgumentException("ColorTypeSerializer translation value out of range");
        }
    }


    int translatePowerSerializer(PowerTypeSerializer powerSerializer)
    {
        // Only the two serializer power types are mapped onto LoudspeakerConstants codes; any
        // other type throws IllegalArgumentException.
        int powerType = powerSerializer.getType();

        switch(powerType)
        {
            case PowerTypeSerializer.SEVENTY_TYPE:
                return SEVENTY_VOLT;
            case PowerTypeSerializer.ONEHUNDRED_TYPE:
                return ONE_HUNDRED_VOLT;
            default:
                throw new IllegalArgumentException("PowerSerializer translation value out of range");
        }
    }

    /** gather data for family eqs from database */
    public Vector readFamilyeqsFromDatabase(
        Hashtable familyEQToFilterNameTable, Hashtable familyEQToFilterTable)
    {
        FamilyeqDataSerializer obj;
        String label = "blah blah blah";
        // Every filter is built with this fixed stage count, and translateFamilyeqDataSerializer
        // writes stages by position, so a record may hold at most 9 biquad entries.
        int stages = 9;

        Vector list = new Vector();

        if (debug_transfer_familyeqs)
            System.out.println("\n\nreadFamilyeqsFromDatabase");

        // Only model keys in the family EQ category are read. The caller's two tables receive the
        // short name and the filter under the same database ModelKey, and the returned Vector
        // lists those keys in index order.
        for ( int i = 0;  i < dbModelKeys.length;  i++)
        {
            ModelKey key = dbModelKeys[i];
            ProductDatabaseInterface.ProductCategoryKey categoryType = key.getCategory();
            String categoryString = categoryType.getName();

            if ( categoryString.equals( "product.category.familyeq" ) )
            {
                obj = (FamilyeqDataSerializer) database.getModel(key);
                String modelID = key.getModelID();
                String vendorName = key.getVendorName();

                if (debug_transfer_familyeqs)
                    System.out.println("\n\n  ["
                        + i + "] \t"  + vendorName  + "\t"
                        + modelID  + "\t"  + categoryString
                    );

                BiQuadFilter filter = new BiQuadFilterImpl(stages);
                // store the short name and the filter under the family eq model key
                String shortName = obj.getShortName();
                // Short name and key are stored before the coefficients are copied, so a
                // translation that throws still leaves these entries behind in the caller's table
                // and list.
                familyEQToFilterNameTable.put(key,shortName);
                list.add(key);

                translateFamilyeqDataSerializer(obj, filter);
                familyEQToFilterTable.put(key,filter);
            }
        }
        if (debug_transfer_familyeqs)
            System.out.println("\n\n\n\n");
        return list;
    }/**
     *  set filter object using family eq data serializer
     * @param biQuadFilterSerializer data from database
     * @param filter filter object used in audio controller
     */
    protected void translateFamilyeqDataSerializer(
        FamilyeqDataSerializer biQuadFilterSerializer,
        BiQuadFilter filter)
    {
        if (biQuadFilterSerializer == null)
            throw new IllegalArgumentException("Null document");
        if (filter == null)
            throw new IllegalArgumentException("Null filter");

        // Coefficients are written into the filter's existing stages in serializer order, stage 0
        // first; stages past the last serializer entry keep the values they already had.
        BiQuad[] biQuads = filter.getBiQuads();
        Enumeration biQuadsSerializerEnum;

        int numberOfStages = biQuadFilterSerializer.getNumberOfStages();

        biQuadsSerializerEnum = biQuadFilterSerializer.enumerateBiQuadSerializer();

        int index = 0;
        BiQuad biQuad;

        while (biQuadsSerializerEnum.hasMoreElements())
        {
            BiQuadSerializer biQuadSerializer =
                (BiQuadSerializer) biQuadsSerializerEnum.nextElement();

            biQuad = biQuads[index++];
            biQuad.setCoefficients(
                    biQuadSerializer.getA1(),
                    biQuadSerializer.getA2(),
                    biQuadSerializer.getB0(),
                    biQuadSerializer.getB1(),
                    biQuadSerializer.getB2()
                );
        }

        try
        {
            // Validation runs after the coefficients are copied and a failure is only printed, so
            // data that fails validation is still loaded into the filter.
            biQuadFilterSerializer.validate();
        }
        catch( ValidationException ve )
        {
            ve.printStackTrace();
        }
        // The array whose stages were just updated is passed back to the filter.
        filter.setBiQuads( biQuads );
	}

    /* read controls from database */
    public Vector readControlsFromDatabase( )
    {
        Vector list = new Vector();

        if (debug_transfer_controls)
            System.out.println("\n\nreadControlsFromDatabase");
        for ( int i = 0;  i < dbModelKeys.length;  i++)
        {
            ModelKey key = dbModelKeys[i];
            ProductDatabaseInterface.ProductCategoryKey categoryType = key.getCategory();
            String categoryString = categoryType.getName();

            // Each control-category model becomes a BasicControlTemplate tied to a ProductInfo and
            // filled from its data record; the returned Vector is in index order.
            if ( categoryString.equals( "product.category.control" ) )
            {
                ControlDataSerializer obj = (ControlDataSerializer)database.getModel(key);
                String modelID = key.getModelID();
                String vendorName = key.getVendorName();

                if (debug_transfer_controls)
                    System.out.println("\n\n  ["
                        + i + "] \t"  + vendorName  + "\t"
                        + modelID  + "\t"  + categoryString
                    );

                ControlTemplate ctl = new BasicControlTemplate();
                // newProduct(ModelKey) returns the factory's priced product when one with this
                // vendor and model ID is filed; otherwise it builds a new product that is not
                // added to any table.
                ProductInfo productInfo = newProduct(key);

                ctl.setProductInfo(productInfo);

                if (debug_transfer_controls)
                {
                    if (!modelID.equals(ctl.getModelKey().getModelID()))
                        System.out.println("Model <" + modelID
                            + "> not found in productList");
                    else
                        System.out.println("Model <" + modelID
                            + "> matched");
                }

                translateControlDataSerializer(obj, ctl);
                list.add(ctl);
            }
        }
        if (debug_transfer_controls)
            System.out.println("\n\n\n\n");

        return list;
    }

    /**
     *  Set info in given ControlTemplate using information obtained
     *  from ControlDataSerializer
     *
     * @param  controlDataSerializer   xml data extracted from database
     * @param  control                 control template to set
     */
    protected void translateControlDataSerializer(
        ControlDataSerializer controlDataSerializer, ControlTemplate control)
    {
        if ( (controlDataSerializer == null) || (control == null) )
            throw new IllegalArgumentException("Null document or control");

        ControlTechSheetSerializer techSheetSerializer = null;

        String name = control.toString();

        Enumeration sheets = controlDataSerializer.enumerateControlTechSheetSerializer();

        // Only the first tech sheet is used; a record without one leaves the control with no sheet
        // and returns normally.
        if (sheets.hasMoreElements())
        {
            techSheetSerializer =
                (ControlTechSheetSerializer) sheets.nextElement();

            ControlTechSheet sheet = new BasicControlTechSheet();
            control.setTechSheet(sheet);

            sheet.setName(techSheetSerializer.getControlName());
            sheet.setControlType(techSheetSerializer.getControlType());
            sheet.setMetaType(techSheetSerializer.getMetaType());
            sheet.setIsVolumeControlable(techSheetSerializer.getIsVolumeControlable());
            sheet.setIsSourceSelectable(techSheetSerializer.getIsSourceSelectable());
            sheet.setNumberOfSourcesControlled(techSheetSerializer.getNumberOfSourcesControlled());
            sheet.setIsSenseMicrophone(techSheetSerializer.getIsSenseMicrophone());
            sheet.setIsAutoformer(techSheetSerializer.getIsAutoformer());
            // Each protocol type string becomes its own BasicProtocol added to the sheet, in
            // record order.
            ProtocolSerializer[] protocolList = techSheetSerializer.getProtocolSerializer();
            for (int i = 0; i < protocolList.length; i++)
            {
                sheet.addProtocol(new BasicProtocol( protocolList[i].getProtocolType() ) );
            }
            // Rating and the four capability flags are optional in the record; when absent, the
            // sheet keeps its own defaults for them.
            if (techSheetSerializer.hasRating())
            {
                sheet.setRating(techSheetSerializer.getRating());
            }
            if (techSheetSerializer.hasHasMuteCapability())
            {
                sheet.setHasMuteCapability(techSheetSerializer.getHasMuteCapability());
            }
            if (techSheetSerializer.hasHasAutoVolumeCapability())
            {
                sheet.setHasAutoVolumeCapability(techSheetSerializer.getHasAutoVolumeCapability());
            }
            if (techSheetSerializer.hasHasPageRoutingCapability())
            {
                sheet.setHasPageRoutingCapability(techSheetSerializer.getHasPageRoutingCapability());
            }
            if (techSheetSerializer.hasHasPageInitiationCapability())
            {
                sheet.setHasPageInitiationCapability(techSheetSerializer.getHasPageInitiationCapability());
            }
            sheet.setConnectionType(techSheetSerializer.getConnectionType());
            if (debug_transfer_controls_dump)
            {
                System.out.println("\n");
                sheet.dump();
            }
            return;
        }

        else
        {
            if (debug_transfer_controls_dump)
                System.out.println("No Tech Sheet for control " + name + "\n");
        }
    }

    /* read loudspeakers from database */
    public Vector readLoudspeakersFromDatabase( )
    {
        Vector list = new Vector();

        if (debug_transfer_loudspeakers)
            System.out.println("\n\nreadLoudspeakersFromDatabase");

        for ( int i = 0; i < dbModelKeys.length; i++)
        {
            ModelKey key = dbModelKeys[i];
            ProductDatabaseInterface.ProductCategoryKey categoryType = key.getCategory();
            String categoryString = categoryType.getName();

            // Each loudspeaker-category model becomes a BasicLoudspeakerTemplate tied to a
            // ProductInfo, then gets its tech sheet and directivity map from the data record.
            if ( categoryString.equals( "product.category.loudspeaker" ) )
            {
                LoudspeakerDataSerializer obj =
                    (LoudspeakerDataSerializer)database.getModel(key);
                String modelID = key.getModelID();
                String vendorName = key.getVendorName();
                if (debug_transfer_loudspeakers)
                    System.out.println("\n\n  ["
                        + i + "] \t"  + vendorName  + "\t"
                        + modelID  + "\t"  + categoryString
                    );

                LoudspeakerTemplate ls = new BasicLoudspeakerTemplate();
                ProductInfo productInfo = newProduct(key);

                ls.setProductInfo(productInfo);

                if (debug_transfer_loudspeakers)
                {
                    if (!modelID.equals(ls.getModelKey().getModelID()))
                        System.out.println("Model <" + modelID
                            + "> not found in productList");
                    else
                        System.out.println("Model <" + modelID
                            + "> matched");
                }

                translateLoudspeakerDataSerializer(obj, ls);
                list.add(ls);
            }
        }
        if (debug_transfer_loudspeakers)
            System.out.println("\n\n\n\n");

        return list;
    }
    /**
     *  Set info in given LoudspeakerTemplate using information obtained
     *  from LoudspeakerDataSerializer
     *
     * @param  loudspeakerDataSerializer data extracted from database
     * @param  loudspeaker product template to set
     */
    protected void translateLoudspeakerDataSerializer(
        LoudspeakerDataSerializer loudspeakerDataSerializer,
            LoudspeakerTemplate loudspeaker)
    {
        LoudspeakerDirectivitySerializer
            directivitySerializer = null;
        LoudspeakerTechSheetSerializer
            techSheetSerializer = null;

        if ( (loudspeakerDataSerializer == null) || (loudspeaker == null) )
            throw new IllegalArgumentException("Null document or loudspeaker");

        // Read before the tech sheet because the directivity section below needs it; the record
        // must carry one, since it is used with no null check.
        directivitySerializer=
            loudspeakerDataSerializer.getLoudspeakerDirectivitySerializer();
        // The template's toString supplies the name given to both the tech sheet and the
        // directivity map.
        String name = loudspeaker.toString();

        Enumeration sheets = loudspeakerDataSerializer.enumerateLoudspeakerTechSheetSerializer();

        if (sheets.hasMoreElements())
        {
            techSheetSerializer =
                (LoudspeakerTechSheetSerializer) sheets.nextElement();

            LoudspeakerTechSheet ts = new BasicLoudspeakerTechSheet();
            loudspeaker.setTechSheet(ts);

            ts.setName(name);
            ts.setBasePower(techSheetSerializer.getAcousticPowerAtOneWatt());
            ts.setSensitivity(techSheetSerializer.getSensitivity());
            ts.setBandwidthFloor(techSheetSerializer.getBandwidthFloor());
            ts.setBandwidthCeiling(techSheetSerializer.getBandwidthCeiling());

            // option flags are combined as bit values
            int options = 0;
            // Each option group sums its flag constants. Example: a model that is both indoor and
            // outdoor compatible stores INDOOR_COMPATIBILITY + OUTDOOR_COMPATIBILITY, and one that
            // is neither stores 0.
            if (techSheetSerializer.getIndoorCompatible()) options += INDOOR_COMPATIBILITY;
            if (techSheetSerializer.getOutdoorCompatible()) options += OUTDOOR_COMPATIBILITY;
            ts.setEnvironmentalOptions(options);

            options = 0;
            if (techSheetSerializer.getSurfaceMountCompatible()) options += SURFACE_MOUNT_TYPE_COMPATIBILITY;
            if (techSheetSerializer.getFlushMountCompatible()) options += FLUSH_MOUNT_TYPE_COMPATIBILITY;
            if (techSheetSerializer.getPendantMountCompatible()) options += PENDANT_MOUNT_TYPE_COMPATIBILITY;
            ts.setMountTypeOptions(options);

            options = 0;
            if (techSheetSerializer.getBlackAvailability()) options += BLACK_AVAILABILITY;
            if (techSheetSerializer.getWhiteAvailability()) options += WHITE_AVAILABILITY;
            if (techSheetSerializer.getGreenAvailability()) options += GREEN_AVAILABILITY;
            if (techSheetSerializer.getGrayAvailability()) options += GRAY_AVAILABILITY;
            if (techSheetSerializer.getCustomColorAvailability()) options +=  CUSTOM_COLOR_AVAILABILITY;
            ts.setColorOptions(options);

            options = 0;
            if (techSheetSerializer.getFloorMountCompatible()) options +=  FLOOR_MOUNT_LOCATION_COMPATIBILITY;
            if (techSheetSerializer.getCeilingMountCompatible()) options += CEILING_MOUNT_LOCATION_COMPATIBILITY;
            if (techSheetSerializer.getWallMountCompatible()) options += WALL_MOUNT_LOCATION_COMPATIBILITY;
            ts.setMountLocationOptions(options);

            ts.setIsSatellite(techSheetSerializer.getIsSatellite());
            ts.setIsCornerMountable(techSheetSerializer.getCornerMountCompatible());
            ts.setIsPitchMountable(techSheetSerializer.getPitchMountCompatible());

            ts.setStandardMountYaw(techSheetSerializer.getStandardMountYaw());
            ts.setStandardMountPitch(techSheetSerializer.getStandardMountPitch());
            ts.setStandardMountRoll(techSheetSerializer.getStandardMountRoll());

            ts.setStandardMountVerticalOffset(
                techSheetSerializer.getStandardMountVerticalOffset());
            ts.setStandardMountHorizontalOffset(
                techSheetSerializer.getStandardMountHorizontalOffset());
            ts.setStandardMountInset(
                techSheetSerializer.getStandardMountInset());

            // coverage indices: 2 minimal, 1 standard, 0 premium
            ts.setUnitLengthCoverage(2,
                techSheetSerializer.getMinimalHorizontalSpacing());
            ts.setUnitLengthCoverage(1,
                techSheetSerializer.getStandardHorizontalSpacing());
            ts.setUnitLengthCoverage(0,
                techSheetSerializer.getPremiumHorizontalSpacing());

            ts.setUnitWidthCoverage(2,
                techSheetSerializer.getMinimalVerticalSpacing());
            ts.setUnitWidthCoverage(1,
                techSheetSerializer.getStandardVerticalSpacing());
            ts.setUnitWidthCoverage(0,
                techSheetSerializer.getPremiumVerticalSpacing());

            // Tap values are stored in read order at indices 0, 1, 2 and so on, and the default
            // tap becomes the last one read. Example: three taps give default index 2; a sheet
            // with no taps gives -1.
            ts.setNumberOfTaps(techSheetSerializer.getNumberOfTaps());
            Enumeration taps = techSheetSerializer.enumerateTapSerializer();
            TapSerializer tapSerializer =  null;
            int tapIndex = 0;
            while (taps.hasMoreElements())
            {
                tapSerializer = (TapSerializer) taps.nextElement();
                ts.setValidTap(tapIndex++, tapSerializer.getValue() );
            }
            ts.setDefaultTapIndex(tapIndex-1);

            if (debug_transfer_loudspeakers_dump)
            {
                System.out.println("\n");
                ts.dump();
            }

        }
        else
        {
            if (debug_transfer_loudspeakers_dump)
                System.out.println("No Tech Sheet for loudspeaker " + name + "\n");
        }

        /////////////////////////////////////////////////////////////////////
        //                ///LoudspeakerDirectivitySerializer
        /////////////////////////////////////////////////////////////////////
        boolean magnitudeDataIncluded =
            directivitySerializer.getMagnitudeDataIncluded();
        boolean timeOffsetDataIncluded =
            directivitySerializer.getTimeOffsetDataIncluded();

        LoudspeakerDirectivitySerializerSymmetryTypeType symmetryTypeSerializer =
            directivitySerializer.getSymmetryType();
        // The symmetry and resolution translations throw IllegalArgumentException for values they
        // do not know, aborting the read of this loudspeaker and of the whole list.
        int symmetryType = translateSymmetryTypeSerializer(symmetryTypeSerializer);

        LoudspeakerDirectivitySerializerRotationalResolutionType
            rotResolutionTypeSerializer =
            directivitySerializer.getRotationalResolution();
        int rotationalResolution = translateResolutionTypeSerializer(
            rotResolutionTypeSerializer);

        LoudspeakerDirectivitySerializerSliceResolutionType
            sliceResolutionTypeSerializer =
            directivitySerializer.getSliceResolution();
        int sliceResolution =
            translateResolutionTypeSerializer(sliceResolutionTypeSerializer);

        int bandCount = directivitySerializer.getBandCount();

        // bandCount sizes the map's per-band data and each magnitude array built below, so the
        // record's band entries and per-sample magnitudes must not exceed it.
        LoudspeakerDirectivity map =
            new DefaultLoudspeakerDirectivity(
                name,
                bandCount,
                magnitudeDataIncluded,
                timeOffsetDataIncluded,
                symmetryType,
                sliceResolution,
                rotationalResolution
            );

        BandDataSerializer bandDataSerializer = null;

        Enumeration bandDataSerializerEnum =
            directivitySerializer.enumerateBandDataSerializer();

        int band = 0;
        // Band entries fill indices 0, 1, 2 and so on in record order; the counter is reused later
        // for magnitudes.
        while (bandDataSerializerEnum.hasMoreElements())
        {
            bandDataSerializer = (BandDataSerializer)
                bandDataSerializerEnum.nextElement();

            map.setCenterFrequency(band, bandDataSerializer.getCenterFrequency());
            map.setSensitivity(band, bandDataSerializer.getSensitivity());
            map.setImpedence(band, bandDataSerializer.getImpedence());
            map.setQ(band, bandDataSerializer.getQ());
            map.setEfficiency(band, bandDataSerializer.getEfficiency());
            map.setMaxPower(band, bandDataSerializer.getMaxPower());
            map.setRefPower(band, bandDataSerializer.getRefPower());
            band++;
        }
        // band acoustic power is taken from the loudspeaker's base power
        map.setBandAcousticPower(loudspeaker.getBasePower());

        /////////////////////////////////////////////////////////////////////
        //                ///DirectivityMapSerializer
        /////////////////////////////////////////////////////////////////////
        DirectivityMapSerializer directivityMapSerializer =
            directivitySerializer.getDirectivityMapSerializer();

        SliceSerializer sliceSerializer = null;
        Enumeration sliceSerializerEnum =
            directivityMapSerializer.enumerateSliceSerializer();

        int numberOfSamples;
        int slice = 0;
        // Slices and samples are numbered by position. The sample counter advances even when a
        // sample has no magnitude array, so later samples keep their positions and that one is
        // left unset in the map.
        while (sliceSerializerEnum.hasMoreElements())
        {
            sliceSerializer = (SliceSerializer) sliceSerializerEnum.nextElement();

            numberOfSamples = sliceSerializer.getNumberOfSamples();


            SampleSerializer sampleSerializer = null;
            Enumeration sampleSerializerEnum =
                sliceSerializer.enumerateSampleSerializer();

            int sample = 0;
            while (sampleSerializerEnum.hasMoreElements())
            {
                sampleSerializer =
                    (SampleSerializer) sampleSerializerEnum.nextElement();

                MagnitudeArraySerializer magnitudeArraySerializer =  null;

                Enumeration magnitudeArraySerializerEnum =
                    sampleSerializer.enumerateMagnitudeArraySerializer();

                // Only the first magnitude array of a sample is used. Its values fill a fresh
                // array of bandCount entries, so a sample with fewer magnitudes leaves its
                // trailing bands at 0.0.
                if (magnitudeArraySerializerEnum.hasMoreElements())
                {
                    magnitudeArraySerializer = (MagnitudeArraySerializer)
                        magnitudeArraySerializerEnum.nextElement();

                    MagnitudeSerializer magnitudeSerializer =  null;

                    Enumeration magnitudeSerializerEnum =
                        magnitudeArraySerializer.enumerateMagnitudeSerializer();

                    band = 0;
                    double[] array = new double[bandCount];
                    while (magnitudeSerializerEnum.hasMoreElements())
                    {
                        magnitudeSerializer =
                            (MagnitudeSerializer)  magnitudeSerializerEnum.nextElement();
                        array[band++] = magnitudeSerializer.getValue();
                    }
                    map.setDirectivity(slice, sample, array);
                }
                sample++;
            }
            slice++;
        }
        // Runs once every directivity sample is set; the finished map is then attached to the
        // template.
        map.fillEnergyMap();
        loudspeaker.setLoudspeakerDirectivity(map);
    }

    protected int translateSymmetryTypeSerializer(
        LoudspeakerDirectivitySerializerSymmetryTypeType symmetryTypeSerializer)
    {
        int symmetryType;
        // Compared by identity against the serializer constants, giving 0 for no symmetry up to 4
        // for omni; any other value, null included, throws IllegalArgumentException.
        if (symmetryTypeSerializer ==
            LoudspeakerDirectivitySerializerSymmetryTypeType.NO_SYMMETRY)
            symmetryType = 0;
        else if (symmetryTypeSerializer ==
            LoudspeakerDirectivitySerializerSymmetryTypeType.VERTICAL_SYMMETRY)
            symmetryType = 1;
        else if (symmetryTypeSerializer ==
            LoudspeakerDirectivitySerializerSymmetryTypeType.AXIAL_SYMMETRY)
            symmetryType = 2;
        else if (symmetryTypeSerializer ==
            LoudspeakerDirectivitySerializerSymmetryTypeType.RADIAL_SYMMETRY)
            symmetryType = 3;
        else if (symmetryTypeSerializer ==
            LoudspeakerDirectivitySerializerSymmetryTypeType.OMNI_SYMMETRY)
            symmetryType = 4;
        else
            throw new IllegalArgumentException("No matching symmetryType");

        return symmetryType;
    }

    protected int translateSymmetryTypeSerializer(
        DirectivityMapSerializerSymmetryTypeType symmetryTypeSerializer)
    {
        int symmetryType;
        // Same mapping for the directivity-map symmetry type, so both enumerations yield identical
        // codes 0 through 4.
        if (symmetryTypeSerializer ==
            DirectivityMapSerializerSymmetryTypeType.NO_SYMMETRY)
            symmetryType = 0;
        else if (symmetryTypeSerializer ==
            DirectivityMapSerializerSymmetryTypeType.VERTICAL_SYMMETRY)
            symmetryType = 1;
        else if (symmetryTypeSerializer ==
            DirectivityMapSerializerSymmetryTypeType.AXIAL_SYMMETRY)
            symmetryType = 2;
        else if (symmetryTypeSerializer ==
            DirectivityMapSerializerSymmetryTypeType.RADIAL_SYMMETRY)
            symmetryType = 3;
        else if (symmetryTypeSerializer ==
            DirectivityMapSerializerSymmetryTypeType.OMNI_SYMMETRY)
            symmetryType = 4;
        else
            throw new IllegalArgumentException("No matching symmetryType");

        return symmetryType;
    }

    protected int translateResolutionTypeSerializer(
        LoudspeakerDirectivitySerializerRotationalResolutionType
            resolutionTypeSerializer)
    {
        int resolutionType;
        // Finer resolution gets the smaller code: one degree maps to 0 and ten degrees to 4;
        // unmatched values, null included, throw.
        if (resolutionTypeSerializer ==
            LoudspeakerDirectivitySerializerRotationalResolutionType.ONE_DEGREE)
            resolutionType = 0;
        else if (resolutionTypeSerializer ==
            LoudspeakerDirectivitySerializerRotationalResolutionType.TWO_DEGREES)
            resolutionType = 1;
        else if (resolutionTypeSerializer ==
            LoudspeakerDirectivitySerializerRotationalResolutionType.TWO_POINT_FIVE_DEGREES)
            resolutionType = 2;
        else if (resolutionTypeSerializer ==
            LoudspeakerDirectivitySerializerRotationalResolutionType.FIVE_DEGREES)
            resolutionType = 3;
        else if (resolutionTypeSerializer ==
            LoudspeakerDirectivitySerializerRotationalResolutionType.TEN_DEGREES)
            resolutionType = 4;
        else
            throw new IllegalArgumentException("No matching resolutionType");

        return resolutionType;
    }

    protected int translateResolutionTypeSerializer(
        LoudspeakerDirectivitySerializerSliceResolutionType
            resolutionTypeSerializer)
    {
        int resolutionType;
        // Slice resolution uses the same codes as rotational resolution, so both can be compared
        // directly.
        if (resolutionTypeSerializer ==
            LoudspeakerDirectivitySerializerSliceResolutionType.ONE_DEGREE)
            resolutionType = 0;
        else if (resolutionTypeSerializer ==
            LoudspeakerDirectivitySerializerSliceResolutionType.TWO_DEGREES)
            resolutionType = 1;
        else if (resolutionTypeSerializer ==
            LoudspeakerDirectivitySerializerSliceResolutionType.TWO_POINT_FIVE_DEGREES)
            resolutionType = 2;
        else if (resolutionTypeSerializer ==
            LoudspeakerDirectivitySerializerSliceResolutionType.FIVE_DEGREES)
            resolutionType = 3;
        else if (resolutionTypeSerializer ==
            LoudspeakerDirectivitySerializerSliceResolutionType.TEN_DEGREES)
            resolutionType = 4;
        else
            throw new IllegalArgumentException("No matching resolutionType");

        return resolutionType;
    }

    /* read sources from database */
    public Vector readSourcesFromDatabase( )
    {
        Vector list = new Vector();

        if (debug_transfer_sources)
            System.out.println("\n\nreadSourcesFromDatabase");
        for ( int i = 0;  i < dbModelKeys.length;  i++)
        {
            ModelKey key = dbModelKeys[i];
            ProductDatabaseInterface.ProductCategoryKey categoryType = key.getCategory();
            String categoryString = categoryType.getName();

            // Each source-category model becomes a BasicSourceTemplate tied to a ProductInfo and
            // filled from its data record.
            if ( categoryString.equals( "product.category.source" ) )
            {
                SourceDataSerializer obj = (SourceDataSerializer)database.getModel(key);
                String modelID = key.getModelID();
                String vendorName = key.getVendorName();
                if (debug_transfer_sources)
                    System.out.println("\n\n  ["
                        + i + "] \t"  + vendorName  + "\t"
                        + modelID  + "\t"  + categoryString
                    );
                SourceTemplate src = new BasicSourceTemplate();
                ProductInfo productInfo = newProduct(key);
                src.setProductInfo(productInfo);
                if (debug_transfer_sources)
                {
                    if (!modelID.equals(src.getModelKey().getModelID()))
                        System.out.println("Model <" + modelID
                            + "> not found in productList");
                    else
                        System.out.println("Model <" + modelID
                            + "> matched");
                }
                translateSourceDataSerializer(obj, src);
                list.add(src);
            }
        }
        if (debug_transfer_sources)
            System.out.println("\n\n\n\n");

        return list;
    }
    /**
     *  Set info in given SourceTemplate using information obtained
     *  from SourceDataSerializer
     *
     * @param  sourceDataSerializer   xml data extracted from database
     * @param  source                 source template to set
     */
    protected void translateSourceDataSerializer(
        SourceDataSerializer sourceDataSerializer, SourceTemplate source)
    {
        if ( (sourceDataSerializer == null) || (source == null) )
            throw new IllegalArgumentException("Null document or source");

        SourceTechSheetSerializer techSheetSerializer = null;

        String name = source.toString();

        Enumeration sheets = sourceDataSerializer.enumerateSourceTechSheetSerializer();

        // Only the first source tech sheet is copied; with none, the template is left without a
        // sheet and the method returns normally.
        if (sheets.hasMoreElements())
        {
            techSheetSerializer =
                (SourceTechSheetSerializer) sheets.nextElement();

            SourceTechSheet sheet = new BasicSourceTechSheet();
            source.setTechSheet(sheet);

            sheet.setName(techSheetSerializer.getSourceName());
            sheet.setIsMicSource(techSheetSerializer.getIsMicSource());
            sheet.setIsLineSource(techSheetSerializer.getIsLineSource());
            sheet.setConnectionType(techSheetSerializer.getConnectionType());
            sheet.setSourceType(techSheetSerializer.getSourceType());
            sheet.setMetaType(techSheetSerializer.getMetaType());

            if (debug_transfer_sources_dump)
            {
                System.out.println("\n");
                sheet.dump();
            }
            return;
        }

        else
        {
            if (debug_transfer_sources_dump)
            System.out.println("No Tech Sheet for source " + name + "\n");
        }
    }


    /*
     *  READ AMPLIFIERS
     */
    public Vector readAmplifiersFromDatabase( )
    {
        Vector list = new Vector();
        ElectronicsDataSerializer obj;

        if (debug_transfer_amplifiers)
            System.out.println("\n\nreadAmplifiersFromDatabase");
        for ( int i = 0;  i < dbModelKeys.length;  i++)
        {
            ModelKey key = dbModelKeys[i];
            ProductDatabaseInterface.ProductCategoryKey categoryType = key.getCategory();
            String categoryString = categoryType.getName();

            // Each electronics-category model becomes an amplifier template; the returned Vector
            // is in index order.
            if ( categoryString.equals( "product.category.electronics" ) )
            {
                obj = (ElectronicsDataSerializer)database.getModel(key);
                String modelID = key.getModelID();
                String vendorName = key.getVendorName();
                if (debug_transfer_amplifiers)
                    System.out.println("  ["
                        + i + "] \t"  + vendorName  + "\t"
                        + modelID  + "\t"  + categoryString
                    );
                AmplifierTemplate amp = new BasicAmplifierTemplate();
                ProductInfo productInfo = newProduct(key);
                amp.setProductInfo(productInfo);
                // The shared chainBuilder must be set before translation, because the director
                // built in translateElectronicsDataSerializer is created from
                // amplifier.getBuilder().
                amp.setBuilder(chainBuilder);
                if (debug_transfer_amplifiers)
                {
                    if (!modelID.equals(amp.getModelKey().getModelID()))
                        System.out.println("Model <" + modelID
                            + "> not found in productList");
                    else
                        System.out.println("Model <" + modelID
                            + "> matched");
                }
                translateElectronicsDataSerializer(obj, amp);
                list.add(amp);
            }
        }
        return list;
    }

    /**
     *  Set info in given AmplifierTemplate using information obtained
     *  from ElectronicsDataSerializer
     *
     * @param  electronicsDataSerializer data extracted from database
     * @param  amplifier amplifier template to set
     */
    protected void translateElectronicsDataSerializer(
        ElectronicsDataSerializer electronicsDataSerializer,
            AmplifierTemplate amplifier )
    {
        if ( (electronicsDataSerializer == null) || (amplifier == null) )
            throw new IllegalArgumentException("Null document or amplifier");

        AmplifierTechSheetSerializer techSheetSerializer = null;
        String name = amplifier.toString();

        techSheetSerializer =
            electronicsDataSerializer.getAmplifierTechSheetSerializer();

        // The tech sheet is optional. Every field is copied from the record except linked control
        // and multi-zone paging, which are set only when the record has them.
        if (techSheetSerializer != null)
        {
            AmplifierTechSheet amplifierTS = new BasicAmplifierTechSheet();
            amplifierTS.setName(name);
            amplifierTS.setNumberOfAmplifierOutputChannels(
                techSheetSerializer.getNumberOfAmplifierOutputChannels());
            amplifierTS.setNumberOfAudioInputChannels(
                techSheetSerializer.getNumberOfAudioInputChannels());
            amplifierTS.setNumberOfMicInputChannels(
                techSheetSerializer.getNumberOfMicInputChannels());
            amplifierTS.setNumberOfPagingChannels(
                techSheetSerializer.getNumberOfPagingChannels());
            amplifierTS.setElectricPowerCapacity(
                techSheetSerializer.getElectricPowerCapacity());
            amplifierTS.setBridgedElectricPowerCapacity(
                techSheetSerializer.getBridgedElectricPowerCapacity());
            amplifierTS.setVariableModeCapability(
                techSheetSerializer.getVariableModeCapability());
            amplifierTS.setBridgedModeCapability(
                techSheetSerializer.getBridgedModeCapability());
            amplifierTS.setEQCardCapability(
                techSheetSerializer.getEQCardCapability());
            amplifierTS.setDirectInCapability(
                techSheetSerializer.getDirectInCapability());
            amplifierTS.setLineOutCapability(
                techSheetSerializer.getLineOutCapability());
            amplifierTS.setControlOutCapability(
                techSheetSerializer.getControlOutCapability());
            amplifierTS.setSchedulingCapability(
                techSheetSerializer.getSchedulingCapability());
            amplifierTS.setAutoVolumeCapability(
                techSheetSerializer.getAutoVolumeCapability());
            amplifierTS.setNetworkedControlCapability(
                techSheetSerializer.getNetworkedControlCapability());
            amplifierTS.setRemoteVolumeCapability(
                techSheetSerializer.getRemoteVolumeCapability());
            amplifierTS.setRemoteSourceSelectCapability(
                techSheetSerializer.getRemoteSourceSelectCapability());
            amplifierTS.setMusicOnHoldCapability(
                techSheetSerializer.getMusicOnHoldCapability());
            amplifierTS.setSourcePriorityCapability(
                techSheetSerializer.getSourcePriorityCapability());
            amplifierTS.setDynamicEQCapability(
                techSheetSerializer.getDynamicEQCapability());
            amplifierTS.setAutoGainCapability(
                techSheetSerializer.getAutoGainCapability());
            amplifierTS.setOptiVoicePagingCapability(
                techSheetSerializer.getOptiVoicePagingCapability());
            amplifierTS.setRemotePowerCapability(
                techSheetSerializer.getRemotePowerCapability());
            amplifierTS.setActiveEQCapability(
                techSheetSerializer.getActiveEQCapability());
            if (techSheetSerializer.hasLinkedControlCapability())
            {
                amplifierTS.setLinkedControlCapability(
                    techSheetSerializer.getLinkedControlCapability());
            }
            if (techSheetSerializer.hasMultiZonePagingCapability())
            {
                amplifierTS.setMultiZonePagingCapability(
                    techSheetSerializer.getMultiZonePagingCapability());
            }
            amplifier.setTechSheet(amplifierTS);
        }

        AmplifierDirectorSerializer directorSerializer =
            electronicsDataSerializer.getAmplifierDirectorSerializer();

        if (directorSerializer != null)
        {
            // Builds group name to (chain name to list of block names). Example: group "out" with
            // chain "A" holding blocks "eq" and "limiter" gives {out → {A → [eq, limiter]}},
            // blocks kept in record order.
            Hashtable map= new Hashtable();
            Enumeration groups = directorSerializer.enumerateProcessorChainGroupSerializer();
            while (groups.hasMoreElements())
            {
                ProcessorChainGroupSerializer groupSerializer =
                    (ProcessorChainGroupSerializer) groups.nextElement();
                String groupName = groupSerializer.getName();

                VectorHashtable groupMap = new VectorHashtable();
                map.put(groupName, groupMap);

                Enumeration chains = groupSerializer.enumerateProcessorChainSerializer();
                while (chains.hasMoreElements())
                {
                    ProcessorChainSerializer chainSerializer = (ProcessorChainSerializer) chains.nextElement();
                    String chainName = chainSerializer.getName();
                    Vector blockNames = new Vector();
                    groupMap.put(chainName, blockNames);

                    Enumeration blocks = chainSerializer.enumerateProcessorBlockSerializer();
                    while (blocks.hasMoreElements())
                    {
                        ProcessorBlockSerializer blockSerializer = (ProcessorBlockSerializer) blocks.nextElement();
                        String blockName = blockSerializer.getName();
                        blockNames.add(blockName);
                    }
                }
            }
            AudioControlChainDirector director;

            String modelID = amplifier.getModelKey().getModelID();
            // Two specific model IDs get a director built with the extra argument 2; every other
            // model uses the two-argument constructor.
            if ("Bose FreeSpace E-4".equals(modelID) ||
                "Bose FreeSpace E4 Series II".equals(modelID) )
            {
                director =
                    new BasicAudioControlChainDirector(amplifier.getBuilder(), map,
                        2);
            }
            else
            {
                director =
                    new BasicAudioControlChainDirector(amplifier.getBuilder(), map);
            }
            amplifier.setDirector(director);
            if (debug_director)
                director.dump();
        }

        // The connection map is a tree: each group node holds an array of connection nodes, each
        // connection node holds an array of jack nodes, and jacks have no children. Only group
        // nodes are registered by name through addNode.
        Enumeration groups =
            electronicsDataSerializer.enumerateConnectionGroupSerializer();
        ConnectionMap connectionMap = new BasicConnectionMap();

        int groupIndex = 0;
        while (groups.hasMoreElements())
        {
            ConnectionGroupSerializer groupSerializer =
                (ConnectionGroupSerializer) groups.nextElement();

            Enumeration connections =
                groupSerializer.enumerateConnectionSerializer();
            // The child array is sized from the record's count and handed to createNode while
            // still empty, then filled by index as connections are read; jack arrays follow the
            // same pattern.
            ConnectionNode connectionNodes[] = new
                ConnectionNode[groupSerializer.getConnectionSerializerCount()];
            ConnectionNode thisGroup =
                connectionMap.createNode(groupSerializer.getName(),
                                            groupSerializer.getType(),
                                            connectionNodes);
            String grpname = groupSerializer.getName();
            connectionMap.addNode(grpname, thisGroup);

            int connectionIndex = 0;
            while (connections.hasMoreElements())
            {
                ConnectionSerializer connectionSerializer =
                    (ConnectionSerializer) connections.nextElement();

                Enumeration jacks =
                    connectionSerializer.enumerateJackSerializer();
                ConnectionNode jackNodes[] = new
                    ConnectionNode[connectionSerializer.getJackSerializerCount()];
                connectionNodes[connectionIndex++] =
                    connectionMap.createNode(connectionSerializer.getName(),
                                                connectionSerializer.getType(),
                                                jackNodes);

                int jackIndex = 0;
                while (jacks.hasMoreElements())
                {
                    JackSerializer jackSerializer = (JackSerializer)jacks.nextElement();
                    ConnectionNode n = connectionMap.createNode(
                                        jackSerializer.getName(),
                                        jackSerializer.getType(),
                                        null);

                    ProtocolSerializer[] protocolList = jackSerializer.getProtocolSerializer();
                    for (int k = 0; k < protocolList.length; k++)
                    {
                        String protocol = protocolList[k].getProtocolType();
                        Protocol protocolObj = new BasicProtocol( protocol );
                        n.addProtocol(protocolObj);
                        // The same protocol object is added to the jack and to its group node, so
                        // a group gathers the protocols of all its jacks.
                        thisGroup.addProtocol(protocolObj);
                    }
                    jackNodes[jackIndex++] = n;
                }
            }
        }
        // Set even when the record has no connection groups, leaving an empty map on the
        // amplifier.
        amplifier.setConnectionMap(connectionMap);

    }

    /**
     * get and translate data from database for loudspeaker systems
     */
    public Vector readLoudspeakerSystemsFromDatabase()
    {
        Vector list = new Vector();

        LoudspeakerSystem loudspeakerSystem = null;
        // System keys come from the index itself, not from dbModelKeys.
        LoudspeakerSystemKey[] dbLoudspeakerSystemKeys = dbIndex.getLoudspeakerSystemKeys();
        LoudspeakerSystemKey key = null;

        if (debug_transfer_loudspeakerSystems)
            System.out.println("\n\nreadLoudspeakerSystemsFromDatabase: ["
                + dbLoudspeakerSystemKeys.length
                + "] found" );

        for ( int i = 0;  i < dbLoudspeakerSystemKeys.length;  i++)
        {
            key = dbLoudspeakerSystemKeys[i];
            String loudspeakerSystemID =
                key.getLoudspeakerSystemID();
            // The system is added to the list before translation, and translation then replaces
            // the name taken from the key ID with the record's own name.
            loudspeakerSystem = new DefaultLoudspeakerSystem(1);
            loudspeakerSystem.setSpeakerSystemName(loudspeakerSystemID);

            list.add(loudspeakerSystem);

            Object sysObj = database.getLoudspeakerSystem(key);

            LoudspeakerSystemSerializer obj = (LoudspeakerSystemSerializer)sysObj;

            if (debug_transfer_loudspeakerSystems)
                System.out.println("\n\n  ["
                    + i + "] \t"  + loudspeakerSystemID
                );

            translateLoudspeakerSystemSerializer(obj, loudspeakerSystem);
        }

        if (debug_transfer_loudspeakerSystems)
            System.out.println("\n\n\n\n");

        return list;
    }

    /**
     *  Set info in given LoudspeakerSystem using information obtained
     *  from LoudspeakerSystemSerializer
     *
     * @param  lsdSerializer data extracted from database
     * @param  lsd loudspeaker system to set
     */
    protected void translateLoudspeakerSystemSerializer(LoudspeakerSystemSerializer lsdSerializer,
        LoudspeakerSystem lsd)
    {
        if ( (lsdSerializer == null) || (lsd == null) )
            throw new IllegalArgumentException("Null document or loudspeakerSystem");

        lsd.setSpeakerSystemName(lsdSerializer.getSpeakerSystemName());
        lsd.setIsWiredThroughBassModule( lsdSerializer.getIsWiredThroughBassModule());

        ModelKey key = null;

        // Each of the mid, fill and bass roles resolves its model key only when both vendor and
        // model ID are present; an unknown model yields a null key while the model ID string is
        // still stored.
        String vendor = lsdSerializer.getMidVendor();
        String modelID = lsdSerializer.getMidModelID();
        if (vendor != null && modelID != null)
            key = getModelKey(vendor, modelID);
        lsd.setMidModelKey(key);
        lsd.setMidModel(modelID);

        vendor = lsdSerializer.getFillVendor();
        modelID = lsdSerializer.getFillModelID();
        // Reset between roles so a role with missing vendor or model never inherits the previous
        // role's key.
        key = null;
        if (vendor != null && modelID != null)
            key = getModelKey(vendor, modelID);
        lsd.setFillModelKey(key);
        lsd.setFillModel(modelID);

        vendor = lsdSerializer.getBassVendor();
        modelID = lsdSerializer.getBassModelID();
        key = null;
        if (vendor != null && modelID != null)
            key = getModelKey(vendor, modelID);
        lsd.setBassModelKey(key);
        lsd.setBassModel(modelID);
    }

    public void readEQMapFromDatabase(Hashtable loudspeakerNameToFamilyEQTable,
        VectorHashtable familyEQToLoudspeakerNameTable)
    {
        // create map of type keyLoudspeakerModelID -> keyEqModelID
        ModelKey[] L_E_keys = database.getLoudspeakerToFamilyEQMapKeys();

        // Each database key is swapped for this factory's own ModelKey instance from getModelKey,
        // so the tables line up with keys stored elsewhere, such as those
        // readFamilyeqsFromDatabase uses. A key that cannot be resolved gives null, and
        // Hashtable.put throws NullPointerException for a null key or value.
        for (int i = 0;  i < L_E_keys.length;  i++)
        {
            ModelKey lsKey = L_E_keys[i];
            ModelKey eqKey = database.getLoudspeakerToFamilyEQMapObject(lsKey);
            ModelKey ourLsKey = this.getModelKey(lsKey.getVendorName(), lsKey.getModelID());
            ModelKey ourEqKey = this.getModelKey(eqKey.getVendorName(), eqKey.getModelID());
            loudspeakerNameToFamilyEQTable.put(ourLsKey, ourEqKey);
        }

        // create map of type keyEqModelID -> Vector<keyLoudspeakerModelID>
        ModelKey[] E_L_keys = database.getFamilyEQToLoudspeakerMapKeys();

        // Each family EQ key maps to a fresh Vector of resolved loudspeaker keys, in the order the
        // database returns them.
        for (int i = 0;  i < E_L_keys.length;  i++)
        {
            ModelKey eqKey = E_L_keys[i];
            ModelKey ourEqKey = getModelKey(eqKey.getVendorName(), eqKey.getModelID());
            ModelKey[] lsArray = database.getFamilyEQToLoudspeakerMapObject(eqKey);
            Vector items = new Vector();
            familyEQToLoudspeakerNameTable.put(ourEqKey, items);
            for(int j = 0; j < lsArray.length; j++)
            {
                ModelKey lsKey = lsArray[j];
                ModelKey ourLsKey = getModelKey(lsKey.getVendorName(), lsKey.getModelID());
                items.add(ourLsKey);
            }
        }
    }
    /**
     *  Returns a new model key created from the given vendor, model id and category.
     *
     * @param  vendor   name of vendor
     * @param  modelID  model
     * @param  category product category
     */
    public ModelKey newModelKey(String vendor, String modelID, ProductDatabaseInterface.ProductCategoryKey category)
    {
        // Builds a new BasicModelKey on each call with no lookup, so the result is a different
        // object from any entry in dbModelKeys.
        ModelKey key = new BasicModelKey(vendor, modelID, category);
        return key;
    }
    /**
     *  Returns the database product key matching the given vendor and sku number,
     *  or null if there is none.
     *
     * @param  vendor name of vendor
     * @param  code   sku number
     */
    public ProductKey getProductKey(String vendor, String code )
    {
        if (debug_get_key)
            System.out.println("Search Product keys for <"
                + vendor + ", " + code + ">"
                );

        // Linear scan for an exact vendor and SKU match; the first hit is returned as the
        // database's own key instance.
        for ( int i = 0; i < dbProductKeys.length; i++)
        {
            if (debug_get_key_verbose)
                System.out.println(" compare to ... <"
                    + dbProductKeys[i].getVendorName() + ", " + dbProductKeys[i].getSkuNumber()
                    + ">"
                    );

            if (dbProductKeys[i].getVendorName().equals(vendor) &&
                dbProductKeys[i].getSkuNumber().equals(code))
            {
                if (debug_get_key)
                    System.out.println("  MATCH FOUND");
                return dbProductKeys[i];
            }
        }
        // The miss warning prints whatever the debug flags are set to, and null is returned.
        System.out.println("\n\nWARNING:: No productKey in product list with"
            + " vendor = " + vendor
            + ", and skuNumber = " + code);
        return null;
    }

    /**
     *  Returns a model key object in our model key xml database namespace
     * created from the given model Key
     *
     */
    public ModelKey getModelKey(String vendor, String modelID )
    {
        if (debug_get_model_key)
            System.out.println("Search Model keys for <"
                + vendor + ", " + modelID + ">"
                );

        // Generic vendor with "Generic Loudspeaker" returns the factory-built key, which is not
        // among the database keys; everything else is an exact-match linear scan returning the
        // database's own instance, or null.
        if (vendor.equals("Generic"))
            if (modelID.equals("Generic Loudspeaker"))
                return genericLoudspeakerModelKey;

        for ( int i = 0; i < dbModelKeys.length; i++)
        {
            if (debug_get_model_key_verbose)
                System.out.println(" compare to ... <"
                    + dbModelKeys[i].getVendorName() + ", " + dbModelKeys[i].getModelID()
                    + ">"
                    );

            if (dbModelKeys[i].getVendorName().equals(vendor) &&
                    dbModelKeys[i].getModelID().equals(modelID))
                {
                    if (debug_get_model_key)
                        System.out.println("  MATCH FOUND");
                    return dbModelKeys[i];
                 }
        }
        if (debug_get_model_key )
            System.out.println("  NO MATCH FOUND");
        return null;
    }
    /**
    *   returns modelKey associated with productKey
    */
    private ModelKey getModelKey(ProductKey pKey )
    {
        // Matches on the product key's vendor and model ID against the database model keys,
        // returning the first match or null.
        String vendorName = pKey.getVendorName();
        String modelID = pKey.getModelID();

        // Generic vendor with SKU "2" maps to the factory's generic loudspeaker key before the
        // scan runs.
        if (pKey.getVendorName().equals("Generic"))
            if (pKey.getSkuNumber().equals("2"))
                return genericLoudspeakerModelKey;

        for ( int i = 0; i < dbModelKeys.length; i++)
            if (dbModelKeys[i].getVendorName().equals(vendorName)
                && dbModelKeys[i].getModelID().equals(modelID))
                    return dbModelKeys[i];
        return null;
    }

    public ProductInfo newProduct(ModelKey key)
    {
        ProductInfo pInfo = null;
        // Returns an already filed product for this model when getProduct finds one, so templates
        // share the priced ProductInfo; otherwise a new product is built.
        if ((pInfo =  getProduct(key)) != null)
            return pInfo;

        String lsString = "product.category.loudspeaker";
        ProductDatabaseInterface.ProductCategoryKey categoryType = key.getCategory();
        String categoryString = categoryType.getName();

        ProductInfo productInfo;
        // Loudspeaker-category keys get a LoudspeakerInfoImpl and all others a ProductInfoImpl;
        // the new product is named after the model ID and is not added to the factory's tables.
        if ( categoryString.equals( lsString ) )
        {
            productInfo = new LoudspeakerInfoImpl(key);
        }
        else
        {
            productInfo = new ProductInfoImpl(key);
        }

        if (key != null)
        {
            productInfo.setModelName(key.getModelID());
        }
        else
        {
            productInfo.setModelName("No Name Available");
        }

        return productInfo;
    }

    public ProductInfo newProduct(ProductKey key)
    {

        // Builds a fresh product on every call without consulting the tables; the category picks
        // the implementation class.
        String lsString = "product.category.loudspeaker";
        ProductDatabaseInterface.ProductCategoryKey categoryType = key.getCategory();
        String categoryString = categoryType.getName();

        ProductInfo productInfo;
        if ( categoryString.equals( lsString ) )
        {
            productInfo = new LoudspeakerInfoImpl(key);
        }
        else
        {
            productInfo = new ProductInfoImpl(key);
        }

        if (key != null)
        {
            productInfo.setModelName(key.getModelName());
        }
        else
        {
            productInfo.setModelName("No Name Available");
        }

        return productInfo;
    }

    public ProductInfo newProduct(ProductKey pKey, ModelKey mKey)
    {

        String lsString = "product.category.loudspeaker";
        // The category comes from the product key, and the model key, which may be null, is passed
        // through to the new product.
        ProductDatabaseInterface.ProductCategoryKey categoryType = pKey.getCategory();
        String categoryString = categoryType.getName();

        ProductInfo productInfo;
        if ( categoryString.equals( lsString ) )
        {
            productInfo = new LoudspeakerInfoImpl(pKey, mKey);
        }
        else
        {
            productInfo = new ProductInfoImpl(pKey, mKey);
        }

        // The name prefers the product key's model name and falls back to the model ID.
        if (pKey != null)
        {
            productInfo.setModelName(pKey.getModelName());
        }
        else if (mKey != null)
        {
            productInfo.setModelName(mKey.getModelID());
        }
        else
        {
            productInfo.setModelName("No Name Available");
        }

        return productInfo;
    }

    public ProductDatabaseInterface getDatabase()
    {
        // Returns the connection opened by the most recent resetDataBase.
        return database;
    }


static Class classForName(String className) {
    Class cl=null;
    try{
        // A missing class is rethrown as NoClassDefFoundError, an Error, so callers such as
        // theInstance need no checked-exception handling.
        cl=Class.forName(className);
    }catch(ClassNotFoundException e){throw new
        NoClassDefFoundError(e.getMessage());}
    return cl;
}
}
