/*
 * Builds a status panel with a header band holding a large title and a task label, and a read-only
 * word-wrapping text area in a scroll pane between two horizontal separators. Below these sit a
 * captioned progress bar and a right-aligned row with close and cancel buttons. The constructor
 * creates the BML environment and looks up one adder for the JPanel class. exec then instantiates
 * each component through the class loader, registers most of them by name in the environment's
 * object registry, and adds each one to its parent through that adder. All captions come from
 * ResourceManager, so its bundle must be set before exec runs, as main does.
 */
package com.tellalin.pro.priscilla;

import com.tellalin.pro.locale.ResourceManager;
import com.ibm.bml.Adder;
import com.ibm.bml.BMLEnvironment;
import com.ibm.bml.BMLException;
import com.ibm.cs.util.ObjectRegistry;

import java.awt.BorderLayout;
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
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;

public class StatusDialogBML {

    /**
     * Holds the object registry that exec fills and the adder registry the constructor reads; exec
     * also swaps env.objectRegistry for temporary child registries and back while building labels
     * and buttons.
     */
    private BMLEnvironment env;

    /**
     * Loader passed to every Beans.instantiate call in exec; it starts as the environment's loader
     * and only a setClassLoader call made before exec changes what exec uses.
     */
    private ClassLoader classLoader;

    /**
     * One constraints object reused for every cell of mainPanel; exec overwrites only the fields
     * that change, so any field it skips keeps the previous cell's value.
     */
    private GridBagConstraints constraints;
    private GridBagLayout gridBagLayout;
    private String headerTask;
    private Insets labelInsets;
    private JButton okButton;
    private Insets buttonInsets;
    private JPanel mainPanel;
    private JLabel progressLabel;
    private JPanel headerTitlePanel;
    private ResourceManager resourceManager;
    private FlowLayout headerFlowLayout;
    private Dimension bottomSeparatorSize;
    private FlowLayout buttonFlowLayout;
    private String headerTitle;
    private String closeText;
    private JScrollPane textScrollPane;
    private JTextArea textArea;
    private JSeparator bottomSeparator;
    private JPanel headerPanel;
    private JButton cancelButton;
    private JLabel headerTaskLabel;
    /**
     * The JPanel adder, used for every add into mainPanel, headerPanel, headerTitlePanel and
     * buttonPanel alike.
     */
    private Adder adder;
    private Font headerFont;
    private String cancelText;
    private JSeparator topSeparator;
    private Insets progressInsets;
    private JPanel buttonPanel;
    private JProgressBar progressBar;
    private String progressCaption;
    private BorderLayout borderLayout;
    private Dimension topSeparatorSize;
    private JLabel headerTitleLabel;

    /**
     * A BMLException from creating the environment or from the adder lookup reaches the caller,
     * and no instance is made.
     */
    public StatusDialogBML() throws BMLException {
        env = new BMLEnvironment();
        classLoader = env.classLoader;
        // panelClass is loaded lazily on first use and then reused by every later add call.
        adder = env.adderRegistry.lookup((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass);
    }

    /**
     * Builds the tree in one pass, first mainPanel rows 0 to 5, then the children of the header
     * and button panels. Any exception is printed to standard error, and the method returns null
     * instead of a partial panel. Calling it again creates fresh components and reassigns every
     * field.
     */
    public JPanel exec() {
        try {
            mainPanel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
            env.objectRegistry.register("statusDialog.mainPanel", mainPanel);
            resourceManager = ResourceManager.theInstance();
            env.objectRegistry.register("theResourceManager", resourceManager);
            gridBagLayout = (GridBagLayout) Beans.instantiate(classLoader, "java.awt.GridBagLayout");
            mainPanel.setLayout(gridBagLayout);
            // Ten rows by forty columns give the text area, and so the scroll pane's view, its
            // preferred size.
            textArea = new JTextArea(java.lang.Integer.decode("10").intValue(), java.lang.Integer.decode("40").intValue());
            env.objectRegistry.register("statusDialog.textArea", textArea);
            textArea.setEditable(java.lang.Boolean.valueOf("false").booleanValue());
            // Line wrap at word boundaries makes long status lines wrap to the view width instead
            // of widening it.
            textArea.setLineWrap(java.lang.Boolean.valueOf("true").booleanValue());
            textArea.setWrapStyleWord(java.lang.Boolean.valueOf("true").booleanValue());
            textArea.setBorder(null);
            textScrollPane = new JScrollPane(textArea);
            env.objectRegistry.register("statusDialog.textScrollPane", textScrollPane);
            // 22 is ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, so the vertical bar stays
            // visible even while the text is short.
            textScrollPane.setVerticalScrollBarPolicy(22);
            constraints = (GridBagConstraints) Beans.instantiate(classLoader, "java.awt.GridBagConstraints");
            env.objectRegistry.register("statusDialog.gridBagConstraints", constraints);
            // Row 0 is the header. It spans all three columns with fill 2 (HORIZONTAL) and anchor
            // 18 (NORTHWEST), and zero weights so it keeps its preferred height.
            constraints.gridx = 0;
            constraints.gridy = 0;
            constraints.weightx = 0.0;
            constraints.weighty = 0.0;
            constraints.fill = 2;
            constraints.anchor = 18;
            constraints.gridwidth = 3;
            constraints.gridheight = 1;
            headerPanel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
            env.objectRegistry.register("statusDialog.headerPanel", headerPanel);
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, mainPanel, new Object[]{headerPanel, constraints});
            // Row 1 is the top separator. gridwidth 3 and both zero weights carry over from row 0,
            // and anchor 11 is NORTH.
            constraints.gridx = 0;
            constraints.gridy = 1;
            constraints.fill = 2;
            constraints.anchor = 11;
            // The separator is built inside a temporary child registry, and restoring the saved
            // reference drops that child, so this step adds nothing to the outer registry.
            ObjectRegistry savedRegistry0 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry0);
            topSeparator = new JSeparator(0);
            env.objectRegistry = savedRegistry0;
            // Pinning the minimum size to the preferred size keeps GridBagLayout from shrinking
            // the separator to nothing when the panel gets less than its preferred size.
            topSeparatorSize = new Dimension(topSeparator.getPreferredSize());
            topSeparator.setMinimumSize(topSeparatorSize);
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, mainPanel, new Object[]{topSeparator, constraints});
            constraints.gridx = 0;
            constraints.gridy = 2;
            // Row 2 holds the text. It is the only cell with weighty 1.0, and fill 1 (BOTH) makes
            // it take all extra height and stretch to the full width.
            constraints.weightx = 1.0;
            constraints.weighty = 1.0;
            constraints.fill = 1;
            constraints.anchor = 18;
            constraints.gridwidth = 3;
            constraints.gridheight = 1;
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, mainPanel, new Object[]{textScrollPane, constraints});
            // Row 3 is the bottom separator, laid out like row 1 once the weights that row 2
            // raised are reset to 0.0.
            constraints.gridx = 0;
            constraints.gridy = 3;
            constraints.weightx = 0.0;
            constraints.weighty = 0.0;
            constraints.fill = 2;
            constraints.anchor = 11;
            ObjectRegistry savedRegistry1 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry1);
            bottomSeparator = new JSeparator(0);
            env.objectRegistry = savedRegistry1;
            bottomSeparatorSize = new Dimension(bottomSeparator.getPreferredSize());
            bottomSeparator.setMinimumSize(bottomSeparatorSize);
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, mainPanel, new Object[]{bottomSeparator, constraints});
            // Row 4, column 0 holds the caption label. It is centered (anchor 10) with no fill and
            // 5-pixel insets on every side, and its weights stay 0.0 from row 3.
            constraints.gridx = 0;
            constraints.gridy = 4;
            constraints.gridwidth = 1;
            constraints.fill = 0;
            constraints.anchor = 10;
            labelInsets = new Insets(java.lang.Integer.decode("5"), java.lang.Integer.decode("5"), java.lang.Integer.decode("5"), java.lang.Integer.decode("5"));
            constraints.insets = labelInsets;
            // Each caption is read and its label created inside nested temporary registries that
            // bind script:arg0 first to the key and then to the text. Every level is restored in
            // reverse order, which leaves the outer registry as it was before the step.
            ObjectRegistry savedRegistry2 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry2);
            env.objectRegistry.register("script:arg0", "status.dialog.progressCaption");
            ObjectRegistry savedRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry3);
            env.objectRegistry.register("script:arg0", "status.dialog.progressCaption");
            progressCaption = new String(resourceManager.getString("status.dialog.progressCaption"));
            env.objectRegistry = savedRegistry3;
            ObjectRegistry savedRegistry4 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry4);
            env.objectRegistry.register("script:arg0", progressCaption);
            ObjectRegistry savedRegistry5 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry5);
            progressLabel = (JLabel) Beans.instantiate(classLoader, "javax.swing.JLabel");
            env.objectRegistry = savedRegistry5;
            progressLabel.setText(progressCaption);
            env.objectRegistry = savedRegistry4;
            env.objectRegistry = savedRegistry2;
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, mainPanel, new Object[]{progressLabel, constraints});
            // Row 4, columns 1 and 2 hold the progress bar, which stretches horizontally anchored
            // NORTHWEST. Its left inset is 0 because the label's 5-pixel right inset already
            // separates the two.
            constraints.gridx = 1;
            constraints.gridy = 4;
            constraints.gridwidth = 2;
            constraints.weightx = 0.0;
            constraints.weighty = 0.0;
            constraints.fill = 2;
            constraints.anchor = 18;
            progressInsets = new Insets(java.lang.Integer.decode("5"), java.lang.Integer.decode("0"), java.lang.Integer.decode("5"), java.lang.Integer.decode("5"));
            constraints.insets = progressInsets;
            progressBar = (JProgressBar) Beans.instantiate(classLoader, "javax.swing.JProgressBar");
            env.objectRegistry.register("statusDialog.progressBar", progressBar);
            // With string painting on, the bar draws its progress text over itself.
            progressBar.setStringPainted(java.lang.Boolean.valueOf("true").booleanValue());
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, mainPanel, new Object[]{progressBar, constraints});
            // Row 5 holds the buttons across all columns with weightx 1.0 and no fill. The button
            // panel keeps its preferred width, and anchor 14 (SOUTHEAST) pushes it to the right
            // edge; weighty stays 0.0.
            constraints.gridx = 0;
            constraints.gridy = 5;
            constraints.gridwidth = 3;
            constraints.weightx = 1.0;
            constraints.fill = 0;
            constraints.anchor = 14;
            // Insets of 5 pixels top and bottom and none at the sides.
            buttonInsets = new Insets(java.lang.Integer.decode("5"), java.lang.Integer.decode("0"), java.lang.Integer.decode("5"), java.lang.Integer.decode("0"));
            constraints.insets = buttonInsets;
            buttonPanel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
            env.objectRegistry.register("statusDialog.buttonPanel", buttonPanel);
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, mainPanel, new Object[]{buttonPanel, constraints});
            // headerPanel gets a BorderLayout with no gaps and the theme background, and its only
            // child goes in North.
            borderLayout = new BorderLayout(java.lang.Integer.decode("0").intValue(), java.lang.Integer.decode("0").intValue());
            headerPanel.setLayout(borderLayout);
            headerPanel.setBackground(PriscillaTheme.primary3);
            headerTitlePanel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
            env.objectRegistry.register("statusDialog.headerTitlePanel", headerTitlePanel);
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, headerPanel, new Object[]{headerTitlePanel, "North"});
            // Alignment 0 is LEFT, with a 10-pixel horizontal gap and no vertical gap, so the
            // title and the task text sit side by side from the left.
            headerFlowLayout = new FlowLayout(0, java.lang.Integer.decode("10").intValue(), java.lang.Integer.decode("0").intValue());
            headerTitlePanel.setLayout(headerFlowLayout);
            // This matches headerPanel's color so the nested panel does not paint a different
            // background over the header band.
            headerTitlePanel.setBackground(PriscillaTheme.primary3);
            ObjectRegistry savedRegistry6 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry6);
            env.objectRegistry.register("script:arg0", "status.dialog.headerTitle");
            ObjectRegistry savedRegistry7 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry7);
            env.objectRegistry.register("script:arg0", "status.dialog.headerTitle");
            headerTitle = new String(resourceManager.getString("status.dialog.headerTitle"));
            env.objectRegistry = savedRegistry7;
            ObjectRegistry savedRegistry8 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry8);
            env.objectRegistry.register("script:arg0", headerTitle);
            ObjectRegistry savedRegistry9 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry9);
            headerTitleLabel = (JLabel) Beans.instantiate(classLoader, "javax.swing.JLabel");
            env.objectRegistry = savedRegistry9;
            headerTitleLabel.setText(headerTitle);
            env.objectRegistry = savedRegistry8;
            env.objectRegistry = savedRegistry6;
            // Registered only after the temporary registries are restored, so the label lands in
            // the outer registry.
            env.objectRegistry.register("statusDialog.headerTitle", headerTitleLabel);
            // Plain style, size 20.
            headerFont = new Font("", 0, java.lang.Integer.decode("20").intValue());
            headerTitleLabel.setFont(headerFont);
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, headerTitlePanel, new Object[]{headerTitleLabel});
            ObjectRegistry savedRegistry10 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry10);
            env.objectRegistry.register("script:arg0", "status.dialog.headerTask");
            ObjectRegistry savedRegistry11 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry11);
            env.objectRegistry.register("script:arg0", "status.dialog.headerTask");
            headerTask = new String(resourceManager.getString("status.dialog.headerTask"));
            env.objectRegistry = savedRegistry11;
            ObjectRegistry savedRegistry12 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry12);
            env.objectRegistry.register("script:arg0", headerTask);
            ObjectRegistry savedRegistry13 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry13);
            headerTaskLabel = (JLabel) Beans.instantiate(classLoader, "javax.swing.JLabel");
            env.objectRegistry = savedRegistry13;
            headerTaskLabel.setText(headerTask);
            env.objectRegistry = savedRegistry12;
            env.objectRegistry = savedRegistry10;
            env.objectRegistry.register("statusDialog.headerTask", headerTaskLabel);
            // Copies the title's font so both header labels share the same size; this only works
            // after the title label's setFont above.
            headerTaskLabel.setFont(headerTitleLabel.getFont());
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, headerTitlePanel, new Object[]{headerTaskLabel});
            // Alignment 2 is RIGHT with 5-pixel gaps between buttons and none vertically, so close
            // and cancel keep their add order, left to right, against the right edge.
            buttonFlowLayout = new FlowLayout(2, java.lang.Integer.decode("5").intValue(), java.lang.Integer.decode("0").intValue());
            buttonPanel.setLayout(buttonFlowLayout);
            ObjectRegistry savedRegistry14 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry14);
            env.objectRegistry.register("script:arg0", "status.dialog.close");
            ObjectRegistry savedRegistry15 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry15);
            env.objectRegistry.register("script:arg0", "status.dialog.close");
            closeText = new String(resourceManager.getString("status.dialog.close"));
            env.objectRegistry = savedRegistry15;
            ObjectRegistry savedRegistry16 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry16);
            env.objectRegistry.register("script:arg0", closeText);
            ObjectRegistry savedRegistry17 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry17);
            okButton = (JButton) Beans.instantiate(classLoader, "javax.swing.JButton");
            env.objectRegistry = savedRegistry17;
            okButton.setText(closeText);
            env.objectRegistry = savedRegistry16;
            env.objectRegistry = savedRegistry14;
            // Registered as the ok button although its caption is the close text.
            env.objectRegistry.register("statusDialog.okButton", okButton);
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, buttonPanel, new Object[]{okButton});
            ObjectRegistry savedRegistry18 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry18);
            env.objectRegistry.register("script:arg0", "status.dialog.cancel");
            ObjectRegistry savedRegistry19 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry19);
            env.objectRegistry.register("script:arg0", "status.dialog.cancel");
            cancelText = new String(resourceManager.getString("status.dialog.cancel"));
            env.objectRegistry = savedRegistry19;
            ObjectRegistry savedRegistry20 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry20);
            env.objectRegistry.register("script:arg0", cancelText);
            ObjectRegistry savedRegistry21 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(savedRegistry21);
            cancelButton = (JButton) Beans.instantiate(classLoader, "javax.swing.JButton");
            env.objectRegistry = savedRegistry21;
            cancelButton.setText(cancelText);
            env.objectRegistry = savedRegistry20;
            env.objectRegistry = savedRegistry18;
            env.objectRegistry.register("statusDialog.cancelButton", cancelButton);
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, buttonPanel, new Object[]{cancelButton});
            // Returned only after every component has been added to its parent.
            return mainPanel;
        } catch (Exception e) {
            System.err.println("ERROR: An exception was thrown:");
            e.printStackTrace();
        }
        // Reached only when an exception was caught above.
        return null;
    }

    /**
     * Only components that exec instantiates after this call use the new loader.
     */
    public void setClassLoader(ClassLoader cls) {
        classLoader = cls;
    }

    /**
     * Shows the panel alone in its own frame with a fresh instance, so it shares no components
     * with any other window.
     */
    public static void main(String[] argv) throws BMLException {
        // The texts come from the application bundle, which Priscilla sets when it starts.
        ResourceManager.theInstance().useResourceBundle("com.tellalin.pro.priscilla.Priscilla");
        Frame frame = new Frame("StatusDialogBML");
        JPanel panel = new StatusDialogBML().exec();
        frame.add(panel);
        // Closing the window ends the whole JVM.
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        // pack sizes the frame to the panel's preferred size before it is shown.
        frame.pack();
        frame.show();
    }

    /**
     * Cached JPanel class shared by every instance and set on first use through classForName.
     */
    static Class panelClass;

    /**
     * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the inline lookups
     * in exec and the constructor need no try block of their own.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
