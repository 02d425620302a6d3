/*
 * Builds a white GridBagLayout panel with a header, a separator, date and time entry rows made of
 * a combo box, spinners and labels, a time zone combo box, a DST caption and mode label, a second
 * separator and a right-aligned row of three buttons. Every visible text except one literal spacer
 * is fetched by key from the ResourceManager singleton, so a bundle must be selected before exec
 * runs, as main does. The constructor fixes the BML environment, the class loader and the adder
 * used for every JPanel child, and setClassLoader may swap the loader before exec. The inputs,
 * buttons, panels and several labels are registered under clockSettingDialog names in the
 * environment's object registry. Short-lived script:arg0 entries live in nested registries that
 * are pushed and popped around each step.
 */
package com.tellalin.pro.priscilla;

import com.tellalin.pro.locale.ResourceManager;
import com.ibm.bml.Adder;
import com.ibm.bml.BMLEnvironment;
import com.ibm.bml.BMLException;
import com.ibm.cs.util.ObjectRegistry;

import java.awt.BorderLayout;
import java.awt.Color;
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;

/**
 * Each instance owns one BML environment. Calling exec fills the fields below with newly built
 * components, so a second call replaces them with a fresh tree and registers the same names again.
 */
public class ClockSettingDialogBML {

    /**
     * Loader handed to Beans.instantiate for every bean built by class name. Objects made with
     * new, such as the separators, FlowLayouts, BorderLayout, Insets and Font, never go through
     * it.
     */
    private ClassLoader classLoader;
    /**
     * Created with the instance. It supplies the initial class loader, the adder registry, and the
     * object registry that exec swaps in and out for nested scopes.
     */
    private BMLEnvironment env = new BMLEnvironment();

    private JPanel mainPanel;
    private com.tellalin.pro.locale.ResourceManager resourceManager;
    private GridBagLayout gridBagLayout;
    /**
     * One constraints object is changed and reused for every component added to mainPanel. Any
     * field not set before an add keeps the value it had for the previous component.
     */
    private GridBagConstraints gridBagConstraints;
    /**
     * Adder looked up for the JPanel class. Every add in exec goes through it, with the child
     * followed either by GridBag constraints, by a BorderLayout position string, or by nothing.
     */
    private Adder adder;
    private JPanel headerPanel;
    private Insets separatorInsets;
    private JSeparator headerSeparator;
    private Dimension headerSeparatorSize;
    private Insets dateCaptionInsets;
    private String dateCaptionText;
    private JLabel dateCaptionLabel;
    private Insets dateFieldsInsets;
    private JPanel dateFieldPanel;
    private FlowLayout dateFieldLayout;
    private JComboBox dateMonthComboBox;
    private JSpinner dateDaySpinner;
    private String dateSeparatorText;
    private JLabel dateSeparatorLabel;
    private JSpinner dateYearSpinner;
    private JLabel dateSpacerLabel;
    private String emptyText;
    private JLabel dateDayOfWeekLabel;
    private Insets timeCaptionInsets;
    private String timeCaptionText;
    private JLabel timeCaptionLabel;
    private Insets timeFieldsInsets;
    private JPanel timeFieldPanel;
    private FlowLayout timeFieldLayout;
    private JSpinner timeHourSpinner;
    private String timeSeparatorText;
    private JLabel timeHourSeparatorLabel;
    private JSpinner timeMinuteSpinner;
    private String secondSeparatorText;
    private JLabel timeMinuteSeparatorLabel;
    private JSpinner timeSecondSpinner;
    private Insets timeZoneCaptionInsets;
    private String timeZoneCaptionText;
    private JLabel timeZoneCaptionLabel;
    private Insets timeZoneComboInsets;
    private JComboBox timeZoneComboBox;
    private Insets dstCaptionInsets;
    private String dstCaptionText;
    private JLabel dstCaptionLabel;
    private Insets dstModeInsets;
    private String dstModeText;
    private JLabel dstModeLabel;
    private Insets footerSeparatorInsets;
    private JSeparator buttonSeparator;
    private Dimension buttonSeparatorSize;
    private Insets buttonPanelInsets;
    private JPanel buttonPanel;
    private BorderLayout headerLayout;
    private JPanel headerTitlePanel;
    private FlowLayout headerTitleLayout;
    private String headerTitleText;
    private JLabel headerTitleLabel;
    private Font headerTitleFont;
    private String headerDeviceText;
    private JLabel headerDeviceLabel;
    private FlowLayout buttonLayout;
    private String setText;
    private JButton setButton;
    private String cancelText;
    private JButton cancelButton;
    private String applyText;
    private JButton applyButton;
    /**
     * Lazily cached Class for javax.swing.JPanel, filled the first time any of the ternaries finds
     * it null. Being static, it is shared by every instance.
     */
    static Class jPanelClass;

    /**
     * Takes the class loader from the new environment and resolves the JPanel class before looking
     * up its adder, so the cache is already filled when exec runs. A missing class surfaces from
     * classForName as NoClassDefFoundError rather than as BMLException.
     */
    public ClockSettingDialogBML () throws BMLException {
	classLoader = env.classLoader;
	adder = env.adderRegistry.lookup(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass);

    }

    /**
     * Builds the whole panel in one pass and returns its root. Any Exception along the way is
     * printed and yields null, leaving the fields assigned so far pointing at a partly built tree.
     * Errors such as NoClassDefFoundError are not caught here.
     */
    public JPanel exec() {
	try {
	  // registries saved on entering each nested BML scope, restored on leaving it
	  ObjectRegistry outerRegistry;
	  ObjectRegistry middleRegistry;
	  ObjectRegistry innerRegistry;
	  // The root is registered first, directly in the environment's top-level registry, because no
	  // nested scope is open yet.
	  mainPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
    
    // bml cruft
    env.objectRegistry.register ("clockSettingDialog.mainPanel", mainPanel);


    
  
    // Singleton whose bundle must already be selected. Every getString call below reads from it,
    // and it is also published under the name theResourceManager.
    resourceManager = com.tellalin.pro.locale.ResourceManager.theInstance();
    env.objectRegistry.register ("theResourceManager", resourceManager);


    gridBagLayout = (GridBagLayout)Beans.instantiate(classLoader, "java.awt.GridBagLayout");
    
    mainPanel.setLayout(gridBagLayout);
    mainPanel.setBackground(Color.white);
    gridBagConstraints = (GridBagConstraints)Beans.instantiate(classLoader, "java.awt.GridBagConstraints");

    // bml cruft
    env.objectRegistry.register ("clockSettingDialog.gridBagConstraints", gridBagConstraints);



    // Row 0: the header spans all four columns with fill 1 (BOTH) and anchor 18 (NORTHWEST).
    // Insets are left at a fresh GridBagConstraints default of zero, so the header reaches the
    // panel edges.
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.fill = 1;
    gridBagConstraints.anchor = 18;
    gridBagConstraints.gridwidth = 4;
    gridBagConstraints.gridheight = 1;

    headerPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");

    // bml cruft
    env.objectRegistry.register ("clockSettingDialog.headerPanel", headerPanel);


    
    // headerPanel is added while still empty. Its layout, background and labels are set near the
    // end of exec, and they still appear because the same panel instance is filled in place.
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, mainPanel, new Object[] { headerPanel, gridBagConstraints });
    // Row 1: gridwidth 4 and gridheight 1 carry over from the header. Fill 2 (HORIZONTAL)
    // stretches the separator across the width, and anchor 11 is NORTH.
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = 2;
    gridBagConstraints.anchor = 11;
    // Integer.decode reads these strings as decimal, giving all-zero insets. A leading 0x or #
    // would switch it to hex, and a leading 0 to octal, so edits to these literals must keep that
    // in mind.
    separatorInsets = new Insets(Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("0").intValue());

    gridBagConstraints.insets = separatorInsets;
    // Opens a nested registry scope. The current registry is saved in outerRegistry and replaced
    // by a new one built on it, then put back right after the JSeparator exists. The same save,
    // replace and restore pattern wraps every later component, and each restore must happen before
    // the following register call so that named entries land in the outer registry.
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);




    // 0 is SwingConstants.HORIZONTAL.
    headerSeparator = new JSeparator(0);
    env.objectRegistry = outerRegistry;
    // Copies the preferred size into the minimum size. GridBagLayout falls back to minimum sizes
    // when the panel is smaller than preferred, so this keeps the separator's thickness instead of
    // letting it collapse.
    headerSeparatorSize = new Dimension(headerSeparator.getPreferredSize());

    headerSeparator.setMinimumSize(headerSeparatorSize);

    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, mainPanel, new Object[] { headerSeparator, gridBagConstraints });
    // date caption
    gridBagConstraints.gridx = 0;
    // Row 2, column 0: fill 0 (NONE) and anchor 17 (WEST) keep the caption at natural size against
    // the left edge. The insets are 10 above, 10 left, 5 below and 0 right.
    gridBagConstraints.gridy = 2;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.fill = 0;
    gridBagConstraints.anchor = 17;
    dateCaptionInsets = new Insets(Integer.decode("10").intValue(), Integer.decode("10").intValue(), Integer.decode("5").intValue(), Integer.decode("0").intValue());

    gridBagConstraints.insets = dateCaptionInsets;
    // Set label text from bundle
    
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);



    // The key is registered as script:arg0 in one scope and again one level deeper, while the text
    // itself comes from the direct getString call. Each script:arg0 entry disappears when its
    // scope is restored.
    env.objectRegistry.register ("script:arg0", "clockSetting.dialog.dateCaption");
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0","clockSetting.dialog.dateCaption");
    // new String copies the looked-up text. If getString returned null, this constructor would
    // throw NullPointerException, which ends in exec's catch and makes exec return null.
    dateCaptionText = new String( resourceManager.getString("clockSetting.dialog.dateCaption"));

    // bml cruft
    
    env.objectRegistry = middleRegistry;
    
    // A second inner scope holds the text as script:arg0 while the label is created and given that
    // text. The restores then unwind inner, middle and outer in reverse order, so the add runs
    // against outerRegistry.
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", dateCaptionText);
    env.objectRegistry = new ObjectRegistry(innerRegistry = env.objectRegistry);



    dateCaptionLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
    env.objectRegistry = innerRegistry;
    dateCaptionLabel.setText(dateCaptionText);
    env.objectRegistry = middleRegistry;

    // bml cruft
    env.objectRegistry = outerRegistry;


    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, mainPanel, new Object[] { dateCaptionLabel, gridBagConstraints });
    // Column 1, spanning three columns. Fill, anchor, weights and gridheight carry over from the
    // caption, so the field row also sits left-aligned at natural size. The insets are 10 top, 5
    // left, 5 bottom.
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.gridwidth = 3;
    dateFieldsInsets = new Insets(Integer.decode("10").intValue(), Integer.decode("5").intValue(), Integer.decode("5").intValue(), Integer.decode("0").intValue());

    gridBagConstraints.insets = dateFieldsInsets;
    dateFieldPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
    dateFieldPanel.setBackground(Color.white);
    // FlowLayout 0 is LEFT, with 5 pixels between children and no vertical gap. Children appear
    // left to right in add order: month combo, day spinner, separator, year spinner, spacer,
    // day-of-week label.
    dateFieldLayout = new FlowLayout(0, Integer.decode("5").intValue(), Integer.decode("0").intValue());

    dateFieldPanel.setLayout(dateFieldLayout);
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);




    // Bean built with its default constructor; no items or model are set here. It is registered by
    // name only after the scope is restored, so the entry lands in the outer registry.
    dateMonthComboBox = (JComboBox)Beans.instantiate(classLoader, "javax.swing.JComboBox");

    // bml cruft
    env.objectRegistry = outerRegistry;
    env.objectRegistry.register ("clockSettingDialog.dateMonthComboBox", dateMonthComboBox);


    
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, dateFieldPanel, new Object[] { dateMonthComboBox });
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);




    // Default JSpinner, with no model or range set here.
    dateDaySpinner = (JSpinner)Beans.instantiate(classLoader, "javax.swing.JSpinner");

    // bml cruft
    env.objectRegistry = outerRegistry;
    env.objectRegistry.register ("clockSettingDialog.dateDaySpinner", dateDaySpinner);


    
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, dateFieldPanel, new Object[] { dateDaySpinner });
    // The date separator text comes from its own key and is loaded and applied with the same
    // nested-scope pattern as the captions.
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", "clockSetting.dialog.dateSeparator");
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0","clockSetting.dialog.dateSeparator");
    dateSeparatorText = new String( resourceManager.getString("clockSetting.dialog.dateSeparator"));

    // bml cruft
    
    env.objectRegistry = middleRegistry;
    
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", dateSeparatorText);
    env.objectRegistry = new ObjectRegistry(innerRegistry = env.objectRegistry);



    dateSeparatorLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
    env.objectRegistry = innerRegistry;
    dateSeparatorLabel.setText(dateSeparatorText);
    env.objectRegistry = middleRegistry;

    // bml cruft
    env.objectRegistry = outerRegistry;


    // Added without constraints, so its position inside dateFieldPanel depends only on add order.
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, dateFieldPanel, new Object[] { dateSeparatorLabel });
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);




    dateYearSpinner = (JSpinner)Beans.instantiate(classLoader, "javax.swing.JSpinner");

    // bml cruft
    env.objectRegistry = outerRegistry;
    env.objectRegistry.register ("clockSettingDialog.dateYearSpinner", dateYearSpinner);


    
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, dateFieldPanel, new Object[] { dateYearSpinner });
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);




    // The spacer text is a literal of three spaces rather than a bundle key, so it is the same in
    // every locale. Its scope has only two levels because no lookup is done.
    env.objectRegistry.register("script:arg0", "   ");
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);




    dateSpacerLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
    env.objectRegistry = middleRegistry;
    dateSpacerLabel.setText("   ");
    env.objectRegistry = outerRegistry;
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, dateFieldPanel, new Object[] { dateSpacerLabel });
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", "clockSetting.dialog.empty");
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0","clockSetting.dialog.empty");
    // The day-of-week label starts with the text of the empty key. It is one of the registered
    // components, so it can be fetched by name after exec returns.
    emptyText = new String( resourceManager.getString("clockSetting.dialog.empty"));

    // bml cruft
    
    env.objectRegistry = middleRegistry;
    
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", emptyText);
    env.objectRegistry = new ObjectRegistry(innerRegistry = env.objectRegistry);



    dateDayOfWeekLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
    env.objectRegistry = innerRegistry;
    dateDayOfWeekLabel.setText(emptyText);
    env.objectRegistry = middleRegistry;

    // bml cruft
    env.objectRegistry = outerRegistry;
    env.objectRegistry.register ("clockSettingDialog.dateDayOfWeekLabel", dateDayOfWeekLabel);


    
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, dateFieldPanel, new Object[] { dateDayOfWeekLabel });
    // Only after its last child is added does dateFieldPanel itself go into mainPanel. It uses the
    // row-2 field constraints, which have not changed since they were set for it.
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, mainPanel, new Object[] { dateFieldPanel, gridBagConstraints });
    //	time caption
    gridBagConstraints.gridx = 0;
    // Row 3 repeats the date row's layout with the top inset reduced from 10 to 5. The larger gap
    // appears only on row 2, directly below the header separator.
    gridBagConstraints.gridy = 3;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.fill = 0;
    gridBagConstraints.anchor = 17;
    timeCaptionInsets = new Insets(Integer.decode("5").intValue(), Integer.decode("10").intValue(), Integer.decode("5").intValue(), Integer.decode("0").intValue());

    gridBagConstraints.insets = timeCaptionInsets;
    //  timeCaptionLabel
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", "clockSetting.dialog.timeCaption");
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0","clockSetting.dialog.timeCaption");
    timeCaptionText = new String( resourceManager.getString("clockSetting.dialog.timeCaption"));

    // bml cruft
    
    env.objectRegistry = middleRegistry;
    
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", timeCaptionText);
    env.objectRegistry = new ObjectRegistry(innerRegistry = env.objectRegistry);



    timeCaptionLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
    env.objectRegistry = innerRegistry;
    timeCaptionLabel.setText(timeCaptionText);
    env.objectRegistry = middleRegistry;

    // bml cruft
    env.objectRegistry = outerRegistry;


    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, mainPanel, new Object[] { timeCaptionLabel, gridBagConstraints });
    // The time fields use insets 5, 5, 5, 0 and the same left-aligned FlowLayout with 5-pixel
    // gaps. Their order is hour spinner, separator, minute spinner, separator, second spinner.
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.gridwidth = 3;
    timeFieldsInsets = new Insets(Integer.decode("5").intValue(), Integer.decode("5").intValue(), Integer.decode("5").intValue(), Integer.decode("0").intValue());

    gridBagConstraints.insets = timeFieldsInsets;
    timeFieldPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
    timeFieldPanel.setBackground(Color.white);
    timeFieldLayout = new FlowLayout(0, Integer.decode("5").intValue(), Integer.decode("0").intValue());

    timeFieldPanel.setLayout(timeFieldLayout);

    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);




    timeHourSpinner = (JSpinner)Beans.instantiate(classLoader, "javax.swing.JSpinner");

    // bml cruft
    env.objectRegistry = outerRegistry;
    env.objectRegistry.register ("clockSettingDialog.timeHourSpinner", timeHourSpinner);


    
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, timeFieldPanel, new Object[] { timeHourSpinner });
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", "clockSetting.dialog.timeSeparator");
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0","clockSetting.dialog.timeSeparator");
    timeSeparatorText = new String( resourceManager.getString("clockSetting.dialog.timeSeparator"));

    // bml cruft
    
    env.objectRegistry = middleRegistry;
    
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", timeSeparatorText);
    env.objectRegistry = new ObjectRegistry(innerRegistry = env.objectRegistry);



    timeHourSeparatorLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
    env.objectRegistry = innerRegistry;
    timeHourSeparatorLabel.setText(timeSeparatorText);
    env.objectRegistry = middleRegistry;

    // bml cruft
    env.objectRegistry = outerRegistry;


    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, timeFieldPanel, new Object[] { timeHourSeparatorLabel });
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);




    timeMinuteSpinner = (JSpinner)Beans.instantiate(classLoader, "javax.swing.JSpinner");

    // bml cruft
    env.objectRegistry = outerRegistry;
    env.objectRegistry.register ("clockSettingDialog.timeMinuteSpinner", timeMinuteSpinner);


    
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, timeFieldPanel, new Object[] { timeMinuteSpinner });
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);



    // The separator between minutes and seconds reads the same timeSeparator key again into
    // secondSeparatorText, so both time separators show identical text.
    env.objectRegistry.register ("script:arg0", "clockSetting.dialog.timeSeparator");
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0","clockSetting.dialog.timeSeparator");
    secondSeparatorText = new String( resourceManager.getString("clockSetting.dialog.timeSeparator"));

    // bml cruft
    
    env.objectRegistry = middleRegistry;
    
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", secondSeparatorText);
    env.objectRegistry = new ObjectRegistry(innerRegistry = env.objectRegistry);



    timeMinuteSeparatorLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
    env.objectRegistry = innerRegistry;
    timeMinuteSeparatorLabel.setText(secondSeparatorText);
    env.objectRegistry = middleRegistry;

    // bml cruft
    env.objectRegistry = outerRegistry;


    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, timeFieldPanel, new Object[] { timeMinuteSeparatorLabel });
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);




    timeSecondSpinner = (JSpinner)Beans.instantiate(classLoader, "javax.swing.JSpinner");

    // bml cruft
    env.objectRegistry = outerRegistry;
    env.objectRegistry.register ("clockSettingDialog.timeSecondSpinner", timeSecondSpinner);


    
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, timeFieldPanel, new Object[] { timeSecondSpinner });
    // timeFieldPanel joins mainPanel only after its last spinner, using the row-3 field
    // constraints still in place.
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, mainPanel, new Object[] { timeFieldPanel, gridBagConstraints });
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.gridheight = 1;
    gridBagConstraints.gridwidth = 1;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.fill = 0;
    gridBagConstraints.anchor = 17;
    // Row 4 caption insets match the time caption: 5 above, 10 left, 5 below, none right.
    timeZoneCaptionInsets = new Insets(Integer.decode("5").intValue(), Integer.decode("10").intValue(), Integer.decode("5").intValue(), Integer.decode("0").intValue());

    gridBagConstraints.insets = timeZoneCaptionInsets;
    //	time zone caption  (label)
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", "clockSetting.dialog.timeZoneCaption");
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0","clockSetting.dialog.timeZoneCaption");
    timeZoneCaptionText = new String( resourceManager.getString("clockSetting.dialog.timeZoneCaption"));

    // bml cruft
    
    env.objectRegistry = middleRegistry;
    
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", timeZoneCaptionText);
    env.objectRegistry = new ObjectRegistry(innerRegistry = env.objectRegistry);



    timeZoneCaptionLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
    env.objectRegistry = innerRegistry;
    timeZoneCaptionLabel.setText(timeZoneCaptionText);
    env.objectRegistry = middleRegistry;

    // bml cruft
    env.objectRegistry = outerRegistry;


    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, mainPanel, new Object[] { timeZoneCaptionLabel, gridBagConstraints });
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.gridwidth = 3;
    // The combo box gets 10 pixels on both left and right. The field panels above have 5 on the
    // left and none on the right.
    timeZoneComboInsets = new Insets(Integer.decode("5").intValue(), Integer.decode("10").intValue(), Integer.decode("5").intValue(), Integer.decode("10").intValue());

    gridBagConstraints.insets = timeZoneComboInsets;

    // time zone combo box.
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);




    // Default combo box; no items are set here.
    timeZoneComboBox = (JComboBox)Beans.instantiate(classLoader, "javax.swing.JComboBox");

    // bml cruft
    env.objectRegistry = outerRegistry;
    env.objectRegistry.register ("clockSettingDialog.timeZoneComboBox", timeZoneComboBox);


    
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, mainPanel, new Object[] { timeZoneComboBox, gridBagConstraints });
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 5;
    gridBagConstraints.gridheight = 1;
    // Row 5: the DST caption spans columns 0 and 1 with gridwidth 2, and the mode label beside it
    // occupies columns 2 and 3.
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.fill = 0;
    gridBagConstraints.anchor = 17;
    dstCaptionInsets = new Insets(Integer.decode("5").intValue(), Integer.decode("10").intValue(), Integer.decode("5").intValue(), Integer.decode("0").intValue());

    gridBagConstraints.insets = dstCaptionInsets;
    // dst caption.
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", "clockSetting.dialog.dstCaption");
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0","clockSetting.dialog.dstCaption");
    dstCaptionText = new String( resourceManager.getString("clockSetting.dialog.dstCaption"));

    // bml cruft
    
    env.objectRegistry = middleRegistry;
    
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", dstCaptionText);
    env.objectRegistry = new ObjectRegistry(innerRegistry = env.objectRegistry);



    dstCaptionLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
    env.objectRegistry = innerRegistry;
    dstCaptionLabel.setText(dstCaptionText);
    env.objectRegistry = middleRegistry;

    // bml cruft
    env.objectRegistry = outerRegistry;
    env.objectRegistry.register ("clockSettingDialog.dstCaptionLabel", dstCaptionLabel);


    
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, mainPanel, new Object[] { dstCaptionLabel, gridBagConstraints });
    // dst mode caption
    gridBagConstraints.gridx = 2;
    // The mode label sets fill, anchor and insets again explicitly. Weights and gridheight carry
    // over from the caption.
    gridBagConstraints.gridy = 5;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = 0;
    gridBagConstraints.anchor = 17;
    dstModeInsets = new Insets(Integer.decode("5").intValue(), Integer.decode("10").intValue(), Integer.decode("5").intValue(), Integer.decode("0").intValue());

    gridBagConstraints.insets = dstModeInsets;
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", "clockSetting.dialog.off");
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0","clockSetting.dialog.off");
    // The mode text starts as the bundle's off entry. Both DST labels are registered by name,
    // unlike the other row captions.
    dstModeText = new String( resourceManager.getString("clockSetting.dialog.off"));

    // bml cruft
    
    env.objectRegistry = middleRegistry;
    
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", dstModeText);
    env.objectRegistry = new ObjectRegistry(innerRegistry = env.objectRegistry);



    dstModeLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
    env.objectRegistry = innerRegistry;
    dstModeLabel.setText(dstModeText);
    env.objectRegistry = middleRegistry;

    // bml cruft
    env.objectRegistry = outerRegistry;
    env.objectRegistry.register ("clockSettingDialog.dstModeLabel", dstModeLabel);


    
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, mainPanel, new Object[] { dstModeLabel, gridBagConstraints });
    // separator for set, cancel, apply buttons
    gridBagConstraints.gridx = 0;
    // Row 6 mirrors row 1: a full-width horizontal separator with zero insets, fill HORIZONTAL and
    // anchor NORTH. gridheight 1 carries over.
    gridBagConstraints.gridy = 6;
    gridBagConstraints.weightx = 0.0;
    gridBagConstraints.weighty = 0.0;
    gridBagConstraints.fill = 2;
    gridBagConstraints.anchor = 11;
    gridBagConstraints.gridwidth = 4;
    footerSeparatorInsets = new Insets(Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("0").intValue());

    gridBagConstraints.insets = footerSeparatorInsets;
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);




    buttonSeparator = new JSeparator(0);
    env.objectRegistry = outerRegistry;
    // Same copy of preferred size into minimum size as for the header separator, so it also keeps
    // its thickness when space is short.
    buttonSeparatorSize = new Dimension(buttonSeparator.getPreferredSize());

    buttonSeparator.setMinimumSize(buttonSeparatorSize);

    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, mainPanel, new Object[] { buttonSeparator, gridBagConstraints });
    // buttonPanel.
    gridBagConstraints.gridx = 0;
    // Row 7: gridwidth 4 and weighty 0.0 carry over. weightx 1.0 makes this the only component
    // with non-zero horizontal weight, so when mainPanel is wider than preferred the extra width
    // goes into the grid instead of margins around a centred grid. Fill 1 is BOTH and anchor 14 is
    // SOUTHEAST.
    gridBagConstraints.gridy = 7;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.fill = 1;
    gridBagConstraints.anchor = 14;
    buttonPanelInsets = new Insets(Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("0").intValue());

    gridBagConstraints.insets = buttonPanelInsets;
    // Created and registered without a nested scope, so the name goes straight into the current
    // top-level registry.
    buttonPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");

    // bml cruft
    env.objectRegistry.register ("clockSettingDialog.buttonPanel", buttonPanel);


    
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, mainPanel, new Object[] { buttonPanel, gridBagConstraints });
    // header panel layout

    headerLayout = new BorderLayout(Integer.decode("0").intValue(), Integer.decode("0").intValue());

    // From here the header, added empty at row 0, is filled. It gets a gapless BorderLayout and
    // the same background as its title panel.
    headerPanel.setLayout(headerLayout);
    headerPanel.setBackground(PriscillaTheme.primary3);
    headerTitlePanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");

    // bml cruft
    env.objectRegistry.register ("clockSettingDialog.headerTitlePanel", headerTitlePanel);


    
    // A BorderLayout position string is passed instead of GridBag constraints, because headerPanel
    // uses BorderLayout rather than the shared GridBag constraints.
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, headerPanel, new Object[] { headerTitlePanel, "North" });
    // FlowLayout LEFT with a 10-pixel horizontal gap and no vertical gap. The title label is added
    // first and the device label second.
    headerTitleLayout = new FlowLayout(0, Integer.decode("10").intValue(), Integer.decode("0").intValue());

    headerTitlePanel.setLayout(headerTitleLayout);
    headerTitlePanel.setBackground(PriscillaTheme.primary3);
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", "clockSetting.dialog.headerTitle");
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0","clockSetting.dialog.headerTitle");
    headerTitleText = new String( resourceManager.getString("clockSetting.dialog.headerTitle"));

    // bml cruft
    
    env.objectRegistry = middleRegistry;
    
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", headerTitleText);
    env.objectRegistry = new ObjectRegistry(innerRegistry = env.objectRegistry);



    headerTitleLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
    env.objectRegistry = innerRegistry;
    headerTitleLabel.setText(headerTitleText);
    env.objectRegistry = middleRegistry;

    // bml cruft
    env.objectRegistry = outerRegistry;
    env.objectRegistry.register ("clockSettingDialog.headerTitle", headerTitleLabel);


    // Style 0 is Font.PLAIN, at point size 20.
    headerTitleFont = new Font("", 0, Integer.decode("20").intValue());

    headerTitleLabel.setFont(headerTitleFont);
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, headerTitlePanel, new Object[] { headerTitleLabel });
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", "clockSetting.dialog.headerDevice");
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0","clockSetting.dialog.headerDevice");
    headerDeviceText = new String( resourceManager.getString("clockSetting.dialog.headerDevice"));

    // bml cruft
    
    env.objectRegistry = middleRegistry;
    
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", headerDeviceText);
    env.objectRegistry = new ObjectRegistry(innerRegistry = env.objectRegistry);



    headerDeviceLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
    env.objectRegistry = innerRegistry;
    headerDeviceLabel.setText(headerDeviceText);
    env.objectRegistry = middleRegistry;

    // bml cruft
    env.objectRegistry = outerRegistry;
    env.objectRegistry.register ("clockSettingDialog.headerDevice", headerDeviceLabel);


    // Copies the title label's font, which must already be the 20-point one set above. Moving this
    // line before that setFont would copy the title's earlier font instead.
    headerDeviceLabel.setFont(headerTitleLabel.getFont());
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, headerTitlePanel, new Object[] { headerDeviceLabel });
    // FlowLayout 2 is RIGHT, with 15-pixel gaps between buttons and 7 pixels above and below.
    // setButton, cancelButton and applyButton therefore sit right-aligned in add order.
    buttonLayout = new FlowLayout(2, Integer.decode("15").intValue(), Integer.decode("7").intValue());

    buttonPanel.setLayout(buttonLayout);
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", "clockSetting.dialog.set");
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0","clockSetting.dialog.set");
    // Each button follows the caption pattern: the key goes in two script:arg0 scopes, the text is
    // looked up, then the text is script:arg0 while the JButton is built and labelled.
    setText = new String( resourceManager.getString("clockSetting.dialog.set"));

    // bml cruft
    
    env.objectRegistry = middleRegistry;
    
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", setText);
    env.objectRegistry = new ObjectRegistry(innerRegistry = env.objectRegistry);



    setButton = (JButton)Beans.instantiate(classLoader, "javax.swing.JButton");
    env.objectRegistry = innerRegistry;
    setButton.setText(setText);
    env.objectRegistry = middleRegistry;

    // bml cruft
    env.objectRegistry = outerRegistry;
    // All three buttons are registered by name. No listeners are attached to them in this code.
    env.objectRegistry.register ("clockSettingDialog.setButton", setButton);


    
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, buttonPanel, new Object[] { setButton });
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", "clockSetting.dialog.cancel");
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0","clockSetting.dialog.cancel");
    cancelText = new String( resourceManager.getString("clockSetting.dialog.cancel"));

    // bml cruft
    
    env.objectRegistry = middleRegistry;
    
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", cancelText);
    env.objectRegistry = new ObjectRegistry(innerRegistry = env.objectRegistry);



    cancelButton = (JButton)Beans.instantiate(classLoader, "javax.swing.JButton");
    env.objectRegistry = innerRegistry;
    cancelButton.setText(cancelText);
    env.objectRegistry = middleRegistry;

    // bml cruft
    env.objectRegistry = outerRegistry;
    env.objectRegistry.register ("clockSettingDialog.cancelButton", cancelButton);


    
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, buttonPanel, new Object[] { cancelButton });
    env.objectRegistry = new ObjectRegistry(outerRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", "clockSetting.dialog.apply");
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0","clockSetting.dialog.apply");
    applyText = new String( resourceManager.getString("clockSetting.dialog.apply"));

    // bml cruft
    
    env.objectRegistry = middleRegistry;
    
    env.objectRegistry = new ObjectRegistry(middleRegistry = env.objectRegistry);



    env.objectRegistry.register ("script:arg0", applyText);
    env.objectRegistry = new ObjectRegistry(innerRegistry = env.objectRegistry);



    applyButton = (JButton)Beans.instantiate(classLoader, "javax.swing.JButton");
    env.objectRegistry = innerRegistry;
    applyButton.setText(applyText);
    env.objectRegistry = middleRegistry;

    // bml cruft
    env.objectRegistry = outerRegistry;
    env.objectRegistry.register ("clockSettingDialog.applyButton", applyButton);


    
    adder.add(jPanelClass == null ? (jPanelClass = classForName("javax.swing.JPanel")) : jPanelClass, buttonPanel, new Object[] { applyButton });

    // Reached only when every step succeeded, so the caller gets the complete tree rooted at
    // mainPanel.
    return mainPanel;
  } catch (Exception e) {
    // The failure is reported on standard error rather than rethrown, so a caller can detect it
    // only by the null return.
    System.err.println("ERROR: An exception was thrown:");
    e.printStackTrace();
    return null;
  }}

  /**
   * Affects only components created through Beans.instantiate, and only in exec calls made
   * afterwards. The environment's own loader and the adder chosen in the constructor stay as they
   * were.
   */
  public void setClassLoader (ClassLoader cls) {
    classLoader = cls;
  }

  /**
   * Stand-alone preview that shows the panel in an AWT Frame. The bundle call has to come before
   * exec, because exec performs every text lookup while it builds.
   */
  public static void main(String[] argv) throws BMLException {
    // The texts come from the application bundle, which Priscilla sets when it starts.
    ResourceManager.theInstance().useResourceBundle("com.tellalin.pro.priscilla.Priscilla");
    Frame frame = new Frame("ClockSettingDialogBML");
    
    frame.add(new ClockSettingDialogBML().exec());
    
    // Closing the window exits the JVM with status 0.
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
   * Resolves a class with Class.forName and turns ClassNotFoundException into
   * NoClassDefFoundError. Because that is an Error, callers need no checked-exception handling,
   * and exec's catch of Exception does not intercept it.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
