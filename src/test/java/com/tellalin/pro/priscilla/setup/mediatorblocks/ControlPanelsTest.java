/*
 * Drives each control panel mediator against one shared emulated processor and checks that values
 * flow both ways between the panel's UI model and the controller of its logical block.
 * setUpAmplifier builds the shared state once: resource bundles, a business model holding the
 * processor, the design mediator used by block mediators, a facade registered on the processor,
 * and setup and diagram models. Other test classes call it directly and reuse the public fields.
 * Most tests open one block mediator, change a value on the UI model and check the controller,
 * then change it on the controller and check the UI model. find and findOther search a panel's
 * component tree depth-first for single widgets.
 */
package com.tellalin.pro.priscilla.setup.mediatorblocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tellalin.pro.audio.device.amplifier.AmplifierFactory;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.audio.device.dspcontroller.AutomaticGainController;
import com.tellalin.pro.audio.device.dspcontroller.FaderController;
import com.tellalin.pro.audio.device.dspcontroller.PagingController;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.audio.device.dspcontroller.TrimEQController;
import com.tellalin.pro.graceland.model.GenericBusinessModel;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.priscilla.ctlpanels.AddSubzoneDialogPanel;
import com.tellalin.pro.priscilla.ctlpanels.AutoVolumeUIModel;
import com.tellalin.pro.priscilla.ctlpanels.ControlPanelsDesignMediator;
import com.tellalin.pro.priscilla.ctlpanels.ControlPanelsProperties;
import com.tellalin.pro.priscilla.ctlpanels.DynamicEQUIModel;
import com.tellalin.pro.priscilla.ctlpanels.InputGainUIModel;
import com.tellalin.pro.priscilla.ctlpanels.OutputGainUIModel;
import com.tellalin.pro.priscilla.ctlpanels.PageSetupPanel;
import com.tellalin.pro.priscilla.ctlpanels.PageSetupUIModel;
import com.tellalin.pro.priscilla.ctlpanels.RoutingUIModel;
import com.tellalin.pro.priscilla.ctlpanels.SpeakerTypeUIModel;
import com.tellalin.pro.priscilla.ctlpanels.ThreeBandEQUIModel;
import com.tellalin.pro.priscilla.ctlpanels.UIModel;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.priscilla.setup.AudioSource;
import com.tellalin.pro.priscilla.setup.SetupHardwareDiagramModel;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalAutoVolumeBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalDynamicEQBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalInputEQBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalInputGainBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalOutputEQBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalOutputGainBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalPageBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalSourceAssignBlock;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;
import com.tellalin.pro.ui.MultiLineButton;
import com.tellalin.pro.ui.WholeNumberField;
import com.tellalin.pro.ui.stopperslider.StopperSlider;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.util.ResourceBundle;

import javax.swing.JList;
import javax.swing.SwingConstants;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each control panel is opened on its block of an emulated amplifier, as a click on the hardware
 * diagram does; a change in the panel's UI model must reach the block through the program's
 * mediators, and a change on the block must reach the UI model.
 */
public class ControlPanelsTest {
    /**
     * Shared by every test here and by other test classes. It is set once by setUpAmplifier and
     * not reset, so changes made by one test remain for the next.
     */
    public static BoseFS4PoweredProcessor amp;
    public static ElvisProxyFacade facade;
    public static SetupHardwareModel setupModel;
    public static GenericBusinessModel businessModel;
    private static SetupHardwareDiagramModel diagramModel;

    @BeforeClass
    public static void setUpAmplifier() throws Exception {
        // Returns early once the amplifier exists, so a direct call from another class and JUnit's
        // own call build only one set of shared objects.
        if (amp != null)
            return;
        // The product database is unpacked here rather than in the shared default folder.
        System.setProperty("equipment-manager.tmpdir", Files.createTempDirectory("equipmgr").toString());
        // Both the resource manager and the panel properties get the bundle before any panel is
        // built. The check-line test reads its expected label from the second.
        ResourceManager.theInstance().useResourceBundle("com.tellalin.pro.priscilla.Priscilla");
        ControlPanelsProperties.setResourceBundle(ResourceBundle.getBundle("com.tellalin.pro.priscilla.Priscilla"));
        businessModel = new GenericBusinessModel();
        // The amplifier the demo mode adds (SetupHardwareFacade.getElvisPeerType).
        amp = (BoseFS4PoweredProcessor) AmplifierFactory.theInstance().createAmplifier("Bose FreeSpace E-4");
        // Locks are lifted only while the processor is added to the business model and are
        // generated again afterwards. open then requires each panel's UI model to be unlocked.
        amp.removeLocks();
        businessModel.addAmplifier(amp);
        amp.generateLocks();
        // Static field read by every block mediator, so it must be set before any mediator is
        // created.
        AbstractLogicalBlockMediator.mediator = new ControlPanelsDesignMediator(businessModel);
        facade = new ElvisProxyFacade(ElvisProxySystem.ElvisIOPeerType.EMULATED_PEER);
        facade.register(amp);
        setupModel = new SetupHardwareModel();
        diagramModel = new SetupHardwareDiagramModel();
    }

    /** Opens the block's control panel and returns the UI model bound to it. */
    private static UIModel open(AbstractLogicalBlockMediator block) {
        // Activating must yield a view and an unlocked UI model. A locked model therefore fails
        // here rather than in a later value check.
        block.setActivated(true);
        assertNotNull(block.getView());
        assertFalse(block.getUIModel().isLocked());
        return block.getUIModel();
    }

    @Test
    public void inputGain() {
        LogicalInputGainBlockMediator block = new LogicalInputGainBlockMediator(amp, 0, facade, setupModel);
        InputGainUIModel model = (InputGainUIModel) open(block);
        AutomaticGainController agc = ((LogicalInputGainBlock) block.getLogicalBlock()).getAutomaticGainController();
        // Toggling from the current value forces a real change whatever state earlier tests left,
        // so change-driven updates are exercised in both directions.
        model.setAGCEnabled(!agc.getEnable());
        assertEquals(model.getAGCEnabled(), agc.getEnable());
        agc.setEnable(!agc.getEnable());
        assertEquals(agc.getEnable(), model.getAGCEnabled());
    }

    @Test
    public void pageSetupOpensOnPageBlock() {
        LogicalPageBlockMediator block = new LogicalPageBlockMediator(amp, 3, facade, diagramModel, setupModel);
        PageSetupUIModel model = (PageSetupUIModel) open(block);
        assertTrue(block.getView() instanceof PageSetupPanel);
        PagingController paging = ((LogicalPageBlock) block.getLogicalBlock()).getPagingController();
        model.setOptiVoiceEnabled(!paging.getOptiVoiceEnable());
        assertEquals(model.getOptiVoiceEnabled(), paging.getOptiVoiceEnable());
        paging.setOptiVoiceEnable(!paging.getOptiVoiceEnable());
        assertEquals(paging.getOptiVoiceEnable(), model.getOptiVoiceEnabled());
    }

    @Test
    public void inputEQ() {
        LogicalInputEQBlockMediator block = new LogicalInputEQBlockMediator(amp, 2, facade, diagramModel, setupModel);
        checkEQ((ThreeBandEQUIModel) open(block), ((LogicalInputEQBlock) block.getLogicalBlock()).getTrimEQController());
    }

    @Test
    public void outputEQ() {
        LogicalOutputEQBlockMediator block = new LogicalOutputEQBlockMediator(amp, 0, facade, setupModel);
        checkEQ((ThreeBandEQUIModel) open(block), ((LogicalOutputEQBlock) block.getLogicalBlock()).getTrimEQController());
    }

    /**
     * Low band gain set on the UI model must reach the controller to within 0.01. High gain set on
     * the controller must come back as the whole number -4.
     */
    private static void checkEQ(ThreeBandEQUIModel model, TrimEQController eq) {
        model.setLowBandGain(3);
        assertEquals(3.0, eq.getLowGain(), 0.01);
        eq.setHighGain(-4);
        assertEquals(-4, model.getHighBandGain());
    }

    @Test
    public void routing() {
        LogicalSourceAssignBlockMediator block = new LogicalSourceAssignBlockMediator(amp, 1, facade, diagramModel, setupModel);
        checkRouting((RoutingUIModel) open(block), ((LogicalSourceAssignBlock) block.getLogicalBlock()).getRouterController());
    }

    @Test
    public void routingChoiceInOneListClearsTheOther() {
        LogicalSourceAssignBlockMediator block = new LogicalSourceAssignBlockMediator(amp, 0, facade, diagramModel, setupModel);
        open(block);
        // The first list found depth-first. The second is the first list in the tree that is not
        // the first one.
        JList first = (JList) find((Container) block.getView(), JList.class);
        JList second = findOther((Container) block.getView(), first);
        assertTrue(first.getModel().getSize() > 0 && second.getModel().getSize() > 0);
        // The second list has no choice yet, so clearing it changes nothing.
        first.setSelectedIndex(0);
        // Choosing in the second list must clear the first, and choosing in the first again must
        // then clear the second.
        second.setSelectedIndex(0);
        assertTrue(first.isSelectionEmpty());
        first.setSelectedIndex(0);
        assertTrue(second.isSelectionEmpty());
    }

    /** The first JList in the container's tree other than the given one, or null. */
    private static JList findOther(Container container, JList other) {
        // Checks children in order. A JList other than the excluded one is returned as is. Any
        // other container, including the excluded list, is searched recursively. The first
        // non-null result wins.
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++) {
            Component found = children[i] instanceof JList && children[i] != other ? children[i]
                : children[i] instanceof Container ? findOther((Container) children[i], other) : null;
            if (found != null)
                return (JList) found;
        }
        return null;
    }

    @Test
    public void musicOnHold() {
        LogicalMusicOnHoldRouterBlockMediator block = new LogicalMusicOnHoldRouterBlockMediator(amp, facade, setupModel);
        // The router comes from the amplifier itself, not from a logical block. The cast to
        // RouterController is checked at run time.
        checkRouting((RoutingUIModel) open(block), (RouterController) amp.getMusicOnHoldRouter());
    }

    private static void checkRouting(RoutingUIModel model, RouterController router) {
        // Picks the first source that is not yet selected, so selecting it is a real change. The
        // loop has no bound, so if every source is already selected the index runs past the array
        // and the test ends with an exception.
        AudioSource source = null;
        for (int i = 0; source == null; i++)
            if (!model.isSelected(model.getSources()[i]))
                source = (AudioSource) model.getSources()[i];
        model.setSelectedSource(source, true);
        // The source number indexes the router's inputs. Turning that input off on the router must
        // deselect the source in the model.
        assertTrue(router.getEnabledInput(source.getSourceNum()));
        router.setEnabledInput(source.getSourceNum(), false);
        assertFalse(model.isSelected(source));
    }

    @Test
    public void autoVolume() {
        LogicalAutoVolumeBlockMediator block = new LogicalAutoVolumeBlockMediator(amp, 0, facade, setupModel, null);
        AutoVolumeUIModel model = (AutoVolumeUIModel) open(block);
        LogicalAutoVolumeBlock logicalBlock = (LogicalAutoVolumeBlock) block.getLogicalBlock();
        // The controller's enable is an int. True set in the UI model reads back as 1, and 0 set
        // on the controller reads as false.
        model.setAutoVolumeEnabled(true);
        assertEquals(1, logicalBlock.getAutoVolumeController().getEnable());
        logicalBlock.getAutoVolumeController().setEnable(0);
        assertFalse(model.getAutoVolumeEnabled());
    }

    @Test
    public void dynamicEQ() {
        LogicalDynamicEQBlockMediator block = new LogicalDynamicEQBlockMediator(amp, 0, facade, diagramModel, setupModel);
        DynamicEQUIModel model = (DynamicEQUIModel) open(block);
        LogicalDynamicEQBlock logicalBlock = (LogicalDynamicEQBlock) block.getLogicalBlock();
        model.setDynamicEQEnabled(!logicalBlock.getDynamicEQController().getEnable());
        assertEquals(model.getDynamicEQEnabled(), logicalBlock.getDynamicEQController().getEnable());
        logicalBlock.getDynamicEQController().setEnable(!model.getDynamicEQEnabled());
        assertEquals(logicalBlock.getDynamicEQController().getEnable(), model.getDynamicEQEnabled());
    }

    @Test
    public void outputGain() {
        LogicalOutputGainBlockMediator block = new LogicalOutputGainBlockMediator(amp, 2, facade, setupModel);
        OutputGainUIModel model = (OutputGainUIModel) open(block);
        FaderController fader = ((LogicalOutputGainBlock) block.getLogicalBlock()).getFaderController();
        model.setMute(!fader.getMute());
        assertEquals(model.getMute(), fader.getMute());
        fader.setMute(!fader.getMute());
        assertEquals(fader.getMute(), model.getMute());
    }

    @Test
    public void outputGainSliderStandsVertical() {
        LogicalOutputGainBlockMediator block = new LogicalOutputGainBlockMediator(amp, 1, facade, setupModel);
        open(block);
        StopperSlider slider = (StopperSlider) find((Container) block.getView(), StopperSlider.class);
        assertEquals(SwingConstants.VERTICAL, slider.getOrientation());
    }

    @Test
    public void checkLineButtonShowsInOutputGainPanel() {
        LogicalOutputGainBlockMediator block = new LogicalOutputGainBlockMediator(amp, 1, facade, setupModel);
        open(block);
        MultiLineButton button = (MultiLineButton) find((Container) block.getView(), MultiLineButton.class);
        assertNotNull(button);
        // The expected label comes from the bundle set in setUpAmplifier, so the test follows that
        // bundle's text for the key.
        assertEquals(ControlPanelsProperties.getResourceBundle().getString("SpeakerTypePanel.checkline-button"), button.getText());
    }

    /** The first component of the given type in the container's tree, or null. */
    private static Component find(Container container, Class type) {
        // Depth-first search in child order. A child of the type is returned without looking
        // inside it; otherwise a container child is searched. The first hit wins.
        Component[] children = container.getComponents();
        for (int i = 0; i < children.length; i++) {
            Component found = type.isInstance(children[i]) ? children[i]
                : children[i] instanceof Container ? find((Container) children[i], type) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    public void speakerType() {
        // Display names in factory order. Channel 3 is set to the last family before the panel
        // opens, so choosing the first is a change whenever the list has more than one entry.
        String[] types = LoudspeakerFactory.theInstance().getPriscillaFamilyEQDisplayNames();
        AmplifierChannel channel = amp.getOutputChannel(3);
        amp.setSpeakerFamily(familyIndex(types[types.length - 1]), channel);
        LogicalOutputChannelBlockMediator block = new LogicalOutputChannelBlockMediator(amp, 3, facade, diagramModel, setupModel);
        SpeakerTypeUIModel model = (SpeakerTypeUIModel) open(block);
        assertEquals(types[types.length - 1], model.getFamilyEQType());
        model.setFamilyEQType(types[0]);
        assertEquals(familyIndex(types[0]), amp.getSpeakerFamily(channel));
    }

    @Test
    public void subzoneQuantityRefusesTextAfterAWholeNumber() throws Exception {
        WholeNumberField quantity = new AddSubzoneDialogPanel().getQuantityTextField();
        quantity.setText("2");
        // Inserting ".5" after "2" is refused as a whole, leaving "2". Inserting "0" at index 1
        // then gives "20", read back as the value 20.
        quantity.getDocument().insertString(1, ".5", null);
        assertEquals("2", quantity.getText());
        quantity.getDocument().insertString(1, "0", null);
        assertEquals(20, quantity.getValue());
    }

    /**
     * Converts display name to model ID, model ID to family EQ key, and key to EQ index. The
     * result is the number setSpeakerFamily takes and getSpeakerFamily returns.
     */
    private static int familyIndex(String displayName) {
        LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
        return lf.getEQIndexFromModelKey(lf.getFamilyEQKeyFromName(lf.getFamilyEQModelIDFromDisplayName(displayName)));
    }
}
