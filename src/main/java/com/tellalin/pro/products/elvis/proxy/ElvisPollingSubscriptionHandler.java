package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.poll.AbstractPollingSubscriptionHandler;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisException;

import java.util.Iterator;
import java.util.Set;

import javax.swing.SwingUtilities;

/**
 * Polls the subscribed Elvis properties and pushes changed values into the proxy model.
 */
public class ElvisPollingSubscriptionHandler extends AbstractPollingSubscriptionHandler {

    private ElvisProxyModel proxyModel;
    /**
     * Device peer that every case reads from. It is used only on the polling thread, and while it
     * is null every property poll is skipped.
     */
    private ElvisIOPeer elvisBox;

    /**
     * Either argument may be null. Property subscriptions then poll as no-ops until both are
     * supplied, because pollPropertySubscription returns early when either one is missing.
     */
    public ElvisPollingSubscriptionHandler(ElvisProxyModel proxyModel, ElvisIOPeer elvisBox) {
        this.proxyModel = proxyModel;
        this.elvisBox = elvisBox;
    }

    /**
     * Leaves model and peer null so they can be supplied later through setProxyModel and
     * setIOPeer. Until both are set, each property poll returns without touching the device.
     */
    public ElvisPollingSubscriptionHandler() {
        this(null, null);
    }


    public void setProxyModel(ElvisProxyModel proxyModel) {
        this.proxyModel = proxyModel;
    }

    public ElvisProxyModel getProxyModel() {
        return proxyModel;
    }

    /**
     * Picked up by the next device read, since each case looks up the field at the moment it calls
     * the device.
     */
    public void setIOPeer(ElvisIOPeer elvisBox) {
        this.elvisBox = elvisBox;
    }

    public ElvisIOPeer getIOPeer() {
        return elvisBox;
    }
    
    /**
     * Parameters of one subscription. Each value is stored with a has-flag so that an unset value
     * can be told apart from its default. Setters are write-once: the first call stores the value
     * and raises the flag, and later calls are ignored, so setIndex(3) followed by setIndex(5)
     * leaves index 3. Instances come from createSubscription, and the subscription set matches
     * them through equals and hashCode.
     */
    public static class ElvisSubscription {
        /**
         * A setter that is never called leaves these defaults in place: property and index 0,
         * polling type ALL_TIME, priority LOW_PRIORITY, and no object.
         */
        private boolean hasProperty = false;
        private int property = 0;
        private boolean hasIndex = false;
        private int index = 0;
        private boolean hasPollingType = false;
        private PollingType pollingType = PollingType.ALL_TIME;
        private boolean hasPriority = false;
        private PollingPriority priority = PollingPriority.LOW_PRIORITY;
        private boolean hasObject = false;
        private Object object;

        /**
         * The getters are private, so only the enclosing handler reads a subscription, through the
         * instances it receives back in poll.
         */
        private boolean hasProperty() {
            return hasProperty;
        }

        private int getProperty() {
            return property;
        }
        
        /**
         * Write-once, so only the first call takes effect. pollSubscription reads the device only
         * when this flag is raised, so a subscription that never gets a property causes no device
         * read.
         */
        public void setProperty(final int property) {
            if (hasProperty() == false) {
                hasProperty = true;
                this.property = property;
            }
        }
        
        private boolean hasIndex() {
            return hasIndex;
        }
        
        private int getIndex() {
            return index;
        }
        
        /**
         * Write-once like setProperty. The index picks the channel or block passed to most device
         * reads and is always the key under which the model stores the result.
         */
        public void setIndex(final int index) {
            if (hasIndex() == false) {
                hasIndex = true;
                this.index = index;
            }
        }
        
        private boolean hasPollingType() {
            return hasPollingType;
        }
        
        private PollingType getPollingType() {
            return pollingType;
        }
        
        /**
         * Write-once. ONE_TIME makes pollSubscription remove the subscription after its first
         * poll, while ALL_TIME or no call at all keeps it. A null argument still raises the flag;
         * null matches neither constant, so the subscription is kept and toString shows it as
         * ALL_TIME.
         */
        public void setPollingType(PollingType pollingType) {
            if (hasPollingType() == false) {
                hasPollingType = true;
                this.pollingType = pollingType;
            }
        }
        
        private boolean hasPriority() {
            return hasPriority;
        }
        
        private PollingPriority getPriority() {
            return priority;
        }
        
        private boolean hasObject() {
            return hasObject;
        }
        
        private Object getObject() {
            return object;
        }
        
        /**
         * Write-once. Within this handler the stored object is read only by equals, which compares
         * it by reference; toString reports only whether it was set.
         */
        public void setObject(final Object object) {
            if (hasObject() == false) {
                hasObject = true;
                this.object = object;
            }
        }
        
        /**
         * Two subscriptions match when property, index, polling type, priority and object all
         * agree. Polling types and priorities are compared with ==, which works because each type
         * has only the two shared instances built here; the object is compared by reference. The
         * has-flags take no part, so an index that was never set equals an index explicitly set to
         * 0.
         */
        public boolean equals(final Object object) {
            return (object instanceof ElvisSubscription) && (((ElvisSubscription)object).getProperty() == getProperty()) && (((ElvisSubscription)object).getIndex() == getIndex()) && (((ElvisSubscription)object).getPollingType() == getPollingType()) && (((ElvisSubscription)object).getPriority() == getPriority()) && (((ElvisSubscription)object).getObject() == getObject());
        }
        
        /**
         * Hashes on the property alone. This agrees with equals, because equal subscriptions
         * always share a property; subscriptions that differ only in index land in the same hash
         * bucket.
         */
        public int hashCode() {
            return getProperty();
        }
        
        /**
         * Prints every field next to its has-flag, for example [[property : true : 12][index :
         * false : 0]...]. Any priority other than LOW_PRIORITY prints as HIGH_PRIORITY, and any
         * polling type other than ONE_TIME prints as ALL_TIME. The object's value is never
         * printed, only whether it was set.
         */
        public String toString() {
            return new StringBuffer("[")
                    .append("[property : ")
                    .append(hasProperty())
                    .append(" : ")
                    .append(getProperty())
                    .append("]")
                    .append("[index : ")
                    .append(hasIndex())
                    .append(" : ")
                    .append(getIndex())
                    .append("]")
                    .append("[priority : ")
                    .append(hasPriority())
                    .append(" : ")
                    .append((getPriority() == PollingPriority.LOW_PRIORITY) ? "LOW_PRIORITY" : "HIGH_PRIORITY")
                    .append("]")
                    .append("[pollingType : ")
                    .append(hasPollingType())
                    .append(" : ")
                    .append((getPollingType() == PollingType.ONE_TIME) ? "ONE_TIME" : "ALL_TIME")
                    .append("]")
                    .append("[object : ")
                    .append(hasObject())
                    .append("]")
                    .append("]")
                    .toString();
        }
    }
    
    /**
     * PollingPriority Nested class
     *
     */
    public static class PollingPriority {
        /**
         * LOW_PRIORITY PollingPriority
         */
        public final static PollingPriority LOW_PRIORITY = new PollingPriority();
        /**
         * HIGH_PRIORITY PollingPriority
         */
        public final static PollingPriority HIGH_PRIORITY = new PollingPriority();
        
        /**
         * The private constructor limits this type to the LOW_PRIORITY and HIGH_PRIORITY
         * constants, which is why ElvisSubscription.equals and toString can compare priorities
         * with ==.
         */
        private PollingPriority() {
            // Do Nothing
        }
    }
    
    /**
     * PollingType Nested class
     *
     */
    public static class PollingType {
        /**
         * ONE_TIME PollingType
         */
        public final static PollingType ONE_TIME = new PollingType();
        /**
         * ALL_TIME PollingType
         */
        public final static PollingType ALL_TIME = new PollingType();
        
        /**
         * Private, so ONE_TIME and ALL_TIME are the only instances, and pollSubscription can test
         * for ONE_TIME with ==.
         */
        private PollingType() {
            // Do Nothing
        }
    }


    /**
     * Returns an empty subscription with every has-flag down, for the caller to fill through the
     * write-once setters. poll casts each element it gets back from getSubscriptions to
     * ElvisSubscription, so the set must hold instances of this type.
     */
    public Object createSubscription() {
        return new ElvisSubscription();
    }


    /** derived from AbstractPollingSubscriptionHandler.poll()
     *  polls every current subscription once
     */
    public void poll() {
        long dTimeout = System.currentTimeMillis();
        // Every element is cast to ElvisSubscription below; an element of any other type throws
        // ClassCastException and ends the pass.
        final Set polledProperties = getSubscriptions();
        Iterator subscriptionsIterator = polledProperties.iterator();
        ElvisSubscription subscription = null;
        while (subscriptionsIterator.hasNext()) {
            // Check the property to be polled
            subscription = (ElvisSubscription) subscriptionsIterator.next();
            // Subscriptions are polled one after another on the calling thread, so a slow device
            // read delays every subscription after it in the same pass.
            pollSubscription(subscription);        
        }
        dTimeout = System.currentTimeMillis() - dTimeout;
    }

    /**
     * poll on a specific ElvisSubscription
     *
     * @param subscription
     */
    private void pollSubscription(final ElvisSubscription subscription) {
        // A subscription without a property performs no device read at all; only its polling type
        // is checked below.
        if (subscription.hasProperty()) {
            pollPropertySubscription(subscription);
        }

        // one-time subscriptions are removed after a single poll
        if (subscription.hasPollingType() && (subscription.getPollingType() == PollingType.ONE_TIME)) {
            // Removal follows the read whether or not the read succeeded, because
            // pollPropertySubscription swallows device errors. A ONE_TIME subscription whose read
            // failed is therefore not retried.
            removeAll(subscription);
        }
    }

    /**
     * Utility to poll a property
     *
     * @param subscription
     */
    private void pollPropertySubscription(final ElvisSubscription subscription) {
        // Both collaborators are needed: elvisBox for the device read and proxyModel for the
        // comparison in get(). Returning here leaves the subscription registered, so an ALL_TIME
        // subscription is tried again on each poll until both are set.
        if (elvisBox == null || proxyModel == null) {
            return;
        }

        // index goes to most device reads and is always the model key for the result. The pre-EQ
        // trim cases and the mic input gain case add 2 before reading, and reads that take no
        // index use it only as the key.
        final int index = subscription.getIndex();
        final int property = subscription.getProperty();
        // Taken once before the read, so the timestamp given to the model marks the start of this
        // property's poll, not the moment the event thread applies the update.
        final long time = System.currentTimeMillis();

        switch (property) {
            // DSP Trim fadertype
            case ProxyProperties.PRE_GAIN_MIN:
            {
                // Each of the four pre-gain cases reads the whole DSPGain block for itself.
                // Subscribing to min, max, fade rate and mute at the same index therefore costs
                // four readParamDspPreGain calls per poll.
                try {
                    // use readParamDspPreGain to get data for each property
                    DSPGain temp = elvisBox.readParamDspPreGain(index);

                    // get() boxes the model's current value for this property and index. Because
                    // of the negation, an update is queued only when device and model disagree, so
                    // an unchanged value costs no event-thread work.
                    if (!compare(get(property,
                            index, getClazz(temp.getMinGain())), temp.getMinGain())) {

                        // The write is not made here. It is posted to the Swing event dispatch
                        // thread, where run() calls proxyModel.set; invokeLater keeps updates in
                        // posting order, but they arrive after this method has returned.
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property,
                                index, temp.getMinGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Same read as PRE_GAIN_MIN with only the compared and pushed field changed; the typed
            // path follows the static type that getMaxGain returns.
            case ProxyProperties.PRE_GAIN_MAX:
            {
                try {
                    // use readParamDspPreGain to get data for each property
                    DSPGain temp = elvisBox.readParamDspPreGain(index);

                    if (!compare(get(property,
                            index, getClazz(temp.getMaxGain())), temp.getMaxGain())) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property,
                                index, temp.getMaxGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Fade rate shares the pre-gain read. A device error on that read skips only this
            // property; sibling subscriptions make their own reads later in the same pass.
            case ProxyProperties.PRE_GAIN_FADE_RATE:
            {
                try {
                    // use readParamDspPreGain to get data for each property
                    DSPGain temp = elvisBox.readParamDspPreGain(index);

                    if (!compare(get(property,
                            index, getClazz(temp.getFadeRate())), temp.getFadeRate())) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property,
                                index, temp.getFadeRate(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            case ProxyProperties.PRE_GAIN_MUTE:
            {
                try {
                    // use readParamDspPreGain to get data for each property
                    DSPGain temp = elvisBox.readParamDspPreGain(index);

                    if (!compare(get(property,
                            index, getClazz(temp.isMute())), temp.isMute())) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property,
                                index, temp.isMute(), time));
                    }
                } catch (ElvisException ex) {
                }
             }
                break;
            // DSP detector
            case ProxyProperties.PRE_SIGNAL_PRESENT:
            {

                try {
                    // use readParamDspDetect to get data for each property
                    DSPSignalDetect preSignalDetectState
                            = elvisBox.readParamDspDetect(index);

                    if (!compare(get(property,
                            index, getClazz(preSignalDetectState.isSignalPresent())),
                            preSignalDetectState.isSignalPresent()
                            )) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property,
                                index, preSignalDetectState.isSignalPresent(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;
            // Example: the model holds 10 and the device now reports 12. compare returns false,
            // the negation makes it true, and 12 is queued with this poll's timestamp.
            case ProxyProperties.PRE_SIGNAL_AVERAGE_LEVEL:
            {
                try {
                    // use readParamDspDetect to get data for each property
                    DSPSignalDetect preSignalDetectState
                            = elvisBox.readParamDspDetect(index);

                    if (!compare(get(property,
                            index, getClazz(preSignalDetectState.getAverageLevel())),
                            preSignalDetectState.getAverageLevel()
                            )) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property,
                                index, preSignalDetectState.getAverageLevel(), time));
                    }
                } catch (ElvisException ex) {
                }


            }
            break;

            // Only the sample taken at poll time is compared, so a peak that rises and falls back
            // between two polls never reaches the model.
            case ProxyProperties.PRE_SIGNAL_PEAK_LEVEL:
            {
                try {
                    // use readParamDspDetect to get data for each property
                    DSPSignalDetect preSignalDetectState
                            = elvisBox.readParamDspDetect(index);

                    if (!compare(get(property,
                            index, getClazz(preSignalDetectState.getPeakLevel())),
                            preSignalDetectState.getPeakLevel()
                            )) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property,
                                index, preSignalDetectState.getPeakLevel(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;

            // AGC level from the detector block. The model key is the same index the device was
            // read with.
            case ProxyProperties.PRE_SIGNAL_AGC_LEVEL:
            {
                try {
                    // use readParamDspDetect to get data for each property
                    DSPSignalDetect preSignalDetectState
                            = elvisBox.readParamDspDetect(index);

                    if (!compare(get(property,
                            index, getClazz(preSignalDetectState.getAGCLevel())),
                            preSignalDetectState.getAGCLevel()
                            )) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property,
                                index, preSignalDetectState.getAGCLevel(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;


            // getCompLevel is taken from the detector block and compared against the model like
            // its sibling levels.
            case ProxyProperties.PRE_SIGNAL_COMP_LEVEL:
            {
                try {
                    // use readParamDspDetect to get data for each property
                    DSPSignalDetect preSignalDetectState
                            = elvisBox.readParamDspDetect(index);

                    if (!compare(get(property,
                            index, getClazz(preSignalDetectState.getCompLevel())),
                            preSignalDetectState.getCompLevel()
                            )) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property,
                                index, preSignalDetectState.getCompLevel(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;


            // The threshold is read back like a live level, so a change made to the device by
            // other means reaches the model on the next poll.
            case ProxyProperties.PRE_SIGNAL_THRESHOLD:
            {
                try {
                    // use readParamDspDetect to get data for each property
                    DSPSignalDetect preSignalDetectState
                            = elvisBox.readParamDspDetect(index);

                    if (!compare(get(property,
                            index, getClazz(preSignalDetectState.getSignalThreshold())),
                            preSignalDetectState.getSignalThreshold()
                            )) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property,
                                index, preSignalDetectState.getSignalThreshold(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;

            // The pre-EQ trim cases shift the device index but keep the model key unshifted. A
            // subscription with index 0 reads block 2 from the device and stores the LF gain under
            // index 0.
            case ProxyProperties.PRE_EQ_TRIM_LF:
            {
                // pre eq data begins at index = 2 "base index+2", so we add 2 to our index
                DSPEQTrim temp;
                try {
                    temp = elvisBox.readParamDspPreEqGain(
                            index + 2);
       
                    // The model is queried with the unshifted index, matching the key used for the
                    // update below.
                    if (!compare(get(property, index, getClazz(temp.getLFGain())), temp.getLFGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLFGain(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;


            // MF gain from the same shifted read. The +2 has to stay the same in the LF, MF and HF
            // cases and their _CONFIG versions, or the bands would come from different blocks.
            case ProxyProperties.PRE_EQ_TRIM_MF:
            {
                // pre eq data begins at index = 2 "base index+2", so we add 2 to our index
                DSPEQTrim temp;
                try {
                    temp = elvisBox.readParamDspPreEqGain(
                            index + 2);

                    if (!compare(get(property, index, getClazz(temp.getMFGain())), temp.getMFGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getMFGain(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;

            // HF gain from the shifted block, stored in the model under the original index.
            case ProxyProperties.PRE_EQ_TRIM_HF:
            {
                // pre eq data begins at index = 2 "base index+2", so we add 2 to our index
                DSPEQTrim temp;
                try {
                    temp = elvisBox.readParamDspPreEqGain(
                            index + 2);

                    if (!compare(get(property, index, getClazz(temp.getHFGain())), temp.getHFGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getHFGain(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;

            // The parametric EQ object is posted on every poll without a compare. Each pass of an
            // ALL_TIME subscription therefore posts one update, and the model's set receives the
            // whole object each time.
            case ProxyProperties.PRE_PARAM_EQ:
            {
                DSPParametricEQ temp;

                try {
                    temp = elvisBox.readParamDspPreEqCoef(
                            index);
                    SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));
                } catch (ElvisException ex) {
                }
            }
            break;

            // Dsp Trim AGC
            case ProxyProperties.PRE_AGC_ENABLE:
            {
                DSPAutoGainControl temp;

                try {
                    temp = elvisBox.readParamDspAgc(index);
                    if (!compare(get(property, index, getClazz(temp.isEnable())), temp.isEnable())) {
                        SwingUtilities.invokeLater(
                                new ToDoOnDispatcherThread(property, index, temp.isEnable(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;


            // Setpoint follows the AGC read. get() asks the model through the getter whose type
            // matches the device value's static type.
            case ProxyProperties.PRE_AGC_SETPOINT:
            {
                DSPAutoGainControl temp;
                try {
                    temp = elvisBox.readParamDspAgc(index);
                    if (!compare(get(property, index, getClazz(temp.getSetPoint())), temp.getSetPoint())) {
                        SwingUtilities.invokeLater(
                                new ToDoOnDispatcherThread(property, index, temp.getSetPoint(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;

            // Attack from the AGC block. As in every compared case, a value equal to the model's
            // is dropped without a trace.
            case ProxyProperties.PRE_AGC_ATTACK:
            {
                DSPAutoGainControl temp;
                try {
                    temp = elvisBox.readParamDspAgc(index);
                    if (!compare(get(property, index, getClazz(temp.getAttack())), temp.getAttack())) {
                        SwingUtilities.invokeLater(
                                new ToDoOnDispatcherThread(property, index, temp.getAttack(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;

            // Release takes the same read, compare and post path as attack.
            case ProxyProperties.PRE_AGC_RELEASE:
            {
                DSPAutoGainControl temp;
                try {
                    temp = elvisBox.readParamDspAgc(index);

                    if (!compare(get(property, index, getClazz(temp.getRelease())), temp.getRelease())) {
                        SwingUtilities.invokeLater(
                                new ToDoOnDispatcherThread(property, index, temp.getRelease(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;

            // The filter bank is posted on every poll with no compare, so there is no change
            // detection for it.
            case ProxyProperties.PRE_AGC_FILTER:
            {
                DSPAutoGainControlFilter temp;
                try {
                    temp = elvisBox.readParamDspAgcFilter(index);
                    SwingUtilities.invokeLater(
                            new ToDoOnDispatcherThread(property, index, temp.getFilterBank(), time));
                } catch (ElvisException ex) {
                }

            }
            break;

            // Routing source for this index. A new source is posted once and then suppressed for
            // as long as it stays the same.
            case ProxyProperties.POST_ROUTE_SOURCE:
            {
                DSPRouting temp;
                try {
                    temp = elvisBox.readParamDspRoute(index);
                    if (!compare(get(property, index, getClazz(temp.getSource())), temp.getSource())) {
                        SwingUtilities.invokeLater(
                                new ToDoOnDispatcherThread(property, index, temp.getSource(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;


            // readParamDspPage takes no index, so the subscription index only picks the model
            // slot. Two subscriptions with different indexes store the same device value under two
            // keys.
            case ProxyProperties.POST_PAGE_PUSHTOTALK_ENABLE:
            {
                DSPPaging temp;
                try {
                    temp = elvisBox.readParamDspPage();
                    if (!compare(get(property, index, getClazz(temp.isPushToTalkEnable())), temp.isPushToTalkEnable())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(
                                property, index, temp.isPushToTalkEnable(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Each of the nine paging cases calls readParamDspPage on its own, so the block is
            // read once for every subscribed paging property.
            case ProxyProperties.POST_PAGE_PUSHTOTALK_TRIGGER:
            {
                DSPPaging temp;
                try {
                    temp = elvisBox.readParamDspPage();  
                    if (!compare(get(property, index, getClazz(temp.isPushToTalkTrigger())), temp.isPushToTalkTrigger())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.isPushToTalkTrigger(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // The paging input channel is compared against the model like any scalar.
            case ProxyProperties.POST_PAGE_INPUT_CHANNEL:
            {
                DSPPaging temp;

                try {
                    temp = elvisBox.readParamDspPage();  
                    if (!compare(get(property, index, getClazz(temp.getInputChannel())), temp.getInputChannel())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getInputChannel(), time));
                    }  
                } catch (ElvisException ex) {
                }
            }
            break;

            // Paging level. The model write happens later on the event thread, stamped with the
            // time taken before this read.
            case ProxyProperties.POST_PAGE_LEVEL:
            {
                DSPPaging temp;

                try {
                    temp = elvisBox.readParamDspPage();
                    if (!compare(get(property, index, getClazz(temp.getLevel())), temp.getLevel())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLevel(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;

            // Duck depth from the paging block, stored under the subscription index.
            case ProxyProperties.POST_PAGE_DUCK_DEPTH:
            {
                DSPPaging temp;

                try {
                    temp = elvisBox.readParamDspPage();
                    if (!compare(get(property, index, getClazz(temp.getDuckDepth())), temp.getDuckDepth())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getDuckDepth(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;

            // Paging attack. It has its own property constant, separate from the AGC and
            // DSPCompressor attack values.
            case ProxyProperties.POST_PAGE_ATTACK:
            {
                DSPPaging temp;

                try {
                    temp = elvisBox.readParamDspPage();
                    if (!compare(get(property, index, getClazz(temp.getAttack())), temp.getAttack())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getAttack(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;

            // Paging release, compared and posted like attack.
            case ProxyProperties.POST_PAGE_RELEASE:
            {
                DSPPaging temp;

                try {
                    temp = elvisBox.readParamDspPage();
                    if (!compare(get(property, index, getClazz(temp.getRelease())), temp.getRelease())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getRelease(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;

            // Paging hold, from the same paging read.
            case ProxyProperties.POST_PAGE_HOLD:
            {
                DSPPaging temp;

                try {
                    temp = elvisBox.readParamDspPage();
                    if (!compare(get(property, index, getClazz(temp.getHold())), temp.getHold())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getHold(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;

            // The overload used for getOutputChannelEnables follows its declared type. If that
            // type is a reference such as an array, the Object path applies and the value is
            // posted on every poll.
            case ProxyProperties.POST_PAGE_ROUTER:
            {
                DSPPaging temp;

                try {
                    temp = elvisBox.readParamDspPage();
                    if (!compare(get(property, index, getClazz(temp.getOutputChannelEnables())), temp.getOutputChannelEnables())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getOutputChannelEnables(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;


            // RoomEq
            case ProxyProperties.POST_ROOM_EQ:
            {
                DSPRoomEQ temp;
                try {
                    temp = elvisBox.readParamDspRoomEq(index);
                    SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getFilterBank(), time));
                } catch (ElvisException ex) {
                }
            }
            break;

            // The name is a String, which selects the Object constructor. Since there is no
            // compare, the same name is posted again on every poll.
            case ProxyProperties.POST_ROOM_EQ_NAME:
            {
                String temp;

                try {
                    temp = elvisBox.readParamDspRoomEqName(index);
                    SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));
                } catch (ElvisException ex) {
                }
            }
            break;



            // Post-EQ trim reads the device at the subscription index as given, unlike the pre-EQ
            // trim cases, which add 2.
            case ProxyProperties.POST_EQ_TRIM_LF:
            {
                // get the dspPostEqTrim data
                DSPEQTrim temp;

                try {
                    temp = elvisBox.readParamDspPostEqTrim(
                            index);
                    if (!compare(get(property, index, getClazz(temp.getLFGain())), temp.getLFGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLFGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // MF band of the post-EQ trim block, read at the unshifted index.
            case ProxyProperties.POST_EQ_TRIM_MF:
            {
                // get the dspPostEqTrim data
                DSPEQTrim temp;

                try {
                    temp = elvisBox.readParamDspPostEqTrim(
                            index);

                    if (!compare(get(property, index, getClazz(temp.getMFGain())), temp.getMFGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getMFGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // HF band of the post-EQ trim block, read at the unshifted index.
            case ProxyProperties.POST_EQ_TRIM_HF:
            {
                // get the dspPostEqTrim data
                DSPEQTrim temp;

                try {
                    temp = elvisBox.readParamDspPostEqTrim(
                            index);

                    if (!compare(get(property, index, getClazz(temp.getHFGain())), temp.getHFGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getHFGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;


            // Five cases (gain, min, max, fade rate and mute) each call readParamDspPostGain on
            // their own.
            case ProxyProperties.POST_GAIN:
            {
                DSPGain dspPostGain;

                try {
                    dspPostGain = elvisBox.readParamDspPostGain(
                            index);
                    if (!compare(get(property, index, getClazz(dspPostGain.getGain())), dspPostGain.getGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, dspPostGain.getGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Minimum post gain from the post-gain block.
            case ProxyProperties.POST_GAIN_MIN:
            {
                DSPGain dspPostGain;

                try {
                    dspPostGain = elvisBox.readParamDspPostGain(
                            index);
                    if (!compare(get(property, index, getClazz(dspPostGain.getMinGain())), dspPostGain.getMinGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, dspPostGain.getMinGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Maximum post gain from the post-gain block.
            case ProxyProperties.POST_GAIN_MAX:
            {
                DSPGain dspPostGain;

                try {
                    dspPostGain = elvisBox.readParamDspPostGain(
                            index);
                    if (!compare(get(property, index, getClazz(dspPostGain.getMaxGain())), dspPostGain.getMaxGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, dspPostGain.getMaxGain(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;

            // Post fade rate, compared through the overload that its getter's type selects.
            case ProxyProperties.POST_GAIN_FADE_RATE:
            {
                DSPGain dspPostGain;

                try {
                    dspPostGain = elvisBox.readParamDspPostGain(
                            index);
                    if (!compare(get(property, index, getClazz(dspPostGain.getFadeRate())), dspPostGain.getFadeRate())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, dspPostGain.getFadeRate(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Post mute flag. Changes are posted only on a transition.
            case ProxyProperties.POST_GAIN_MUTE:
            {
                DSPGain dspPostGain;

                try {
                    dspPostGain = elvisBox.readParamDspPostGain(
                            index);
                    if (!compare(get(property, index, getClazz(dspPostGain.isMute())), dspPostGain.isMute())) {
                        SwingUtilities.invokeLater(
                                new ToDoOnDispatcherThread(property, index, dspPostGain.isMute(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;



            // DSP Dynamic EQ
            case ProxyProperties.POST_DEQ_GAIN:
            {
                DSPDynamicEQ temp;

                try {
                    temp = elvisBox.readParamDspDEq(
                            index);
                    if (!compare(get(property, index, getClazz(temp.getGain())), temp.getGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Dynamic EQ offset from the same read.
            case ProxyProperties.POST_DEQ_OFFSET:
            {
                DSPDynamicEQ temp;

                try {
                    temp = elvisBox.readParamDspDEq(
                            index);
                    if (!compare(get(property, index, getClazz(temp.getOffset())), temp.getOffset())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getOffset(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // The isAutomatic flag from the dynamic EQ block.
            case ProxyProperties.POST_DEQ_AUTO:
            {
                DSPDynamicEQ temp;

                try {
                    temp = elvisBox.readParamDspDEq(index);
                    if (!compare(get(property, index, getClazz(temp.isAutomatic())), temp.isAutomatic())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.isAutomatic(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // The dynamic EQ enable flag is stored separately from the AGC and DSPCompressor
            // enable flags because each has its own property constant.
            case ProxyProperties.POST_DEQ_ENABLE:
            {
                DSPDynamicEQ temp;

                try {
                    temp = elvisBox.readParamDspDEq(
                            index);
                    if (!compare(get(property, index, getClazz(temp.isEnable())), temp.isEnable())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.isEnable(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Five cases read the DSPCompressor block through readParamDspComp, one field each.
            case ProxyProperties.POST_COMP_ENABLE:
            {
                DSPCompressor temp;


                try {
                    temp = elvisBox.readParamDspComp(index);
                    if (!compare(get(property, index, getClazz(temp.isEnable())), temp.isEnable())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.isEnable(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // DSPCompressor threshold.
            case ProxyProperties.POST_COMP_THRESHOLD:
            {
                DSPCompressor temp;

                try {
                    temp = elvisBox.readParamDspComp(index);
                    if (!compare(get(property, index, getClazz(temp.getThreshold())), temp.getThreshold())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getThreshold(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;

            // DSPCompressor attack.
            case ProxyProperties.POST_COMP_ATTACK:
            {
                DSPCompressor temp;

                try {
                    temp = elvisBox.readParamDspComp(index);
                    if (!compare(get(property, index, getClazz(temp.getAttack())), temp.getAttack())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getAttack(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // DSPCompressor release.
            case ProxyProperties.POST_COMP_RELEASE:
            {
                DSPCompressor temp;

                try {
                    temp = elvisBox.readParamDspComp(index);
                    if (!compare(get(property, index, getClazz(temp.getRelease())), temp.getRelease())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getRelease(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // DSPCompressor ratio, the last of the five.
            case ProxyProperties.POST_COMP_RATIO:
            {
                DSPCompressor temp;

                try {
                    temp = elvisBox.readParamDspComp(index);
                    if (!compare(get(property, index, getClazz(temp.getRatio())), temp.getRatio())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getRatio(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;

            // The two rail voltage cases pass the ProxyProperties constant where the other cases
            // pass property. Inside the matching case the two are equal, so the behaviour is the
            // same.
            case ProxyProperties.AMPLI_RAIL_PLUS_VOLTAGE:
            {
                Amplifier amplifier;

                try {
                    amplifier = elvisBox.readAmplifierStatus(index);
                    if (!compare(get(ProxyProperties.AMPLI_RAIL_PLUS_VOLTAGE, index, getClazz(amplifier.getRailPlusVoltage())), amplifier.getRailPlusVoltage())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(
                                ProxyProperties.AMPLI_RAIL_PLUS_VOLTAGE, index, amplifier.getRailPlusVoltage(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;

            // Negative rail from the same amplifier status read as the positive rail.
            case ProxyProperties.AMPLI_RAIL_MINUS_VOLTAGE:
            {
                Amplifier amplifier;

                try {
                    amplifier = elvisBox.readAmplifierStatus(index);
                    if (!compare(get(ProxyProperties.AMPLI_RAIL_MINUS_VOLTAGE, index, getClazz(amplifier.getRailMinusVoltage())), amplifier.getRailMinusVoltage())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(
                                ProxyProperties.AMPLI_RAIL_MINUS_VOLTAGE, index, amplifier.getRailMinusVoltage(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;


            // Amplifier temperature from readAmplifierStatus at the subscription index.
            case ProxyProperties.AMPLI_TEMPERATURE:
            {
                Amplifier amplifier;

                try {
                    amplifier = elvisBox.readAmplifierStatus(index);
                    if (!compare(get(property, index, getClazz(amplifier.getTemperature())), amplifier.getTemperature())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property,
                                index, amplifier.getTemperature(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Channels 1 and 2 share this body, and the ternary picks the getter from property.
            // outVoltage is declared int, so the int path runs: getInt on the model, an int
            // compare, and set(int). For example, AMPLI_OUTVOLTAGE2 stores getOutVoltage2 under
            // this index.
            case ProxyProperties.AMPLI_OUTVOLTAGE1:
            case ProxyProperties.AMPLI_OUTVOLTAGE2:
            {
                Amplifier amplifier;
            
                try {
                    amplifier = elvisBox.readAmplifierStatus(index);
                    int outVoltage = (property == ProxyProperties.AMPLI_OUTVOLTAGE1)
                            ? amplifier.getOutVoltage1()
                            : amplifier.getOutVoltage2();
                
                    if (!compare(get(property, index, getClazz(outVoltage)), outVoltage)) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, outVoltage, time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Declared double, so the double path applies. compare uses exact ==, so any change in
            // the last bit counts as a change and is posted.
            case ProxyProperties.AMPLI_OUTCURRENT1:
            case ProxyProperties.AMPLI_OUTCURRENT2:
            {
                Amplifier amplifier;
            
                try {
                    amplifier = elvisBox.readAmplifierStatus(index);
                    double outCurrent = (property == ProxyProperties.AMPLI_OUTCURRENT1)
                            ? amplifier.getOutCurrent1()
                            : amplifier.getOutCurrent2();
                                
                    if (!compare(get(property, index, getClazz(outCurrent)), outCurrent)) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, outCurrent, time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // The double local fixes the path to double, whatever numeric type the input voltage
            // getters return.
            case ProxyProperties.AMPLI_INVOLTAGE1:
            case ProxyProperties.AMPLI_INVOLTAGE2:
            {
                Amplifier amplifier;
            
                try {
                    amplifier = elvisBox.readAmplifierStatus(index);
                    double inVoltage = (property == ProxyProperties.AMPLI_INVOLTAGE1)
                            ? amplifier.getInVoltage1()
                            : amplifier.getInVoltage2();
                
                    if (!compare(get(property, index, getClazz(inVoltage)), inVoltage)) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, inVoltage, time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Input status of the amplifier, compared through the overload that its getter's type
            // selects.
            case ProxyProperties.AMPLI_INSTATUS:
            {
                Amplifier amplifier;
            
                try {
                    amplifier = elvisBox.readAmplifierStatus(index);
                
                    if (!compare(get(property, index, getClazz(amplifier.getInStatus())), amplifier.getInStatus())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, amplifier.getInStatus(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Output status. The derived HOME_MADE cases below also use it to choose a reference
            // voltage.
            case ProxyProperties.AMPLI_OUTSTATUS:
            {
                Amplifier amplifier;
            
                try {
                    amplifier = elvisBox.readAmplifierStatus(index);
                
                    if (!compare(get(property, index, getClazz(amplifier.getOutStatus())), amplifier.getOutStatus())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, amplifier.getOutStatus(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            
            // readParamAmplifier returns the power state as a boolean, so the boolean overloads
            // run: getBoolean from the model, a Boolean compare, and set(boolean).
            case ProxyProperties.AMPLI_POWER_ON:
            {
                boolean temp;
            
                try {
                    temp = elvisBox.readParamAmplifier(index);
                
                    if (!compare(get(property, index, getClazz(temp)), temp)) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));
                    }
                } catch (ElvisException ex) {
                }    
            }
            break;
            // The byte local selects the byte path from start to finish: getByte on the model, a
            // Byte compare, and the byte constructor, whose run() calls set(byte).
            case ProxyProperties.CODEC_GAIN:
            {
                byte temp;
                try {
                    temp = elvisBox.readParamCodec(index);
                
                    if (!compare(get(property, index, getClazz(temp)), temp)) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Phantom flag from readParamAnalogMic at the subscription index.
            case ProxyProperties.ANALOG_MIC_PHANTOM:
            {
                AnalogMic temp;
            
                try {
                    temp = elvisBox.readParamAnalogMic(index);
                
                    if (!compare(get(property, index, getClazz(temp.isPhantom())), temp.isPhantom())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.isPhantom(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // readParamAnalogAux takes no index. As with paging, the index only keys the model.
            case ProxyProperties.ANALOG_AUX_MUSIC_ON_HOLD:
            {
                AnalogAux temp;
            
                try {
                    temp = elvisBox.readParamAnalogAux();
                
                    if (!compare(get(property, index, getClazz(temp.getMusicOnHold())), temp.getMusicOnHold())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getMusicOnHold(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Override flag from the same index-free aux read.
            case ProxyProperties.ANALOG_AUX_OVERRIDE:
            {
                AnalogAux temp;

            
                try {
                    temp = elvisBox.readParamAnalogAux();
                
                    if (!compare(get(property, index, getClazz(temp.isOverride())), temp.isOverride())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.isOverride(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // The aux page mode block is read without an index. The push-to-talk flag and the mode
            // are two fields of that block, and each case reads the block separately.
            case ProxyProperties.AUX_PUSH_TO_TALK:
            {
                AuxPageMode temp;
            
                try {
                    temp = elvisBox.readParamAuxPageMode();
                    if (!compare(get(property, index, getClazz(temp.isAuxPushToTalk())),
                            temp.isAuxPushToTalk())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.isAuxPushToTalk(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // The page mode value, compared as a scalar.
            case ProxyProperties.AUX_PAGE_MODE:
            {
                AuxPageMode temp;
            
                try {
                    temp = elvisBox.readParamAuxPageMode();
                    if (!compare(get(property, index, getClazz(temp.getAuxPageMode())),
                            temp.getAuxPageMode())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getAuxPageMode(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Page gain per zone, read with readParamAuxPageZone at the subscription index.
            case ProxyProperties.AUX_PAGE_GAIN:
            {
                AuxPageZone temp;
            
                try {
                    temp = elvisBox.readParamAuxPageZone(index);
                
                    if (!compare(get(property, index, getClazz(temp.getPageGain())), temp.getPageGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getPageGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Zone membership flag from the same zone read.
            case ProxyProperties.AUX_PAGE_ZONE:
            {
                AuxPageZone temp;
            
                try {
                    temp = elvisBox.readParamAuxPageZone(index);
                
                    if (!compare(get(property, index, getClazz(temp.isPageZone())), temp.isPageZone())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.isPageZone(), time));
                    }
                } catch (ElvisException ex) {
                }                  
            }
            break;
            // The alarm count applies to the whole device and is read as an int, so the int path
            // applies and the index only keys the model.
            case ProxyProperties.ALARM_COUNT:
            {
                int temp;
            
                try {
                    temp = elvisBox.readAlarmCount();
                    if (!compare(get(property, index, getClazz(temp)), temp)) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));
                    }
                } catch (ElvisException ex) {
                }                     
            }
            break;
            case ProxyProperties.ALARMS: 
            {
                System.out.println("The polling system has not implemented property: "
                        + property
                        + " yet");
            }
            break;
            // The clock is posted on every poll without a compare, so an ALL_TIME subscription
            // posts a fresh time value on each pass.
            case ProxyProperties.TIME:
            {
                Time temp;
            
                try {
                    temp = elvisBox.readClock();
                    SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property,
                            index, temp, time));
                } catch (ElvisException ex) {
                }
            }
            break;
            // Four cases read the auto-volume state through readAvState, and each makes its own
            // read per poll.
            case ProxyProperties.AUTO_VOLUME_LIN_SN:
            {
                AutoVolumeState temp;
            
                try {
                    temp = elvisBox.readAvState(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinSN())), temp.getLinSN())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinSN(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // getLinSs from the state block.
            case ProxyProperties.AUTO_VOLUME_LIN_SS:
            {
                AutoVolumeState temp;
            
                try {
                    temp = elvisBox.readAvState(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinSs())), temp.getLinSs())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinSs(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // getLinGa from the state block.
            case ProxyProperties.AUTO_VOLUME_LIN_GA:
            {
                AutoVolumeState temp;
            
                try {
                    temp = elvisBox.readAvState(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinGa())), temp.getLinGa())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinGa(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // getLinPN, the last state field.
            case ProxyProperties.AUTO_VOLUME_LIN_PN:
            {
                AutoVolumeState temp;
            
                try {
                    temp = elvisBox.readAvState(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinPN())), temp.getLinPN())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinPN(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // This case and the fifteen after it, through AUTO_VOLUME_LIN_KSOURCE, each call
            // readParamAvSetup and compare one field. A full set of subscriptions reads the setup
            // block sixteen times per poll.
            case ProxyProperties.AUTO_VOLUME_AV_STATUS:
            {
                AutoVolumeSetup temp;
            
                try {
                    temp = elvisBox.readParamAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getAvStatus())), temp.getAvStatus())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getAvStatus(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // getMaCount from the setup block.
            case ProxyProperties.AUTO_VOLUME_MA_COUNT:
            {
                AutoVolumeSetup temp;
            
                try {
                    temp = elvisBox.readParamAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getMaCount())), temp.getMaCount())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getMaCount(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // getDbThresh from the setup block.
            case ProxyProperties.AUTO_VOLUME_DB_THRESH:
            {
                AutoVolumeSetup temp;
            
                try {
                    temp = elvisBox.readParamAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getDbThresh())), temp.getDbThresh())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getDbThresh(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // getDbTrack from the setup block.
            case ProxyProperties.AUTO_VOLUME_DB_TRACK:
            {
                AutoVolumeSetup temp;
            
                try {
                    temp = elvisBox.readParamAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getDbTrack())), temp.getDbTrack())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getDbTrack(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // getDbHeadroom from the setup block.
            case ProxyProperties.AUTO_VOLUME_DB_HEADROOM:
            {
                AutoVolumeSetup temp;
            
                try {
                    temp = elvisBox.readParamAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getDbHeadroom())), temp.getDbHeadroom())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getDbHeadroom(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // getDbMinGain from the setup block.
            case ProxyProperties.AUTO_VOLUME_DB_MIN_GAIN:
            {
                AutoVolumeSetup temp;
            
                try {
                    temp = elvisBox.readParamAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getDbMinGain())), temp.getDbMinGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getDbMinGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // getDbMaxGain from the setup block.
            case ProxyProperties.AUTO_VOLUME_DB_MAX_GAIN:
            {
                AutoVolumeSetup temp;
            
                try {
                    temp = elvisBox.readParamAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getDbMaxGain())), temp.getDbMaxGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getDbMaxGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // getDbSenseGain from the setup block.
            case ProxyProperties.AUTO_VOLUME_DB_SENSE_GAIN:
            {
                AutoVolumeSetup temp;
            
                try {
                    temp = elvisBox.readParamAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getDbSenseGain())), temp.getDbSenseGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getDbSenseGain(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // getLinThresh from the setup block.
            case ProxyProperties.AUTO_VOLUME_LIN_THRESH:
            {
                AutoVolumeSetup temp;
            
                try {
                    temp = elvisBox.readParamAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinThresh())), temp.getLinThresh())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinThresh(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // getLinCompress from the setup block.
            case ProxyProperties.AUTO_VOLUME_LIN_COMPRESS:
            {
                AutoVolumeSetup temp;
            
                try {
                    temp = elvisBox.readParamAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinCompress())), temp.getLinCompress())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinCompress(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // getLinTrack from the setup block.
            case ProxyProperties.AUTO_VOLUME_LIN_TRACK:
            {
                AutoVolumeSetup temp;
            
                try {
                    temp = elvisBox.readParamAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinTrack())), temp.getLinTrack())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinTrack(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // getLinMinGain from the setup block.
            case ProxyProperties.AUTO_VOLUME_LIN_MIN_GAIN:
            {
                AutoVolumeSetup temp;
            
                try {
                    temp = elvisBox.readParamAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinMinGain())), temp.getLinMinGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinMinGain(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // getLinMaxGain from the setup block.
            case ProxyProperties.AUTO_VOLUME_LIN_MAX_GAIN:
            {
                AutoVolumeSetup temp;
            
                try {
                    temp = elvisBox.readParamAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinMaxGain())), temp.getLinMaxGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinMaxGain(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // getLinKcal from the setup block.
            case ProxyProperties.AUTO_VOLUME_LIN_KCAL:
            {
                AutoVolumeSetup temp;
            
                try {
                    temp = elvisBox.readParamAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinKcal())), temp.getLinKcal())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinKcal(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // getLinKMcal from the setup block.
            case ProxyProperties.AUTO_VOLUME_LIN_KMCAL:
            {
                AutoVolumeSetup temp;
            
                try {
                    temp = elvisBox.readParamAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinKMcal())), temp.getLinKMcal())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinKMcal(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // getLinKsource, the last setup field.
            case ProxyProperties.AUTO_VOLUME_LIN_KSOURCE:
            {
                AutoVolumeSetup temp;
            
                try {
                    temp = elvisBox.readParamAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinKsource())), temp.getLinKsource())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinKsource(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Mode from readParamAvMode. The phase case below makes a second read of the same
            // block.
            case ProxyProperties.AUTO_VOLUME_MODE:
            {
                AutoVolumeMode temp;
            
                try {
                    temp = elvisBox.readParamAvMode(index);
                
                    if (!compare(get(property, index, getClazz(temp.getMode())), temp.getMode())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getMode(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Phase from its own readParamAvMode call.
            case ProxyProperties.AUTO_VOLUME_PHASE:
            {
                AutoVolumeMode temp;
                try {
                    temp = elvisBox.readParamAvMode(index);
                
                    if (!compare(get(property, index, getClazz(temp.getPhase())), temp.getPhase())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getPhase(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // readParamAvEnable returns an int, so this enable flag takes the int path rather than
            // the boolean one.
            case ProxyProperties.AUTO_VOLUME_ENABLE:
            {
                int temp;
                try {
                    temp = elvisBox.readParamAvEnable(index);
                
                    if (!compare(get(property, index, getClazz(temp)), temp)) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // The version, hardware, audio and control property cases post their objects with no
            // compare. An ALL_TIME subscription posts the same object again on each poll; a
            // ONE_TIME subscription posts it once and is then removed.
            case ProxyProperties.HOST_VERSION:
            {
                Version temp;
            
                try {
                    temp = elvisBox.readHostVersion();
                
                    SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));
                } catch (ElvisException ex) {
                }
            }            
            break;
            // DSP version, read without an index and posted on every poll.
            case ProxyProperties.DSP_VERSION:
            {
                Version temp;
            
                try {
                    temp = elvisBox.readDspVersion();
                
                    SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));
                } catch (ElvisException ex) {
                }
                }
            break;
            // Hardware properties, read without an index.
            case ProxyProperties.HW_PROPERTIES:
            {
                HardwareProperties temp;
            
                try {
                    temp = elvisBox.readHardwareProperties();
                
                    SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));
                } catch (ElvisException ex) {
                }                
            }
            break;
            // Of these descriptive reads, only readAudioProperties takes the subscription index.
            case ProxyProperties.AUDIO_PROPERTIES:
            {
                AudioProperties temp;
            
                try {
                    temp = elvisBox.readAudioProperties(index);
                
                    SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));
                } catch (ElvisException ex) {
                }                  
             }
            break;
            // Control properties, read without an index.
            case ProxyProperties.CONTROL_PROPERTIES:
            {
                ControlProperties temp;
            
                try {
                    temp = elvisBox.readControlProperties();
                
                    SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));
                } catch (ElvisException ex) {
                }
            }
            break;
            // Version of the periph controller, posted as an object.
            case ProxyProperties.PERIPH_VERSION:
            {
                Version temp;
            
                try {
                    temp = elvisBox.readPeriphVersion();
                
                    SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));
                } catch (ElvisException ex) {
                }            
            }
            break;
            // AMP0_VERSION is served by readAmpTopVersion, and AMP1_VERSION below by
            // readAmpBotVersion.
            case ProxyProperties.AMP0_VERSION:
            {
                Version temp;
            
                try {
                    temp = elvisBox.readAmpTopVersion();
                
                    SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));
                } catch (ElvisException ex) {
                }                
            }
            break;
            case ProxyProperties.AMP1_VERSION:
            {
                Version temp;
            
                try {
                    temp = elvisBox.readAmpBotVersion();
                
                    SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));
                } catch (ElvisException ex) {
                }              
            }
            break;
            // Eight self-test cases each call readPowerOnSelfTestResults, which takes no index,
            // and compare a single result field.
            case ProxyProperties.POWER_ON_TEST_RESULT_HOST_CONTROLLER:
            {
                TestResults temp;
            
                try {
                    temp = elvisBox.readPowerOnSelfTestResults();
                    if (!compare(get(property, index, getClazz(temp.getHostControllerTest())),
                            temp.getHostControllerTest())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getHostControllerTest(), time));
                    }
                } catch (ElvisException ex) {
                }                  
            }
            break;
            // Result of the host controller flash test.
            case ProxyProperties.POWER_ON_TEST_RESULT_HOST_CONTROLLER_FLASH:
            {
                TestResults temp;
            
                try {
                    temp = elvisBox.readPowerOnSelfTestResults();
                    if (!compare(get(property, index, getClazz(temp.getHostControllerFlashTest())),
                            temp.getHostControllerFlashTest())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getHostControllerFlashTest(), time));
                    }
                } catch (ElvisException ex) {
                }               
            }
            break;
            // Result of the periph controller test.
            case ProxyProperties.POWER_ON_TEST_RESULT_PERIPH_CONTROLLER:
            {
                TestResults temp;
            
                try {
                    temp = elvisBox.readPowerOnSelfTestResults();
                    if (!compare(get(property, index, getClazz(temp.getPeriphControllerTest())),
                            temp.getPeriphControllerTest())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getPeriphControllerTest(), time));
                    }
                } catch (ElvisException ex) {
                } 
            }
            break;
            // Result of the DSP test.
            case ProxyProperties.POWER_ON_TEST_RESULT_DSP:
            {
                TestResults temp;
            
                try {
                    temp = elvisBox.readPowerOnSelfTestResults();
                    if (!compare(get(property, index, getClazz(temp.getDspTest())),
                            temp.getDspTest())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getDspTest(), time));
                    }
                } catch (ElvisException ex) {
                } 
            }
            break;
            // Result of the upper amplifier test.
            case ProxyProperties.POWER_ON_TEST_RESULT_UPPER_AMP:
            {
                TestResults temp;
            
                try {
                    temp = elvisBox.readPowerOnSelfTestResults();
                    if (!compare(get(property, index, getClazz(temp.getUpperAmpTest())),
                            temp.getUpperAmpTest())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getUpperAmpTest(), time));
                    }
                } catch (ElvisException ex) {
                }                 
            }
            break;
            // Result of the lower amplifier test.
            case ProxyProperties.POWER_ON_TEST_RESULT_LOWER_AMP:
            {
                TestResults temp;
            
                try {
                    temp = elvisBox.readPowerOnSelfTestResults();
                    if (!compare(get(property, index, getClazz(temp.getLowerAmpTest())),
                            temp.getLowerAmpTest())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLowerAmpTest(), time));
                    }
                } catch (ElvisException ex) {
                }              
            }
            break;
            // Result of the front panel board test.
            case ProxyProperties.POWER_ON_TEST_RESULT_PANEL_BOARD:
            {
                TestResults temp;
            
                try {
                    temp = elvisBox.readPowerOnSelfTestResults();
                    if (!compare(get(property, index, getClazz(temp.getFrontPanelBoardTest())),
                            temp.getFrontPanelBoardTest())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getFrontPanelBoardTest(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // The test time is compared like the results, so it is posted only when it differs
            // from the model's value.
            case ProxyProperties.POWER_ON_TEST_RESULT_TIME:
            {
                    TestResults temp;
                
                try {
                    temp = elvisBox.readPowerOnSelfTestResults();
                
                    if (!compare(get(property, index, getClazz(temp.getTestTime())), temp.getTestTime())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getTestTime(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // The _CONFIG cases mirror the live cases above but read through the readConfig
            // methods and store under their own property constants. A live value and its
            // configured counterpart therefore never overwrite each other in the model.
            case ProxyProperties.PRE_GAIN_CONFIG:
            {

                DSPGain temp;

                try {
                    temp = elvisBox.readConfigDspPreGain(index);
                    if (!compare(get(
                            property,
                            index, getClazz(temp.getGain())), temp.getGain())) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property,
                                index, temp.getGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured minimum pre gain.
            case ProxyProperties.PRE_GAIN_MIN_CONFIG:
            {
                DSPGain temp;
                try {
                    temp = elvisBox.readConfigDspPreGain(index);

                    if (!compare(get(
                            property,
                            index, getClazz(temp.getMinGain())), temp.getMinGain())) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property,
                                index, temp.getMinGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured maximum pre gain.
            case ProxyProperties.PRE_GAIN_MAX_CONFIG:
            {
                 DSPGain temp;
                try {
                    temp = elvisBox.readConfigDspPreGain(index);

                    if (!compare(get(
                            property,
                            index, getClazz(temp.getMaxGain())), temp.getMaxGain())) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property,
                                index, temp.getMaxGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured pre fade rate.
            case ProxyProperties.PRE_GAIN_FADE_RATE_CONFIG:
            {
                 DSPGain temp;
                 try {
                    temp = elvisBox.readConfigDspPreGain(index);

                    if (!compare(get(
                            property,
                            index, getClazz(temp.getFadeRate())), temp.getFadeRate())) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property,
                                index, temp.getFadeRate(), time));
                    }
                 } catch (ElvisException ex) {
                }
            }
            break;
            // Configured pre mute flag.
            case ProxyProperties.PRE_GAIN_MUTE_CONFIG:
            {
                DSPGain temp;
                 try {
                    temp = elvisBox.readConfigDspPreGain(index);

                    if (!compare(get(property,
                            index, getClazz(temp.isMute())), temp.isMute())) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property,
                                index, temp.isMute(), time));
                    }
                 } catch (ElvisException ex) {
                }
            }
            break;

            // Each of the six detector config cases calls readConfigDspDetect separately.
            case ProxyProperties.PRE_SIGNAL_PRESENT_CONFIG:
            {
                // use readConfigDspDetect to get data for each property
                DSPSignalDetect preSignalDetectState;
                try {
                    preSignalDetectState = elvisBox.readConfigDspDetect(index);
                    if (!compare(get(
                            property,
                            index, getClazz(preSignalDetectState.isSignalPresent())),
                            preSignalDetectState.isSignalPresent())) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(
                                property,
                                index, preSignalDetectState.isSignalPresent(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured average level.
            case ProxyProperties.PRE_SIGNAL_AVERAGE_LEVEL_CONFIG:
            {
                // use readConfigDspDetect to get data for each property
                DSPSignalDetect preSignalDetectState;
                try {
                    preSignalDetectState = elvisBox.readConfigDspDetect(index);
                    if (!compare(get(
                            property,
                            index, getClazz(preSignalDetectState.getAverageLevel())),
                            preSignalDetectState.getAverageLevel())) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(
                                property,
                                index, preSignalDetectState.getAverageLevel(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured peak level.
            case ProxyProperties.PRE_SIGNAL_PEAK_LEVEL_CONFIG:
            {
                // use readConfigDspDetect to get data for each property
                DSPSignalDetect preSignalDetectState;
                try {
                    preSignalDetectState = elvisBox.readConfigDspDetect(index);
                    if (!compare(get(
                            property,
                            index, getClazz(preSignalDetectState.getPeakLevel())),
                            preSignalDetectState.getPeakLevel())) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(
                                property,
                                index, preSignalDetectState.getPeakLevel(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured AGC level.
            case ProxyProperties.PRE_SIGNAL_AGC_LEVEL_CONFIG:
            {
                // use readConfigDspDetect to get data for each property
                DSPSignalDetect preSignalDetectState;
                try {
                    preSignalDetectState = elvisBox.readConfigDspDetect(index);
                    if (!compare(get(
                            property,
                            index, getClazz(preSignalDetectState.getAGCLevel())),
                            preSignalDetectState.getAGCLevel())) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(
                                property,
                                index, preSignalDetectState.getAGCLevel(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured getCompLevel value.
            case ProxyProperties.PRE_SIGNAL_COMP_LEVEL_CONFIG:
            {
                // use readConfigDspDetect to get data for each property
                DSPSignalDetect preSignalDetectState;
                try {
                    preSignalDetectState = elvisBox.readConfigDspDetect(index);
                    if (!compare(get(
                            property,
                            index, getClazz(preSignalDetectState.getCompLevel())),
                            preSignalDetectState.getCompLevel())) {

                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(
                                property,
                                index, preSignalDetectState.getCompLevel(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured signal threshold. It is compared like the live threshold, and only a
            // difference is posted.
            case ProxyProperties.PRE_SIGNAL_THRESHOLD_CONFIG:
            {
                // use readConfigDspDetect to get data for each property
                DSPSignalDetect preSignalDetectState = null;

                try {
                    preSignalDetectState = elvisBox.readConfigDspDetect(index);
                    if (!compare(get(
                            property,
                            index, getClazz(preSignalDetectState.getSignalThreshold())),
                            preSignalDetectState.getSignalThreshold())) {
                        
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(
                                property,
                                index, preSignalDetectState.getSignalThreshold(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // The +2 shift applies to the configured pre-EQ trim as well: index 1 reads configured
            // block 3 and is stored under index 1.
            case ProxyProperties.PRE_EQ_TRIM_LF_CONFIG:
            {
                // pre eq data begins at index = 2 "base index+2", so we add 2 to our index
                DSPEQTrim temp;
                try {
                    temp = elvisBox.readConfigDspPreEqGain(
                            index + 2);
                    if (!compare(get(property, index, getClazz(temp.getLFGain())), temp.getLFGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLFGain(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;


            // Configured MF trim, read from the same shifted block.
            case ProxyProperties.PRE_EQ_TRIM_MF_CONFIG:
            {
                // pre eq data begins at index = 2 "base index+2", so we add 2 to our index
                DSPEQTrim temp;

                try {
                    temp = elvisBox.readConfigDspPreEqGain(index + 2);

                    if (!compare(get(property, index, getClazz(temp.getMFGain())), temp.getMFGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getMFGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;


            // Configured HF trim, read from the same shifted block.
            case ProxyProperties.PRE_EQ_TRIM_HF_CONFIG:
            {
                // pre eq data begins at index = 2 "base index+2", so we add 2 to our index
                DSPEQTrim temp;

                try {
                    temp = elvisBox.readConfigDspPreEqGain(index + 2);

                    if (!compare(get(property, index, getClazz(temp.getHFGain())), temp.getHFGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getHFGain(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;


            // The configured parametric EQ object is posted on every poll without a compare.
            case ProxyProperties.PRE_PARAM_EQ_CONFIG:
            {
                // get the dspPreEq data
                DSPParametricEQ temp;
                try {
                    temp = elvisBox.readConfigDspPreEqCoef(index);

                    SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));

                } catch (ElvisException ex) {
                }
            }
            break;


            // Dsp Trim AGC
            case ProxyProperties.PRE_AGC_ENABLE_CONFIG:
            {
                // get the dspAutoGain data
                DSPAutoGainControl temp;
                try {
                    temp = elvisBox.readConfigDspAgc(index);
                    if (!compare(get(property, index, getClazz(temp.isEnable())), temp.isEnable())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.isEnable(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;


            // Configured AGC setpoint.
            case ProxyProperties.PRE_AGC_SETPOINT_CONFIG:
            {
                // get the dspAutoGain data
                DSPAutoGainControl temp;
                try {
                    temp = elvisBox.readConfigDspAgc(index);

                    if (!compare(get(property, index, getClazz(temp.getSetPoint())), temp.getSetPoint())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getSetPoint(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;


            // Configured AGC attack.
            case ProxyProperties.PRE_AGC_ATTACK_CONFIG:
            {
                // get the dspAutoGain data
                DSPAutoGainControl temp;
                try {
                    temp = elvisBox.readConfigDspAgc(index);
                    if (!compare(get(property, index, getClazz(temp.getAttack())), temp.getAttack())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getAttack(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;


            // Configured AGC release.
            case ProxyProperties.PRE_AGC_RELEASE_CONFIG:
            {
                // get the dspAutoGain data
                DSPAutoGainControl temp;
                try {
                    temp = elvisBox.readConfigDspAgc(index);

                    if (!compare(get(property, index, getClazz(temp.getRelease())), temp.getRelease())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getRelease(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;


            // The configured filter bank is posted on every poll, like the live one.
            case ProxyProperties.PRE_AGC_FILTER_CONFIG:
            {
                // get the dspAutoGain filter data
                DSPAutoGainControlFilter temp;
                try {
                    temp = elvisBox.readConfigDspAgcFilter(index);

                    SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getFilterBank(), time));
                } catch (ElvisException ex) {
                }
            }
            break;


            // Configured routing source at the subscription index.
            case ProxyProperties.POST_ROUTE_SOURCE_CONFIG:
            {
                // get the dspRouting data
                DSPRouting temp;
                try {
                    temp = elvisBox.readConfigDspRoute(index);

                    if (!compare(get(property, index, getClazz(temp.getSource())), temp.getSource())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getSource(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;


            // readConfigDspPage takes no index, so the index only keys the model, as in the live
            // paging cases.
            case ProxyProperties.POST_PAGE_PUSHTOTALK_ENABLE_CONFIG:
            {
                // get the dspPaging data
                DSPPaging temp;
                try {
                    temp = elvisBox.readConfigDspPage();
                    if (!compare(get(property, index, getClazz(temp.isPushToTalkEnable())), temp.isPushToTalkEnable())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.isPushToTalkEnable(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Configured push-to-talk trigger.
            case ProxyProperties.POST_PAGE_PUSHTOTALK_TRIGGER_CONFIG:
            {
                // get the dspPaging data
                DSPPaging temp;
                try {
                    temp = elvisBox.readConfigDspPage();
                    if (!compare(get(property, index, getClazz(temp.isPushToTalkTrigger())), temp.isPushToTalkTrigger())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.isPushToTalkTrigger(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Configured paging input channel.
            case ProxyProperties.POST_PAGE_INPUT_CHANNEL_CONFIG:
            {
                // get the dspPaging data
                DSPPaging temp;
                try {
                    temp = elvisBox.readConfigDspPage();
                    if (!compare(get(property, index, getClazz(temp.getInputChannel())), temp.getInputChannel())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getInputChannel(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Configured paging level.
            case ProxyProperties.POST_PAGE_LEVEL_CONFIG:
            {
                // get the dspPaging data
                DSPPaging temp;
                try {
                    temp = elvisBox.readConfigDspPage();
                    if (!compare(get(property, index, getClazz(temp.getLevel())), temp.getLevel())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLevel(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Configured duck depth.
            case ProxyProperties.POST_PAGE_DUCK_DEPTH_CONFIG:
            {
                // get the dspPaging data
                DSPPaging temp;
                try {
                    temp = elvisBox.readConfigDspPage();
                    if (!compare(get(property, index, getClazz(temp.getDuckDepth())), temp.getDuckDepth())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getDuckDepth(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Configured paging attack.
            case ProxyProperties.POST_PAGE_ATTACK_CONFIG:
            {
                // get the dspPaging data
                DSPPaging temp;
                try {
                    temp = elvisBox.readConfigDspPage();
                    if (!compare(get(property, index, getClazz(temp.getAttack())), temp.getAttack())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getAttack(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Configured paging release.
            case ProxyProperties.POST_PAGE_RELEASE_CONFIG:
            {
                // get the dspPaging data
                DSPPaging temp;
                try {
                    temp = elvisBox.readConfigDspPage();
                    if (!compare(get(property, index, getClazz(temp.getRelease())), temp.getRelease())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getRelease(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Configured paging hold.
            case ProxyProperties.POST_PAGE_HOLD_CONFIG:
            {
                // get the dspPaging data
                DSPPaging temp;
                try {
                    temp = elvisBox.readConfigDspPage();
                    if (!compare(get(property, index, getClazz(temp.getHold())), temp.getHold())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getHold(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Configured output channel enables, compared through the overload that their getter's
            // type selects.
            case ProxyProperties.POST_PAGE_ROUTER_CONFIG:
            {
                // get the dspPaging data
                DSPPaging temp;
                try {
                    temp = elvisBox.readConfigDspPage();
                    if (!compare(get(property, index, getClazz(temp.getOutputChannelEnables())), temp.getOutputChannelEnables())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getOutputChannelEnables(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;



            // RoomEq
            case ProxyProperties.POST_ROOM_EQ_CONFIG:
            {
                // get the dspRoomEq data
                DSPRoomEQ temp;
                try {
                    temp = elvisBox.readConfigDspRoomEq(index);
                    SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getFilterBank(), time));
                } catch (ElvisException ex) {
                }
            }
            break;

            // The configured name takes the Object path and is posted on every poll.
            case ProxyProperties.POST_ROOM_EQ_NAME_CONFIG:
            {
                // get the dspRoomEq name
                String temp;
                try {
                    temp = elvisBox.readConfigDspRoomEqName(index);
                    SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));
                } catch (ElvisException ex) {
                }
            }
            break;



            // Configured post-EQ trim uses the unshifted index, like the live post-EQ trim.
            case ProxyProperties.POST_EQ_TRIM_LF_CONFIG:
            {
                // get the dspPostEqTrim data
                DSPEQTrim temp;
                try {
                    temp = elvisBox.readConfigDspPostEqTrim(
                            index);
                    if (!compare(get(property, index, getClazz(temp.getLFGain())), temp.getLFGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLFGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;


            // Configured MF post trim.
            case ProxyProperties.POST_EQ_TRIM_MF_CONFIG:
            {
                // get the dspPostEqTrim data
                DSPEQTrim temp;
                try {
                    temp = elvisBox.readConfigDspPostEqTrim(
                            index);

                    if (!compare(get(property, index, getClazz(temp.getMFGain())), temp.getMFGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getMFGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Configured HF post trim.
            case ProxyProperties.POST_EQ_TRIM_HF_CONFIG:
            {
                // get the dspPostEqTrim data
                DSPEQTrim temp;
                try {
                    temp = elvisBox.readConfigDspPostEqTrim(
                            index);

                    if (!compare(get(property, index, getClazz(temp.getHFGain())), temp.getHFGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getHFGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;


            // Five configured post-gain cases each call readConfigDspPostGain.
            case ProxyProperties.POST_GAIN_CONFIG:
            {
                // get the dspPostGain data
                DSPGain dspPostGain;
                try {
                    dspPostGain = elvisBox.readConfigDspPostGain(
                            index);
                    if (!compare(get(property, index, getClazz(dspPostGain.getGain())), dspPostGain.getGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, dspPostGain.getGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Configured minimum post gain.
            case ProxyProperties.POST_GAIN_MIN_CONFIG:
            {
                // get the dspPostGain data
                DSPGain dspPostGain;
                try {
                    dspPostGain = elvisBox.readConfigDspPostGain(
                            index);
                    if (!compare(get(property, index, getClazz(dspPostGain.getMinGain())), dspPostGain.getMinGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, dspPostGain.getMinGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Configured maximum post gain.
            case ProxyProperties.POST_GAIN_MAX_CONFIG:
            {
                // get the dspPostGain data
                DSPGain dspPostGain;
                try {
                    dspPostGain = elvisBox.readConfigDspPostGain(
                            index);
                    if (!compare(get(property, index, getClazz(dspPostGain.getMaxGain())), dspPostGain.getMaxGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, dspPostGain.getMaxGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Configured post fade rate.
            case ProxyProperties.POST_GAIN_FADE_RATE_CONFIG:
            {
                // get the dspPostGain data
                DSPGain dspPostGain;
                try {
                    dspPostGain = elvisBox.readConfigDspPostGain(
                            index);
                    if (!compare(get(property, index, getClazz(dspPostGain.getFadeRate())), dspPostGain.getFadeRate())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, dspPostGain.getFadeRate(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Configured post mute flag.
            case ProxyProperties.POST_GAIN_MUTE_CONFIG:
            {
                // get the dspPostGain data
                DSPGain dspPostGain;
                try {
                    dspPostGain = elvisBox.readConfigDspPostGain(
                            index);
                    if (!compare(get(property, index, getClazz(dspPostGain.isMute())), dspPostGain.isMute())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, dspPostGain.isMute(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;



            // DSP Dynamic EQ
            case ProxyProperties.POST_DEQ_GAIN_CONFIG:
            {
                // get the dspDEq data
                DSPDynamicEQ temp;
                try {
                    temp = elvisBox.readConfigDspDEq(
                            index);
                    if (!compare(get(property, index, getClazz(temp.getGain())), temp.getGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getGain(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Configured dynamic EQ offset.
            case ProxyProperties.POST_DEQ_OFFSET_CONFIG:
            {
                // get the dspDEq data
                DSPDynamicEQ temp;
                try {
                    temp = elvisBox.readConfigDspDEq(
                            index);
                    if (!compare(get(property, index, getClazz(temp.getOffset())), temp.getOffset())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getOffset(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Configured automatic flag.
            case ProxyProperties.POST_DEQ_AUTO_CONFIG:
            {
                // get the dspDEq data
                DSPDynamicEQ temp;
                try {
                    temp = elvisBox.readConfigDspDEq(index);
                    if (!compare(get(property, index, getClazz(temp.isAutomatic())), temp.isAutomatic())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.isAutomatic(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Configured dynamic EQ enable flag.
            case ProxyProperties.POST_DEQ_ENABLE_CONFIG:
            {
                // get the dspDEq data
                DSPDynamicEQ temp;
                try {
                    temp = elvisBox.readConfigDspDEq(
                            index);
                    if (!compare(get(property, index, getClazz(temp.isEnable())), temp.isEnable())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.isEnable(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Five configured DSPCompressor cases each call readConfigDspComp.
            case ProxyProperties.POST_COMP_ENABLE_CONFIG:
            {
                // get the dspComp data
                DSPCompressor temp;
                try {
                    temp = elvisBox.readConfigDspComp(index);
                    if (!compare(get(property, index, getClazz(temp.isEnable())), temp.isEnable())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.isEnable(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;

            // Configured DSPCompressor threshold.
            case ProxyProperties.POST_COMP_THRESHOLD_CONFIG:
            {
                // get the dspComp data
                DSPCompressor temp;
                try {
                    temp = elvisBox.readConfigDspComp(
                            index);
                    if (!compare(get(property, index, getClazz(temp.getThreshold())), temp.getThreshold())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getThreshold(), time));
                    }
                } catch (ElvisException ex) {

                }
            }
            break;

            // Configured DSPCompressor attack.
            case ProxyProperties.POST_COMP_ATTACK_CONFIG:
            {
                // get the dspComp data
                DSPCompressor temp;
                try {
                    temp = elvisBox.readConfigDspComp(index);

                    if (!compare(get(property, index, getClazz(temp.getAttack())), temp.getAttack())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getAttack(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;


            // Configured DSPCompressor release.
            case ProxyProperties.POST_COMP_RELEASE_CONFIG:
            {
                // get the dspComp data
                DSPCompressor temp;
                try {
                    temp = elvisBox.readConfigDspComp(index);

                    if (!compare(get(property, index, getClazz(temp.getRelease())), temp.getRelease())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getRelease(), time));
                    }
                } catch (ElvisException ex) {
                }

            }
            break;


            // Configured DSPCompressor ratio.
            case ProxyProperties.POST_COMP_RATIO_CONFIG:
            {
                // get the dspComp data
                DSPCompressor temp;
                try {
                    temp = elvisBox.readConfigDspComp(
                            index);

                    if (!compare(get(property, index, getClazz(temp.getRatio())), temp.getRatio())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getRatio(), time));
                    }
                } catch (ElvisException ex) {
                }
                }
            break;
            // The configured power state is a boolean, like its live counterpart, so the boolean
            // path runs.
            case ProxyProperties.AMPLI_POWER_ON_CONFIG:
            {
                boolean temp;
                try {
                    temp = elvisBox.readConfigAmplifier(index);                
                    if (!compare(get(property, index, getClazz(temp)), temp)) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // The byte local sends the configured codec gain down the byte path.
            case ProxyProperties.CODEC_GAIN_CONFIG:
            {
                byte temp;
                try {
                    temp = elvisBox.readConfigCodec(index);                
                    if (!compare(get(property, index, getClazz(temp)), temp)) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));
                    }
                } catch (ElvisException ex) {
                }        
            }
            break;
            // Configured phantom flag at the subscription index.
            case ProxyProperties.ANALOG_MIC_PHANTOM_CONFIG:
            {
                AnalogMic temp;
                try {
                    temp = elvisBox.readConfigAnalogMic(index);
                    if (!compare(get(property, index, getClazz(temp.isPhantom())),
                            temp.isPhantom())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.isPhantom(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // readConfigAnalogAux takes no index.
            case ProxyProperties.ANALOG_AUX_MUSIC_ON_HOLD_CONFIG:
            {
                AnalogAux temp;
                try {
                    temp = elvisBox.readConfigAnalogAux();
                    if (!compare(get(property, index, getClazz(temp.getMusicOnHold())),
                            temp.getMusicOnHold())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getMusicOnHold(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured aux override flag.
            case ProxyProperties.ANALOG_AUX_OVERRIDE_CONFIG:
            {
                AnalogAux temp;
                try {
                    temp = elvisBox.readConfigAnalogAux();
                
                    if (!compare(get(property, index, getClazz(temp.isOverride())), temp.isOverride())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.isOverride(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // The configured auto-volume setup cases call readConfigAvSetup once per subscribed
            // field.
            case ProxyProperties.AUTO_VOLUME_AV_STATUS_CONFIG:
            {
                AutoVolumeSetup temp;
                try {
                    temp = elvisBox.readConfigAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getAvStatus())), temp.getAvStatus())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getAvStatus(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured getMaCount.
            case ProxyProperties.AUTO_VOLUME_MA_COUNT_CONFIG:
            {
                AutoVolumeSetup temp;
                try {
                    temp = elvisBox.readConfigAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getMaCount())), temp.getMaCount())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getMaCount(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured getDbThresh.
            case ProxyProperties.AUTO_VOLUME_DB_THRESH_CONFIG:
            {
                AutoVolumeSetup temp;
                try {
                    temp = elvisBox.readConfigAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getDbThresh())), temp.getDbThresh())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getDbThresh(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured getDbTrack.
            case ProxyProperties.AUTO_VOLUME_DB_TRACK_CONFIG:
            {
                AutoVolumeSetup temp;
                try {
                    temp = elvisBox.readConfigAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getDbTrack())), temp.getDbTrack())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getDbTrack(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured getDbHeadroom.
            case ProxyProperties.AUTO_VOLUME_DB_HEADROOM_CONFIG:
            {
                AutoVolumeSetup temp;
                try {
                    temp = elvisBox.readConfigAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getDbHeadroom())), temp.getDbHeadroom())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getDbHeadroom(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured getDbMinGain.
            case ProxyProperties.AUTO_VOLUME_DB_MIN_GAIN_CONFIG:
            {
                AutoVolumeSetup temp;
                try {
                    temp = elvisBox.readConfigAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getDbMinGain())), temp.getDbMinGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getDbMinGain(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured getDbMaxGain.
            case ProxyProperties.AUTO_VOLUME_DB_MAX_GAIN_CONFIG:
            {
                AutoVolumeSetup temp;
                try {
                    temp = elvisBox.readConfigAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getDbMaxGain())), temp.getDbMaxGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getDbMaxGain(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured getDbSenseGain.
            case ProxyProperties.AUTO_VOLUME_DB_SENSE_GAIN_CONFIG:
            {
                AutoVolumeSetup temp;
                try {
                    temp = elvisBox.readConfigAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getDbSenseGain())), temp.getDbSenseGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getDbSenseGain(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured getLinThresh.
            case ProxyProperties.AUTO_VOLUME_LIN_THRESH_CONFIG:
            {
                AutoVolumeSetup temp;
                try {
                    temp = elvisBox.readConfigAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinThresh())), temp.getLinThresh())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinThresh(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured getLinCompress.
            case ProxyProperties.AUTO_VOLUME_LIN_COMPRESS_CONFIG:
            {
                AutoVolumeSetup temp;
                try {
                    temp = elvisBox.readConfigAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinCompress())), temp.getLinCompress())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinCompress(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured getLinTrack.
            case ProxyProperties.AUTO_VOLUME_LIN_TRACK_CONFIG:
            {
                AutoVolumeSetup temp;
                try {
                    temp = elvisBox.readConfigAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinTrack())), temp.getLinTrack())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinTrack(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured getLinMinGain.
            case ProxyProperties.AUTO_VOLUME_LIN_MIN_GAIN_CONFIG:
            {
                AutoVolumeSetup temp;
                try {
                    temp = elvisBox.readConfigAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinMinGain())), temp.getLinMinGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinMinGain(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured getLinMaxGain.
            case ProxyProperties.AUTO_VOLUME_LIN_MAX_GAIN_CONFIG:
            {
                AutoVolumeSetup temp;
                try {
                    temp = elvisBox.readConfigAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinMaxGain())), temp.getLinMaxGain())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinMaxGain(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured getLinKcal.
            case ProxyProperties.AUTO_VOLUME_LIN_KCAL_CONFIG:
            {
                AutoVolumeSetup temp;
                try {
                    temp = elvisBox.readConfigAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinKcal())), temp.getLinKcal())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinKcal(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured getLinKMcal.
            case ProxyProperties.AUTO_VOLUME_LIN_KMCAL_CONFIG:
            {
                AutoVolumeSetup temp;
                try {
                    temp = elvisBox.readConfigAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinKMcal())), temp.getLinKMcal())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinKMcal(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured getLinKsource.
            case ProxyProperties.AUTO_VOLUME_LIN_KSOURCE_CONFIG:
            {
                AutoVolumeSetup temp;
                try {
                    temp = elvisBox.readConfigAvSetup(index);
                
                    if (!compare(get(property, index, getClazz(temp.getLinKsource())), temp.getLinKsource())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getLinKsource(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured mode from readConfigAvMode.
            case ProxyProperties.AUTO_VOLUME_MODE_CONFIG:
            {
                AutoVolumeMode temp;
                try {
                    temp = elvisBox.readConfigAvMode(index);
                
                    if (!compare(get(property, index, getClazz(temp.getMode())), temp.getMode())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getMode(), time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Configured phase from its own readConfigAvMode call.
            case ProxyProperties.AUTO_VOLUME_PHASE_CONFIG:
            {
                AutoVolumeMode temp;
                try {
                    temp = elvisBox.readConfigAvMode(index);
                
                    if (!compare(get(property, index, getClazz(temp.getPhase())), temp.getPhase())) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp.getPhase(),
                                time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // The configured enable value is an int and takes the int path.
            case ProxyProperties.AUTO_VOLUME_ENABLE_CONFIG:
            {
                int temp;
                try {
                    temp = elvisBox.readConfigAvEnable(index);
                
                    if (!compare(get(property, index, getClazz(temp)), temp)) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, temp, time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // A derived value with no device field of its own. The selected channel's output
            // voltage is converted to decibels against a reference taken from the amplifier's out
            // status, then rounded to an int. There is no compare, so it is posted on every poll.
            case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_LEVEL1:
            case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_LEVEL2:
            {
                Amplifier temp;
                try {
                    temp = elvisBox.readAmplifierStatus(index);
                    int newVoltageValue = (property == ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_LEVEL1) ?
                            temp.getOutVoltage1() : temp.getOutVoltage2();
                    
                    int referenceVoltage =
                            ConversionFunctions.getReferenceVoltage(temp.getOutStatus());
                           
                    double newDecibelValue =
                            ConversionFunctions.voltsToDecibel(newVoltageValue, referenceVoltage);
                    
                    // Math.round on a float rounds halves up toward positive infinity: -3.6
                    // becomes -4, 2.5 becomes 3 and -2.5 becomes -2. The cast to float first keeps
                    // only about seven significant digits.
                    int newIntDecibelValue = Math.round((float)newDecibelValue);
                    
                    // newIntDecibelValue is an int, so the update goes through the int constructor
                    // and set(int).
                    SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index,
                            newIntDecibelValue, time));    
                    
                } catch (ElvisException ex) {
                }
            }
            break;
            // Unlike the other cases, a failed read is not skipped. sp becomes false and still
            // goes through compare, so a failing device read reports the signal as absent.
            case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_PRESENT1:
            case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_PRESENT2:
            {
                boolean sp;
                try {
                    Amplifier amplifier = elvisBox.readAmplifierStatus(index);
                    int outVoltage = (property == ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_PRESENT1) ?
                            amplifier.getOutVoltage1() : amplifier.getOutVoltage2();
                               
                    int refVoltage = ConversionFunctions.getReferenceVoltage(amplifier.getOutStatus());
                           
                    // Presence is computed from the channel's output voltage and the reference
                    // chosen from out status; the threshold rule lives in ConversionFunctions.
                    sp = ConversionFunctions.computeOutputSignalPresent(outVoltage, refVoltage);
                } catch (ElvisException ex) {
                    sp = false;
                }
                // The compare sits outside the try, so it runs for both the computed value and the
                // fallback value. If the model already holds false, a failure posts nothing.
                if (!compare(get(property, index, getClazz(sp)), sp)) {
                    SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, sp, time));
                }
            }
            break;
            // Clipping is computed from the selected channel's input voltage, the positive rail
            // voltage (used for both channels) and the reference voltage taken from out status.
            case ProxyProperties.HOME_MADE_OUTPUT_CLIPPING1:
            case ProxyProperties.HOME_MADE_OUTPUT_CLIPPING2:
            {
                try {
                    Amplifier amplifier = elvisBox.readAmplifierStatus(index);
                    double inVoltage = (property == ProxyProperties.HOME_MADE_OUTPUT_CLIPPING1) ?
                            amplifier.getInVoltage1() : amplifier.getInVoltage2();
                    int actualRailVoltage = amplifier.getRailPlusVoltage();
                
                
                    int refVoltage = ConversionFunctions.getReferenceVoltage(amplifier.getOutStatus());
                
                    boolean isClipping = ConversionFunctions.computeClipping(inVoltage,
                            actualRailVoltage, refVoltage);
                
                    if (!compare(get(property, index, getClazz(isClipping)), isClipping)) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, isClipping, time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Mic input gain combines two reads, and both are shifted by 2: index 0 reads pre-gain
            // and analog mic block 2, while the result is stored under index 0. If either read
            // fails, the update is skipped.
            case ProxyProperties.HOME_MADE_MIC_INPUT_GAIN:
            {
                int newDSPGain;
                int newAnalogGain;
                try {
                    newDSPGain = elvisBox.readParamDspPreGain(index+2).getGain();
                
                    newAnalogGain = elvisBox.readParamAnalogMic(index+2).getGain();
                
                    // The analog and DSP gains are merged by ConversionFunctions into one int,
                    // which then takes the int path.
                    int newGain = ConversionFunctions.computeMicInputGain(newAnalogGain, newDSPGain);
                
                    if (!compare(get(property, index, getClazz(newGain)), newGain)) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, newGain, time));
                    }
                } catch (ElvisException ex) {
                }
            }
            break;
            // Line input gain reads both blocks at the unshifted index and merges them with
            // computeLineInputGain.
            case ProxyProperties.HOME_MADE_LINE_INPUT_GAIN:
            {
                int newDSPGain;
                int newAnalogGain;
            
                try {
                    newDSPGain = elvisBox.readParamDspPreGain(index).getGain();
            
                    newAnalogGain = elvisBox.readParamAnalogLine(index).getGain();
                    int newGain = ConversionFunctions.computeLineInputGain(newAnalogGain, newDSPGain);
                
                    if (!compare(get(property, index, getClazz(newGain)), newGain)) {
                        SwingUtilities.invokeLater(new ToDoOnDispatcherThread(property, index, newGain, time));
                    }
                } catch (ElvisException ex) {
                }                
            }
            break;
            // A property without a case here is never polled and produces no error; a new property
            // constant needs a case of its own.
            default:
                break;
        }

    }



    /**
     * The getClazz overloads ignore the value; only its compile-time type matters, and it picks
     * the class that then steers get(). A short or char widens to the int overload, and a boxed
     * value such as Integer picks the Object overload, because Java tries subtyping before
     * unboxing. Each class is loaded once and cached in a static field.
     */
    private Class getClazz(boolean value) {
        return (booleanClass == null) ? (booleanClass = loadClass("java.lang.Boolean")) : booleanClass;
    }

    /**
     * Also the target for short and char values, which widen to int.
     */
    private Class getClazz(int value) {
        return (integerClass == null) ? (integerClass = loadClass("java.lang.Integer")) : integerClass;
    }

    private Class getClazz(byte value) {
        return (byteClass == null) ? (byteClass = loadClass("java.lang.Byte")) : byteClass;
    }

    private Class getClazz(double value) {
        return (doubleClass == null) ? (doubleClass = loadClass("java.lang.Double")) : doubleClass;
    }

    /**
     * Receives every reference type, boxed primitives included, so such values are always posted,
     * because the Object compare always reports a difference.
     */
    private Class getClazz(Object object) {
        return (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass;
    }


    /**
     * Maps the chosen class to the model getter of the same type and boxes the result, testing by
     * identity in the order boolean, int, byte, double, Object. For Object it returns a fresh
     * placeholder without reading the model, since the Object compare ignores its argument. Each
     * branch repeats the lazy load, so the cache may still be empty when get() is called.
     */
    private Object get(int property, int index, Class clazz) {
        Object object = null;

        if (clazz == ((booleanClass == null)?(booleanClass=loadClass("java.lang.Boolean")):booleanClass) ) {
            boolean value = proxyModel.getBoolean(property, index);
            object = new Boolean(value);

        } else if ( clazz == ((integerClass == null)?(integerClass=loadClass("java.lang.Integer")):integerClass) ) {
            int value = proxyModel.getInt(property, index);
            object = new Integer(value);

        } else if ( clazz == ((byteClass == null)?(byteClass=loadClass("java.lang.Byte")):byteClass) ) {
            byte value = proxyModel.getByte(property, index);
            object = new Byte(value);

        } else if ( clazz == ((doubleClass == null)?(doubleClass=loadClass("java.lang.Double")):doubleClass) ) {
            double value = proxyModel.getDouble(property, index);
            object = new Double(value);

        } else if ( clazz == ((objectClass == null)?(objectClass=loadClass("java.lang.Object")):objectClass) ) {
            object = new Object();
        }

        return object;
    }

    /**
     * Unboxes the model value and tests it for equality. The cast succeeds because get() boxed the
     * value as a Boolean for the same overload choice.
     */
    private boolean compare(Object object, boolean value) {
            return ((Boolean)object).booleanValue() == value;
    }

    /**
     * Int equality on the unboxed model value; the Integer cast follows from get() having used the
     * int branch.
     */
    private boolean compare(Object object, int value) {
        return ((Integer)object).intValue() == value;
    }

    /**
     * Byte equality; a byte widens to int for the == test, so it compares the full signed value.
     */
    private boolean compare(Object object, byte value) {
            return ((Byte)object).byteValue() == value;

    }

    /**
     * Exact == on doubles. A NaN reading never equals the stored value, so NaN is posted on every
     * poll, while -0.0 equals 0.0, so a change in the sign of zero is never posted.
     */
    private boolean compare(Object object, double value) {
            return ((Double)object).doubleValue() == value;
    }

    /**
     * Always reports a difference, which is why object-typed values, boxed ones included, are
     * posted on every poll.
     */
    private boolean compare(Object object, Object object2) {
        return false;
    }


    /**
     * Class caches shared by all handler instances, filled the first time they are used. Two
     * threads may both load a class on first use, but Class.forName hands back the same Class
     * object each time.
     */
    static Class booleanClass;
    static Class integerClass;
    static Class byteClass ;
    static Class doubleClass;
    static Class objectClass;

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an Error, so callers need
     * no throws clause. The java.lang names passed here resolve to the built-in wrapper and Object
     * classes.
     */
    static Class loadClass(String className)  {
        try {
            return Class.forName(className);

        } catch ( ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    
    /**
     * Carries one polled value to the event dispatch thread. Each constructor raises exactly one
     * has-flag, and run() tests the flags in a fixed order to call the matching typed
     * proxyModel.set. As a non-static inner class, it reads the handler's proxyModel field at the
     * moment it runs.
     */
    private class ToDoOnDispatcherThread implements Runnable {
        /**
         * property and index form the model key; time is the poll-start timestamp taken in
         * pollPropertySubscription.
         */
        private int property, index;
        private byte    byteValue;
        private boolean hasByteValue;
        private int     intValue;
        private boolean hasIntValue;
        private double  doubleValue;
        private boolean hasDoubleValue;
        private boolean booleanValue;
        private boolean hasBooleanValue;
        private Object  objectValue;
        private boolean hasObjectValue;
        private long time;

        /**
         * The codec gain cases reach this constructor through their byte locals.
         */
        private ToDoOnDispatcherThread(int property, int index, byte value, long time) {
            this.property = property;
            this.index = index;
            this.byteValue = value;
            hasByteValue = true;
            this.time = time;
        }

        /**
         * Chosen for double values such as the amplifier output currents and input voltages.
         */
        private ToDoOnDispatcherThread(int property, int index, double value, long time) {
            this.property = property;
            this.index = index;
            this.doubleValue = value;
            hasDoubleValue = true;
            this.time = time;
        }

        /**
         * Chosen for int values such as the alarm count, the output voltages and the derived
         * decibel and gain values.
         */
        private ToDoOnDispatcherThread(int property, int index, int value, long time) {
            this.property = property;
            this.index = index;
            this.intValue = value;
            hasIntValue = true;
            this.time = time;
        }

        /**
         * Chosen for boolean values such as mute, enable and the derived clipping and
         * signal-present flags.
         */
        private ToDoOnDispatcherThread(int property, int index, boolean value, long time) {
            this.property = property;
            this.index = index;
            this.booleanValue = value;
            hasBooleanValue = true;
            this.time = time;
        }

        /**
         * Chosen for references such as strings, versions, filter banks, the clock and any boxed
         * value.
         */
        private ToDoOnDispatcherThread(int property, int index, Object value, long time) {
            this.property = property;
            this.index = index;
            this.objectValue = value;
            hasObjectValue = true;
            this.time = time;
        }

        /**
         * Runs on the event dispatch thread by way of invokeLater. proxyModel is looked up here,
         * not when the update was posted.
         */
        @Override
        public void run() {
            if (hasByteValue) {
                proxyModel.set(property, index, byteValue, time);
            } else if (hasIntValue) {
                proxyModel.set(property, index, intValue, time);
            } else if (hasBooleanValue) {
                proxyModel.set(property, index, booleanValue, time);
            } else if (hasDoubleValue) {
                proxyModel.set(property, index, doubleValue, time);
            } else if (hasObjectValue) {
                proxyModel.set(property, index, objectValue, time);
            }
        }
    }

}
