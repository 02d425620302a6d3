package com.tellalin.pro.priscilla.ctlpanels;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Auto-volume settings plus a GainUIModel whose values and property changes are passed through
 * under this model.
 */
public class DefaultAutoVolumeUIModel
	extends AbstractFeatureActivateAndSetupModel
	implements AutoVolumeUIModel {

		private static final boolean AUTOVOLUME_ENABLED_STATE = false;
		private static final boolean AUTOVOLUME_CALIBRATED_STATE = false;
		private static final AutoVolumeUIModel.Comparator COMPARATOR = AutoVolumeUIModel.Comparator.EQUAL_TO;
		private static final int OFFSET = 0;
		
		/**
		 * Package-visible fixed choices, one list for each comparator direction; the less-than
		 * list has one more entry.
		 */
		static final Integer[] OFFSET_LESS_THAN_CHOICES = {
				new Integer(1), new Integer(3), new Integer(6) };
		static final Integer[] OFFSET_GREATER_THAN_CHOICES = {
				new Integer(1), new Integer(3) };
		static final boolean WALL_PLATE_RESERVED_FOR_PAGING = false;

		/** The autoVolume calibrated state. */
		private boolean m_calibrated;

		/** The autoVolume *Comparator* state. */
		private AutoVolumeUIModel.Comparator m_comparator;

		/** The autoVolume *Offset* state. */
		private int m_offset;

		/** The wall plate connector count state. */
		private int m_wallPlateConnectorCount;

		/** The wall plate connector index state. */
		private int m_wallPlateConnectorIndex;

		/** The number of this device's zones. */
		private int m_zoneCount;
		
		/** The slave zone index state. */
		private int m_slaveZoneIndex;

		/** Flag indicating that a wall plate connector is reserved for paging. */
		private boolean m_wallPlateReservedForPaging;

		/** The logical gain component for this autoVolume model. */
		private GainUIModel m_gainModel;
		
		/** PropertyChangeListener instance for my 'gainModel' changes. */
		private PropertyChangeListener m_gainModelListener;

		/** Create a DefaultAutoVolumeUIModel. */
		public DefaultAutoVolumeUIModel() {
			// The first argument is the initial enabled state; the name is the enabled-state
			// property used by the superclass.
			super(false,
					"autoVolumeEnabled");
			setAutoVolumeCalibrated(AUTOVOLUME_CALIBRATED_STATE);
			setAutoVolumeComparator(COMPARATOR);
			setAutoVolumeOffset(OFFSET);
			setIsWallPlateReservedForPaging(WALL_PLATE_RESERVED_FOR_PAGING);
			// Created after the auto-volume setters, so the events they fire here never include
			// gain properties.
			m_gainModel = new DefaultOutputGainUIModel();
			// Gain changes are refired from this model, so clients need listen only here, not on
			// the gain model.
			m_gainModel.addPropertyChangeListener(getGainModelListener());
		}

		/** Set the autoVolumeEnabled state.
		* @param enabled True for enabled, false otherwise.
		*/
		public void setAutoVolumeEnabled(boolean enabled) {
			super.setFeatureEnabled(enabled);
		}

		/** Get the autoVolumeEnabled state.
		* @return True for enabled, false otherwise.
		*/
		public boolean getAutoVolumeEnabled() {
			return super.getFeatureEnabled();
		}

		/** Set the autoVolumeCalibrated state.
		* @param calibrated True for calibrated, false otherwise.
		*/
		public void setAutoVolumeCalibrated(boolean calibrated) {
			boolean oldValue = m_calibrated;
			m_calibrated = calibrated;
			firePropertyChange(
					"autoVolumeCalibrated",
					oldValue,
					m_calibrated); 
		}

		/** Get the autoVolumeCalibrated state.
		* @return True for calibrated, false otherwise.
		*/
		public boolean getAutoVolumeCalibrated() {
			return m_calibrated;
		}

		/** Set the autoVolume *Comparator* state.
		* @param comparator The autoVolume Comparator value.
		*/
		public void setAutoVolumeComparator(
				AutoVolumeUIModel.Comparator comparator) {
			Object oldValue = m_comparator;
			m_comparator = comparator;
			firePropertyChange(
					"autoVolumeComparator",
					oldValue,
					m_comparator); 
		}

		/** Get the autoVolume *Comparator* state.
		* @return The autoVolume Comparator value.
		*/
		public AutoVolumeUIModel.Comparator getAutoVolumeComparator() {
			return m_comparator;
		}

		/** Set the autoVolume *Offset* state.
		* @param offset The autoVolume Offset value.
		*/
		public void setAutoVolumeOffset(int offset) {
			int oldValue = m_offset;
			m_offset = offset;
			firePropertyChange(
					"autoVolumeOffset",
					oldValue,
					m_offset); 
		}

		/** Get the autoVolume *Offset* state.
		* @return The autoVolume Offset value.
		*/
		public int getAutoVolumeOffset() {
			return m_offset;
		}

		/** Set the wall plate connector count state.
		* @param count The wall plate connector count value. */
		public void setWallPlateConnectorCount(int count) {
			int oldValue = m_wallPlateConnectorCount;
			m_wallPlateConnectorCount = count;
			firePropertyChange(
					"wallPlateConnectorCount",
					oldValue,
					m_wallPlateConnectorCount); 
		}

		/** Get the wall plate connector count state.
		* @return The wall plate connector count value. */
		public int getWallPlateConnectorCount() {
			return m_wallPlateConnectorCount;
		}

		/** Set the wall plate connector index state.
		* @param index The wall plate connector index value. */
		public void setWallPlateConnectorIndex(int index) {
			int oldValue = m_wallPlateConnectorIndex;
			m_wallPlateConnectorIndex = index;
			firePropertyChange(
					"wallPlateConnectorIndex",
					oldValue,
					m_wallPlateConnectorIndex); 
		}

		/** Get the wall plate connector index state.
		* @return The wall plate connector index value. */
		public int getWallPlateConnectorIndex() {
			return m_wallPlateConnectorIndex;
		}

		/** Set the zones count state.
		* @param count The zones count value. */
		public void setZoneCount(int count) {
			int oldValue = m_zoneCount;
			m_zoneCount = count;
			firePropertyChange(
					"zoneCount",
					oldValue,
					m_zoneCount); 
		}

		/** Get the zones count state.
		* @return The zones count value. */
		public int getZoneCount() {
			return m_zoneCount;
		}

		/** Set the slave zone index state.
		* @param index The zone index value.
		*/
		public void setSlaveZoneIndex(int index) {
			int oldValue = m_slaveZoneIndex;
			m_slaveZoneIndex = index;
			// The event name is "slaveZoneConnectorIndex", not "slaveZoneIndex"; listeners must
			// match this exact name.
			firePropertyChange(
					"slaveZoneConnectorIndex",
					oldValue,
					m_slaveZoneIndex);
		}
		
		/** Get the slave zone index state.
		* @return The zone index value.
		*/
		public int getSlaveZoneIndex() {
			return m_slaveZoneIndex;
		}
		
		/** Set the 'wall plate reserved for paging' state.
		* @param reserved True if reserved, false otherwise. */
		public void setIsWallPlateReservedForPaging(boolean reserved) {
			boolean oldValue = m_wallPlateReservedForPaging;
			m_wallPlateReservedForPaging = reserved;
			firePropertyChange(
					"wallPlateReservedForPaging",
					oldValue,
					m_wallPlateReservedForPaging); 
		}

		/** Query the value of wallPlateReservedForPaging state.
		* @return True if wallPlateReservedForPaging, false otherwise. */
		public boolean isWallPlateReservedForPaging() {
			return m_wallPlateReservedForPaging;
		}

		/** Get the segmented meter model for this model.
		* @return The segmented meter model of the gain model.
		*/
		public SegmentedMeterModel getMeterModel() {
			// This and every gain method below only delegate; this class holds no copy of gain,
			// mute, tick or signal values.
			return m_gainModel.getMeterModel();
		}

		/** Set the gain tick values.
		* @param gainTicks The gain ticks.
		*/
		public void setGainTicks(double[] gainTicks) {
			m_gainModel.setGainTicks(gainTicks);
		}

		/** Get the gain tick values.
		* @return The gain ticks array.
		*/
		public double[] getGainTicks() {
			return m_gainModel.getGainTicks();
		}

		/** Set the gain slider control MajorTickSpacing.
		* @param spacing The MajorTickSpacing value.
		*/
		public void setGainMajorTickSpacing(int spacing) {
			m_gainModel.setGainMajorTickSpacing(spacing);
		}
		
		/** Get the gain slider control MajorTickSpacing.
		* @return The spacing value.
		*/
		public int getGainMajorTickSpacing() {
			return m_gainModel.getGainMajorTickSpacing();
		}
		
		/** Set the gain slider control MinorTickSpacing.
		* @param spacing The MinorTickSpacing value.
		*/
		public void setGainMinorTickSpacing(int spacing) {
			m_gainModel.setGainMinorTickSpacing(spacing);
		}
		
		/** Get the gain slider control MinorTickSpacing.
		* @return The spacing value.
		*/
		public int getGainMinorTickSpacing() {
			return m_gainModel.getGainMinorTickSpacing();
		}
		
		/** Set the minimum volume slider control gain value.
		* @param minGain The low setting.
		*/
		public void setMinGain(int minGain) {
			m_gainModel.setMinGain(minGain);
		}

		/** Get the minimum volume slider control gain value.
		* @return The low setting.
		*/
		public int getMinGain() {
			return m_gainModel.getMinGain();
		}

		/** Set the inner minimum volume slider control gain value.
		* @param innerMinGain The inner low setting.
		*/
		public void setInnerMinGain(int innerMinGain) {
			m_gainModel.setInnerMinGain(innerMinGain);
		}
		
		/** Get the inner minimum volume slider control gain value.
		* @return The inner low setting.
		*/
		public int getInnerMinGain() {
			return m_gainModel.getInnerMinGain();
		}

		/** Set the maximum volume slider control gain value.
		* @param maxGain The maximum setting.
		*/
		public void setMaxGain(int maxGain) {
			m_gainModel.setMaxGain(maxGain);
		}

		/** Get the maximum volume slider control gain value.
		* @return The maximum setting.
		*/
		public int getMaxGain() {
			return m_gainModel.getMaxGain();
		}

		/** Set the inner maximum volume slider control gain value.
		* @param innerMaxGain The inner high setting.
		*/
		public void setInnerMaxGain(int innerMaxGain) {
			m_gainModel.setInnerMaxGain(innerMaxGain);
		}
		
		/** Get the inner maximum volume slider control gain value.
		* @return The inner maximum setting.
		*/
		public int getInnerMaxGain() {
			return m_gainModel.getInnerMaxGain();
		}

		/** Set the quantitative volume slider gain value.
		* @param gain The current setting.
		*/
		public void setGain(int gain) {
			m_gainModel.setGain(gain);
		}

		/** Get the quantitative volume slider gain value.
		* @return The current setting.
		*/
		public int getGain() {
			return m_gainModel.getGain() ;
		}

		/** Set the mute state.
		* @param mute The current mute state.
		*/
		public void setMute(boolean mute) {
			m_gainModel.setMute(mute);
		}

		/** Get the mute state.
		* @return The current mute state.
		*/
		public boolean getMute() {
			return m_gainModel.getMute();
		}

		/** Set the current signal level.
		* @param signalLevel The current signal level.
		*/
		public void setSignalLevel(double signalLevel) {
			m_gainModel.setSignalLevel(signalLevel);
		}
		
		/** Get the current signal level.
		* @return The current signal level.
		*/
		public double getSignalLevel() {
			return m_gainModel.getSignalLevel();
		}

	/**
	 * Created once on first use; the same handler instance is returned after that.
	 */
	private PropertyChangeListener getGainModelListener() {
		if (null == m_gainModelListener) {
			m_gainModelListener = new GainModelPropertyChangeHandler();
		}
		return m_gainModelListener;
	}

	/** GainModelPropertyChangeHandler triggers this model's
	* refiring of integer and boolean gain model PropertyChangeEvents.
	*/
	private class GainModelPropertyChangeHandler
		implements PropertyChangeListener {

		/** Creates PropertyChangeEvent on this model for the associated
		* gain model's current PropertyChangeEvent.
		*/
		public void propertyChange(PropertyChangeEvent e) {
			String propertyName = e.getPropertyName();
			Object oldObject = e.getOldValue();
			Object newObject = e.getNewValue();
			// Only Integer and Boolean values are refired; events with a null old value or any
			// other type are dropped.
			if (oldObject instanceof Integer) {
				int oldValue = ((Integer)oldObject).intValue();
				// The new value is cast to the old value's type, so a null new value or one of a
				// different type throws here.
				int newValue = ((Integer)newObject).intValue();
				firePropertyChange(propertyName, oldValue, newValue);
			}
			else if (oldObject instanceof Boolean) {
				boolean oldValue = ((Boolean)oldObject).booleanValue();
				boolean newValue = ((Boolean)newObject).booleanValue();
				firePropertyChange(propertyName, oldValue, newValue);
			}
		}
	}
}
