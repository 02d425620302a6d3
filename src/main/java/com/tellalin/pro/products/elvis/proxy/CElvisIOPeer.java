/*
 * Wraps a native device interface for the Elvis unit behind synchronized Java methods, so each
 * call on one instance runs alone; most members are native reads and writes of parameter and
 * config records, and the Java code adds channel checks, waits, packet framing and checksums
 * around them. The comm channel is chosen with setCommChannelId, which closes any open channel
 * before opening the new one and tracks the result in commChannelId. A firmware update runs
 * writeCode then copyCode: writeCode saves the design length and dates into fields before clearing
 * the device, and copyCode(false) writes them back after the copy. Design-cache data is sent in
 * packets with a CRC32 trailer, and room-EQ writes mute the channel's post gain while the filter
 * changes.
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.peer.CxxPeer;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAmplifierConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisCodecConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDesignConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisSystemConstants;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisCodeLoadException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisDesignCacheException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisException;

import java.util.zip.CRC32;

public class CElvisIOPeer extends CxxPeer implements ElvisIOPeer,
	ElvisAmplifierConstants, ElvisDSPConstants, ElvisDesignConstants, ElvisSystemConstants, ElvisCodecConstants {

		/**
		 * Also the size of the checksum trailer stored after the design-cache bytes.
		 */
		private static final int BYTES_PER_LONG = 8;
		private static final int BITS_PER_BYTE = 8;

		private static final boolean SWAP_ANALOG_CHANNEL = false;
		private static final boolean SWAP_DSP_CHANNEL = false;
		private static final boolean SUPPRESS_CHANNEL_EXCEPTIONS = false;
		/**
		 * Waits in milliseconds, passed to Thread.sleep after the matching native call (room EQ
		 * change, flash end, code copy, system reset, amplifier enable).
		 */
		private static final int ROOM_EQ_CHANGE_DELAY = 2000;
		private static final int FLASH_WRITE_DELAY = 500;
		private static final int COPY_CODE_DELAY = 15000;
		private static final int SYSTEM_RESET_DELAY = 7000;
		private static final int AMPLIFIER_ENABLE_DELAY = 5000;

		/**
		 * 0 means no channel, -1 USB, 1 to 4 an RS-232 port; open and close paths reset it to 0
		 * before setting a new value, so it only holds a port number after an open succeeded.
		 */
		private int commChannelId;

		/**
		 * Sets the channel ID to 1 before the native create_ runs, under the instance lock.
		 */
		protected synchronized void create () throws NoSuchFieldException, UnsupportedOperationException, NegativeArraySizeException {
    		commChannelId = 1;
    		create_ ();
    	}

		protected synchronized native void delete () throws NoSuchFieldException, UnsupportedOperationException, NegativeArraySizeException;
		protected synchronized native void create_ () throws NoSuchFieldException, UnsupportedOperationException, NegativeArraySizeException;

		/**
		 * Little-endian: byte i holds bits 8i to 8i+7, so 0x0102 gives {0x02, 0x01, 0, 0, 0, 0, 0,
		 * 0}.
		 */
		public byte[] convertLongToBytes (long value) {
			byte[] array = new byte[BYTES_PER_LONG];
			for (int i= 0; i < array.length; ++i) {
				array[i] = (byte)((value >>> (i * BITS_PER_BYTE)) & 0xff);
			}
			return array;
		}

		/**
		 * Inverse of convertLongToBytes; only the first eight bytes are read, extra bytes are
		 * ignored and a shorter array throws ArrayIndexOutOfBoundsException.
		 */
		public long convertBytesToLong (byte[] array) {
			long value = 0;
			for (int i= 0; i < BYTES_PER_LONG; ++i) {
				value = value | ((long)array[i] & 0xff) << (i * BITS_PER_BYTE);
			}
			return value;
		}

		public synchronized void setCommChannelId (int commChannelId) throws ElvisException {
			// The native open check only runs when the IDs match, thanks to the short-circuit;
			// asking again for an open port 3 returns without closing it.
			if (this.commChannelId == commChannelId && getCommChannelIsOpen ()) {
				return;
			}

			try {
				// Any open channel is closed first, so a failed switch, such as an ID of 5, leaves
				// the device with no channel and the ID at 0.
				closeCommChannel ();
				// -1 selects USB, 0 no channel, 1..4 an RS-232 port
				switch (commChannelId) {
				case -1:
					openCommChannel ();
					break;

				case 0:
					break;

				default:
					if (commChannelId >= 1 && commChannelId <= 4) {
						openCommChannel (commChannelId);
					} else if (commChannelId == -2) {
						throw new IllegalArgumentException (
							"unsupported communication channel ID (" + commChannelId + ")"
						);
					} else {
						throw new IllegalArgumentException (
								"unknown communication channel ID (" + commChannelId + ")"
							);
					}
				}
			} finally {
				// Clears the ID on every path, so if an open throws, the ID stays 0 rather than
				// the requested value.
				this.commChannelId = 0;
			}

			this.commChannelId = commChannelId;
		}

		public synchronized int getCommChannelId () {
			return commChannelId;
		}

		/**
		 * Does not check the port range itself; setCommChannelId limits it to 1..4 before calling
		 * here.
		 */
		public synchronized void openCommChannel (int rs232PortNumber) throws ElvisException {
			try {
				openCommChannel_ (rs232PortNumber);
			} catch (ElvisException e) {
				// On a failed open the half-open native channel is closed, errors from that close
				// are dropped, and the original exception is rethrown.
				try {
					closeCommChannel_ ();
				} catch (Exception ex) {}
				throw e;
			} finally {
				commChannelId = 0;
			}

			commChannelId = rs232PortNumber;
		}

		/**
		 * Always throws UnsupportedOperationException, so selecting -1 in setCommChannelId ends
		 * with the ID at 0 and no channel open.
		 */
		public synchronized void openCommChannel () throws ElvisException {
			commChannelId = 0;
			throw new UnsupportedOperationException ("USB not supported (yet)");
		}

		/**
		 * The ID becomes 0 even when the native close throws.
		 */
		public synchronized void closeCommChannel () throws ElvisException {
			try {
				closeCommChannel_ ();
			} finally {
				commChannelId = 0;
			}
		}

		public synchronized native boolean getCommChannelIsOpen () throws ElvisException;
		private synchronized native void openCommChannel_ (int rs232PortNumber) throws ElvisException;
		private synchronized native void openCommChannel_ () throws ElvisException;
		private synchronized native void closeCommChannel_ () throws ElvisException;
		public synchronized native void clear () throws ElvisException;

		public synchronized native int readAlarmCount () throws ElvisException;
		public synchronized native Alarm readAlarm (int index) throws ElvisException;
		public synchronized native void writeAlarmReset () throws ElvisException;

		public synchronized native boolean readParamAmplifier (int module) throws ElvisException;

		/**
		 * Writes a single module and then waits the full amplifier enable delay before returning.
		 */
		public synchronized void writeParamAmplifier (boolean amp, int module) throws ElvisException {
			writeParamAmplifier1 (amp, module);

			try {
				// The 5 s wait follows the native write. An interrupt ends the wait early, is
				// logged, and sets the thread's interrupt flag again.
				Thread.sleep (AMPLIFIER_ENABLE_DELAY / 1);
			}
			catch (InterruptedException e) {
				System.err.println (e.toString ());
				System.out.println ("System.out: " + e.toString ());
				Thread.currentThread ().interrupt ();
			}
		}

		/**
		 * All modules are written first and one 5 s wait follows, rather than one wait per module;
		 * interrupts restore the thread's flag as in writeParamAmplifier.
		 */
		public synchronized void writeParamAmplifiers (boolean amp) throws ElvisException {
			for (int module = 0; module < ELVIS_AMPLIFIER_AMP_MODULE_COUNT; ++module) {
				writeParamAmplifier1 (amp, module);
			}

			try {
				Thread.sleep (AMPLIFIER_ENABLE_DELAY / 1);
			}
			catch (InterruptedException e) {
				System.err.println (e.toString ());
				System.out.println ("System.out: " + e.toString ());
				Thread.currentThread ().interrupt ();
			}
		}

		public synchronized native boolean readConfigAmplifier (int module) throws ElvisException;
		public synchronized native void writeConfigAmplifier (boolean enabled, int module) throws ElvisException;

		public synchronized native Amplifier readAmplifierStatus (int module) throws ElvisException;

		public synchronized native void writeParamAmplifier1 (boolean enabled, int module) throws ElvisException;

		/**
		 * Returns 0 to 3 unchanged and throws IllegalArgumentException for any other value; every
		 * analog line and mic accessor routes its channel through here, so bad channels fail
		 * before the native call.
		 */
		public int swapAnalogChannel (int channel) {
			switch (channel) {
			case 0	:
			case 1	:
				return channel;

			case 2	:
			case 3	:
				return channel;

			default			:
				throw new IllegalArgumentException ("channel = " + channel);
			}
		}

		public synchronized AnalogLine readParamAnalogLine (int channel) throws ElvisException {
			return readParamAnalogLine2 (swapAnalogChannel (channel));
		}

		public synchronized void writeParamAnalogLine (AnalogLine analogLine, int channel) throws ElvisException {
			writeParamAnalogLine2 (analogLine, swapAnalogChannel (channel));
		}

		public synchronized AnalogLine readConfigAnalogLine (int channel) throws ElvisException {
			return readConfigAnalogLine2 (swapAnalogChannel (channel));
		}

		public synchronized void writeConfigAnalogLine (AnalogLine analogLine, int channel) throws ElvisException {
			writeConfigAnalogLine2 (analogLine, swapAnalogChannel (channel));
		}

		public synchronized AnalogMic readParamAnalogMic (int channel) throws ElvisException {
			return readParamAnalogMic2 (swapAnalogChannel (channel));
		}

		public synchronized void writeParamAnalogMic (AnalogMic analogMic, int channel) throws ElvisException {
			writeParamAnalogMic2 (analogMic, swapAnalogChannel (channel));
		}

		public synchronized AnalogMic readConfigAnalogMic (int channel) throws ElvisException {
			return readConfigAnalogMic2 (swapAnalogChannel (channel));
		}

		public synchronized void writeConfigAnalogMic (AnalogMic analogMic, int channel) throws ElvisException {
			writeConfigAnalogMic2 (analogMic, swapAnalogChannel (channel));
		}

		public synchronized native AnalogLine readParamAnalogLine2 (int channel) throws ElvisException;
		public synchronized native void writeParamAnalogLine2 (AnalogLine analogLine, int channel) throws ElvisException;

		public synchronized native AnalogLine readConfigAnalogLine2 (int channel) throws ElvisException;
		public synchronized native void writeConfigAnalogLine2 (AnalogLine analogLine, int channel) throws ElvisException;

		public synchronized native AnalogMic readParamAnalogMic2 (int channel) throws ElvisException;
		public synchronized native void writeParamAnalogMic2 (AnalogMic analogMic, int channel) throws ElvisException;

		public synchronized native AnalogMic readConfigAnalogMic2 (int channel) throws ElvisException;
		public synchronized native void writeConfigAnalogMic2 (AnalogMic analogMic, int channel) throws ElvisException;

		public synchronized native AnalogAux readParamAnalogAux () throws ElvisException;
		public synchronized native void writeParamAnalogAux (AnalogAux analogAux) throws ElvisException;

		public synchronized native AnalogAux readConfigAnalogAux () throws ElvisException;
		public synchronized native void writeConfigAnalogAux (AnalogAux analogAux) throws ElvisException;

		public synchronized native AutoVolumeState readAvState (int index) throws ElvisException;

		public synchronized native AutoVolumeSetup readParamAvSetup (int index) throws ElvisException;
		public synchronized native void writeParamAvSetup (AutoVolumeSetup setup, int index) throws ElvisException;

		public synchronized native AutoVolumeSetup readConfigAvSetup (int index) throws ElvisException;
		public synchronized native void writeConfigAvSetup (AutoVolumeSetup setup, int index) throws ElvisException;

		public synchronized native AutoVolumeMode readParamAvMode (int index) throws ElvisException;
		public synchronized native void writeParamAvMode (AutoVolumeMode mode, int index) throws ElvisException;

		public synchronized native AutoVolumeMode readConfigAvMode (int index) throws ElvisException;
		public synchronized native void writeConfigAvMode (AutoVolumeMode mode, int index) throws ElvisException;

		public synchronized native int readParamAvEnable (int index) throws ElvisException;
		public synchronized native void writeParamAvEnable (int enable, int index) throws ElvisException;

		public synchronized native int readConfigAvEnable (int index) throws ElvisException;
		public synchronized native void writeConfigAvEnable (int enable, int index) throws ElvisException;

		public synchronized native AuxPageMode readParamAuxPageMode () throws ElvisException;
		public synchronized native void writeParamAuxPageMode (AuxPageMode auxPageMode) throws ElvisException;

		public synchronized native AuxPageMode readConfigAuxPageMode () throws ElvisException;
		public synchronized native void writeConfigAuxPageMode (AuxPageMode auxPageMode) throws ElvisException;

		public synchronized native AuxPageZone readParamAuxPageZone (int index) throws ElvisException;
		public synchronized native void writeParamAuxPageZone (AuxPageZone auxPageZone, int index) throws ElvisException;

		public synchronized native AuxPageZone readConfigAuxPageZone (int index) throws ElvisException;
		public synchronized native void writeConfigAuxPageZone (AuxPageZone auxPageZone, int index) throws ElvisException;

		public synchronized native AuxDSPGainLink readParamAuxDSPLink (int channel) throws ElvisException;
		public synchronized native void writeParamAuxDSPLink (AuxDSPGainLink link, int channel) throws ElvisException;

		public synchronized native AuxDSPGainLink readConfigAuxDSPLink (int channel) throws ElvisException;
		public synchronized native void writeConfigAuxDSPLink (AuxDSPGainLink link, int channel) throws ElvisException;

		public synchronized native AuxAVGainLink readParamAuxAVLink (int channel) throws ElvisException;
		public synchronized native void writeParamAuxAVLink (AuxAVGainLink link, int channel) throws ElvisException;

		public synchronized native AuxAVGainLink readConfigAuxAVLink (int channel) throws ElvisException;
		public synchronized native void writeConfigAuxAVLink (AuxAVGainLink link, int channel) throws ElvisException;

		public synchronized native Time readClock () throws ElvisException;
		public synchronized native void writeClock (Time time) throws ElvisException;

		public synchronized native TimeZoneInfo readConfigClockSetup () throws ElvisException;
		public synchronized native void writeConfigClockSetup (TimeZoneInfo timeZoneInfo) throws ElvisException;

		// The code image is 262144 bytes; the host code flash (65536 bytes) occupies its end.
		public synchronized byte[] readCode () throws ElvisException {
			// The new array is already zeroed; the region before the flash part stays zero, and
			// only the trailing flash-length bytes are filled from the device.
			byte[] code = new byte [ELVIS_SYSTEM_HOST_CODE_FILE_LENGTH];
			for (int i= 0; i < code.length - ELVIS_SYSTEM_HOST_CODE_FLASH_LENGTH; ++i) {
				code [i] = 0;
			}

			byte[] packet = new byte [ELVIS_SYSTEM_CODE_PACKET_SIZE];
			// Walks the flash in packet-size steps; on the last step remaining may be smaller than
			// a packet.
			for (int offsetInFlash = 0, remaining = ELVIS_SYSTEM_HOST_CODE_FLASH_LENGTH; remaining > 0; remaining -= packet.length) {
				int actualPacketLength = Math.min (remaining, packet.length);
				// The full packet is always requested, but only actualPacketLength bytes are
				// copied, so a short final packet does not spill past the image end.
				readCode1 (packet, packet.length, offsetInFlash);
				for (int i = 0; i < actualPacketLength; ++i) {
					// Byte i of the packet at offsetInFlash lands at (code.length minus flash
					// length) plus offsetInFlash plus i, placing flash byte 0 right after the
					// zeroed prefix.
					code [code.length - ELVIS_SYSTEM_HOST_CODE_FLASH_LENGTH + offsetInFlash + i] = packet [i];
				}
				offsetInFlash += actualPacketLength;
			}

			checkCode (code);

			return code;
		}

		public synchronized void writeCode (byte[] code) throws ElvisException {
			// The image must be exactly the code file length; only its trailing flash-length bytes
			// are sent.
			if (code.length != ELVIS_SYSTEM_HOST_CODE_FILE_LENGTH) {
				throw new ElvisCodeLoadException (
						"illegal code file length (" + code.length + "; " + ELVIS_SYSTEM_HOST_CODE_FILE_LENGTH + " required)"
					);
			}

			if (code.length != ELVIS_SYSTEM_HOST_CODE_FILE_LENGTH) {
				throw new ElvisCodeLoadException (
						"code file length (" + code.length + ") not equal to sum of code offset in "
						+ "file (" + ELVIS_SYSTEM_HOST_CODE_OFFSET_IN_FILE + ") and code flash length (" + ELVIS_SYSTEM_HOST_CODE_FLASH_LENGTH + ")"
					);
			}

			// Validated before anything is read from or sent to the device.
			checkCode (code);

			// Design length and dates are captured before clear() runs, into fields that
			// copyCode(false) writes back later, so writeCode must precede that copyCode call.
			designLength = readDesignLength ();

			designDate = readDesignDate ();

			configDate = readConfigDate ();

			clear ();

			byte[] packet = new byte [ELVIS_SYSTEM_CODE_PACKET_SIZE];
			// Same packet walk as readCode, copying the trailing flash region of the image into
			// each packet.
			for (int offsetInFlash = 0, remaining = ELVIS_SYSTEM_HOST_CODE_FLASH_LENGTH; remaining > 0; remaining -= packet.length) {
				int actualPacketLength = Math.min (remaining, packet.length);
				for (int i = 0; i < actualPacketLength; ++i) {
					packet [i] = code [code.length - ELVIS_SYSTEM_HOST_CODE_FLASH_LENGTH + offsetInFlash + i];
				}

				ElvisException firstException = null;
				int i;
				// Each packet gets up to the retry count of attempts; a success breaks out with i
				// below the limit.
				for (i = 0; i < ELVIS_SYSTEM_CODE_RETRY_COUNT; ++i) {
					try {
						writeCode1 (packet, actualPacketLength, offsetInFlash);
						break;
					} catch (ElvisException e) {
						if (firstException == null) {
							firstException = e;
						}
					}
				}
				// i reaches the limit only when no attempt succeeded; the first failure, not the
				// last, is rethrown and later packets are not sent.
				if (i >= ELVIS_SYSTEM_CODE_RETRY_COUNT) {
					throw firstException;
				}

				offsetInFlash += actualPacketLength;
			}

			// Ends the flash write with its 0.5 s wait after the last packet.
			writeFlashEnd ();
		}

		public synchronized void checkCode (byte[] code) throws ElvisException {
			String HOST_CODE_COPYRIGHT_STRING = "Copyright";
			if (new String (code, ELVIS_SYSTEM_HOST_CODE_COPYRIGHT_OFFSET_IN_FILE, 64).indexOf (HOST_CODE_COPYRIGHT_STRING) < 0) {
				throw new ElvisCodeLoadException ("corrupted host code (copyright not found)");
			}
		}

		/**
		 * Set by writeCode and read by copyCode(false); until writeCode runs they hold 0 and null.
		 */
		int designLength;
		Time designDate;
		Time configDate;

		/**
		 * Same as copyCode(false), which restores the saved design length and dates.
		 */
		public synchronized void copyCode () throws ElvisException {
			copyCode (false);
		}

		public synchronized void copyCode (boolean clean) throws ElvisException {
			// Waits 15 s after the native copy; an interrupt ends the wait early and is logged,
			// and the thread's interrupt flag is not set again.
			copyCode1 ();

			try {
				Thread.sleep (COPY_CODE_DELAY / 1);
			}
			catch (InterruptedException e) {
				System.err.println (e.toString ());
				System.out.println ("System.out: " + e.toString ());
			}

			// clean = true skips restoring the design length and dates saved by writeCode.
			if (! clean) {
				writeDesignLength (designLength);
				writeDesignDate (designDate);
				writeConfigDate (configDate);
			}

			writeFlashEnd ();
			// Ends by enabling every amplifier module, adding a further 5 s wait; with the copy
			// and flash waits the call takes at least 20.5 s.
			writeParamAmplifiers (true);
		}

		private synchronized native void readCode1 (byte[] packet, int length, int offset) throws ElvisException;
		private synchronized native void writeCode1 (byte[] packet, int length, int offset) throws ElvisException;
		public synchronized native void copyCode1 () throws ElvisException;

		public synchronized native byte readParamCodec (int index) throws ElvisException;
		public synchronized native void writeParamCodec (byte codec, int index) throws ElvisException;

		public synchronized native byte readConfigCodec (int index) throws ElvisException;
		public synchronized native void writeConfigCodec (byte codec, int index) throws ElvisException;

		public synchronized native int readDesignLength () throws ElvisException;
		public synchronized native void writeDesignLength (int length) throws ElvisException;

		public synchronized byte[] readDesignCache () throws ElvisException {
			// The stored length covers the cache plus its 8-byte checksum trailer.
			byte[] cacheWithChecksum = new byte [readDesignLength ()];

			if (cacheWithChecksum.length > 0) {
				byte[] packet = new byte [ELVIS_DESIGN_CACHE_PACKET_SIZE];
				for (int offset = 0, remaining = cacheWithChecksum.length; remaining > 0; remaining -= packet.length) {
					int actualPacketLength = Math.min (remaining, packet.length);
					// Like readCode, the full packet is requested and only actualPacketLength
					// bytes are kept.
					readDesignCache1 (packet, packet.length, offset);
					for (int i = 0; i < actualPacketLength; ++i) {
						cacheWithChecksum [i + offset] = packet [i];
					}
					offset += actualPacketLength;
				}
			}

			// A length of 0 to 7 cannot hold the trailer, so an empty array is returned instead of
			// an error.
			if (cacheWithChecksum.length < BYTES_PER_LONG) {
				return new byte [0];
			}

			byte[] cache = new byte [cacheWithChecksum.length - BYTES_PER_LONG];
			byte[] checksumBytes = new byte [BYTES_PER_LONG];
			for (int i = 0; i < cache.length; ++i) {
				cache [i] = cacheWithChecksum [i];
			}
			for (int i = 0; i < checksumBytes.length; ++i) {
				checksumBytes [i] = cacheWithChecksum [cache.length + i];
			}

			// CRC32 yields a 32-bit value, so the stored long must have its upper four bytes zero
			// to match; a mismatch also returns an empty array, the same as a missing cache.
			CRC32 checksum = new CRC32 ();
			checksum.update (cache);
			if (checksum.getValue () != convertBytesToLong (checksumBytes)) {
				return new byte [0];
			}

			return cache;
		}

		public synchronized void writeDesignCache (byte[] cache) throws ElvisException {
			// The limit applies to cache plus trailer, so the largest cache accepted is the design
			// cache length minus 8 bytes.
			byte[] cacheWithChecksum = new byte [cache.length + BYTES_PER_LONG];
			if (cacheWithChecksum.length > ELVIS_DESIGN_CACHE_LENGTH) {
				throw new ElvisDesignCacheException (
						"illegal design cache (with checksum) length (" + cacheWithChecksum.length
						+ "; " + ELVIS_DESIGN_CACHE_LENGTH + " required)"
					);
			}

			// An empty cache still gets an 8-byte trailer (the CRC32 of no bytes is 0), so at
			// least 8 bytes are always written.
			CRC32 checksum = new CRC32 ();
			checksum.update (cache);
			byte[] checksumBytes = convertLongToBytes (checksum.getValue ());
			for (int i = 0; i < cache.length; ++i) {
				cacheWithChecksum [i] = cache [i];
			}
			for (int i = 0; i < checksumBytes.length; ++i) {
				cacheWithChecksum [cache.length + i] = checksumBytes [i];
			}

			// The length is written before the data, matching readDesignCache, which sizes its
			// buffer from it.
			writeDesignLength (cacheWithChecksum.length);
			if (cacheWithChecksum.length > 0) {
				byte[] packet = new byte [ELVIS_DESIGN_CACHE_PACKET_SIZE];
				for (int offset = 0, remaining = cacheWithChecksum.length; remaining > 0; remaining -= packet.length) {
					int actualPacketLength = Math.min (remaining, packet.length);
					for (int i = 0; i < actualPacketLength; ++i) {
						packet [i] = cacheWithChecksum [i + offset];
					}

					try {
						// A 10 ms pause precedes each packet; an interrupt here is swallowed and
						// the write goes on.
						Thread.sleep (10);
					} catch (InterruptedException ex) {}

					writeDesignCache1 (packet, actualPacketLength, offset);
					offset += actualPacketLength;
				}
			}
		}

		private synchronized native void readDesignCache1 (byte[] packet, int length, int offset) throws ElvisException;
		private synchronized native void writeDesignCache1 (byte[] packet, int length, int offset) throws ElvisException;

		public synchronized native Time readDesignDate () throws ElvisException;
		public synchronized native void writeDesignDate (Time date) throws ElvisException;

		public synchronized native Time readConfigDate () throws ElvisException;
		public synchronized native void writeConfigDate (Time date) throws ElvisException;

		/**
		 * Same rule as swapAnalogChannel for DSP channels: 0 to 3 pass through, anything else
		 * throws IllegalArgumentException.
		 */
		public int swapDSPChannel (int channel) {
			switch (channel) {
			case 0	:
			case 1	:
				return channel;

			case 2	:
			case 3	:
				return channel;

			default			:
				throw new IllegalArgumentException ("channel = " + channel);
			}
		}

		public synchronized DSPGain readParamDspPreGain (int channel) throws ElvisException {
			return readParamDspPreGain2 (swapDSPChannel (channel));
		}

		public synchronized void writeParamDspPreGain (DSPGain dspGain, int channel) throws ElvisException {
			writeParamDspPreGain2 (dspGain, swapDSPChannel (channel));
		}

		public synchronized DSPGain readConfigDspPreGain (int channel) throws ElvisException {
			return readConfigDspPreGain2 (swapDSPChannel (channel));
		}

		public synchronized void writeConfigDspPreGain (DSPGain dspGain, int channel) throws ElvisException {
			writeConfigDspPreGain2 (dspGain, swapDSPChannel (channel));
		}

		/**
		 * Static, so the last valid levels are shared by every instance, indexed by DSP channel.
		 */
		private static final byte[] lastGoodAverageLevel = new byte [ELVIS_DSP_CHANNEL_COUNT];

		static {
			for (int ch = 0; ch < ELVIS_DSP_CHANNEL_COUNT; ++ch) {
				// Before any valid reading, a positive level is replaced by the minimum level
				// limit.
				lastGoodAverageLevel [ch] = ELVIS_DSP_SIGNAL_LEVEL_LIMIT_MIN;
			}
			loadJniLibrary ("CElvisIOPeer");
			// After this, System.err is System.out, so the interrupt messages printed to both
			// streams appear twice on standard output.
			System.setErr (System.out);
		}

		// A positive average level is treated as invalid and replaced by the last valid one.
		public synchronized DSPSignalDetect readParamDspDetect (int channel) throws ElvisException {
			// The channel is checked by swapDSPChannel first, so the array index below is within 0
			// to 3.
			DSPSignalDetect dspSignalDetect = readParamDspDetect2 (swapDSPChannel (channel));
			byte averageLevel = dspSignalDetect.getAverageLevel ();
			// Example: channel 2 reads -30, which is stored; a later reading of +5 on that channel
			// is returned as -30.
			if (averageLevel > 0) {
				dspSignalDetect.setAverageLevel (lastGoodAverageLevel [channel]);
			} else {
				lastGoodAverageLevel [channel] = averageLevel;
			}
			return dspSignalDetect;
		}

		public synchronized void writeParamDspDetect (DSPSignalDetect dspSignalDetect, int channel) throws ElvisException {
			writeParamDspDetect2 (dspSignalDetect, swapDSPChannel (channel));
		}

		public synchronized DSPSignalDetect readConfigDspDetect (int channel) throws ElvisException {
			return readConfigDspDetect2 (swapDSPChannel (channel));
		}

		public synchronized void writeConfigDspDetect (DSPSignalDetect dspSignalDetect, int channel) throws ElvisException {
			writeConfigDspDetect2 (dspSignalDetect, swapDSPChannel (channel));
		}

		public synchronized DSPEQTrim readParamDspPreEqGain (int channel) throws ElvisException {
			return readParamDspPreEqGain2 (swapDSPChannel (channel));
		}

		public synchronized void writeParamDspPreEqGain (DSPEQTrim dspEqTrim, int channel) throws ElvisException {
			writeParamDspPreEqGain2 (dspEqTrim, swapDSPChannel (channel));
		}

		public synchronized DSPEQTrim readConfigDspPreEqGain (int channel) throws ElvisException {
			return readConfigDspPreEqGain2 (swapDSPChannel (channel));
		}

		public synchronized void writeConfigDspPreEqGain (DSPEQTrim dspEqTrim, int channel) throws ElvisException {
			writeConfigDspPreEqGain2 (dspEqTrim, swapDSPChannel (channel));
		}

		public synchronized DSPParametricEQ readParamDspPreEqCoef (int channel) throws ElvisException {
			return readParamDspPreEqCoef2 (swapDSPChannel (channel));
		}

		public synchronized void writeParamDspPreEqCoef (DSPParametricEQ dspParametricEq, int channel) throws ElvisException {
			writeParamDspPreEqCoef2 (dspParametricEq, swapDSPChannel (channel));
		}

		public synchronized DSPParametricEQ readConfigDspPreEqCoef (int channel) throws ElvisException {
			return readConfigDspPreEqCoef2 (swapDSPChannel (channel));
		}

		public synchronized void writeConfigDspPreEqCoef (DSPParametricEQ dspParametricEq, int channel) throws ElvisException {
			writeConfigDspPreEqCoef2 (dspParametricEq, swapDSPChannel (channel));
		}

		public synchronized DSPAutoGainControl readParamDspAgc (int channel) throws ElvisException {
			return readParamDspAgc2 (swapDSPChannel (channel));
		}

		public synchronized void writeParamDspAgc (DSPAutoGainControl dspAutoGainControl, int channel) throws ElvisException {
			writeParamDspAgc2 (dspAutoGainControl, swapDSPChannel (channel));
		}

		public synchronized DSPAutoGainControl readConfigDspAgc (int channel) throws ElvisException {
			return readConfigDspAgc2 (swapDSPChannel (channel));
		}

		public synchronized void writeConfigDspAgc (DSPAutoGainControl dspAutoGainControl, int channel) throws ElvisException {
			writeConfigDspAgc2 (dspAutoGainControl, swapDSPChannel (channel));
		}

		public synchronized native DSPGain readParamDspPreGain2 (int channel) throws ElvisException;
		public synchronized native void writeParamDspPreGain2 (DSPGain dspGain, int channel) throws ElvisException;

		public synchronized native DSPGain readConfigDspPreGain2 (int channel) throws ElvisException;
		public synchronized native void writeConfigDspPreGain2 (DSPGain dspGain, int channel) throws ElvisException;

		public synchronized native DSPSignalDetect readParamDspDetect2 (int channel) throws ElvisException;
		public synchronized native void writeParamDspDetect2 (DSPSignalDetect dspSignalDetect, int channel) throws ElvisException;

		public synchronized native DSPSignalDetect readConfigDspDetect2 (int channel) throws ElvisException;
		public synchronized native void writeConfigDspDetect2 (DSPSignalDetect dspSignalDetect, int channel) throws ElvisException;

		public synchronized native DSPEQTrim readParamDspPreEqGain2 (int channel) throws ElvisException;
		public synchronized native void writeParamDspPreEqGain2 (DSPEQTrim dspEqTrim, int channel) throws ElvisException;

		public synchronized native DSPEQTrim readConfigDspPreEqGain2 (int channel) throws ElvisException;
		public synchronized native void writeConfigDspPreEqGain2 (DSPEQTrim dspEqTrim, int channel) throws ElvisException;

		public synchronized native DSPParametricEQ readParamDspPreEqCoef2 (int channel) throws ElvisException;
		public synchronized native void writeParamDspPreEqCoef2 (DSPParametricEQ dspParametricEq, int channel) throws ElvisException;

		public synchronized native DSPParametricEQ readConfigDspPreEqCoef2 (int channel) throws ElvisException;
		public synchronized native void writeConfigDspPreEqCoef2 (DSPParametricEQ dspParametricEq, int channel) throws ElvisException;

		public synchronized native DSPAutoGainControl readParamDspAgc2 (int channel) throws ElvisException;
		public synchronized native void writeParamDspAgc2 (DSPAutoGainControl dspAutoGainControl, int channel) throws ElvisException;

		public synchronized native DSPAutoGainControl readConfigDspAgc2 (int channel) throws ElvisException;
		public synchronized native void writeConfigDspAgc2 (DSPAutoGainControl dspAutoGainControl, int channel) throws ElvisException;

		public synchronized DSPAutoGainControlFilter readParamDspAgcFilter (int channel) throws ElvisException {
			// The bank size comes from a fresh filter object; the native read runs once per slot,
			// in slot order, with the same channel each time.
			DSPAutoGainControlFilter filter = new DSPAutoGainControlFilter ();
			for (int b = 0; b < filter.getFilterBank ().length; ++b) {
				filter.setFilterBank (b, readParamDspAgcCoefBiQuad (channel));
			}
			return filter;
		}

		public synchronized void writeParamDspAgcFilter (DSPAutoGainControlFilter filter, int channel) throws ElvisException {
			BiQuad[] biQuads = filter.getFilterBank ();
			// A null bank writes nothing; otherwise each biquad is sent in bank order with the
			// same channel and no section index.
			if (biQuads == null) {
				return;
			}
			for (int b = 0; b < biQuads.length; ++b) {
				writeParamDspAgcCoefBiQuad (biQuads [b], channel);
			}
		}

		public synchronized DSPAutoGainControlFilter readConfigDspAgcFilter (int channel) throws ElvisException {
			DSPAutoGainControlFilter filter = new DSPAutoGainControlFilter ();
			for (int b = 0; b < filter.getFilterBank ().length; ++b) {
				filter.setFilterBank (b, readConfigDspAgcCoefBiQuad (channel));
			}
			return filter;
		}

		public synchronized void writeConfigDspAgcFilter (DSPAutoGainControlFilter filter, int channel) throws ElvisException {
			BiQuad[] biQuads = filter.getFilterBank ();
			if (biQuads == null) {
				return;
			}
			for (int b = 0; b < biQuads.length; ++b) {
				writeConfigDspAgcCoefBiQuad (biQuads [b], channel);
			}
		}

		private synchronized native BiQuad readParamDspAgcCoefBiQuad (int channel) throws ElvisException;
		private synchronized native void writeParamDspAgcCoefBiQuad (BiQuad biQuad, int channel) throws ElvisException;

		private synchronized native BiQuad readConfigDspAgcCoefBiQuad (int channel) throws ElvisException;
		private synchronized native void writeConfigDspAgcCoefBiQuad (BiQuad biQuad, int channel) throws ElvisException;

		public synchronized DSPRouting readParamDspRoute (int channel) throws ElvisException {
			// The channel argument goes to the native call as is; only the source inside the
			// result is passed through swapDSPChannel, which throws after the read if the source
			// is outside 0 to 3.
			DSPRouting tmp = readParamDspRoute2 (channel);
			tmp.setSource (swapDSPChannel (tmp.getSource ()));
			return tmp;
		}
		public synchronized void writeParamDspRoute (DSPRouting route, int channel) throws ElvisException {
			try {
				// The source is set on the object returned by clone() rather than on the caller's
				// argument before the native write.
				DSPRouting tmp = (DSPRouting)route.clone ();
				tmp.setSource (swapDSPChannel (tmp.getSource ()));
				writeParamDspRoute2 (tmp, channel);
			} catch (CloneNotSupportedException e) {
				throw new ElvisException ("cannot clone DSP routing");
			}
		}
		public synchronized DSPRouting readConfigDspRoute (int channel) throws ElvisException {
			DSPRouting tmp = readConfigDspRoute2 (channel);
			tmp.setSource (swapDSPChannel (tmp.getSource ()));
			return tmp;
		}
		public synchronized void writeConfigDspRoute (DSPRouting route, int channel) throws ElvisException {
			try {
				DSPRouting tmp = (DSPRouting)route.clone ();
				tmp.setSource (swapDSPChannel (tmp.getSource ()));
				writeConfigDspRoute2 (tmp, channel);
			} catch (CloneNotSupportedException e) {
				throw new ElvisException ("cannot clone DSP routing");
			}
		}

		public synchronized DSPPaging readParamDspPage () throws ElvisException {
			// Same pattern as routing, applied to the input channel of the paging record.
			DSPPaging tmp = readParamDspPage2 ();
			tmp.setInputChannel (swapDSPChannel (tmp.getInputChannel ()));
			return tmp;
		}
		public synchronized void writeParamDspPage (DSPPaging dspPaging) throws ElvisException {
			try {
				// Works on the clone() result; a clone failure becomes an ElvisException.
				DSPPaging tmp = (DSPPaging)dspPaging.clone ();
				tmp.setInputChannel (swapDSPChannel (tmp.getInputChannel ()));
				writeParamDspPage2 (tmp);
			} catch (CloneNotSupportedException e) {
				throw new ElvisException ("cannot clone DSP paging");
			}
		}
		public synchronized DSPPaging readConfigDspPage () throws ElvisException {
			DSPPaging tmp = readConfigDspPage2 ();
			tmp.setInputChannel (swapDSPChannel (tmp.getInputChannel ()));
			return tmp;
		}
		public synchronized void writeConfigDspPage (DSPPaging dspPaging) throws ElvisException {
			try {
				DSPPaging tmp = (DSPPaging)dspPaging.clone ();
				tmp.setInputChannel (swapDSPChannel (tmp.getInputChannel ()));
				writeConfigDspPage2 (tmp);
			} catch (CloneNotSupportedException e) {
				throw new ElvisException ("cannot clone DSP paging");
			}
		}

		public synchronized native DSPRouting readParamDspRoute2 (int channel) throws ElvisException;
		public synchronized native void writeParamDspRoute2 (DSPRouting route, int channel) throws ElvisException;

		public synchronized native DSPRouting readConfigDspRoute2 (int channel) throws ElvisException;
		public synchronized native void writeConfigDspRoute2 (DSPRouting route, int channel) throws ElvisException;

		public synchronized native DSPPaging readParamDspPage2 () throws ElvisException;
		public synchronized native void writeParamDspPage2 (DSPPaging dspPaging) throws ElvisException;

		public synchronized native DSPPaging readConfigDspPage2 () throws ElvisException;
		public synchronized native void writeConfigDspPage2 (DSPPaging dspPaging) throws ElvisException;

		public synchronized DSPRoomEQ readParamDspRoomEq (int channel) throws ElvisException {
			// The name is read first, then each bank section through the 0-based accessor, which
			// adds 1 for the device.
			DSPRoomEQ filter = new DSPRoomEQ ();
			filter.setName (readParamDspRoomEqName (channel));
			for (int b = 0; b < filter.getFilterBank ().length; ++b) {
				filter.setFilterBank (b, readParamDspRoomEqBiQuad (channel, b));
			}
			return filter;
		}

		public synchronized void writeParamDspRoomEq (DSPRoomEQ filter, int channel) throws ElvisException {
			// The channel's post gain is muted while the room EQ changes, and the caller's earlier
			// mute state is kept for restoring.
			DSPGain dspGain = readParamDspPostGain (channel);
			boolean mute = dspGain.isMute ();
			dspGain.setMute (true);
			writeParamDspPostGain (dspGain, channel);

			try {
				writeParamDspRoomEqName (filter.getName (), channel);
				BiQuad[] biQuads = filter.getFilterBank ();
				for (int b = 0; b < biQuads.length; ++b) {
					writeParamDspRoomEqBiQuad (biQuads [b], channel, b);
				}

				// The 2 s wait happens while still muted; an interrupt ends it early and is only
				// logged.
				Thread.sleep (ROOM_EQ_CHANGE_DELAY / 1);
			}
			catch (InterruptedException e) {
				System.err.println (e.toString ());
				System.out.println ("System.out: " + e.toString ());
			} finally {
				// Runs even if a name or biquad write throws, so the post gain goes back to its
				// earlier mute state.
				dspGain.setMute (mute);
				writeParamDspPostGain (dspGain, channel);
			}
		}

		public synchronized DSPRoomEQ readConfigDspRoomEq (int channel) throws ElvisException {
			DSPRoomEQ filter = new DSPRoomEQ ();
			filter.setName (readConfigDspRoomEqName (channel));
			for (int b = 0; b < filter.getFilterBank ().length; ++b) {
				filter.setFilterBank (b, readConfigDspRoomEqBiQuad (channel, b));
			}
			return filter;
		}

		/**
		 * Unlike the param version, no muting or wait surrounds the config write.
		 */
		public synchronized void writeConfigDspRoomEq (DSPRoomEQ filter, int channel) throws ElvisException {
			writeConfigDspRoomEqName (filter.getName (), channel);
			BiQuad[] biQuads = filter.getFilterBank ();
			for (int b = 0; b < biQuads.length; ++b) {
				writeConfigDspRoomEqBiQuad (biQuads [b], channel, b);
			}
		}

		public synchronized String readParamDspRoomEqName (int channel) throws ElvisException {
			// Room-EQ names are fixed at 15 chars; trim drops the space padding, so a stored
			// "Hall" plus 11 spaces reads back as "Hall".
			char[] nameArray = new char [15];
			readParamDspRoomEqName1 (nameArray, channel, 0);
			String name = new String (nameArray);
			return name.trim ();
		}

		public synchronized void writeParamDspRoomEqName (String name, int channel) throws ElvisException {
			char[] nameArray = new char [15];
			// Names over 15 chars throw before anything is sent; shorter ones are padded with
			// spaces to 15.
			if (name.length () > nameArray.length) {
				throw new StringIndexOutOfBoundsException (
						"illegal length (" + name.length () + "; limit " + nameArray.length
						+ ") for filter name \"" + name + "\""
					);
			}
			name.getChars (0, name.length (), nameArray, 0);
			for (int i = name.length (); i < nameArray.length; ++i) {
				nameArray [i] = ' ';
			}
			writeParamDspRoomEqName1 (nameArray, channel, 0);
		}

		public synchronized String readConfigDspRoomEqName (int channel) throws ElvisException {
			char[] nameArray = new char [15];
			readConfigDspRoomEqName1 (nameArray, channel, 0);
			String name = new String (nameArray);
			return name.trim ();
		}

		public synchronized void writeConfigDspRoomEqName (String name, int channel) throws ElvisException {
			char[] nameArray = new char [15];
			if (name.length () > nameArray.length) {
				throw new StringIndexOutOfBoundsException (
						"illegal length (" + name.length () + "; limit " + nameArray.length
						+ ") for filter name \"" + name + "\""
					);
			}
			name.getChars (0, name.length (), nameArray, 0);
			for (int i = name.length (); i < nameArray.length; ++i) {
				nameArray [i] = ' ';
			}
			writeConfigDspRoomEqName1 (nameArray, channel, 0);
		}

		public synchronized BiQuad readParamDspRoomEqBiQuad (int channel, int section) throws ElvisException {
			// Callers use 0-based sections; the native side gets section + 1, so section 0 becomes
			// 1.
			return readParamDspRoomEqBiQuad1 (channel, section + 1);
		}
		public synchronized void writeParamDspRoomEqBiQuad (BiQuad biQuad, int channel, int section) throws ElvisException {
			writeParamDspRoomEqBiQuad1 (biQuad, channel, section + 1);
		}
		public synchronized BiQuad readConfigDspRoomEqBiQuad (int channel, int section) throws ElvisException {
			return readConfigDspRoomEqBiQuad1 (channel, section + 1);
		}
		public synchronized void writeConfigDspRoomEqBiQuad (BiQuad biQuad, int channel, int section) throws ElvisException {
			writeConfigDspRoomEqBiQuad1 (biQuad, channel, section + 1);
		}

		private synchronized native void readParamDspRoomEqName1 (char[] nameArray, int channel, int offset) throws ElvisException;
		private synchronized native void writeParamDspRoomEqName1 (char[] nameArray, int channel, int offset) throws ElvisException;

		private synchronized native void readConfigDspRoomEqName1 (char[] nameArray, int channel, int offset) throws ElvisException;
		private synchronized native void writeConfigDspRoomEqName1 (char[] nameArray, int channel, int offset) throws ElvisException;

		private synchronized native BiQuad readParamDspRoomEqBiQuad1 (int channel, int section) throws ElvisException;
		private synchronized native void writeParamDspRoomEqBiQuad1 (BiQuad biQuad, int channel, int section) throws ElvisException;
		private synchronized native BiQuad readConfigDspRoomEqBiQuad1 (int channel, int section) throws ElvisException;
		private synchronized native void writeConfigDspRoomEqBiQuad1 (BiQuad biQuad, int channel, int section) throws ElvisException;

		public synchronized native DSPEQTrim readParamDspPostEqTrim (int channel) throws ElvisException;
		public synchronized native void writeParamDspPostEqTrim (DSPEQTrim dspEqTrim, int channel) throws ElvisException;

		public synchronized native DSPEQTrim readConfigDspPostEqTrim (int channel) throws ElvisException;
		public synchronized native void writeConfigDspPostEqTrim (DSPEQTrim dspEqTrim, int channel) throws ElvisException;

		public synchronized native DSPGain readParamDspPostGain (int channel) throws ElvisException;
		public synchronized native void writeParamDspPostGain (DSPGain dspGain, int channel) throws ElvisException;

		public synchronized native DSPGain readConfigDspPostGain (int channel) throws ElvisException;
		public synchronized native void writeConfigDspPostGain (DSPGain dspGain, int channel) throws ElvisException;

		public synchronized native DSPDynamicEQ readParamDspDEq (int channel) throws ElvisException;
		public synchronized native void writeParamDspDEq (DSPDynamicEQ dspDynamicEq, int channel) throws ElvisException;

		public synchronized native DSPDynamicEQ readConfigDspDEq (int channel) throws ElvisException;
		public synchronized native void writeConfigDspDEq (DSPDynamicEQ dspDynamicEq, int channel) throws ElvisException;

		public synchronized native DSPCompressor readParamDspComp (int channel) throws ElvisException;
		public synchronized native void writeParamDspComp (DSPCompressor dspCompressor, int channel) throws ElvisException;

		public synchronized native DSPCompressor readConfigDspComp (int channel) throws ElvisException;
		public synchronized native void writeConfigDspComp (DSPCompressor dspCompressor, int channel) throws ElvisException;

		public synchronized native DSPNoise readParamDspNoiseGen () throws ElvisException;
		public synchronized native void writeParamDspNoiseGen (DSPNoise noise) throws ElvisException;

		public synchronized native int readTodEventCount () throws ElvisException;
		public synchronized native void writeTodEventCount (int count) throws ElvisException;

		public synchronized native TodEvent readTodEvent (int index) throws ElvisException;
		public synchronized native void writeTodEvent (TodEvent todEvent, int index) throws ElvisException;

		public synchronized native int readParamEventEnable () throws ElvisException;
		public synchronized native void writeParamEventEnable (int eventEnable) throws ElvisException;

		public synchronized native int readConfigEventEnable () throws ElvisException;
		public synchronized native void writeConfigEventEnable (int eventEnable) throws ElvisException;

		public synchronized native Version readHostVersion () throws ElvisException;

		public synchronized native Version readDspVersion () throws ElvisException;

		public synchronized native HardwareProperties readHardwareProperties () throws ElvisException;

		public synchronized native AudioProperties readAudioProperties (int index) throws ElvisException;

		public synchronized native ControlProperties readControlProperties () throws ElvisException;

		public synchronized native Version readPeriphVersion () throws ElvisException;

		public synchronized native Version readAmpBotVersion () throws ElvisException;

		public synchronized native Version readAmpTopVersion () throws ElvisException;

		public synchronized void writeSystemReset () throws ElvisException {
			// Waits 7 s after the native reset; an interrupt ends the wait early and is only
			// logged.
			writeSystemReset1 ();

			try {
				Thread.sleep (SYSTEM_RESET_DELAY / 1);
			}
			catch (InterruptedException e) {
				System.err.println (e.toString ());
				System.out.println ("System.out: " + e.toString ());
			}
		}

		public synchronized native void writeFlashBegin () throws ElvisException;

		public synchronized void writeFlashEnd () throws ElvisException {
			// Every flash end, including those in writeCode and copyCode, is followed by a 0.5 s
			// wait.
			writeFlashEnd1 ();

			try {
				Thread.sleep (FLASH_WRITE_DELAY / 1);
			}
			catch (InterruptedException e) {
				System.err.println (e.toString ());
				System.out.println ("System.out: " + e.toString ());
			}
		}

		public synchronized native void writeSystemReset1 () throws ElvisException;

		public synchronized native void writeLoadFeedbackTables () throws ElvisException;

		private synchronized native void writeFlashEnd1 () throws ElvisException;

		public synchronized native TestResults readPowerOnSelfTestResults () throws ElvisException;

		public synchronized native TagEvent readConfigWallPlate (int wallPlate, int index) throws ElvisException;
		public synchronized native void writeConfigWallPlate (TagEvent tagEvent, int wallPlate, int index) throws ElvisException;

		public synchronized native TagEvent readConfigExtIn (int index) throws ElvisException;
		public synchronized native void writeConfigExtIn (TagEvent tagEvent, int index) throws ElvisException;

		public synchronized native WallPlateLeds readParamWallPlateLED (int wallPlate) throws ElvisException;
		public synchronized native void writeParamWallPlateLED (WallPlateLeds leds, int wallPlate) throws ElvisException;
	}
