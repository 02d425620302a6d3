/*
 * Builds a Swing panel tree at run time through a BMLEnvironment. The constructor looks up one
 * adder for JPanel parents, and exec creates each component by class name with Beans.instantiate,
 * sets its layout and border, registers the named parts in the environment's object registry and
 * attaches children through that adder. A different class loader must be set with setClassLoader
 * before exec, because exec reads the field on each instantiate.
 */
package com.tellalin.pro.priscilla;

import com.ibm.bml.Adder;
import com.ibm.bml.BMLEnvironment;
import com.ibm.bml.BMLException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.beans.Beans;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Builds the control panels frame: a header with the source or room name and the block name, and
 * below it a bordered panel into which the control panel of the visited block is put. The parts
 * are registered in env.objectRegistry under "controlPanels." names.
 */
public class ControlPanelsFrameBML {

    private BMLEnvironment env;

    private ClassLoader classLoader;

    private Adder adder;
    private JPanel panel;
    private BorderLayout borderLayout;
    private JPanel headerPanel;
    private FlowLayout headerFlowLayout;
    private JLabel sourceOrRoomLabel;
    private JLabel blockLabel;
    private JPanel borderedPanel;
    private BorderLayout borderedLayout;
    private LineBorder lineBorder;
    private EmptyBorder panelBorder;

    /**
     * A BMLException from creating the environment or looking up the adder reaches the caller;
     * nothing is built until exec.
     */
    public ControlPanelsFrameBML() throws BMLException {
        env = new BMLEnvironment();
        classLoader = env.classLoader;
        adder = env.adderRegistry.lookup((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass);
    }

    /**
     * Returns the built panel, or null if any step throws. Each call creates a new set of
     * components and registers them again under the same names.
     */
    public JPanel exec() {
        try {
            panel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
            env.objectRegistry.register("controlPanels.panel", panel);
            // No horizontal gap and 4 pixels between the North header and the Center panel; the
            // empty border then adds 4 pixels on each side.
            borderLayout = new BorderLayout(java.lang.Integer.decode("0").intValue(), java.lang.Integer.decode("4").intValue());
            panel.setLayout(borderLayout);
            panelBorder = new EmptyBorder(java.lang.Integer.decode("4").intValue(), java.lang.Integer.decode("4").intValue(), java.lang.Integer.decode("4").intValue(), java.lang.Integer.decode("4").intValue());
            panel.setBorder(panelBorder);
            // The header panel itself is not registered; only its two labels are.
            headerPanel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
            // 0 is FlowLayout.LEFT.
            headerFlowLayout = new FlowLayout(0, java.lang.Integer.decode("8").intValue(), java.lang.Integer.decode("0").intValue());
            headerPanel.setLayout(headerFlowLayout);
            // Left transparent so the outer panel's background shows behind the labels.
            headerPanel.setOpaque(java.lang.Boolean.valueOf("false").booleanValue());
            // The array is the argument list for the adder: the child followed by its BorderLayout
            // constraint.
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, panel, new Object[]{headerPanel, "North"});
            sourceOrRoomLabel = (JLabel) Beans.instantiate(classLoader, "javax.swing.JLabel");
            env.objectRegistry.register("controlPanels.sourceOrRoomLabel", sourceOrRoomLabel);
            // With no constraint the labels follow the left-aligned flow in the order added,
            // source or room first, then block, 8 pixels apart.
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, headerPanel, new Object[]{sourceOrRoomLabel});
            blockLabel = (JLabel) Beans.instantiate(classLoader, "javax.swing.JLabel");
            env.objectRegistry.register("controlPanels.blockLabel", blockLabel);
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, headerPanel, new Object[]{blockLabel});
            borderedPanel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
            env.objectRegistry.register("controlPanels.borderedPanel", borderedPanel);
            // No gaps, so a control panel added at Center fills the area inside the 1-pixel gray
            // line.
            borderedLayout = new BorderLayout(java.lang.Integer.decode("0").intValue(), java.lang.Integer.decode("0").intValue());
            borderedPanel.setLayout(borderedLayout);
            lineBorder = new LineBorder(Color.gray, java.lang.Integer.decode("1").intValue());
            borderedPanel.setBorder(lineBorder);
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, panel, new Object[]{borderedPanel, "Center"});
            return panel;
        } catch (Exception e) {
            System.err.println("ERROR: An exception was thrown:");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Replaces the loader copied from env.classLoader in the constructor; it affects only exec
     * calls made afterwards.
     */
    public void setClassLoader(ClassLoader cls) {
        classLoader = cls;
    }

    /**
     * Static, so shared by all instances of this class; null until one of the ternaries first
     * fills it.
     */
    static Class panelClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the call fits inside
     * expressions; being an Error, it passes through exec's catch (Exception) instead of giving
     * null.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
