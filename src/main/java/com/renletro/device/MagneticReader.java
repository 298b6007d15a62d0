/*
 * Reads raw magnetic-card data from a remote service and decodes one track of it into a character
 * string. The raw buffer is cut to a fixed byte range, inverted, split into 5-bit groups, and each
 * group is accepted only when its bit 4 matches a lookup table entry for its low four bits, then
 * mapped to a character. Decoding tries eight bit alignments read backwards and one read forwards,
 * keeps the longest track that starts with ';', and gives null when fewer than four characters
 * result. The service binding is rechecked before each raw read.
 */
package com.renletro.device;

import android.os.DeadObjectException;
import android.os.IBinder;

import api.MagneticCardReader;
import com.renletro.wui.WuiService;
import com.renletro.magnetic.IMagneticService;
import com.renletro.magnetic.MagneticServiceStub;
import errors.DeviceException;

import android.os.RemoteException;

import java.util.Arrays;

final class MagneticReader implements MagneticCardReader {

	/**
	 * Maps a 4-bit value to its character; index 11 is ';', which decodeTrack requires as the
	 * first group, and index 15 is '?', which ends a track.
	 */
	static final char[] symbolsLow = "0123456789:;<=>?".toCharArray();

	static final char[] symbolsHigh = " !'#$%&\'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_".toCharArray();

	private static final byte[] bitPattern = new byte[]{1, 0, 0, 1, 0, 1, 1, 0, 0, 1, 1, 0, 1, 0, 0, 1};

	private static final byte[] invertedBits = new byte[bitPattern.length];

	private IMagneticService magneticService;

	private WeiposSdk deviceManager = (WeiposSdk) WeiposSdk.getInstance();

	static {
		for (int i = 0; i < bitPattern.length; i++) {
			invertedBits[i] = (byte) (bitPattern[i] << 4 | i);
		}
	}

	protected MagneticReader() throws DeviceException {
		if (deviceManager.isConnected()) {
			bindMagneticService();
		}
	}

	/**
	 * Returns the index of the first group that fails decodeNibble, or the array length when all
	 * pass; decodeTrack stops collecting there.
	 */
	private static int findTerminator(byte[] input) {
		int result = input.length;
		for (int j = 0; j < input.length; ++j) {
			if (decodeNibble(input[j]) == 0x00) {
				result = j;
				break;
			}
		}
		return result;
	}

	/**
	 * Finds the first place where two adjacent bytes both equal value and returns that index as
	 * the data length, e.g. {5, 7, -1, -1} gives 2; with no such pair it returns 0, which
	 * decodeTrack treats as too short.
	 */
	private static int indexOfDoubleByte(byte[] data, byte value) {
		for (int i = 0, length = data.length - 1; i < length; i++) {
			if (data[i] == value && data[i + 1] == value)
				return i;
		}
		return 0;
	}

	// The bit above the low nibble must match the parity pattern for that nibble
	private static boolean isValidNibble(int data) {
		return data >> 4 == bitPattern[data & 0x0f];
	}
	
	// Packs 5-bit groups starting at bit index, read forward or backward towards end
	private static byte[] extractBits(byte[] encoded, int index, int end) {
		if (index <= end) {
			// Forward read: bit p comes from byte p/8, most significant bit first, and the j-th
			// bit read becomes bit j of the group; index 0 and end 16 give groups from bits 0-4,
			// 5-9 and 10-14, leaving bit 15 unused.
			int length = (end - index) / 5;
			byte[] result = new byte[length];
			for (int i = 0; i < length; ++i) {
				int sum = 0;
				int position = index + i * 5;
				for (int j = 0; j < 5; ++j) {
					sum |= ((encoded[(position + j) / 8] >> (7 - (position + j) % 8) & 0x01) << j);
				}
				result[i] = (byte) sum;
			}
			return result;
		} else {
			int length = (index - end) / 5;
			byte[] result = new byte[length];
			for (int i = 0; i < length; ++i) {
				int sum = 0;
				// Backward read starts one below index, so index 16 over two bytes gives a first
				// group from bits 15, 14, 13, 12 and 11.
				int position = index - i * 5 - 1;
				for (int j = 0; j < 5; ++j) {
					sum |= ((encoded[(position - j) / 8] >> (7 - (position - j) % 8) & 0x01) << j);
				}
				result[i] = (byte) sum;
			}
			return result;
		}
	}
	
	/**
	 * No table entry is the char value 0, so callers use 0 as the marker for a group that failed
	 * the check.
	 */
	private static char decodeNibble(int data) {
		if (!isValidNibble(data)) {
			return 0x00;
		}
		return symbolsLow[data & 0x0f];
	}

	private static void invertBytes(byte[] data) {
		for (int i = 0; i < data.length; i++) {
			// XOR with ~0, which is all ones, inverts every bit of each byte.
			data[i] ^= ~0;
		}
	}

	// Tries each bit offset in reverse order, then a forward read, and keeps the longest track found
	private static String decodeTrack(byte[] track) {
		// Everything from the first pair of 0xFF bytes onward is dropped; more than four bytes
		// means at least 40 bits, so even the shortest backward read (33 bits) yields six groups
		// and bits[0] and bits[1] exist.
		int length = indexOfDoubleByte(track, (byte) -1);
		if (length <= 4) {
			return null;
		}
		byte[] encoded = Arrays.copyOf(track, length);
		invertBytes(encoded);

		String result = "";
		// Each i moves the starting bit back from the end by i, covering all eight alignments
		// within a byte; a candidate must begin with ';' followed by a valid group.
		for (int i = 0; i < 8; ++i) {
			byte[] bits = extractBits(encoded, encoded.length * 8 - i, 0);
			if (decodeNibble(bits[0]) != ';' || decodeNibble(bits[1]) == 0x00) {
				continue;
			}
			length = findTerminator(bits);
			StringBuilder current = new StringBuilder();
			// Collection starts after the ';' at index 0 and stops at the first invalid group or
			// '?', so neither delimiter appears in the result.
			for (int j = 1; j < length; j++) {
				char num = decodeNibble(bits[j]);
				if (num == 0x00 || num == '?') {
					break;
				}
				current.append(num);
			}
			// Only a strictly longer candidate replaces the current best, so among equal lengths
			// the smallest offset wins.
			if (result.length() < current.length()) {
				result = current.toString();
			}
		}
		// The forward read from bit 0 is tried only when the backward reads found at most four
		// characters, and when it starts validly it replaces result even if shorter.
		if (result.length() <= 4) {
			byte[] bits = extractBits(encoded, 0, encoded.length * 8);
			if (decodeNibble(bits[0]) == ';' &&
					decodeNibble(bits[1]) != 0x00 ) {
				length = findTerminator(bits);
				StringBuilder current = new StringBuilder();
				for (int j = 1; j < length; j++) {
					char num = decodeNibble(bits[j]);
					if (num == 0x00 || num == '?') {
						break;
					}
					current.append(num);
				}
				System.out.println(current);
				result = current.toString();
			}
		}
		// Results shorter than four characters, including the empty string, give null.
		if (result == null ||
			result.length() < 4) {
			return null;
		}
		return result;
	}

	private void bindMagneticService() throws DeviceException {
		WuiService uiService = deviceManager.getUiService();
        try {
            IBinder b = uiService.getServiceBinder("service_magnetic");
            if (b != null) {
            	magneticService = MagneticServiceStub.asInterface(b);
            	if(magneticService!=null) {
            		magneticService.register(deviceManager.getPackageName());
            	}
            } else {
            	deviceManager.postError(String.format("不支持 %s能力！", "MagneticReader"));;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            deviceManager.postError(e.getMessage());
        }
	}
	
	/**
	 * Buffers shorter than 270 bytes give null; otherwise only bytes 90 through 177, 88 bytes in
	 * all, are decoded.
	 */
	private static String decodeTrackData(byte[] data) {
		byte[] track1 = null;

		if (data.length >= 270) {
			track1 = Arrays.copyOfRange(data, 90, 178);

			return decodeTrack(track1);
		}
		return null;
	}

	/**
	 * Same rule as the print devices: nothing happens when the SDK is disconnected; otherwise the
	 * service is rebound when it is missing or its binder fails the alive and ping checks.
	 */
	private void ensureConnected() {
		if(!deviceManager.isConnected()) {
			return;
		}
		
		boolean connected;
		if(magneticService==null) {
			connected=false;
		} else {
			IBinder b=magneticService.asBinder();
			if(b.isBinderAlive()&&b.pingBinder()) {
				connected=true;
			} else {
				connected=false;
			}
		}
		if(!connected) {
			magneticService=null;
			
			bindMagneticService();
			if(magneticService==null) {
				deviceManager.logServiceNotFound(MagneticReader.class.getName());
			}
		}
	}
	
	@Override
	public String readTrack() {
		String result = null;
		byte[] magneticData = readRaw();
		if(magneticData!=null) {
			result = decodeTrackData(magneticData);
		}
		return result;
	}
	
	/**
	 * Returns null when the service is unavailable or the remote call throws; every exception is
	 * printed and swallowed, so callers see only the null.
	 */
	public byte[] readRaw() {
		byte[] result = null;

		ensureConnected();
		if (magneticService != null) {
			try {
				result = magneticService.readData();
			} catch (DeadObjectException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

}
