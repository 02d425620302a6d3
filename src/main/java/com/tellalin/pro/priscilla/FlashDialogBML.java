/*
 * Builds a Swing panel for a progress dialog: a coloured header with title and task labels, a
 * read-only wrapping text area between two separators, a caption with a progress bar, and a row of
 * Close and Cancel buttons. The constructor takes a class loader and the JPanel adder from its BML
 * environment. exec then creates each component, registers many of them by name in that
 * environment's object registry, and adds every child to its container through the adder. All
 * visible texts are read from ResourceManager keys under flash.dialog, and each exec call replaces
 * the component fields with new objects.
 */
package com.tellalin.pro.priscilla;

import com.tellalin.pro.locale.ResourceManager;
import com.ibm.bml.Adder;
import com.ibm.bml.BMLEnvironment;
import com.ibm.bml.BMLException;
import com.ibm.cs.util.ObjectRegistry;

import java.beans.Beans;

public class FlashDialogBML 
{
	/**
	 * Loader used by each Beans.instantiate call in exec; it starts as the environment's loader
	 * and setClassLoader can replace it before exec runs.
	 */
	private ClassLoader classLoader;
	/**
	 * Created with the field, so it already exists when the constructor body reads its class
	 * loader and adder registry.
	 */
	private BMLEnvironment env = new BMLEnvironment();
	private javax.swing.JPanel mainPanel;
	private ResourceManager resourceManager;
	private java.awt.GridBagLayout gridBagLayout;
	private javax.swing.JTextArea textArea;
	private javax.swing.JScrollPane textScrollPane;
	/**
	 * One constraints object is reused for every grid cell, so each row changes only some fields
	 * and the rest carry over from the previous component.
	 */
	private java.awt.GridBagConstraints gridBagConstraints;
	/**
	 * Adder registered for JPanel; exec uses it for every add, into mainPanel and into the header,
	 * title and button panels, since all of them are JPanels.
	 */
	private Adder adder;
	private javax.swing.JPanel headerPanel;
	private javax.swing.JSeparator topSeparator;
	private java.awt.Dimension topSeparatorSize;
	private javax.swing.JSeparator bottomSeparator;
	private java.awt.Dimension bottomSeparatorSize;
	private java.awt.Insets labelInsets;
	private String progressCaption;
	private javax.swing.JLabel progressLabel;
	private java.awt.Insets progressBarInsets;
	private javax.swing.JProgressBar progressBar;
	private java.awt.Insets buttonPanelInsets;
	private javax.swing.JPanel buttonPanel;
	private java.awt.BorderLayout borderLayout;
	private javax.swing.JPanel headerTitlePanel;
	private java.awt.FlowLayout headerTitleLayout;
	private String headerTitle;
	private javax.swing.JLabel headerTitleLabel;
	private java.awt.Font headerFont;
	private String headerTask;
	private javax.swing.JLabel headerTaskLabel;
	private java.awt.FlowLayout buttonLayout;
	private String closeText;
	private javax.swing.JButton okButton;
	private String cancelText;
	private javax.swing.JButton cancelButton;
	
        public FlashDialogBML() throws BMLException
	{
		classLoader = env.classLoader;
		// Looked up once here, so a later setClassLoader does not change which adder is used.
		adder =
			env.adderRegistry.lookup(
				jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass);
	}

	public javax.swing.JPanel exec()
	{
		try
		{
			// Beans.instantiate creates it by class name through the loader, which requires a
			// public no-argument constructor.
			mainPanel = (javax.swing.JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("flashDialog.mainPanel", mainPanel);
			resourceManager = ResourceManager.theInstance();
			env.objectRegistry.register("theResourceManager", resourceManager);
			gridBagLayout = (java.awt.GridBagLayout) Beans.instantiate(classLoader, "java.awt.GridBagLayout");
			mainPanel.setLayout((java.awt.LayoutManager) gridBagLayout);
			// Integer.decode yields 10 rows by 35 columns, which sets the preferred size the
			// scroll pane shows.
			textArea =
				new javax.swing.JTextArea(
					java.lang.Integer.decode("10").intValue(),
					java.lang.Integer.decode("35").intValue());
			env.objectRegistry.register("flashDialog.textArea", textArea);

			textArea.setEditable(java.lang.Boolean.valueOf("false").booleanValue());

			textArea.setLineWrap(java.lang.Boolean.valueOf("true").booleanValue());

			// With line and word wrapping on, long text breaks at word boundaries to the area's
			// width instead of growing sideways.
			textArea.setWrapStyleWord(java.lang.Boolean.valueOf("true").booleanValue());
			// No border of its own, so only the scroll pane's border is drawn around the text.
			textArea.setBorder(null);
			textScrollPane = new javax.swing.JScrollPane(textArea);
			env.objectRegistry.register("flashDialog.textScrollPane", textScrollPane);

			textScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			gridBagConstraints =
				(java.awt.GridBagConstraints) Beans.instantiate(classLoader, "java.awt.GridBagConstraints");
			env.objectRegistry.register("flashDialog.gridBagConstraints", gridBagConstraints);
			// Row 0 holds the header. Fill 2 is HORIZONTAL and anchor 18 is NORTHWEST, gridwidth 3
			// spans all three columns used by later rows, and zero weights keep its natural
			// height.
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.weightx = 0.000000;
			gridBagConstraints.weighty = 0.000000;
			gridBagConstraints.fill = 2;
			gridBagConstraints.anchor = 18;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.gridheight = 1;
			headerPanel =
				(javax.swing.JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("flashDialog.headerPanel", headerPanel);
			// The add must take the constraint values as they are now, because the same object is
			// changed straight after for the next row.
			adder.add(
				jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass,
				mainPanel, new Object[] { headerPanel, gridBagConstraints });

			// Row 1 holds the top separator. Only gridy and anchor (11, NORTH) change; zero
			// weights, width 3 and HORIZONTAL fill carry over from the header.
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.fill = 2;
			gridBagConstraints.anchor = 11;
			{
				// Beans are built inside a nested registry scope that is dropped afterwards
				ObjectRegistry popped = env.objectRegistry;
				env.objectRegistry = new ObjectRegistry(popped);
				topSeparator = new javax.swing.JSeparator(
						javax.swing.JSeparator.HORIZONTAL);
			env.objectRegistry = popped;
			}
			{
			topSeparatorSize = new java.awt.Dimension(
				topSeparator.getPreferredSize());

			// The preferred size is copied as the minimum, so a layout that falls back to minimum
			// sizes when space is short still keeps the separator's height.
			topSeparator.setMinimumSize(topSeparatorSize);
			}
			adder.add(
				jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass,
				mainPanel, new Object[] { topSeparator, gridBagConstraints });
// Row 2 holds the text area. It is the only row with weighty 1, so it takes all extra height, and
// fill 1 (BOTH) with weightx 1 also stretches it across.
gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.weightx = 1.000000;
			gridBagConstraints.weighty = 1.000000;
			gridBagConstraints.fill = 1;
			gridBagConstraints.anchor = 18;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.gridheight = 1;
			adder.add(
				jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass,
				mainPanel, new Object[] { textScrollPane, gridBagConstraints });
// Row 3 mirrors row 1, so the weights must be reset to 0 here; otherwise they would keep the 1 set
// for the text area.
gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.weightx = 0.000000;
			gridBagConstraints.weighty = 0.000000;
			gridBagConstraints.fill = 2;
			gridBagConstraints.anchor = 11;
			{
				ObjectRegistry popped = env.objectRegistry;
				env.objectRegistry = new ObjectRegistry(popped);
				bottomSeparator = new javax.swing.JSeparator(
						javax.swing.JSeparator.HORIZONTAL);
			env.objectRegistry = popped;
			}
			{
			bottomSeparatorSize = new java.awt.Dimension(
				bottomSeparator.getPreferredSize());

			bottomSeparator.setMinimumSize(bottomSeparatorSize);
			}
			adder.add(
				jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass,
				mainPanel, new Object[] { bottomSeparator, gridBagConstraints });
// Row 4, column 0 holds the caption. Gridwidth 1 takes one cell, and fill 0 (NONE) with anchor 10
// (CENTER) keep it at its own size. These are the first insets set on the shared object, so they
// apply to every row from here on.
gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.fill = 0;
			gridBagConstraints.anchor = 10;
			labelInsets =
				new java.awt.Insets(
					java.lang.Integer.decode("5").intValue(),
					java.lang.Integer.decode("5").intValue(),
					java.lang.Integer.decode("5").intValue(),
					java.lang.Integer.decode("5").intValue());
			gridBagConstraints.insets = labelInsets;
			{
				ObjectRegistry popped = env.objectRegistry;
				env.objectRegistry = new ObjectRegistry(popped);
			// The "script:arg0" entries live only in the nested scopes, which are all left again
			// by the end of this block.
			env.objectRegistry.register("script:arg0", "flash.dialog.progressCaption");

			ObjectRegistry popped_2 = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry(popped_2);
			env.objectRegistry.register("script:arg0", "flash.dialog.progressCaption");
				// The caption is read by key before the label exists, because setText below needs
				// it.
				progressCaption = 
					new java.lang.String(resourceManager.getString(
						new java.lang.String("flash.dialog.progressCaption")));

				env.objectRegistry = popped_2;
			ObjectRegistry textScope = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry(textScope);
			env.objectRegistry.register("script:arg0", progressCaption);

			ObjectRegistry popped_3 = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry(popped_3);
				// The label is created empty and gets its text only after its own scope is left.
				progressLabel =
					(javax.swing.JLabel) Beans.instantiate(classLoader, "javax.swing.JLabel");
			env.objectRegistry = popped_3;

			progressLabel.setText(progressCaption);
			env.objectRegistry = textScope;
			// Of the two restores, this last one decides the result: the registry saved at the
			// block's start, so later registrations go to the outer registry.
			env.objectRegistry = popped;
			}
			adder.add(
				jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass,
				mainPanel, new Object[] { progressLabel, gridBagConstraints });
// Row 4, columns 1 and 2 hold the bar. Gridwidth 2 fills the rest of the row and HORIZONTAL
// stretches the bar across it. The insets (top 5, left 0, bottom 5, right 5) add no left gap,
// because the caption's 5-pixel right inset already separates them.
gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 4;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.weightx = 0.000000;
			gridBagConstraints.weighty = 0.000000;
			gridBagConstraints.fill = 2;
			gridBagConstraints.anchor = 18;
			progressBarInsets =
				new java.awt.Insets(
					java.lang.Integer.decode("5").intValue(),
					java.lang.Integer.decode("0").intValue(),
					java.lang.Integer.decode("5").intValue(),
					java.lang.Integer.decode("5").intValue());
			gridBagConstraints.insets = progressBarInsets;
			progressBar =
				(javax.swing.JProgressBar) Beans.instantiate(classLoader, "javax.swing.JProgressBar");
			env.objectRegistry.register("flashDialog.progressBar", progressBar);

			// The painted string shows the progress text inside the bar.
			progressBar.setStringPainted(java.lang.Boolean.valueOf("true").booleanValue());
			adder.add(
				jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass,
				mainPanel, new Object[] { progressBar, gridBagConstraints });
// Row 5 holds the buttons. Weightx 1 gives this cell the spare width, and with fill 0 (NONE) and
// anchor 14 (SOUTHEAST) the button panel keeps its own size in the lower right. Weighty 0 carries
// over.
gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.gridwidth = 3;
			gridBagConstraints.weightx = 1.000000;
			gridBagConstraints.fill = 0;
			gridBagConstraints.anchor = 14;
			buttonPanelInsets =
				new java.awt.Insets(
					java.lang.Integer.decode("5").intValue(),
					java.lang.Integer.decode("0").intValue(),
					java.lang.Integer.decode("5").intValue(),
					java.lang.Integer.decode("0").intValue());
			gridBagConstraints.insets = buttonPanelInsets;
			buttonPanel =
				(javax.swing.JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("flashDialog.buttonPanel", buttonPanel);
			adder.add(
				jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass,
				mainPanel, new Object[] { buttonPanel, gridBagConstraints });
			// headerPanel was added to mainPanel earlier. Its layout and children are set only
			// now, which works as long as this happens before the panel is laid out.
			borderLayout =
				new java.awt.BorderLayout(
					java.lang.Integer.decode("0").intValue(),
					java.lang.Integer.decode("0").intValue());
			headerPanel.setLayout((java.awt.LayoutManager) borderLayout);

			headerPanel.setBackground(PriscillaTheme.primary3);
			headerTitlePanel =
				(javax.swing.JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("flashDialog.headerTitlePanel", headerTitlePanel);
			adder.add(
				jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass,
				headerPanel, new Object[] { headerTitlePanel, "North" });
			// Alignment 0 is LEFT, with a 10-pixel horizontal gap and no vertical gap, so the
			// title and task labels sit side by side from the left.
			headerTitleLayout =
				new java.awt.FlowLayout(
					0,
					java.lang.Integer.decode("10").intValue(),
					java.lang.Integer.decode("0").intValue());
			headerTitlePanel.setLayout((java.awt.LayoutManager) headerTitleLayout);

			// Same colour as headerPanel, so the title strip does not show a different background.
			headerTitlePanel.setBackground(PriscillaTheme.primary3);
			{
				ObjectRegistry popped = env.objectRegistry;
				env.objectRegistry = new ObjectRegistry(popped);
			env.objectRegistry.register("script:arg0", "flash.dialog.headerTitle");

			ObjectRegistry popped_4 = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry(popped_4);
			env.objectRegistry.register("script:arg0", "flash.dialog.headerTitle");
				headerTitle = 
					new java.lang.String(resourceManager.getString(
						new java.lang.String("flash.dialog.headerTitle")));

				env.objectRegistry = popped_4;
			ObjectRegistry textScope = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry(textScope);
			env.objectRegistry.register("script:arg0", headerTitle);

			ObjectRegistry popped_5 = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry(popped_5);
				headerTitleLabel =
					(javax.swing.JLabel) Beans.instantiate(classLoader, "javax.swing.JLabel");
			env.objectRegistry = popped_5;

			headerTitleLabel.setText(headerTitle);
			env.objectRegistry = textScope;
			env.objectRegistry = popped;
			}
			// Registered after the text scope is closed, so the name lands in the outer registry.
			env.objectRegistry.register("flashDialog.headerTitle", headerTitleLabel);
			// Plain, 20 point. It is set on the title label before the task label copies that
			// label's font.
			headerFont = 
				new java.awt.Font("", java.awt.Font.PLAIN, java.lang.Integer.decode("20").intValue());

			headerTitleLabel.setFont(headerFont);
			adder.add(
				jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass,
				headerTitlePanel, new Object[] { headerTitleLabel });
			{
				ObjectRegistry popped = env.objectRegistry;
				env.objectRegistry = new ObjectRegistry(popped);
			env.objectRegistry.register("script:arg0", "flash.dialog.headerTask");

			ObjectRegistry popped_6 = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry(popped_6);
			env.objectRegistry.register("script:arg0", "flash.dialog.headerTask");
				headerTask = 
					new java.lang.String(resourceManager.getString(
						new java.lang.String("flash.dialog.headerTask")));

				env.objectRegistry = popped_6;
			ObjectRegistry textScope = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry(textScope);
			env.objectRegistry.register("script:arg0", headerTask);

			ObjectRegistry popped_7 = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry(popped_7);
				headerTaskLabel =
					(javax.swing.JLabel) Beans.instantiate(classLoader, "javax.swing.JLabel");
			env.objectRegistry = popped_7;

			headerTaskLabel.setText(headerTask);
			env.objectRegistry = textScope;
			env.objectRegistry = popped;
			}
			env.objectRegistry.register("flashDialog.headerTask", headerTaskLabel);
		
			// Copies the title label's font, which is headerFont only because the title's setFont
			// runs earlier.
			headerTaskLabel.setFont(headerTitleLabel.getFont());
			adder.add(
				jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass,
				headerTitlePanel, new Object[] { headerTaskLabel });
			// Alignment 2 is RIGHT, with 5-pixel gaps between buttons and none vertically, so
			// Close then Cancel sit at the right edge in the order they are added.
			buttonLayout =
				new java.awt.FlowLayout(
					2,
					java.lang.Integer.decode("5").intValue(),
					java.lang.Integer.decode("0").intValue());
			buttonPanel.setLayout((java.awt.LayoutManager) buttonLayout);
			{
				ObjectRegistry popped = env.objectRegistry;
				env.objectRegistry = new ObjectRegistry(popped);
			env.objectRegistry.register("script:arg0", "flash.dialog.close");

			ObjectRegistry popped_8 = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry(popped_8);
			env.objectRegistry.register("script:arg0", "flash.dialog.close");
				closeText = 
					new java.lang.String(resourceManager.getString(
						new java.lang.String("flash.dialog.close")));

				env.objectRegistry = popped_8;
			ObjectRegistry textScope = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry(textScope);
			env.objectRegistry.register("script:arg0", closeText);

			ObjectRegistry popped_9 = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry(popped_9);
				// The field named okButton carries the close text.
				okButton =
					(javax.swing.JButton) Beans.instantiate(classLoader, "javax.swing.JButton");
			env.objectRegistry = popped_9;

			okButton.setText(closeText);
			env.objectRegistry = textScope;
			env.objectRegistry = popped;
			}
			env.objectRegistry.register("flashDialog.okButton", okButton);
			adder.add(
				jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass,
				buttonPanel, new Object[] { okButton });
			{
				ObjectRegistry popped = env.objectRegistry;
				env.objectRegistry = new ObjectRegistry(popped);
			env.objectRegistry.register("script:arg0", "flash.dialog.cancel");

			ObjectRegistry popped_10 = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry(popped_10);
			env.objectRegistry.register("script:arg0", "flash.dialog.cancel");
				cancelText = 
					new java.lang.String(resourceManager.getString(
						new java.lang.String("flash.dialog.cancel")));

				env.objectRegistry = popped_10;
			ObjectRegistry textScope = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry(textScope);
			env.objectRegistry.register("script:arg0", cancelText);

			ObjectRegistry popped_11 = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry(popped_11);
				cancelButton =
					(javax.swing.JButton) Beans.instantiate(classLoader, "javax.swing.JButton");
			env.objectRegistry = popped_11;

			cancelButton.setText(cancelText);
			env.objectRegistry = textScope;
			env.objectRegistry = popped;
			}
			env.objectRegistry.register("flashDialog.cancelButton", cancelButton);
			adder.add(
				jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass,
				buttonPanel, new Object[] { cancelButton });
			// Returned only after every child has been added.
			return mainPanel;
		} catch (Exception e)
		{
			// Any Exception thrown while building is printed and turned into a null return, so
			// callers must check for null. Errors such as NoClassDefFoundError from classForName
			// are not caught here.
			System.err.println("ERROR: An exception was thrown:");
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Affects only Beans.instantiate calls made by a later exec; components built with new, and
	 * the adder found in the constructor, are unaffected.
	 */
	public void setClassLoader(ClassLoader cls)
	{
		this.classLoader = cls;
	}

	public static void main(String[] argv) throws BMLException
	{
		// The texts come from the application bundle, which Priscilla sets when it starts.
		ResourceManager.theInstance().useResourceBundle("com.tellalin.pro.priscilla.Priscilla");
		// Standalone preview that shows the panel in a plain AWT frame.
		java.awt.Frame frame = new java.awt.Frame("FlashDialogBML");
		frame.add((java.awt.Component) new FlashDialogBML().exec());
		frame.addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosing(java.awt.event.WindowEvent e)
			{
				// Closing the preview window ends the whole JVM with status 0.
				System.exit(0);
			}
		});
		// pack sizes the frame to the panel's preferred size before it is shown.
		frame.pack();
		frame.show();
	}
	
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the lookup
	 * fits inside expressions and the constructor with no extra throws clause.
	 */
	static java.lang.Class classForName(String className)
	{
		try {
			return java.lang.Class.forName(className);
		} catch (ClassNotFoundException e)
		{
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Filled on first use by each "jPanelClass == null ?" expression and reused after that; it is
	 * static, so all instances share it.
	 */
	static java.lang.Class jPanelClass;
	
}
