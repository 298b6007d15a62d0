/*
 * Flattens a RootMenu tree into the menu download instruction (code A1 0F), answered by
 * ResultCodeReply. The constructor walks the tree depth-first, giving each non-root node a level
 * string built from its 1-based position at each depth. It then records the node count and
 * serializes every node into one byte array. Each record holds the level in BCD, a has-children
 * flag, the GBK title length and bytes, and a five-character code. getMenuMap returns a copy of
 * the code-to-node map filled during the walk.
 */
package com.newland.me.menu;

import com.newland.mtypex.protocol.InstructionCommand;
import com.newland.mtypex.protocol.InstructionField;
import com.newland.mtypex.dispatch.BaseListener;
import device2.DeviceRuntimeException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import menu.MenuNode;
import menu.RootMenu;
import serializer.ByteArraySerializer;
import serializer.FixedLengthIntegerSerializer;
import app.util.EmvUtils;

@InstructionCommand(code={(byte) 0xA1, 0x0F}, response=ResultCodeReply.class)
public class MenuPackage extends BaseListener {
    // Field initializers run before this body, so nodes and menuMap already exist. The walk must
    // come before itemCount and serialize, because both read nodes. The timeout is truncated to
    // whole seconds, so 1500 ms becomes 1.
    public MenuPackage(RootMenu menu, long timeout, TimeUnit timeUnit) {
        addNode(new MenuRef(null, menu));
        this.timeout = (int) timeUnit.toSeconds(timeout);
        this.itemCount = nodes.size();
        this.packedMenu = serialize();
    }

    // The root is not recorded, but its children are visited. Since the root's level is null, its
    // children get "1", "2" and so on. The third child of "2" gets "23". A repeated code replaces
    // the earlier entry in menuMap, while nodes keeps both.
    private void addNode(MenuRef node) {
		if(!node.menu.isRoot()) {
			nodes.add(node);
		    menuMap.put(node.menu.getCode(), node.menu);
		}

		if(node.hasChildren) {
		    int i = 1;
		    for(MenuNode menu : node.menu.getSubMenu()) {
		        addNode(new MenuRef( (node.level==null?"":node.level) + i, menu));
		        i++;
		    }
		}
	}

	// The level is padded to four characters with '0' before BCD conversion, so "23" becomes
	// "2300".
	private byte[] serialize(){
    	ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
			for(MenuRef node : (List<MenuRef>) nodes) {
			    byteArrayOutputStream.write(EmvUtils.strToBcd(EmvUtils.padRight(node.level, 4, '0'), true));
			    // Writes a single byte: 1 when the node has children, otherwise 0.
			    byteArrayOutputStream.write(node.hasChildren?1:0);
			    byte[] content;
                try {
                    // The 20 limit below is checked after GBK encoding. It therefore counts bytes,
                    // which allows ten Chinese characters at two GBK bytes each.
                    content = node.title.getBytes("GBK");
                } catch(UnsupportedEncodingException e) {
			        throw new DeviceRuntimeException(-100, "not support GBK?", e);
                }
			    if(content.length > 20) {
                    throw new DeviceRuntimeException(-105, "conotent length should be below to 20!"
                    	+ content.length);
			    }
			    byteArrayOutputStream.write(EmvUtils.intToBytes(content.length, 4, true));
			    byteArrayOutputStream.write(content);
			    // Codes longer than five characters fail with -105. Shorter ones are left-padded
			    // with '0', so "12" is sent as "00012".
			    if(node.code.length()>5) {
                    throw new DeviceRuntimeException(-105, "eCode length be below to 5!"
                    	+ node.code.length());
			    }
			    byteArrayOutputStream.write(EmvUtils.padLeft(node.code, 5, '0').getBytes());
			}
		    return byteArrayOutputStream.toByteArray();
		} catch(DeviceRuntimeException e) {
		    throw e;
        } catch (Exception e) {
            throw new DeviceRuntimeException(-105, "failed to serialze menu!", e);
		} finally {
			if(byteArrayOutputStream!=null) {
				try {
					byteArrayOutputStream.close();
                } catch (IOException e) {
                }
			}
		}    
	}
    // MenuRef entries in depth-first visit order, excluding the root. Its size becomes itemCount.
    private List nodes = new ArrayList();
    // Maps each recorded node's code to its MenuNode.
    private HashMap menuMap = new HashMap();
	private static final int FLAG_SET = 1;
	private static final int FLAG_CLEAR = 0;
	@InstructionField(name="超时时间", index=0, maxLength=1, minLength=1, serializer=FixedLengthIntegerSerializer.class)
    private int timeout;
	@InstructionField(name="菜单个数", index=1, maxLength=1, minLength=1, serializer=FixedLengthIntegerSerializer.class)
    private int itemCount;
	@InstructionField(name="菜单包", index=2, maxLength=1024, serializer=ByteArraySerializer.class)
    private byte[] packedMenu;
	
	// The copy is shallow. Callers can change the returned map without affecting this one, but the
	// MenuNode objects are shared.
	public Map getMenuMap() {
		return (Map)menuMap.clone();
	}
}
