package com.tellalin.pro.priscilla.status;

/**
 * Encapsulates logic needed by
 * {@link HardwareDetectorVisitor#createOutdatedHostCodeDialog} to properly
 * abort host code upgrade.
 */
class OutdatedHostCodeCanceller
{
	// fields
	private final BoseFS4PoweredProcessorConnection connection;
	private final OutdatedHostCodeDialog popupDialog;
	private final HardwareDetectorVisitor visitor;

	// construction
	OutdatedHostCodeCanceller( final HardwareDetectorVisitor visitor,
		final BoseFS4PoweredProcessorConnection connection,
	   final OutdatedHostCodeDialog popupDialog )
	{
		this.visitor = visitor;
		this.connection = connection;
		this.popupDialog = popupDialog;
	}

	// API
	void cancel()
	{
		visitor.append(" - " + visitor.theResourceManager.getStringNoCatch("status.dialog.cancelled") +"\n");

		// stop and close connection, and then terminate application
		try
		{
			connection.stop();
			connection.close();
		}
		catch (HardwareConnectionException hce)
		{}

		popupDialog.setVisible(false);
		popupDialog.dispose();
		visitor.upgradingHostCode = false;
		System.exit( 0 );
	}

}
