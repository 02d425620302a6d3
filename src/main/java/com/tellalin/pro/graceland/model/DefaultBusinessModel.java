/*
 * Builds a sample model: a DefaultFacility plus two extra DefaultAcousticSpaces, each then given a
 * rectangular floor plan. For each space it unions a rectangle into the floor plan, matches a
 * listening area to it, sets features on the first area and calls configureRoom. configureSystem
 * runs once after every space is set up.
 */
package com.tellalin.pro.graceland.model;

import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

public class
DefaultBusinessModel extends AbstractBusinessModel {

    public
    DefaultBusinessModel() {

        // Local switches fixed to true. forceElvis sets features 4 and 2 on the first space's
        // first area, and the other two control whether the second and third spaces are created
        // and shaped.
        boolean forceElvis = true;
        boolean useRoom2 = true;
        boolean useRoom3 = true;

        AcousticSpace acousticSpace;
        String predName  	= "Private Dining";
        String extName   	= "Deck";
        Rectangle2D rectangle;
        Area newArea;
        Area area;

    	ListeningArea[] areas;
       // create the default facility
       facility = new DefaultFacility();

        if( useRoom2 ) {
           acousticSpace = new DefaultAcousticSpace( facility );
           acousticSpace.setName( predName );
          addAcousticSpace( acousticSpace );
           acousticSpace.setMountTypePreference(1);
           acousticSpace.setMountLocationPreference(2);
        }

        if( useRoom3 ) {
	        acousticSpace = new DefaultAcousticSpace( facility );
	        acousticSpace.setName( extName );
	        addAcousticSpace( acousticSpace );
    	    acousticSpace.setMountTypePreference(1);
   	        acousticSpace.setMountLocationPreference(2);
        }

		// The later blocks use fixed indices 1 and 2 into this array, which match the spaces added
		// above while both room flags are true.
		AcousticSpace [] spaces = getAcousticSpaces();

	    acousticSpace = spaces[0];
   		// create a simple shape procedurally

   		double width  = 90;
   		double depth  = 70;

        // Spans x 10 to 100 and y 10 to 80. The second rectangle spans x 102 to 150 and the third
        // y 82 to 112, leaving 2-unit gaps between the three shapes.
        rectangle = new Rectangle2D.Double( 10, 10, width, depth );

        newArea = new Area( rectangle );
        // The rectangle is unioned into the existing floor plan rather than replacing it, then set
        // back as a GeneralPath shape.
        area = acousticSpace.getFloorPlan();
        area.add( newArea );
		GeneralPath path 	= new GeneralPath( area );
		acousticSpace.setFloorPlanShape( path );

	    acousticSpace.setMountTypePreference(0);
	    acousticSpace.setMountLocationPreference(1);

    	// The listening area is matched to the new floor plan before getSpaceAreas is read and its
    	// first entry configured.
    	setMatchingListeningArea( acousticSpace );

   		areas = facility.getSpaceAreas( acousticSpace );

   		if( forceElvis ) {
	   		areas[0].setFeature( 4, true );
	   		areas[0].setFeature( 2, true );
       }
		configureRoom( acousticSpace );


		//-------------------  2 ----------------------

		if( useRoom2 ) {
			acousticSpace = spaces[1];

	    	width  = 48;
	    	depth  = 70;

    	    rectangle = new Rectangle2D.Double( 102, 10, width, depth );

    	    newArea = new Area( rectangle );
    	    area = acousticSpace.getFloorPlan();
    	    area.add( newArea );
			path 	= new GeneralPath( area );
			acousticSpace.setFloorPlanShape( path );

    		setMatchingListeningArea( acousticSpace );
       		areas = facility.getSpaceAreas( acousticSpace );


       		// copy the room name to the listening area
       		areas[0].setListeningAreaName( acousticSpace.getName() );
	   		areas[0].setFeature( 7, true );
	   		areas[0].setFeature( 5, true );
	   		areas[0].setFeature( 2, true );

    		configureRoom( acousticSpace );
   	 }
   	 if( useRoom3 ) {
		//-------------------  3 ----------------------
	    acousticSpace = spaces[2];
	    	width  = 140;
	    	depth  = 30;

    	    rectangle = new Rectangle2D.Double( 10, 82, width, depth );

    	    newArea = new Area( rectangle );
    	    area = acousticSpace.getFloorPlan();
    	    area.add( newArea );
			path 	= new GeneralPath( area );
			acousticSpace.setFloorPlanShape( path );

    		setMatchingListeningArea( acousticSpace );
       		areas = facility.getSpaceAreas( acousticSpace );

       	areas[0].setListeningAreaName( acousticSpace.getName() );

  	   		areas[0].setFeature( 7, true );
   	   		areas[0].setFeature( 5, true );


    		configureRoom( acousticSpace );

        }

		// Runs once, after every room has been shaped and configured.
		configureSystem();
	  }
}
