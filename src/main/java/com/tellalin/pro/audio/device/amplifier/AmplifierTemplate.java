/*
 * A template is itself an Amplifier that also holds the parts a real amplifier is built from: a
 * tech sheet, product info, a control-chain director and builder, and a connection map.
 * AmplifierFactory keeps a list of templates, finds one by its toString() text or by its exact
 * ModelKey object, and passes its tech sheet, director and connection map to each new amplifier.
 */
package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.ProductInfo;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChainBuilder;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChainDirector;

public interface AmplifierTemplate extends Amplifier
{
    public void setTechSheet(AmplifierTechSheet sheet);
    public void setProductInfo(ProductInfo prodInfo);
    public void setDirector(AudioControlChainDirector director);
    public void setBuilder(AudioControlChainBuilder builder) ;
    public void setConnectionMap(ConnectionMap connectionMap);

    public AmplifierTechSheet getTechSheet()               ;
    public ProductInfo getProductInfo()                    ;
    public AudioControlChainDirector getDirector()         ; 
    public AudioControlChainBuilder  getBuilder()          ;
    public ConnectionMap getConnectionMap()                ;

    public boolean supportsNumberOfAudioInputSources(int numberOfSources);
    public boolean accommodatesInputSources(ElectronicSource[] sources);

    // Templates can add any optional boards that ship with their product.
    public void addGuts();
}
