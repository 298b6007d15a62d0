package com.renletro.idcard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.NfcB;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renletro.reader.ServerEndpoint;
import com.renletro.reader.ServerReadTest;
import com.renletro.server.ReaderServer;
import com.renletro.server.SimulatedIdCard;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBasicTagTechnology;

import carddata.CardResult;
import idcard.IdPhotoUtil;
import sunrise.nfc.NfcIdCardReader;

/**
 * An identity card read by the phone's NFC reader (Robolectric's NfcB) through NfcIdCardReader: the
 * card opens, the reader server (on this machine) asks for its data and sends it back decoded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NfcIdCardReadTest.CardOnReader.class)
public class NfcIdCardReadTest {
    /** Robolectric's NFC-B link, answering from the card that lies on the reader (none: the tag is lost). */
    @Implements(NfcB.class)
    public static class CardOnReader extends ShadowBasicTagTechnology {
        static SimulatedIdCard card;

        @Implementation
        protected byte[] transceive(byte[] frame) throws IOException {
            if (card == null) {
                throw new TagLostException();
            }
            return card.answer(frame);
        }
    }

    private final List<Message> messages = new ArrayList<>();
    private ReaderServer server;
    private NfcIdCardReader reader;
    private ServerEndpoint endpoint;

    @Before
    public void setUp() throws Exception {
        server = new ReaderServer();
        server.addAccount("acct", "secret");
        endpoint = new ServerEndpoint().setHost("127.0.0.1").setPort(server.getPort());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        };
        reader = new NfcIdCardReader(handler, activity);
        reader.getReaderListener().setAddress("acct").setToken("secret");
        reader.addParam("127.0.0.1", server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        CardOnReader.card = null;
        server.close();
    }

    /** A card with a 1024-byte photo (ServerReadTest's text block: 张三, 110101199001051234 ...). */
    private void putCard() {
        byte[] photo = new byte[1024];
        photo[0] = 0x42;
        photo[1023] = 0x4D;
        CardOnReader.card = new SimulatedIdCard(ServerReadTest.card(photo));
        Tag tag = Tag.createMockTag(new byte[] {1, 2, 3, 4}, new int[] {TagTechnology.NFC_B}, new Bundle[] {new Bundle()}, 0L);
        assertTrue(reader.checkTag(tag));
    }

    @Test
    public void readsTheCardOnTheNfcReaderThroughTheServer() {
        putCard();
        IdCardReader2 engine = new IdCardReader2(reader);
        byte[] data = engine.readCardData(endpoint);
        assertEquals(3 + 256 + 3 + 1024, data.length);

        engine.parseIdCard(data);
        shadowOf(Looper.getMainLooper()).idle();
        CardResult card = (CardResult) messages.get(0).obj;
        assertEquals(0, messages.get(0).what);
        assertEquals("张三", card.name);
        assertEquals("男", card.sex);
        assertEquals("汉", card.ethnicity);
        assertEquals("110101199001051234", card.cardNo);
        assertEquals("20100101-20300101", card.period);
        assertEquals(1024, card.photo.length);
        assertArrayEquals(new byte[] {0x42, 0x4D}, new byte[] {card.photo[0], card.photo[1023]});
    }

    /** The card's photo, decoded for showing, leaves no copy in shared storage. */
    @Test
    public void decodingTheCardPhotoLeavesNoFileInSharedStorage() {
        putCard();
        IdCardReader2 engine = new IdCardReader2(reader);
        engine.parseIdCard(engine.readCardData(endpoint));
        shadowOf(Looper.getMainLooper()).idle();
        IdPhotoUtil.decodePhoto(((CardResult) messages.get(0).obj).photo);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "123.wlt").exists());
    }

    /** On a phone without a POS terminal the SIM queries go to the Liandi reader, which has no card bound yet. */
    @Test
    public void simQueryBeforeAnyCardGivesNoCard() {
        assertEquals("-2", reader.getCardStatus());
    }

    @Test
    public void noCardRefusedAccountAndMissingAuthorizationGiveTheirCodes() {
        IdCardReader2 engine = new IdCardReader2(reader);
        assertNull(engine.readCardData(endpoint));
        assertEquals(-4, engine.statusCode);

        putCard();
        reader.getReaderListener().setToken("wrong");
        assertNull(engine.readCardData(endpoint));
        assertEquals(ReaderServer.REFUSED, engine.statusCode);

        // after a good read, the whole read asks the authorization servers first; none answers here,
        // so it is refused, and the card read before is not given again
        reader.getReaderListener().setToken("secret");
        engine.parseIdCard(engine.readCardData(endpoint));
        CardResult result = reader.readCard();
        assertEquals(-11, result.errorCode);
        assertNull(result.name);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("40011:网络传输中断，请检测网络是否正常", messages.get(messages.size() - 1).obj);
    }
}
