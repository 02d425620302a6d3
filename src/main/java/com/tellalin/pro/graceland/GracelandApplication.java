package com.tellalin.pro.graceland;

import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.command.ActionButtonTrigger;
import com.tellalin.pro.command.DefaultDispatcher;
import com.tellalin.pro.command.DispatcherCommandSet;
import com.tellalin.pro.command.DispatcherManager;
import com.tellalin.pro.command.FileChooserButtonTrigger;
import com.tellalin.pro.command.RedoListModel;
import com.tellalin.pro.command.StateCommand;
import com.tellalin.pro.command.ToggleButtonTrigger;
import com.tellalin.pro.command.UndoListModel;
import com.tellalin.pro.command.UndoRedoSingleSupport;
import com.tellalin.pro.graceland.console.CommandMonitorTableController;
import com.tellalin.pro.graceland.console.CommandMonitorTableModel;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.graceland.model.GenericBusinessModel;
import com.tellalin.pro.graceland.persistence.CorruptedDocumentException;
import com.tellalin.pro.graceland.persistence.DocumentVersionOutOfRangeException;
import com.tellalin.pro.graceland.persistence.GracelandDocumentSerializerInterpreter;
import com.tellalin.pro.graceland.persistence.WrongFileFormatException;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.ui.ButtonMenu;
import com.tellalin.pro.ui.UIUtilities;
import com.tellalin.pro.util.BasicFileFilter;
import com.tellalin.pro.util.FileCheckUtilities;
import com.tellalin.pro.util.MultiFieldVersion;
import com.ibm.bml.BMLException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.MissingResourceException;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JWindow;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * This is an abstract application base class intended to be used with the
 * Graceland architecture.  It encapsulates component lookup, listeners,
 * menu and console support, localization, command support, etc.  Each specific
 * implementation merely uses this as a starting point to customize and
 * express itself.
 */

public abstract class GracelandApplication {

  /***************************************************************************
   * Construction                                                            *
   ***************************************************************************/

  /**
   * The constructor intentionally takes no setup parameters.
   * If something is needed from above, see if something
   * like a generic ResourceManager can be a general solution.
   *
   * @throws java.io.IOException      if an error occurs loading fonts,
   *                                  icons, etc.
   * @throws com.ibm.bml.BMLException if an error occurs using BML to create
   *                                  the UI
   */
  public GracelandApplication() throws IOException, BMLException {
    // Set before initialize because the resource bundle name, the BML context URL and the
    // generated main-frame class name are all derived from it. getClass gives the concrete
    // subclass, not this class.
    applicationClassName = getClass().getName();
    // Runs the whole build from inside this constructor, so a subclass constructor body only runs
    // after the main frame is shown. Setters such as setApplicationName or addResourceFilename
    // called there come too late. Subclass field initializers are also still unassigned while
    // overridden hooks run, so subclasses must supply such values from overrides that run before
    // the step that reads them.
    initialize();
  }

  /***************************************************************************
   * Utility                                                                 *
   ***************************************************************************/

  /**
   * This method creates and initializes all the application objects.
   * There are a number of dependencies among the steps below, so be very
   * careful to understand the implications for order changing in
   * any of the steps.
   */
  protected void initialize() throws IOException {

    // Redirection comes first so the greeting and all later output land in the files.
    redirectOutput();
    consoleGreeting();

    // Set before the first Swing component, the splash window, is created so that every component
    // picks up the theme.
    loadLookAndFeelTheme();

    tweakUI();

    JWindow splashWindow = createSplashWindow();
    if (splashWindow != null) {
      splashWindow.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      UIUtilities.centerOnScreen(splashWindow);
      splashWindow.show();
    }

    // The resource parser must be set up before the main frame is created
    initializeResourceParser();
    // Created before the command system, which hands it to the command monitor controller, and
    // before any save, which proposes a filename from its business name.
    businessModel = createBusinessModel();

    // The frame can be null, for example when the generated exec method throws; later steps test
    // for it.
    mainFrame = getTheMainFrame();
    // This must follow the main frame, because in parse mode the additional files reference the
    // main BML. All addResourceFilename calls must have happened before this point.
    getAdditionalComponents();
    // This must run after all BML objects exist, since it finds them by name.
    lookupObjects();
    // next two steps are order sensitive
    // command system may need hookup to parts that require model hookup
    setupCommandSystem();
    // Wires the buttons found by lookupObjects, so it must follow that step.
    setupDocumentPersistence();
    hookupMediators();
    // Runs last because it registers the monitor model created in setupCommandSystem with the
    // dispatcher created there.
    addListeners();

    if (splashWindow != null) {
      splashWindow.dispose();
    }

    if (mainFrame != null) {
      UIUtilities.centerOnScreen(mainFrame);
      // Unlike the design-file keys, this key has no fallback, so a missing entry throws out of
      // initialize.
      updateFrameTitle(ResourceManager.theInstance()
          .getStringNoCatch("main-NewDocument"));
      mainFrame.show();
    }

    if (consoleFrame != null) {
      // The console starts hidden, matching the false initial state of SetConsoleVisibleCommand.
      setMainConsolePanelVisible(false);
    }
  }

  /**
   * Set the a new title for the main frame, based on the passed in string.
   * The string should generally be something like the file name of the current
   * document. The application name and version are appended to the string
   * prior to setting the frame title.
   */
  public void updateFrameTitle(String text) {
    if (mainFrame != null) {
      String title = getApplicationName() + " " + getApplicationVersion();
      // For the text Untitled.fsd, name Graceland and version x.y, the title is "Untitled.fsd -
      // Graceland x.y".
      mainFrame.setTitle(text + " - " + title);
    }
  }

  /**
   * Redirect all System and Error output to two
   * destination files in the temporary directory.  This only happens when
   * the "graceland.application.redirectOutput" system property is "TRUE".
   */

  protected void redirectOutput() {
    String redirectOutput = System.getProperty(
        "graceland.application.redirectOutput");
    // Only the exact, case-sensitive value TRUE enables redirection; any other value, or no
    // property, leaves the standard streams untouched.
    if (redirectOutput != null && redirectOutput.equals("TRUE")) {

      // Build the output and error streams file names
      String fileNamePrefix = new String(System.getProperty("java.io.tmpdir")
          + System.getProperty("file.separator")
          + getUnqualifiedApplicationName());
      // Colons and slashes from the launch date would be rejected or read as path separators in a
      // file name, so they become underscores; a time of 3:04:05 becomes 3_04_05.
      String fileNameSuffix = new String("-"
          + getApplicationLaunchDate().replace(':', '_').replace('/', '_')
          + ".txt");
      // With an unqualified name of App the files are AppOutput-<date>.txt and
      // AppErrors-<date>.txt in the temporary directory. With the default empty name they are just
      // Output-<date>.txt and Errors-<date>.txt.
      String outputFileName =
          new String(fileNamePrefix + "Output" + fileNameSuffix);
      String errorFileName =
          new String(fileNamePrefix + "Errors" + fileNameSuffix);

      try {
        // The streams are kept in fields so that endApplication can close them at shutdown.
        outputStream = new PrintStream(new FileOutputStream(outputFileName));
        System.setOut(outputStream);
      } catch (FileNotFoundException e) {
        // System.out is still the original console at this point.
        System.out.println("error redirecting output to " + outputFileName);
      }

      try {
        errorStream = new PrintStream(new FileOutputStream(errorFileName));
        System.setErr(errorStream);
      } catch (FileNotFoundException e) {
        // If the output redirection above succeeded, this message goes to the output file, not the
        // console.
        System.out.println("error redirecting error to " + errorFileName);
      }

    }
  }

  /**
   * Dump the application's name and version to the console as
   * a greeting.  Spruce it up a bit.
   */

  protected void consoleGreeting() {

    String applicationText = getApplicationName();
    // The registered and trademark signs become ASCII so they print on consoles that lack them.
    // Commas in the version's text form become dots, so 1,2,3 prints as 1.2.3.
    applicationText = applicationText.replaceAll("\u00ae", "(R)");
    applicationText = applicationText.replaceAll("\u2122", "(TM)");
    // getApplicationMultiFieldVersion must not return null here, since toString is called on it
    // directly.
    applicationText = applicationText + " " + getApplicationVersion() + " "
        + getApplicationMultiFieldVersion().toString().replaceAll(",", ".");

    System.out.println();
    System.out.println(" ------------------------------------------------------------");
    System.out.println("  " + applicationText);
    System.out.println("      Example Audio Co. (c) 2000-2004");
    System.out.println(" ------------------------------------------------------------");
    System.out.println();
  }

  /**
   * Load the application's Graceland theme.  The theme's
   * design tailors the look and feel of the components.
   */

  protected void loadLookAndFeelTheme() {
    GracelandTheme theme = new GracelandTheme();
    MetalLookAndFeel.setCurrentTheme(theme);
  }

  /**
   * Perform tweaks to the Look & Feel of the UI.  Not normally needed.
   */

  protected void tweakUI() {
  }


  /**
   * Create an obligatory splash panel for use with the splash window.
   * Subclasses may return null to show no splash window.
   *
   * @return new splash window, or null
   */

  protected JWindow createSplashWindow() {
    JWindow splashWindow = new JWindow();
    splashWindow.getContentPane().setLayout(new BorderLayout(0, 0));

    JPanel panel = createAboutPanel();
    splashWindow.getContentPane().add(panel, BorderLayout.CENTER);
    splashWindow.pack();

    return splashWindow;
  }

  /**
   * Create a panel for about box use.  It is also used in the
   * splash window.
   *
   * @return new panel
   */
  public JPanel createAboutPanel() {
    // Create the panel
    JPanel panel = new JPanel();
    panel.setBorder(new LineBorder(Color.black));
    panel.setBackground(Color.black);
    panel.setLayout(new BorderLayout(0, 0));

    // Panel for icon
    JPanel iconPanel = new JPanel();
    iconPanel.setLayout(new GridLayout(1, 1));
    iconPanel.setBackground(Color.black);
    // The icon is found through the system class loader, so it must be on the system class path.
    // Its filename must be set before the first splash or about panel is built.
    JLabel appIcon = new JLabel(new ImageIcon(
        ClassLoader.getSystemClassLoader().getResource(
            applicationSplashIconFilename)));
    iconPanel.add(appIcon);

    // Copyright panel
    JPanel copyrightPanel = new JPanel();
    copyrightPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
    copyrightPanel.setBackground(Color.black);
    // Reads the fields directly, so overriding getApplicationName or getApplicationVersion does
    // not change this text.
    String legal = applicationName
        + " "
        + applicationVersion
        + " \u00b7  Copyright \u00a9 2000-2004 Example Audio\u00ae Co. "
        + "ALL RIGHTS RESERVED";
    JLabel copyright = new JLabel(legal);
    // Style 0 is Font.PLAIN.
    copyright.setFont(new Font("sans-serif", 0, 10));
    copyright.setForeground(Color.white);

    copyrightPanel.add(copyright);

    // Pull it together
    panel.add(iconPanel, BorderLayout.CENTER);
    panel.add(copyrightPanel, BorderLayout.SOUTH);
    return panel;
  }

  /**
   * Returns a newly minted business model.  The default value for the
   * business name value is the plain language <Business Name>, but
   * should be overriding with <Residence> or something as appropriate.
   *
   * @return BusinessModel
   */

  protected BusinessModel createBusinessModel() {
    // Passes a null database path.
    return createBusinessModel(null);
  }

  /**
   * Returns a newly minted BusinessModel.  The default value for the
   * business name value is the plain language <Business Name>, but
   * should be overriding with <Residence> or something as appropriate.
   * This method uses the passed in business model name, which will be the
   * pathname to the database file for the application.
   *
   * @return BusinessModel
   */

  protected BusinessModel createBusinessModel(String dbPathName) {
    BusinessModel businessModel = new GenericBusinessModel(dbPathName);
    ResourceManager theResourceManager = ResourceManager.theInstance();
    String defaultName;
    try {
      defaultName = theResourceManager
          .getStringNoCatch("applicationFrame.defaultNewBusinessName");
    } catch (MissingResourceException mre) {
      defaultName = "Business Name";
    }
    // The name is stored in angle brackets, for example <Business Name> when the resource key is
    // missing.
    businessModel.setBusinessName("<" + defaultName + ">");
    return businessModel;
  }

  /**
   * Initialize all resource parsing support.  This includes localization
   * and resource management.
   */

  protected void initializeResourceParser() {

    BmlParser theBmlParser = BmlParser.theInstance();

    // =============================================
    // This section is ResourceManager specific.  The RB is used to:
    // 1 - look up localization constants
    // 2 - figure out the base for location of the BML resources
    // =============================================

    ResourceManager theResourceManager = ResourceManager
        .theInstance();

    // Tell the RM which application RB to use, using the default
    // default locale.  This will be used for looking up various
    // localizable constants.
    theResourceManager.useResourceBundle(applicationClassName);

    // Extract the URL for the package of this subclass and use it to
    // "seed" the parser for finding BML resource files.
    String thisClassURLstr = (applicationClassName.replace('.', '/') + ".class");
    // The bundle is named after the subclass. For a.b.App this resolves a/b/App.class through the
    // system class loader, so relative BML names are found in the subclass's package directory.
    URL contextURL = ClassLoader.getSystemClassLoader().getResource(
        thisClassURLstr);
    theBmlParser.setContextURL(contextURL);

    // Fetch the design file description and default name, with fallbacks.
    try {
      // Both design-file values fall back to constants when their keys are missing, so they are
      // never left unset.
      designFileDescription = theResourceManager
          .getStringNoCatch("designFile.description");
    } catch (MissingResourceException mre) {
      designFileDescription = DESIGN_FILE_DESCRIPTION_DEFAULT;
    }
    try {
      defaultDesignFileName = theResourceManager
          .getStringNoCatch("designFile.defaultName");
    } catch (MissingResourceException mre) {
      defaultDesignFileName = DEFAULT_DESIGN_FILE_NAME;
    }
  }

  /**
   * Accessor for the main frame.
   *
   * @return the JFrame representing the application's main frame
   */
  public JFrame getMainFrame() {
    return mainFrame;
  }

  /**
   * Used internally.
   * Grab and return the application's main frame.  This implementation
   * either creates it and returns it, or parses the BML. It depends upon
   * the value of the "bml.parser.mode" system property.
   *
   * @return the app's main frame described in BML or returned by exec code
   */
  protected JFrame getTheMainFrame() {
    String bmlParserMode = System.getProperty("bml.parser.mode");
    // Only the exact value PARSE parses BML at runtime; any other value, or none, uses the
    // generated classes. getAdditionalComponents applies the same test, so both steps take the
    // same path.
    if (bmlParserMode != null && bmlParserMode.equals(BML_PARSER_MODE_PARSE)) {
      return parseMainResourceFile();
    } else {
      return createMainFrame();
    }
  }

  /**
   * Used internally to create the main frame.  Given a string that
   * represents a final class name that contains generated BML code,
   * use reflection to invoke that class's exec method to provide
   * an instance that should represent the main application frame.
   *
   * @return new main application frame suitable for runtime.
   * @throws NullPointerException if the class can't be loaded, fails to
   *                              instantiate or the method can't be found
   */

  protected Object createBMLClassInstanceAndInvokeExecMethod(String className) {

    Class bmlClass = null;

    // Dynamically create the appropriately named BML class's exec() method.
    Method execMethod;
    try {
      // A failure to find or create the class is rethrown as a NullPointerException with a
      // message.
      bmlClass = Class.forName(className);
      execMethod = null;
    } catch (ClassNotFoundException cnfe) {
      throw new NullPointerException("Null BML class.");
    }
    Object bmlClassInstance;
    try {
      // A null parameter list means exec takes no arguments. The class also needs a public
      // no-argument constructor for newInstance.
      execMethod = bmlClass.getMethod("exec", null);
      bmlClassInstance = null;
    } catch (NoSuchMethodException e) {
      throw new NullPointerException("Null bmlClass.exec() method.");
    }
    Object object;
    try {
      bmlClassInstance = bmlClass.newInstance();
      // object starts as null here so that, if exec throws below, the error is only logged and
      // null is returned.
      object = null;
    } catch (Exception e) {
      throw new NullPointerException("Null BML class instance.");
    }

    // Invoke the resource exec() method to materialize the main frame.
    try {
      object = execMethod.invoke(bmlClassInstance, null);
    } catch (Exception e) {
      System.err
          .println("Failed to invoke exec method on BML class.");
      e.printStackTrace();
    }

    return object;
  }

  /**
   * Used internally to create the main frame.  This implementation
   * uses reflection to find the appropriate generated BML resource
   * class's "exec()" method, and invokes it to materialize the
   * application's main frame.  It assumes that the generated class
   * is named by the base application class name with "BML" appended.
   * It is fragile, which is not a disaster, since it is automated.
   *
   * @return new main application frame suitable for runtime.
   * @throws NullPointerException if the class can't be loaded, fails to
   *                              instantiate or the method can't be found
   */

  protected JFrame createMainFrame() {

    // For a.b.App the generated class is a.b.AppBML, whose exec must return a JFrame. Any other
    // non-null result fails the cast.
    String className = applicationClassName + "BML";
    JFrame frame = null;

    frame = (JFrame) createBMLClassInstanceAndInvokeExecMethod(className);
    return frame;
  }

  /**
   * Used internally to parse and create the main BML frame.
   *
   * @return BML parsed main frame.
   */

  protected JFrame parseMainResourceFile() {

    BmlParser theBmlParser = BmlParser.theInstance();
    ResourceManager theResourceManager = ResourceManager
        .theInstance();

    String bmlFileName;
    // A missing key falls back to the code name plus BML.xml, so App gives AppBML.xml, and the
    // default empty code name gives just BML.xml.
    try {
      bmlFileName = theResourceManager
          .getStringNoCatch("application-BMLFile");
    } catch (MissingResourceException mre) {
      // Warning: this needs to change to only the filename, without the full path.
      bmlFileName = applicationCodeName + "BML.xml";
    }

    // Parse the application original BML.  All further parsed files will
    // reference it.
    InputStream inBMLFile = this.getClass().getResourceAsStream(bmlFileName);
    // getResourceAsStream resolves a relative name against the subclass's package, not this
    // class's. The reader uses the platform default charset.
    InputStreamReader readerBMLFile = new InputStreamReader(inBMLFile);
    Object obj;
    try {
      obj = theBmlParser.parse(readerBMLFile, bmlFileName);
    } finally {
      closeReader(readerBMLFile);
    }

    return (JFrame) obj;
  }

  /**
   * Load any additional components that may be in additional BML files.
   * This implmentation either parses them or uses them generated resource
   * classes based on runtime property values.
   */
  protected void getAdditionalComponents() {
    String bmlParserMode = System.getProperty("bml.parser.mode");
    if (bmlParserMode != null && bmlParserMode.equals(BML_PARSER_MODE_PARSE)) {
      parseAdditionalResourceFiles();
    } else {
      createAdditionalComponents();
    }
  }


  /**
   * This method is used internally to create object instances that are
   * stores as BML resources.  Reflectively find the given resource class
   * and invoke its exec method to get an instance for use in the runtime.
   * Any such resource filenames that are not intended to map to classes should
   * not be included in the resourceFileNames vector.
   */

  protected void createAdditionalComponents() {
    int n = resourceFilenames.size();
    for (int i = 0; i < n; i++) {
      String filename = (String) resourceFilenames.get(i);
      // Warning: file name extension is fragile... ".xml" can easily change
      String suffix = ".xml";
      if (filename.endsWith(suffix)) {
        // Only a trailing .xml is stripped before the subclass's package is prefixed, so
        // Panels.xml becomes a.b.Panels. The object that exec returns is not kept.
        filename = filename.substring(0, filename.lastIndexOf(suffix));
      }
      String className = getClass().getPackage().getName() + "." + filename;

      createBMLClassInstanceAndInvokeExecMethod(className);
    }
  }

  /**
   * This method is used to pull in any additional object instances that are
   * stores as BML resources.  This method assumes that no classes were
   * constructed during this early initialization stage -- that object
   * creation occurs at a later time when set up and dependencies are better
   * established.
   */

  protected void parseAdditionalResourceFiles() {
    int n = resourceFilenames.size();
    for (int i = 0; i < n; i++) {
      String filename = (String) resourceFilenames.get(i);
      // Files are parsed in the order they were added, each relative to the subclass's package.
      InputStream inBMLFile = this.getClass().getResourceAsStream(filename);
      InputStreamReader readerBMLFile = new InputStreamReader(inBMLFile);
      try {
        BmlParser.theInstance().parse(readerBMLFile, filename);
      } finally {
        closeReader(readerBMLFile);
      }
    }
  }

  /**
   * Close a BML resource reader, and with it the underlying stream.
   */
  private static void closeReader(InputStreamReader reader) {
    try {
      reader.close();
    } catch (IOException e) {
      System.err.println("Failed to close BML resource reader.");
    }
  }

  /**
   * Fish out those components in the generated business components
   * that the application needs to know about.  This implementation
   * goes about its business and should be changed accordingly.
   */

  protected void lookupObjects() {
    BmlParser theBmlParser = BmlParser.theInstance();

    // Only these seven objects are looked up here. The menu items, toggle controls and undo/redo
    // fields stay null unless a subclass assigns them, and the steps that use them skip nulls.
    // commandMonitorTableView must be found, since setupCommandSystem uses it without a check.
    consoleFrame =
        (JFrame) theBmlParser.lookupObject("console-Frame");
    newToolButton =
        (JButton) theBmlParser.lookupObject("main-NewToolButton");
    openToolButton =
        (JButton) theBmlParser.lookupObject("main-OpenToolButton");
    saveToolButton =
        (JButton) theBmlParser.lookupObject("main-SaveToolButton");
    commandMonitorTableView =
        (JTable) theBmlParser.lookupObject(
            "console-CommandMonitorTable");
    commandMonitorDumpButton =
        (JButton) theBmlParser.lookupObject(
            "console-CommandMonitorDumpButton");
    mainConsolePanel =
        (JPanel) theBmlParser.lookupObject("main-ConsolePanel");
  }

  /**
   * Create the default dispatcher and command set and attach it to the
   * main frame so that commands can be dispatched from it.  Create
   * and initialize the command monitor table, as well.
   */

  protected void setupCommandSystem() throws IOException {

    // Create command set, dispatcher, and default document specific commands
    DispatcherCommandSet dispatcherCommandSet = new DispatcherCommandSet();
    theDispatcher = new DefaultDispatcher(dispatcherCommandSet);
    DispatcherManager.theInstance().setDocumentDispatcher(theDispatcher);
    // One dispatcher serves as both the document and the application dispatcher.
    DispatcherManager.theInstance().setApplicationDispatcher(theDispatcher);

    // Construct and hookup the Command Monitor Table and its Controller
    // Please don't refactor setting the model into a mediator -- if you do,
    // then there will be contention over who can seize control of a table.
    // This setup order is important.
    commandMonitorTableModel = new CommandMonitorTableModel();
    commandMonitorTableView.setModel(commandMonitorTableModel);
    commandMonitorTableController = new CommandMonitorTableController(
        commandMonitorTableView, commandMonitorDumpButton, businessModel, unqualifiedApplicationName, applicationLaunchDate);

    // Contruct console view toggle command, hook it up.
    setConsoleVisibleCommand = new SetConsoleVisibleCommand(this);
    setConsoleVisibleCommand.setEnabled(true);
    // The toggle controls are never looked up here, so a subclass must assign them before this
    // runs or the console command has no trigger.
    if (consoleToggleButton != null) {
      ToggleButtonTrigger consoleToggleButtonTrigger = new ToggleButtonTrigger(
          consoleToggleButton);
      consoleToggleButtonTrigger.setCommand(setConsoleVisibleCommand);
    }
    if (consoleToggleMenuItem != null) {
      ToggleButtonTrigger consoleToggleMenuItemTrigger = new ToggleButtonTrigger(
          consoleToggleMenuItem);
      consoleToggleMenuItemTrigger.setCommand(setConsoleVisibleCommand);
    }
  }

  /**
   * Create all document persistence support and hookup to
   * appropriate commands.
   */

  protected void setupDocumentPersistence() {

    DocumentPersistenceModel persistenceModel =
        new DocumentPersistenceModel();
    GracelandDocumentSerializerInterpreter serializerInterpreter =
        new GracelandDocumentSerializerInterpreter();
    DocumentPersistenceCommandSet persistenceCommandSet =
        new DocumentPersistenceCommandSet(this, persistenceModel,
            serializerInterpreter);

    // The new tool button asks whether to save the current document
    // before running the new document command.
    if (newToolButton != null) {
      ActionButtonTrigger newToolButtonTrigger = new ActionButtonTrigger(
          newToolButton) {
        // Stubbed, since new command doesn't take arguments
        protected Object createArgument() {
          return null;
        }

        public void invokeCommand() {
          ResourceManager theResourceManager = ResourceManager
              .theInstance();
          int value = JOptionPane.showOptionDialog(mainFrame,
              theResourceManager.getStringNoCatch("main-NewDialogMessage"),
              theResourceManager.getStringNoCatch("main-NewDialogTitle"),
              JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
              null, // don't use a custom Icon
              null, // the titles of buttons
              null); // default button title

          // Cancel, or closing the dialog, leaves the current document untouched and runs no
          // command.
          if (value == JOptionPane.YES_OPTION) {
            // The user wants to save the current document before creating
            // a new one.  If there was no document, that's OK, too.
            if (saveToolButton != null) {
              // The save runs first so it still writes to the current document's file before that
              // association is cleared below.
              saveToolButton.doClick();
            }
            super.invokeCommand();
            // Now reset the file to prevent save association
            if (applicationFrameModel != null) {
              // Clearing the file makes the next save prompt for a name instead of writing over
              // the previous document's file.
              applicationFrameModel.setFile((File) null);
            }
          } else if (value == JOptionPane.NO_OPTION) {
            super.invokeCommand();
            // Now reset the file to prevent save association
            if (applicationFrameModel != null) {
              applicationFrameModel.setFile((File) null);
            }
          }

        }
      };
      // Index 0 of the persistence command set is the new-document command; index 1 opens and
      // index 2 saves, as used below.
      newToolButtonTrigger.setCommand(persistenceCommandSet.getCommand(0));
    }

    // The new menu button presumes new non-application, specific
    // behavior as defined by the command, itself -- not stubbed.
    // If the base app also has a new application oriented item, then
    // it must associate itself with its own, separate trigger set up
    // in the subclass.
    if (newMenuButton != null) {
      // The menu item runs the new command directly, with no save prompt and no clearing of the
      // frame model's file.
      ActionButtonTrigger newMenuButtonTrigger = new ActionButtonTrigger(
          newMenuButton);
      newMenuButtonTrigger.setCommand(persistenceCommandSet.getCommand(0));
    }

    if (openToolButton != null) {
      FileChooserButtonTrigger openToolButtonTrigger = new OpenDocumentTrigger(
          this, openToolButton, -1, JFileChooser.OPEN_DIALOG, 0, null, null,
          null);
      openToolButtonTrigger.setCommand(persistenceCommandSet.getCommand(1));
    }
    if (openMenuButton != null) {
      // Menu triggers use the plain trigger class, so unlike the tool buttons they apply no
      // design-file filter and do not update applicationFrameModel.
      FileChooserButtonTrigger openMenuButtonTrigger = new FileChooserButtonTrigger(
          openMenuButton, JFileChooser.OPEN_DIALOG,
          // dialog type
          0, // file selection mode
          null, // title
          null, // approve button text
          null); // overwrite prompt text
      openMenuButtonTrigger.setCommand(persistenceCommandSet.getCommand(1));
    }

    if (saveToolButton != null) {
      FileChooserButtonTrigger saveToolButtonTrigger = new SaveDocumentTrigger(
          this,
          saveToolButton,
          -1,
          JFileChooser.SAVE_DIALOG,
          JFileChooser.FILES_ONLY, // file select mode
          null, // title
          null, // approve button text
          ResourceManager.theInstance().getStringNoCatch(
              "main-SaveOverwriteMessage"));
      saveToolButtonTrigger.setCommand(persistenceCommandSet.getCommand(2));
    }

    if (saveMenuButton != null) {
      FileChooserButtonTrigger saveMenuButtonTrigger = new FileChooserButtonTrigger(
          saveMenuButton, JFileChooser.SAVE_DIALOG,
          // dialog type
          JFileChooser.FILES_ONLY,
          // file select mode
          null,
          // title
          null,
          // approve button text
          ResourceManager.theInstance().getStringNoCatch(
              "main-SaveOverwriteMessage"));
      saveMenuButtonTrigger.setCommand(persistenceCommandSet.getCommand(2));
    }
  }

  /**
   * The main application window should be hookup to all important signals of
   * life, redirecting back to the base class for their default behavior.  This
   * is most effective in "canonical use scenarios" -- most people close this
   * way -- etc.  Put "special" listeners in the subclass.
   */
  protected void addListeners() {

    // Listen for termination requests that come from outside the UI,
    // well before Swing or KeyListeners would have a chance to react.
    Runtime.getRuntime().addShutdownHook(new Thread() {
      public void run() {
        // Runs on every JVM exit, including the System.exit in exitApplication, so the command log
        // and the redirected files get closed. It runs on its own thread, so endApplication must
        // not touch Swing components.
        endApplication();
      }
    });

    if (mainFrame != null) {

      // Nominal operation treats the window close button the
      // same way as the exit operation.
      mainFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
      // The frame never closes by itself. The close button is routed through exitApplication so
      // that its Cancel choice can keep the window open.
      mainFrame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          exitApplication();
        }
      });
    }

    if (exitFileMenuItem != null) {
      exitFileMenuItem.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          exitApplication();
        }
      });
    }
    theDispatcher.addCommandMonitorListener(commandMonitorTableModel);
  }

  /**
   * Do the simplest thing possible (don't even pull mainFrame into
   * this code):  close the command log and the redirected output and
   * error streams, if any.
   */
  protected void endApplication() {

    // The command log goes first, while the error stream can still report a failure to close it.
    commandMonitorTableController.close();

    // Closing the streams flushes them. Anything written to System.out or System.err after this is
    // silently dropped by the closed PrintStream.
    if (outputStream != null) {
      outputStream.close();
    }
    if (errorStream != null) {
      errorStream.close();
    }
  }

  /**
   * Put any final stuff that needs to be pulled down on the way out here.
   * Things like "Do you want to save" should come first, then queries for
   * other things, and finally "displose()" -- in that order.
   */

  protected void exitApplication() {
    ResourceManager theResourceManager = ResourceManager
        .theInstance();
    int value = JOptionPane.showOptionDialog(mainFrame,
        theResourceManager.getStringNoCatch("main-ExitDialogMessage"),
        theResourceManager.getStringNoCatch("main-ExitDialogTitle"),
        JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null,
        // don't use a custom Icon
        null, // the titles of buttons
        null); // default button title

    // Closing the dialog returns CLOSED_OPTION, which is neither Yes nor Cancel, so it exits
    // without saving, just like No.
    if (value == JOptionPane.YES_OPTION) {
      // The user wants to save the current document before leaving.
      // If there was no document, that's OK, too.
      if (saveToolButton != null) {
        saveToolButton.doClick();
      }
    } else if (value == JOptionPane.CANCEL_OPTION) {
      // User wasn't finished with business yet...
      return;
    }

    if (mainFrame != null) {
      mainFrame.dispose();
    }
    // This triggers the shutdown hook registered in addListeners, which closes the redirected
    // streams.
    System.exit(0);
  }

  /**************************************************************************
   * Constants "at large"                                                   *
   **************************************************************************/

  protected static final String BML_PARSER_MODE_PARSE = "PARSE";

  private static final String DESIGN_FILE_EXTENSION1 = "fsd";

  private static final String DESIGN_FILE_EXTENSION2 = "fsi";

  private static final String DESIGN_FILE_DESCRIPTION_DEFAULT =
      "FreeSpace\u00ae Design Files";

  private String designFileDescription;

  private static final String DEFAULT_DESIGN_FILE_NAME = "Untitled";

  // i.e., Untitled.fsd

  private String defaultDesignFileName;

  /***************************************************************************
   * Accessors                                                               *
   ***************************************************************************/

  /**
   * Accessors
   */

  public BusinessModel getBusinessModel() {
    return businessModel;
  }

  public void setBusinessModel(BusinessModel businessModel) {
    this.businessModel = businessModel;
  }

  public String getApplicationName() {
    return applicationName;
  }

  public void setApplicationName(String text) {
    this.applicationName = text;
  }

  public String getUnqualifiedApplicationName() {
    return unqualifiedApplicationName;
  }

  public void setUnqualifiedApplicationName(String text) {
    this.unqualifiedApplicationName = text;
  }

  public String getApplicationCodeName() {
    return applicationCodeName;
  }

  public void setApplicationCodeName(String text) {
    this.applicationCodeName = text;
  }

  public String getApplicationLaunchDate() {
    return applicationLaunchDate;
  }

  public String getApplicationVersion() {
    return applicationVersion;
  }

  public void setApplicationVersion(String text) {
    this.applicationVersion = text;
  }

  public void setApplicationMultiFieldVersion(MultiFieldVersion version) {
    applicationMultiFieldVersion = version;
  }

  public MultiFieldVersion getApplicationMultiFieldVersion() {
    return applicationMultiFieldVersion;
  }

  public String getApplicationSplashIconFilename() {
    return applicationSplashIconFilename;
  }

  public void setApplicationSplashIconFilename(String filename) {
    applicationSplashIconFilename = filename;
  }

  public String getApplicationClassName() {
    return applicationClassName;
  }

  /*
   * Used to manage a list of additional resource filenames that will be
   * included in the application.  If any such filenames do not map to
   * classes, they should not be sent using this method.
   */
  public void addResourceFilename(String filename) {
    // Must be called before getAdditionalComponents runs during construction; anything added after
    // that is never read.
    resourceFilenames.add(filename);
  }

  /**
   * Handle showing and hiding the console frame
   */

  protected void setMainConsolePanelVisible(boolean visible) {
    // consoleFrame is used without a check, so the console command needs a console frame found by
    // lookupObjects.
    consoleFrame.setVisible(visible);
  }

  /**
   * Accessor for the main model for the main frame display.  These models
   * are used to supply data for the view.
   *
   * @return applicationFrameModel
   */

  public ApplicationFrameModel getApplicationFrameModel() {
    return applicationFrameModel;
  }

  /**
   * Accessor for the main model for the main frame display.  These models
   * are used to supply data for the view.
   *
   * @param frameModel object to save for main frame continuity.
   */

  public void setApplicationFrameModel(ApplicationFrameModel frameModel) {
    applicationFrameModel = frameModel;
  }

  /**
   * Document versions are managed integrally by the GracelandApplication.
   * Stores a copy of the passed in version.
   */

  public void setDocVersion(MultiFieldVersion version) {
    if (version == null) {
      docVersion = null;
    } else {
      // Stores a copy built from the fields, so later changes to the caller's version don't affect
      // it. Null clears the stored version.
      docVersion = new MultiFieldVersion(version.getFields());
    }
  }

  /**
   * Document versions are managed integrally by the GracelandApplication.
   * Returns the stored copy of the document version.
   */

  public MultiFieldVersion getDocVersion() {
    return docVersion;
  }

  /**
   * Document versions are managed integrally by the GracelandApplication.
   * Stores a copy of the passed in origin.
   */

  public void setDocApplicationOrigin(ApplicationVersionModel origin) {
    if (origin == null) {
      docAppOrigin = null;
    } else {
      MultiFieldVersion originVersion = origin.getVersion();
      MultiFieldVersion newVersion;
      if (originVersion == null) {
        newVersion = null;
      } else {
        newVersion = new MultiFieldVersion(originVersion.getFields());
      }
      // The names are shared, since strings are immutable; only the version is copied.
      docAppOrigin = new ApplicationVersionModel(origin.getAppName(),
          origin.getVersionName(), newVersion);

    }
  }

  /**
   * Document versions are managed integrally by the GracelandApplication.
   * Returns the stored copy of the document origin.
   */

  public ApplicationVersionModel getDocApplicationOrigin() {
    return docAppOrigin;
  }

  /***************************************************************************
   * Defaultable Services                                                    *
   ***************************************************************************/

  protected void postProcessOpeningFile() {
  }

  /**
   * Attach explicit mediation references to the main frame and its
   * subcomponents.
   */

  protected void hookupMediators() {
  }

  /**
   * Static class that manages the functionality of saving our FreeSpace files.
   */
  static class SaveDocumentTrigger extends FileChooserButtonTrigger {

    private final GracelandApplication application;

    SaveDocumentTrigger(GracelandApplication application,
                        AbstractButton button, int actionSelector, int dialogType,
                        int mode, String title, String approveText, String overwritePrompt) {
      super(button, actionSelector, dialogType, mode, title, approveText,
          overwritePrompt);
      this.application = application;
      // The filter accepts both design-file extensions. Its description is resolved in
      // initializeResourceParser, which must run before any trigger is built.
      chooser.setFileFilter(new BasicFileFilter(new String[]{
          DESIGN_FILE_EXTENSION1, DESIGN_FILE_EXTENSION2},
          application.designFileDescription));
    }

    /**
     * Share the newly associated name with the current ApplicationFrameModel
     * so that the main frame's model "follows" the saved document's
     * name and further save edits are done to it.
     */
    public void invokeCommand() {
      // Associating the chosen file before the save runs makes later saves target it.
      if (application.applicationFrameModel != null) {
        application.applicationFrameModel.setFile(value);
      }
      super.invokeCommand(); // let original action run normally
    }

    /**
     * Override the existing method to that default save operation queryies
     * will store the correct file selection default suggested value.  This
     * information will either come from a previously selected file, if there is
     * one, or the currently selected business name, or the name specified
     * as the application's default local name for newly created documents.
     *
     * @return default File to present with the dialog chooser's save operation
     */

    protected File getDefaultSelectedFile() {

      // The user is saving a document associated with its current
      // name.
      File file = null;
      // The proposal order is: the file already associated, then the business name with illegal
      // characters blanked, then the default design file name. A suffix is added last if missing.
      if (application.applicationFrameModel != null) {
        file = application.applicationFrameModel.getFile();
      }

      // If there isn't a current name, then I need to come up with a
      // credible suggestion that the user really has a shot at using
      // without frustration.
      if (file == null) {

        // Save off the business name, as it will actually come into
        // play twice.  We are looking for a way to propose a default
        // filename.
        String filename = "";
        // A business name equal to the default new-business string is discarded, so untouched
        // documents get the default design name instead. This resource key has no fallback, so a
        // missing entry throws.
        if (application.businessModel != null) {
          filename = FileCheckUtilities
              .blankIllegalCharactersAndTrim(application.businessModel
                  .getBusinessName());

          // If a brand new business is being saved, we will construct
          // a new business name, but instead, try to fall back on the
          // default new business constant, instead.
          if (filename
              .equals(ResourceManager
                  .theInstance()
                  .getStringNoCatch(
                      "applicationFrame.defaultNewBusinessName"))) {
            filename = "";
          }
        }

        // If that business approach didn't roust a name that clears
        // the blank test, we now try the provided local filename
        // constant for the sake of offering up a default option.
        if (filename.equals("")) {
          filename = application.defaultDesignFileName;
        }

        // Since we only want to walk away with the suffix if the user
        // didn't specify one, go through this consolidating routine
        // to give one a choice.
        file = getFileWithSuffix(new File(filename));

        if (application.applicationFrameModel != null) {
          // The proposal is stored in the frame model as soon as it is made, so it becomes the
          // document's file for later saves.
          application.applicationFrameModel.setFile(file);
        }
      }
      return file;
    }

    protected File getFileWithSuffix(File file) {
      if (file == null) {
        // leave untouched
        return file;
      }
      String filename = file.getName();
      // The checks are case-sensitive: Home.fsd stays as is, Home becomes Home.fsd, and Home.FSD
      // becomes Home.FSD.fsd.
      if (filename.endsWith("." + DESIGN_FILE_EXTENSION1)
          || filename.endsWith("." + DESIGN_FILE_EXTENSION2)) {
        return file;
      } else {
        // Pick the suffix
        String suffix;
        // Only the one unqualified application name tested here defaults to the second extension;
        // every other name gets the first.
        if (application.getUnqualifiedApplicationName().equals(
            "FreeSpaceInstaller")) {
          suffix = "." + DESIGN_FILE_EXTENSION2;
        } else {
          suffix = "." + DESIGN_FILE_EXTENSION1;
        }
        // A bare name has a null parent, which File treats as a plain relative name.
        File fileWithSuffix = new File(file.getParentFile(), filename + suffix);
        // This also updates the inherited selectedFile so the chooser shows the suffixed name.
        selectedFile = fileWithSuffix;
        return fileWithSuffix;
      } // end else for legal-filename test
    }
  }

  /**
   * Static class that manages the functionality of opening our FreeSpace files.
   * Openable files have their extensions managed here, as well.
   */
  static class OpenDocumentTrigger extends FileChooserButtonTrigger {

    private final GracelandApplication application;

    OpenDocumentTrigger(GracelandApplication application,
                        AbstractButton button, int actionSelector, int dialogType,
                        int mode, String title, String approveText, String overwritePrompt) {
      super(button, actionSelector, dialogType, mode, title, approveText,
          overwritePrompt);
      this.application = application;
      chooser.setFileFilter(new BasicFileFilter(new String[]{
          DESIGN_FILE_EXTENSION1, DESIGN_FILE_EXTENSION2},
          application.designFileDescription));
    }

    /**
     * Open is also special by having a hook to load an ApplicationFrameModel
     * with the new document file name so that saving the document re-associates
     * the file without overwriting a due diligence warning.
     */
    public void invokeCommand() {
      ResourceManager theResourceManager =
          ResourceManager.theInstance();
      if (application.applicationFrameModel != null) {
        application.applicationFrameModel.setFile(value);
      }
      try {
        super.invokeCommand(); // let original action run normally
      } catch (IllegalArgumentException iae) {
        // Open errors arrive as an IllegalArgumentException with the real cause attached. Each
        // known cause gets its own dialog, and any other cause, including none, gets the generic
        // file error.
        Throwable cause = iae.getCause();

        if (cause instanceof WrongFileFormatException) {

          JOptionPane
              .showMessageDialog(
                  application.mainFrame,
                  theResourceManager.getStringNoCatch(
                      "main-Open-WrongFileFormatDialogMessage"),
                  theResourceManager.getStringNoCatch(
                      "main-Open-WrongFileFormatDialogTitle"),
                  JOptionPane.ERROR_MESSAGE);
          // All other errors are Graceland-defined
        } else if (cause instanceof DocumentVersionOutOfRangeException) {

          DocumentVersionOutOfRangeException ex =
              (DocumentVersionOutOfRangeException) cause;
          String appOriginName = ex.getAppOriginName();
          String appOriginVersionName = ex.getAppOriginVersionName();

          if (appOriginName == null) {
            appOriginName =
                theResourceManager
                    .getStringNoCatch("main-Open-DocumentVersionDialogMessage-unknownApp");
          }
          if (appOriginVersionName == null) {
            appOriginVersionName =
                theResourceManager
                    .getStringNoCatch("main-Open-DocumentVersionDialogMessage-unknownAppVersion");
          }

          // {0} is filled with the origin application name and {1} with its version name. Each is
          // replaced by a localized "unknown" text when null.
          String message = MessageFormat.format(
              theResourceManager
                  .getStringNoCatch("main-Open-DocumentVersionDialogMessage"),
              new Object[]{appOriginName, appOriginVersionName});

          JOptionPane.showMessageDialog(application.mainFrame, message,
              theResourceManager
                  .getStringNoCatch("main-Open-DocumentVersionDialogTitle"),
              JOptionPane.ERROR_MESSAGE);

        } else if (cause instanceof CorruptedDocumentException) {

          JOptionPane
              .showMessageDialog(
                  application.mainFrame,
                  theResourceManager.getStringNoCatch(
                      "main-Open-InvalidDocumentDialogMessage"),
                  theResourceManager.getStringNoCatch(
                      "main-Open-InvalidDocumentDialogTitle"),
                  JOptionPane.ERROR_MESSAGE);
        } else {
          JOptionPane
              .showMessageDialog(
                  application.mainFrame,
                  theResourceManager.getStringNoCatch(
                      "main-Open-FileErrorDialogMessage"),
                  theResourceManager.getStringNoCatch(
                      "main-Open-FileErrorDialogTitle"),
                  JOptionPane.ERROR_MESSAGE);
        }
      }
    }
  }

  /***************************************************************************
   * Instance Variables                                                      *
   ***************************************************************************/

  private String applicationName = "Graceland";

  private String applicationVersion = "x.y";

  private MultiFieldVersion applicationMultiFieldVersion = null;

  private MultiFieldVersion docVersion = null;

  private ApplicationVersionModel docAppOrigin = null;

  private String applicationSplashIconFilename;

  private String applicationClassName;

  private String unqualifiedApplicationName = "";

  private String applicationCodeName = "";

  /**
   * Computed by this class's field initializer, which runs before the constructor body, so
   * redirectOutput can already use it. The text follows the default locale's medium date-time
   * format and can contain ':' and '/'.
   */
  private String applicationLaunchDate =
      DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM)
          .format(Calendar.getInstance().getTime());

  /**
   * Holds set of (String) Strings that represents the set of BML resource
   * filenames required by the subject application.  If any such filenames
   * do not map to classes, they should not be sent using this method.
   */
  private Vector resourceFilenames = new Vector();

  protected BusinessModel businessModel;

  protected ApplicationFrameModel applicationFrameModel;

  // Object instances produced by BML resource generation -- see lookupObjects()

  protected JMenuItem undoMenuButton;

  protected JMenuItem redoMenuButton;

  protected JButton undoToolButton;

  protected JButton redoToolButton;

  protected ButtonMenu undoSelectToolMenu;

  protected ButtonMenu redoSelectToolMenu;

  protected UndoListModel undoListModel;

  protected JList undoListView;

  protected JLabel undoSelectLabel;

  protected RedoListModel redoListModel;

  protected JList redoListView;

  protected JLabel redoSelectLabel;

  protected JMenuItem newMenuButton;

  protected JMenuItem openMenuButton;

  protected JMenuItem saveMenuButton;

  protected JButton newToolButton;

  protected JButton openToolButton;

  protected JButton saveToolButton;

  protected JFrame mainFrame;

  protected JFrame consoleFrame;

  protected JMenuItem exitFileMenuItem;

  // Undo support -- does not support multiple command undo
  protected UndoRedoSingleSupport undoRedoSupport;

  protected DefaultDispatcher theDispatcher;

  protected CommandMonitorTableController commandMonitorTableController;

  protected CommandMonitorTableModel commandMonitorTableModel;

  protected JButton commandMonitorDumpButton;

  protected JCheckBoxMenuItem consoleToggleMenuItem;

  protected JTable commandMonitorTableView;

  protected JPanel mainConsolePanel;

  protected JToggleButton consoleToggleButton;

  protected SetConsoleVisibleCommand setConsoleVisibleCommand;

  /***************************************************************************
   * Output redirection streams                                              *
   ***************************************************************************/

  protected PrintStream outputStream;

  protected PrintStream errorStream;


  /***************************************************************************
   * SetConsoleVisibleCommand Command Class                                  *
   ***************************************************************************/

  /**
   * This class is responsible for implementing a StateCommand-based command
   * that simply toggles the state of the associated console's visibility.
   */

  public static class SetConsoleVisibleCommand extends StateCommand {
    private GracelandApplication app;

    /**
     * The superclass' Constructor is passed the command keyword and an
     * initial state of false.  The command is not undoable, is monitored,
     * and is not document specific.
     *
     * @param app GracelandApplication which owns the console
     */

    public SetConsoleVisibleCommand(GracelandApplication app) {
      // Starts as false, which matches the console being hidden at the end of initialize.
      super("command-SetConsoleVisible", false);
      this.app = app;
      setUndoable(false);
      setMonitored(true);
      setDocumentSpecific(false);
    }

    /**
     * This method is invoked by the C&V and defined in the superclass.  It
     * sets the console visibility to the given state.
     */

    protected void doit(boolean b) {
      app.setMainConsolePanelVisible(b);
    }
  }
}
