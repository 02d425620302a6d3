/*
 * Rectangular curve symbol whose shape is the ellipse inscribed in its frame. Each getter builds a
 * new Ellipse2D.Double from the inherited frame, either at the stored position or moved to (0, 0)
 * with the same size. The Unit variants read the frame through the superclass's unit-taking
 * getters.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.units.Unit;

import java.awt.Shape;
import java.awt.geom.Ellipse2D;

public 	class
		BasicEllipse
extends	AbstractRectangularCurve
{
		public 	BasicEllipse( double x, double y, double width, double height )
		{
				super( x, y, width, height );
		}

		public 	BasicEllipse()
		{
				this( 0.0, 0.0, 0.0, 0.0 );
		}

		public 	BasicEllipse( double width, double height )
		{
				this( 0.0, 0.0, width, height );
		}

		public Shape getShape()
		{
				return ( getEllipse2D() );
		}

		public Shape getShapeAtOrigin()
		{
				return ( getEllipse2DAtOrigin() );
		}

		public Shape getShape( Unit unit )
		{
				return ( getEllipse2D( unit ) );
		}

		public Shape getShapeAtOrigin( Unit unit )
		{
				return ( getEllipse2DAtOrigin( unit ) );
		}

		public Ellipse2D getEllipse2D()
		{
				return ( new Ellipse2D.Double( getX(), getY(), getWidth(), getHeight() ) );
		}

		public Ellipse2D getEllipse2DAtOrigin()
		{
				return ( new Ellipse2D.Double( 0.0, 0.0, getWidth(), getHeight() ) );
		}

		public Ellipse2D getEllipse2D( Unit unit )
		{
				return ( new Ellipse2D.Double( getX( unit ), getY( unit ), getWidth( unit ), getHeight( unit ) ) );
		}

		public Ellipse2D getEllipse2DAtOrigin( Unit unit )
		{
				return ( new Ellipse2D.Double( 0.0, 0.0, getWidth( unit ), getHeight( unit ) ) );
		}

		// cloning

		public Object clone()
		{
				// Nothing beyond the inherited state needs copying because this class declares no
				// fields.
				BasicEllipse clone = (BasicEllipse)super.clone();

				return ( clone );
		}
}
