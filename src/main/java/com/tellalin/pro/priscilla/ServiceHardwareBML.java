/*
 * Builds the service-hardware log screen as a Swing panel. It has a styled title at the top, a
 * read-only text area in a scroll pane in the centre, and a row of three labelled buttons at the
 * bottom. The constructor takes its class loader from a BMLEnvironment and looks up the adder for
 * JPanel. exec then creates each bean, registers most of them by name in the environment's object
 * registry, and passes each child to that adder with its BorderLayout position. main selects the
 * resource bundle before calling exec, because exec reads the button labels through
 * ResourceManager.
 */
package com.tellalin.pro.priscilla;

import com.ibm.bml.BMLEnvironment;
import com.ibm.bml.BMLException;
import com.ibm.cs.util.ObjectRegistry;

import javax.swing.JScrollPane;

public class ServiceHardwareBML {
  /**
   * Supplies the default class loader, the adder registry and the object registry; exec swaps
   * objectRegistry for nested registries and puts the saved reference back.
   */
  private BMLEnvironment env = new BMLEnvironment();
  private ClassLoader classLoader;
  private javax.swing.JPanel logPanel;
  private java.lang.Object borderLayout;
  private java.lang.Object buttonLayout;
  private com.tellalin.pro.locale.ResourceManager resourceManager;
  private com.tellalin.pro.ui.StyleManager styleManager;
  private javax.swing.JLabel titleLabel;
  private com.tellalin.pro.ui.FancyTextArea logTextArea;
  private javax.swing.JScrollPane logScrollPane;
  private javax.swing.JPanel buttonPanel;
  private javax.swing.JButton updateButton;
  private javax.swing.JButton exportButton;
  private javax.swing.JButton clearButton;
  private javax.swing.border.EmptyBorder panelBorder;
  private javax.swing.border.EmptyBorder buttonPanelBorder;

  /**
   * Adder registered for JPanel; every child in exec, including those going into buttonPanel, is
   * added through it.
   */
  private com.ibm.bml.Adder adder;

  private java.lang.String exportButtonLabel;
  private java.lang.String updateButtonLabel;
  private java.lang.String clearButtonLabel;

  /**
   * Copies the environment's class loader so that setClassLoader can replace it before exec runs.
   */
  public ServiceHardwareBML() throws BMLException {
    classLoader = env.classLoader;

    // Loading JPanel here fills the static jPanelClass cache, so the same null-check-or-load
    // expression in exec finds it already set.
    adder = env.adderRegistry.lookup(jPanelClass == null ? (jPanelClass = loadClass("javax.swing.JPanel")) : jPanelClass);
  }


  /**
   * Builds the whole tree on each call and keeps the components in fields, so a second call
   * replaces both the fields and the registry entries with new objects.
   */
  public javax.swing.JPanel exec() {
    try {
      //
      // Construct Log Panel
      //
      logPanel = (javax.swing.JPanel) java.beans.Beans.instantiate(classLoader, "javax.swing.JPanel");
      // Names use the serviceHardware. prefix, while the two shared managers are registered as
      // theResourceManager and theStyleManager.
      env.objectRegistry.register("serviceHardware.logPanel", logPanel);

      // Instantiate resource manager
      resourceManager = com.tellalin.pro.locale.ResourceManager.theInstance();
      env.objectRegistry.register("theResourceManager", resourceManager);

      // Get style manager
      styleManager = com.tellalin.pro.ui.StyleManager.theInstance();
      env.objectRegistry.register("theStyleManager", styleManager);

      // Set layout for log panel
      borderLayout = (new java.awt.BorderLayout(java.lang.Integer.decode("0").intValue(), java.lang.Integer.decode("4").intValue()));
      // Gaps decode to 0 horizontal and 4 vertical, so the title, the scroll pane and the button
      // row are separated by 4 pixels.
      logPanel.setLayout((java.awt.LayoutManager) borderLayout);

      // Set background for log panel
      logPanel.setBackground(java.awt.Color.white);

      logPanel.setOpaque(true);

      // Set empty border for log panel
      panelBorder = new javax.swing.border.EmptyBorder(java.lang.Integer.decode("16").intValue(), java.lang.Integer.decode("90").intValue(), java.lang.Integer.decode("16").intValue(), java.lang.Integer.decode("90").intValue());
      // Insets are 16 top, 90 left, 16 bottom and 90 right, so every child sits 90 pixels in from
      // each side edge.
      logPanel.setBorder((javax.swing.border.Border) panelBorder);

      //
      // Construct Title Label
      //
      titleLabel = (javax.swing.JLabel) java.beans.Beans.instantiate(classLoader, "javax.swing.JLabel");
      env.objectRegistry.register("serviceHardware.titleLabel", titleLabel);

      // The args array holds the child followed by its BorderLayout position, and a position can
      // hold one component.
      adder.add((jPanelClass == null ? (jPanelClass = loadClass("javax.swing.JPanel")) : jPanelClass), logPanel, new java.lang.Object[] {
              titleLabel, "North"});
      // The style is looked up by key from GracelandTheme; the title gets no text here, so only
      // its styling is set.
      styleManager.setComponentStyle(titleLabel, com.tellalin.pro.graceland.GracelandTheme.getStyle("com.tellalin.pro.priscilla.mainTitleText"));
      //
      // Construct Log Textarea
      //
      logTextArea = (com.tellalin.pro.ui.FancyTextArea) java.beans.Beans.instantiate(classLoader, "com.tellalin.pro.ui.FancyTextArea");
      // Text area is made read-only just below, which leaves the three buttons as the controls for
      // the log.
      env.objectRegistry.register("serviceHardware.logTextArea", logTextArea);

      // Set log textarea editable to false (read-only)
      logTextArea.setEditable(java.lang.Boolean.valueOf("false").booleanValue());

      //
      // Construct Log Scroll Pane
      //
      logScrollPane = new javax.swing.JScrollPane(logTextArea, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      // Vertical scrollbar always shows and the horizontal one appears only when needed; the
      // scroll pane is not registered in the object registry.
      adder.add((jPanelClass == null ? (jPanelClass = loadClass("javax.swing.JPanel")) : jPanelClass), logPanel, new java.lang.Object[] {
              logScrollPane, "Center"});

        //
      // Construct Button Panel and associated objects
      //
      buttonPanel = (javax.swing.JPanel) java.beans.Beans.instantiate(classLoader, "javax.swing.JPanel");

      // Set layout of button panel
      buttonLayout = (new java.awt.GridLayout(java.lang.Integer.decode("1").intValue(), java.lang.Integer.decode("0").intValue(), java.lang.Integer.decode("96").intValue(), java.lang.Integer.decode("0").intValue()));
      // GridLayout(1, 0, 96, 0) means one row with as many columns as children and 96 pixels
      // between columns, so the three buttons get equal widths in the order they are added.
      buttonPanel.setLayout((java.awt.LayoutManager) buttonLayout);

      // Set background for button panel
      buttonPanel.setBackground(java.awt.Color.white);

      buttonPanel.setOpaque(true);

      // Set empty border for button panel
      buttonPanelBorder = new javax.swing.border.EmptyBorder(java.lang.Integer.decode("6").intValue(), java.lang.Integer.decode("0").intValue(), java.lang.Integer.decode("6").intValue(), java.lang.Integer.decode("0").intValue());
      // Adds 6 pixels above and below the buttons and nothing at the sides.
      buttonPanel.setBorder((javax.swing.border.Border) buttonPanelBorder);

      //
      // Instantiate update button
      // (each step runs in a nested registry scope that is restored afterwards)
      //
      ObjectRegistry updateOuterScope = env.objectRegistry;
      // Each of the following steps pushes a new ObjectRegistry built from the current one and
      // saves the old reference so it can be restored.
      env.objectRegistry = new ObjectRegistry(updateOuterScope);
      env.objectRegistry.register("script:arg0", "serviceHardware.updateButtonLabel");

      ObjectRegistry updateLabelScope = env.objectRegistry;
      env.objectRegistry = new ObjectRegistry(updateLabelScope);
      env.objectRegistry.register("script:arg0", "serviceHardware.updateButtonLabel");
      // Label text comes from the resource key, which is the same string registered as script:arg0
      // in the two enclosing scopes.
      updateButtonLabel = new java.lang.String(resourceManager.getString("serviceHardware.updateButtonLabel"));

      // Restores the scope that holds the key argument before the next scope is pushed.
      env.objectRegistry = updateLabelScope;

      ObjectRegistry updateArgScope = env.objectRegistry;
      env.objectRegistry = new ObjectRegistry(updateArgScope);
      env.objectRegistry.register("script:arg0", updateButtonLabel);

      ObjectRegistry updateBeanScope = env.objectRegistry;
      env.objectRegistry = new ObjectRegistry(updateBeanScope);
      // Created with no arguments; the label is applied afterwards by setText.
      updateButton = (javax.swing.JButton) java.beans.Beans.instantiate(classLoader, "javax.swing.JButton");
      env.objectRegistry = updateBeanScope;

      updateButton.setText(updateButtonLabel);
      env.objectRegistry = updateArgScope;

      // The outer reference must be back in place before registering, so the button name lands in
      // the same registry as the panel and title.
      env.objectRegistry = updateOuterScope;
      env.objectRegistry.register("serviceHardware.updateButton", updateButton);

      // Update is added first, so it takes the leftmost column.
      adder.add((jPanelClass == null ? (jPanelClass = loadClass("javax.swing.JPanel")) : jPanelClass), buttonPanel, new java.lang.Object[] {
              updateButton});

      //
      // Instantiate export button
      //
      ObjectRegistry exportOuterScope = env.objectRegistry;
      // Same scope sequence as the update button, with the export key.
      env.objectRegistry = new ObjectRegistry(exportOuterScope);
      env.objectRegistry.register("script:arg0", "serviceHardware.exportButtonLabel");

      ObjectRegistry exportLabelScope = env.objectRegistry;
      env.objectRegistry = new ObjectRegistry(exportLabelScope);
      env.objectRegistry.register("script:arg0", "serviceHardware.exportButtonLabel");
      exportButtonLabel = new java.lang.String(resourceManager.getString("serviceHardware.exportButtonLabel"));

      env.objectRegistry = exportLabelScope;

      ObjectRegistry exportArgScope = env.objectRegistry;
      env.objectRegistry = new ObjectRegistry(exportArgScope);
      env.objectRegistry.register("script:arg0", exportButtonLabel);

      ObjectRegistry exportBeanScope = env.objectRegistry;
      env.objectRegistry = new ObjectRegistry(exportBeanScope);
      exportButton = (javax.swing.JButton) java.beans.Beans.instantiate(classLoader, "javax.swing.JButton");
      env.objectRegistry = exportBeanScope;

      exportButton.setText(exportButtonLabel);
      env.objectRegistry = exportArgScope;

      env.objectRegistry = exportOuterScope;
      env.objectRegistry.register("serviceHardware.exportButton", exportButton);

      adder.add((jPanelClass == null ? (jPanelClass = loadClass("javax.swing.JPanel")) : jPanelClass), buttonPanel, new java.lang.Object[] {
              exportButton});

      //
      // Instantiate clear button
      //
      ObjectRegistry clearOuterScope = env.objectRegistry;
      // Same scope sequence again for the clear button, which ends up in the third column.
      env.objectRegistry = new ObjectRegistry(clearOuterScope);
      env.objectRegistry.register("script:arg0", "serviceHardware.clearButtonLabel");

      ObjectRegistry clearLabelScope = env.objectRegistry;
      env.objectRegistry = new ObjectRegistry(clearLabelScope);
      env.objectRegistry.register("script:arg0", "serviceHardware.clearButtonLabel");
      clearButtonLabel = new java.lang.String(resourceManager.getString("serviceHardware.clearButtonLabel"));

      env.objectRegistry = clearLabelScope;

      ObjectRegistry clearArgScope = env.objectRegistry;
      env.objectRegistry = new ObjectRegistry(clearArgScope);
      env.objectRegistry.register("script:arg0", clearButtonLabel);

      ObjectRegistry clearBeanScope = env.objectRegistry;
      env.objectRegistry = new ObjectRegistry(clearBeanScope);
      clearButton = (javax.swing.JButton) java.beans.Beans.instantiate(classLoader, "javax.swing.JButton");
      env.objectRegistry = clearBeanScope;

      clearButton.setText(clearButtonLabel);
      env.objectRegistry = clearArgScope;

      env.objectRegistry = clearOuterScope;
      env.objectRegistry.register("serviceHardware.clearButton", clearButton);

      adder.add((jPanelClass == null ? (jPanelClass = loadClass("javax.swing.JPanel")) : jPanelClass), buttonPanel, new java.lang.Object[] {
              clearButton});

      // The button row goes in last, in the South slot below the scroll pane.
      adder.add((jPanelClass == null ? (jPanelClass = loadClass("javax.swing.JPanel")) : jPanelClass), logPanel, new java.lang.Object[] {
              buttonPanel, "South"});

      // Caller receives the outer panel; the title, scroll pane and button panel are reachable
      // only through it or through the fields.
      return logPanel;
    } catch (Exception e) {
        // Any exception is printed and turned into a null return, so callers must check for null.
        // NoClassDefFoundError from loadClass is an Error and is not caught here.
        System.err.println("ERROR: An exception was thrown:");
        e.printStackTrace();
      return null;
    }
  }


  /**
   * Takes effect only for exec calls made after it, because classLoader is read when each bean is
   * instantiated.
   */
  public void setClassLoader(ClassLoader cls) {
    classLoader = cls;
  }


    public static void main(String argv[]) throws com.ibm.bml.BMLException {
      // The texts come from the application bundle, which Priscilla sets when it starts.
      com.tellalin.pro.locale.ResourceManager.theInstance().useResourceBundle("com.tellalin.pro.priscilla.Priscilla");
      // Stand-alone harness that shows the panel in an AWT frame.
      java.awt.Frame frame = new java.awt.Frame("ServiceHardwareBML");
      frame.add((java.awt.Component) (new com.tellalin.pro.priscilla.ServiceHardwareBML()).exec());
      frame.addWindowListener( new java.awt.event.WindowAdapter() {
        public void windowClosing( java.awt.event.WindowEvent e ) {
          // Closing the window ends the whole JVM.
          System.exit(0);
        }
      } );
      // pack sizes the frame to the panel's preferred size, including the 90-pixel side insets.
      frame.pack();
      frame.show();
    }


    /**
     * Turns the checked ClassNotFoundException into an Error that carries the same message, so
     * callers need no throws clause.
     */
    static java.lang.Class loadClass(java.lang.String name) {
      try {
        return java.lang.Class.forName(name);
      }
      catch (java.lang.ClassNotFoundException exc) {
        throw new java.lang.NoClassDefFoundError(exc.getMessage());
      }
    }

    /**
     * Lazily filled cache of the JPanel Class, shared by every instance; the constructor fills it
     * before exec uses it.
     */
    static java.lang.Class jPanelClass;
}
