/*
 * Maps each key to a Vector of values, as a multimap built on a Hashtable. addToVectorAtKey
 * creates a key's Vector on first use, so callers need not put one first. removeFromVectorAtKey
 * and sizeAtKey throw IllegalArgumentException when the key has no Vector, while get returns null
 * and containsObjectAtKey returns false instead. Removing the last item leaves an empty Vector
 * mapped at the key.
 */
package com.tellalin.pro.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class
VectorHashtable
{


	public
	VectorHashtable( )
	{
		hashtable = new Hashtable( );
	}


	public 
	Object put( 
		Object key, 
		Vector value 
	)
	{
		return hashtable.put( key, value );	
	}

	
	public 
	Object remove(
		Object key
	)
	{
		return hashtable.remove( key );		
	}

	
	public 
	void clear( )
	{
		hashtable.clear( );		
	}


	public 
	void addToVectorAtKey(
		Object obj, Object key 
	)
	{
		Vector vector =
			( Vector ) hashtable.get( key );

		// The Vector is created on demand, so adding "a" and then "b" under key k yields [a, b] at
		// k.
		if ( vector == null )
		{
			vector = new Vector( );
				
			// put it in the table
			put( key, vector );
		}
			
		vector.add( obj );		
	}



	/**
	* 
	* @return true if the item was found, removed.
	* @exception IllegalArgumentException if key not found.
	*/

	public 
	boolean removeFromVectorAtKey(
		Object obj, Object key 
	) 
	{
		Vector vector =
			( Vector ) hashtable.get( key );
		
		if ( vector == null )
		{
			throw new 
				IllegalArgumentException( 
					"No vector mapped to key in hashtable."
				);
		}
		
		// Removes only the first equal element and returns false if obj is absent, even though the
		// key exists.
		return vector.remove( obj );			
	}


	public 
	Vector get(
		Object key
	)
	{
		return ( Vector ) hashtable.get( key );		
	}



	public 
	Vector getAllItems( )
	{
		// Flattens every key's Vector into one new Vector, in the order of the Hashtable's key
		// enumeration rather than insertion order, and keeps duplicates that appear under several
		// keys.
		Vector v = new Vector( );

		Enumeration keys = hashtable.keys( );

		while( keys.hasMoreElements( ) ) 
		{
			Object key = keys.nextElement( );

			Vector vec = ( Vector ) hashtable.get( key );
			
			for ( Iterator i = vec.iterator( ); i.hasNext( );  )
			{
				v.add( i.next( ) );
			}
		}
		
		return v;
	}


	
	public 
	Enumeration keys( )
	{
		return hashtable.keys( );		
	}


	
	public 
	int size( )
	{
		return hashtable.size( );		
	}


	
	public 
	boolean containsKey(
		Object key
	)
	{
		return hashtable.containsKey( key );		
	}


	
	public 
	boolean containsObjectAtKey(
		Object value, Object key 
	)
	{
		// first look for vector in hashtable with the key we want.
		if ( ! hashtable.containsKey( key ) )
		{
			return false;
		}
		
		Object obj =
			hashtable.get( key );

		if ( obj == null )
		{
			return false;		
		}
		
		Vector v =
			( Vector ) obj;
		
		return v.contains( value );	
	}


	
	public 
	int sizeAtKey(
		Object key
	)
	{
		Vector vector =
			( Vector ) hashtable.get( key );
		
		if ( vector == null )
		{
			throw new 
				IllegalArgumentException( 
					"No vector mapped to key in hashtable."
				);
		}
		
		return vector.size( );
	}




	/********************************************************************************/

	/* protected attributes */

	
	protected Hashtable hashtable =
		null;	
}
