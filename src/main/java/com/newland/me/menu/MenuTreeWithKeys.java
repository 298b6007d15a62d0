/*
 * Builds command 0xA1/0x10 from a RootMenu, with MenuDownloadResult as the reply. The constructor
 * walks the tree into MenuNodeRef entries and a code-to-node map, then stores the count and the
 * encoded entries, and finally stores the mode and the two keys. The walk must come first, because
 * both the count and the encoding read the list it fills.
 */
package com.newland.me.menu;

import com.newland.mtypex.dispatch.BaseListener;
import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import device2.DeviceRuntimeException;
import menu.MenuNode;
import menu.RootMenu;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import app.util.EmvUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

// Flattens a menu tree into the payload of the menu download command, followed by mode and key data
@InstructionCommand(code = {(byte) 0xA1, 0x10}, response = MenuDownloadResult.class)
public class MenuTreeWithKeys extends BaseListener {
    // Holds the entries in pre-order with the root left out, so a parent always precedes its
    // children. For example, root→A(A1,A2),B gives A "1", A1 "11", A2 "12", B "2".
    private List<MenuNodeRef> nodes = new ArrayList<MenuNodeRef>();
    // Keyed by node code; when two nodes share a code, the node visited later replaces the earlier
    // one.
    private HashMap<String, MenuNode> nodeMap = new HashMap<String, MenuNode>();

    private static final int SUB_MENU_START = 1;
    private static final int ROOT_LEVEL = 0;

    @InstructionField(name = "", index = 0x00, maxLength = 0x01, minLength = 0x01, serializer = FixedLengthIntegerSerializer.class)
    private int timeoutSeconds;

    @InstructionField(name = "", index = 0x01, maxLength = 0x01, minLength = 0x01, serializer = FixedLengthIntegerSerializer.class)
    private int itemCount;

    @InstructionField(name = "", index = 0x02, maxLength = 1024, serializer = ByteArraySerializer.class)
    private byte[] bytes;

    @InstructionField(name = "", index = 0x03, maxLength = 1, minLength = 1, serializer = FixedLengthIntegerSerializer.class)
    private int mode;

    @InstructionField(name = "", index = 0x04, maxLength = 8, serializer = ByteArraySerializer.class)
    private byte[] keyA;

    @InstructionField(name = "", index = 0x05, maxLength = 8, serializer = ByteArraySerializer.class)
    private byte[] keyB;

    // toSeconds truncates, so 90 seconds given in minutes as 1 gives 60 and 1500 ms gives 1. The
    // key arrays are stored by reference, so later changes to the caller's arrays appear in the
    // request. Mode goes as one byte at index 3, and each key as up to 8 bytes at indexes 4 and 5.
    public MenuTreeWithKeys(RootMenu rootMenu, int mode, byte[] keyA, byte[] keyB, long timeout, TimeUnit timeUnit) {
        addMenuItem(new MenuNodeRef(null, rootMenu));
        this.timeoutSeconds = (int) timeUnit.toSeconds(timeout);

        this.itemCount = nodes.size();

        this.bytes = serializeMenu();

        this.mode = mode;

        this.keyA = keyA;

        this.keyB = keyB;
    }

    // Recurses through the whole subtree; the root is walked but never listed or mapped. The child
    // index restarts at SUB_MENU_START for each parent and is appended as text to the parent's
    // prefix, so the tenth child of "2" gets "210".
    private void addMenuItem(MenuNodeRef menuNodeRef) {
        if (menuNodeRef.menu.isRoot() == false) {
            nodes.add(menuNodeRef);
            nodeMap.put(menuNodeRef.menu.getCode(), menuNodeRef.menu);
        }

        if (menuNodeRef.expandable) {
            List<MenuNode> children = menuNodeRef.menu.getSubMenu();
            int subLevel = MenuTreeWithKeys.SUB_MENU_START;
            for (MenuNode child : children) {
                // The root's prefix is null, so its children start from "" and get "1", "2", and
                // so on.
                String subLevelText = menuNodeRef.prefix == null ? "" : menuNodeRef.prefix;
                subLevelText += subLevel;
                addMenuItem(new MenuNodeRef(subLevelText, child));
                subLevel++;
            }
        }
    }

    private byte[] serializeMenu() {
        // |level|expandable(1)|nameLength(4)|name(<=20)|code(5)|
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            for (MenuNodeRef item : nodes) {
                // The prefix is right-padded with '0' to four digits before EmvUtils.toBcd, so
                // "12" becomes "1200".
                out.write(EmvUtils.toBcd(EmvUtils.padRight(item.prefix, 4, '0'), true));
                out.write(item.expandable ? 1 : 0);
                byte[] bytes;
                try {
                    bytes = item.name.getBytes("GBK");
                } catch (UnsupportedEncodingException e) {
                    throw new DeviceRuntimeException(-100, "not support GBK?", e);
                }
                // A name over 20 GBK bytes aborts the whole encoding with -105; eleven Chinese
                // characters, at two bytes each, are already too long.
                if (bytes.length > 20) {
                    throw new DeviceRuntimeException(-105, "conotent length should be below to 20!" + bytes.length);
                }

                out.write(EmvUtils.intToBytes(bytes.length, 4, true));
                out.write(bytes);
                // A code over five characters aborts with -105. A shorter code is left-padded, so
                // "12" becomes "00012", and is written in the platform default charset.
                if (item.code.length() > 5) {
                    throw new DeviceRuntimeException(-105, "eCode length be below to 5!" + item.code.length());
                }
                out.write(EmvUtils.padLeft(item.code, 5, '0').getBytes());
            }

            return out.toByteArray();
        } catch (DeviceRuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new DeviceRuntimeException(-105, "failed to serialze menu!", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    //不会发生
                }
            }
        }
    }

    // Returns a shallow copy, so callers can change the map freely while sharing the same MenuNode
    // objects.
    public Map<String, MenuNode> getNodeMap() {
        return (Map<String, MenuNode>) nodeMap.clone();
    }
}
