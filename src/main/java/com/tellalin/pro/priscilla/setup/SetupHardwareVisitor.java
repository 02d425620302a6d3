/*
 * Shows the setup block diagram for a selected processor and drives the control panels from it.
 * visit(Object) sends a processor to the typed visit; that visit stops polling the previously
 * shown processor and fetches or builds a diagram model cached per processor. It installs the
 * model in the one shared diagram, shows the model's selected block in the control panels and
 * starts polling. Later "selectedBlock" changes from a model reach propertyChange and are
 * forwarded the same way. setBusinessModel disposes every cached logical block mediator and
 * empties the cache, so models are rebuilt against the new business model.
 */
package com.tellalin.pro.priscilla.setup;

import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.hardwarediagram.HardwareBlockDiagram;
import com.tellalin.pro.hardwarediagram.HardwareBlockDiagramController;
import com.tellalin.pro.hardwarediagram.HardwareBlockDiagramModel;
import com.tellalin.pro.priscilla.ctlpanels.ControlPanelsDesignMediator;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.priscilla.setup.mediatorblocks.AbstractLogicalBlockMediator;
import com.tellalin.pro.priscilla.setup.mediatorblocks.LogicalAutoVolumeBlockMediator;
import com.tellalin.pro.priscilla.setup.mediatorblocks.LogicalDynamicEQBlockMediator;
import com.tellalin.pro.priscilla.setup.mediatorblocks.LogicalInputEQBlockMediator;
import com.tellalin.pro.priscilla.setup.mediatorblocks.LogicalInputGainBlockMediator;
import com.tellalin.pro.priscilla.setup.mediatorblocks.LogicalInputLineBlockMediator;
import com.tellalin.pro.priscilla.setup.mediatorblocks.LogicalInputSignalBlockMediator;
import com.tellalin.pro.priscilla.setup.mediatorblocks.LogicalMusicOnHoldBlockMediator;
import com.tellalin.pro.priscilla.setup.mediatorblocks.LogicalMusicOnHoldRouterBlockMediator;
import com.tellalin.pro.priscilla.setup.mediatorblocks.LogicalOutputChannelBlockMediator;
import com.tellalin.pro.priscilla.setup.mediatorblocks.LogicalOutputEQBlockMediator;
import com.tellalin.pro.priscilla.setup.mediatorblocks.LogicalOutputGainBlockMediator;
import com.tellalin.pro.priscilla.setup.mediatorblocks.LogicalOutputSignalBlockMediator;
import com.tellalin.pro.priscilla.setup.mediatorblocks.LogicalPageBlockMediator;
import com.tellalin.pro.priscilla.setup.mediatorblocks.LogicalSourceAssignBlockMediator;
import com.tellalin.pro.priscilla.status.BasicHardwareFlasherVisitor;
import com.tellalin.pro.visitor.Visitor;

import java.awt.BorderLayout;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JScrollPane;

class SetupHardwareVisitor 
  implements
  Visitor,
  PropertyChangeListener
{
  private BusinessModel businessModel;
  private SetupHardwareModel setupModel;
  private ElvisProxyFacade proxyFacade;
  private Container hardwareDiagramPanel;

  private HardwareBlockDiagram hwDiagram;
  /**
   * One diagram model per processor, keyed by the processor object, so revisiting a processor
   * reuses its mediators and its remembered selected block.
   */
  private Hashtable elvisToHWDiagramModelTable;
  /**
   * The processor currently shown and polled; null before the first processor visit and after
   * setBusinessModel.
   */
  private BoseFS4PoweredProcessor activeElvis;
  private ControlPanelsVisitor controlPanelsVisitor;
  private BasicHardwareFlasherVisitor hardwareFlasherVisitor;

  SetupHardwareVisitor(BusinessModel businessModel, 
                       BasicHardwareFlasherVisitor hardwareFlasherVisitor,
                       SetupHardwareModel setupModel,
                       ElvisProxyFacade proxyFacade, 
                       Container hardwareDiagramPanel,
                       Container controlPanelsPanel)
  {
    this.businessModel = businessModel;
    this.setupModel = setupModel;
    // The mediator is a static shared by all logical block mediators; only the first visitor
    // creates it, and setBusinessModel later retargets it instead of replacing it.
    if (AbstractLogicalBlockMediator.mediator == null)
    {
      AbstractLogicalBlockMediator.mediator = new ControlPanelsDesignMediator(businessModel);
    }
    this.proxyFacade = proxyFacade;
    this.hardwareDiagramPanel = hardwareDiagramPanel;

    elvisToHWDiagramModelTable = new Hashtable();
    controlPanelsVisitor = new ControlPanelsVisitor(controlPanelsPanel);
    this.hardwareFlasherVisitor = hardwareFlasherVisitor;
  }

  public void setBusinessModel(BusinessModel businessModel)
  {
    this.businessModel = businessModel;
    // The cache is only filled by a processor visit, which creates hwDiagram first, so a null
    // diagram means there are no models to dispose.
    if (hwDiagram != null)
    {
      // The model is detached from the diagram before its mediators are disposed.
      hwDiagram.setModel(null);

      // Enumerate over the hardware diagram models to dispose all logical mediator's
      for (Enumeration models = elvisToHWDiagramModelTable.elements(); models.hasMoreElements(); )
      {
        HardwareBlockDiagramModel model = (HardwareBlockDiagramModel) models.nextElement();
        HardwareBlockDiagramModel.HardwareData data = model.getHardwareData();

        // Each of the four arrays that initModel placed in HardwareData is walked, and entries
        // that are not mediators are skipped.
        Object[] sources = data.getSources();
        for (int i = 0; i < sources.length; i++)
        {
          if (sources[i] instanceof LogicalBlockMediator)
          {
            ((LogicalBlockMediator) sources[i]).dispose();
          }
        }
        
        Object[][] inputChains = data.getInputChains();
        for (int i = 0; i < inputChains.length; i++)
        {
          Object[] chain = inputChains[i];
          for (int j = 0; j < chain.length; j++)
          {
            if (chain[j] instanceof LogicalBlockMediator)
            {
              ((LogicalBlockMediator) chain[j]).dispose();
            }
          }
        }

        Object[][] outputChains = data.getOutputChains();
        for (int i = 0; i < outputChains.length; i++)
        {
          Object[] chain = outputChains[i];
          for (int j = 0; j < chain.length; j++)
          {
            if (chain[j] instanceof LogicalBlockMediator)
            {
              ((LogicalBlockMediator) chain[j]).dispose();
            }
          }
        }

        Object[] outputs = data.getOutputs();
        for (int i = 0; i < outputs.length; i++)
        {
          if (outputs[i] instanceof LogicalBlockMediator)
          {
            ((LogicalBlockMediator) outputs[i]).dispose();
          }
        }
      }
    }
    // With the cache empty, the next visit rebuilds each processor's model against the new
    // business model. Polling of activeElvis stops here before it is cleared, so the next visit
    // does not call stopPolling on it.
    elvisToHWDiagramModelTable.clear();
    if (activeElvis != null)
    {
      proxyFacade.stopPolling(activeElvis);
    }
    activeElvis = null;
    controlPanelsVisitor.clear();

    // The shared mediator is switched only after all old mediators have been disposed.
    AbstractLogicalBlockMediator.mediator.setBusinessModel(businessModel);
  }

  public void visit(Object host)
  {
    if (host instanceof BoseFS4PoweredProcessor)
    {
      visit((BoseFS4PoweredProcessor) host);
    }
    else
    {
      // Any other host, null included, empties the diagram area, stops polling the shown processor
      // and blanks the control panels.
      hardwareDiagramPanel.removeAll();
      hardwareDiagramPanel.invalidate();
      hardwareDiagramPanel.validate();
      hardwareDiagramPanel.repaint();
      if (activeElvis != null)
      {
        proxyFacade.stopPolling(activeElvis);  
      }
      controlPanelsVisitor.visit((Object) null); 
    }
  }

  public void visit(BoseFS4PoweredProcessor elvis)
  {
    // The previous processor's polling is stopped before switching, so this visitor polls one
    // processor at a time.
    if (activeElvis != null)
    {
      proxyFacade.stopPolling(activeElvis);  
    }
    activeElvis = elvis; 
    hardwareDiagramPanel.removeAll();

    // The diagram component is built once and reused, and only its model changes per processor;
    // its controller comes from SetupHardwareDiagramController.
    if (hwDiagram == null)
    {
      hwDiagram = new HardwareBlockDiagram()
      {
        protected HardwareBlockDiagramController createController()
        {
          return new SetupHardwareDiagramController(this);
        }
      };
    }

    SetupHardwareDiagramModel model = getOrCreateHardwareDiagramModel(elvis);
    // A fresh scroll pane wraps the shared view on each visit, because removeAll above dropped the
    // old one.
    JScrollPane scrollPane = new JScrollPane(hwDiagram.getView());
    scrollPane.setBorder(null);
    hardwareDiagramPanel.add(scrollPane, BorderLayout.CENTER);
    hwDiagram.setModel(model);
    // The panel has had children removed and added, so it is revalidated and repainted to show the
    // new layout.
    hardwareDiagramPanel.invalidate();
    hardwareDiagramPanel.validate();
    hardwareDiagramPanel.repaint();

    // Restores the block that was selected when this processor was last shown; with no selection,
    // the control panels are blanked.
    LogicalBlockMediator block = model.getSelectedBlock();
    if (block != null)
    {
      block.accept(controlPanelsVisitor);
    }
    else
    {
      controlPanelsVisitor.visit((Object) null);
    }
    // Polling starts only after the diagram and the control panels show this processor.
    proxyFacade.startPolling(elvis);
  }

  private SetupHardwareDiagramModel getOrCreateHardwareDiagramModel(BoseFS4PoweredProcessor elvis)
  {
    SetupHardwareDiagramModel model = (SetupHardwareDiagramModel) elvisToHWDiagramModelTable.get(elvis);
    if (model == null)
    {
      // The model is cached before it is initialised. The listener is attached only after
      // initModel, so no property change fired while the model is being built reaches
      // propertyChange.
      model = new SetupHardwareDiagramModel();
      elvisToHWDiagramModelTable.put(elvis, model); 
      initModel(model, elvis);
      model.addPropertyChangeListener(this); 
    }
    return model;
  }

  private void initModel(SetupHardwareDiagramModel model, BoseFS4PoweredProcessor elvis)
  {
    // Builds the model's HardwareData from the processor: input lines, a chain per input, a chain
    // per output channel plus a music-on-hold chain, and the amplifier channel blocks.
    model.setName(elvis.getModelName());

    // init inputs 
    int inputChannelCount = elvis.getNumberOfAudioInputChannels();

    LogicalBlockMediator[] inputs = new LogicalBlockMediator[inputChannelCount];
    for (int i = 0; i < inputChannelCount; i++)
    {
      inputs[i] = new LogicalInputLineBlockMediator(elvis, i, model);
    }

    // Each input chain holds a signal block and a gain block, then a page block if the input
    // accepts a paging line, then an input EQ block if it accepts a mic. For example, a mic-only
    // input gets three blocks: signal, gain and input EQ.
    Object[][] inputChains = new Object[inputChannelCount][0];
    for (int i = 0; i < inputChannelCount; i++)
    {
      Vector chain = new Vector();
      chain.addElement(new LogicalInputSignalBlockMediator(elvis, i, proxyFacade, model));

      chain.addElement(new LogicalInputGainBlockMediator(elvis, i, proxyFacade, setupModel));

      // page and input EQ blocks depend on the connector types the input supports
      if (elvis.getAudioInputs()[i].isConnectorCompatible(AudioInput.AUDIO_PAGING_LINE_INPUT_CONNECTION_TYPE))
      {
        chain.addElement(new LogicalPageBlockMediator(elvis, i, proxyFacade, model, setupModel));
      }

      if (elvis.getAudioInputs()[i].isConnectorCompatible(AudioInput.AUDIO_MIC_INPUT_CONNECTION_TYPE))
      {
        chain.addElement(new LogicalInputEQBlockMediator(elvis, i, proxyFacade, model, setupModel));
      }

      inputChains[i] = chain.toArray();
    }


    // init outputs 
    int outputChannelCount = elvis.getNumberOfAmplifierOutputChannels();

    // One extra row past the amplifier channels holds the music-on-hold chain; with 4 output
    // channels there are 5 rows, and row 4 is music-on-hold.
    Object[][] outputChains = new Object[outputChannelCount + 1][0];
    for (int i = 0; i < outputChannelCount; i++)
    {
      // Each output chain has six blocks in this fixed order: source assign, auto volume, dynamic
      // EQ, output EQ, output gain and output signal.
      Vector chain = new Vector();

      chain.addElement(new LogicalSourceAssignBlockMediator(elvis, i, proxyFacade, model, setupModel));

      chain.addElement(new LogicalAutoVolumeBlockMediator(elvis, i, proxyFacade, setupModel, hardwareFlasherVisitor));

      chain.addElement(new LogicalDynamicEQBlockMediator(elvis, i, proxyFacade, model, setupModel));

      chain.addElement(new LogicalOutputEQBlockMediator(elvis, i, proxyFacade, setupModel));

      chain.addElement(new LogicalOutputGainBlockMediator(elvis, i, proxyFacade, setupModel));

      LogicalBlockMediator setupBlock = new LogicalOutputSignalBlockMediator(elvis, i, proxyFacade, model);
      chain.addElement(setupBlock);

      outputChains[i] = chain.toArray();
    }

    // add a chain with music on hold
    outputChains[outputChannelCount] = new Object[]{ new LogicalMusicOnHoldRouterBlockMediator(elvis, proxyFacade, setupModel) };

    // Sized like outputChains, so the last slot pairs with the music-on-hold chain.
    LogicalBlockMediator[] ampChannels = new LogicalBlockMediator[outputChannelCount + 1];
    for (int i = 0; i < outputChannelCount; i++)
    {
      ampChannels[i] = new LogicalOutputChannelBlockMediator(elvis, i, proxyFacade, model, setupModel);
    }

    // add the music on hold amp channel
    ampChannels[outputChannelCount] = new LogicalMusicOnHoldBlockMediator(elvis);

    // set the appropriate data on the model
    HardwareBlockDiagramModel.HardwareData data = new HardwareBlockDiagramModel.HardwareData(inputs, inputChains, outputChains, ampChannels);
    // Stored on the model in one step, after all the arrays are filled.
    model.setHardwareData(data);
  }

  /** 
   * PropertyChangeListener implementation
   */
  public void propertyChange(PropertyChangeEvent event)
  {
    // Only "selectedBlock" changes are acted on; the new value is cast to a LogicalBlockMediator
    // and sent to the control panels.
    String propertyName = event.getPropertyName();
    if ("selectedBlock".equals(propertyName))
    {
      LogicalBlockMediator block = (LogicalBlockMediator) event.getNewValue(); 
      block.accept(controlPanelsVisitor);
    }
  }
}
