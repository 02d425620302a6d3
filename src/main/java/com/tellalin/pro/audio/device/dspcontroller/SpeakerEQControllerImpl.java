/*
 * Implements the speaker equaliser over a 20-section biquad filter. Setters check the array length
 * or the section index, then hand the values to the filter. An inner listener registered on the
 * filter re-fires each filter property change as this control's own event. Getters and the config
 * writer read back from the filter, so this class keeps no copy of the coefficients.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.acoustics.BiQuadFilter;
import com.tellalin.pro.acoustics.BiQuadFilterImpl;
import com.tellalin.pro.acoustics.DigitalFilterListener;

import java.beans.PropertyChangeEvent;
import java.io.BufferedWriter;
import java.io.IOException;

public class SpeakerEQControllerImpl extends AbstractAudioControl implements SpeakerEQController {

	public SpeakerEQControllerImpl(  ) {
	
	    // 20 biquad sections
	    BiQuadFilter digitalFilter = new BiQuadFilterImpl( 20 );
	    
		// Forwards the name and the old and new values unchanged, so listeners on this control see
		// filter changes without registering on the filter itself.
		filterListener = new DigitalFilterListener() {
		
			@Override
			public void propertyChange(PropertyChangeEvent e) {
		    
			    String propertyName = e.getPropertyName();
			    Object oldValue = e.getOldValue();
			    Object newValue = e.getNewValue();
			    firePropertyChange( propertyName, oldValue, newValue );
		    
	    	}
	    };

    	digitalFilter.addListener( filterListener );    

	    this.digitalFilter = digitalFilter;
	    blockType = 10;

	}

    public void setFlatResponse( ) {
        digitalFilter.setFlatResponse();
    }

    public void setBiQuads( BiQuad[] values ) {
        if ( values.length != 20 ) {
            throw new IllegalArgumentException( "Illegal BiQuad Array Length " + values.length );
        }
		digitalFilter.setBiQuads( values );
    }

    public void setFilterCoefficients( double[] values ) {
        // 20 sections of 5 terms each
        if ( values.length != 100 ) {
            throw new IllegalArgumentException( "Illegal Filter Coefficient Array Length " + values.length );
        }
		digitalFilter.setFilterCoefficients( values );
    }

    public void setFilterCoefficient( int stage, int coefficient, double value ) {
        // Only the stage is range-checked here; the coefficient index goes to the filter
        // unchecked.
        if ( stage < 0 || stage >= 20 ) {
            throw new IllegalArgumentException( "Illegal BiQuad Stage " + stage );
        }
		digitalFilter.setFilterCoefficient( stage, coefficient, value );
    }

	public BiQuad[] getBiQuads( ) {
		return digitalFilter.getBiQuads( );
	}

    public double[] getFilterCoefficients( ) {
        return digitalFilter.getFilterCoefficients( );
    }
    
    public void dump( String prefix ) {

        System.out.println( "\n   Speaker EQ: " );
        digitalFilter.dump( prefix );

    }

    public void writeConfigFile( BufferedWriter out, String indent ) {

	    try {

            BiQuad[] filterCoefficients = digitalFilter.getBiQuads( );
            // Writes a header with the section count, then each section's first five terms.
            // Sections and terms are numbered from 1, so the first section appears as "BiQuad [ 1
            // ]".
            out.write( indent + "FilterCoefficients     <" + filterCoefficients.length + ">\n" );
            for( int i = 0; i < filterCoefficients.length; i++ ) {
                double[] terms = filterCoefficients[i].getCoefficients( );
				out.write( indent + "  BiQuad [ " + (i + 1) + " ]\n" );
                for( int j = 0; j < 5; j++ ) {
					out.write( indent + "    Term (" + (j + 1) + ")  <" + terms[j] + ">\n" );
                }
            }

        } catch (IOException e) {
            // The error is printed to stderr and not rethrown, so the caller gets no exception and
            // the output may be incomplete.
            System.err.println ("IO exception thrown: "+e);
        }

    }

	protected BiQuadFilter digitalFilter;
    protected DigitalFilterListener filterListener = null;

	/**
	 * Gives the anonymous filter listener a method on this instance for reaching the inherited
	 * propertyChangeSupport.
	 */
	protected void firePropertyChange( String propertyName, Object oldValue, Object newValue ) {
		propertyChangeSupport.firePropertyChange(propertyName,oldValue,newValue);
	}
}
