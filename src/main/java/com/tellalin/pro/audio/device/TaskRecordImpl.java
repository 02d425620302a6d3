/*
 * Stores one task aimed at a processing block, identified by group, chain and block index,
 * together with an audio control type, a property name and a single value. The value is kept in
 * one of three typed fields, and dataType records which setValue overload ran last, starting as
 * NO_DATA_TYPE. Getters return their field regardless of dataType, so callers check isDataType or
 * getDataType to know which getter holds the meaningful value.
 */
package com.tellalin.pro.audio.device;

public class TaskRecordImpl implements TaskRecord {
	public TaskRecordImpl() {
		integerValue = 0;
		doubleValue = 0.0;
		booleanValue = false;
		dataType = NO_DATA_TYPE;
	}

	public void setGroupIndex( int value) {
		groupIndex = value;
	}
	
	public void setChainIndex( int chainIndex) {
		this.chainIndex = chainIndex;
	}
	
	public void setBlockIndex( int blockIndex) {
		this.blockIndex = blockIndex;
	}

	/**
	 * With debug on, the value is used as an index into audioControlStrings before it is stored,
	 * so it must be a valid position there.
	 */
	public void setAudioControlType( int value) {
		if( debug) System.out.println( "< Task Record.setAudioControlType to " + value + " = " + SignalProcessorConstants.audioControlStrings[ value]);
		audioControlType = value;
	}


	public void setProperty( String value) {
		propertyName = value;
	}
	
	
	/**
	 * Setting a value of one type leaves the other typed fields as they were; only dataType
	 * changes.
	 */
	public void setValue( int value) {
		integerValue = value;
		dataType = INTEGER_DATA_TYPE;
	}


	public void setValue( double value) {
		doubleValue = value;
		dataType = DOUBLE_DATA_TYPE;
	}


	public void setValue( boolean value) {
		booleanValue = value;
		dataType = BOOLEAN_DATA_TYPE;
	}


	public int getGroupIndex() {
		return groupIndex;
	}
	
	
	public int getChainIndex() {
		return chainIndex;
	}

	
	public int getBlockIndex() {
		return blockIndex;
	}

	
	public int getAudioControlType() {
		return audioControlType;
	}

	
	public String getProperty() {
		return propertyName;
	}
	

	public double getDoubleValue() {
		return doubleValue;
	}


	public boolean getBooleanValue() {
		return booleanValue;
	}


	public int getIntegerValue() {
		return integerValue;
	}


	public boolean isDataType( int dataType) {
		return (this.dataType == dataType);
	}


	public int getDataType() {
		return dataType;
	}


	/**
	 * Prints the block position, control label and property on one line, then ends the line with
	 * the value selected by dataType; audioControlType must index audioControlStrings, and an
	 * unknown dataType adds nothing after the property.
	 */
	public void dump() {
		System.out.print( "  task: block [" + groupIndex + ", " + chainIndex + ", " + blockIndex + "], " +
			SignalProcessorConstants.audioControlStrings[ audioControlType] + ", " + 
			propertyName) ;
		switch( dataType) {
		case NO_DATA_TYPE :
			System.out.println( " .. no value ..");
			break;
		case BOOLEAN_DATA_TYPE :
			System.out.println( " <" + booleanValue + ">");
			break;
		case INTEGER_DATA_TYPE :
			System.out.println( " <" + integerValue + ">");
			break;
		case DOUBLE_DATA_TYPE :
			System.out.println( " <" + doubleValue + ">");
			break;
		default :
			break;
		}
	}

	
	protected int groupIndex;
	protected int chainIndex;
	protected int blockIndex;
	protected int audioControlType;					// Index into SignalProcessorConstants.audioControlStrings
	protected String propertyName;
	protected int integerValue;
	protected double doubleValue;
	protected boolean booleanValue;
	protected int dataType;							// Which of the values was last set
	private boolean debug = false;
}
