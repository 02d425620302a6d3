/*
 * Flashes a configuration into a BoseFS4PoweredProcessorConnection while a modal progress dialog,
 * built from components looked up by name in BmlParser, shows progress. visit asks the user to
 * confirm when the connection reports an interactive flash. It then starts two threads: one shows
 * the dialog, and the other stops proxy polling, attaches the progress listener, hands the
 * connection to the BasicHardwareFlasherVisitor, and restarts polling.
 * HardwareConnectionEventHandler turns flashConfigurationProcessChanged events into progress-bar
 * values and text lines, posting every widget change through SwingUtilities.invokeLater. The
 * dialog and the listener are each created once and reused on later visits.
 */
package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;
import com.tellalin.pro.ui.UIUtilities;
import com.tellalin.pro.visitor.Visitor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * HardwareFlasherVisitor provides the logic & user interface
 * for flashing the hardware.
 * 
 */

public class HardwareFlasherVisitor implements Visitor
{
    //***************************************************************************
    public HardwareFlasherVisitor( BasicHardwareFlasherVisitor basicFlasherVisitor
                                 , ElvisProxyFacade             proxyFacadeToUse
                                 , JFrame                       mainFrameToUse   )
    {
        proxyFacade = proxyFacadeToUse;
        basicHardwareFlasherVisitor = basicFlasherVisitor;
        mainFrame = mainFrameToUse;
        
        hardwareConnectionListener = null;  // will be created on request
        theResourceManager = ResourceManager.theInstance();
        // Runs from the constructor, so the flashDialog.* objects must already be registered with
        // BmlParser when the visitor is built. Because the method is protected, a subclass
        // override runs before that subclass's own fields are initialised.
        lookupObjects(); // from the bml file
    }
    
    
    //***************************************************************************
    protected void lookupObjects()
    {
        BmlParser theBmlParser = BmlParser.theInstance();
        mainDialogPanel = (JPanel)theBmlParser.lookupObject("flashDialog.mainPanel");
        textArea = (JTextArea)theBmlParser.lookupObject("flashDialog.textArea");
        textScrollPane = (JScrollPane)theBmlParser.lookupObject("flashDialog.textScrollPane");
        okButton = (JButton)theBmlParser.lookupObject("flashDialog.okButton");
        cancelButton = (JButton)theBmlParser.lookupObject("flashDialog.cancelButton");
        progressBar = (JProgressBar)theBmlParser.lookupObject("flashDialog.progressBar");
        // textScrollPane must resolve; unlike the two buttons, it is used without a null check.
        textScrollBar = textScrollPane.getVerticalScrollBar();

        // Cancel is hidden because nothing here gives it an action; OK is the only button that
        // closes the dialog.
        if( cancelButton != null )
            cancelButton.setVisible( false );
        
        if( okButton != null )
            okButton.addActionListener( new ActionListener(){
                public void actionPerformed( ActionEvent e ){                           
                    // OK can fire before the first visit has built the dialog, so a null dialog is
                    // skipped.
                    if(popupDialog != null)
                        popupDialog.setVisible(false);  
                }});
    }

    
    //***************************************************************************
    public void visit( Object hardwareConnection )
    {
        // Connections of any other type are ignored without a message.
        if( hardwareConnection instanceof BoseFS4PoweredProcessorConnection )
            visit( (BoseFS4PoweredProcessorConnection) hardwareConnection );
    }

    
    //***************************************************************************
    /**
     * flash the configuration into the hardware, showing progress in a dialog
     */
    public void visit( BoseFS4PoweredProcessorConnection hardwareConnection )
    {
        
        // Both checks run before any dialog or thread is created, so a bad call leaves the UI
        // untouched.
        if( hardwareConnection == null )
            throw new IllegalArgumentException("Null hardware connection");
        if( basicHardwareFlasherVisitor == null )
            throw new NullPointerException("Null BasicHardwareFlasherVisitor.");
    

        BoseFS4PoweredProcessorFlasherAgent elvisFlasherAgent
            = new BoseFS4PoweredProcessorFlasherAgent( hardwareConnection );

        DialogPopupAgent dialogPopupAgent = new DialogPopupAgent();
        
        // The dialog wraps the single mainDialogPanel, so it is built once and reused on later
        // visits. createPopupDialog does not use its textArea argument.
        if( popupDialog == null )
        {
            popupDialog = createPopupDialog( textArea );
            // center the dialog on the Screen
            UIUtilities.centerOnScreen( popupDialog );
        }

        // set the popup title - this can be dependent on the hardware connection type
        popupDialog.setTitle( theResourceManager.getStringNoCatch( "flash.dialog.flashingHardware") );
        
        // Hides a dialog still open from an earlier flash before the confirmation prompt appears;
        // a failed flash leaves the dialog open.
        popupDialog.setVisible( false );
        
        // Answering No or closing the prompt returns before any thread starts, so nothing is
        // flashed and polling is left running.
        if(  hardwareConnection.isInteractiveFlash() )
        {
            String message = theResourceManager.getStringNoCatch( "flash.dialog.confirmMessage" );
            String title = theResourceManager.getStringNoCatch("flash.dialog.confirm");

            int doIt = JOptionPane.showConfirmDialog( mainFrame, message, title
                                                    , JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE );
            if( doIt != JOptionPane.YES_OPTION )
                return; 
        }
        
        
        // OK is disabled and closing is blocked so the dialog stays up during the flash; the
        // flasher agent re-enables both when it finishes.
        if( okButton != null )
            okButton.setEnabled( false );
        // do not allow dialog to be closed
        popupDialog.setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE );

        // setVisible(true) on a modal dialog blocks until the dialog is hidden, so it runs on its
        // own thread. visit returns right after both threads start, before the flash has ended.
        Thread diagThread = new Thread( dialogPopupAgent );
        diagThread.start();
        Thread flasherThread = new Thread( elvisFlasherAgent );
        // The 250 ms pause gives the dialog thread a head start; an interrupt during the sleep is
        // ignored and the flash still starts.
        try{    Thread.sleep(250); }catch( Exception e ){ }
        flasherThread.start();

    }
    
    
    //***************************************************************************
    protected JDialog createPopupDialog( JTextArea textArea )
    {
        // create popup dialog
        JDialog popupDialog = new JDialog( mainFrame );

        // The dialog content is the panel defined in the bml file, and pack() sizes the dialog to
        // that panel's preferred size.
        popupDialog.getContentPane().setLayout( new BorderLayout(0,0) );
        popupDialog.getContentPane().add( mainDialogPanel, BorderLayout.CENTER );
        
        popupDialog.pack();
        
        // Modal, so the main frame takes no input while the dialog is shown.
        popupDialog.setModal(true);
        popupDialog.setResizable(false);
        return popupDialog;
    }
    
    
    //***************************************************************************
    private class DialogPopupAgent implements Runnable
    {
        public void run()
        {
            // Blocks this thread until the dialog is hidden, either by the flasher agent on
            // success or by OK afterwards.
            popupDialog.setVisible( true );
        }
    }
    
    
    //***************************************************************************
    //***************************************************************************
    //***************************************************************************
    private class BoseFS4PoweredProcessorFlasherAgent implements Runnable
    {
        BoseFS4PoweredProcessorFlasherAgent( BoseFS4PoweredProcessorConnection hardwareConnection )
        {            
            elvisConnection = hardwareConnection;
        }
        
        /**
         * The steps run in a fixed order: reset the bar, stop polling, add the listener, flash,
         * remove the listener, restart polling, then update the dialog. Listener events therefore
         * arrive only while polling is stopped.
         */
        public void run()
        {

            SwingUtilities.invokeLater( new Runnable(){
                public void run(){
                    progressBar.setValue( 0 );
                }});

            ElvisProxySystem proxySystem
                = elvisConnection.getProxySystem();
            // Polling restarts only after accept returns normally or throws
            // HardwareConnectionException.
            proxySystem.getPollingSystem().stopPolling();
            
            // getHardwareConnectionListener returns the cached instance, so the removal in the
            // finally block matches this registration.
            elvisConnection.addHardwareConnectionListener( getHardwareConnectionListener() );
        
            boolean succeeded = true;
            try
            {
                // The flashing itself is delegated to basicHardwareFlasherVisitor through the
                // connection's accept. Progress events from that call reach the handler while it
                // is registered.
                elvisConnection.accept( basicHardwareFlasherVisitor );
                
            }
            catch ( HardwareConnectionException hce )
            {
                // The exception is not rethrown, because visit has already returned by now. The
                // failure only decides whether the dialog stays open.
                succeeded = false;
                System.out.println("HardwareFlasherVisitor caught HardwareConnectionException.flashConfiguration()");
            }
            finally
            {
                // finally ensures the listener is detached even when accept throws, so a later
                // flash does not add a second copy.
                elvisConnection.removeHardwareConnectionListener( getHardwareConnectionListener() );
            }

            proxySystem.getPollingSystem().startPolling();            
            
            // The dialog and OK button are updated on the Swing event thread. On failure the dialog
            // stays open, so the user can read the failure text and dismiss it with OK.
            final boolean hideDialog = succeeded;
            SwingUtilities.invokeLater( new Runnable(){
                public void run(){
                    if( hideDialog )
                        popupDialog.setVisible(false);
                    
                    if( okButton != null )
                        okButton.setEnabled( true );
                    
                    // allow dialog to be closed (hidden)
                    popupDialog.setDefaultCloseOperation( JDialog.HIDE_ON_CLOSE );
                }});
            
        }
            
        private BoseFS4PoweredProcessorConnection elvisConnection;
    }    
    
    //***************************************************************************
    //***************************************************************************
    //***************************************************************************
    //***************************************************************************
    //***************************************************************************
    public HardwareConnectionListener getHardwareConnectionListener()
    {
        // Created on first use and cached. Any later caller gets the same handler that the agent
        // adds and removes.
        if( hardwareConnectionListener == null )
            hardwareConnectionListener = new HardwareConnectionEventHandler();
        return hardwareConnectionListener;
    }

    
    //***************************************************************************
    //***************************************************************************
    public class HardwareConnectionEventHandler extends HardwareConnectionAdapter
    {
        

        /**
         * Events arrive on the flasher thread, so text changes are posted to the Swing event
         * thread. Each append is followed by a jump to the end of the scroll bar so the newest
         * text stays visible. Nothing here clears the text area between flashes.
         */
        public void append( final String text )
        {
            SwingUtilities.invokeLater
            (
                new Runnable()
                {
                    public void run()
                    {
                        textArea.append(text);
                        // scroll down to give most recent line 
                        textScrollBar.setValue(textScrollBar.getMaximum());
                    }
                }
            );
        }
        
        //***********************************************************************
        public void flashConfigurationProcessChanged( HardwareConnectionEvent event )
        {
            Device device = event.getDevice();
            // Copied into a final local so the posted Runnable can use it. Every event, including
            // a failure with -1, sets the bar to this value.
            final int percentDone = event.getPercentDone();
            SwingUtilities.invokeLater( new Runnable(){
                public void run(){
                    progressBar.setValue( percentDone );
                }});

            // Trace: an event with 0 appends the "flashing in <model> ..." text with no newline;
            // an event with 40 only moves the bar; an event with 100 appends OK and a newline,
            // completing the line. An event with -1, or any value outside 0 to 100 such as 150,
            // falls through to the failed line.
            if( event.isAboutToStart() )
            {
                // The device must be non-null on a start event, because its model name is read
                // here.
                append( theResourceManager.getStringNoCatch("flash.dialog.flashingConfigurationIn")+" "
                    + device.getModelName() + " " + theResourceManager.getStringNoCatch("flash.dialog.dotDotDot")+" " );
            }
            else if( event.isInProgress() )
            {
                // progress is shown by the progress bar only
            }
            else if( event.isDone() )
            {
                append( theResourceManager.getStringNoCatch("flash.dialog.OK")+"\n" );
            }
            else
            {
                append( theResourceManager.getStringNoCatch("flash.dialog.failed")+"\n" );
            }
        }
    }
        
    
    //***************************************************************************
    //***************************************************************************
    //***************************************************************************
    private HardwareConnectionListener hardwareConnectionListener;
    private ElvisProxyFacade proxyFacade;
    private BasicHardwareFlasherVisitor basicHardwareFlasherVisitor;

    private Thread flashThread;
    /**
     * Created on the first visit and reused afterwards. Both worker threads and the OK listener
     * use this one instance.
     */
    JDialog popupDialog = null;
    /**
     * Shared by every flash, so each run's lines follow the earlier ones.
     */
    JTextArea textArea = null;
    JFrame mainFrame = null;
    JScrollPane textScrollPane = null;
    JScrollBar textScrollBar = null;
    JButton cancelButton = null, okButton = null;
    JProgressBar progressBar = null;
    JPanel mainDialogPanel = null;
    /**
     * All dialog text comes from getStringNoCatch lookups under the flash.dialog.* keys.
     */
    ResourceManager theResourceManager;
    
    
}
