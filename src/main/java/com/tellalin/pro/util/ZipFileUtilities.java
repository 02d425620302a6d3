package com.tellalin.pro.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * <code>ZipFileUtilities</code> provides several utilities in order to
 * manage compressed files into the ZIP format.
 *
 */

public class 
ZipFileUtilities 
{



	/********************************************************************************/
	/********************************************************************************/
	/* Public Methods ***************************************************************/
	/********************************************************************************/
	/********************************************************************************/


	/**
 	*  Given a zipFile name, this method will create a filetree of all the
 	*  sub-directory and subfiles of the zip file into the given path.
 	*
 	* @param sourceFile the source ZIP file.
 	* @param destinationPath the directory into which the zip file will be extracted.
 	* @throws IllegalArgumentException if the zip file is non-existing, unwritable,
 	*         is not valid.
 	* @throws RuntimeException for all IO errors, wrapping the IOException
 	  *        into the runtime exception.
 	*/

	public static
	void extractZipFileToDirectory( 
		File sourceFile,
		File destinationPath 
	) 
			throws IllegalArgumentException
	{

		// Checking source zip file
		if( !checkSourceZipFile( sourceFile ) ) 
		{
			throw new 
				IllegalArgumentException( "Invalid ZipFile" );
		}

		// check destinationPath (existant, writable)
		if( !checkDestinationPath( destinationPath ) ) 
		{
			throw new 
				IllegalArgumentException( "Invalid Destination Path" );	
		}

		try
		{
			ZipFile zipFile;
			
			try 
			{
				// ZipException is reported as a format error. Other IOExceptions reach the outer
				// catch as "IO Error".
				zipFile =
					new ZipFile( sourceFile );
			} 
			catch( ZipException ze )
			{
				throw new 
					RuntimeException ( 
						"Wrong format for file " + 
						sourceFile + 
						" (Expected format: Zip File)", 
						ze 
					);
			}
			
			Enumeration e =
				zipFile.entries( );
			
			try
			{
			
			while( e.hasMoreElements( ) )
			{
				ZipEntry zipEntry =
					( ZipEntry ) e.nextElement( );
				
				// Entry names come from the archive and may contain ".." or absolute parts, hence
				// the canonical check below.
				File extractFile =
					new File(
						destinationPath.toString( ),
						zipEntry.getName( )
					);

				// reject entries that would be written outside the destination directory
				String destinationRoot =
					destinationPath.getCanonicalPath( );
				String extractPath =
					extractFile.getCanonicalPath( );

				// With root /out, the entry "../x" resolves to /x and is rejected. The appended
				// separator also rejects the sibling /outside, which starts with "/out".
				if ( ! extractPath.equals( destinationRoot )
					&& ! extractPath.startsWith( destinationRoot + File.separator ) )
				{
					// Files extracted before the rejected entry stay on disk.
					throw new 
						RuntimeException(
							"Zip entry outside destination directory: " + 
							zipEntry.getName( )
						);
				}

				if ( zipEntry.isDirectory( ) ) 
				{
					// Directory entries may come after the files inside them, so file extraction
					// also creates parents.
					extractFile.mkdirs( );
				}
				else
				{
					try 
					{
						extractFile.getParentFile( ).mkdirs( );
						// Returns false for an existing file. The FileOutputStream below truncates
						// that file, so existing files are overwritten.
						extractFile.createNewFile( );
					} 
					catch( IOException ioe )
					{
						throw new 
							RuntimeException(
								"Exception occured while creating file " + 
								extractFile, 
								ioe 
							);
					}

					InputStream inputStream =
						new BufferedInputStream( 
							zipFile.getInputStream( zipEntry )
						);
					
					try
					{
					OutputStream outputStream =
						new BufferedOutputStream( 
							new FileOutputStream( extractFile ) 
						);

					try
					{
					byte[] buffer =
						new byte[ 8192 ];

					int count;

					// read returns -1 only at the end of the entry. Each pass copies up to 8192
					// bytes.
					while ( ( count = inputStream.read( buffer ) ) != -1 )
					{
						outputStream.write( buffer, 0, count );
					}
					
					}
					finally
					{
						outputStream.close( );
					}
					}
					finally
					{
						inputStream.close( );
					}
				} 
			}
			
			}
			finally
			{
				zipFile.close( );
			}
		} 
		catch( IOException ioe )
		{
			RuntimeException re =
				new RuntimeException( "IO Error", ioe );

			throw re;
		}
	}






 	/**
 	*  This method will create a ZIP file from the given source directory.
 	*  The destination must not be a directory nor a read-only file. If the
 	*  zip file already exists and is writable, this method will replace the file.
 	*
 	* @param sourceDir the source directory from which to read the files.
 	* @param destinationZipFile the destination zipfile which will be created.
 	* @throws IllegalArgumentException if the zipfile cannot be created.
 	* @throws RuntimeException for all IO errors, wrapping the IOException
 	  *        into the runtime exception.
 	*/

	public static
	void createZipFileFromDirectory( 
		File sourceDir,
		File destinationZipFile 
	)
		 throws IllegalArgumentException
	{

		// Checking source directory
		if ( ! checkSourceDir( sourceDir ) )
		{
			throw new 
				IllegalArgumentException( "Invalid Source Directory" );
		}

		if( ! checkDestinationZipFile( destinationZipFile ) )
		{
			throw new 
				IllegalArgumentException( 
					"Invalid Destination ZipFile. "+
					"Please check that the given filepath is not a directory "+
					"nor a read-only file."
				);		
		}

		
		// The list includes directories, but only files become entries, so empty directories are
		// not stored.
		Vector toZipFileList =
			getRecursiveFileList( sourceDir );
	
		try
		{
			ZipOutputStream zipOutputStream =
				new ZipOutputStream( 
					new FileOutputStream( destinationZipFile ) 
				);

			try
			{
			byte[] contents =
				new byte[ 0 ];

			int streamSize = 0;
			
			for( Enumeration enumeration = toZipFileList.elements( ); 
				enumeration.hasMoreElements( ); )
			{
				File currentFile =
					( File ) enumeration.nextElement( );

				// The entry name is the path relative to sourceDir and uses the platform's file
				// separator.
				String filePath =
					removePrefixFromFilePath( sourceDir, currentFile );


				if ( ! currentFile.isDirectory( ) )
				{
					ZipEntry zipEntry =
						new ZipEntry( filePath );

					FileInputStream fileInputStream =
						new FileInputStream( currentFile );
					
					try
					{
					streamSize =
						fileInputStream.available( );
					
					contents =
						new byte[ streamSize ];
					
					new DataInputStream( fileInputStream ).readFully( contents, 0, streamSize );

					zipOutputStream.putNextEntry( zipEntry );
					
					zipOutputStream.write( 
						contents, 0, streamSize 
					);
					
					}
					finally
					{
						fileInputStream.close( );
					}
					// Each entry is closed before the next putNextEntry.
					zipOutputStream.closeEntry( );

					debug( "New Entry: " + zipEntry.getName( ) );
				}
			}

			}
			finally
			{
				zipOutputStream.close( );
			}
		}
		catch( IOException ioe )
		{
			RuntimeException re =
				new RuntimeException( "IO Error", ioe );

			throw re;
		}			
		
	}




	

	/********************************************************************************/
	/********************************************************************************/
	/* Private Methods **************************************************************/
	/********************************************************************************/
	/********************************************************************************/



	private static
	boolean checkSourceZipFile( File sourceFile )
	{
		return FileCheckUtilities.checkFileForOpening( sourceFile );
	}



	private static
	boolean isZipFile( File file )
	{
		// Case-sensitive: "a.ZIP" does not match.
		return file.getName(  ).endsWith( ".zip" );
	}



	private static
	boolean checkDestinationPath( File destinationPath )
	{
		// isDirectory is already false for a missing path. The check also needs write permission.
		return ( 
			  destinationPath.isDirectory(  ) && destinationPath.exists(  ) 
			  && destinationPath.canWrite(  ) 
		);
	}


	

	private static
	boolean checkSourceDir( File sourceDir )
	{
		return ( 
			  sourceDir.isDirectory(  ) && sourceDir.exists(  ) 
			  && sourceDir.canRead(  ) 
		);
	}


	
	private static
	boolean checkDestinationZipFile( File destinationZipFile )
	{
		return FileCheckUtilities.checkFileForSaving( 
			destinationZipFile 
		);	
	}



	private static
	Vector getRecursiveFileList( File dir )
	{
		Vector result =
			new Vector( );

		File[] topLevelList =
			dir.listFiles( );

		Vector lowerLevelList;
		
		for ( int i = 0; i < topLevelList.length; i++)
		{
			if( topLevelList[i].isDirectory( ) )
			{
				lowerLevelList =
					getRecursiveFileList( 
						topLevelList[i] 
					);
				
				// Each directory is added before its contents. For example: a, a/b.txt, c.txt.
				// Sibling order is whatever listFiles returns.
				result.add( topLevelList[i] );

				for( Enumeration enumeration = lowerLevelList.elements( );
					enumeration.hasMoreElements( ); )
				{
					result.add( enumeration.nextElement( ) );
				}
				
			} 
			else
			{
				result.add( topLevelList[i] );
			}
		}

		return result;
	}




	
	private static
	String removePrefixFromFilePath( File prefixDir, File file )
	{
		String prefix     = prefixDir.getAbsolutePath(  );
		String filePath   = file.getAbsolutePath(  );
		String result;
		
		if ( filePath.startsWith( prefix ) )
		{
			int prefixLength =
				prefix.length( );
			
			// The +1 skips the separator after the prefix. Prefix "/src" and file "/src/a/b.txt"
			// give "a/b.txt". Callers pass only files strictly inside prefixDir.
			result = filePath.substring( prefixLength + 1 );
		}
		else
		{
			// Thrown when the file's absolute path does not start with the prefix.
			RuntimeException re =	
			  new RuntimeException( 
			    "Error while adjusting path of new zipEntry" 
			  );
			
			throw re;
		}

		return result;
	}



	
	private static
	String removeRootFromAbstractPath( String path )
	{
		String fileSeparator =
			System.getProperty( "file.separator" );

		int index =
			path.indexOf( fileSeparator );

		// Drops everything through the first separator: "dir/a/b" gives "a/b". With no separator,
		// indexOf returns -1 and the whole path comes back.
		return path.substring( index + 1 );
	}




	private static
	void debug( String msg ) 
	{
		// debug defaults to true, so every zipped entry is printed to standard output.
		if ( debug ) 
		{
			System.out.println( msg );
		}
	}



	/********************************************************************************/
	/********************************************************************************/
	/* Static Attributes ************************************************************/
	/********************************************************************************/
	/********************************************************************************/




	private static
	boolean debug = true;

}
