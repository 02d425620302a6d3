package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.priscilla.PriscillaTheme;
import com.tellalin.pro.ui.ComponentStyle;
import com.tellalin.pro.ui.StyleManager;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Dialog class for displaying the Check Line test dialog.
 */
public class CheckLineDialog extends JDialog
{
    /**
     * Possible card values for mode deck.
     */
    public static String RUNNING_MODE_CARD_NAME    = "running";
    /**
     * The three mode names are the keys the mode deck cards are registered under in jbInit. A
     * later show() must pass the same string. CardLayout.show() with a name that was never added
     * leaves the deck unchanged.
     */
    public static String HIGH_IMPEDANCE_MODE_CARD_NAME= "highImpedance";
    public static String LOW_IMPEDANCE_MODE_CARD_NAME= "lowImpedance";

    // creates a panel that displays a fixed list of the check line process steps
    public static String TABULAR_STEPS_DISPLAY_CARD_NAME = "tabular";
    // creates a panel that displays scrolling text about the check line process steps
    public static String TEXTAREA_STEPS_DISPLAY_CARD_NAME = "textArea";

    /**
     * Constructs a check-line dialog without a parent frame.
     */
    public CheckLineDialog()
    {
        // A null owner gives the dialog Swing's shared hidden owner frame.
        this(null);
    }

    /**
     * Constructs a check-line dialog.
     *
     * @param frame The frame to use as the parent frame.
     */
    public CheckLineDialog(Frame frame)
    {
        super(frame);
        // Any exception from jbInit is printed and not rethrown, so the constructor always returns
        // a dialog.
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Gets the text area used for displaying scrolling messages about the
     * processing steps.
     *
     * @return Reference to the text area requested.
     */
    public JTextArea getCheckLineConsoleTextArea()
    {
        return m_jtextAreaForCheckLineConsole;
    }

    /**
     * Returns the steps and check marks panel, in case the parent wants to set
     * text colors and such.
     *
     * @return Reference to the steps and check marks panel.
     */
    public JPanel getStepsAndCheckMarksPanel()
    {
        return m_jpanStepsAndCheckMarks;
    }

    /**
     * Gets the progress bar so that intermediate progress (percentages) can
     * be added during the processing steps.
     *
     * @return Reference to the progress bar involved.
     */
    public JProgressBar getProgressBar()
    {
        return m_jprogressBar;
    }

    /**
     * Gets the mode deck panel so the caller can control which type of mode
     * is displayed.
     *
     * @return Reference to the requested panel.
     */
    public JPanel getModeDeckPanel()
    {
        return m_jpanModeDeck;
    }

    /**
     * Gets a reference to the card layout manager used by the mode deck
     * panel so the caller can control which type of mode is displayed.
     *
     * @return Reference to the card layout manager used by the mode deck
     *         panel.
     */
    public CardLayout getModeDeckCardLayout()
    {
        // Switch modes with getModeDeckCardLayout().show(getModeDeckPanel(), name), using one of
        // the *_MODE_CARD_NAME constants.
        return m_modeDeckCardLayout;
    }

    /**
     * Gets a reference to the "running test" panel so the parent can display
     * it as required and/or adjust the contents as required.
     *
     * @return Reference to the requested panel.
     */
    public JPanel getRunningModePanel()
    {
        return m_jpanRunningMode;
    }

    /**
     * Gets a reference to the panel used for displaying high impedance error
     * messages to the user.
     *
     * @return Reference to the requested panel.
     */
    public JPanel getHighImpedanceModePanel()
    {
        return m_jpanHighImpedanceMode;
    }

    /**
     * Gets a reference to the panel used for displaying low impedance error
     * messages to the user.
     *
     * @return Reference to the requested panel.
     */
    public JPanel getLowImpedanceModePanel()
    {
        return m_jpanLowImpedanceMode;
    }

    /**
     * Gets a reference to the process steps deck card panel that is shown
     * during procedure processing.
     *
     * @return Reference to the requested panel.
     */
    public JPanel getProcStepsDeckPanel()
    {
        return m_jpanProcStepsDeck;
    }

    /**
     * Gets a reference to the card layout manager for the steps deck panel,
     * mainly so one can switch between the two display styles.
     *
     * @return Reference to the requested card layout manager.
     */
    public CardLayout getProcStepsDeckCardLayout()
    {
        // Switch display styles with show(getProcStepsDeckPanel(), name), using
        // TABULAR_STEPS_DISPLAY_CARD_NAME or TEXTAREA_STEPS_DISPLAY_CARD_NAME.
        return m_procStepsDeckCardLayout;
    }

    /**
     * Gets a reference to the button used for terminating the dialog during
     * processing and to dismiss the dialog after the processing is done.
     *
     * @return Reference to the requested button.
     */
    public AbstractButton getCancelOrFinishButton()
    {
        // One button serves both to cancel during processing and to dismiss afterwards. It starts
        // with the text "Cancel", and the caller changes its text and listeners.
        return m_jbtnCancelOrFinish;
    }

    /**
     * Gets a reference to the label for the "time remaining" heading so the
     * label can be updated as required.
     *
     * @return Reference to the requested label component.
     */
    public JLabel getTimeHeadingLabel()
    {
        return m_jlblTimeHeading;
    }

    /**
     * Gets a reference to the label for the "time remaining" value so the
     * label can be updated as required.
     *
     * @return Reference to the requested label component.
     */
    public JLabel getTimeLabel()
    {
        return m_jlblTime;
    }

    /**
     * Gets a reference to the label for the "result" heading so the label can
     * be updated as required.
     *
     * @return Reference to the requested label component.
     */
    public JLabel getResultHeadingLabel()
    {
        return m_jlblResultHeading;
    }

    /**
     * Gets a reference to the label for the "result" value so the label can
     * be updated as required.
     *
     * @return Reference to the requested label component.
     */
    public JLabel getResultLabel()
    {
        return m_jlblResult;
    }

    /**
     * Gets a reference to the label displayed under the result label, mainly
     * for display of the (click further details) prompt when a failure occurs.
     *
     * @return Reference to the label in question.
     */
    public JLabel getFailureActionLabel()
    {
        return m_jlblFailureAction;
    }

    /**
     * Every component is created with the dialog. jbInit only configures and wires them, and the
     * getters return these same instances.
     */
    private JPanel m_jpanTopLevel = new JPanel();
    private JSeparator m_jsepBottom = new JSeparator();
    private JPanel m_jpanHeader = new JPanel();
    private JLabel m_jlblHeading = new JLabel();
    private JSeparator m_jsepTop = new JSeparator();
    private JPanel m_jpanModeDeck = new JPanel();
    private CardLayout m_modeDeckCardLayout = new CardLayout();
    private JPanel m_jpanRunningMode = new JPanel();
    private JPanel m_jpanLowImpedanceMode = new JPanel();
    private JPanel m_jpanHighImpedanceMode = new JPanel();
    private CheckMarkIcon checkMarkIcon = new CheckMarkIcon();
    private JPanel m_jpanProgressAndResults = new JPanel();
    private JLabel m_jlblResultHeading = new JLabel();
    private JLabel m_jlblTime = new JLabel();
    private JLabel m_jlblFailureAction = new JLabel();
    private JLabel m_jlblResult = new JLabel();
    private JLabel m_jlblTimeHeading = new JLabel();
    private JScrollPane m_jScrollPaneForLowImpedanceMode = new JScrollPane();
    private JTextArea m_jTextAreaForLowImpedanceMode = new JTextArea();
    private BorderLayout borderLayout2 = new BorderLayout();
    private BorderLayout borderLayout3 = new BorderLayout();
    private JScrollPane m_jscrollPaneForHighImpedanceMode = new JScrollPane();
    private JTextArea m_jtextAreaForHighImpedanceMode = new JTextArea();
    private JProgressBar m_jprogressBar = new JProgressBar();
    private JLabel m_jlblProgress = new JLabel();
    private JPanel m_jpanButtons = new JPanel();
    private JButton m_jbtnCancelOrFinish = new JButton();
    private JPanel m_jpanProcStepsDeck = new JPanel();
    private JLabel m_jlblCheckMarkForMeasureImpedance = new JLabel();
    private JLabel m_jlblCheckMarkForOutputUnmute = new JLabel();
    private JLabel m_jlblCheckMarkForOutputMute = new JLabel();
    private JLabel m_jlblMeasureImpedance = new JLabel();
    private JLabel m_jlblRestoreHardwareSettings = new JLabel();
    private JLabel m_jlblOutputMute = new JLabel();
    private JLabel m_jlblSaveHardwareSettings = new JLabel();
    private JLabel m_jlblOutputUnmute = new JLabel();
    private JLabel m_jlblCheckMarkForRestoreHardwareSettings = new JLabel();
    private JPanel m_jpanStepsAndCheckMarks = new JPanel();
    private JLabel m_jlblCheckMarkForSaveHardwareSettings = new JLabel();
    private JLabel m_jlblCheckMarkForOutputGainAdjust = new JLabel();
    private JLabel m_jlblOutputGainInit = new JLabel();
    private JLabel m_jlblCheckMarkForOutputGainInit = new JLabel();
    private JLabel m_jlblCheckMarkForHardwarePrep = new JLabel();
    private JLabel m_jlblOutputGainAdjust = new JLabel();
    private JLabel m_jlblHardwarePrep = new JLabel();
    private JTextArea m_jtextAreaForCheckLineConsole = new JTextArea();
    private JPanel m_jpanCheckLineConsole = new JPanel();
    private BorderLayout borderLayout4 = new BorderLayout();
    private JScrollPane m_jscrollPaneForCheckLineConsole = new JScrollPane();
    private CardLayout m_procStepsDeckCardLayout = new CardLayout();
    private JSeparator m_jsepStepsFromProgress = new JSeparator();
    /**
     * Builds the layout: a header, the mode deck (running, low impedance, high impedance), and a
     * button bar, separated by lines. The running card nests the steps deck above the progress and
     * results area.
     */
    private void jbInit() throws Exception
    {
        m_jlblHeading.setHorizontalAlignment(SwingConstants.LEFT);
        m_jlblHeading.setText("Check-Line Test");
        // If Verdana is not installed, Java maps the family to the logical Dialog font, keeping
        // the 20-point size.
        m_jlblHeading.setFont(new Font("Verdana", Font.PLAIN, 20));
        m_jpanHeader.setLayout(new GridBagLayout());
        m_jpanHeader.setBackground(PriscillaTheme.primary3);
        // The 20-pixel left inset lines the heading up with the mode deck, which is also inset 20
        // pixels on the left.
        m_jpanHeader.add(m_jlblHeading, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 0, 0), 0, 0));
        m_jpanTopLevel.setLayout(new GridBagLayout());
        m_jpanTopLevel.setBackground(Color.white);
        m_jpanTopLevel.add(m_jpanHeader, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_jpanTopLevel.add(m_jsepTop, new GridBagConstraints(0, 1, 1, 0, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // This is the only row in the top-level grid with weighty 1.0. On resize, all extra height
        // goes to the mode deck, while the header, separators and button bar keep their preferred
        // heights.
        m_jpanTopLevel.add(m_jpanModeDeck, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(15, 20, 15, 20), 0, 0));
        m_jpanTopLevel.add(m_jsepBottom, new GridBagConstraints(0, 3, 1, 0, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // ipady 16 makes the button bar 16 pixels taller than the button's own height.
        m_jpanTopLevel.add(m_jpanButtons, new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 16));
        // Card order matters. CardLayout shows the first card added until show() is called, so the
        // running card is visible by default.
        m_jpanModeDeck.setLayout(m_modeDeckCardLayout);
        m_jpanModeDeck.add(m_jpanRunningMode, RUNNING_MODE_CARD_NAME);
        m_jpanModeDeck.add(m_jpanLowImpedanceMode, LOW_IMPEDANCE_MODE_CARD_NAME);
        m_jpanModeDeck.add(m_jpanHighImpedanceMode, HIGH_IMPEDANCE_MODE_CARD_NAME);
        m_jpanRunningMode.setLayout(new GridBagLayout());
        m_jpanRunningMode.setBackground(Color.white);
        // The steps deck takes all extra height in the running card, which keeps progress and
        // results against the bottom edge.
        m_jpanRunningMode.add(m_jpanProcStepsDeck, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_jpanRunningMode.add(m_jpanProgressAndResults, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.SOUTH, GridBagConstraints.BOTH, new Insets(20, 20, 0, 20), 0, 0));
        m_jpanLowImpedanceMode.setLayout(borderLayout2);
        m_jpanLowImpedanceMode.add(m_jScrollPaneForLowImpedanceMode, BorderLayout.CENTER);
        // Adding with a null constraint makes the text area the viewport's view, the same as
        // setViewportView at the console.
        m_jScrollPaneForLowImpedanceMode.getViewport().add(m_jTextAreaForLowImpedanceMode, null);
        m_jTextAreaForLowImpedanceMode.setText("The expected impedance is too low. This can be caused by:\n\n1. A short on the speaker line.\n\n2. More speakers than expected have been connected in this zone.\n\n3. The installed speakers are tapped higher than expected.");
        // Word wrap keeps the numbered causes readable without horizontal scrolling.
        m_jTextAreaForLowImpedanceMode.setLineWrap(true);
        m_jTextAreaForLowImpedanceMode.setWrapStyleWord(true);
        m_jpanHighImpedanceMode.setLayout(borderLayout3);
        m_jpanHighImpedanceMode.add(m_jscrollPaneForHighImpedanceMode, BorderLayout.CENTER);
        m_jscrollPaneForHighImpedanceMode.getViewport().add(m_jtextAreaForHighImpedanceMode, null);
        m_jtextAreaForHighImpedanceMode.setText("The expected impedance is too high. This can be caused by:\n\n1. An open on the speaker line.\n\n2. Fewer speakers than expected have been connected in this zone.\n\n3.  The installed speakers are tapped lower than expected.");
        m_jtextAreaForHighImpedanceMode.setLineWrap(true);
        m_jtextAreaForHighImpedanceMode.setWrapStyleWord(true);
        m_jpanProcStepsDeck.setLayout(m_procStepsDeckCardLayout);
        // The console card is added before the tabular card, so the scrolling text view comes up
        // first. The tabular steps panel is built below but only appears after a caller switches
        // to TABULAR_STEPS_DISPLAY_CARD_NAME.
        m_jpanProcStepsDeck.add(m_jpanCheckLineConsole, TEXTAREA_STEPS_DISPLAY_CARD_NAME);
        m_jpanProcStepsDeck.add(m_jpanStepsAndCheckMarks, TABULAR_STEPS_DISPLAY_CARD_NAME);
        m_jpanCheckLineConsole.setLayout(borderLayout4);
        // The console is read-only to the user. Messages reach it through
        // getCheckLineConsoleTextArea().
        m_jtextAreaForCheckLineConsole.setEditable(false);
        m_jtextAreaForCheckLineConsole.setText("Starting check line procedure...\n");
        m_jtextAreaForCheckLineConsole.setLineWrap(true);
        m_jtextAreaForCheckLineConsole.setWrapStyleWord(true);
        m_jpanCheckLineConsole.add(m_jscrollPaneForCheckLineConsole, BorderLayout.CENTER);
        m_jscrollPaneForCheckLineConsole.setViewportView(m_jtextAreaForCheckLineConsole);
        m_jpanStepsAndCheckMarks.setLayout(new GridBagLayout());
        // Steps form a two-column grid: step text in column 0 and its check mark in column 1, on
        // the same gridy. Rows 0 to 7 follow the procedure order. A new step needs a row in both
        // columns, and the separator below has to move past it.
        m_jpanStepsAndCheckMarks.add(m_jlblSaveHardwareSettings, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 0, 0, 0), 0, 0));
        m_jpanStepsAndCheckMarks.add(m_jlblHardwarePrep, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 0, 0, 0), 0, 0));
        m_jpanStepsAndCheckMarks.add(m_jlblOutputMute, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 0, 0, 0), 0, 0));
        m_jpanStepsAndCheckMarks.add(m_jlblOutputGainInit, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 0, 0, 0), 0, 0));
        m_jpanStepsAndCheckMarks.add(m_jlblOutputUnmute, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 0, 0, 0), 0, 0));
        m_jpanStepsAndCheckMarks.add(m_jlblOutputGainAdjust, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 0, 0, 0), 0, 0));
        m_jpanStepsAndCheckMarks.add(m_jlblMeasureImpedance, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 0, 0, 0), 0, 0));
        m_jpanStepsAndCheckMarks.add(m_jlblRestoreHardwareSettings, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(14, 0, 0, 0), 0, 0));
        // The check mark column is inset 64 pixels from the step text and 51 from the right edge.
        // NONE keeps the icons at their natural size.
        m_jpanStepsAndCheckMarks.add(m_jlblCheckMarkForSaveHardwareSettings, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 64, 0, 51), 0, 0));
        m_jpanStepsAndCheckMarks.add(m_jlblCheckMarkForHardwarePrep, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 64, 0, 51), 0, 0));
        m_jpanStepsAndCheckMarks.add(m_jlblCheckMarkForOutputMute, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 64, 0, 51), 0, 0));
        m_jpanStepsAndCheckMarks.add(m_jlblCheckMarkForOutputGainInit, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 64, 0, 51), 0, 0));
        m_jpanStepsAndCheckMarks.add(m_jlblCheckMarkForOutputUnmute, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 64, 0, 51), 0, 0));
        m_jpanStepsAndCheckMarks.add(m_jlblCheckMarkForOutputGainAdjust, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 64, 0, 51), 0, 0));
        m_jpanStepsAndCheckMarks.add(m_jlblCheckMarkForMeasureImpedance, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 64, 0, 51), 0, 0));
        m_jpanStepsAndCheckMarks.add(m_jlblCheckMarkForRestoreHardwareSettings, new GridBagConstraints(1, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(14, 64, 0, 51), 0, 0));
        // gridwidth 2 spans both the text and check mark columns. gridy 8 must stay one past the
        // last step row.
        m_jpanStepsAndCheckMarks.add(m_jsepStepsFromProgress, new GridBagConstraints(0, 8, 2, 0, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
        m_jlblSaveHardwareSettings.setText("Saving hardware settings");
        // Setting the disabled icon to the same shared icon means a disabled label still shows
        // checkMarkIcon, not an icon derived by the look and feel. All eight check mark labels
        // share this one icon instance.
        m_jlblCheckMarkForSaveHardwareSettings.setIcon(checkMarkIcon);
        m_jlblCheckMarkForSaveHardwareSettings.setDisabledIcon(checkMarkIcon);
        m_jlblHardwarePrep.setText("Preparing hardware for test");
        m_jlblCheckMarkForHardwarePrep.setIcon(checkMarkIcon);
        m_jlblCheckMarkForHardwarePrep.setDisabledIcon(checkMarkIcon);
        m_jlblOutputMute.setText("Muting output");
        m_jlblCheckMarkForOutputMute.setIcon(checkMarkIcon);
        m_jlblCheckMarkForOutputMute.setDisabledIcon(checkMarkIcon);
        m_jlblOutputGainInit.setText("Initializing output gain");
        m_jlblCheckMarkForOutputGainInit.setIcon(checkMarkIcon);
        m_jlblCheckMarkForOutputGainInit.setDisabledIcon(checkMarkIcon);
        m_jlblOutputUnmute.setText("Unmuting output");
        m_jlblCheckMarkForOutputUnmute.setIcon(checkMarkIcon);
        m_jlblCheckMarkForOutputUnmute.setDisabledIcon(checkMarkIcon);
        m_jlblOutputGainAdjust.setText("Adjusting output gain");
        m_jlblCheckMarkForOutputGainAdjust.setIcon(checkMarkIcon);
        m_jlblCheckMarkForOutputGainAdjust.setDisabledIcon(checkMarkIcon);
        m_jlblMeasureImpedance.setText("Measuring speaker line impedance");
        m_jlblCheckMarkForMeasureImpedance.setIcon(checkMarkIcon);
        m_jlblCheckMarkForMeasureImpedance.setDisabledIcon(checkMarkIcon);
        m_jlblRestoreHardwareSettings.setText("Restoring hardware settings");
        m_jlblCheckMarkForRestoreHardwareSettings.setIcon(checkMarkIcon);
        m_jlblCheckMarkForRestoreHardwareSettings.setDisabledIcon(checkMarkIcon);
        m_jpanProgressAndResults.setLayout(new GridBagLayout());
        m_jpanProgressAndResults.setBackground(Color.white);
        m_jpanProgressAndResults.add(m_jlblProgress, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // The bar spans columns 1 and 2 next to the "Progress:" label. ipadx 71 widens it by 71
        // pixels and ipady -1 trims one pixel of height.
        m_jpanProgressAndResults.add(m_jprogressBar, new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(0, 20, 0, 0), 71, -1));
        // The heading spans columns 0 and 1 and the time value sits in column 2. With trailing
        // alignment, the value lines up with the right edge of the progress bar.
        m_jpanProgressAndResults.add(m_jlblTimeHeading, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        m_jpanProgressAndResults.add(m_jlblTime, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // The result value spans columns 1 and 2 with trailing alignment, so it ends at the same
        // right edge as the time value.
        m_jpanProgressAndResults.add(m_jlblResultHeading, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 0, 0, 0), 0, 0));
        m_jpanProgressAndResults.add(m_jlblResult, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(15, 0, 0, 0), 0, 0));
        // The failure prompt spans all three columns. ipadx 146 adds 146 pixels to its width.
        m_jpanProgressAndResults.add(m_jlblFailureAction, new GridBagConstraints(0, 3, 3, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 146, 0));
        m_jlblProgress.setText("Progress:");
        // The bar paints its own percentage text, so callers only need to set the value.
        m_jprogressBar.setStringPainted(true);
        m_jlblTimeHeading.setText("Estimated time remaining:");
        m_jlblTime.setHorizontalAlignment(SwingConstants.TRAILING);
        // The time and result labels keep these initial texts until they are changed through
        // getTimeLabel() and getResultLabel().
        m_jlblTime.setText("2 minutes 59 seconds");
        m_jlblResultHeading.setText("Result:");
        m_jlblResult.setHorizontalAlignment(SwingConstants.TRAILING);
        m_jlblResult.setText("TBD TBD TBD TBD TBD TBD TBD TBD TBD TBD TBD");
        m_jlblFailureAction.setHorizontalAlignment(SwingConstants.TRAILING);
        m_jlblFailureAction.setText("Click \"Continue\" for details.");
        m_jbtnCancelOrFinish.setText("Cancel");
        m_jpanButtons.setLayout(new GridBagLayout());
        m_jpanButtons.setBackground(PriscillaTheme.secondary3);
        m_jpanButtons.add(m_jbtnCancelOrFinish, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 16, 0, 16), 0, 0));
        // Both decks are set explicitly to their starting cards: running mode with the text area
        // steps display.
        m_modeDeckCardLayout.show(m_jpanModeDeck, RUNNING_MODE_CARD_NAME);
        m_procStepsDeckCardLayout.show(m_jpanProcStepsDeck, TEXTAREA_STEPS_DISPLAY_CARD_NAME);
        // The top-level panel goes into the content pane's default BorderLayout center, so it
        // fills the dialog.
        getContentPane().add(m_jpanTopLevel);
        setTitle("Check-Line Test");
                // Of all the components, only the result label gets the theme's emphasized text
                // style. The style is applied after its text and alignment are set.
                StyleManager styleManager = StyleManager.theInstance();
        ComponentStyle style = PriscillaTheme.getStyle("com.tellalin.pro.priscilla.emphasizedText");
        styleManager.setComponentStyle(m_jlblResult, style);

    }
}
