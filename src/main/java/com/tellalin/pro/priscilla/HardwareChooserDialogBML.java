/*
 * Builds the Swing content panel of a hardware chooser dialog through a BML environment: a
 * coloured header holding a title and a task label, a separator, a scrolling list, a second
 * separator and a right-aligned button row with a set button and a hidden cancel button. The
 * constructor must run first, because it takes the class loader and the JPanel adder from the
 * environment that exec() later uses. exec() creates each bean through the class loader, registers
 * most of them by name in the environment's object registry, and places them through the adder.
 * Around labels and buttons it pushes short-lived child registries and then restores the saved
 * ones in reverse order. main() sets the resource bundle and shows the panel in a frame.
 */
package com.tellalin.pro.priscilla;

import com.tellalin.pro.locale.ResourceManager;
import com.ibm.bml.Adder;
import com.ibm.bml.BMLEnvironment;
import com.ibm.bml.BMLException;
import com.ibm.cs.util.ObjectRegistry;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

/**
 * Holds every bean built by exec() in a field, so each stays reachable after the call as well as
 * through the names it was registered under.
 */
public class HardwareChooserDialogBML {

  /**
   * Loader passed to Beans.instantiate; set from the environment in the constructor and
   * replaceable through setClassLoader before exec() runs.
   */
  private ClassLoader classLoader;
  /**
   * Shared environment whose objectRegistry reference exec() swaps to child registries and back;
   * the constructor also reads its class loader and adder registry.
   */
  private BMLEnvironment env = new BMLEnvironment();
  private JPanel mainPanel;
  private ResourceManager resourceManager;
      private GridBagLayout gridBagLayout;
      private JList list;
      private JScrollPane listScrollPane;
      /**
       * One constraints object reused for every child of mainPanel; each add relies on the values
       * set just before it, and fields that are not reset carry over from the previous row.
       */
      private GridBagConstraints gridBagConstraints;
      /**
       * Adder for JPanel containers, looked up once in the constructor and used for every add into
       * mainPanel, headerPanel, headerTitlePanel and buttonPanel.
       */
      private Adder adder;
      private JPanel headerPanel;
          private JSeparator firstSeparator;
          private Dimension firstSeparatorSize;
          private JSeparator secondSeparator;
          private Dimension secondSeparatorSize;
      private Insets insets;
      private JPanel buttonPanel;
          private BorderLayout borderLayout;
          private JPanel headerTitlePanel;
              private FlowLayout headerTitleLayout;
              private String headerTitle;
              private JLabel headerTitleLabel;
              private Font headerTitleFont;
              private String headerTask;
              private JLabel headerTaskLabel;
            private FlowLayout buttonLayout;
            private String setButtonLabel;
            private JButton setButton;
            private String cancelText;
            private JButton cancelButton;

  /**
   * Only prepares loader and adder; no component exists until exec() is called.
   */
  public HardwareChooserDialogBML() throws BMLException {
    classLoader = env.classLoader;
    // The ternary caches the JPanel Class in the static field on first use, so later lookups skip
    // Class.forName.
    adder = env.adderRegistry.lookup(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass);
  }

  /**
   * Builds the whole tree in one pass and returns the root, or null if any step throws.
   */
  public JPanel exec() {
    try {
      mainPanel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      // Registered names such as hwChooserDialog.mainPanel let other code look the beans up in the
      // environment's registry.
      env.objectRegistry.register("hwChooserDialog.mainPanel", mainPanel);

      resourceManager = ResourceManager.theInstance();
      env.objectRegistry.register("theResourceManager", resourceManager);

      // declare java.awt.GridBagLayout   
      gridBagLayout = (GridBagLayout) Beans.instantiate(classLoader, "java.awt.GridBagLayout");
      // Every child of mainPanel is placed through GridBagLayout, so each add below must pass the
      // shared constraints object.
      mainPanel.setLayout(gridBagLayout);

      // declare javax.swing.JList   
      list = (JList) Beans.instantiate(classLoader, "javax.swing.JList");
      env.objectRegistry.register("hwChooserDialog.list", list);
      // The list has no border of its own inside the scroll pane.
      list.setBorder(null);

      // declare javax.swing.JScrollPane   
      listScrollPane = new JScrollPane(list);
      // The scrollbar shows even when the list is short, so the list's visible width does not
      // change as items are added.
      env.objectRegistry.register("hwChooserDialog.listScrollPane", listScrollPane);
      // establish verticalScrollBarPolicy setting   
      listScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

      // declare java.awt.GridBagConstraints   
      gridBagConstraints = (GridBagConstraints) Beans.instantiate(classLoader, "java.awt.GridBagConstraints");
      // Row 0: fill 2 is HORIZONTAL and anchor 18 is NORTHWEST; gridwidth 3 spans three columns
      // and stays 3 for every later row because it is never lowered.
      env.objectRegistry.register("hwChooserDialog.gridBagConstraints", gridBagConstraints);
      // establish gridx setting   
      gridBagConstraints.gridx = 0;
      // establish gridy setting   
      gridBagConstraints.gridy = 0;
      // establish weightx setting   
      gridBagConstraints.weightx = 0.0;
      // establish weighty setting   
      gridBagConstraints.weighty = 0.0;
      // establish fill setting   
      gridBagConstraints.fill = 2;
      // establish anchor setting   
      gridBagConstraints.anchor = 18;
      // establish gridwidth setting   
      gridBagConstraints.gridwidth = 3;
      // establish gridheight setting   
      gridBagConstraints.gridheight = 1;

      // declare javax.swing.JPanel   
      headerPanel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("hwChooserDialog.headerPanel", headerPanel);
      // The header goes into row 0; the next settings move to row 1 with anchor 11 (NORTH), while
      // weights 0.0, gridwidth and gridheight carry over unchanged.
      adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, mainPanel, new Object[]{headerPanel, gridBagConstraints});
      // establish gridx setting   
      gridBagConstraints.gridx = 0;
      // establish gridy setting   
      gridBagConstraints.gridy = 1;
      // establish fill setting   
      gridBagConstraints.fill = 2;
      // establish anchor setting   
      gridBagConstraints.anchor = 11;

      // load com.ibm.cs.util.ObjectRegistry 
      ObjectRegistry registryBeforeFirstSeparator = env.objectRegistry;
      // A child registry is current only while the separator is built; the separator itself is
      // never registered, and the saved reference is put back at once.
      env.objectRegistry = new ObjectRegistry(registryBeforeFirstSeparator);

      // declare javax.swing.JSeparator
      firstSeparator = new JSeparator(SwingConstants.HORIZONTAL);

      // drop com.ibm.cs.util.ObjectRegistry 
      env.objectRegistry = registryBeforeFirstSeparator;
      // establish minimumSize setting from the preferred size   
      firstSeparatorSize = new Dimension(firstSeparator.getPreferredSize());
      // Pinning the minimum to the preferred size keeps the separator's height when GridBagLayout
      // falls back to minimum sizes in a panel smaller than its preferred size.
      firstSeparator.setMinimumSize(firstSeparatorSize);
      // First separator lands in row 1 with the carried-over horizontal fill.
      adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, mainPanel, new Object[]{firstSeparator, gridBagConstraints});
      // establish gridx setting   
      gridBagConstraints.gridx = 0;
      // establish gridy setting   
      gridBagConstraints.gridy = 2;
      // establish weightx setting   
      gridBagConstraints.weightx = 1.0;
      // establish weighty setting   
      gridBagConstraints.weighty = 1.0;
      // establish fill setting   
      gridBagConstraints.fill = 1;
      // establish anchor setting   
      gridBagConstraints.anchor = 18;
      // establish gridwidth setting   
      gridBagConstraints.gridwidth = 3;
      // establish gridheight setting   
      gridBagConstraints.gridheight = 1;
      // The scroll pane in row 2 fills in both directions (fill 1) with both weights 1.0; it is
      // the only child of mainPanel with weighty above zero, so it takes all extra height.
      adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, mainPanel, new Object[]{listScrollPane, gridBagConstraints});
      // establish gridx setting   
      gridBagConstraints.gridx = 0;
      // establish gridy setting   
      gridBagConstraints.gridy = 3;
      // establish weightx setting   
      gridBagConstraints.weightx = 0.0;
      // establish weighty setting   
      gridBagConstraints.weighty = 0.0;
      // establish fill setting   
      gridBagConstraints.fill = 2;
      // establish anchor setting   
      gridBagConstraints.anchor = 11;

      // load com.ibm.cs.util.ObjectRegistry 
      ObjectRegistry registryBeforeSecondSeparator = env.objectRegistry;
      // Same short-lived registry around the second separator as around the first.
      env.objectRegistry = new ObjectRegistry(registryBeforeSecondSeparator);

      // declare javax.swing.JSeparator
      secondSeparator = new JSeparator(SwingConstants.HORIZONTAL);

      // drop com.ibm.cs.util.ObjectRegistry 
      env.objectRegistry = registryBeforeSecondSeparator;
      // establish minimumSize setting from the preferred size   
      secondSeparatorSize = new Dimension(secondSeparator.getPreferredSize());
      secondSeparator.setMinimumSize(secondSeparatorSize);
      // Second separator in row 3; weights were set back to 0.0 so it keeps its preferred height.
      adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, mainPanel, new Object[]{secondSeparator, gridBagConstraints});
      // establish gridx setting   
      gridBagConstraints.gridx = 0;
      // establish gridy setting   
      gridBagConstraints.gridy = 4;
      // establish gridwidth setting   
      gridBagConstraints.gridwidth = 3;
      // establish weightx setting   
      gridBagConstraints.weightx = 1.0;
      // establish fill setting   
      gridBagConstraints.fill = 0;
      // establish anchor setting   
      gridBagConstraints.anchor = 14;

      // declare java.awt.Insets   
      insets = new Insets(Integer.decode("5").intValue(), Integer.decode("0").intValue(), 
                          Integer.decode("5").intValue(), Integer.decode("0").intValue());
      // establish insets setting   
      gridBagConstraints.insets = insets;

      // declare javax.swing.JPanel   
      buttonPanel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      // Row 4 settings: fill 0 (NONE) with anchor 14 (SOUTHEAST) keeps the button panel at its
      // preferred size in the lower right of its cell, and the insets add 5 pixels above and below
      // it; weighty stays 0.0 from row 3.
      env.objectRegistry.register("hwChooserDialog.buttonPanel", buttonPanel);
      // The insets are set only for this row; no later child of mainPanel uses the constraints
      // object.
      adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, mainPanel, new Object[]{buttonPanel, gridBagConstraints});

      // declare java.awt.BorderLayout   
      borderLayout = new BorderLayout(Integer.decode("0").intValue(), Integer.decode("0").intValue());
      // establish layout setting   
      headerPanel.setLayout(borderLayout);
      // establish background setting   
      headerPanel.setBackground(PriscillaTheme.primary3);

      // declare javax.swing.JPanel   
      headerTitlePanel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("hwChooserDialog.headerTitlePanel", headerTitlePanel);
      // The title panel sits at the top of the header's BorderLayout, whose gaps are 0; both
      // header panels use the same theme background so they read as one band.
      adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, headerPanel, new Object[]{headerTitlePanel, "North"});

      // declare java.awt.FlowLayout   
      headerTitleLayout = new FlowLayout(FlowLayout.LEFT, Integer.decode("10").intValue(), Integer.decode("0").intValue());
      // establish layout setting   
      headerTitlePanel.setLayout(headerTitleLayout);
      // establish background setting   
      headerTitlePanel.setBackground(PriscillaTheme.primary3);

      // load com.ibm.cs.util.ObjectRegistry 
      ObjectRegistry registryBeforeHeaderTitle = env.objectRegistry;
      // Registers the resource key as script:arg0 in a fresh child registry; each child registry
      // opened in this block is closed by restoring its saved parent, innermost first, so that
      // after the block env.objectRegistry is the same one that was current before it.
      env.objectRegistry = new ObjectRegistry(registryBeforeHeaderTitle);
      env.objectRegistry.register("script:arg0", "hwChooser.dialog.headerTitle");

      // load java.lang.String
      {
        // load com.ibm.cs.util.ObjectRegistry 
        ObjectRegistry registryBeforeHeaderTitleText = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(registryBeforeHeaderTitleText);
        env.objectRegistry.register("script:arg0", "hwChooser.dialog.headerTitle");
        // The title text is looked up in the resource manager by key and copied into a new String.
        headerTitle = new String(resourceManager.getString(("hwChooser.dialog.headerTitle")));

        // drop com.ibm.cs.util.ObjectRegistry 
        env.objectRegistry = registryBeforeHeaderTitleText;
      }
      // load com.ibm.cs.util.ObjectRegistry 
      ObjectRegistry registryBeforeHeaderTitleArg = env.objectRegistry;
      env.objectRegistry = new ObjectRegistry(registryBeforeHeaderTitleArg);
      // The next registry carries the resolved text, not the key, as script:arg0 while the label
      // is created.
      env.objectRegistry.register("script:arg0",headerTitle);

      // declare javax.swing.JLabel
      {
        // load com.ibm.cs.util.ObjectRegistry 
        ObjectRegistry registryBeforeHeaderTitleLabel = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(registryBeforeHeaderTitleLabel);
        headerTitleLabel = (JLabel) Beans.instantiate(classLoader, "javax.swing.JLabel");

        // drop com.ibm.cs.util.ObjectRegistry 
        env.objectRegistry = registryBeforeHeaderTitleLabel;
        // The text is set on the label after its own registry is dropped and before the outer ones
        // are restored.
        headerTitleLabel.setText(headerTitle);
      }

      // drop com.ibm.cs.util.ObjectRegistry 
      env.objectRegistry = registryBeforeHeaderTitleArg;

      // drop com.ibm.cs.util.ObjectRegistry 
      env.objectRegistry = registryBeforeHeaderTitle;
      // Registration happens only after every child registry is dropped, so the label is stored in
      // the registry that was current before 226.
      env.objectRegistry.register("hwChooserDialog.headerTitle", headerTitleLabel);
      // declare java.awt.Font
      headerTitleFont = new Font("", Font.PLAIN, Integer.decode("20").intValue());
      // Plain style at size 20; the task label copies this font afterwards, so it must be set
      // before that copy.
      headerTitleLabel.setFont(headerTitleFont);
      // No constraint is passed, so the title panel's left-aligned FlowLayout places the label
      // first in line, with 10-pixel gaps and no vertical gap.
      adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, headerTitlePanel, new Object[]{headerTitleLabel});

      // load com.ibm.cs.util.ObjectRegistry 
      ObjectRegistry registryBeforeHeaderTask = env.objectRegistry;
      // Same nested-registry sequence as for the title, keyed by the task resource.
      env.objectRegistry = new ObjectRegistry(registryBeforeHeaderTask);
      env.objectRegistry.register("script:arg0", "hwChooser.dialog.headerTask");

      // load java.lang.String
      {
        // load com.ibm.cs.util.ObjectRegistry 
        ObjectRegistry registryBeforeHeaderTaskText = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(registryBeforeHeaderTaskText);
        env.objectRegistry.register("script:arg0", "hwChooser.dialog.headerTask");
        headerTask = new String(resourceManager.getString(("hwChooser.dialog.headerTask")));

        // drop com.ibm.cs.util.ObjectRegistry 
        env.objectRegistry = registryBeforeHeaderTaskText;
      }
      // load com.ibm.cs.util.ObjectRegistry 
      ObjectRegistry registryBeforeHeaderTaskArg = env.objectRegistry;
      env.objectRegistry = new ObjectRegistry(registryBeforeHeaderTaskArg);
      env.objectRegistry.register("script:arg0",headerTask);

      // declare javax.swing.JLabel
      {
        // load com.ibm.cs.util.ObjectRegistry 
        ObjectRegistry registryBeforeHeaderTaskLabel = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(registryBeforeHeaderTaskLabel);
        headerTaskLabel = (JLabel) Beans.instantiate(classLoader, "javax.swing.JLabel");

        // drop com.ibm.cs.util.ObjectRegistry 
        env.objectRegistry = registryBeforeHeaderTaskLabel;
        headerTaskLabel.setText(headerTask);
      }

      // drop com.ibm.cs.util.ObjectRegistry 
      env.objectRegistry = registryBeforeHeaderTaskArg;

      // drop com.ibm.cs.util.ObjectRegistry 
      env.objectRegistry = registryBeforeHeaderTask;
      // As with the title, the task label is registered only in the restored outer registry.
      env.objectRegistry.register("hwChooserDialog.headerTask", headerTaskLabel);
      // establish font setting   
      headerTaskLabel.setFont(headerTitleLabel.getFont());
      // Added after the title label, so it appears to its right in the same row.
      adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, headerTitlePanel, new Object[]{headerTaskLabel});

      // declare java.awt.FlowLayout   
      buttonLayout = new FlowLayout(FlowLayout.RIGHT, Integer.decode("5").intValue(), Integer.decode("0").intValue());
      // establish layout setting   
      buttonPanel.setLayout(buttonLayout);

      // load com.ibm.cs.util.ObjectRegistry 
      ObjectRegistry registryBeforeSet = env.objectRegistry;
      // Same nested-registry sequence for the set button text; the button row uses a right-aligned
      // FlowLayout with 5-pixel horizontal gaps.
      env.objectRegistry = new ObjectRegistry(registryBeforeSet);
      env.objectRegistry.register("script:arg0", "hwChooser.dialog.set");

      // load java.lang.String
      {
        // load com.ibm.cs.util.ObjectRegistry 
        ObjectRegistry registryBeforeSetText = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(registryBeforeSetText);
        env.objectRegistry.register("script:arg0", "hwChooser.dialog.set");
        // Text for the set button comes from the resource bundle in the same way as the header
        // texts.
        setButtonLabel = new String(resourceManager.getString(("hwChooser.dialog.set")));

        // drop com.ibm.cs.util.ObjectRegistry 
        env.objectRegistry = registryBeforeSetText;
      }
      // load com.ibm.cs.util.ObjectRegistry 
      ObjectRegistry registryBeforeSetArg = env.objectRegistry;
      env.objectRegistry = new ObjectRegistry(registryBeforeSetArg);
      env.objectRegistry.register("script:arg0",setButtonLabel);

      // declare javax.swing.JButton
      {
        // load com.ibm.cs.util.ObjectRegistry 
        ObjectRegistry registryBeforeSetButton = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(registryBeforeSetButton);
        setButton = (JButton) Beans.instantiate(classLoader, "javax.swing.JButton");

        // drop com.ibm.cs.util.ObjectRegistry 
        env.objectRegistry = registryBeforeSetButton;
        // As with the labels, the text is applied after the button's own registry is dropped.
        setButton.setText(setButtonLabel);
      }

      // drop com.ibm.cs.util.ObjectRegistry 
      env.objectRegistry = registryBeforeSetArg;

      // drop com.ibm.cs.util.ObjectRegistry 
      env.objectRegistry = registryBeforeSet;
      env.objectRegistry.register("hwChooserDialog.setButton", setButton);
      // The set button is the first component in the right-aligned row.
      adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, buttonPanel, new Object[]{setButton});

      // load com.ibm.cs.util.ObjectRegistry 
      ObjectRegistry registryBeforeCancel = env.objectRegistry;
      env.objectRegistry = new ObjectRegistry(registryBeforeCancel);
      env.objectRegistry.register("script:arg0", "hwChooser.dialog.cancel");

      // load java.lang.String
      {
        // load com.ibm.cs.util.ObjectRegistry 
        ObjectRegistry registryBeforeCancelText = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(registryBeforeCancelText);
        env.objectRegistry.register("script:arg0", "hwChooser.dialog.cancel");
        cancelText = new String(resourceManager.getString(("hwChooser.dialog.cancel")));

        // drop com.ibm.cs.util.ObjectRegistry 
        env.objectRegistry = registryBeforeCancelText;
      }
      // load com.ibm.cs.util.ObjectRegistry 
      ObjectRegistry registryBeforeCancelArg = env.objectRegistry;
      env.objectRegistry = new ObjectRegistry(registryBeforeCancelArg);
      env.objectRegistry.register("script:arg0",cancelText);

      // declare javax.swing.JButton
      {
        // load com.ibm.cs.util.ObjectRegistry 
        ObjectRegistry registryBeforeCancelButton = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(registryBeforeCancelButton);
        cancelButton = (JButton) Beans.instantiate(classLoader, "javax.swing.JButton");

        // drop com.ibm.cs.util.ObjectRegistry 
        env.objectRegistry = registryBeforeCancelButton;
        cancelButton.setText(cancelText);
      }

      // drop com.ibm.cs.util.ObjectRegistry 
      env.objectRegistry = registryBeforeCancelArg;

      // drop com.ibm.cs.util.ObjectRegistry 
      env.objectRegistry = registryBeforeCancel;
      env.objectRegistry.register("hwChooserDialog.cancelButton", cancelButton);
      // establish visible setting   
      cancelButton.setVisible(Boolean.valueOf("false").booleanValue());
      // The cancel button is added while hidden; FlowLayout skips invisible components, so only
      // the set button takes space until something makes it visible.
      adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, buttonPanel, new Object[]{cancelButton});

      // The returned panel is not wrapped in a window; callers embed it, as main() does.
      return mainPanel;
    }
    catch (Exception e) {
       // Any exception during construction is printed and swallowed; beans already built and names
       // already registered stay in place.
       System.err.println("ERROR: An exception was thrown:");
       e.printStackTrace();
       return null;
    }
  }

  /**
   * Takes effect only for beans instantiated by a later exec() call.
   */
  public void setClassLoader(ClassLoader loader) {
     classLoader = loader;
  }

  /**
   * Shows the panel alone in an AWT frame; it needs the resource bundle set before exec() looks up
   * texts.
   */
  public static void main(String[] args) throws BMLException {
    // The texts come from the application bundle, which Priscilla sets when it starts.
    ResourceManager.theInstance().useResourceBundle("com.tellalin.pro.priscilla.Priscilla");
    Frame frame = new Frame("HardwareChooserDialogBML");
    // exec() returns null if building failed.
    Component component = (new HardwareChooserDialogBML()).exec();
    frame.add(component);

    // Closing the window ends the whole JVM.
    frame.addWindowListener (
      new WindowAdapter() {
        public void windowClosing(WindowEvent e) { System.exit(0); }
      }
    );
    // pack() sizes the frame to the panel's preferred size before it is shown.
    frame.pack();
    frame.show();
  }
/**
 * Lazily filled cache for the JPanel Class, shared by all instances through the ternaries above.
 */
static Class jPanelClass;

/**
 * Resolves a class by name for the cached Class fields.
 */
static Class classForName(String type)
    {
    try {
        return Class.forName (type);
        } catch (ClassNotFoundException e) {
	// The checked ClassNotFoundException is rethrown as an unchecked NoClassDefFoundError carrying
	// the same message, so callers need no throws clause.
	throw new NoClassDefFoundError(e.getMessage());
	}
    }
} // end class HardwareChooserDialogBML
