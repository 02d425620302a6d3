/*
 * Carries the payload of a business-model change notification as a java.util.EventObject. The
 * sender picks the constructor that matches the change, and that constructor stores only the
 * objects it takes; listeners read them back through the getters. No setters exist, so an event's
 * contents are fixed once it is built. Fields a constructor does not take keep their Java
 * defaults, so a getter returns null, 0 or false for anything the sender did not supply. A
 * receiver must therefore know which constructor the sender used to tell which getters mean
 * anything.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.content.ProgramMaterial;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.ScheduledEvent;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLot;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;

import java.util.EventObject;

/**
 * Every constructor passes source to EventObject, which throws IllegalArgumentException when
 * source is null, so no event can be built without a sender.
 */
public class BusinessModelEvent extends EventObject {

    private ListeningArea listeningArea;
    private AcousticSpace acousticSpace;
    private NonAcousticSpace nonAcousticSpace;
    private ElectronicControl electronicControl;
    private ElectronicSource electronicSource;
    /**
     * Array payload, assigned as given and returned as the same reference, so a receiver that
     * changes its elements changes them for the sender and for every other listener too.
     */
    private ElectronicSource[] electronicSources;
    private Loudspeaker loudspeaker;
    private LoudspeakerSystem loudspeakerSystem;
    private LoudspeakerSystem[] loudspeakerSystems;
    private Amplifier amplifier;
    private LoudspeakerConfiguration loudspeakerConfiguration;
    private SystemConfiguration systemConfiguration;
    /**
     * Shared by several constructors with different meanings: a plain index, an amplifier channel
     * index, or an input channel index. It stays 0 when not given, so a receiver cannot tell an
     * index of 0 from no index at all.
     */
    private int index;
    private ProgramMaterial programMaterial;
    private ScheduledEvent scheduledEvent;
    private ControlRequirement controlRequirement;
    private SourceRequirement sourceRequirement;
    private LoudspeakerModelLot loudspeakerModelLot;
    /**
     * Set only by the constructor taking an acoustic space, a listening area and a flag; every
     * other constructor leaves it false.
     */
    private boolean enabled;

    /**
     * Builds an event with no payload, so every getter returns null, 0 or false.
     */
    public BusinessModelEvent(Object source) {
        super(source);
    }

    /**
     * The two-argument constructors are chosen by the static type of the second argument, so a
     * bare null literal there is ambiguous at compile time and a caller must cast it to the
     * intended type.
     */
    public BusinessModelEvent(Object source, AcousticSpace acousticSpace) {
        super(source);
        this.acousticSpace = acousticSpace;
    }

    public BusinessModelEvent(Object source, AcousticSpace acousticSpace, ListeningArea listeningArea, boolean enabled) {
        super(source);
        this.acousticSpace = acousticSpace;
        this.listeningArea = listeningArea;
        this.enabled = enabled;
    }

    public BusinessModelEvent(Object source, NonAcousticSpace nonAcousticSpace) {
        super(source);
        this.nonAcousticSpace = nonAcousticSpace;
    }

    public BusinessModelEvent(Object source, ListeningArea listeningArea) {
        super(source);
        this.listeningArea = listeningArea;
    }

    public BusinessModelEvent(Object source, ElectronicSource electronicSource) {
        super(source);
        this.electronicSource = electronicSource;
    }

    public BusinessModelEvent(Object source, SourceRequirement sourceRequirement) {
        super(source);
        this.sourceRequirement = sourceRequirement;
    }

    public BusinessModelEvent(Object source, ElectronicControl electronicControl) {
        super(source);
        this.electronicControl = electronicControl;
    }

    public BusinessModelEvent(Object source, ControlRequirement controlRequirement) {
        super(source);
        this.controlRequirement = controlRequirement;
    }

    public BusinessModelEvent(Object source, Amplifier amplifier) {
        super(source);
        this.amplifier = amplifier;
    }

    public BusinessModelEvent(Object source, Loudspeaker loudspeaker, AcousticSpace acousticSpace) {
        super(source);
        this.acousticSpace = acousticSpace;
        this.loudspeaker = loudspeaker;
    }

    public BusinessModelEvent(Object source, LoudspeakerSystem loudspeakerSystem, AcousticSpace acousticSpace) {
        super(source);
        this.acousticSpace = acousticSpace;
        this.loudspeakerSystem = loudspeakerSystem;
    }

    /**
     * Array variant: getLoudspeakerSystem stays null for this event, so receivers must read
     * getLoudspeakerSystems instead.
     */
    public BusinessModelEvent(Object source, LoudspeakerSystem loudspeakerSystems[], AcousticSpace acousticSpace) {
        super(source);
        this.acousticSpace = acousticSpace;
        this.loudspeakerSystems = loudspeakerSystems;
    }

    public BusinessModelEvent(Object source, ElectronicSource electronicSource, ListeningArea listeningArea) {
        super(source);
        this.listeningArea = listeningArea;
        this.electronicSource = electronicSource;
    }

    /**
     * Array variant: getElectronicSource stays null here, and only getElectronicSources holds the
     * sources.
     */
    public BusinessModelEvent(Object source, ElectronicSource electronicSources[], ListeningArea listeningArea) {
        super(source);
        this.listeningArea = listeningArea;
        this.electronicSources = electronicSources;
    }

    public BusinessModelEvent(Object source, ElectronicControl electronicControl, ListeningArea listeningArea) {
        super(source);
        this.listeningArea = listeningArea;
        this.electronicControl = electronicControl;
    }

    public BusinessModelEvent(Object source, SystemConfiguration systemConfiguration) {
        super(source);
        this.systemConfiguration = systemConfiguration;
    }

    public BusinessModelEvent(Object source, LoudspeakerConfiguration loudspeakerConfiguration, AcousticSpace acousticSpace) {
        super(source);
        this.acousticSpace = acousticSpace;
        this.loudspeakerConfiguration = loudspeakerConfiguration;
    }

    /**
     * Like the single source-and-area constructor plus an index; for example, passing 2 makes
     * getIndex() return 2 while getElectronicSources stays null.
     */
    public BusinessModelEvent(Object source, ElectronicSource electronicSource, int index, ListeningArea listeningArea) {
        super(source);
        this.listeningArea = listeningArea;
        this.index = index;
        this.electronicSource = electronicSource;
    }

    public BusinessModelEvent(Object source, ElectronicSource electronicSource,
            ProgramMaterial programMaterial) {
        super(source);
        this.electronicSource = electronicSource;
        this.programMaterial = programMaterial;
    }

    public BusinessModelEvent(Object source, ScheduledEvent scheduledEvent, ListeningArea listeningArea) {
        super(source);
        this.scheduledEvent = scheduledEvent;
        this.listeningArea = listeningArea;
    }

    public BusinessModelEvent(Object source, ScheduledEvent scheduledEvent) {
        super(source);
        this.scheduledEvent = scheduledEvent;
    }

    public BusinessModelEvent(Object source, int index) {
        super(source);
        this.index = index;
    }

    /**
     * The target acoustic space is stored in the same acousticSpace field that getAcousticSpace
     * reads, and the amplifier channel index goes into the shared index field.
     */
    public BusinessModelEvent(Object source, AcousticSpace targetAcousticSpace, Amplifier amplifier, int ampChannelIndex,
            LoudspeakerModelLot loudspeakerModelLot) {
        super(source);
        this.acousticSpace = targetAcousticSpace;
        this.amplifier = amplifier;
        this.index = ampChannelIndex;
        this.loudspeakerModelLot = loudspeakerModelLot;
    }

    /**
     * Differs from the control overload below only in which device field it fills; both store the
     * input channel index in index and leave listeningArea null.
     */
    public BusinessModelEvent(Object source, ElectronicSource electronicSource, Amplifier amplifier, int inputChannelIndex) {
        super(source);
        this.amplifier = amplifier;
        this.index = inputChannelIndex;
        this.electronicSource = electronicSource;
    }

    public BusinessModelEvent(Object source, ElectronicControl electronicControl, Amplifier amplifier, int inputChannelIndex) {
        super(source);
        this.amplifier = amplifier;
        this.index = inputChannelIndex;
        this.electronicControl = electronicControl;
    }

    /**
     * Named getEnabled rather than isEnabled, so bean-style tools looking for an isEnabled
     * accessor will not find one.
     */
    public boolean getEnabled() {
        return enabled;
    }

    public ListeningArea getListeningArea() {
        return this.listeningArea;
    }

    public AcousticSpace getAcousticSpace() {
        return this.acousticSpace;
    }

    public NonAcousticSpace getNonAcousticSpace() {
        return this.nonAcousticSpace;
    }

    public ElectronicControl getElectronicControl() {
        return this.electronicControl;
    }

    public ElectronicSource getElectronicSource() {
        return this.electronicSource;
    }

    public ElectronicSource[] getElectronicSources() {
        return this.electronicSources;
    }

    public LoudspeakerSystem getLoudspeakerSystem() {
        return this.loudspeakerSystem;
    }

    public LoudspeakerSystem[] getLoudspeakerSystems() {
        return this.loudspeakerSystems;
    }

    public Loudspeaker getLoudspeaker() {
        return this.loudspeaker;
    }

    public LoudspeakerModelLot getLoudspeakerModelLot() {
        return this.loudspeakerModelLot;
    }

    public Amplifier getAmplifier() {
        return this.amplifier;
    }

    public LoudspeakerConfiguration getLoudspeakerConfiguration() {
        return this.loudspeakerConfiguration;
    }

    public SystemConfiguration getSystemConfiguration() {
        return this.systemConfiguration;
    }

    /**
     * Returns 0 for any event built without an index argument, which includes every constructor
     * that takes no int.
     */
    public int getIndex() {
        return this.index;
    }

    public SourceRequirement getSourceRequirement() {
        return this.sourceRequirement;
    }

    public ControlRequirement getControlRequirement() {
        return this.controlRequirement;
    }

    public ProgramMaterial getProgramMaterial() {
        return this.programMaterial;
    }

    public ScheduledEvent getScheduledEvent() {
        return this.scheduledEvent;
    }

}
