/*
 * Sends and receives Apdu packets over a TCP socket's data streams, framing each one with
 * FrameCodec. readPacket reads one raw frame by its header length, unpacks it and parses the
 * payload into the caller's Apdu. writePacket serialises, packs and writes in one step. The static
 * methods take the stream explicitly, while send() and receive() use this instance's streams,
 * which close() sets to null.
 */
package com.renletro.reader;

import com.renletro.apdu.Apdu;
import com.renletro.util.ByteUtil;
import com.renletro.packet.FrameCodec;
import com.renletro.base64.ByteUtils;
import com.renletro.util.SessionKeys;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/**
 * Socket的封装类.
 */
public class PacketSocket
{

    /**
     * A fresh session key is generated for each instance at construction.
     */
    protected String sessionKey      = SessionKeys.generate();
    protected String remoteHost;
    protected int    remotePort;

    private Socket           socket;
    public DataInputStream  input;                // 输入流.
    public DataOutputStream output;               // 输出流.

    private Map cache = new HashMap();

    /**
     * A null socket leaves the streams, host and port unset. An IOException while opening the
     * streams is swallowed, leaving them null, so send() and receive() later fail with
     * IOException.
     */
    protected PacketSocket(Socket s)
    {
        socket = s;
        if (s != null)
        {
            try
            {
                input = new DataInputStream(socket.getInputStream()); // 输入流.
                output = new DataOutputStream(socket.getOutputStream()); // 输出流.
            }
            catch (IOException e)
            {            }
            remoteHost = socket.getInetAddress().getHostAddress();
            remotePort = socket.getPort();
        }

    }


    public Apdu receive(Apdu packet) throws IOException
    {
        return readPacket(packet, input,this);
    }

    /**
     *
     * 读取数据包
     *
     * @param packet
     * @param in
     * @param owner
     * @return
     * @throws IOException
     */
    public static Apdu readPacket(Apdu packet, DataInputStream in, PacketSocket owner) throws IOException
    {
        if (in == null) {
            throw new IOException("无法获取输入流");
        }
        ByteArrayOutputStream bos=new ByteArrayOutputStream();
        byte[] tag=new byte[1];
        in.readFully(tag);
        bos.write(tag);
        byte[] packsize=new byte[2];
        in.readFully(packsize);
        // Frame layout read here is 1 tag byte, a 2-byte length, length minus 2 body bytes, then 1
        // check byte. For example, a length of 10 reads 8 body bytes, 12 bytes in all.
        int reallen=ByteUtils.bytesToInt(false, 0, 2, packsize);
        // Below 2 the body size would be negative, so such a frame is rejected.
        if (reallen < 2) {
            throw new IOException("数据包长度无效");
        }
        bos.write(packsize);
        byte[] key=new byte[reallen-2];
        in.readFully(key);
        bos.write(key);
        byte[] check=new byte[1];
        in.readFully(check);
        bos.write(check);

        bos.flush();
        // unpack takes the frame length as a short, so frames larger than Short.MAX_VALUE are
        // rejected before the cast.
        if (bos.size() > Short.MAX_VALUE) {
            throw new IOException("数据包长度无效");
        }
        // 解开后的报文.
        byte[] data = new byte[Math.max(3000, bos.size())];
        short[] realLen=new short[1];
        System.out.println("接收数据:" +bos.toByteArray().length+"\n"+ ByteUtil.toHexString(bos.toByteArray(),1,0,bos.toByteArray().length));
        int result=FrameCodec.unpack(bos.toByteArray(),(short)bos.toByteArray().length, data, realLen,2);
        // realLen is bounds-checked against data before the copy. The unpack result is only
        // logged, and realLen decides how many bytes reach packet.parse.
        if (realLen[0] < 0 || realLen[0] > data.length) {
            throw new IOException("数据包长度无效");
        }
        System.out.println("解包结果:" +result+"\n"+ ByteUtil.toHexString(data,1,0,realLen[0]));
        byte[] ret=new byte[realLen[0]];
        System.arraycopy(data,0,ret,0,realLen[0]);
        System.out.println("len:" +realLen[0]);

        // The packet passed in is filled in place and returned, so a caller may reuse one Apdu for
        // successive reads.
        packet.parse(ret);
        return packet;
    }




    /**
     * Packs into a fixed 4096-byte buffer. A nonzero pack result throws IOException without
     * writing anything.
     */
    public static void writePacket(PacketSocket owner,
            Apdu packet,
            DataOutputStream out)
            throws IOException {

        byte[] bodydata =packet.toBytes();
        System.out.println("读头数据:" +bodydata.length+"\n"+ ByteUtil.toHexString(bodydata,1,0,bodydata.length));
        // 发送的数据报文.
        byte[] data = new byte[4096];
        short[] realLen = new short[1];
        System.out.println("开始封包");
        int result=FrameCodec.pack(bodydata, (short) bodydata.length, data, realLen,2);
        System.out.println("组包结果:" +result+"len:"+realLen[0]+"\n"+ ByteUtil.toHexString(data,1,0,realLen[0]));
        if(result!=0){
            throw new IOException("封包失败:" + result);
        }
        // Only the first realLen bytes of the buffer are written, followed by a flush.
        out.write(data, 0, realLen[0]);
        out.flush();
    }

    public void close(boolean sendClose) {
        try {
            if (sendClose) {
                try {
                    // When requested, a command byte of -1 is sent first. A send failure is
                    // ignored so the close still goes ahead.
                    send(new Apdu().setCommand((byte) -1));
                } catch (IOException e) {
                    // the connection is closed below either way
                }
            }
        } finally {
            try {
                // Without a socket the streams are closed one by one. With a socket, closing it
                // also closes its streams.
                if (this.socket == null) {
                    if (this.input != null) {
                        this.input.close();
                    }
                    if (this.output != null) {
                        this.output.close();
                    }
                }
                else {
                    this.socket.close();
                }
            } catch (IOException e) { }
            // The fields are set to null even when closing failed, so a later send() throws
            // IOException instead of writing to a closed stream.
            this.input = null;
            this.output = null;
            this.socket = null;
        }
    }

    /**
     * 发送数据包.
     * 
     * @param packet
     *            数据包.
     * @exception IOException
     *                异常.
     */
    public void send(Apdu packet) throws IOException
    {
        // Both checks throw IOException, so callers handle a closed socket and a missing packet on
        // the same path.
        if (output == null)
            throw new IOException("无法获取输出流");
        if (packet == null)
            throw new IOException("服务端获取输出异常");
        writePacket(this, packet, output);
    }
}
