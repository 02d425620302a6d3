/*
 * Links an amplifier channel's paging block to the shared page setup panel, and redraws the
 * hardware diagram when paging is switched on or off. The constructor listens to the paging
 * controller for the mediator's whole life, and dispose removes that listener. setActivated builds
 * the panel's model on first use, points the one shared panel at it, and adds or drops the remote
 * property subscriptions that keep the panel current.
 */
package com.tellalin.pro.priscilla.setup.mediatorblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Block;
import com.tellalin.pro.audio.device.amplifier.AuxPageHandler;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlListener;
import com.tellalin.pro.priscilla.ctlpanels.DefaultPageSetupUIModel;
import com.tellalin.pro.priscilla.ctlpanels.PageSetupUI;
import com.tellalin.pro.priscilla.ctlpanels.PageSetupUIModel;
import com.tellalin.pro.priscilla.ctlpanels.UIModel;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.priscilla.setup.LogicalBlock;
import com.tellalin.pro.priscilla.setup.SetupHardwareDiagramModel;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalPageBlock;

import java.awt.Component;
import java.beans.PropertyChangeEvent;

/**
 * This object tracks the paging state of an amplifier channel and presents it to the user
 * through the page setup UI.
 */
public class LogicalPageBlockMediator extends AbstractLogicalBlockMediator implements AudioControlListener {

    /**
     * One panel is shared by every page mediator, and activation swaps this mediator's model into
     * it, so the view shows whichever mediator was activated last.
     */
    private static PageSetupUI pageSetupUI;
    /**
     * Created on the first activation and kept afterwards, so later activations reuse the same
     * model and its wiring.
     */
    private PageSetupUIModel pageSetupUIModel;

    /**
     * Constructor.
     *
     * @param amp         the amp with which this mediator is associated
     * @param channel     the amp channel with which this mediator is associated
     * @param proxyFacade the facade through which change listeners are hooked to the DSP Controller objects
     */
    public LogicalPageBlockMediator(Amplifier amp, int channel, ElvisProxyFacade proxyFacade,
                                    SetupHardwareDiagramModel hwDiagramModel,
                                    SetupHardwareModel hardwareModel) {
        super(amp, channel, proxyFacade, hwDiagramModel, hardwareModel);
        // Registered before any activation so pagingEnable changes reach the diagram even while
        // the panel is hidden.
        getLogicalPageBlock().getPagingController().addAudioControlListener(this);
    }

    protected final LogicalBlock createLogicalBlock(Amplifier amp, int channel) {
        return new LogicalPageBlock(amp, channel);
    }

    protected LogicalPageBlock getLogicalPageBlock() {
        return (LogicalPageBlock) getLogicalBlock();
    }

    protected UIModel getUIModel() {
        return pageSetupUIModel;
    }

    public void setActivated(boolean selected) {
        // Asking for the current state again returns at once, so each subscribe stays paired with
        // exactly one unsubscribe.
        if (isActivated() == selected)
            return;

        LogicalPageBlock logicalPageBlock = getLogicalPageBlock();
        Amplifier amp = logicalPageBlock.getAmplifier();
        int channel = logicalPageBlock.getChannel();

        AuxPageHandler auxPage = amp.getAuxPageHandler();

        if (selected) {

            if (pageSetupUI == null)
                pageSetupUI = new PageSetupUI();

            if (pageSetupUIModel == null) {
                pageSetupUIModel = new DefaultPageSetupUIModel();
                initModel(pageSetupUIModel);
                // Casts the amplifier to the processor type, so this path requires such an
                // amplifier; binding happens once, together with the model's initialisation.
                mediator.setModel(pageSetupUIModel,
                        (BoseFS4PoweredProcessor)getLogicalPageBlock().getAmplifier(),
                        getLogicalPageBlock().getPagingController());
            }

            pageSetupUI.setModel(pageSetupUIModel);

            // The zone map flag belongs to the amplifier's aux page handler, not to a channel, so
            // it is subscribed without a channel number.
            proxyFacade.subscribe(amp, auxPage, new String[]{"zoneMapEnabled"});

            Block b;
            b = logicalPageBlock.getPagingController();
            proxyFacade.subscribe(amp, channel, b, new String[]{"pushToTalkEnable",
                "pushToTalkTrigger", "duckingDepth", "release", "hold"});

            b = logicalPageBlock.getDetectorController();
            proxyFacade.subscribe(amp, channel, b, new String[]{"signalPresent", "threshold"});

        }
        else {
            // Drops exactly the property names subscribed above, so no updates keep flowing after
            // deactivation.
            proxyFacade.unsubscribe(amp, auxPage, new String[]{"zoneMapEnabled"});
            Block b;
            b = logicalPageBlock.getPagingController();
            proxyFacade.unsubscribe(amp, channel, b, new String[]{"pushToTalkEnable",
                "pushToTalkTrigger", "duckingDepth", "release", "hold"});

            b = logicalPageBlock.getDetectorController();
            proxyFacade.unsubscribe(amp, channel, b, new String[]{"signalPresent", "threshold"});
        }

        // The base state changes last, so isActivated still reports the old state during the work
        // above.
        super.setActivated(selected);
    }

    public Component getView() {
        return (pageSetupUI == null ? null : pageSetupUI.getView());
    }

    // ---------------
    // PropertyChangeListener Interface
    // ---------------
    public void propertyChange(PropertyChangeEvent e) {
        final String eventName = e.getPropertyName();

        // Only pagingEnable changes the diagram; any other paging controller event is ignored
        // here.
        if (eventName.equals("pagingEnable")) {
            hwDiagramModel.nodeChanged(this);
        }

    }

    public void dispose() {
        getLogicalPageBlock().getPagingController().removeAudioControlListener(this);
        super.dispose();
    }
}
