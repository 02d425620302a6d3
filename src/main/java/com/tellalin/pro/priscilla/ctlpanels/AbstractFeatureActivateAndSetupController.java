package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.command.ArgumentFactory;
import com.tellalin.pro.command.BeanPropertyArgumentFactory;
import com.tellalin.pro.command.EditBeanCommand;
import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;

/**
  * This class provides the framework for an AbstractUIController that is used to create a model of an FSPF feature/FSPF
  * program block consisting of a button that activates the feature/program block, and another button that brings up a
  * feature setup dialog. Concrete classes must extend this class.
  *
  * ***IMPORTANT ***
  * This class ASSUMES that the model has a boolean field that identifies whether the feature is activated OR not. This property name
  * is passed into the constructor.
  */
abstract class AbstractFeatureActivateAndSetupController extends AbstractUIController
{
	//-------------------------------------
	// PRIVATE CLASS MEMBERS
	private EditBeanCommand m_command;
	private AbstractButton m_featureEnableButton;
	private AbstractButton m_featureSetupButton;
	/**
	 * Property name that ModelEventHandler compares against to keep the enable button in step with
	 * the model. The constructor rejects null.
	 */
	private String m_featureEnablePropertyName;
	private PropertyChangeListener m_modelListener;


	/**
	  * Main constructor.
	  * 
	  * @param viewRootKey
	  * @param viewOwner
	  * @param model
	  * @param editBeanCommandNameKey
	  * @param featureEnableButtonObjRegistryKey
	  * @param featureSetupButtonObjRegistryKey
	  * @param featureEnablePropertyName
	  */
	AbstractFeatureActivateAndSetupController(String viewRootKey,
											  Object viewOwner,
											  FeatureActivateAndSetupModel model,
											  String editBeanCommandNameKey,
											  Object featureEnableButtonObjRegistryKey,
											  Object featureSetupButtonObjRegistryKey,
											  String featureEnablePropertyName)
	{

		// The argument checks come after super because Java requires the super call first. model
		// and featureSetupButtonObjRegistryKey may be null.
		super(viewRootKey, viewOwner);
		//----------------------------
		// Do some error checking on input args
		//----------------------------
		if(null==viewOwner)
		{
			throw new IllegalArgumentException("viewOwner object is null");
		} // end if

		if(null==editBeanCommandNameKey)
		{
			throw new IllegalArgumentException("editBeanCommandNameKey is null");
		} // end if

		if(null == featureEnableButtonObjRegistryKey)
		{
			throw new IllegalArgumentException("featureEnableButtonObjRegistryKey is null");
		} // end if


		if(null == featureEnablePropertyName)
		{
			throw new IllegalArgumentException("featureEnablePropertyName is null");
		} // end if
		// Stored before lookupObjects and setModel so the name is set before any model is
		// attached.
		m_featureEnablePropertyName = featureEnablePropertyName;

		// The buttons are looked up before any model is set, so initView and ModelEventHandler
		// find them in place.
		lookupObjects(viewOwner, model, editBeanCommandNameKey,
					  featureEnableButtonObjRegistryKey,
					  featureSetupButtonObjRegistryKey,
					  featureEnablePropertyName);

		// A null model is accepted; the controller then starts with no model attached.
		if(null!=model)
		{
			setModel(model);
		} // end if

	} // end constructor


	/**
	  *@see AbstractUIController#removeModelListeners()
	  */
	protected void removeModelListeners(UIModel oldModel)
	{

		// The base listeners are removed first, then the feature-specific one. A null
		// feature-specific listener is skipped.
		super.removeModelListeners(oldModel);

		//----------------------------
		// Remove Feature Specific listeners
		//----------------------------
		if(null!=oldModel)
		{
			//----------------------------
			// Remove Feature Specific listeners
			//----------------------------
			PropertyChangeListener featureSpecificModelListener = getFeatureSpecificModelListener();
			if(null != featureSpecificModelListener)
			{
				oldModel.removePropertyChangeListener(featureSpecificModelListener);
			} // end if
		} // end if


	} //end removeModelListener


	/**
	  * @see AbstractUIController#initView
	  */
	protected void initView(UIModel newModel)
	{
		// Throws ClassCastException if the model is not a FeatureActivateAndSetupModel.
		initView((FeatureActivateAndSetupModel)newModel);
	} // end initView


	/**
	  * This method initializes the properties of the UI components based on data from the specified
	  * model
	  */
	private void initView(FeatureActivateAndSetupModel model)
	{

		//----------------------------
		// Do some error checking on input args
		//----------------------------
		if(null==model)
		{
			throw new IllegalArgumentException("model is null");
		} // end if
		// Only the enable button's selection is set here. In this class the setup button's enabled
		// state changes only in ModelEventHandler.
		m_featureEnableButton.setSelected(model.getFeatureEnabled());
		setFeatureSpecificComponentProperties(model);

	} // end initView


	/**
	  * @see AbstractUIController#addModelListeners
	  */
	protected void addModelListeners(UIModel newModel)
	{

		// Mirrors removeModelListeners: the base listeners go on first, then the feature-specific
		// one if it is non-null.
		super.addModelListeners(newModel);

		if(null!=newModel)
		{
			//----------------------------
			// Add feature specific listeners
			//----------------------------
			PropertyChangeListener featureSpecificModelListener = getFeatureSpecificModelListener();
			if(null != featureSpecificModelListener)
			{
				newModel.addPropertyChangeListener(featureSpecificModelListener);
			} // end if

		} // end if

	} // end addModelListeners



	/**
	  * This method looks up components from the component registry.
	  */
	private void lookupObjects(Object viewOwner,
							   FeatureActivateAndSetupModel model,
							   String editBeanCommandNameKey,
							   Object featureEnableButtonObjRegistryKey,
							   Object featureSetupButtonObjRegistryKey,
							   String featureEnablePropertyName)
	{

		// Bind to a shared copy of the EditBeanCommand
		EditBeanCommand command = new EditBeanCommand(editBeanCommandNameKey,model,true);

		// The same command and factory are shared by the enable button trigger and by every
		// trigger the subclass attaches.
		ArgumentFactory factory = new BeanPropertyArgumentFactory(this);
		ObjectRegistry or = ObjectRegistryHome.getInstance();
		//----------------------------
		// Look-up and attach the command
		//----------------------------
		m_featureEnableButton = ControlPanelUtilities.lookupToggleButtonAndAttachTrigger(
					   															featureEnableButtonObjRegistryKey,
																				viewOwner,
																				false, /* Do not set enable state, let this controller handle this */
																				featureEnablePropertyName,
																				command,
																				factory);
		// m_featureSetupButton may be null, so ModelEventHandler checks it before use.
		m_featureSetupButton = (AbstractButton)or.get(featureSetupButtonObjRegistryKey,viewOwner);


		// Called from the superclass constructor, so the subclass's field initializers have not
		// run yet when this executes.
		lookupFeatureSpecificObjects(viewOwner,model,command,factory);
	} //end lookupObjects


	/**
	  * This method is overriden by concrete UI Controllers and is used for obtaining
	  * controls that are specific to that feature/program block
	  */
	protected abstract void lookupFeatureSpecificObjects(Object viewOwner,
													     FeatureActivateAndSetupModel model,
														 EditBeanCommand command,
														 ArgumentFactory factory);

	protected AbstractButton getFeatureEnableButton()
	{
		return(m_featureEnableButton);
	} // end getFeatureEnableButton


	protected AbstractButton getFeatureSetupButton()
	{
		return(m_featureSetupButton);
	} // end getFeatureSetupButton


	/**
	  * For  the specified model's data, specify feature specific component
	  * properties
	  */
	abstract void setFeatureSpecificComponentProperties(FeatureActivateAndSetupModel model);

	/**
	  * This method returns the PropertyChangeListener that concrete UIControllers will implement
	  * to listen to events from their corresponding models.
	  */
	abstract PropertyChangeListener getFeatureSpecificModelListener();


	/**
	  * Returns the model listener to the feature so that the listener can be added/removed by the
	  * platform.
	  */
	public PropertyChangeListener getModelListener()
	{
		// Created once and then reused, so removing the listener uses the same reference that was
		// added.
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
			// Property names other than the enable property are ignored by this handler.
			if(propertyName.equals(m_featureEnablePropertyName))
			{

				// Expects a non-null Boolean as the new value. The setup button is enabled exactly
				// when the feature is enabled.
				boolean featureEnabled = ((Boolean)e.getNewValue()).booleanValue();
				m_featureEnableButton.setSelected(featureEnabled);
				if(null!=m_featureSetupButton)
				{
					enableOrDisableComponent(m_featureSetupButton,featureEnabled);
				} // end if

			} // end if

		} // end propertyChange

	} // end class ModelEventHandler






} // end class AbstractFeatureActivateAndSetupController
