package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.command.AbstractTrigger;
import com.tellalin.pro.command.ArgumentFactory;
import com.tellalin.pro.command.BeanPropertyArgumentFactory;
import com.tellalin.pro.command.Command;
import com.tellalin.pro.command.EditBeanCommand;
import com.tellalin.pro.command.MultiSliderTrigger;
import com.tellalin.pro.ui.multislider.DefaultMultiSliderModel;
import com.tellalin.pro.ui.multislider.MultiSlider;
import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
* The 3-Band EQ Controller.  This controller contains link logic 
* to the model data.
*     Update View:  Model->Controller->View
*     Update Model: View->Trigger->Command->Model
*
*/
class ThreeBandEQUIController extends AbstractUIController implements PropertyChangeListener
{
   private EditBeanCommand m_command;
   private MultiSlider m_view;

   /**
   * ThreeBandEQUIController constructor.
   *
   * @param viewOwner the owner of the registered view components.
   * @param model the model of the mvc.
   */
   ThreeBandEQUIController(Object viewOwner, ThreeBandEQUIModel model)
   {
      // "EQPanel" is the name under which ThreeBandEQUI registers its panel.
      super("EQPanel", viewOwner);
   
      if (null == viewOwner)
         throw new IllegalArgumentException("viewOwner object is null");
      // m_view is looked up first, because initView dereferences it.
      lookupObjects(viewOwner, model);
      // A null model is allowed; the slider is left as is until a model is set.
      if (null != model)
      {
         setModel(model);
      }
   }

   /**
   * Initialize the view
   *
   * @param newModel the new, non-null model
   *
   * @throws IllegalArgumentException if the model is null.
   */
   protected void initView(UIModel newModel)
   {
      initView((ThreeBandEQUIModel)newModel);
   }

   /**
   * Initialize the view
   *
   * @param model the new, non-null model
   *
   * @throws IllegalArgumentException if the model is null.
   */
   private void initView(ThreeBandEQUIModel model)
   {
      // Sanity check
      if (null == model)
         throw new IllegalArgumentException("ThreeBandEQUIModel is null");

      // Values follow slider order: [0] low, [1] mid, [2] high.
      int [] values = { model.getLowBandGain(),
                        model.getMidBandGain(),
                        model.getHighBandGain() };

      // The whole slider model is replaced, taking its range from the model's min and max gain.
      m_view.setModel(new DefaultMultiSliderModel(3,
                                      model.getMinGain(),
                                      model.getMaxGain(),
                                      values));
      // Get and set the lock states for the model
      boolean locked = model.isLocked(ThreeBandEQUIModel.GAIN_PROPERTY);
      // A locked gain property disables the slider; unlocked enables it.
      enableOrDisableComponent(m_view, !locked);
   }

   /**
    * Get the inner objects out of the viewOwner by name, 
    * configure if necessary, and prepare event bindings
    */
   private void lookupObjects(Object viewOwner, ThreeBandEQUIModel model)
   {
      // Create a com.tellalin.pro.command.Command
      Command command = new EditBeanCommand(
                           "ThreeBandEQUI.commandname",
                           model,
                           true);

      // Create a com.tellalin.pro.command.ArgumentFactory
      ArgumentFactory factory = new BeanPropertyArgumentFactory(this);

      // Create a com.tellalin.pro.command.MultiSliderTrigger
      ObjectRegistry or = ObjectRegistryHome.getInstance();

      m_view = (MultiSlider) or.lookup("ThreeBandMultiSlider", 
                                       viewOwner);
      // The trigger edits GAIN_PROPERTY, the single property holding all three band gains.
      AbstractTrigger trigger = new MultiSliderTrigger(m_view, 
                                         ThreeBandEQUIModel.GAIN_PROPERTY, 
                                         true);
      trigger.setCommand(command);
      trigger.setArgumentFactory(factory);
   }

   /**
   * Returns the listener for model property change events
   */
   protected PropertyChangeListener getModelListener()
   {
      return this;
   }

   /**
    *  Model to view pipeline - processess model property change updates.
    *  @param e the event of the property change
    */
   public void propertyChange(PropertyChangeEvent e)
   {
      String propertyName = e.getPropertyName();
      // The slider range is set only in initView; later min or max changes do not resize it.
      if (propertyName.equals(ThreeBandEQUIModel.MIN_EQ_GAIN_PROPERTY)
          ||
          propertyName.equals(ThreeBandEQUIModel.MAX_EQ_GAIN_PROPERTY))
      {
         // Min and max gain changes are ignored
      }
      else if (propertyName.equals(ThreeBandEQUIModel.LOW_BAND_GAIN_PROPERTY))
      {
         // The new band value must be an Integer; the index matches the band order of the panel.
         m_view.setValue(0, ((Integer)e.getNewValue()).intValue());
      }
      else if (propertyName.equals(ThreeBandEQUIModel.MID_BAND_GAIN_PROPERTY))
      {
         m_view.setValue(1, ((Integer)e.getNewValue()).intValue());
      }
      else if (propertyName.equals(ThreeBandEQUIModel.HIGH_BAND_GAIN_PROPERTY))
      {
         m_view.setValue(2, ((Integer)e.getNewValue()).intValue());
      }
      else if (propertyName.equals(ThreeBandEQUIModel.GAIN_PROPERTY +
                                    ThreeBandEQUIModel.LOCK_PROPERTY_SUFFIX))
      {
         // The new value of a lock event must be a Boolean.
         boolean locked = ((Boolean)e.getNewValue()).booleanValue();
         enableOrDisableComponent(m_view, !locked );         
      }
   }

}
