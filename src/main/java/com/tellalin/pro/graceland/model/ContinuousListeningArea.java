/*
 * Keeps a list of ReceiverRegion objects built from AWT Areas and flattens their 2D sample points
 * into the inherited samplePoints list, as 3D points at the listening height. Regions come in
 * through the Area-vector constructor or addRegion. addRegion samples the new region at once, but
 * the constructor only stores regions, so samples appear only after generateGridSamples or
 * generateRandomSamples. The setters for spacing, samples per region and height rebuild or
 * re-level samplePoints only when samples already exist. moveBy shifts regions and samples
 * together, and clearRegions empties both so they stay in step.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.geometry.Poly2D;
import com.tellalin.pro.geometry.ReceiverRegion;
import com.tellalin.pro.geometry.Vec2;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.math.MyMath;

import java.awt.geom.Area;
import java.util.Iterator;
import java.util.Vector;

public final class ContinuousListeningArea extends AbstractListeningArea {

	/**
	 * ReceiverRegion objects in insertion order; getRegion indexes into this order, and the
	 * generate methods walk it so samplePoints ends up grouped region by region.
	 */
	private Vector regions = new Vector();
	/**
	 * Starting grid spacing for each region; grid sampling halves a local copy, so this value
	 * itself is never reduced.
	 */
	double spacingInMeters;
	/**
	 * Z value given to every sample point built from a region's 2D points.
	 */
	double listeningHeight;
	int samplesPerRegion;
	/**
	 * Lower bound on grid points per region; the grid spacing keeps halving until a region reaches
	 * it.
	 */
	int MIN_SAMPLES_PER_REGION = 60;
    private boolean debug = false;
    
    private boolean debug_divide 				= false;
    private boolean test_appendages 			= false;
    private boolean debug_region_samples 		= false;
    /**
     * Chooses random or grid sampling, but only inside addRegion; the setters and generate methods
     * pick their own pattern.
     */
    private boolean use_random_pattern 			= false;

	/**
	 * Wraps each Area in a ReceiverRegion without generating samples. A null vector gives an area
	 * with no regions, and any element that is not an Area makes the cast throw
	 * ClassCastException.
	 */
	public
	ContinuousListeningArea( Vector areas) {
		spacingInMeters = 1.0; // default is 1 meter
		samplesPerRegion = 10; // used only if random sampling is needed
		listeningHeight = 4.0; 
		isDiscrete = false;

        if( areas == null ) return;
        
    	Iterator theAreas = areas.iterator();
   		while( theAreas.hasNext() ) {
   			Area area = (Area) theAreas.next();
   			ReceiverRegion region = new ReceiverRegion( area );
			regions.add( region );
	   	}
   	}
	public
	ContinuousListeningArea() {
		listeningHeight = 4.0;
		spacingInMeters = 1.0;
		samplesPerRegion = 10;
		isDiscrete = false;
	}
	/**
	 * An equal value returns early. Otherwise, if samples exist, the whole set is rebuilt as a
	 * grid, which replaces any random samples. An empty sample list stays empty.
	 */
	public void
	setSamplingDensity(double density ) {
		if( density == spacingInMeters ) return;
		spacingInMeters = density;
		
		if( samplePoints.size() > 0 ) {
			// regenerate sample points with new density
			generateGridSamples();	
		}  
	}
	public double
	getSamplingDensity() { return spacingInMeters; }

	/**
	 * If samples exist, the whole set is rebuilt randomly with the new count, which replaces any
	 * grid samples.
	 */
	public void
	setSamplesPerRegion(int num ) {
		if( num == samplesPerRegion ) return;
		samplesPerRegion = num;
		
		if( samplePoints.size() > 0 ) {
			// regenerate sample points with new count
			generateRandomSamples();	
		}  
	}
	public int
	getSamplesPerRegion() { return samplesPerRegion; }

	/**
	 * Only the z of existing points changes; x and y stay, so no resampling happens.
	 */
	public void
	setListeningHeight(double value ) {
		if( value == listeningHeight ) return;
		listeningHeight = value;
		
		if( samplePoints.size() > 0 ) {
			// if samples exist, update their level
			setHeight();	
		}  
	}
	public double
	getListeningHeight() { return listeningHeight; }

    /**
     * The new region's samples are appended to samplePoints, and existing samples are kept.
     */
    public void
    addRegion(Area area)
    {
		if (area == null)
			throw new IllegalArgumentException("Null Receiver Region Area ");
		ReceiverRegion region = new ReceiverRegion( area );
		regions.add( region );

		if( use_random_pattern ) 
			generateRegionRandomSamples( region );
		else 
		   	generateRegionGridSamples( region );
	 
		//  **  TEST  ** -----------------------------------------------------------------
		if( test_appendages ) {
			System.out.println("addRegion.. Testing partitionAppendageAreas:");
			Area theArea = getArea();
			Vector areas = Poly2D.partitionAppendageAreas( theArea );
			Poly2D.dumpAreas( areas );
		}
		//  **  TEST  ** -----------------------------------------------------------------
	}
	public void
	clearRegions() {
		regions.clear();
		clearSamplePoints(); // areas and samples synced...
	}
	/**
	 * Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to
	 * getNumRegions()-1.
	 */
	public ReceiverRegion
	getRegion( int index ) {
		return  (ReceiverRegion)regions.get(index);
	}
	/**
	 * The array is new, but its elements are the same region objects held in the list.
	 */
	public ReceiverRegion []
	getRegions() {
		ReceiverRegion [] data = new ReceiverRegion[ regions.size() ];
		data = (ReceiverRegion [])regions.toArray( data );
		return data;
	}
	public int
	getNumRegions() {
		return regions.size();
	}
	/**
	 * Clearing first matters because transferRegionSamples only appends; without it each call
	 * would duplicate every point.
	 */
	public void
	generateGridSamples() {
		samplePoints.clear();

   		Iterator regionList = regions.iterator();
   		while( regionList.hasNext() ) {
   			ReceiverRegion region = (ReceiverRegion) regionList.next();
		   	generateRegionGridSamples( region );
		}
	}
	public void
	generateRandomSamples() {
		samplePoints.clear();

   		Iterator regionList = regions.iterator();
   		while( regionList.hasNext() ) {
   			ReceiverRegion region = (ReceiverRegion) regionList.next();
    		generateRegionRandomSamples( region );
    	}
	}
    protected void
    generateRegionRandomSamples(ReceiverRegion region ) {
		region.setRandomPoints( samplesPerRegion );
		transferRegionSamples( region );
   	}
    /**
     * With spacing 1.0, a region giving 40 points at 1.0 and 150 at 0.5 runs the loop twice and
     * keeps the 0.5 grid. The local spacing is halved after every pass, so it ends one step finer
     * than the grid actually kept.
     */
    protected void
    generateRegionGridSamples(ReceiverRegion region ) {
    		// halve the spacing until the region has at least MIN_SAMPLES_PER_REGION samples
    		
    		int numSamplesGenerated = 0;
    		double spacing = spacingInMeters;
    		String str = "  ";
    		while( numSamplesGenerated < MIN_SAMPLES_PER_REGION ) {
    			region.setGridPoints( spacing );
		    	numSamplesGenerated = region.getNumberOfSamplePoints();
		    	
		    	spacing *= 0.5;
		    	if( debug_region_samples ) {
		    		System.out.print( str + "region has " + numSamplesGenerated + " samples, " );
		    		if( numSamplesGenerated <  MIN_SAMPLES_PER_REGION )  
		    			System.out.println( "<Add more>" );
		    		else 
		    			System.out.println( "<Done>" );
		    		str += "  ";
		    	}
    		}
		    
		    transferRegionSamples( region );
	}
    /**
     * getSamplePoints holds a vector of point vectors; every Vec2 in every inner vector is lifted
     * to the listening height and appended, never replacing earlier samples.
     */
    protected void
    transferRegionSamples(ReceiverRegion region ) {

    	Vector meshPoints = region.getSamplePoints();
    	Iterator facets = meshPoints.iterator();
    	while( facets.hasNext() ) {
    		Vector pointsArray = (Vector) facets.next();
        	Iterator points = pointsArray.iterator();
        	
        	while( points.hasNext() ) {
        		Vec2 point = (Vec2)points.next();
	        	Vec3 masterPoint = new Vec3( point.x(), point.y(), listeningHeight);
				samplePoints.add( masterPoint );
        	} 
    	}
		if( dump_samples ) 
			region.dumpSamples();
		if( dump_num_samples ) { 
			System.out.println( "region has " + region.getNumberOfSamplePoints() + " samples" );
		}
    }
	/**
	 * Same flattening as transferRegionSamples, but into a fresh vector, so samplePoints is left
	 * untouched.
	 */
	public Vector
	getRegionSamples(ReceiverRegion region ) {
    	Vector meshPoints = region.getSamplePoints();
	    Vector points3D = new Vector();
 
    	Iterator facets = meshPoints.iterator();
    	while( facets.hasNext() ) {
    		Vector pointsArray = (Vector) facets.next();
        	Iterator points = pointsArray.iterator();
        	
        	while( points.hasNext() ) {
        		Vec2 point = (Vec2)points.next();
	        	Vec3 masterPoint = new Vec3( point.x(), point.y(), listeningHeight);
	        	points3D.add( masterPoint );
        	} 
    	}
    	return( points3D );
	}
	/**
	 * Each point is built as a new Vec2 from the region's flat list, so changing the returned
	 * entries does not move the region's stored objects.
	 */
	public Vec2[]
	getRegionSampleArray( ReceiverRegion region ) {
	    Vector meshPoints = region.getFlatSamplePoints();
	    
	    Vec2[] points = new Vec2[ meshPoints.size() ];
	    Iterator samples = meshPoints.iterator();
	    int i = 0;
	    while( samples.hasNext() ) {
	    	points[i] = new Vec2( (Vec2)samples.next() );
	    	i++;
	    }
	    return( points );
	}
	public Vector
	getRegionSampleVector( ReceiverRegion region ) {
	    Vector meshPoints = region.getFlatSamplePoints();
	    Vector points = new Vector();
	    Iterator samples = meshPoints.iterator();
	    while( samples.hasNext() ) {
	    	points.add( new Vec2( (Vec2)samples.next() ) );
	    }
	    return( points );
	}
	/**
	 * Each sample goes to exactly one list, inPts when its x and y lie inside theArea and outPts
	 * otherwise, with z ignored. Both lists are appended to, not cleared, and receive new Vec3
	 * objects rather than the stored ones.
	 */
	public void
	divideSamplesByArea(Area theArea, Vector inPts, Vector outPts ) {

		if( debug_divide ) {
			Poly2D.dumpArea( theArea );
		}	
		
    	Iterator samples = samplePoints.iterator();
    	while( samples.hasNext() ) {
    		Vec3 pt = (Vec3) samples.next();
    		if( theArea.contains( pt.x(), pt.y()) ) {
    			inPts.add( new Vec3(pt) );
	    		if( debug_divide  ) 
                	System.out.println( "    (" + pt.x() + ", " + pt.y() + ")" + " IN");
    		} else {
	    		outPts.add( new Vec3(pt) );
	    		if( debug_divide  ) 
                	System.out.println( "    (" + pt.x() + ", " + pt.y() + ")" + " OUT");
    		}
    	}
	}
	/**
	 * Reads the region's own points rather than samplePoints, and only the first inner vector.
	 * firstElement throws NoSuchElementException when the region has none. Points are given
	 * listeningHeight as z.
	 */
	public void
	divideSamplesByArea( ReceiverRegion region, Area theArea, Vector inPts, Vector outPts ) {

		if( debug_divide ) {
			System.out.println("ListeningArea.divideSamplesByArea .. area:");
			Poly2D.dumpArea( theArea );
		}	
		
    	Vector regionPointVector = region.getSamplePoints();
       	Vector regionPoints = (Vector) regionPointVector.firstElement();
			
       	if( regionPoints == null ) {
	    	if( debug_divide  )
				System.out.println( "  region points vector is null, abort" );

       		return;
       	}
       	int numPoints = regionPoints.size();
		if( numPoints <= 0 ) {
	    	if( debug_divide  )
				System.out.println( "  region points vector is empty, abort" );

				return;
		}
    	if( debug_divide  )
			System.out.println( "  region points vector has [" + numPoints + "] points" );

    	Iterator samples = regionPoints.iterator();
    	while( samples.hasNext() ) {
    		Vec2 pt = (Vec2) samples.next();
    		if( theArea.contains( pt.x(), pt.y()) ) {
    			inPts.add( new Vec3(pt.x(), pt.y(), listeningHeight) );
	    		if( debug_divide  ) 
                	System.out.println( "    (" + pt.x() + ", " + pt.y() + ")" + " IN");
    		} else {
	    		outPts.add( new Vec3(pt.x(), pt.y(), listeningHeight) );
	    		if( debug_divide  ) 
                	System.out.println( "    (" + pt.x() + ", " + pt.y() + ")" + " OUT");
    		}
    	}
	}
    /**
     * Region geometry and existing samples are both shifted in place. The 3D offset has z 0, so
     * heights are kept.
     */
    public void
    moveBy( Vec2 offset ) {
        if( debug ) {
            System.out.println( "Continuous Listening Area >>> Move By: offset = " );
            offset.dump();
        }

        Iterator list = regions.iterator();
		while( list.hasNext() ) {
			ReceiverRegion region = (ReceiverRegion) list.next();	
			region.moveBy( offset );
		}

		int j = 0;
		Iterator points = samplePoints.iterator();
		while( points.hasNext() ) {
			Vec3 point = ( Vec3) points.next();
			if( debug ) 
				System.out.print( " [" + j + "] Was (" + MyMath.format(point.x()) + ", " + MyMath.format(point.y()) + ", " + MyMath.format(point.z() )+ ")");
			
			Vec3 offset3d = new Vec3( offset.x(), offset.y(), 0.0 );
			point.addVector( offset3d );
			
			if( debug ) 
				System.out.println( " Now (" + MyMath.format(point.x()) + ", " + MyMath.format(point.y()) + ", " + MyMath.format(point.z()) + ")");
			j++;
		}
   }
    protected void
    setHeight() {
        int j = 0;
		Iterator points = samplePoints.iterator();
		while( points.hasNext() ) {
			Vec3 point = ( Vec3) points.next();
			
			if( debug ) 
				System.out.print( " [" + j + "] Was (" + MyMath.format(point.x()) + ", " + MyMath.format(point.y()) + ", " + MyMath.format(point.z() )+ ")");
			point.set( point.x(), point.y(), listeningHeight);
			if( debug ) 
				System.out.println( " Now (" + MyMath.format(point.x()) + ", " + MyMath.format(point.y()) + ", " + MyMath.format(point.z()) + ")");
			
			j++;
		}
    }
   /**
    * True only when there is exactly one region and that region reports itself rectangular; zero
    * or several regions give false.
    */
   public boolean
   isRectangular() {
        if( regions.size() != 1 ) {
            return false;
        }
        ReceiverRegion region = (ReceiverRegion)regions.firstElement();
        return region.isRectangular();
    }

    /**
     * Uses Area.isRectangular on each region's area. The first non-rectangular region returns
     * false, and an empty region list returns true.
     */
    public boolean
    isRectilinear() {
    	Iterator chunks = regions.iterator();
    	while( chunks.hasNext() ) {
    		ReceiverRegion region = (ReceiverRegion) chunks.next();
    		Area theArea = region.getArea();
    		if( !theArea.isRectangular() )
    			return false;
    	}
        return true;
    }

    /**
     * Sum of each region's getUnitArea, starting at 0, so no regions gives 0.
     */
    public double
    getUnitArea() {
        double unitArea = 0;

        Iterator items = regions.iterator();
        while( items.hasNext() ) {
            ReceiverRegion region = (ReceiverRegion)items.next();
            unitArea += region.getUnitArea();
        }
        return unitArea;
    }

	public void
	dump() {


        System.out.println("\n\n Dump of <"+regions.size() + "> Listening Area Regions" );

        Iterator items = regions.iterator();
        int i = 0;
		while( items.hasNext() ) {
			ReceiverRegion region = (ReceiverRegion) items.next();
            System.out.println("   region ["+i++ + "]" );
			region.dump();
		}
	}

	/**
	 * Area.add forms a union, so overlapping regions merge. No regions gives an empty Area.
	 */
	public Area
	getArea() {

		Area area = new Area();

        Iterator items = regions.iterator();
        int i = 0;
		while( items.hasNext() ) {
			ReceiverRegion region = (ReceiverRegion) items.next();
            area.add( region.getArea() );
		}
		return area;
	}
}
