/*
 * Concrete text symbol that only passes its text to AbstractTextSymbol.
 */
package com.tellalin.pro.ui.canvas;

public 	class
		BasicTextSymbol
extends	AbstractTextSymbol
{
		public 	BasicTextSymbol( String text )
		{
				super( text );
		}
}
