/*
 * Builds and wires the Hardware tab. It pulls named panels from the BML parser into the given
 * container and creates one SetupHardwareModel, which it shares with the system overview facade,
 * the detector visitor and its own listener. It chooses the proxy peer type from the system
 * property priscilla.elvis.peerType before creating the proxy facade shared by the flasher,
 * search, detector, loader, configuration and setup visitors. Detection starts in detectHardware,
 * and associateDevicesWithHardwareConnections then binds each connection in the model to an
 * amplifier. Each selected-device change finds the connection holding that device and passes the
 * device to the setup hardware visitor.
 */
package com.tellalin.pro.priscilla.setup;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.audio.device.amplifier.AmplifierFactory;
import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.graceland.GracelandApplication;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;
import com.tellalin.pro.priscilla.UploadVisitor;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.priscilla.status.BasicHardwareFlasherVisitor;
import com.tellalin.pro.priscilla.status.HardwareConfigurationVisitor;
import com.tellalin.pro.priscilla.status.HardwareConnection;
import com.tellalin.pro.priscilla.status.HardwareDetector;
import com.tellalin.pro.priscilla.status.HardwareDetectorVisitor;
import com.tellalin.pro.priscilla.status.HardwareFlasherVisitor;
import com.tellalin.pro.priscilla.status.HardwareSearchVisitor;
import com.tellalin.pro.priscilla.status.HardwareStateLoaderVisitor;
import com.tellalin.pro.priscilla.sysview.SystemOverviewFacade;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;

import java.awt.BorderLayout;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 *
 * SetupHardwareFacade encapsulates the model and long-running components for the
 * Hardware tab.
 *
 *
 */
public class SetupHardwareFacade
{


    /**
     * Constructor
     *
     * @param businessModel the system model
     * @param hardwarePanel container that receives the setup hardware panel
     * @param uploadVisitor passed on to the hardware detector visitor
     * @param mainFrame the application's main frame
     * @param application the running application
     */
    public SetupHardwareFacade(BusinessModel businessModel, Container hardwarePanel, UploadVisitor uploadVisitor, JFrame mainFrame, GracelandApplication application)
    {
        super();
        this.businessModel = businessModel;
        // lookupObjects must run first because it fills systemOverviewPanel, hardwareDiagramPanel
        // and controlPanelsPanel, which the overview facade and the setup visitor receive below.
        lookupObjects(hardwarePanel);
        setupHardwareModel = new SetupHardwareModel();
        systemOverviewFacade = new SystemOverviewFacade( businessModel, setupHardwareModel, this.systemOverviewPanel);
        // getElvisPeerType reads the businessModel field and, in emulated mode, adds an amplifier
        // to it, so the field has to be assigned before this call.
        elvisProxyFacade = new ElvisProxyFacade(getElvisPeerType());

        staleSettingsUpdateVisitor = new StaleSettingsUpdateVisitor(businessModel);
        // One basic flasher instance is shared: the monitored flasher wraps it and the setup
        // visitor receives it too, so one setBusinessModel call on it serves both.
        basicHardwareFlasherVisitor = new BasicHardwareFlasherVisitor(businessModel);
        monitoredHardwareFlasherVisitor =
            new HardwareFlasherVisitor(basicHardwareFlasherVisitor, elvisProxyFacade, mainFrame);

        setupHardwareVisitor = new SetupHardwareVisitor(
            businessModel,
            basicHardwareFlasherVisitor,
            setupHardwareModel,
            elvisProxyFacade,
            hardwareDiagramPanel,
            controlPanelsPanel);
        hardwareSearchVisitor = new HardwareSearchVisitor(businessModel, elvisProxyFacade, mainFrame);
        // The detector visitor gets a reference back to this facade, along with the shared model,
        // the proxy facade and the same search visitor used when associating connections.
        hardwareDetectorVisitor =
            new HardwareDetectorVisitor(
                businessModel,
                this,
                elvisProxyFacade,
                setupHardwareModel,
                hardwareSearchVisitor,
                uploadVisitor,
                mainFrame,
                application);
        hardwareStateLoaderVisitor = new HardwareStateLoaderVisitor(businessModel, elvisProxyFacade);
        hardwareConfigurationVisitor = new HardwareConfigurationVisitor(businessModel, elvisProxyFacade);
        // Registered after setupHardwareVisitor exists, since the handler passes each newly
        // selected device to it.
        setupHardwareModel.addPropertyChangeListener(getSetupModelListener());
    }

    /**
     * Looks up components by their BML ids from the BmlParser singleton and casts them. The setup
     * panel is added with the BorderLayout.CENTER constraint, so hardwarePanel is expected to use
     * a BorderLayout.
     */
    protected void lookupObjects(Container hardwarePanel)
    {
        BmlParser theBmlParser = BmlParser.theInstance();
        JPanel setupHardwarePanel = (JPanel) theBmlParser.lookupObject("setup.hardwarePanel");
        hardwarePanel.add(setupHardwarePanel, BorderLayout.CENTER);

        this.systemOverviewPanel = (Container) theBmlParser.lookupObject("setup.systemOverviewPanel");
        hardwareDiagramPanel = (Container) theBmlParser.lookupObject("setup.hardwareDiagramPanel");
        controlPanelsPanel = (Container) theBmlParser.lookupObject("setup.controlPanelsPanel");
    }

    /**
     * Returns EMULATED_PEER only when the property equals "EMULATED" exactly, matched
     * case-sensitively; an unset property or any other value gives REAL_PEER. The emulated branch
     * also changes the business model as a side effect.
     */
    protected ElvisProxySystem.ElvisIOPeerType getElvisPeerType()
    {
        boolean debug = false;
        ElvisProxySystem.ElvisIOPeerType elvisPeerType = null;
        String peerType = System.getProperty("priscilla.elvis.peerType");
        if (peerType != null && peerType.equals("EMULATED")) {
                if (debug) System.out.println("emulated peer");
                elvisPeerType = ElvisProxySystem.ElvisIOPeerType.EMULATED_PEER;

                // Test mode needs at least one amplifier, so a fixed
                // amplifier model is added to the current business model.
                //
                Amplifier amp = AmplifierFactory.theInstance().createAmplifier("Bose FreeSpace E-4");
                // Locks are removed before the amplifier is added to the model and regenerated
                // right after, the same regenerate-after-change step used when associating
                // connections.
                amp.removeLocks();
                businessModel.addAmplifier(amp);
                amp.generateLocks();

                if (debug_gain) {
	                System.out.println("SetupHardwareFacade.getElvisPeerType ... ");
	                amp.dumpGain(); 
                }
        }
        else
        {
            if (debug) System.out.println("real peer");
            elvisPeerType = ElvisProxySystem.ElvisIOPeerType.REAL_PEER;
        }
        return elvisPeerType;
    }

    public ElvisProxyFacade getElvisProxyFacade() {
        return elvisProxyFacade;
    }

    public SystemOverviewFacade getSystemOverviewFacade() {
        return systemOverviewFacade;
    }

    public SetupHardwareModel getSetupHardwareModel() {
        return setupHardwareModel;
    }

    /**
     * Runs detection with a fresh HardwareDetector. The overload below lets a caller supply its
     * own detector, which accepts the shared detector visitor.
     */
    public void detectHardware() {
        detectHardware(new HardwareDetector());
    }

    public void detectHardware(HardwareDetector hardwareDetector) {
        hardwareDetector.accept(hardwareDetectorVisitor);
    }

    public HardwareConnection getSelectedHardwareConnection() {
        return setupHardwareModel.getSelectedHardwareConnection();
    }

    /**
     * Returns the monitored wrapper, which is built on the basic flasher with the proxy facade and
     * the main frame, not the basic flasher itself.
     */
    public HardwareFlasherVisitor getHardwareFlasherVisitor() {
        return monitoredHardwareFlasherVisitor;
    }


    /**
     * Replaces the facade's model and forwards it to the overview facade and to the seven visitors
     * that hold one. monitoredHardwareFlasherVisitor gets no call of its own; its wrapped basic
     * flasher is updated here.
     */
    public void setBusinessModel(BusinessModel businessModel) {
        this.businessModel = businessModel;
        systemOverviewFacade.setBusinessModel(businessModel);
        staleSettingsUpdateVisitor.setBusinessModel(businessModel);
        hardwareDetectorVisitor.setBusinessModel(businessModel);
        basicHardwareFlasherVisitor.setBusinessModel(businessModel);
        hardwareSearchVisitor.setBusinessModel(businessModel);
        hardwareStateLoaderVisitor.setBusinessModel(businessModel);
        hardwareConfigurationVisitor.setBusinessModel(businessModel);
        setupHardwareVisitor.setBusinessModel(businessModel);
    }


    public void associateDevicesWithHardwareConnections(
        BusinessModel businessModel,
        boolean containsStaleSettings)
    {
        // Delegates with upgradingFirmware set to false.
        associateDevicesWithHardwareConnections(businessModel, containsStaleSettings, false);
    }

    /**
     * Rebinds each known connection to an amplifier in the given model. Every connection is
     * kept, matched or newly profiled, and the first connection handled becomes the selected
     * device. Nothing changes in the list when the model holds no connections (null).
     */
    public void associateDevicesWithHardwareConnections(
        BusinessModel businessModel,
        boolean containsStaleSettings,
        boolean upgradingFirmware)
    {
        // Only the four visitors used in the loop get the passed model. The facade's own
        // businessModel field and the other visitors keep whatever model they had.
        staleSettingsUpdateVisitor.setBusinessModel(businessModel);
        hardwareSearchVisitor.setBusinessModel(businessModel);
        hardwareStateLoaderVisitor.setBusinessModel(businessModel);
        hardwareConfigurationVisitor.setBusinessModel(businessModel);
        HardwareConnection[] hardwareConnections = setupHardwareModel.getHardwareConnections();
        Vector newHardwareConnections = new Vector();
        // PropertyChangeSupport still fires for a null-to-null change, so this always runs the
        // selected-device handler. The handler clears the selected connection and calls
        // setupHardwareVisitor.visit with null before the connections are rebuilt.
        setupHardwareModel.setSelectedDevice(null);
        setupHardwareModel.setSelectedHardwareConnection(null);
        if (hardwareConnections != null)
        {
            boolean selectionSet = false;
            boolean canSelect = false;

            for (int i = 0; i < hardwareConnections.length; i++)
            {
                HardwareConnection connection = hardwareConnections[i];
                // The search visitor looks the connection up, and getAmplifier then gives its
                // result; null sends the connection to the profiling branch below.
                connection.accept(hardwareSearchVisitor);
                Amplifier selectedAmplifier = hardwareSearchVisitor.getAmplifier();

                if (selectedAmplifier != null)
                {
                    connection.setDevice(selectedAmplifier);
                    canSelect = true;

                    // I have an amplifier, so I'll add the connection to the set of good connections.
                    // Stale connections are always good
                    newHardwareConnections.add(connection);

                    // If the settings are stale, fix them up
                    //
                    if (containsStaleSettings) {
                        // Stale settings are fixed on the matched amplifier before its locks are
                        // regenerated and before the state loader visits the connection.
                        staleSettingsUpdateVisitor.visit(selectedAmplifier);
                    }

                    // Regenerate the amplifier's locks
                    //
                    selectedAmplifier.generateLocks();

                    connection.accept(hardwareStateLoaderVisitor);
                }
                else
                {
                    // If the settings are un-profiled, give them a profile
                    //
                    Amplifier newAmplifier =
                        AmplifierFactory.theInstance().createAmplifier((Amplifier)connection.getDevice());
                    connection.setDevice(newAmplifier);
                    businessModel.addAmplifier(newAmplifier);
                    newHardwareConnections.add(connection);

                    canSelect = true;
                    // Newly profiled amplifiers get the configuration visitor instead of stale
                    // fix-up, lock regeneration and state loading.
                    connection.accept(hardwareConfigurationVisitor);
                }

                if (!selectionSet && canSelect)
                {
                    // Fires the selected-device event mid-loop. The handler then searches the
                    // array still stored in the model, which holds these same connection objects,
                    // so it finds this connection by its new device.
                    setupHardwareModel.setSelectedDevice(connection.getDevice());
                    selectionSet = true;
                }
            }

            // Every handled connection is stored, matched or newly profiled. If there were none, an
            // empty array is stored, not null.
            HardwareConnection[] newArray = new HardwareConnection[newHardwareConnections.size()];
            for (int j = 0; j < newArray.length; j++)
            {
                newArray[j] = (HardwareConnection)newHardwareConnections.get(j);
            }
            // Fires HARDWARE_CONNECTIONS_PROPERTY with the previous array as the old value and the
            // rebuilt array as the new one.
            setupHardwareModel.setHardwareConnections(newArray);
        }
    }

    /**
     * Created once and returned on every call, so the same instance is registered and could later
     * be passed to removePropertyChangeListener.
     */
    public PropertyChangeListener getSetupModelListener()
    {
        if ( setupModelListener == null)
        {
            setupModelListener = new SetupModelEventHandler();
        }
        return setupModelListener;
    }

    /**
     * Inner handler on the shared model; on a selected-device change it syncs the selected
     * connection and drives the setup visitor.
     */
    class SetupModelEventHandler implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent event)
        {
            String propertyName = event.getPropertyName();
            if (propertyName.equals(SetupHardwareModel.SELECTED_DEVICE_PROPERTY))
            {
                Device device = setupHardwareModel.getSelectedDevice();
                HardwareConnection[] connections = setupHardwareModel.getHardwareConnections();
                // The selected connection is cleared, then set for each connection whose device is
                // the same object (identity, not equals). If several match the last one wins; if
                // none match it stays null.
                setupHardwareModel.setSelectedHardwareConnection(null);
                if (connections != null)
                {
                    for (int i = 0; i < connections.length; i++)
                    {
                        HardwareConnection connection = connections[i];
                        if (connection.getDevice() == device)
                        {
                            setupHardwareModel.setSelectedHardwareConnection(connection);
                        }
                    }
                }


                if (device != null)
                {
                    // The device dispatches itself through accept. For a null selection the Object
                    // cast picks the visit(Object) overload.
                    device.accept(setupHardwareVisitor);
                }
                else
                {
                    setupHardwareVisitor.visit((Object) null);
                }
            }
            if (propertyName.equals(SetupHardwareModel.SELECTED_ZONE_PROPERTY))
            {
                setupHardwareModel.getSelectedZone();
            }
            else if (propertyName.equals(SetupHardwareModel.SELECTED_HARDWARE_CONNECTION_PROPERTY))
            {
                setupHardwareModel.getSelectedHardwareConnection();
            }
            else if (propertyName.equals(SetupHardwareModel.HARDWARE_CONNECTIONS_PROPERTY))
            {
                HardwareConnection[] connections = null;
                Object obj = null;

                obj = event.getOldValue();
                if (obj != null)
                {
                    connections = (HardwareConnection[]) obj;
                    for (int i = 0; i < connections.length; i++)
                    {
                        HardwareConnection connection = connections[i];
                    }
                }

                obj = event.getNewValue();
                if (obj != null)
                {
                    connections = (HardwareConnection[]) obj;
                    for (int i = 0; i < connections.length; i++)
                    {
                        HardwareConnection connection = connections[i];
                    }
                }

            }
        }
    }

    /**
     * Returns null when the facade's model has no system configuration, otherwise the array from
     * getAmplifiers.
     */
    private Amplifier[] getAllAmplifiers() {
        Amplifier [] amps = null;
        SystemConfiguration systemConfiguration = businessModel.getSystemConfiguration();

        if (systemConfiguration == null)
            return amps;

        amps = systemConfiguration.getAmplifiers();

        return amps;
    }

    /**
     * Set by the constructor and setBusinessModel only; associateDevicesWithHardwareConnections
     * works on its own argument.
     */
    private BusinessModel businessModel;
    private StaleSettingsUpdateVisitor staleSettingsUpdateVisitor;
    private BasicHardwareFlasherVisitor basicHardwareFlasherVisitor;
    /**
     * Exposed through getHardwareFlasherVisitor.
     */
    private HardwareFlasherVisitor monitoredHardwareFlasherVisitor;

    /**
     * These three are filled by lookupObjects before the overview facade and the setup visitor are
     * built.
     */
    private Container systemOverviewPanel;
    private Container hardwareDiagramPanel;
    private Container controlPanelsPanel;

    private SetupHardwareVisitor setupHardwareVisitor;
    private HardwareDetectorVisitor hardwareDetectorVisitor;
    private HardwareSearchVisitor hardwareSearchVisitor;

    /**
     * Created lazily by getSetupModelListener.
     */
    private PropertyChangeListener setupModelListener;
    private SetupHardwareModel setupHardwareModel;
    private ElvisProxyFacade elvisProxyFacade;
    private HardwareStateLoaderVisitor hardwareStateLoaderVisitor;
    private HardwareConfigurationVisitor hardwareConfigurationVisitor;

    private SystemOverviewFacade systemOverviewFacade;

    private boolean debug_gain = false;
}
