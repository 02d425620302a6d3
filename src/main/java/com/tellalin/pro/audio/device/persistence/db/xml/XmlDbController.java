package com.tellalin.pro.audio.device.persistence.db.xml;

import com.tellalin.pro.audio.device.persistence.db.BasicModelKey;
import com.tellalin.pro.audio.device.persistence.db.DefaultIndex;
import com.tellalin.pro.audio.device.persistence.db.Index;
import com.tellalin.pro.audio.device.persistence.db.IndexSerializerModelKey;
import com.tellalin.pro.audio.device.persistence.db.IndexSerializerProductKey;
import com.tellalin.pro.audio.device.persistence.db.LoudspeakerSystemKey;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.audio.device.persistence.db.ProductDatabaseInterface;
import com.tellalin.pro.audio.device.persistence.db.ProductKey;
import com.tellalin.pro.audio.device.persistence.db.xml.types.CategoryTypeSerializer;
import com.tellalin.pro.graceland.persistence.CorruptedDocumentException;
import com.tellalin.pro.util.FileCheckUtilities;
import com.tellalin.pro.util.VectorHashtable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * Product database kept as XML files under databasePath. Index.xml sits at the top and each
 * product has its own file at products/<vendor>/<modelID>/<sku>.xml. Each model has a
 * TechSheet.xml beside its products, loudspeaker systems live under loudspeakersystems, and the
 * family EQ map is FamilyEQMap.xml. Once the index is loaded, the two index hashtables are the
 * working copy of the index lists; saveDatabase and every later getDatabaseIndex call rebuild
 * those lists from them.
 */
public class XmlDbController implements XmlDbInterface {

    /**
     * Only records the folder and sets the open flag; nothing is read here. A second call with
     * another folder keeps any index already loaded, and the next writeIndex puts that index into
     * the new folder.
     */
    public void openDatabaseConnection(File databasePath) {
        this.databasePath = databasePath;
        isDatabaseOpen = true;
    }

    /**
     * The array length is taken from size() before enumerating. Order follows Hashtable
     * enumeration, not the order in FamilyEQMap.xml, and the array is empty until loadEQMap has
     * run.
     */
    public ModelKey[] getLoudspeakerToFamilyEQMapKeys() {
        Enumeration keys = loudspeakerToFamilyEQTable.keys();
        int numberOfKeys = loudspeakerToFamilyEQTable.size();
        ModelKey[] keyArray = new ModelKey[numberOfKeys];
        int i = 0;
        while(keys.hasMoreElements()) {
            ModelKey key = (ModelKey)keys.nextElement();
            keyArray[i++] = key;
        }
        return keyArray;
    }

    /**
     * Gives null for a loudspeaker with no family EQ in the map.
     */
    public ModelKey getLoudspeakerToFamilyEQMapObject(ModelKey key) {
        ModelKey content = (ModelKey)loudspeakerToFamilyEQTable.get(key);
        return content;
    }

    public ModelKey[] getFamilyEQToLoudspeakerMapKeys() {
        Enumeration keys = familyEQToLoudspeakerTable.keys();
        int numberOfKeys = familyEQToLoudspeakerTable.size();
        ModelKey[] keyArray = new ModelKey[numberOfKeys];
        int i = 0;
        while(keys.hasMoreElements()) {
            ModelKey key = (ModelKey)keys.nextElement();
            keyArray[i++] = key;
        }
        return keyArray;
    }

    /**
     * Returns null rather than an empty array for a family EQ listed with no loudspeakers.
     */
    public ModelKey[] getFamilyEQToLoudspeakerMapObject(ModelKey key) {
        Vector speakers = familyEQToLoudspeakerTable.get(key);
        int num = (speakers == null) ? 0 : speakers.size();
        if(num <= 0) return null;
        ModelKey[] contents = new ModelKey[num];
        Iterator items = speakers.iterator();
        int i = 0;
        while(items.hasNext()) {
            contents[i++] = (ModelKey)items.next();
        }
        return contents;
    }

    /**
     * The key's category is not consulted. The file at the key's path is always read as a
     * loudspeaker document, and null comes back when it cannot be opened.
     */
    public Object getProduct(ProductKey productKey) {
        return getLoudspeakerSerializer(productKey);
    }

    /**
     * Reads the model's TechSheet.xml, choosing the document type by category. Accessories give
     * null without any file being read, and a category outside the listed ones throws.
     */
    public Object getModel(ModelKey modelKey) {
        ProductDatabaseInterface.ProductCategoryKey category = modelKey.getCategory();
        if (category == ProductDatabaseInterface.ProductCategoryKey.LOUDSPEAKER)
            return getLoudspeakerDataSerializer(modelKey);
        else if (category == ProductDatabaseInterface.ProductCategoryKey.ELECTRONICS)
            return getElectronicsDataSerializer(modelKey);
        else if (category == ProductDatabaseInterface.ProductCategoryKey.SOURCE)
            return getSourceDataSerializer(modelKey);
        else if (category == ProductDatabaseInterface.ProductCategoryKey.CONTROL)
            return getControlDataSerializer(modelKey);
        else if (category == ProductDatabaseInterface.ProductCategoryKey.ACCESSORY)
            return null;
        else if (category == ProductDatabaseInterface.ProductCategoryKey.FAMILYEQ)
            return getFamilyeqDataSerializer(modelKey);
        else
            throw new RuntimeException("Product Category is not valid");
    }
    
    /**
     * @param loudspeakerSystemKey
     * @return LoudspeakerSystemSerializer corresponding to loudspeakerSystemKey
     */
    public Object getLoudspeakerSystem(LoudspeakerSystemKey loudspeakerSystemKey) {

        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        // The path is loudspeakersystems/<id>.xml under databasePath, not the products folder.
        File filePath = getFileAbsolutePath(databasePath, loudspeakerSystemKey,
                productFileExtension);

        if (!(FileCheckUtilities.checkFileForOpening(filePath))) {
            throw new RuntimeException("Unable to open "+ filePath);
        }
        
        LoudspeakerSystemSerializer theLoudspeakerSystemSerializer = new LoudspeakerSystemSerializer();

        // Unmarshal the document (XML) from a file.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
     
            // The serializer created above is only a placeholder. Every path that does not reach
            // this assignment throws, so the placeholder is never returned.
            theLoudspeakerSystemSerializer = LoudspeakerSystemSerializer
                    .unmarshal(bufferedReader);
            fis.close();
            inputStreamReader.close();
            bufferedReader.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially
            // corrupted source document
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            System.out.println(ue.toString());
            // The cause is a new CorruptedDocumentException, and the Castor message reaches only
            // standard output.
            throw new RuntimeException("Unmarshal Exception", new CorruptedDocumentException());
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            throw new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
        } catch (FileNotFoundException e) {
            // This catch must stay ahead of the IOException one. FileNotFoundException is its
            // subclass, so swapping them makes this catch unreachable and stops compilation.
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fis);
        }

        // Return the object
        return theLoudspeakerSystemSerializer;

    }
    
    /**
     * @param productKey
     * @return LoudspeakerSerializer corresponding to productKey, or null if the file cannot be opened
     */
    public LoudspeakerSerializer getLoudspeakerSerializer(ProductKey productKey) {

        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        File filePath = getFileAbsolutePath(databasePath, productsDatabaseFolder, productKey,
                productFileExtension);

        // Unlike the other readers, a file that cannot be opened gives null here rather than an
        // exception. getProduct and the set methods depend on that null when no file exists yet at
        // the old key.
        if (!(FileCheckUtilities.checkFileForOpening(filePath))) return null;
        
        LoudspeakerSerializer theLoudspeakerSerializer = new LoudspeakerSerializer();

        // Unmarshal the document (XML) from a file.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
     
            theLoudspeakerSerializer = LoudspeakerSerializer
                    .unmarshal(bufferedReader);
            fis.close();
            inputStreamReader.close();
            bufferedReader.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially
            // corrupted source document
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            System.out.println(ue.toString());
            throw new RuntimeException("Unmarshal Exception", new CorruptedDocumentException());
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            throw new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fis);
        }

        // Return the object
        return theLoudspeakerSerializer;

    }

    /**
     * @param productKey
     * @return AccessorySerializer corresponding to productKey
     */
    public AccessorySerializer getAccessorySerializer(ProductKey productKey) {

        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        File filePath = getFileAbsolutePath(databasePath, productsDatabaseFolder, productKey,
                productFileExtension);

        // Throws when the file cannot be opened, unlike getLoudspeakerSerializer, which gives
        // null.
        if (!(FileCheckUtilities.checkFileForOpening(filePath))) {
            throw new RuntimeException("Unable to open "+ filePath);
        }
        
        AccessorySerializer theAccessorySerializer = new AccessorySerializer();

        // Unmarshal the document (XML) from a file.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
     
            theAccessorySerializer = AccessorySerializer
                    .unmarshal(bufferedReader);
            fis.close();
            inputStreamReader.close();
            bufferedReader.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially
            // corrupted source document
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            System.out.println(ue.toString());
            throw new RuntimeException("Unmarshal Exception", new CorruptedDocumentException());
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            throw new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fis);
        }

        // Return the object
        return theAccessorySerializer;

    }
    
    /**
     * @param productKey
     * @return ElectronicsSerializer corresponding to productKey
     */
    public ElectronicsSerializer getElectronicsSerializer(ProductKey productKey) {

        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        File filePath = getFileAbsolutePath(databasePath, productsDatabaseFolder, productKey,
                productFileExtension);

        // Throws when the file cannot be opened, unlike getLoudspeakerSerializer, which gives
        // null.
        if (!(FileCheckUtilities.checkFileForOpening(filePath))) {
            throw new RuntimeException("Unable to open "+ filePath);
        }
        
        ElectronicsSerializer theElectronicsSerializer = new ElectronicsSerializer();

        // Unmarshal the document (XML) from a file.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
     
            theElectronicsSerializer = ElectronicsSerializer
                    .unmarshal(bufferedReader);
            fis.close();
            inputStreamReader.close();
            bufferedReader.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially
            // corrupted source document
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            System.out.println(ue.toString());
            throw new RuntimeException("Unmarshal Exception", new CorruptedDocumentException());
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            throw new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fis);
        }

        // Return the object
        return theElectronicsSerializer;

    }
    
    /**
     * @param productKey
     * @return ControlSerializer corresponding to productKey
     */
    public ControlSerializer getControlSerializer(ProductKey productKey) {

        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        File filePath = getFileAbsolutePath(databasePath, productsDatabaseFolder, productKey,
                productFileExtension);

        // Throws when the file cannot be opened, unlike getLoudspeakerSerializer, which gives
        // null.
        if (!(FileCheckUtilities.checkFileForOpening(filePath))) {
            throw new RuntimeException("Unable to open "+ filePath);
        }
        
        ControlSerializer theControlSerializer = new ControlSerializer();

        // Unmarshal the document (XML) from a file.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
     
            theControlSerializer = ControlSerializer
                    .unmarshal(bufferedReader);
            fis.close();
            inputStreamReader.close();
            bufferedReader.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially
            // corrupted source document
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            System.out.println(ue.toString());
            throw new RuntimeException("Unmarshal Exception", new CorruptedDocumentException());
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            throw new RuntimeException("Structure Validation Exception", new CorruptedDocumentException());
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fis);
        }

        // Return the object
        return theControlSerializer;
    }
    
    /**
     * @param productKey
     * @return SourceSerializer corresponding to productKey
     */
    public SourceSerializer getSourceSerializer(ProductKey productKey) {

        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        File filePath = getFileAbsolutePath(databasePath, productsDatabaseFolder, productKey,
                productFileExtension);

        // Throws when the file cannot be opened, unlike getLoudspeakerSerializer, which gives
        // null.
        if (!(FileCheckUtilities.checkFileForOpening(filePath))) {
            throw new RuntimeException("Unable to open "+ filePath);
        }
        
        SourceSerializer theSourceSerializer = new SourceSerializer();

        // Unmarshal the document (XML) from a file.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
     
            theSourceSerializer = SourceSerializer
                    .unmarshal(bufferedReader);
            fis.close();
            inputStreamReader.close();
            bufferedReader.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially
            // corrupted source document
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            System.out.println(ue.toString());
            throw new RuntimeException("Unmarshal Exception", new CorruptedDocumentException());
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            throw new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fis);
        }

        // Return the object
        return theSourceSerializer;

    }

    /**
     * @param productKey
     * @return FamilyeqSerializer corresponding to productKey
     */
    public FamilyeqSerializer getFamilyeqSerializer(ProductKey productKey) {
        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        File filePath = getFileAbsolutePath(databasePath, productsDatabaseFolder, productKey,
                productFileExtension);

        // Throws when the file cannot be opened, unlike getLoudspeakerSerializer, which gives
        // null.
        if (!(FileCheckUtilities.checkFileForOpening(filePath))) {
            throw new RuntimeException("Unable to open "+ filePath);
        }
        
        FamilyeqSerializer theFamilyeqSerializer = new FamilyeqSerializer();

        // Unmarshal the document (XML) from a file.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
     
            theFamilyeqSerializer = FamilyeqSerializer
                    .unmarshal(bufferedReader);
            fis.close();
            inputStreamReader.close();
            bufferedReader.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially
            // corrupted source document
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            System.out.println(ue.toString());
            throw new RuntimeException("Unmarshal Exception", new CorruptedDocumentException());
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            throw new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fis);
        }

        // Return the object
        return theFamilyeqSerializer;

    }
    
    /**
     * @param modelKey
     * @return LoudspeakerDataSerializer corresponding to modelKey
     */
    public LoudspeakerDataSerializer getLoudspeakerDataSerializer(ModelKey modelKey) {

        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        File filePath = getFileAbsolutePath(databasePath, productsDatabaseFolder, modelKey,
                productFileExtension);

        // Reads products/<vendor>/<modelID>/TechSheet.xml; a missing sheet throws.
        if (!(FileCheckUtilities.checkFileForOpening(filePath))) {
            throw new RuntimeException("Unable to open "+ filePath);
        }
        
        LoudspeakerDataSerializer theLoudspeakerDataSerializer = new LoudspeakerDataSerializer();

        // Unmarshal the document (XML) from a file.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
     
            theLoudspeakerDataSerializer = LoudspeakerDataSerializer
                    .unmarshal(bufferedReader);
            fis.close();
            inputStreamReader.close();
            bufferedReader.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially
            // corrupted source document
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            System.out.println(ue.toString());
            throw new RuntimeException("Unmarshal Exception", new CorruptedDocumentException());
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            throw new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fis);
        }

        // Return the object
        return theLoudspeakerDataSerializer;

    }
    
    /**
     * @param modelKey
     * @return ControlDataSerializer corresponding to modelKey
     */
    public ControlDataSerializer getControlDataSerializer(ModelKey modelKey) {

        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        File filePath = getFileAbsolutePath(databasePath, productsDatabaseFolder, modelKey,
                productFileExtension);

        // Reads products/<vendor>/<modelID>/TechSheet.xml; a missing sheet throws.
        if (!(FileCheckUtilities.checkFileForOpening(filePath))) {
            throw new RuntimeException("Unable to open "+ filePath);
        }
        
        ControlDataSerializer theControlDataSerializer = new ControlDataSerializer();

        // Unmarshal the document (XML) from a file.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
     
            theControlDataSerializer = ControlDataSerializer
                    .unmarshal(bufferedReader);
            fis.close();
            inputStreamReader.close();
            bufferedReader.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially
            // corrupted source document
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            System.out.println(ue.toString());
            throw new RuntimeException("Unmarshal Exception", new CorruptedDocumentException());
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            throw new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fis);
        }

        // Return the object
        return theControlDataSerializer;

    }
    
    
    /**
     * @param modelKey
     * @return SourceDataSerializer corresponding to modelKey
     */
    public SourceDataSerializer getSourceDataSerializer(ModelKey modelKey) {

        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        File filePath = getFileAbsolutePath(databasePath, productsDatabaseFolder, modelKey,
                productFileExtension);

        // Reads products/<vendor>/<modelID>/TechSheet.xml; a missing sheet throws.
        if (!(FileCheckUtilities.checkFileForOpening(filePath))) {
            throw new RuntimeException("Unable to open "+ filePath);
        }
        
        SourceDataSerializer theSourceDataSerializer = new SourceDataSerializer();

        // Unmarshal the document (XML) from a file.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
     
            theSourceDataSerializer = SourceDataSerializer
                    .unmarshal(bufferedReader);
            fis.close();
            inputStreamReader.close();
            bufferedReader.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially
            // corrupted source document
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            System.out.println(ue.toString());
            throw new RuntimeException("Unmarshal Exception", new CorruptedDocumentException());
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            throw new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fis);
        }

        // Return the object
        return theSourceDataSerializer;

    }
    
    /**
     * @param modelKey
     * @return ElectronicsDataSerializer corresponding to modelKey
     */
    public ElectronicsDataSerializer getElectronicsDataSerializer(ModelKey modelKey) {

        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        File filePath = getFileAbsolutePath(databasePath, productsDatabaseFolder, modelKey,
                productFileExtension);

        // Reads products/<vendor>/<modelID>/TechSheet.xml; a missing sheet throws.
        if (!(FileCheckUtilities.checkFileForOpening(filePath))) {
            throw new RuntimeException("Unable to open "+ filePath);
        }
        
        ElectronicsDataSerializer theElectronicsDataSerializer = new ElectronicsDataSerializer();

        // Unmarshal the document (XML) from a file.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
     
            theElectronicsDataSerializer = ElectronicsDataSerializer
                    .unmarshal(bufferedReader);
            fis.close();
            inputStreamReader.close();
            bufferedReader.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially
            // corrupted source document
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            System.out.println(ue.toString());
            throw new RuntimeException("Unmarshal Exception", new CorruptedDocumentException());
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            throw new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fis);
        }

        // Return the object
        return theElectronicsDataSerializer;

    }
    
    /**
     * @param modelKey
     * @return FamilyeqDataSerializer corresponding to modelKey
     */
    public FamilyeqDataSerializer getFamilyeqDataSerializer(ModelKey modelKey) {

        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        File filePath = getFileAbsolutePath(databasePath, productsDatabaseFolder, modelKey,
                productFileExtension);

        // Reads products/<vendor>/<modelID>/TechSheet.xml; a missing sheet throws.
        if (!(FileCheckUtilities.checkFileForOpening(filePath))) {
            throw new RuntimeException("Unable to open "+ filePath);
        }
        
        FamilyeqDataSerializer theFamilyeqDataSerializer = new FamilyeqDataSerializer();

        // Unmarshal the document (XML) from a file.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
     
            theFamilyeqDataSerializer = FamilyeqDataSerializer
                    .unmarshal(bufferedReader);
            fis.close();
            inputStreamReader.close();
            bufferedReader.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially
            // corrupted source document
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            System.out.println(ue.toString());
            throw new RuntimeException("Unmarshal Exception", new CorruptedDocumentException());
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            throw new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fis);
        }

        // Return the object
        return theFamilyeqDataSerializer;

    }

    /**
     * The first successful call reads Index.xml and fills every in-memory table. Later calls never
     * reread the file; they only rebuild the index lists from the hashtables.
     */
    public Index getDatabaseIndex() {

        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        // Parse index from file and create index serializer
        if (index == null) {
        	File filePath = getIndexAbsolutePath();
            IndexSerializer theIndexSerializer = new IndexSerializer();

            // Unmarshal the document (XML) from a file.
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(filePath);
                InputStreamReader inputStreamReader = new InputStreamReader(fis);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
         
                theIndexSerializer = IndexSerializer
                        .unmarshal(bufferedReader);
                fis.close();
                inputStreamReader.close();
                bufferedReader.close();
            } catch (MarshalException ue) {
                // Structure validation or marshalling problem--indicates a
                // potentially corrupted source document
                // Handle this exception, and if you cannot then
                // throw CorruptedDocumentException
                RuntimeException re = new RuntimeException("Unmarshal Exception", new CorruptedDocumentException());
                throw re;
            } catch (ValidationException ve) {
                // Some kind of input validation problem--probably another
                // manifestation of a
                // corrupted file
                // Handle this exception, and if you cannot then throw CorruptedDocumentException
                RuntimeException re = new RuntimeException("Structure Validation Exception", 
                        new CorruptedDocumentException());
                throw re;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Only here is a missing file not an error. index stays null, the caller gets
                // null, and the next call tries Index.xml again.
                return null;
            } catch (IOException ioe) {
                throw new RuntimeException("IO Exception", ioe);
            } finally {
                closeQuietly(fis);
            }

            // Create a DefaultIndex object using the index serializer
            index = new DefaultIndex(theIndexSerializer);

            // Create an indexProductSerializerHashtable with entries coming from the index serializer
            indexProductSerializerHashtable = createIndexProductSerializerHashtable(index);

            // Create an indexModelSerializerHashtable with entries coming from the index serializer
            indexModelSerializerHashtable = createIndexModelSerializerHashtable(index);
            
            // Requires FamilyEQMap.xml next to Index.xml. Without it this first load throws even
            // though Index.xml was read.
            loadEQMap(); // load loudspeaker/family EQ mapping

        } else {
            
            // The lists are replaced by the hashtable contents. They come back in hashtable
            // enumeration order, and entries present only in the index lists are dropped.
            updateIndexWithIndexProductSerializerHashtable(index, indexProductSerializerHashtable);        
            updateIndexWithIndexModelSerializerHashtable(index, indexModelSerializerHashtable);        

        }
        
        return index;
    }
    
    /**
     * @param oldProductKey
     * @param product
     * @return the product key of the outputted product
     */
    public ProductKey setProduct(ProductKey oldProductKey, Object product) {

        // Any key type other than IndexSerializerProductKey fails this cast with
        // ClassCastException before the product is looked at.
        IndexSerializerProductKey oldKey = (IndexSerializerProductKey) oldProductKey;
        
        if (product == null) {
            throw new RuntimeException("Product is null");
        } else if (product instanceof LoudspeakerSerializer) {
            return setLoudspeakerSerializer(oldKey, ((LoudspeakerSerializer) product));
        } else if (product instanceof SourceSerializer) {
            return setSourceSerializer(oldKey, ((SourceSerializer) product));
        } else if (product instanceof ControlSerializer) {
            return setControlSerializer(oldKey, ((ControlSerializer) product));
        } else if (product instanceof ElectronicsSerializer) {
            return setElectronicsSerializer(oldKey, ((ElectronicsSerializer) product));
        } else if (product instanceof FamilyeqSerializer) {
            return setFamilyeqSerializer(oldKey, ((FamilyeqSerializer) product));
        } else if (product instanceof AccessorySerializer) {
            return setAccessorySerializer(oldKey, ((AccessorySerializer) product));
        } else {
            throw new RuntimeException("Product type is not valid");
        }
    }
    
    /**
     * @param oldProductKey
     * @param source
     * @return the new product key
     */
    public ProductKey setSourceSerializer(IndexSerializerProductKey oldProductKey, 
            SourceSerializer source) {
        
        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        // getProduct reads the file at the old key and gives null when no file can be opened
        // there, as for a product first saved by addProduct.
        LoudspeakerSerializer oldSource = (LoudspeakerSerializer) getProduct(oldProductKey);
        
        IndexProductSerializer indexProduct = getIndexProductSerializer(source);
        // The new key is derived from the vendor, model ID and SKU currently in the product.
        // Editing any of those fields moves the file to another path.
        IndexSerializerProductKey newProductKey = (IndexSerializerProductKey) getKey(indexProduct);
        
        File filePath = getFileAbsolutePath(databasePath, productsDatabaseFolder, newProductKey,
                productFileExtension);
        
        // Whether the path moved rests entirely on IndexSerializerProductKey.equals between the
        // key the caller held and the one just derived.
        boolean hasPathChanged = ! (oldProductKey.equals(newProductKey));
        
        // Check if the product has an image
        String imageReference = source.getGenericProductInfoSerializer().getImageReference();
        // Entering this branch needs the old product, since its image reference is read.
        // addProduct passes a record with no image reference, so a product with no file yet never
        // gets here.
        if (imageReference != null) {
            String newImageReference = setProductImage(
                    oldSource.getGenericProductInfoSerializer().getImageReference(),
                    imageReference,
                    newProductKey,
                    hasPathChanged); // if the old product key is different from the new product key
            source.getGenericProductInfoSerializer().setImageReference(newImageReference);
        }

        // Since the path has changed, delete the old product
        if (hasPathChanged) removeProduct(oldProductKey);
        
//      Replace the old Index Product Serializer in the index products hashtable
        setIndexProductSerializerInIndexProductSerializerHashtable(oldProductKey, newProductKey, indexProduct);

        // Create the file on the file system
        try {
            // Creates products/<vendor>/<modelID> when the product is new or has moved.
            // createNewFile returns false for an existing file, which is fine because
            // FileOutputStream below truncates it anyway.
            filePath.getParentFile().mkdirs();
            filePath.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException("Exception occured while creating file "+filePath, e);
        }
        
        // Check if the file is writable
        if (! (FileCheckUtilities.checkFileForSaving(filePath))) {
            throw new RuntimeException("Impossible to write to file " + filePath);
        }
        
     // Marshall to file.
        FileOutputStream fos = null;
        try {
            // Get a file output stream.
            fos = new FileOutputStream(filePath);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);

            // Marshal.
            source.marshal(bufferedWriter);

            // Clean up.
            fos.close();
            outputStreamWriter.close();
            bufferedWriter.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially corrupted source document
            // Handle this exception, and if you cannot then
            // throw CorruptedDocumentException
            RuntimeException re = new RuntimeException("Marshal Exception", new CorruptedDocumentException());
            throw re;
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw CorruptedDocumentException
            RuntimeException re = new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
            throw re;
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fos);
        }
        
        // The caller must use this key from now on; the old key no longer maps in the product
        // table.
        return newProductKey;
    }
    
    /**
     * @param oldProductKey
     * @param control
     * @return the new product key
     */
    public ProductKey setControlSerializer(IndexSerializerProductKey oldProductKey, 
            ControlSerializer control) {
        
        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        // Same steps and ordering as setSourceSerializer. Read the old product, derive the new
        // key, carry the image reference, remove the old file if the path moved, update the table,
        // then write.
        LoudspeakerSerializer oldControl = (LoudspeakerSerializer) getProduct(oldProductKey);
        
        IndexProductSerializer indexProduct = getIndexProductSerializer(control);
        IndexSerializerProductKey newProductKey = (IndexSerializerProductKey) getKey(indexProduct);
        
        File filePath = getFileAbsolutePath(databasePath, productsDatabaseFolder, newProductKey,
                productFileExtension);
        
        boolean hasPathChanged = ! (oldProductKey.equals(newProductKey));
        
        // Check if the product has an image
        String imageReference = control.getGenericProductInfoSerializer().getImageReference();
        if (imageReference != null) {
            String newImageReference = setProductImage(
                    oldControl.getGenericProductInfoSerializer().getImageReference(),
                    imageReference,
                    newProductKey,
                    hasPathChanged); // if the old product key is different from the new product key
            control.getGenericProductInfoSerializer().setImageReference(newImageReference);
        }

        // Since the path has changed, delete the old product
        if (hasPathChanged) removeProduct(oldProductKey);
        
//      Replace the old Index Product Serializer in the index products hashtable
        setIndexProductSerializerInIndexProductSerializerHashtable(oldProductKey, newProductKey, indexProduct);

        // Create the file on the file system
        try {
            filePath.getParentFile().mkdirs();
            filePath.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException("Exception occured while creating file "+filePath, e);
        }
        
        // Check if the file is writable
        if (! (FileCheckUtilities.checkFileForSaving(filePath))) {
            throw new RuntimeException("Impossible to write to file " + filePath);
        }
        
     // Marshall to file.
        FileOutputStream fos = null;
        try {
            // Get a file output stream.
            fos = new FileOutputStream(filePath);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);

            // Marshal.
            control.marshal(bufferedWriter);

            // Clean up.
            fos.close();
            outputStreamWriter.close();
            bufferedWriter.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially corrupted source document
            // Handle this exception, and if you cannot then
            // throw CorruptedDocumentException
            RuntimeException re = new RuntimeException("Marshal Exception", new CorruptedDocumentException());
            throw re;
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw CorruptedDocumentException
            RuntimeException re = new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
            throw re;
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fos);
        }
        
        return newProductKey;
    }
    
    /**
     * @param oldProductKey
     * @param electronics
     * @return the new product key
     */
    public ProductKey setElectronicsSerializer(IndexSerializerProductKey oldProductKey, 
            ElectronicsSerializer electronics) {
        
        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        // Same steps and ordering as setSourceSerializer. Read the old product, derive the new
        // key, carry the image reference, remove the old file if the path moved, update the table,
        // then write.
        LoudspeakerSerializer oldElectronics = (LoudspeakerSerializer) getProduct(oldProductKey);
        
        IndexProductSerializer indexProduct = getIndexProductSerializer(electronics);
        IndexSerializerProductKey newProductKey = (IndexSerializerProductKey) getKey(indexProduct);
        
        File filePath = getFileAbsolutePath(databasePath, productsDatabaseFolder, newProductKey,
                productFileExtension);
        
        boolean hasPathChanged = ! (oldProductKey.equals(newProductKey));
        
        // Check if the product has an image
        String imageReference = electronics.getGenericProductInfoSerializer().getImageReference();
        if (imageReference != null) {
            String newImageReference = setProductImage(
                    oldElectronics.getGenericProductInfoSerializer().getImageReference(),
                    imageReference,
                    newProductKey,
                    hasPathChanged); // if the old product key is different from the new product key
            electronics.getGenericProductInfoSerializer().setImageReference(newImageReference);
        }

        // Since the path has changed, delete the old product
        if (hasPathChanged) removeProduct(oldProductKey);
        
//      Replace the old Index Product Serializer in the index products hashtable
        setIndexProductSerializerInIndexProductSerializerHashtable(oldProductKey, newProductKey, indexProduct);

        // Create the file on the file system
        try {
            filePath.getParentFile().mkdirs();
            filePath.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException("Exception occured while creating file "+filePath, e);
        }
        
        // Check if the file is writable
        if (! (FileCheckUtilities.checkFileForSaving(filePath))) {
            throw new RuntimeException("Impossible to write to file " + filePath);
        }
        
     // Marshall to file.
        FileOutputStream fos = null;
        try {
            // Get a file output stream.
            fos = new FileOutputStream(filePath);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);

            // Marshal.
            electronics.marshal(bufferedWriter);

            // Clean up.
            fos.close();
            outputStreamWriter.close();
            bufferedWriter.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially corrupted source document
            // Handle this exception, and if you cannot then
            // throw CorruptedDocumentException
            RuntimeException re = new RuntimeException("Marshal Exception", new CorruptedDocumentException());
            throw re;
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw CorruptedDocumentException
            RuntimeException re = new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
            throw re;
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fos);
        }
        
        return newProductKey;
    }
    
    /**
     * @param oldProductKey
     * @param familyeq
     * @return the new product key
     */
    public ProductKey setFamilyeqSerializer(IndexSerializerProductKey oldProductKey, 
            FamilyeqSerializer familyeq) {
        
        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        // Same steps and ordering as setSourceSerializer. Read the old product, derive the new
        // key, carry the image reference, remove the old file if the path moved, update the table,
        // then write.
        LoudspeakerSerializer oldFamilyeq = (LoudspeakerSerializer) getProduct(oldProductKey);
        
        IndexProductSerializer indexProduct = getIndexProductSerializer(familyeq);
        IndexSerializerProductKey newProductKey = (IndexSerializerProductKey) getKey(indexProduct);
        
        File filePath = getFileAbsolutePath(databasePath, productsDatabaseFolder, newProductKey,
                productFileExtension);
        
        boolean hasPathChanged = ! (oldProductKey.equals(newProductKey));
        
        // Check if the product has an image
        String imageReference = familyeq.getGenericProductInfoSerializer().getImageReference();
        if (imageReference != null) {
            String newImageReference = setProductImage(
                    oldFamilyeq.getGenericProductInfoSerializer().getImageReference(),
                    imageReference,
                    newProductKey,
                    hasPathChanged); // if the old product key is different from the new product key
            familyeq.getGenericProductInfoSerializer().setImageReference(newImageReference);
        }

        // Since the path has changed, delete the old product
        if (hasPathChanged) removeProduct(oldProductKey);
        
//      Replace the old Index Product Serializer in the index products hashtable
        setIndexProductSerializerInIndexProductSerializerHashtable(oldProductKey, newProductKey, indexProduct);

        // Create the file on the file system
        try {
            filePath.getParentFile().mkdirs();
            filePath.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException("Exception occured while creating file "+filePath, e);
        }
        
        // Check if the file is writable
        if (! (FileCheckUtilities.checkFileForSaving(filePath))) {
            throw new RuntimeException("Impossible to write to file " + filePath);
        }
        
     // Marshall to file.
        FileOutputStream fos = null;
        try {
            // Get a file output stream.
            fos = new FileOutputStream(filePath);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);

            // Marshal.
            familyeq.marshal(bufferedWriter);

            // Clean up.
            fos.close();
            outputStreamWriter.close();
            bufferedWriter.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially corrupted source document
            // Handle this exception, and if you cannot then
            // throw CorruptedDocumentException
            RuntimeException re = new RuntimeException("Marshal Exception", new CorruptedDocumentException());
            throw re;
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw CorruptedDocumentException
            RuntimeException re = new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
            throw re;
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fos);
        }
        
        return newProductKey;
    }
    
    /**
     * @param oldProductKey
     * @param accessory
     * @return the new product key
     */
    public ProductKey setAccessorySerializer(IndexSerializerProductKey oldProductKey, 
            AccessorySerializer accessory) {
        
        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        // Same steps and ordering as setSourceSerializer. Read the old product, derive the new
        // key, carry the image reference, remove the old file if the path moved, update the table,
        // then write.
        LoudspeakerSerializer oldAccessory = (LoudspeakerSerializer) getProduct(oldProductKey);
        
        IndexProductSerializer indexProduct = getIndexProductSerializer(accessory);
        IndexSerializerProductKey newProductKey = (IndexSerializerProductKey) getKey(indexProduct);
        
        File filePath = getFileAbsolutePath(databasePath, productsDatabaseFolder, newProductKey,
                productFileExtension);
        
        boolean hasPathChanged = ! (oldProductKey.equals(newProductKey));
        
        // Check if the product has an image
        String imageReference = accessory.getGenericProductInfoSerializer().getImageReference();
        if (imageReference != null) {
            String newImageReference = setProductImage(
                    oldAccessory.getGenericProductInfoSerializer().getImageReference(),
                    imageReference,
                    newProductKey,
                    hasPathChanged); // if the old product key is different from the new product key
            accessory.getGenericProductInfoSerializer().setImageReference(newImageReference);
        }

        // Since the path has changed, delete the old product
        if (hasPathChanged) removeProduct(oldProductKey);
        
//      Replace the old Index Product Serializer in the index products hashtable
        setIndexProductSerializerInIndexProductSerializerHashtable(oldProductKey, newProductKey, indexProduct);

        // Create the file on the file system
        try {
            filePath.getParentFile().mkdirs();
            filePath.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException("Exception occured while creating file "+filePath, e);
        }
        
        // Check if the file is writable
        if (! (FileCheckUtilities.checkFileForSaving(filePath))) {
            throw new RuntimeException("Impossible to write to file " + filePath);
        }
        
     // Marshall to file.
        FileOutputStream fos = null;
        try {
            // Get a file output stream.
            fos = new FileOutputStream(filePath);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);

            // Marshal.
            accessory.marshal(bufferedWriter);

            // Clean up.
            fos.close();
            outputStreamWriter.close();
            bufferedWriter.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially corrupted source document
            // Handle this exception, and if you cannot then
            // throw CorruptedDocumentException
            RuntimeException re = new RuntimeException("Marshal Exception", new CorruptedDocumentException());
            throw re;
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw CorruptedDocumentException
            RuntimeException re = new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
            throw re;
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fos);
        }
        
        return newProductKey;
    }
    
    /**
     * @param oldProductKey
     * @param loudspeaker
     * @return the new product key
     */
    public ProductKey setLoudspeakerSerializer(IndexSerializerProductKey oldProductKey, 
            LoudspeakerSerializer loudspeaker) {
        
        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        // Same steps and ordering as setSourceSerializer, except for the extra null check in the
        // image step.
        LoudspeakerSerializer oldLoudspeaker = (LoudspeakerSerializer) getProduct(oldProductKey);
        
        IndexProductSerializer indexProduct = getIndexProductSerializer(loudspeaker);
        IndexSerializerProductKey newProductKey = (IndexSerializerProductKey) getKey(indexProduct);
        
        File filePath = getFileAbsolutePath(databasePath, productsDatabaseFolder, newProductKey,
                productFileExtension);
        
        boolean hasPathChanged = ! (oldProductKey.equals(newProductKey));

        // Check if the product has an image
        String imageReference = loudspeaker.getGenericProductInfoSerializer().getImageReference();
        // Also checks oldLoudspeaker, so a loudspeaker carrying an image reference can be saved
        // when no file exists yet at the old key.
        if ((imageReference != null) && (oldLoudspeaker != null)) {
            String newImageReference = setProductImage(
                    oldLoudspeaker.getGenericProductInfoSerializer().getImageReference(),
                    imageReference,
                    newProductKey,
                    hasPathChanged); // if the old product key is different from the new product key
            loudspeaker.getGenericProductInfoSerializer().setImageReference(newImageReference);
        }

        // Since the path has changed, delete the old product
        if (hasPathChanged) removeProduct(oldProductKey);
        
//      Replace the old Index Product Serializer in the index products hashtable
        setIndexProductSerializerInIndexProductSerializerHashtable(oldProductKey, newProductKey, indexProduct);

        // Create the file on the file system
        try {
            filePath.getParentFile().mkdirs();
            filePath.createNewFile();
        } catch (IOException e) {
            throw new RuntimeException("Exception occured while creating file "+filePath, e);
        }
        
        // Check if the file is writable
        if (! (FileCheckUtilities.checkFileForSaving(filePath))) {
            throw new RuntimeException("Impossible to write to file " + filePath);
        }
        
     // Marshall to file.
        FileOutputStream fos = null;
        try {
            // Get a file output stream.
            fos = new FileOutputStream(filePath);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);

            // Marshal.
            loudspeaker.marshal(bufferedWriter);

            // Clean up.
            fos.close();
            outputStreamWriter.close();
            bufferedWriter.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially corrupted source document
            // Handle this exception, and if you cannot then
            // throw CorruptedDocumentException
            RuntimeException re = new RuntimeException("Marshal Exception", new CorruptedDocumentException());
            throw re;
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw CorruptedDocumentException
            RuntimeException re = new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
            throw re;
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fos);
        }
        
        return newProductKey;
    }

    /**
     * @param key
     */
    public void addProduct(ProductKey key) {
        
        // if the index hasn't been loaded
        if (index == null) {
            // Before getDatabaseIndex has loaded the index, this returns without writing the index
            // or any product file.
            return;
        }
        
        // Add index serializer product
        IndexProductSerializer indexProductSerializer = index.addProduct(key);
        
//      Add index serializer model
        IndexModelSerializer indexModelSerializer = index.addModel(key);
        
        // create a temporary key using the index serializer.
        IndexSerializerProductKey indexSerializerProductKey = 
            new IndexSerializerProductKey(indexProductSerializer, "en");
        
        // Index.xml is written now, already holding the new entries, before the product file
        // exists. If setProduct below throws, the file on disk still lists the product.
        if (isDatabaseOpen) {
        	writeIndex();
        }

        // The new record carries the identifying fields copied from the index entry plus fixed
        // defaults. Those defaults are one English model name, one item per package, and zero for
        // every price, cost, labor and freight value.
        GenericProductInfoSerializer genericProductInfoSerializer = new GenericProductInfoSerializer();
        genericProductInfoSerializer.setVendorName(indexProductSerializer.getVendorName());
        genericProductInfoSerializer.setSkuNumber(indexProductSerializer.getSkuNumber());
        genericProductInfoSerializer.setModelID(indexProductSerializer.getModelID());
        genericProductInfoSerializer.setCategorySerializer(indexProductSerializer.getCategorySerializer());
        ModelNameListSerializer modelNameListSerializer = new ModelNameListSerializer();
        ModelNameSerializer modelNameSerializer = new ModelNameSerializer();
        modelNameSerializer.setLanguage("en");
        modelNameSerializer.setModelName(key.getModelName());
        modelNameListSerializer.addModelNameSerializer(modelNameSerializer);
        genericProductInfoSerializer.setModelNameListSerializer(modelNameListSerializer);
        genericProductInfoSerializer.setSecondaryProductCode("");
        genericProductInfoSerializer.setItemsPerPackage("1");
        genericProductInfoSerializer.setCreator("Example Audio Inc.");
        genericProductInfoSerializer.setPrice(0.0F);
        genericProductInfoSerializer.setPricePerEach(0.0F);
        genericProductInfoSerializer.setLaborTime(0.0F);
        genericProductInfoSerializer.setFreightPercentage(0.0F);
        genericProductInfoSerializer.setCost(0.0F);
            
        // Stays null when the category matches none of the branches below. Hashtable.put then
        // throws NullPointerException on the null key.
        ProductKey newProductKey = null;
        // Add product
        ProductDatabaseInterface.ProductCategoryKey categoryType = key.getCategory();
        if (categoryType == ProductDatabaseInterface.ProductCategoryKey.LOUDSPEAKER) {
        	LoudspeakerSerializer loudspeakerSerializer = new LoudspeakerSerializer();
        	loudspeakerSerializer.setGenericProductInfoSerializer(genericProductInfoSerializer);
            newProductKey = setProduct(indexSerializerProductKey, loudspeakerSerializer);
        } 
        else if (categoryType == ProductDatabaseInterface.ProductCategoryKey.ELECTRONICS) {
        	ElectronicsSerializer electronicsSerializer = new ElectronicsSerializer();
        	electronicsSerializer.setGenericProductInfoSerializer(genericProductInfoSerializer);
            newProductKey = setProduct(indexSerializerProductKey, electronicsSerializer);
        } 
        else if (categoryType == ProductDatabaseInterface.ProductCategoryKey.SOURCE) {
        	SourceSerializer sourceSerializer = new SourceSerializer();
        	sourceSerializer.setGenericProductInfoSerializer(genericProductInfoSerializer);
            newProductKey = setProduct(indexSerializerProductKey, sourceSerializer);
        } 
        else if (categoryType == ProductDatabaseInterface.ProductCategoryKey.CONTROL) {
        	ControlSerializer controlSerializer = new ControlSerializer();
        	controlSerializer.setGenericProductInfoSerializer(genericProductInfoSerializer);
            newProductKey = setProduct(indexSerializerProductKey, controlSerializer);
        } 
        else if (categoryType == ProductDatabaseInterface.ProductCategoryKey.ACCESSORY) {
        	AccessorySerializer accessorySerializer = new AccessorySerializer();
        	accessorySerializer.setGenericProductInfoSerializer(genericProductInfoSerializer);
            newProductKey = setProduct(indexSerializerProductKey, accessorySerializer);
        } 
        else if (categoryType == ProductDatabaseInterface.ProductCategoryKey.FAMILYEQ) {
        	FamilyeqSerializer familyeqSerializer = new FamilyeqSerializer();
        	familyeqSerializer.setGenericProductInfoSerializer(genericProductInfoSerializer);
            newProductKey = setProduct(indexSerializerProductKey, familyeqSerializer);
        }

        // Put the index product serializer in the hashtable
        indexProductSerializerHashtable.put(newProductKey, indexProductSerializer);
        
        // Put the index model serializer in the hashtable
        indexModelSerializerHashtable.put(new IndexSerializerModelKey(indexModelSerializer), indexModelSerializer);
    }

    /**
     * @param key
     */
    public void removeProduct(ProductKey key) {

    	// Any key type other than IndexSerializerProductKey fails this cast with
    	// ClassCastException.
    	IndexSerializerProductKey productKey = (IndexSerializerProductKey) key;
        
        // Remove the index entry 
        Object removeCheck = indexProductSerializerHashtable.remove(productKey);
        // A key that is not in the product table throws before any file is touched. The model
        // table is never changed here.
        if (removeCheck == null) {
            throw new RuntimeException("Key not found in hashtable. "+productKey);
        }

        File filePath = getFileAbsolutePath(databasePath, productsDatabaseFolder, productKey,
            productFileExtension);
        
        // delete the old product file on the file system and its parent directory if empty.
        deleteFileAndEmptyParentDirectories(filePath);

    }

    public ProductKey getKey(Object indexEntry) {
            
        // Needs a loaded index, since the language comes from it, and getDefaultIndex gives null
        // until getDatabaseIndex has succeeded. The cast rejects anything but an
        // IndexProductSerializer.
        return new IndexSerializerProductKey((IndexProductSerializer)indexEntry,
            getDefaultLanguage());
    }

    /**
     * @param propertyKey
     * @return null;
     */
    public Object getDatabaseProperty(ProductDatabaseInterface.DatabasePropertyKey propertyKey) {
        return null;
    }

    /**
     * @param propertyKey
     */
    public void setDatabaseProperty(ProductDatabaseInterface.DatabasePropertyKey propertyKey, Object value) {
    }

    public void saveDatabase() {
        
        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        // Flush the hashtables into the index
        updateIndexWithIndexProductSerializerHashtable(index, indexProductSerializerHashtable);
        updateIndexWithIndexModelSerializerHashtable(index, indexModelSerializerHashtable);

        // Write the index
        writeIndex();
    }

	/**
	 * Writes Index.xml from the index serializer as it stands, without flushing the hashtables
	 * first; saveDatabase does that flush. FileOutputStream truncates the file on opening, so a
	 * failure while marshalling leaves Index.xml incomplete.
	 */
	private void writeIndex() {
		File filePath = getIndexAbsolutePath();
        // Marshall to file.
        FileOutputStream fos = null;
        try {
            // Get a file output stream.
            fos = new FileOutputStream(filePath);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);
            
            // Marshal.
            (index.getIndexSerializer()).marshal(bufferedWriter);

            // Clean up.
            fos.close();
            outputStreamWriter.close();
            bufferedWriter.close();
        } catch (MarshalException ue) {
         // Structure validation or marshalling problem--indicates a
         // potentially corrupted source document
         // Handle this exception, and if you cannot then
         // throw CorruptedDocumentException
            throw new RuntimeException("Marshal Exception", new CorruptedDocumentException());
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw CorruptedDocumentException
            throw new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fos);
        }
	}

    /**
     * Saves to the opened database path; the argument is ignored.
     * @param databasePath
     */
    public void saveDatabase(File databasePath) {
        saveDatabase();
    }

    /**
     * Does nothing.
     */
    public void closeDatabaseConnection() {
    }

    public String getCurrency() {
        // Like every index getter and setter here, this works only after getDatabaseIndex has
        // returned an index.
        return getDefaultIndex().getCurrency();
    }

    public Date getDatabaseTimestamp() {
        return getDefaultIndex().getDatabaseTimestamp();
    }

    public int getDatabaseVersionNumber() {
        return getDefaultIndex().getDatabaseVersionNumber();
    }

    public String[] getSupportedLanguages() {
        return getDefaultIndex().getSupportedLanguages();
    }

    public String getDefaultLanguage() {
        return getDefaultIndex().getDefaultLanguage();
    }

    /**
     * @param currency
     */
    public void setCurrency(String currency) {
        getDefaultIndex().setCurrency(currency);
    }

    /**
     * @param databaseTimestamp
     */
    public void setDatabaseTimestamp(Date databaseTimestamp) {
        getDefaultIndex().setDatabaseTimestamp(databaseTimestamp);
    }

    /**
     * @param databaseVersionNumber
     */
    public void setDatabaseVersionNumber(int databaseVersionNumber) {
        getDefaultIndex().setDatabaseVersionNumber(databaseVersionNumber);
    }

    /**
     * @param supportedLanguages
     */
    public void setSupportedLanguages(String[] supportedLanguages) {
        getDefaultIndex().setSupportedLanguages(supportedLanguages);
    }

    /**
     * @param language
     */
    public void setDefaultLanguage(String language) {
        getDefaultIndex().setDefaultLanguage(language);
    }

    public boolean hasDatabaseVersionNumber(){
        return getDefaultIndex().hasDatabaseVersionNumber();
    }

    /**
     * @param databasePath
     * @param databaseFolder
     * @param productKey
     * @param fileExtension
     * @return
     */
    private File getFileAbsolutePath(File databasePath, String databaseFolder, 
            ProductKey productKey, String fileExtension) {
        // Example with "/" as separator: vendor V, model ID M1, SKU 100 and folder "products" give
        // products/V/M1/100.xml under databasePath. The parts are not escaped, so a separator
        // inside a vendor, model ID or SKU adds directory levels.
        String filePath = databaseFolder + fileSeparator +
            productKey.getVendorName() + fileSeparator +
            productKey.getModelID() + fileSeparator + 
            productKey.getSkuNumber() + fileExtension;

        return new File(databasePath, filePath);
    }

    private File getFileAbsolutePath(File databasePath, String databaseFolder, 
            ModelKey modelKey, String fileExtension) {
        // Shares the folder of the model's product files. Vendor V and model ID M1 give
        // products/V/M1/TechSheet.xml, so a product whose SKU is TechSheet maps to this same file.
        String filePath = databaseFolder + fileSeparator +
            modelKey.getVendorName() + fileSeparator +
            modelKey.getModelID() + fileSeparator + 
            "TechSheet"             + fileExtension;

        return new File(databasePath, filePath);
    }

    private File getFileAbsolutePath(File databasePath,
            LoudspeakerSystemKey loudspeakerSystemKey, String fileExtension) {
        
        // Lies outside the products folder: system ID S1 gives loudspeakersystems/S1.xml under
        // databasePath.
        String filePath = "loudspeakersystems"     + fileSeparator +
            loudspeakerSystemKey.getLoudspeakerSystemID() + fileExtension;

        return new File(databasePath, filePath);
    }
    
    private File getEQMapPath(File databasePath, String fileExtension) {
    	// With the ".xml" that loadEQMap passes, this is databasePath/FamilyEQMap.xml.
    	String filePath = "FamilyEQMap" + fileExtension;
    	return new File(databasePath, filePath);
    }

    private File getIndexAbsolutePath() {
        // Always databasePath/Index.xml.
        return new File(databasePath, indexFilenameWithoutExtension+indexFileExtension);
    }

    /**
     * @param oldProductKey
     * @param newProductKey
     * @param product
     */
    private void setIndexProductSerializerInIndexProductSerializerHashtable(
            IndexSerializerProductKey oldProductKey,
            IndexSerializerProductKey newProductKey,
            IndexProductSerializer product) {
        
        // Net effect: oldProductKey no longer maps, and newProductKey maps to product. When the
        // old key is absent only the put happens, as after removeProduct on a path change or for
        // the key made in addProduct.
        if (!indexProductSerializerHashtable.containsKey(oldProductKey)) {
            indexProductSerializerHashtable.put(newProductKey, product);
        } else {                                
            Object removeCheck = indexProductSerializerHashtable.remove(oldProductKey);
            if (removeCheck == null) {
                throw new RuntimeException("Key not found in hashtable. "+oldProductKey);
            }
            indexProductSerializerHashtable.put(newProductKey, product);
        }
    }

    /**
     * @param index
     * @return
     */
    private Hashtable createIndexProductSerializerHashtable(DefaultIndex index) {
        Hashtable indexProductSerializerHashtable = new Hashtable();
        ProductKey[] productKeys = index.getProductKeys();
        // Pairs the i-th product key with the i-th serializer of the index product list.
        // getProductKeys must therefore return one key per list entry, in list order. A key array
        // longer than the list throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < productKeys.length; i++) {
            indexProductSerializerHashtable.put((IndexSerializerProductKey)productKeys[i],
                    index.getIndexSerializer().getIndexProductListSerializer().
                            getIndexProductSerializer()[i]);
        }
        return indexProductSerializerHashtable;
    }

    /**
     * @param index
     * @param indexProductSerializerHashtable
     */
    private void updateIndexWithIndexProductSerializerHashtable(DefaultIndex index, 
            Hashtable indexProductSerializerHashtable) {
        
        // Builds a fresh list and replaces the old one. After this call the index lists exactly
        // the hashtable's values, in hashtable enumeration order.
        IndexProductListSerializer indexProductList = new IndexProductListSerializer();
        
        // Enumerate over all the index products and add them to the index product list serializer
        Enumeration enumeration = indexProductSerializerHashtable.elements();
        while (enumeration.hasMoreElements()) {
            IndexProductSerializer indexProduct = (IndexProductSerializer) enumeration.nextElement();
            indexProductList.addIndexProductSerializer(indexProduct);
        }
        
        // Set the index product list in the index
        index.getIndexSerializer().setIndexProductListSerializer(indexProductList);
    }

    /**
     * @param loudspeaker
     * @return IndexProductSerializer
     */
    private IndexProductSerializer getIndexProductSerializer(LoudspeakerSerializer loudspeaker){
        
        // Copies the five fields the index stores and getKey derives the key from. Prices and the
        // other details stay only in the product file.
        String skuNumber = 
            loudspeaker.getGenericProductInfoSerializer().getSkuNumber();
        String modelID = 
            loudspeaker.getGenericProductInfoSerializer().getModelID();
        String vendorName = 
            loudspeaker.getGenericProductInfoSerializer().getVendorName();
        ModelNameListSerializer modelNameList = 
            loudspeaker.getGenericProductInfoSerializer().getModelNameListSerializer();
        CategoryTypeSerializer category = 
            loudspeaker.getGenericProductInfoSerializer().getCategorySerializer();

        IndexProductSerializer indexProduct = 
            new IndexProductSerializer();

        indexProduct.setSkuNumber(skuNumber);
        indexProduct.setModelID(modelID);
        indexProduct.setVendorName(vendorName);
        indexProduct.setModelNameListSerializer(modelNameList);
        indexProduct.setCategorySerializer(category);
        
        return indexProduct;
    }
    
    /**
     * @param control
     * @return IndexProductSerializer
     */
    private IndexProductSerializer getIndexProductSerializer(ControlSerializer control){
        
        // Same five fields as the loudspeaker variant; they decide the product key and so the file
        // path.
        String skuNumber = 
            control.getGenericProductInfoSerializer().getSkuNumber();
        String modelID = 
            control.getGenericProductInfoSerializer().getModelID();
        String vendorName = 
            control.getGenericProductInfoSerializer().getVendorName();
        ModelNameListSerializer modelNameList = 
            control.getGenericProductInfoSerializer().getModelNameListSerializer();
        CategoryTypeSerializer category = 
            control.getGenericProductInfoSerializer().getCategorySerializer();

        IndexProductSerializer indexProduct = 
            new IndexProductSerializer();

        indexProduct.setSkuNumber(skuNumber);
        indexProduct.setModelID(modelID);
        indexProduct.setVendorName(vendorName);
        indexProduct.setModelNameListSerializer(modelNameList);
        indexProduct.setCategorySerializer(category);
        
        return indexProduct;
    }
    
    /**
     * @param source
     * @return IndexProductSerializer
     */
    private IndexProductSerializer getIndexProductSerializer(SourceSerializer source){
        
        // Same five fields as the loudspeaker variant; they decide the product key and so the file
        // path.
        String skuNumber = 
            source.getGenericProductInfoSerializer().getSkuNumber();
        String modelID = 
            source.getGenericProductInfoSerializer().getModelID();
        String vendorName = 
            source.getGenericProductInfoSerializer().getVendorName();
        ModelNameListSerializer modelNameList = 
            source.getGenericProductInfoSerializer().getModelNameListSerializer();
        CategoryTypeSerializer category = 
            source.getGenericProductInfoSerializer().getCategorySerializer();

        IndexProductSerializer indexProduct = 
            new IndexProductSerializer();

        indexProduct.setSkuNumber(skuNumber);
        indexProduct.setModelID(modelID);
        indexProduct.setVendorName(vendorName);
        indexProduct.setModelNameListSerializer(modelNameList);
        indexProduct.setCategorySerializer(category);
        
        return indexProduct;
    }
    
    /**
     * @param electronics
     * @return IndexProductSerializer
     */
    private IndexProductSerializer getIndexProductSerializer(ElectronicsSerializer electronics){
        
        // Same five fields as the loudspeaker variant; they decide the product key and so the file
        // path.
        String skuNumber = 
            electronics.getGenericProductInfoSerializer().getSkuNumber();
        
        String modelID = 
            electronics.getGenericProductInfoSerializer().getModelID();
        
        String vendorName = 
            electronics.getGenericProductInfoSerializer().getVendorName();
        
        ModelNameListSerializer modelNameList = 
            electronics.getGenericProductInfoSerializer().getModelNameListSerializer();
        
        CategoryTypeSerializer category = 
            electronics.getGenericProductInfoSerializer().getCategorySerializer();

        IndexProductSerializer indexProduct = 
            new IndexProductSerializer();

        indexProduct.setSkuNumber(skuNumber);
        indexProduct.setModelID(modelID);
        indexProduct.setVendorName(vendorName);
        indexProduct.setModelNameListSerializer(modelNameList);
        indexProduct.setCategorySerializer(category);
        
        return indexProduct;
    }
    
    /**
     * @param familyeq
     * @return IndexProductSerializer
     */
    private IndexProductSerializer getIndexProductSerializer(FamilyeqSerializer familyeq){
        
        // Same five fields as the loudspeaker variant; they decide the product key and so the file
        // path.
        String skuNumber = 
            familyeq.getGenericProductInfoSerializer().getSkuNumber();
        String modelID = 
            familyeq.getGenericProductInfoSerializer().getModelID();
        String vendorName = 
            familyeq.getGenericProductInfoSerializer().getVendorName();
        ModelNameListSerializer modelNameList = 
            familyeq.getGenericProductInfoSerializer().getModelNameListSerializer();
        CategoryTypeSerializer category = 
            familyeq.getGenericProductInfoSerializer().getCategorySerializer();

        IndexProductSerializer indexProduct = 
            new IndexProductSerializer();

        indexProduct.setSkuNumber(skuNumber);
        indexProduct.setModelID(modelID);
        indexProduct.setVendorName(vendorName);
        indexProduct.setModelNameListSerializer(modelNameList);
        indexProduct.setCategorySerializer(category);
        
        return indexProduct;
    }
    
    /**
     * @param accessory
     * @return IndexProductSerializer
     */
    private IndexProductSerializer getIndexProductSerializer(AccessorySerializer accessory){
        
        // Same five fields as the loudspeaker variant; they decide the product key and so the file
        // path.
        String skuNumber = 
            accessory.getGenericProductInfoSerializer().getSkuNumber();
        String modelID = 
            accessory.getGenericProductInfoSerializer().getModelID();
        String vendorName = 
            accessory.getGenericProductInfoSerializer().getVendorName();
        ModelNameListSerializer modelNameList = 
            accessory.getGenericProductInfoSerializer().getModelNameListSerializer();
        CategoryTypeSerializer category = 
            accessory.getGenericProductInfoSerializer().getCategorySerializer();

        IndexProductSerializer indexProduct = 
            new IndexProductSerializer();

        indexProduct.setSkuNumber(skuNumber);
        indexProduct.setModelID(modelID);
        indexProduct.setVendorName(vendorName);
        indexProduct.setModelNameListSerializer(modelNameList);
        indexProduct.setCategorySerializer(category);
        
        return indexProduct;
    }
    
    /**
     * @param modelKey
     * @param model
     */
    private void setIndexModelSerializerInIndexModelSerializerHashtable(
            IndexSerializerModelKey modelKey,
            IndexModelSerializer model) {
        
        if (!indexModelSerializerHashtable.containsKey(modelKey)) {
            indexModelSerializerHashtable.put(modelKey, model);
        } else {                                
            Object removeCheck = indexModelSerializerHashtable.remove(modelKey);
            if (removeCheck == null) {
                throw new RuntimeException("Key not found in hashtable. "+modelKey);
            }
            indexModelSerializerHashtable.put(modelKey, model);
        }
    }
    
    /**
     * @param index
     * @return
     */
    private Hashtable createIndexModelSerializerHashtable(DefaultIndex index) {
        Hashtable indexModelSerializerHashtable = new Hashtable();
        ModelKey[] modelKeys = index.getModelKeys();
        // Same pairing rule as for products: the i-th model key goes with the i-th entry of the
        // index model list.
        for (int i = 0; i < modelKeys.length; i++) {
            indexModelSerializerHashtable.put((IndexSerializerModelKey)modelKeys[i],
                    index.getIndexSerializer().getIndexModelListSerializer().
                            getIndexModelSerializer()[i]);
        }
        return indexModelSerializerHashtable;
    }
    
    /**
     * @param index
     * @param indexModelSerializerHashtable
     */
    private void updateIndexWithIndexModelSerializerHashtable(DefaultIndex index, 
            Hashtable indexModelSerializerHashtable) {
        
        // Same full replacement as for products. The model list ends up holding exactly the model
        // hashtable's values.
        IndexModelListSerializer indexModelList = new IndexModelListSerializer();
        
        Enumeration enumeration = indexModelSerializerHashtable.elements();
        while (enumeration.hasMoreElements()) {
            IndexModelSerializer indexModel = (IndexModelSerializer) enumeration
                    .nextElement();
            indexModelList.addIndexModelSerializer(indexModel); 
        }
        
        index.getIndexSerializer().setIndexModelListSerializer(indexModelList);
    }
    
    /**
     * @param loudspeaker
     * @return IndexModelSerializer
     */
    private IndexModelSerializer getIndexModelSerializer(LoudspeakerSerializer loudspeaker){
        
        String modelID = 
            loudspeaker.getGenericProductInfoSerializer().getSkuNumber();
        String vendorName = 
            loudspeaker.getGenericProductInfoSerializer().getVendorName();
        CategoryTypeSerializer category = 
            loudspeaker.getGenericProductInfoSerializer().getCategorySerializer();

        IndexModelSerializer indexModel = 
            new IndexModelSerializer();

        indexModel.setModelID(modelID);
        indexModel.setVendorName(vendorName);
        indexModel.setCategorySerializer(category);
        
        return indexModel;
    }

    /**
     * @param control
     * @return IndexModelSerializer
     */
    private IndexModelSerializer getIndexModelSerializer(ControlSerializer control){
        
        String modelID = 
            control.getGenericProductInfoSerializer().getSkuNumber();
        String vendorName = 
            control.getGenericProductInfoSerializer().getVendorName();
        CategoryTypeSerializer category = 
            control.getGenericProductInfoSerializer().getCategorySerializer();

        IndexModelSerializer indexModel = 
            new IndexModelSerializer();

        indexModel.setModelID(modelID);
        indexModel.setVendorName(vendorName);
        indexModel.setCategorySerializer(category);
        
        return indexModel;
    }

    /**
     * @param source
     * @return IndexModelSerializer
     */
    private IndexModelSerializer getIndexModelSerializer(SourceSerializer source){
        
        String modelID = 
            source.getGenericProductInfoSerializer().getSkuNumber();
        String vendorName = 
            source.getGenericProductInfoSerializer().getVendorName();
        CategoryTypeSerializer category = 
            source.getGenericProductInfoSerializer().getCategorySerializer();

        IndexModelSerializer indexModel = 
            new IndexModelSerializer();

        indexModel.setModelID(modelID);
        indexModel.setVendorName(vendorName);
        indexModel.setCategorySerializer(category);
        
        return indexModel;
    }

    /**
     * @param electronics
     * @return IndexModelSerializer
     */
    private IndexModelSerializer getIndexModelSerializer(ElectronicsSerializer electronics){
        
        String modelID = 
            electronics.getGenericProductInfoSerializer().getSkuNumber();
        String vendorName = 
            electronics.getGenericProductInfoSerializer().getVendorName();
        CategoryTypeSerializer category = 
            electronics.getGenericProductInfoSerializer().getCategorySerializer();

        IndexModelSerializer indexModel = 
            new IndexModelSerializer();

        indexModel.setModelID(modelID);
        indexModel.setVendorName(vendorName);
        indexModel.setCategorySerializer(category);
        
        return indexModel;
    }

    /**
     * @param familyeq
     * @return IndexModelSerializer
     */
    private IndexModelSerializer getIndexModelSerializer(FamilyeqSerializer familyeq){
        
        String modelID = 
            familyeq.getGenericProductInfoSerializer().getSkuNumber();
        String vendorName = 
            familyeq.getGenericProductInfoSerializer().getVendorName();
        CategoryTypeSerializer category = 
            familyeq.getGenericProductInfoSerializer().getCategorySerializer();

        IndexModelSerializer indexModel = 
            new IndexModelSerializer();

        indexModel.setModelID(modelID);
        indexModel.setVendorName(vendorName);
        indexModel.setCategorySerializer(category);
        
        return indexModel;
    }

    /**
     * @param accessory
     * @return IndexModelSerializer
     */
    private IndexModelSerializer getIndexModelSerializer(AccessorySerializer accessory){
        
        String modelID = 
            accessory.getGenericProductInfoSerializer().getSkuNumber();
        String vendorName = 
            accessory.getGenericProductInfoSerializer().getVendorName();
        CategoryTypeSerializer category = 
            accessory.getGenericProductInfoSerializer().getCategorySerializer();

        IndexModelSerializer indexModel = 
            new IndexModelSerializer();

        indexModel.setModelID(modelID);
        indexModel.setVendorName(vendorName);
        indexModel.setCategorySerializer(category);
        
        return indexModel;
    }

    /*
     * Image files are left untouched; the new reference is returned as given.
     */
    private String setProductImage (String oldImageReference,
            String newImageReference, IndexSerializerProductKey newProductKey,
            boolean hasPathChanged) {
        return newImageReference;
    }

    /**
     * @param oldImageReference
     * @param newProductKey
     */
    private void renameImage(String oldImageReference, 
            IndexSerializerProductKey newProductKey) {
        
        
        int index = oldImageReference.lastIndexOf('.');
        String imageExtension;
        if (index != -1) {
            imageExtension = oldImageReference.substring(index);
        } else {
            imageExtension = "";
        }
        
        File oldImage = new File(oldImageReference);
        
        File newImage = getFileAbsolutePath(databasePath, imagesDatabaseFolder, newProductKey,
            imageExtension);
            
        if (FileCheckUtilities.checkFileForOpening(oldImage)) {
            // Rename old image with new extension
            renameFile(oldImage, newImage);
        }
    }

    /**
     * @param oldFile
     * @param newFile
     */
    private void renameFile(File oldFile, File newFile) {

        // Create the parent directory of the new file            
        newFile.getParentFile().mkdirs();
            
        // Rename the old file
        boolean renameCheck = oldFile.renameTo(newFile);
        if (!renameCheck) {
            throw new RuntimeException("Exception occured while renaming file "+
                    oldFile + " to " + newFile);
        }
    }

    /**
     * @param filename
     * @return String
     */
    private String getImageExtension(String filename) {
        if (filename == null) {
            return "";
        } else {
            int index = filename.lastIndexOf('.');
            if (index != -1) {
                return filename.substring(index);
            } else {
                return "";
            }
        }
    }

    /**
     * @param filePath
     * Also delete containing directory if empty
     */
    private void deleteFileAndEmptyParentDirectories(File filePath) {
        
        // The parent is taken before the delete, since the loop below climbs from it.
        File directory = filePath.getParentFile();
            
        // The boolean value is returned to ensure the file was deleted
        boolean deleteCheck = filePath.delete();

        // A file that does not exist also fails delete. Removing a product whose file is already
        // gone therefore throws after its table entry was removed.
        if (!deleteCheck) 
            throw new RuntimeException("Exception occured while deleting "+ filePath);

        // Delete directory if empty
        while (true) {
            // Climbs and deletes each directory left empty, stopping at the first one that still
            // holds an entry. While Index.xml is present, the climb stops at databasePath at the
            // latest.
            if (directory.listFiles().length == 0) {
                filePath = directory;
                directory = filePath.getParentFile();
                deleteCheck = filePath.delete();
                if (!deleteCheck) 
                    throw new RuntimeException(
                            "Exception occured while deleting "+ filePath);
            } else {
                break;
            }
        }
    }

    /**
     * @param source
     * @param dest
     */
    public static void copyFile(File source, File dest) {
        
        try{
            int fileSize = new Long(source.length()).intValue();
            byte[] fileContents = new byte[fileSize];
            InputStream inputStream = new BufferedInputStream(new FileInputStream(source));
            new java.io.DataInputStream(inputStream).readFully(fileContents , 0, fileSize);
            inputStream.close();
            // Create the parent directory and file of the dest file
            try {
                dest.getParentFile().mkdirs();
                dest.createNewFile();
            } catch (IOException ioe) {
                throw new RuntimeException("Exception occured while creating file "+
                        dest, ioe);
            }
            OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(dest));
            outputStream.write(fileContents);
            outputStream.close();
        } catch(IOException ioe){
            throw new RuntimeException("Exception occured while copying image "+source+
                    " to "+dest, ioe);
        }
    }

    /**
     * Gives null until getDatabaseIndex has loaded the index. Every index getter and setter above
     * then throws NullPointerException.
     */
    private DefaultIndex getDefaultIndex() {
		return index;
    }

    /**
     * Closes the stream if there is one, ignoring a failure to close.
     */
    private static void closeQuietly(InputStream stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException e) {
            // nothing more can be done with this stream
        }
    }

    /**
     * Closes the stream if there is one, ignoring a failure to close.
     */
    private static void closeQuietly(OutputStream stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException e) {
            // nothing more can be done with this stream
        }
    }
    
    /**
     * This method is mainly meant for internal debugging purpose.
     * @param msg
     */
    private void debug(String msg) {
        if (debug) {
            System.out.println(msg);
        }
    }
    
    /**
     * This class attribute is mainly used for debugging 
     */
    private boolean debug = true;
    
    /**
     * This class attribute contains a pointer to the database path on the file
     * system.
     */
    private File databasePath;
    
    private void printHashtableKeys(Hashtable hashtable) {
        debug(" \nHashtable:");
        Enumeration enumeration = hashtable.keys();
        while (enumeration.hasMoreElements()) {
            IndexSerializerProductKey productKey = 
                (IndexSerializerProductKey) enumeration.nextElement();
            debug(productKey.toString());
        }
        debug("\n");
    }
    
    private void compareProductKeyWithHashtableKeys(IndexSerializerProductKey aProductKey, 
            Hashtable hashtable) {
        debug(" \nHashtable:");
        Enumeration enumeration = hashtable.keys();
        while (enumeration.hasMoreElements()) {
            IndexSerializerProductKey productKey = 
                (IndexSerializerProductKey) enumeration.nextElement();
            debug(productKey.getVendorName() + " - " + productKey.getSkuNumber()
                    +" - "+productKey.hashCode()+" - "+(productKey.hashCode() == aProductKey.hashCode()));
        }
        debug("\n");
    }

    /**
     * Called by the first successful getDatabaseIndex. A later call rereads the file and replaces
     * the contents of both tables.
     */
    public void loadEQMap() {
        
        // Check if the connection to the database has been opened.
        if (! isDatabaseOpen) {
            throw new RuntimeException("Database connection is not opened");
        }

        File filePath = getEQMapPath(databasePath, ".xml");

        // A missing map file throws here, which also aborts the first index load.
        if (!(FileCheckUtilities.checkFileForOpening(filePath))) {
            throw new RuntimeException("Unable to open "+ filePath);
        }
        
        FamilyEQMapSerializer theFamilyEQMapSerializer = new FamilyEQMapSerializer();

        // Unmarshal the document (XML) from a file.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            InputStreamReader inputStreamReader = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
     
            theFamilyEQMapSerializer = FamilyEQMapSerializer
                    .unmarshal(bufferedReader);
            fis.close();
            inputStreamReader.close();
            bufferedReader.close();
        } catch (MarshalException ue) {
            // Structure validation or marshalling problem--indicates a
            // potentially
            // corrupted source document
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            System.out.println(ue.toString());
            throw new RuntimeException("Unmarshal Exception", new CorruptedDocumentException());
        } catch (ValidationException ve) {
            // Some kind of input validation problem--probably another
            // manifestation of a
            // corrupted file
            // Handle this exception, and if you cannot then throw
            // CorruptedDocumentException
            throw new RuntimeException("Structure Validation Exception", 
                    new CorruptedDocumentException());
        } catch (FileNotFoundException e) {
            throw new RuntimeException("File Not Found", e);
        } catch (IOException ioe) {
            throw new RuntimeException("IO Exception", ioe);
        } finally {
            closeQuietly(fis);
        }

        // Both tables are cleared and refilled in place, so key arrays taken earlier from the
        // getters are not updated.
        translateFamilyEQMapSerializer(theFamilyEQMapSerializer, loudspeakerToFamilyEQTable, familyEQToLoudspeakerTable);
    }

    /**
     * This method translates a FamilyEQMapSerializer object to a Hashtable (one to one mappings)
     * and a VectorHashtable (one to many mappings).
     * @param familyEQMapSerializer
     * @param loudspeakerToFamilyEQTable hashtable with key=loudspeaker ModelKey, value=family EQ ModelKey
     * @param familyEQToLoudspeakerTable vector hashtable with key=family EQ ModelKey, value=vector of loudspeaker ModelKey objects
     */
    protected void translateFamilyEQMapSerializer(FamilyEQMapSerializer familyEQMapSerializer,
            Hashtable loudspeakerToFamilyEQTable, VectorHashtable familyEQToLoudspeakerTable) {
        if ( familyEQToLoudspeakerTable == null || loudspeakerToFamilyEQTable == null ) {
        	throw new IllegalArgumentException("Null document, familyEQToLoudspeakerTable, or loudspeakerToFamilyEQTable");
        }

        // Cleared first so that a reload leaves no entries from an earlier map.
        familyEQToLoudspeakerTable.clear();
        loudspeakerToFamilyEQTable.clear();

        // Forward map: each entry pairs one loudspeaker with one family EQ. A loudspeaker listed
        // twice keeps the later family EQ, because put replaces the value.
        Enumeration loudspeakerFamilyEQSerializerEnum = 
        		familyEQMapSerializer.enumerateLoudspeakerFamilyEQSerializer();
        String modelID;
        String vendor;

        while (loudspeakerFamilyEQSerializerEnum.hasMoreElements()) {
        	LoudspeakerFamilyEQSerializer mapEntry = (LoudspeakerFamilyEQSerializer) 
        		loudspeakerFamilyEQSerializerEnum.nextElement();

        	// build the ModelKey using data from familyeqs
        	modelID = mapEntry.getFamilyEQModelID();
        	vendor = mapEntry.getFamilyEQVendor();

        	ModelKey eqKey = 
                new BasicModelKey(vendor, modelID, 
                		ProductDatabaseInterface.ProductCategoryKey.FAMILYEQ);
        	
        	// build the LoudspeakerKey from data from loudspeakers
        	modelID = mapEntry.getLoudspeakerModelID();
        	vendor = mapEntry.getLoudspeakerVendor();

        	ModelKey lsKey = 
                new BasicModelKey(vendor, modelID, 
                		ProductDatabaseInterface.ProductCategoryKey.LOUDSPEAKER);
        	
        	loudspeakerToFamilyEQTable.put(lsKey, eqKey);
        }

        // The reverse map is read from its own section of the document. It is never checked
        // against the forward map, so the two can disagree.
        Enumeration familyEQLoudspeakerSerializerEnum = 
        		familyEQMapSerializer.enumerateFamilyEQLoudspeakerSerializer();

        while (familyEQLoudspeakerSerializerEnum.hasMoreElements()) {
        	FamilyEQLoudspeakerSerializer mapEntry = (FamilyEQLoudspeakerSerializer) 
        		familyEQLoudspeakerSerializerEnum.nextElement();

        	// put the familyeq's key into table
        	FamilyEQModelSerializer familyEQModelSerializer = mapEntry.getFamilyEQModelSerializer();
        	modelID = familyEQModelSerializer.getFamilyEQModelID();
        	vendor = familyEQModelSerializer.getFamilyEQVendor();

        	ModelKey eqKey = 
                new BasicModelKey(vendor, modelID, 
                		ProductDatabaseInterface.ProductCategoryKey.FAMILYEQ);

        	Vector list = new Vector();
        	// A family EQ with no loudspeaker entries is still put, with an empty list.
        	familyEQToLoudspeakerTable.put(eqKey, list);

        	// put each of the loudspeakers that this familyeq corresponds to into vector
        	Enumeration loudspeakerModelSerializerEnum = 
        			mapEntry.enumerateLoudspeakerModelSerializer();

        	while (loudspeakerModelSerializerEnum.hasMoreElements()) {
        		LoudspeakerModelSerializer loudspeakerModelSerializer = (LoudspeakerModelSerializer) 
        			loudspeakerModelSerializerEnum.nextElement();

        		// build the loudspeaker's key
        		modelID = loudspeakerModelSerializer.getLoudspeakerModelID();
        		vendor = loudspeakerModelSerializer.getLoudspeakerVendor();

        		ModelKey lsKey = 
                 new BasicModelKey(vendor, modelID, 
                		 ProductDatabaseInterface.ProductCategoryKey.LOUDSPEAKER);

        		list.add(lsKey);
        	}
        }
    }
    
    /**
     * Set by openDatabaseConnection and never cleared; closeDatabaseConnection leaves it true.
     */
    private boolean isDatabaseOpen = false;
    /**
     * null until getDatabaseIndex has read Index.xml. The index getters and setters, getKey and
     * saveDatabase all dereference it.
     */
    private DefaultIndex index = null;
    /**
     * Maps product key to IndexProductSerializer; saveDatabase rebuilds the index product list
     * from it.
     */
    private Hashtable indexProductSerializerHashtable = new Hashtable();
    /**
     * saveDatabase rebuilds the index model list from this table's values.
     */
    private Hashtable indexModelSerializerHashtable = new Hashtable();
    private Hashtable loudspeakerToFamilyEQTable = new Hashtable(); // <ModelKey of Loudspeaker, ModelKey of F EQ >
    private VectorHashtable familyEQToLoudspeakerTable = new VectorHashtable(); // <ModelKey of F EQ, ModelKeys of L>

    /**
     * The platform separator, used only inside the relative paths that File then joins to
     * databasePath.
     */
    private final String fileSeparator = System.getProperty("file.separator");
    private final String productFileExtension = ".xml";
    private final String indexFileExtension = ".xml";
    private final String productsDatabaseFolder = "products";
    private final String imagesDatabaseFolder = "images";
    private final String descriptionsDatabaseFolder = "descriptions";
    private final String indexFilenameWithoutExtension = "Index";

}
