/*
 * Listening area whose sample points are supplied by the caller instead of generated from regions,
 * and is marked discrete. moveBy treats each sample as a Vec2. isRectangular and isRectilinear
 * always return false.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.geometry.Vec2;

import java.util.Iterator;
import java.util.Vector;

public final class DiscreteListeningArea extends AbstractListeningArea {

	private boolean debug = false;
	
	public
	DiscreteListeningArea( AcousticSpace space ) {
		isDiscrete = true;
	}
	/**
	 * Replaces the contents with the caller's elements. These are the same objects, so a later
	 * moveBy also shifts the points the caller holds.
	 */
	public void
	setSamplePoints( Vector samplePoints ) {
		this.samplePoints.clear();
		this.samplePoints.addAll( samplePoints );
	}

    public void moveBy( Vec2 offset ) {
        if( debug ) {
            System.out.println( "Discrete Listening Area >>> Move By: offset = " );
            offset.dump();
        }

        Iterator points = samplePoints.iterator();
		while( points.hasNext() ) {
			// Each element must be a Vec2 or the cast throws ClassCastException; points are
			// shifted in place.
			Vec2 point = (Vec2) points.next();
			point.addVector( offset );
		}
   }

   public boolean
   isRectangular() {
   return false;
   }

   public boolean
   isRectilinear() {
      return false;
   }
   
	public void
	dumpState() {
		listeningAreaInfo.dump();
	}

}
