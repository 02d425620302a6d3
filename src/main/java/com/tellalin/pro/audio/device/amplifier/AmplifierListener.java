/*
 * Callback interface for parties watching an amplifier: each method receives an AmplifierEvent for
 * one kind of change, from gain, EQ card, sources and connections to per-channel, aux page handler
 * and power state changes. Because it extends ElectronicDeviceListener, an implementer must also
 * provide that interface's methods.
 */
package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.ElectronicDeviceListener;

public interface AmplifierListener extends ElectronicDeviceListener{

    void abstractGainSet( AmplifierEvent e ) ;
    void electronicControlSet( AmplifierEvent e ) ;
    
    void eqCardSet(  AmplifierEvent e ) ;
    void electronicSourceAdded( AmplifierEvent e )	;
    void connectionsSet( AmplifierEvent e ) ;
    
    void amplifierChannelChanged( AmplifierEvent e )  ;
    void inputChannelChanged(     AmplifierEvent e )	;
    void remoteControlChanged(    AmplifierEvent e )	;
    void deviceIndicatorChanged(  AmplifierEvent e )	;
    void networkChanged(          AmplifierEvent e )	;
    void musicOnHoldChanged(      AmplifierEvent e )	;
    void directInChanged(         AmplifierEvent e )	;
    void lineOutChanged(          AmplifierEvent e )	;
    void controlOutChanged(       AmplifierEvent e )	;
    void roomSensorChanged(       AmplifierEvent e )	;
    void schedulerChanged(        AmplifierEvent e )	;
    void blockChanged(            AmplifierEvent e )	;
    
    void powerOnStateSet(         AmplifierEvent e )	;
    void powerModeStateSet(       AmplifierEvent e )	;
    void standbyStateSet(         AmplifierEvent e )	;   
    void auxPageHandlerChanged(   AmplifierEvent e )	;   

    /**
     * Transaction and side-effect notices come through the same AmplifierEvent type as the change
     * notices above.
     */
    void beginTransaction(        AmplifierEvent e )	;
    void endTransaction(          AmplifierEvent e )	;
    void suppressSideEffects(     AmplifierEvent e )	;
   
}
