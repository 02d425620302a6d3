/*
 * Builds the Swing components that draw each node of a setup hardware block diagram and keeps them
 * in step with the logical blocks behind the nodes. GraphNodeFactory creates a component for each
 * node: labels for input lines and music on hold, lights for signal blocks, a band for router
 * nodes, and toggle buttons for editable blocks. Each toggle button is wired by hookupTrigger to
 * an EditBeanCommand and to the argument factory, which uses buttonTable to find the clicked
 * block. RendererMediator repaints icons and light values from block state, and nodeChanged
 * re-evaluates the enabled state of commands kept per block in commandTable.
 */
package com.tellalin.pro.priscilla.setup;

import com.tellalin.pro.audio.device.ElectronicDevice;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.dspcontroller.AmplifierChannelState;
import com.tellalin.pro.command.AbstractTrigger;
import com.tellalin.pro.command.ArgumentFactory;
import com.tellalin.pro.command.BeanPropertyArgument;
import com.tellalin.pro.command.Command;
import com.tellalin.pro.command.EditBeanCommand;
import com.tellalin.pro.command.ToggleButtonTrigger;
import com.tellalin.pro.command.Trigger;
import com.tellalin.pro.hardwarediagram.HardwareBlockDiagram;
import com.tellalin.pro.hardwarediagram.HardwareBlockDiagramController;
import com.tellalin.pro.hardwarediagram.HardwareBlockDiagramGraphModel;
import com.tellalin.pro.hardwarediagram.HardwareBlockDiagramGraphView;
import com.tellalin.pro.hardwarediagram.HardwareBlockDiagramModel;
import com.tellalin.pro.hardwarediagram.HardwareBlockDiagramModelEvent;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.priscilla.PriscillaTheme;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalAutoVolumeBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalDynamicEQBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalInputEQBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalInputGainBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalInputLineBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalInputSignalBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalMusicOnHoldBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalMusicOnHoldRouterBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalOutputChannelBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalOutputEQBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalOutputGainBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalOutputSignalBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalPageBlock;
import com.tellalin.pro.priscilla.setup.logicalblocks.LogicalSourceAssignBlock;
import com.tellalin.pro.priscilla.setup.mediatorblocks.LogicalAutoVolumeBlockMediator;
import com.tellalin.pro.ui.Light;
import com.tellalin.pro.ui.LightColorDelegate;
import com.tellalin.pro.ui.MultiLineLabel;
import com.tellalin.pro.ui.MultiLineToggleButton;
import com.tellalin.pro.ui.graph.graph2d.DefaultGraphNodeRendererMediator;
import com.tellalin.pro.ui.graph.graph2d.Graph2D;
import com.tellalin.pro.ui.graph.graph2d.GraphNodeRendererFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/** Subclass of HardwareBlockDiagramController that defines a few additional
  * things related to what nodes look like */
class SetupHardwareDiagramController extends HardwareBlockDiagramController {

    // the default size of all the nodes
    private static final Dimension DEFAULT_SIZE = new Dimension(67,40);

    // input signal detection stuff
    private static final int HIGH_INPUT_SIGNAL_THRESHOLD = -1;
    /**
     * Levels are rounded to an integer and then tested from highest to lowest threshold, so the
     * three thresholds must stay in falling order for the bands to be distinct.
     */
    private static final int GOOD_INPUT_SIGNAL_THRESHOLD = -24;
    private static final int LOW_INPUT_SIGNAL_THRESHOLD = -36;
    /**
     * Values given to an input signal Light; SignalPresentColorDelegate turns each of them back
     * into a color.
     */
    private static final int NO_INPUT_SIGNAL = 0;
    private static final int LOW_INPUT_SIGNAL = 1;
    private static final int GOOD_INPUT_SIGNAL = 2;
    private static final int HIGH_INPUT_SIGNAL = 3;

    // output signal detection stuff
    private static final int AMP_FAULT = -1;
    /**
     * Values given to an output Light; AMP_FAULT is negative so it cannot collide with NORMAL or
     * SIGNAL_PRESENT.
     */
    private static final int SIGNAL_PRESENT = 1;
    private static final int NORMAL = 0;

    /**
     * Shared by every instance: it is null until a GraphNodeFactory is built, which sets it from
     * the look and feel's controlShadow color or falls back to gray.
     */
    static private Color lineColor;
    
    /**
     * Loaded once from the system class loader when the class initializes; the single and double
     * speaker pairs are chosen by how many downstream devices an output channel has.
     */
    static final private Icon singleSpeakerIcon = new ImageIcon(ClassLoader
        .getSystemClassLoader()
        .getResource("com/tellalin/pro/priscilla/images/zone1" + getImageType()));

    static final private Icon singleSpeakerSelectedIcon = new ImageIcon(ClassLoader
        .getSystemClassLoader()
        .getResource("com/tellalin/pro/priscilla/images/zone1.selected" + getImageType()));

    static final private Icon doubleSpeakerIcon = new ImageIcon(ClassLoader
        .getSystemClassLoader()
        .getResource("com/tellalin/pro/priscilla/images/zone" + getImageType()));

    static final private Icon doubleSpeakerSelectedIcon = new ImageIcon(ClassLoader
        .getSystemClassLoader()
        .getResource("com/tellalin/pro/priscilla/images/zone.selected" + getImageType()));
    
    static final private Icon sourceIcon = new ImageIcon(ClassLoader
        .getSystemClassLoader()
        .getResource("com/tellalin/pro/graceland/images/MusicI" + getImageType()));

    static final private Icon pageIcon = new ImageIcon(ClassLoader
        .getSystemClassLoader()
        .getResource("com/tellalin/pro/priscilla/images/page" + getImageType()));
    
    /**
     * Non-static inner delegates, so each controller has its own pair; the factory gives them to
     * the Light components it creates.
     */
    private LightColorDelegate signalPresentColorDelegate = new SignalPresentColorDelegate();
    
    private LightColorDelegate outputGainColorDelegate = new OutputGainColorDelegate();
    
    /**
     * Maps each triggered toggle button to its LogicalBlockMediator; filled by hookupTrigger, read
     * by the argument factory, and replaced with an empty table on each setModel.
     */
    private Hashtable buttonTable;

    /**
     * Every output channel and generic block button joins this group, so selecting one block's
     * button deselects the others; the group is replaced whenever a GraphNodeFactory is
     * constructed.
     */
    private ButtonGroup group;

    // a command that can be reused by all the triggers
    private Command command;

    // map logical block mediators to commands
    private Hashtable commandTable;

    // a reusable argument factory
    private ArgumentFactory argumentFactory;

    // argument mediator class
    static private Class logicalBlockMediatorClass;

    // node class the renderer mediator is registered for
    static private Class objectClass;

    // disable or enable auto volume
    private boolean disableAutoVolume = false;

    /**
     * create a new controller
     */
    public SetupHardwareDiagramController(HardwareBlockDiagram view) {

        // The superclass constructor gets the view; all wiring specific to this class happens in
        // hookupObjects and setModel.
        super(view);
    }

    /**
     * hookup all the objects
     */
    protected void hookupObjects(HardwareBlockDiagram view) {

        // The superclass sets up graph and model first; the factory and mediator below are
        // installed on that graph.
        super.hookupObjects(view);

        // set up an an argument factory to find out which block the user has
        // clicked on
        argumentFactory = new ArgumentFactory() {

            /**
             * overrides ArgumentFactory.createArgument() to find the
             * underlying node in the model.
             */
             public Object createArgument(Trigger trigger,
                                          Command command,
                                          Object target,
                                          Object methodArg) {
                // Every trigger built in hookupTrigger is a ToggleButtonTrigger, so the cast
                // holds, and its component is the button key stored in buttonTable.
                AbstractTrigger abstractTrigger = (AbstractTrigger)
                    trigger;
                Object commandTrigger = abstractTrigger.getComponent();
                Object block =  buttonTable.get(commandTrigger);
                // The argument targets the model's property named by the trigger, which
                // hookupTrigger sets to selectedBlock, and carries the block mapped to the clicked
                // button; the mediator class is resolved on first use and cached in the static
                // field.
                return new BeanPropertyArgument(model,
                                                abstractTrigger.
                                                getPropertyName(),
                                                logicalBlockMediatorClass =
                                                    logicalBlockMediatorClass == null ?
                                                        classForName("com.tellalin.pro.priscilla.setup.LogicalBlockMediator") :
                                                        logicalBlockMediatorClass,
                                                null,
                                                block);
            }

        };

        // The factory keeps this controller so it can reach the button group, the color delegates
        // and hookupTrigger while building components.
        graph.setNodeRendererFactory(new GraphNodeFactory(this));

        // Registering for java.lang.Object makes RendererMediator apply to every node class; it
        // ignores nodes that are not LogicalBlockMediators.
        graph.setNodeRendererMediator(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass,
                                      new RendererMediator());
    }

    /**
     * called by SetupHardwareDiagramController.GraphNodeFactory to create and
     * hook up the trigger
     */
    private void hookupTrigger(MultiLineToggleButton button, LogicalBlockMediator block) {

        // When auto volume is disabled, its button is greyed out and gets no buttonTable entry or
        // trigger, so clicking it can never select that block.
        if (disableAutoVolume && block instanceof LogicalAutoVolumeBlockMediator) {
	    
	    // disable the button and don't set up a trigger
	    button.setEnabled(false);
	    return;
	}
	
        // remember the block
        buttonTable.put(button, block);

        // The property name is what the argument factory later passes to BeanPropertyArgument as
        // the model property to set.
        ToggleButtonTrigger trigger = new ToggleButtonTrigger(button,
            "selectedBlock");
        trigger.setArgumentFactory(argumentFactory);
        Command command = getOrCreateCommand(block);
        trigger.setCommand(command);
    }
    
    /**
     * Gives page, input EQ, dynamic EQ and output channel blocks each a fresh EditBeanCommand,
     * stored in commandTable under the mediator and enabled according to the block's current
     * state. Every other block type shares one lazily created command that is not in commandTable,
     * so nodeChanged never changes its enabled state. A second call for the same mediator replaces
     * its table entry with a new command.
     */
    private Command getOrCreateCommand(LogicalBlockMediator block) {
      
        Command retVal = null;
        LogicalBlock logicalBlock = block.getLogicalBlock();
        // The instanceof order matters only if a block type extends more than one of these
        // classes; the first match decides which updateCommandState overload runs.
        if (logicalBlock instanceof LogicalPageBlock) {
            // hack! remember which block this command will edit
            retVal = new EditBeanCommand("hardwarediagram.editBeanCommand", null, true);
            commandTable.put(block, retVal);
            updateCommandState((LogicalPageBlock) logicalBlock, retVal);
            return retVal;
        } else if (logicalBlock instanceof LogicalInputEQBlock) {
            // hack! remember which block this command will edit
            retVal = new EditBeanCommand("hardwarediagram.editBeanCommand", null, true);
            commandTable.put(block, retVal);
            updateCommandState((LogicalInputEQBlock) logicalBlock, retVal);
            return retVal;
        } else if (logicalBlock instanceof LogicalDynamicEQBlock) {
            // hack! remember which block this command will edit
            retVal = new EditBeanCommand("hardwarediagram.editBeanCommand", null, true);
            commandTable.put(block, retVal);
            updateCommandState((LogicalDynamicEQBlock) logicalBlock, retVal);
            return retVal;
        } else if (logicalBlock instanceof LogicalOutputChannelBlock) {
            // hack! remember which block this command will edit
            retVal = new EditBeanCommand("hardwarediagram.editBeanCommand", null, true);
            commandTable.put(block, retVal);
            updateCommandState((LogicalOutputChannelBlock) logicalBlock, retVal);
            return retVal;
        } else {
            // Created on first need and then returned for every later ungrouped block.
            if (command == null) {
                command = new EditBeanCommand("hardwarediagram.editBeanCommand", null, true);
            }
            return command;
        }
    }

    /**
     * dispatch to the block specific update, warning about block types
     * without a case.
     */
    private void updateCommandState(LogicalBlock logicalBlock, Command command) {
        // Overloads are chosen at compile time, so callers holding only a LogicalBlock, like
        // nodeChanged, come here to reach the specific overload by runtime type. A block type with
        // none of these cases only prints a warning and its command keeps its current enabled
        // state.
        if (logicalBlock instanceof LogicalPageBlock) {
            updateCommandState((LogicalPageBlock) logicalBlock, command);
        } else if (logicalBlock instanceof LogicalInputEQBlock) {
            updateCommandState((LogicalInputEQBlock) logicalBlock, command);
        } else if (logicalBlock instanceof LogicalDynamicEQBlock) {
            updateCommandState((LogicalDynamicEQBlock) logicalBlock, command);
        } else if (logicalBlock instanceof LogicalOutputChannelBlock) {
            updateCommandState((LogicalOutputChannelBlock) logicalBlock, command);
        } else {
            System.out.println("Warning: " +
                "com.tellalin.pro.priscilla.setup.SetupHardwarediagramController.updateCommandState()" +
                " does not have a case for block type=" +
                logicalBlock.getClass().getName());
        }
    }
  
    /**
     * enable the command only if paging is enabled
     */
    private void updateCommandState(LogicalPageBlock logicalBlock, Command command) {
        // A page command is usable only while the block's paging controller reports paging
        // enabled; turning paging off disables the button's command on the next nodeChanged.
        command.setEnabled(logicalBlock.getPagingController().getPagingEnable());
    }

    /**
     * enable the command unless the block is locked
     */
    private void updateCommandState(LogicalInputEQBlock logicalBlock, Command command) {
        // The enabled state is the inverse of the trim EQ controller's block lock: a locked block
        // gives a disabled command.
        command.setEnabled(!logicalBlock.getTrimEQController().getBlockLock());
    }

    /**
     * enable the command unless the block is locked
     */
    private void updateCommandState(LogicalDynamicEQBlock logicalBlock, Command command) {
        // Same rule as input EQ, read from the dynamic EQ controller's block lock.
        command.setEnabled(!logicalBlock.getDynamicEQController().getBlockLock());
    }

    /**
     * enable the command unless the amplifier channel is locked
     */
    private void updateCommandState(LogicalOutputChannelBlock logicalBlock, Command command) {
        // Reads the lock of the amplifier channel behind the output block, so locking the channel
        // disables editing it.
        command.setEnabled(!logicalBlock.getAmplifierChannel().getLock());
    }

    /** listener method to handle model events */
    public void nodeChanged(HardwareBlockDiagramModelEvent e) {

        // The superclass handles the event first; this method then refreshes only command
        // enablement.
        super.nodeChanged(e);

        // Only mediators that were given their own command in getOrCreateCommand have a
        // commandTable entry; shared-command blocks and non-mediator nodes are skipped.
        Object changedNode = e.getNode();
        if (changedNode instanceof LogicalBlockMediator) {
            Command command = (Command)commandTable.get(changedNode);
            LogicalBlock logicalBlock =
                ((LogicalBlockMediator) changedNode).getLogicalBlock();
            if (command != null) {
                updateCommandState(logicalBlock, command);
            }
        }
    }

    /**
     * sets the model in the graph
     */
    protected void setModel(HardwareBlockDiagramModel model) {

        // Both tables are replaced before the superclass installs the model, so any buttons built
        // for the new model fill fresh tables rather than keeping mappings from the previous one.
        buttonTable = new Hashtable();
        commandTable = new Hashtable();

        super.setModel(model);

        // Restoring the selection and resizing apply only to SetupHardwareDiagramModel, the type
        // that carries a selected block.
        if (model instanceof SetupHardwareDiagramModel) {

            SetupHardwareDiagramModel setupHardwareDiagramModel = (SetupHardwareDiagramModel) model;
            Object selectedBlock = setupHardwareDiagramModel.getSelectedBlock();

            if (selectedBlock != null) {
                // The selected block's component is expected to be a toggle button; setting it
                // selected also deselects the rest of the button group.
                JToggleButton selectedComponent =
                    (JToggleButton) graph.getComponent(selectedBlock);

                if (selectedComponent != null) {
                    selectedComponent.setSelected(true);
                }
            }

            // do some hard resizing of the graph to make everything
            // fit
            if (graph.getParent() != null) {

                // Each dimension becomes the larger of the parent's size and the graph's preferred
                // size: a 800x600 parent and a 1000x400 preference give 1000x600, filling the
                // viewport while never cutting the graph off.
                Dimension size = graph.getParent().getSize();

                Dimension pref = graph.getPreferredSize();

                graph.setSize((int) Math.max(size.getWidth(), pref.getWidth()), 
				(int) Math.max(size.getHeight(), pref.getHeight()));

            }

            // Layout runs after sizing so nodes are placed within the final bounds.
            graph.layoutGraph();

        }

    }

    /**
     * Extension appended to every image path built in this class, including the node icons in
     * GraphNodeFactory.
     */
    static private String getImageType() {

        return ".png";

    }

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so
     * callers inside expressions need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * renderer mediator that updates the node components from the state of
     * their logical blocks
     */
    public class RendererMediator extends DefaultGraphNodeRendererMediator {

        /**
         * Relies on GraphNodeFactory having built a matching component for each block type: a
         * JLabel for input lines, a MultiLineToggleButton for output channels and a Light for
         * signal blocks. Changing a component type in one class requires changing the cast in the
         * other.
         */
        public void prepareNodeRenderer(Graph2D graph,
                                        Component component,
                                        Object node) {

            // Router, dummy and plain nodes have no logical block to reflect, so their components
            // are left as built.
            if ( !(node instanceof LogicalBlockMediator)) {
                return;
            }

            LogicalBlock logicalBlock = ((LogicalBlockMediator) node).
                getLogicalBlock();

            if (logicalBlock instanceof LogicalInputLineBlock) {

                // The tooltip repeats the label text so names longer than the fixed node size stay
                // readable.
                JLabel label = (JLabel) component;
                label.setText(logicalBlock.getTargetName());
                label.setToolTipText(label.getText());
                
                LogicalInputLineBlock inputLineBlock = (LogicalInputLineBlock) logicalBlock;
                
                AudioInput audioInput = inputLineBlock.getAudioInput();
                
                // A source type icon is shown only when the input is connected to an
                // ElectronicSource; other cases fall back to the page icon for paging mic
                // connectors or to the generic source icon.
                if (audioInput.getIsConnected()) {
                    
                    ElectronicDevice device = audioInput.getDeviceConnectedTo();
                    
                    if (device instanceof ElectronicSource) {

                        ElectronicSource source = (ElectronicSource) device;
                        
                        URL url = null;
                        
                        // Icons are looked up as system resources on each repaint instead of from
                        // the cached static icons.
                        switch (source.getType()) {
                            case ElectronicSource.HANDHELD_MIC_ELECTRONIC_SOURCE:
                            case ElectronicSource.WIRELESS_MIC_ELECTRONIC_SOURCE:
                            case ElectronicSource.LAVALIER_MIC_ELECTRONIC_SOURCE:
                            case ElectronicSource.WIRELESS_LAVALIER_MIC_ELECTRONIC_SOURCE:
                                url = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/MicrophoneI.png");
                                break;
                            case ElectronicSource.HEADSET_MIC_ELECTRONIC_SOURCE:
                                url = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/MicrophoneI.png");
                                break;
                            case ElectronicSource.PAGE_MIC_ELECTRONIC_SOURCE:
                                url = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/MicrophoneI.png");
                                break;
                            case ElectronicSource.PAGE_PHONE_ELECTRONIC_SOURCE:
                                url = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/PagingPhone.png");
                                break;
                            case ElectronicSource.PAGE_RECORDED_ELECTRONIC_SOURCE:
                                url = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/PagingRecorder.png");
                                break;
                            case ElectronicSource.JUKEBOX_ELECTRONIC_SOURCE:
                                url = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/JukeboxI.png");
                                break;
                            case ElectronicSource.MUSIC_PROVIDER_ELECTRONIC_SOURCE:
                                url = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/MusicI.png");
                                break;
                            case ElectronicSource.CD_ELECTRONIC_SOURCE:
                                url = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/CDPlayer.png");
                                break;
                            case ElectronicSource.TUNER_ELECTRONIC_SOURCE:
                                url = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/TunerI.png");
                                break;
                            case ElectronicSource.CASSETTE_ELECTRONIC_SOURCE:
                                url = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/AudioCassetteI.png");
                                break;
                            case ElectronicSource.MP3_ELECTRONIC_SOURCE:
                                url = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/MP3I.png");
                                break;
                            case ElectronicSource.VCR_ELECTRONIC_SOURCE:
                                url = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/VideoCassetteI.png");
                                break;
                            case ElectronicSource.DVD_ELECTRONIC_SOURCE:
                                url = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/DVD.png");
                                break;
                            case ElectronicSource.CATV_ELECTRONIC_SOURCE:
                                url = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/CableTVI.png");
                                break;
                            case ElectronicSource.SATV_ELECTRONIC_SOURCE:
                                url = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/SatelliteTVI.png");
                                break;
                            default:
                                // Any source type without its own case gets the music icon.
                                url = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/MusicI.png");
                                break;
                        }
                        
                        label.setIcon(new ImageIcon(url));
                        
                    } else if (inputLineBlock.getAudioInput().getConnectionType() == AudioInput.AUDIO_PAGING_MIC_INPUT_CONNECTION_TYPE) {
                        
                        // page input connector
                        label.setIcon(pageIcon);
                        
                    } else {
                        label.setIcon(sourceIcon);
                    }
                    
                } else if (inputLineBlock.getAudioInput().getConnectionType() == AudioInput.AUDIO_PAGING_MIC_INPUT_CONNECTION_TYPE) {
                    
                    // page input connector
                    label.setIcon(pageIcon);
                    
                } else {
                    // Unconnected inputs use the same page or source fallback as inputs connected
                    // to a non-source device.
                    label.setIcon(sourceIcon);
                }

            } else if (logicalBlock instanceof LogicalOutputChannelBlock) {
                
                // Output channel text is reset on each call, so renaming the target shows on the
                // next repaint.
                MultiLineToggleButton button = (MultiLineToggleButton) component;
                button.setText(logicalBlock.getTargetName());
                button.setToolTipText(button.getText());               

                AmplifierChannel amplifierChannel = ((LogicalOutputChannelBlock) logicalBlock).getAmplifierChannel();
                
                // Icon choice follows the number of downstream devices: none or null shows no
                // icon, one shows the single speaker pair and two or more show the double speaker
                // pair.
                if (amplifierChannel.getIsConnected()) {
                
                    Object[] devices = amplifierChannel.getDownstreamDevices();
                    
                    if (devices == null || devices.length == 0) {
                        
                        button.setIcon(null);
                        button.setSelectedIcon(null);
                        button.setPressedIcon(null);
                        
                    } else if (devices.length == 1) {
                        
                        // The pressed icon matches the selected one so the button does not flicker
                        // between icons while clicked.
                        button.setIcon(singleSpeakerIcon);
                        button.setSelectedIcon(singleSpeakerSelectedIcon);
                        button.setPressedIcon(singleSpeakerSelectedIcon);
                        
                    } else {
                        
                        button.setIcon(doubleSpeakerIcon);
                        button.setSelectedIcon(doubleSpeakerSelectedIcon);
                        button.setPressedIcon(doubleSpeakerSelectedIcon);

                    }
                    
                } else {
                    
                    // A disconnected channel clears all three icons, dropping any speaker icons
                    // set earlier.
                    button.setIcon(null);
                    button.setSelectedIcon(null);
                    button.setPressedIcon(null);
                    
                }
                
            } else if (logicalBlock instanceof LogicalInputSignalBlock) {
                
                // The peak level is checked first, so a clipping peak shows high even when the
                // average is quiet.
                Light signalLight = (Light) component;

                // Example: a peak of -1.4 rounds to -1, which meets the high threshold and shows
                // red; a peak of -5 with an average of -30 fails the high test, misses -24, meets
                // -36 and shows yellow for low.
                int peakSignalLevel = (int) Math.round(((LogicalInputSignalBlock) logicalBlock).getDetectorController().getPeakLevel());

                if (peakSignalLevel >= HIGH_INPUT_SIGNAL_THRESHOLD) {
                    
                    signalLight.setValue(HIGH_INPUT_SIGNAL);

                } else {
                    
                    // figure out other signal levels based on average levels
                    
                    int averageSignalLevel = (int) Math.round(((LogicalInputSignalBlock) logicalBlock).getDetectorController().getSignalLevel());

                    // Averages below -36 after rounding give NO_INPUT_SIGNAL, which the delegate
                    // draws in lineColor.
                    if (averageSignalLevel >= GOOD_INPUT_SIGNAL_THRESHOLD) {
                        signalLight.setValue(GOOD_INPUT_SIGNAL);
                    } else if (averageSignalLevel >= LOW_INPUT_SIGNAL_THRESHOLD) {
                        signalLight.setValue(LOW_INPUT_SIGNAL);
                    } else {
                        signalLight.setValue(NO_INPUT_SIGNAL);                        
                    }
                    
                }

            } else if (logicalBlock instanceof LogicalOutputSignalBlock) {
                
                // A fault is tested before signal presence, so a faulting channel shows red even
                // while a signal is present.
                Light amplifierStateLight = (Light) component;
                
                AmplifierChannelState ampState = ((LogicalOutputSignalBlock) logicalBlock).getAmplifierChannelState();

                if (ampState.getAmplifierFault()) {
                    amplifierStateLight.setValue(AMP_FAULT);
                } else if (ampState.getSignalPresent()) {
                    amplifierStateLight.setValue(SIGNAL_PRESENT);
                } else {
                    amplifierStateLight.setValue(NORMAL);
                }
                                
            }
            
        }

    }

    /**
     * provides Priscilla specific components for nodes
     */
    static class GraphNodeFactory implements GraphNodeRendererFactory {

        /**
         * Held so the factory can add buttons to the controller's group, reach its color delegates
         * and call hookupTrigger.
         */
        final private SetupHardwareDiagramController controller;

        public GraphNodeFactory(SetupHardwareDiagramController controller) {

            this.controller = controller;
            // Written into the outer class's static field, so building any factory changes the
            // line color for every controller.
            lineColor = UIManager.getColor("controlShadow");

            if (lineColor == null) {

                lineColor = Color.gray;

            }

            // A new group for each factory means buttons from components built earlier are not in
            // the group that later buttons join.
            controller.group = new ButtonGroup();

        } 	

        /**
         * Return the component to draw for the graph Node
         */
        public Component createGraphNodeRendererComponent(Graph2D graph2D, Object value) {

            // Node kinds are tested in order: router, dummy, LogicalBlockMediator, then anything
            // else as a plain label. Only output channel and generic block buttons get a trigger;
            // labels and lights are display only.
            JComponent comp;
            HardwareBlockDiagramGraphModel model = (HardwareBlockDiagramGraphModel)
                graph2D.getModel();

            ResourceManager rm = ResourceManager.theInstance();

            // The graph's model is cast to HardwareBlockDiagramGraphModel to ask these structural
            // questions.
            if (model.isRouterNode(value)) {

                comp = new RouterRenderer(this);

            } else if (model.isDummyNode(value)) {

                comp = new HardwareBlockDiagramGraphView.DummyRenderer();

            } else if (value instanceof LogicalBlockMediator) {

                LogicalBlock logicalBlock = ((LogicalBlockMediator) value).getLogicalBlock();

                if (logicalBlock instanceof LogicalInputLineBlock) {

                    // The text and icon are filled in later by RendererMediator; here the label
                    // only gets its border, background and fixed size.
                    MultiLineLabel label = new MultiLineLabel();
                    label.setBorder(new CompoundBorder(new LineBorder(lineColor), new EmptyBorder(1, 1, 1, 1)));
                    label.setBackground(graph2D.getBackground());
                    label.setTextAndIconAnchored(true);
                    label.setHorizontalTextPosition(SwingConstants.LEFT);
                    label.setVerticalTextPosition(SwingConstants.TOP);
                    label.setOpaque(true);
                    label.setPreferredSize(DEFAULT_SIZE);

                    comp = label;

                } else if (logicalBlock instanceof LogicalInputSignalBlock) {
                    
                    // The delegate maps the integer value set by RendererMediator to a color; the
                    // two signal kinds use different delegates because their values differ.
                    Light signalLight = new Light();
                    signalLight.setColorDelegate(controller.signalPresentColorDelegate);
                    
                    comp = signalLight;

                } else if (logicalBlock instanceof LogicalOutputSignalBlock) {
                    
                    Light amplifierLight = new Light();
                    amplifierLight.setColorDelegate(controller.outputGainColorDelegate);
                    
                    comp = amplifierLight;
                    
                } else if (logicalBlock instanceof LogicalOutputChannelBlock) {
                    
                    // Output channel buttons start without text or icons; RendererMediator sets
                    // the target name and speaker icons.
                    MultiLineToggleButton button = new MultiLineToggleButton();
                    button.setBackground(PriscillaTheme.accent6);
                    button.setSelectedBackground(PriscillaTheme.accent5);
                    button.setSelectedForeground(Color.white);
                    button.setTextAndIconAnchored(true);
                    button.setHorizontalTextPosition(SwingConstants.LEFT);
                    button.setVerticalTextPosition(SwingConstants.TOP);
                    // Joining the group before hookupTrigger keeps this button in the exclusive
                    // selection even when hookupTrigger disables it.
                    controller.group.add(button);
                    button.setPreferredSize(DEFAULT_SIZE);
                    controller.hookupTrigger(button, (LogicalBlockMediator) value);
                    comp = button;

                } else if (logicalBlock instanceof LogicalMusicOnHoldBlock) {

                    // Music on hold is a bordered label with a resource string and gets no
                    // trigger, so it cannot be selected.
                    String musicOnHold = rm.getString("hardwarediagram.musicOnHold");
                    JLabel label = new MultiLineLabel(musicOnHold, null);
                    label.setBorder(new LineBorder(lineColor));
                    label.setBackground(graph2D.getBackground());
                    ((MultiLineLabel) label).setTextAndIconAnchored(true);
                    label.setHorizontalTextPosition(SwingConstants.LEFT);
                    label.setVerticalTextPosition(SwingConstants.TOP);
                    label.setOpaque(true);
                    label.setPreferredSize(DEFAULT_SIZE);
                    comp = label;

                } else {

                    // The key picks both the icon files and the label text; for example a
                    // LogicalInputGainBlock gives gain.input, loading images gain.input.png and
                    // gain.input.selected.png and the string hardwarePane.gain.input.
                    String key = getKey(logicalBlock, model.isInputNode(value));

                    ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader()
                        .getResource("com/tellalin/pro/priscilla/images/" + key + getImageType()));

                    String name = rm.getString("hardwarePane." + key);
                    MultiLineToggleButton button = new MultiLineToggleButton(name, icon);

                    ImageIcon selectedIcon = new ImageIcon(ClassLoader.getSystemClassLoader()
                        .getResource("com/tellalin/pro/priscilla/images/" + key + ".selected" + getImageType()));

                    button.setSelectedIcon(selectedIcon);
                    button.setPressedIcon(selectedIcon);
                    button.setTextAndIconAnchored(true);
                    button.setHorizontalTextPosition(SwingConstants.LEFT);
                    button.setVerticalTextPosition(SwingConstants.TOP);

                    // Input side buttons use the accent4 and accent3 pair, all other generic
                    // buttons accent2 and accent1, each with white selected text.
                    if (model.isInputNode(value)) {
                        button.setBackground(PriscillaTheme.accent4);
                        button.setSelectedBackground(PriscillaTheme.accent3);
                        button.setSelectedForeground(Color.white);
                    } else {
                        button.setBackground(PriscillaTheme.accent2);
                        button.setSelectedBackground(PriscillaTheme.accent1);
                        button.setSelectedForeground(Color.white);
                    }

                    controller.group.add(button);

                    button.setPreferredSize(DEFAULT_SIZE);

                    // Triggers are wired as the component is created, so a block's button can
                    // select it only once the factory has built that button.
                    controller.hookupTrigger(button, (LogicalBlockMediator) value);

                    comp = button;

                }

            } else {

                // Fallback for nodes that are none of the above: a bordered label showing the
                // node's toString.
                JLabel label = new JLabel(value.toString());
                label.setOpaque(true);
                label.setBorder(new LineBorder(lineColor));
                label.setPreferredSize(DEFAULT_SIZE);
                comp = label;

            }

            return comp;

        }

        /**
         * Get the translation key for the given node in the model.
         */
        private String getKey(Object logicalBlock, boolean isInputNode) {
            // Returns unknown for block types with no case, which then selects images and a
            // resource string named with that key.
            String key = "unknown";
                if (logicalBlock instanceof LogicalInputGainBlock) {
                    key = "gain.input";
                } else if (logicalBlock instanceof LogicalInputEQBlock) {
                    key = "eq.input";
                } else if (logicalBlock instanceof LogicalPageBlock) {
                    key = "pageSetUp";
                } else if (logicalBlock instanceof LogicalSourceAssignBlock) {
                    key = "sourceAssign";
                } else if (logicalBlock instanceof LogicalMusicOnHoldRouterBlock) {
                    // The music on hold router shares the source assign key, so both show the same
                    // icon and text.
                    key = "sourceAssign";
                } else if (logicalBlock instanceof LogicalAutoVolumeBlock) {
                    key = "autoVolume";
                } else if (logicalBlock instanceof LogicalDynamicEQBlock) {
                    key = "dynamicEQ";
                } else if (logicalBlock instanceof LogicalOutputEQBlock) {
                    key = "eq.output";
                } else if (logicalBlock instanceof LogicalOutputGainBlock) {
                    key = "gain.output";
                }
            return key;
        }

        /**
         * The line routing renderer. Basically just a flat band
         */
        static class RouterRenderer extends JComponent {

            private final GraphNodeFactory factory;

            /** constructor */
            RouterRenderer(GraphNodeFactory factory) {

                this.factory = factory;

            }

            /** overrides JComponent.paintComponent() */
            public void paintComponent(Graphics g) {

                // Fills its whole bounds with the shared line color, so the graph's layout sets
                // the band's length.
                Dimension size = getSize();
                g.setColor(lineColor);
                g.fillRect(0, 0, size.width, size.height);
            }

            /** overrides JComponent.getPreferredSize() */
            public Dimension getPreferredSize() {

                // The preferred width of 4 makes the band a thin connector line between nodes.
                return new Dimension(4, 20);

            }

        }

    }

    /**
     * returns a color based on the light signal value
     */
    class SignalPresentColorDelegate implements LightColorDelegate {

        /** returns a color based on the blinkValue */
        public Color getLightColor(Light light, int blinkValue) {

            // Any value other than the three set levels, including NO_INPUT_SIGNAL, is drawn in
            // the neutral line color.
            if (blinkValue == HIGH_INPUT_SIGNAL) {
                return Color.red;
            } else if (blinkValue == GOOD_INPUT_SIGNAL) {
                return Color.green;
            } else if (blinkValue == LOW_INPUT_SIGNAL) {
                return Color.yellow;
            } else {
                return lineColor;
            }
            
        }

    }
    
    /**
     * returns a color based on the light signal value
     */
    class OutputGainColorDelegate implements LightColorDelegate {

        /** returns a color based on the blinkValue */
        public Color getLightColor(Light light, int blinkValue) {

            // NORMAL and any unexpected value are drawn in the neutral line color.
            if (blinkValue == AMP_FAULT) {
                return Color.red;
            } else if (blinkValue == SIGNAL_PRESENT) {
                return Color.green;
            } else {
                return lineColor;
            }
            
        }

    }
    
}
