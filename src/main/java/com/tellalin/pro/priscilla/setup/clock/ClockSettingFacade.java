/*
 * Creates a clock setting and a mediator linking it to the given hardware setup model, and exposes
 * both through getters.
 */
package com.tellalin.pro.priscilla.setup.clock;

import com.tellalin.pro.priscilla.setup.SetupHardwareModel;

/**
 * Facade to the Clock Setting gui classes.
 */

public class ClockSettingFacade
{
	private ClockSetting clockSetting;
	private ClockSettingSetupMediator clockSettingSetupMediator;

	public ClockSettingFacade( final SetupHardwareModel setupHardwareModel )
	{
		this.clockSetting = new ClockSetting();
		this.clockSettingSetupMediator
				= new ClockSettingSetupMediator( this.clockSetting, setupHardwareModel );
		// Both hooks run after the fields are set, so overrides can use them; here they do
		// nothing.
		lookupObjects();
		initialize();
	}

	protected void lookupObjects()
	{
	}

	protected void initialize()
	{
	}

	/** Get the Clock setting. */
	public ClockSetting getClockSetting()
	{
		return this.clockSetting;
	}

	public ClockSettingSetupMediator getClockSettingSetupMediator()
	{
		return this.clockSettingSetupMediator;
	}
}
