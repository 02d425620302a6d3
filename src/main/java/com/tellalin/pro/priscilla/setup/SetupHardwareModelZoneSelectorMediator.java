/*
 * Keeps the zone selector in step with SetupHardwareModel. When an amplifier becomes the selected
 * device, the selector shows that amplifier's site browser model, built once with one Space per
 * output channel, and a pair of tables maps spaces and channels both ways. Picking a space sets
 * the matching channel as the selected zone, and picking the site clears the zone. Each zone
 * change goes to SetupHardwareZoneVisitor, which gets the current amplifier instead when the zone
 * is null. The selector starts disabled until an amplifier is chosen.
 */
package com.tellalin.pro.priscilla.setup;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.graceland.sitebrowser.SiteBrowserModel;
import com.tellalin.pro.graceland.sitebrowser.SiteBrowserModelEvent;
import com.tellalin.pro.graceland.sitebrowser.SiteBrowserModelListener;
import com.tellalin.pro.graceland.sitebrowser.Space;
import com.tellalin.pro.graceland.sitebrowser.ZoneSelectorFacade;
import com.tellalin.pro.locale.ResourceManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

/**
 *
 * SetupHardwareModelZoneSelectorMediator is a mediator for the SetupHardwareModel
 * and the ZoneSelectorFacade used within the Setup/Hardware tab.
 *
 */
public class SetupHardwareModelZoneSelectorMediator
{
    /** Constructor */
    public SetupHardwareModelZoneSelectorMediator(
        SetupHardwareModel setupHardwareModel,
        ZoneSelectorFacade zoneSelectorFacade,
        SetupSchedule setupSchedule,
        BusinessModel businessModel,
        SetupScheduleDesignMediator designMediator)
    {
        super();
        this.setupHardwareModel = setupHardwareModel;
        this.zoneSelectorFacade = zoneSelectorFacade;
        this.setupSchedule = setupSchedule;
        this.businessModel = businessModel;
        zoneToSpaceTable = new Hashtable();
        spaceToZoneTable = new Hashtable();
        deviceToSelectorTable = new Hashtable();
        selectorToDeviceTable = new Hashtable();
        setupHardwareZoneVisitor =
            new SetupHardwareZoneVisitor(this.setupSchedule, this.businessModel, designMediator);
        zoneSelectorModel = null;
        device = null;
        // The facade's initial model is disabled; an enabled per-amplifier model replaces it on
        // the first amplifier selection.
        zoneSelectorFacade.getZoneSelectorModel().setEnabled(false);
        setupHardwareModel.addPropertyChangeListener(getSetupModelListener());
    }

    /**
     * Only the zone visitor receives the new model; cached selector models and the space/zone
     * tables built earlier are kept.
     */
    public void setBusinessModel(BusinessModel businessModel) {
        this.businessModel = businessModel;
        setupHardwareZoneVisitor.setBusinessModel(businessModel);
    }

    /**
     * Moves the single listener from the old selector model to the new one, so only the shown
     * model feeds this mediator. Removal works because getZoneSelectorModelListener always returns
     * the same instance.
     */
    protected void setZoneSelectorModel(SiteBrowserModel zoneSelectorModel)
    {
        if (this.zoneSelectorModel != null)
        {
            this.zoneSelectorModel.removeSiteBrowserModelListener(getZoneSelectorModelListener());
        }
        this.zoneSelectorModel = zoneSelectorModel;
        if (this.zoneSelectorModel != null)
        {
            this.zoneSelectorModel.addSiteBrowserModelListener(getZoneSelectorModelListener());
        }
    }

    protected void setDevice(Device device)
    {
        this.device = device;
    }

    protected Device getDevice()
    {
        return device;
    }

    public SiteBrowserModelListener getZoneSelectorModelListener()
    {
        if ( zoneSelectorModelListener == null)
        {
            zoneSelectorModelListener = new ZoneSelectorModelEventHandler();
        }
        return zoneSelectorModelListener;
    }

    class ZoneSelectorModelEventHandler implements SiteBrowserModelListener
    {
        public void propertyChange(PropertyChangeEvent event)
        {
            String propertyName = event.getPropertyName();
            if (propertyName.equals("siteSelected"))
            {
                // Selecting the site rather than a space clears the zone, which makes the zone
                // visitor visit the amplifier.
                setupHardwareModel.setSelectedZone((AmplifierChannel)null);
            }
            else if (propertyName.equals("selectedSpace"))
            {
                Space space = (Space)event.getNewValue();
                if (space == null)
                {
                    // A null space is ignored, leaving the current zone in place.
                    return;
                }
                // A space missing from the table gives a null zone, which also falls back to the
                // amplifier.
                AmplifierChannel zone = (AmplifierChannel)spaceToZoneTable.get(space);
                setupHardwareModel.setSelectedZone(zone);
            }
        }

        public void spaceAdded(SiteBrowserModelEvent event) {
        	Space space = event.getSpace();
        }

        public void spaceRemoved(SiteBrowserModelEvent event) {}

        public void spaceRenamed(SiteBrowserModelEvent event) {}

        public void spacesCleared(SiteBrowserModelEvent event)
        {
            // Drops each cleared space and its zone from both tables so the two maps stay inverse.
            Object[] spaces = event.getSpaces();
            for (int i = 0, n = spaces.length; i < n; i++)
            {
                Object space = spaces[i];
                Object zone = spaceToZoneTable.get(space);
                spaceToZoneTable.remove(space);
                zoneToSpaceTable.remove(zone);
            }
        }
    }

    public PropertyChangeListener getSetupModelListener()
    {
        if ( setupModelListener == null)
        {
            setupModelListener = new SetupModelEventHandler();
        }
        return setupModelListener;
    }

    class SetupModelEventHandler implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent event)
        {
            String propertyName = event.getPropertyName();
            if (propertyName.equals(SetupHardwareModel.SELECTED_DEVICE_PROPERTY))
            {
                Device device = setupHardwareModel.getSelectedDevice();
                Amplifier amp = null;
                SiteBrowserModel siteBrowserModel = null;
                boolean checkSpaces = false;
                // A null device or a non-amplifier leaves the current selector model, device and
                // zone visitor untouched.
                if (device != null)
                {
                    if (device instanceof Amplifier)
                    {
                        amp = (Amplifier)device;
                        // Reuses the cached model for this amplifier, so its spaces are built only
                        // on the first selection.
                        siteBrowserModel = (SiteBrowserModel)deviceToSelectorTable.get(device);
                        if (siteBrowserModel == null)
                        {
                            // One selector model per amplifier, created on first selection
                            siteBrowserModel = new SiteBrowserModel();
                            deviceToSelectorTable.put(device, siteBrowserModel);
                            selectorToDeviceTable.put(siteBrowserModel, device);
                            checkSpaces = true;
                        }
                        // The facade shows the model and enables it, and the listener moves onto
                        // it before its spaces are filled and its site is selected.
                        zoneSelectorFacade.setZoneSelectorModel(siteBrowserModel);
                        siteBrowserModel.setEnabled(true);
                        setZoneSelectorModel(siteBrowserModel);
                        setDevice(amp);
                        // The visitor gets the amplifier, and setDevice stores it, before the null
                        // zone below, which makes the handler visit getDevice().
                        setupHardwareZoneVisitor.setAmplifier(amp);
                        if (checkSpaces)
                        {

                            siteBrowserModel.setSiteName(amp.getModelName());
                            int outputChannelCount = amp.getNumberOfAmplifierOutputChannels();
                            for (int i = 0; i < outputChannelCount; i++)
                            {
                                // Names are the localized zone label plus a 1-based index: channel
                                // 0 gets label + " 1", so an amplifier with 4 output channels
                                // yields spaces numbered 1 to 4.
                                String name =
                                    new StringBuffer()
                                        .append(ResourceManager.theInstance().getStringNoCatch("setup.schedule.zoneUpperCased"))
                                        .append(" ").append(i + 1).toString();
                                Space space = new Space(name);
                                AmplifierChannel zone = amp.getOutputChannel(i);
                                // Each Space is a new object, so every channel of this amplifier
                                // maps to exactly one space and back.
                                zoneToSpaceTable.put(zone, space);
                                spaceToZoneTable.put(space, zone);
                                siteBrowserModel.addSpace(space);
                            }
                        }

                        // setSelectedDevice already cleared the zone silently; this null-to-null
                        // set still fires, so each device selection, cached or new, ends with the
                        // zone visitor visiting the amplifier.
                        siteBrowserModel.setSiteSelected(true);
                        setupHardwareModel.setSelectedZone(
                            (AmplifierChannel)null);
                    }
                }
            }
            // Checked with if rather than else if; zone changes are handled on their own events.
            if (propertyName.equals(SetupHardwareModel.SELECTED_ZONE_PROPERTY))
            {
                AmplifierChannel zone = setupHardwareModel.getSelectedZone();
                if (zone != null)
                {
                    setupHardwareZoneVisitor.visit(zone);
                }
                else
                {
                    // With no zone, the visitor gets the last amplifier passed to setDevice, or
                    // null before any amplifier was selected.
                    setupHardwareZoneVisitor.visit(getDevice());
                }
            }
        }
    }

    private BusinessModel businessModel;
    private Device device;
    private ZoneSelectorFacade zoneSelectorFacade;
    private SiteBrowserModel zoneSelectorModel;
    private SiteBrowserModelListener zoneSelectorModelListener;
    private SetupHardwareModel setupHardwareModel;
    private PropertyChangeListener setupModelListener;
    private SetupSchedule setupSchedule;
    private SetupHardwareZoneVisitor setupHardwareZoneVisitor;
    /**
     * Inverse maps between Space and AmplifierChannel, filled together when an amplifier's spaces
     * are built.
     */
    private Hashtable spaceToZoneTable;
    private Hashtable zoneToSpaceTable;
    /**
     * Inverse maps between each amplifier and its cached selector model, filled together on first
     * selection.
     */
    private Hashtable deviceToSelectorTable;
    private Hashtable selectorToDeviceTable;
}
