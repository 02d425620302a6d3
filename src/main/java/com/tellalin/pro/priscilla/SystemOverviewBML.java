/*
 * Builds the system overview panel, a JTree inside a borderless scroll pane that fills the center
 * of a BorderLayout panel. The constructor prepares the BML environment and the JPanel adder. exec
 * instantiates the parts through the class loader, registers the panel and the tree by name, and
 * returns the panel, or null if any step throws.
 */
package com.tellalin.pro.priscilla;

import com.tellalin.pro.locale.ResourceManager;
import com.ibm.bml.Adder;
import com.ibm.bml.BMLEnvironment;
import com.ibm.bml.BMLException;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;

public class SystemOverviewBML {

    private BMLEnvironment env;

    private ClassLoader classLoader;

    private JPanel mainPanel;
    private JScrollPane treeScrollPane;
    private ResourceManager resourceManager;
    private BorderLayout borderLayout;
    private Adder adder;
    private JTree treeView;

    /**
     * A BMLException from creating the environment or from the adder lookup reaches the caller.
     */
    public SystemOverviewBML() throws BMLException {
        env = new BMLEnvironment();
        classLoader = env.classLoader;
        adder = env.adderRegistry.lookup((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass);
    }

    public JPanel exec() {
        try {
/*
* !visualComponent
* The JPanel for the system overview.
*/
            mainPanel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
            env.objectRegistry.register("systemOverview.panel", mainPanel);
            resourceManager = ResourceManager.theInstance();
            env.objectRegistry.register("theResourceManager", resourceManager);
            borderLayout = (BorderLayout) Beans.instantiate(classLoader, "java.awt.BorderLayout");
            mainPanel.setLayout(borderLayout);
            treeView = (JTree) Beans.instantiate(classLoader, "javax.swing.JTree");
            env.objectRegistry.register("systemOverview.treeView", treeView);
            treeScrollPane = new JScrollPane(treeView);
            // Without the border the tree sits flush with the panel's edges.
            treeScrollPane.setBorder(null);
            // Center gives the scroll pane all the space the BorderLayout has.
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, mainPanel, new Object[]{
                    treeScrollPane, "Center"});
            return mainPanel;
        } catch (Exception e) {
            System.err.println("ERROR: An exception was thrown:");
            e.printStackTrace();
        }
        return null;
    }

    public void setClassLoader(ClassLoader cls) {
        classLoader = cls;
    }

    /**
     * Shows the panel alone in a frame. No resource bundle is set here because exec reads no text.
     */
    public static void main(String[] argv) throws BMLException {
        Frame frame = new Frame("SystemOverviewBML");
        JPanel panel = new SystemOverviewBML().exec();
        frame.add(panel);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        frame.pack();
        frame.show();
    }

    /**
     * JPanel class loaded on first use by the constructor and reused by exec.
     */
    static Class panelClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
