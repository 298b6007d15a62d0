package com.newland.me.c.c.emv;

import app.util.EmvUtils;

import com.newland.mtype.module.common.emv.CapkEntry;
import com.newland.mtype.module.common.emv.EmvCardData;
import com.newland.mtype.module.common.emv.EmvException;
import com.newland.mtypex.module.common.emv.EmvCodec;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an AID and CAPK file: records of a type byte ('V' version number, 'A' AID, 'C' CA public key),
 * a two-byte big-endian length and the record - a big-endian number for the version, the BER-TLV of an
 * EmvCardData or a CapkEntry otherwise.
 */
class EmvConfigLoader {

    static final int VERSION = 'V';
    static final int AID = 'A';
    static final int CAPK = 'C';

    private final EmvCodec codec = EmvUtils.createCodec();
    private final List<EmvCardData> aids = new ArrayList<>();
    private final List<CapkEntry> capks = new ArrayList<>();
    private int configVersion = -1;

    void load(InputStream stream) {
        DataInputStream in = new DataInputStream(stream);
        try {
            while (true) {
                int type = in.read();
                if (type < 0) {
                    break;
                }
                byte[] record = new byte[in.readUnsignedShort()];
                in.readFully(record);
                switch (type) {
                    case VERSION:
                        configVersion = EmvUtils.bytesToInt(record, 0, record.length, true);
                        break;
                    case AID:
                        aids.add((EmvCardData) codec.decode(record, EmvCardData.class, null));
                        break;
                    case CAPK:
                        capks.add((CapkEntry) codec.decode(record, CapkEntry.class, null));
                        break;
                    default:
                        throw new EmvException("unknown config record type:" + type);
                }
            }
        } catch (EOFException e) {
            throw new EmvException("config file ends inside a record", e);
        } catch (IOException e) {
            throw new EmvException("failed to read config file", e);
        } catch (EmvException e) {
            throw e;
        } catch (Exception e) {
            throw new EmvException("failed to decode config record", e);
        }
    }

    int getConfigVersion() {
        return configVersion;
    }

    List<EmvCardData> getAids() {
        return aids;
    }

    List<CapkEntry> getCapks() {
        return capks;
    }
}
