/*
 * Shows a dialog telling the user that this software must be updated to work with the connected
 * firmware, with an info icon, a body label and an OK button. The constructor picks one pair of
 * header and body patterns from the resource bundle: the DSP pair for DSP_VERSION, and the Host
 * pair for any other value, null included. jbInit formats the body at once with the default
 * firmware version. setFirmwareVersionString reformats it from the stored pattern with the label's
 * font name, the constant 3 and the given version.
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

public class OutdatedSoftwareDialog extends JDialog {
    private static ResourceBundle _res = ResourceBundle.getBundle("com.tellalin.pro.priscilla.Priscilla");
    /**
     * Loaded once through the system class loader and shared by every instance.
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

    /**
     * Used as {2} of the body pattern by jbInit until setFirmwareVersionString replaces it.
     */
    String m_firmwareVersion = "000.000.000.000";
    /**
     * Kept unformatted so each call of setFirmwareVersionString formats the chosen pattern afresh.
     */
    String m_bodyText;
    String m_headerTitle;
    
    public OutdatedSoftwareDialog(Frame frame, FirmwareVersionType firmwareVersionType) {
        super(frame);
        // Only an exact DSP_VERSION match selects the DSP texts; HOST_VERSION, null or any other
        // value falls to the Host branch.
        if ( FirmwareVersionType.DSP_VERSION == firmwareVersionType) {
            m_bodyText = _res.getString("updatePriscillaForDSP.bodyText");
            m_headerTitle = _res.getString("updatePriscillaForDSP.headerTitle");
        } else {
            m_bodyText = _res.getString("updatePriscillaForHost.bodyText");
            m_headerTitle = _res.getString("updatePriscillaForHost.headerTitle");
        }

        try {
            // Must follow the key selection above, since jbInit reads m_headerTitle and
            // m_bodyText.
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public OutdatedSoftwareDialog() {
        // No owner, with Host texts.
        this(null, FirmwareVersionType.HOST_VERSION);
    }
    
    /**
     * The dialog adds no listener to this button; the caller supplies the action.
     */
    public JButton getOkButton() {
        return m_jbtnOk;
    }

    public void setFirmwareVersionString(String firmwareVersion) {
        m_firmwareVersion = firmwareVersion;
        String bodyText = MessageFormat.format(m_bodyText,
                                               m_jlblBodyText.getFont().getName(), 
                                               new Integer(3), 
                                               m_firmwareVersion
                                               );
        m_jlblBodyText.setText(bodyText);
    }

    private void jbInit() throws Exception {
        m_jlblHeaderTitle.setFont(new Font(m_jlblHeaderTitle.getFont().getFontName(), Font.PLAIN, 20));
        m_jlblHeaderTitle.setText(m_headerTitle);

        m_jpanHeaderTitle.setLayout(new FlowLayout(FlowLayout.LEFT, 10,0));
        m_jpanHeaderTitle.setBackground(PriscillaTheme.primary3);
        m_jpanHeaderTitle.add(m_jlblHeaderTitle);

        m_jpanHeader.setLayout(new BorderLayout(0, 0));
        m_jpanHeader.setBackground(PriscillaTheme.primary3);
        m_jpanHeader.add(m_jpanHeaderTitle, BorderLayout.NORTH);

        m_jlblInfoIcon.setIcon(INFO_ICON);

        // Formatting here means the label never shows raw placeholders, even if no version is ever
        // set.
        String bodyText = MessageFormat.format(m_bodyText,
                                               m_jlblBodyText.getFont().getName(), 
                                               new Integer(3), 
                                               m_firmwareVersion
                                               );
        m_jlblBodyText.setText(bodyText);

        m_jbtnOk.setText(" OK ");
        m_jbtnOk.setMargin(new Insets(0, 10, 0, 10));

        m_jpanButtons.setLayout(new FlowLayout());
        m_jpanButtons.add(m_jbtnOk);

        m_jsepHeaderFromBody.setOrientation(JSeparator.HORIZONTAL);
        // Minimum equal to preferred keeps GridBagLayout from collapsing the separator when space
        // is short.
        m_jsepHeaderFromBody.setMinimumSize(m_jsepHeaderFromBody.getPreferredSize());

        m_jsepBodyFromButtons.setOrientation(JSeparator.HORIZONTAL);
        m_jsepBodyFromButtons.setMinimumSize(m_jsepBodyFromButtons.getPreferredSize());

        m_jpanMain.setLayout(new GridBagLayout());
        m_jpanMain.setBackground(Color.white);
        // Same grid as the other info dialogs: header and separator span both columns, row 2 holds
        // icon and text, row 3 is unused, rows 4 and 5 hold separator and button.
        m_jpanMain.add(m_jpanHeader, new GridBagConstraints(0,0,2,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
        m_jpanMain.add(m_jsepHeaderFromBody, new GridBagConstraints(0,1,2,1,0.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),0,0));
        m_jpanMain.add(m_jlblInfoIcon, new GridBagConstraints(0,2,1,1,0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE,new Insets(14,10,5,0),0,0));
        // The body cell's weights take all extra space; HORIZONTAL fill widens the label and
        // leaves it top-aligned.
        m_jpanMain.add(m_jlblBodyText, new GridBagConstraints(1,2,1,1,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(14,10,15,10),0,0));
        m_jpanMain.add(m_jsepBodyFromButtons, new GridBagConstraints(0,4,2,1,0.0,0.0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(0,0,0,0),0,0));
        m_jpanMain.add(m_jpanButtons, new GridBagConstraints(0,5,2,1,1.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
        getContentPane().add(m_jpanMain);
    }
}
