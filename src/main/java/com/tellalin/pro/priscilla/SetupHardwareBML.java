/*
 * Builds the hardware setup screen as a white JPanel laid out with GridBagLayout. The first row
 * holds a diagram panel spanning all three columns, which takes all spare space. The second row
 * holds a horizontal separator, and the third row holds a system overview panel, a vertical
 * separator and a control panels area. A single GridBagConstraints object is reset field by field
 * before each add through the JPanel adder looked up in the constructor. After placement the child
 * panels get their own layouts and sizes, and they are registered by name but left empty.
 */
package com.tellalin.pro.priscilla;

import com.tellalin.pro.locale.ResourceManager;
import com.ibm.bml.BMLEnvironment;
import com.ibm.bml.BMLException;
import com.ibm.cs.util.ObjectRegistry;

public class SetupHardwareBML {
  private BMLEnvironment env = new BMLEnvironment();
  private ClassLoader classLoader;
  /**
   * Kept as Object, so each use casts it back to JPanel.
   */
  private java.lang.Object hardwarePanel;
  private java.lang.Object gridBagLayout;
  /**
   * One constraints object is reused for every add, and each block sets all seven fields again, so
   * no value carries over by accident from the previous child.
   */
  private java.lang.Object constraints;

  private java.lang.Object borderLayout;
  private java.lang.Object systemOverviewLayout;
  private java.lang.Object controlPanelsLayout;

  private javax.swing.JSeparator horizontalSeparator;
  private javax.swing.JSeparator verticalSeparator;

private javax.swing.JPanel diagramPanel;
private javax.swing.JPanel systemOverviewPanel;
private javax.swing.JPanel controlPanelsPanel;

  private java.awt.Dimension systemOverviewMinSize;
  private java.awt.Dimension systemOverviewPrefSize;

  private java.awt.Dimension controlPanelsMinSize;
  private java.awt.Dimension controlPanelsPrefSize;

  private javax.swing.border.EmptyBorder controlPanelsBorder;

  private ResourceManager resourceManager;

  private com.ibm.bml.Adder adder;


    /**
     * Copies the environment's class loader and looks up the JPanel adder, filling the static
     * jPanelClass cache on the way.
     */
    public SetupHardwareBML() throws BMLException {
      classLoader = env.classLoader;

      adder = env.adderRegistry.lookup( jPanelClass == null ?
                                                           ( jPanelClass = loadClass( "javax.swing.JPanel" ) ) :
                                                           jPanelClass );
    }


    /**
     * Builds a new panel tree on each call and overwrites the fields and registry entries with it.
     */
    public javax.swing.JPanel exec() {
      try {
        hardwarePanel = (javax.swing.JPanel) java.beans.Beans.instantiate(classLoader, "javax.swing.JPanel");
        ((javax.swing.JPanel)hardwarePanel).setBackground( java.awt.Color.white );
        ((javax.swing.JPanel)hardwarePanel).setOpaque( true );

        // Names use the setup. prefix; the separators are not registered.
        env.objectRegistry.register("setup.hardwarePanel", hardwarePanel);

        resourceManager = ResourceManager.theInstance();
                env.objectRegistry.register("theResourceManager", resourceManager);

        // Layout must be set before the adds below, because each child is added with a
        // GridBagConstraints that this layout interprets.
        gridBagLayout = (java.awt.GridBagLayout) java.beans.Beans.instantiate(classLoader, "java.awt.GridBagLayout");
        ((javax.swing.JPanel)hardwarePanel).setLayout((java.awt.LayoutManager)gridBagLayout);
        ((javax.swing.JPanel)hardwarePanel).setBackground( java.awt.Color.white );
        ((javax.swing.JPanel)hardwarePanel).setOpaque( true );

        constraints = (java.awt.GridBagConstraints) java.beans.Beans.instantiate(classLoader, "java.awt.GridBagConstraints");
        // The constraints object is itself registered, so any later reader sees the values from
        // the last add: column 2, row 2, weightx 0.5.
        env.objectRegistry.register("setup.gridBagConstraints", constraints);

        ((java.awt.GridBagConstraints)constraints).gridx = 0;
        ((java.awt.GridBagConstraints)constraints).gridy = 0;
        ((java.awt.GridBagConstraints)constraints).weightx = 1.0;
        ((java.awt.GridBagConstraints)constraints).weighty = 1.0;
        ((java.awt.GridBagConstraints)constraints).fill = java.awt.GridBagConstraints.BOTH;
        ((java.awt.GridBagConstraints)constraints).anchor = java.awt.GridBagConstraints.NORTHWEST;
        ((java.awt.GridBagConstraints)constraints).gridwidth = 3;

        // Row 0 with weightx and weighty 1.0 and fill BOTH, so this panel absorbs all extra width
        // and height; the other rows have weighty 0.
        diagramPanel = (javax.swing.JPanel) java.beans.Beans.instantiate(classLoader, "javax.swing.JPanel");
        env.objectRegistry.register("setup.hardwareDiagramPanel", diagramPanel);

        // The args array holds the child and the constraints; GridBagLayout keeps its own copy of
        // constraints given with a component, which is what makes reusing the object safe.
        adder.add( ( jPanelClass == null ? ( jPanelClass = loadClass( "javax.swing.JPanel" ) ) : jPanelClass ), hardwarePanel, new java.lang.Object[] { diagramPanel, constraints});

        ((java.awt.GridBagConstraints)constraints).gridx = 0;
        ((java.awt.GridBagConstraints)constraints).gridy = 1;
        ((java.awt.GridBagConstraints)constraints).weightx = 0.0;
        ((java.awt.GridBagConstraints)constraints).weighty = 0.0;
        ((java.awt.GridBagConstraints)constraints).fill = java.awt.GridBagConstraints.HORIZONTAL;
        ((java.awt.GridBagConstraints)constraints).anchor = java.awt.GridBagConstraints.NORTH;
        ((java.awt.GridBagConstraints)constraints).gridwidth = 3;

        // Separator is created in a nested registry scope that is restored afterwards
        ObjectRegistry horizontalOuterScope = env.objectRegistry;
        // Pushes a nested registry just for creating the separator and puts the outer one back
        // straight afterwards.
        env.objectRegistry = new ObjectRegistry(horizontalOuterScope);
        horizontalSeparator = new javax.swing.JSeparator(javax.swing.SwingConstants.HORIZONTAL);
        env.objectRegistry = horizontalOuterScope;

        // Row 1, three columns wide, fill HORIZONTAL with weight 0, so the line spans the full
        // width at its own preferred height.
        adder.add( ( jPanelClass == null ? ( jPanelClass = loadClass( "javax.swing.JPanel" ) ) : jPanelClass ), hardwarePanel, new java.lang.Object[] { horizontalSeparator, constraints});

        ((java.awt.GridBagConstraints)constraints).gridx = 0;
        ((java.awt.GridBagConstraints)constraints).gridy = 2;
        ((java.awt.GridBagConstraints)constraints).weightx = 0.5;
        ((java.awt.GridBagConstraints)constraints).weighty = 0.0;
        ((java.awt.GridBagConstraints)constraints).fill = java.awt.GridBagConstraints.BOTH;
        ((java.awt.GridBagConstraints)constraints).anchor = java.awt.GridBagConstraints.SOUTHWEST;
        ((java.awt.GridBagConstraints)constraints).gridwidth = 1;

        // Row 2, column 0, with weightx 0.5.
        systemOverviewPanel = (javax.swing.JPanel) java.beans.Beans.instantiate(classLoader, "javax.swing.JPanel");
        env.objectRegistry.register("setup.systemOverviewPanel", systemOverviewPanel);

        adder.add( ( jPanelClass == null ? ( jPanelClass = loadClass( "javax.swing.JPanel" ) ) : jPanelClass ), hardwarePanel, new java.lang.Object[] { systemOverviewPanel, constraints});

        ((java.awt.GridBagConstraints)constraints).gridx = 1;
        ((java.awt.GridBagConstraints)constraints).gridy = 2;
        ((java.awt.GridBagConstraints)constraints).weightx = 0.0;
        ((java.awt.GridBagConstraints)constraints).weighty = 0.0;
        ((java.awt.GridBagConstraints)constraints).fill = java.awt.GridBagConstraints.VERTICAL;
        ((java.awt.GridBagConstraints)constraints).anchor = java.awt.GridBagConstraints.SOUTH;
        ((java.awt.GridBagConstraints)constraints).gridwidth = 1;

        // Same scoped creation as the horizontal separator.
        ObjectRegistry verticalOuterScope = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(verticalOuterScope);
        verticalSeparator = new javax.swing.JSeparator(javax.swing.SwingConstants.VERTICAL);
        env.objectRegistry = verticalOuterScope;

        // Column 1 with weight 0 and fill VERTICAL, so the divider stays at its preferred width
        // and stretches to the row's height.
        adder.add( ( jPanelClass == null ? ( jPanelClass = loadClass( "javax.swing.JPanel" ) ) : jPanelClass ), hardwarePanel, new java.lang.Object[] { verticalSeparator, constraints});

        ((java.awt.GridBagConstraints)constraints).gridx = 2;
        ((java.awt.GridBagConstraints)constraints).gridy = 2;
        ((java.awt.GridBagConstraints)constraints).weightx = 0.5;
        ((java.awt.GridBagConstraints)constraints).weighty = 0.0;
        ((java.awt.GridBagConstraints)constraints).fill = java.awt.GridBagConstraints.BOTH;
        ((java.awt.GridBagConstraints)constraints).anchor = java.awt.GridBagConstraints.EAST;
        ((java.awt.GridBagConstraints)constraints).gridwidth = 1;

        // Column 2, whose weightx of 0.5 matches column 0, so extra width on row 2 is split evenly
        // between the overview and control areas.
        controlPanelsPanel = (javax.swing.JPanel) java.beans.Beans.instantiate(classLoader, "javax.swing.JPanel");
        env.objectRegistry.register("setup.controlPanelsPanel", controlPanelsPanel);

        adder.add( ( jPanelClass == null ? ( jPanelClass = loadClass( "javax.swing.JPanel" ) ) : jPanelClass ), hardwarePanel, new java.lang.Object[] { controlPanelsPanel, constraints});

        // Zero gaps given through BorderLayout's constructor; the two panels below get a
        // BorderLayout from its no-argument form.
        borderLayout = (new java.awt.BorderLayout(java.lang.Integer.decode("0").intValue(), java.lang.Integer.decode("0").intValue()));
        diagramPanel.setLayout((java.awt.LayoutManager)borderLayout);

        systemOverviewLayout = (java.awt.BorderLayout) java.beans.Beans.instantiate(classLoader, "java.awt.BorderLayout");
        systemOverviewPanel.setLayout((java.awt.LayoutManager)systemOverviewLayout);

        // Minimum and preferred are both 196 by 156, so the overview asks for exactly that size.
        systemOverviewMinSize = (new java.awt.Dimension(java.lang.Integer.decode("196").intValue(), java.lang.Integer.decode("156").intValue()));
        systemOverviewPanel.setMinimumSize(systemOverviewMinSize);
        systemOverviewPrefSize = (new java.awt.Dimension(java.lang.Integer.decode("196").intValue(), java.lang.Integer.decode("156").intValue()));
        systemOverviewPanel.setPreferredSize(systemOverviewPrefSize);

        controlPanelsLayout = (java.awt.BorderLayout) java.beans.Beans.instantiate(classLoader, "java.awt.BorderLayout");
        controlPanelsPanel.setLayout((java.awt.LayoutManager)controlPanelsLayout);

        // Four-pixel inset on every side, taken from inside the 393 by 156 preferred size.
        controlPanelsBorder = new javax.swing.border.EmptyBorder(java.lang.Integer.decode("4").intValue(), java.lang.Integer.decode("4").intValue(), java.lang.Integer.decode("4").intValue(), java.lang.Integer.decode("4").intValue());
        controlPanelsPanel.setBorder((javax.swing.border.Border)controlPanelsBorder);

        // With 196 for the overview, row 2 asks for 589 pixels of width plus the vertical
        // separator's width, and 156 pixels of height.
        controlPanelsMinSize = (new java.awt.Dimension(java.lang.Integer.decode("393").intValue(), java.lang.Integer.decode("156").intValue()));
        controlPanelsPanel.setMinimumSize(controlPanelsMinSize);
        controlPanelsPrefSize = (new java.awt.Dimension(java.lang.Integer.decode("393").intValue(), java.lang.Integer.decode("156").intValue()));
        controlPanelsPanel.setPreferredSize(controlPanelsPrefSize);

        // Returns the outer panel only; the empty child panels are reached through the fields or
        // the registry names.
        return (javax.swing.JPanel)hardwarePanel;
      } catch (Exception e) {
        // Any exception is printed and turned into a null return, so callers must check for null.
        System.err.println("ERROR: An exception was thrown:");
        e.printStackTrace();
        return null;
      }
   }


    /**
     * Only exec calls made afterwards use the new loader.
     */
    public void setClassLoader(ClassLoader cls) {
      classLoader = cls;
    }


    public static void main(String argv[]) throws com.ibm.bml.BMLException {
      // Stand-alone harness that shows the panel in an AWT frame.
      java.awt.Frame frame = new java.awt.Frame("SetupHardwareBML");
      frame.add((java.awt.Component) (new com.tellalin.pro.priscilla.SetupHardwareBML()).exec());
      frame.addWindowListener( new java.awt.event.WindowAdapter() {
        public void windowClosing( java.awt.event.WindowEvent e ) {
          // Closing the window ends the whole JVM.
          System.exit(0);
        }
      } );
      // The frame size follows the grid's preferred size, which comes from the fixed child sizes
      // and the separators.
      frame.pack();
      frame.show();
    }


    /**
     * Turns the checked ClassNotFoundException into an Error that carries the same message.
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
     * Lazily filled cache of the JPanel Class, shared across instances and filled by the
     * constructor.
     */
    static java.lang.Class jPanelClass;
}
