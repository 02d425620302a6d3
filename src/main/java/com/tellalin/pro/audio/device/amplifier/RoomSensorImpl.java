/*
 * Holds a fixed number of sense-microphone jacks, built once in the constructor, and reports them
 * by channel or as text. The count and the array never change after construction. The array itself
 * is returned by getSenseMics, so callers share it.
 */
package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.DeviceConnection;
import com.tellalin.pro.audio.device.ElectronicDevice;
import com.tellalin.pro.audio.device.connector.BasicJack;

import java.io.BufferedWriter;
import java.io.IOException;

public class RoomSensorImpl implements RoomSensor {
    protected int numberOfChannels;
    protected DeviceConnection[] senseMic;

    public RoomSensorImpl(int numberOfChannels) {
        this.numberOfChannels = numberOfChannels;
        senseMic = new DeviceConnection[numberOfChannels];
        // Names are one-based while indexes are zero-based: with 2 channels, index 0 is
        // SENSE_MIC_1 and index 1 is SENSE_MIC_2. A count of zero gives an empty array, and a
        // negative count makes the allocation above throw.
        for (int i = 0;  i<numberOfChannels; i++) {
            senseMic[i] = new BasicJack();
            senseMic[i].setConnectionType(5);
            senseMic[i].setConnectionName("SENSE_MIC_"+(i+1));
        }
    }


    public DeviceConnection[] getSenseMics() {
        return senseMic;
    }

    public DeviceConnection getSenseMic(int channel) {
        // Negative channels and channels equal to or above the count give null instead of
        // throwing.
        if (channel < numberOfChannels && channel >=0)
            return senseMic[channel];
        else
            return null;
    }

    public int getNumberOfChannels() {
        return numberOfChannels;
    }

    /**
     * Writes a header with the channel count. For each channel it then writes either the connected
     * device's model name and system device ID, or a single Unconnected line. An IOException stops
     * the output, is printed to standard error and is not rethrown.
     */
    public void writeConfigFile(BufferedWriter out, String prefix) {
        try {
            out.write( prefix+"Sense Microphones <"+numberOfChannels+">\n" );
            for (int i=0; i<numberOfChannels; i++) {
                if ( senseMic[i].getIsConnected() ){
                    ElectronicDevice device= senseMic[i].getDeviceConnectedTo();
                    out.write( prefix+"  Channel [ "+(i+1)+" ]\n" );
                    out.write( prefix+"    Device Type      <"+device.getModelName()+">\n" );
                    out.write( prefix+"    System Device ID <"+device.getSystemDeviceID()+">\n" );
                }
                else
                    out.write( prefix+"  Channel [ "+(i+1)+" ] Unconnected\n" );
            }
            out.flush();
        }
        catch (IOException e) {
            System.err.println("IO exception thrown: "+e);
        }
    }

}
