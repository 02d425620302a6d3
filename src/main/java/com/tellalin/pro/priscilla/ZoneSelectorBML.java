/*
 * Builds a panel with a border layout whose centre holds a button chooser laid out by a vertical
 * layout manager, creating each bean through Beans.instantiate with the environment's class
 * loader. The panel and chooser are registered in the environment's object registry by name, and
 * main shows the result in a frame.
 */
package com.tellalin.pro.priscilla;

import com.ibm.bml.BMLEnvironment;
import com.ibm.bml.BMLException;

public class ZoneSelectorBML {
    private ClassLoader classLoader;
    private BMLEnvironment env = new BMLEnvironment();

    private javax.swing.JPanel 			panel;
    private java.awt.BorderLayout 		borderLayout;
    private com.ibm.bml.Adder			adder;
    private com.tellalin.pro.ui.chooser.ButtonChooser 	zoneChooser;
    private com.tellalin.pro.ui.VerticalLayoutManager 	layoutManager;

    public ZoneSelectorBML() throws BMLException {
        this.classLoader = env.classLoader;
        // The JPanel class is loaded once and cached in jPanelClass; the adder found for it later
        // places the chooser in the panel.
        adder = env.adderRegistry.lookup((jPanelClass==null) ? (jPanelClass=classForName("javax.swing.JPanel")) : jPanelClass);
    }


    public javax.swing.JPanel exec()
    {
	try {

	    panel = (javax.swing.JPanel)java.beans.Beans.instantiate(classLoader,"javax.swing.JPanel");
	    env.objectRegistry.register("zoneSelector.panel",panel);

	    // Each decode of "0" yields 0, so the layout has no horizontal or vertical gap.
	    borderLayout = new java.awt.BorderLayout(java.lang.Integer.decode("0").intValue(),java.lang.Integer.decode("0").intValue());
	    panel.setLayout(borderLayout);

	    zoneChooser = (com.tellalin.pro.ui.chooser.ButtonChooser)java.beans.Beans.instantiate(classLoader,"com.tellalin.pro.ui.chooser.ButtonChooser");
	    env.objectRegistry.register("zoneSelector.zoneChooser",zoneChooser);

	    layoutManager = (com.tellalin.pro.ui.VerticalLayoutManager)java.beans.Beans.instantiate(classLoader,"com.tellalin.pro.ui.VerticalLayoutManager");
	    zoneChooser.setLayout(layoutManager);

	    adder.add((jPanelClass==null) ? (jPanelClass=classForName("javax.swing.JPanel")) : jPanelClass,panel,new Object[] {zoneChooser,"Center"});
	    return panel;
	    
	} catch (Exception e) {
            System.err.println("ERROR: An exception was thrown:");
	    e.printStackTrace();
	    return null;
	}
    }

    /**
     * Takes effect only if called before exec, which creates the beans.
     */
    public void setClassLoader( ClassLoader cls )
    {
        classLoader = cls;
    }

    public static void main(String[] argv) throws BMLException
    {
	java.awt.Frame frame = new java.awt.Frame("ZoneSelectorBML");
	frame.add(new ZoneSelectorBML().exec());
	frame.addWindowListener(new java.awt.event.WindowAdapter()
	{
	    public void windowClosing(java.awt.event.WindowEvent evt)
	    {
		System.exit(0);
	    }
	});
	frame.pack();
	frame.show();
    }

    static Class jPanelClass = null;
    /**
     * A missing class is rethrown as NoClassDefFoundError, an unchecked error, so callers need no
     * catch.
     */
    static Class classForName(String className) {
        try { return java.lang.Class.forName(className); }
        catch (java.lang.ClassNotFoundException cnf) {
            throw new java.lang.NoClassDefFoundError(cnf.getMessage()); }
    }

}
