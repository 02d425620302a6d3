/*
 * Shows a dialog telling the user that the DSP code is outdated: a themed header title, an info
 * icon, one body label and an OK button stacked in a GridBagLayout. The body label is filled from
 * a resource-bundle pattern with the label's font name, the constant 3, the actual DSP code
 * version and an optional how-to-proceed sentence. Both public setters store their value and then
 * rebuild the body through updateBodyText, which reads both fields, so they can be called in
 * either order. The compatible-software setter also switches the header between the known-version
 * and unknown-version texts.
 */
package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.priscilla.PriscillaTheme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

public class OutdatedDSPCodeDialog extends JDialog {
    /**
     * Shared by all instances; getBundle runs at class initialisation and throws
     * MissingResourceException if the bundle cannot be found, which makes the class unusable.
     */
    private static ResourceBundle _res = ResourceBundle.getBundle("com.tellalin.pro.priscilla.Priscilla");
    /**
     * Loaded once through the system class loader and shared by every instance of this dialog.
     */
    private static ImageIcon INFO_ICON = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/tellalin/pro/graceland/images/information.png"));

    JPanel m_jpanMain = new JPanel();
    JLabel m_jlblHeaderTitle = new JLabel();
    JPanel m_jpanHeaderTitle = new JPanel();
    JPanel m_jpanHeader = new JPanel();
    JPanel m_jpanButtons = new JPanel();
    JLabel m_jlblBodyText = new JLabel();
    JLabel m_jlblInfoIcon = new JLabel();
    JButton m_jbtnOk = new JButton();
    JSeparator m_jsepHeaderFromBody = new JSeparator();
    JSeparator m_jsepBodyFromButtons = new JSeparator();

    String m_firmwareVersion = "000.000.000.000";
    /**
     * Substituted as argument {2} of the body pattern; keeps this default if only the
     * compatible-software setter is ever called.
     */
    String m_actualDSPCodeVersion = "000.000.000.000";
    String m_requiredDSPCodeVersion = "111.111.111.111";

    /**
     * Null means no compatible software version is known: the header uses the unknownVersion text
     * and the body gets no how-to-proceed sentence.
     */
    String m_actualDSPCodeCompatibleSoftwareVersion = null;
    /**
     * Holds the unformatted pattern, so each updateBodyText call formats from scratch rather than
     * from an already substituted string.
     */
    String m_bodyText = null;
    
    public OutdatedDSPCodeDialog(Frame frame) {
        super(frame);
        // Read before jbInit because jbInit copies this pattern into the body label.
        m_bodyText = _res.getString("outdatedDSPCode.bodyText");
        // Any exception from jbInit is printed and swallowed, so construction still completes.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public OutdatedDSPCodeDialog() {
        this(null);
    }
    
    /**
     * The dialog registers no listener on this button; the caller attaches whatever closing or
     * acknowledging action it needs.
     */
    public JButton getOkButton() {
        return m_jbtnOk;
    }

    public void setActualDSPCodeVersionString(String version) {
        m_actualDSPCodeVersion = version;
        updateBodyText();
    }

    /**
     * Example: "2.1" yields the knownVersion header formatted with {0} = "2.1" and a non-empty
     * how-to-proceed sentence; null restores the unknownVersion header and drops that sentence.
     */
    public void setActualDSPCodeCompatibleSoftwareVersionString(String version) {
        m_actualDSPCodeCompatibleSoftwareVersion = version;

        String headerTitle;
        if (null == version) {
            headerTitle = _res.getString("outdatedDSPCode.headerTitle.unknownVersion");
        } else {
            headerTitle = MessageFormat.format(_res.getString("outdatedDSPCode.headerTitle.knownVersion"),
                                               m_actualDSPCodeCompatibleSoftwareVersion);
        }
        m_jlblHeaderTitle.setText(headerTitle);

        updateBodyText();
    }

    private void updateBodyText() {
        // The leading space joins the sentence to the text before it; for null the argument is an
        // empty string, so {3} vanishes from the body.
        String howToProceed = 
            (m_actualDSPCodeCompatibleSoftwareVersion == null) ? "" :
            " " + MessageFormat.format(_res.getString("outdatedDSPCode.bodyText.howToProceed"), m_actualDSPCodeCompatibleSoftwareVersion);
        // Arguments map to {0} font name, {1} the Integer 3, {2} actual DSP code version, {3}
        // how-to-proceed text.
        String bodyText = MessageFormat.format(m_bodyText,
                                               m_jlblBodyText.getFont().getName(), 
                                               new Integer(3), 
                                               m_actualDSPCodeVersion,
                                               howToProceed);
        m_jlblBodyText.setText(bodyText);
    }
    
    private void jbInit() throws Exception {
        // Same font family as the label's default, 20-point plain.
        m_jlblHeaderTitle.setFont(new Font(m_jlblHeaderTitle.getFont().getFontName(), Font.PLAIN, 20));
        m_jlblHeaderTitle.setText(_res.getString("outdatedDSPCode.headerTitle.unknownVersion"));

        m_jpanHeaderTitle.setLayout(new FlowLayout(FlowLayout.LEFT, 10,0));
        m_jpanHeaderTitle.setBackground(PriscillaTheme.primary3);
        m_jpanHeaderTitle.add(m_jlblHeaderTitle);

        m_jpanHeader.setLayout(new BorderLayout(0, 0));
        m_jpanHeader.setBackground(PriscillaTheme.primary3);
        m_jpanHeader.add(m_jpanHeaderTitle, BorderLayout.NORTH);

        m_jlblInfoIcon.setIcon(INFO_ICON);

        // Until a setter runs, the label shows this pattern with its placeholders unsubstituted.
        m_jlblBodyText.setText(m_bodyText);

        m_jbtnOk.setText(" OK ");
        m_jbtnOk.setMargin(new Insets(0, 10, 0, 10));

        m_jpanButtons.setLayout(new FlowLayout());
        m_jpanButtons.add(m_jbtnOk);

        m_jsepHeaderFromBody.setOrientation(JSeparator.HORIZONTAL);
        // Setting minimum to preferred stops GridBagLayout from shrinking the separator to nothing
        // when the dialog is smaller than its preferred size.
        m_jsepHeaderFromBody.setMinimumSize(m_jsepHeaderFromBody.getPreferredSize());

        m_jsepBodyFromButtons.setOrientation(JSeparator.HORIZONTAL);
        m_jsepBodyFromButtons.setMinimumSize(m_jsepBodyFromButtons.getPreferredSize());

        m_jpanMain.setLayout(new GridBagLayout());
        m_jpanMain.setBackground(Color.white);
        // Rows: 0 header and 1 separator span both columns, 2 holds icon and body text, 4
        // separator, 5 buttons; no component uses row 3, so it takes no height.
        m_jpanMain.add(m_jpanHeader, new GridBagConstraints(0,0,2,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
        m_jpanMain.add(m_jsepHeaderFromBody, new GridBagConstraints(0,1,2,1,0.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),0,0));
        m_jpanMain.add(m_jlblInfoIcon, new GridBagConstraints(0,2,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(14,10,5,0),0,0));
        // Weights of 1.0 make the body cell take all extra width and height, while HORIZONTAL fill
        // widens the label but leaves it top-aligned.
        m_jpanMain.add(m_jlblBodyText, new GridBagConstraints(1,2,1,1,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(14,10,15,10),0,0));
        m_jpanMain.add(m_jsepBodyFromButtons, new GridBagConstraints(0,4,2,1,0.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),0,0));
        m_jpanMain.add(m_jpanButtons, new GridBagConstraints(0,5,2,1,1.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
        getContentPane().add(m_jpanMain);
    }
}
