/*
 * Implements the display device over a device session. Most methods wrap their arguments in a
 * command object, pass it to the inherited run or runWithTimeout, and cast the returned object to
 * the response type that command produces. The menu methods download a menu tree, wait for a key,
 * or wait for a menu selection. The rest set colours, fonts and modes, draw shapes, or query the
 * screen and font specs, and no state is kept between calls.
 */
package terminal;

import com.newland.me.menu.BooleanFlagRequest;
import com.newland.me.menu.CodeRequest;
import com.newland.me.menu.DisplayInfoRequest;
import com.newland.me.menu.EmptyRequest;
import com.newland.me.menu.FontInfo;
import com.newland.me.menu.FontInfoCommand;
import com.newland.me.menu.IntPairRequest;
import com.newland.me.menu.KeyEventRequest;
import com.newland.me.menu.KeyReturnInfo;
import com.newland.me.menu.MenuDownloadResponse;
import com.newland.me.menu.MenuDownloadResult;
import com.newland.me.menu.MenuListRequest;
import com.newland.me.menu.MenuPackage;
import com.newland.me.menu.MenuTreeSerializer;
import com.newland.me.menu.MenuTreeWithKeys;
import com.newland.me.menu.ModeRequest;
import com.newland.me.menu.PinRequest;
import com.newland.me.menu.PosStatusInfo;
import com.newland.me.menu.ResultCodeReply;
import com.newland.me.menu.ScreenSpec;
import com.newland.me.menu.ScreenSpecCommand;
import com.newland.me.menu.SizeInfo;
import com.newland.me.menu.SizeResponse;
import com.newland.me.menu.TextDisplayRequest;
import com.newland.me.menu.TextRequest;
import com.newland.me.menu.TimeoutCommand;
import com.newland.mtypex.AbstractDeviceModule;
import com.newland.mtypex.DeviceSession;
import com.newland.mtypex.dispatch.BaseListener;

import device2.DeviceRuntimeException;
import device2.DeviceType;

import display.Color2;
import display.DisplayDevice;
import display.DisplayPoint;
import display.FontSpec;
import display.LcdSpec;
import display.PicBitmapElement;
import display.PicElement;
import display.PicLineElement;
import display.PicRectangleElement;
import display.RefreshMode;
import display.ResponseCode;
import display.ScreenDisplayMode;

import menu.RootMenu;
import menu.MenuNode;

import java.util.concurrent.TimeUnit;

public class TerminalDevice extends AbstractDeviceModule implements DisplayDevice {

    public TerminalDevice(DeviceSession devSession) {
        super(devSession);
    }

    @Override
    public ResponseCode sendRequest(RootMenu data, long timeout, TimeUnit timeUnit) {
        // Unlike transmit, sends the menu tree without a mode or key arrays.
        return ((MenuDownloadResponse) run(new MenuTreeSerializer(data, timeout, timeUnit))).getMenuDownloadResult();
    }

    @Override
    public boolean isOpened() {
        // Reports open without querying the device.
        return true;
    }

    @Override
    public DisplayPoint getStatus() {
        // Queries the size on each call and converts the SizeInfo reply into a DisplayPoint.
        SizeInfo sizeInfo = (SizeInfo) run(new SizeResponse());
        return sizeInfo.toPoint();
    }

    @Override
    public String getSerialNumber() {
        // Returns null and sends no command.
        return null;
    }

    @Override
    public void writeText(String text) {
        run(new TextRequest(text));
    }

    @Override
    public DeviceType getType() {
        return DeviceType.COMMON_LCD;
    }

    @Override
    public void flush() {
        run(new EmptyRequest());
    }

    @Override
    public void initialize() {
        // Uses the same command class as startPrint, with the flag true instead of false.
        run(new BooleanFlagRequest(true));
    }

    @Override
    public ResponseCode transmit(RootMenu displayRequest, int mode, byte[] keyA, byte[] keyB, long timeout, TimeUnit timeUnit) {
        // Sends the mode and both key arrays along with the tree, and casts the reply to
        // MenuDownloadResult.
        MenuDownloadResult result = (MenuDownloadResult) run(new MenuTreeWithKeys(displayRequest, mode, keyA, keyB, timeout, timeUnit));
        return result.getDownloadResult();
    }

    @Override
    public void setCallback(DisplayPoint displayPoint) {
        // Sends the point as an IntPairRequest and returns nothing.
        run(new IntPairRequest(displayPoint));
    }

    @Override
    public String readResponse(long timeout, TimeUnit timeUnit) {
        // The outer wait is the requested timeout in whole seconds plus three: 30 s gives 33,
        // while 500 ms truncates to 0 and gives 3.
        int timeoutInSecs = (int) timeUnit.toSeconds(timeout) + 3;
        KeyReturnInfo keyReturnInfo = (KeyReturnInfo) runWithTimeout(new TimeoutCommand(timeout, timeUnit), timeoutInSecs, TimeUnit.SECONDS);
        // The flags are checked in order, so the first match decides. Esc returns null, and the
        // next three each throw DeviceRuntimeException with code -103.
        if (keyReturnInfo.isEsc()) {
            return null;
        } else if (keyReturnInfo.isEnter()) {//无菜单
            throw new DeviceRuntimeException(-103, "launchMenu failed  due to no menu, resultCode = " + keyReturnInfo.getReturnKey());
        } else if (keyReturnInfo.isCancel()) {//菜单树mac校验错误
            throw new DeviceRuntimeException(-103, "launchMenu failed  due to mac error, resultCode = " + keyReturnInfo.getReturnKey());
        } else if (keyReturnInfo.isClear()) {//按键超时
            throw new DeviceRuntimeException(-103, "launchMenu failed  due to time out, resultCode = " + keyReturnInfo.getReturnKey());
        }
        return keyReturnInfo.getReturnCode();
    }

    @Override
    public MenuNode receive(RootMenu displayRequest, long timeout, TimeUnit timeUnit) {
        // Adds the same three-second margin as readResponse.
        int timeoutInSec = (int) timeUnit.toSeconds(timeout) + 3;

        MenuPackage menuPackage = new MenuPackage(displayRequest, timeout, timeUnit);
        ResultCodeReply reply = (ResultCodeReply) runWithTimeout(menuPackage, timeoutInSec, TimeUnit.SECONDS);

        // A success or rejected reply yields null. Any other reply carries a key in its return
        // message, and that key looks up the selected node in this package's menu map.
        if (reply.isSuccess() || reply.isRejected()) {
            return null;
        }
        return (MenuNode) menuPackage.getMenuMap().get(reply.getReturnMessage());
    }

    @Override
    public void startPrint() {
        run(new BooleanFlagRequest(false));
    }

    @Override
    public LcdSpec getLcdSpec() {
        ScreenSpec screenSpec = (ScreenSpec) run(new ScreenSpecCommand());
        return screenSpec.toScreenInfo();
    }

    @Override
    public void clearScreen() {
        run(new MenuListRequest());
    }

    @Override
    public void drawElement(PicElement picElement) {
        // Each supported element type maps to its own command; any other PicElement is ignored and
        // nothing is sent.
        BaseListener baseListener = null;
        if (picElement instanceof PicBitmapElement) {
            baseListener = new DisplayInfoRequest((PicBitmapElement) picElement);
        } else if (picElement instanceof PicLineElement) {
            baseListener = new PosStatusInfo((PicLineElement) picElement);
        } else if (picElement instanceof PicRectangleElement) {
            baseListener = new KeyEventRequest((PicRectangleElement) picElement);
        } else {
            return;
        }
        run(baseListener);
    }

    @Override
    public void setFont(String text, int millis) {
        run(new TextDisplayRequest(text, millis));
    }

    @Override
    public FontSpec getConfig() {
        // Reads the current font as FontInfo and converts it to a FontSpec.
        FontInfo fontInfo = (FontInfo) run(new FontInfoCommand());
        return fontInfo.toFontSpec();
    }

    @Override
    public void setFillColor(Color2 color) {
        // The three colour setters share PinRequest and differ only in the byte: 2 here, 0 for
        // background and 1 for foreground.
        run(new PinRequest(color, (byte) 2));
    }

    @Override
    public void setBackground(Color2 color) {
        run(new PinRequest(color, (byte) 0));
    }

    @Override
    public void setForeground(Color2 color) {
        run(new PinRequest(color, (byte) 1));
    }

    @Override
    public void setDisplayMode(ScreenDisplayMode screenDisplayMode) {
        run(new ModeRequest(screenDisplayMode));
    }

    @Override
    public void setRefreshMode(RefreshMode refreshMode) {
        run(new CodeRequest(refreshMode));
    }

}
