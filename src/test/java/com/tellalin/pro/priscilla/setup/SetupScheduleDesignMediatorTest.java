package com.tellalin.pro.priscilla.setup;

import static org.junit.Assert.assertEquals;

import com.tellalin.pro.graceland.model.GenericBusinessModel;

import org.junit.Test;

public class SetupScheduleDesignMediatorTest {

    /**
     * With no amplifier selected when a zone's schedule model is set, no scheduler is cached for it;
     * adding an event to that model and then changing the event must not fail in the mediator.
     */
    @Test
    public void addAndEditEventWithoutSelectedAmplifier() {
        SetupScheduleDesignMediator mediator =
                new SetupScheduleDesignMediator(new GenericBusinessModel(), new SetupHardwareModel());
        SetupScheduleModel model = new SetupScheduleModel(0);
        mediator.setSetupScheduleModel(model);
        ScheduledEventModel event = new ScheduledEventModel();
        event.setType(ScheduledEventModel.Type.MUTE);
        model.addScheduledEvent(event);
        event.setDayEnabled(ScheduledEventModel.DAY_OF_WEEK_MONDAY, false);
        assertEquals(1, model.getScheduledEvents().length);
    }
}
