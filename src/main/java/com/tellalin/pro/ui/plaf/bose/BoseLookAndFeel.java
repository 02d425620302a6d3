/*
 * Defines a Metal-based look and feel whose tables send a set of component UI class IDs to Bose
 * delegates and fill in colors, borders and icons derived from the theme. Swing calls
 * initClassDefaults and initComponentDefaults while it builds the defaults. Each override calls
 * the superclass first, so Metal's values exist before the entries here overwrite or read them.
 * Borders and the check box and radio button icons are wrapped in UIDefaults.LazyValue so they are
 * built on first lookup, and several keys share one value. Colors come from the static Metal theme
 * accessors, so they follow whatever theme is current when the defaults are built.
 */
package com.tellalin.pro.ui.plaf.bose;

import com.tellalin.pro.ui.DomeBorder;

import javax.swing.Icon;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.DimensionUIResource;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class BoseLookAndFeel extends MetalLookAndFeel {
    /**
     * Name and ID are the same string. Because isNativeLookAndFeel returns false and
     * isSupportedLookAndFeel returns true, UIManager will install this look and feel on any
     * platform.
     */
    public String getName() {
        return "Bose Pro";
    }

    public String getID() {
        return "Bose Pro";
    }

    public String getDescription() {
        return "The Bose Pro Look and Feel";
    }

    public boolean isNativeLookAndFeel() {
        return false;
    }

    public boolean isSupportedLookAndFeel() {
        return true;
    }

    protected void initClassDefaults(UIDefaults table) {
        super.initClassDefaults(table);

        // The trailing dot lets each delegate's simple class name be appended to form a full class
        // name.
        String bosePackageName = "com.tellalin.pro.ui.plaf.bose.";

        // Keys and values alternate: each UI class ID is followed by the name of the class whose
        // static createUI Swing calls when a component with that ID needs its delegate. Entries
        // here replace Metal's entries for the same ID.
        Object[] uiDefaults = {
                "ButtonUI", bosePackageName + "BoseButtonUI",
                "MultiLineButtonUI", bosePackageName + "BoseMultiLineButtonUI",
                "ToggleButtonUI", bosePackageName + "BoseToggleButtonUI",
                "ScrollBarUI", bosePackageName + "BoseScrollBarUI",
                "ScrollPaneUI", bosePackageName + "BoseScrollPaneUI",
                "SliderUI", bosePackageName + "BoseSliderUI",
                "SpinnerUI", bosePackageName + "BoseSpinnerUI",
                "TabbedPaneUI", bosePackageName + "BoseTabbedPaneUI",
                "ComboBoxUI", bosePackageName + "BoseComboBoxUI",
        };
        table.putDefaults(uiDefaults);
    }

    /**
     * Adds nothing to Metal's system colors.
     */
    protected void initSystemColorDefaults(UIDefaults table) {
        super.initSystemColorDefaults(table);
    }

    protected void initComponentDefaults(UIDefaults table) {
        super.initComponentDefaults(table);

        // ColorUIResource marks the value as coming from the look and feel, so Swing may replace
        // it when the look and feel changes, unlike a color set by application code.
        table.put("ToolTip.background", new ColorUIResource(255, 255, 202));

        // ComboBoxes
        table.put("ComboBox.background", getPrimaryControlHighlight());
        table.put("ComboBox.selectionBackground", getPrimaryControl());
        // The border is created only when a key that uses it is first looked up, and UIDefaults
        // then stores the result under that key. Spinner.border reuses this same lazy value.
        Object comboBoxBorder = new UIDefaults.LazyValue() {
            public Object createValue(UIDefaults table) {
                return BoseBorders.getDropShadowBorder();
            }
        };
        table.put("ComboBox.border", comboBoxBorder);

        // Spinners
        table.put("Spinner.background", getPrimaryControlHighlight());
        table.put("Spinner.disabledBackground", getControl());
        table.put("Spinner.foreground", getControlTextColor());
        table.put("Spinner.border", comboBoxBorder);

        // Buttons
        Object buttonBorder = new UIDefaults.LazyValue() {
            public Object createValue(UIDefaults table) {
                return BoseBorders.getButtonBorder();
            }
        };
        table.put("Button.border", buttonBorder);
        table.put("Button.background", getPrimaryControl());
        table.put("Button.disabledBackground", getControl());
        table.put("Button.select", getPrimaryControlShadow());
        table.put("ToggleButton.border", buttonBorder);
        table.put("ToggleButton.background", getPrimaryControl());
        table.put("ToggleButton.disabledSelectedBackground", getControl());
        table.put("ToggleButton.select", getPrimaryControlShadow());
        Object border = new UIDefaults.LazyValue() {
            public Object createValue(UIDefaults table) {
                return new DomeBorder(getPrimaryControlShadow());
            }
        };
        // Unlike the other entries, this one goes through UIManager.put, which stores it in
        // UIManager's own defaults rather than in the table being filled.
        UIManager.put("DomeToggleButton.border", border);
        table.put("MultiLineToggleButton.border", buttonBorder);
        table.put("ToggleButton.selectedBackground", getPrimaryControlShadow());
        table.put("ToggleButton.selectedForeground", getPrimaryControlHighlight());

        table.put("CheckBox.border", buttonBorder);
        // The check box and radio button icons are created only when they are first requested.
        Object checkBoxIcon = new UIDefaults.LazyValue() {
            public Object createValue(UIDefaults table) {
                return new CheckBoxIcon();
            }
        };
        table.put("CheckBox.icon", checkBoxIcon);

        Object radioButtonIcon = new UIDefaults.LazyValue() {
            public Object createValue(UIDefaults table) {
                return new RadioButtonIcon();
            }
        };
        table.put("RadioButton.icon", radioButtonIcon);

        // Labels
        table.put("Label.titleFont", getUserTextFont());

        // Sliders
        Icon sliderIcon = new SliderThumbIcon(getPrimaryControlShadow(),
                getPrimaryControl(),
                getControl(),
                getControlShadow(),
                getControlDarkShadow(),
                getControlShadow(),
                getBlack(),
                getControlHighlight(),
                getPrimaryControlDarkShadow(),
                getPrimaryControl());
        // One SliderThumbIcon instance, built eagerly from ten theme colors, serves as the
        // vertical thumb for both the Slider and StopperSlider keys. The NoPoint variant below is
        // a separate instance built from the same colors plus false.
        table.put("Slider.verticalThumbIcon", sliderIcon);
        table.put("Slider.shadow", getControlDarkShadow());
        table.put("Slider.line", getControlShadow());
        table.put("StopperSlider.verticalThumbIcon", sliderIcon);
        table.put("StopperSlider.verticalThumbIconNoPoint", new SliderThumbIcon(getPrimaryControlShadow(),
                getPrimaryControl(),
                getControl(),
                getControlShadow(),
                getControlDarkShadow(),
                getControlShadow(),
                getBlack(),
                getControlHighlight(),
                getPrimaryControlDarkShadow(),
                getPrimaryControl(), false));
        // The stopper icon takes the same ten colors, in the same order, as the thumb icons.
        table.put("StopperSlider.stopperIcon", new StopperIcon(getPrimaryControlShadow(),
                getPrimaryControl(),
                getControl(),
                getControlShadow(),
                getControlDarkShadow(),
                getControlShadow(),
                getBlack(),
                getControlHighlight(),
                getPrimaryControlDarkShadow(),
                getPrimaryControl()));

        // Scroll panes/ respective scrollbars
        // Lazy creation of a border
        Object textBorder = new UIDefaults.LazyValue() {
            // This lazy border serves the ScrollPane, TextField and FormattedTextField border
            // keys.
            public Object createValue(UIDefaults table) {
                return BoseBorders.getListBorder();
            }
        };
        table.put("ScrollBar.background", getPrimaryControl());
        // A scrollbar thumb never shrinks below 7 by 7 pixels, however long the scrolled content
        // gets.
        table.put("ScrollBar.minimumThumbSize", new DimensionUIResource(7, 7));
        table.put("ScrollPane.border", textBorder);

        // Text based components
        table.put("TextField.border", textBorder);
        table.put("FormattedTextField.border", textBorder);

        // Specialized icons for JTree
        table.put("Tree.openIcon", new TreeIcon(false));
        // Open and expanded keys get TreeIcon(false), and closed and collapsed keys get
        // TreeIcon(true), each key with its own instance.
        table.put("Tree.closedIcon", new TreeIcon(true));
        table.put("Tree.collapsedIcon", new TreeIcon(true));
        table.put("Tree.expandedIcon", new TreeIcon(false));

        // TabbedPane
        table.put("TabbedPane.highlight", getPrimaryControlShadow());
        // Together with the line above, all four tab edge colors are the same primary shadow
        // color, so tab outlines are drawn in one color.
        table.put("TabbedPane.lightHighlight", getPrimaryControlShadow());
        table.put("TabbedPane.shadow", getPrimaryControlShadow());
        table.put("TabbedPane.darkShadow", getPrimaryControlShadow());
        // Tabs get 8 pixels of padding on the left and right and 1 at the bottom. A selected tab
        // is not enlarged, because its pad insets are all zero.
        table.put("TabbedPane.tabInsets", new InsetsUIResource(0, 8, 1, 8));
        table.put("TabbedPane.selectedTabPadInsets", new InsetsUIResource(0, 0, 0, 0));

        // Horizontal List
        table.put("HorizontalList.selectionForeground", table.getColor("List.selectionForeground"));
        // These lines read List selection colors that Metal put into the table during the
        // superclass call, which is why they must come after it.
        table.put("HorizontalList.selectionBackground", table.getColor("List.selectionBackground"));

        // Simple Horizontal Scroller
        table.put("SimpleHorizontalScrollPane.background", MetalLookAndFeel.getWhite());
        table.put("SimpleHorizontalScrollPane.foreground", MetalLookAndFeel.getBlack());
    }
}
