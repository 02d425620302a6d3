/*
 * Keeps an amplifier channel's input router and the shared routing panel in step in both
 * directions. Router events for the enabled inputs and the active input are copied into the
 * routing UI model, and edits made in the model are written back to the router through the
 * RoutingUIModelListener callbacks. setActivated builds the model on first activation and seeds it
 * from the router, the auto-volume status and the paging type. It then adds or drops the remote
 * property subscriptions on each switch. Multi-zone paging is handled only when the channel has an
 * aux page zone controller and the amplifier has an aux page handler.
 */
package com.tellalin.pro.priscilla.setup.mediatorblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.amplifier.AmplifierAdapter;
import com.tellalin.pro.audio.device.amplifier.AmplifierEvent;
import com.tellalin.pro.audio.device.amplifier.AuxPageHandler;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlListener;
import com.tellalin.pro.audio.device.dspcontroller.AutoVolumeController;
import com.tellalin.pro.audio.device.dspcontroller.AuxPageZoneController;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.priscilla.ctlpanels.ControlPanelUtilities;
import com.tellalin.pro.priscilla.ctlpanels.DefaultRoutingUIModel;
import com.tellalin.pro.priscilla.ctlpanels.PageSetupUIModel;
import com.tellalin.pro.priscilla.ctlpanels.RoutingUI;
import com.tellalin.pro.priscilla.ctlpanels.RoutingUIModel;
import com.tellalin.pro.priscilla.ctlpanels.RoutingUIModelEvent;
import com.tellalin.pro.priscilla.ctlpanels.RoutingUIModelListener;
import com.tellalin.pro.priscilla.ctlpanels.UIModel;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.priscilla.setup.AudioSource;
import com.tellalin.pro.priscilla.setup.LogicalBlock;
import com.tellalin.pro.priscilla.setup.SetupHardwareDiagramModel;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.priscilla.setup.logicalblocks.AbstractLogicalBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalSourceAssignBlock;

import java.awt.Component;
import java.beans.PropertyChangeEvent;

/**
 * This object tracks the source routing state of an amplifier channel and presents it to the user
 * through the routing UI.
 */
public class LogicalSourceAssignBlockMediator extends AbstractLogicalBlockMediator implements
        RoutingUIModelListener, AudioControlListener {
    // --------------
    //	Class Variables
    // --------------
    private static RoutingUI routingUI;

    // --------------
    //	Instance Variables
    // --------------
    private RoutingUIModel routingUIModel;
    /**
     * When true, a trace line is printed each time a model change is written to the router.
     */
    private boolean debug_router = false;
    /**
     * Holds the anonymous auto-volume listener so dispose can remove it; it stays null unless a
     * model was built while an auto-volume controller existed.
     */
    private AudioControlListener autoVolumeListener;

    // --------------
    //	Constructor
    // --------------


    /**
     * Constructor.
     *
     * @param amp         the amp with which this mediator is associated
     * @param channel     the amp channel with which this mediator is associated
     * @param proxyFacade the facade through which change listeners are hooked to the DSP Controller objects
     */
    public LogicalSourceAssignBlockMediator(Amplifier amp, int channel, ElvisProxyFacade proxyFacade, SetupHardwareModel hardwareModel) {
        // Passes a null diagram model, for callers that use this mediator without a hardware
        // diagram.
        this(amp, channel, proxyFacade, null, hardwareModel);
    }


    /**
     * Constructor.
     *
     * @param amp            the amp with which this mediator is associated
     * @param channel        the amp channel with which this mediator is associated
     * @param proxyFacade    the facade through which change listeners are hooked to the DSP Controller objects
     * @param hwDiagramModel the hardware diagram model associated with this mediator
     */
    public LogicalSourceAssignBlockMediator(Amplifier amp, int channel, ElvisProxyFacade proxyFacade, SetupHardwareDiagramModel hwDiagramModel, SetupHardwareModel hardwareModel) {
        super(amp, channel, proxyFacade, hwDiagramModel, hardwareModel);

        // Added before any activation, so router changes reach the model whenever one exists.
        RouterController routerBlock = getRouterController();
        //unsubscribe on dispose
        routerBlock.addAudioControlListener(this);
    }

    protected LogicalBlock createLogicalBlock(Amplifier amp, int channel) {
        return new LogicalSourceAssignBlock(amp, channel);
    }

    protected RouterController getRouterController() {
        return ((LogicalSourceAssignBlock) getLogicalBlock()).getRouterController();
    }

    protected AutoVolumeController getAutoVolumeController() {
        return ((LogicalSourceAssignBlock)getLogicalBlock()).getAutoVolumeController();
    }

    protected AuxPageZoneController getAuxPageZoneController() {
        return ((LogicalSourceAssignBlock)getLogicalBlock()).getAuxPageZoneController();
    }

    protected UIModel getUIModel() {
        return routingUIModel;
    }

    public void setActivated(boolean selected) {
        // Returns at once when the state is unchanged, so subscriptions are never doubled or
        // removed twice.
        if (isActivated() == selected)
            return;

        AbstractLogicalBlock logBlock = (AbstractLogicalBlock) getLogicalBlock();
        Amplifier amp = logBlock.getAmplifier();
        int channel = logBlock.getChannel();

        RouterController routerBlock = getRouterController();
        AutoVolumeController autoVolumeController = getAutoVolumeController();
        AuxPageZoneController auxPageZoneController = getAuxPageZoneController();
        AuxPageHandler pageHandler = null;
        if (amp.hasAuxPageHandler()) {
            pageHandler = amp.getAuxPageHandler();
        }
        // Both parts must be present; if either is missing, the paging subscriptions below are
        // skipped and the panel shows fixed-zone paging.
        boolean multiZonePagingSupportedOnThisBlock = (auxPageZoneController != null && pageHandler != null);

        if (selected) {
            if (routingUI == null) {
                routingUI = new RoutingUI();
            }

            // The model is built only on the first activation, and later activations reuse it
            // together with every listener registered inside this block.
            if (routingUIModel == null) {

                routingUIModel = new DefaultRoutingUIModel();
                initModel(routingUIModel);
                // Sources must exist before setEnabledSources and setActiveSource run, because
                // both index this array by router input number.
                Object[] srcs = AudioSource.createAudioSources(amp, true);
                routingUIModel.setSources(srcs);
                setEnabledSources(routerBlock);
                setActiveSource(routerBlock);
                routingUIModel.setZoneName(logBlock.getTargetName());

                // Without an auto-volume controller the zone is never an auto-volume zone. With
                // one, the flag is true only while the status equals 15, and the listener below
                // re-checks it on each status event.
                if (autoVolumeController == null) {
                    //no autovol block present.
                    routingUIModel.setIsAutoVolumeZone(false);
                } else {
                    //autovol block present
                    //init setting
                    routingUIModel.setIsAutoVolumeZone(
                            (autoVolumeController.getStatus() == 15));
                    //conditionally changing state
                    autoVolumeController.addAudioControlListener(autoVolumeListener = new AudioControlListener() {
                        public void propertyChange(PropertyChangeEvent evt) {
                            if (evt.getPropertyName().equals("status")) {
                                routingUIModel.setIsAutoVolumeZone(
                                        (autoVolumeController.getStatus() == 15));
                            }
                        }
                    });
                }

                //following display logic
                if (multiZonePagingSupportedOnThisBlock) {
                    //display paging part
                    //this is init
                    routingUIModel.setPagingType(
                            ControlPanelUtilities.uiPagingType(amp));
                    // Re-reads the paging type whenever the amplifier reports a zoneMapEnabled
                    // change on its aux page handler.
                    amp.addListener(new AmplifierAdapter() {
                        public void auxPageHandlerChanged(AmplifierEvent e) {
                            final String eventName = e.getString();
                            if ("zoneMapEnabled".equals(eventName)) {
                                routingUIModel.setPagingType(
                                        ControlPanelUtilities.uiPagingType(amp));
                            }
                        }

                    });

                } else {
                    routingUIModel.setPagingType(PageSetupUIModel.PagingType.FIXED_ZONE);
                }

                // The constructor already added this mediator, so removing it first keeps it
                // registered exactly once and each router event updates the model once.
                routerBlock.removeAudioControlListener(this);
                routerBlock.addAudioControlListener(this);

                // From here on, edits in the panel reach sourceStateChanged and
                // activeSourceChanged.
                routingUIModel.addRoutingUIModelListener(this);
            }

            routingUI.setModel(routingUIModel);

            proxyFacade.subscribe(amp, channel, routerBlock, new String[]{"activeInput"});
            if (multiZonePagingSupportedOnThisBlock) {
                proxyFacade.subscribe(amp, pageHandler, new String[]{"zoneMapEnabled"});
                proxyFacade.subscribe(amp, channel, auxPageZoneController,
                        new String[]{"pageToZoneEnable"});
            }

        } else {
            // Unsubscribes the same names, under the same paging condition, as the activation
            // branch.
            proxyFacade.unsubscribe(amp, channel, routerBlock, new String[]{"activeInput"});
            if (multiZonePagingSupportedOnThisBlock) {
                proxyFacade.unsubscribe(amp, pageHandler, new String[]{"zoneMapEnabled"});
                proxyFacade.unsubscribe(amp, channel, auxPageZoneController,
                        new String[]{"pageToZoneEnable"});
            }
        }

        super.setActivated(selected);
    }

    //--- copy the router controller's enabled list onto the UI model's selected sources ---
    private void setEnabledSources(RouterController routerBlock) {
        // Router events can arrive before the first activation, when no model exists yet.
        if (routingUIModel == null)
            return;

        Object[] srcs = routingUIModel.getSources();
        // The loop runs over the router's input count, so the source array and the enabled list
        // must hold at least that many entries. For example, with three inputs, enabled list
        // {true, false, true} and a null source at index 1, source 0 is set selected, index 1 is
        // skipped, and source 2 is set selected.
        int len = routerBlock.getNumberOfInputs();
        boolean[] states = routerBlock.getEnabledList();

        for (int i = 0; i < len; i++) {
            Object src = srcs[i];
            if (src != null)
                routingUIModel.setSelectedSource(src, states[i]);
        }

    }

    //--- copy the router controller's active input onto the UI model's active source ---
    private void setActiveSource(RouterController routerBlock) {
        if (routingUIModel == null)
            return;

        Object[] srcs = routingUIModel.getSources();
        // A negative active input means none is active and clears the model's active source;
        // otherwise it indexes the source array, so input 2 selects srcs[2].
        int activeInput = routerBlock.getActiveInput();

        if (activeInput >= 0)
            routingUIModel.setActiveSource(srcs[activeInput]);
        else
            routingUIModel.setActiveSource((Object) null);
    }

    // ---------------
    //  RoutingUIModelListener Interface
    // ---------------
    public void sourceStateChanged(RoutingUIModelEvent e) {

        Object[] srcs = e.getSources();
        boolean state = e.getSelected();

        RouterController routerBlock = getRouterController();
        ((AbstractLogicalBlock) getLogicalBlock()).getAmplifier();

        // Every source in the event gets the same selected state, and the router input comes from
        // each source's own source number, not its array position.
        for (int i = 0; i < srcs.length; i++) {
            if (debug_router)
                System.out.println("LSABM.sourceStateChanged .. call setEnabledInput");
            routerBlock.setEnabledInput(((AudioSource)srcs[i]).getSourceNum(), state);
            if (((AudioSource) srcs[i]).isPageSource()) {
                // Disabling a paging source also turns off page-to-zone on the zone controller,
                // when the channel has one.
                if (state == false) {
                    // If Paging Source is disabled, then disable page to zone
                   if (getAuxPageZoneController() != null)
                       getAuxPageZoneController().setPageToZoneEnable(false);
                }
            }
        }
    }

    public void activeSourceChanged(RoutingUIModelEvent e) {

        RouterController routerBlock = getRouterController();

        // The active source is read from the model rather than the event; a null source is sent to
        // the router as input -1, the same value setActiveSource reads back as no active input.
        AudioSource newActiveSrc = (AudioSource) routingUIModel.getActiveSource();

        if (debug_router)
            System.out.println("LSABM.activeSourceChanged .. call setActiveInput");

        if (newActiveSrc != null)
            routerBlock.setActiveInput(newActiveSrc.getSourceNum());
        else
            routerBlock.setActiveInput(-1);
    }


    // ---------------
    // PropertyChangeListener Interface
    // ---------------
    public void propertyChange(PropertyChangeEvent e) {
        final String eventName = e.getPropertyName();
        RouterController routerBlock = getRouterController();

        // Router events are routed by name to the matching copy method; other names leave the
        // model untouched.
        if (eventName.equals("enabledList")) {
            setEnabledSources(routerBlock);
        } else if (eventName.equals("activeInput")) {
            setActiveSource(routerBlock);
        } else if (eventName.equals("blockLock")) {
        }

    }

    /**
     * Null until a routing mediator has been activated once; after that it is the shared panel,
     * showing the last activated mediator's model.
     */
    public Component getView() {
        return (routingUI == null ? null : routingUI.getView());
    }


    public void dispose() {
        // Removes the constructor's router listener and, if a model was ever built, this
        // mediator's model and auto-volume listeners.
        getRouterController().removeAudioControlListener(this);
        if (autoVolumeListener != null)
            getAutoVolumeController().removeAudioControlListener(autoVolumeListener);
        if (routingUIModel != null)
            routingUIModel.removeRoutingUIModelListener(this);

        super.dispose();
    }

}
