/*
 * Extends CardChannel with byte-array command calls, most of which take a class byte as their
 * first argument. An implementer must provide these methods and every CardChannel method, and each
 * call returns byte[] and may throw.
 */
package device;

public interface ApduCommands extends CardChannel {
    byte[] sendCommand(byte cla, byte[] data, byte[] le) throws Exception;
    byte[] readBinary(byte cla, int offset, int length) throws Exception;
    byte[] selectFile(byte[] fileId) throws Exception;
    byte[] sendWithData(byte cla, byte[] data, byte[] le) throws Exception;
    byte[] writeBinary(byte cla, int offset, int length) throws Exception;
    byte[] updateRecord(byte cla, int record, byte[] data) throws Exception;
    /**
     * Overloads the no-argument getResponse inherited from CardChannel, so implementers must
     * supply both forms.
     */
    byte[] getResponse(byte cla, byte[] le) throws Exception;
    byte[] getChallenge(byte cla) throws Exception;
    byte[] updateBinary(byte cla, int offset, byte[] data) throws Exception;
    byte[] putData(byte cla, byte[] data) throws Exception;
}
