package com.tellalin.pro.priscilla;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.ui.FlatButton;
import com.tellalin.pro.ui.FlatButtonMenu;
import com.tellalin.pro.ui.FlatToggleButton;
import com.tellalin.pro.ui.MultiLineToggleButton;
import com.tellalin.pro.ui.StyleManager;
import com.ibm.bml.Adder;
import com.ibm.bml.BMLEnvironment;
import com.ibm.bml.BMLException;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.border.LineBorder;
import com.tellalin.pro.graceland.GracelandTheme;
import com.ibm.cs.event.EventAdapter;
import com.ibm.cs.event.EventProcessor;
import com.ibm.cs.util.ObjectRegistry;
import java.awt.Color;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Each field holds one object created by exec, named after its type plus a running index in build
 * order. The fields stay set after exec returns, which is what lets the anonymous event processors
 * reach the buttons, card layouts and frame they act on. Nothing resets them, so a second call to
 * exec overwrites every field with a new set of components and registers the names again.
 */
public class PriscillaBML
{
  /**
   * Loader handed to every Beans.instantiate call in exec. The constructor copies env.classLoader
   * into it and setClassLoader replaces it; images are not loaded through it but through the
   * system class loader kept in classLoader_0.
   */
  private ClassLoader classLoader;
  /**
   * Created by the field initializer, so it already exists when the constructor body reads
   * env.classLoader and env.adderRegistry. Its objectRegistry field is the store where components
   * are published by name, and exec swaps it out and restores it many times.
   */
  private BMLEnvironment env = new BMLEnvironment();
  /**
   * Main frame returned by exec. Each look-and-feel handler passes it to
   * SwingUtilities.updateComponentTreeUI, so this window's component tree is the one restyled when
   * the user picks a new look.
   */
  private JFrame JFrame_0;
  private ResourceManager resourceManager_0;
  private StyleManager styleManager_0;
  /**
   * System class loader from ClassLoader.getSystemClassLoader, used for every getResource image
   * lookup in exec. A resource it cannot find yields a null URL rather than an exception.
   */
  private ClassLoader classLoader_0;
  private ImageIcon imageIcon_0;
  private Container container_0;
  private Toolkit toolkit_0;
  private JRootPane JRootPane_0;
  private JLayeredPane JLayeredPane_0;
  private ImageIcon imageIcon_1;
  private JLabel JLabel_0;
  /**
   * Layer key for the background label; JLayeredPane reads an Integer passed as the add constraint
   * as the layer number.
   */
  private Integer integer_0;
  private JMenuBar JMenuBar_0;
  /**
   * The single Adder obtained in the constructor. Every child-into-container step in exec goes
   * through its add method, which receives the container class, the container itself and an array
   * holding the child and, where given, a layout constraint.
   */
  private Adder adder_0;
  private String string_0;
  private String string_1;
  private JMenu JMenu_0;
  private String string_2;
  private String string_3;
  private JMenu JMenu_1;
  private String string_4;
  private String string_5;
  private JMenu JMenu_2;
  private String string_6;
  private String string_7;
  private JMenu JMenu_3;
  private String string_8;
  private String string_9;
  private JMenu JMenu_4;
  /**
   * Resource URLs are looked up once and kept in fields so the same URL can first be registered as
   * a script argument and then turned into an ImageIcon for the item.
   */
  private URL URL_0;
  private String string_10;
  private String string_11;
  private String string_12;
  private JMenuItem JMenuItem_0;
  private ImageIcon imageIcon_2;
  private URL URL_1;
  private String string_13;
  private String string_14;
  private String string_15;
  private JMenuItem JMenuItem_1;
  private ImageIcon imageIcon_3;
  private URL URL_2;
  private String string_16;
  private String string_17;
  private JMenuItem JMenuItem_2;
  private ImageIcon imageIcon_4;
  private URL URL_3;
  private String string_18;
  private String string_19;
  private String string_20;
  private JMenuItem JMenuItem_3;
  private ImageIcon imageIcon_5;
  private URL URL_4;
  private String string_21;
  private String string_22;
  private JMenuItem JMenuItem_4;
  private ImageIcon imageIcon_6;
  private URL URL_5;
  private String string_23;
  private String string_24;
  private JMenuItem JMenuItem_5;
  private ImageIcon imageIcon_7;
  private URL URL_6;
  private String string_25;
  private String string_26;
  private String string_27;
  private JMenuItem JMenuItem_6;
  private ImageIcon imageIcon_8;
  private URL URL_7;
  private String string_28;
  private String string_29;
  private JMenuItem JMenuItem_7;
  private ImageIcon imageIcon_9;
  private URL URL_8;
  private String string_30;
  private String string_31;
  private JMenu JMenu_5;
  private ImageIcon imageIcon_10;
  private URL URL_9;
  private String string_32;
  private String string_33;
  private JMenuItem JMenuItem_8;
  private ImageIcon imageIcon_11;
  private String string_34;
  private String string_35;
  private JRadioButtonMenuItem JRadioButtonMenuItem_0;
  private String string_36;
  private String string_37;
  private JRadioButtonMenuItem JRadioButtonMenuItem_1;
  private String string_38;
  private String string_39;
  private JRadioButtonMenuItem JRadioButtonMenuItem_2;
  private String string_40;
  private String string_41;
  private JRadioButtonMenuItem JRadioButtonMenuItem_3;
  private String string_42;
  private String string_43;
  private JRadioButtonMenuItem JRadioButtonMenuItem_4;
  private String string_44;
  private String string_45;
  private JRadioButtonMenuItem JRadioButtonMenuItem_5;
  private String string_46;
  private String string_47;
  private JRadioButtonMenuItem JRadioButtonMenuItem_6;
  /**
   * Holds the seven look-and-feel radio items so that selecting one clears the others.
   */
  private ButtonGroup buttonGroup_0;
  private URL URL_10;
  private String string_48;
  private String string_49;
  private String string_50;
  private JMenuItem JMenuItem_9;
  private ImageIcon imageIcon_12;
  private URL URL_11;
  private String string_51;
  private String string_52;
  private String string_53;
  private JMenuItem JMenuItem_10;
  private ImageIcon imageIcon_13;
  private URL URL_12;
  private String string_54;
  private String string_55;
  private String string_56;
  private JMenuItem JMenuItem_11;
  private ImageIcon imageIcon_14;
  private URL URL_13;
  private String string_57;
  private String string_58;
  private String string_59;
  private JMenuItem JMenuItem_12;
  private ImageIcon imageIcon_15;
  private URL URL_14;
  private String string_60;
  private String string_61;
  private String string_62;
  private JMenuItem JMenuItem_13;
  private ImageIcon imageIcon_16;
  private String string_63;
  private String string_64;
  private JCheckBoxMenuItem JCheckBoxMenuItem_0;
  private URL URL_15;
  private String string_65;
  private String string_66;
  private String string_67;
  private JMenuItem JMenuItem_14;
  private ImageIcon imageIcon_17;
  private URL URL_16;
  private String string_68;
  private String string_69;
  private String string_70;
  private JMenuItem JMenuItem_15;
  private ImageIcon imageIcon_18;
  private URL URL_17;
  private String string_71;
  private String string_72;
  private JMenuItem JMenuItem_16;
  private ImageIcon imageIcon_19;
  private BorderLayout borderLayout_0;
  private JPanel JPanel_0;
  /**
   * Shared by most cells of the main panel's GridBagLayout and edited between adds. Each add
   * depends on the values it holds at that moment; GridBagLayout keeps its own copy of the
   * constraints it is given, so later edits do not move cells already placed.
   */
  private GridBagConstraints gridBagConstraints_0;
  private GridBagLayout gridBagLayout_0;
  private JPanel JPanel_1;
  private JPanel JPanel_2;
  private JSeparator JSeparator_0;
  /**
   * Separate constraints used only for the work area, so its two-row span and full weights do not
   * leak into the separators and the status panel that reuse gridBagConstraints_0.
   */
  private GridBagConstraints gridBagConstraints_1;
  private JPanel JPanel_3;
  private JSeparator JSeparator_1;
  private JPanel JPanel_4;
  private Dimension dimension_0;
  private Dimension dimension_1;
  private GridLayout gridLayout_0;
  private JPanel JPanel_5;
  private JPanel JPanel_6;
  private Dimension dimension_2;
  private Dimension dimension_3;
  private GridLayout gridLayout_1;
  private JPanel JPanel_7;
  private JPanel JPanel_8;
  private JPanel JPanel_9;
  private BorderLayout borderLayout_1;
  private ImageIcon imageIcon_20;
  /**
   * Setup mode toggle button. It starts selected and carries two action listeners, one for
   * sub-mode button visibility and one for the central card.
   */
  private MultiLineToggleButton multiLineToggleButton_0;
  private ImageIcon imageIcon_21;
  private ImageIcon imageIcon_22;
  private ImageIcon imageIcon_23;
  private JPanel JPanel_10;
  private GridLayout gridLayout_2;
  private String string_73;
  private MultiLineToggleButton multiLineToggleButton_1;
  private String string_74;
  private MultiLineToggleButton multiLineToggleButton_2;
  /**
   * Pairs the hardware and schedule sub-mode buttons so at most one is selected.
   */
  private ButtonGroup buttonGroup_1;
  private BorderLayout borderLayout_2;
  private ImageIcon imageIcon_24;
  private MultiLineToggleButton multiLineToggleButton_3;
  private ImageIcon imageIcon_25;
  private ImageIcon imageIcon_26;
  private ImageIcon imageIcon_27;
  private JPanel JPanel_11;
  private GridLayout gridLayout_3;
  private String string_75;
  private MultiLineToggleButton multiLineToggleButton_4;
  private String string_76;
  private MultiLineToggleButton multiLineToggleButton_5;
  private ButtonGroup buttonGroup_2;
  private BorderLayout borderLayout_3;
  private ImageIcon imageIcon_28;
  private MultiLineToggleButton multiLineToggleButton_6;
  private ImageIcon imageIcon_29;
  private ImageIcon imageIcon_30;
  private ImageIcon imageIcon_31;
  private JPanel JPanel_12;
  private GridLayout gridLayout_4;
  private String string_77;
  private MultiLineToggleButton multiLineToggleButton_7;
  private String string_78;
  private MultiLineToggleButton multiLineToggleButton_8;
  private ButtonGroup buttonGroup_3;
  /**
   * Groups the setup, verify and service mode buttons so selecting one clears the others; setup
   * starts selected.
   */
  private ButtonGroup buttonGroup_4;
  private BoxLayout boxLayout_0;
  private LineBorder lineBorder_0;
  private JPanel JPanel_13;
  private BorderLayout borderLayout_4;
  private JPanel JPanel_14;
  private BorderLayout borderLayout_5;
  private JPanel JPanel_15;
  private URL URL_18;
  private String string_79;
  private FlatButton flatButton_0;
  private ImageIcon imageIcon_32;
  private GridLayout gridLayout_5;
  private URL URL_19;
  private String string_80;
  private JButton JButton_0;
  private ImageIcon imageIcon_33;
  private URL URL_20;
  private String string_81;
  private JButton JButton_1;
  private ImageIcon imageIcon_34;
  private URL URL_21;
  private String string_82;
  private JButton JButton_2;
  private ImageIcon imageIcon_35;
  private URL URL_22;
  private String string_83;
  private JButton JButton_3;
  private ImageIcon imageIcon_36;
  private URL URL_23;
  private String string_84;
  private JButton JButton_4;
  private ImageIcon imageIcon_37;
  private GridLayout gridLayout_6;
  private URL URL_24;
  private JButton JButton_5;
  private ImageIcon imageIcon_38;
  private URL URL_25;
  private String string_85;
  private FlatButtonMenu flatButtonMenu_0;
  private ImageIcon imageIcon_39;
  private URL URL_26;
  private JButton JButton_6;
  private ImageIcon imageIcon_40;
  private URL URL_27;
  private String string_86;
  private FlatButtonMenu flatButtonMenu_1;
  private ImageIcon imageIcon_41;
  private URL URL_28;
  private String string_87;
  private JButton JButton_7;
  private ImageIcon imageIcon_42;
  private URL URL_29;
  private String string_88;
  private JButton JButton_8;
  private ImageIcon imageIcon_43;
  private URL URL_30;
  private String string_89;
  private FlatToggleButton flatToggleButton_0;
  private ImageIcon imageIcon_44;
  private JPanel JPanel_16;
  private JPanel JPanel_17;
  private JPanel JPanel_18;
  private JList JList_0;
  private JScrollPane JScrollPane_0;
  private JLabel JLabel_1;
  private JList JList_1;
  private JScrollPane JScrollPane_1;
  private JLabel JLabel_2;
  private BorderLayout borderLayout_6;
  private JToolBar JToolBar_0;
  private URL URL_31;
  private JLabel JLabel_3;
  private ImageIcon imageIcon_45;
  private BorderLayout borderLayout_7;
  private JPanel JPanel_19;
  /**
   * CardLayout of the central card panel. The three mode handlers call show on it with the card
   * names "setup", "verify" and "service", which must match the names used when the cards were
   * added.
   */
  private CardLayout cardLayout_0;
  private JPanel JPanel_20;
  private JPanel JPanel_21;
  private JPanel JPanel_22;
  /**
   * Each handler stores its latest event in the matching actionEvent field before acting, so the
   * field holds the most recent click seen by that listener, or null if it has never fired.
   */
  private ActionListener actionListener_0;
  private ActionEvent actionEvent_0;
  private ActionListener actionListener_1;
  private ActionEvent actionEvent_1;
  private ActionListener actionListener_2;
  private ActionEvent actionEvent_2;
  private ActionListener actionListener_3;
  private ActionEvent actionEvent_3;
  private ActionListener actionListener_4;
  private ActionEvent actionEvent_4;
  private ActionListener actionListener_5;
  private ActionEvent actionEvent_5;
  private BorderLayout borderLayout_8;
  private JPanel JPanel_23;
  /**
   * CardLayout of the setup card panel, switched between the "hardware" and "schedule" cards by
   * the two sub-mode handlers.
   */
  private CardLayout cardLayout_1;
  private JPanel JPanel_24;
  private BorderLayout borderLayout_9;
  private JPanel JPanel_25;
  private BorderLayout borderLayout_10;
  private ActionListener actionListener_6;
  private ActionEvent actionEvent_6;
  private ActionListener actionListener_7;
  private ActionEvent actionEvent_7;
  private BorderLayout borderLayout_11;
  private BorderLayout borderLayout_12;
  /**
   * Console frame, built and registered as "console-Frame"; neither exec nor main makes it
   * visible.
   */
  private JFrame JFrame_1;
  private String string_90;
  private ImageIcon imageIcon_46;
  private Container container_1;
  private BorderLayout borderLayout_13;
  private JPanel JPanel_26;
  private JToolBar JToolBar_1;
  private URL URL_32;
  private JButton JButton_9;
  private ImageIcon imageIcon_47;
  private BorderLayout borderLayout_14;
  private JTabbedPane JTabbedPane_0;
  private String string_91;
  private ImageIcon imageIcon_48;
  private JScrollPane JScrollPane_2;
  private String string_92;
  private String string_93;
  private ImageIcon imageIcon_49;
  private JScrollPane JScrollPane_3;
  private String string_94;
  private JTextArea JTextArea_0;
  private JTable JTable_0;
  private ActionListener actionListener_8;
  private ActionEvent actionEvent_8;
  private ActionListener actionListener_9;
  private ActionEvent actionEvent_9;
  private ActionListener actionListener_10;
  private ActionEvent actionEvent_10;
  private ActionListener actionListener_11;
  private ActionEvent actionEvent_11;
  private ActionListener actionListener_12;
  private ActionEvent actionEvent_12;
  private ActionListener actionListener_13;
  private ActionEvent actionEvent_13;
  private ActionListener actionListener_14;
  private ActionEvent actionEvent_14;

  // cached class objects, resolved lazily through class$
  static Class class$javax$swing$JMenuBar;
  /**
   * A null field means the class has not been needed yet; the first conditional expression that
   * needs it stores the result. Two threads reaching the same field at once would only repeat a
   * Class.forName call, which returns the same Class, so no locking is used.
   */
  static Class class$javax$swing$JMenu;
  static Class class$java$awt$Container;
  static Class class$javax$swing$JPanel;
  static Class class$com$bose$pro$ui$FlatButtonMenu;
  static Class class$java$awt$event$ActionListener;
  static Class class$javax$swing$JToolBar;

  /**
   * The env field initializer has already run, so env.classLoader and env.adderRegistry are
   * available here. If class$ cannot load JMenuBar it throws NoClassDefFoundError, an Error, which
   * escapes the constructor unchecked; BMLException is declared so failures from the environment
   * reach the caller.
   */
  public PriscillaBML() throws BMLException
  {
    // Default loader for Beans.instantiate until setClassLoader is called; it must be set before
    // exec to take effect.
    classLoader = env.classLoader;
    // The adder is looked up with the JMenuBar class but reused for every container type in exec;
    // each add call names the real container class in its first argument, so one adder serves
    // menus, panels, the content pane and tool bars alike.
    adder_0 = env.adderRegistry.lookup((class$javax$swing$JMenuBar == null? (class$javax$swing$JMenuBar = class$("javax.swing.JMenuBar")) : class$javax$swing$JMenuBar));
  }

  /**
   * Builds the main frame with its menus, tool bars, mode panels and the console frame.
   * Every nested block pushes a child object registry for its script arguments and
   * restores the previous registry when it is done.
   */
  public JFrame exec () {
    // Everything up to the return runs inside one try, so the first Exception from any step
    // abandons the rest of the build and exec returns null. Errors, such as the
    // NoClassDefFoundError that class$ throws, are not caught here and propagate to the caller.
    try {
      // Creating the frame through Beans.instantiate with classLoader lets a loader given to
      // setClassLoader supply the Swing class. The name "priscilla.frame" is how other code finds
      // the frame in the registry.
      JFrame_0 = (JFrame) Beans.instantiate(classLoader, "javax.swing.JFrame");
      env.objectRegistry.register("priscilla.frame", JFrame_0);
      // ResourceManager is a shared singleton; main selects the bundle before exec, so every
      // getString below has texts to return.
      resourceManager_0 = ResourceManager.theInstance();
      env.objectRegistry.register("theResourceManager", resourceManager_0);
      // StyleManager singleton that later applies GracelandTheme styles to buttons and panels by
      // style key.
      styleManager_0 = StyleManager.theInstance();
      env.objectRegistry.register("theStyleManager", styleManager_0);
      // Resources are read through the system class loader rather than classLoader, so
      // setClassLoader does not change where images come from.
      classLoader_0 = ClassLoader.getSystemClassLoader();
      env.objectRegistry.register("theSystemClassLoader", classLoader_0);
      // getResource returns null when the image is absent from the class path, and that value goes
      // straight into the ImageIcon constructor with no check.
      imageIcon_0 = new ImageIcon(classLoader_0.getResource("com/tellalin/pro/priscilla/images/FreeSpaceInstaller16.gif"));
      env.objectRegistry.register("main-TitleIcon", imageIcon_0);
      // The window icon is taken from the same ImageIcon that is registered as "main-TitleIcon",
      // so both refer to one loaded image.
      JFrame_0.setIconImage(imageIcon_0.getImage());
      // The content pane, toolkit, root pane and layered pane are each registered under a fixed
      // name so other code can reach them without holding the frame.
      container_0 = JFrame_0.getContentPane();
      env.objectRegistry.register("priscilla.contentPane", container_0);
      toolkit_0 = JFrame_0.getToolkit();
      env.objectRegistry.register("main-Toolkit", toolkit_0);
      JRootPane_0 = JFrame_0.getRootPane();
      env.objectRegistry.register("main-RootPane", JRootPane_0);
      JLayeredPane_0 = JFrame_0.getLayeredPane();
      env.objectRegistry.register("main-LayeredPane", JLayeredPane_0);
      // Image for a label placed directly in the frame's layered pane rather than in the content
      // pane.
      imageIcon_1 = new ImageIcon(classLoader_0.getResource("com/tellalin/pro/graceland/images/bose-xl-grey10.gif"));
      JLabel_0 = new JLabel(imageIcon_1);
      integer_0 = new Integer(Integer.MIN_VALUE);
      // Integer.MIN_VALUE is the lowest possible layer, and a layered pane paints higher layers
      // over lower ones, so this label sits beneath every other layer, including the frame content
      // layer at -30000.
      JLayeredPane_0.add(JLabel_0, integer_0);
      // Boolean.valueOf("false") yields false, so the user cannot resize the frame. The same
      // string-to-value pattern, Boolean.valueOf and Integer.decode, is used for every boolean and
      // number in exec.
      JFrame_0.setResizable(Boolean.valueOf("false").booleanValue());
      // Places the frame at 100,100 with an 800 by 600 size. main later calls pack, which replaces
      // the size with the preferred size of the contents but keeps the location.
      JFrame_0.setBounds(100,100,800,600);
      // The menu bar is created and registered as "main-MenuBar"; the five menus built next are
      // added to it one after another.
      JMenuBar_0 = (JMenuBar) Beans.instantiate(classLoader, "javax.swing.JMenuBar");
      env.objectRegistry.register("main-MenuBar", JMenuBar_0);
      {
        // The outer block records the two resource keys as script arguments; the two inner blocks
        // fetch the texts and the third builds the menu from them. When the saved registry is put
        // back at the end, every script:arg entry made inside goes away with the discarded
        // registry, while "main-FileMenu", registered after the block, stays.
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "main-FileMenuName");
        env.objectRegistry.register("script:arg1", "main-FileMenuMnemonic");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-FileMenuName");
          // new String copies the returned text. If getString returned null, the String
          // constructor would throw NullPointerException, the catch at the end of exec would print
          // it, and exec would return null.
          string_0 = new String(resourceManager_0.getString("main-FileMenuName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-FileMenuMnemonic");
          // Only the first character of this text is used, as the menu's mnemonic.
          string_1 = new String(resourceManager_0.getString("main-FileMenuMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_0);
          env.objectRegistry.register("script:arg1", string_1);
          // Built through Beans.instantiate so the configured loader supplies the JMenu class;
          // text and mnemonic are set immediately afterward.
          JMenu_0 = (JMenu) Beans.instantiate(classLoader, "javax.swing.JMenu");
          JMenu_0.setText(string_0);
          // charAt(0) throws StringIndexOutOfBoundsException for an empty mnemonic text. For a
          // text such as "f", AbstractButton.setMnemonic(char) turns a lower-case letter into the
          // upper-case key code, so the F key becomes the mnemonic.
          JMenu_0.setMnemonic(string_1.charAt(0));
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      // Registered after the block restored the outer registry, so this name survives in the
      // registry exec leaves behind.
      env.objectRegistry.register("main-FileMenu", JMenu_0);
      // The conditional expression stores the JMenuBar class on first use and reuses it afterward.
      // The argument array carries just the child menu; the five menu adds run in the order File,
      // Edit, View, Option, Help by their keys.
      adder_0.add(class$javax$swing$JMenuBar == null ? (class$javax$swing$JMenuBar = class$("javax.swing.JMenuBar")) : class$javax$swing$JMenuBar, JMenuBar_0, new Object[] {JMenu_0});
      {
        // Edit menu block, laid out like the File block: keys as arguments, two text lookups, then
        // a JMenu built from the two texts.
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "main-EditMenuName");
        env.objectRegistry.register("script:arg1", "main-EditMenuMnemonic");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-EditMenuName");
          string_2 = new String(resourceManager_0.getString("main-EditMenuName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-EditMenuMnemonic");
          // Mnemonic text for the Edit menu; only its first character is used.
          string_3 = new String(resourceManager_0.getString("main-EditMenuMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_2);
          env.objectRegistry.register("script:arg1", string_3);
          JMenu_1 = (JMenu) Beans.instantiate(classLoader, "javax.swing.JMenu");
          JMenu_1.setText(string_2);
          // As with File, an empty mnemonic text throws here and ends the whole build.
          JMenu_1.setMnemonic(string_3.charAt(0));
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      // Published as "main-EditMenu"; undo, redo and the clipboard items are added to it later.
      env.objectRegistry.register("main-EditMenu", JMenu_1);
      adder_0.add(class$javax$swing$JMenuBar == null ? (class$javax$swing$JMenuBar = class$("javax.swing.JMenuBar")) : class$javax$swing$JMenuBar, JMenuBar_0, new Object[] {JMenu_1});
      {
        // View menu block; the console check box item built further down is the item added to this
        // menu.
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "main-ViewMenuName");
        env.objectRegistry.register("script:arg1", "main-ViewMenuMnemonic");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-ViewMenuName");
          string_4 = new String(resourceManager_0.getString("main-ViewMenuName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-ViewMenuMnemonic");
          // Mnemonic text for the View menu.
          string_5 = new String(resourceManager_0.getString("main-ViewMenuMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_4);
          env.objectRegistry.register("script:arg1", string_5);
          JMenu_2 = (JMenu) Beans.instantiate(classLoader, "javax.swing.JMenu");
          JMenu_2.setText(string_4);
          JMenu_2.setMnemonic(string_5.charAt(0));
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      // Published as "main-ViewMenu" in the outer registry.
      env.objectRegistry.register("main-ViewMenu", JMenu_2);
      adder_0.add(class$javax$swing$JMenuBar == null ? (class$javax$swing$JMenuBar = class$("javax.swing.JMenuBar")) : class$javax$swing$JMenuBar, JMenuBar_0, new Object[] {JMenu_2});
      {
        // Option menu block, same three-step pattern of two lookups and one JMenu.
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "main-OptionMenuName");
        env.objectRegistry.register("script:arg1", "main-OptionMenuMnemonic");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-OptionMenuName");
          string_6 = new String(resourceManager_0.getString("main-OptionMenuName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-OptionMenuMnemonic");
          string_7 = new String(resourceManager_0.getString("main-OptionMenuMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_6);
          env.objectRegistry.register("script:arg1", string_7);
          JMenu_3 = (JMenu) Beans.instantiate(classLoader, "javax.swing.JMenu");
          JMenu_3.setText(string_6);
          JMenu_3.setMnemonic(string_7.charAt(0));
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      // Published as "main-OptionMenu".
      env.objectRegistry.register("main-OptionMenu", JMenu_3);
      adder_0.add(class$javax$swing$JMenuBar == null ? (class$javax$swing$JMenuBar = class$("javax.swing.JMenuBar")) : class$javax$swing$JMenuBar, JMenuBar_0, new Object[] {JMenu_3});
      {
        // Help menu block; the contents, on-help and about items are added to it later with a
        // separator.
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "main-HelpMenuName");
        env.objectRegistry.register("script:arg1", "main-HelpMenuMnemonic");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-HelpMenuName");
          string_8 = new String(resourceManager_0.getString("main-HelpMenuName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-HelpMenuMnemonic");
          string_9 = new String(resourceManager_0.getString("main-HelpMenuMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_8);
          env.objectRegistry.register("script:arg1", string_9);
          JMenu_4 = (JMenu) Beans.instantiate(classLoader, "javax.swing.JMenu");
          JMenu_4.setText(string_8);
          JMenu_4.setMnemonic(string_9.charAt(0));
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      // Published as "main-HelpMenu", the last of the five menus added to the bar.
      env.objectRegistry.register("main-HelpMenu", JMenu_4);
      adder_0.add(class$javax$swing$JMenuBar == null ? (class$javax$swing$JMenuBar = class$("javax.swing.JMenuBar")) : class$javax$swing$JMenuBar, JMenuBar_0, new Object[] {JMenu_4});
      {
        // The New item block carries four script arguments: the name, mnemonic and accelerator
        // keys plus the icon URL, which is fetched once here and reused for the icon further in.
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "main-NewFileMenuItemName");
        env.objectRegistry.register("script:arg1", "main-NewFileMenuItemMnemonic");
        env.objectRegistry.register("script:arg2", "main-NewFileMenuItemAccelerator");
        URL_0 = classLoader_0.getResource("com/tellalin/pro/graceland/images/new.gif");
        env.objectRegistry.register("script:arg3", URL_0);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-NewFileMenuItemName");
          string_10 = new String(resourceManager_0.getString("main-NewFileMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-NewFileMenuItemMnemonic");
          string_11 = new String(resourceManager_0.getString("main-NewFileMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-NewFileMenuItemAccelerator");
          // The accelerator text is fetched like the other texts but only parsed once the item
          // exists.
          string_12 = new String(resourceManager_0.getString("main-NewFileMenuItemAccelerator"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_10);
          env.objectRegistry.register("script:arg1", string_11);
          env.objectRegistry.register("script:arg2", string_12);
          env.objectRegistry.register("script:arg3", URL_0);
          {
            // The innermost block builds the item from text and mnemonic alone. The accelerator
            // and icon are set by the enclosing block after it closes, so that order must be kept
            // because JMenuItem_0 is only assigned here.
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            env.objectRegistry.register("script:arg0", string_10);
            env.objectRegistry.register("script:arg1", string_11);
            JMenuItem_0 = (JMenuItem) Beans.instantiate(classLoader, "javax.swing.JMenuItem");
            JMenuItem_0.setText(string_10);
            JMenuItem_0.setMnemonic(string_11.charAt(0));
            env.objectRegistry = temporaryRegistry3;
          }
          // KeyStroke.getKeyStroke(String) parses texts in forms such as "control N"; a text it
          // cannot parse gives null, and setAccelerator(null) leaves the item without a shortcut
          // instead of failing.
          JMenuItem_0.setAccelerator(KeyStroke.getKeyStroke(string_12));
          // The icon is built from URL_0 taken in the outer block rather than from a second
          // lookup.
          imageIcon_2 = new ImageIcon(URL_0);
          JMenuItem_0.setIcon(imageIcon_2);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-NewFileMenuItem", JMenuItem_0);
      // First item in the File menu; the JMenu class tells the adder what kind of container
      // receives it.
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_0, new Object[] {JMenuItem_0});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "main-OpenFileMenuItemName");
        env.objectRegistry.register("script:arg1", "main-OpenFileMenuItemMnemonic");
        env.objectRegistry.register("script:arg2", "main-OpenFileMenuItemAccelerator");
        // Open item, same four-argument pattern as New, with the open.gif resource and an
        // accelerator.
        URL_1 = classLoader_0.getResource("com/tellalin/pro/graceland/images/open.gif");
        env.objectRegistry.register("script:arg3", URL_1);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-OpenFileMenuItemName");
          string_13 = new String(resourceManager_0.getString("main-OpenFileMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-OpenFileMenuItemMnemonic");
          string_14 = new String(resourceManager_0.getString("main-OpenFileMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-OpenFileMenuItemAccelerator");
          string_15 = new String(resourceManager_0.getString("main-OpenFileMenuItemAccelerator"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_13);
          env.objectRegistry.register("script:arg1", string_14);
          env.objectRegistry.register("script:arg2", string_15);
          env.objectRegistry.register("script:arg3", URL_1);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            env.objectRegistry.register("script:arg0", string_13);
            env.objectRegistry.register("script:arg1", string_14);
            JMenuItem_1 = (JMenuItem) Beans.instantiate(classLoader, "javax.swing.JMenuItem");
            JMenuItem_1.setText(string_13);
            JMenuItem_1.setMnemonic(string_14.charAt(0));
            env.objectRegistry = temporaryRegistry3;
          }
          // Parsed accelerator for Open; null from an unparsable text simply means no shortcut.
          JMenuItem_1.setAccelerator(KeyStroke.getKeyStroke(string_15));
          imageIcon_3 = new ImageIcon(URL_1);
          JMenuItem_1.setIcon(imageIcon_3);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-OpenFileMenuItem", JMenuItem_1);
      // Second item of the File menu.
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_0, new Object[] {JMenuItem_1});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Close item: only name and mnemonic keys plus an icon URL, three script arguments, and no
        // accelerator is read or set.
        env.objectRegistry.register("script:arg0", "main-CloseFileMenuItemName");
        env.objectRegistry.register("script:arg1", "main-CloseFileMenuItemMnemonic");
        // The same empty.gif resource is looked up afresh for each item that uses it, so each gets
        // its own URL field and ImageIcon.
        URL_2 = classLoader_0.getResource("com/tellalin/pro/graceland/images/empty.gif");
        env.objectRegistry.register("script:arg2", URL_2);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-CloseFileMenuItemName");
          string_16 = new String(resourceManager_0.getString("main-CloseFileMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-CloseFileMenuItemMnemonic");
          string_17 = new String(resourceManager_0.getString("main-CloseFileMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_16);
          env.objectRegistry.register("script:arg1", string_17);
          env.objectRegistry.register("script:arg2", URL_2);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            env.objectRegistry.register("script:arg0", string_16);
            env.objectRegistry.register("script:arg1", string_17);
            JMenuItem_2 = (JMenuItem) Beans.instantiate(classLoader, "javax.swing.JMenuItem");
            JMenuItem_2.setText(string_16);
            JMenuItem_2.setMnemonic(string_17.charAt(0));
            env.objectRegistry = temporaryRegistry3;
          }
          imageIcon_4 = new ImageIcon(URL_2);
          JMenuItem_2.setIcon(imageIcon_4);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-CloseFileMenuItem", JMenuItem_2);
      // Third item of the File menu, directly after Open.
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_0, new Object[] {JMenuItem_2});
      // Separators split the File menu into groups: New, Open, Close | Save, Save As | Page Setup,
      // Print | Preferences, Look and Feel | Exit.
      JMenu_0.addSeparator();
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "main-SaveFileMenuItemName");
        env.objectRegistry.register("script:arg1", "main-SaveFileMenuItemMnemonic");
        env.objectRegistry.register("script:arg2", "main-SaveFileMenuItemAccelerator");
        // Save item with four arguments: name, mnemonic, accelerator and the save.gif URL.
        URL_3 = classLoader_0.getResource("com/tellalin/pro/graceland/images/save.gif");
        env.objectRegistry.register("script:arg3", URL_3);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-SaveFileMenuItemName");
          string_18 = new String(resourceManager_0.getString("main-SaveFileMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-SaveFileMenuItemMnemonic");
          string_19 = new String(resourceManager_0.getString("main-SaveFileMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-SaveFileMenuItemAccelerator");
          string_20 = new String(resourceManager_0.getString("main-SaveFileMenuItemAccelerator"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_18);
          env.objectRegistry.register("script:arg1", string_19);
          env.objectRegistry.register("script:arg2", string_20);
          env.objectRegistry.register("script:arg3", URL_3);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            env.objectRegistry.register("script:arg0", string_18);
            env.objectRegistry.register("script:arg1", string_19);
            JMenuItem_3 = (JMenuItem) Beans.instantiate(classLoader, "javax.swing.JMenuItem");
            JMenuItem_3.setText(string_18);
            JMenuItem_3.setMnemonic(string_19.charAt(0));
            env.objectRegistry = temporaryRegistry3;
          }
          // Save's shortcut comes from the resource text, so changing the bundle changes the key.
          JMenuItem_3.setAccelerator(KeyStroke.getKeyStroke(string_20));
          imageIcon_5 = new ImageIcon(URL_3);
          JMenuItem_3.setIcon(imageIcon_5);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-SaveFileMenuItem", JMenuItem_3);
      // First item of the second File group.
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_0, new Object[] {JMenuItem_3});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Save As item: three arguments and no accelerator, with the empty.gif icon.
        env.objectRegistry.register("script:arg0", "main-SaveAsFileMenuItemName");
        env.objectRegistry.register("script:arg1", "main-SaveAsFileMenuItemMnemonic");
        URL_4 = classLoader_0.getResource("com/tellalin/pro/graceland/images/empty.gif");
        env.objectRegistry.register("script:arg2", URL_4);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-SaveAsFileMenuItemName");
          string_21 = new String(resourceManager_0.getString("main-SaveAsFileMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-SaveAsFileMenuItemMnemonic");
          string_22 = new String(resourceManager_0.getString("main-SaveAsFileMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_21);
          env.objectRegistry.register("script:arg1", string_22);
          env.objectRegistry.register("script:arg2", URL_4);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            env.objectRegistry.register("script:arg0", string_21);
            env.objectRegistry.register("script:arg1", string_22);
            JMenuItem_4 = (JMenuItem) Beans.instantiate(classLoader, "javax.swing.JMenuItem");
            JMenuItem_4.setText(string_21);
            JMenuItem_4.setMnemonic(string_22.charAt(0));
            env.objectRegistry = temporaryRegistry3;
          }
          imageIcon_6 = new ImageIcon(URL_4);
          JMenuItem_4.setIcon(imageIcon_6);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-SaveAsFileMenuItem", JMenuItem_4);
      // Closes the second File group together with the separator that follows.
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_0, new Object[] {JMenuItem_4});
      JMenu_0.addSeparator();
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Page Setup item, no accelerator, empty.gif icon.
        env.objectRegistry.register("script:arg0", "main-PageSetupFileMenuItemName");
        env.objectRegistry.register("script:arg1", "main-PageSetupFileMenuItemMnemonic");
        URL_5 = classLoader_0.getResource("com/tellalin/pro/graceland/images/empty.gif");
        env.objectRegistry.register("script:arg2", URL_5);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-PageSetupFileMenuItemName");
          string_23 = new String(resourceManager_0.getString("main-PageSetupFileMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-PageSetupFileMenuItemMnemonic");
          string_24 = new String(resourceManager_0.getString("main-PageSetupFileMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_23);
          env.objectRegistry.register("script:arg1", string_24);
          env.objectRegistry.register("script:arg2", URL_5);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            env.objectRegistry.register("script:arg0", string_23);
            env.objectRegistry.register("script:arg1", string_24);
            JMenuItem_5 = (JMenuItem) Beans.instantiate(classLoader, "javax.swing.JMenuItem");
            JMenuItem_5.setText(string_23);
            JMenuItem_5.setMnemonic(string_24.charAt(0));
            env.objectRegistry = temporaryRegistry3;
          }
          imageIcon_7 = new ImageIcon(URL_5);
          JMenuItem_5.setIcon(imageIcon_7);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-PageSetupFileMenuItem", JMenuItem_5);
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_0, new Object[] {JMenuItem_5});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Print item with an accelerator and the print.gif icon.
        env.objectRegistry.register("script:arg0", "main-PrintFileMenuItemName");
        env.objectRegistry.register("script:arg1", "main-PrintFileMenuItemMnemonic");
        env.objectRegistry.register("script:arg2", "main-PrintFileMenuItemAccelerator");
        URL_6 = classLoader_0.getResource("com/tellalin/pro/graceland/images/print.gif");
        env.objectRegistry.register("script:arg3", URL_6);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-PrintFileMenuItemName");
          string_25 = new String(resourceManager_0.getString("main-PrintFileMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-PrintFileMenuItemMnemonic");
          string_26 = new String(resourceManager_0.getString("main-PrintFileMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-PrintFileMenuItemAccelerator");
          string_27 = new String(resourceManager_0.getString("main-PrintFileMenuItemAccelerator"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_25);
          env.objectRegistry.register("script:arg1", string_26);
          env.objectRegistry.register("script:arg2", string_27);
          env.objectRegistry.register("script:arg3", URL_6);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            env.objectRegistry.register("script:arg0", string_25);
            env.objectRegistry.register("script:arg1", string_26);
            JMenuItem_6 = (JMenuItem) Beans.instantiate(classLoader, "javax.swing.JMenuItem");
            JMenuItem_6.setText(string_25);
            JMenuItem_6.setMnemonic(string_26.charAt(0));
            env.objectRegistry = temporaryRegistry3;
          }
          // Print's shortcut parsed from the resource text.
          JMenuItem_6.setAccelerator(KeyStroke.getKeyStroke(string_27));
          imageIcon_8 = new ImageIcon(URL_6);
          JMenuItem_6.setIcon(imageIcon_8);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-PrintFileMenuItem", JMenuItem_6);
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_0, new Object[] {JMenuItem_6});
      // Third separator, after Print.
      JMenu_0.addSeparator();
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Preferences item: options.gif icon, no accelerator.
        env.objectRegistry.register("script:arg0", "main-PreferencesFileMenuItemName");
        env.objectRegistry.register("script:arg1", "main-PreferencesFileMenuItemMnemonic");
        URL_7 = classLoader_0.getResource("com/tellalin/pro/graceland/images/options.gif");
        env.objectRegistry.register("script:arg2", URL_7);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-PreferencesFileMenuItemName");
          string_28 = new String(resourceManager_0.getString("main-PreferencesFileMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-PreferencesFileMenuItemMnemonic");
          string_29 = new String(resourceManager_0.getString("main-PreferencesFileMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_28);
          env.objectRegistry.register("script:arg1", string_29);
          env.objectRegistry.register("script:arg2", URL_7);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            env.objectRegistry.register("script:arg0", string_28);
            env.objectRegistry.register("script:arg1", string_29);
            JMenuItem_7 = (JMenuItem) Beans.instantiate(classLoader, "javax.swing.JMenuItem");
            JMenuItem_7.setText(string_28);
            JMenuItem_7.setMnemonic(string_29.charAt(0));
            env.objectRegistry = temporaryRegistry3;
          }
          imageIcon_9 = new ImageIcon(URL_7);
          JMenuItem_7.setIcon(imageIcon_9);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      // Registered as "main-PreferencesFileMenu", without the MenuItem ending that the other item
      // names carry, so lookups must use exactly this key.
      env.objectRegistry.register("main-PreferencesFileMenu", JMenuItem_7);
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_0, new Object[] {JMenuItem_7});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Look and Feel entry: a JMenu rather than a JMenuItem, so it can hold the radio items
        // added below.
        env.objectRegistry.register("script:arg0", "main-LookAndFeelFileMenuName");
        env.objectRegistry.register("script:arg1", "main-LookAndFeelFileMenuMnemonic");
        URL_8 = classLoader_0.getResource("com/tellalin/pro/graceland/images/empty.gif");
        env.objectRegistry.register("script:arg2", URL_8);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-LookAndFeelFileMenuName");
          string_30 = new String(resourceManager_0.getString("main-LookAndFeelFileMenuName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-LookAndFeelFileMenuMnemonic");
          string_31 = new String(resourceManager_0.getString("main-LookAndFeelFileMenuMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_30);
          env.objectRegistry.register("script:arg1", string_31);
          env.objectRegistry.register("script:arg2", URL_8);
          // Built directly in the second-level block because there is no separate item step; text,
          // mnemonic and icon are all set on the menu here.
          JMenu_5 = (JMenu) Beans.instantiate(classLoader, "javax.swing.JMenu");
          JMenu_5.setText(string_30);
          JMenu_5.setMnemonic(string_31.charAt(0));
          imageIcon_10 = new ImageIcon(URL_8);
          // JMenu extends JMenuItem, so it accepts an icon the same way the items do.
          JMenu_5.setIcon(imageIcon_10);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-LookAndFeelFileMenu", JMenu_5);
      // Adding a JMenu to a JMenu makes it a cascading submenu of File.
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_0, new Object[] {JMenu_5});
      // Fourth separator, leaving Exit alone at the bottom of the File menu.
      JMenu_0.addSeparator();
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "main-ExitFileMenuItemName");
        env.objectRegistry.register("script:arg1", "main-ExitFileMenuItemMnemonic");
        // Exit item: empty.gif icon, no accelerator.
        URL_9 = classLoader_0.getResource("com/tellalin/pro/graceland/images/empty.gif");
        env.objectRegistry.register("script:arg2", URL_9);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-ExitFileMenuItemName");
          string_32 = new String(resourceManager_0.getString("main-ExitFileMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-ExitFileMenuItemMnemonic");
          string_33 = new String(resourceManager_0.getString("main-ExitFileMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_32);
          env.objectRegistry.register("script:arg1", string_33);
          env.objectRegistry.register("script:arg2", URL_9);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            env.objectRegistry.register("script:arg0", string_32);
            env.objectRegistry.register("script:arg1", string_33);
            JMenuItem_8 = (JMenuItem) Beans.instantiate(classLoader, "javax.swing.JMenuItem");
            JMenuItem_8.setText(string_32);
            JMenuItem_8.setMnemonic(string_33.charAt(0));
            env.objectRegistry = temporaryRegistry3;
          }
          imageIcon_11 = new ImageIcon(URL_9);
          JMenuItem_8.setIcon(imageIcon_11);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-ExitFileMenuItem", JMenuItem_8);
      // Last item of the File menu.
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_0, new Object[] {JMenuItem_8});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // First look-and-feel radio item; the third script argument is the literal "true", its
        // initial selected state.
        env.objectRegistry.register("script:arg0", "main-SystemLookAndFeelFileMenuItemName");
        env.objectRegistry.register("script:arg1", "main-SystemLookAndFeelFileMenuItemMnemonic");
        env.objectRegistry.register("script:arg2", "true");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-SystemLookAndFeelFileMenuItemName");
          string_34 = new String(resourceManager_0.getString("main-SystemLookAndFeelFileMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-SystemLookAndFeelFileMenuItemMnemonic");
          string_35 = new String(resourceManager_0.getString("main-SystemLookAndFeelFileMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_34);
          env.objectRegistry.register("script:arg1", string_35);
          env.objectRegistry.register("script:arg2", "true");
          // Created with new rather than Beans.instantiate so the selected state can go to the
          // constructor; Boolean.valueOf("true") makes this item start selected.
          JRadioButtonMenuItem_0 = new JRadioButtonMenuItem(string_34, Boolean.valueOf("true").booleanValue());
          JRadioButtonMenuItem_0.setMnemonic(string_35.charAt(0));
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-SystemLookAndFeelFileMenuItem", JRadioButtonMenuItem_0);
      // Added to the Look and Feel submenu JMenu_5, not to the File menu.
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_5, new Object[] {JRadioButtonMenuItem_0});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "main-JavaLookAndFeelFileMenuItemName");
        env.objectRegistry.register("script:arg1", "main-JavaLookAndFeelFileMenuItemMnemonic");
        // Second radio item, given "false" so it starts unselected; each remaining radio item
        // follows the same pattern.
        env.objectRegistry.register("script:arg2", "false");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-JavaLookAndFeelFileMenuItemName");
          string_36 = new String(resourceManager_0.getString("main-JavaLookAndFeelFileMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-JavaLookAndFeelFileMenuItemMnemonic");
          string_37 = new String(resourceManager_0.getString("main-JavaLookAndFeelFileMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_36);
          env.objectRegistry.register("script:arg1", string_37);
          env.objectRegistry.register("script:arg2", "false");
          // Starts unselected; the group formed later keeps the first item as the selection.
          JRadioButtonMenuItem_1 = new JRadioButtonMenuItem(string_36, Boolean.valueOf("false").booleanValue());
          JRadioButtonMenuItem_1.setMnemonic(string_37.charAt(0));
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-JavaLookAndFeelFileMenuItem", JRadioButtonMenuItem_1);
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_5, new Object[] {JRadioButtonMenuItem_1});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "main-WindowsLookAndFeelFileMenuItemName");
        env.objectRegistry.register("script:arg1", "main-WindowsLookAndFeelFileMenuItemMnemonic");
        // Third radio item, also starting unselected.
        env.objectRegistry.register("script:arg2", "false");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-WindowsLookAndFeelFileMenuItemName");
          string_38 = new String(resourceManager_0.getString("main-WindowsLookAndFeelFileMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-WindowsLookAndFeelFileMenuItemMnemonic");
          string_39 = new String(resourceManager_0.getString("main-WindowsLookAndFeelFileMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_38);
          env.objectRegistry.register("script:arg1", string_39);
          env.objectRegistry.register("script:arg2", "false");
          // Built from its looked-up text with selected false.
          JRadioButtonMenuItem_2 = new JRadioButtonMenuItem(string_38, Boolean.valueOf("false").booleanValue());
          JRadioButtonMenuItem_2.setMnemonic(string_39.charAt(0));
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-WindowsLookAndFeelFileMenuItem", JRadioButtonMenuItem_2);
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_5, new Object[] {JRadioButtonMenuItem_2});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "main-MotifLookAndFeelFileMenuItemName");
        env.objectRegistry.register("script:arg1", "main-MotifLookAndFeelFileMenuItemMnemonic");
        // Fourth radio item, unselected at start.
        env.objectRegistry.register("script:arg2", "false");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-MotifLookAndFeelFileMenuItemName");
          string_40 = new String(resourceManager_0.getString("main-MotifLookAndFeelFileMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-MotifLookAndFeelFileMenuItemMnemonic");
          string_41 = new String(resourceManager_0.getString("main-MotifLookAndFeelFileMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_40);
          env.objectRegistry.register("script:arg1", string_41);
          env.objectRegistry.register("script:arg2", "false");
          JRadioButtonMenuItem_3 = new JRadioButtonMenuItem(string_40, Boolean.valueOf("false").booleanValue());
          JRadioButtonMenuItem_3.setMnemonic(string_41.charAt(0));
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-MotifLookAndFeelFileMenuItem", JRadioButtonMenuItem_3);
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_5, new Object[] {JRadioButtonMenuItem_3});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "main-MacOSLookAndFeelFileMenuItemName");
        env.objectRegistry.register("script:arg1", "main-MacOSLookAndFeelFileMenuItemMnemonic");
        // Fifth radio item, unselected at start.
        env.objectRegistry.register("script:arg2", "false");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-MacOSLookAndFeelFileMenuItemName");
          string_42 = new String(resourceManager_0.getString("main-MacOSLookAndFeelFileMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-MacOSLookAndFeelFileMenuItemMnemonic");
          string_43 = new String(resourceManager_0.getString("main-MacOSLookAndFeelFileMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_42);
          env.objectRegistry.register("script:arg1", string_43);
          env.objectRegistry.register("script:arg2", "false");
          JRadioButtonMenuItem_4 = new JRadioButtonMenuItem(string_42, Boolean.valueOf("false").booleanValue());
          JRadioButtonMenuItem_4.setMnemonic(string_43.charAt(0));
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-MacOSLookAndFeelFileMenuItem", JRadioButtonMenuItem_4);
      JRadioButtonMenuItem_4.setVisible(Boolean.valueOf("true").booleanValue());
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_5, new Object[] {JRadioButtonMenuItem_4});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "main-MacLookAndFeelFileMenuItemName");
        env.objectRegistry.register("script:arg1", "main-MacLookAndFeelFileMenuItemMnemonic");
        // Sixth radio item, unselected at start.
        env.objectRegistry.register("script:arg2", "false");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-MacLookAndFeelFileMenuItemName");
          string_44 = new String(resourceManager_0.getString("main-MacLookAndFeelFileMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-MacLookAndFeelFileMenuItemMnemonic");
          string_45 = new String(resourceManager_0.getString("main-MacLookAndFeelFileMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_44);
          env.objectRegistry.register("script:arg1", string_45);
          env.objectRegistry.register("script:arg2", "false");
          JRadioButtonMenuItem_5 = new JRadioButtonMenuItem(string_44, Boolean.valueOf("false").booleanValue());
          JRadioButtonMenuItem_5.setMnemonic(string_45.charAt(0));
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-MacLookAndFeelFileMenuItem", JRadioButtonMenuItem_5);
      JRadioButtonMenuItem_5.setVisible(Boolean.valueOf("true").booleanValue());
      JRadioButtonMenuItem_5.setEnabled(Boolean.valueOf("true").booleanValue());
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_5, new Object[] {JRadioButtonMenuItem_5});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "main-GtkLookAndFeelFileMenuItemName");
        env.objectRegistry.register("script:arg1", "main-GtkLookAndFeelFileMenuItemMnemonic");
        // Seventh and last radio item, unselected at start.
        env.objectRegistry.register("script:arg2", "false");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-GtkLookAndFeelFileMenuItemName");
          string_46 = new String(resourceManager_0.getString("main-GtkLookAndFeelFileMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-GtkLookAndFeelFileMenuItemMnemonic");
          string_47 = new String(resourceManager_0.getString("main-GtkLookAndFeelFileMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_46);
          env.objectRegistry.register("script:arg1", string_47);
          env.objectRegistry.register("script:arg2", "false");
          JRadioButtonMenuItem_6 = new JRadioButtonMenuItem(string_46, Boolean.valueOf("false").booleanValue());
          JRadioButtonMenuItem_6.setMnemonic(string_47.charAt(0));
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-GtkLookAndFeelFileMenuItem", JRadioButtonMenuItem_6);
      JRadioButtonMenuItem_6.setVisible(Boolean.valueOf("true").booleanValue());
      JRadioButtonMenuItem_6.setEnabled(Boolean.valueOf("true").booleanValue());
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_5, new Object[] {JRadioButtonMenuItem_6});
      // The group is formed after all seven items exist. Only item 0 starts selected, so it
      // becomes the group's selection, and picking any other item then clears it.
      buttonGroup_0 = (ButtonGroup) Beans.instantiate(classLoader, "javax.swing.ButtonGroup");
      buttonGroup_0.add(JRadioButtonMenuItem_0);
      buttonGroup_0.add(JRadioButtonMenuItem_1);
      buttonGroup_0.add(JRadioButtonMenuItem_2);
      buttonGroup_0.add(JRadioButtonMenuItem_3);
      buttonGroup_0.add(JRadioButtonMenuItem_4);
      buttonGroup_0.add(JRadioButtonMenuItem_5);
      buttonGroup_0.add(JRadioButtonMenuItem_6);
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Undo item: first item of the Edit menu, with an accelerator and the undo.gif icon.
        env.objectRegistry.register("script:arg0", "main-UndoEditMenuItemName");
        env.objectRegistry.register("script:arg1", "main-UndoEditMenuItemMnemonic");
        env.objectRegistry.register("script:arg2", "main-UndoEditMenuItemAccelerator");
        URL_10 = classLoader_0.getResource("com/tellalin/pro/graceland/images/undo.gif");
        env.objectRegistry.register("script:arg3", URL_10);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-UndoEditMenuItemName");
          string_48 = new String(resourceManager_0.getString("main-UndoEditMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-UndoEditMenuItemMnemonic");
          string_49 = new String(resourceManager_0.getString("main-UndoEditMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-UndoEditMenuItemAccelerator");
          string_50 = new String(resourceManager_0.getString("main-UndoEditMenuItemAccelerator"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_48);
          env.objectRegistry.register("script:arg1", string_49);
          env.objectRegistry.register("script:arg2", string_50);
          env.objectRegistry.register("script:arg3", URL_10);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            env.objectRegistry.register("script:arg0", string_48);
            env.objectRegistry.register("script:arg1", string_49);
            JMenuItem_9 = (JMenuItem) Beans.instantiate(classLoader, "javax.swing.JMenuItem");
            JMenuItem_9.setText(string_48);
            JMenuItem_9.setMnemonic(string_49.charAt(0));
            env.objectRegistry = temporaryRegistry3;
          }
          // Undo's shortcut parsed from the resource text; null leaves none.
          JMenuItem_9.setAccelerator(KeyStroke.getKeyStroke(string_50));
          imageIcon_12 = new ImageIcon(URL_10);
          JMenuItem_9.setIcon(imageIcon_12);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-UndoEditMenuItem", JMenuItem_9);
      // Undo goes into JMenu_1, the Edit menu.
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_1, new Object[] {JMenuItem_9});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Redo item, same pattern with redo.gif.
        env.objectRegistry.register("script:arg0", "main-RedoEditMenuItemName");
        env.objectRegistry.register("script:arg1", "main-RedoEditMenuItemMnemonic");
        env.objectRegistry.register("script:arg2", "main-RedoEditMenuItemAccelerator");
        URL_11 = classLoader_0.getResource("com/tellalin/pro/graceland/images/redo.gif");
        env.objectRegistry.register("script:arg3", URL_11);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-RedoEditMenuItemName");
          string_51 = new String(resourceManager_0.getString("main-RedoEditMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-RedoEditMenuItemMnemonic");
          string_52 = new String(resourceManager_0.getString("main-RedoEditMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-RedoEditMenuItemAccelerator");
          string_53 = new String(resourceManager_0.getString("main-RedoEditMenuItemAccelerator"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_51);
          env.objectRegistry.register("script:arg1", string_52);
          env.objectRegistry.register("script:arg2", string_53);
          env.objectRegistry.register("script:arg3", URL_11);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            env.objectRegistry.register("script:arg0", string_51);
            env.objectRegistry.register("script:arg1", string_52);
            JMenuItem_10 = (JMenuItem) Beans.instantiate(classLoader, "javax.swing.JMenuItem");
            JMenuItem_10.setText(string_51);
            JMenuItem_10.setMnemonic(string_52.charAt(0));
            env.objectRegistry = temporaryRegistry3;
          }
          JMenuItem_10.setAccelerator(KeyStroke.getKeyStroke(string_53));
          imageIcon_13 = new ImageIcon(URL_11);
          JMenuItem_10.setIcon(imageIcon_13);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-RedoEditMenuItem", JMenuItem_10);
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_1, new Object[] {JMenuItem_10});
      // Separator after Redo, so Edit reads Undo, Redo | Cut, Copy, Paste.
      JMenu_1.addSeparator();
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Cut item with accelerator and cut.gif.
        env.objectRegistry.register("script:arg0", "main-CutEditMenuItemName");
        env.objectRegistry.register("script:arg1", "main-CutEditMenuItemMnemonic");
        env.objectRegistry.register("script:arg2", "main-CutEditMenuItemAccelerator");
        URL_12 = classLoader_0.getResource("com/tellalin/pro/graceland/images/cut.gif");
        env.objectRegistry.register("script:arg3", URL_12);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-CutEditMenuItemName");
          string_54 = new String(resourceManager_0.getString("main-CutEditMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-CutEditMenuItemMnemonic");
          string_55 = new String(resourceManager_0.getString("main-CutEditMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-CutEditMenuItemAccelerator");
          string_56 = new String(resourceManager_0.getString("main-CutEditMenuItemAccelerator"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_54);
          env.objectRegistry.register("script:arg1", string_55);
          env.objectRegistry.register("script:arg2", string_56);
          env.objectRegistry.register("script:arg3", URL_12);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            env.objectRegistry.register("script:arg0", string_54);
            env.objectRegistry.register("script:arg1", string_55);
            JMenuItem_11 = (JMenuItem) Beans.instantiate(classLoader, "javax.swing.JMenuItem");
            JMenuItem_11.setText(string_54);
            JMenuItem_11.setMnemonic(string_55.charAt(0));
            env.objectRegistry = temporaryRegistry3;
          }
          JMenuItem_11.setAccelerator(KeyStroke.getKeyStroke(string_56));
          imageIcon_14 = new ImageIcon(URL_12);
          JMenuItem_11.setIcon(imageIcon_14);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-CutEditMenuItem", JMenuItem_11);
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_1, new Object[] {JMenuItem_11});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Copy item with accelerator and copy.gif.
        env.objectRegistry.register("script:arg0", "main-CopyEditMenuItemName");
        env.objectRegistry.register("script:arg1", "main-CopyEditMenuItemMnemonic");
        env.objectRegistry.register("script:arg2", "main-CopyEditMenuItemAccelerator");
        URL_13 = classLoader_0.getResource("com/tellalin/pro/graceland/images/copy.gif");
        env.objectRegistry.register("script:arg3", URL_13);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-CopyEditMenuItemName");
          string_57 = new String(resourceManager_0.getString("main-CopyEditMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-CopyEditMenuItemMnemonic");
          string_58 = new String(resourceManager_0.getString("main-CopyEditMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-CopyEditMenuItemAccelerator");
          string_59 = new String(resourceManager_0.getString("main-CopyEditMenuItemAccelerator"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_57);
          env.objectRegistry.register("script:arg1", string_58);
          env.objectRegistry.register("script:arg2", string_59);
          env.objectRegistry.register("script:arg3", URL_13);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            env.objectRegistry.register("script:arg0", string_57);
            env.objectRegistry.register("script:arg1", string_58);
            JMenuItem_12 = (JMenuItem) Beans.instantiate(classLoader, "javax.swing.JMenuItem");
            JMenuItem_12.setText(string_57);
            JMenuItem_12.setMnemonic(string_58.charAt(0));
            env.objectRegistry = temporaryRegistry3;
          }
          JMenuItem_12.setAccelerator(KeyStroke.getKeyStroke(string_59));
          imageIcon_15 = new ImageIcon(URL_13);
          JMenuItem_12.setIcon(imageIcon_15);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-CopyEditMenuItem", JMenuItem_12);
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_1, new Object[] {JMenuItem_12});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Paste item with accelerator and paste.gif, the last Edit item.
        env.objectRegistry.register("script:arg0", "main-PasteEditMenuItemName");
        env.objectRegistry.register("script:arg1", "main-PasteEditMenuItemMnemonic");
        env.objectRegistry.register("script:arg2", "main-PasteEditMenuItemAccelerator");
        URL_14 = classLoader_0.getResource("com/tellalin/pro/graceland/images/paste.gif");
        env.objectRegistry.register("script:arg3", URL_14);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-PasteEditMenuItemName");
          string_60 = new String(resourceManager_0.getString("main-PasteEditMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-PasteEditMenuItemMnemonic");
          string_61 = new String(resourceManager_0.getString("main-PasteEditMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-PasteEditMenuItemAccelerator");
          string_62 = new String(resourceManager_0.getString("main-PasteEditMenuItemAccelerator"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_60);
          env.objectRegistry.register("script:arg1", string_61);
          env.objectRegistry.register("script:arg2", string_62);
          env.objectRegistry.register("script:arg3", URL_14);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            env.objectRegistry.register("script:arg0", string_60);
            env.objectRegistry.register("script:arg1", string_61);
            JMenuItem_13 = (JMenuItem) Beans.instantiate(classLoader, "javax.swing.JMenuItem");
            JMenuItem_13.setText(string_60);
            JMenuItem_13.setMnemonic(string_61.charAt(0));
            env.objectRegistry = temporaryRegistry3;
          }
          JMenuItem_13.setAccelerator(KeyStroke.getKeyStroke(string_62));
          imageIcon_16 = new ImageIcon(URL_14);
          JMenuItem_13.setIcon(imageIcon_16);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-PasteEditMenuItem", JMenuItem_13);
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_1, new Object[] {JMenuItem_13});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Console check box item for the View menu; only name and mnemonic arguments, no icon or
        // accelerator.
        env.objectRegistry.register("script:arg0", "main-ConsoleViewMenuItemName");
        env.objectRegistry.register("script:arg1", "main-ConsoleViewMenuItemMnemonic");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-ConsoleViewMenuItemName");
          string_63 = new String(resourceManager_0.getString("main-ConsoleViewMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-ConsoleViewMenuItemMnemonic");
          string_64 = new String(resourceManager_0.getString("main-ConsoleViewMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_63);
          env.objectRegistry.register("script:arg1", string_64);
          // Created through Beans.instantiate with no state given, so the check box starts
          // unchecked.
          JCheckBoxMenuItem_0 = (JCheckBoxMenuItem) Beans.instantiate(classLoader, "javax.swing.JCheckBoxMenuItem");
          JCheckBoxMenuItem_0.setText(string_63);
          JCheckBoxMenuItem_0.setMnemonic(string_64.charAt(0));
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-ConsoleViewMenuItem", JCheckBoxMenuItem_0);
      // Added to JMenu_2, the View menu.
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_2, new Object[] {JCheckBoxMenuItem_0});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Contents item, first in the Help menu, with an accelerator and help.gif.
        env.objectRegistry.register("script:arg0", "main-ContentsHelpMenuItemName");
        env.objectRegistry.register("script:arg1", "main-ContentsHelpMenuItemMnemonic");
        env.objectRegistry.register("script:arg2", "main-ContentsHelpMenuItemAccelerator");
        URL_15 = classLoader_0.getResource("com/tellalin/pro/graceland/images/help.gif");
        env.objectRegistry.register("script:arg3", URL_15);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-ContentsHelpMenuItemName");
          string_65 = new String(resourceManager_0.getString("main-ContentsHelpMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-ContentsHelpMenuItemMnemonic");
          string_66 = new String(resourceManager_0.getString("main-ContentsHelpMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-ContentsHelpMenuItemAccelerator");
          string_67 = new String(resourceManager_0.getString("main-ContentsHelpMenuItemAccelerator"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_65);
          env.objectRegistry.register("script:arg1", string_66);
          env.objectRegistry.register("script:arg2", string_67);
          env.objectRegistry.register("script:arg3", URL_15);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            env.objectRegistry.register("script:arg0", string_65);
            env.objectRegistry.register("script:arg1", string_66);
            JMenuItem_14 = (JMenuItem) Beans.instantiate(classLoader, "javax.swing.JMenuItem");
            JMenuItem_14.setText(string_65);
            JMenuItem_14.setMnemonic(string_66.charAt(0));
            env.objectRegistry = temporaryRegistry3;
          }
          JMenuItem_14.setAccelerator(KeyStroke.getKeyStroke(string_67));
          imageIcon_17 = new ImageIcon(URL_15);
          JMenuItem_14.setIcon(imageIcon_17);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-ContentsHelpMenuItem", JMenuItem_14);
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_4, new Object[] {JMenuItem_14});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // On Help item with an accelerator and helpon.gif.
        env.objectRegistry.register("script:arg0", "main-OnHelpMenuItemName");
        env.objectRegistry.register("script:arg1", "main-OnHelpMenuItemMnemonic");
        env.objectRegistry.register("script:arg2", "main-OnHelpMenuItemAccelerator");
        URL_16 = classLoader_0.getResource("com/tellalin/pro/graceland/images/helpon.gif");
        env.objectRegistry.register("script:arg3", URL_16);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-OnHelpMenuItemName");
          string_68 = new String(resourceManager_0.getString("main-OnHelpMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-OnHelpMenuItemMnemonic");
          string_69 = new String(resourceManager_0.getString("main-OnHelpMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-OnHelpMenuItemAccelerator");
          string_70 = new String(resourceManager_0.getString("main-OnHelpMenuItemAccelerator"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_68);
          env.objectRegistry.register("script:arg1", string_69);
          env.objectRegistry.register("script:arg2", string_70);
          env.objectRegistry.register("script:arg3", URL_16);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            env.objectRegistry.register("script:arg0", string_68);
            env.objectRegistry.register("script:arg1", string_69);
            JMenuItem_15 = (JMenuItem) Beans.instantiate(classLoader, "javax.swing.JMenuItem");
            JMenuItem_15.setText(string_68);
            JMenuItem_15.setMnemonic(string_69.charAt(0));
            env.objectRegistry = temporaryRegistry3;
          }
          JMenuItem_15.setAccelerator(KeyStroke.getKeyStroke(string_70));
          imageIcon_18 = new ImageIcon(URL_16);
          JMenuItem_15.setIcon(imageIcon_18);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-OnHelpMenuItem", JMenuItem_15);
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_4, new Object[] {JMenuItem_15});
      // Separator in the Help menu, which reads Contents, On Help | About.
      JMenu_4.addSeparator();
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // About item: empty.gif icon, no accelerator.
        env.objectRegistry.register("script:arg0", "main-AboutHelpMenuItemName");
        env.objectRegistry.register("script:arg1", "main-AboutHelpMenuItemMnemonic");
        URL_17 = classLoader_0.getResource("com/tellalin/pro/graceland/images/empty.gif");
        env.objectRegistry.register("script:arg2", URL_17);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-AboutHelpMenuItemName");
          string_71 = new String(resourceManager_0.getString("main-AboutHelpMenuItemName"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-AboutHelpMenuItemMnemonic");
          string_72 = new String(resourceManager_0.getString("main-AboutHelpMenuItemMnemonic"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", string_71);
          env.objectRegistry.register("script:arg1", string_72);
          env.objectRegistry.register("script:arg2", URL_17);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            env.objectRegistry.register("script:arg0", string_71);
            env.objectRegistry.register("script:arg1", string_72);
            JMenuItem_16 = (JMenuItem) Beans.instantiate(classLoader, "javax.swing.JMenuItem");
            JMenuItem_16.setText(string_71);
            JMenuItem_16.setMnemonic(string_72.charAt(0));
            env.objectRegistry = temporaryRegistry3;
          }
          imageIcon_19 = new ImageIcon(URL_17);
          JMenuItem_16.setIcon(imageIcon_19);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-AboutHelpMenuItem", JMenuItem_16);
      adder_0.add(class$javax$swing$JMenu == null ? (class$javax$swing$JMenu = class$("javax.swing.JMenu")) : class$javax$swing$JMenu, JMenu_4, new Object[] {JMenuItem_16});
      // Integer.decode("0") gives 0, so the content pane's BorderLayout has no gaps and the main
      // panel alone fills its centre.
      borderLayout_0 = new BorderLayout(Integer.decode("0").intValue(),Integer.decode("0").intValue());
      container_0.setLayout(borderLayout_0);
      JPanel_0 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("priscilla.mainPanel", JPanel_0);
      // The Container class is passed because the target here is the frame's content pane;
      // "Center" is the BorderLayout constraint.
      adder_0.add(class$java$awt$Container == null ? (class$java$awt$Container = class$("java.awt.Container")) : class$java$awt$Container, container_0, new Object[] {JPanel_0, "Center"});
      // Registered by name so other code can add further cells with the same constraints object.
      gridBagConstraints_0 = (GridBagConstraints) Beans.instantiate(classLoader, "java.awt.GridBagConstraints");
      env.objectRegistry.register("priscilla.gridBagConstraints", gridBagConstraints_0);
      gridBagLayout_0 = (GridBagLayout) Beans.instantiate(classLoader, "java.awt.GridBagLayout");
      JPanel_0.setLayout(gridBagLayout_0);
      // Cell (0,0) for the tool panel: no extra weight, filling its cell, anchored top-left.
      gridBagConstraints_0.gridx = 0;
      gridBagConstraints_0.gridy = 0;
      gridBagConstraints_0.weightx = 0;
      gridBagConstraints_0.weighty = 0;
      gridBagConstraints_0.fill = GridBagConstraints.BOTH;
      gridBagConstraints_0.anchor = GridBagConstraints.NORTHWEST;
      JPanel_1 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("priscilla.toolPanel", JPanel_1);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_0, new Object[] {JPanel_1, gridBagConstraints_0 });
      // Cell (1,0) for the navigation panel; weightx 1 gives it all the spare width in the top row
      // while the tool panel keeps its own width.
      gridBagConstraints_0.gridx = 1;
      gridBagConstraints_0.gridy = 0;
      gridBagConstraints_0.weightx = 1;
      gridBagConstraints_0.weighty = 0;
      gridBagConstraints_0.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints_0.anchor = GridBagConstraints.WEST;
      JPanel_2 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("priscilla.navigationPanel", JPanel_2);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_0, new Object[] {JPanel_2, gridBagConstraints_0 });
      // Row 1 across both columns for a separator. The gridwidth of 2 set here stays in
      // gridBagConstraints_0 for every later cell that reuses it.
      gridBagConstraints_0.gridx = 0;
      gridBagConstraints_0.gridy = 1;
      gridBagConstraints_0.weightx = 1;
      gridBagConstraints_0.weighty = 0;
      gridBagConstraints_0.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints_0.anchor = GridBagConstraints.WEST;
      gridBagConstraints_0.gridwidth = 2;
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // JSeparator orientation 0 is SwingConstants.HORIZONTAL, giving a line across the two
        // columns.
        JSeparator_0 = new JSeparator(Integer.decode("0").intValue());
        env.objectRegistry = temporaryRegistry;
      }
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_0, new Object[] {JSeparator_0, gridBagConstraints_0 });
      gridBagConstraints_1 = (GridBagConstraints) Beans.instantiate(classLoader, "java.awt.GridBagConstraints");
      env.objectRegistry.register("priscilla.gridBagConstraints.workArea.setup", gridBagConstraints_1);
      // Row 2, spanning two columns and rows 2 and 3; weightx and weighty of 1 make it the only
      // cell that grows vertically, so all spare height goes to the work area.
      gridBagConstraints_1.gridx = 0;
      gridBagConstraints_1.gridy = 2;
      gridBagConstraints_1.weightx = 1;
      gridBagConstraints_1.weighty = 1;
      gridBagConstraints_1.fill = GridBagConstraints.BOTH;
      gridBagConstraints_1.anchor = GridBagConstraints.WEST;
      gridBagConstraints_1.gridwidth = 2;
      gridBagConstraints_1.gridheight = 2;
      JPanel_3 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("priscilla.workAreaPanel", JPanel_3);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_0, new Object[] {JPanel_3, gridBagConstraints_1 });
      // Row 4 for the second separator; row 3 has no cell of its own because the work area's
      // gridheight of 2 covers it.
      gridBagConstraints_0.gridx = 0;
      gridBagConstraints_0.gridy = 4;
      gridBagConstraints_0.weightx = 1;
      gridBagConstraints_0.weighty = 0;
      gridBagConstraints_0.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints_0.anchor = GridBagConstraints.WEST;
      gridBagConstraints_0.gridwidth = 2;
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        JSeparator_1 = new JSeparator(Integer.decode("0").intValue());
        env.objectRegistry = temporaryRegistry;
      }
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_0, new Object[] {JSeparator_1, gridBagConstraints_0 });
      // Row 5 for the status panel at the bottom; weighty 0 keeps it at its preferred height.
      gridBagConstraints_0.gridx = 0;
      gridBagConstraints_0.gridy = 5;
      gridBagConstraints_0.weightx = 1;
      gridBagConstraints_0.weighty = 0;
      gridBagConstraints_0.fill = GridBagConstraints.BOTH;
      gridBagConstraints_0.anchor = GridBagConstraints.NORTH;
      gridBagConstraints_0.gridwidth = 2;
      JPanel_4 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("priscilla.statusPanel", JPanel_4);
      JPanel_4.setVisible(Boolean.valueOf("true").booleanValue());
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_0, new Object[] {JPanel_4, gridBagConstraints_0 });
      // Tool panel minimum and preferred size are both 150 by 70, so the layout asks for exactly
      // that space in the top-left cell.
      dimension_0 = new Dimension(Integer.decode("150").intValue(),Integer.decode("70").intValue());
      JPanel_1.setMinimumSize(dimension_0);
      dimension_1 = new Dimension(Integer.decode("150").intValue(),Integer.decode("70").intValue());
      JPanel_1.setPreferredSize(dimension_1);
      // GridLayout(0, 1, 0, 0) means any number of rows in one column, so the tool box and undo
      // tool box stack vertically, each getting half of the 70-pixel height, 35 pixels.
      gridLayout_0 = new GridLayout(Integer.decode("0").intValue(),Integer.decode("1").intValue(),Integer.decode("0").intValue(),Integer.decode("0").intValue());
      JPanel_1.setLayout(gridLayout_0);
      JPanel_5 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      // Tool box, the upper half of the tool panel.
      env.objectRegistry.register("main-ToolBox", JPanel_5);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_1, new Object[] {JPanel_5 });
      JPanel_6 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      // Undo tool box, the lower half of the tool panel.
      env.objectRegistry.register("main-UndoToolBox", JPanel_6);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_1, new Object[] {JPanel_6 });
      // Navigation panel asks for 625 by 70; with the 150-pixel tool panel beside it, the top row
      // wants 775 pixels.
      dimension_2 = new Dimension(Integer.decode("625").intValue(),Integer.decode("70").intValue());
      JPanel_2.setMinimumSize(dimension_2);
      dimension_3 = new Dimension(Integer.decode("625").intValue(),Integer.decode("70").intValue());
      JPanel_2.setPreferredSize(dimension_3);
      // GridLayout(1, 0, 0, 0) means one row with as many columns as children, so the mode panels
      // added here sit side by side in equal widths.
      gridLayout_1 = new GridLayout(Integer.decode("1").intValue(),Integer.decode("0").intValue(),Integer.decode("0").intValue(),Integer.decode("0").intValue());
      JPanel_2.setLayout(gridLayout_1);
      JPanel_7 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("priscilla.setupPanel", JPanel_7);
      // Setup mode panel, the first child of the navigation panel.
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_2, new Object[] {JPanel_7 });
      JPanel_8 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("priscilla.verifyPanel", JPanel_8);
      JPanel_9 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("priscilla.servicePanel", JPanel_9);
      // Service mode panel, added after the setup panel.
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_2, new Object[] {JPanel_9 });
      // Setup panel: the mode button fills the centre and its sub-mode row sits south.
      borderLayout_1 = new BorderLayout(Integer.decode("0").intValue(),Integer.decode("0").intValue());
      JPanel_7.setLayout(borderLayout_1);
      // Images give the button its look per state: the inactive one by default, the active one
      // while pressed or selected, and a separate disabled image.
      imageIcon_20 = new ImageIcon(classLoader_0.getResource("com/tellalin/pro/priscilla/images/setup_inactive.png"));
      multiLineToggleButton_0 = new MultiLineToggleButton("", imageIcon_20);
      env.objectRegistry.register("priscilla.setupButton", multiLineToggleButton_0);
      imageIcon_21 = new ImageIcon(classLoader_0.getResource("com/tellalin/pro/priscilla/images/setup_active.png"));
      multiLineToggleButton_0.setPressedIcon(imageIcon_21);
      imageIcon_22 = new ImageIcon(classLoader_0.getResource("com/tellalin/pro/priscilla/images/setup_active.png"));
      multiLineToggleButton_0.setSelectedIcon(imageIcon_22);
      imageIcon_23 = new ImageIcon(classLoader_0.getResource("com/tellalin/pro/priscilla/images/setup_disabled.png"));
      multiLineToggleButton_0.setDisabledIcon(imageIcon_23);
      // Starts selected, matching the "setup" card that the central card panel shows first.
      multiLineToggleButton_0.setSelected(Boolean.valueOf("true").booleanValue());
      // setFocusPainted(false) stops Swing from drawing the focus mark on the button.
      multiLineToggleButton_0.setFocusPainted(Boolean.valueOf("false").booleanValue());
      // The frameButton style from GracelandTheme is applied to every mode and sub-mode button.
      styleManager_0.setComponentStyle(multiLineToggleButton_0, GracelandTheme.getStyle("com.tellalin.pro.priscilla.frameButton"));
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_7, new Object[] {multiLineToggleButton_0, "Center"});
      // Row of setup sub-mode buttons, placed south of the setup button.
      JPanel_10 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("priscilla.setupSubModesPanel", JPanel_10);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_7, new Object[] {JPanel_10, "South"});
      // One row, as many columns as buttons, so hardware and schedule share the width equally.
      gridLayout_2 = new GridLayout(Integer.decode("1").intValue(),Integer.decode("0").intValue(),Integer.decode("0").intValue(),Integer.decode("0").intValue());
      JPanel_10.setLayout(gridLayout_2);
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // The hardware button's label comes from this resource key.
        env.objectRegistry.register("script:arg0", "setupPanel-HardwareTabbedPaneString");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "setupPanel-HardwareTabbedPaneString");
          string_73 = new String(resourceManager_0.getString("setupPanel-HardwareTabbedPaneString"));
          env.objectRegistry = temporaryRegistry2;
        }
        multiLineToggleButton_1 = new MultiLineToggleButton(string_73);
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("priscilla.hardwareButton", multiLineToggleButton_1);
      // Starts selected, matching the "hardware" card that the setup card panel shows first.
      multiLineToggleButton_1.setSelected(Boolean.valueOf("true").booleanValue());
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_10, new Object[] {multiLineToggleButton_1 });
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "setupPanel-ScheduleTabbedPaneString");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "setupPanel-ScheduleTabbedPaneString");
          string_74 = new String(resourceManager_0.getString("setupPanel-ScheduleTabbedPaneString"));
          env.objectRegistry = temporaryRegistry2;
        }
        multiLineToggleButton_2 = new MultiLineToggleButton(string_74);
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("priscilla.scheduleButton", multiLineToggleButton_2);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_10, new Object[] {multiLineToggleButton_2 });
      // The sub-mode row gets the appFrame style and each sub-mode button the frameButton style,
      // applied after the components are in place.
      styleManager_0.setComponentStyle(JPanel_10, GracelandTheme.getStyle("com.tellalin.pro.priscilla.appFrame"));
      styleManager_0.setComponentStyle(multiLineToggleButton_2, GracelandTheme.getStyle("com.tellalin.pro.priscilla.frameButton"));
      styleManager_0.setComponentStyle(multiLineToggleButton_1, GracelandTheme.getStyle("com.tellalin.pro.priscilla.frameButton"));
      // Hardware and schedule are grouped so that choosing one clears the other.
      buttonGroup_1 = (ButtonGroup) Beans.instantiate(classLoader, "javax.swing.ButtonGroup");
      buttonGroup_1.add(multiLineToggleButton_1);
      buttonGroup_1.add(multiLineToggleButton_2);
      // Verify panel is laid out like the setup panel: mode button centre, sub-mode row south.
      borderLayout_2 = new BorderLayout(Integer.decode("0").intValue(),Integer.decode("0").intValue());
      JPanel_8.setLayout(borderLayout_2);
      // Inactive, active and disabled images for the verify button, loaded the same way as for
      // setup.
      imageIcon_24 = new ImageIcon(classLoader_0.getResource("com/tellalin/pro/priscilla/images/verify_inactive.png"));
      multiLineToggleButton_3 = new MultiLineToggleButton("", imageIcon_24);
      env.objectRegistry.register("priscilla.verifyButton", multiLineToggleButton_3);
      imageIcon_25 = new ImageIcon(classLoader_0.getResource("com/tellalin/pro/priscilla/images/verify_active.png"));
      multiLineToggleButton_3.setPressedIcon(imageIcon_25);
      imageIcon_26 = new ImageIcon(classLoader_0.getResource("com/tellalin/pro/priscilla/images/verify_active.png"));
      multiLineToggleButton_3.setSelectedIcon(imageIcon_26);
      imageIcon_27 = new ImageIcon(classLoader_0.getResource("com/tellalin/pro/priscilla/images/verify_disabled.png"));
      multiLineToggleButton_3.setDisabledIcon(imageIcon_27);
      // Unlike the setup button, the verify button is not set selected and starts unselected.
      multiLineToggleButton_3.setFocusPainted(Boolean.valueOf("false").booleanValue());
      styleManager_0.setComponentStyle(multiLineToggleButton_3, GracelandTheme.getStyle("com.tellalin.pro.priscilla.frameButton"));
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_8, new Object[] {multiLineToggleButton_3, "Center"});
      JPanel_11 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      // Row of verify sub-mode buttons, south of the verify button.
      env.objectRegistry.register("priscilla.verifySubModesPanel", JPanel_11);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_8, new Object[] {JPanel_11, "South"});
      gridLayout_3 = new GridLayout(Integer.decode("1").intValue(),Integer.decode("0").intValue(),Integer.decode("0").intValue(),Integer.decode("0").intValue());
      JPanel_11.setLayout(gridLayout_3);
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Label key for the operation sub-mode button.
        env.objectRegistry.register("script:arg0", "verifyPanel.operation");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "verifyPanel.operation");
          string_75 = new String(resourceManager_0.getString("verifyPanel.operation"));
          env.objectRegistry = temporaryRegistry2;
        }
        multiLineToggleButton_4 = new MultiLineToggleButton(string_75);
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("priscilla.operationButton", multiLineToggleButton_4);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_11, new Object[] {multiLineToggleButton_4 });
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Label key for the performance sub-mode button.
        env.objectRegistry.register("script:arg0", "verifyPanel.performance");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "verifyPanel.performance");
          string_76 = new String(resourceManager_0.getString("verifyPanel.performance"));
          env.objectRegistry = temporaryRegistry2;
        }
        multiLineToggleButton_5 = new MultiLineToggleButton(string_76);
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("priscilla.performanceButton", multiLineToggleButton_5);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_11, new Object[] {multiLineToggleButton_5 });
      styleManager_0.setComponentStyle(JPanel_11, GracelandTheme.getStyle("com.tellalin.pro.priscilla.appFrame"));
      styleManager_0.setComponentStyle(multiLineToggleButton_4, GracelandTheme.getStyle("com.tellalin.pro.priscilla.frameButton"));
      styleManager_0.setComponentStyle(multiLineToggleButton_5, GracelandTheme.getStyle("com.tellalin.pro.priscilla.frameButton"));
      // Operation and performance are grouped so only one is selected.
      buttonGroup_2 = (ButtonGroup) Beans.instantiate(classLoader, "javax.swing.ButtonGroup");
      buttonGroup_2.add(multiLineToggleButton_4);
      buttonGroup_2.add(multiLineToggleButton_5);
      // Service panel, laid out like the others with the mode button in the centre.
      borderLayout_3 = new BorderLayout(Integer.decode("0").intValue(),Integer.decode("0").intValue());
      JPanel_9.setLayout(borderLayout_3);
      // Inactive, active and disabled images for the service button.
      imageIcon_28 = new ImageIcon(classLoader_0.getResource("com/tellalin/pro/priscilla/images/service_inactive.png"));
      multiLineToggleButton_6 = new MultiLineToggleButton("", imageIcon_28);
      env.objectRegistry.register("priscilla.serviceButton", multiLineToggleButton_6);
      imageIcon_29 = new ImageIcon(classLoader_0.getResource("com/tellalin/pro/priscilla/images/service_active.png"));
      multiLineToggleButton_6.setPressedIcon(imageIcon_29);
      imageIcon_30 = new ImageIcon(classLoader_0.getResource("com/tellalin/pro/priscilla/images/service_active.png"));
      multiLineToggleButton_6.setSelectedIcon(imageIcon_30);
      imageIcon_31 = new ImageIcon(classLoader_0.getResource("com/tellalin/pro/priscilla/images/service_disabled.png"));
      multiLineToggleButton_6.setDisabledIcon(imageIcon_31);
      multiLineToggleButton_6.setFocusPainted(Boolean.valueOf("false").booleanValue());
      styleManager_0.setComponentStyle(multiLineToggleButton_6, GracelandTheme.getStyle("com.tellalin.pro.priscilla.frameButton"));
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_9, new Object[] {multiLineToggleButton_6, "Center"});
      JPanel_12 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      // Row of service sub-mode buttons, south of the service button.
      env.objectRegistry.register("priscilla.serviceSubModesPanel", JPanel_12);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_9, new Object[] {JPanel_12, "South"});
      gridLayout_4 = new GridLayout(Integer.decode("1").intValue(),Integer.decode("0").intValue(),Integer.decode("0").intValue(),Integer.decode("0").intValue());
      JPanel_12.setLayout(gridLayout_4);
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Label key for the first service sub-mode button.
        env.objectRegistry.register("script:arg0", "servicePanel.service");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "servicePanel.service");
          string_77 = new String(resourceManager_0.getString("servicePanel.service"));
          env.objectRegistry = temporaryRegistry2;
        }
        multiLineToggleButton_7 = new MultiLineToggleButton(string_77);
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("priscilla.serviceButton1", multiLineToggleButton_7);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_12, new Object[] {multiLineToggleButton_7 });
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "servicePanel.service");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "servicePanel.service");
          string_78 = new String(resourceManager_0.getString("servicePanel.service"));
          env.objectRegistry = temporaryRegistry2;
        }
        multiLineToggleButton_8 = new MultiLineToggleButton(string_78);
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("priscilla.serviceButton2", multiLineToggleButton_8);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_12, new Object[] {multiLineToggleButton_8 });
      styleManager_0.setComponentStyle(JPanel_12, GracelandTheme.getStyle("com.tellalin.pro.priscilla.appFrame"));
      styleManager_0.setComponentStyle(multiLineToggleButton_7, GracelandTheme.getStyle("com.tellalin.pro.priscilla.frameButton"));
      styleManager_0.setComponentStyle(multiLineToggleButton_8, GracelandTheme.getStyle("com.tellalin.pro.priscilla.frameButton"));
      // The two service sub-mode buttons are grouped.
      buttonGroup_3 = (ButtonGroup) Beans.instantiate(classLoader, "javax.swing.ButtonGroup");
      buttonGroup_3.add(multiLineToggleButton_7);
      buttonGroup_3.add(multiLineToggleButton_8);
      // The three mode buttons share one group; setup, already selected at 1955, becomes its
      // selection.
      buttonGroup_4 = (ButtonGroup) Beans.instantiate(classLoader, "javax.swing.ButtonGroup");
      buttonGroup_4.add(multiLineToggleButton_0);
      buttonGroup_4.add(multiLineToggleButton_3);
      buttonGroup_4.add(multiLineToggleButton_6);
      {
        // BoxLayout must be given the same panel it will lay out; using it on another container
        // makes BoxLayout throw an AWTError at layout time. Axis 1 is BoxLayout.Y_AXIS, stacking
        // the status panel's children top to bottom.
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", JPanel_4);
        boxLayout_0 = new BoxLayout(JPanel_4, Integer.decode("1").intValue());
        env.objectRegistry = temporaryRegistry;
      }
      JPanel_4.setLayout(boxLayout_0);
      // A 2-pixel gray line border around the status panel.
      lineBorder_0 = new LineBorder(Color.gray, Integer.decode("2").intValue());
      JPanel_4.setBorder(lineBorder_0);
      // Status box, the child of the status panel that holds the status bar and the image label.
      JPanel_13 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("main-StatusBox", JPanel_13);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_4, new Object[] {JPanel_13 });
      // A BorderLayout from Beans.instantiate uses the no-argument constructor, so its gaps are 0.
      borderLayout_4 = (BorderLayout) Beans.instantiate(classLoader, "java.awt.BorderLayout");
      JPanel_5.setLayout(borderLayout_4);
      JPanel_14 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      // Tool bar panel placed in the centre of the tool box.
      env.objectRegistry.register("main-ToolBar", JPanel_14);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_5, new Object[] {JPanel_14, "Center"});
      borderLayout_5 = (BorderLayout) Beans.instantiate(classLoader, "java.awt.BorderLayout");
      JPanel_6.setLayout(borderLayout_5);
      JPanel_15 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      // Undo tool bar panel placed in the centre of the undo tool box.
      env.objectRegistry.register("main-UndoToolBar", JPanel_15);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_6, new Object[] {JPanel_15, "Center"});
      {
        // New tool button: icon URL and tip key as arguments, built as a FlatButton.
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        URL_18 = classLoader_0.getResource("com/tellalin/pro/graceland/images/new.gif");
        env.objectRegistry.register("script:arg0", URL_18);
        env.objectRegistry.register("script:arg1", "main-NewToolButtonTip");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-NewToolButtonTip");
          string_79 = new String(resourceManager_0.getString("main-NewToolButtonTip"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", URL_18);
          env.objectRegistry.register("script:arg1", string_79);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            flatButton_0 = (FlatButton) Beans.instantiate(classLoader, "com.tellalin.pro.ui.FlatButton");
            // Focus painting is turned off as soon as the button exists, before icon and tip are
            // set.
            flatButton_0.setFocusPainted(false);
            env.objectRegistry = temporaryRegistry3;
          }
          imageIcon_32 = new ImageIcon(URL_18);
          flatButton_0.setIcon(imageIcon_32);
          // The tooltip is the looked-up resource text, not the key.
          flatButton_0.setToolTipText(string_79);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-NewToolButton", flatButton_0);
      // One row; the four buttons added to this panel share its width, about 37 pixels each of the
      // 150 the tool panel asks for.
      gridLayout_5 = new GridLayout(Integer.decode("1").intValue(),Integer.decode("0").intValue(),Integer.decode("0").intValue(),Integer.decode("0").intValue());
      JPanel_14.setLayout(gridLayout_5);
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Open tool button, using a png from the application's own image folder.
        URL_19 = classLoader_0.getResource("com/tellalin/pro/priscilla/images/open.png");
        env.objectRegistry.register("script:arg0", URL_19);
        env.objectRegistry.register("script:arg1", "main-OpenToolButtonTip");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-OpenToolButtonTip");
          string_80 = new String(resourceManager_0.getString("main-OpenToolButtonTip"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", URL_19);
          env.objectRegistry.register("script:arg1", string_80);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            JButton_0 = (JButton) Beans.instantiate(classLoader, "javax.swing.JButton");
            env.objectRegistry = temporaryRegistry3;
          }
          imageIcon_33 = new ImageIcon(URL_19);
          JButton_0.setIcon(imageIcon_33);
          JButton_0.setToolTipText(string_80);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-OpenToolButton", JButton_0);
      // First button in the tool bar row.
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_14, new Object[] {JButton_0 });
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Save tool button with its own png and tip.
        URL_20 = classLoader_0.getResource("com/tellalin/pro/priscilla/images/save.png");
        env.objectRegistry.register("script:arg0", URL_20);
        env.objectRegistry.register("script:arg1", "main-SaveToolButtonTip");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-SaveToolButtonTip");
          string_81 = new String(resourceManager_0.getString("main-SaveToolButtonTip"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", URL_20);
          env.objectRegistry.register("script:arg1", string_81);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            JButton_1 = (JButton) Beans.instantiate(classLoader, "javax.swing.JButton");
            env.objectRegistry = temporaryRegistry3;
          }
          imageIcon_34 = new ImageIcon(URL_20);
          JButton_1.setIcon(imageIcon_34);
          JButton_1.setToolTipText(string_81);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-SaveToolButton", JButton_1);
      // Second button in the tool bar row.
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_14, new Object[] {JButton_1 });
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Get-from-hardware tool button, by its image and tip key.
        URL_21 = classLoader_0.getResource("com/tellalin/pro/priscilla/images/getFromHdwI.png");
        env.objectRegistry.register("script:arg0", URL_21);
        env.objectRegistry.register("script:arg1", "main-GetFromHWToolButtonTip");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-GetFromHWToolButtonTip");
          string_82 = new String(resourceManager_0.getString("main-GetFromHWToolButtonTip"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", URL_21);
          env.objectRegistry.register("script:arg1", string_82);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            JButton_2 = (JButton) Beans.instantiate(classLoader, "javax.swing.JButton");
            env.objectRegistry = temporaryRegistry3;
          }
          imageIcon_35 = new ImageIcon(URL_21);
          JButton_2.setIcon(imageIcon_35);
          JButton_2.setToolTipText(string_82);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-GetFromHWToolButton", JButton_2);
      // Third button in the tool bar row.
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_14, new Object[] {JButton_2 });
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Send tool button; its tip key is "main-SaveToHWToolButtonTip".
        URL_22 = classLoader_0.getResource("com/tellalin/pro/priscilla/images/sendToHdwI.png");
        env.objectRegistry.register("script:arg0", URL_22);
        env.objectRegistry.register("script:arg1", "main-SaveToHWToolButtonTip");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-SaveToHWToolButtonTip");
          string_83 = new String(resourceManager_0.getString("main-SaveToHWToolButtonTip"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", URL_22);
          env.objectRegistry.register("script:arg1", string_83);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            JButton_3 = (JButton) Beans.instantiate(classLoader, "javax.swing.JButton");
            env.objectRegistry = temporaryRegistry3;
          }
          imageIcon_36 = new ImageIcon(URL_22);
          JButton_3.setIcon(imageIcon_36);
          JButton_3.setToolTipText(string_83);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-SaveToHWToolButton", JButton_3);
      // Fourth button in the tool bar row.
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_14, new Object[] {JButton_3 });
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Preferences tool button; its tip and registry name use the "mainStatus-" prefix rather
        // than "main-".
        URL_23 = classLoader_0.getResource("com/tellalin/pro/graceland/images/options.gif");
        env.objectRegistry.register("script:arg0", URL_23);
        env.objectRegistry.register("script:arg1", "mainStatus-PreferencesToolButtonTip");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "mainStatus-PreferencesToolButtonTip");
          string_84 = new String(resourceManager_0.getString("mainStatus-PreferencesToolButtonTip"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", URL_23);
          env.objectRegistry.register("script:arg1", string_84);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            JButton_4 = (JButton) Beans.instantiate(classLoader, "javax.swing.JButton");
            env.objectRegistry = temporaryRegistry3;
          }
          imageIcon_37 = new ImageIcon(URL_23);
          JButton_4.setIcon(imageIcon_37);
          JButton_4.setToolTipText(string_84);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("mainStatus-PreferencesToolButton", JButton_4);
      // The frameButton style is applied to the four buttons in the tool bar row.
      styleManager_0.setComponentStyle(JButton_0, GracelandTheme.getStyle("com.tellalin.pro.priscilla.frameButton"));
      styleManager_0.setComponentStyle(JButton_1, GracelandTheme.getStyle("com.tellalin.pro.priscilla.frameButton"));
      styleManager_0.setComponentStyle(JButton_2, GracelandTheme.getStyle("com.tellalin.pro.priscilla.frameButton"));
      styleManager_0.setComponentStyle(JButton_3, GracelandTheme.getStyle("com.tellalin.pro.priscilla.frameButton"));
      // One row, as many columns as children, for the undo tool bar.
      gridLayout_6 = new GridLayout(Integer.decode("1").intValue(),Integer.decode("0").intValue(),Integer.decode("0").intValue(),Integer.decode("0").intValue());
      JPanel_15.setLayout(gridLayout_6);
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Undo tool button: the tip goes straight from getString into setToolTipText, without the
        // nested lookup block or a String copy.
        URL_24 = classLoader_0.getResource("com/tellalin/pro/graceland/images/undo.gif");
        env.objectRegistry.register("script:arg0", URL_24);
        env.objectRegistry.register("script:arg1", "main-UndoToolButtonTip");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          JButton_5 = (JButton) Beans.instantiate(classLoader, "javax.swing.JButton");
          env.objectRegistry = temporaryRegistry2;
        }
        imageIcon_38 = new ImageIcon(URL_24);
        JButton_5.setIcon(imageIcon_38);
        // A null from getString here would simply leave the button without a tooltip.
        JButton_5.setToolTipText(resourceManager_0.getString("main-UndoToolButtonTip"));
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-UndoToolButton", JButton_5);
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Undo selection button built as a FlatButtonMenu; script:arg2 is the literal "Multiple
        // Undo", not a resource text.
        URL_25 = classLoader_0.getResource("com/tellalin/pro/graceland/images/select.gif");
        env.objectRegistry.register("script:arg0", URL_25);
        env.objectRegistry.register("script:arg1", "main-UndoSelectToolMenuTip");
        env.objectRegistry.register("script:arg2", "Multiple Undo");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-UndoSelectToolMenuTip");
          string_85 = new String(resourceManager_0.getString("main-UndoSelectToolMenuTip"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", URL_25);
          env.objectRegistry.register("script:arg1", string_85);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            // Focus painting is turned off right after creation, as for the other flat buttons.
            flatButtonMenu_0 = (FlatButtonMenu) Beans.instantiate(classLoader, "com.tellalin.pro.ui.FlatButtonMenu");
            flatButtonMenu_0.setFocusPainted(false);
            env.objectRegistry = temporaryRegistry3;
          }
          imageIcon_39 = new ImageIcon(URL_25);
          flatButtonMenu_0.setIcon(imageIcon_39);
          flatButtonMenu_0.setToolTipText(string_85);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-UndoSelectToolMenu", flatButtonMenu_0);
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Redo tool button, built the same way as the undo button.
        URL_26 = classLoader_0.getResource("com/tellalin/pro/graceland/images/redo.gif");
        env.objectRegistry.register("script:arg0", URL_26);
        env.objectRegistry.register("script:arg1", "main-RedoToolButtonTip");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          JButton_6 = (JButton) Beans.instantiate(classLoader, "javax.swing.JButton");
          env.objectRegistry = temporaryRegistry2;
        }
        imageIcon_40 = new ImageIcon(URL_26);
        JButton_6.setIcon(imageIcon_40);
        JButton_6.setToolTipText(resourceManager_0.getString("main-RedoToolButtonTip"));
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-RedoToolButton", JButton_6);
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Redo selection button, a FlatButtonMenu with the select.gif icon.
        URL_27 = classLoader_0.getResource("com/tellalin/pro/graceland/images/select.gif");
        env.objectRegistry.register("script:arg0", URL_27);
        env.objectRegistry.register("script:arg1", "main-RedoSelectToolMenuTip");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-RedoSelectToolMenuTip");
          string_86 = new String(resourceManager_0.getString("main-RedoSelectToolMenuTip"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", URL_27);
          env.objectRegistry.register("script:arg1", string_86);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            flatButtonMenu_1 = (FlatButtonMenu) Beans.instantiate(classLoader, "com.tellalin.pro.ui.FlatButtonMenu");
            flatButtonMenu_1.setFocusPainted(false);
            env.objectRegistry = temporaryRegistry3;
          }
          imageIcon_41 = new ImageIcon(URL_27);
          flatButtonMenu_1.setIcon(imageIcon_41);
          flatButtonMenu_1.setToolTipText(string_86);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-RedoSelectToolMenu", flatButtonMenu_1);
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Print tool button with a png icon and resource tip.
        URL_28 = classLoader_0.getResource("com/tellalin/pro/priscilla/images/print.png");
        env.objectRegistry.register("script:arg0", URL_28);
        env.objectRegistry.register("script:arg1", "main-PrintToolButtonTip");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-PrintToolButtonTip");
          string_87 = new String(resourceManager_0.getString("main-PrintToolButtonTip"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", URL_28);
          env.objectRegistry.register("script:arg1", string_87);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            JButton_7 = (JButton) Beans.instantiate(classLoader, "javax.swing.JButton");
            env.objectRegistry = temporaryRegistry3;
          }
          imageIcon_42 = new ImageIcon(URL_28);
          JButton_7.setIcon(imageIcon_42);
          JButton_7.setToolTipText(string_87);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-PrintToolButton", JButton_7);
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Help tool button with a png icon and resource tip.
        URL_29 = classLoader_0.getResource("com/tellalin/pro/priscilla/images/help.png");
        env.objectRegistry.register("script:arg0", URL_29);
        env.objectRegistry.register("script:arg1", "main-HelpToolButtonTip");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "main-HelpToolButtonTip");
          string_88 = new String(resourceManager_0.getString("main-HelpToolButtonTip"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", URL_29);
          env.objectRegistry.register("script:arg1", string_88);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            JButton_8 = (JButton) Beans.instantiate(classLoader, "javax.swing.JButton");
            env.objectRegistry = temporaryRegistry3;
          }
          imageIcon_43 = new ImageIcon(URL_29);
          JButton_8.setIcon(imageIcon_43);
          JButton_8.setToolTipText(string_88);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-HelpToolButton", JButton_8);
      // The help button is the first child of the undo tool bar row.
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_15, new Object[] {JButton_8 });
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Console toggle button built as a FlatToggleButton with table.gif and a "mainStatus-" tip
        // key.
        URL_30 = classLoader_0.getResource("com/tellalin/pro/graceland/images/table.gif");
        env.objectRegistry.register("script:arg0", URL_30);
        env.objectRegistry.register("script:arg1", "mainStatus-ConsoleToggleButtonTip");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", "mainStatus-ConsoleToggleButtonTip");
          string_89 = new String(resourceManager_0.getString("mainStatus-ConsoleToggleButtonTip"));
          env.objectRegistry = temporaryRegistry2;
        }
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          env.objectRegistry.register("script:arg0", URL_30);
          env.objectRegistry.register("script:arg1", string_89);
          {
            ObjectRegistry temporaryRegistry3 = env.objectRegistry;
            env.objectRegistry = new ObjectRegistry(temporaryRegistry3);
            flatToggleButton_0 = (FlatToggleButton) Beans.instantiate(classLoader, "com.tellalin.pro.ui.FlatToggleButton");
            flatToggleButton_0.setFocusPainted(false);
            env.objectRegistry = temporaryRegistry3;
          }
          imageIcon_44 = new ImageIcon(URL_30);
          flatToggleButton_0.setIcon(imageIcon_44);
          flatToggleButton_0.setToolTipText(string_89);
          env.objectRegistry = temporaryRegistry2;
        }
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("mainStatus-ConsoleToggleButton", flatToggleButton_0);
      // Three empty spacer panels follow the help button. With GridLayout(1, 0) the row has four
      // equal cells, so the help button takes a quarter of the 150-pixel width, about 37 pixels.
      JPanel_16 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("main-spacer0", JPanel_16);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_15, new Object[] {JPanel_16 });
      JPanel_17 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("main-spacer1", JPanel_17);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_15, new Object[] {JPanel_17 });
      JPanel_18 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("main-spacer2", JPanel_18);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_15, new Object[] {JPanel_18 });
      // Print and help buttons get the frameButton style; the spacers get the appFrame style so
      // they match the surrounding panels.
      styleManager_0.setComponentStyle(JButton_7, GracelandTheme.getStyle("com.tellalin.pro.priscilla.frameButton"));
      styleManager_0.setComponentStyle(JButton_8, GracelandTheme.getStyle("com.tellalin.pro.priscilla.frameButton"));
      styleManager_0.setComponentStyle(JPanel_16, GracelandTheme.getStyle("com.tellalin.pro.priscilla.appFrame"));
      styleManager_0.setComponentStyle(JPanel_17, GracelandTheme.getStyle("com.tellalin.pro.priscilla.appFrame"));
      styleManager_0.setComponentStyle(JPanel_18, GracelandTheme.getStyle("com.tellalin.pro.priscilla.appFrame"));
      // List for the undo selection; setVisibleRowCount(7) makes its scroll pane ask for a height
      // of seven rows.
      JList_0 = (JList) Beans.instantiate(classLoader, "javax.swing.JList");
      env.objectRegistry.register("main-UndoSelect-List", JList_0);
      JList_0.setVisibleRowCount(Integer.decode("7").intValue());
      JScrollPane_0 = new JScrollPane(JList_0);
      // The list's scroll pane is handed to flatButtonMenu_0 through the adder, with the
      // FlatButtonMenu class as the container type.
      adder_0.add(class$com$bose$pro$ui$FlatButtonMenu == null ? (class$com$bose$pro$ui$FlatButtonMenu = class$("com.tellalin.pro.ui.FlatButtonMenu")) : class$com$bose$pro$ui$FlatButtonMenu, flatButtonMenu_0, new Object[] {JScrollPane_0 });
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Label for the undo selection, created in its own registry block and added to the same
        // FlatButtonMenu.
        JLabel_1 = (JLabel) Beans.instantiate(classLoader, "javax.swing.JLabel");
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-UndoSelect-Label", JLabel_1);
      adder_0.add(class$com$bose$pro$ui$FlatButtonMenu == null ? (class$com$bose$pro$ui$FlatButtonMenu = class$("com.tellalin.pro.ui.FlatButtonMenu")) : class$com$bose$pro$ui$FlatButtonMenu, flatButtonMenu_0, new Object[] {JLabel_1 });
      // Redo list, also seven rows, handed to flatButtonMenu_1.
      JList_1 = (JList) Beans.instantiate(classLoader, "javax.swing.JList");
      env.objectRegistry.register("main-RedoSelect-List", JList_1);
      JList_1.setVisibleRowCount(Integer.decode("7").intValue());
      JScrollPane_1 = new JScrollPane(JList_1);
      adder_0.add(class$com$bose$pro$ui$FlatButtonMenu == null ? (class$com$bose$pro$ui$FlatButtonMenu = class$("com.tellalin.pro.ui.FlatButtonMenu")) : class$com$bose$pro$ui$FlatButtonMenu, flatButtonMenu_1, new Object[] {JScrollPane_1 });
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Label for the redo selection, added to flatButtonMenu_1.
        JLabel_2 = (JLabel) Beans.instantiate(classLoader, "javax.swing.JLabel");
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-RedoSelect-Label", JLabel_2);
      adder_0.add(class$com$bose$pro$ui$FlatButtonMenu == null ? (class$com$bose$pro$ui$FlatButtonMenu = class$("com.tellalin.pro.ui.FlatButtonMenu")) : class$com$bose$pro$ui$FlatButtonMenu, flatButtonMenu_1, new Object[] {JLabel_2 });
      // Status box gets a gray background and a BorderLayout with 2-pixel gaps.
      JPanel_13.setBackground(Color.gray);
      borderLayout_6 = new BorderLayout(Integer.decode("2").intValue(),Integer.decode("2").intValue());
      JPanel_13.setLayout(borderLayout_6);
      // Status bar tool bar placed in the centre of the status box.
      JToolBar_0 = (JToolBar) Beans.instantiate(classLoader, "javax.swing.JToolBar");
      env.objectRegistry.register("main-StatusBar", JToolBar_0);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_13, new Object[] {JToolBar_0, "Center"});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Image label placed east of the status bar.
        URL_31 = classLoader_0.getResource("com/tellalin/pro/graceland/images/bosemetal.jpg");
        env.objectRegistry.register("script:arg0", URL_31);
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          JLabel_3 = (JLabel) Beans.instantiate(classLoader, "javax.swing.JLabel");
          env.objectRegistry = temporaryRegistry2;
        }
        imageIcon_45 = new ImageIcon(URL_31);
        JLabel_3.setIcon(imageIcon_45);
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("main-StatusBoseLabel", JLabel_3);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_13, new Object[] {JLabel_3, "East"});
      // The status bar starts hidden; setFloatable(true) lets the user drag it out once it is
      // shown.
      JToolBar_0.setVisible(Boolean.valueOf("false").booleanValue());
      JToolBar_0.setFloatable(Boolean.valueOf("true").booleanValue());
      // Work area uses a gap-free BorderLayout so the central card panel fills it.
      borderLayout_7 = new BorderLayout(Integer.decode("0").intValue(),Integer.decode("0").intValue());
      JPanel_3.setLayout(borderLayout_7);
      JPanel_19 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("priscilla.centralCardPanel", JPanel_19);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_3, new Object[] {JPanel_19, "Center"});
      // CardLayout with no margins, registered so other code can switch cards.
      cardLayout_0 = new CardLayout(Integer.decode("0").intValue(),Integer.decode("0").intValue());
      env.objectRegistry.register("priscilla.centralCardLayout", cardLayout_0);
      JPanel_19.setLayout(cardLayout_0);
      JPanel_19.setBackground(Color.white);
      // setOpaque(true) makes the white background actually get painted.
      JPanel_19.setOpaque(true);
      JPanel_20 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("priscilla.setupWorksheet", JPanel_20);
      // Container.add(String, Component) passes the string to CardLayout as the card name. The
      // first card added, "setup", is the one shown until show is called.
      JPanel_19.add("setup", JPanel_20);
      JPanel_21 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("priscilla.verifyWorksheet", JPanel_21);
      // Card "verify", switched in by the verify mode handler.
      JPanel_19.add("verify", JPanel_21);
      JPanel_22 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("priscilla.serviceWorksheet", JPanel_22);
      // Card "service", switched in by the service mode handler.
      JPanel_19.add("service", JPanel_22);
      // Shows only the sub-mode buttons of the chosen mode.
      actionListener_0 = (ActionListener) env.eventAdapterRegistry.lookup(class$java$awt$event$ActionListener == null ? (class$java$awt$event$ActionListener = class$("java.awt.event.ActionListener")) : class$java$awt$event$ActionListener).newInstance();
      // The listener is a fresh instance of the adapter class registered for ActionListener; the
      // processor built here is attached to it below by casting it to EventAdapter.
      EventProcessor eventProcessor0 = new EventProcessor() {
              // processEvent is the entry the adapter calls; any Exception from the body below is
              // caught and dropped, so the listener returns normally after whatever steps
              // completed.
              public void processEvent(String filter, Object[] eventInfo) {
                try {
                  processExceptionableEvent(filter, eventInfo);
                }
                 catch (Exception exception) {
                }
              }

              // Pushes a registry holding the filter string as event:arg0 and the event as
              // event:arg1, does its work, then restores the previous registry.
              public void processExceptionableEvent(String filter, Object[] eventInfo)
                 throws Exception {
                ObjectRegistry temporaryRegistry = env.objectRegistry;
                env.objectRegistry = new ObjectRegistry(temporaryRegistry);
                env.objectRegistry.register("event:arg0", filter);
                // eventInfo[0] is taken to be the ActionEvent; an empty array would throw here and
                // the exception would end in processEvent's catch.
                actionEvent_0 = (ActionEvent) eventInfo[0];
                env.objectRegistry.register("event:arg1", actionEvent_0);
                // Setup mode: shows hardware and schedule, and hides operation, performance and
                // both service sub-mode buttons.
                multiLineToggleButton_1.setVisible(Boolean.valueOf("true").booleanValue());
                multiLineToggleButton_2.setVisible(Boolean.valueOf("true").booleanValue());
                multiLineToggleButton_4.setVisible(Boolean.valueOf("false").booleanValue());
                multiLineToggleButton_5.setVisible(Boolean.valueOf("false").booleanValue());
                multiLineToggleButton_7.setVisible(Boolean.valueOf("false").booleanValue());
                multiLineToggleButton_8.setVisible(Boolean.valueOf("false").booleanValue());
                env.objectRegistry = temporaryRegistry;
              }

            };
      ((EventAdapter) actionListener_0).setEventProcessor(eventProcessor0);
      // First of two listeners on the setup button; the card switch is attached separately below.
      multiLineToggleButton_0.addActionListener(actionListener_0);
      actionListener_1 = (ActionListener) env.eventAdapterRegistry.lookup(class$java$awt$event$ActionListener == null ? (class$java$awt$event$ActionListener = class$("java.awt.event.ActionListener")) : class$java$awt$event$ActionListener).newInstance();
      // Verify mode visibility processor, same registry handling as the setup one.
      EventProcessor eventProcessor1 = new EventProcessor() {
              public void processEvent(String filter, Object[] eventInfo) {
                try {
                  processExceptionableEvent(filter, eventInfo);
                }
                 catch (Exception exception) {
                }
              }

              public void processExceptionableEvent(String filter, Object[] eventInfo)
                 throws Exception {
                ObjectRegistry temporaryRegistry = env.objectRegistry;
                env.objectRegistry = new ObjectRegistry(temporaryRegistry);
                env.objectRegistry.register("event:arg0", filter);
                actionEvent_1 = (ActionEvent) eventInfo[0];
                env.objectRegistry.register("event:arg1", actionEvent_1);
                // Verify mode: hides hardware and schedule, shows operation and performance, hides
                // both service sub-mode buttons.
                multiLineToggleButton_1.setVisible(Boolean.valueOf("false").booleanValue());
                multiLineToggleButton_2.setVisible(Boolean.valueOf("false").booleanValue());
                multiLineToggleButton_4.setVisible(Boolean.valueOf("true").booleanValue());
                multiLineToggleButton_5.setVisible(Boolean.valueOf("true").booleanValue());
                multiLineToggleButton_7.setVisible(Boolean.valueOf("false").booleanValue());
                multiLineToggleButton_8.setVisible(Boolean.valueOf("false").booleanValue());
                env.objectRegistry = temporaryRegistry;
              }

            };
      ((EventAdapter) actionListener_1).setEventProcessor(eventProcessor1);
      // First listener on the verify button.
      multiLineToggleButton_3.addActionListener(actionListener_1);
      actionListener_2 = (ActionListener) env.eventAdapterRegistry.lookup(class$java$awt$event$ActionListener == null ? (class$java$awt$event$ActionListener = class$("java.awt.event.ActionListener")) : class$java$awt$event$ActionListener).newInstance();
      // Service mode visibility processor.
      EventProcessor eventProcessor2 = new EventProcessor() {
              public void processEvent(String filter, Object[] eventInfo) {
                try {
                  processExceptionableEvent(filter, eventInfo);
                }
                 catch (Exception exception) {
                }
              }

              public void processExceptionableEvent(String filter, Object[] eventInfo)
                 throws Exception {
                ObjectRegistry temporaryRegistry = env.objectRegistry;
                env.objectRegistry = new ObjectRegistry(temporaryRegistry);
                env.objectRegistry.register("event:arg0", filter);
                actionEvent_2 = (ActionEvent) eventInfo[0];
                env.objectRegistry.register("event:arg1", actionEvent_2);
                // Service mode: hides all six sub-mode buttons, both service buttons included.
                multiLineToggleButton_1.setVisible(Boolean.valueOf("false").booleanValue());
                multiLineToggleButton_2.setVisible(Boolean.valueOf("false").booleanValue());
                multiLineToggleButton_4.setVisible(Boolean.valueOf("false").booleanValue());
                multiLineToggleButton_5.setVisible(Boolean.valueOf("false").booleanValue());
                multiLineToggleButton_7.setVisible(Boolean.valueOf("false").booleanValue());
                multiLineToggleButton_8.setVisible(Boolean.valueOf("false").booleanValue());
                env.objectRegistry = temporaryRegistry;
              }

            };
      ((EventAdapter) actionListener_2).setEventProcessor(eventProcessor2);
      // First listener on the service button.
      multiLineToggleButton_6.addActionListener(actionListener_2);
      // Switches the central card to the chosen mode's worksheet.
      actionListener_3 = (ActionListener) env.eventAdapterRegistry.lookup(class$java$awt$event$ActionListener == null ? (class$java$awt$event$ActionListener = class$("java.awt.event.ActionListener")) : class$java$awt$event$ActionListener).newInstance();
      // Card processor for the setup mode.
      EventProcessor eventProcessor3 = new EventProcessor() {
              public void processEvent(String filter, Object[] eventInfo) {
                try {
                  processExceptionableEvent(filter, eventInfo);
                }
                 catch (Exception exception) {
                }
              }

              public void processExceptionableEvent(String filter, Object[] eventInfo)
                 throws Exception {
                ObjectRegistry temporaryRegistry = env.objectRegistry;
                env.objectRegistry = new ObjectRegistry(temporaryRegistry);
                env.objectRegistry.register("event:arg0", filter);
                actionEvent_3 = (ActionEvent) eventInfo[0];
                env.objectRegistry.register("event:arg1", actionEvent_3);
                // The name must match a card added at 2627; CardLayout.show with a name that no
                // card has leaves the current card showing.
                cardLayout_0.show(JPanel_19, "setup");
                env.objectRegistry = temporaryRegistry;
              }

            };
      ((EventAdapter) actionListener_3).setEventProcessor(eventProcessor3);
      // Second listener on the setup button. The two listeners touch different components, so the
      // order in which Swing calls them does not change the result.
      multiLineToggleButton_0.addActionListener(actionListener_3);
      actionListener_4 = (ActionListener) env.eventAdapterRegistry.lookup(class$java$awt$event$ActionListener == null ? (class$java$awt$event$ActionListener = class$("java.awt.event.ActionListener")) : class$java$awt$event$ActionListener).newInstance();
      // Card processor for the verify mode.
      EventProcessor eventProcessor4 = new EventProcessor() {
              public void processEvent(String filter, Object[] eventInfo) {
                try {
                  processExceptionableEvent(filter, eventInfo);
                }
                 catch (Exception exception) {
                }
              }

              public void processExceptionableEvent(String filter, Object[] eventInfo)
                 throws Exception {
                ObjectRegistry temporaryRegistry = env.objectRegistry;
                env.objectRegistry = new ObjectRegistry(temporaryRegistry);
                env.objectRegistry.register("event:arg0", filter);
                actionEvent_4 = (ActionEvent) eventInfo[0];
                env.objectRegistry.register("event:arg1", actionEvent_4);
                // Shows the verify worksheet card.
                cardLayout_0.show(JPanel_19, "verify");
                env.objectRegistry = temporaryRegistry;
              }

            };
      ((EventAdapter) actionListener_4).setEventProcessor(eventProcessor4);
      // Second listener on the verify button.
      multiLineToggleButton_3.addActionListener(actionListener_4);
      actionListener_5 = (ActionListener) env.eventAdapterRegistry.lookup(class$java$awt$event$ActionListener == null ? (class$java$awt$event$ActionListener = class$("java.awt.event.ActionListener")) : class$java$awt$event$ActionListener).newInstance();
      // Card processor for the service mode.
      EventProcessor eventProcessor5 = new EventProcessor() {
              public void processEvent(String filter, Object[] eventInfo) {
                try {
                  processExceptionableEvent(filter, eventInfo);
                }
                 catch (Exception exception) {
                }
              }

              public void processExceptionableEvent(String filter, Object[] eventInfo)
                 throws Exception {
                ObjectRegistry temporaryRegistry = env.objectRegistry;
                env.objectRegistry = new ObjectRegistry(temporaryRegistry);
                env.objectRegistry.register("event:arg0", filter);
                actionEvent_5 = (ActionEvent) eventInfo[0];
                env.objectRegistry.register("event:arg1", actionEvent_5);
                // Shows the service worksheet card.
                cardLayout_0.show(JPanel_19, "service");
                env.objectRegistry = temporaryRegistry;
              }

            };
      ((EventAdapter) actionListener_5).setEventProcessor(eventProcessor5);
      // Second listener on the service button.
      multiLineToggleButton_6.addActionListener(actionListener_5);
      borderLayout_8 = new BorderLayout(Integer.decode("0").intValue(),Integer.decode("0").intValue());
      // Setup worksheet uses a gap-free BorderLayout so the setup card panel fills it.
      JPanel_20.setLayout(borderLayout_8);
      JPanel_23 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("priscilla.setupCardPanel", JPanel_23);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_20, new Object[] {JPanel_23, "Center"});
      // CardLayout from Beans.instantiate has no gaps; registered so other code can switch the
      // setup cards.
      cardLayout_1 = (CardLayout) Beans.instantiate(classLoader, "java.awt.CardLayout");
      env.objectRegistry.register("priscilla.setupCardLayout", cardLayout_1);
      JPanel_23.setLayout(cardLayout_1);
      JPanel_24 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("priscilla.hardwarePanel", JPanel_24);
      borderLayout_9 = new BorderLayout(Integer.decode("0").intValue(),Integer.decode("0").intValue());
      JPanel_24.setLayout(borderLayout_9);
      // "hardware" is the first card added to the setup card panel, so it shows until a sub-mode
      // handler calls show.
      JPanel_23.add("hardware", JPanel_24);
      JPanel_25 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("priscilla.schedulePanel", JPanel_25);
      borderLayout_10 = new BorderLayout(Integer.decode("0").intValue(),Integer.decode("0").intValue());
      JPanel_25.setLayout(borderLayout_10);
      // "schedule" card, shown when the schedule button is clicked.
      JPanel_23.add("schedule", JPanel_25);
      actionListener_6 = (ActionListener) env.eventAdapterRegistry.lookup(class$java$awt$event$ActionListener == null ? (class$java$awt$event$ActionListener = class$("java.awt.event.ActionListener")) : class$java$awt$event$ActionListener).newInstance();
      // Processor for the hardware sub-mode button.
      EventProcessor eventProcessor6 = new EventProcessor() {
              public void processEvent(String filter, Object[] eventInfo) {
                try {
                  processExceptionableEvent(filter, eventInfo);
                }
                 catch (Exception exception) {
                }
              }

              public void processExceptionableEvent(String filter, Object[] eventInfo)
                 throws Exception {
                ObjectRegistry temporaryRegistry = env.objectRegistry;
                env.objectRegistry = new ObjectRegistry(temporaryRegistry);
                env.objectRegistry.register("event:arg0", filter);
                actionEvent_6 = (ActionEvent) eventInfo[0];
                env.objectRegistry.register("event:arg1", actionEvent_6);
                // Shows the hardware card inside the setup worksheet.
                cardLayout_1.show(JPanel_23, "hardware");
                env.objectRegistry = temporaryRegistry;
              }

            };
      ((EventAdapter) actionListener_6).setEventProcessor(eventProcessor6);
      multiLineToggleButton_1.addActionListener(actionListener_6);
      actionListener_7 = (ActionListener) env.eventAdapterRegistry.lookup(class$java$awt$event$ActionListener == null ? (class$java$awt$event$ActionListener = class$("java.awt.event.ActionListener")) : class$java$awt$event$ActionListener).newInstance();
      // Processor for the schedule sub-mode button.
      EventProcessor eventProcessor7 = new EventProcessor() {
              public void processEvent(String filter, Object[] eventInfo) {
                try {
                  processExceptionableEvent(filter, eventInfo);
                }
                 catch (Exception exception) {
                }
              }

              public void processExceptionableEvent(String filter, Object[] eventInfo)
                 throws Exception {
                ObjectRegistry temporaryRegistry = env.objectRegistry;
                env.objectRegistry = new ObjectRegistry(temporaryRegistry);
                env.objectRegistry.register("event:arg0", filter);
                actionEvent_7 = (ActionEvent) eventInfo[0];
                env.objectRegistry.register("event:arg1", actionEvent_7);
                // Shows the schedule card inside the setup worksheet.
                cardLayout_1.show(JPanel_23, "schedule");
                env.objectRegistry = temporaryRegistry;
              }

            };
      ((EventAdapter) actionListener_7).setEventProcessor(eventProcessor7);
      multiLineToggleButton_2.addActionListener(actionListener_7);
      borderLayout_11 = new BorderLayout(Integer.decode("0").intValue(),Integer.decode("0").intValue());
      // Verify and service worksheets only get a gap-free BorderLayout here and stay empty in
      // exec.
      JPanel_21.setLayout(borderLayout_11);
      borderLayout_12 = new BorderLayout(Integer.decode("0").intValue(),Integer.decode("0").intValue());
      JPanel_22.setLayout(borderLayout_12);
      // Console frame, a second top-level window built through Beans.instantiate.
      JFrame_1 = (JFrame) Beans.instantiate(classLoader, "javax.swing.JFrame");
      env.objectRegistry.register("console-Frame", JFrame_1);
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "console-Title");
        // The title is fetched inside a single registry block rather than the two-level pattern
        // used for the menus.
        string_90 = new String(resourceManager_0.getString("console-Title"));
        env.objectRegistry = temporaryRegistry;
      }
      JFrame_1.setTitle(string_90);
      // Console placed at 25,25 with a 500 by 250 size.
      JFrame_1.setBounds(25,25,500,250);
      // Same icon resource as the main frame, loaded again into a separate ImageIcon.
      imageIcon_46 = new ImageIcon(classLoader_0.getResource("com/tellalin/pro/priscilla/images/FreeSpaceInstaller16.gif"));
      env.objectRegistry.register("console-TitleIcon", imageIcon_46);
      JFrame_1.setIconImage(imageIcon_46.getImage());
      container_1 = JFrame_1.getContentPane();
      env.objectRegistry.register("console-ContentPane", container_1);
      borderLayout_13 = new BorderLayout(Integer.decode("0").intValue(),Integer.decode("0").intValue());
      // Gap-free BorderLayout: console panel in the centre, tool bar at the top.
      container_1.setLayout(borderLayout_13);
      JPanel_26 = (JPanel) Beans.instantiate(classLoader, "javax.swing.JPanel");
      env.objectRegistry.register("main-ConsolePanel", JPanel_26);
      adder_0.add(class$java$awt$Container == null ? (class$java$awt$Container = class$("java.awt.Container")) : class$java$awt$Container, container_1, new Object[] {JPanel_26, "Center"});
      JToolBar_1 = (JToolBar) Beans.instantiate(classLoader, "javax.swing.JToolBar");
      env.objectRegistry.register("console-ToolBar", JToolBar_1);
      adder_0.add(class$java$awt$Container == null ? (class$java$awt$Container = class$("java.awt.Container")) : class$java$awt$Container, container_1, new Object[] {JToolBar_1, "North"});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        // Dump button for the console tool bar with dump.gif.
        URL_32 = classLoader_0.getResource("com/tellalin/pro/graceland/images/dump.gif");
        env.objectRegistry.register("script:arg0", URL_32);
        env.objectRegistry.register("script:arg1", "console-CommandMonitorDumpButtonTip");
        {
          ObjectRegistry temporaryRegistry2 = env.objectRegistry;
          env.objectRegistry = new ObjectRegistry(temporaryRegistry2);
          JButton_9 = (JButton) Beans.instantiate(classLoader, "javax.swing.JButton");
          env.objectRegistry = temporaryRegistry2;
        }
        imageIcon_47 = new ImageIcon(URL_32);
        JButton_9.setIcon(imageIcon_47);
        // The tip goes straight from getString to the button, as for the undo and redo tool
        // buttons.
        JButton_9.setToolTipText(resourceManager_0.getString("console-CommandMonitorDumpButtonTip"));
        env.objectRegistry = temporaryRegistry;
      }
      env.objectRegistry.register("console-CommandMonitorDumpButton", JButton_9);
      // The JToolBar class tells the adder that the target is the console tool bar.
      adder_0.add(class$javax$swing$JToolBar == null ? (class$javax$swing$JToolBar = class$("javax.swing.JToolBar")) : class$javax$swing$JToolBar, JToolBar_1, new Object[] {JButton_9 });
      borderLayout_14 = new BorderLayout(Integer.decode("0").intValue(),Integer.decode("0").intValue());
      // Gap-free BorderLayout so the tabbed pane fills the console panel.
      JPanel_26.setLayout(borderLayout_14);
      JTabbedPane_0 = (JTabbedPane) Beans.instantiate(classLoader, "javax.swing.JTabbedPane");
      env.objectRegistry.register("console-TabbedPane", JTabbedPane_0);
      adder_0.add(class$javax$swing$JPanel == null ? (class$javax$swing$JPanel = class$("javax.swing.JPanel")) : class$javax$swing$JPanel, JPanel_26, new Object[] {JTabbedPane_0, "Center"});
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "console-EventsTabbedPaneString");
        // Title text of the first tab.
        string_91 = new String(resourceManager_0.getString("console-EventsTabbedPaneString"));
        env.objectRegistry = temporaryRegistry;
      }
      imageIcon_48 = new ImageIcon(classLoader_0.getResource("com/tellalin/pro/graceland/images/table.gif"));
      // Scroll pane for the first tab; the command table is put into it further down.
      JScrollPane_2 = (JScrollPane) Beans.instantiate(classLoader, "javax.swing.JScrollPane");
      env.objectRegistry.register("console-EventScrollPane", JScrollPane_2);
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "console-EventsTabbedPaneTip");
        string_92 = new String(resourceManager_0.getString("console-EventsTabbedPaneTip"));
        env.objectRegistry = temporaryRegistry;
      }
      // addTab(title, icon, component, tip) makes the events scroll pane tab 0.
      JTabbedPane_0.addTab(string_91, imageIcon_48, JScrollPane_2, string_92);
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "console-MessagesTabbedPaneString");
        string_93 = new String(resourceManager_0.getString("console-MessagesTabbedPaneString"));
        env.objectRegistry = temporaryRegistry;
      }
      imageIcon_49 = new ImageIcon(classLoader_0.getResource("com/tellalin/pro/graceland/images/empty.gif"));
      JScrollPane_3 = (JScrollPane) Beans.instantiate(classLoader, "javax.swing.JScrollPane");
      env.objectRegistry.register("console-MessageScrollPane", JScrollPane_3);
      {
        ObjectRegistry temporaryRegistry = env.objectRegistry;
        env.objectRegistry = new ObjectRegistry(temporaryRegistry);
        env.objectRegistry.register("script:arg0", "console-MessagesTabbedPaneTip");
        string_94 = new String(resourceManager_0.getString("console-MessagesTabbedPaneTip"));
        env.objectRegistry = temporaryRegistry;
      }
      // The messages scroll pane becomes tab 1.
      JTabbedPane_0.addTab(string_93, imageIcon_49, JScrollPane_3, string_94);
      JTextArea_0 = (JTextArea) Beans.instantiate(classLoader, "javax.swing.JTextArea");
      env.objectRegistry.register("console-MessageTextArea", JTextArea_0);
      // The text area becomes the messages tab's viewport view; the tab was created before its
      // content, which Swing allows.
      JScrollPane_3.setViewportView(JTextArea_0);
      JTable_0 = (JTable) Beans.instantiate(classLoader, "javax.swing.JTable");
      env.objectRegistry.register("console-CommandMonitorTable", JTable_0);
      // The command table becomes the events tab's viewport view.
      JScrollPane_2.setViewportView(JTable_0);
      // Vertical grid lines are hidden and row selection is turned off for the command table.
      JTable_0.setShowVerticalLines(Boolean.valueOf("false").booleanValue());
      JTable_0.setRowSelectionAllowed(Boolean.valueOf("false").booleanValue());
      // Look-and-feel menu items switch the look and feel of the main frame.
      actionListener_8 = (ActionListener) env.eventAdapterRegistry.lookup(class$java$awt$event$ActionListener == null ? (class$java$awt$event$ActionListener = class$("java.awt.event.ActionListener")) : class$java$awt$event$ActionListener).newInstance();
      // Processor for the first radio item; it selects the platform's own look and feel.
      EventProcessor eventProcessor8 = new EventProcessor() {
              public void processEvent(String filter, Object[] eventInfo) {
                try {
                  processExceptionableEvent(filter, eventInfo);
                }
                 catch (Exception exception) {
                }
              }

              public void processExceptionableEvent(String filter, Object[] eventInfo)
                 throws Exception {
                ObjectRegistry temporaryRegistry = env.objectRegistry;
                env.objectRegistry = new ObjectRegistry(temporaryRegistry);
                env.objectRegistry.register("event:arg0", filter);
                actionEvent_8 = (ActionEvent) eventInfo[0];
                env.objectRegistry.register("event:arg1", actionEvent_8);
                // UIManager.setLookAndFeel throws if the class cannot be loaded or is not
                // supported on this platform; processEvent drops that exception, so the frame
                // keeps its current look.
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                // updateComponentTreeUI re-applies the new look to components already built in the
                // main frame's tree; validate then lays it out again for the new sizes. The
                // console frame is not passed and is not refreshed here.
                SwingUtilities.updateComponentTreeUI(JFrame_0);
                JFrame_0.validate();
                env.objectRegistry = temporaryRegistry;
              }

            };
      ((EventAdapter) actionListener_8).setEventProcessor(eventProcessor8);
      // Attached to the first radio item in the Look and Feel submenu.
      JRadioButtonMenuItem_0.addActionListener(actionListener_8);
      actionListener_9 = (ActionListener) env.eventAdapterRegistry.lookup(class$java$awt$event$ActionListener == null ? (class$java$awt$event$ActionListener = class$("java.awt.event.ActionListener")) : class$java$awt$event$ActionListener).newInstance();
      // Processor for the second radio item.
      EventProcessor eventProcessor9 = new EventProcessor() {
              public void processEvent(String filter, Object[] eventInfo) {
                try {
                  processExceptionableEvent(filter, eventInfo);
                }
                 catch (Exception exception) {
                }
              }

              public void processExceptionableEvent(String filter, Object[] eventInfo)
                 throws Exception {
                ObjectRegistry temporaryRegistry = env.objectRegistry;
                env.objectRegistry = new ObjectRegistry(temporaryRegistry);
                env.objectRegistry.register("event:arg0", filter);
                actionEvent_9 = (ActionEvent) eventInfo[0];
                env.objectRegistry.register("event:arg1", actionEvent_9);
                // Uses the cross-platform look-and-feel class name that UIManager reports.
                UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
                SwingUtilities.updateComponentTreeUI(JFrame_0);
                JFrame_0.validate();
                env.objectRegistry = temporaryRegistry;
              }

            };
      ((EventAdapter) actionListener_9).setEventProcessor(eventProcessor9);
      // Attached to the second radio item.
      JRadioButtonMenuItem_1.addActionListener(actionListener_9);
      actionListener_10 = (ActionListener) env.eventAdapterRegistry.lookup(class$java$awt$event$ActionListener == null ? (class$java$awt$event$ActionListener = class$("java.awt.event.ActionListener")) : class$java$awt$event$ActionListener).newInstance();
      // Processor for the third radio item.
      EventProcessor eventProcessor10 = new EventProcessor() {
              public void processEvent(String filter, Object[] eventInfo) {
                try {
                  processExceptionableEvent(filter, eventInfo);
                }
                 catch (Exception exception) {
                }
              }

              public void processExceptionableEvent(String filter, Object[] eventInfo)
                 throws Exception {
                ObjectRegistry temporaryRegistry = env.objectRegistry;
                env.objectRegistry = new ObjectRegistry(temporaryRegistry);
                env.objectRegistry.register("event:arg0", filter);
                actionEvent_10 = (ActionEvent) eventInfo[0];
                env.objectRegistry.register("event:arg1", actionEvent_10);
                // The look-and-feel class is named by a fixed string; if it is not on the class
                // path the exception is dropped and nothing changes.
                UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
                SwingUtilities.updateComponentTreeUI(JFrame_0);
                JFrame_0.validate();
                env.objectRegistry = temporaryRegistry;
              }

            };
      ((EventAdapter) actionListener_10).setEventProcessor(eventProcessor10);
      // Attached to the third radio item.
      JRadioButtonMenuItem_2.addActionListener(actionListener_10);
      actionListener_11 = (ActionListener) env.eventAdapterRegistry.lookup(class$java$awt$event$ActionListener == null ? (class$java$awt$event$ActionListener = class$("java.awt.event.ActionListener")) : class$java$awt$event$ActionListener).newInstance();
      // Processor for the fourth radio item.
      EventProcessor eventProcessor11 = new EventProcessor() {
              public void processEvent(String filter, Object[] eventInfo) {
                try {
                  processExceptionableEvent(filter, eventInfo);
                }
                 catch (Exception exception) {
                }
              }

              public void processExceptionableEvent(String filter, Object[] eventInfo)
                 throws Exception {
                ObjectRegistry temporaryRegistry = env.objectRegistry;
                env.objectRegistry = new ObjectRegistry(temporaryRegistry);
                env.objectRegistry.register("event:arg0", filter);
                actionEvent_11 = (ActionEvent) eventInfo[0];
                env.objectRegistry.register("event:arg1", actionEvent_11);
                // Fixed class name as well; same failure handling as the other items.
                UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
                SwingUtilities.updateComponentTreeUI(JFrame_0);
                JFrame_0.validate();
                env.objectRegistry = temporaryRegistry;
              }

            };
      ((EventAdapter) actionListener_11).setEventProcessor(eventProcessor11);
      // Attached to the fourth radio item.
      JRadioButtonMenuItem_3.addActionListener(actionListener_11);
      actionListener_12 = (ActionListener) env.eventAdapterRegistry.lookup(class$java$awt$event$ActionListener == null ? (class$java$awt$event$ActionListener = class$("java.awt.event.ActionListener")) : class$java$awt$event$ActionListener).newInstance();
      // Processor for the fifth radio item.
      EventProcessor eventProcessor12 = new EventProcessor() {
              public void processEvent(String filter, Object[] eventInfo) {
                try {
                  processExceptionableEvent(filter, eventInfo);
                }
                 catch (Exception exception) {
                }
              }

              public void processExceptionableEvent(String filter, Object[] eventInfo)
                 throws Exception {
                ObjectRegistry temporaryRegistry = env.objectRegistry;
                env.objectRegistry = new ObjectRegistry(temporaryRegistry);
                env.objectRegistry.register("event:arg0", filter);
                actionEvent_12 = (ActionEvent) eventInfo[0];
                env.objectRegistry.register("event:arg1", actionEvent_12);
                // Fixed class name for the fifth item's look.
                UIManager.setLookAndFeel("it.unitn.ing.swing.plaf.macos.MacOSLookAndFeel");
                SwingUtilities.updateComponentTreeUI(JFrame_0);
                JFrame_0.validate();
                env.objectRegistry = temporaryRegistry;
              }

            };
      ((EventAdapter) actionListener_12).setEventProcessor(eventProcessor12);
      // Attached to the fifth radio item.
      JRadioButtonMenuItem_4.addActionListener(actionListener_12);
      actionListener_13 = (ActionListener) env.eventAdapterRegistry.lookup(class$java$awt$event$ActionListener == null ? (class$java$awt$event$ActionListener = class$("java.awt.event.ActionListener")) : class$java$awt$event$ActionListener).newInstance();
      // Processor for the sixth radio item.
      EventProcessor eventProcessor13 = new EventProcessor() {
              public void processEvent(String filter, Object[] eventInfo) {
                try {
                  processExceptionableEvent(filter, eventInfo);
                }
                 catch (Exception exception) {
                }
              }

              public void processExceptionableEvent(String filter, Object[] eventInfo)
                 throws Exception {
                ObjectRegistry temporaryRegistry = env.objectRegistry;
                env.objectRegistry = new ObjectRegistry(temporaryRegistry);
                env.objectRegistry.register("event:arg0", filter);
                actionEvent_13 = (ActionEvent) eventInfo[0];
                env.objectRegistry.register("event:arg1", actionEvent_13);
                // Fixed class name for the sixth item's look.
                UIManager.setLookAndFeel("com.tellalin.pro.ui.plaf.mac.MacLookAndFeel");
                SwingUtilities.updateComponentTreeUI(JFrame_0);
                JFrame_0.validate();
                env.objectRegistry = temporaryRegistry;
              }

            };
      ((EventAdapter) actionListener_13).setEventProcessor(eventProcessor13);
      // Attached to the sixth radio item.
      JRadioButtonMenuItem_5.addActionListener(actionListener_13);
      actionListener_14 = (ActionListener) env.eventAdapterRegistry.lookup(class$java$awt$event$ActionListener == null ? (class$java$awt$event$ActionListener = class$("java.awt.event.ActionListener")) : class$java$awt$event$ActionListener).newInstance();
      // Processor for the seventh radio item.
      EventProcessor eventProcessor14 = new EventProcessor() {
              public void processEvent(String filter, Object[] eventInfo) {
                try {
                  processExceptionableEvent(filter, eventInfo);
                }
                 catch (Exception exception) {
                }
              }

              public void processExceptionableEvent(String filter, Object[] eventInfo)
                 throws Exception {
                ObjectRegistry temporaryRegistry = env.objectRegistry;
                env.objectRegistry = new ObjectRegistry(temporaryRegistry);
                env.objectRegistry.register("event:arg0", filter);
                actionEvent_14 = (ActionEvent) eventInfo[0];
                env.objectRegistry.register("event:arg1", actionEvent_14);
                // Fixed class name for the seventh item's look.
                UIManager.setLookAndFeel("org.gtk.java.swing.plaf.gtk.GtkLookAndFeel");
                SwingUtilities.updateComponentTreeUI(JFrame_0);
                JFrame_0.validate();
                env.objectRegistry = temporaryRegistry;
              }

            };
      ((EventAdapter) actionListener_14).setEventProcessor(eventProcessor14);
      // Attached to the seventh and last radio item.
      JRadioButtonMenuItem_6.addActionListener(actionListener_14);
      // Returns the main frame; the console frame is not returned and is reachable only through
      // the "console-Frame" registry name or the field.
      return JFrame_0;
    }
    catch (Exception except) {
      // Any Exception thrown during the build is printed to standard error with its stack trace.
      System.err.println("ERROR: An exception was thrown:");
      except.printStackTrace();
      // A null return tells the caller the build failed; the fields set before the failure keep
      // their values.
      return null;
    }
  }

  /**
   * Only affects the Beans.instantiate calls in exec, so it must run before exec; images still
   * come from the system class loader, and the adder looked up in the constructor stays as it was.
   */
  public void setClassLoader (ClassLoader loader) {
    classLoader = loader;
  }

  /**
   * Starts the application: selects the resource bundle, builds the interface and shows the main
   * frame.
   */
  public static void main (String[] arg) throws BMLException {
    // The texts come from the application bundle, which Priscilla sets when it starts.
    ResourceManager.theInstance().useResourceBundle("com.tellalin.pro.priscilla.Priscilla");
    // exec builds everything; its JFrame is used here as a Window.
    final Window window = (new PriscillaBML()).exec();
    // Closing the main window ends the JVM with status 0, which also closes the console frame.
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) { System.exit(0); }
    });
    // pack resizes the frame to its preferred size, replacing the 800 by 600 set in exec while
    // keeping the 100,100 location.
    window.pack();
    // Makes the main frame visible; the console frame stays hidden.
    window.show();
  }

  /** Loads a class by name for the cached class fields. */
  static Class class$(String className) {
    // Loads the class by name with Class.forName and hands it back for the caller to store in its
    // field.
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException notFound) {
      // The checked exception becomes a NoClassDefFoundError, an Error, so it is not caught by the
      // catch for Exception in exec and reaches the caller of exec or of the constructor.
      throw new NoClassDefFoundError(notFound.getMessage());
    }
  }
}
