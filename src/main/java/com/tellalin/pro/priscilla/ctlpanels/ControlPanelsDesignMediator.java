/*
 * Keeps amplifier signal-processing blocks and channels in step with their control-panel UI
 * models. setModel records each UI model against its block or amplifier channel and its amplifier,
 * then an initModel overload picked by block type registers paired MediatorMapFunction objects.
 * Functions in toUIModelMap are keyed by a device-side object and property and copy device values
 * into the UI model. Functions in toDeviceModelMap are keyed by a UI model and property and push
 * UI edits back to the device. Every device-to-UI function runs once at registration to seed the
 * panel, and a nested handler turns speaker-subzone edits into business-model changes.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Block;
import com.tellalin.pro.audio.device.ConnectorConstants;
import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.audio.device.ElectronicDevice;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.ProductFactory;
import com.tellalin.pro.audio.device.ProductInfo;
import com.tellalin.pro.audio.device.amplifier.AmplifierListener;
import com.tellalin.pro.audio.device.amplifier.AuxPageHandler;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.dspcontroller.AmplifierChannelState;
import com.tellalin.pro.audio.device.dspcontroller.AnalogInputGainController;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.AutoVolumeController;
import com.tellalin.pro.audio.device.dspcontroller.AutomaticGainController;
import com.tellalin.pro.audio.device.dspcontroller.AuxPageZoneController;
import com.tellalin.pro.audio.device.dspcontroller.DetectorController;
import com.tellalin.pro.audio.device.dspcontroller.DynamicEQController;
import com.tellalin.pro.audio.device.dspcontroller.FaderController;
import com.tellalin.pro.audio.device.dspcontroller.LimiterController;
import com.tellalin.pro.audio.device.dspcontroller.PagingController;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernel;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKey;
import com.tellalin.pro.audio.device.dspcontroller.TrimEQController;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.graceland.model.ListeningArea;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLot;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLotImpl;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;
import com.tellalin.pro.util.DefaultMediatorPropertyMap;
import com.tellalin.pro.util.MediatorMapFunction;
import com.tellalin.pro.util.MediatorPropertyMap;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * The ControlPanelsDesignMediator class adapts amplifier signal processors to UI panels. 
 */
public class ControlPanelsDesignMediator
{
	/**
	 * Natural logarithm of 10, about 2.302585, computed once when the class loads.
	 */
	private static final double LOG_OF_10 = Math.log( 10.0 );
    // property name under which amplifier abstract gain changes are mapped
    static final String AMPLIFIER_ABSTRACT_GAIN_MAP_KEY = "amplifierAbstractGain";
    
	/**
	 * Replaced by setBusinessModel; the subzone handlers read this field when each event arrives,
	 * so they always use the model that is current at that moment.
	 */
	private BusinessModel businessModel;
	/**
	 * Maps a Block or AmplifierChannel to its UIModel. Hashtable rejects null keys and values, so
	 * setModel throws NullPointerException if blockOrZone or uiModel is null.
	 */
	private Hashtable modelTable;
	/**
	 * Reverse of modelTable: UIModel to the block or amplifier channel it was registered for. It
	 * has package access so code in the same package can read it.
	 */
	Hashtable blockTable;
    /**
     * UIModel to the amplifier passed to setModel. getAmplifier reads it, and so does every
     * subzone handler, so the entry must exist before any subzone event fires.
     */
    private Hashtable ampTable;
    /**
     * Devices that already have the amplifier listener attached; setDevice checks it so one device
     * never gets that listener twice through this mediator.
     */
    private List deviceList;  //list of amplifier devices
	/**
	 * Subzone to the AcousticSpace created or found for it. subzoneAdded also uses membership here
	 * to tell a subzone it already knows from one it must create a room for.
	 */
	Hashtable subzoneToAcousticSpaceTable;
    /**
     * Subzone to the LoudspeakerModelLot that holds its speakers; quantity, tap and type changes
     * are applied to the lot found here.
     */
    Hashtable subzoneToModelLotTable;
    /**
     * Device-side object plus property name to the function that copies the new device value into
     * a UI model; filled by every initModel overload.
     */
    private MediatorPropertyMap toUIModelMap;
    /**
     * UI model plus property name to the function that writes the UI value back to the device;
     * filled alongside toUIModelMap.
     */
    private MediatorPropertyMap toDeviceModelMap;

    /**
     * When true, subzoneChanged prints the family EQ compatibility decision for each speaker type
     * change.
     */
    private boolean debug_familyEQ_compatibility = false;
    /**
     * When true, subzoneAdded prints the amplifier power mode and the loudspeaker it chose.
     */
    private boolean debugPowerType = false;
    
	/**
	 * Constructor.
	 */
	public ControlPanelsDesignMediator(BusinessModel businessModel)
	{
		// Every table starts empty; nothing is mapped until setModel is called for a block or
		// channel.
		this.businessModel = businessModel;

		modelTable = new Hashtable();
		blockTable = new Hashtable();
        ampTable = new Hashtable();
		subzoneToAcousticSpaceTable = new Hashtable();
        subzoneToModelLotTable = new Hashtable();
		deviceList = new ArrayList(); 
		toUIModelMap = new DefaultMediatorPropertyMap();
        toDeviceModelMap = new DefaultMediatorPropertyMap();
	}
	
	/**
	 * Clears the model tables and sets the business model to 
     * the parameter value.
	 * 
	 * @param businessModel the new business model.
     */
	public void setBusinessModel(BusinessModel businessModel)
	{
		// Everything keyed by UI models, blocks, devices or subzones of the previous design is
		// dropped, because those keys belong to the old business model.
		this.businessModel = businessModel;
		modelTable.clear();
        blockTable.clear();
        ampTable.clear();
		subzoneToAcousticSpaceTable.clear();
        subzoneToModelLotTable.clear();
		deviceList.clear();
        // The two maps are replaced rather than cleared, so the mapping functions, which hold
        // references to the old blocks and UI models, are discarded with them. Code that kept an
        // earlier map from the getters still holds the old one.
        toUIModelMap = new DefaultMediatorPropertyMap();
        toDeviceModelMap = new DefaultMediatorPropertyMap();
	}
	
	/**
	 * Returns the model associated with the blockOrZone.
	 * @param blockOrZone a block or amplifier channel.
	 * @return UIModel the model associated with the block or zone
     */
	UIModel getModel(Object blockOrZone)
	{
		// Returns null when blockOrZone was never passed to setModel or after setBusinessModel has
		// cleared the table.
		return (UIModel) modelTable.get(blockOrZone);
	}
	
	/**
	 * Adds a property map for the specified UI Model.
     * @param uiModel
     * @param uiProperty
     * @param mapFunction
     */
    public void addToToUIModelMap(Object uiModel,
                                    String uiProperty,
                                    MediatorMapFunction mapFunction)
    {
        // The first argument becomes the source key in the same map that holds the device-to-UI
        // functions, so the function runs whenever a change is looked up under that object and
        // property name.
        this.toUIModelMap.add( uiModel, uiProperty, mapFunction );    
    }	    
    
    /**
	 * Gets the Map which links device properties to the 
     * corresponding user interface properties.  This map
     * is used on a device property change to capture the change in its 
     * corresponding control panel model.
     */
    MediatorPropertyMap getToUIModelMap()
    {
        // The same instance until setBusinessModel swaps in a new one.
        return this.toUIModelMap;
    }   
    
    /**
	 * Gets the Map which links user interface to device properties.  This map
	 * is used on a model property change to capture the change in its
	 * corresponding device property.
     */
    MediatorPropertyMap getToDeviceModelMap()
    {
        // The same instance until setBusinessModel swaps in a new one.
        return this.toDeviceModelMap;
    }        
	
	/**
	 * Sets the device and adds the device's listener.
	 * @param device the device to add.
     */
	private void setDevice(Device device)
	{
        //make sure that only Amplifier objects being added
        if (device instanceof BoseFS4PoweredProcessor)
        {
            //got an FS4PP
    		if (!deviceList.contains(device))
            {
    			// The device is recorded before the listener is added, so a later setModel call
    			// for another block of the same amplifier finds it in the list and skips this
    			// step.
    			deviceList.add(device); 
    			((BoseFS4PoweredProcessor)device).addListener(getElvisDeviceListener());
            }
        }
	}

    /**
     * Returns the Amplifier associated with the model
     * @param model
     */
    Amplifier getAmplifier(UIModel model)
    {
        // Returns null for a model that was never registered through setModel.
        return (Amplifier)ampTable.get(model);
    }
    
	/**
	 * Sets the UI Model for the given blockOrZone.  Initializes
     * the model given the blockOrZone.
	 * @param uiModel the model to set.
	 * @param elvis the amplifier device
     * @param blockOrZone the Signal Processing Block or Amplifier Channel
     */
	public void setModel(UIModel uiModel, BoseFS4PoweredProcessor elvis, Object blockOrZone)
	{
		// Hashtable.contains tests values, not keys, so this asks whether uiModel is already
		// mapped to any block or channel; a model seen before skips all the map building below.
		if (!modelTable.contains(uiModel))
		{
			// All three tables are filled before initialisation, so the subzone handler built in
			// initModel can already find this model's amplifier through getAmplifier.
			modelTable.put(blockOrZone, uiModel);
            ampTable.put(uiModel, elvis);
			blockTable.put(uiModel, blockOrZone);
            
			// Anything that is not a Block is cast to AmplifierChannel and the model to
			// SpeakerTypeUIModel; any other combination throws ClassCastException.
			if (blockOrZone instanceof Block)
			{
				initModel(uiModel, elvis, (Block) blockOrZone);
			}
			else
			{
                SpeakerTypeUIModel speakerTypeUIModel = (SpeakerTypeUIModel) uiModel;
				initModel(speakerTypeUIModel, elvis, (AmplifierChannel) blockOrZone);
			}
			 
			// The shared control-panel listener is attached only after initModel, so the seeding
			// setters called during initialisation run before this listener is on the model.
			uiModel.addPropertyChangeListener(getControlPanelModelListener());
		}
		else
		{
            // A model already registered is not rebuilt; for a speaker type model only its
            // remaining and maximum power figures are refreshed from the channel.
            if (uiModel instanceof SpeakerTypeUIModel)
                updateCapacityInfo((SpeakerTypeUIModel)uiModel, (AmplifierChannel) blockOrZone);
		}
        // Runs on both paths; the deviceList check in setDevice keeps repeated calls from adding a
        // second listener.
        setDevice(elvis); //add the device listener
	}
	
    /**
     * Returns a sibling SignalProcessingBlock for the given type and SignalProcessingBlock.
     * Returns null if the target type is not contained in the SignalProcessingBlock's chain.
     * @param amp
     * @param sourceBlock
     * @param targetBlockType type for the desired SigPro Block
     * @return  AudioControlBlock
     */
	static Block getSiblingBlock(Amplifier amp, Block sourceBlock, int targetBlockType)
	{
        // Delegates to the amplifier's kernel. Callers cast the result straight to a controller
        // type, so a null result is only noticed when a mapping function first uses it.
        SignalProcessingKernel kernel = amp.getSignalProcessingKernel();
		return kernel.getSiblingBlock(sourceBlock, targetBlockType);
	}
	
	/**
	 * Initializes the SpeakerTypeUIModel. Populates the UI Model with subzones corresponding to the 
     * loudspeaker model lots connected to the amplifier channel.  Adds a listener to 
     * monitor UI changes.  Updates the speaker family type and the power capacity information displayed in the UI.
	 * @param uiModel the Speaker Type UI Model
     * @param elvis the enclosing amp device
	 * @param ampChannel the AmplifierChannel object
     * @return void
	 */
	private void initModel(SpeakerTypeUIModel uiModel, BoseFS4PoweredProcessor elvis, AmplifierChannel ampChannel)
	{
		// The valid type names are set first because updateSpeakerType, called below, reads them
		// back from this model to find the index to select.
		uiModel.setValidSpeakerTypes(getValidSpeakerTypes());
		// Each model lot on the channel becomes at most one subzone; for example lots holding 4
		// and 0 speakers give one subzone with quantity 4.
		LoudspeakerModelLot[] modelLots = ampChannel.getLoudspeakerModelLots();
		for (int i = 0; i < modelLots.length; i++) 
		{
			LoudspeakerModelLot modelLot = modelLots[i];
            // Empty lots are skipped because the area lookup below needs the lot's first
            // loudspeaker.
            if (modelLot.size() > 0)
            {
                // The area is looked up from the system configuration, then its acoustic space
                // supplies the subzone name shown in the UI.
                ListeningArea area = businessModel.getSystemConfiguration().getLoudspeakerArea(modelLot.firstElement());
                AcousticSpace space = businessModel.getAcousticSpace(area);
                SpeakerTypeUIModel.Subzone subzone =
                    uiModel.createSubzone(modelLot.getDevice(), space.getName(), modelLot.size(), modelLot.getTap());
                // Both tables get the subzone before it is added to the model, so later changed
                // and removed events can find its lot and space.
                subzoneToModelLotTable.put(subzone, modelLot);
                subzoneToAcousticSpaceTable.put(subzone, space);
                uiModel.addSubzone(subzone);
            }
		}
		// The speaker type and capacity are set after all subzones are in place, so they reflect
		// the channel's full loudspeaker load.
		updateSpeakerType(uiModel, elvis, ampChannel);
		updateCapacityInfo(uiModel, ampChannel);
		// One handler per channel model, attached only after the existing lots are loaded, so
		// loading them cannot reach its add handler and create rooms that already exist.
		SpeakerTypeUIModelListener subzonesListener = new SpeakerTypeUISubzoneEventHandler(ampChannel);
		uiModel.addSpeakerTypeUIModelListener(subzonesListener);
	}

	
	/**
	 * Determines the index of the speaker family Eq setting for the specified amplifier channel,
     * and assigns the corresponding SpeakerType selection to the UI Model.
	 * @param uiModel the Speaker Type UI Model
     * @param amp the enclosing amp
	 * @param ampChannel the AmplifierChannel object to update
     * @return void
	 */
	private void updateSpeakerType(SpeakerTypeUIModel uiModel, Amplifier amp, AmplifierChannel ampChannel)
	{
		// The selection is found by display name: the amplifier's family EQ index gives a model
		// key, the key's model ID gives a display name, and that name is searched for in the
		// model's valid type list.
		Vector familyEQDisplayNames = uiModel.getValidSpeakerTypes();
        LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
		int eqIndex = amp.getSpeakerFamily(ampChannel); 
        ModelKey eqKey = lf.getFamilyEQKeyFromIndex(eqIndex);
        String displayName = lf.getDisplayNameFromFamilyEQModelID(eqKey.getModelID());
		// Index 0 is the fallback. For example, with names [A, B, C] and display name B the loop
		// picks 1; a null, empty or unlisted name leaves 0, and an empty list makes elementAt(0)
		// throw ArrayIndexOutOfBoundsException.
		int initialSpeakerTypeIndex = 0;
        if (displayName != null && !displayName.equals(""))
        {
		    for (int i = 0; i < familyEQDisplayNames.size(); i++) 
            {
                String validFamilyEQ = (String)familyEQDisplayNames.elementAt(i);
                if (displayName.equals(validFamilyEQ))
                {
                    initialSpeakerTypeIndex = i;
                    break;
                }
		    }
        }
		String familyEQ = (String) familyEQDisplayNames.elementAt(initialSpeakerTypeIndex);
        
		uiModel.setFamilyEQType(familyEQ);       
	}
	

	/**
	 * Returns list of the speaker type names for loudspeaker products correponding to Priscilla Family Eq settings.
	 * @return Vector of Speaker type names
	 */
	private Vector getValidSpeakerTypes()
	{
		// A new Vector on each call, so each speaker type model gets its own list in the factory's
		// order.
		Vector familyEQDisplayNames = new Vector();
        LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
        String[] displayNames = lf.getPriscillaFamilyEQDisplayNames();
        for (int i = 0; i < displayNames.length; i++) 
        {
            familyEQDisplayNames.add(displayNames[i]);
        }
        return familyEQDisplayNames;
	}
	
	/**
	 * Assigns the remaining power capacity information to the UI Model for the speaker type
     * of the given amplifier channel.
     * Assigns the maximum power capacity to the UI model.
	 * @param uiModel the Speaker Type UI Model to update
	 * @param ampChannel the amplifier channel being displayed
	 * @return void
	 */
	private void updateCapacityInfo(SpeakerTypeUIModel uiModel, AmplifierChannel ampChannel)
	{
        // Both figures come straight from the channel, so this must run after any change to the
        // channel's loudspeakers to keep the panel current.
        uiModel.setRemainingCapacity(ampChannel.getRemainingCapacity());
        uiModel.setMaximumCapacity(ampChannel.getElectricPowerCapacity());
	}
	
	/**
	 * Dispatches UI model intialization based on the signal processing block type.
	 * @param model
	 * @param elvis the enclosing amp device.
     * @param block the AudioControlBlock to adapt for this UIModel
     */
	private void initModel(UIModel model, BoseFS4PoweredProcessor elvis, Block block)
	{
		// The case labels choose which UI model and controller casts are applied; a block whose
		// class does not match its label's cast throws ClassCastException here.
		switch(block.getBlockType()) 
		{
			case 17:
				initModel((InputGainUIModel) model, (AnalogInputGainController) block, elvis);
				break;
			case 2:
				initModel((AutoVolumeUIModel) model, (AutoVolumeController) block, elvis);
				break;
			case 6:
				initModel((OutputGainUIModel) model, (FaderController) block, elvis);
				break;
			case 8:
				initModel((PageSetupUIModel) model, (PagingController) block, elvis);
				break;
			case 5:
                initModel((DynamicEQUIModel) model, (DynamicEQController) block, elvis);
				break;
			case 11:
                initModel((ThreeBandEQUIModel) model, (TrimEQController) block, elvis);
				break;
			// Other block types get no mappings, yet setModel still records them in the tables and
			// attaches the listeners.
			default:
				break;
		}
	}
	
	
 
	/**
	 * Maps the block's enable flag both ways and derives one lock flag from the block lock.
	 */
	private void initModel(DynamicEQUIModel uiModel, final DynamicEQController block, final Amplifier elvis)
	{
		// The block's enable value goes to the UI model as is; it is registered under the block's
		// enable property and run once at once to seed the panel.
		MediatorMapFunction toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                uiModel.setDynamicEQEnabled(block.getEnable());
            }
        };
		toUIModelMap.add(block, "enable", toUIModelFcn);
		toUIModelFcn.updateTargetModel();

		MediatorMapFunction toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                block.setEnable(uiModel.getDynamicEQEnabled());
            }
        };
		// Registered under the UI property name, so a UI edit of dynamicEQEnabled writes the value
		// straight back to the block.
		toDeviceModelMap.add(uiModel, "dynamicEQEnabled", toDeviceModelFcn);
         
        // The lock here follows the block lock alone; unlike most panels in this class, it does
        // not ask isLockable.
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                boolean locked = block.getBlockLock();
                uiModel.setLocked("dynamicEQEnabled", locked);
            }
        };
        toUIModelMap.add(block, "blockLock", toUIModelFcn);
        toUIModelFcn.updateTargetModel();        
	}
    
	/**
	 * Initializes the AutoVolumeUIModel.  Populates the UI Model with data taken from the 
     * downstream auto volume and fader blocks. Adds listeners to monitor UI changes.
	 * @param uiModel the Speaker Type UI Model
	 * @param autoVolumeBlock the Auto Volume control Block
     * @param elvis the enclosing amp device
     */
    private void initModel(final AutoVolumeUIModel uiModel,
                                    final AutoVolumeController autoVolumeBlock,
                                    final Amplifier elvis)
    {
        // The fader is found through the kernel as a sibling of the auto volume block; the gain
        // range, gain and mute mappings below all act on it.
        final FaderController faderBlock = (FaderController) getSiblingBlock(elvis, autoVolumeBlock, 6);
        
        MediatorMapFunction toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The device holds an int; any nonzero value counts as enabled, so 2 gives true
                // and 0 gives false.
                int enable = autoVolumeBlock.getEnable();
                boolean enabled = ((enable == 0) ? false :  true);
                uiModel.setAutoVolumeEnabled(enabled);
            }
        };
        toUIModelMap.add(autoVolumeBlock, "enable", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
         
        MediatorMapFunction toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                boolean enabled = uiModel.getAutoVolumeEnabled();
                // Writes 1 or 0, so the device only ever receives those two values from this
                // panel.
                int enable = (enabled) ? 1 : 0;
                autoVolumeBlock.setEnable(enable);
            }
        };
        toDeviceModelMap.add(uiModel, "autoVolumeEnabled", toDeviceModelFcn);
         
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // Locked only when the block lock is on and the enable property is lockable;
                // either one false leaves the control free.
                boolean locked = ((autoVolumeBlock.getBlockLock() &&
                        autoVolumeBlock.isLockable("enable")) ?
                        true : false);
                uiModel.setLocked("autoVolumeEnabled", locked);
            }
        };
        toUIModelMap.add(autoVolumeBlock, "blockLock", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
         
        // status 15 means calibrated
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                boolean calibrated = (autoVolumeBlock.getStatus() == 15);
                uiModel.setAutoVolumeCalibrated(calibrated);
            }
        };
        toUIModelMap.add(autoVolumeBlock, "status", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
         
        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // Clearing the checkbox writes status 0; setting it writes 15, the calibrated
                // value that the device-to-UI function above tests for.
                boolean calibrated = uiModel.getAutoVolumeCalibrated();
                int status = ((calibrated) ? 15 : 0);
                autoVolumeBlock.setStatus(status);
                if (!calibrated)
                {
                    // Uncalibrating, reset avc service to start fresh
                    SignalProcessingKey key = autoVolumeBlock.getSignalProcessingKey();
                    // The chain index taken from the block's key tells the amplifier which
                    // channel's auto volume service to reset.
                    int channelIndex = key.getChainIndex();
                    elvis.resetAV(channelIndex);
                }
            }
        };
        toDeviceModelMap.add(uiModel, "autoVolumeCalibrated", toDeviceModelFcn);
         
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The signed level is split into comparator and magnitude, and the int cast
                // truncates toward zero. For example -6.7 becomes -6, giving LESS_THAN with offset
                // 6; 3.2 gives GREATER_THAN with offset 3; and -0.5 becomes 0, giving EQUAL_TO
                // with offset 0.
                int thresh = (int)autoVolumeBlock.getDbTrackingLevel();
                if (thresh < 0)
                {
                    uiModel.setAutoVolumeComparator(AutoVolumeUIModel.Comparator.LESS_THAN);
                    uiModel.setAutoVolumeOffset(-thresh);
                }
                else 
                {
                    uiModel.setAutoVolumeOffset(thresh);
                    if (thresh == 0)
                    {
                        uiModel.setAutoVolumeComparator(AutoVolumeUIModel.Comparator.EQUAL_TO);
                    }
                    else
                    {
                        uiModel.setAutoVolumeComparator(AutoVolumeUIModel.Comparator.GREATER_THAN);
                    }
                }
            }
        };
        toUIModelMap.add(autoVolumeBlock, "dBTrackingLevel", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // Rebuilds the signed level from both UI fields: EQUAL_TO forces 0 whatever the
                // offset, LESS_THAN negates it, and GREATER_THAN keeps it. For example offset 6
                // with LESS_THAN writes -6.
                double thresh = uiModel.getAutoVolumeOffset();
                AutoVolumeUIModel.Comparator comparator = uiModel.getAutoVolumeComparator();
                if (AutoVolumeUIModel.Comparator.EQUAL_TO == comparator)
                {
                    thresh = 0;
                }
                else if (AutoVolumeUIModel.Comparator.LESS_THAN == comparator)
                {
                    thresh = -thresh;
                }
                autoVolumeBlock.setDbTrackingLevel(thresh);
            }
        };
        // The same function is registered under both properties, so editing either the comparator
        // or the offset rewrites the whole level from both current values.
        toDeviceModelMap.add(uiModel, "autoVolumeComparator", toDeviceModelFcn);
        toDeviceModelMap.add(uiModel, "autoVolumeOffset", toDeviceModelFcn);
        
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                boolean locked = !autoVolumeBlock.getBlockLock();
                uiModel.setLocked("autoVolumeComparator", locked);
            }
        };
        toUIModelMap.add(autoVolumeBlock, "blockLock", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        // Update params that are also modified from the output gain uimodel
         
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The fader value is rounded before the UI sees it, for example -12.4 becomes -12.
                // If the model then stores a different number than it was given, that stored
                // number is written back so fader and panel agree; when they match, nothing is
                // written.
                int newValue = (int) Math.round(faderBlock.getMinGain());
                uiModel.setInnerMinGain(newValue);
                int newInnerMinGain = uiModel.getInnerMinGain();
                
                if( newValue != newInnerMinGain )
                {
                    faderBlock.setMinGain(newInnerMinGain);
                }
            }
        };
        toUIModelMap.add(faderBlock, "minGain", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The UI value is an int, so the fader only receives whole numbers from this
                // panel.
                faderBlock.setMinGain(uiModel.getInnerMinGain());
            }
        };
        toDeviceModelMap.add(uiModel, "innerMinGain", toDeviceModelFcn);
         
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The same round, store and compare step as for the minimum, applied to the
                // fader's maximum gain.
                int newValue = (int) Math.round(faderBlock.getMaxGain());
                uiModel.setInnerMaxGain(newValue);
                int newInnerMaxGain = uiModel.getInnerMaxGain();
                
                if( newValue != newInnerMaxGain )
                {
                    faderBlock.setMaxGain(newInnerMaxGain);
                }
            }
        };
        toUIModelMap.add(faderBlock, "maxGain", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                faderBlock.setMaxGain(uiModel.getInnerMaxGain());
            }
        };
        toDeviceModelMap.add(uiModel, "innerMaxGain", toDeviceModelFcn);
         
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The same round, store and compare step applied to the fader gain itself; a panel
                // value that differs from the rounded device value is pushed back to the fader.
                int newValue = (int) Math.round(faderBlock.getGain());
                
                uiModel.setGain(newValue);
                int newGain = uiModel.getGain();
                
                if( newValue != newGain )
                {
                    faderBlock.setGain(newGain);
                }
            }
        };
        toUIModelMap.add(faderBlock, "gain", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // Registered under the auto volume model's gain property; the output gain panel
                // registers its own function for the same fader gain.
                faderBlock.setGain(uiModel.getGain());
            }
        };
        toDeviceModelMap.add(uiModel, "gain", toDeviceModelFcn);
         
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // Mute is copied as is in both directions; there is no lock mapping for it in this
                // panel.
                boolean newMute = faderBlock.getMute();
                uiModel.setMute(newMute);
            }
        };
        toUIModelMap.add(faderBlock, "mute", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
         
        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                boolean newMute = uiModel.getMute();
                faderBlock.setMute(newMute);
            }
        };
        toDeviceModelMap.add(uiModel, "mute", toDeviceModelFcn);
        
        // Wall-plate reservation only has meaning on amplifiers with an aux page handler; without
        // one the flag is never set by this method.
        if (elvis.hasAuxPageHandler())
        {
            // Initialize the IsWallPlateReservedForPaging value
            // in the AutoVolume uimodel per the current zone map state.
            final AuxPageHandler auxPageHandler = elvis.getAuxPageHandler();
            final SignalProcessingKey key = autoVolumeBlock.getSignalProcessingKey();
            // Captured once so the function compares against this block's own channel each time it
            // runs.
            final int chainIndex = key.getChainIndex();
            toUIModelFcn = new MediatorMapFunction()
            {
                public void updateTargetModel()
                {
                    // Reserved only when zone mapping is on and the page control connection is
                    // this chain. For example chain 2 with index 2 gives true, and index 3 or zone
                    // map off gives false.
                    boolean reserve = (auxPageHandler.getZoneMapEnabled() &&
                                    (auxPageHandler.getPageControlConnectionIndex() == chainIndex));
                    uiModel.setIsWallPlateReservedForPaging(reserve);
                }
            };
            // Registered under both aux page handler properties the result depends on, so a change
            // to either one recomputes the flag.
            toUIModelMap.add(auxPageHandler, "pageControlConnectionIndex", toUIModelFcn);
            toUIModelMap.add(auxPageHandler, "zoneMapEnabled", toUIModelFcn);
            toUIModelFcn.updateTargetModel();
        }
    }
    
    /**
     * Returns the Detector Controller associated with the Paging Controller
     * @param pagingBlock Paging Controller to update
     * @param elvis the enclosing amp object
     */
    static DetectorController getPagingDetectorController(PagingController pagingBlock, Amplifier elvis)
    {
        // The detector is a sibling of the paging block in the same kernel chain; the result is
        // null when the kernel finds none.
        DetectorController detectorBlock = null;
        SignalProcessingKernel kernel = elvis.getSignalProcessingKernel();
        Block block = kernel.getSiblingBlock(pagingBlock, 4);
        detectorBlock = (DetectorController) block;
        return detectorBlock;
    }
    
	
    /**
	 * Initializes the PageSetupUIModel.  Populates the UI Model with data taken from the 
     * downstream page setup blocks. Adds listeners to monitor UI changes.
	 * @param uiModel - the Paging UI Model
     * @param pagingBlock the Paging Controller
	 * @param elvis the enclosing amp device
	 */
	private void initModel(final PageSetupUIModel uiModel, 
                            final PagingController pagingBlock,
                            final Amplifier elvis)
	{
        // Fetched once and captured by the threshold, lock, range and signal-present functions
        // below.
        final DetectorController detectorBlock = getPagingDetectorController(pagingBlock, elvis);
        MediatorMapFunction toUIModelFcn;
        MediatorMapFunction toDeviceModelFcn;
        
        // Paging type and page control both exist only on amplifiers with an aux page handler;
        // without one, only the detection, OptiVoice, threshold and ducking mappings are built.
        if (elvis.hasAuxPageHandler())
        {
            toUIModelFcn = new MediatorMapFunction()
            {
                public void updateTargetModel()
                {
                    // The UI paging type is derived by a shared utility from the amplifier state,
                    // and it is refreshed whenever the handler's zoneMapEnabled changes.
                    PageSetupUIModel.PagingType uiPagingType = ControlPanelUtilities.uiPagingType(elvis);
                    uiModel.setPagingType(uiPagingType);
                }
            };
            
            toUIModelMap.add(elvis.getAuxPageHandler(), "zoneMapEnabled", toUIModelFcn);
            toUIModelFcn.updateTargetModel();
            
            // With zone mapping off, the page control index is forced to -1 during initialisation.
            // Because this runs before the page control mapping below seeds the panel, the panel
            // then shows 0.
            if (!elvis.getZoneMapEnabled())
            {
                elvis.setPageControlConnectionIndex(-1);
            }
            
            toDeviceModelFcn = new MediatorMapFunction()
            {
                public void updateTargetModel()
                {
                    // Only MULTI_ZONE turns zone mapping on; every other paging type turns it off.
                    PageSetupUIModel.PagingType uiPagingType = uiModel.getPagingType();
                    boolean zoneMapEnabled =
                        (PageSetupUIModel.PagingType.MULTI_ZONE == uiPagingType);
                    elvis.setZoneMapEnabled(zoneMapEnabled);
                }
            };
            toDeviceModelMap.add(uiModel, "pagingType", toDeviceModelFcn);
        }
        
        if (elvis.hasAuxPageHandler())
        {
            // Set once here, not mapped, so a later change in the channel count does not reach the
            // panel.
            uiModel.setWallPlateConnectionsCount(elvis.getNumberOfAmplifierOutputChannels());
            
            toUIModelFcn = new MediatorMapFunction()
            {
                public void updateTargetModel()
                {
                    // Device to UI index. -2 becomes -1, -1 becomes 0, and n becomes n+1 for n of
                    // 0 or more; for example device 0 shows as wall plate 1.
                    final int elvisConnIndex = elvis.getPageControlConnectionIndex();
                    PageSetupUIModel.PageControlType uiPageControl;
                    //translate PageControlConnection from the device's zero based index (-1 for "paging off")
                    //to the UI's (starting with 1).
                    switch (elvisConnIndex)
                    {
                        case -2:
                            uiPageControl = new DefaultPageSetupUIModel.DefaultPageControlType(-1);
                            break;
                        case -1:
                            uiPageControl = new DefaultPageSetupUIModel.DefaultPageControlType(0); //0 for "paging off"
                            break;
                        default:
                            uiPageControl = new DefaultPageSetupUIModel.DefaultPageControlType(elvisConnIndex + 1);
                            break;
                    }
                    uiModel.setPageControl(uiPageControl);
                }
            };
            toUIModelMap.add(elvis.getAuxPageHandler(), "pageControlConnectionIndex", toUIModelFcn);
            toUIModelFcn.updateTargetModel();
            
            toUIModelFcn = new MediatorMapFunction()
            {
                public void updateTargetModel()
                {
                    //update Wall Plate Connections enabled based on AutoVolume calibration status.
                    for (int chan=0; chan < elvis.getNumberOfAmplifierOutputChannels(); chan++)
                    {
                        AudioControlChain outputChain = elvis.getSignalProcessingKernel().getOutputAudioControlChain(chan);
                        AutoVolumeController autoVolumeBlock = (AutoVolumeController) outputChain.getAudioControlBlock(2, 1);
                        boolean calibrated = (autoVolumeBlock.getStatus() == 15);
                        uiModel.setIsWallPlateConnectionAvailable((chan + 1), !calibrated);
                    }
                }
            };
            // The one function is registered under the status of every channel's auto volume
            // block, so calibrating or uncalibrating any channel recomputes all plates.
            for (int chan=0; chan < elvis.getNumberOfAmplifierOutputChannels(); chan++)
            {
                AudioControlChain outputChain = elvis.getSignalProcessingKernel().getOutputAudioControlChain(chan);
                AutoVolumeController autoVolumeBlock = (AutoVolumeController) outputChain.getAudioControlBlock(2, 1);
                toUIModelMap.add(autoVolumeBlock, "status", toUIModelFcn);
            }
            toUIModelFcn.updateTargetModel();
            
            toDeviceModelFcn = new MediatorMapFunction()
            {
                public void updateTargetModel()
                {
                    // The exact inverse of the device-to-UI translation: UI -1 becomes -2, 0
                    // becomes -1, and UI n becomes n-1. For example plate 3 is written as index 2,
                    // so a round trip returns the same value.
                    final int uiPageControl = uiModel.getPageControl().getPageControlConnection();
                    int elvisConnIndex;
                    //translate PageControlConnection to the device, zero based.  UI starting at 1.
                    switch (uiPageControl)
                    {
                        case -1:
                        {
                            elvisConnIndex = -2;
                            break;
                        }
                        case 0:
                        {
                            //0 for "paging off"
                            elvisConnIndex = -1;
                            break;
                        }
                        default:
                        {
                            elvisConnIndex = uiPageControl - 1;
                            break;
                        }
                    }
                    elvis.setPageControlConnectionIndex(elvisConnIndex);
                }
            };
            toDeviceModelMap.add(uiModel, "pageControl", toDeviceModelFcn);
        }
        
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The boolean picks the detection mode: true means PUSH_TO_TALK and false means
                // AUTO_DETECT.
                boolean pushToTalk = pagingBlock.getPushToTalkEnable();
                PageSetupUIModel.DetectionType detectionType = (pushToTalk) ?
                        PageSetupUIModel.DetectionType.PUSH_TO_TALK :
                        PageSetupUIModel.DetectionType.AUTO_DETECT;
                uiModel.setPageDetectionType(detectionType);
            }
        };
        toUIModelMap.add(pagingBlock, "pushToTalkEnable", toUIModelFcn);
        toUIModelFcn.updateTargetModel();

        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                PageSetupUIModel.DetectionType detectionType = uiModel.getPageDetectionType();
                // Any detection type other than PUSH_TO_TALK switches push-to-talk off on the
                // paging block.
                boolean pushToTalk = (PageSetupUIModel.DetectionType.PUSH_TO_TALK == detectionType );
                pagingBlock.setPushToTalkEnable(pushToTalk);
            }
        };
        toDeviceModelMap.add(uiModel, "pageDetectionType", toDeviceModelFcn);

         
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // OptiVoice is a plain boolean copied in both directions without a lock mapping.
                boolean optiVoiceEnabled = pagingBlock.getOptiVoiceEnable();
                uiModel.setOptiVoiceEnabled(optiVoiceEnabled);
            }
        };
        toUIModelMap.add(pagingBlock, "optiVoiceEnable", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
         
        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                pagingBlock.setOptiVoiceEnable(uiModel.getOptiVoiceEnabled());
            }
        };
        toDeviceModelMap.add(uiModel, "optiVoiceEnabled", toDeviceModelFcn);
         
        // Updated on a Detector Block change
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The threshold is rounded to a whole number for the panel; the UI writes its int
                // back unchanged.
                int pageThreshold = (int) Math.round(detectorBlock.getThreshold());
                uiModel.setPageThreshold(pageThreshold);
            }
        };
        toUIModelMap.add(detectorBlock, "threshold", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                detectorBlock.setThreshold(uiModel.getPageThreshold());
            }
        };
        toDeviceModelMap.add(uiModel, "pageThreshold", toDeviceModelFcn);
        
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // Locked only when the detector's block lock is on and threshold is lockable.
                boolean locked = ((detectorBlock.getBlockLock() && detectorBlock.isLockable("threshold")) ?
                        true : false);
                uiModel.setLocked("pageThreshold", locked);
            }
        };
        toUIModelMap.add(detectorBlock, "blockLock", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The minimum and maximum thresholds only flow to the panel; no device function is
                // registered for them.
                int minPageThreshold = (int) Math.round(detectorBlock.getMinThreshold());
                uiModel.setMinPageThreshold(minPageThreshold);
            }
        };
        toUIModelMap.add(detectorBlock, "minThreshold", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                int maxPageThreshold = (int) Math.round(detectorBlock.getMaxThreshold());
                uiModel.setMaxPageThreshold(maxPageThreshold);
            }
        };
        toUIModelMap.add(detectorBlock, "maxThreshold", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // Page activity comes from the trigger in push-to-talk mode and from the detector
                // otherwise. The function is registered under all three properties, so a mode
                // switch re-evaluates with the other source.
                boolean pushToTalk = pagingBlock.getPushToTalkEnable();
                boolean pageIsActive;
                if (pushToTalk)
                {
                    pageIsActive = pagingBlock.getPushToTalkTrigger();
                }
                else
                {
                    pageIsActive = detectorBlock.getSignalPresent();
                }
                uiModel.setPageActive(pageIsActive);
            }
        };
        toUIModelMap.add(pagingBlock, "pushToTalkEnable", toUIModelFcn);
        toUIModelMap.add(pagingBlock, "pushToTalkTrigger", toUIModelFcn);
        toUIModelMap.add(detectorBlock, "signalPresent", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
         
        // update Ducking Depth
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // Ducking depth is rounded to a whole number for the panel.
                int duckingDepth = (int) Math.round(pagingBlock.getDuckingDepth());
                uiModel.setDuckingDepth(duckingDepth);
            }
        };
        toUIModelMap.add(pagingBlock, "duckingDepth", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                pagingBlock.setDuckingDepth(uiModel.getDuckingDepth());
            }
        };
        toDeviceModelMap.add(uiModel, "duckingDepth", toDeviceModelFcn);
         
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // Each ducking and hold lock checks isLockable for its own device property name,
                // so one block lock can lock some fields and not others.
                boolean locked = ((pagingBlock.getBlockLock() && pagingBlock.isLockable("duckingDepth")) ?
                        true : false);
                uiModel.setLocked("duckingDepth", locked);
            }
        };
        toUIModelMap.add(pagingBlock, "blockLock", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
         
        // update Ducking Release Time
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The device holds milliseconds and the panel shows seconds to one decimal. For
                // example 2345 ms gives 23.45, which rounds to 23, then 2.3 s.
                double duckingReleaseTime = Math.round(pagingBlock.getRelease()/100.0)/10.0;
                uiModel.setDuckingReleaseTime(duckingReleaseTime);
            }
        };
        toUIModelMap.add(pagingBlock, "release", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
         
        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // Seconds go back as milliseconds, so 2.3 s is written as 2300 ms; detail finer
                // than 100 ms read from the device is lost after one round trip.
                double releaseMillisec = uiModel.getDuckingReleaseTime() * 1000.0;
                pagingBlock.setRelease(releaseMillisec);
            }
        };
        toDeviceModelMap.add(uiModel, "duckingReleaseTime", toDeviceModelFcn);
         
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                boolean locked = ((pagingBlock.getBlockLock() && pagingBlock.isLockable("release")) ?
                        true : false);
                uiModel.setLocked("duckingReleaseTime", locked);
            }
        };
        toUIModelMap.add(pagingBlock, "blockLock", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        // update Hold Time
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The same millisecond to tenth-of-a-second rounding as release; for example 1550
                // ms gives 15.5, which rounds to 16, then 1.6 s.
                double holdTime = Math.round(pagingBlock.getHold()/100.0)/10.0;
                uiModel.setHoldTime(holdTime);
            }
        };
        toUIModelMap.add(pagingBlock, "hold", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
         
        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The hold time is written back in milliseconds, for example 1.6 s becomes 1600.0.
                double holdMillisec = uiModel.getHoldTime() * 1000.0;
                pagingBlock.setHold(holdMillisec);
            }
        };
        toDeviceModelMap.add(uiModel, "holdTime", toDeviceModelFcn);
         
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                boolean locked = ((pagingBlock.getBlockLock() && pagingBlock.isLockable("hold")) ?
                        true : false);
                uiModel.setLocked("holdTime", locked);
            }
        };
        toUIModelMap.add(pagingBlock, "blockLock", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
	}
	
    
	/**
	 * Initializes the InputGainUIModel.  Populates the UI Model with data taken from the 
     * downstream input gain block. Adds listeners to monitor UI changes.
	 * @param uiModel - the InputGain UI Model
	 * @param analogInputGainBlock - the InputGain signal processing block
	 * @param elvis the enclosing amp device
	 */
	private void initModel(final InputGainUIModel uiModel, 
                        final AnalogInputGainController analogInputGainBlock, 
                        final Amplifier elvis)
	{
        SignalProcessingKey key = analogInputGainBlock.getSignalProcessingKey();
        // The chain index is both the audio input's number and the argument for the amplifier's
        // per-channel abstract gain.
        final int chainIndex = key.getChainIndex();
        
        // The sibling blocks are found through the kernel by type from the input gain block's own
        // chain, so they belong to the same input channel.
        final FaderController faderBlock = (FaderController) getSiblingBlock(elvis, analogInputGainBlock, 6);
        
        final DetectorController detectorBlock = (DetectorController) getSiblingBlock(elvis, analogInputGainBlock, 4);

        AutomaticGainController agcBlock = (AutomaticGainController) getSiblingBlock(elvis, analogInputGainBlock, 3);

        PagingController pagingBlock = (PagingController) getSiblingBlock(elvis, analogInputGainBlock, 8);
        
        // The connection state and lock of this input are mapped below.
        final AudioInput audioInput = elvis.getAudioInput( chainIndex );

        // Update the UI model with the AudioInput connection state.
        // Connection states: 200 line, 201 line page, 202 mic, 203 mic page.
        MediatorMapFunction toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // An unknown state falls back to LINE_SOURCE, so the panel always shows one of the
                // four source types.
                int connectionState = audioInput.getConnectionState();
                InputGainUIModel.SourceType sourceType;
                switch (connectionState)
                {
                    case ConnectorConstants.AUDIO_LINE_INPUT_CONNECTION_TYPE:
                    {
                        sourceType = InputGainUIModel.SourceType.LINE_SOURCE;
                        break;
                    }
                    case ConnectorConstants.AUDIO_PAGING_LINE_INPUT_CONNECTION_TYPE:
                    {
                        sourceType = InputGainUIModel.SourceType.LINE_PAGE_SOURCE;
                        break;
                    }
                    case ConnectorConstants.AUDIO_MIC_INPUT_CONNECTION_TYPE:
                    {
                        sourceType = InputGainUIModel.SourceType.MIC_SOURCE;
                        break;
                    }
                    case ConnectorConstants.AUDIO_PAGING_MIC_INPUT_CONNECTION_TYPE:
                    {
                        sourceType = InputGainUIModel.SourceType.MIC_PAGE_SOURCE;
                        break;
                    }
                    default:
                    {
                        // Shouldn't occur, unless it's something new.
                        // Default to LINE.
                        sourceType = InputGainUIModel.SourceType.LINE_SOURCE;
                    }
                }
                uiModel.setSourceType(sourceType);
            }
        };
        toUIModelMap.add(audioInput, "connectionState", toUIModelFcn);
        toUIModelFcn.updateTargetModel();

        // Update the AudioInput connection state from the UI Model's SourceType.
        MediatorMapFunction toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The state before the write is read first because it decides whether a paging
                // source is being turned into a non-paging one.
                int oldConnectionState = audioInput.getConnectionState();
                boolean changedFromPagingToNonpaging = false;
                int newConnectionState;
                InputGainUIModel.SourceType sourceType = uiModel.getSourceType();
                // The flag is set only when moving to 200 or 202 from 201 or 203. For example 203
                // to LINE sets it, while 201 to 203 or 200 to 202 does not.
                if (InputGainUIModel.SourceType.LINE_SOURCE == sourceType)
                {
                    newConnectionState = 200;
                    if ((oldConnectionState == 201) ||
                        (oldConnectionState == 203))
                    {
                        changedFromPagingToNonpaging = true;
                    }
                }
                else if (InputGainUIModel.SourceType.LINE_PAGE_SOURCE == sourceType)
                {
                    newConnectionState = 201;
                }
                else if (sourceType == InputGainUIModel.SourceType.MIC_SOURCE)
                {
                    newConnectionState = 202;
                    if ((oldConnectionState == 201) ||
                        (oldConnectionState == 203))
                    {
                        changedFromPagingToNonpaging = true;
                    }
                }
                else if (sourceType == InputGainUIModel.SourceType.MIC_PAGE_SOURCE)
                {
                    newConnectionState = 203;
                }
                else
                {
                    // Shouldn't occur. Default to LINE.
                    newConnectionState = 200;
                }
                // The new state is written before any zone map change, so the device already holds
                // the non-paging source when mapping is turned off.
                audioInput.setConnectionState(newConnectionState);
                
                if (changedFromPagingToNonpaging && elvis.hasAuxPageHandler())
                {
                    // Make sure to dissolve zone mapping when
                    // transitioning from a paging to non-paging source state.
                    elvis.setZoneMapEnabled(false);
                    // -1 is the index that the page setup mapping shows as paging off.
                    int pageConnection = -1;
                    elvis.setPageControlConnectionIndex(pageConnection);
                }
            }
        };
        toDeviceModelMap.add(uiModel, "sourceType", toDeviceModelFcn);

        // Update the source type UI locked state from the audio input lock.
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The audio input's own lock, not a block lock, controls whether the source type
                // can be edited.
                boolean locked = audioInput.getLock();
                uiModel.setLocked("sourceType", locked);
            }
        };
        toUIModelMap.add(audioInput, "lock", toUIModelFcn);
        toUIModelFcn.updateTargetModel();

        // Here the uiModel.gain is representing the amplifier's abstract gain.
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The amplifier's per-channel abstract gain is rounded; if the UI model stores
                // another value, that value is written back through setAbstractGain.
                int newValue = (int) Math.round(elvis.getAbstractGain(chainIndex));
                
                uiModel.setGain(newValue);
                int newGain = uiModel.getGain();
                
                if( newValue != newGain )
                {
                    elvis.setAbstractGain(chainIndex, newGain);
                }
            }
        };
        // Keyed by an Integer of the chain index and the class constant rather than by a block.
        // Integer equality is by value, so a lookup with any Integer of the same channel number
        // and this key finds the function.
        toUIModelMap.add(new Integer(chainIndex), 
                    AMPLIFIER_ABSTRACT_GAIN_MAP_KEY, toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The input panel's gain property drives the abstract gain, while the output
                // panels map their gain property to a fader.
                elvis.setAbstractGain(chainIndex, uiModel.getGain());
            }
        };
        toDeviceModelMap.add(uiModel, "gain", toDeviceModelFcn);
 
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The gain lock comes from the sibling fader's block lock and its gain
                // lockability, even though the gain value itself is the abstract gain.
                boolean locked = ((faderBlock.getBlockLock() && faderBlock.isLockable("gain")) ?
                        true : false);
                uiModel.setLocked("gain", locked);
            }
        };
        toUIModelMap.add(faderBlock, "blockLock", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        // Updated every time there's a change in the signal level
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // Signal and peak levels only flow from the detector to the panel; there is no
                // device function for them.
                double newSignalLevel = detectorBlock.getSignalLevel();
                uiModel.setSignalLevel(newSignalLevel);
            }
        };
        toUIModelMap.add(detectorBlock, "signalLevel", toUIModelFcn);
        toUIModelFcn.updateTargetModel();

        // Updated every time there's a new peak signal level
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                double newPeakLevel = detectorBlock.getPeakLevel();
                uiModel.setPeakSignalLevel(newPeakLevel);
            }
        };
        toUIModelMap.add(detectorBlock, "peakLevel", toUIModelFcn);
        toUIModelFcn.updateTargetModel();

        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // Phantom power is mapped both ways, while the hasPhantom capability below is only
                // read.
                boolean phantomPowerEnabled = analogInputGainBlock.getPhantom();
                uiModel.setPhantomPowerEnabled(phantomPowerEnabled);
            }
        };
        toUIModelMap.add(analogInputGainBlock, "phantom", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                boolean phantomPowerEnabled = uiModel.getPhantomPowerEnabled();
                analogInputGainBlock.setPhantom(phantomPowerEnabled);
            }
        };
        toDeviceModelMap.add(uiModel, "phantomPowerEnabled", toDeviceModelFcn);

        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                boolean phantomPowerSupported = analogInputGainBlock.getHasPhantom();
                uiModel.setPhantomPowerSupported(phantomPowerSupported);
            }
        };
        toUIModelMap.add(analogInputGainBlock, "hasPhantom", toUIModelFcn);
        toUIModelFcn.updateTargetModel();

        // Updated every time there's a change in the signal sensed
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // Mirrors the detector's signal-present flag for this input.
                boolean signalPresent = detectorBlock.getSignalPresent();
                uiModel.setIsSignalPresent(signalPresent);
            }
        };
        toUIModelMap.add(detectorBlock, "signalPresent", toUIModelFcn);
        toUIModelFcn.updateTargetModel();

        // Updated every time AGC is enabled/disabled
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The AGC enable flag is a boolean, copied as is in both directions.
                uiModel.setAGCEnabled(agcBlock.getEnable());
            }
        };
        toUIModelMap.add(agcBlock, "enable", toUIModelFcn);
        toUIModelFcn.updateTargetModel();

        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                agcBlock.setEnable(uiModel.getAGCEnabled());
            }
        };
        toDeviceModelMap.add(uiModel, "AGCEnabled", toDeviceModelFcn);

        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // Locked only when the AGC block lock is on and enable is lockable.
                boolean locked = ((agcBlock.getBlockLock() && agcBlock.isLockable("enable")) ?
                    true : false);
                uiModel.setLocked("AGCEnabled", locked);
            }
        };
        toUIModelMap.add(agcBlock, "blockLock", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        // Amplifiers with an aux page handler also show the paging type on the input panel,
        // refreshed on each zoneMapEnabled change.
        if (elvis.hasAuxPageHandler())
        {
            toUIModelFcn = new MediatorMapFunction()
            {
                public void updateTargetModel()
                {
                    boolean zoneMapEnabled = elvis.getZoneMapEnabled();
                    PageSetupUIModel.PagingType uiPagingType = ControlPanelUtilities.uiPagingType(elvis);
                    uiModel.setPagingType(uiPagingType);
                }
            };
            toUIModelMap.add(elvis.getAuxPageHandler(), "zoneMapEnabled", toUIModelFcn);
            toUIModelFcn.updateTargetModel();
        }
	}


	/**
 	 * Initializes the OutputGainUIModel assigning UI data taken from the 
     * output gain blocks. Adds listeners to monitor UI changes.
	 * @param uiModel - the OutputGainUIModel to update
	 * @param faderBlock - the FaderController object to map to this UI Model
	 * @param elvis - the enclosing amp device
	 */
	private void initModel(final OutputGainUIModel uiModel,
                                    final FaderController faderBlock,
                                    final Amplifier elvis)
    {
        // Limiter, auto volume, aux page zone and channel state blocks are all found as siblings
        // of this fader in its kernel chain.
        final LimiterController limiterBlock = (LimiterController) getSiblingBlock(elvis, faderBlock, 7);
        
        final AutoVolumeController autoVolumeBlock = (AutoVolumeController) getSiblingBlock(elvis, faderBlock, 2);
        
        // Not every model has an aux page zone block, so this may be null.
        final AuxPageZoneController auxPageZoneBlock = (AuxPageZoneController) getSiblingBlock(elvis, faderBlock, 22);
        
        SignalProcessingKey key = faderBlock.getSignalProcessingKey();
        final int chainIndex = key.getChainIndex();
        // The fader's chain index selects the amplifier channel, so that index must fall inside
        // the channel array.
        final AmplifierChannel ampChannel = elvis.getAmplifierChannels()[chainIndex];
        final AmplifierChannelState ampChannelState = (AmplifierChannelState) getSiblingBlock(elvis, faderBlock, 19);

        MediatorMapFunction toUIModelFcn;
        
        MediatorMapFunction toDeviceModelFcn;

        // Without an aux page zone block no page gain mappings are built, and the panel's page
        // gain is left unset.
        if(null != auxPageZoneBlock )
        {
            toUIModelFcn = new MediatorMapFunction()
            {
                public void updateTargetModel()
                {
                    // Page gain is rounded to a whole number for the panel and written back as the
                    // UI's int.
                    int newPageGain = (int) Math.round(auxPageZoneBlock.getPageGain());
                    uiModel.setPageGain(newPageGain);
                }
            };
            toUIModelMap.add(auxPageZoneBlock, "pageGain", toUIModelFcn);
            toUIModelFcn.updateTargetModel();
         
            toDeviceModelFcn = new MediatorMapFunction()
            {
                public void updateTargetModel()
                {
                    auxPageZoneBlock.setPageGain(uiModel.getPageGain());
                }
            };
            toDeviceModelMap.add(uiModel, "pageGain", toDeviceModelFcn);
        }
         
        // The same round, store and compare step as in the auto volume panel keeps the fader and
        // this panel's minimum gain equal.
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                int newValue = (int) Math.round(faderBlock.getMinGain());
                uiModel.setInnerMinGain(newValue);
                int newInnerMinGain = uiModel.getInnerMinGain();
                
                if( newValue != newInnerMinGain )
                {
                    faderBlock.setMinGain(newInnerMinGain);
                }
            }
        };
        toUIModelMap.add(faderBlock, "minGain", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                faderBlock.setMinGain(uiModel.getInnerMinGain());
            }
        };
        toDeviceModelMap.add(uiModel, "innerMinGain", toDeviceModelFcn);

        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The minimum gain lock needs both the block lock and minGain lockability; maxGain
                // and mute below check their own names.
                boolean locked = ((faderBlock.getBlockLock() && faderBlock.isLockable("minGain")) ?
                        true : false);
                uiModel.setLocked("innerMinGain", locked);
            }
        };
        toUIModelMap.add(faderBlock, "blockLock", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                int newValue = (int) Math.round(faderBlock.getMaxGain());
                uiModel.setInnerMaxGain(newValue);
                int newInnerMaxGain = uiModel.getInnerMaxGain();
                
                if( newValue != newInnerMaxGain )
                {
                    faderBlock.setMaxGain(newInnerMaxGain);
                }
            }
        };
        toUIModelMap.add(faderBlock, "maxGain", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                faderBlock.setMaxGain(uiModel.getInnerMaxGain());
            }
        };
        toDeviceModelMap.add(uiModel, "innerMaxGain", toDeviceModelFcn);

        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                boolean locked = ((faderBlock.getBlockLock() && faderBlock.isLockable("maxGain")) ?
                        true : false);
                uiModel.setLocked("innerMaxGain", locked);
            }
        };
        toUIModelMap.add(faderBlock, "blockLock", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The fader gain is rounded for display; a value the UI model stores differently
                // is pushed back to the fader.
                int newValue = (int) Math.round(faderBlock.getGain());
                uiModel.setGain(newValue);
                int newGain = uiModel.getGain();
                
                if( newValue != newGain )
                {
                    faderBlock.setGain(newGain);
                }
            }
        };
        toUIModelMap.add(faderBlock, "gain", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                faderBlock.setGain(uiModel.getGain());
            }
        };
        toDeviceModelMap.add(uiModel, "gain", toDeviceModelFcn);
        
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // lock gain when autoVolumeEnabled 
                int enable = autoVolumeBlock.getEnable();
                boolean enabled = ((enable == 0) ? false :  true);
                uiModel.setLocked("gain", enabled);
            }
        };
        toUIModelMap.add(autoVolumeBlock, "enable", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
         
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // Mute is copied in both directions, with a separate lock mapping below.
                boolean newMute = faderBlock.getMute();
                uiModel.setMute(newMute);
            }
        };
        toUIModelMap.add(faderBlock, "mute", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                boolean newMute = uiModel.getMute();
                faderBlock.setMute(newMute);
            }
        };
        toDeviceModelMap.add(uiModel, "mute", toDeviceModelFcn);

        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                boolean locked = ((faderBlock.getBlockLock() && faderBlock.isLockable("mute")) ?
                        true : false);
                uiModel.setLocked("mute", locked);
            }
        };
        toUIModelMap.add(faderBlock, "blockLock", toUIModelFcn);
        toUIModelFcn.updateTargetModel();

        
        // Updated every time there's a change in the signal level
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The signal level comes from the channel state block, not from a detector.
                double newSignalLevel = ampChannelState.getSignalLevel();
                uiModel.setSignalLevel(newSignalLevel);
            }
        };
        toUIModelMap.add(ampChannelState, "signalLevel", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
         
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // The limiting and clipping flags only flow to the panel.
                boolean isLimiting = limiterBlock.getCurrentlyLimiting();
                uiModel.setIsLimiting(isLimiting);
            }
        };
        toUIModelMap.add(limiterBlock, "currentlyLimiting", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
         
        // Updated anytime isClipping changes
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                boolean isClipping = ampChannelState.getIsClipping();
                uiModel.setIsClipping(isClipping);
            }
        };
        toUIModelMap.add(ampChannelState, "isClipping", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
        
        // Initial estimated power level 
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                // Estimated power and load come from the amplifier channel of the design; the
                // actual values come from the channel state block.
                double estimatedPower = ampChannel.getPower();
                uiModel.setEstimatedPower(estimatedPower);
            }
        };
        toUIModelMap.add(ampChannel, "power", toUIModelFcn);
        toUIModelFcn.updateTargetModel();

        // Updated when actual power changes are received 
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                double actualPower = ampChannelState.getPower();
                uiModel.setActualPower(actualPower);
            }
        };
        // The actual-power function is not run here. Instead the channel state's power is set to
        // -1.0, and the panel's actual power is only filled when a power change is routed through
        // the map.
        toUIModelMap.add(ampChannelState, "power", toUIModelFcn);
        ampChannelState.setPower(-1.0);

        // Initial estimated load 
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                double estimatedLoad = ampChannel.getLoad();
                uiModel.setEstimatedLoad(estimatedLoad);
            }
        };
        toUIModelMap.add(ampChannel, "load", toUIModelFcn);
        toUIModelFcn.updateTargetModel();

        // Updated when actual load changes are received
        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                double actualLoad = ampChannelState.getLoad();
                uiModel.setActualLoad(actualLoad);
            }
        };
        toUIModelMap.add(ampChannelState, "load", toUIModelFcn);
        // Load is handled the same way: the state's load is set to -1.0 and the UI's actual load
        // waits for a mapped change.
        ampChannelState.setLoad(-1.0); 

    }
 

    /**
     * This method builds the Mediator UIModel
     * property map for a three-band equalizer.
     * @param uiModel
     * @param block    
     */
    private void initModel(final ThreeBandEQUIModel uiModel, 
                            final TrimEQController block, 
                            final Amplifier elvis)
    {
        // Each band gain is rounded for the panel, for example -3.6 shows as -4, and the UI's int
        // is written back unchanged.
        MediatorMapFunction toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                double newValue = block.getLowGain();
                uiModel.setLowBandGain((int) Math.round(newValue));
            }
        };
        toUIModelMap.add(block, "lowGain", toUIModelFcn);
        toUIModelFcn.updateTargetModel();

        MediatorMapFunction toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                block.setLowGain(uiModel.getLowBandGain());
            }
        };
        toDeviceModelMap.add(uiModel, "lowBandGain", toDeviceModelFcn);

        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                double newValue = block.getMidGain();
                uiModel.setMidBandGain((int) Math.round(newValue));
            }
        };
        toUIModelMap.add(block, "midGain", toUIModelFcn);
        toUIModelFcn.updateTargetModel();

        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                block.setMidGain(uiModel.getMidBandGain());
            }
        };
        toDeviceModelMap.add(uiModel, "midBandGain", toDeviceModelFcn);

        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                double newValue = block.getHighGain();
                uiModel.setHighBandGain((int) Math.round(newValue));
            }
        };
        toUIModelMap.add(block, "highGain", toUIModelFcn);
        toUIModelFcn.updateTargetModel();

        toDeviceModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                block.setHighGain(uiModel.getHighBandGain());
            }
        };
        toDeviceModelMap.add(uiModel, "highBandGain", toDeviceModelFcn);

        toUIModelFcn = new MediatorMapFunction()
        {
            public void updateTargetModel()
            {
                boolean locked = block.getBlockLock();
                // One lock flag named "Gain" follows the block lock, and it does not ask
                // isLockable.
                uiModel.setLocked("Gain", locked);
            }
        };
        toUIModelMap.add(block, "blockLock", toUIModelFcn);
        toUIModelFcn.updateTargetModel();
    }

	/**
	 * Created on first request and then shared by every UI model registered through setModel.
	 */
	private PropertyChangeListener controlPanelModelListener;

	public PropertyChangeListener getControlPanelModelListener()
	{
		if (controlPanelModelListener == null)
		{
			// The handler receives this mediator.
			controlPanelModelListener = new ControlPanelModelEventHandler(this);
		}
		return controlPanelModelListener;
	}

	/**
	 * Created on first request and then shared by every device that setDevice accepts.
	 */
	private AmplifierListener elvisDeviceListener;
	
	public AmplifierListener getElvisDeviceListener()
	{
		if (elvisDeviceListener == null)
		{
			elvisDeviceListener = new SignalProcessingKernelHandler(this);
		}
		return elvisDeviceListener;
	}

	/** 
	 * The SpeakerTypeUISubzoneEventHandler responds to various subzone events fired 
     * by the amplifier channel's SpeakerTypeUIModel. 
     * 
     * 
	 * This class is responsible for updating the business and device model properties 
     * in response to UI changes.
	 */
	private class SpeakerTypeUISubzoneEventHandler extends SpeakerTypeUIModelAdapter
	{
		/**
		 * The channel whose speaker type model this handler was attached to; every change below is
		 * applied to this channel.
		 */
		AmplifierChannel ampChannel;
		
        /**
         * Constructor.
         * @param ampChannel - the AmplifierChannel object corresponding to this UI Model
         */
		SpeakerTypeUISubzoneEventHandler(AmplifierChannel ampChannel)
		{
			this.ampChannel = ampChannel;
		}

        /**
         * The propertyChange method responds to changes in the UIModel.
         * On a family EQ type change it sets the amplifier channel's speaker family.
         * @param e the property change event object
         */
		public void propertyChange(PropertyChangeEvent e)
		{
			// Only familyEQType is handled; other property names are ignored.
			String propertyName = e.getPropertyName();
			
			if (propertyName.equals("familyEQType"))
			{
				SpeakerTypeUIModel model = (SpeakerTypeUIModel) e.getSource();
                Amplifier amp = ControlPanelsDesignMediator.this.getAmplifier(model);
                // Reverses updateSpeakerType: display name to model ID, model ID to key, key to
                // index, which is then stored on the amplifier for this channel.
                String modelID = LoudspeakerFactory.theInstance().getFamilyEQModelIDFromDisplayName(model.getFamilyEQType());
                ModelKey key = LoudspeakerFactory.theInstance().getFamilyEQKeyFromName(modelID);
                int eqIndex = LoudspeakerFactory.theInstance().getEQIndexFromModelKey(key);
				amp.setSpeakerFamily(eqIndex, ampChannel);
			}
		}
		
        /**
         * Behavior definition for the case when a speaker subzone is added to the
         * UI component.  Performs the following actions: Updates the business model
         * with the acoustic space (room or area) and loudspeaker lots corresponding 
         * to the subzone data.  Also updates the amplifier channel model lot table.
         * @param e subzone event
         */
		public void subzoneAdded(SpeakerTypeUIModelEvent e)
		{
			SpeakerTypeUIModel.Subzone subzone = e.getSubzone();
			
			// A subzone already in the table was loaded from an existing lot in initModel, so no
			// second room is created for it.
			if (subzoneToAcousticSpaceTable.containsKey(subzone))
			{
				return;
			}
			
			//add an AcousticSpace to the business model
			AcousticSpace space = businessModel.addRoom(subzone.getSubzoneName());
			subzoneToAcousticSpaceTable.put(subzone, space);
			//get the listening area
			ListeningArea area = businessModel.getListeningAreas(space)[0];
			
            Loudspeaker ls = subzone.getSpeakerType();
            Loudspeaker lsWithMatchingPower = null;
            
            //get the Amp
            SpeakerTypeUIModel model = (SpeakerTypeUIModel) e.getSource();
            Amplifier amp = ControlPanelsDesignMediator.this.getAmplifier(model);
            //check this Speaker's Power Type relative to the Amp
            boolean sysType = amp.getHardwarePowerModeState();
            int powerType;
            if (sysType)
            {
                powerType = 0;
            }
            else
            {
                powerType = 1;
            }
            if (debugPowerType)
            {
                System.out.println("\nIn subzoneAdded, HardwarePowerModeState = "+sysType+", amp powerType = "+powerType);
            }
            //search global ProductCatalog for matching Loudspeaker type
            ProductInfo matchedPInfo = null;
            // Only a loudspeaker whose power type differs triggers a search; it tries indices 0 to
            // 4 with the same model key and the wanted power type, and the first product found
            // wins.
            if (ls.getPowerType() != powerType)
            {
                ProductFactory pf = ProductFactory.theInstance();
                LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
                ModelKey key = ls.getModelKey();
                for (int i=0; i < 5; i++)
                {
	                matchedPInfo = pf.getLoudspeakerProduct(key, i, powerType);
	                if (matchedPInfo != null)
	                {
	                    break;
	                }
	            }
                // If no product is found, or no loudspeaker can be made from the one found, the
                // subzone's own loudspeaker is used as is.
                if (matchedPInfo == null)
                {
                    //fall back, send user argument Loudspeaker instance
                    lsWithMatchingPower = ls;
                }
                else
                {
                    lsWithMatchingPower = LoudspeakerFactory.createLoudspeaker(matchedPInfo);
                    if (lsWithMatchingPower==null)
                    {
                        //same here
                        lsWithMatchingPower = ls;                        
                    }
                }
            }
            else
            {
                lsWithMatchingPower = ls;
            }
            
            if (debugPowerType)
            {
	            System.out.println("\n\n\n\n\nIn subzoneAdded, matched Product");
	            lsWithMatchingPower.dumpProperties();
	            System.out.println("\n\n\n\n\n");
	        }
	            
            //sync both SpeakerTypeUIModel and LoudspeakerModelLot
            LoudspeakerModelLot modelLot =
				businessModel.newLoudspeakerModelLot(lsWithMatchingPower, 
                                                    subzone.getSpeakerQuantity(),
                                                    subzone.getSpeakerTap());
            subzoneToModelLotTable.put(subzone, modelLot);
			//add ChannelOutputDevice's into the business model
            SpeakerTypeUIModel uiModel = (SpeakerTypeUIModel) e.getSource();
            Amplifier amplifier = ControlPanelsDesignMediator.this.getAmplifier(uiModel);
			// The zone name is changed only when set_zone_name is true.
			if (set_zone_name)
            	ampChannel.setZoneName(area.getListeningAreaName());
			businessModel.addLoudspeakerGroup(space, area, amplifier, ampChannel, modelLot);
			
			// When this is the channel's first subzone, the speaker type selection is refreshed
			// from the amplifier.
			if (uiModel.getSubzoneCount() == 1)
			{
				updateSpeakerType(uiModel, amplifier, ampChannel);
			}		
			
			// Capacity is refreshed after the new group is added, so the remaining figure already
			// counts the new speakers.
			updateCapacityInfo(uiModel, ampChannel);
			dump(subzone);
		}
		
        /**
         * Behavior definition for the case when a speaker subzone is removed from the
         * UI component.
         * @param e subzone event
         */
		public void subzoneRemoved(SpeakerTypeUIModelEvent e)
		{
			SpeakerTypeUIModel.Subzone subzone = e.getSubzone();
			AcousticSpace space = 
                (AcousticSpace) subzoneToAcousticSpaceTable.get(subzone);
			// The space mapping is removed before the lot check, so it is gone even when no lot
			// was recorded for the subzone.
			subzoneToAcousticSpaceTable.remove(subzone);
            LoudspeakerModelLot modelLot = 
                (LoudspeakerModelLot) subzoneToModelLotTable.get(subzone);
            SpeakerTypeUIModel uiModel = (SpeakerTypeUIModel) e.getSource();
            Amplifier amp = ControlPanelsDesignMediator.this.getAmplifier(uiModel);
            // The group is removed only when a lot is known; the table entry goes first so the
            // subzone is no longer tracked.
            if (modelLot != null)
            {
                subzoneToModelLotTable.remove(subzone);
                ListeningArea area = businessModel.getListeningAreas(space)[0];
                businessModel.removeLoudspeakerGroup(space, area, amp, ampChannel, modelLot);
                if (set_zone_name)
                	resetZoneName();
            }
            // With no subzones left, the speaker type selection is refreshed from the amplifier's
            // current family setting.
            if (uiModel.getSubzoneCount() == 0)
            {
                updateSpeakerType(uiModel, amp, ampChannel);
            }
				
			updateCapacityInfo(uiModel, ampChannel);
			dump(subzone);
		}
		
        /**
         * Behavior definition for the case when a speaker subzone is changed in the
         * UI component.
         * @param e subzone event
         */
		public void subzoneChanged(SpeakerTypeUIModelEvent e)
		{
			SpeakerTypeUIModel.Subzone subzone = e.getSubzone();
			AcousticSpace space = (AcousticSpace) subzoneToAcousticSpaceTable.get(subzone);
			String propertyName = e.getPropertyName();

			// A name change only renames the subzone's acoustic space; it does not change the lot.
			if (propertyName.equals("subzoneName"))
            {
                space.setName(subzone.getSubzoneName());
                //when the name is changed, reassign the channel's zone name
                //if the zone name corresponds to the area, it will eventually be
                //the same as the new area name, so under this condition we need to
                //update the zone names.
                if (set_zone_name)
            	    resetZoneName();
            }
			else
			{
	            // The lot, area and amplifier are looked up once and shared by the type, quantity
	            // and tap branches below.
	            LoudspeakerModelLot modelLot = 
	                (LoudspeakerModelLot)subzoneToModelLotTable.get(subzone);
                //get the listening area
                ListeningArea area = businessModel.getListeningAreas(space)[0];
	            SpeakerTypeUIModel uiModel = (SpeakerTypeUIModel) e.getSource();
	            Amplifier amplifier = ControlPanelsDesignMediator.this.getAmplifier(uiModel);
				
	 	        if (propertyName.equals("subzoneSpeakerType"))
				{
					Loudspeaker loudspeaker = subzone.getSpeakerType();
                    loudspeaker.toString();
					Loudspeaker oldDevice = modelLot.getDevice();
                    String oldDeviceName = modelLot.getModelName();
                    // The channel's current family EQ index gives the key that the old lot device
                    // is checked against.
                    int familyEQIndex = ampChannel.getSpeakerFamily();
                    LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
                    ModelKey eqKey = lf.getFamilyEQKeyFromIndex(familyEQIndex);
                    String familyEQName = eqKey.getModelID();
                    if (debug_familyEQ_compatibility)
                        System.out.print("CPDM: Lot device = "+oldDeviceName+ ", family EQ name = "+familyEQName);
					// Only an incompatible old device causes a swap. In that case the lot is
					// rebuilt with the new type and the old quantity and tap; a compatible one
					// leaves the lot and its device unchanged.
					boolean result = lf.isFamilyEQCompatibleSpeaker(oldDevice, eqKey);
					if (!result) 
                    {
                        if (debug_familyEQ_compatibility)
                            System.out.println("\tNOT Compatible, swap");
                        //get old lot's Tap value and quantity to transfer to the new lot
						double tap = modelLot.getTap();
						int qty = modelLot.size();
                        //Remove the old devices out of the sigmodel
		                businessModel.removeLoudspeakerGroup(space, area, amplifier, ampChannel, modelLot);
                        //New lot gets the old lot's quantity and tap
						LoudspeakerModelLot newLot = new LoudspeakerModelLotImpl(loudspeaker, qty, tap);
                        //add the new Lot to the channel
						businessModel.addLoudspeakerGroup(space, area, amplifier, ampChannel, newLot);
                        //map the subzone to the new lot
                        subzoneToModelLotTable.put(subzone, newLot);
					}
                    else
                    {
                        if (debug_familyEQ_compatibility)
                            System.out.println("\tCompatible, leave untouched");
                    }
				}
				else if (propertyName.equals("subzoneSpeakerQuantity"))
				{
					int qty = subzone.getSpeakerQuantity();
					int oldQty = modelLot.size();
					// For example, going from 4 to 6 adds 2 new copies of the subzone's type, and
					// going from 6 to 4 removes the lot's first 2 elements. The removal array is
					// filled before the call, so indices refer to the lot's current order.
					if (qty > oldQty) //add in subzone loudspeakers
					{
						Loudspeaker loudspeaker = subzone.getSpeakerType();
                        int numToAdd = qty - oldQty;
						Loudspeaker[] speakers = new Loudspeaker[numToAdd];
						for (int i = 0; i < speakers.length; i++) 
						{
							speakers[i] = LoudspeakerFactory.createLoudspeaker(loudspeaker);
						}
						businessModel.addLoudspeakers(space, area, amplifier, ampChannel, modelLot, speakers);
					}
					else if (oldQty > qty) //remove devices from model lot
                    {
                        int numToRemove = oldQty - qty;
                        Loudspeaker[] speakers = new Loudspeaker[numToRemove];
                        for (int i = 0; i < speakers.length; i++) 
                        {
                            speakers[i] = modelLot.elementAt(i);
                        }
						businessModel.removeLoudspeakers(space, area, amplifier, ampChannel, modelLot, speakers);
                    }
				}
				else if (propertyName.equals("subzoneSpeakerTap"))
				{
					// The tap goes to the business model, which is given the lot and channel
					// together with it.
					double tap = subzone.getSpeakerTap();
					businessModel.setLoudspeakerTap(space, area, amplifier, ampChannel, modelLot, tap);
				}
				// Capacity is refreshed after every change other than a rename.
				updateCapacityInfo(uiModel, ampChannel);
				dump(subzone);
			}
		}
		
        /**
         * Resets the zone name corresponding to the AmplifierChannel
         */
        private void resetZoneName()
        {
            // The zone name comes from the area of the first loudspeaker in the first lot; with no
            // lots, or an empty first lot, it is set to the empty string.
            LoudspeakerModelLot[] modelLots = ampChannel.getLoudspeakerModelLots();
            if (modelLots.length > 0 && modelLots[0].size() > 0)
            {
                ListeningArea area = businessModel.getSystemConfiguration().getLoudspeakerArea(modelLots[0].firstElement());
                ampChannel.setZoneName(area.getListeningAreaName());
            }
            else
            {
                ampChannel.setZoneName("");
            }            
        }

		/**
		 * When true, dump prints the channel's lots, downstream devices and configurations after
		 * each subzone event.
		 */
		private boolean debug = false;
		private void dump(SpeakerTypeUIModel.Subzone subzone)
		{
			// Nothing is printed unless debug is true.
			if (!debug) return;
			
			AcousticSpace space = 
                (AcousticSpace) subzoneToAcousticSpaceTable.get(subzone);
			
			System.out.println("*************************************");
			System.out.println("Channel:" + ampChannel);
			System.out.println(ampChannel.getNumberOfLoudspeakerModelLots());
			LoudspeakerModelLot[] lots = ampChannel.getLoudspeakerModelLots();
			System.out.println("Model Lots:");
			
			for (int i = 0; i < ampChannel.getNumberOfLoudspeakerModelLots(); i++) 
			{
				System.out.println(lots[i].hashCode() + "  :model=" + lots[i].getModelName() + " qty=" + lots[i].size() + "  tap=" + lots[i].getTap());
				Loudspeaker[] speakers = lots[i].getLoudspeakers();
				for (int j = 0; j < speakers.length; j++) 
				{
					System.out.println("    " + j + " " + speakers[j].hashCode() + ": " + speakers[j].getModelName());
				}
			}
			
			ElectronicDevice[] devices = ampChannel.getDownstreamDevices();
			System.out.println("Downstream Devices:");
			
			for (int i = 0; i < devices.length; i++) 
			{
				System.out.println(i + " " + devices[i].hashCode() + "  " + devices[i].getModelName());
			}
			
			// The configuration listings need the subzone's space, so they are skipped for a
			// subzone with no space mapping.
			if (space != null)
			{				
				ListeningArea area = businessModel.getListeningAreas(space)[0];
				LoudspeakerConfiguration loudspeakerConfig = businessModel.getBestLoudspeakerConfig(space);
				Loudspeaker[] speakers = loudspeakerConfig.getAreaLoudspeakers(area);
				System.out.println("Loudpspeaker Configuration:");
				
				for (int j = 0; j < speakers.length; j++) 
				{
					System.out.println("    " + j + " " + speakers[j].hashCode() + ": " + speakers[j].getModelName());
				}
				
				SystemConfiguration systemConfig = businessModel.getSystemConfiguration();
				speakers = systemConfig.getAreaLoudspeakers(area);
				System.out.println("System Configuration:");
				
				for (int j = 0; j < speakers.length; j++) 
				{
					System.out.println("    " + j + " " + speakers[j].hashCode() + ": " + speakers[j].getModelName());
				}
			}
		}
	}

    /**
     * Guards every zone-name update in the subzone handler; with false, channel zone names are
     * never changed by these events.
     */
    private boolean set_zone_name = false;

} // END OF CLASS ControlPanelsDesignMediator
