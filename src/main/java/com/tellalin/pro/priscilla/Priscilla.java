/*
 * Configures and starts the desktop installer application on top of the GracelandApplication base.
 * It names the application, registers the BML layout files, installs the theme, looks up named
 * panels from the BML parser and builds facades that share one business model and one
 * setup-hardware model. After a document is opened, it decides whether stale hardware settings
 * should be refreshed and links the document's devices to detected connections. On exit with a
 * selected hardware connection, it offers to save settings to the hardware first and, if the user
 * accepts, quits once flashing reports done. The entry point turns command-line flags into system
 * properties before constructing the application.
 */
package com.tellalin.pro.priscilla;

import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.graceland.ApplicationFrameModel;
import com.tellalin.pro.graceland.ApplicationVersionModel;
import com.tellalin.pro.graceland.GracelandApplication;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.graceland.sitebrowser.ZoneSelectorFacade;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.priscilla.ctlpanels.ControlPanelsProperties;
import com.tellalin.pro.priscilla.service.ServiceHardwareFacade;
import com.tellalin.pro.priscilla.setup.SetupHardwareFacade;
import com.tellalin.pro.priscilla.setup.SetupScheduleFacade;
import com.tellalin.pro.priscilla.status.HardwareConnection;
import com.tellalin.pro.priscilla.status.HardwareConnectionAdapter;
import com.tellalin.pro.priscilla.status.HardwareConnectionEvent;
import com.tellalin.pro.priscilla.status.HardwareConnectionListener;
import com.tellalin.pro.ui.plaf.bose.BoseLookAndFeel;
import com.tellalin.pro.util.MultiFieldVersion;
import com.tellalin.pro.util.ThisClassGetter;
import com.ibm.bml.BMLException;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * The main Priscilla application.  A demo mode can be toggled
 * with the argument "--demo".  In demo mode, all hardware will be
 * emulated.
 */
public class Priscilla extends GracelandApplication
{

    /**
     * Each of these names is registered through addResourceFilename in initialize before the base
     * initialization runs.
     */
    private static final String ZONE_SELECTOR_BML_FILE = "ZoneSelectorBML.xml";
    private static final String SETUP_SYSTEM_OVERVIEW_BML_FILE = "SystemOverviewBML.xml";
    private static final String SETUP_HARDWARE_BML_FILE = "SetupHardwareBML.xml";
    private static final String CONTROL_PANELS_BML_FILE = "ControlPanelsFrameBML.xml";
    private static final String SETUP_SCHEDULE_BML_FILE = "SetupScheduleBML.xml";
    private static final String STATUS_DIALOG_BML_FILE = "StatusDialogBML.xml";
    private static final String HARDWARE_CHOOSER_DIALOG_BML_FILE = "HardwareChooserDialogBML.xml";
    private static final String FLASH_DIALOG_BML_FILE = "FlashDialogBML.xml";
    private static final String SERVICE_BML_FILE = "ServiceBML.xml";
    private static final String SERVICE_HARDWARE_BML_FILE = "ServiceHardwareBML.xml";
    private static final String CLOCK_SETTING_DIALOG_BML_FILE = "ClockSettingDialogBML.xml";
    private static final String PORT_CHOOSER_BML_FILE = "PortChooserBML.xml";

    /**
     * Built in hookupMediators, and given each new document's business model through
     * setBusinessModel.
     */
    private ZoneSelectorFacade zoneSelectorFacade;

    private SetupHardwareFacade setupHardwareFacade;

    private SetupScheduleFacade setupScheduleFacade;

    private ServiceHardwareFacade serviceHardwareFacade;

    /**
     * hookupMediators passes these panels to the facade constructors, so they are null there
     * unless lookupObjects has already filled them.
     */
    private JPanel zoneSelectorPanel;

    private JPanel hardwarePanel;

    private JPanel schedulePanel;

    private JPanel servicePanel;

    /**
     * Found by name in lookupObjects; exitApplication sends it a click to save settings before
     * quitting, and quits directly when it is null.
     */
    private JButton saveToHWToolButton;

    /**
     * Created on first use by getHardwareConnectionListener and reused afterwards.
     */
    private HardwareConnectionListener hardwareConnectionListener;

    static
    {
        //make sure to set the resource bundle so the strings from the catalog will actually be used in main
        Class thisClass = new ThisClassGetter().getThisClass();
        // ResourceBundle.getBundle uses the fully qualified class name as the base name and throws
        // MissingResourceException when no bundle exists, which would make loading this class
        // fail; because this is a static initializer, the bundle is set before main runs.
        ControlPanelsProperties.setResourceBundle(ResourceBundle.getBundle(thisClass.getName()));
    }

    /**
     * The body is empty, so only the implicit superclass constructor runs; any startup sequence
     * comes from there.
     */
    public Priscilla() throws IOException, BMLException
    {
    }

    /**
     * Initialize the application
     */
    protected void initialize() throws IOException
    {
        // postProcessOpeningFile compares this name and the multi-field version below with the
        // origin recorded in an opened document.
        setApplicationName("FreeSpace\u00ae Installer(TM) Software");
        setUnqualifiedApplicationName("FreeSpaceInstaller");
        setApplicationCodeName("Priscilla");
        setApplicationVersion("2.0");
        setApplicationMultiFieldVersion(new MultiFieldVersion("2.0.0.4"));
        setApplicationSplashIconFilename("com/tellalin/pro/priscilla/images/FreeSpaceInstallerSplash.jpg");

        // lookupObjects later asks the BML parser for objects by name, so the files defining those
        // names are registered here, before super.initialize().
        addResourceFilename(ZONE_SELECTOR_BML_FILE);
        addResourceFilename(SETUP_SYSTEM_OVERVIEW_BML_FILE);
        addResourceFilename(SETUP_HARDWARE_BML_FILE);
        addResourceFilename(SETUP_SCHEDULE_BML_FILE);
        addResourceFilename(CONTROL_PANELS_BML_FILE);
        addResourceFilename(STATUS_DIALOG_BML_FILE);
        addResourceFilename(HARDWARE_CHOOSER_DIALOG_BML_FILE);
        addResourceFilename(FLASH_DIALOG_BML_FILE);
        addResourceFilename(SERVICE_BML_FILE);
        addResourceFilename(SERVICE_HARDWARE_BML_FILE);
        addResourceFilename(CLOCK_SETTING_DIALOG_BML_FILE);
        addResourceFilename(PORT_CHOOSER_BML_FILE);

        super.initialize();

        // setupHardwareFacade is only assigned in hookupMediators, so this call relies on
        // super.initialize() having run that hook first.
        setupHardwareFacade.detectHardware();
    }

    protected void consoleGreeting()
    {
        super.consoleGreeting();

        // These lines are added after the base greeting; a property the JVM does not define prints
        // as "null".
        System.out.println("Java os.arch:    " + System.getProperty("os.arch"));
        System.out.println("Java os.name:    " + System.getProperty("os.name"));
        System.out.println("Java os.version: " + System.getProperty("os.version"));
        System.out.println();
    }

    /**
     * Creates the BusinessModel with the default site overview name
     * and auto layout suppressed.
     */
    protected BusinessModel createBusinessModel()
    {
        BusinessModel businessModel = super.createBusinessModel();
        ResourceManager theResourceManager = ResourceManager.theInstance();
        String defaultName;
        try
        {
            // If the key is missing from the catalog, the site overview is named "System" instead
            // of failing.
            defaultName = theResourceManager.getStringNoCatch("main.defaultSiteOverviewName");
        }
        catch (MissingResourceException mre)
        {
            defaultName = "System";
        }
        businessModel.setBusinessName(defaultName);
        // Auto layout is suppressed here for new models and again in setBusinessModel for models
        // of opened documents.
        businessModel.setSuppressAutoLayout(true);
        return businessModel;
    }

    /** This method sets the GUI theme (skin) to PriscillaTheme */
    protected void loadLookAndFeelTheme()
    {
        // The theme is installed before setLookAndFeel so the look and feel uses its colors; if
        // installation throws, the trace is printed and startup continues with whatever look and
        // feel is active.
        PriscillaTheme theme = new PriscillaTheme();
        BoseLookAndFeel.setCurrentTheme(theme);
        // ...and use its colors
        try
        {
            javax.swing.UIManager.setLookAndFeel("com.tellalin.pro.ui.plaf.bose.BoseLookAndFeel");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    protected void lookupObjects()
    {
        super.lookupObjects();

        BmlParser theBmlParser = BmlParser.theInstance();

        // Each lookup is cast to the type this class needs, so an object of another type under
        // that name fails here with ClassCastException.
        saveToHWToolButton = (JButton) theBmlParser.lookupObject("main-SaveToHWToolButton");

        zoneSelectorPanel = (JPanel) theBmlParser.lookupObject("schedule.zoneSelectorPanel");

        hardwarePanel = (JPanel) theBmlParser.lookupObject("priscilla.hardwarePanel");

        schedulePanel = (JPanel) theBmlParser.lookupObject("priscilla.schedulePanel");

        servicePanel = (JPanel) theBmlParser.lookupObject("priscilla.serviceWorksheet");

        JComponent toolPanel = (JComponent) theBmlParser.lookupObject("priscilla.toolPanel");
        {
            // The zone selector takes the tool panel's width and keeps its own height; for
            // example, a 200x400 tool panel and a 150x80 selector give the selector a 200x80
            // preferred and minimum size.
            Dimension d = toolPanel.getPreferredSize();
            Dimension dz = zoneSelectorPanel.getPreferredSize();
            Dimension dz2 = new Dimension((int) d.getWidth(), (int) dz.getHeight());
            zoneSelectorPanel.setPreferredSize(dz2);
            zoneSelectorPanel.setMinimumSize(dz2);
        }
    }

    /**
     * Wires up all of the facades.
     */
    protected void hookupMediators()
    {
        super.hookupMediators();

        // One frame model is shared by the zone selector, service facade, command set and
        // controller, so they all observe the same frame state.
        ApplicationFrameModel frameModel = new ApplicationFrameModel();
        setApplicationFrameModel(frameModel);

        // The same visitor goes to the hardware facade and the command set, so the upload command
        // and the facade work with one instance.
        UploadVisitor uploadVisitor = new UploadVisitor(getMainFrame());
        setupHardwareFacade = new SetupHardwareFacade(
                businessModel, hardwarePanel,
                uploadVisitor, getMainFrame(), this);

        zoneSelectorFacade = new ZoneSelectorFacade(frameModel, businessModel, zoneSelectorPanel);
        zoneSelectorFacade.setNewZoneName("Zone");
        zoneSelectorFacade.setZoneSelectorBackground(PriscillaTheme.secondary3);
        zoneSelectorFacade.setDeviceSelectorBackground(PriscillaTheme.primary3);
        zoneSelectorFacade.setBorderColors(PriscillaTheme.primary1, PriscillaTheme.primary2);

        // The schedule and service facades take the hardware facade's SetupHardwareModel, so
        // setupHardwareFacade must be constructed first.
        setupScheduleFacade = new SetupScheduleFacade(
                businessModel, setupHardwareFacade.getSetupHardwareModel(),
                zoneSelectorFacade,
                schedulePanel
        );

        serviceHardwareFacade = new ServiceHardwareFacade(
                frameModel,
                setupHardwareFacade.getSetupHardwareModel(),
                servicePanel);

        PriscillaFrameCommandSet frameCommandSet =
                new PriscillaFrameCommandSet(frameModel, setupHardwareFacade, uploadVisitor);

        // The controller's reference is not stored in this class.
        new PriscillaFrameController(frameModel, setupHardwareFacade, frameCommandSet);
    }

    /**
     * Sets the BusinessModel for all of the Facades.
     * This is for opening new documents!
     *
     * @param businessModel the business model to use
     */
    public void setBusinessModel(BusinessModel businessModel)
    {
        super.setBusinessModel(businessModel);
        // Repeats the suppression done in createBusinessModel so opened documents behave like new
        // ones.
        businessModel.setSuppressAutoLayout(true);
        // All four facades must already exist, so this is only usable after hookupMediators has
        // run.
        setupHardwareFacade.setBusinessModel(businessModel);
        setupScheduleFacade.setBusinessModel(businessModel);
        zoneSelectorFacade.setBusinessModel(businessModel);
        serviceHardwareFacade.setBusinessModel(businessModel);
    }

    protected void postProcessOpeningFile()
    {
        boolean updateStaleSettings;
        // Stale settings are offered for update when the document has no recorded origin, comes
        // from another application, or was saved by an older version.
        ApplicationVersionModel docAppOrigin = getDocApplicationOrigin();
        if (docAppOrigin == null)
        {
            updateStaleSettings = true;
        }
        else
        {
            String thisAppName = getApplicationName().replaceAll("\u00ae", "(R)").
                    replaceAll("\u2122", "(TM)");
            String docOriginAppName = docAppOrigin.getAppName();
            if (!thisAppName.equals(docOriginAppName) && !getApplicationName().equals(docOriginAppName))
            {
                // Document's origin is a different application - ALWAYS ask if current settings are stale

                updateStaleSettings = true;
            }
            else
            {
                // Given the user a choice of updating the hardware settings if the document was saved by older software

                MultiFieldVersion docOriginAppVersion = docAppOrigin.getVersion();
                MultiFieldVersion thisAppVersion = getApplicationMultiFieldVersion();
                if (docOriginAppVersion.compareTo(thisAppVersion) < 0)
                {
                    updateStaleSettings = true;
                }
                else
                {
                    updateStaleSettings = false;
                }
            }
        }

        // Associate the document's devices with the detected hardware

        Cursor defaultCursor = mainFrame.getCursor();
        try
        {
            // The wait cursor covers the association step, and the finally block restores the
            // saved cursor even if association throws.
            mainFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));

            setupHardwareFacade.associateDevicesWithHardwareConnections(businessModel, updateStaleSettings);
        }
        finally
        {
            mainFrame.setCursor(defaultCursor);
        }
    }

    /**
     * Tests if there's a current selected HW connection.
     * If so, prompt user to save settings before quitting.
     */
    protected void exitApplication()
    {
        // With no selected connection there is nothing to save, so the application quits without
        // asking.
        final HardwareConnection connection = setupHardwareFacade.getSetupHardwareModel().getSelectedHardwareConnection();
        if (connection != null)
        {
            ResourceManager theResourceManager = ResourceManager.theInstance();
            // Closing the dialog returns CLOSED_OPTION, which matches none of the branches below,
            // so the application keeps running just as with Cancel.
            int value = JOptionPane.showOptionDialog(
                    mainFrame,
                    theResourceManager.getStringNoCatch("main-ExitDialogMessage"),
                    theResourceManager.getStringNoCatch("main-ExitDialogTitle"),
                    JOptionPane.YES_NO_CANCEL_OPTION,
                    JOptionPane.QUESTION_MESSAGE,
                    null,
                    null,
                    null);

            if (value == JOptionPane.YES_OPTION)
            {
                if (saveToHWToolButton != null)
                {
                    // The listener is registered before the click is sent, so the flash-done event
                    // that ends the application is not missed.
                    connection.addHardwareConnectionListener(getHardwareConnectionListener());
                    // doClick would carry the modifiers of the window-closing event (none), which
                    // the button's plain-click trigger (modifiers 16) ignores; so a plain click is
                    // sent to the button's listeners.
                    ActionEvent click = new ActionEvent(saveToHWToolButton, ActionEvent.ACTION_PERFORMED,
                            saveToHWToolButton.getActionCommand(), InputEvent.BUTTON1_MASK);
                    ActionListener[] listeners = saveToHWToolButton.getActionListeners();
                    // Each registered listener receives the same event, in the order
                    // getActionListeners returns them.
                    for (int i = 0; i < listeners.length; i++)
                        listeners[i].actionPerformed(click);
                }
                else
                {
                    exit();
                }
            }
            else if (value == JOptionPane.CANCEL_OPTION)
            {
                return;
            }
            else if (value == JOptionPane.NO_OPTION)
            {
                exit();
            }
        }
        else
        {
            exit();
        }
    }

    private void exit()
    {
        // The frame is disposed only if it was created; the process then ends with status 0.
        if (mainFrame != null)
            mainFrame.dispose();

        System.exit(0);
    }

    public HardwareConnectionListener getHardwareConnectionListener()
    {
        // Lazy creation means repeated calls return the same handler.
        if (hardwareConnectionListener == null)
        {
            hardwareConnectionListener = new HardwareConnectionEventHandler();
        }
        return hardwareConnectionListener;
    }

    /**
     * Ends the application once a flash configuration process reports done; other connection
     * events are left to HardwareConnectionAdapter.
     */
    public class HardwareConnectionEventHandler extends HardwareConnectionAdapter
    {

        public void flashConfigurationProcessChanged(HardwareConnectionEvent event)
        {
            if (event.isDone())
            {
                exit();
            }
        }
    }

    /**
     * Program entry point.
     *
     * @param args command line arguments
     */
    public static void main(String[] args) throws IOException, BMLException
    {
        // The command line arguments might tell us to do something
        int n = args.length;
        // Unrecognized arguments are ignored, and each flag may appear anywhere in the list.
        boolean demoMode = false;
        boolean redirectOutput = false;

        for (int i = 0; i < n; i++)
        {
            if (args[i].equals("--demo"))
            {
                demoMode = true;
            }
            else if (args[i].equals("--redirect"))
            {
                redirectOutput = true;
            }
        }
        // The properties are set before the application is constructed, so they are already
        // visible while it starts up.
        System.setProperty("priscilla.elvis.peerType", demoMode ? "EMULATED" : "REAL");
        System.setProperty("graceland.application.redirectOutput", redirectOutput ? "TRUE" : "FALSE");
        // Bring the app to life...
        new Priscilla();
    }

}
