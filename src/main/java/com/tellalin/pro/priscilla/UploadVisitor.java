/*
 * Uploads a code image to a processor connection while a modal progress dialog shows the state and
 * lets the user cancel. visit stops the connection's polling, builds the dialog and shows it from
 * a separate thread. It then writes the code on the calling thread and, if neither cancelled nor
 * failed, copies it, finally turning the button into an OK button. The cancel flag is shared
 * between the button's listener and the upload steps. setCode must be called before visit, and
 * uploadSucceeded reports the last visit's outcome.
 */
package com.tellalin.pro.priscilla;

import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.priscilla.status.BoseFS4PoweredProcessorConnection;
import com.tellalin.pro.products.elvis.proxy.ElvisIOPeer;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisException;
import com.tellalin.pro.visitor.Visitor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class UploadVisitor implements Visitor{
	private JFrame appFrame;
	/**
	 * Image to send; visit does nothing while it is null.
	 */
	private byte[] code;
	
	/**
	 * Set by the button listener on the event thread and read by the uploading thread, hence
	 * volatile; also set when a step fails.
	 */
	private volatile boolean cancelUpload = false;
	/**
	 * Set only after an ElvisException, so the final message can tell an error apart from a user
	 * cancel.
	 */
	private boolean abortUpload = false;
	private boolean uploadSucceeded = false;

      private JDialog dlg;

	public UploadVisitor(JFrame appFrame)
	{
		this.appFrame = appFrame;
	}
	public void setCode(byte[] code)
	{
		this.code = code;
	}
	
	/**
	 * Generic entry point: objects of any other type are ignored.
	 */
	public void visit(Object obj) {
		if(obj instanceof BoseFS4PoweredProcessorConnection)
			visit((BoseFS4PoweredProcessorConnection) obj);
	}
	public void visit(BoseFS4PoweredProcessorConnection conn)
	{
            // Reset first so a visit with a null connection or null code reports failure.
            uploadSucceeded = false;
		if(conn!=null && code!=null)
		{
			ElvisProxySystem elvisSystem = conn.getProxySystem();
			ElvisIOPeer elvisPeer = elvisSystem.getIOPeer();
                  
			elvisSystem.getPollingSystem().stopPolling();
                  // A dialog left from an earlier visit is hidden and released before a new one
                  // replaces it.
                  if (dlg != null)
                  {
                    dlg.setVisible(false);
                    dlg.dispose();
                  }

                  dlg = new JDialog(appFrame);
                  ResourceManager theResourceManager = ResourceManager.theInstance();
                  
                  dlg.setResizable(false);
                  dlg.setModal(true);
                  // The window close box is disabled, so only the button can dismiss the dialog.
                  dlg.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                  dlg.setTitle("FreeSpace® Installer(TM)");
                  
                  final JLabel label = new JLabel(theResourceManager.getString("priscillaFrame.upload.uploadInProgress"));
                  label.setBorder(new EmptyBorder(20, 40, 20, 40));
                  dlg.getContentPane().add(label, BorderLayout.CENTER);
                  JPanel commandPanel = new JPanel();
                  final JButton cancelButton = new JButton(theResourceManager.getString("priscillaFrame.upload.cancelButton"));
                  // Flags are reset per visit so a cancel or error from a previous upload does not
                  // skip this one.
                  cancelUpload = false;
                  abortUpload = false;
                  
                  cancelButton.addActionListener(new ActionListener()
                  {
                    public void actionPerformed(ActionEvent e)
                    {
                      // The same button serves both roles: its command is Cancel during the upload
                      // and is switched to OK once a final state is shown, when pressing it just
                      // hides the dialog.
                      if (e.getActionCommand().equals("OK"))
                      {
                        dlg.setVisible(false);
                      }
                      else
                      {
                        // Only records the request; the flag is checked before the write and again
                        // before the copy, so a press during the write takes effect before the
                        // copy starts.
                        cancelUpload = true;
                        label.setText(theResourceManager.getString("priscillaFrame.upload.cancelingUpload"));
                        cancelButton.setEnabled(false);
                        dlg.invalidate();
                        dlg.pack();
                      } // end if
                    } // end actionPerformed
                  });
                  cancelButton.setActionCommand("Cancel");
                  commandPanel.add(cancelButton);
                  dlg.getContentPane().add(commandPanel, BorderLayout.SOUTH);
                  dlg.pack();
                  dlg.setLocationRelativeTo(appFrame);

                  // A modal dialog's setVisible(true) blocks until it is hidden, so it is shown on
                  // its own thread to let the upload continue here.
                  Thread thread = new Thread(new Runnable()  { public void run() { dlg.setVisible(true); } });
                  
                  thread.start();
                  if (!cancelUpload)
                  {
                    try
                    {
                      elvisPeer.writeCode(code);
                    } // end try
                    catch (ElvisException e)
                    {
                      e.printStackTrace();
                      cancelUpload = true;
                      abortUpload = true;
                      label.setText("An error has occured.  The upload has been aborted.");
                      cancelButton.setActionCommand("OK");
                      cancelButton.setText(theResourceManager.getString("priscillaFrame.upload.okButton"));
                      dlg.invalidate();
                      dlg.pack();
                    } // end catch
                  } // end if
                  // Both flags clear means the write finished and no cancel was requested; the
                  // cancel button is disabled for the copy stage.
                  if (!cancelUpload && !abortUpload)
                  {
                    cancelButton.setEnabled(false);
                    label.setText(theResourceManager.getString("priscillaFrame.upload.finalStageOfUpload"));
                    dlg.invalidate();
                    dlg.pack();
                    try
                    {
                      elvisPeer.copyCode(true);
                      uploadSucceeded = true;
                    } // end try
                    catch (ElvisException e)
                    {
                      e.printStackTrace();
                      cancelUpload = true;
                      abortUpload = true;
                      label.setText(new StringBuffer().append("A critical error has occurred:\n").append(e.getLocalizedMessage()).
                            append("\n\nPlease contact technical support.").toString());
                      cancelButton.setActionCommand("OK");
                      cancelButton.setText(theResourceManager.getString("priscillaFrame.upload.okButton"));
                      dlg.invalidate();
                      dlg.pack();
                    } // end catch
                    // abortUpload is still false here only if copyCode returned normally.
                    if (!abortUpload)
                    {
                      label.setText(theResourceManager.getString("priscillaFrame.upload.uploadComplete"));
                      cancelButton.setActionCommand("OK");
                      cancelButton.setText(theResourceManager.getString("priscillaFrame.upload.okButton"));
                      cancelButton.setEnabled(true);
                      dlg.invalidate();
                      dlg.pack();
                  } // end if
                } // end if
                else if (!abortUpload)
                {
                  label.setText(theResourceManager.getString("priscillaFrame.upload.uploadCanceled"));
                  cancelButton.setActionCommand("OK");
                  cancelButton.setText(theResourceManager.getString("priscillaFrame.upload.okButton"));
                  cancelButton.setEnabled(true);
                  dlg.invalidate();
                  dlg.pack();
                } // end if
                // Restarts the polling that was stopped before the upload began.
                elvisSystem.getPollingSystem().startPolling();
		} // end if
	}



      /**
       * True only if the last visit's copyCode returned without an exception.
       */
      public boolean uploadSucceeded()
      {
        return uploadSucceeded;

      } // end uploadSucceeded
      
} // end class UploadVisitor
