package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.content.ProgramMaterial;
import com.tellalin.pro.audio.content.ProgramMaterialImpl;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.amplifier.AmplifierFactory;
import com.tellalin.pro.audio.device.source.ElectronicSourceFactory;

import java.util.Iterator;

public class
DefaultFacility  extends AbstractFacility {

    /**
     * Sample facility with two sources, one acoustic space, one non-acoustic space and all factory
     * amplifiers.
     */
    public
    DefaultFacility() {
        //  populate the container with facility info, amps, device sources

		facilityInfo.setBusinessName("Cactus Cantina");
		// Budget range from 2000 to 20000.
		facilityInfo.setBudgetRange( 2000,20000 );
		facilityInfo.setNotes("Food is great!\nI suggest the calimari appetizer with red pepper dip.\nThe sound system is inaudible, however");


	 	// define the default sound source. This will get associated with each new area
		ElectronicSource source1 = ElectronicSourceFactory.theInstance().createElectronicSource( 0, 11, 0, 0, 0 );
 		// Sources are added before the acoustic space is built, because its default listening area
 		// is linked to every source present at that time.
 		addElectronicSource( source1 );

 		// connect this default source to a device program source
 		ProgramMaterial material = new ProgramMaterialImpl( 1 );
 	 	source1.addProgramMaterial( material );
		material = new ProgramMaterialImpl( 3 );
 	    source1.addProgramMaterial( material );

	 	// define 2nd sound source
		ElectronicSource source2 = ElectronicSourceFactory.theInstance().createElectronicSource( 0, 11, 0, 0, 0 );
 		addElectronicSource( source2 );

 		material = new ProgramMaterialImpl( 2 );
 	 	source2.addProgramMaterial( material );
		material = new ProgramMaterialImpl( 4 );
 	    source2.addProgramMaterial( material );


    	// create the default acoustic space
    	AcousticSpace acousticSpace = new DefaultAcousticSpace( this );
        addAcousticSpace( acousticSpace );
    	acousticSpace.setName( "Main Dining" );

        // The DefaultAcousticSpace constructor added this space's area through
        // setDefaultListeningArea, so areas[0] exists.
        ListeningArea[] areas = getSpaceAreas( acousticSpace );

        // default to Main Dining
        ListeningArea listeningArea = areas[0];

        // copy the room name to the listening area
       	areas[0].setListeningAreaName( acousticSpace.getName() );

        // create a "non acoustic" space
        NonAcousticSpace nonAcousticSpace = new NonAcousticSpaceImpl();
    	addNonAcousticSpace( nonAcousticSpace );
    	nonAcousticSpace.setName( "Manager's Office" );
    	// The same source objects linked to the listening area are also placed in the office.
    	nonAcousticSpace.addElectronicDevice( source1 );
    	nonAcousticSpace.addElectronicDevice( source2 );

        // populate the container with amplifier candidates
		AmplifierFactory.theInstance();
	    Iterator amplifiers = AmplifierFactory.getIterator();
        //	Cycle thru all available amplifiers
        while( amplifiers.hasNext()) {
       	    Amplifier amplifier = (Amplifier)amplifiers.next();
		    addCandidateAmplifier( amplifier );
        }
    }
}
