/*
 * Builds the port chooser's Swing tree through a BMLEnvironment: the constructor looks up the
 * adder for JPanel parents, and exec instantiates each part by class name, sets layouts and texts,
 * registers the parts other code needs and attaches them in BorderLayout slots. The two button
 * captions come from the ResourceManager singleton, which exec fetches before reading them, and
 * the body label is left without text here.
 */
package com.tellalin.pro.priscilla;

import com.tellalin.pro.locale.ResourceManager;
import com.ibm.bml.Adder;
import com.ibm.bml.BMLEnvironment;
import com.ibm.bml.BMLException;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.beans.Beans;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

/**
 * Builds the port chooser panel shown when no hardware answers on a serial port: a body text, one
 * radio button per port (COM1 to COM4, one group) and a row with Try Again and Cancel. The parts
 * are registered in env.objectRegistry under "portChooser." names.
 */
public class PortChooserBML {

    private BMLEnvironment env;

    private ClassLoader classLoader;

    private Adder adder;
    private ResourceManager resourceManager;
    private JPanel mainPanel;
    private BorderLayout borderLayout;
    private EmptyBorder panelBorder;
    private JLabel bodyTextLabel;
    private JPanel portPanel;
    private FlowLayout portFlowLayout;
    private ButtonGroup portButtonGroup;
    private JRadioButton com1Button;
    private JRadioButton com2Button;
    private JRadioButton com3Button;
    private JRadioButton com4Button;
    private JPanel buttonPanel;
    private FlowLayout buttonFlowLayout;
    private String tryAgainText;
    private JButton tryAgainButton;
    private String cancelText;
    private JButton cancelButton;

    /**
     * Environment or adder lookup failures surface as BMLException; components are created only by
     * exec.
     */
    public PortChooserBML() throws BMLException {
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
            mainPanel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
            env.objectRegistry.register("portChooser.mainPanel", mainPanel);
            // The singleton is registered under an unprefixed name, so a second exec registers the
            // same object again under it.
            resourceManager = ResourceManager.theInstance();
            env.objectRegistry.register("theResourceManager", resourceManager);
            // 10 pixels between the North body text, the Center port row and the South button row.
            borderLayout = new BorderLayout(java.lang.Integer.decode("0").intValue(), java.lang.Integer.decode("10").intValue());
            mainPanel.setLayout(borderLayout);
            // 10 pixels of empty space on each side of the panel.
            panelBorder = new EmptyBorder(java.lang.Integer.decode("10").intValue(), java.lang.Integer.decode("10").intValue(), java.lang.Integer.decode("10").intValue(), java.lang.Integer.decode("10").intValue());
            mainPanel.setBorder(panelBorder);
            // The text is set by the hardware detector from the key portChooser.bodyText.
            bodyTextLabel = (JLabel) Beans.instantiate(classLoader, "javax.swing.JLabel");
            env.objectRegistry.register("portChooser.bodyTextLabel", bodyTextLabel);
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, mainPanel, new Object[]{bodyTextLabel, "North"});
            // The port row itself is not registered, only its radio buttons.
            portPanel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
            // 0 is FlowLayout.LEFT.
            portFlowLayout = new FlowLayout(0, java.lang.Integer.decode("10").intValue(), java.lang.Integer.decode("0").intValue());
            portPanel.setLayout(portFlowLayout);
            // Center, between the body text above and the buttons below.
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, mainPanel, new Object[]{portPanel, "Center"});
            // The group is not a component, so it is neither added to a panel nor registered; it
            // lets at most one of the four buttons be selected, and since no button is selected
            // here, none is until the user or other code picks one.
            portButtonGroup = (ButtonGroup) Beans.instantiate(classLoader, "javax.swing.ButtonGroup");
            // Each port follows the same steps: create, register, caption, join the group, add to
            // the row; the add order puts COM1 leftmost and COM4 rightmost.
            com1Button = (JRadioButton) Beans.instantiate(classLoader, "javax.swing.JRadioButton");
            env.objectRegistry.register("portChooser.com1Button", com1Button);
            com1Button.setText("COM1");
            portButtonGroup.add(com1Button);
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, portPanel, new Object[]{com1Button});
            com2Button = (JRadioButton) Beans.instantiate(classLoader, "javax.swing.JRadioButton");
            env.objectRegistry.register("portChooser.com2Button", com2Button);
            com2Button.setText("COM2");
            portButtonGroup.add(com2Button);
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, portPanel, new Object[]{com2Button});
            com3Button = (JRadioButton) Beans.instantiate(classLoader, "javax.swing.JRadioButton");
            env.objectRegistry.register("portChooser.com3Button", com3Button);
            com3Button.setText("COM3");
            portButtonGroup.add(com3Button);
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, portPanel, new Object[]{com3Button});
            com4Button = (JRadioButton) Beans.instantiate(classLoader, "javax.swing.JRadioButton");
            env.objectRegistry.register("portChooser.com4Button", com4Button);
            com4Button.setText("COM4");
            portButtonGroup.add(com4Button);
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, portPanel, new Object[]{com4Button});
            // Right-aligned with 5 pixels between buttons, so Try Again sits left of Cancel at the
            // panel's right edge.
            buttonPanel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
            // 2 is FlowLayout.RIGHT.
            buttonFlowLayout = new FlowLayout(2, java.lang.Integer.decode("5").intValue(), java.lang.Integer.decode("0").intValue());
            buttonPanel.setLayout(buttonFlowLayout);
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, mainPanel, new Object[]{buttonPanel, "South"});
            // The caption is read by key; a null result would make the String constructor throw,
            // and exec would then return null.
            tryAgainText = new String(resourceManager.getString("portChooser.tryAgain"));
            tryAgainButton = (JButton) Beans.instantiate(classLoader, "javax.swing.JButton");
            tryAgainButton.setText(tryAgainText);
            // The text is set before registration, so code that looks the button up by name finds
            // it captioned.
            env.objectRegistry.register("portChooser.tryAgainButton", tryAgainButton);
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, buttonPanel, new Object[]{tryAgainButton});
            cancelText = new String(resourceManager.getString("portChooser.cancel"));
            cancelButton = (JButton) Beans.instantiate(classLoader, "javax.swing.JButton");
            cancelButton.setText(cancelText);
            env.objectRegistry.register("portChooser.cancelButton", cancelButton);
            adder.add((panelClass == null) ? (panelClass = classForName("javax.swing.JPanel")) : panelClass, buttonPanel, new Object[]{cancelButton});
            return mainPanel;
        } catch (Exception e) {
            System.err.println("ERROR: An exception was thrown:");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Replaces the loader copied from env.classLoader; it affects only exec calls made afterwards.
     */
    public void setClassLoader(ClassLoader cls) {
        classLoader = cls;
    }

    /**
     * Separate from the field of the same name in ControlPanelsFrameBML; each class caches its own
     * JPanel Class, null until first used.
     */
    static Class panelClass;

    /**
     * Wraps the checked exception in NoClassDefFoundError so the call fits inside the ternaries;
     * as an Error it escapes exec's catch (Exception).
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
