/*
 * Builds a connection for an amplifier through HardwareConnectionFactory and starts it, and lets a
 * visitor visit the detector itself.
 */
package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.visitor.Visitor;

//*******************************************************************************

/**
 * HardwareDetector 
 *
 */

public class HardwareDetector
{    
    //***************************************************************************
    public void accept( Visitor visitor )
    {
        visitor.visit( this );
    }
        
    //***************************************************************************
    public HardwareConnection detectHardware( Amplifier amp )
    {
        HardwareConnection connection = HardwareConnectionFactory.createHardwareConnection( amp );
        try
        {
            connection.start();
        }
        catch( HardwareConnectionException hce )
        {
            System.out.println(amp.getModelName()+" connection exception.");
            System.out.println(hce.getMessage());
        }
        // The connection is returned whether or not start() threw; a HardwareConnectionException
        // is only printed to standard output.
        return connection;
    }
}
