/*
 * Builds the service screen in code. exec creates a GridBagLayout panel that holds a log panel on
 * top, then a horizontal separator, then a bottom row with a system overview panel, a vertical
 * separator and a control panels container. The named panels and the resource and style managers
 * are registered in the BML environment's object registry under fixed keys. The constructor must
 * run first, because it takes the class loader and the JPanel adder that exec uses. main shows the
 * built panel in its own frame.
 */
package com.tellalin.pro.priscilla;

import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.ui.StyleManager;
import com.ibm.bml.Adder;
import com.ibm.bml.BMLEnvironment;
import com.ibm.bml.BMLException;
import com.ibm.cs.util.ObjectRegistry;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;

import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * <pre>
 * 
 *   ServiceBML is responsible for building the Service panel. 
 * 
 * </pre>
 */

public class ServiceBML
{
	/**
	 * Default Constructor
	 */
	public ServiceBML() throws BMLException
	{
		// env is set by its field initializer before this body runs, so its class loader and adder
		// registry can be read here.
		classLoader = env.classLoader;
		// Looks up the adder for JPanel containers. Every child below is added to hardwarePanel
		// through it, with the child and its constraints passed together in an Object array.
		adder = env.adderRegistry.lookup(
	        class$javax$swing$JPanel != null ? class$javax$swing$JPanel : ( class$javax$swing$JPanel = class$("javax.swing.JPanel") ) );
	}

	/**
	 * Used to exec the BML for stand alone viewing
	 * 
	 * @return Instance of built panel, or null if building failed
	 */
	public JPanel exec()
	{
	try
	{
		// Components are created through Beans.instantiate with the stored class loader, so a
		// loader passed to setClassLoader changes where these types are loaded from.
		hardwarePanel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
		env.objectRegistry.register("service.hardwarePanel", hardwarePanel);
		resourceManager = ResourceManager.theInstance();
		env.objectRegistry.register("theResourceManager",resourceManager);
		styleManager = StyleManager.theInstance();
		env.objectRegistry.register("theStyleManager",styleManager);
		hardwarePanel.setLayout(gridBagLayout = (GridBagLayout) Beans.instantiate(classLoader, "java.awt.GridBagLayout"));

		// One constraints object is reused for every child. Each block of field settings describes
		// only the next add, so a block must stay directly before its add and reset every field
		// the previous block changed.
		gridBagConstraints = (GridBagConstraints) Beans.instantiate(classLoader, "java.awt.GridBagConstraints");
		env.objectRegistry.register("service.gridBagConstraints", gridBagConstraints);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Row 0 spans all three columns and is the only row with weighty above zero, so it
		// receives all extra height.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.gridwidth = 3;
			logPanel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
		env.objectRegistry.register("service.logPanel", logPanel);
		logPanel.setLayout(logPanelLayout = (BorderLayout) Beans.instantiate(classLoader, "java.awt.BorderLayout"));
		adder.add(class$javax$swing$JPanel != null ? class$javax$swing$JPanel : ( class$javax$swing$JPanel = class$("javax.swing.JPanel") ), hardwarePanel, new Object[] { logPanel, gridBagConstraints });
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.gridwidth = 3;
			// The registry is swapped for a child registry while the separator is built, then
			// restored right after, so nothing created in between lands in the outer registry. The
			// separator itself is never registered.
			ObjectRegistry firstSavedRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry(firstSavedRegistry);
			topSeparator = new JSeparator(JSeparator.HORIZONTAL);
			env.objectRegistry = firstSavedRegistry;
		// Setting the minimum size to the preferred size keeps the separator from collapsing when
		// the panel is squeezed.
		topSeparatorSize = new Dimension(topSeparator.getPreferredSize());
		topSeparator.setMinimumSize(topSeparatorSize);

		adder.add(class$javax$swing$JPanel != null ? class$javax$swing$JPanel : ( class$javax$swing$JPanel = class$("javax.swing.JPanel") ), hardwarePanel, new Object[] { topSeparator, gridBagConstraints });
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// In row 2 the overview column weighs 0.25 and the control column 1.0, so the control
		// panels take the larger share of extra width. The separator column weighs 0 and keeps its
		// own width.
		gridBagConstraints.weightx = 0.25;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
		gridBagConstraints.gridwidth = 1;
			systemOverviewPanel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
		env.objectRegistry.register("service.systemOverviewPanel", systemOverviewPanel);
		systemOverviewPanel.setBackground(Color.white);
		systemOverviewPanel.setOpaque(true);
		adder.add(class$javax$swing$JPanel != null ? class$javax$swing$JPanel : ( class$javax$swing$JPanel = class$("javax.swing.JPanel") ), hardwarePanel, new Object[] { systemOverviewPanel, gridBagConstraints });
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.weightx = 0.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints.gridwidth = 1;
			firstSavedRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry(firstSavedRegistry);
			verticalSeparator = new JSeparator(JSeparator.VERTICAL);
			env.objectRegistry = firstSavedRegistry;
		verticalSeparatorSize = new Dimension(verticalSeparator.getPreferredSize());
		verticalSeparator.setMinimumSize(verticalSeparatorSize);
		adder.add(class$javax$swing$JPanel != null ? class$javax$swing$JPanel : ( class$javax$swing$JPanel = class$("javax.swing.JPanel") ), hardwarePanel, new Object[] { verticalSeparator, gridBagConstraints });
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.gridwidth = 1;

		controlPanelsPanel = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
		env.objectRegistry.register("service.controlPanelsPanel", controlPanelsPanel);
		adder.add(class$javax$swing$JPanel != null ? class$javax$swing$JPanel : ( class$javax$swing$JPanel = class$("javax.swing.JPanel") ), hardwarePanel, new Object[] { 
				controlPanelsPanel, gridBagConstraints });

		// Property settings
		systemOverviewPanel.setLayout(systemOverviewLayout = (BorderLayout) Beans.instantiate(classLoader, "java.awt.BorderLayout"));
			// Both the minimum and the preferred size are 196 by 156 pixels, so the layout starts
			// the overview at that size and will not shrink it below that.
			systemOverviewMinimumSize = new Dimension(Integer.decode("196").intValue(),Integer.decode("156").intValue()); 

		systemOverviewPanel.setMinimumSize(systemOverviewMinimumSize);
		systemOverviewPreferredSize = new Dimension(Integer.decode("196").intValue(),Integer.decode("156").intValue()); 
		
		systemOverviewPanel.setPreferredSize(systemOverviewPreferredSize);
		// Returns the root panel. Its children are reached through it or through the names
		// registered above.
		return hardwarePanel;
	}
	catch (Exception e)
	{
		// Any failure while building is printed with its stack trace and reported by returning
		// null instead of throwing.
		System.err.println("ERROR: An exception was thrown:");
		e.printStackTrace();
		return null;
	}
	}
	
	public void setClassLoader(ClassLoader classLoader)
	{
		// Affects only later calls to exec. The adder already looked up in the constructor stays
		// the same.
		this.classLoader = classLoader;
	}
	
	public static void main(String args[]) throws BMLException
	{
		// Create a Frame to view in
		Frame frame = new Frame("ServiceBML");
		
		// The constructor can throw BMLException, which main passes on to its caller.
		frame.add(new ServiceBML().exec());
		
		// Add our own window listener to exit gracefully
		frame.addWindowListener
		(
		 new WindowAdapter()
		 {
		  public void windowClosing(WindowEvent e)
		  {
		   // Closing the window ends the whole process, not just this frame.
		   System.exit(0);
		  }
		 }
		);
		
		// Now size the frame appropriately
		frame.pack();
		
		// Finally show
		frame.show();
	}
	
	/**
	 * Resolves a class by name for the class$javax$swing$JPanel field. Callers test that field
	 * first, call this only while it is null and store the result, so the lookup happens once. A
	 * missing class is rethrown as NoClassDefFoundError, an Error rather than a checked exception.
	 */
	static Class class$(String s)
	{
	    try
	    {
	        return Class.forName(s);
	    }
	    catch(ClassNotFoundException classnotfoundexception)
	    {
	        throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	    }
	}

	//  Instance variables
	private ClassLoader		classLoader;
	private BMLEnvironment	env = new BMLEnvironment();
	private JPanel			hardwarePanel;
	private ResourceManager	resourceManager;
	private StyleManager	styleManager;
	private GridBagLayout	gridBagLayout;
	private GridBagConstraints	gridBagConstraints;
	private Adder			adder;
	private JPanel			logPanel;
	private BorderLayout	logPanelLayout;
	private JSeparator		topSeparator;
	private Dimension		topSeparatorSize;
	private JPanel			systemOverviewPanel;
	private JSeparator		verticalSeparator;
	private Dimension		verticalSeparatorSize;
	private JPanel			controlPanelsPanel;
	private BorderLayout	systemOverviewLayout;
	private Dimension		systemOverviewMinimumSize;
	private Dimension		systemOverviewPreferredSize;

	// Miscellaneous
	static Class class$javax$swing$JPanel;

}
