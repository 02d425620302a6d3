package com.tellalin.pro.audio.device.amplifier;

/**
 * Encapsulation of the Aux Page capability found in some ASM things.  The thing knows lots
 * of amplifier vocab and wants to use it.  It doesn't want to know how that vocab plays out
 * in an Aux Page type of thing while instantiating the AuxPageHandler, takes care of that
 * behavior.
 *
 */
 
 public interface AuxPageHandler {
    
	 /**
	  * Property name strings, one per settable aspect of the handler.
	  */
	 public static final String PAGE_GAIN_PROPERTY = "pageGain";
	 public static final String ZONE_MAP_PROPERTY ="zoneMap";
	 public static final String PUSH_TO_TALK_ENABLED_PROPERTY = "pushToTalkEnabled";
	 public static final String PAGE_GAIN_ENABLED_PROPERTY = "pageGainEnabled";
	 public static final String ZONE_MAP_ENABLED_PROPERTY = "zoneMapEnabled";
	 public static final String PAGE_CONTROL_CONNECTION_INDEX_PROPERTY = "pageControlConnectionIndex";
	 
	 // Constants
	 public static final int AUX_PAGE_ZONE_MODE  = 1;
     /**
      * Values for setMode and getMode.
      */
     public static final int AUX_PAGE_GAIN_MODE  = 2;
     /**
      * Sentinel page-control indexes: -1 for no page control, -2 for the serial port.
      */
     public static final int NO_PAGE_CONTROL_INDEX = -1;
     public static final int SERIAL_PORT_PAGE_CONTROL_INDEX = -2;
    
     
     public void setPushToTalkEnabled( boolean b );
    public void setZoneMapEnabled( boolean b );
    public void setPageGainEnabled( boolean b );
    public void setZoneMap( int zoneNumber, boolean b );
    /**
     * Gains are set and read per page number; zone map entries are set per zone number.
     */
    public void setPageGain( int pageNumber, double gain );
    public boolean getPushToTalkEnabled();
    public boolean getZoneMapEnabled();
    public boolean getPageGainEnabled();
    public boolean getZoneMap( int zone );
    public double getPageGain( int pageNumber );
    public void    setMode(int mode) ;
    public int     getMode();
    public void    setPageControlConnectionIndex( int index );
    public int     getPageControlConnectionIndex();
    public void dump();
    public void addListener( AuxPageHandlerListener l );
    public void removeListener( AuxPageHandlerListener l );
}
