package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.command.ArgumentFactory;
import com.tellalin.pro.command.BeanPropertyArgumentFactory;
import com.tellalin.pro.command.EditBeanCommand;
import com.tellalin.pro.ui.stopperslider.DefaultStopperSliderModel;
import com.tellalin.pro.ui.stopperslider.StopperSlider;
import com.tellalin.pro.ui.stopperslider.StopperSliderModel;
import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Dictionary;
import java.util.Hashtable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JSlider;

/**
  * This class provides the framework for an AbstractUIController that is used to create a model of an FSPF program
  * block consisting of a button that mutes the program block, a slider that controls its gain, and a meter that displays the
  * level of the signal. Concrete classes must extend this class.
  */
abstract class AbstractGainUIController extends AbstractUIController
{
	//-------------------------------------
	// PROTECTED CLASS MEMBERS
	//-------------------------------------
	protected EditBeanCommand m_command;
	protected boolean m_muteButtonExists;
	protected AbstractButton m_muteButton;
	protected StopperSlider m_gainSlider;
	protected SegmentedMeterView m_signalLevelMeter;
	protected SegmentedMeterController m_meterController;

	//-------------------------------------
	// PRIVATE CLASS MEMBERS
	//-------------------------------------
	private PropertyChangeListener m_modelListener;


	/**
	  * Main constructor.
	  *
	  * @param viewRootKey
	  * @param viewOwner
	  * @param model
	  * @param editBeanCommandNameKey
	  * @param muteButtonExists
	  */
	AbstractGainUIController(String viewRootKey,
							 Object viewOwner,
							 GainUIModel model,
							 String editBeanCommandNameKey,
							 boolean muteButtonExists)
	{

		// super is called before the checks, as Java requires; a null model is accepted.
		super(viewRootKey, viewOwner);
		//----------------------------
		// Do some error checking on input args
		//----------------------------
		if(null==viewOwner)
		{
			throw new IllegalArgumentException("viewOwner object is null");
		} // end if

		// The meter model comes from the model when one is given, and is null otherwise.
		SegmentedMeterModel meterModel;
		if(null == model)
		{
			meterModel = null;
		} // end if
		else
		{
			meterModel = model.getMeterModel();
		} // end else

		// Must run before the meter controller is created, because that controller takes
		// m_signalLevelMeter, which is found here.
		m_muteButtonExists = muteButtonExists;
		lookupObjects(viewOwner, model, editBeanCommandNameKey);

		// Created before setModel because initView passes the model's meter model to this
		// controller.
		m_meterController = new SegmentedMeterController(meterModel,m_signalLevelMeter);

		if(null!=model)
		{
			setModel(model);
		} // end if

	} // end constructor


	/**
	  * @see AbstractUIController#removeModelListeners()
	  */
	protected void removeModelListeners(UIModel oldModel)
	{

		// The block-specific listener is removed after the base listeners.
		// getBlockSpecificModelListener must return the same instance that was added, because
		// removal matches by reference.
		super.removeModelListeners(oldModel);

		//----------------------------
		// Remove Feature Specific listeners
		//----------------------------
		if(null!=oldModel)
		{
			//----------------------------
			// Remove Feature Specific listeners
			//----------------------------
			oldModel.removePropertyChangeListener(getBlockSpecificModelListener());

		} // end if


	} //end removeModelListener


	/**
	  * @see AbstractUIController#initView
	  */
	protected void initView(UIModel newModel)
	{
		// Throws ClassCastException if the model is not a GainUIModel.
		initView((GainUIModel)newModel);
	} // end initView


	/**
	  * This method initializes the properties of the UI components based on data from the specified
	  * model.
	  */
	private void initView(GainUIModel model)
	{

		//----------------------------
		// Do some error checking on input args
		//----------------------------
		if(null==model)
		{
			throw new IllegalArgumentException("GainUIModel is null");
		} // end if

		// A model without a meter model is rejected here, even though the constructor accepts a
		// null model.
		if(null==model.getMeterModel())
		{
			throw new IllegalArgumentException("GainUIModel has a null SegmentedMeterModel");
		} // end if

		if(null!=m_muteButton)
		{
			// The mute button is optional, so every use of it is null-checked.
			m_muteButton.setSelected(model.getMute());
		} // end if
		// The full range is minGain to maxGain, and the slider may only move between innerMinGain
		// and innerMaxGain.
		StopperSliderModel stopperSliderModel  = new DefaultStopperSliderModel( model.getGain(),  // Current
										        model.getMinGain(),     // Bottom of Range
										        model.getMaxGain(),    // Top of Range
										        model.getInnerMinGain(),    // Lowest Setpoint
										        model.getInnerMaxGain(),     // Highest Setpoint
										        0);
		m_gainSlider.setModel(stopperSliderModel);
		// Must follow setModel, because the end labels read their minimum and maximum from the new
		// slider model.
		setGainTicks(model);

		if(null!=m_muteButton)
		{	// Only handle the mute button if it exists.
			// The mute button is enabled exactly when "mute" is not locked.
			boolean muteLocked = model.isLocked("mute");
			enableOrDisableComponent(m_muteButton,!muteLocked);
		} // end if

		updateGainSliderEnabledState(model);
		// Runs after the shared components are set, so the subclass sees the slider model already
		// updated.
		setBlockSpecificComponentProperties(model);

		// Set the model for the slave meter controller
		m_meterController.setModel(model.getMeterModel());

	} // end initView


	/**
	  * @see AbstractUIController#addModelListeners
	  */
	protected void addModelListeners(UIModel newModel)
	{

		super.addModelListeners(newModel);

		if(null!=newModel)
		{
			//----------------------------
			// Add block specific listeners
			//----------------------------
			newModel.addPropertyChangeListener(getBlockSpecificModelListener());

		} // end if

	} // end addModelListeners


	/**
	  * Returns a reference to the gain slider
	  */ 
	protected JSlider getGainSlider()
	{
		return(m_gainSlider);
	} // end getGainSlider


	/**
	  * Returns the gain meter controller so that concrete
	  * controllers can create slave controllers off of it.
	  */
	public SegmentedMeterController getMeterController()
	{
		return(m_meterController);
	} // end getMeterController


	/**
	  * This method looks up components from the component registry.
	  */
	private void lookupObjects(Object viewOwner, GainUIModel model, String editBeanCommandNameKey)
	{
		// Bind to a shared copy of the EditBeanCommand
		EditBeanCommand command = new EditBeanCommand(editBeanCommandNameKey,model,true);

		ArgumentFactory factory = new BeanPropertyArgumentFactory(this);

		ObjectRegistry or = ObjectRegistryHome.getInstance();

		// Looks up the "gainMuter" button and binds its trigger to the "mute" property through the
		// shared command.
		m_muteButton = ControlPanelUtilities.lookupToggleButtonAndAttachTrigger(
					   							"gainMuter",
												viewOwner,
												!m_muteButtonExists,
												"mute",
												command,
												factory);

		// The meter is registered under "gainMeter" for this view owner.
		m_signalLevelMeter = (SegmentedMeterView)or.lookup("gainMeter",viewOwner);

		lookupBlockSpecificObjects(viewOwner, model, command, factory);
	} //end lookupObjects



	/**
	  * This method is overriden by concrete UI Controllers and is used for obtaining
	  * controls that are specific to that feature/program block
	  */
	protected abstract void lookupBlockSpecificObjects(Object viewOwner,
													    GainUIModel model,
														EditBeanCommand command,
														ArgumentFactory factory);




	/**
	  * This method sets up the ticks of the gain dial based on the ticks from the model.
	  */
	private void setGainTicks(GainUIModel model)
	{

		model.getGainTicks();
		int majorTickSpacing = model.getGainMajorTickSpacing();
		int minorTickSpacing = model.getGainMinorTickSpacing();


		m_gainSlider.setMajorTickSpacing(majorTickSpacing);
		m_gainSlider.setMinorTickSpacing(minorTickSpacing);

		// Set up the labels for the gain dial
        m_gainSlider.setPaintLabels(true);
        m_gainSlider.setPaintTrack(true);
        m_gainSlider.setPaintTicks(true);
        // Labels are placed only at the two ends of the range. For example, a range of -60..12
        // shows "-60" and "12".
        Dictionary labelTable = new Hashtable();
        Integer min = new Integer(m_gainSlider.getMinimum());
        Integer max = new Integer(m_gainSlider.getMaximum());

        labelTable.put(min,new JLabel(min.toString()));
        labelTable.put(max,new JLabel(max.toString()));
        m_gainSlider.setLabelTable(labelTable);

	} // end setGainTicks


	/**
	  * For  the specified model's data, specify block specific component
	  * properties
	  */
	abstract void setBlockSpecificComponentProperties(GainUIModel model);


	/**
	  * This method returns the PropertyChangeListener that concrete UIControllers will implement
	  * to listen to events from their corresponding models.
	  */
	abstract PropertyChangeListener getBlockSpecificModelListener();


	/**
	  * Returns the model listener to the feature so that the listener can be added/removed by the
	  * platform.
	  */
	public PropertyChangeListener getModelListener()
	{
		// Created once and then reused, so the listener that is added and the one that is removed
		// are the same object.
		if(m_modelListener == null)
		{
			m_modelListener = new ModelEventHandler();
		} // end if

		return(m_modelListener);
	} // end getModelListener


	//--------------------------------------------------------------------
	// INNER CLASSES- EVENT HANDLERS
	//--------------------------------------------------------------------
	/**
	  * This class handles the events from the model
	  */
	class ModelEventHandler implements PropertyChangeListener
	{


		ModelEventHandler()
		{
			//----------------------------
			// Add any concrete implementation here
			//----------------------------

		} // end constructor

		public void propertyChange(PropertyChangeEvent e)
		{

			String propertyName = e.getPropertyName();
			// The event source must be a GainUIModel; any other source throws ClassCastException.
			GainUIModel model = (GainUIModel)e.getSource();
			// Range and value changes update the existing slider model in place instead of
			// replacing it.
			StopperSliderModel stopperSliderModel = (StopperSliderModel)m_gainSlider.getModel();
			if(propertyName.equals("minGain"))
			{

				// The bottom of the range has changed.  We need to set the channel fader's
				// bottom accordingly
				stopperSliderModel.setMinimum(model.getMinGain());

			} //end if
			else if(propertyName.equals("maxGain"))
			{
				// The top of the range has changed.  We need to set the channel fader's
				// top accordingly
				stopperSliderModel.setMaximum(model.getMaxGain());

			} //end if
			else if(propertyName.equals("innerMinGain"))
			{
  				// The lowest setpoint has changed.  Therefore, we need to set the channel
                                // fader's lowest setpoint to the reflect the new lowest setpoint.
                                stopperSliderModel.setActualMinimum(model.getInnerMinGain());

			} //end if
			else if(propertyName.equals("innerMaxGain"))
			{
				// The highest setpoint has changed.  Therefore, we need to set the channel
				// fader's highest setpoint to the reflect the new highest setpoint.
				stopperSliderModel.setActualMaximum(model.getInnerMaxGain());

			} //end if
			else if(propertyName.equals("gain"))
			{
				// The gain has changed.  Therefore, we need to set the channel
				// fader to the reflect the new value.
				stopperSliderModel.setValue(model.getGain());

			}  //end if
			else if(propertyName.equals("innerMinGain$Locked")
				 || propertyName.equals("innerMaxGain$Locked")
			     || propertyName.equals("gain$Locked"))
			{
				// Some aspect of the fader's gain range has become locked/unlocked.  We need
				// to figure out the new state of the fader and enable/disable it accordingly.

				updateGainSliderEnabledState(model);

			} //end if
			else if(propertyName.equals("mute$Locked"))
			{
				// The mute button has gone from locked to unlocked state or vice versa.  Therefore
				// we need to enable/disable the mute button.
				boolean locked = model.isLocked("mute");
				// Lock changes for mute affect only the mute button, and only if that button
				// exists.
				if(null!=m_muteButton)
				{
					enableOrDisableComponent(m_muteButton,!locked);
				} // end if

			} //end if
			else if(propertyName.equals("gainTicks")
				 || propertyName.equals("gainMajorTickSpacing")
			     || propertyName.equals("gainMinorTickSpacing"))
			{
				// The number of ticks on the gain slider has changed.  Therefore we need to
				// re-set up the slider with the new number of labels.
				setGainTicks(model);

			}  //end if
			else if(propertyName.equals("mute"))
			{
				// The mute state has changed.  Therefore we need to update the
				// selection of the mute button.
				if(null!=m_muteButton)
				{
					// Expects a non-null Boolean as the new value.
					m_muteButton.setSelected(((Boolean)e.getNewValue()).booleanValue());
				} // end if

			} //end if


		} // end propertyChange

	} // end class ModelEventHandler


		/**
	  * This method updates the enabled/disabled state of the gain slider.
	  */
	protected void updateGainSliderEnabledState(GainUIModel model)
	{
		// Only the "gain" lock decides the slider state. Lock events for innerMinGain and
		// innerMaxGain also lead here but do not change the result by themselves.
		boolean gainLocked = model.isLocked("gain");
		enableOrDisableComponent(m_gainSlider,!gainLocked);

	} // end updateGainSliderEnabledState



} // end class AbstractGainUIController
