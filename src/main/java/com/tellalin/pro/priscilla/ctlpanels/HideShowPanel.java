/*
 * Shows a toggle button on the west edge and a content panel in the center, flipping the content's
 * visibility each time the button is clicked and swapping the button's label and icon between hide
 * and show. The flag m_contentPanelVisible holds the current state, and setContentPanel reapplies
 * it to any panel swapped in. The constructor sizes the button for the larger of its two states so
 * toggling does not resize it. The size overrides keep room for the content even while it is
 * collapsed.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.priscilla.PriscillaTheme;
import com.tellalin.pro.ui.StyleManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A panel with a button that hides or shows a content panel
 */
public class HideShowPanel extends JPanel {

    private static ResourceBundle _res = ControlPanelsProperties.getResourceBundle();

    /**
     * Both labels are read when the class initializes, so a missing key fails class loading rather
     * than construction.
     */
    private static final String _btnTextForHide = _res.getString("HideShowPanel.hide-htmlbutton");
    private static final String _btnTextForShow = _res.getString("HideShowPanel.more-htmlbutton");
    /**
     * Icons are loaded once by the first constructor and shared by every instance afterwards.
     */
    private static ImageIcon _btnIconForHide;
    private static ImageIcon _btnIconForShow;


    //--------------------------------------------------------------------
    // Members
    private boolean          m_contentPanelVisible = false;
    private HTMLButton       m_jbtnHideShow        = new HTMLButton();
    private BorderLayout     m_borderLayout        = new BorderLayout();
    private JPanel           m_jpanContent;

    //--------------------------------------------------------------------
    //  Controllers

    /** Default Constructor */
    public HideShowPanel()
    {
        this(new JPanel());  // use the constructor which takes a JPanel
        // as the default
    }

    public HideShowPanel(JPanel contentPanel) {
        
        // Runs before jbInit so m_jpanContent is already set when jbInit adds it; the flag is
        // still false here, so the panel starts hidden.
        setContentPanel(contentPanel);

        if (null == _btnIconForHide) {
        	// Resolved relative to InputGainPanel's package.
        	_btnIconForHide = new ImageIcon(InputGainPanel.class.getResource("hideArrow.png"));
        }
        if (null == _btnIconForShow) {
           	_btnIconForShow = new ImageIcon(InputGainPanel.class.getResource("showArrow.png"));
        }

        try
        {
            jbInit();
        } catch(Exception e)
        {
            e.printStackTrace();
        }
        
        // first measure the hide state
        m_jbtnHideShow.setIcon(_btnIconForHide);
        m_jbtnHideShow.setBody(_btnTextForHide);
        Dimension preferredHideStateButtonSize = m_jbtnHideShow.getPreferredSize();
        Dimension minimumHideStateButtonSize = m_jbtnHideShow.getMinimumSize();
        
        // then measure the show state
        m_jbtnHideShow.setIcon(_btnIconForShow);
        m_jbtnHideShow.setBody(_btnTextForShow);
        Dimension preferredShowStateButtonSize = m_jbtnHideShow.getPreferredSize();
        Dimension minimumShowStateButtonSize = m_jbtnHideShow.getMinimumSize();
        
        // now create new sizes large enough for both states
        Dimension preferredButtonSize = 
        	new Dimension(Math.max(preferredHideStateButtonSize.width, preferredShowStateButtonSize.width),
                      Math.max(preferredHideStateButtonSize.height, preferredShowStateButtonSize.height));
        // Example: a hide state preferred at 60x40 and a show state at 72x36 give 72x40, so the
        // button fits either label without resizing.
        m_jbtnHideShow.setPreferredSize(preferredButtonSize);

        Dimension minimumButtonSize = 
        	new Dimension(Math.max(minimumHideStateButtonSize.width, minimumShowStateButtonSize.width),
                      Math.max(minimumHideStateButtonSize.height, minimumShowStateButtonSize.height));
        m_jbtnHideShow.setMinimumSize(minimumButtonSize);
    }

    AbstractButton getHideShowButton()
    {
        return m_jbtnHideShow;
    }

    /**
     * A null panel fails at setVisible after the old panel has already been removed. The new panel
     * takes the current visibility flag so it matches the button's label.
     */
    public void setContentPanel(JPanel contentPanel)
    {
        if (null != m_jpanContent) {
            remove(m_jpanContent);
        }

        m_jpanContent = contentPanel;
        m_jpanContent.setVisible(m_contentPanelVisible);
        add(m_jpanContent, BorderLayout.CENTER);
    }

    public JPanel getContentPanel()
    {
        return m_jpanContent;
    }

    private void jbInit() throws Exception
    {

        m_jbtnHideShow.setFocusPainted(false);
        m_jbtnHideShow.setHorizontalTextPosition(SwingConstants.CENTER);
        m_jbtnHideShow.setMargin(new Insets(0, 1, 0, 0));
        m_jbtnHideShow.setRolloverEnabled(true);
        m_jbtnHideShow.setVerticalAlignment(SwingConstants.BOTTOM);
        m_jbtnHideShow.setVerticalTextPosition(SwingConstants.TOP);
        m_jbtnHideShow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                m_jbtnHideShow_actionPerformed(e);
            }
        });
        setLayout(m_borderLayout);
        add(m_jbtnHideShow, BorderLayout.WEST);
        add(m_jpanContent, BorderLayout.CENTER);

        StyleManager styleManager = StyleManager.theInstance();
        PriscillaTheme.getStyle("com.tellalin.pro.priscilla.titleText");
        styleManager.setComponentStyle(m_jbtnHideShow,
            PriscillaTheme.getStyle("com.tellalin.pro.priscilla.plainButton"));

        // Leaves the content hidden with the show label; the constructor's measuring afterwards
        // also ends in the show state, so the two agree.
        setContentVisible(false);
    }


    public Dimension getMinimumSize() {
        Dimension d = new Dimension(super.getMinimumSize());
        // When collapsed, the hidden content still counts: its width is added and its height is
        // taken if larger, so the panel does not shrink on hide. Example: a base of 40x20 with
        // content of 100x50 gives 143x50 after padding.
        if (!m_jpanContent.isVisible()) {
            Dimension contentDimen = m_jpanContent.getMinimumSize();
            d.height = Math.max(d.height, contentDimen.height);
            d.width += contentDimen.width;
        }
        d.width += 3;   // add a bit for our internal padding
        return d;
    }

    public Dimension getPreferredSize() {
        Dimension d = new Dimension(super.getPreferredSize());
        // Same rule as getMinimumSize, using preferred sizes.
        if (!m_jpanContent.isVisible()) {
            Dimension contentDimen = m_jpanContent.getPreferredSize();
            d.height = Math.max(d.height, contentDimen.height);
            d.width += contentDimen.width;
        }
        d.width += 3;   // add a bit for our internal padding
        return d;
    }

    /**
     * Body, icon and visibility change together, and then the flag is recorded, which the click
     * handler reads to decide the next state.
     */
    public void setContentVisible(boolean makeVisible)
    {
        if (makeVisible) {

        	// when we show the panel, set the "Hide" text
            m_jbtnHideShow.setBody(_btnTextForHide);
            m_jbtnHideShow.setIcon(_btnIconForHide);
            m_jpanContent.setVisible(true);
        } else {

        	// when we hide the panel, set the "Show" text
            m_jbtnHideShow.setBody(_btnTextForShow);
            m_jbtnHideShow.setIcon(_btnIconForShow);
            m_jpanContent.setVisible(false);
        }

        m_contentPanelVisible = makeVisible;
    }

    //-----------------------------------------------------------------
    // Listeners

	private void m_jbtnHideShow_actionPerformed(ActionEvent e)
    {
        setContentVisible (! m_contentPanelVisible);
    }


    /**
     * Looks up a class by name and rethrows a ClassNotFoundException as NoClassDefFoundError,
     * keeping its message.
     */
    static Class class$(String className) {
      Class clazz = null;
      try {
      clazz = Class.forName(className);
      } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
      }
      return clazz;
    }


}
