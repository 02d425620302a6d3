package com.tellalin.pro.ui.stopperslider;

import com.tellalin.pro.ui.plaf.StopperSliderUI;

import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.BoundedRangeModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.UIManager;

/**
 * An extension of JSlider, with key features :
 * <ul>
 * <li> A new direction, called 'minMax', for define the ThumbSlider composant colored part.
 * <li> Possibility to choose the visibility of the ThumbSlider composant through the new method "setstoppersVisible(boolean)".
 * <li> Setting pieces of thumbSlider composant.
 * </ul>
 */

public class StopperSlider extends JSlider
{
  /**
   * Stoppers visibility property value
   */
  protected boolean stoppersVisible = true;

  /**
   * Whether the actual minimum thumb can be moved
   */
  protected boolean movableMinThumb = true;

  /**
   * Whether the actual maximum thumb can be moved
   */
  protected boolean movableMaxThumb = true;

  /**
   * The default state of the stopper, when its innactive
   */
  public static final int DISABLED = 0;

  /**
   * The active state of the stopper, when able to move and change the value
   */
  public static final int ENABLED = 1;
  
    /**
     * Thumb position property value
     */
  public static final int VALUE_THUMB = 0;
  
  
  /**
   * Thumb position minmax
   */
  public static final int MINMAX_THUMB = 1;  
  
  /** Bound property name for stoppers visibility */
  public static final String STOPPERS_VISIBLE_PROPERTY = "stoppersVisible";

  /** Bound property name for the value stopper when disabled */
  public static final String DISABLED_VALUE_ICON_PROPERTY ="disabledValueIcon";

  /** Bound property name for the min/max stopper when disabled */
  public static final String DISABLED_MINMAX_ICON_PROPERTY ="disabledMinMaxIcon";

  /** Bound property name for the value stopper when enabled */
  public static final String ENABLED_VALUE_ICON_PROPERTY ="enabledValueIcon";

  /** Bound property name for the min/max stopper when enabled */
  public static final String ENABLED_MINMAX_ICON_PROPERTY ="enabledMinMaxIcon";
  
  /** Bound property name for the min moving possibility */
  public static final String MOVABLE_MIN_PROPERTY ="actualMinimumMovable";
  
  /** Bound property name for the max moving possibility */
  public static final String MOVABLE_MAX_PROPERTY ="actualMaximumMovable";

  
  /** Listener */
  protected PropertyChangeListener propertyChangeListener; 
   
  
  /**
   * This registers the delegate under the key returned by getUIClassID. It runs before any
   * instance exists, so UIManager.getUI can resolve it during JSlider's constructor.
   */
  static 
  {      
    //register the ui class in the UIManager
    UIManager.put("StopperSliderUI", "com.tellalin.pro.ui.plaf.basic.BasicStopperSliderUI");
  }
  
  /** 
   *Instantiate a default Stopperslider with value 50 in the range 0 to 100.
   *No space between handles. 
   */
  public StopperSlider()
  {
    this(50, 0, 100, 0, 100, 0);
  }
  
  /**
   * Creates a default StopperSlider with the specified minimum and maximum range.
   *
   * @param min the minimum value of the StopperSlider
   * @param max the maximum value of the StopperSlider
   */
  public StopperSlider(int min, int max)
  {
    // Integer division truncates toward zero. min -60 and max 0 give value -30, and min -5 and max
    // 0 give -2.
    this((min + max) / 2, min, max, min, max, 0);
  }  

  /**
   * Creates a default StopperSlider with the specified initial value and with minimum/maximum range.
   *
   * @param value the initial value of the StopperSlider
   * @param min the minimum value of the StopperSlider
   * @param max the maximum value of the StopperSlider
   */
  public StopperSlider(int value, int min, int max)
  {
    this(value, min, max, min, max, 0);
  }
  
  /**
   * Creates a default StopperSlider with the specified model.
   *
   * @param stopperSliderModel the StopperSliderModel.
   */
  public StopperSlider(StopperSliderModel stopperSliderModel)
  {
    // A null model is replaced by a default model with value 0 and range 0..100.
    super((stopperSliderModel == null) ? new DefaultStopperSliderModel() : stopperSliderModel);
  }
  
  /**
   * Creates a default StopperSlider with the values specified.
   *
   * @param value the initial value of the StopperSlider
   * @param min the minimum value of the StopperSlider
   * @param max the maximum value of the StopperSlider
   * @param space the space property
   * @param minActual the actual minimum property
   * @param maxActual the actual maximum property
   */
  public StopperSlider(int value, int min, int max, int minActual, int maxActual, int space)
  {
    // The model constructor throws IllegalArgumentException when the values break Minimum <=
    // actualMin, actualMin + space <= actualMax, actualMax <= Maximum.
    super(new DefaultStopperSliderModel(value, min, max, minActual, maxActual, space));
  }

  /**
   * Sets the visible state for the pieces of thumbSlider composant, i.e. for the StopperSliderUI.stopperSize*2 pixel border near the composant (cf. Set MinorTickSpacing) 
   * @param b true to visible stoppers
   */
  public void setStoppersVisible(boolean b)
  {
    boolean oldValue = areStoppersVisible();
    if (oldValue != b)
    {
      stoppersVisible = b;
      firePropertyChange(STOPPERS_VISIBLE_PROPERTY, new Boolean(oldValue), new Boolean(b));
    }
  }
  
  /**
   * Returns the value of the stoppersVisible property
   *
   * @return the stoppersVisible property
   */
  public boolean areStoppersVisible()
  {
    return stoppersVisible;
  }
  
  /**
   * Sets the disabled/enabled stopper/thumb images 
   * @param ID : the stopper disabled or enabled ID
   * @param direction : the minMax direction or value direction
   * @param image : the new image icon
   */
  public void setThumb(int ID, int direction, Icon image)
  {
    // DISABLED equals VALUE_THUMB (0) and ENABLED equals MINMAX_THUMB (1), so swapped arguments
    // compile and pick another property. Unknown values fire nothing. The slider keeps no icon;
    // only property listeners receive it. Because the old value is null, every call is delivered,
    // even with a null image.
    switch(ID)
    {
    case DISABLED:
      switch(direction)
      {
      case VALUE_THUMB:
	firePropertyChange(DISABLED_VALUE_ICON_PROPERTY, null, image);
	break;
      case MINMAX_THUMB:
	firePropertyChange(DISABLED_MINMAX_ICON_PROPERTY, null, image);
	break;
      }
      break;
      
    case ENABLED:
      switch(direction)
      {
      case VALUE_THUMB:
	firePropertyChange(ENABLED_VALUE_ICON_PROPERTY, null, image);
	break;
      case MINMAX_THUMB:
	firePropertyChange(ENABLED_MINMAX_ICON_PROPERTY, null, image);
	break;
      }
      break;
    }
  }
    
  /**
   * Set the mobility of the min thumb
   */
  public void setActualMinimumMovable(boolean isMovable)
  {
    boolean oldValue = movableMinThumb;
    movableMinThumb = isMovable;
    // The event fires only on a real change.
    if (oldValue != movableMinThumb)
    {
      firePropertyChange(MOVABLE_MIN_PROPERTY, new Boolean(oldValue), new Boolean(isMovable));
    }
  }

  /**
   * Set the mobility of the max thumb
   */
  public void setActualMaximumMovable(boolean isMovable)
  {
    boolean oldValue = movableMaxThumb;
    movableMaxThumb = isMovable;
    if (oldValue != movableMaxThumb)
    {
      firePropertyChange(MOVABLE_MAX_PROPERTY, new Boolean(oldValue), new Boolean(isMovable));
    }
  }
  
    /**
   * Return the state of the min thumb
   */
  public boolean isActualMinimumMovable()
  {
    return movableMinThumb;
  }
  
  /**
   * Return the state of the max thumb
   */
  public boolean isActualMaximumMovable()
  {
    return movableMaxThumb;
  }

   /**
   * Returns the actual minimum of the StopperSlider.
   *
   * @see #setActualMinimum
   * @return an integer representing the lowest valid value
   */
  public int getActualMinimum()
  {
    return getStopperSliderModel().getActualMinimum();
  }
  
  /**
   * Set the actual minimum of the StopperSlider
   *
   * @param actualmin an int specifying the actual minimum
   */
  public void setActualMinimum(int actualmin)
  {
    getStopperSliderModel().setActualMinimum(actualmin);
  }
  
   /**
   * Returns the actual maximum of the StopperSlider.
   *
   * @see #setActualMaximum
   * @return an integer representing the highest valid value
   */
  public int getActualMaximum()
  {
    return getStopperSliderModel().getActualMaximum();
  }
  /**
   * Set the actual maximum of the StopperSlider
   *
   * @param actualmax an int specifying the actual maximum
   */
  public void setActualMaximum(int actualmax)
  {
    getStopperSliderModel().setActualMaximum(actualmax);
  }

   /**
   * Returns the spacing between the stoppers and the actual minimum/maximum most visible from the user.
   *
   * @see #setSpace
   * @return an int representing the current fixed spacing between the actual extremes
   */
  public int getSpace()
  {
    return getStopperSliderModel().getSpace();
  }
  
  /**
   * Set the spacing between space of the StopperSlider
   *
   * @param space an int specifying the space value from which the actual min and max are distant
   */
  public void setSpace(int space)
  {
    getStopperSliderModel().setSpace(space);
  }

  /**
   * Override the inherit behavior to reposition the labels on the tracks if necessary.
   */
  public void setMajorTickSpacing(int n)
  {
    // The field is set directly so the label table can be rebuilt before the event. JSlider's
    // one-argument createStandardLabels reaches this class's two-argument override. This replaces
    // any custom table whenever spacing > 0 and labels are painted.
    int oldValue = majorTickSpacing;
    majorTickSpacing = n;
    if (getMajorTickSpacing() > 0 && getPaintLabels())
    {
      setLabelTable(createStandardLabels(getMajorTickSpacing()));
    }	
    firePropertyChange("majorTickSpacing", oldValue, majorTickSpacing);	
    if (majorTickSpacing != oldValue && getPaintTicks()) 	
    {             
      repaint();     
    }   
  }
  
  /**
   * Returns the data model that handles the StopperSlider's range properties
   * @return a StopperSliderModel which effectively indicates the state and the properties of the StopperSlider
   */
  public StopperSliderModel getStopperSliderModel()
  {
    // This cast holds because both setModel overloads only ever install a StopperSliderModel.
    return (StopperSliderModel) super.getModel();
  }
  
    /**
   * Replaces the current BoundedRangeModel, removing any references 
   * to the old model's listeners.
   *
   * @param newModel the new <code>BoundedRangeModel</code> to use
   */
  public void setModel(BoundedRangeModel newModel)
  {
    // null also fails instanceof, so it gets the IllegalArgumentException too.
    if (newModel instanceof StopperSliderModel)
    {
      setModel((StopperSliderModel) newModel);
    }
    else
    {
      throw new IllegalArgumentException("The type of the argument of the setModel method should be StopperSliderModel");
    }
  }
  
  /**
   * Replaces the current StopperSliderModel, removing any references 
   * to the old model's listeners.
   *
   * @param newModel the new <code>StopperSliderModel</code> to use
   */
  public void setModel(StopperSliderModel newModel)
  {
    // This also runs inside JSlider's constructor, before this class's field initializers. Giving
    // propertyChangeListener an initializer would replace the listener already registered on the
    // model, and the later removal would then miss it.
    if (propertyChangeListener == null)
    {
      propertyChangeListener = createPropertyChangeListener();
    }
    // This is null on the first call, made from JSlider's constructor.
    if (getStopperSliderModel() != null)
    {
      getStopperSliderModel().removePropertyChangeListener(propertyChangeListener);
    }
    // The superclass moves the slider's ChangeListener to the new model and fires the "model"
    // property change.
    super.setModel(newModel);
    if (getStopperSliderModel() != null)
    {
      // Model property changes are forwarded as slider properties of the same name. SmartHashtable
      // depends on this to see "minimum" and "maximum".
      getStopperSliderModel().addPropertyChangeListener(propertyChangeListener);
    }
    repaint();
  }
  
  /**
   * <p>Create a dictionary that contains labels for the slider,
   * based on the minimum and maximum range properties.
   * Returns a table of labels that can then be place by the application
   * in a JSlider with the <code>setLabelTable</code> method.</p>
   * <p>A label is created every <code>increment</code> values, from <code>start</code>
   * up to the maximum, and shows its own key. The labels are rebuilt when the
   * minimum or maximum changes.</p>
   *
   * @param increment the size of the intervals, between labels
   * @param start starting label
   * @return the Hashtable <code>labelTable</code> of labels to place by the user in the object
   * <code>StopperSlider</code> with <code>setLabelTable</code>
   *
   * @see JSlider#createStandardLabels(int)
   * @see JSlider#setLabelTable
   */
  public Hashtable createStandardLabels(int increment, int start)
  {
    if (start > getMaximum() || start < getMinimum())
    {
      throw new IllegalArgumentException ("Slider label start point out of range.");
    }

    if (increment <= 0)
    {
      throw new IllegalArgumentException ("Label incremement must be > 0");
    }

    
    class SmartHashtable extends Hashtable implements PropertyChangeListener
    {

      int increment = 0;
      int start = 0;
      boolean startAtMin = false;

      /**
       * Specialized Hashtable-based dictionary smart enough to update itself
       * when the minimum or maximum properties of a Slider change. Used by
       * createStandardLabels.
       *
       * @see #createStandardLabels(int,int)
       */
      SmartHashtable(int increment, int start)
      {
	super();
	this.increment = increment;
	this.start = start;
	// A start equal to the minimum follows later minimum changes. Any other start stays fixed,
	// even if the minimum later rises above it. With start 0, increment 10 and the minimum moved
	// to -60, labels become -60, -50 … up to the maximum.
	startAtMin = start == StopperSlider.this.getMinimum();
	createLabels();
      }

      void createLabels()
      {
	for (int labelIndex = start; labelIndex <= StopperSlider.this.getMaximum(); labelIndex += increment)
	{
	  put( new Integer( labelIndex ), new SmartHashTableLabel( labelIndex ) );
	}
      }

      class SmartHashTableLabel extends JLabel
      {
	public SmartHashTableLabel(int labelIndex)
	{
	  super(String.valueOf(labelIndex), JLabel.CENTER);
	  // Alignment is fixed at creation. After a minimum change the labels are rebuilt, so the new
	  // minimum label turns left-aligned.
	  if (labelIndex == StopperSlider.this.getMinimum())
	  {
	    setHorizontalAlignment(JLabel.LEFT);
	  }
	  else
	  {
	    setHorizontalAlignment(JLabel.CENTER);
	  }
	}
      }

      public void propertyChange(PropertyChangeEvent e)
      {
	String name = e.getPropertyName();
	if (name.equals("minimum") || name.equals("maximum"))
	{
	  if ( startAtMin )
	  {
	    start = StopperSlider.this.getMinimum();
	  }
	  // Every label is discarded and recreated, so any label edited after creation is lost.
	  clear();
	  createLabels();
	}
      }
    }
    // -- end of class SmartHashtable --

    Hashtable table = new SmartHashtable(increment, start);

    // Only the table currently installed is unhooked. A table returned earlier but never installed
    // stays registered and keeps rebuilding.
    if ( getLabelTable() != null && getLabelTable() instanceof PropertyChangeListener )
    {
      this.removePropertyChangeListener((PropertyChangeListener)getLabelTable());
    }

    // The table listens as soon as it is created, even before the caller installs it with
    // setLabelTable.
    this.addPropertyChangeListener((PropertyChangeListener)table);

    return table;
  }

  /**
   * Listener that forwards the model's property changes as property
   * changes of this slider.
   */
  private class PropertyChangeHandler implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent e)
    {
      // This fires on the slider with the slider as source, and equal non-null old and new values
      // are dropped.
      StopperSlider.super.firePropertyChange(e.getPropertyName(), e.getOldValue(), e.getNewValue());
    }
  }  

  protected PropertyChangeListener createPropertyChangeListener()
  {
    return new PropertyChangeHandler();
  }  
  
  /**
   * Overrides JComponent's getUIClassID.
   *
   * @see JComponent#getUIClassID
   */
  public String getUIClassID()
  {
    // This must match the key registered in the static block, or UIManager.getUI cannot find the
    // delegate.
    return "StopperSliderUI";
  }
  
  /**
   * Gets the UI object which implements the StopperSlider's look and feel.
   *
   * @return the StopperSliderUI object that implements the Slider's L&F
   */
  public StopperSliderUI getStopperSliderUI()
  {
    // This throws ClassCastException if the installed delegate is not a StopperSliderUI.
    return (StopperSliderUI)ui;
  }
  
  /**
   * Sets the UI object which implements the StopperSlider's look and feel.
   *
   * @param newUI the StopperSliderUI object that implements the StopperSlider's L&F
   */
  public void setUI(StopperSliderUI newUI)
  {
    super.setUI(newUI);
  }
  
  /**
   * Resets the UI property by redirecting it to 
   * <code>UIManager.getUI()</code> making 
   * the default UI install automatically.
   */
  public void updateUI()
  {
    updateLabelUIs();
    // UIManager.getUI returns a ComponentUI. The cast selects the StopperSliderUI overload of
    // setUI.
    setUI( (StopperSliderUI)UIManager.getUI(this) );
  }

  // test code	
  public static void main(String args[])
  {
    JPanel stopperSliderPanel = new JPanel();
    StopperSlider stopperSlider = new StopperSlider();
    stopperSlider.setMajorTickSpacing(10);
    // Order matters. setMaximum(0) alone would be raised to actualMax 100. Lowering actualMax to 0
    // first also pulls value from 50 to 0 under the default constraints.
    stopperSlider.setActualMaximum(0);
    stopperSlider.setMaximum(0);    
    // The minimum is lowered first, because setActualMinimum clamps to Minimum and -60 would
    // otherwise become 0.
    stopperSlider.setMinimum(-60);
    stopperSlider.setActualMinimum(-60);
    stopperSlider.setPaintLabels(true);
    stopperSlider.setPaintTicks(false);
    Hashtable dictionary = new Hashtable();
    dictionary.put(new Integer(0), new JLabel("0"));
    dictionary.put(new Integer(-60), new JLabel("-60"));
    stopperSlider.setLabelTable(dictionary);
    
    stopperSliderPanel.setLayout(new FlowLayout());

    stopperSliderPanel.add(new JButton("button"));
    stopperSliderPanel.add(stopperSlider);
    stopperSliderPanel.add(new JButton("button"));
    stopperSlider.setLabelTable(dictionary);
    // The custom dictionary does not listen for changes, so it still shows only 0 and -60 after
    // the maximum grows to 10.
    stopperSlider.setMaximum(10);
    
    stopperSlider.setStoppersVisible(false);
    stopperSlider.setMinorTickSpacing(5);
    stopperSlider.setSnapToTicks(false);
    
    JFrame frame = new JFrame();

    frame.addWindowListener(new WindowAdapter()
    {
	public void windowClosing(WindowEvent e) 
	{
	    System.exit(0); 
	}
    });

    frame.getContentPane().add(stopperSliderPanel);

    frame.show();
    frame.pack();
    try
    {
    	Thread.sleep(1000);
    }
    catch (Exception e)
    {
    }
    stopperSlider.setStoppersVisible(true);
  }
}
