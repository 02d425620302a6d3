/*
 * Builds the Swing dialog for the auto volume setup procedure: a shaded heading, an HTML status
 * pane with status and warning icons, a vertical gain slider, a scrolling console, a progress bar
 * with a time estimate, a prompt label and a row of five buttons. Every component is created as a
 * field and laid out once by jbInit, which the constructor calls. Nothing here attaches listeners
 * or changes what is shown after construction. Instead the getters return the live components, so
 * a separate controller fills in text, moves the progress bar and wires the buttons.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.priscilla.PriscillaTheme;
import com.tellalin.pro.ui.ComponentStyle;
import com.tellalin.pro.ui.StyleManager;
import com.tellalin.pro.ui.stopperslider.StopperSlider;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class AutoVolumeCalibrateDialog extends JDialog {
    // card names
    public static String RUNNING_MODE_CARD_NAME = "running";
    public static String TEXTAREA_STEPS_DISPLAY_CARD_NAME = "textArea";
    public static String TABULAR_STEPS_DISPLAY_CARD_NAME = "tabular";

    /**
     * All four components are zero, so the alpha of 0 makes anything painted in this colour
     * invisible.
     */
    public static Color TRANSPARENT_COLOR = new Color(0,0,0,0);

    // frame components
    private JPanel m_jpanTopLevel = new JPanel();
    private JPanel m_jpanHeader = new JPanel();
    private JLabel m_jlblHeading = new JLabel();
    private JSeparator m_jsepTop = new JSeparator();
    private JPanel m_jpanMode = new JPanel();
    private JLabel m_jlblStatusIcon = new JLabel();
    private JEditorPane m_jeditStatus = new JEditorPane();

    private JLabel m_jlblWarningIcon = new JLabel();
    private JLabel m_jlblWarning = new JLabel();
    private JPanel m_jpanGain = new JPanel();
    private StopperSlider m_jsliderForGain = new StopperSlider();

    private JPanel m_jpanRunningMode = new JPanel();
    private JPanel m_jpanProgressAndResults = new JPanel();
    private JLabel m_jlblTime = new JLabel();
    private JLabel m_jlblTimeHeading = new JLabel();
    private BorderLayout borderLayout2 = new BorderLayout();
    private BorderLayout borderLayout3 = new BorderLayout();

    private JProgressBar m_jprogressBar = new JProgressBar();
    private JLabel m_jlblProgress = new JLabel();
    private JLabel m_jlblWhatToPress = new JLabel();
    private JSeparator m_jsepBottom = new JSeparator();
    private JPanel m_jpanButtons = new JPanel();
    private JPanel m_jpanButtonPanelFiller = new JPanel();
    private JButton m_jbtnBack = new JButton();
    private JButton m_jbtnContinue = new JButton();
    private JButton m_jbtnTryAgain = new JButton();
    private JButton m_jbtnCancel = new JButton();
    private JButton m_jbtnFinish = new JButton();

    private JTextArea m_jtextAreaForConsole = new JTextArea();
    private JPanel m_jpanConsole = new JPanel();
    private BorderLayout borderLayout4 = new BorderLayout();
    private JScrollPane m_jscrollPaneForConsole = new JScrollPane();
    private JSeparator m_jsepStepsFromProgress = new JSeparator();
    /**
     * Pixel inset on each side of every button in the button row, so two neighbouring buttons sit
     * 8 + 8 = 16 pixels apart.
     */
    private static final int BUTTON_SEPARATION = 8;

    /**
     * Any exception from jbInit is printed and swallowed, so the constructor still returns a
     * dialog even if the layout stopped part way.
     */
    public AutoVolumeCalibrateDialog(Frame frame) {
        super(frame);
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes a null owner, which JDialog accepts by using a shared hidden owner frame.
     */
    public AutoVolumeCalibrateDialog() {
        this(null);
    }

    /**
     * These accessors return the components themselves, so whatever a caller sets on them (text,
     * icons, listeners, visibility) shows directly in this dialog.
     */
    public JLabel getHeadingLabel() {                   return m_jlblHeading; }

    public JLabel getStatusIconLabel() {                return m_jlblStatusIcon; }

    public JEditorPane getStatusPane() {                return m_jeditStatus; }

    public JLabel getWarningIconLabel() {               return m_jlblWarningIcon; }

    public JLabel getWarningLabel() {                   return m_jlblWarning; }

    public JTextArea getConsoleTextArea() {        return m_jtextAreaForConsole; }

    public JScrollPane getConsoleScrollPane() {         return m_jscrollPaneForConsole; }

    public JPanel getGainPanel() {                      return m_jpanGain; }

    public StopperSlider getGainSlider() {             return m_jsliderForGain; }

    public JPanel getConsolePanel() {                   return m_jpanConsole; }

    public JPanel getProgressPanel() {                  return m_jpanProgressAndResults; }

    public JProgressBar getProgressBar() {                   return m_jprogressBar; }

    public JLabel getTimeHeadingLabel() {                       return m_jlblTimeHeading; }

    public JLabel getWhatToPressLabel() {               return m_jlblWhatToPress; }

    public AbstractButton getBackButton() {                      return m_jbtnBack; }

    public AbstractButton getContinueButton() {                 return m_jbtnContinue; }

    public AbstractButton getTryAgainButton() {                 return m_jbtnTryAgain; }

    public AbstractButton getCancelButton() {                   return m_jbtnCancel; }

    public AbstractButton getFinishButton() {                   return m_jbtnFinish; }

    public JLabel getTimeLabel() {                      return m_jlblTime; }

    /**
     * Runs once from the constructor and works from the outside in: header, top-level column, mode
     * panel grid, then the contents of each sub-panel and the button row. The style pass comes
     * last, after every styled component has its text.
     */
    private void jbInit() throws Exception {
// Header
        m_jlblHeading.setHorizontalAlignment(SwingConstants.LEFT);
        m_jlblHeading.setText("Auto Volume Setup");
        m_jlblHeading.setFont(new Font("Verdana", Font.PLAIN, 20));
        // A single grid cell with weightx 1 and horizontal fill stretches the heading across the
        // header, 20 pixels in from its left edge.
        m_jpanHeader.setLayout(new GridBagLayout());
        m_jpanHeader.setBackground(PriscillaTheme.primary3);
        m_jpanHeader.add(m_jlblHeading,
                         new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 0, 0), 0, 0));
// Frame
         m_jpanTopLevel.setLayout(new GridBagLayout());
         m_jpanTopLevel.setBackground(Color.white);
         // The top-level panel is one column of five rows: header, top separator, mode panel,
         // bottom separator, buttons. Only the mode panel has weighty 1.0, so it takes all extra
         // height when the dialog grows, while the other rows keep their preferred height.
         m_jpanTopLevel.add(m_jpanHeader,
                      new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        m_jpanTopLevel.add(m_jsepTop, new GridBagConstraints(0, 1, 1, 0, 1.0, 0.0
                ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        m_jpanTopLevel.add(m_jpanMode,
                      new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(15, 20, 15, 20), 0, 0));
        m_jpanTopLevel.add(m_jsepBottom, new GridBagConstraints(0, 3, 1, 0, 1.0, 0.0
                ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // An ipady of 16 pads the button row's height beyond the buttons' own preferred height.
        m_jpanTopLevel.add(m_jpanButtons,
                      new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 16));
// Dynamic areas
// Mode card
        m_jpanMode.setLayout(new GridBagLayout());
        m_jpanMode.setBackground(Color.white);
        m_jpanMode.add(m_jlblStatusIcon,
                     new GridBagConstraints(0, 0, 1, 6, 0.0, 0.0
                ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(2, 0, 0, 0), 0, 0));// Entire left side of mode card
        // The status pane, warning label, gain panel and console each have weighty 1.0, so spare
        // height is shared among rows 0 to 3. The progress and prompt rows have weighty 0 and stay
        // at their preferred height.
        m_jpanMode.add(m_jeditStatus,
                     new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.NORTH, GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));

        m_jpanMode.add(m_jlblWarningIcon,
                     new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
              ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        m_jpanMode.add(m_jlblWarning,
                     new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
              ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));

        // weightx 0 with vertical fill keeps the gain panel at its preferred width, centred across
        // both columns, while it stretches to the row's height.
        m_jpanMode.add(m_jpanGain,
                       new GridBagConstraints(0, 2, 2, 1, 0.0, 1.0
              ,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(5, 5, 5, 0), 0, 0));
        m_jpanMode.add(m_jpanConsole,
                       new GridBagConstraints(0, 3, 2, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 20, 0, 20), 0, 0));

        m_jpanMode.add(m_jpanProgressAndResults,
                       new GridBagConstraints(0, 4, 2, 1, 1.0, 0.0
                ,GridBagConstraints.SOUTH, GridBagConstraints.BOTH, new Insets(10, 0, 10, 0), 0, 0));
        m_jpanMode.add(m_jlblWhatToPress,
                       new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
                ,GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0), 0, 0));
// Status card
        m_jeditStatus.setContentType("text/html");
        m_jeditStatus.setEditable(false);
        // The content type was set to text/html above, so this string is parsed as HTML and the
        // ol/li tags render as a numbered list. Setting the text before the content type would
        // show the markup literally.
        m_jeditStatus.setText("<html>\n<head>\n</head>\nThis procedure will configure and calibrate the Auto Volume for the zone. The following will occur:<ol><li>Auto Volume settings confirmation<li>Source calibration<li>Zone volume adjustment<li>Zone Microphone Calibration</ol></html>");
        // Minimum and preferred size are both 435 x 200, so GridBagLayout does not go below that
        // when it falls back to minimum sizes. The pane's weights can still give it more room.
        m_jeditStatus.setMinimumSize(new Dimension(435, 200));
        m_jeditStatus.setPreferredSize(new Dimension(435, 200));
// Warning card
        m_jlblWarning.setText("Loud!");
        // The slider is vertical, with a major tick and a painted label every 10 units, and fills
        // the gain panel through BorderLayout CENTER.
        m_jsliderForGain.setPaintLabels(true);
        m_jsliderForGain.setPaintTicks(true);
        m_jsliderForGain.setOrientation(SwingConstants.VERTICAL);
        m_jsliderForGain.setMajorTickSpacing(10);
        m_jsliderForGain.setStoppersVisible(true);
        m_jpanGain.setLayout(new BorderLayout());
        m_jpanGain.add(m_jsliderForGain, BorderLayout.CENTER);
// Textarea card
        m_jpanConsole.setLayout(borderLayout4);
        // Two rows set the text area's preferred height, and the scroll pane scrolls anything
        // beyond that.
        m_jtextAreaForConsole.setRows(2);
        m_jtextAreaForConsole.setEditable(false);
        m_jtextAreaForConsole.setText("Starting auto volume calibration procedure...\n");
        // Line wrap is on but word wrap is off, so long lines break at the last character that
        // fits rather than at a space.
        m_jtextAreaForConsole.setLineWrap(true);
        m_jtextAreaForConsole.setWrapStyleWord(false);
        m_jpanConsole.add(m_jscrollPaneForConsole, BorderLayout.CENTER);
        // The text area goes into the scroll pane's viewport rather than straight into the console
        // panel; that is what lets it scroll.
        m_jscrollPaneForConsole.setViewportView(m_jtextAreaForConsole);

    // Progress and results card
        m_jpanProgressAndResults.setLayout(new GridBagLayout());
        m_jpanProgressAndResults.setBackground(Color.white);
        // Row 0 holds the "Progress:" label and the bar across columns 1 and 2. Row 1 holds the
        // time heading across columns 0 and 1, with the value alone in column 2, so the value sits
        // under the right end of the bar.
        m_jpanProgressAndResults.add(m_jlblProgress,
                            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
           // weightx 1 gives the bar all spare width in its row. Internal padding of 71 widens it
           // beyond its minimum width, and -1 takes a pixel off its height.
           m_jpanProgressAndResults.add(m_jprogressBar,
                            new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
                ,GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(0, 20, 0, 0), 71, -1));

        m_jpanProgressAndResults.add(m_jlblTimeHeading,
                                new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        m_jpanProgressAndResults.add(m_jlblTime,
                                new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        m_jlblProgress.setText("Progress:");
        m_jprogressBar.setStringPainted(true);
        m_jlblTimeHeading.setText("Estimated time remaining:");
        m_jlblTime.setHorizontalAlignment(SwingConstants.TRAILING);
        // Initial text, kept until a caller sets the label returned by getTimeLabel.
        m_jlblTime.setText("2 minutes 59 seconds");
        m_jlblWhatToPress.setText("Press Continue");
// Buttons
        m_jbtnBack.setText("Back");
        m_jbtnContinue.setText("Continue");
        m_jbtnTryAgain.setText("Try Again");
        m_jbtnCancel.setText("Cancel");
        m_jbtnFinish.setText("Finish");
        // The filler in column 0 has weightx 1 and every button has weightx 0. So all spare width
        // goes to the filler, and the buttons sit at the right edge in the order Back, Continue,
        // Try Again, Cancel, Finish.
        m_jpanButtons.setLayout(new GridBagLayout());
        m_jpanButtons.setBackground(PriscillaTheme.secondary3);
        m_jpanButtons.add(m_jpanButtonPanelFiller,
                        new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        m_jpanButtons.add(m_jbtnBack,
                        new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, BUTTON_SEPARATION, 0, BUTTON_SEPARATION), 0, 0));
        m_jpanButtons.add(m_jbtnContinue,
                        new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
             ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, BUTTON_SEPARATION, 0, BUTTON_SEPARATION), 0, 0));
        m_jpanButtons.add(m_jbtnTryAgain,
                        new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, BUTTON_SEPARATION, 0, BUTTON_SEPARATION), 0, 0));
        m_jpanButtons.add(m_jbtnCancel,
                      new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, BUTTON_SEPARATION, 0, BUTTON_SEPARATION), 0, 0));
        m_jpanButtons.add(m_jbtnFinish,
                       new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
               ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, BUTTON_SEPARATION, 0, BUTTON_SEPARATION), 0, 0));

        // The content pane's default BorderLayout puts the top-level panel in CENTER, so it fills
        // the dialog.
        this.getContentPane().add(m_jpanTopLevel);
        this.setTitle("Auto Volume Setup");
        // One title text style from the theme goes to the status pane and five labels. The heading
        // is not passed here.
        StyleManager styleManager = StyleManager.theInstance();
        ComponentStyle style = PriscillaTheme.getStyle("com.tellalin.pro.priscilla.titleText");
        styleManager.setComponentStyle(m_jeditStatus, style);
        styleManager.setComponentStyle(m_jlblWarning, style);
        styleManager.setComponentStyle(m_jlblProgress, style);
        styleManager.setComponentStyle(m_jlblTimeHeading, style);
        styleManager.setComponentStyle(m_jlblTime, style);
        styleManager.setComponentStyle(m_jlblWhatToPress, style);
    }

}
