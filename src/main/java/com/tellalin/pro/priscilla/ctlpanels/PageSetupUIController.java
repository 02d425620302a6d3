/*
 * Keeps the page setup panel's Swing widgets and a PageSetupUIModel in step in both directions.
 * The constructor rejects a null owner. lookupObjects then finds each widget by name in the object
 * registry and attaches a trigger that turns user edits into bean property edits through an
 * EditBeanCommand. initView copies the model's values, lock flags and derived page control state
 * into the widgets, snapping ducking depth, release time and hold time to an offered choice.
 * ModelEventHandler, handed out by getModelListener, applies later model property changes,
 * including the "$Locked" lock variants, to the same widgets.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.command.ArgumentFactory;
import com.tellalin.pro.command.BeanPropertyArgumentFactory;
import com.tellalin.pro.command.EditBeanCommand;
import com.tellalin.pro.ui.Light;
import com.tellalin.pro.ui.LightColorDelegate;
import com.tellalin.pro.ui.chooser.ButtonChooser;
import com.tellalin.pro.ui.chooser.ChooserModel;
import com.tellalin.pro.ui.chooser.DefaultChooserModel;
import com.tellalin.pro.ui.stopperslider.DefaultStopperSliderModel;
import com.tellalin.pro.ui.stopperslider.StopperSlider;
import com.tellalin.pro.ui.stopperslider.StopperSliderModel;
import com.tellalin.pro.util.EnumeratedType;
import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Each instance holds its own widget references, all assigned in lookupObjects and dereferenced
 * without null checks by initView and the event handler.
 */
class PageSetupUIController
   extends AbstractUIController
{
   /**
    * Not final, so the detection type chooser's enabled state follows whatever this holds when
    * initView runs; at true the chooser is enabled.
    */
   private static boolean ENABLE_AUTO_DETECT = true;

   private static ResourceBundle _res = ControlPanelsProperties.getResourceBundle();

   /**
    * Values written to the page active light; PageActiveColorDelegate shows PAGE_ACTIVE_ON as
    * green and anything else, including PAGE_ACTIVE_OFF, in the shadow color.
    */
   private static final int PAGE_ACTIVE_OFF = 0;
   private static final int PAGE_ACTIVE_ON = 1;

   private EditBeanCommand m_command;
   private PropertyChangeListener        m_modelListener;
   private JPanel                m_pageSetupPanel;
   private JComboBox             m_pagingTypeComboBox;
   /**
    * Holds every value EnumeratedType.toArray returns for PagingType; built once in lookupObjects.
    */
   DisablableItemListModel       m_pagingTypeComboBoxModel;
   private DisablableListCellRenderer    m_pagingTypeCellRenderer;
   private JLabel                m_pageControlLabel;
   private JComboBox             m_pageControlComboBox;
   /**
    * Replaced by updatePageControlComboBoxModel on every rebuild, so a reference to an older
    * instance no longer matches what the combo box shows.
    */
   DisablableItemListModel       m_pageControlComboBoxModel;
   /**
    * Pattern read from the resource bundle and filled with the connection number to label each
    * wall plate menu item.
    */
   MessageFormat                 m_wallPlateConnectionMenuItemMessageFormat;
   String                        m_serialPortPageControlMenuItemString;
   /**
    * Shared instances placed in every rebuilt menu; the no-page-control item is also what the
    * handler writes to the model when paging switches to fixed zone.
    */
   private DisplayablePageControlType m_serialPortPageControlMenuItem;
   private DisplayablePageControlType m_noPageControlMenuItem;
   private DisablableListCellRenderer    m_pageControlCellRenderer;
   private ButtonChooser         m_detectionTypeChooser;
   private AbstractButton        m_optiVoiceButton;
   private StopperSlider         m_thresholdSlider;
   private Light                 m_pageActiveIndicator;

   /**
    * One delegate per controller, installed on the light in initView.
    */
   private LightColorDelegate pageActiveColorDelegate = new PageActiveColorDelegate();

   private JComboBox             m_duckingDepthChooser;
   private JComboBox             m_duckingReleaseTimeChooser;
   private JComboBox             m_holdTimeChooser;
   private JPanel                m_duckingDepthPanel;
   private JPanel                m_duckingReleaseTimePanel;
   private JPanel                m_holdTimePanel;


   /**
    * viewOwner keys every registry lookup, so it is checked before any lookup runs; a null model
    * is accepted and only skips setModel, though the commands in lookupObjects are still built
    * with it.
    */
   PageSetupUIController( Object  viewOwner,
                         PageSetupUIModel model,
                         String  editBeanCommandNameKey )
   {
      super( "pageSetupPanel", viewOwner );

      if (null == viewOwner)
      {
         throw new IllegalArgumentException( "viewOwner object is null" );
      }
      // Lookups run before setModel so the widget fields are filled before any model is attached.
      lookupObjects( viewOwner, model, editBeanCommandNameKey );

      if (null != model)
      {
         setModel( model );
      }
   }

   /**
    * Narrows the generic model to PageSetupUIModel; a model of any other type fails here with
    * ClassCastException.
    */
   protected void initView( UIModel newModel )
   {
      initView( (PageSetupUIModel) newModel );
   }

   /**
    * Page control steps run in a set order: the menu is rebuilt from the current connections, the
    * model's value is selected in that new list, the lock is derived from the paging type, and
    * only then is the enabled state read back from that lock.
    */
   private void initView( PageSetupUIModel model )
   {
      if (null == model)
      {
         throw new IllegalArgumentException( "PageSetupUIModel is null" );
      }

      PageSetupUIModel.PagingType pagingType;
      PageSetupUIModel.DetectionType pageDetectionType;
      int threshold;
      int min;
      int max;
      boolean optiVoiceEnabled;
      boolean enableComponent;

      // A new renderer is installed each time the view is initialised.
      m_pagingTypeCellRenderer = new DisablableListCellRenderer();
      m_pagingTypeComboBox.setRenderer( m_pagingTypeCellRenderer );
      pagingType = model.getPagingType();
      m_pagingTypeComboBox.setSelectedItem( pagingType );
      m_pagingTypeComboBox.repaint();
      boolean locked = model.isLocked("pagingType");
      enableOrDisableComponent(m_pagingTypeComboBox, !locked);

      updatePageControlComboBoxModel();
      updatePageControlMenuSelection();
      boolean isFixedZone = PageSetupUIModel.PagingType.FIXED_ZONE == model.getPagingType();
      // Fixed zone paging locks page control in the model; updatePageControlEnabledState then
      // reads that lock to disable the label and combo box.
      model.setLocked( "pageControl", isFixedZone );
      updatePageControlEnabledState();

      pageDetectionType = model.getPageDetectionType();
      m_detectionTypeChooser.setSelectedItem( pageDetectionType );
      enableOrDisableComponent( m_detectionTypeChooser, ENABLE_AUTO_DETECT );

      optiVoiceEnabled = model.getOptiVoiceEnabled();
      m_optiVoiceButton.setSelected( optiVoiceEnabled );

      // The cast truncates toward zero, so a stored threshold of 12.7 appears on the slider as 12;
      // a fresh slider model is built from the model's current bounds on each call.
      threshold = (int) model.getPageThreshold();
      min = model.getMinPageThreshold();
      max = model.getMaxPageThreshold();
      StopperSliderModel stopperSliderModel;
      stopperSliderModel = new DefaultStopperSliderModel( threshold, min, max, min, max, 0 );
      m_thresholdSlider.setModel( stopperSliderModel );

      enableComponent = (model.isLocked("pageThreshold") ? false : true);
      // enableOrDisableComponent is called only when the enabled state actually differs; the
      // ducking and hold settings below use the same guard but test the chooser while toggling its
      // enclosing panel.
      if (enableComponent != m_thresholdSlider.isEnabled())
      {
         enableOrDisableComponent(m_thresholdSlider, enableComponent);
      }

      m_pageActiveIndicator.setColorDelegate( pageActiveColorDelegate );
      m_pageActiveIndicator.setValue( model.getPageActive() ? PAGE_ACTIVE_ON : PAGE_ACTIVE_OFF );

      int duckingDepth = model.getDuckingDepth();
      // The stored depth need not be one of DUCKING_DEPTH_CHOICES, so the best match from the
      // combo box's list is used; for example, if a stored 10 matched to 12, the chooser shows 12
      // and 12 is written back to the model.
      Integer duckingDepthBestMatch = (Integer)ControlPanelUtilities.getBestMatchFromListModel(new Integer(duckingDepth),
                                                                                               m_duckingDepthChooser.getModel());

      // Show the closest available choice.
      m_duckingDepthChooser.setSelectedItem(duckingDepthBestMatch);

      // Write the closest choice back to the model if it differs from the stored value.
      if ((duckingDepthBestMatch).intValue() != duckingDepth)
      {
         model.setDuckingDepth(duckingDepthBestMatch);
      }

      enableComponent = (model.isLocked("duckingDepth") ? false : true);
      if (enableComponent != m_duckingDepthChooser.isEnabled())
      {
         enableOrDisableComponent(m_duckingDepthPanel, enableComponent);
      }
      
      // Same snap and write-back as ducking depth, but compared with exact double equality, so any
      // stored value not exactly equal to a listed choice is replaced in the model.
      double duckingReleaseTime = model.getDuckingReleaseTime();
      Double duckingReleaseTimeBestMatch = 
         (Double)ControlPanelUtilities.getBestMatchFromListModel(new Double(duckingReleaseTime),
                                                    m_duckingReleaseTimeChooser.getModel());
      
      // Show the closest available choice.
      m_duckingReleaseTimeChooser.setSelectedItem(duckingReleaseTimeBestMatch);
      
      // Write the closest choice back to the model if it differs from the stored value.
      if (duckingReleaseTimeBestMatch.doubleValue() != duckingReleaseTime)
      {
         model.setDuckingReleaseTime(duckingReleaseTimeBestMatch);
      }
      
      enableComponent = (model.isLocked("duckingReleaseTime") ? false : true);
      if (enableComponent != m_duckingReleaseTimeChooser.isEnabled())
      {
         enableOrDisableComponent(m_duckingReleaseTimePanel, enableComponent);
      }
      
      // Hold time follows the same snap, select and write-back sequence.
      double holdTime = model.getHoldTime();
      Double holdTimeBestMatch = 
         (Double)ControlPanelUtilities.getBestMatchFromListModel(new Double(holdTime),
                                                    m_holdTimeChooser.getModel());
      
      // Show the closest available choice.
      m_holdTimeChooser.setSelectedItem(holdTimeBestMatch);
      
      // Write the closest choice back to the model if it differs from the stored value.
      if (holdTimeBestMatch.doubleValue() != holdTime)
      {
         model.setHoldTime(holdTimeBestMatch);
      }
      
      enableComponent = (model.isLocked("holdTime") ? false : true);
      if (enableComponent != m_holdTimeChooser.isEnabled())
      {
         enableOrDisableComponent(m_holdTimePanel, enableComponent);
      }
   }

   /**
    * Builds two commands over the same model: a plain EditBeanCommand for most widgets and a
    * FlashRequiredEditBeanCommand, tied to the panel, used only for paging type and page control.
    * Each lookup helper finds the widget by name under viewOwner and attaches the trigger that
    * edits the named bean property.
    */
   private void lookupObjects( Object viewOwner, PageSetupUIModel model, String editBeanCommandNameKey )
   {
      ObjectRegistry or = ObjectRegistryHome.getInstance();
      // The panel is looked up first because the flash-required command is constructed with it.
      m_pageSetupPanel = (JPanel)or.lookup( "pageSetupPanel", viewOwner );

      EditBeanCommand command;
      command = new EditBeanCommand( editBeanCommandNameKey, model, true );
      EditBeanCommand flashRequiredCommand;
      flashRequiredCommand = new FlashRequiredEditBeanCommand( m_pageSetupPanel, editBeanCommandNameKey, model, true );
      ArgumentFactory factory = new BeanPropertyArgumentFactory( this );
      // Page control edits use an argument factory bound to the PageControlType class and the
      // threshold slider uses its own factory; every other widget shares the plain factory.
      ArgumentFactory pageControlArgumentFactory = 
            new BeanPropertyArgumentFactory( this, PageSetupUIModel.PageControlType.class );

      PageThresholdArgumentFactory pageThresholdArgumentFactory = new PageThresholdArgumentFactory(this); 

       m_pagingTypeComboBox = ControlPanelUtilities.lookupComboBoxAndAttachTrigger(
             "pagePagingTypeChooser", viewOwner,
             false, "pagingType", flashRequiredCommand, factory);
       m_pagingTypeComboBoxModel = new DisablableItemListModel(
          EnumeratedType.toArray(PageSetupUIModel.PagingType.class));
       m_pagingTypeComboBox.setModel(m_pagingTypeComboBoxModel);

      m_pageControlLabel = (JLabel)or.lookup( "pageControlLabel", viewOwner );
      m_pageControlComboBox = ControlPanelUtilities.lookupComboBoxAndAttachTrigger(
            "pageControlChooser", viewOwner,
            false, "pageControl", flashRequiredCommand, pageControlArgumentFactory);
      m_pageControlCellRenderer = new DisablableListCellRenderer();
      m_pageControlComboBox.setRenderer( m_pageControlCellRenderer );

      m_wallPlateConnectionMenuItemMessageFormat = 
            new MessageFormat(_res.getString("PageSetupPanel.pagecontrol-combobox.wallplate"));
      m_serialPortPageControlMenuItemString = 
            _res.getString("PageSetupPanel.pagecontrol-combobox.serialport");
      // Connection -1 is the serial port, 0 means no page control.
      m_serialPortPageControlMenuItem = new DisplayablePageControlType(-1);
      m_noPageControlMenuItem = new DisplayablePageControlType(0);

      // Detection type offers every DetectionType value; this chooser, the OptiVoice toggle, the
      // threshold slider and the three ducking and hold choosers all use the plain command.
      m_detectionTypeChooser = (ButtonChooser)ControlPanelUtilities.lookupChooserAndAttachTrigger(
            "pageDetectionTypeChooser", viewOwner,
            false, "pageDetectionType", command, factory );
      ChooserModel detectionTypeChooserModel = new DefaultChooserModel(
         EnumeratedType.toArray(PageSetupUIModel.DetectionType.class));
      m_detectionTypeChooser.setChooserModel( detectionTypeChooserModel );

      m_optiVoiceButton = ControlPanelUtilities.lookupToggleButtonAndAttachTrigger(
            "pageOptiVoiceEnabler", viewOwner,
            false, "optiVoiceEnabled", command, factory );

      m_thresholdSlider = (StopperSlider)ControlPanelUtilities.lookupSliderAndAttachTrigger(
            "pageThresholdSlider", viewOwner,
            false, "pageThreshold", command, pageThresholdArgumentFactory, true );
      
      m_pageActiveIndicator = (Light)or.lookup( "pageActiveIndicator", viewOwner );

      m_duckingDepthPanel = (JPanel)or.lookup( "pageDuckingDepthPanel", viewOwner );
      m_duckingDepthChooser = ControlPanelUtilities.lookupComboBoxAndAttachTrigger(
         "pageDuckingDepthChooser", viewOwner,
            false, "duckingDepth", command, factory);
      // The ducking depth, release time and hold time lists come from fixed arrays on
      // DefaultPageSetupUIModel; initView and the handler snap model values to these lists.
      ComboBoxModel duckingDepthComboBoxModel = 
            new DefaultComboBoxModel<Object>(DefaultPageSetupUIModel.DUCKING_DEPTH_CHOICES);
      m_duckingDepthChooser.setModel(duckingDepthComboBoxModel);    

      // Each panel wraps its chooser and is what gets enabled or disabled when the matching
      // property's lock changes.
      m_duckingReleaseTimePanel = (JPanel)or.lookup( "pageDuckingReleaseTimePanel", viewOwner );
      m_holdTimePanel = (JPanel)or.lookup( "pageHoldTimePanel", viewOwner );
      
      m_duckingReleaseTimeChooser = ControlPanelUtilities.lookupComboBoxAndAttachTrigger(
         "pageDuckingReleaseTimeChooser", viewOwner,
         false, "duckingReleaseTime", command, factory);
      ComboBoxModel duckingReleaseTimeComboBoxModel = 
         new DefaultComboBoxModel<Object>(DefaultPageSetupUIModel.DUCKING_RELEASE_TIME_CHOICES);
      m_duckingReleaseTimeChooser.setModel(duckingReleaseTimeComboBoxModel);    

      m_holdTimeChooser = ControlPanelUtilities.lookupComboBoxAndAttachTrigger(
         "pageHoldTimeChooser", viewOwner,
         false, "holdTime", command, factory);
      ComboBoxModel holdTimeComboBoxModel = 
         new DefaultComboBoxModel<Object>(DefaultPageSetupUIModel.HOLD_TIME_CHOICES);
      m_holdTimeChooser.setModel(holdTimeComboBoxModel);    
   }

   /**
    * Created on first request and the same handler returned afterwards, so adding and removing the
    * listener refer to one object.
    */
   public PropertyChangeListener getModelListener()
   {
      if (m_modelListener == null)
      {
         m_modelListener = new ModelEventHandler();
      }
      return m_modelListener;
   }

   // Rebuilds the page control menu: one item per wall plate connection,
   // the serial port if present, and "no page control".
   private void updatePageControlComboBoxModel()
   {
      // Reads the currently attached model, so it only works once a model has been set.
      PageSetupUIModel model = (PageSetupUIModel)getModel();
      int wallPlateConnectionsCount = model.getWallPlateConnectionsCount();
      model.getAvailableWallPlateConnections();
      // Menu order is fixed: wall plates, then the serial port if present, then no page control.
      // With 3 connections and a serial port the size is 3 + 2 = 5, holding connections 1, 2, 3,
      // -1, 0; without a serial port it is 4, holding 1, 2, 3, 0.
      int numberOfMenuItems = wallPlateConnectionsCount + ( model.getSerialPortExists() ? 2 : 1 );
      DisplayablePageControlType [] controlsArray;
      controlsArray = new DisplayablePageControlType [ numberOfMenuItems ];

      int itemIndex;
      for (itemIndex = 0; itemIndex < wallPlateConnectionsCount; ++itemIndex)
      {
         // Wall plate items are numbered from 1 because 0 is reserved for no page control.
         controlsArray[ itemIndex ] = new DisplayablePageControlType(itemIndex + 1);
      }
      if (model.getSerialPortExists())
      {
         controlsArray[ itemIndex++ ] = m_serialPortPageControlMenuItem;
      }
      controlsArray[ itemIndex++ ] = m_noPageControlMenuItem;
      // The enable flags belong to the list model, so they are applied to the new model after it
      // replaces the old one.
      m_pageControlComboBoxModel = new DisablableItemListModel( controlsArray );
      m_pageControlComboBox.setModel( m_pageControlComboBoxModel );

      // enable wall plate items according to their availability
      for (itemIndex = 0; itemIndex < wallPlateConnectionsCount; ++itemIndex)
      {
         // Index i holds wall plate i + 1, so availability is asked for connection i + 1.
         boolean enableItem =
            (model.isWallPlateConnectionAvailable(itemIndex + 1) ? true : false);
         m_pageControlComboBoxModel.setElementEnabled(itemIndex, enableItem);
      }

      // Continues from where the wall plate loop stopped, so the serial port and no page control
      // items are always enabled.
      for (; itemIndex < numberOfMenuItems; ++itemIndex)
      {
         m_pageControlComboBoxModel.setElementEnabled(itemIndex, true);
      }
   }

   private void updatePageControlMenuSelection()
   {
      // Runs after every menu rebuild so the model's value is selected in the current list.
      PageSetupUIModel model = (PageSetupUIModel)getModel();
      PageSetupUIModel.PageControlType pageControl = model.getPageControl();
      if (!(pageControl instanceof DisplayablePageControlType))
      {
         // wrap the model's value in a displayable menu item
         pageControl = new DisplayablePageControlType(pageControl.getPageControlConnection());
      }
      m_pageControlComboBox.setSelectedItem( pageControl );
      m_pageControlComboBox.repaint();
   }

   /**
    * Label and combo box are enabled or disabled together, driven only by the model's pageControl
    * lock.
    */
   private void updatePageControlEnabledState()
   {
      PageSetupUIModel model = (PageSetupUIModel)getModel();
      boolean enablePageControl = !model.isLocked( "pageControl" );
      enableOrDisableComponent( m_pageControlLabel, enablePageControl );
      enableOrDisableComponent( m_pageControlComboBox, enablePageControl );
   }

   /**
    * Menu item that gives the model's page control value a display string; as an inner class it
    * reads the controller's message format and serial port text.
    */
   private class DisplayablePageControlType
      extends DefaultPageSetupUIModel.DefaultPageControlType
   {
      DisplayablePageControlType(int connection)
      {
         super(connection);
      }

      public String toString()
      {
         // Connection 0 shows as a single space, -1 as the serial port text, and any other number
         // through the wall plate pattern; connection 2, for example, fills the pattern's first
         // argument with 2.
         int connection = getPageControlConnection();
         if (0 == connection)
         {
            return " ";
         }
         if (-1 == connection)
         {
            return m_serialPortPageControlMenuItemString;
         }
         String itemStr =
            m_wallPlateConnectionMenuItemMessageFormat.format( new Object[]{new Integer(connection)} ).toString();
         return itemStr;
      }
   }

   class PageActiveColorDelegate
      implements LightColorDelegate
   {
      /**
       * Taken from the look and feel when the delegate is created; if UIManager has no
       * controlShadow color, gray is used.
       */
      private Color lineColor = UIManager.getColor("controlShadow");

      PageActiveColorDelegate()
      {
         if (lineColor == null)
         {
            lineColor = Color.gray;
         }
      }

      public Color getLightColor( Light light, int value )
      {
         if (value == PAGE_ACTIVE_ON)
         {
            return Color.green;
         }
         return lineColor;
      }
   }

   /**
    * Property names ending in $Locked carry a Boolean lock flag for the property named before the
    * suffix. The value branches cast getNewValue to the type the model uses for that property, so
    * an event carrying another type fails with ClassCastException.
    */
   class ModelEventHandler
      implements PropertyChangeListener
   {
      public void propertyChange( PropertyChangeEvent e )
      {
         String propertyName = e.getPropertyName();

         if (propertyName.equals("pagingType"))
         {
            PageSetupUIModel.PagingType pagingType = (PageSetupUIModel.PagingType)e.getNewValue();
            m_pagingTypeComboBox.setSelectedItem( pagingType );
            m_pagingTypeComboBox.repaint();

            // Switching to fixed zone first resets page control to the no-page-control item and
            // then locks it; any other paging type unlocks it and keeps the current selection.
            boolean isFixedZone = PageSetupUIModel.PagingType.FIXED_ZONE == pagingType;
            if (isFixedZone)
            {
               ((PageSetupUIModel)getModel()).setPageControl(m_noPageControlMenuItem);
            }
            ((PageSetupUIModel)getModel()).setLocked( "pageControl", isFixedZone );
         }

         // A change in connection count or availability rebuilds the whole menu and then reselects
         // the model's value in the new list.
         if ((propertyName.equals("wallPlateConnectionsCount")) ||
             (propertyName.equals("availableWallPlateConnections")))
         {
            updatePageControlComboBoxModel();
            updatePageControlMenuSelection();
         }

         if (propertyName.equals("pageControl"))
         {
            updatePageControlMenuSelection();
         }

         // Reads the lock from the model rather than from the event's new value.
         if (propertyName.equals("pageControl$Locked"))
         {
            updatePageControlEnabledState();
         }

         if (propertyName.equals("pageDetectionType"))
         {
            PageSetupUIModel.DetectionType detectionType = (PageSetupUIModel.DetectionType)e.getNewValue();
            m_detectionTypeChooser.setSelectedItem( detectionType );
         }
         else if (propertyName.equals("pageThreshold"))
         {
            // The threshold arrives as a Double and is truncated to int for the slider, as in
            // initView.
            double threshold = ((Double)e.getNewValue()).doubleValue();
            int iThreshold = (int)threshold;
            m_thresholdSlider.setValue( iThreshold );
         }
         else if (propertyName.equals("pageThreshold$Locked"))
         {
            boolean locked = ((Boolean)e.getNewValue()).booleanValue();
            enableOrDisableComponent( m_thresholdSlider, !locked );
         }
         else if (propertyName.equals("pageActive"))
         {
            int lightValue = ((Boolean)e.getNewValue()).booleanValue() ? PAGE_ACTIVE_ON : PAGE_ACTIVE_OFF;
            m_pageActiveIndicator.setValue( lightValue );
         }
         else if (propertyName.equals("duckingDepth"))
         {
            Integer duckingDepth = (Integer)e.getNewValue();
            // A corrected value is written through the event's source model, not getModel(), and
            // the chooser's selection is left unchanged in that branch.
            Integer bestMatch = 
               (Integer)ControlPanelUtilities.getBestMatchFromListModel(duckingDepth, m_duckingDepthChooser.getModel());
            
            // If the new value is not one of the choices, write the closest choice back to the model
            if (bestMatch.intValue() != duckingDepth.intValue())
            {
               ((PageSetupUIModel)e.getSource()).setDuckingDepth(bestMatch);
            }
            else
            {
               
               // Otherwise show the new value.
               m_duckingDepthChooser.setSelectedItem(duckingDepth);
            }
         }
         else if (propertyName.equals("duckingDepth$Locked"))
         {
            // Lock changes for the ducking and hold settings toggle the enclosing panel, not only
            // the combo box.
            boolean locked = ((Boolean)e.getNewValue()).booleanValue();
            enableOrDisableComponent( m_duckingDepthPanel, !locked );
         }
         else if (propertyName.equals("duckingReleaseTime"))
         {
            Double duckingReleaseTime = (Double)e.getNewValue();
            // Compared with exact double equality; if 0.7 arrived and the list's best match were
            // 0.5, the model would receive 0.5 while the chooser kept its current selection in
            // this pass.
            Double bestMatch = 
               (Double)ControlPanelUtilities.getBestMatchFromListModel(duckingReleaseTime, 
                                                                       m_duckingReleaseTimeChooser.getModel());
            
            // If the new value is not one of the choices, write the closest choice back to the model
            if (bestMatch.doubleValue() != duckingReleaseTime.doubleValue())
            {
               ((PageSetupUIModel)e.getSource()).setDuckingReleaseTime(bestMatch);
            }
            else
            {
               
               // Otherwise show the new value.
               m_duckingReleaseTimeChooser.setSelectedItem(duckingReleaseTime);
            }
         }
         else if (propertyName.equals("duckingReleaseTime$Locked"))
         {
            boolean locked = ((Boolean)e.getNewValue()).booleanValue();
            enableOrDisableComponent( m_duckingReleaseTimePanel, !locked );
         }
         else if (propertyName.equals("holdTime"))
         {
            Double holdTime = (Double)e.getNewValue();
            // Hold time uses the same best match check and source model write-back as release
            // time.
            Double bestMatch = 
               (Double)ControlPanelUtilities.getBestMatchFromListModel(holdTime, 
                                                       m_holdTimeChooser.getModel());
            
            // If the new value is not one of the choices, write the closest choice back to the model
            if (bestMatch.doubleValue() != holdTime.doubleValue())
            {
               ((PageSetupUIModel)e.getSource()).setHoldTime(bestMatch);
            }
            else
            {
               
               // Otherwise show the new value.
               m_holdTimeChooser.setSelectedItem(holdTime);
            }
         }
         else if (propertyName.equals("holdTime$Locked"))
         {
            boolean locked = ((Boolean)e.getNewValue()).booleanValue();
            enableOrDisableComponent( m_holdTimePanel, !locked );
         }
      }
   }
}
