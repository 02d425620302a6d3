/*
 * Brings stale DSP settings on a BoseFS4PoweredProcessor back to stored defaults. For each audio
 * input channel it rewrites the automatic gain controller according to the input's connection
 * type. It then turns on aux page gain where the device has a handler, and resets every output
 * compressor using the hardware power mode. Finally it refreshes the speaker family EQ on each
 * output channel. Hosts of any other type pass through untouched, and the held business model is
 * not read during a visit.
 */
package com.tellalin.pro.priscilla.setup;

import com.tellalin.pro.audio.device.SignalProcessorConstants;
import com.tellalin.pro.audio.device.amplifier.AuxPageHandler;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.AutomaticGainController;
import com.tellalin.pro.audio.device.dspcontroller.CompressorController;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernel;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.visitor.Visitor;

/**
 * StaleSettingsUpdateVisitor is used to update some DSP settings that have
 * become unacceptably stale: the input AGC settings, the aux page gain and the
 * output compressor settings, and it refreshes the speaker family EQ.
 */

public class StaleSettingsUpdateVisitor implements Visitor, ElvisDSPConstants {

    private com.tellalin.pro.graceland.model.BusinessModel businessModel;

    public StaleSettingsUpdateVisitor(final BusinessModel businessModel) {
        this.businessModel = businessModel;
    }

    public void setBusinessModel(final BusinessModel businessModel) {
        this.businessModel = businessModel;
    }

    public BusinessModel getBusinessModel() {
        return this.businessModel;
    }

    /**
     * Dispatches to the typed overload below only for BoseFS4PoweredProcessor hosts; every other
     * host is silently ignored.
     */
    public void visit(final Object host) {
        if (host instanceof BoseFS4PoweredProcessor) {
            visit((BoseFS4PoweredProcessor) host);
        }
    }

    public void visit(final BoseFS4PoweredProcessor elvis) {

        // A single kernel supplies both the input and output control chains, so it is fetched once
        // per visit.
        final SignalProcessingKernel kernel = elvis.getSignalProcessingKernel();

        for (int channel = 0; channel < elvis.getNumberOfAudioInputChannels(); channel++) {
            final AudioControlChain chain = kernel.getInputAudioControlChain(channel);
            // Block 3 is the automatic gain controller
            final AutomaticGainController agc = (AutomaticGainController) chain.getAudioControlBlock(SignalProcessorConstants.AUTOMATIC_GAIN_AUDIO_CONTROL, 1);
            final AudioInput input = elvis.getAudioInput(channel);
            final int currentConnectionType = input.getConnectionState();

            // The connection state selects the defaults: both line types share one set of AGC
            // values and filters, and both mic types share another.
            switch (currentConnectionType) {
                // Line connections
                case AudioInput.AUDIO_LINE_INPUT_CONNECTION_TYPE:
                case AudioInput.AUDIO_PAGING_LINE_INPUT_CONNECTION_TYPE:
                    agc.setAttack(ELVIS_DSP_LINE_AGC_ATTACK_DEFAULT);
                    agc.setRelease(ELVIS_DSP_LINE_AGC_RELEASE_DEFAULT);
                    agc.setSetPoint(ELVIS_DSP_LINE_AGC_THRESH_DEFAULT);
                    agc.setBiQuads(BoseFS4PoweredProcessor.LINE_AGC_FILTER_DEFAULT);
                    break;
                // Mic connections
                case AudioInput.AUDIO_MIC_INPUT_CONNECTION_TYPE:
                case AudioInput.AUDIO_PAGING_MIC_INPUT_CONNECTION_TYPE:
                    agc.setAttack(ELVIS_DSP_MIC_AGC_ATTACK_DEFAULT);
                    agc.setRelease(ELVIS_DSP_MIC_AGC_RELEASE_DEFAULT);
                    agc.setSetPoint(ELVIS_DSP_MIC_AGC_THRESH_DEFAULT);
                    agc.setBiQuads(BoseFS4PoweredProcessor.MIC_AGC_FILTER_DEFAULT);
                    break;
                // An unrecognized connection type leaves attack, release, set point and filters
                // unchanged and only logs the channel and type.
                default:
                    System.out.println("StaleSettingsUpdateVisitor found Unrecognized input connection type on input channel " + channel + ": " + currentConnectionType);
            }
            // Sits after the switch, so every input channel gets the digital filter flag,
            // including those with an unrecognized connection type.
            agc.setHasDigitalFilter(true);
        }

        // Devices without an aux page handler skip this step entirely.
        if (elvis.hasAuxPageHandler()) {
            final AuxPageHandler auxPageHandler = elvis.getAuxPageHandler();
            auxPageHandler.setPageGainEnabled(true);
        }

        // Read once before the loop; true selects the 70V compressor threshold for every output
        // channel, false the 100V one.
        final boolean is70VMode = elvis.getHardwarePowerModeState();
        for (int channel = 0; channel < elvis.getNumberOfAmplifierOutputChannels(); channel++) {
            final AudioControlChain chain = kernel.getOutputAudioControlChain(channel);

            // Block 13 is the compressor
            final CompressorController compressor = (CompressorController) chain.getAudioControlBlock(SignalProcessorConstants.COMPRESSOR_AUDIO_CONTROL, 1);

            compressor.setAttack(ELVIS_DSP_COMP_ATTACK_DEFAULT);
            compressor.setRelease(ELVIS_DSP_COMP_RELEASE_DEFAULT);
            if (is70VMode) {
                compressor.setThreshold(ELVIS_DSP_COMP_THRESH_70V);
            } else {
                compressor.setThreshold(ELVIS_DSP_COMP_THRESH_100V);
            }
        }

        // Runs as a separate pass over the same output channel count, after every compressor has
        // been set.
        for (int channel = 0; channel < elvis.getNumberOfAmplifierOutputChannels(); channel++) {
            elvis.updateSpeakerFamilyEQ(channel);
        }
    }
}
