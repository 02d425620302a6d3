package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.command.ActionButtonTrigger;
import com.tellalin.pro.command.ArgumentFactory;
import com.tellalin.pro.command.Command;
import com.tellalin.pro.command.EditBeanCommand;
import com.tellalin.pro.command.Trigger;
import com.tellalin.pro.products.elvis.proxy.ConnectionHandler;
import com.tellalin.pro.products.elvis.proxy.SteppedProcedureMonitor;
import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

class OutputGainUIController extends AbstractGainUIController implements UIController
{
   // Output-specific UI components
   private JLabel m_pageGainIndicatorLabel;
   private AbstractButton m_pageGainSetButton;
   private Trigger m_pageGainSetTrigger;
   private OutputLevelMeterPanel m_outputLevelMeter;
   private JLabel m_estimatedPowerLabel;
   private JLabel m_actualPowerLabel;
   private JLabel m_estimatedLoadLabel;
   private JLabel m_actualLoadLabel;
   private AbstractButton m_checkLineButton;
   private Trigger m_checkLineTrigger;


   /**
	 * Max power that we could display.
	 */
   private final int MAX_DISPLAYABLE_POWER = 9999;                                
	/**
	 * Max load that we could display
	 */
   private final int MAX_DISPLAYABLE_LOAD = 9999;
   
   private CheckLineDialogController m_checkLineDialogController;
   /**
    * One monitor is shared by every instance. Each controller registers its own dialog controller
    * on it, so a status change reaches the dialogs of all of them.
    */
   static SteppedProcedureMonitor m_checkLineMonitor = new SteppedProcedureMonitor();
   
   /**
    * Construct a UI controller for a panel that controls an output block.
    *
    * @param viewOwner The object that "owns" any Views supplied by this controller
    * @param model The model to control
    * @param commandSet The command set that provides commands needed by this controller
    */
   OutputGainUIController(Object viewOwner,
                                   OutputGainUIModel model,
                                   OutputGainUICommandSet commandSet)
   {
      // m_pageGainSetTrigger and m_checkLineTrigger are assigned only in
      // lookupBlockSpecificObjects, so they must already be set when this call returns. Those
      // fields must not get initializers, because initializers run after super returns and would
      // overwrite them.
      super("outputGainPanel", viewOwner, model, "OutputGainUI.commandname", true);
      
      // Configure the page-gain trigger.
      m_pageGainSetTrigger.setCommand(commandSet.getCommand(1));

	   
	   // Configure the "Check Line" trigger.
	   
	   // Create and configure the command that will be associated with the trigger
	   CheckLineCommand checkLineCommand = 
		   (CheckLineCommand)commandSet.getCommand(0);	   
      // The cast requires command 0 of the command set to be a CheckLineCommand; command 1 drives
      // the page-gain button.
      m_checkLineTrigger.setCommand(checkLineCommand);
	   // set up connection handler to verify if we should bother
	   // checking the line with no connection.
	   checkLineCommand.setConnectionHandler
		   (new ConnectionHandler(){
			         // This blocks on a modal dialog. Only YES counts as connected, so NO or
			         // closing the dialog reports no source.
			         public boolean isConnected()
			   	{
			         // Display a dialog so the user can verify whether
                  // a source is connected.
							   int response = JOptionPane.showConfirmDialog(null, "YES = A source is connected\nNO = No source connected", "Check Line", JOptionPane.YES_NO_OPTION);											   

							   return (response == JOptionPane.YES_OPTION);									  
						   }					    
			       }										 
      );
      
	   // configure the page-gain indicator to change opaqueness and thus background color
	   // based on enabled state.
      m_pageGainIndicatorLabel.addPropertyChangeListener(
		    new PropertyChangeListener()
          {
             // A non-opaque label paints no background, so the indicator's background color shows
             // only while it is enabled.
             public void propertyChange(PropertyChangeEvent e)
             {
	             String propertyName = e.getPropertyName();
	             if (propertyName == null)
	                return; // property name should *NEVER* be null
				 
	             if (propertyName.equals("enabled"))
	             {
	                // disabled should not be opaque, clear background; otherwise, opaque
	                if (m_pageGainIndicatorLabel.isEnabled())
	                {
		                m_pageGainIndicatorLabel.setOpaque(true);
	                }
	                else	
	                {
		                m_pageGainIndicatorLabel.setOpaque(false);
	                }
	             }
          	}        
      });	   
	}
	
	/**
    * {@inheritDoc}
    * 
    * Implementation for Output blocks sets up:  
    * <ul>
    *    <li> Indicator for the page gain
    *    <li> Output meter
    *    <li> Power indicator(s)
    *    <li> Check line dialog
    * </ul>
    */
   protected void lookupBlockSpecificObjects(Object viewOwner,
                                                GainUIModel model,
                                                EditBeanCommand command,
                                                ArgumentFactory factory)
   {
      ObjectRegistry registry = ObjectRegistryHome.getInstance();
		
      m_pageGainIndicatorLabel =
			(JLabel)registry.lookup("pageGainIndicator", viewOwner);
      m_pageGainSetButton = 
         (AbstractButton)registry.lookup("pageGainSetButton", viewOwner);
      // The page-gain command receives the whole model as its argument, not the button's value.
      m_pageGainSetTrigger =
			new ActionButtonTrigger(m_pageGainSetButton)
			{
			   protected ArgumentFactory createDefaultArgumentFactory()
			   {
			      return new ArgumentFactory(){
	               public Object createArgument(Trigger trigger,
	                                            Command command,
	                                            Object value,
	                                            Object oldValue)
	               {
	                  OutputGainUIModel model =
		                  (OutputGainUIModel)OutputGainUIController.this.getModel();
	                  
	                  return model;
	               }
	            };
			   }};
      m_gainSlider = 
			ControlPanelUtilities.lookupStopperSliderAndAttachTrigger(
				"gainSlider", viewOwner, false, command, factory, true);
		m_outputLevelMeter =
			(OutputLevelMeterPanel)registry.lookup("outputGainMeter", viewOwner);
		m_estimatedPowerLabel =
			(JLabel)registry.lookup("estimatedPowerLabel", viewOwner);
		m_actualPowerLabel =
			(JLabel)registry.lookup("actualPowerLabel", viewOwner);
		m_estimatedLoadLabel =
			(JLabel)registry.lookup("estimatedLoadLabel", viewOwner);
		m_actualLoadLabel =
			(JLabel)registry.lookup("actualLoadLabel", viewOwner);
      
      // enforce uniform height on labels, set text and make same size
      String maxPowerStr = formatPowerValue(MAX_DISPLAYABLE_POWER);
      String maxLoadStr = formatLoadValue(MAX_DISPLAYABLE_LOAD);
      m_estimatedPowerLabel.setText(maxPowerStr);
      m_actualPowerLabel.setText(maxPowerStr);
      m_estimatedLoadLabel.setText(maxLoadStr);
      m_actualLoadLabel.setText(maxLoadStr);
      int maxCellWidth = Math.max( m_estimatedPowerLabel.getPreferredSize().width,
              Math.max( m_actualPowerLabel.getPreferredSize().width,
              Math.max( m_estimatedLoadLabel.getPreferredSize().width,
                       m_actualLoadLabel.getPreferredSize().width )));

      int maxCellHeight = Math.max( m_estimatedPowerLabel.getPreferredSize().height,
              Math.max( m_actualPowerLabel.getPreferredSize().height,
              Math.max( m_estimatedLoadLabel.getPreferredSize().height,
                       m_actualLoadLabel.getPreferredSize().height )));

      Dimension cellSize = new Dimension( maxCellWidth, maxCellHeight );

      m_estimatedPowerLabel.setPreferredSize( cellSize );
      m_actualPowerLabel.setPreferredSize( cellSize );
      m_estimatedLoadLabel.setPreferredSize( cellSize );
      m_actualLoadLabel.setPreferredSize( cellSize );
      
      
      // Set up check-line computation and dialog
      m_checkLineButton =
         (AbstractButton)registry.lookup("checkLineButton", viewOwner);      
      // Every click passes the shared static monitor to the command.
      m_checkLineTrigger =
	      new ActionButtonTrigger(m_checkLineButton)
		      {
			      protected ArgumentFactory createDefaultArgumentFactory()
			      {
				      return new ArgumentFactory()
				      {
				         public Object createArgument(Trigger trigger,
				                                      Command command,
				                                      Object value,
				                                      Object oldValue)
						   {
							   // return the static monitor so that the command
							   // object can use the monitor to update the dialog's
							   // controller (and by extension, update its view)
							   return m_checkLineMonitor;
						   }
				      };
			      }
		      };
      // The dialog controller is created lazily and is bound to the same static monitor.
      m_checkLineMonitor.addSteppedProcedureStatusChangeListener(getCheckLineDialogController());
   }
   
   /**
    * {@inheritDoc}
    * 
	 * 	Implementation is needed for the output gain/loss unique controls 
	 * 	including:
    *    <ul>
    *    <li> page gain indicator
	 *    <li> Button to set the page gain to current value
    *    <li> meter
    *    <li> clip and limit state indicators
	 *	 <li> output power and load indicators
    *    </ul>
    */
	void setBlockSpecificComponentProperties(GainUIModel gainUIModel)
  	{
      // The cast requires the model to be an OutputGainUIModel.
      OutputGainUIModel model = (OutputGainUIModel)gainUIModel;

      updatePageGainIndicator();
      updatePageGainSetButtonEnabledState();

      // set up meter
      m_outputLevelMeter.setNumberOfGoodSegments(model.getNumberOfGoodSignalLevelRanges());

      // set up limit and clip indicators
      updateLimitingIndicator();
      updateClippingIndicator();
      // Values go through the formatters, so -1.0 shows blank and anything above 9999 shows 9999.
      m_estimatedPowerLabel.setText(formatPowerValue(model.getEstimatedPower()));
      m_estimatedLoadLabel.setText(formatLoadValue(model.getEstimatedLoad()));
      m_actualPowerLabel.setText(formatPowerValue(model.getActualPower()));
      m_actualLoadLabel.setText(formatLoadValue(model.getActualLoad()));
      updatePowerAndLoadColors();      
      // This keeps the check-line dialog working on the same model as this controller.
      getCheckLineDialogController().setModel(model);
   }


   /**
	 * Listener for output specific model changes.
	 */
   private PropertyChangeListener m_modelListener;
	/**
	 * The listener is created once and reused, so the same instance is returned when adding and
	 * later removing it.
	 */
	PropertyChangeListener getBlockSpecificModelListener()
	{
		if (m_modelListener == null)
			m_modelListener = new OutputGainUIModelEventHandler();
		return m_modelListener;
	}

   /**
    * This handles only output-specific property names; any other name falls through with no
    * effect.
    */
   class OutputGainUIModelEventHandler implements PropertyChangeListener {

      public void propertyChange(PropertyChangeEvent e)
      {
	      String propertyName = e.getPropertyName();
	      if (propertyName == null)
		      return; // property name should *NEVER* be null

	      // check for output specific changes
	      if (propertyName.equals(OutputGainUIModel.PAGE_GAIN_PROPERTY))
	      {
		      updatePageGainIndicator();
	      }
	      else if (propertyName.equals("gain$Locked"))
	      {
		      // "gain$Locked" carries the gain lock state, which decides whether page gain can be
		      // set.
		      updatePageGainSetButtonEnabledState();
	      }
	      else if (propertyName.equals(OutputGainUIModel.IS_LIMITING_PROPERTY))
	      {
	         updateLimitingIndicator();
	      }
	      else if (propertyName.equals(OutputGainUIModel.IS_CLIPPING_PROPERTY))
	      {
		      updateClippingIndicator();
	      }
	      else if (propertyName.equals("estimatedPower"))
	      {
            // The new value must be a non-null Double, or the cast or unboxing throws.
            m_estimatedPowerLabel.setText(formatPowerValue( ((Double)e.getNewValue()).doubleValue() ));
		      updatePowerAndLoadColors();
	      }
	      else if (propertyName.equals("actualPower"))
	      {
            m_actualPowerLabel.setText(formatPowerValue( ((Double)e.getNewValue()).doubleValue() ));
		      updatePowerAndLoadColors();
	      }
	      else if (propertyName.equals("estimatedLoad"))
	      {
            m_estimatedLoadLabel.setText(formatPowerValue( ((Double)e.getNewValue()).doubleValue() ));
		      updatePowerAndLoadColors();
	      }
	      else if (propertyName.equals("actualLoad"))
	      {
            m_actualLoadLabel.setText(formatPowerValue( ((Double)e.getNewValue()).doubleValue() ));
		      updatePowerAndLoadColors();
	      }
      }
   }
   
   
   //------------------------------------------------------------------------
   // internal methods and convenience methods
   //------------------------------------------------------------------------
   
	/**
	 * Helper method to set the page gain indicator from the model's
	 * page gain.
	 */
	private void updatePageGainIndicator()
	{
		int pageGain = ((OutputGainUIModel)getModel()).getPageGain();
		// The int is shown unformatted, so -6 shows "-6".
		String pageGainStr = "" + pageGain;
		m_pageGainIndicatorLabel.setText(pageGainStr);
	}

	/**
	 * Helper method to enable the page gain set button unless the gain is locked.
	 */
	private void updatePageGainSetButtonEnabledState()
	{
		boolean gainLocked =  ((OutputGainUIModel)getModel()).isLocked("gain");
		enableOrDisableComponent(m_pageGainSetButton, (!gainLocked));
	}

	/**
	 * Helper method that hides the stoppers when the gain is unlocked but
	 * either bound of the innermost range is locked; otherwise shows them.
	 */
	protected void updateGainSliderEnabledState(GainUIModel model)
	{
		// A locked gain overrides the inner range: when gain is locked, the stoppers stay visible.
		super.updateGainSliderEnabledState(model);
		
		// check the most critical range to see whether we should show the stoppers
		boolean gainLocked =  model.isLocked("gain");
		boolean hideStoppers = false;
		if (!gainLocked)
			// if the gain isn't locked, we check the innermost range; if
			// *either* are locked, we should hide the stoppers.
			hideStoppers = (
								model.isLocked("innerMinGain") ||
								model.isLocked("innerMaxGain"));
			
		m_gainSlider.setStoppersVisible(!hideStoppers);
	}
	
	/**
	 * Helper method to set the limiting indicator.
	 */
   private void updateLimitingIndicator()
   {
      // The limit segment uses a special index rather than a good-segment position.
      int limitSegmentIndex = m_outputLevelMeter.getLimitSegmentIndex();
	   boolean isLimiting = ((OutputGainUIModel)getModel()).getIsLimiting();
	   m_outputLevelMeter.setSegmentEnabled(limitSegmentIndex, isLimiting);
   }
	/**
	 * Helper method to set the clipping indicator.
	 */
	private void updateClippingIndicator()
	{
		int clipSegmentIndex = m_outputLevelMeter.getClipSegmentIndex();
		boolean isClipping = ((OutputGainUIModel)getModel()).getIsClipping();
		m_outputLevelMeter.setSegmentEnabled(clipSegmentIndex, isClipping);			    
	}
	
	private CheckLineDialogController getCheckLineDialogController()
	{
	   if (m_checkLineDialogController == null)
		{	   
		   // The dialog controller is created on first use and bound to the shared static monitor.
		   m_checkLineDialogController = new CheckLineDialogController(m_checkLineMonitor);		   
		}
	   return m_checkLineDialogController;
	}
	
   /**
	 * Hook for updating the colors of the estimated and actual power and
	 * load labels; currently no colors are changed.
	 */
	private void updatePowerAndLoadColors()
	{
		OutputGainUIModel model = (OutputGainUIModel)getModel();
		
		if (null == m_model) {
			return;
		}
			
		model.getActualLoad();
		model.getEstimatedLoad();
	}

	
	/*
	 * Use this default implementation for formatting the powerValue.
	 */
	private String formatPowerValue(double power)
	{
		// -1.0 marks an unknown value.
		return formatPowerOrLoadValue(power, -1.0, MAX_DISPLAYABLE_POWER );
	}
	
	
	/*
	 * Use this default implementation for formatting the loadValue.
	 */
	private String formatLoadValue(double load)
	{
		return formatPowerOrLoadValue(load, -1.0, MAX_DISPLAYABLE_LOAD );
	}
	
	
	/*
	 * Use this default implementation for formatting the powerOrloadValue.
	 */
	private String formatPowerOrLoadValue( double value, double valueForUnknown, int maxDisplayableValue ) {
		
		// The comparison is exact, so only -1.0 gives an empty string; -1.1 still formats as "-1".
		if ( value == valueForUnknown )
			return "";
			
		// Values are clamped only from above, so 12345.6 shows "9999".
		if ( value > maxDisplayableValue )
			value = maxDisplayableValue;
		
		// Math.round rounds halves up, so 12.5 shows "13" and -2.5 shows "-2".
		return ""+Math.round(value);
	}

}
