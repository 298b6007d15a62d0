/*
 * Builds command 0xA1/0x10 from a RootMenu. The constructor walks the tree into a flat entry list
 * and a code-to-node map, then stores the entry count and encodes every entry into one array sent
 * at index 2. The walk must run first, because both the count and the encoding read the list.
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

// Flattens a menu tree into the payload of the menu download command
@InstructionCommand(code = {(byte) 0xA1, 0x10}, response = MenuDownloadResponse.class)
public class MenuTreeSerializer extends BaseListener {
    // Holds the entries in pre-order with the root left out, so a parent always comes before its
    // children. For example, root→A(A1,A2),B gives A "1", A1 "11", A2 "12", B "2".
    private List<MenuRefAlt> nodes = new ArrayList<MenuRefAlt>();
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

    // toSeconds truncates, so 1500 ms gives 1. The root ref has a null level, so top-level paths
    // are built from "".
    public MenuTreeSerializer(RootMenu rootMenu, long timeout, TimeUnit timeUnit) {
        addMenuItem(new MenuRefAlt(null, rootMenu));
        this.timeoutSeconds = (int) timeUnit.toSeconds(timeout);

        this.itemCount = nodes.size();

        this.bytes = serializeMenu();
    }

    // Recurses through the whole subtree; the root is walked but never listed or mapped. Each
    // parent numbers its children from SUB_MENU_START and appends that number as text, so the
    // tenth child of "2" gets "210".
    private void addMenuItem(MenuRefAlt menuNodeRef) {
        if (menuNodeRef.menu.isRoot() == false) {
            nodes.add(menuNodeRef);
            nodeMap.put(menuNodeRef.menu.getCode(), menuNodeRef.menu);
        }

        if (menuNodeRef.hasChildren) {
            List<MenuNode> children = menuNodeRef.menu.getSubMenu();
            int subLevel = MenuTreeSerializer.SUB_MENU_START;
            for (MenuNode child : children) {
                String subLevelText = menuNodeRef.level == null ? "" : menuNodeRef.level;
                subLevelText += subLevel;
                addMenuItem(new MenuRefAlt(subLevelText, child));
                subLevel++;
            }
        }
    }

    private byte[] serializeMenu() {
        // |level|hasChild(1)|titleLength(4)|title(<=20)|eCode(5)|
        ByteArrayOutputStream out = null;
        try {
            out = new ByteArrayOutputStream();
            for (MenuRefAlt item : nodes) {
                // The path is right-padded with '0' to four digits before EmvUtils.toBcd, so "21"
                // becomes "2100".
                out.write(EmvUtils.toBcd(EmvUtils.padRight(item.level, 4, '0'), true));
                out.write(item.hasChildren ? 1 : 0);
                byte[] bytes;
                try {
                    bytes = item.title.getBytes("GBK");
                } catch (UnsupportedEncodingException e) {
                    throw new DeviceRuntimeException(-100, "not support GBK?", e);
                }

                // A title over 20 GBK bytes aborts the whole encoding with -105; eleven Chinese
                // characters, at two bytes each, already fail.
                if (bytes.length > 20) {
                    throw new DeviceRuntimeException(-105, "conotent length should be below to 20!" + bytes.length);
                }

                out.write(EmvUtils.intToBytes(bytes.length, 4, true));
                out.write(bytes);
                // A code over five characters aborts with -105. A shorter code is left-padded, so
                // "7" becomes "00007", and is then written in the platform default charset.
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

    // Returns a shallow copy: callers can change the map without touching this one, but the
    // MenuNode objects are shared.
    public Map<String, MenuNode> getNodeMap() {
        return (Map<String, MenuNode>) nodeMap.clone();
    }
}
