/*
 * Builds the Swing panel for the schedule part of the setup screen and returns it from exec. The
 * panel has an overview area on top (a west column of an empty panel over a clock block, beside a
 * title, an event list, a caption and a strip of tool buttons), a horizontal rule, and a bottom
 * row where a fixed 156 by 156 box sits beside an event editor grid of day check boxes, a time
 * chooser and on/off, mute, volume, source and auto-volume columns. exec works in one straight
 * pass: it creates each component through java.beans.Beans with the instance's class loader, sets
 * its text, icon or style, registers it by name in the BML environment's object registry and hands
 * it to the JPanel adder with a layout constraint. One GridBagConstraints object is rewritten
 * between placements, so statement order decides what each child gets. The constructor must run
 * before exec, setClassLoader only affects later exec calls, and main shows the result in a Frame.
 */
package com.tellalin.pro.priscilla;

import com.ibm.bml.Adder;
import com.ibm.bml.BMLEnvironment;
import com.ibm.bml.BMLException;
import com.ibm.cs.util.ObjectRegistry;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.Beans;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
	SetupScheduleBML
	Bml class for the Setup screen - Schedule panel.	
*/
public class SetupScheduleBML {
	/**
	 * Environment created by the constructor. Inside exec only its objectRegistry is used: exec
	 * swaps it for short-lived child registries around nested steps and sets it back each time.
	 * Whatever registry env points to when exec ends is therefore the one that received the
	 * outer-level names such as schedule.eventList.
	 */
	private BMLEnvironment	env;
	
	/**
	 * Root panel that exec builds and returns, registered as setup.schedulePanel. Most components
	 * inside it use schedule.-prefixed names; the clock button panel is the exception with
	 * setup.clock.buttonPanel.
	 */
	private javax.swing.JPanel	schedulePanel;
	
	/**
	 * Shared ResourceManager fetched at the start of exec. Label, button, check box and radio
	 * texts are read from it by key, apart from the blank zone title and the two-space spacer. Its
	 * bundle must therefore be chosen before exec runs, as main does.
	 */
	private com.tellalin.pro.locale.ResourceManager	resourceManager;
	
	/**
	 * Shared StyleManager. exec calls setComponentStyle on label components after they are placed,
	 * using styles looked up by name from GracelandTheme: titleText for section titles and
	 * mainTitleText for the two labels above the event editor.
	 */
	private com.tellalin.pro.ui.StyleManager	styleManager;
	
	/**
	 * Grid for the root panel. Row 0 holds the overview area across all three columns and row 1 a
	 * horizontal separator. Row 2 holds the fixed box, a vertical separator and the event editor
	 * in columns 0, 1 and 2.
	 */
	private java.awt.GridBagLayout	mainLayout;
	
	/**
	 * The one GridBagConstraints used for every grid placement in exec, across all nested grid
	 * panels. Each block rewrites only some fields before its add, and the rest keep whatever the
	 * previous block left. Moving, removing or inserting a block can change the cell, span, fill
	 * or insets of the blocks after it. It is also registered as schedule.gridBagConstraints.
	 */
	private java.awt.GridBagConstraints	constraints;
	
	private javax.swing.JPanel	eventOverviewPanel;
	
	private javax.swing.JSeparator	topSeparator;
	
	/**
	 * Copy of the separator's preferred size, set as its minimum size. When the root is laid out
	 * below its preferred size, GridBagLayout sizes cells from minimum sizes, and this keeps the
	 * line at its preferred thickness.
	 */
	private java.awt.Dimension	topSeparatorSize;
	
	private javax.swing.JPanel	systemOverviewPanel;
	
	private javax.swing.JSeparator	overviewSeparator;
	
	private java.awt.Dimension	overviewSeparatorSize;
	
	private javax.swing.JPanel	eventPanel;
	
	private java.awt.BorderLayout	eventOverviewLayout;
	
	private javax.swing.JPanel	zoneEventOverviewPanel;
	
	private javax.swing.JPanel	zoneSelectorClockPanel;
	
	private java.awt.BorderLayout	zoneSelectorClockLayout;
	
	private javax.swing.JPanel	zoneSelectorPanel;
	
	private javax.swing.JPanel	clockPanel;
	
	/**
	 * BorderLayout for the fixed box in row 2. exec adds no children to that box, so its size
	 * comes only from the 156 by 156 minimum and preferred sizes set below.
	 */
	private BorderLayout	systemOverviewLayout;
	
	/**
	 * Minimum and preferred size of the fixed box are both 156 by 156. The grid has no smaller
	 * size to fall back on for that cell when space is short.
	 */
	private java.awt.Dimension	systemOverviewMinSize;
	
	private java.awt.Dimension	systemOverviewPrefSize;
	
	/**
	 * Set on the event editor first and replaced by eventPanelBorderLayout later in exec. No child
	 * is added to the event editor in between, so only the second BorderLayout ever places
	 * children.
	 */
	private java.awt.BorderLayout	eventPanelInitialLayout;
	
	/**
	 * Empty border that pads the event editor by 4 pixels on each side, inside its 433 by 156
	 * size.
	 */
	private javax.swing.border.EmptyBorder	eventPanelBorder;
	
	/**
	 * Minimum and preferred size of the event editor are both 433 by 156. Together with the
	 * 156-wide box, row 2 prefers 589 pixels plus the vertical separator's width.
	 */
	private java.awt.Dimension	eventPanelMinSize;
	
	private java.awt.Dimension	eventPanelPrefSize;
	
	/**
	 * Grid for the centre of the overview. The rows are a title row, the event list, an add-event
	 * caption, and a last row with the tool buttons in column 0 beside the delete button in column
	 * 1. The first three rows span both columns.
	 */
	private java.awt.GridBagLayout	zoneEventOverviewLayout;
	
	/**
	 * Margins for the title row. Like the other Insets fields, each is stored into
	 * constraints.insets just before one add, and the next block either replaces it or inherits
	 * it.
	 */
	private java.awt.Insets	titleInsets;
	
	private javax.swing.JPanel	titlePanel;
	
	private java.awt.Insets	eventListInsets;
	
	/**
	 * Event list created with its default empty model; exec puts no items in it. It is registered
	 * as schedule.eventList and reaches the grid only through the scroll pane wrapped around it.
	 */
	private javax.swing.JList	eventList;
	
	/**
	 * Scroll pane around the event list. This is the component placed in the overview grid, and it
	 * carries the gray line frame.
	 */
	private javax.swing.JScrollPane	eventListScrollPane;
	
	private java.awt.Insets	addEventInsets;
	
	/**
	 * Caption text read from the setup.schedule.addEventTitleTextTemplate key and shown unchanged
	 * on addEventTitleLabel. exec fills nothing into it.
	 */
	private String	addEventTitleText;
	
	private javax.swing.JLabel	addEventTitleLabel;
	
	private java.awt.Insets	toolButtonsInsets;
	
	private javax.swing.JPanel	toolButtonsPanel;
	
	private java.awt.Insets	buttonPanelInsets;
	
	private javax.swing.JPanel	buttonPanel;
	
	private java.awt.BorderLayout	titlePanelLayout;
	
	private String	scheduleTitleText;
	
	private javax.swing.JLabel	titleLabel;
	
	private javax.swing.JLabel	zoneTitleLabel;
	
	private javax.swing.border.EmptyBorder	buttonPanelBorder;
	
	/**
	 * GridLayout with 1 row and 0 columns, so the column count follows the number of children: the
	 * single delete button gets one cell. The 10-pixel gaps only apply between cells.
	 */
	private java.awt.GridLayout	buttonPanelLayout;
	
	/**
	 * Eraser image URL from the system class loader. It is null if the image is not on the class
	 * path, and the ImageIcon built from it then throws, so exec returns null.
	 */
	private java.net.URL	eraserIconUrl;
	
	/**
	 * Tooltip text for the delete button. That button gets an icon and this tooltip but no text.
	 */
	private String	deleteEventTip;
	
	private javax.swing.JButton	deleteEventButton;
	
	private javax.swing.ImageIcon	deleteEventIcon;
	
	private javax.swing.border.EmptyBorder	toolButtonsBorder;
	
	/**
	 * Same one-row GridLayout as the delete button panel, here holding five buttons. Each button
	 * gets an equal share of the width after four 10-pixel gaps.
	 */
	private java.awt.GridLayout	toolButtonsLayout;
	
	/**
	 * Each tool button keeps its icon URL, text, button and ImageIcon in four fields. These are
	 * filled in one order: URL and key registered as arguments, text read, button created, then
	 * text and icon set.
	 */
	private java.net.URL	onOffIconUrl;
	
	private String	onOffText;
	
	private javax.swing.JButton	onOffButton;
	
	private javax.swing.ImageIcon	onOffIcon;
	
	private java.net.URL	muteIconUrl;
	
	private String	muteText;
	
	private javax.swing.JButton	muteButton;
	
	private javax.swing.ImageIcon	muteIcon;
	
	private java.net.URL	volumeIconUrl;
	
	private String	volumeText;
	
	private javax.swing.JButton	volumeButton;
	
	private javax.swing.ImageIcon	volumeIcon;
	
	private java.net.URL	sourceIconUrl;
	
	private String	sourceText;
	
	private javax.swing.JButton	sourceButton;
	
	private javax.swing.ImageIcon	sourceIcon;
	
	private java.net.URL	autoVolumeIconUrl;
	
	private String	autoVolumeText;
	
	private javax.swing.JButton	autoVolumeButton;
	
	private javax.swing.ImageIcon	autoVolumeIcon;
	
	/**
	 * BorderLayout in effect for the event editor. The caption row goes North at its preferred
	 * height, and the bordered editor grid goes Center with the rest of the 433 by 156 area inside
	 * the 4-pixel border.
	 */
	private java.awt.BorderLayout	eventPanelBorderLayout;
	
	private javax.swing.JPanel	eventLabelPanel;
	
	private javax.swing.JPanel	eventBorderedPanel;
	
	/**
	 * FlowLayout, left aligned with no gaps, for the caption row. The zone label, a two-space
	 * spacer label and the title label follow each other on one line.
	 */
	private java.awt.FlowLayout	eventLabelLayout;
	
	private javax.swing.JLabel	eventZoneLabel;
	
	private javax.swing.JLabel	eventSpacerLabel;
	
	private javax.swing.JLabel	eventTitleLabel;
	
	/**
	 * Black one-pixel line border drawn around the editor grid.
	 */
	private javax.swing.border.LineBorder	eventBorder;
	
	/**
	 * Grid for the event editor's columns. Column 0 holds the day check boxes, column 1 a hidden
	 * separator and column 2 the time chooser. Columns 3 to 7 hold the on/off, mute, volume,
	 * source and auto-volume panels.
	 */
	private java.awt.GridBagLayout	eventBorderedLayout;
	
	private java.awt.Insets	recurrenceInsets;
	
	private javax.swing.JPanel	recurrencePanel;
	
	private java.awt.Insets	recurrenceSeparatorInsets;
	
	private javax.swing.JSeparator	recurrenceSeparator;
	
	private java.awt.Insets	timePanelInsets;
	
	private javax.swing.JPanel	timePanel;
	
	private java.awt.Insets	onOffPanelInsets;
	
	private javax.swing.JPanel	onOffPanel;
	
	private java.awt.Insets	mutePanelInsets;
	
	private javax.swing.JPanel	mutePanel;
	
	private java.awt.Insets	volumePanelInsets;
	
	private javax.swing.JPanel	volumePanel;
	
	private java.awt.Insets	sourcePanelInsets;
	
	private javax.swing.JPanel	sourcePanel;
	
	private java.awt.Insets	autoVolumePanelInsets;
	
	private javax.swing.JPanel	autoVolumePanel;
	
	private javax.swing.border.EmptyBorder	recurrenceBorder;
	
	/**
	 * Grid for the day check boxes. A title spans two columns in row 0, Monday to Thursday fill
	 * rows 1 to 4 of column 0, and Friday to Sunday fill rows 1 to 3 of column 1.
	 */
	private java.awt.GridBagLayout	recurrenceLayout;
	
	private java.awt.Insets	recurrenceTitleInsets;
	
	private String	everyColonText;
	
	private javax.swing.JLabel	recurrenceTitleLabel;
	
	private java.awt.Insets	mondayInsets;
	
	private String	mondayText;
	
	private javax.swing.JCheckBox	mondayCheckBox;
	
	private String	tuesdayText;
	
	private javax.swing.JCheckBox	tuesdayCheckBox;
	
	private String	wednesdayText;
	
	private javax.swing.JCheckBox	wednesdayCheckBox;
	
	private String	thursdayText;
	
	private javax.swing.JCheckBox	thursdayCheckBox;
	
	private String	fridayText;
	
	private javax.swing.JCheckBox	fridayCheckBox;
	
	private String	saturdayText;
	
	private javax.swing.JCheckBox	saturdayCheckBox;
	
	private String	sundayText;
	
	private javax.swing.JCheckBox	sundayCheckBox;
	
	private javax.swing.border.EmptyBorder	timePanelBorder;
	
	private java.awt.GridBagLayout	timePanelLayout;
	
	private java.awt.Insets	timeLabelInsets;
	
	private String	timeText;
	
	private javax.swing.JLabel	timeLabel;
	
	private java.awt.Insets	timeComboInsets;
	
	/**
	 * Time chooser created with no items. exec fills none of its combo boxes.
	 */
	private javax.swing.JComboBox	timeComboBox;
	
	private javax.swing.border.EmptyBorder	onOffPanelBorder;
	
	private java.awt.GridBagLayout	onOffPanelLayout;
	
	private java.awt.Insets	onOffSeparatorInsets;
	
	private javax.swing.JSeparator	onOffSeparator;
	
	private java.awt.Dimension	onOffSeparatorSize;
	
	private java.awt.Insets	onOffTitleInsets;
	
	private String	onOffTitleText;
	
	/**
	 * Title of the on/off column. It is registered under schedule.onOffEventPanel.timeTitleLabel
	 * rather than the schedule.eventPanel prefix used for the column panels.
	 */
	private javax.swing.JLabel	onOffTimeTitleLabel;
	
	private java.awt.Insets	onAtInsets;
	
	private String	onAtText;
	
	private javax.swing.JRadioButton	onAtRadio;
	
	private java.awt.Insets	onAtComboInsets;
	
	private javax.swing.JComboBox	onAtComboBox;
	
	private java.awt.Insets	offAtInsets;
	
	private String	offAtText;
	
	private javax.swing.JRadioButton	offAtRadio;
	
	private java.awt.Insets	offAtComboInsets;
	
	private javax.swing.JComboBox	offAtComboBox;
	
	private java.awt.Insets	onAndOffAtInsets;
	
	private String	onAndOffAtText;
	
	/**
	 * Third radio of the on/off group, paired with two combo boxes and the andOffAtLabel in row 3
	 * of the on/off grid.
	 */
	private javax.swing.JRadioButton	onAndOffAtRadio;
	
	private java.awt.Insets	onAndOffOnComboInsets;
	
	private javax.swing.JComboBox	onAndOffOnAtComboBox;
	
	private String	andOffAtText;
	
	/**
	 * Label between the two row-3 combo boxes. Unlike its neighbours it is placed without being
	 * registered by name.
	 */
	private javax.swing.JLabel	andOffAtLabel;
	
	private java.awt.Insets	onAndOffOffComboInsets;
	
	private javax.swing.JComboBox	onAndOffOffAtComboBox;
	
	/**
	 * Empty panel in the last row of the on/off grid. Its weights of 1 take up the extra space so
	 * the rows above stay packed at the top.
	 */
	private javax.swing.JPanel	bottomFillerPanel;
	
	/**
	 * Groups the three on/off radios, so selecting one deselects the others. None of them is
	 * selected when exec ends.
	 */
	private javax.swing.ButtonGroup	onOffButtonGroup;
	
	private javax.swing.border.EmptyBorder	mutePanelBorder;
	
	private java.awt.GridBagLayout	mutePanelLayout;
	
	private java.awt.Insets	muteSeparatorInsets;
	
	private javax.swing.JSeparator	muteSeparator;
	
	private java.awt.Dimension	muteSeparatorSize;
	
	private java.awt.Insets	muteTitleInsets;
	
	private String	muteTitleText;
	
	private javax.swing.JLabel	muteTitleLabel;
	
	private java.awt.Insets	muteOnOffInsets;
	
	/**
	 * Mute on/off control. It is constructed directly with the key setup.schedule.mute.onoff
	 * instead of through Beans.instantiate, so setClassLoader does not change which class it comes
	 * from.
	 */
	private com.tellalin.pro.priscilla.ctlpanels.OnOffButton	muteOnOffButton;
	
	private javax.swing.border.EmptyBorder	volumePanelBorder;
	
	private java.awt.GridBagLayout	volumePanelLayout;
	
	private java.awt.Insets	volumeSeparatorInsets;
	
	private javax.swing.JSeparator	volumeSeparator;
	
	private java.awt.Dimension	volumeSeparatorSize;
	
	private java.awt.Insets	volumeTitleInsets;
	
	private String	volumeTitleText;
	
	private javax.swing.JLabel	volumeTitleLabel;
	
	private java.awt.Insets	volumeSliderInsets;
	
	/**
	 * Volume slider, made through Beans.instantiate and configured after it is placed: range -60
	 * to 0, value -30, major spacing 10, stoppers hidden.
	 */
	private com.tellalin.pro.ui.stopperslider.StopperSlider	volumeStopperSlider;
	
	private java.awt.Insets	outputMeterInsets;
	
	/**
	 * Level meter placed to the right of the volume slider, in the only column of the volume panel
	 * with weightx 1.
	 */
	private com.tellalin.pro.priscilla.ctlpanels.OutputLevelMeterPanel	volumeOutputMeter;
	
	private javax.swing.border.EmptyBorder	sourcePanelBorder;
	
	private java.awt.GridBagLayout	sourcePanelLayout;
	
	private java.awt.Insets	sourceSeparatorInsets;
	
	private javax.swing.JSeparator	sourceSeparator;
	
	private java.awt.Dimension	sourceSeparatorSize;
	
	private java.awt.Insets	sourceTitleInsets;
	
	private String	sourceTitleText;
	
	private javax.swing.JLabel	sourceTitleLabel;
	
	private java.awt.Insets	sourceSelectInsets;
	
	/**
	 * Empty panel in the source column's cell below its title. fill BOTH stretches it to whatever
	 * size that cell ends up with.
	 */
	private javax.swing.JPanel	sourceSelectPanel;
	
	private javax.swing.border.EmptyBorder	autoVolumePanelBorder;
	
	private java.awt.GridBagLayout	autoVolumePanelLayout;
	
	private java.awt.Insets	autoVolumeSeparatorInsets;
	
	private javax.swing.JSeparator	autoVolumeSeparator;
	
	private java.awt.Dimension	autoVolumeSeparatorSize;
	
	private java.awt.Insets	autoVolumeTitleInsets;
	
	private String	autoVolumeTitleText;
	
	private javax.swing.JLabel	autoVolumeTitleLabel;
	
	private java.awt.Insets	autoVolumeOnOffInsets;
	
	/**
	 * Auto-volume on/off control. Like the mute one, it is constructed directly with its own key,
	 * setup.schedule.autovolume.onoff.
	 */
	private com.tellalin.pro.priscilla.ctlpanels.OnOffButton	autoVolumeOnOffButton;
	
	/**
	 * Single-column grid for the clock block: a separator, then the day label, the time label and
	 * the button row.
	 */
	private java.awt.GridBagLayout	clockPanelLayout;
	
	private java.awt.Insets	clockSeparatorInsets;
	
	private javax.swing.JSeparator	clockSeparator;
	
	private java.awt.Dimension	clockSeparatorSize;
	
	private java.awt.Insets	dayLabelInsets;
	
	/**
	 * Day label created blank and given a white background. exec sets no text on it or on
	 * clockTimeLabel.
	 */
	private javax.swing.JLabel	dayLabel;
	
	private java.awt.Insets	timeLabelClockInsets;
	
	private javax.swing.JLabel	clockTimeLabel;
	
	private java.awt.Insets	clockButtonInsets;
	
	private javax.swing.JPanel	clockButtonPanel;
	
	private java.awt.FlowLayout	clockButtonLayout;
	
	private String	clockSetupText;
	
	private javax.swing.JButton	clockSetupButton;
	
	/**
	 * Loader handed to Beans.instantiate for each component made by class name. It is taken from
	 * env in the constructor and can be replaced through setClassLoader, which only affects exec
	 * calls made after it.
	 */
	private ClassLoader	classLoader;
	/**
	 * System class loader looked up in exec. Every getResource call for an icon goes through it
	 * rather than classLoader, so setClassLoader does not change where images are found.
	 */
	private ClassLoader systemClassLoader;
	/**
	 * Adder looked up once, in the constructor, for the JPanel class. Every child in exec is
	 * attached through it, whatever layout the target container uses.
	 */
	private Adder adder;
	/**
	 * Creates the BML environment, copies its class loader into classLoader, and fetches the adder
	 * registered for JPanel, resolving and caching jPanelClass on first use. A missing JPanel
	 * class surfaces as NoClassDefFoundError from classForName.
	 */
	public SetupScheduleBML() throws BMLException {
		env = new BMLEnvironment();
		classLoader = env.classLoader;
		// The conditional resolves JPanel only while jPanelClass is still null and stores the
		// result. Later uses, here and in exec, reuse the cached Class.
		adder = env.adderRegistry.lookup( jPanelClass != null ? jPanelClass :
					(jPanelClass = classForName("javax.swing.JPanel")) );
	}
	
	/**
	 * Static cache of the JPanel Class shared by all instances. It stays null until the first
	 * classForName call through the conditional expressions.
	 */
	static Class jPanelClass;
	
	/**
	 * Builds the whole panel tree in one pass and returns the root, or null when any Exception is
	 * raised along the way. Parents are added to their containers before their own layouts and
	 * children are set up, so the outer grids fill first and each nested panel is populated
	 * afterwards. A second call builds a fresh tree, points the fields at the new components and
	 * registers the same names again.
	 */
	public JPanel exec() {
		try {
			// registries saved before each nested scope and restored after it
			ObjectRegistry outerRegistry, argsRegistry, innerRegistry;
			
			// Created through Beans.instantiate with classLoader, so a loader installed by
			// setClassLoader decides which JPanel class is used. It is made explicitly opaque so
			// its white background is painted.
			schedulePanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			schedulePanel.setBackground(Color.white);
			schedulePanel.setOpaque(true);
			env.objectRegistry.register("setup.schedulePanel", schedulePanel);
			
			
			// The resource and style managers come from their theInstance methods. They are
			// registered under theResourceManager and theStyleManager next to the component names.
			resourceManager =  com.tellalin.pro.locale.ResourceManager.theInstance();
			env.objectRegistry.register("theResourceManager", resourceManager);
			
			
			styleManager =  com.tellalin.pro.ui.StyleManager.theInstance();
			env.objectRegistry.register("theStyleManager", styleManager);
			
			
			// Registered as theSystemClassLoader. It is used below for the icon URLs of the delete
			// and tool buttons.
			systemClassLoader = ClassLoader.getSystemClassLoader();
			env.objectRegistry.register("theSystemClassLoader", systemClassLoader);
			
			
			mainLayout = (GridBagLayout)Beans.instantiate(classLoader, "java.awt.GridBagLayout");
			schedulePanel.setLayout(mainLayout);
			
			
			// A fresh GridBagConstraints starts with span 1 by 1, zero weights, CENTER anchor,
			// NONE fill and zero insets. The blocks below override parts of it and never swap in a
			// new object, so a default survives only until some block changes that field.
			constraints = (GridBagConstraints)Beans.instantiate(classLoader, "java.awt.GridBagConstraints");
			env.objectRegistry.register("schedule.gridBagConstraints", constraints);
			constraints.gridx = 0;
			constraints.gridy = 0;
			// Row 0 gets weighty 1 and rows 1 and 2 get 0, so all extra root height goes to the
			// overview area. With 200 pixels more than preferred, row 0 grows by 200 and the
			// separator and bottom row keep their heights.
			constraints.weightx = 1.0;
			constraints.weighty = 1.0;
			constraints.fill = java.awt.GridBagConstraints.BOTH;
			constraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			// gridwidth 3 makes the overview area span the fixed box, separator and event editor
			// columns below it.
			constraints.gridwidth = 3;
			eventOverviewPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.eventOverviewPanel", eventOverviewPanel);
			// Each child is attached by calling the adder with the JPanel class, the parent, and
			// an array of the child plus its constraint. The constraint is a GridBagConstraints or
			// a BorderLayout position name, and is left out for GridLayout and FlowLayout parents.
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				schedulePanel, new Object[] { eventOverviewPanel, constraints });
			constraints.gridx = 0;
			constraints.gridy = 1;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraints.anchor = java.awt.GridBagConstraints.NORTH;
			constraints.gridwidth = 3;
			// The child registry pushed here is popped right after the separator is made, with
			// nothing registered while it is current. The separator is never registered by name.
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			// JSeparator(0) uses SwingConstants.HORIZONTAL, so this is a horizontal rule. The
			// JSeparator(1) calls below use VERTICAL.
			topSeparator = new JSeparator(0);
			env.objectRegistry = outerRegistry;
			topSeparatorSize = new Dimension(topSeparator.getPreferredSize());
			topSeparator.setMinimumSize( topSeparatorSize );
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				schedulePanel, new Object[] { topSeparator, constraints });
			constraints.gridx = 0;
			constraints.gridy = 2;
			// weightx 0.25 here and 0.75 for the event editor, with 0 for the separator column,
			// split extra root width 1 to 3. With 100 extra pixels, column 0 gains 25, column 2
			// gains 75 and the separator column none.
			constraints.weightx = 0.25;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.BOTH;
			constraints.anchor = java.awt.GridBagConstraints.SOUTHWEST;
			constraints.gridwidth = 1;
			systemOverviewPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.systemOverviewPanel", systemOverviewPanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				schedulePanel, new Object[] { systemOverviewPanel, constraints });
			constraints.gridx = 1;
			constraints.gridy = 2;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			// fill VERTICAL stretches the vertical line to the full height of row 2, while weightx
			// 0 keeps its column at the separator's own width.
			constraints.fill = java.awt.GridBagConstraints.VERTICAL;
			constraints.anchor = java.awt.GridBagConstraints.SOUTH;
			constraints.gridwidth = 1;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			overviewSeparator = new JSeparator(1);
			env.objectRegistry = outerRegistry;
			overviewSeparatorSize = new Dimension(overviewSeparator.getPreferredSize());
			overviewSeparator.setMinimumSize( overviewSeparatorSize );
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				schedulePanel, new Object[] { overviewSeparator, constraints });
			constraints.gridx = 2;
			constraints.gridy = 2;
			// The editor's column takes three quarters of extra width. fill BOTH makes the editor
			// fill its cell in both directions.
			constraints.weightx = 0.75;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.BOTH;
			constraints.anchor = java.awt.GridBagConstraints.EAST;
			constraints.gridwidth = 1;
			eventPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.eventPanel", eventPanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				schedulePanel, new Object[] { eventPanel, constraints });
			// BorderLayout with both gaps 0. Integer.decode parses the decimal strings and
			// intValue unboxes them.
			eventOverviewLayout = new java.awt.BorderLayout(Integer.decode("0").intValue(), Integer.decode("0").intValue());
			eventOverviewPanel.setLayout(eventOverviewLayout);
			zoneEventOverviewPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.zoneEventOverviewPanel", zoneEventOverviewPanel);
			// Inside the overview area the title, list and buttons go Center and the zone/clock
			// column goes West. BorderLayout gives West its preferred width and Center everything
			// left.
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				eventOverviewPanel, new Object[] { zoneEventOverviewPanel, "Center" });
			zoneSelectorClockPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.zoneSelectorClockPanel", zoneSelectorClockPanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				eventOverviewPanel, new Object[] { zoneSelectorClockPanel, "West" });
			// The West column puts an empty panel in Center above the clock block in South. The
			// clock block keeps its preferred height and the empty panel takes the rest of the
			// column.
			zoneSelectorClockLayout = new java.awt.BorderLayout(Integer.decode("0").intValue(), Integer.decode("0").intValue());
			zoneSelectorClockPanel.setLayout(zoneSelectorClockLayout);
			zoneSelectorPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.zoneSelectorPanel", zoneSelectorPanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				zoneSelectorClockPanel, new Object[] { zoneSelectorPanel, "Center" });
			clockPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.clockPanel", clockPanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				zoneSelectorClockPanel, new Object[] { clockPanel, "South" });
			systemOverviewPanel.setBackground(Color.white);
			
			systemOverviewLayout = (BorderLayout)Beans.instantiate(classLoader, "java.awt.BorderLayout");
			systemOverviewPanel.setLayout(systemOverviewLayout);
			
			// Both sizes are 156 by 156, so the box in column 0 of row 2 never asks for more or
			// less than that square. Only weightx can widen it.
			systemOverviewMinSize = new Dimension(Integer.decode("156").intValue(), Integer.decode("156").intValue());
			systemOverviewPanel.setMinimumSize( systemOverviewMinSize );
			
			systemOverviewPrefSize = new Dimension(Integer.decode("156").intValue(), Integer.decode("156").intValue());
			systemOverviewPanel.setPreferredSize( systemOverviewPrefSize );
			
			// Replaced by eventPanelBorderLayout before any child is added.
			eventPanelInitialLayout = (BorderLayout)Beans.instantiate(classLoader, "java.awt.BorderLayout");
			eventPanel.setLayout(eventPanelInitialLayout);
			
			// 4-pixel padding on all four sides of the event editor.
			eventPanelBorder = new EmptyBorder(Integer.decode("4").intValue(), Integer.decode("4").intValue(), Integer.decode("4").intValue(), Integer.decode("4").intValue());
			eventPanel.setBorder( eventPanelBorder );
			
			// The event editor asks for exactly 433 by 156 as both minimum and preferred size,
			// matching the fixed box's height.
			eventPanelMinSize = new Dimension(Integer.decode("433").intValue(), Integer.decode("156").intValue());
			eventPanel.setMinimumSize( eventPanelMinSize );
			
			eventPanelPrefSize = new Dimension(Integer.decode("433").intValue(), Integer.decode("156").intValue());
			eventPanel.setPreferredSize( eventPanelPrefSize );
			
			zoneEventOverviewPanel.setBackground(Color.white);
			
			zoneEventOverviewLayout = (GridBagLayout)Beans.instantiate(classLoader, "java.awt.GridBagLayout");
			zoneEventOverviewPanel.setLayout(zoneEventOverviewLayout);
			// Title row: it spans both columns with weightx 1, but fill NONE and WEST anchor keep
			// the title panel at its preferred width at the left of the row.
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.gridwidth = 2;
			constraints.weightx = 1.0;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.NONE;
			constraints.anchor = java.awt.GridBagConstraints.WEST;
			// Insets takes ints, so the Integer results of decode are unboxed. This gives 5 top,
			// 10 left, 5 bottom and 10 right around the title.
			titleInsets = new Insets(Integer.decode("5"), Integer.decode("10"), Integer.decode("5"), Integer.decode("10"));
			constraints.insets = titleInsets;
			titlePanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.titlePanel", titlePanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				zoneEventOverviewPanel, new Object[] { titlePanel, constraints });
			constraints.gridx = 0;
			constraints.gridy = 1;
			constraints.gridwidth = 2;
			constraints.weightx = 1.0;
			// The event list row is the only row in this grid with weighty 1, so it takes all
			// extra height. If the area is 120 pixels taller than preferred, the list grows by 120
			// and the other rows keep their heights.
			constraints.weighty = 1.0;
			constraints.fill = java.awt.GridBagConstraints.BOTH;
			constraints.anchor = java.awt.GridBagConstraints.CENTER;
			// 10-pixel left and right margins with no top or bottom gap, so the list sits directly
			// under the title row's 5-pixel bottom margin.
			eventListInsets = new Insets(Integer.decode("0"), Integer.decode("10"), Integer.decode("0"), Integer.decode("10"));
			constraints.insets = eventListInsets;
			eventList = (JList)Beans.instantiate(classLoader, "javax.swing.JList");
			env.objectRegistry.register("schedule.eventList", eventList);
			
			// The list's own border is cleared. The visible frame comes from the gray line border
			// given to the scroll pane below.
			eventList.setBorder( null );
			
			// The scroll pane, not the list, goes into the grid. Both are registered, and
			// schedule.eventList names the list itself.
			eventListScrollPane = new JScrollPane(eventList);
			env.objectRegistry.register("schedule.eventListScrollPane", eventListScrollPane);
			
			eventListScrollPane.setBorder( javax.swing.border.LineBorder.createGrayLineBorder() );
			
			eventListScrollPane.setBackground(Color.white);
			
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				zoneEventOverviewPanel, new Object[] { eventListScrollPane, constraints });
			constraints.gridx = 0;
			constraints.gridy = 2;
			constraints.gridwidth = 2;
			constraints.weightx = 1.0;
			constraints.weighty = 0.0;
			// fill NONE and WEST keep the caption at its preferred width at the left edge, even
			// though the row spans both columns with weightx 1.
			constraints.fill = java.awt.GridBagConstraints.NONE;
			constraints.anchor = java.awt.GridBagConstraints.WEST;
			addEventInsets = new Insets(Integer.decode("5"), Integer.decode("10"), Integer.decode("0"), Integer.decode("10"));
			constraints.insets = addEventInsets;
			// Text components follow a fixed nesting. Save the current registry as outerRegistry
			// and push a child holding the key as script:arg0. Push another child with the same
			// entry and read the text, then pop back to the first child. Keep that as argsRegistry
			// and push a child holding the text, push one more and create the component. Then pop
			// in order inner, args, outer.
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.addEventTitleTextTemplate");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.addEventTitleTextTemplate");
			// new String copies the looked-up value. If getString returns null, this constructor
			// throws NullPointerException, and exec's catch turns that into a null result for the
			// whole panel.
			addEventTitleText = new String(resourceManager.getString("setup.schedule.addEventTitleTextTemplate"));
			
			// Popping to the key-holding registry before pushing the text-holding one keeps the
			// key entry and the text entry, both named script:arg0, in separate registries.
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", addEventTitleText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			// The label is created without text and receives it through setText only after its
			// creation registry has been popped.
			addEventTitleLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
			
			env.objectRegistry = innerRegistry;
			addEventTitleLabel.setText( addEventTitleText );
			
			// Restoring argsRegistry and then outerRegistry undoes the pushes in reverse order.
			// Skipping either would leave later register calls, including the one just below, in a
			// short-lived child registry.
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			// The name is registered only after the last pop, so it lands in the registry that was
			// current before the block began.
			env.objectRegistry.register("schedule.addEventTitleLabel", addEventTitleLabel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				zoneEventOverviewPanel, new Object[] { addEventTitleLabel, constraints });
			constraints.gridx = 0;
			constraints.gridy = 3;
			// gridwidth drops to 1 so the tool buttons take column 0 and the delete button column
			// 1. The rows above keep spanning both columns because they were placed before this
			// change.
			constraints.gridwidth = 1;
			constraints.weightx = 1.0;
			constraints.weighty = 0.0;
			// Column 0 has weightx 1 and column 1 weightx 0, so extra width of the centre area
			// goes to the tool buttons. Sixty more pixels widen the tool strip by 60 and leave the
			// delete button column as it is.
			constraints.fill = java.awt.GridBagConstraints.BOTH;
			constraints.anchor = java.awt.GridBagConstraints.WEST;
			toolButtonsInsets = new Insets(Integer.decode("5"), Integer.decode("10"), Integer.decode("0"), Integer.decode("10"));
			constraints.insets = toolButtonsInsets;
			toolButtonsPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.toolButtonsPanel", toolButtonsPanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				zoneEventOverviewPanel, new Object[] { toolButtonsPanel, constraints });
			constraints.gridx = 1;
			constraints.gridy = 3;
			constraints.gridwidth = 1;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			// fill VERTICAL and weightx 0 make the delete button panel as tall as the tool strip
			// row but only as wide as it needs.
			constraints.fill = java.awt.GridBagConstraints.VERTICAL;
			constraints.anchor = java.awt.GridBagConstraints.CENTER;
			buttonPanelInsets = new Insets(Integer.decode("5"), Integer.decode("5"), Integer.decode("0"), Integer.decode("10"));
			constraints.insets = buttonPanelInsets;
			buttonPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.buttonPanel", buttonPanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				zoneEventOverviewPanel, new Object[] { buttonPanel, constraints });
			
			// The title panel puts the schedule title label West and the zone title label Center.
			// The zone title takes whatever width the schedule title leaves.
			titlePanelLayout = (BorderLayout)Beans.instantiate(classLoader, "java.awt.BorderLayout");
			titlePanel.setLayout(titlePanelLayout);
			
			titlePanel.setBackground(Color.white);
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.scheduleTitleText");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.scheduleTitleText");
			// Schedule title text, read with the same two-registry nesting as the other text
			// components.
			scheduleTitleText = new String(resourceManager.getString("setup.schedule.scheduleTitleText"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", scheduleTitleText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			titleLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
			
			env.objectRegistry = innerRegistry;
			titleLabel.setText( scheduleTitleText );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.titleLabel", titleLabel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				titlePanel, new Object[] { titleLabel, "West" });
			// The zone title block pushes only two registries, both holding an empty string as
			// script:arg0, and pops straight back to outerRegistry. The label starts blank.
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			zoneTitleLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
			
			env.objectRegistry = innerRegistry;
			zoneTitleLabel.setText( "" );
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.zoneTitleLabel", zoneTitleLabel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				titlePanel, new Object[] { zoneTitleLabel, "Center" });
			// Both title labels get the same titleText style, so the zone title matches the
			// schedule title once text is put into it.
			styleManager.setComponentStyle(titleLabel,  com.tellalin.pro.graceland.GracelandTheme.getStyle("com.tellalin.pro.priscilla.titleText") );
			
			styleManager.setComponentStyle(zoneTitleLabel,  com.tellalin.pro.graceland.GracelandTheme.getStyle("com.tellalin.pro.priscilla.titleText") );
			
			// 5 pixels of empty space under the delete button, matching the bottom padding of the
			// tool strip.
			buttonPanelBorder = new EmptyBorder(Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("5").intValue(), Integer.decode("0").intValue());
			buttonPanel.setBorder( buttonPanelBorder );
			
			buttonPanelLayout = new java.awt.GridLayout(Integer.decode("1").intValue(), Integer.decode("0").intValue(), Integer.decode("10").intValue(), Integer.decode("10").intValue());
			buttonPanel.setLayout(buttonPanelLayout);
			
			buttonPanel.setBackground(Color.white);
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			// Image path is resolved against the system class loader's class path. A missing file
			// yields null and fails the ImageIcon below.
			eraserIconUrl = systemClassLoader.getResource("com/tellalin/pro/graceland/images/eraser.gif");
			env.objectRegistry.register("script:arg0", eraserIconUrl);
			// Here the tooltip key is script:arg1 next to the icon URL in script:arg0. The tool
			// buttons below use the reverse order: text key in arg0, icon in arg1.
			env.objectRegistry.register("script:arg1", "setup.schedule.deleteEventButtonTip");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.deleteEventButtonTip");
			deleteEventTip = new String(resourceManager.getString("setup.schedule.deleteEventButtonTip"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", eraserIconUrl);
			env.objectRegistry.register("script:arg1", deleteEventTip);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			deleteEventButton = (JButton)Beans.instantiate(classLoader, "javax.swing.JButton");
			
			env.objectRegistry = innerRegistry;
			// ImageIcon built from the URL. A null URL makes this constructor throw
			// NullPointerException, which ends exec with a null result.
			deleteEventIcon = new ImageIcon( eraserIconUrl );
			deleteEventButton.setIcon( deleteEventIcon );
			
			// The localized tip is the delete button's only text, since the button shows just the
			// eraser icon.
			deleteEventButton.setToolTipText( deleteEventTip );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.deleteEventButton", deleteEventButton);
			
			// White background, set after registration, matching the white button panel behind it.
			deleteEventButton.setBackground(Color.white);
			// No constraint is passed. GridLayout fills its cells in the order children are added,
			// so add order sets left-to-right position.
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				buttonPanel, new Object[] { deleteEventButton });
			
			toolButtonsBorder = new EmptyBorder(Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("5").intValue(), Integer.decode("0").intValue());
			toolButtonsPanel.setBorder( toolButtonsBorder );
			
			// GridLayout makes all five tool buttons equal in width. If the strip's inner width is
			// 560 pixels, four 10-pixel gaps leave 520, so each button gets 104.
			toolButtonsLayout = new java.awt.GridLayout(Integer.decode("1").intValue(), Integer.decode("0").intValue(), Integer.decode("10").intValue(), Integer.decode("10").intValue());
			toolButtonsPanel.setLayout(toolButtonsLayout);
			
			toolButtonsPanel.setBackground(Color.white);
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.onOffButtonText");
			// On/off icon from the system class loader. Its key and URL are registered as
			// script:arg0 and script:arg1 before the text is read.
			onOffIconUrl = systemClassLoader.getResource("com/tellalin/pro/graceland/images/ProgrammableS.gif");
			env.objectRegistry.register("script:arg1", onOffIconUrl);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.onOffButtonText");
			onOffText = new String(resourceManager.getString("setup.schedule.onOffButtonText"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", onOffText);
			env.objectRegistry.register("script:arg1", onOffIconUrl);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			onOffButton = (JButton)Beans.instantiate(classLoader, "javax.swing.JButton");
			
			env.objectRegistry = innerRegistry;
			// Tool buttons carry both text and icon, unlike the icon-only delete button.
			onOffButton.setText( onOffText );
			onOffIcon = new ImageIcon( onOffIconUrl );
			onOffButton.setIcon( onOffIcon );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.onOffButton", onOffButton);
			
			// Each tool button gets its own theme colour: GracelandTheme.primary3 here, then
			// PriscillaTheme accent8, accent4, accent2 and accent6 for mute, volume, source and
			// auto-volume.
			onOffButton.setBackground( com.tellalin.pro.graceland.GracelandTheme.primary3 );
			// The add order on/off, mute, volume, source, auto-volume fixes the left-to-right
			// order in the strip. This is the same order as the action columns of the editor grid
			// at gridx 3 to 7.
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				toolButtonsPanel, new Object[] { onOffButton });
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.muteButtonText");
			// Mute icon, same steps as the on/off button: URL and key as arguments, text read,
			// button made, text and icon set, then registered and coloured.
			muteIconUrl = systemClassLoader.getResource("com/tellalin/pro/priscilla/images/mute.png");
			env.objectRegistry.register("script:arg1", muteIconUrl);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.muteButtonText");
			muteText = new String(resourceManager.getString("setup.schedule.muteButtonText"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", muteText);
			env.objectRegistry.register("script:arg1", muteIconUrl);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			muteButton = (JButton)Beans.instantiate(classLoader, "javax.swing.JButton");
			
			env.objectRegistry = innerRegistry;
			muteButton.setText( muteText );
			muteIcon = new ImageIcon( muteIconUrl );
			muteButton.setIcon( muteIcon );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.muteButton", muteButton);
			
			muteButton.setBackground( com.tellalin.pro.priscilla.PriscillaTheme.accent8 );
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				toolButtonsPanel, new Object[] { muteButton });
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.volumeButtonText");
			// Volume icon, loaded like the others. A missing image again ends exec with null.
			volumeIconUrl = systemClassLoader.getResource("com/tellalin/pro/graceland/images/VolumeControlS.png");
			env.objectRegistry.register("script:arg1", volumeIconUrl);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.volumeButtonText");
			volumeText = new String(resourceManager.getString("setup.schedule.volumeButtonText"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", volumeText);
			env.objectRegistry.register("script:arg1", volumeIconUrl);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			volumeButton = (JButton)Beans.instantiate(classLoader, "javax.swing.JButton");
			
			env.objectRegistry = innerRegistry;
			volumeButton.setText( volumeText );
			volumeIcon = new ImageIcon( volumeIconUrl );
			volumeButton.setIcon( volumeIcon );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.volumeButton", volumeButton);
			
			volumeButton.setBackground( com.tellalin.pro.priscilla.PriscillaTheme.accent4 );
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				toolButtonsPanel, new Object[] { volumeButton });
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.sourceButtonText");
			// Source icon. Same block layout as the three buttons before it.
			sourceIconUrl = systemClassLoader.getResource("com/tellalin/pro/graceland/images/SourceSelectS.png");
			env.objectRegistry.register("script:arg1", sourceIconUrl);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.sourceButtonText");
			sourceText = new String(resourceManager.getString("setup.schedule.sourceButtonText"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", sourceText);
			env.objectRegistry.register("script:arg1", sourceIconUrl);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			sourceButton = (JButton)Beans.instantiate(classLoader, "javax.swing.JButton");
			
			env.objectRegistry = innerRegistry;
			sourceButton.setText( sourceText );
			sourceIcon = new ImageIcon( sourceIconUrl );
			sourceButton.setIcon( sourceIcon );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.sourceButton", sourceButton);
			
			sourceButton.setBackground( com.tellalin.pro.priscilla.PriscillaTheme.accent2 );
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				toolButtonsPanel, new Object[] { sourceButton });
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.autoVolumeButtonText");
			// Auto-volume icon, the fifth and last tool button image.
			autoVolumeIconUrl = systemClassLoader.getResource("com/tellalin/pro/priscilla/images/autoVolume.png");
			env.objectRegistry.register("script:arg1", autoVolumeIconUrl);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.autoVolumeButtonText");
			autoVolumeText = new String(resourceManager.getString("setup.schedule.autoVolumeButtonText"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", autoVolumeText);
			env.objectRegistry.register("script:arg1", autoVolumeIconUrl);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			autoVolumeButton = (JButton)Beans.instantiate(classLoader, "javax.swing.JButton");
			
			env.objectRegistry = innerRegistry;
			autoVolumeButton.setText( autoVolumeText );
			autoVolumeIcon = new ImageIcon( autoVolumeIconUrl );
			autoVolumeButton.setIcon( autoVolumeIcon );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.autoVolumeButton", autoVolumeButton);
			
			autoVolumeButton.setBackground( com.tellalin.pro.priscilla.PriscillaTheme.accent6 );
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				toolButtonsPanel, new Object[] { autoVolumeButton });
			
			// This replaces the initial BorderLayout and is the one used when the caption row and
			// editor grid are added next.
			eventPanelBorderLayout = (BorderLayout)Beans.instantiate(classLoader, "java.awt.BorderLayout");
			eventPanel.setLayout(eventPanelBorderLayout);
			// Caption row in North keeps its preferred height, and the bordered grid in Center
			// takes the remaining height.
			eventLabelPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.event.labelPanel", eventLabelPanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				eventPanel, new Object[] { eventLabelPanel, "North" });
			eventBorderedPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.event.borderedPanel", eventBorderedPanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				eventPanel, new Object[] { eventBorderedPanel, "Center" });
			// Left-aligned FlowLayout with 0 horizontal and vertical gaps. Any space between the
			// zone and title labels comes from the spacer label.
			eventLabelLayout = new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, Integer.decode("0").intValue(), Integer.decode("0").intValue());
			eventLabelPanel.setLayout(eventLabelLayout);
			// Zone label created with an empty string through its constructor, while the title
			// label next to it is created blank through Beans.instantiate.
			eventZoneLabel = new javax.swing.JLabel("");
			env.objectRegistry.register("schedule.eventPanel.zoneLabel", eventZoneLabel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				eventLabelPanel, new Object[] { eventZoneLabel });
			// Two-space label acting as the gap between the zone and title labels. It is not
			// registered by name.
			eventSpacerLabel = new javax.swing.JLabel( "  " );
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				eventLabelPanel, new Object[] { eventSpacerLabel });
			eventTitleLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
			env.objectRegistry.register("schedule.eventPanel.titleLabel", eventTitleLabel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				eventLabelPanel, new Object[] { eventTitleLabel });
			// Both caption labels use mainTitleText rather than the titleText style used for
			// section titles.
			styleManager.setComponentStyle(eventZoneLabel,  com.tellalin.pro.graceland.GracelandTheme.getStyle("com.tellalin.pro.priscilla.mainTitleText") );
			styleManager.setComponentStyle(eventTitleLabel,  com.tellalin.pro.graceland.GracelandTheme.getStyle("com.tellalin.pro.priscilla.mainTitleText") );
			
			// One-pixel black line frame around the editor grid.
			eventBorder = new LineBorder(Color.black);
			eventBorderedPanel.setBorder( eventBorder );
			
			eventBorderedLayout = (GridBagLayout)Beans.instantiate(classLoader, "java.awt.GridBagLayout");
			eventBorderedPanel.setLayout(eventBorderedLayout);
			// weighty 1 on the day panel gives row 0 of the editor grid the extra height. fill
			// NONE with NORTHWEST keeps the day panel at its preferred size in the top-left of its
			// cell.
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.weightx = 0.0;
			constraints.weighty = 1.0;
			constraints.fill = java.awt.GridBagConstraints.NONE;
			constraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			// 5 pixels top and left, 10 bottom, none right, between the day panel and the border.
			recurrenceInsets = new Insets(Integer.decode("5"), Integer.decode("5"), Integer.decode("10"), Integer.decode("0"));
			constraints.insets = recurrenceInsets;
			recurrencePanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.eventPanel.recurrencePanel", recurrencePanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				eventBorderedPanel, new Object[] { recurrencePanel, constraints });
			constraints.gridx = 1;
			constraints.gridy = 0;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			// fill VERTICAL would stretch the separator to the row height if it were shown.
			constraints.fill = java.awt.GridBagConstraints.VERTICAL;
			constraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			recurrenceSeparatorInsets = new Insets(Integer.decode("0"), Integer.decode("0"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = recurrenceSeparatorInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			recurrenceSeparator = new JSeparator(1);
			env.objectRegistry = outerRegistry;
			// Hidden separator. GridBagLayout skips invisible children, so column 1 takes no width
			// while it stays hidden; making it visible would open a thin column between the days
			// and the time chooser.
			recurrenceSeparator.setVisible( Boolean.valueOf("false") );
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				eventBorderedPanel, new Object[] { recurrenceSeparator, constraints });
			constraints.gridx = 2;
			constraints.gridy = 0;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.NONE;
			constraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			// 5-pixel right margin between the time chooser and the on/off column.
			timePanelInsets = new Insets(Integer.decode("0"), Integer.decode("0"), Integer.decode("0"), Integer.decode("5"));
			constraints.insets = timePanelInsets;
			timePanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.eventPanel.timePanel", timePanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				eventBorderedPanel, new Object[] { timePanel, constraints });
			// On/off column: weightx 1 with fill VERTICAL, so it gets a share of extra width as
			// cell space and stretches to the row height.
			constraints.gridx = 3;
			constraints.gridy = 0;
			constraints.weightx = 1.0;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.VERTICAL;
			constraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			onOffPanelInsets = new Insets(Integer.decode("0"), Integer.decode("5"), Integer.decode("0"), Integer.decode("5"));
			constraints.insets = onOffPanelInsets;
			onOffPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.eventPanel.onOffPanel", onOffPanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				eventBorderedPanel, new Object[] { onOffPanel, constraints });
			// Only gridx, gridy and insets change for the mute, volume, source and auto-volume
			// columns. They inherit weightx 1, fill VERTICAL and NORTHWEST from the on/off block,
			// so columns 3 to 7 share extra width equally: 100 more pixels give each 20.
			constraints.gridx = 4;
			constraints.gridy = 0;
			mutePanelInsets = new Insets(Integer.decode("0"), Integer.decode("0"), Integer.decode("0"), Integer.decode("5"));
			constraints.insets = mutePanelInsets;
			mutePanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.eventPanel.mutePanel", mutePanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				eventBorderedPanel, new Object[] { mutePanel, constraints });
			constraints.gridx = 5;
			constraints.gridy = 0;
			volumePanelInsets = new Insets(Integer.decode("0"), Integer.decode("0"), Integer.decode("0"), Integer.decode("5"));
			constraints.insets = volumePanelInsets;
			volumePanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.eventPanel.volumePanel", volumePanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				eventBorderedPanel, new Object[] { volumePanel, constraints });
			constraints.gridx = 6;
			constraints.gridy = 0;
			sourcePanelInsets = new Insets(Integer.decode("0"), Integer.decode("0"), Integer.decode("0"), Integer.decode("5"));
			constraints.insets = sourcePanelInsets;
			sourcePanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.eventPanel.sourcePanel", sourcePanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				eventBorderedPanel, new Object[] { sourcePanel, constraints });
			constraints.gridx = 7;
			constraints.gridy = 0;
			autoVolumePanelInsets = new Insets(Integer.decode("0"), Integer.decode("0"), Integer.decode("0"), Integer.decode("5"));
			constraints.insets = autoVolumePanelInsets;
			autoVolumePanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.eventPanel.autoVolumePanel", autoVolumePanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				eventBorderedPanel, new Object[] { autoVolumePanel, constraints });
			
			// 5-pixel empty margin on the right of the day panel, in addition to the grid insets.
			recurrenceBorder = new EmptyBorder(Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("5").intValue());
			recurrencePanel.setBorder( recurrenceBorder );
			
			recurrenceLayout = (GridBagLayout)Beans.instantiate(classLoader, "java.awt.GridBagLayout");
			recurrencePanel.setLayout(recurrenceLayout);
			// The "every" title spans both day columns and sits top-left with a 5-pixel gap
			// beneath it.
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.gridwidth = 2;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.NONE;
			constraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			recurrenceTitleInsets = new Insets(Integer.decode("0"), Integer.decode("0"), Integer.decode("5"), Integer.decode("0"));
			constraints.insets = recurrenceTitleInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.everyColon");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.everyColon");
			everyColonText = new String(resourceManager.getString("setup.schedule.everyColon"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", everyColonText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			recurrenceTitleLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
			
			env.objectRegistry = innerRegistry;
			recurrenceTitleLabel.setText( everyColonText );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.eventPanel.recurrenceTitleLabel", recurrenceTitleLabel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				recurrencePanel, new Object[] { recurrenceTitleLabel, constraints });
			// gridwidth returns to 1 and anchor to WEST. fill stays NONE from the title, so each
			// check box keeps its preferred size at the left of its cell.
			constraints.gridx = 0;
			constraints.gridy = 1;
			constraints.gridwidth = 1;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.anchor = java.awt.GridBagConstraints.WEST;
			// 10-pixel left indent for Monday, inherited by Tuesday to Sunday because later day
			// blocks do not touch insets.
			mondayInsets = new Insets(Integer.decode("0"), Integer.decode("10"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = mondayInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "daysOfTheWeek.MondayString");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "daysOfTheWeek.MondayString");
			mondayText = new String(resourceManager.getString("daysOfTheWeek.MondayString"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", mondayText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			mondayCheckBox = (JCheckBox)Beans.instantiate(classLoader, "javax.swing.JCheckBox");
			
			env.objectRegistry = innerRegistry;
			mondayCheckBox.setText( mondayText );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.eventPanel.mondayCheckBox", mondayCheckBox);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				recurrencePanel, new Object[] { mondayCheckBox, constraints });
			// Only gridx and gridy change for Tuesday through Sunday, so they reuse Monday's span,
			// weights, anchor and indent.
			constraints.gridx = 0;
			constraints.gridy = 2;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "daysOfTheWeek.TuesdayString");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "daysOfTheWeek.TuesdayString");
			tuesdayText = new String(resourceManager.getString("daysOfTheWeek.TuesdayString"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", tuesdayText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			tuesdayCheckBox = (JCheckBox)Beans.instantiate(classLoader, "javax.swing.JCheckBox");
			
			env.objectRegistry = innerRegistry;
			tuesdayCheckBox.setText( tuesdayText );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.eventPanel.tuesdayCheckBox", tuesdayCheckBox);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				recurrencePanel, new Object[] { tuesdayCheckBox, constraints });
			constraints.gridx = 0;
			constraints.gridy = 3;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "daysOfTheWeek.WednesdayString");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "daysOfTheWeek.WednesdayString");
			wednesdayText = new String(resourceManager.getString("daysOfTheWeek.WednesdayString"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", wednesdayText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			wednesdayCheckBox = (JCheckBox)Beans.instantiate(classLoader, "javax.swing.JCheckBox");
			
			env.objectRegistry = innerRegistry;
			wednesdayCheckBox.setText( wednesdayText );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.eventPanel.wednesdayCheckBox", wednesdayCheckBox);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				recurrencePanel, new Object[] { wednesdayCheckBox, constraints });
			constraints.gridx = 0;
			constraints.gridy = 4;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "daysOfTheWeek.ThursdayString");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "daysOfTheWeek.ThursdayString");
			thursdayText = new String(resourceManager.getString("daysOfTheWeek.ThursdayString"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", thursdayText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			thursdayCheckBox = (JCheckBox)Beans.instantiate(classLoader, "javax.swing.JCheckBox");
			
			env.objectRegistry = innerRegistry;
			thursdayCheckBox.setText( thursdayText );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.eventPanel.thursdayCheckBox", thursdayCheckBox);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				recurrencePanel, new Object[] { thursdayCheckBox, constraints });
			// Friday starts the second column at row 1, beside Monday. Saturday and Sunday follow
			// in rows 2 and 3, leaving row 4 of this column empty.
			constraints.gridx = 1;
			constraints.gridy = 1;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "daysOfTheWeek.FridayString");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "daysOfTheWeek.FridayString");
			fridayText = new String(resourceManager.getString("daysOfTheWeek.FridayString"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", fridayText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			fridayCheckBox = (JCheckBox)Beans.instantiate(classLoader, "javax.swing.JCheckBox");
			
			env.objectRegistry = innerRegistry;
			fridayCheckBox.setText( fridayText );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.eventPanel.fridayCheckBox", fridayCheckBox);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				recurrencePanel, new Object[] { fridayCheckBox, constraints });
			constraints.gridx = 1;
			constraints.gridy = 2;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "daysOfTheWeek.SaturdayString");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "daysOfTheWeek.SaturdayString");
			saturdayText = new String(resourceManager.getString("daysOfTheWeek.SaturdayString"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", saturdayText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			saturdayCheckBox = (JCheckBox)Beans.instantiate(classLoader, "javax.swing.JCheckBox");
			
			env.objectRegistry = innerRegistry;
			saturdayCheckBox.setText( saturdayText );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.eventPanel.saturdayCheckBox", saturdayCheckBox);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				recurrencePanel, new Object[] { saturdayCheckBox, constraints });
			constraints.gridx = 1;
			constraints.gridy = 3;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "daysOfTheWeek.SundayString");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "daysOfTheWeek.SundayString");
			sundayText = new String(resourceManager.getString("daysOfTheWeek.SundayString"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", sundayText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			sundayCheckBox = (JCheckBox)Beans.instantiate(classLoader, "javax.swing.JCheckBox");
			
			env.objectRegistry = innerRegistry;
			sundayCheckBox.setText( sundayText );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.eventPanel.sundayCheckBox", sundayCheckBox);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				recurrencePanel, new Object[] { sundayCheckBox, constraints });
			// The day panel's title gets the section title style. The check boxes keep their
			// default look.
			styleManager.setComponentStyle(recurrenceTitleLabel,  com.tellalin.pro.graceland.GracelandTheme.getStyle("com.tellalin.pro.priscilla.titleText") );
			
			// 5-pixel right margin on the time panel.
			timePanelBorder = new EmptyBorder(Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("5").intValue());
			timePanel.setBorder( timePanelBorder );
			
			timePanelLayout = (GridBagLayout)Beans.instantiate(classLoader, "java.awt.GridBagLayout");
			timePanel.setLayout(timePanelLayout);
			// gridheight is set to 1 explicitly. The later on/off, mute, source and auto-volume
			// separators raise it, and the block after each of them sets it back.
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.NONE;
			constraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			// 5 pixels above and left of the time label. The combo box below is indented further.
			timeLabelInsets = new Insets(Integer.decode("5"), Integer.decode("5"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = timeLabelInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.time");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.time");
			timeText = new String(resourceManager.getString("setup.schedule.time"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", timeText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			timeLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
			
			env.objectRegistry = innerRegistry;
			timeLabel.setText( timeText );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.eventPanel.timeLabel", timeLabel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				timePanel, new Object[] { timeLabel, constraints });
			constraints.gridx = 0;
			constraints.gridy = 1;
			constraints.fill = java.awt.GridBagConstraints.NONE;
			constraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			// The time combo box sits 10 pixels below the label and 20 pixels in from the left.
			timeComboInsets = new Insets(Integer.decode("10"), Integer.decode("20"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = timeComboInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			// Created while a child registry with no entries is current. It is registered once
			// that registry is popped.
			timeComboBox = (JComboBox)Beans.instantiate(classLoader, "javax.swing.JComboBox");
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.eventPanel.timeComboBox", timeComboBox);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				timePanel, new Object[] { timeComboBox, constraints });
			styleManager.setComponentStyle(timeLabel,  com.tellalin.pro.graceland.GracelandTheme.getStyle("com.tellalin.pro.priscilla.titleText") );
			
			// Zero-width empty border. The on/off column's spacing comes only from the grid
			// insets.
			onOffPanelBorder = new EmptyBorder(Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("0").intValue());
			onOffPanel.setBorder( onOffPanelBorder );
			
			onOffPanelLayout = (GridBagLayout)Beans.instantiate(classLoader, "java.awt.GridBagLayout");
			onOffPanel.setLayout(onOffPanelLayout);
			// The separator spans rows 0 to 4 of column 0. weighty 1 with fill VERTICAL draws it
			// down the full height of the column.
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.gridheight = 5;
			constraints.gridwidth = 1;
			constraints.weightx = 0.0;
			constraints.weighty = 1.0;
			constraints.fill = java.awt.GridBagConstraints.VERTICAL;
			constraints.anchor = java.awt.GridBagConstraints.WEST;
			// 5-pixel gap between the column's left edge and its separator.
			onOffSeparatorInsets = new Insets(Integer.decode("0"), Integer.decode("5"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = onOffSeparatorInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			onOffSeparator = new JSeparator(1);
			env.objectRegistry = outerRegistry;
			onOffSeparatorSize = new Dimension(onOffSeparator.getPreferredSize());
			onOffSeparator.setMinimumSize( onOffSeparatorSize );
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				onOffPanel, new Object[] { onOffSeparator, constraints });
			// Title covers columns 1 to 4 and stretches horizontally with weightx 1. gridheight
			// returns to 1 after the separator's 5.
			constraints.gridx = 1;
			constraints.gridy = 0;
			constraints.gridheight = 1;
			constraints.gridwidth = 4;
			constraints.weightx = 1.0;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			onOffTitleInsets = new Insets(Integer.decode("5"), Integer.decode("10"), Integer.decode("5"), Integer.decode("0"));
			constraints.insets = onOffTitleInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.onOffEventPanel.timeTitleText");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.onOffEventPanel.timeTitleText");
			onOffTitleText = new String(resourceManager.getString("setup.schedule.onOffEventPanel.timeTitleText"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", onOffTitleText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			onOffTimeTitleLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
			
			env.objectRegistry = innerRegistry;
			onOffTimeTitleLabel.setText( onOffTitleText );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.onOffEventPanel.timeTitleLabel", onOffTimeTitleLabel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				onOffPanel, new Object[] { onOffTimeTitleLabel, constraints });
			// Radio buttons sit in column 1, anchored WEST with a 15-pixel indent. Their combo
			// boxes start at column 2.
			constraints.gridx = 1;
			constraints.gridy = 1;
			constraints.gridheight = 1;
			constraints.gridwidth = 1;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.NONE;
			constraints.anchor = java.awt.GridBagConstraints.WEST;
			onAtInsets = new Insets(Integer.decode("0"), Integer.decode("15"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = onAtInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.onOffEventPanel.onAt");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.onOffEventPanel.onAt");
			onAtText = new String(resourceManager.getString("setup.schedule.onOffEventPanel.onAt"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", onAtText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			onAtRadio = (JRadioButton)Beans.instantiate(classLoader, "javax.swing.JRadioButton");
			
			env.objectRegistry = innerRegistry;
			onAtRadio.setText( onAtText );
			
			env.objectRegistry = argsRegistry;
			// The action command is the localized radio text, so the command string changes with
			// the language of the bundle.
			onAtRadio.setActionCommand( onAtRadio.getText() );
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.onOffEventPanel.onAtRadioButton", onAtRadio);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				onOffPanel, new Object[] { onAtRadio, constraints });
			// The on-time combo spans columns 2 to 4, the width of the on-and-off row's combo,
			// label and combo.
			constraints.gridx = 2;
			constraints.gridy = 1;
			constraints.gridwidth = 3;
			onAtComboInsets = new Insets(Integer.decode("0"), Integer.decode("5"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = onAtComboInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			onAtComboBox = (JComboBox)Beans.instantiate(classLoader, "javax.swing.JComboBox");
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.onOffEventPanel.onAtComboBox", onAtComboBox);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				onOffPanel, new Object[] { onAtComboBox, constraints });
			// gridwidth back to 1 for the second radio. Its fill NONE and WEST carry over from the
			// first radio.
			constraints.gridx = 1;
			constraints.gridy = 2;
			constraints.gridwidth = 1;
			offAtInsets = new Insets(Integer.decode("0"), Integer.decode("15"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = offAtInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.onOffEventPanel.offAt");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.onOffEventPanel.offAt");
			offAtText = new String(resourceManager.getString("setup.schedule.onOffEventPanel.offAt"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", offAtText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			offAtRadio = (JRadioButton)Beans.instantiate(classLoader, "javax.swing.JRadioButton");
			
			env.objectRegistry = innerRegistry;
			offAtRadio.setText( offAtText );
			
			env.objectRegistry = argsRegistry;
			offAtRadio.setActionCommand( offAtRadio.getText() );
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.onOffEventPanel.offAtRadioButton", offAtRadio);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				onOffPanel, new Object[] { offAtRadio, constraints });
			// Off-time combo mirrors the on-time combo: columns 2 to 4 with a 5-pixel left gap.
			constraints.gridx = 2;
			constraints.gridy = 2;
			constraints.gridwidth = 3;
			offAtComboInsets = new Insets(Integer.decode("0"), Integer.decode("5"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = offAtComboInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			offAtComboBox = (JComboBox)Beans.instantiate(classLoader, "javax.swing.JComboBox");
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.onOffEventPanel.offAtComboBox", offAtComboBox);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				onOffPanel, new Object[] { offAtComboBox, constraints });
			// Third radio in row 3, again one column wide with a 15-pixel indent.
			constraints.gridx = 1;
			constraints.gridy = 3;
			constraints.gridwidth = 1;
			onAndOffAtInsets = new Insets(Integer.decode("0"), Integer.decode("15"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = onAndOffAtInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.onOffEventPanel.onAt");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.onOffEventPanel.onAt");
			// Reads the same setup.schedule.onOffEventPanel.onAt key as the first radio. The two
			// radios show the same text and, through setActionCommand, share the same command
			// string.
			onAndOffAtText = new String(resourceManager.getString("setup.schedule.onOffEventPanel.onAt"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", onAndOffAtText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			onAndOffAtRadio = (JRadioButton)Beans.instantiate(classLoader, "javax.swing.JRadioButton");
			
			env.objectRegistry = innerRegistry;
			onAndOffAtRadio.setText( onAndOffAtText );
			
			env.objectRegistry = argsRegistry;
			onAndOffAtRadio.setActionCommand( onAndOffAtRadio.getText() );
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.onOffEventPanel.onAndOffAtRadioButton", onAndOffAtRadio);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				onOffPanel, new Object[] { onAndOffAtRadio, constraints });
			// gridwidth stays 1 from the radio above, so this combo takes only column 2, leaving
			// columns 3 and 4 for the label and second combo.
			constraints.gridx = 2;
			constraints.gridy = 3;
			onAndOffOnComboInsets = new Insets(Integer.decode("0"), Integer.decode("5"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = onAndOffOnComboInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			onAndOffOnAtComboBox = (JComboBox)Beans.instantiate(classLoader, "javax.swing.JComboBox");
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.onOffEventPanel.onAndOffOnAtComboBox", onAndOffOnAtComboBox);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				onOffPanel, new Object[] { onAndOffOnAtComboBox, constraints });
			// The label in column 3 inherits the 5-pixel left inset of the combo before it, since
			// this block sets no insets.
			constraints.gridx = 3;
			constraints.gridy = 3;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.onOffEventPanel.andOffAt");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.onOffEventPanel.andOffAt");
			andOffAtText = new String(resourceManager.getString("setup.schedule.onOffEventPanel.andOffAt"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", andOffAtText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			andOffAtLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
			
			env.objectRegistry = innerRegistry;
			andOffAtLabel.setText( andOffAtText );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				onOffPanel, new Object[] { andOffAtLabel, constraints });
			constraints.gridx = 4;
			constraints.gridy = 3;
			// 10-pixel gap before the off-time combo in column 4.
			onAndOffOffComboInsets = new Insets(Integer.decode("0"), Integer.decode("10"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = onAndOffOffComboInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			onAndOffOffAtComboBox = (JComboBox)Beans.instantiate(classLoader, "javax.swing.JComboBox");
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.onOffEventPanel.onAndOffOffAtComboBox", onAndOffOffAtComboBox);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				onOffPanel, new Object[] { onAndOffOffAtComboBox, constraints });
			// The filler in row 4 spans five columns with both weights 1 and fill BOTH. It absorbs
			// the extra height so rows 0 to 3 stay at the top.
			constraints.gridx = 0;
			constraints.gridy = 4;
			constraints.gridheight = 1;
			constraints.gridwidth = 5;
			constraints.weightx = 1.0;
			constraints.weighty = 1.0;
			constraints.fill = java.awt.GridBagConstraints.BOTH;
			bottomFillerPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.onOffEventPanel.bottomFillerPanel", bottomFillerPanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				onOffPanel, new Object[] { bottomFillerPanel, constraints });
			// The group makes the three radios mutually exclusive. It is not registered by name.
			onOffButtonGroup = (ButtonGroup)Beans.instantiate(classLoader, "javax.swing.ButtonGroup");
			onOffButtonGroup.add( onAtRadio );
			onOffButtonGroup.add( offAtRadio );
			onOffButtonGroup.add( onAndOffAtRadio );
			// On/off title styled like the other section titles.
			styleManager.setComponentStyle(onOffTimeTitleLabel,  com.tellalin.pro.graceland.GracelandTheme.getStyle("com.tellalin.pro.priscilla.titleText") );
			
			// Zero empty border, as for the on/off column.
			mutePanelBorder = new EmptyBorder(Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("0").intValue());
			mutePanel.setBorder( mutePanelBorder );
			
			mutePanelLayout = (GridBagLayout)Beans.instantiate(classLoader, "java.awt.GridBagLayout");
			mutePanel.setLayout(mutePanelLayout);
			// The mute separator spans 6 rows and takes the row's extra height through weighty 1,
			// drawing the line the full height of the column.
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.gridheight = 6;
			constraints.gridwidth = 1;
			constraints.weightx = 0.0;
			constraints.weighty = 1.0;
			constraints.fill = java.awt.GridBagConstraints.VERTICAL;
			constraints.anchor = java.awt.GridBagConstraints.WEST;
			muteSeparatorInsets = new Insets(Integer.decode("0"), Integer.decode("5"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = muteSeparatorInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			muteSeparator = new JSeparator(1);
			env.objectRegistry = outerRegistry;
			muteSeparatorSize = new Dimension(muteSeparator.getPreferredSize());
			muteSeparator.setMinimumSize( muteSeparatorSize );
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				mutePanel, new Object[] { muteSeparator, constraints });
			// Mute title spans two columns with weightx 1. fill NONE keeps it at preferred width
			// in the top-left.
			constraints.gridx = 1;
			constraints.gridy = 0;
			constraints.gridheight = 1;
			constraints.gridwidth = 2;
			constraints.weightx = 1.0;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.NONE;
			constraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			muteTitleInsets = new Insets(Integer.decode("5"), Integer.decode("10"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = muteTitleInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.muteEventPanel.muteTitleText");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.muteEventPanel.muteTitleText");
			muteTitleText = new String(resourceManager.getString("setup.schedule.muteEventPanel.muteTitleText"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", muteTitleText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			muteTitleLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
			
			env.objectRegistry = innerRegistry;
			muteTitleLabel.setText( muteTitleText );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.muteEventPanel.muteTitleLabel", muteTitleLabel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				mutePanel, new Object[] { muteTitleLabel, constraints });
			// The on/off control sits below the title with a 20-pixel indent and no share of extra
			// space.
			constraints.gridx = 1;
			constraints.gridy = 1;
			constraints.gridwidth = 2;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.NONE;
			constraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			muteOnOffInsets = new Insets(Integer.decode("0"), Integer.decode("20"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = muteOnOffInsets;
			// The mute control is given the key setup.schedule.mute.onoff at construction.
			muteOnOffButton = new com.tellalin.pro.priscilla.ctlpanels.OnOffButton("setup.schedule.mute.onoff");
			env.objectRegistry.register("schedule.eventPanel.muteOnOffButton", muteOnOffButton);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				mutePanel, new Object[] { muteOnOffButton, constraints });
			// Mute title styled after both mute children are placed.
			styleManager.setComponentStyle(muteTitleLabel,  com.tellalin.pro.graceland.GracelandTheme.getStyle("com.tellalin.pro.priscilla.titleText") );
			
			// Zero empty border for the volume column.
			volumePanelBorder = new EmptyBorder(Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("0").intValue());
			volumePanel.setBorder( volumePanelBorder );
			
			volumePanelLayout = (GridBagLayout)Beans.instantiate(classLoader, "java.awt.GridBagLayout");
			volumePanel.setLayout(volumePanelLayout);
			// gridheight and gridwidth are not set here, so they keep the values left by the mute
			// control block: height 1, width 2.
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.weightx = 0.0;
			constraints.weighty = 1.0;
			constraints.fill = java.awt.GridBagConstraints.VERTICAL;
			constraints.anchor = java.awt.GridBagConstraints.WEST;
			volumeSeparatorInsets = new Insets(Integer.decode("0"), Integer.decode("5"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = volumeSeparatorInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			volumeSeparator = new JSeparator(1);
			env.objectRegistry = outerRegistry;
			volumeSeparatorSize = new Dimension(volumeSeparator.getPreferredSize());
			volumeSeparator.setMinimumSize( volumeSeparatorSize );
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				volumePanel, new Object[] { volumeSeparator, constraints });
			// Title in column 1 with span 1 by 1, reset here after the separator's inherited span.
			constraints.gridx = 1;
			constraints.gridy = 0;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.NONE;
			constraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			volumeTitleInsets = new Insets(Integer.decode("5"), Integer.decode("10"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = volumeTitleInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.volumeEventPanel.volumeTitleText");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.volumeEventPanel.volumeTitleText");
			volumeTitleText = new String(resourceManager.getString("setup.schedule.volumeEventPanel.volumeTitleText"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", volumeTitleText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			volumeTitleLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
			
			env.objectRegistry = innerRegistry;
			volumeTitleLabel.setText( volumeTitleText );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.volumeEventPanel.volumeTitleLabel", volumeTitleLabel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				volumePanel, new Object[] { volumeTitleLabel, constraints });
			// Slider in column 2, stretched vertically to the column height with no insets.
			constraints.gridx = 2;
			constraints.gridy = 0;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.VERTICAL;
			constraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			volumeSliderInsets = new Insets(Integer.decode("0"), Integer.decode("0"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = volumeSliderInsets;
			volumeStopperSlider = (com.tellalin.pro.ui.stopperslider.StopperSlider)Beans.instantiate(classLoader, "com.tellalin.pro.ui.stopperslider.StopperSlider");
			env.objectRegistry.register("schedule.volumeEventPanel.volumeStopperSlider", volumeStopperSlider);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				volumePanel, new Object[] { volumeStopperSlider, constraints });
			// The meter in column 3 gets weightx 1 and inherits weighty 0 and NORTHWEST. A 1-pixel
			// top inset offsets it from the slider.
			constraints.gridx = 3;
			constraints.gridy = 0;
			constraints.weightx = 1.0;
			constraints.fill = java.awt.GridBagConstraints.VERTICAL;
			outputMeterInsets = new Insets(Integer.decode("1"), Integer.decode("0"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = outputMeterInsets;
			volumeOutputMeter = (com.tellalin.pro.priscilla.ctlpanels.OutputLevelMeterPanel)Beans.instantiate(classLoader, "com.tellalin.pro.priscilla.ctlpanels.OutputLevelMeterPanel");
			env.objectRegistry.register("schedule.volumeEventPanel.outputLevelMeter", volumeOutputMeter);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				volumePanel, new Object[] { volumeOutputMeter, constraints });
			// The StopperSlider is given actual bounds and ordinary bounds of -60 and 0.
			volumeStopperSlider.setActualMaximum( Integer.decode("0").intValue() );
			volumeStopperSlider.setMinimum( Integer.decode("-60").intValue() );
			volumeStopperSlider.setActualMinimum( Integer.decode("-60").intValue() );
			volumeStopperSlider.setMaximum( Integer.decode("0").intValue() );
			// Spacing 10 over -60 to 0 splits the range into six intervals, with marks at -60, -50
			// and so on up to 0, seven in all. The starting value -30 is the midpoint.
			volumeStopperSlider.setMajorTickSpacing( Integer.decode("10").intValue() );
			volumeStopperSlider.setValue( Integer.decode("-30").intValue() );
			// Boolean.valueOf turns the strings into Boolean objects that are unboxed for the
			// setters: stoppers hidden, labels and ticks painted.
			volumeStopperSlider.setStoppersVisible( Boolean.valueOf("false") );
			volumeStopperSlider.setPaintLabels( Boolean.valueOf("true") );
			volumeStopperSlider.setPaintTicks( Boolean.valueOf("true") );
			// Volume title styled after the slider is configured.
			styleManager.setComponentStyle(volumeTitleLabel,  com.tellalin.pro.graceland.GracelandTheme.getStyle("com.tellalin.pro.priscilla.titleText") );
			
			sourcePanelBorder = new EmptyBorder(Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("0").intValue());
			sourcePanel.setBorder( sourcePanelBorder );
			
			sourcePanelLayout = (GridBagLayout)Beans.instantiate(classLoader, "java.awt.GridBagLayout");
			sourcePanel.setLayout(sourcePanelLayout);
			// The source separator spans two rows, one for the title and one for the selection
			// panel. gridwidth is 1, left by the volume title block.
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.gridheight = 2;
			constraints.weightx = 0.0;
			constraints.weighty = 1.0;
			constraints.fill = java.awt.GridBagConstraints.VERTICAL;
			constraints.anchor = java.awt.GridBagConstraints.WEST;
			sourceSeparatorInsets = new Insets(Integer.decode("0"), Integer.decode("5"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = sourceSeparatorInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			sourceSeparator = new JSeparator(1);
			env.objectRegistry = outerRegistry;
			sourceSeparatorSize = new Dimension(sourceSeparator.getPreferredSize());
			sourceSeparator.setMinimumSize( sourceSeparatorSize );
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				sourcePanel, new Object[] { sourceSeparator, constraints });
			// Title with weightx 1 and fill NONE sits at its preferred size at the top-left of
			// column 1.
			constraints.gridx = 1;
			constraints.gridy = 0;
			constraints.gridheight = 1;
			constraints.weightx = 1.0;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.NONE;
			constraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			sourceTitleInsets = new Insets(Integer.decode("5"), Integer.decode("10"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = sourceTitleInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.sourceEventPanel.sourceTitleText");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.sourceEventPanel.sourceTitleText");
			sourceTitleText = new String(resourceManager.getString("setup.schedule.sourceEventPanel.sourceTitleText"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", sourceTitleText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			sourceTitleLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
			
			env.objectRegistry = innerRegistry;
			sourceTitleLabel.setText( sourceTitleText );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.sourceEventPanel.sourceTitleLabel", sourceTitleLabel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				sourcePanel, new Object[] { sourceTitleLabel, constraints });
			// The selection panel gets 20-pixel left and 5-pixel bottom insets and no weights.
			constraints.gridx = 1;
			constraints.gridy = 1;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.BOTH;
			constraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			sourceSelectInsets = new Insets(Integer.decode("0"), Integer.decode("20"), Integer.decode("5"), Integer.decode("0"));
			constraints.insets = sourceSelectInsets;
			sourceSelectPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			env.objectRegistry.register("schedule.sourceEventPanel.sourceSelectPanel", sourceSelectPanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				sourcePanel, new Object[] { sourceSelectPanel, constraints });
			// Source title styled like the other column titles.
			styleManager.setComponentStyle(sourceTitleLabel,  com.tellalin.pro.graceland.GracelandTheme.getStyle("com.tellalin.pro.priscilla.titleText") );
			
			autoVolumePanelBorder = new EmptyBorder(Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("0").intValue(), Integer.decode("0").intValue());
			autoVolumePanel.setBorder( autoVolumePanelBorder );
			
			autoVolumePanelLayout = (GridBagLayout)Beans.instantiate(classLoader, "java.awt.GridBagLayout");
			autoVolumePanel.setLayout(autoVolumePanelLayout);
			// Auto-volume repeats the mute layout: a separator spanning 6 rows with weighty 1,
			// then a title and an on/off control in column 1.
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.gridheight = 6;
			constraints.gridwidth = 1;
			constraints.weightx = 0.0;
			constraints.weighty = 1.0;
			constraints.fill = java.awt.GridBagConstraints.VERTICAL;
			constraints.anchor = java.awt.GridBagConstraints.WEST;
			autoVolumeSeparatorInsets = new Insets(Integer.decode("0"), Integer.decode("5"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = autoVolumeSeparatorInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			autoVolumeSeparator = new JSeparator(1);
			env.objectRegistry = outerRegistry;
			autoVolumeSeparatorSize = new Dimension(autoVolumeSeparator.getPreferredSize());
			autoVolumeSeparator.setMinimumSize( autoVolumeSeparatorSize );
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				autoVolumePanel, new Object[] { autoVolumeSeparator, constraints });
			// Title spanning two columns with weightx 1, fill NONE, top-left.
			constraints.gridx = 1;
			constraints.gridy = 0;
			constraints.gridheight = 1;
			constraints.gridwidth = 2;
			constraints.weightx = 1.0;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.NONE;
			constraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			autoVolumeTitleInsets = new Insets(Integer.decode("5"), Integer.decode("10"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = autoVolumeTitleInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.autoVolumeEventPanel.autoVolumeTitleText");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.autoVolumeEventPanel.autoVolumeTitleText");
			autoVolumeTitleText = new String(resourceManager.getString("setup.schedule.autoVolumeEventPanel.autoVolumeTitleText"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", autoVolumeTitleText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			autoVolumeTitleLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
			
			env.objectRegistry = innerRegistry;
			autoVolumeTitleLabel.setText( autoVolumeTitleText );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.autoVolumeEventPanel.autoVolumeTitleLabel", autoVolumeTitleLabel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				autoVolumePanel, new Object[] { autoVolumeTitleLabel, constraints });
			// The on/off control is indented 20 pixels below the title, with no weights.
			constraints.gridx = 1;
			constraints.gridy = 1;
			constraints.gridwidth = 2;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.NONE;
			constraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
			autoVolumeOnOffInsets = new Insets(Integer.decode("0"), Integer.decode("20"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = autoVolumeOnOffInsets;
			// The auto-volume control is given its own key, setup.schedule.autovolume.onoff.
			autoVolumeOnOffButton = new com.tellalin.pro.priscilla.ctlpanels.OnOffButton("setup.schedule.autovolume.onoff");
			env.objectRegistry.register("schedule.eventPanel.autoVolumeOnOffButton", autoVolumeOnOffButton);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				autoVolumePanel, new Object[] { autoVolumeOnOffButton, constraints });
			// Last style call in exec; the clock block below uses no styles.
			styleManager.setComponentStyle(autoVolumeTitleLabel,  com.tellalin.pro.graceland.GracelandTheme.getStyle("com.tellalin.pro.priscilla.titleText") );
			
			
			// Grid for the clock block at the bottom of the west column.
			clockPanelLayout = (GridBagLayout)Beans.instantiate(classLoader, "java.awt.GridBagLayout");
			clockPanel.setLayout(clockPanelLayout);
			// The horizontal separator fills row 0's width with weightx 1, giving the column a top
			// rule.
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.weightx = 1.0;
			constraints.weighty = 0.0;
			constraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraints.anchor = java.awt.GridBagConstraints.NORTH;
			constraints.gridwidth = 1;
			clockSeparatorInsets = new Insets(Integer.decode("0"), Integer.decode("0"), Integer.decode("0"), Integer.decode("0"));
			constraints.insets = clockSeparatorInsets;
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			// Horizontal separator whose minimum size is pinned to its preferred size like the
			// others.
			clockSeparator = new JSeparator(0);
			env.objectRegistry = outerRegistry;
			clockSeparatorSize = new Dimension(clockSeparator.getPreferredSize());
			clockSeparator.setMinimumSize( clockSeparatorSize );
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				clockPanel, new Object[] { clockSeparator, constraints });
			// Day and time labels keep their preferred size at the left, with a 10-pixel margin on
			// both sides.
			constraints.gridx = 0;
			constraints.gridy = 1;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.anchor = java.awt.GridBagConstraints.WEST;
			constraints.fill = java.awt.GridBagConstraints.NONE;
			dayLabelInsets = new Insets(Integer.decode("5"), Integer.decode("10"), Integer.decode("0"), Integer.decode("10"));
			constraints.insets = dayLabelInsets;
			// Day label, registered as schedule.clock.dayLabel and created without text.
			dayLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
			env.objectRegistry.register("schedule.clock.dayLabel", dayLabel);
			
			dayLabel.setBackground(Color.white);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				clockPanel, new Object[] { dayLabel, constraints });
			// The time label row reuses the day label's weights, fill and anchor. Only the cell
			// and insets change.
			constraints.gridx = 0;
			constraints.gridy = 2;
			timeLabelClockInsets = new Insets(Integer.decode("0"), Integer.decode("10"), Integer.decode("5"), Integer.decode("10"));
			constraints.insets = timeLabelClockInsets;
			clockTimeLabel = (JLabel)Beans.instantiate(classLoader, "javax.swing.JLabel");
			env.objectRegistry.register("schedule.clock.timeLabel", clockTimeLabel);
			
			clockTimeLabel.setBackground(Color.white);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				clockPanel, new Object[] { clockTimeLabel, constraints });
			// anchor SOUTHEAST puts the button row at the bottom-right of its cell. The 5-pixel
			// right inset keeps it off the edge.
			constraints.gridx = 0;
			constraints.gridy = 3;
			constraints.anchor = java.awt.GridBagConstraints.SOUTHEAST;
			clockButtonInsets = new Insets(Integer.decode("5"), Integer.decode("0"), Integer.decode("5"), Integer.decode("5"));
			constraints.insets = clockButtonInsets;
			clockButtonPanel = (JPanel)Beans.instantiate(classLoader, "javax.swing.JPanel");
			// Registered as setup.clock.buttonPanel, the only component name inside the root with
			// the setup. prefix.
			env.objectRegistry.register("setup.clock.buttonPanel", clockButtonPanel);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				clockPanel, new Object[] { clockButtonPanel, constraints });
			
			// Right-aligned FlowLayout with a 5-pixel horizontal gap and no vertical gap, holding
			// the clock setup button.
			clockButtonLayout = new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, Integer.decode("5").intValue(), Integer.decode("0").intValue());
			clockButtonPanel.setLayout(clockButtonLayout);
			outerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( outerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.clockSetup");
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			env.objectRegistry.register("script:arg0", "setup.schedule.clockSetup");
			// Clock setup text, read last and placed on the only button in the clock row.
			clockSetupText = new String(resourceManager.getString("setup.schedule.clockSetup"));
			
			env.objectRegistry = innerRegistry;
			argsRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( argsRegistry );
			env.objectRegistry.register("script:arg0", clockSetupText);
			innerRegistry = env.objectRegistry;
			env.objectRegistry = new ObjectRegistry( innerRegistry );
			// Created with the same push-create-pop nesting as the other text components, then
			// registered as schedule.clock.setupButton.
			clockSetupButton = (JButton)Beans.instantiate(classLoader, "javax.swing.JButton");
			
			env.objectRegistry = innerRegistry;
			clockSetupButton.setText( clockSetupText );
			
			env.objectRegistry = argsRegistry;
			
			env.objectRegistry = outerRegistry;
			env.objectRegistry.register("schedule.clock.setupButton", clockSetupButton);
			adder.add( jPanelClass != null ? jPanelClass :
				(jPanelClass = classForName("javax.swing.JPanel")),
				clockButtonPanel, new Object[] { clockSetupButton });
			
			// Reaching this line means every step succeeded. The root returned is the same object
			// registered as setup.schedulePanel.
			return schedulePanel;
		} catch (Exception e) {
			// Any Exception, including a NullPointerException from a missing image or text or a
			// ClassCastException from an unexpected bean type, is printed and exec returns null.
			// Errors such as the NoClassDefFoundError from classForName are not Exceptions and
			// pass through.
			System.err.println("ERROR: An exception was thrown:");
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Replaces the loader used by Beans.instantiate in later exec calls. It does not affect the
	 * adder, the image lookups or components already built.
	 */
	public void setClassLoader(ClassLoader cls) {
		classLoader = cls;
	}
	
	/**
	 * Standalone entry point that shows the schedule panel in a Frame.
	 */
	public static void main(String argv[]) throws BMLException {
		// The texts come from the application bundle, which Priscilla sets when it starts.
		com.tellalin.pro.locale.ResourceManager.theInstance().useResourceBundle("com.tellalin.pro.priscilla.Priscilla");
		// The control panel properties receive the same bundle the ResourceManager now holds,
		// before any control is built.
		com.tellalin.pro.priscilla.ctlpanels.ControlPanelsProperties.setResourceBundle(com.tellalin.pro.locale.ResourceManager.theInstance().getResourceBundle());
		// Plain AWT Frame titled with the class name.
		java.awt.Frame f = new java.awt.Frame("SetupScheduleBML");
		// exec's result goes straight to Frame.add. If exec failed and returned null, this add
		// throws NullPointerException.
		f.add( new SetupScheduleBML().exec() );
		// Closing the window exits the JVM with status 0.
		f.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		// pack sizes the frame to the panel's preferred size, including the fixed 156 and 433
		// pixel widths of the bottom row.
		f.pack();
		f.show();
	}
	/**
	 * Loads a class by name with Class.forName. It is used only to fill the jPanelClass cache.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			// A missing class is rethrown as NoClassDefFoundError with the original message. This
			// is an Error, so exec's catch does not handle it.
			throw new NoClassDefFoundError( ex.getMessage() );
		}
	}
}
