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

/**
 * Holds one field per menu, button, panel, layout, icon, string, listener and event it refers to,
 * numbered per type from zero. The constructor sets only classLoader and adder_0. After
 * construction every other instance field is null until it is assigned elsewhere.
 */
public class PriscillaBML
{
  /**
   * This holds the loader env had at construction time. Assigning a new loader to env.classLoader
   * later does not update this field.
   */
  private ClassLoader classLoader;
  /**
   * Each instance gets its own environment when the field is initialized. Both fields set in the
   * constructor are read from this object, so it has to exist before the constructor body starts.
   */
  private BMLEnvironment env = new BMLEnvironment();
  private JFrame JFrame_0;
  private ResourceManager resourceManager_0;
  private StyleManager styleManager_0;
  /**
   * This field is separate from classLoader and the constructor does not set it, so the two can
   * differ.
   */
  private ClassLoader classLoader_0;
  private ImageIcon imageIcon_0;
  private Container container_0;
  private Toolkit toolkit_0;
  private JRootPane JRootPane_0;
  private JLayeredPane JLayeredPane_0;
  private ImageIcon imageIcon_1;
  private JLabel JLabel_0;
  private Integer integer_0;
  private JMenuBar JMenuBar_0;
  /**
   * The adder is looked up in env's registry with the JMenuBar class as the key. It is fixed once
   * per instance when the instance is built.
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
  private GridBagConstraints gridBagConstraints_0;
  private GridBagLayout gridBagLayout_0;
  private JPanel JPanel_1;
  private JPanel JPanel_2;
  private JSeparator JSeparator_0;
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
  private CardLayout cardLayout_0;
  private JPanel JPanel_20;
  private JPanel JPanel_21;
  private JPanel JPanel_22;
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
   * These caches are static and package-visible, so every instance shares them, and a value stored
   * once stays for the life of the class. The constructor reads or fills only the JMenuBar entry.
   * The others stay null until something else assigns them.
   */
  static Class class$javax$swing$JMenu;
  static Class class$java$awt$Container;
  static Class class$javax$swing$JPanel;
  static Class class$com$bose$pro$ui$FlatButtonMenu;
  static Class class$java$awt$event$ActionListener;
  static Class class$javax$swing$JToolBar;

  /**
   * BMLException is declared but never caught here, so any caller creating an instance has to
   * handle it. If the lookup fails, no instance is returned.
   */
  public PriscillaBML() throws BMLException
  {
    // This must run after env is assigned. The field initializer on env runs before the
    // constructor body, so env is never null here. Moving env's creation into the constructor
    // below this line would throw a NullPointerException.
    classLoader = env.classLoader;
    // The ternary reads the shared static cache first and calls class$ only while it is still
    // null, storing the result so later constructions reuse the same Class object. The check and
    // the store are not synchronized, so two threads constructing at once can both call class$,
    // and the last store wins. The registry lookup itself runs on every construction; only the
    // Class resolution is cached.
    adder_0 = env.adderRegistry.lookup((class$javax$swing$JMenuBar == null? (class$javax$swing$JMenuBar = class$("javax.swing.JMenuBar")) : class$javax$swing$JMenuBar));
  }
}
