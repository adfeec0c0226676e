/*
 * Checks that Main writes a fixed message to a file named COM1 in the working directory only when
 * that file already exists, and leaves it absent otherwise.
 */
package testapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

public class MainTest {
    @Test
    public void sendsMessageOnlyWhenPortOpens() throws Exception {
        File port = new File("COM1");
        // Start with no COM1 so the first main call tests the closed-port case.
        port.delete();
        Main.main(null);
        assertFalse(port.exists());
        port.createNewFile();
        Main.main(null);
        // Decoding as ISO-8859-1 means the expected ü only matches if main wrote it as one byte.
        assertEquals("254: type 5, beep 0, blink 1\nNachrichtenzeile 1\nNachrichtenzeile 2\nBoxenüberschrift\n"
                + "Text in der Anzeigebox 1\nText in der Anzeigebox 2...\n",
                new String(Files.readAllBytes(port.toPath()), "ISO-8859-1"));
        port.delete();
    }
}
