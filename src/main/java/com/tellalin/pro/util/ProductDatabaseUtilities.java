package com.tellalin.pro.util;

import com.tellalin.pro.audio.device.persistence.db.ProductDatabaseInterface;
import com.tellalin.pro.audio.device.persistence.db.ProductKey;
import com.tellalin.pro.audio.device.persistence.db.xml.DescriptionListSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.GenericProductInfoSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.LoudspeakerSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ModelNameListSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.ModelNameSerializer;

/**
 * Utilities for manipulating the product database and its containing elements.
 */

public class ProductDatabaseUtilities
{



	/********************************************************************************************/
	/* Loudspeaker Manipulation Routines ********************************************************/
	/********************************************************************************************/


	
	/**
	 * Get the Loudspeaker's model name in the default language.
	 *
	 * @param	loudspeaker The loudspeaker on which the model name must be read.
	 * @return	The loudspeaker's model name in the default language.
	*/
	
	public static
	String getLoudspeakerModelName( 
		LoudspeakerSerializer loudspeaker 
	) 
	{
		// Uses the class constant "en", not the database's default language that the db overloads
		// read.
		String language = defaultLanguage;

		return getLoudspeakerModelName( 
			loudspeaker, language 
		);
	}



	/**
	 * Get the Loudspeaker's model name in the default language. The LoudspeakerSerializer must be in the pdb.
	 *
	 * @param	db The product database in which the loudspeaker is located.
	 * @param	productKey The key of the loudspeaker whose model name must be read.
	 * @return	The loudspeaker's model name in the default language.
	*/
	
	public static
	String getLoudspeakerModelName( 
		ProductDatabaseInterface db, 
		ProductKey productKey 
	) 
	{
		// This local shadows the static defaultLanguage, so the database's own default wins here.
		String defaultLanguage = 
			db.getDefaultLanguage( );

		return getLoudspeakerModelName( 
			db, productKey, defaultLanguage 
		);
	}



	/**
	 * Get the Loudspeaker's model name in the given language. The LoudspeakerSerializer must be in the pdb.
	 *
	 * @param	db The product database in which the loudspeaker is located.
	 * @param	productKey The key of the loudspeaker whose model name must be read.
	 * @param	language The language in which to read the loudspeaker's model name.
	 * @return	The loudspeaker's model name in the given language.
	*/
	
	public static
	String getLoudspeakerModelName( 
		ProductDatabaseInterface db, 
		ProductKey productKey, 
		String language 
	) 
	{
		// Throws ClassCastException if the key names a product that is not a
		// LoudspeakerSerializer.
		LoudspeakerSerializer loudspeaker = 
			( LoudspeakerSerializer ) db.getProduct( productKey );


		return getLoudspeakerModelName( 
			loudspeaker, language 
		);
	}



	/**
	 * Get the Loudspeaker's model name in the given language.
	 *
	 * @param	loudspeaker The loudspeaker on which the model name must be read.
	 * @param	language The language in which to read the loudspeaker's model name.
	 * @return	The loudspeaker's model name in the given language.
	*/
	
	public static
	String getLoudspeakerModelName( 
		LoudspeakerSerializer loudspeaker, 
		String language 
	)	
	{
		// Returns the first entry whose language matches exactly, or null when none does. "en" and
		// "EN" are different languages.
		ModelNameSerializer[] modelNameList = 
			loudspeaker.getGenericProductInfoSerializer( ).
				getModelNameListSerializer( ).getModelNameSerializer( );


		for ( int i = 0; i < modelNameList.length; i++ ) 
		{
			// An entry with a null language throws NullPointerException, since equals is called on
			// it.
			if ( modelNameList[ i ].getLanguage( ).equals( language ) ) 
			{
				return modelNameList[ i ].getModelName( );
			}
		}	

		return null;
	}
	




	/**
	 * Same first-match lookup as the loudspeaker getter, over a bare model name list; returns null
	 * when no language matches.
	 */
	public static
	String getAccessoryModelName( 
		ModelNameListSerializer modelNameSerializer, 
		String language 
	) 
	{
		ModelNameSerializer[] modelNameList = 
			modelNameSerializer.getModelNameSerializer( );

		for ( int i = 0; i < modelNameList.length; i++ ) 
		{
			if ( modelNameList[i].getLanguage( ).equals( language ) ) 
			{
				return modelNameList[i].getModelName( );
			}
		}

		return null;
	}





	/********************************************************************************************/
	/* Generic Product Info Manipulation Routines ***********************************************/
	/********************************************************************************************/



	public static
	String getGenericProductInfoDescription(
		GenericProductInfoSerializer genericProductInfoSerializer
	) 
	{
		// The class constant "en", not a database default.
		String language = 
			defaultLanguage;
		
		return getGenericProductInfoDescription(
			genericProductInfoSerializer, language
		);
	}



	public static
	String getGenericProductInfoDescription(
		GenericProductInfoSerializer genericProductInfoSerializer,
		String language
	) 
	{
		DescriptionListSerializer descriptionListSerializer =
			genericProductInfoSerializer.getDescriptionListSerializer( );

		// A product with no description list yields null rather than an exception.
		if ( descriptionListSerializer == null ) 
		{
			return null;
		}

		DescriptionSerializer[] descriptionList =
			descriptionListSerializer.getDescriptionSerializer( );
			

		// search in description list
		for ( int i = 0; i < descriptionList.length; i++ ) 
		{
			DescriptionSerializer descriptionSerializer =
				descriptionList[ i ];
				
			if ( descriptionSerializer.getLanguage( ).equals( language ) ) 
			{
				// found it!
				String[] lines = 
					descriptionSerializer.getLine( );

				// now re-assemble the lines into a description string
				// using the \n character as a line separator
				StringBuffer stringBuffer =
					new StringBuffer( );

				// Joins with "\n" between lines and none after the last: {"A","B"} gives "A\nB".
				// Zero lines give "".
				for ( int j = 0; j < lines.length; j++ ) 
				{
					stringBuffer.append( lines[ j ] );

					// add a newline if more lines
					if ( j < ( lines.length - 1 ) ) 
					{
						stringBuffer.append( "\n" );
					}
				}

				return stringBuffer.toString( );
			}
		}

		// didn't find description in that language
		return null;
	}




	public static
	void setGenericProductInfoDescription(
		GenericProductInfoSerializer genericProductInfoSerializer,
		String description
	) 
	{
		String language = 
			defaultLanguage;

		setGenericProductInfoDescription(
			genericProductInfoSerializer,
			description,
			language
		);
	}




	public static
	void setGenericProductInfoDescription(
		GenericProductInfoSerializer genericProductInfoSerializer,
		String description,
		String language
	) 
	{
		DescriptionListSerializer descriptionListSerializer =
			genericProductInfoSerializer.getDescriptionListSerializer( );

		// Created on demand so a description can be set on a product that has none yet.
		if ( descriptionListSerializer == null ) 
		{
			// create one
			descriptionListSerializer = 
				new DescriptionListSerializer( );

			genericProductInfoSerializer.setDescriptionListSerializer(
				descriptionListSerializer
			);
		}

		DescriptionSerializer[] descriptionList =
			descriptionListSerializer.getDescriptionSerializer( );
			

		// search in description list
		DescriptionSerializer descriptionSerializer =
			null;
			
		// Every entry in this language is removed, so duplicate entries collapse into the single
		// new one added below.
		for ( int i = 0; i < descriptionList.length; i++ ) 
		{
			descriptionSerializer = descriptionList[ i ];
				
			if ( descriptionSerializer.getLanguage( ).equals( language ) ) 
			{
				// found it: delete it.
				descriptionListSerializer.removeDescriptionSerializer( descriptionSerializer );
			}
		}

		// Create a new description for that language.
		descriptionSerializer =
			new DescriptionSerializer( );

		descriptionSerializer.setLanguage( language );

		// Added after the removals, so this language's entry moves to the end of the list.
		descriptionListSerializer.addDescriptionSerializer( descriptionSerializer );


		
		// Now set description for that language.
		String[] lines =
			description.split( "\n" );
		
		// "A\nB" stores two lines. split drops trailing empty strings, so "A\n\n" stores one line,
		// and an empty description stores one empty line. A null description throws
		// NullPointerException.
		for ( int j = 0; j < lines.length; j++ ) 
		{
			descriptionSerializer.addLine( lines[ j ] );
		}
	}


	
	/**
	 * Get the product's model name in the default language.
	 *
	 * @param	genericProductInfoSerializer The GenericProductInfoSerializer on which the model name must be read.
	 * @return	The GenericProductInfoSerializer's model name in the default language.
	*/

	public static
	String getGenericProductInfoModelName(
		GenericProductInfoSerializer genericProductInfoSerializer
	) 
	{
		String language = defaultLanguage;

		return getGenericProductInfoModelName(
			genericProductInfoSerializer, language
		);
	}



	public static
	String getGenericProductInfoModelName(
		GenericProductInfoSerializer genericProductInfoSerializer,
		String language
	)
	{
		// Unlike the description getter, there is no null check; the model name list must already
		// exist.
		ModelNameSerializer[] modelNameList = 
			genericProductInfoSerializer.getModelNameListSerializer( ).getModelNameSerializer( );


		for ( int i = 0; i < modelNameList.length; i++ ) 
		{
			if ( modelNameList[i].getLanguage( ).equals( language ) ) 
			{
				return modelNameList[i].getModelName( );
			}
		}	

		return null;
	}




	public static
	void setGenericProductInfoModelName(
		GenericProductInfoSerializer genericProductInfoSerializer,
		String modelName
	)
	{
		String language = defaultLanguage;

		setGenericProductInfoModelName(
			genericProductInfoSerializer, modelName, language
		);
	}




	public static
	void setGenericProductInfoModelName(
		GenericProductInfoSerializer genericProductInfoSerializer,
		String modelName,
		String language
	)
	{
		// Updates the first matching entry in place; otherwise appends a new one. Unlike the
		// description setter, duplicates are left as they are.
		ModelNameSerializer[] modelNameList =
			genericProductInfoSerializer.getModelNameListSerializer( ).getModelNameSerializer( );

		// search in model name list, if found, replace.
		for ( int i = 0; i < modelNameList.length; i++ ) 
		{
			if ( modelNameList[ i ].getLanguage( ).equals( language ) ) 
			{
				// The item already exists, just replace it.
				modelNameList[ i ].setModelName( modelName );

				// Returns after the first match, so later entries in the same language keep their
				// old names.
				return;
			}
		}

		// Not found: add a model name for that language.
		ModelNameSerializer modelNameSerializer = 
			new ModelNameSerializer( );

		modelNameSerializer.setLanguage( language );

		modelNameSerializer.setModelName( modelName );

		genericProductInfoSerializer.getModelNameListSerializer( ).
			addModelNameSerializer( modelNameSerializer );
	}




	/********************************************************************************************/
	/* Loudspeaker Manipulation Routines ********************************************************/
	/********************************************************************************************/




	/**
	 * Set the Loudspeaker's model name in the default language.
	 *
	 * @param	loudspeaker The loudspeaker on which the model name must be set.
	 * @param	modelName The loudspeaker model name in the default language.
	*/
	
	public static
	void setLoudspeakerModelName( 
		LoudspeakerSerializer loudspeaker, 
		String modelName 
	) 
	{
		// The class constant "en", not a database default.
		String language = 
			defaultLanguage;
		
		setLoudspeakerModelName( 
			loudspeaker, modelName, language 
		);
	}



	/**
	 * Set the Loudspeaker's model name in the default language. The LoudspeakerSerializer must be in the pdb.
	 *
	 * @param	db The product database in which the loudspeaker is located.
	 * @param	productKey The key of the loudspeaker whose model name must be set.
	 * @param	modelName The loudspeaker model name in the default language.
	*/
	
	public static
	void setLoudspeakerModelName(
		ProductDatabaseInterface db, 
		ProductKey productKey, 
		String modelName 
	) 
	{
		// This local shadows the static defaultLanguage, so the database's own default is passed
		// on.
		String defaultLanguage = 
			db.getDefaultLanguage( );

		setLoudspeakerModelName( 
			db, productKey, modelName, defaultLanguage 
		);
	}



	/**
	 * Set the Loudspeaker's model name in the given language. The LoudspeakerSerializer must be in the pdb.
	 *
	 * @param	db The product database in which the loudspeaker is located.
	 * @param	productKey The key of the loudspeaker whose model name must be set.
	 * @param	modelName The loudspeaker model name in the given language.
	 * @param	language The language in which to set the loudspeaker's model name.
	*/
	
	public static
	void setLoudspeakerModelName( 
		ProductDatabaseInterface db, 
		ProductKey productKey, 
		String modelName, 
		String language 
	) 
	{
		// Throws ClassCastException if the key names a product that is not a
		// LoudspeakerSerializer.
		LoudspeakerSerializer loudspeaker =
			( LoudspeakerSerializer ) db.getProduct( productKey );

		setLoudspeakerModelName( 
			loudspeaker, modelName, language 
		);
	}


	/**
	 * Set the Loudspeaker's model name in the given language.
	 *
	 * @param	loudspeaker The loudspeaker on which the model name must be set.
	 * @param	modelName The loudspeaker model name in the given language.
	 * @param	language The language in which to set the loudspeaker's model name.
	*/
	
	public static
	void setLoudspeakerModelName( 
		LoudspeakerSerializer loudspeaker, 
		String modelName, 
		String language 
	) 
	{
		// Prints to standard output on every call. The parameter's declared type makes the test
		// false only for null, and the next statement then throws NullPointerException.
		System.out.println(
			"Is LoudseakerSerializer: " + ( loudspeaker instanceof LoudspeakerSerializer ) );

		ModelNameSerializer[] modelNameList =
			loudspeaker.getGenericProductInfoSerializer( ).getModelNameListSerializer( ).getModelNameSerializer( );

		// search in model name list, if found, replace.
		for ( int i = 0; i < modelNameList.length; i++ ) 
		{
			if ( modelNameList[ i ].getLanguage( ).equals( language ) ) 
			{
				// The item already exists, just replace it.
				modelNameList[ i ].setModelName( modelName );
				
				return;
			}
		}

		// Reached only when no entry matches the language.
		System.out.println( "Language is not present in current list" );

		// Not found: add a model name for that language.
		ModelNameSerializer modelNameSerializer =
			new ModelNameSerializer( );
		
		modelNameSerializer.setLanguage( language );
		
		modelNameSerializer.setModelName( modelName );

		loudspeaker.getGenericProductInfoSerializer( ).getModelNameListSerializer( ).addModelNameSerializer( modelNameSerializer );
	}




	/**
	 * Vendor name is a single value, not kept per language.
	 */
	public static
	String getLoudspeakerVendorName(
		LoudspeakerSerializer loudspeaker
	) 
	{
		return loudspeaker.getGenericProductInfoSerializer( ).getVendorName( );
	}




	public static
	void setLoudspeakerVendorName( 
		LoudspeakerSerializer loudspeaker,
		String vendorName 
	) 
	{
		loudspeaker.getGenericProductInfoSerializer( ).setVendorName( vendorName );		
	}
	



	/********************************************************************************************/
	/* Private Attributes ***********************************************************************/
	/********************************************************************************************/



	/**
	 * The default language for the product database utilities.
	 */
	
	private static String defaultLanguage = 
		"en";


}
