/*
 * Stores an XML directory database as one zip archive. Opening clears a temporary working
 * directory, extracts the archive into it and opens the wrapped XmlDbController on that directory.
 * The query, edit and metadata methods pass straight through to that controller. Saving lets the
 * controller save, then zips the working directory into the chosen file, which becomes the current
 * archive path. Closing closes the controller and deletes the working directory. The
 * isDatabaseOpen flag blocks a second open, and blocks any save before an open.
 */
package com.tellalin.pro.audio.device.persistence.db.xml.zip;

import com.tellalin.pro.audio.device.persistence.db.Index;
import com.tellalin.pro.audio.device.persistence.db.LoudspeakerSystemKey;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.audio.device.persistence.db.ProductDatabaseInterface;
import com.tellalin.pro.audio.device.persistence.db.ProductKey;
import com.tellalin.pro.audio.device.persistence.db.xml.XmlDbController;
import com.tellalin.pro.util.ZipFileUtilities;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class ZipXmlDbController
  implements ProductDatabaseInterface
{
/**
 * Controls debug output; it is false here and no shown code changes it, so debug() prints nothing.
 */
private static boolean debug = false;

    /**
     * Controller that does the real work on the extracted files; it is supplied by the constructor
     * and used for every data call.
     */
    private XmlDbController xmlDb;

    /**
     * Archive last opened or saved; saveDatabase replaces it with the destination file.
     */
    private File zipDatabasePath;
    /**
     * Directory the archive is unpacked into, resolved again on each open by getWorkingDirectory.
     */
    private File databaseWorkingDirectory;
    private boolean isDatabaseOpen = false;
    private boolean deleteCheck = true;

    public ZipXmlDbController(XmlDbController xmlDb)
    {
	this.xmlDb = xmlDb;
    }

    public void openDatabaseConnection(File databasePath)
    {
	if (isDatabaseOpen)
	{
	    // Reopening without closing would wipe the working directory that the open controller is
	    // still using.
	    throw (new RuntimeException("Database is already opened."));
	}
	zipDatabasePath = databasePath;

	databaseWorkingDirectory = getWorkingDirectory();
        debug("Temp Database Working Directory: " + databaseWorkingDirectory.toString() + "\n");
	// Clears leftovers from an earlier session so only the archive's files are present; the
	// directory itself is deleted and then recreated.
	deleteDatabaseWorkingDirectoryContents();

	try
	{
	    ZipFileUtilities.extractZipFileToDirectory(zipDatabasePath, databaseWorkingDirectory);
	}
	catch (IllegalArgumentException iae)
	{
            // A bad archive argument is only printed. Opening continues, and the controller is
            // opened on whatever the cleared directory holds, possibly nothing.
            iae.printStackTrace();
	}

	xmlDb.openDatabaseConnection(databaseWorkingDirectory);
	// Set only after the controller opened without throwing.
	isDatabaseOpen = true;
    }


    public ModelKey[] getLoudspeakerToFamilyEQMapKeys()
    {
        return xmlDb.getLoudspeakerToFamilyEQMapKeys();
    }


    public ModelKey getLoudspeakerToFamilyEQMapObject(ModelKey key)
    {
        return xmlDb.getLoudspeakerToFamilyEQMapObject(key);
    }


    public ModelKey[] getFamilyEQToLoudspeakerMapKeys()
    {
        return xmlDb.getFamilyEQToLoudspeakerMapKeys();
    }


    public ModelKey[] getFamilyEQToLoudspeakerMapObject(ModelKey key)
    {
        return xmlDb.getFamilyEQToLoudspeakerMapObject(key);
    }


    public Object getProduct(ProductKey key)
    {
	return xmlDb.getProduct(key);
    }

    public Object getModel(ModelKey key)
    {
        return xmlDb.getModel(key);
    }


    public Object getLoudspeakerSystem(LoudspeakerSystemKey key)
    {
        return xmlDb.getLoudspeakerSystem(key);
    }

    public Index getDatabaseIndex()
    {
	return xmlDb.getDatabaseIndex();
    }


    public ProductKey setProduct( ProductKey key, Object product )
    {
	return xmlDb.setProduct( key, product );
    }

    public void addProduct(ProductKey key)
    {
	xmlDb.addProduct(key);
    }

    public void removeProduct(ProductKey key)
    {
	xmlDb.removeProduct(key);
    }

    public ProductKey getKey(Object indexEntry)
    {
	return xmlDb.getKey(indexEntry);
    }

    /**
     * Database properties are not kept by this wrapper: the getter always returns null and the
     * setter below discards its data.
     */
    public Object getDatabaseProperty(DatabasePropertyKey key)
    {
	return null;
    }


    public void setDatabaseProperty(DatabasePropertyKey key, Object data)
    { }

    public void saveDatabase(File destinationZipFile)
    {
	if (!isDatabaseOpen)
	{
	    throw (new RuntimeException("Database connection is not opened"));
	}

	// The destination becomes the current archive path before anything is written to it.
	zipDatabasePath = destinationZipFile;

	// Runs before zipping, so the archive is built only after the controller's own save.
	xmlDb.saveDatabase();

	try
	{
	    // Creates any missing parent folders. getAbsoluteFile lets this work for a bare relative
	    // name, whose getParentFile would otherwise be null.
	    zipDatabasePath.getAbsoluteFile().getParentFile().mkdirs();
	    zipDatabasePath.createNewFile();
	    ZipFileUtilities.createZipFileFromDirectory(databaseWorkingDirectory,zipDatabasePath);
	}
	catch (IOException ioe)
	{
	    // Checked and argument failures are rethrown unchecked with the cause attached, so callers
	    // of this void method still see them.
	    throw (new RuntimeException("I/O Error",ioe));
	}
	catch (IllegalArgumentException iae)
	{
	    throw (new RuntimeException("Illegal Argument Exception",iae));
	}

	debug("\nDatabase saved. \n");
    }

    public void closeDatabaseConnection()
    {
	xmlDb.closeDatabaseConnection();
	isDatabaseOpen = false;

	// Unlike open, which recreates the directory, closing removes it entirely.
	deleteDatabaseWorkingDirectory();
    }

    public String getCurrency()
    { return(xmlDb.getCurrency());  }


    public Date getDatabaseTimestamp()
    { return(xmlDb.getDatabaseTimestamp()); }


    public int getDatabaseVersionNumber()
    { return(xmlDb.getDatabaseVersionNumber()); }


    public String[] getSupportedLanguages()
    { return(xmlDb.getSupportedLanguages()); }


    public String getDefaultLanguage()
    { return(xmlDb.getDefaultLanguage()); }


    public void setCurrency(String currency)
    { xmlDb.setCurrency(currency);  }


    public void setDatabaseTimestamp(Date databaseTimestamp)
    { xmlDb.setDatabaseTimestamp(databaseTimestamp);  }


    public void setDatabaseVersionNumber(int databaseVersionNumber)
    { xmlDb.setDatabaseVersionNumber(databaseVersionNumber);  }


    public void setSupportedLanguages(String[] supportedLanguages)
    { xmlDb.setSupportedLanguages(supportedLanguages);  }


    public void setDefaultLanguage(String language)
    { xmlDb.setDefaultLanguage(language);  }


    public static File getWorkingDirectory()
    {
	// A custom temp location can come from this system property. When the property is unset, new
	// File(null) throws NullPointerException and the default below is used.
	String tmpdirString = System.getProperty("equipment-manager.tmpdir");
	try
	{
	    File tmpdir = new File(tmpdirString);
	    // The property's directory itself becomes the working directory, so everything in it is
	    // deleted when a database is opened or closed.
	    tmpdir.mkdirs();
	    return(tmpdir);
	}
	catch (NullPointerException npe)
	{
	    return(getDefaultWorkingDirectory());
	}
	catch (SecurityException se)
	{
	    return(getDefaultWorkingDirectory());
	}
    }


    private static File getDefaultWorkingDirectory()
    {
        String javaIoTmpdir = System.getProperty("java.io.tmpdir");
        String fileSeparator = System.getProperty("file.separator");
        String applicationName = "Equipmgr";
        // For example, java.io.tmpdir "/tmp" with separator "/" gives "/tmp/Equipmgr/".
        String defaultDirectoryString = javaIoTmpdir + fileSeparator + applicationName + fileSeparator;
        File defaultDirectory = new File(defaultDirectoryString);
        try
        {
            defaultDirectory.mkdirs();
            return( defaultDirectory );
        }
        catch (SecurityException se2)
        {
            // If mkdirs is refused, the plain system temp directory is used instead.
            return new File(javaIoTmpdir);
        }

    }


    private void deleteDatabaseWorkingDirectory()
    {
	recursivelyDeleteDirectory(databaseWorkingDirectory);
    }

    private void deleteDatabaseWorkingDirectoryContents()
    {
	// The call removes the directory itself along with its contents, so it is recreated here
	// empty.
	recursivelyDeleteDirectory(databaseWorkingDirectory);
	databaseWorkingDirectory.mkdirs();
    }

    /**
     * Works depth-first: files and subdirectories go before their parent, because File.delete
     * fails on a non-empty directory. Any failed deletion throws a RuntimeException naming the
     * path.
     */
    private void recursivelyDeleteDirectory(File dir)
    {
	File[] fileList = dir.listFiles();
	for (int i = 0; i < fileList.length; i++)
	{
	    if ( fileList[i].isDirectory() )
	    {
		//recursively delete a directory
		recursivelyDeleteDirectory(fileList[i]);
	    }
	    else
	    {
		//delete a file
		deleteCheck = deleteCheck && fileList[i].delete();
		debug(fileList[i].getAbsolutePath() + " - " + deleteCheck);
		if ( !deleteCheck )
		{
		    throw (new RuntimeException("Exception occured while deleting file " + fileList[i].getAbsolutePath() ) );
		}
	    }
	}
	// The directory is removed only after the loop has emptied it.
	deleteCheck = deleteCheck && dir.delete();
	debug(dir.getAbsolutePath() + " - " + deleteCheck);
	if ( !deleteCheck )
	{
	    throw (new RuntimeException("Exception occured while deleting directory " + dir.getAbsolutePath() ) );
	}
    }

    private	static void debug( String msg )
    {
	if( debug ) System.out.println( msg );
    }
}
