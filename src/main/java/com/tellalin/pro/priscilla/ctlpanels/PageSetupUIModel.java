package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.util.EnumeratedType;

import java.util.Set;

/**
 * Model behind the page setup panel. Each *_PROPERTY string names one property of this model, and
 * setLocked takes the same names.
 */
public interface PageSetupUIModel extends UIModel
{	/*
	 * Property names.
	 */
	static final String PAGING_TYPE_PROPERTY = "pagingType";
	static final String PAGE_CONTROL_PROPERTY = "pageControl";
	static final String WALL_PLATE_CONNECTIONS_COUNT_PROPERTY = "wallPlateConnectionsCount";
	static final String AVAILABLE_WALL_PLATE_CONNECTIONS_PROPERTY
		= "availableWallPlateConnections";
	static final String SERIAL_PORT_EXISTS_PROPERTY = "serialPortExists";
	static final String DETECTION_TYPE_PROPERTY = "pageDetectionType";
	static final String OPTI_VOICE_ENABLED_PROPERTY = "optiVoiceEnabled";
	static final String THRESHOLD_PROPERTY = "pageThreshold";
	static final String MIN_THRESHOLD_PROPERTY = "minPageThreshold";
	static final String MAX_THRESHOLD_PROPERTY = "maxPageThreshold";
	static final String PAGE_ACTIVE_PROPERTY = "pageActive";
	static final String DUCKING_DEPTH_PROPERTY = "duckingDepth";
	static final String DUCKING_RELEASE_TIME_PROPERTY = "duckingReleaseTime";
	static final String HOLD_TIME_PROPERTY = "holdTime";

	/*
	 * Constants for which kind of paging is used within this zone.
	 */
	public static class PagingType extends EnumeratedType
	{
		/**
		 * The constructor is private, so FIXED_ZONE and MULTI_ZONE are the only instances. The
		 * string passed in is a resource key.
		 */
		private PagingType( String stringres )
			{
				super( stringres );
			}
		public static final PagingType FIXED_ZONE =
			new PagingType( "PageSetupPanel.pagingtype-combobox.fixedzone" );
		public static final PagingType MULTI_ZONE =
			new PagingType( "PageSetupPanel.pagingtype-combobox.multizone" );
	}

	/*
	 * Constants for the way in which the control signal to a page source is encoded.
	 */
	static final int NO_PAGE_CONTROL = 0;
	/**
	 * A page control is identified by an int connection, where 0 means none and -1 means the
	 * serial port. Other connections must not use these two values.
	 */
	static final int SERIAL_PORT_PAGE_CONTROL = -1;
	public static interface PageControlType
	{
		public int getPageControlConnection();
	}

	/*
	 * Constants for how page detection is to happen within this zone:
	 * automatic or push to talk (contact closure).
	 */
	public static class DetectionType extends EnumeratedType
	{
		/**
		 * The constructor is private, so AUTO_DETECT and PUSH_TO_TALK are the only instances.
		 */
		private DetectionType( String stringres )
			{
				super( stringres );
			}
		public static final DetectionType AUTO_DETECT =
			new DetectionType( "PageSetupPanel.auto-radiobutton" );
		public static final DetectionType PUSH_TO_TALK =
			new DetectionType( "PageSetupPanel.contactclosure-radiobutton" );
	}

	/**
	 * @param propertyName the name of the property that has a locked state that
	 *   can change
	 * @param newValue whether to lock the property or not
	 */
	void setLocked( String propertyName, boolean newValue );

	void setPagingType( PagingType newValue );
	PagingType getPagingType();

	void setWallPlateConnectionsCount( int connections );
	int getWallPlateConnectionsCount();
	void setAvailableWallPlateConnections( Set availableWallPlateConnections );
	Set getAvailableWallPlateConnections();
	/**
	 * Changes one entry of the availability that setAvailableWallPlateConnections sets as a whole.
	 */
	void setIsWallPlateConnectionAvailable( int i, boolean newValue );
	boolean isWallPlateConnectionAvailable( int i );

	void setSerialPortExists( boolean newValue );
	boolean getSerialPortExists();
	void setPageControl( PageControlType newValue );
	PageControlType getPageControl();

	void setPageDetectionType( DetectionType newValue );
	DetectionType getPageDetectionType();

	void setOptiVoiceEnabled( boolean newValue );
	boolean getOptiVoiceEnabled();

	/**
	 * The bounds are ints but the threshold itself is a double. PageThresholdArgumentFactory turns
	 * Integer trigger values into Double for setPageThreshold.
	 */
	void setMinPageThreshold( int newValue );
	int getMinPageThreshold();
	void setMaxPageThreshold( int newValue );
	int getMaxPageThreshold();
	void setPageThreshold( double newValue );
	double getPageThreshold();

	void setPageActive( boolean newValue );
	boolean getPageActive();

	void setDuckingDepth( int newValue );
	int getDuckingDepth();
	void setDuckingReleaseTime( double newValue );
	double getDuckingReleaseTime();
	void setHoldTime( double newValue );
	double getHoldTime();
}
