package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.awt.Component;

/**
* The 3-Band EQ panel user interface.  This UI ties together a model,
* a "view", and a "controller."
*
* @see ThreeBandEQUIController
* @see ThreeBandEQUIModel
*/
public class ThreeBandEQUI implements MVCObject
{
   private ThreeBandEQUIModel m_model;
   private Component m_view;
   private ThreeBandEQUIController m_controller;

   /**
   * ThreeBandEQUI constructor.
   */
   public ThreeBandEQUI()
   {
      super();

      ObjectRegistryHome.getInstance();

      // The view must be created and registered before the controller is built, because the
      // controller looks up "ThreeBandMultiSlider" under this owner in its constructor.
      m_view = new ThreeBandEQPanel();
      m_model = new DefaultThreeBandEQUIModel();
      registerViewChildren();
      m_controller = new ThreeBandEQUIController(this, m_model);
   }

    /**
    * Get the model for this three band EQ UI
    * @return the three band EQ model (of type UIModel).
    */
   public UIModel getModel()
   {
      return m_model;
   }
   
   public ThreeBandEQUIModel getThreeBandEQUIModel()
   {
      return m_model;
   }

   /**
    * Set this three band EQ UI's model
    * @param model the model to set
    */
   public void setModel(UIModel model)
   {
      // instanceof is false for null, so a null model is also rejected.
      if (!(model instanceof ThreeBandEQUIModel))
         throw new IllegalArgumentException("model is not a ThreeBandEQUIModel");
      m_model = (ThreeBandEQUIModel) model;
      // The controller is rebound so that it follows the new model.
      m_controller.setModel(m_model);
   }

    /**
    * Get the view for this three band EQ UI.
    * @return the three band EQ view.
    */
   public Component getView()
   {
      return m_view;
   }

    /**
    * Get the controller for this three band EQ UI.
    * @return the three band EQ controller (of type UIController).
    */
   public UIController getController()
   {
      return m_controller;
   }

   public ThreeBandEQUIController getThreeBandEQUIController()
   {
      return m_controller;
   }

   /**
    * Tell the registry about this object's children, or components 
    * that external parties may wish to look up and manipulate.
    */
   private void registerViewChildren()
   {
      // Register view components with the registry
      ObjectRegistry or = ObjectRegistryHome.getInstance();
      // This cast holds because the constructor always creates a ThreeBandEQPanel.
      ThreeBandEQPanel view = (ThreeBandEQPanel) m_view;

      // Register panel
      or.register("EQPanel", view, this);
      // Register three band multi-slider
      or.register("ThreeBandMultiSlider", 
                  view.getThreeBandMultiSlider(), 
                  this);
   }

}
