/*
 * Loads the native DFComDLL through JNA, opens a serial connection on COM1 at 38400 baud with a
 * 1000 timeout, sends one multi-line message to address 254 and closes the connection. Sending and
 * closing both depend on the open call returning 1.
 */
package testapplication;

import com.sun.jna.FunctionMapper;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Platform;
import com.sun.jna.win32.StdCallFunctionMapper;
import com.sun.jna.win32.StdCallLibrary;

import java.util.HashMap;
import java.util.Map;

public class Main {
    
    /**
     * JNA binds each method to the library export of the same name, resolved through the function
     * mapper, and passes String arguments as native C strings.
     */
    public interface DFC extends Library {
        int DFCComOpenIV(int LogAdr, int Mode, int ComType, String ComPort, int Baudrate, int Timeout);
        void DFCComClose(int LogAdr);
        int DFCComSendMessage(int LogAdr, int Address, int ResType, int Beep, int Blinkcount, String WriteBuffer, int WriteLen);
    }
    
    public static void main(String[] args) {
        // Carriage returns separate the lines of the message.
        String Message = "Nachrichtenzeile 1\rNachrichtenzeile 2\rBoxenüberschrift\rText in der Anzeigebox 1\rText in der Anzeigebox 2...";
        int ret;
        String ComPort = "COM1";
        int LogAdr = 1;
        int Address = 254;
        Map<String, Object> options = new HashMap<>();
        // resolves the stdcall-decorated export names of the DLL
        FunctionMapper mapper = new StdCallFunctionMapper();
        options.put(Library.OPTION_FUNCTION_MAPPER, mapper);
        // JNA has stdcall only on Windows
        if (Platform.isWindows()) {
            options.put(Library.OPTION_CALLING_CONVENTION, StdCallLibrary.STDCALL_CONVENTION);
        }
        // If the library cannot be found, JNA throws here, before any port is opened.
        DFC INSTANCE = Native.loadLibrary("DFComDLL", DFC.class, options);
        ret = INSTANCE.DFCComOpenIV(LogAdr, 0x1f, 1, ComPort, 38400, 1000);
        // Close runs only inside this branch, so it is called only after an open that returned 1.
        if (ret == 1) {
        INSTANCE.DFCComSendMessage(LogAdr, Address, 5, 0, 1, Message, Message.length());
        INSTANCE.DFCComClose(LogAdr);
        }
    }     
}
