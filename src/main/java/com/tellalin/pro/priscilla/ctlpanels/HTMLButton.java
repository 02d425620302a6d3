package com.tellalin.pro.priscilla.ctlpanels;

import java.text.MessageFormat;

import javax.swing.JButton;

/**
 * An easy-to-set HTML button.
 * This presents the most simple mechanism for using HTML in a button object. It
 * shifts the text drawing construct so the html is supplied as a "body" not a text string.
 * This means the html header and html around the actual label of the object are defined
 * by this class. To use simply provide either the simple html text (same as w/setText)
 * or provide the XHTML body *only*.
 * 
 */
public class HTMLButton extends JButton {

    /**
     * MessageFormat treats single quotes as escapes, so '{' and '}' emit the literal CSS braces.
     * {0} takes the CSS font and {1} the body. An apostrophe added to this template would have to
     * be doubled.
     */
    private static final String LABEL_TEMPLATE = "<html><head><style>body '{'"

            + "margin-left: 0;"
            + "text-align: center; "
            + "font: {0}; "
            + "line-height: 75%"
            + "'}'</style></head>{1}</html>";

    private String m_cssFont = ""; // set in constructor
    private String m_htmlLabel = ""; // internal storage allocated here

    /** 
     * Sole Constructor for the HTMLButton. Init code and properties code called.
     */
    public HTMLButton() {

        /*
         * get the desired CSS-formatted font description and store it. 
         */
        m_cssFont = ControlPanelsProperties.getHTMLButtonCSSFont();
        // Failures during init are printed and swallowed, so construction always completes.
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Allows the HTML "body" definition to be freely provided to the button like Java
     *  does. The HTMLButton will wrap your supplied text with additional requisite
     *  HTML to get it drawn properly.
     * @param body the body of the HTML document (aka the markup/text inside these tags:
     *  <body></body>
     */    
    public void setBody(String body) {
        
        // using MsgFmt as poor man's MustacheJS
        MessageFormat mf = new MessageFormat(LABEL_TEMPLATE);
        // substitute the supplied body into the html and css set here.
        //  store the result to the java object.
        m_htmlLabel = mf.format(new Object[] {m_cssFont, body} ).toString();
        
        // set the full HTML text doc into the superclass.
        this.setText(m_htmlLabel);        
    }
    
    /**
     * Returns the whole wrapped HTML document, not the body given to setBody. Passing it back to
     * setBody would nest a second html document inside the first.
     */
    public String getBody() {
        return m_htmlLabel;
    }
    
    private void jbInit() throws Exception {
    }

}
