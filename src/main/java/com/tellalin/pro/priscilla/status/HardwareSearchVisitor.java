/*
 * Acts as a visitor only for BoseFS4PoweredProcessorConnection hosts. It asks the connection which
 * amplifiers of the business model's system configuration match, and stores the connection's
 * answer for the selected one; callers read it afterwards through getAmplifier. With more than one
 * match, the user picks in a modal dialog whose widgets come from the BML parser. The widgets are
 * looked up once on first use and then reused. The dialog's buttons report back to the visitor
 * through the chosen flag.
 */
package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.ui.UIUtilities;
import com.tellalin.pro.visitor.Visitor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

/**
 * Finds the amplifier of the business model that a hardware connection drives: none, the only
 * match, or the one the user picks in the hardware chooser dialog.
 */
public class HardwareSearchVisitor implements Visitor
{
    private BusinessModel businessModel;
    private JFrame mainFrame;
    private Amplifier amplifier;

    private JPanel mainPanel;
    private JList list;
    private JButton setButton;
    private JButton cancelButton;
    private JDialog dialog;
    /**
     * Reset before each showing and set by the Set button; it tells a confirmed pick apart from
     * Cancel or a window close.
     */
    private boolean chosen;

    public HardwareSearchVisitor(BusinessModel businessModel,
                                 ElvisProxyFacade proxyFacade,
                                 JFrame mainFrame)
    {
        this.businessModel = businessModel;
        this.mainFrame = mainFrame;
    }

    public void setBusinessModel(BusinessModel businessModel)
    {
        this.businessModel = businessModel;
    }

    /**
     * Returns the amplifier found by the last visit, or null.
     */
    public Amplifier getAmplifier()
    {
        return amplifier;
    }

    public void visit(Object host)
    {
        // Other host types are ignored and leave the previous result in place.
        if (host instanceof BoseFS4PoweredProcessorConnection)
            visit((BoseFS4PoweredProcessorConnection) host);
    }

    public void visit(BoseFS4PoweredProcessorConnection connection)
    {
        // Cleared first, so zero matches or a cancelled choice leave null rather than the previous
        // visit's amplifier.
        amplifier = null;
        // Without a business model, the connection gets null in place of a system configuration.
        List matchingAmplifiers = connection.getMatchingAmplifiers(
            businessModel == null ? null : businessModel.getSystemConfiguration());
        if (matchingAmplifiers.size() == 1)
        {
            amplifier = connection.getThisAmplifier(matchingAmplifiers);
        }
        else if (matchingAmplifiers.size() > 1)
        {
            Amplifier choice = chooseAmplifier(matchingAmplifiers);
            if (choice != null)
            {
                // Reorders the connection's list so that the pick sits at index 0 before the list
                // is passed to getThisAmplifier; for example, [A, B, C] with B chosen becomes [B,
                // A, C].
                matchingAmplifiers.remove(choice);
                matchingAmplifiers.add(0, choice);
                amplifier = connection.getThisAmplifier(matchingAmplifiers);
            }
        }
    }

    /**
     * Shows the hardware chooser dialog modally; returns the chosen amplifier, or null on cancel.
     */
    private Amplifier chooseAmplifier(List amplifiers)
    {
        if (dialog == null)
        {
            lookupObjects();
            dialog = new JDialog(mainFrame, true);
            dialog.setContentPane(mainPanel);
            dialog.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        }
        // Refilled on every showing because the dialog is kept. Selecting index 0 preselects the
        // first match, so Set works without a click.
        list.setListData(amplifiers.toArray());
        list.setSelectedIndex(0);
        chosen = false;
        dialog.pack();
        UIUtilities.centerOnScreen(dialog);
        // The dialog is modal, so this call blocks until a button or the window close hides it;
        // only then is chosen read.
        dialog.setVisible(true);
        return chosen ? (Amplifier) list.getSelectedValue() : null;
    }

    private void lookupObjects()
    {
        BmlParser theBmlParser = BmlParser.theInstance();
        mainPanel = (JPanel) theBmlParser.lookupObject("hwChooserDialog.mainPanel");
        list = (JList) theBmlParser.lookupObject("hwChooserDialog.list");
        setButton = (JButton) theBmlParser.lookupObject("hwChooserDialog.setButton");
        cancelButton = (JButton) theBmlParser.lookupObject("hwChooserDialog.cancelButton");

        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Shows the alias when it is non-empty, and the model name otherwise.
        list.setCellRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList l, Object value, int index,
                                                          boolean selected, boolean focus) {
                Amplifier amp = (Amplifier) value;
                String text = amp.getAlias() != null && amp.getAlias().length() > 0
                    ? amp.getAlias() : amp.getModelName();
                return super.getListCellRendererComponent(l, text, index, selected, focus);
            }
        });
        cancelButton.setVisible(true);
        setButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // True only when something is selected, so Set with no selection ends like Cancel.
                chosen = list.getSelectedValue() != null;
                dialog.setVisible(false);
            }
        });
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialog.setVisible(false);
            }
        });
    }
}
