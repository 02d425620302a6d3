package com.tellalin.pro.products.elvis.proxy;

/**
 * Encapsulates ELVIS DSP noise properties. These properties
 * specify if the DSP noise module is enabled.
 *
 */
public final class DSPNoise
{
              
    /**
     * Specifies if the noise module of the DSP is enabled.
     */
    private boolean noiseEnable;
    
    /**
     * Constructs an DSPNoise object with default values.
     * <P>By default, the noise module is disabled.
     */
    public DSPNoise() 
    {
    }

    /**
     * Constructs an DSPNoise object with the specified values.
     * @param noiseEnable Specifies if the noise module of the DSP is enabled.
     */
    public DSPNoise(boolean noiseEnable)
    {
        // The no-argument constructor leaves noiseEnable at false, the Java default for boolean
        // fields. This one sets the value through the setter.
        setNoiseEnable(noiseEnable);
    }
    
    /**
     * Enables or disables the DSP noise module.
     * @param noiseEnable True to enable the module.
     */
    public void setNoiseEnable(boolean noiseEnable)
    {
        this.noiseEnable = noiseEnable;
    }

    /**
     * Returns the noise module enable state.
     * @return The noise module enable state.
     */
    public boolean getNoiseEnable()
    {
        return this.noiseEnable;
    }
    
    /**
     * 
     * Returns a <code>String</code> representation for these DSP Noise Properties.
     * <P>noiseEnable: true</P>
     * @return A String containing the property value
     */
    public String toString()
    {
        String testString = new StringBuffer()
                            .append("noiseEnable: ").append(noiseEnable).toString();
        
        return(new StringBuffer().append(this.getClass().getName())
               .append("\n")
               .append(testString)
               .toString());
    }

}
