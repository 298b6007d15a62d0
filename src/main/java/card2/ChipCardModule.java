package card2;

import app.cardreader.CardType;
import cardreader.CardSlot;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceSession;

import java.util.concurrent.TimeUnit;

import device2.DeviceRuntimeException;
import device2.DeviceType;
import iccard.IcCardModule;
import iccard.IcCardType;
import rfcard.PowerUpResult;
import rfcard.RfCardReader;

/**
 * Chip card reader of the terminal: powers a contact (IC1-3, SAM1-3) or contactless (A/B) card
 * up, exchanges APDUs with it and powers it down, through the card commands 0xE1 0x0n.
 */
public class ChipCardModule extends AbstractDeviceModule implements RfCardReader, IcCardModule {

    private final DeviceType type;
    private volatile CardSlot poweredSlot;
    private volatile int mode;

    public ChipCardModule(DeviceSession session, DeviceType type) {
        super(session);
        this.type = type;
    }

    static CardType cardTypeOf(CardSlot slot) {
        return slot == CardSlot.ACARD || slot == CardSlot.BCARD ? CardType.RFCARD : CardType.ICCARD;
    }

    @Override
    public PowerUpResult powerUp(CardSlot[] slots, long timeout, TimeUnit timeUnit) {
        DeviceRuntimeException last = null;
        for (CardSlot slot : slots) {
            try {
                CardAtrResponse atr = runWithTimeout(new CardSlotTypeRequest(slot, cardTypeOf(slot)), timeout, timeUnit);
                if (atr != null) {
                    poweredSlot = slot;
                    return new PowerUpResult(slot, atr.getAtr());
                }
            } catch (DeviceRuntimeException e) {
                last = e;
            }
        }
        if (last != null) {
            throw last;
        }
        return null;
    }

    /** Sends an APDU to the powered card and returns its response (data and SW1 SW2). */
    public byte[] transmit(byte[] apdu, long timeout, TimeUnit timeUnit) {
        CardSlot slot = poweredSlot;
        if (slot == null) {
            throw new DeviceRuntimeException(-1, "no card powered up");
        }
        return call(slot, null, apdu, timeout, timeUnit);
    }

    @Override
    public byte[] readRecord(byte[] record, long timeout, TimeUnit timeUnit) {
        return transmit(new byte[]{0x00, (byte) 0xB2, record[0], 0x0C, 0x00}, timeout, timeUnit);
    }

    public void powerDown() {
        CardSlot slot = poweredSlot;
        if (slot != null) {
            powerOff(slot, null);
        }
    }

    /** Powers up the card in the slot; its ATR. */
    @Override
    public byte[] powerOn(CardSlot slot, IcCardType cardType) {
        CardAtrResponse atr = run(new CardSlotTypeRequest(slot, cardTypeOf(slot)));
        if (atr == null) {
            return null;
        }
        poweredSlot = slot;
        return atr.getAtr();
    }

    @Override
    public void powerOff(CardSlot slot, IcCardType cardType) {
        run(new CardSlotTypeRecord(slot, cardTypeOf(slot)));
        poweredSlot = null;
    }

    @Override
    public byte[] call(CardSlot slot, IcCardType cardType, byte[] apdu, long timeout, TimeUnit timeUnit) {
        CardResponseData response = runWithTimeout(new CardSlotDataRecord(slot, cardTypeOf(slot), apdu), timeout, timeUnit);
        return response == null ? null : response.getResponseData();
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public DeviceType getType() {
        return type;
    }

    @Override
    public String getSerialNumber() {
        return null;
    }

    @Override
    public boolean isOpened() {
        return true;
    }
}
