/*
 * Static helpers shared by the control panels. A family of lookup helpers fetches a named Swing
 * widget from the shared ObjectRegistry for a given view owner and wires a command trigger to it.
 * A few rules map input channels to source types, source types to phantom power support, and the
 * amplifier's zone-map flag to a paging type. getBestMatchFromListModel picks the list item
 * numerically closest to a query value, loading the numeric wrapper classes through classForName
 * on first use and caching them in static fields. Apart from those cached class fields, the
 * methods keep no state between calls.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.command.ArgumentFactory;
import com.tellalin.pro.command.ChooserTrigger;
import com.tellalin.pro.command.ComboBoxTrigger;
import com.tellalin.pro.command.Command;
import com.tellalin.pro.command.SliderTrigger;
import com.tellalin.pro.command.StopperSliderTrigger;
import com.tellalin.pro.command.ToggleButtonTrigger;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.ui.chooser.Chooser;
import com.tellalin.pro.ui.stopperslider.StopperSlider;
import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.awt.Component;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.ListModel;

/** Utility methods for control panels. */
public class ControlPanelUtilities
{
    /** Looks up a combo box, and attaches a trigger to the combo box.
    */
    static JComboBox lookupComboBoxAndAttachTrigger(String comboBoxName, Object viewOwner, boolean ignoreLookupError, String modelPropertyName, Command command, ArgumentFactory argumentFactory)
    {
        // Every lookup helper follows the same steps: get the registry singleton, resolve the
        // widget by name and owner, build the trigger, then set its command and argument factory.
        // Only the widget is returned; the trigger is not kept here.
        ObjectRegistry theObjectRegistry = ObjectRegistryHome.getInstance();
        JComboBox comboBox = null;
        // When lookup errors are to be ignored, get is used, and a null result makes the method
        // return null before any trigger is built, so callers must check for null. The cast throws
        // ClassCastException if the registered object is not a JComboBox.
        if (ignoreLookupError)
        {
            comboBox = (JComboBox)theObjectRegistry.get(comboBoxName, viewOwner);
            if (null == comboBox)
            {
                return null;
            }
        }
        else
        {
            // Otherwise lookup is used, and whatever it returns goes to the trigger constructor
            // without a null check.
            comboBox = (JComboBox)theObjectRegistry.lookup(comboBoxName, viewOwner);
        }
        // modelPropertyName is passed through unchanged. The trigger reference is dropped after
        // the two setters, so nothing in this method can later detach or reconfigure it.
        ComboBoxTrigger comboBoxTrigger = new ComboBoxTrigger(comboBox, modelPropertyName);
        comboBoxTrigger.setCommand(command);
        comboBoxTrigger.setArgumentFactory(argumentFactory);

        return comboBox;
    }
    
    /** Looks up a combo box, attaches a trigger to the combo box and returns the trigger.
    */
    static ComboBoxTrigger lookupComboBoxAndReturnTrigger(String comboBoxName, Object viewOwner, boolean ignoreLookupError, String modelPropertyName, Command command, ArgumentFactory argumentFactory)
    {
        // Same steps as lookupComboBoxAndAttachTrigger, but the trigger is returned instead of the
        // combo box, so the caller can keep it. With ignoreLookupError true and no registered
        // widget, the result is null.
        ObjectRegistry theObjectRegistry = ObjectRegistryHome.getInstance();
        JComboBox comboBox = null;
        if (ignoreLookupError)
        {
            comboBox = (JComboBox)theObjectRegistry.get(comboBoxName, viewOwner);
            if (null == comboBox)
            {
                return null;
            }
        }
        else
        {
            comboBox = (JComboBox)theObjectRegistry.lookup(comboBoxName, viewOwner);
        }
        ComboBoxTrigger comboBoxTrigger = new ComboBoxTrigger(comboBox, modelPropertyName);
        comboBoxTrigger.setCommand(command);
        comboBoxTrigger.setArgumentFactory(argumentFactory);

        return comboBoxTrigger;
    }
    
    /** Looks up a Chooser, and attaches a trigger to the Chooser.
    */
    static Chooser lookupChooserAndAttachTrigger(String chooserName, Object viewOwner, boolean ignoreLookupError, String modelPropertyName, Command command, ArgumentFactory argumentFactory)
    {
        // Same lookup-then-attach pattern for a Chooser, wired through a ChooserTrigger. Returns
        // null only when ignoreLookupError is true and get finds nothing.
        ObjectRegistry theObjectRegistry = ObjectRegistryHome.getInstance();
        Chooser chooser = null;
        if (ignoreLookupError)
        {
            chooser = (Chooser)theObjectRegistry.get(chooserName, viewOwner);
            if (null == chooser)
            {
                return null;
            }
        }
        else
        {
            chooser = (Chooser)theObjectRegistry.lookup(chooserName, viewOwner);
        }
        ChooserTrigger chooserTrigger = new ChooserTrigger(chooser, modelPropertyName);
        chooserTrigger.setCommand(command);
        chooserTrigger.setArgumentFactory(argumentFactory);
        return chooser;
    }
    
    /** Looks up a toggle button, and attaches a trigger to the toggle button.
    */
    static AbstractButton lookupToggleButtonAndAttachTrigger(Object toggleButtonName, Object viewOwner, boolean ignoreLookupError, String modelPropertyName, Command command, ArgumentFactory argumentFactory)
    {
        // The name parameter is an Object rather than a String here and in the slider,
        // stopper-slider and spinner helpers, and it is handed to the registry as is. Any
        // AbstractButton subclass passes the cast.
        ObjectRegistry theObjectRegistry = ObjectRegistryHome.getInstance();
        AbstractButton toggleButton = null;
        if (ignoreLookupError)
        {
            toggleButton = (AbstractButton)theObjectRegistry.get(toggleButtonName, viewOwner);
            if (null == toggleButton)
            {
                return null;
            }
        }
        else
        {
            toggleButton = (AbstractButton)theObjectRegistry.lookup(toggleButtonName, viewOwner);
        }
        ToggleButtonTrigger toggleButtonTrigger = new ToggleButtonTrigger(toggleButton, modelPropertyName);
        toggleButtonTrigger.setCommand(command);
        toggleButtonTrigger.setArgumentFactory(argumentFactory);
        return toggleButton;
    }
    
    /** Looks up a slider, and attaches a trigger to the slider.
    */
    static JSlider lookupSliderAndAttachTrigger(Object sliderName, Object viewOwner, boolean ignoreLookupError, String modelPropertyName, Command command, ArgumentFactory argumentFactory, boolean sendValueWhileAdjusting)
    {
        // Unlike the combo box and chooser helpers, this one takes sendValueWhileAdjusting and
        // passes it to the SliderTrigger constructor along with the property name.
        ObjectRegistry theObjectRegistry = ObjectRegistryHome.getInstance();
        JSlider slider = null;
        if (ignoreLookupError)
        {
            slider = (JSlider)theObjectRegistry.get(sliderName, viewOwner);
            if (null == slider)
            {
                return null;
            }
        }
        else
        {
            slider = (JSlider)theObjectRegistry.lookup(sliderName, viewOwner);
        }
        SliderTrigger sliderTrigger = new SliderTrigger(slider, modelPropertyName, sendValueWhileAdjusting);
        sliderTrigger.setCommand(command);
        sliderTrigger.setArgumentFactory(argumentFactory);
        return slider;
    }
    
    /** Looks up a stopper slider, and attaches triggers to the slider.
    */
    static StopperSlider lookupStopperSliderAndAttachTrigger(Object sliderName, Object viewOwner, boolean ignoreLookupError, Command command, ArgumentFactory argumentFactory, boolean triggerWhileAdjusting)
    {
        // Takes no model property name from the caller, because the three triggers below fix their
        // own property pairs.
        ObjectRegistry theObjectRegistry = ObjectRegistryHome.getInstance();
        StopperSlider slider = null;
        if (ignoreLookupError)
        {
            slider = (StopperSlider)theObjectRegistry.get(sliderName, viewOwner);
            if (null == slider)
            {
                return null;
            }
        }
        else
        {
            slider = (StopperSlider)theObjectRegistry.lookup(sliderName, viewOwner);
        }
        // attach triggers for gain (value), min stop (actualMinimum, inner min gain), max stop (actualMaximum, inner max gain)
        StopperSliderTrigger sliderTrigger = new StopperSliderTrigger(slider, "value", "gain", triggerWhileAdjusting);
        sliderTrigger.setCommand(command);
        sliderTrigger.setArgumentFactory(argumentFactory);
        // All three triggers get the same command, the same argument factory and the same
        // triggerWhileAdjusting flag; only the slider property and model property pair differs
        // between them.
        StopperSliderTrigger sliderTrigger2 = new StopperSliderTrigger(slider, "actualMinimum", "innerMinGain", triggerWhileAdjusting);
        sliderTrigger2.setCommand(command);
        sliderTrigger2.setArgumentFactory(argumentFactory);
        StopperSliderTrigger sliderTrigger3 = new StopperSliderTrigger(slider, "actualMaximum", "innerMaxGain", triggerWhileAdjusting);
        sliderTrigger3.setCommand(command);
        sliderTrigger3.setArgumentFactory(argumentFactory);
        return slider;
    }
    
    /** Looks up a spinner, and attaches a trigger to the spinner.
    */
    static PSpinner lookupSpinnerAndAttachTrigger(Object spinnerName, Object viewOwner, boolean ignoreLookupError, String modelPropertyName, Command command, ArgumentFactory argumentFactory, boolean sendValueWhileAdjusting)
    {
        // Spinner version of the same pattern. PSpinner and SpinnerTrigger are used without
        // imports, so they belong to this package.
        ObjectRegistry theObjectRegistry = ObjectRegistryHome.getInstance();
        PSpinner spinner = null;
        if (ignoreLookupError)
        {
            spinner = (PSpinner)theObjectRegistry.get(spinnerName, viewOwner);
            if (null == spinner)
            {
                return null;
            }
        }
        else
        {
            spinner = (PSpinner)theObjectRegistry.lookup(spinnerName, viewOwner);
        }
        SpinnerTrigger spinnerTrigger = new SpinnerTrigger(spinner, modelPropertyName, sendValueWhileAdjusting);
        spinnerTrigger.setCommand(command);
        spinnerTrigger.setArgumentFactory(argumentFactory);
        return spinner;
    }
    
    /** Returns default SourceType for input channel for audio input module. */
    public static InputGainUIModel.SourceType getDefaultSourceTypeForInputChannel(int channel)
    {
        InputGainUIModel.SourceType sourceType = null;
        // Channels 0 to 2 default to LINE_SOURCE and channel 3 to MIC_PAGE_SOURCE. Each default is
        // in the set getValidSourceTypesForInputChannel returns for that channel; for example,
        // channel 2 gets LINE_SOURCE even though MIC_SOURCE is also allowed there.
        switch (channel)
        {
            case 0:
            case 1:
            case 2:
                sourceType = InputGainUIModel.SourceType.LINE_SOURCE;
                break;
                
            case 3:
                sourceType = InputGainUIModel.SourceType.MIC_PAGE_SOURCE;
                break;
                
            // Any index outside 0 to 3, negatives included, throws, so the method never returns
            // null.
            default:
                throw new IllegalArgumentException("Invalid channel index: " + channel);
        }
        return sourceType;
    }
    
    /** Returns a Set of the SourceTypes valid for the given input channel for the audio input module. */
    public static Set getValidSourceTypesForInputChannel(int channel)
    {
        // A new raw HashSet is built on each call, so a caller may change it without affecting
        // later results. Its iteration order is not defined.
        Set validSourceTypes = new HashSet();
        switch (channel)
        {
            // Channels 0 and 1 allow only LINE_SOURCE, and channel 2 adds MIC_SOURCE. Only channel
            // 3 also allows the two paging types, giving four entries in all.
            case 0:
                validSourceTypes.add(InputGainUIModel.SourceType.LINE_SOURCE);
                break;
                
            case 1:
                validSourceTypes.add(InputGainUIModel.SourceType.LINE_SOURCE);
                break;
                
            case 2:
                validSourceTypes.add(InputGainUIModel.SourceType.MIC_SOURCE);
                validSourceTypes.add(InputGainUIModel.SourceType.LINE_SOURCE);
                break;
                
            case 3:
                validSourceTypes.add(InputGainUIModel.SourceType.MIC_SOURCE);
                validSourceTypes.add(InputGainUIModel.SourceType.LINE_SOURCE);
                validSourceTypes.add(InputGainUIModel.SourceType.MIC_PAGE_SOURCE);
                validSourceTypes.add(InputGainUIModel.SourceType.LINE_PAGE_SOURCE);
                break;
                
            default:
               throw new IllegalArgumentException("Invalid channel index: " + channel);
        }
        return validSourceTypes;
    }
    
    /** Returns true if the PhantomPower can be enabled for the given source type. */
    public static boolean isPhantomPowerSupported(InputGainUIModel.SourceType sourceType)
    {
        // Compares the enum constants by identity. A null source type matches neither and yields
        // false, as do LINE_SOURCE and LINE_PAGE_SOURCE.
        if (InputGainUIModel.SourceType.MIC_SOURCE == sourceType || InputGainUIModel.SourceType.MIC_PAGE_SOURCE == sourceType)
        {
            return true;
        }
        return false;
    }
    
    /** Returns the item of the specified ListModel that has the same number type as the given query value
        and whose value is closest to it.  Returns null if the query value is not of a supported Java
        number wrapper type, or if no list item has the same type as the query value.
    */
    public static Object getBestMatchFromListModel(Object queryValueObject, ListModel listModel)
    {
        double queryValue;
        // A null query value throws NullPointerException here. The class must be exactly one of
        // the six wrapper classes below; any other Number, such as a BigDecimal, gets null back.
        Class queryValueClass = queryValueObject.getClass();
        // Each test first compares against the cached class. Only if that fails does it load the
        // class via classForName, store it in the static field and compare again, so after first
        // use the class is simply read from the field.
        if (queryValueClass == doubleClass ||
            queryValueClass == (doubleClass != null ? doubleClass : (doubleClass = classForName("java.lang.Double")))
           )
        {
            queryValue = ((Double)queryValueObject).doubleValue();
        }
        else if (queryValueClass == floatClass ||
                 queryValueClass == (floatClass != null ? floatClass : (floatClass = classForName("java.lang.Float")))
                )
        {
            queryValue = ((Float)queryValueObject).floatValue();
        }
        else if (queryValueClass == longClass ||
                 queryValueClass == (longClass != null ? longClass : (longClass = classForName("java.lang.Long")))
                )
        {
            // Long values above 2^53 in magnitude lose precision when widened to double, so two
            // large longs that differ slightly can come out as equally distant.
            queryValue = ((Long)queryValueObject).longValue();
        }
        else if (queryValueClass == integerClass ||
                 queryValueClass == (integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")))
                )
        {
            queryValue = ((Integer)queryValueObject).intValue();
        }
        else if (queryValueClass == shortClass ||
                 queryValueClass == (shortClass != null ? shortClass : (shortClass = classForName("java.lang.Short")))
                )
        {
            queryValue = ((Short)queryValueObject).shortValue();
        }
        else if (queryValueClass == byteClass ||
                 queryValueClass == (byteClass != null ? byteClass : (byteClass = classForName("java.lang.Byte")))
                )
        {
            queryValue = ((Byte)queryValueObject).byteValue();
        }
        else
        {
            return null;
        }
        
        // Starting at positive infinity lets any finite difference beat it. A NaN query makes
        // every difference NaN, which never compares less, so the result is then null.
        double leastDifference = Double.POSITIVE_INFINITY;
        Object bestMatch = null;
        int listModelSize = listModel.getSize();
        for (int i = 0 ; i < listModelSize ; i++)
        {
            // Each element is dereferenced, so a null list entry throws NullPointerException.
            Object maxObject = listModel.getElementAt(i);
            double newDifference;
            // Only elements of exactly the query's class are considered, so an Integer 7 query
            // ignores a Double 7.0 entry. Because of this, the type chain below always takes the
            // same branch as the query's.
            if (maxObject.getClass() != queryValueClass)
            {
                continue;
            }
            double maxValue;
            Class maxObjectClass = maxObject.getClass();
            if (maxObjectClass == doubleClass ||
                maxObjectClass == (doubleClass != null ? doubleClass : (doubleClass = classForName("java.lang.Double")))
               )
            {
                maxValue = ((Double)maxObject).doubleValue();
            }
            else if (maxObjectClass == floatClass ||
                     maxObjectClass == (floatClass != null ? floatClass : (floatClass = classForName("java.lang.Float")))
                    )
            {
                maxValue = ((Float)maxObject).floatValue();
            }
            else if (maxObjectClass == longClass ||
                     maxObjectClass == (longClass != null ? longClass : (longClass = classForName("java.lang.Long")))
                    )
            {
                maxValue = ((Long)maxObject).longValue();
            }
            else if (maxObjectClass == integerClass ||
                     maxObjectClass == (integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")))
                    )
            {
                maxValue = ((Integer)maxObject).intValue();
            }
            else if (maxObjectClass == shortClass ||
                     maxObjectClass == (shortClass != null ? shortClass : (shortClass = classForName("java.lang.Short")))
                    )
            {
                maxValue = ((Short)maxObject).shortValue();
            }
            else if (maxObjectClass == byteClass ||
                     maxObjectClass == (byteClass != null ? byteClass : (byteClass = classForName("java.lang.Byte")))
                    )
            {
                maxValue = ((Byte)maxObject).byteValue();
            }
            else
            {
                continue;
            }
            // Takes the absolute difference by hand. Example: an Integer 7 query over [Integer 5,
            // Integer 9, Double 7.0] skips the Double, finds both integers 2 away, and the strict
            // less-than below keeps the earlier one, 5.
            newDifference = maxValue - queryValue;
            if (newDifference < 0.0)
            {
                newDifference = -newDifference;
            }
            if (newDifference < leastDifference)
            {
                leastDifference = newDifference;
                bestMatch = maxObject;
            }
        }
        // Null when the list is empty or no element shares the query's class.
        return bestMatch;
    }
    
    /** Shows a dialog with the flash-required message. */
    static void showFlashRequiredDialog(Component parentComponent)
    {
        // get string for dialog
        ResourceManager theResourceManager = ResourceManager.theInstance();
        // getBundle throws MissingResourceException if the Priscilla bundle cannot be found.
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.tellalin.pro.priscilla.Priscilla");
        // The bundle is handed to the shared ResourceManager before the two keys are read, so both
        // strings are resolved against it.
        theResourceManager.useResourceBundle(resourceBundle);
        String flashRequiredDialogText = theResourceManager.getStringNoCatch("flashRequired.dialog.message");
        String flashRequiredDialogTitle = theResourceManager.getStringNoCatch("flashRequired.dialog.dialogTitle");
        
        // show modal dialog
        JOptionPane.showMessageDialog(parentComponent, flashRequiredDialogText, flashRequiredDialogTitle, JOptionPane.PLAIN_MESSAGE);
    }
    
    // cached wrapper classes used by getBestMatchFromListModel
    static Class doubleClass;
    static Class floatClass;
    static Class longClass;
    static Class integerClass;
    static Class shortClass;
    static Class byteClass;
    
    /** Returns PagingType value based on ZoneMapEnabled value in Amplifier. */
    public static PageSetupUIModel.PagingType uiPagingType(Amplifier amp)
    {
        // zone map enabled maps to MULTI_ZONE, otherwise FIXED_ZONE
        PageSetupUIModel.PagingType pagingType = null;
        // amp must not be null. The flag is read on every call and nothing is cached, so the
        // result follows the amplifier's current state.
        boolean zoneMapEnabled = amp.getZoneMapEnabled();
        pagingType = (zoneMapEnabled ? PageSetupUIModel.PagingType.MULTI_ZONE : PageSetupUIModel.PagingType.FIXED_ZONE);
        return pagingType;
    }

    /** Looks up a Class and returns it, throwing a NoClassDefFoundError if it cannot be found. */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe)
        {
            // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError with
            // the same message, so the inline ternaries in getBestMatchFromListModel can call this
            // without try blocks.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
