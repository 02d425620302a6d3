package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;

import java.util.Iterator;

public class
DefaultAcousticSpace extends AbstractAcousticSpace {

    /**
     * Every loudspeaker system from the factory becomes a candidate before the default attributes
     * and listening area are set up.
     */
    public
    DefaultAcousticSpace(Facility facility) {
        // populate the container with acoustic space speaker candidates
        LoudspeakerFactory loudspeakerFactory = LoudspeakerFactory.theInstance();
       	Iterator loudspeakerSystems = loudspeakerFactory.getLoudspeakerSystemIterator();

       	// add all candidates to the room
       	while( loudspeakerSystems.hasNext()) {
       	     LoudspeakerSystem loudspeakerSystem = (LoudspeakerSystem)loudspeakerSystems.next();
       	     addCandidateSystem( loudspeakerSystem );
       	}


        setDefaultAreaAttributes(facility);
    }

    //--------------------------------------------------------------------------------------------------
    //  Sets up the default listening area of this space and links it to the facility's sources.
    //--------------------------------------------------------------------------------------------------
    public void
    setDefaultListeningArea( Facility facility ) {

        setMatchingListeningArea( facility );

        // Assumes the facility holds at least one area for this space after
        // setMatchingListeningArea; an empty array throws here.
        ListeningArea[] areas = facility.getSpaceAreas (this);
        ListeningArea listeningArea = areas[0];	// pick the FIRST one

        // set the default sound location "name" the same
        areas[0].setListeningAreaName( name );
        facility.addListeningArea ( areas[0] );


        // link it to every source
        ElectronicSource [] sources = facility.getElectronicSources();
        for( int i=0; i < sources.length; i++ ) {
	        facility.linkSourceAndArea( sources[i], listeningArea );
        }

        // link it to an existing control, if there is one
        ElectronicControl [] controls = facility.getElectronicControls();
        // Only the first control is linked, and none if the facility has none.
        if( controls.length > 0 ) {
	        facility.linkControlAndArea( controls [0], listeningArea );
        }

		// set all of the acoustic measures to default requirement
        AcousticMeasures measures = listeningArea.getTargetAcousticMeasures();
		// SPL 75 and a ceiling of 15000 Hz. The other measures take fixed entries from the
		// RequirementConstants tables.
		measures.setSPL(75.0);
		measures.setMidVariance( RequirementConstants.coverageValues[0] );
		measures.setBassVariance( RequirementConstants.bassCoverageValues[0] );
		measures.setFloor( RequirementConstants.bassResponseValues[1] );
		measures.setCeiling( 15000.0 ); // hz
    }

    private void
    setDefaultAreaAttributes ( Facility facility ) {

        setMaterialGrade(1);
        setT60(.5);
        setAmbientNoise (75);
        setPlenumVolume (0);
        setEnvironmentalExposure (false);
        setBassHostile (false);
        setMountTypePreference(0);
        setMountLocationPreference(1);
        setEleganceGrade(0);
        setSizeGrade(1);
        setColorRequirement(1);

        setCeilingHeight( 15 );
        setListeningHeight( 4 );

        // Runs last, after the ceiling and listening heights are set.
        setDefaultListeningArea( facility );
    }
}
