package com.tellalin.pro.audio.device;

/**
 * One setting addressed by group, chain and block index. It carries a single value whose kind is
 * given by the data type.
 */
public interface TaskRecord extends SignalProcessorConstants {
	/**
	 * Data type codes report which setValue overload ran last; NO_DATA_TYPE means none has run
	 * yet.
	 */
	public static final int NO_DATA_TYPE = 0;
	public static final int BOOLEAN_DATA_TYPE = 1;
	public static final int INTEGER_DATA_TYPE = 2;
	public static final int DOUBLE_DATA_TYPE = 3;
	
	public void setGroupIndex( int value);							// Group block location in the hierarchy of processing blocks
	public void setChainIndex( int chainIndex);						// Chain block location in the hierarchy of processing blocks
	public void setBlockIndex( int blockIndex);						// Block location in the hierarchy of processing blocks
	public void setAudioControlType( int audioControlType);

	public int getGroupIndex();							// Group block location in the hierarchy of processing blocks
	public int getChainIndex();						// Chain block location in the hierarchy of processing blocks
	public int getBlockIndex();						// Block location in the hierarchy of processing blocks
	public int getAudioControlType();

	public void setProperty( String property);
	public void setValue( int value);
	public void setValue( double value);
	public void setValue( boolean value);
	public String getProperty();
	public int getIntegerValue();
	public double getDoubleValue();
	public boolean getBooleanValue();
	public int getDataType();
	public boolean isDataType( int dataType);

	public void dump();
}
