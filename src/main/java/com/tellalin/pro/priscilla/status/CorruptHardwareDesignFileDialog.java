/*
 * Swing dialog warning that a hardware design file is corrupt. It shows a themed header with a
 * title, a warning icon beside localized body text, and an OK button, all placed on one white
 * GridBagLayout panel. Strings come from the Priscilla resource bundle, and jbInit builds the
 * component tree during construction. The dialog attaches no action to OK; callers fetch it
 * through getOkButton and wire their own handling.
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
import javax.swing.SwingConstants;

public class CorruptHardwareDesignFileDialog extends JDialog
{
    /**
     * The bundle and icon are static, so they load once when the class initializes and are shared
     * by every dialog instance.
     */
    private static ResourceBundle _res = ResourceBundle.getBundle("com.tellalin.pro.priscilla.Priscilla");
    private static ImageIcon WARNING_ICON = new ImageIcon(
        ClassLoader.getSystemClassLoader().getResource("com/tellalin/pro/graceland/images/alert.png"));

    JPanel          m_jpanMain = new JPanel();
    JLabel          m_jlblHeaderTitle = new JLabel();
    JPanel          m_jpanHeaderTitle = new JPanel();
    JPanel          m_jpanHeader = new JPanel();
    JPanel          m_jpanButtons = new JPanel();
    JLabel          m_jlblBodyText = new JLabel();
    JLabel          m_jlblInfoIcon = new JLabel();
    JButton         m_jbtnOk = new JButton();
    JSeparator      m_jsepHeaderFromBody = new JSeparator();
    JSeparator      m_jsepBodyFromButtons = new JSeparator();

    /**
     * Instance initializers run before the constructor body, so a missing key throws
     * MissingResourceException during construction, outside jbInit's try block.
     */
    String          m_bodyText = _res.getString("corruptHardwareDesignFile.bodyText");
    String          m_headerTitle = _res.getString("corruptHardwareDesignFile.headerTitle");


    public CorruptHardwareDesignFileDialog( Frame frame )
    {
        super( frame );
        try
        {
            // Layout failures are printed and swallowed, so the caller still receives a dialog
            // that may be only partly assembled.
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    public CorruptHardwareDesignFileDialog()
    {
        // Delegates with a null owner frame, so the dialog has no parent window.
        this( null );
    }


    /**
     * The only handle for reacting to OK, because the dialog registers no listener on the button.
     */
    public JButton getOkButton()
    {
        return m_jbtnOk;
    }


    private void jbInit() throws Exception
    {
        // Style 0 is Font.PLAIN. The label keeps its current font family and only the size
        // changes, to 20.
        m_jlblHeaderTitle.setFont( new java.awt.Font(
            m_jlblHeaderTitle.getFont().getFontName(), 0, 20 ) );
        m_jlblHeaderTitle.setText( m_headerTitle );
        m_jpanHeaderTitle.setLayout(
            new FlowLayout( FlowLayout.LEFT, 10, 0) );
        m_jpanHeaderTitle.setBackground( PriscillaTheme.primary3 );
        m_jpanHeaderTitle.add( m_jlblHeaderTitle );
        m_jpanHeader.setLayout( new BorderLayout(0, 0) );
        m_jpanHeader.setBackground( PriscillaTheme.primary3 );
        m_jpanHeader.add( m_jpanHeaderTitle, BorderLayout.NORTH );

        m_jlblInfoIcon.setIcon( WARNING_ICON );

        // The bundle pattern receives argument {0} as the body label's font name and {1} as the
        // integer 3, so the localized text can refer to both.
        String bodyText = MessageFormat.format(
            m_bodyText, new Object[]{ m_jlblBodyText.getFont().getName(), new Integer( 3 ) } );
        m_jlblBodyText.setText( bodyText );

        m_jbtnOk.setText( " OK " );
        m_jbtnOk.setMargin( new Insets( 0, 10, 0, 10 ) );
        m_jpanButtons.setLayout( new FlowLayout() );
        m_jpanButtons.add( m_jbtnOk );

        m_jsepHeaderFromBody.setOrientation( SwingConstants.HORIZONTAL );
        // Pinning the minimum to the preferred size stops GridBagLayout from shrinking the
        // separator to nothing when space is tight.
        m_jsepHeaderFromBody.setMinimumSize( m_jsepHeaderFromBody.getPreferredSize() );

        m_jsepBodyFromButtons.setOrientation( SwingConstants.HORIZONTAL );
        m_jsepBodyFromButtons.setMinimumSize(m_jsepBodyFromButtons.getPreferredSize()  );

        m_jpanMain.setLayout( new GridBagLayout() );
        m_jpanMain.setBackground( Color.white );

        // Rows used are 0 header, 1 separator, 2 icon and text, 4 separator, 5 buttons. Row 3
        // holds nothing and so takes no height. Full-width pieces span both columns.
        m_jpanMain.add( m_jpanHeader,
            new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
                                   GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                   new Insets(0, 0, 0, 0), 0, 0 ) );

        m_jpanMain.add( m_jsepHeaderFromBody,
            new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0,
                                   GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                                   new Insets(0, 0, 0, 0), 0, 0 ) );

        m_jpanMain.add( m_jlblInfoIcon,
            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                   GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                   new Insets( 14, 10, 5, 0 ), 0, 0 ) );

        // Only the body text has weight 1.0 in both directions, so it absorbs extra space and the
        // icon stays at its natural size.
        m_jpanMain.add( m_jlblBodyText,
            new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0,
                                   GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                   new Insets( 14, 10, 15, 10 ), 0, 0 ) );

        m_jpanMain.add( m_jsepBodyFromButtons,
            new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0,
                                   GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                                   new Insets(0, 0, 0, 0), 0, 0 ) );

        // The button row takes horizontal weight and centers its FlowLayout panel below the lower
        // separator.
        m_jpanMain.add( m_jpanButtons,
            new GridBagConstraints(0, 5, 2, 1, 1.0, 0.0,
                                   GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                   new Insets(0, 0, 0, 0), 0, 0 ) );

        // No size or pack call happens here, so the caller must size and show the dialog.
        getContentPane().add( m_jpanMain );
    }


}
