/*
 * Shows a dialog that offers to upgrade the host code, with Upgrade and Cancel buttons, each
 * beside an explanatory text. Three read-only HTML editor panes hold an intro naming the actual
 * version, an upgrade text naming the required version and a cancel text with an optional
 * how-to-proceed sentence. jbInit first formats all three with the default field values. Each
 * setter then reformats one pane and calls packJTextComponent, which packs the dialog, measures
 * where that pane's last character ends, makes that its preferred height, and packs again so the
 * dialog fits the new text. The caller obtains both buttons and wires their actions itself.
 */
package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.priscilla.PriscillaTheme;
import com.tellalin.pro.ui.plaf.bose.BoseLookAndFeel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

public class OutdatedHostCodeDialog extends JDialog {
    private static ResourceBundle _res = ResourceBundle.getBundle("com.tellalin.pro.priscilla.Priscilla");

    JPanel m_jpanMain = new JPanel();
    JLabel m_jlblHeaderTitle = new JLabel();
    JPanel m_jpanHeaderTitle = new JPanel();
    JPanel m_jpanHeader = new JPanel();
    JLabel m_jlblQuestionIcon = new JLabel();
    JButton m_jbtnUpgrade = new JButton();
    JButton m_jbtnCancel = new JButton();

    /**
     * HTML panes so the bundle patterns can carry markup; each is formatted with its font name and
     * the constant 3 as the first two arguments.
     */
    JEditorPane m_jeditIntroBodyText = new JEditorPane();
    JEditorPane m_jeditUpgradeBodyText = new JEditorPane();
    JEditorPane m_jeditCancelBodyText = new JEditorPane();

    JSeparator m_jsepHeaderFromBody = new JSeparator();
    JPanel m_jpanRightMargin = new JPanel();

    /**
     * Both defaults are substituted into the intro and upgrade texts by jbInit until the matching
     * setter replaces them.
     */
    String m_actualHostCodeVersion = "000.000.000.000";
    String m_requiredHostCodeVersion = "111.111.111.111";

    /**
     * Null means no compatible version is known, which leaves the cancel text's how-to-proceed
     * part empty.
     */
    String m_actualHostCodeCompatibleSoftwareVersion = null;

    public OutdatedHostCodeDialog(Frame frame) {
        super(frame);
        // Exceptions from jbInit are printed and swallowed, so the constructor still returns.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public OutdatedHostCodeDialog() {
        this(null);
    }

    /**
     * Neither button gets a listener here; the caller decides what Upgrade and Cancel do.
     */
    public JButton getUpgradeButton() {
        return m_jbtnUpgrade;
    }

    public JButton getCancelButton() {
        return m_jbtnCancel;
    }

    /**
     * The new version becomes {2} of the intro pattern; the dialog is re-packed because the longer
     * or shorter text can change the pane's height.
     */
    public void setActualHostCodeVersionString(String version) {
        m_actualHostCodeVersion = version;

        String bodyText = MessageFormat.format(_res.getString("upgradeHostCode.introBodyText"),
                                               m_jeditIntroBodyText.getFont().getName(), 
                                               new Integer(3), 
                                               m_actualHostCodeVersion);
        m_jeditIntroBodyText.setText(bodyText);
        packJTextComponent(m_jeditIntroBodyText);
    }

    /**
     * Same flow as the intro setter, but the required version fills {2} of the upgrade pattern
     * beside the Upgrade button.
     */
    public void setRequiredHostCodeVersionString(String version) {
        m_requiredHostCodeVersion = version;

        String bodyText = MessageFormat.format(_res.getString("upgradeHostCode.upgradeBodyText"),
                                               m_jeditUpgradeBodyText.getFont().getName(), 
                                               new Integer(3), 
                                               m_requiredHostCodeVersion);
        m_jeditUpgradeBodyText.setText(bodyText);
        packJTextComponent(m_jeditUpgradeBodyText);
    }


    public void setActualHostCodeCompatibleSoftwareVersionString(String version) {
        m_actualHostCodeCompatibleSoftwareVersion = version;

        // Example: "3.0" gives " " plus the how-to-proceed pattern with {0} = "3.0", passed as {2}
        // of the cancel pattern; null gives "", matching the text jbInit builds.
        String howToProceed = (version == null) ? "" :
            " " + MessageFormat.format(_res.getString("upgradeHostCode.cancelBodyText.howToProceed"), 
                                       m_actualHostCodeCompatibleSoftwareVersion);
        String bodyText = MessageFormat.format(_res.getString("upgradeHostCode.cancelBodyText"),
                                               m_jeditUpgradeBodyText.getFont().getName(), 
                                               new Integer(3), 
                                               howToProceed);

        m_jeditCancelBodyText.setText(bodyText);
        packJTextComponent(m_jeditCancelBodyText);
    }

    private void jbInit() throws Exception {
        m_jlblHeaderTitle.setFont(new Font(m_jlblHeaderTitle.getFont().getFontName(), Font.PLAIN, 20));
        m_jlblHeaderTitle.setText(_res.getString("upgradeHostCode.headerTitle"));

        m_jpanHeaderTitle.setLayout(new FlowLayout(FlowLayout.LEFT, 10,0));
        m_jpanHeaderTitle.setBackground(PriscillaTheme.primary3);
        m_jpanHeaderTitle.add(m_jlblHeaderTitle);

        m_jpanHeader.setLayout(new BorderLayout(0, 0));
        m_jpanHeader.setBackground(PriscillaTheme.primary3);
        m_jpanHeader.add(m_jpanHeaderTitle, BorderLayout.NORTH);

        // Built from the default version string, so the pane shows readable text even if no setter
        // is called.
        String introBodyText = MessageFormat.format(_res.getString("upgradeHostCode.introBodyText"),
                                               m_jeditIntroBodyText.getFont().getName(), 
                                               new Integer(3), 
                                               m_actualHostCodeVersion);
        m_jeditIntroBodyText.setContentType("text/html");
        m_jeditIntroBodyText.setEditable(false);
        // 422 is wider than the 342 used below because this pane spans both the button column and
        // the text column; the 200 height is only a start, replaced by packJTextComponent.
        m_jeditIntroBodyText.setMinimumSize(new Dimension(422, 200));
        m_jeditIntroBodyText.setPreferredSize(new Dimension(422, 200));
        m_jeditIntroBodyText.setText(introBodyText);

        String upgradeBodyText = MessageFormat.format(_res.getString("upgradeHostCode.upgradeBodyText"),
                                               m_jeditUpgradeBodyText.getFont().getName(), 
                                               new Integer(3), 
                                               m_requiredHostCodeVersion);
        m_jeditUpgradeBodyText.setContentType("text/html");
        m_jeditUpgradeBodyText.setEditable(false);
        m_jeditUpgradeBodyText.setMinimumSize(new Dimension(342, 200));
        m_jeditUpgradeBodyText.setPreferredSize(new Dimension(342, 200));
        m_jeditUpgradeBodyText.setText(upgradeBodyText);

        // Initially formatted with an empty how-to-proceed part, as if no compatible version were
        // known.
        String cancelBodyText = MessageFormat.format(_res.getString("upgradeHostCode.cancelBodyText"),
                                               m_jeditCancelBodyText.getFont().getName(), 
                                               new Integer(3), 
                                               "");
        m_jeditCancelBodyText.setContentType("text/html");
        m_jeditCancelBodyText.setEditable(false);
        m_jeditCancelBodyText.setMinimumSize(new Dimension(342, 200));
        m_jeditCancelBodyText.setPreferredSize(new Dimension(342, 200));
        m_jeditCancelBodyText.setText(cancelBodyText);

        // Together with its 30-pixel ipadx below, this white panel keeps a blank strip to the
        // right of the texts.
        m_jpanRightMargin.setBackground(Color.white);

        m_jbtnUpgrade.setText(_res.getString("upgradeHostCode.upgradeButtonText"));
        m_jbtnUpgrade.setMargin(new Insets(0, 10, 0, 10));

        m_jbtnCancel.setText(_res.getString("upgradeHostCode.cancelButtonText"));
        m_jbtnCancel.setMargin(new Insets(0, 10, 0, 10));

        m_jsepHeaderFromBody.setOrientation(JSeparator.HORIZONTAL);
        m_jsepHeaderFromBody.setMinimumSize(m_jsepHeaderFromBody.getPreferredSize());

        m_jpanMain.setLayout(new GridBagLayout());
        m_jpanMain.setBackground(Color.white);
        // Columns: 0 icon, 1 buttons, 2 texts, 3 right margin; the intro spans columns 1 and 2 in
        // row 2, while rows 3 and 4 pair each button with its text.
        m_jpanMain.add(m_jpanHeader, new GridBagConstraints(0,0,4,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
        m_jpanMain.add(m_jsepHeaderFromBody, new GridBagConstraints(0,1,4,1,0.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),0,0));
        m_jpanMain.add(m_jlblQuestionIcon, new GridBagConstraints(0,2,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(14,40,5,0),0,0));
        m_jpanMain.add(m_jeditIntroBodyText, new GridBagConstraints(1,2,2,1,1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(14,0,0,0),0,0));

        // ipady of 23 makes the button taller than its preferred height; the NORTH anchor keeps it
        // level with the top of its text.
        m_jpanMain.add(m_jbtnUpgrade, new GridBagConstraints(1,3,1,1,0.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(20,4,0,0),0,23));
        m_jpanMain.add(m_jeditUpgradeBodyText, new GridBagConstraints(2,3,1,1,1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(13,10,0,10),0,0));
        m_jpanMain.add(m_jbtnCancel, new GridBagConstraints(1,4,1,1,0.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(7,4,15,0),0,23));
        // weighty 1.0 on the last row puts any extra dialog height below the cancel text, keeping
        // the upper rows tight.
        m_jpanMain.add(m_jeditCancelBodyText, new GridBagConstraints(2,4,1,1,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(0,10,15,0),0,0));

        // Spans rows 2 to 4 in column 3; with fill NONE its width comes from the ipadx of 30.
        m_jpanMain.add(m_jpanRightMargin, new GridBagConstraints(3,2,1,3,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(0,0,0,0),30,0));

        getContentPane().add(m_jpanMain);

        // Run only after all components are added, because each call packs the whole dialog and
        // measures a pane already laid out in it.
        packJTextComponent(m_jeditIntroBodyText);
        packJTextComponent(m_jeditUpgradeBodyText);
        packJTextComponent(m_jeditCancelBodyText);
    }

    // Sizes the text component's preferred height to fit its laid-out content.
    private void packJTextComponent(JTextComponent jtextComp) {
        getSize();
        // The first pack lays out the dialog, so the pane has a real width and modelToView can map
        // positions to coordinates.
        pack();
        Dimension jtextCompSize = jtextComp.getSize();
        Document jtextCompDoc = jtextComp.getDocument();
        int jtextCompDocLength = jtextCompDoc.getLength();

        int jtextCompHeight;
        try {
            // Position equal to the document length is just after the last character; its
            // rectangle's bottom is the text height, e.g. y 180 plus height 16 gives 196.
            Rectangle lastCharRectangle = jtextComp.modelToView(jtextCompDocLength);
            jtextCompHeight = lastCharRectangle.y + lastCharRectangle.height;
        }
        catch(BadLocationException e) {
            System.out.println(jtextCompDocLength + " is not a valid document position");
            // On failure the pane keeps its current height, so only the message is printed.
            jtextCompHeight = jtextComp.getSize().height;
        }
        // Width is kept from the first pack; only the height is fitted to the text.
        Dimension preferredIntroBodySize = new Dimension(jtextCompSize.getSize().width, jtextCompHeight);
        jtextComp.setPreferredSize(preferredIntroBodySize);
        // The second pack resizes the dialog to the new preferred height.
        pack();
    }

    /**
     * Standalone preview: installs the look and feel and shows the dialog with its default texts,
     * as no setters are called.
     */
    public static void main(String[] args) {
        System.out.println("Started test");

        // the global Theme object needs to be set before being used in the Look&Feel
        PriscillaTheme theme = new PriscillaTheme();
        BoseLookAndFeel.setCurrentTheme(theme);
        try {
            javax.swing.UIManager.setLookAndFeel("com.tellalin.pro.ui.plaf.bose.BoseLookAndFeel");
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        OutdatedHostCodeDialog dialog = new OutdatedHostCodeDialog(null);
       
        // The dialog is the only window here, so closing it ends the program.
        dialog.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                }
            });

        dialog.setVisible(true);
    }

}
