package com.tellalin.pro.audio.device;

import com.tellalin.pro.audio.content.ProgramMaterial;

import java.io.BufferedWriter;

/**
 * A source device holding a list of ProgramMaterial, managed by add, remove and clear and counted
 * by getNumberOfProgramMaterials. Extending SourceConstants and ConnectorConstants lets their
 * codes be used without qualification.
 */
public interface ElectronicSource extends ElectronicDevice, SourceConstants, ConnectorConstants {

    /**
     * The type of product.
     */
    int getType();

    /**
     * Set the ID of the source.
     */
    void setID(int id);

    /**
     * Get the ID of the source.
     */
    int getID();

    /**
     * True if this is a microphone source.
     */
    boolean getIsMicSource();

    /**
     * True if this is a line source.
     */
    boolean getIsLineSource();

    /**
     * The connection type of this source.
     */
    int getConnectionType();

    /**
     * The source type.
     */
    int getSourceType();

    /**
     * Return the protocol type of this source.
     */
    int getProtocolType();

    /**
     * Fetch the meta type of the source.
     */
    int getMetaType();

    /**
     * Adds a program material.
     */
    void addProgramMaterial(ProgramMaterial material);

    /**
     * Counterpart of addProgramMaterial; its boolean result reports the outcome of the removal.
     */
    boolean removeProgramMaterial(ProgramMaterial material);

    /**
     * Gets all program material.
     */
    ProgramMaterial[] getProgramMaterial();

    /**
     * Clear out the program material.
     */
    void clearProgramMaterial();

    /**
     * Return the number of program materials.
     */
    int getNumberOfProgramMaterials();

    /** Writes the state of the ElectronicSource */
    void dumpState();

    /** Writes the state of the ElectronicSource to a file */
    void dumpState(BufferedWriter file);
}
