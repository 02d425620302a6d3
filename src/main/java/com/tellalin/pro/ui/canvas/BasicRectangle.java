/*
 * Rectangular curve symbol whose shape is its own frame; the shape getters delegate to the
 * inherited rectangle builders, with or without a Unit, at the stored position or at the origin.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.units.Unit;

import java.awt.Shape;
import java.awt.geom.Rectangle2D;

public 	class
		BasicRectangle
extends	AbstractRectangularCurve
{
		public 	BasicRectangle( double x, double y, double width, double height )
		{
				super( x, y, width, height );
		}

		public 	BasicRectangle()
		{
				this( 0.0, 0.0, 0.0, 0.0 );
		}

		public 	BasicRectangle( double width, double height )
		{
				this( 0.0, 0.0, width, height );
		}

		public 	BasicRectangle( Rectangle2D r2d )
		{
				// Copies r2d's frame values, so later changes to r2d do not reach this symbol.
				this( r2d.getX(), r2d.getY(), r2d.getWidth(), r2d.getHeight() );
		}

		public Shape getShape()
		{
				return ( getRectangle2D() );
		}

		public Shape getShapeAtOrigin()
		{
				return ( getRectangle2DAtOrigin() );
		}

		public Shape getShape( Unit unit )
		{
				return ( getRectangle2D( unit ) );
		}

		public Shape getShapeAtOrigin( Unit unit )
		{
				return ( getRectangle2DAtOrigin( unit ) );
		}

		// cloning

		public Object clone()
		{
				BasicRectangle clone = (BasicRectangle)super.clone();

				return ( clone );
		}

}
